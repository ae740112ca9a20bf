/*
 * Assigns tvName, tvAccount and btnUnBind of AliPayInfoActivity from the given root view by id. It
 * fails, naming the quoted field, if a required view is missing or has another type. unbind leaves
 * the fields set.
 */
package com.syririo.linahu.aliuser.module.purse.bind.alipay.info;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class AliPayInfoActivity_ViewBinding implements Unbinder {
  @UiThread
  public AliPayInfoActivity_ViewBinding(AliPayInfoActivity target, View source) {
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.btnUnBind = Utils.findRequiredViewAsType(source, R.id.btn_unbind, "field 'btnUnBind'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
