/*
 * Connects a message-list row to its view holder: the constructor looks up six views inside the
 * row's root view by resource id and assigns them to the holder's package-private fields, so
 * bindData can use them. Each lookup throws an exception that names the field if the view is
 * missing from the layout or is not of the stated widget class.
 */
package com.syririo.linahu.aliuser.module.message.adpater;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class MessageListAdapter$MessageListAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MessageListAdapter$MessageListAdapterViewHolder_ViewBinding(MessageListAdapter.MessageListAdapterViewHolder target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tvCreatedOn, "field 'tvCreatedOn'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck, "field 'llCheck'", LinearLayout.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.cl_message = Utils.findRequiredViewAsType(source, R.id.cl_message, "field 'cl_message'", ConstraintLayout.class);
  }

  /**
   * Clears nothing, so the holder keeps its view references after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
