/*
 * Fills in FeedBackActivity's two view fields by looking up their ids in the given root view. Each
 * lookup is required and cast to the field's type. unbind is empty, so the fields stay set after
 * unbinding.
 */
package com.syririo.linahu.aliuser.module.set;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
