/*
 * Assigns the close icon, password display and keyboard of an InputPasswordDialog from the
 * dialog's view, when the dialog binds itself in onCreate.
 */
package com.syririo.linahu.aliuser.module.pay.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.PasswordKeyboard;
import com.syririo.linahu.aliuser.view.PasswordView;

public class InputPasswordDialog_ViewBinding implements Unbinder {
    /**
     * Each id must be present with the stated type, or construction throws and the dialog's
     * listeners are never attached.
     */
    @UiThread
    public InputPasswordDialog_ViewBinding(InputPasswordDialog target, View source) {
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.passwordView = Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'passwordView'", PasswordView.class);
        target.password_keyboard = Utils.findRequiredViewAsType(source, R.id.password_keyboard, "field 'password_keyboard'", PasswordKeyboard.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
