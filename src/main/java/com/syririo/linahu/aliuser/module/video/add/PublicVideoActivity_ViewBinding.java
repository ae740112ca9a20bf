/*
 * Finds PublicVideoActivity's video preview, description field and publish button by id in the
 * given root and assigns them to its fields. Each lookup throws on a missing id or a mismatched
 * type, and unbind clears nothing.
 */
package com.syririo.linahu.aliuser.module.video.add;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class PublicVideoActivity_ViewBinding implements Unbinder {
  @UiThread
  public PublicVideoActivity_ViewBinding(PublicVideoActivity target, View source) {
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.etDepict = Utils.findRequiredViewAsType(source, R.id.et_depict, "field 'etDepict'", EditText.class);
    target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
