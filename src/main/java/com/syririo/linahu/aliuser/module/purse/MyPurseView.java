/*
 * Drives the wallet screen: onViewsBound registers with EventBus, sets up the toolbar and every
 * click target, builds the two bind dialogs and loads the user profile. Most actions read the
 * cached user from SpUtil to choose between a toast, a dialog or another screen. Bank card and
 * Alipay taps go through the presenter, whose results return to showBankAccount and
 * showAliPayInfo. The bankCardMode flag, set before each bank request, tells showBankAccount
 * whether to open card details or withdrawal. Requests share one CompositeDisposable, and wallet
 * events trigger a quiet profile refresh.
 */
package com.syririo.linahu.aliuser.module.purse;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.AliPayInfo;
import com.syririo.linahu.aliuser.bean.BankAccount;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.login.SetPayPasswordActivity;
import com.syririo.linahu.aliuser.module.purse.bind.alipay.BindAliPayActivity;
import com.syririo.linahu.aliuser.module.purse.bind.alipay.info.AliPayInfoActivity;
import com.syririo.linahu.aliuser.module.purse.bind.bankcard.BindBankCardActivity;
import com.syririo.linahu.aliuser.module.purse.bind.bankcard.info.BankCardInfoActivity;
import com.syririo.linahu.aliuser.module.purse.incomecode.IncomeCodeActivity;
import com.syririo.linahu.aliuser.module.purse.recharge.RechargeActivity;
import com.syririo.linahu.aliuser.module.purse.resetpwd.ResetPayPwdActivity;
import com.syririo.linahu.aliuser.module.purse.trade.TradeDetailActivity;
import com.syririo.linahu.aliuser.module.purse.transfer.SelectAccountTypeActivity;
import com.syririo.linahu.aliuser.module.purse.unfreeze.UnfreezeActivity;
import com.syririo.linahu.aliuser.module.purse.withdraw.WithdrawActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.UserManager;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPurseView extends ActivityPresenter implements MyPurseContractView {
    /**
     * Created in onViewsBound, and addDisposable and refreshData both use it, so neither may be
     * called before the views are bound.
     */
    CompositeDisposable disposable;
    MyPursePresenter presenter;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.clPayQRCode)
    ConstraintLayout clPayQRCode;
    @BindView(R.id.clResetPayPwd)
    ConstraintLayout clResetPayPwd;
    @BindView(R.id.tv_reset_password)
    TextView tvResetPassword;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.cl_bankcard)
    ConstraintLayout cl_bankcard;
    @BindView(R.id.cl_alipay)
    ConstraintLayout cl_alipay;
    @BindView(R.id.clUnFreeze)
    ConstraintLayout clUnFreeze;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Built once in initUnbindDialogs and shown again each time a lookup reports no bound account.
     */
    ConfirmDialog bankCardDialog, aliPayDialog;
    //true:查看银行卡，false:提现
    private boolean bankCardMode;


    public MyPurseView(Activity activity, MyPursePresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_purse;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();

        // Registered here so onEvent receives wallet events while the screen is set up; onStart2
        // unregisters it.
        EventBus.getDefault().register(this);

        disposable = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setBackListener(view -> getContext().finish());
        toolBar.setDetailListener(view -> {

            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(TradeDetailActivity.class);
            intentHelper.start();
        });

        toolBar.setTitle("我的钱包");

        // Shows the cached balance at once; refreshData rewrites it when the profile fetch reports
        // back.
        tvBalance.setText(AppUtils.formatTwoDecimals(SpUtil.getUser().getMoney()));
        tvRecharge.setOnClickListener(view -> {
            //充值

                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.setTargetActivity(RechargeActivity.class);
                intentHelper.start();


        });

        tvTransfer.setOnClickListener(view -> {
            // The guards run in a fixed order. A break-of-faith flag of 1 stops with a toast, and
            // then a wallet_state of 0 (frozen) stops with a toast. After that, an unset pay
            // password offers the set-password screen. The account type picker opens only when all
            // three checks pass.
            if (SpUtil.getUser().getIs_break_faith()==1){

                ToastUtil.showToast(getContext().getString(R.string.break_faith_tips_1));
                return;
            }
            if (SpUtil.getUser().getWallet_state()==0){
                ToastUtils.showShort("您的钱包已冻结，无法进行该操作");
                return;
            }

            if (SpUtil.getUser().getIs_set_pay_password()==0){

                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "去设置", false);
                confirmDialog.setTitle(getContext().getString(R.string.need_pay_pwd_tips));
                confirmDialog.setOnButtonClickListener(view1 -> {
                    if (view1.getId() == R.id.tv_sure) {

                        ActivityUtils.startActivity(SetPayPasswordActivity.class);
                    }
                });
                confirmDialog.show();
                return;

            }
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.setTargetActivity(SelectAccountTypeActivity.class);
                intentHelper.start();


        });
        tvWithdraw.setOnClickListener(view -> {
            if (SpUtil.getUser().getIs_break_faith()==1){

                ToastUtil.showToast(getContext().getString(R.string.break_faith_tips_2));
                return;
            }
            if (SpUtil.getUser().getWallet_state()==0){
                ToastUtils.showShort("您的钱包已冻结，无法进行该操作");
                return;
            }

            if (SpUtil.getUser().getIs_set_pay_password()==0){

                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "去设置", false);
                confirmDialog.setTitle(getContext().getString(R.string.need_pay_pwd_tips));
                confirmDialog.setOnButtonClickListener(view1 -> {
                    if (view1.getId() == R.id.tv_sure) {

                        ActivityUtils.startActivity(SetPayPasswordActivity.class);
                    }
                });
                confirmDialog.show();
                return;

            }
                // Marks the pending bank lookup as a withdrawal, so showBankAccount opens
                // WithdrawActivity instead of card details when a card is bound.
                bankCardMode = false;
                presenter.loadBankAccount();




        });
        clPayQRCode.setOnClickListener(view -> {

            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(IncomeCodeActivity.class);
            intentHelper.start();
        });
        clResetPayPwd.setOnClickListener(view -> {

            // With no pay password yet, this row leads to setting one instead of resetting it;
            // refreshData sets the row's label to match.
            if (SpUtil.getUser().getIs_set_pay_password()==0){

                ActivityUtils.startActivity(SetPayPasswordActivity.class);
            }else {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.setTargetActivity(ResetPayPwdActivity.class);
                intentHelper.start();
            }

        });

        cl_bankcard.setOnClickListener(view -> {
            // The flag must be set before the request, because showBankAccount reads it only when
            // the result arrives.
            bankCardMode = true;
            presenter.loadBankAccount();
        });
        //支付宝
        cl_alipay.setOnClickListener(view -> {
            presenter.loadAliPayInfo();
        });

        // The Alipay row is shown only when current_role equals 6 and is hidden for every other
        // role.
        cl_alipay.setVisibility(SpUtil.getUser().getCurrent_role()== 6?View.VISIBLE:View.GONE);

        clUnFreeze.setOnClickListener(view -> {
            ActivityUtils.startActivity(UnfreezeActivity.class);
        });

        refresh_layout.setOnRefreshListener(refreshLayout -> {
            // Passing false here keeps the loading dialog hidden, and onUserInfoLoaded ends the
            // pull gesture with finishRefresh.
            refreshData(false);
        });

        initUnbindDialogs();

        // The first load passes true, so the loading dialog covers the screen while the profile is
        // fetched.
        refreshData(true);

    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Disposes every request held in disposable and ends the EventBus registration made in
        // onViewsBound.
        disposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    public void initUnbindDialogs() {
        // Each dialog starts its bind screen only when the confirm button, tv_sure, is pressed;
        // other buttons start nothing.
        bankCardDialog = new ConfirmDialog(getContext(), "去绑定", false);
        bankCardDialog.setTitle(getContext().getString(R.string.need_bind_bank_card));
        bankCardDialog.setOnButtonClickListener(view -> {
            if (view.getId() == R.id.tv_sure) {

                ActivityUtils.startActivity(BindBankCardActivity.class);
            }
        });

        aliPayDialog = new ConfirmDialog(getContext(), "去绑定", false);
        aliPayDialog.setTitle(getContext().getString(R.string.need_bind_ali_pay));
        aliPayDialog.setOnButtonClickListener(view -> {
            if (view.getId() == R.id.tv_sure) {

                ActivityUtils.startActivity(BindAliPayActivity.class);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Any of these six tags means the balance, freeze state or pay password flag may have
        // changed, so the profile is reloaded without the loading dialog; all other tags are
        // ignored.
        if (messageEvent.getTag().equals("rechargeSuccess") || messageEvent.getTag().equals("transferSuccess") || messageEvent.getTag().equals("transferWithOtherAccountSuccess") || messageEvent.getTag().equals("withdrawWithPublicSuccess") || messageEvent.getTag().equals("unfreezeApplySuccess")|| messageEvent.getTag().equals("setPayPasswordSuccess")) {

            refreshData(false);
        }

    }

    @Override
    public void hideLoading() {
        getContext().hideLoadingDialog();
    }

    public void refreshData(boolean showLoading) {

        // Each view below is filled from SpUtil.getUser() once the fetch reports the profile as
        // loaded.
        UserManager.fetchUserInfo(getContext(), disposable, showLoading, new UserManager.UserInfoCallback() {
            @Override
            public void onUserInfoLoaded() {
                refresh_layout.finishRefresh();
                tvBalance.setText(AppUtils.formatTwoDecimals(SpUtil.getUser().getMoney()));
                // The unfreeze row appears only while wallet_state is 0, the same frozen value
                // that blocks transfer and withdrawal.
                clUnFreeze.setVisibility(SpUtil.getUser().getWallet_state()==0?View.VISIBLE:View.GONE);
                // An unfreeze_apply_state of -1 hides the status. A value of 0 shows "待审核"
                // (pending review), and any other value shows "已拒绝" (rejected), so 1 gives
                // rejected.
                tvStatus.setVisibility(SpUtil.getUser().getUnfreeze_apply_state()==-1?View.GONE:View.VISIBLE);
                tvStatus.setText(SpUtil.getUser().getUnfreeze_apply_state()==0?"待审核":"已拒绝");
                tvResetPassword.setText(SpUtil.getUser().getIs_set_pay_password()==1?"重置支付密码":"设置支付密码");
            }
        });

    }

    @Override
    public void addDisposable(Disposable disposable) {
        this.disposable.add(disposable);
    }

    @Override
    public void showBankAccount(BankAccount bankAccount) {
        // In both modes an id of 0 means no card is bound and shows bankCardDialog. Otherwise view
        // mode passes the card to BankCardInfoActivity, while withdraw mode opens WithdrawActivity
        // without it.
        if (bankCardMode) {
            //查看银行卡
            if (bankAccount.getId() == 0) {
                //未绑定
                bankCardDialog.show();
            } else {

                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(bankAccount);
                intentHelper.setTargetActivity(BankCardInfoActivity.class);
                intentHelper.start();
            }

        } else {
            //提现
            if (bankAccount.getId() == 0) {

                bankCardDialog.show();

            } else {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.setTargetActivity(WithdrawActivity.class);
                intentHelper.start();
            }
        }
    }

    @Override
    public MyPurseContractView getView() {
        // Returns itself, because this screen object also serves as the contract view the
        // presenter talks to.
        return this;
    }

    @Override
    public void showLoading() {
        getContext().showLoadingDialog();
    }

    @Override
    public void showAliPayInfo(AliPayInfo aliPayInfo) {
        // As with bank cards, an id of 0 counts as unbound and offers the bind dialog; any other
        // id passes the account to AliPayInfoActivity.
        if (aliPayInfo.getId() == 0) {

            aliPayDialog.show();
        } else {
            //查看
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(aliPayInfo);
            intentHelper.setTargetActivity(AliPayInfoActivity.class);
            intentHelper.start();
        }
    }
}
