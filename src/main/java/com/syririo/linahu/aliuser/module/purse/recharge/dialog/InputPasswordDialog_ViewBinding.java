package com.syririo.linahu.aliuser.module.purse.recharge.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.view.PasswordKeyboard;
import com.syririo.linahu.aliuser.view.PasswordView;

/**
 * Binds each field by resource id; findRequiredViewAsType throws if a view is missing from the
 * layout or has the wrong type.
 */
public class InputPasswordDialog_ViewBinding implements Unbinder {
    @UiThread
    public InputPasswordDialog_ViewBinding(InputPasswordDialog target, View source) {
        target.ivClose = Utils.findRequiredViewAsType(source, 2131231375, "field 'ivClose'", ImageView.class);
        target.password_keyboard = Utils.findRequiredViewAsType(source, 2131231817, "field 'password_keyboard'", PasswordKeyboard.class);
        target.passwordView = Utils.findRequiredViewAsType(source, 2131231816, "field 'passwordView'", PasswordView.class);
        target.tvOperate = Utils.findRequiredViewAsType(source, 2131232499, "field 'tvOperate'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, 2131232186, "field 'tvAmount'", TextView.class);
        target.llProceduresMoney = Utils.findRequiredViewAsType(source, 2131231623, "field 'llProceduresMoney'", LinearLayout.class);
        target.tvProceduresMoney = Utils.findRequiredViewAsType(source, 2131232593, "field 'tvProceduresMoney'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, 2131232389, "field 'tvFrom'", TextView.class);
        target.ivPayWayLogo = Utils.findRequiredViewAsType(source, 2131231420, "field 'ivPayWayLogo'", ImageView.class);
    }

  @Override
  public void unbind() {
  }
}
