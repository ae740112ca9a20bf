/*
 * Attaches UploadImageDialog's four views to its package-visible fields by resource id, checking
 * that each one exists and has its field's type.
 */
package com.syririo.linahu.aliuser.module.order.paymentsteps.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.helpdesk.R;

public class UploadImageDialog_ViewBinding implements Unbinder {
  @UiThread
  public UploadImageDialog_ViewBinding(UploadImageDialog target, View source) {
    // A missing id or a wrong view type makes the lookup throw, and the message names the field.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  /**
   * Does nothing, so the bound view fields stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
