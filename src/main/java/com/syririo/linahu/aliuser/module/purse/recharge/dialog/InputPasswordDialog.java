/*
 * Full-screen dialog that shows an operation label, an amount, the paying source with its logo and
 * an optional fee line, and collects a password from a custom keyboard. Each key press edits a
 * buffer that is then pushed to the dot view. When the buffer length matches the count of six set
 * in updateViews, the listener receives the constructor amount and the typed string. The fee and
 * flag setters must run before the dialog is first shown, because updateViews reads them once,
 * from onCreate.
 */
package com.syririo.linahu.aliuser.module.purse.recharge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.view.PasswordKeyboard;
import com.syririo.linahu.aliuser.view.PasswordView;

public class InputPasswordDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.password_keyboard)
    PasswordKeyboard password_keyboard;
    @BindView(R.id.passwordView)
    PasswordView passwordView;
    /**
     * Holds the typed keys and keeps them across dismiss and reshow of the same instance.
     */
    private StringBuffer passwordBuffer = new StringBuffer();
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    private String operateText;
    /**
     * Fee amount, shown only when showProcedures is true.
     */
    private double procedureMoney;
    double amount;
    private boolean showProcedures = false;
    private boolean thirdPartyProcedure = false;
    @BindView(R.id.ll_procedures_money)
    LinearLayout llProceduresMoney;
    @BindView(R.id.tv_procedures_money)
    TextView tvProceduresMoney;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    private String fromText = "余额";
    /**
     * Defaults used by the three-argument constructor; the five-argument one replaces both.
     */
    private int payWayLogoRes = R.drawable.ic_pay_balance;
    @BindView(R.id.iv_pay_way_logo)
    ImageView ivPayWayLogo;

    public InputPasswordDialog(Context context, String operateText, double amount) {
        super(context, R.style.MyDialogStyle);
        this.operateText = operateText;
        this.amount = amount;
    }

    public void setThirdPartyProcedure(boolean thirdPartyProcedure) {
        this.thirdPartyProcedure = thirdPartyProcedure;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_password);
        ButterKnife.bind(this);
        Window window = getWindow();
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        window.setLayout(-1, -1);
        window.setGravity(Gravity.CENTER);
        // The views exist only after ButterKnife.bind, so updateViews must not run before this
        // point.
        updateViews();
    }

    public InputPasswordDialog(@NonNull Context context, String operateText, double amount, String fromText,
                               int payWayLogoRes) {
        super(context, R.style.MyDialogStyle);
        this.operateText = operateText;
        this.amount = amount;
        this.fromText = fromText;
        this.payWayLogoRes = payWayLogoRes;
    }

    public void setProcedureMoney(double procedureMoney) {
        this.procedureMoney = procedureMoney;
    }

    public void updateViews() {
        tvOperate.setText(operateText);
        tvAmount.setText("￥" + AppUtils.formatTwoDecimals(amount));
        tvFrom.setText(fromText);
        ivPayWayLogo.setImageResource(payWayLogoRes);
        // Sets the length that the completion check below compares against.
        passwordView.setPasswordCount(6);
        ivClose.setOnClickListener(view -> dismiss());

        password_keyboard.setOnPasswordInputListener(new PasswordKeyboard.OnPasswordInputListener() {
            @Override
            public void onPasswordInput(String inputStr) {
                // Delete on an empty buffer does nothing, OK dismisses without adding a character,
                // and any other key string is appended as is.
                if ("删除".equals(inputStr)) {
                    if (passwordBuffer.length() > 0) {
                        passwordBuffer.delete(passwordBuffer.length() - 1, passwordBuffer.length());
                    }
                } else if ("OK".equals(inputStr)) {
                    dismiss();
                } else {
                    passwordBuffer.append(inputStr);
                }
                passwordView.setPassword(passwordBuffer);
                //判断密码位数是否已满
                if (passwordBuffer.length() == passwordView.getPasswordCount()) {
                    // Fires on every key press that leaves exactly six characters: typing six
                    // calls the listener, a seventh key makes seven and stays silent, and deleting
                    // back to six calls it again.
                    String password = passwordView.getPassword().toString();//passwordView密码
                    // passwordListener is used without a null check, so it must be set before the
                    // sixth key.
                    passwordListener.onPasswordComplete(amount, password);
                }
            }
        });
        // Visibility is only switched on here; when showProcedures is false, the fee line keeps
        // whatever the layout gives it.
        if (showProcedures) {
            llProceduresMoney.setVisibility(View.VISIBLE);
            // A true thirdPartyProcedure shows the bare fee, and false appends the parenthetical
            // note.
            if (thirdPartyProcedure) {
                tvProceduresMoney.setText("￥" + AppUtils.formatTwoDecimals(procedureMoney));
            } else {
                tvProceduresMoney.setText("￥" + AppUtils.formatTwoDecimals(procedureMoney) + "（因第三方支付收取）");
            }
        }
    }

    public void setShowProcedures(boolean showProcedures) {
        this.showProcedures = showProcedures;
    }

    OnPasswordCompleteListener passwordListener;

    public void setPasswordListener(OnPasswordCompleteListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    /**
     * Clears the displayed dots; PasswordView shares passwordBuffer, so its digits go too.
     */
    public void clearPassword() {
        passwordView.clearPassword();
    }

    /**
     * Receives the amount given to the constructor, not anything typed, along with the entered
     * string.
     */
    public interface OnPasswordCompleteListener {
        void onPasswordComplete(double amount, String password);
    }

}
