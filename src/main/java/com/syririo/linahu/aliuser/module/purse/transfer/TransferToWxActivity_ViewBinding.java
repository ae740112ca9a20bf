/*
 * Binds the six views of the transfer form to fields of a TransferToWxActivity: the nickname, real
 * name, amount and code inputs, the next button and the verify-code label. Each lookup uses
 * findRequiredViewAsType, so a missing id or a view of the wrong type throws at bind time instead
 * of leaving a null field.
 */
package com.syririo.linahu.aliuser.module.purse.transfer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class TransferToWxActivity_ViewBinding implements Unbinder {
  @UiThread
  public TransferToWxActivity_ViewBinding(TransferToWxActivity target, View source) {
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    // The field btnNext is bound to the layout id btn_commit, so renaming one side alone breaks
    // the lookup.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnNext'", Button.class);
    target.etYZCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etYZCode'", EditText.class);
    target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
  }

  /**
   * unbind is empty, so the fields still point at their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
