/*
 * Holds the views of a payment dialog fragment: the total amount, a password keyboard with its dot
 * display, a progress bar, a pay-way list and the panels for pay details, pay-way choice and
 * paying. PayFragment_ViewBinding fills every field by id from the inflated layout, and the class
 * declares itself a listener for keyboard input, progress events and clicks.
 */
package com.syririo.linahu.aliuser.module.pay;

import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.MDProgressBar;
import com.syririo.linahu.aliuser.view.PasswordKeyboard;
import com.syririo.linahu.aliuser.view.PasswordView;

public class PayFragment extends DialogFragment implements PasswordKeyboard.OnPasswordInputListener, MDProgressBar.OnProgressListener, View.OnClickListener {

    /**
     * These fields stay package-private because the binding class in the same package assigns them
     * directly.
     */
    @BindView(R.id.tv_totalAmount)
    TextView tvTotalAmount;

    @BindView(R.id.password_keyboard)
    PasswordKeyboard password_keyboard;
    @BindView(R.id.passwordView)
    PasswordView passwordView;
    @BindView(R.id.progressBar)
    MDProgressBar progressBar;
    @BindView(R.id.llPayDetail)
    LinearLayout llPayDetail;
    @BindView(R.id.clPayWay)
    ConstraintLayout clPayWay;
    @BindView(R.id.clPay)
    ConstraintLayout clPay;
    @BindView(R.id.iv_payWayLogo)
    ImageView ivPayWayLogo;
    @BindView(R.id.tv_payWay)
    TextView tvPayWay;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_payWay)
    LinearLayout llPayWay;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rcv_payway)
    RecyclerView rcv_payway;

}
