/*
 * Withdraws money to the user's bank card in three network steps. loadBankCard fetches the card
 * when the screen opens. The withdraw button checks the amount against the stored balance and
 * calls requestProcedures for the fee. The fee response opens a password dialog, and its listener
 * builds the request for submitWithdraw. bankAccount and passwordDialog carry state across these
 * steps. On success, a "withdrawWithPublicSuccess" event is posted and the screen closes.
 */
package com.syririo.linahu.aliuser.module.purse.withdraw;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.BankAccount;
import com.syririo.linahu.aliuser.bean.ProceduresMoney;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.purse.recharge.dialog.InputPasswordDialog;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现到已绑定的银行卡：输入金额，查询手续费后输入支付密码提交，由平台人工打款
 */
public class WithdrawActivity extends BaseActivitySimple {
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_withdraw_all)
    TextView tvWithdrawAll;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    /**
     * Every request is added here so onDestroy can cancel callbacks that would touch a destroyed
     * screen.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until loadBankCard succeeds. The withdraw button refuses to go on while it is null, and
     * the submit body reads its id.
     */
    BankAccount bankAccount;
    /**
     * A new dialog is created on every fee lookup, and the submit callbacks dismiss whichever one
     * was created last.
     */
    InputPasswordDialog passwordDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("提现");
        toolBar.setBackListener(v -> finish());
        // The balance is read once at creation. Both the upper limit and the "withdraw all" fill
        // use this captured value.
        double balance = SpUtil.getUser().getMoney();
        tvBalance.setText("可提现余额￥" + AppUtils.formatTwoDecimals(balance));
        tvWithdrawAll.setOnClickListener(v -> etAmount.setText(AppUtils.formatTwoDecimals(balance)));
        btnWithdraw.setOnClickListener(v -> {
            String money = etAmount.getText().toString().trim();
            double amount;
            try {
                // Empty or non-numeric text lands in the catch block and shows the same message as
                // a zero amount.
                amount = Double.parseDouble(money);
            } catch (NumberFormatException e) {
                ToastUtil.showToast("请输入提现金额");
                return;
            }
            // Checks run in this order: positive amount, within balance, card loaded. For example,
            // with a balance of 100, an input of 150 is rejected before the card is checked, and 0
            // gets the enter-amount message.
            if (amount <= 0) {
                ToastUtil.showToast("请输入提现金额");
            } else if (amount > balance) {
                ToastUtil.showToast("提现金额不能大于可提现余额");
            } else if (bankAccount == null) {
                ToastUtil.showToast("未获取到银行卡信息");
            } else {
                requestProcedures(amount);
            }
        });
        loadBankCard();
    }

    public void loadBankCard() {
        showLoading();
        disposables.add(RetrofitManager.getApiService().getUserBankCard(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<BankAccount>() {
                    @Override
                    public void onNext(BankAccount account) {
                        hideLoading();
                        bankAccount = account;
                        // The card line is the bank name, two spaces, then the number as formatted
                        // by the bean's formatBankNumber.
                        tvBankCard.setText(account.getBank_name() + "  " + account.formatBankNumber());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                }));
    }

    /**
     * 先查手续费，再弹出密码框
     */
    public void requestProcedures(double amount) {
        showLoading();
        disposables.add(RetrofitManager.getApiService().selectProceduresMoney(SpUtil.getToken(), amount)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<ProceduresMoney>() {
                    @Override
                    public void onNext(ProceduresMoney procedures) {
                        hideLoading();
                        // The dialog shows the requested amount. Its listener reports back
                        // amount1, and that is the value submitted.
                        passwordDialog = new InputPasswordDialog(WithdrawActivity.this, "提现金额", amount);
                        passwordDialog.setShowProcedures(true);
                        passwordDialog.setProcedureMoney(procedures.getProcedures_money());
                        passwordDialog.setPasswordListener((amount1, password) -> {
                            try {
                                JsonObject jsonObject = new JsonObject();
                                // Money is sent as the string form of a double, so 50 becomes
                                // "50.0".
                                jsonObject.addProperty("money", amount1 + "");
                                jsonObject.addProperty("bank_card_id", bankAccount.getId());
                                // The password is MD5-hashed and then passed to
                                // AppUtils.encryptPassword with this activity as context. If
                                // anything in the block throws, a failure toast shows and nothing
                                // is submitted.
                                jsonObject.addProperty("pay_password", AppUtils.encryptPassword(Md5Utils.md5(password), WithdrawActivity.this));
                                submitWithdraw(jsonObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showToast("提现失败");
                            }
                        });
                        passwordDialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                }));
    }

    public void submitWithdraw(JsonObject jsonObject) {
        showLoading();
        disposables.add(RetrofitManager.getApiService().manualWithdrawMoney(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        hideLoading();
                        // The dialog is dismissed on both success and error. To retry, the user
                        // presses withdraw again, which fetches the fee again.
                        passwordDialog.dismiss();
                        ToastUtil.showToast("提现申请已提交");
                        // Posted before finish() so subscribers hear of the withdrawal while this
                        // screen closes.
                        EventBus.getDefault().post(new MessageEvent("withdrawWithPublicSuccess"));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        passwordDialog.dismiss();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any fee or submit request still running, so its callbacks never reach this
        // finished activity.
        disposables.dispose();
    }
}
