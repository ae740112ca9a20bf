/*
 * Assigns the grid and the submit button of UploadPaymentImageView from their view ids.
 * findRequiredViewAsType fails when either view is missing or has another type. unbind releases
 * nothing.
 */
package com.syririo.linahu.aliuser.module.sighorder.uploadpaymentImage;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.view.MyGridView;

public class UploadPaymentImageView_ViewBinding implements Unbinder {
  @UiThread
  public UploadPaymentImageView_ViewBinding(UploadPaymentImageView target, View source) {
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", MyGridView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
