/*
 * Connects the title, check icon and clickable container of a single-choice row to the holder's
 * fields, looking each one up by id under the source view.
 */
package com.syririo.linahu.aliuser.module.common.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class SingleSelectAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SingleSelectAdapter$SingleSelectViewHolder_ViewBinding(SingleSelectAdapter.SingleSelectViewHolder target, View source) {
        target.cl_select = Utils.findRequiredViewAsType(source, R.id.cl_select, "field 'cl_select'", ConstraintLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    }

  @Override
  public void unbind() {
  }
}
