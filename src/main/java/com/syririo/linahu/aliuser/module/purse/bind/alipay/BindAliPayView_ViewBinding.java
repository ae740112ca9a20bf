/*
 * Finds each annotated widget of BindAliPayView in the given root view by its id and assigns it to
 * the matching field. findRequiredViewAsType fails, naming the quoted field, if a view is missing
 * or has another type. unbind does nothing, so the fields keep their references.
 */
package com.syririo.linahu.aliuser.module.purse.bind.alipay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class BindAliPayView_ViewBinding implements Unbinder {
  @UiThread
  public BindAliPayView_ViewBinding(BindAliPayView target, View source) {
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etYZCode = Utils.findRequiredViewAsType(source, R.id.et_yz_code, "field 'etYZCode'", EditText.class);
    target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
