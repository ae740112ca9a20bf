/*
 * Connects a contact row's views to LeaderAddAdapter.LeaderAddAdapterViewHolder. The constructor
 * finds each view by id in the row and stores it in the holder's field, throwing with the quoted
 * field name if a view is missing or has the wrong type.
 */
package com.syririo.linahu.aliuser.module.rent.confirmorder.adpter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class LeaderAddAdapter$LeaderAddAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public LeaderAddAdapter$LeaderAddAdapterViewHolder_ViewBinding(
      LeaderAddAdapter.LeaderAddAdapterViewHolder holder, View source) {
    holder.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    holder.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // The et_name view fills the field named etRealName, so the id and the field name differ here.
    holder.etRealName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etRealName'", EditText.class);
    holder.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    holder.clPhoneList = Utils.findRequiredViewAsType(source, R.id.cl_phone_list, "field 'clPhoneList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
