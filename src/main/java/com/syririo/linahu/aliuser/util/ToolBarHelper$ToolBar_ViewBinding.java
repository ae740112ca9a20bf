/*
 * Binding class that ButterKnife.bind loads by name for ToolBarHelper.ToolBar. Its constructor
 * finds each toolbar view by id inside source and assigns it straight to the matching
 * package-private field of target, which is why it sits in the same package.
 */
package com.syririo.linahu.aliuser.util;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syririo.linahu.aliuser.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ToolBarHelper$ToolBar_ViewBinding implements Unbinder {
  @UiThread
  public ToolBarHelper$ToolBar_ViewBinding(ToolBarHelper.ToolBar target, View source) {
    // findRequiredViewAsType throws, naming the field, when an id is missing or the view has
    // another type. Every view passed in must therefore contain all thirteen ids with these types.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.ivSearchLeft = Utils.findRequiredViewAsType(source, R.id.iv_search_left, "field 'ivSearchLeft'", ImageView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.ivServicer = Utils.findRequiredViewAsType(source, R.id.iv_servicer, "field 'ivServicer'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
  }

  /**
   * Does nothing, so target keeps all its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
