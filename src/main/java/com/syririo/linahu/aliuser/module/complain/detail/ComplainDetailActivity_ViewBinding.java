/*
 * Finds each of ComplainDetailActivity's ten views in source by id and stores it in the matching
 * field. findRequiredViewAsType throws if an id is absent or the view is not of the requested
 * class, and its error message uses the quoted field description. unbind does nothing, so the
 * fields keep their views after it is called.
 */
package com.syririo.linahu.aliuser.module.complain.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.MyGridView;

public class ComplainDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target, View source) {
    target.tvComplainDate = Utils.findRequiredViewAsType(source, R.id.tv_complain_date, "field 'tvComplainDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvComplainRealNamePre = Utils.findRequiredViewAsType(source, R.id.tv_complain_real_name_pre, "field 'tvComplainRealNamePre'", TextView.class);
    target.tvComplainRealName = Utils.findRequiredViewAsType(source, R.id.tv_complain_real_name, "field 'tvComplainRealName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.clVideo = Utils.findRequiredViewAsType(source, R.id.cl_video, "field 'clVideo'", ConstraintLayout.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.tvNoVideo = Utils.findRequiredViewAsType(source, R.id.tv_no_video, "field 'tvNoVideo'", TextView.class);
    target.tvNoImage = Utils.findRequiredViewAsType(source, R.id.tv_no_image, "field 'tvNoImage'", TextView.class);
    // The grid must be a MyGridView in the layout, because the activity's field has that type and
    // the lookup checks it.
    target.gv_picture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gv_picture'", MyGridView.class);
  }

  @CallSuper
  @Override
  @UiThread
  public void unbind() {
  }
}
