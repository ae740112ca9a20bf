/*
 * Finds the background ImageView, the patch ImageView, the SeekBar, and the change and close
 * ImageViews by id in the given root view and assigns them to SwipeCaptchaActivity's fields. Each
 * of the five lookups requires the view with the stated type and names the field if it fails.
 * unbind does nothing.
 */
package com.syririo.linahu.aliuser.module.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class SwipeCaptchaActivity_ViewBinding implements Unbinder {
  @UiThread
  public SwipeCaptchaActivity_ViewBinding(SwipeCaptchaActivity target, View source) {
    target.swipeCaptchaView = Utils.findRequiredViewAsType(source, R.id.swipeCaptchaView, "field 'swipeCaptchaView'", ImageView.class);
    target.ivPatch = Utils.findRequiredViewAsType(source, R.id.iv_patch, "field 'ivPatch'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
