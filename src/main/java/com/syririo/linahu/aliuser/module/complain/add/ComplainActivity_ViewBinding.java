/*
 * Binds the complaint screen's message field, video tile, image grid and submit button from the
 * inflated layout by their resource ids. These must be bound before ComplainActivity's initView
 * and initListeners use them.
 */
package com.syririo.linahu.aliuser.module.complain.add;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.MyGridView;

public class ComplainActivity_ViewBinding implements Unbinder {
  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target, View source) {
    // Each lookup is required. If an id is missing from the layout, or a view has the wrong class,
    // binding fails with the field name in the message.
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.gv_image = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gv_image'", MyGridView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
