/*
 * Shows a password dialog anchored to the bottom of the screen. Key presses from a
 * PasswordKeyboard are collected into a buffer and mirrored in a PasswordView. Once the buffer
 * reaches the view's digit count, the full password goes to the registered listener. The close
 * icon dismisses the dialog.
 */
package com.syririo.linahu.aliuser.module.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.PasswordKeyboard;
import com.syririo.linahu.aliuser.view.PasswordView;

public class InputPasswordDialog extends Dialog {

    public InputPasswordDialog(@NonNull Context context) {
        super(context);
    }

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.passwordView)
    PasswordView passwordView;

    @BindView(R.id.password_keyboard)
    PasswordKeyboard password_keyboard;

    /**
     * Holds the characters typed so far; the keyboard callback appends to it and trims it.
     */
    private StringBuffer password = new StringBuffer();

    public interface OnPasswordInputListener{
        void onKeyPressed(String password);
    }

    OnPasswordInputListener listener;

    /**
     * Called from onCreate after binding, because it uses the bound views.
     */
    public void bindListeners() {

        ivClose.setOnClickListener(v -> {
            InputPasswordDialog.this.dismiss();
        });

        password_keyboard.setOnPasswordInputListener(new PasswordKeyboard.OnPasswordInputListener() {
            @Override
            public void onKeyPressed(String key) {
                // Delete removes the last character and does nothing on an empty buffer. OK leaves
                // the buffer unchanged, and any other key is appended.
                if ("删除".equals(key)) {
                    if (password.length() > 0) {
                        password.delete(password.length() - 1, password.length());
                    }
                } else if ("OK".equals(key)) {
                    // the confirm key adds no digit
                } else {
                    password.append(key);
                }
                passwordView.setPassword(password);
                // With a count of 6, the sixth key fires the listener. Further keys push the
                // length past the count, so it does not fire again unless deletes bring the length
                // back to 6. The listener must be set before typing starts.
                if (password.length() == passwordView.getPasswordCount()) {
                    String fullPassword = passwordView.getPassword().toString();
                    listener.onKeyPressed(fullPassword);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog_input_password);
        ButterKnife.bind(this);
        // Tapping outside the dialog cancels it. The window is then made full width and pinned to
        // the bottom with its own animation.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        window.setBackgroundDrawableResource(android.R.color.white);
        bindListeners();
    }

    public void setOnPasswordInputListener(OnPasswordInputListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the displayed dots and the typed buffer.
     */
    public void clearPassword(){
        passwordView.clear();
    }
}
