/*
 * Fills MessageDetailActivity's three text fields by looking up their ids in the given root view.
 * Each lookup throws, naming the field, if the view is missing or is not a TextView. unbind leaves
 * the fields set.
 */
package com.syririo.linahu.aliuser.module.message.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tvCreatedOn, "field 'tvCreatedOn'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvToDetail = Utils.findRequiredViewAsType(source, R.id.tvToDetail, "field 'tvToDetail'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
