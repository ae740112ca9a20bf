/*
 * Wires InputPasswordDialog's view fields by looking each id up in the source view and casting it
 * to the field's type. Utils.findRequiredViewAsType throws, naming the quoted field, when an id is
 * missing or the view has another type, so the layout must contain all nine ids. The fields are
 * package-private in the dialog so that they can be assigned from here.
 */
package com.syririo.linahu.aliuser.module.purse.recharge.dialog;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.view.PasswordKeyboard;
import com.syririo.linahu.aliuser.view.PasswordView;

public class InputPasswordDialog_ViewBinding implements Unbinder {
    @UiThread
    public InputPasswordDialog_ViewBinding(InputPasswordDialog target, View source) {
        // The close icon bound here gets its dismiss listener in updateViews.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.password_keyboard = Utils.findRequiredViewAsType(source, R.id.password_keyboard, "field 'password_keyboard'", PasswordKeyboard.class);
        target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passwordView'", PasswordView.class);
        target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvOperate'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.llProceduresMoney = Utils.findRequiredViewAsType(source, R.id.ll_procedures_money, "field 'llProceduresMoney'", LinearLayout.class);
        target.tvProceduresMoney = Utils.findRequiredViewAsType(source, R.id.tv_procedures_money, "field 'tvProceduresMoney'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.ivPayWayLogo = Utils.findRequiredViewAsType(source, R.id.iv_pay_way_logo, "field 'ivPayWayLogo'", ImageView.class);
    }

  /**
   * Does nothing, so the dialog's fields keep their view references.
   */
  @Override
  public void unbind() {
  }
}
