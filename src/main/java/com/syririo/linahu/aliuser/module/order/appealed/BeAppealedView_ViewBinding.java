/*
 * Fills BeAppealedView's nine view fields by looking each resource id up in the given root view
 * and assigning the result to the package-private fields. Typed lookups throw, naming the field,
 * when the view is missing or of another class. v_space is declared as a plain View, so it uses
 * the untyped lookup, which only checks that the view is present. unbind does not clear these
 * fields.
 */
package com.syririo.linahu.aliuser.module.order.appealed;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeAppealedView_ViewBinding implements Unbinder {
  @UiThread
  public BeAppealedView_ViewBinding(BeAppealedView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcvAppealed = Utils.findRequiredViewAsType(source, R.id.rcvAppealed, "field 'rcvAppealed'", RecyclerView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.rcvState = Utils.findRequiredViewAsType(source, R.id.rcvState, "field 'rcvState'", RecyclerView.class);
    target.cl_filter = Utils.findRequiredViewAsType(source, R.id.cl_filter, "field 'cl_filter'", ConstraintLayout.class);
    target.v_space = Utils.findRequiredView(source, R.id.v_space, "field 'v_space'");
  }

  @Override
  public void unbind() {
  }
}
