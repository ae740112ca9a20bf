/*
 * Shows the detail of one trade with a description, two timestamps, two accounts, a fee, an
 * arrival amount, a balance and a remark. onCreate binds the views and calls initView, which
 * registers with the default EventBus, reads the Trade from the intent and calls loadDetail. The
 * loadDetail observer fills the views through bindDetail or selects the no-network or error state.
 * A MessageEvent tagged rechargeSuccessInTradeDetail reruns loadDetail on the main thread.
 * onDestroy disposes the collected observers and unregisters from EventBus. Apart from the fee
 * row, bindDetail leaves row visibility as the layout defines it.
 */
package com.syririo.linahu.aliuser.module.purse.trade;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.Trade;
import com.syririo.linahu.aliuser.bean.TradeDetail;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.syririo.linahu.aliuser.event.MessageEvent;

public class TradeDetailWithWithdrawPublicFailActivity extends BaseActivitySimple {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    /**
     * Holds one observer per loadDetail call, reloads included, all disposed together in
     * onDestroy.
     */
    CompositeDisposable disposables;
    Trade trade;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_withdraw_account)
    TextView tvWithdrawAccount;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_trade_number)
    TextView tvTradeNumber;
    @BindView(R.id.ll_proceduresMoney)
    LinearLayout llProceduresMoney;
    @BindView(R.id.tv_proceduresMoney)
    TextView tvProceduresMoney;
    @BindView(R.id.tv_with_draw_money)
    TextView tvWithDrawMoney;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.ll_withdraw_fail_reason)
    LinearLayout llWithdrawFailReason;
    @BindView(R.id.tv_withdraw_fail_reason)
    TextView tvWithdrawFailReason;

    public void initView() {
        // Paired with unregister in onDestroy; events arrive through the public @Subscribe method
        // below.
        EventBus.getDefault().register(this);
        disposables=new CompositeDisposable();

        ToolBarHelper.ToolBar toolBar=ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("交易详情");
        toolBar.setBackListener(v -> finish());
        // loadDetail needs this Trade to be set, because every request, reloads included, uses its
        // id.
        trade=IntentHelper.from(this).get(Trade.class);

        loadDetail();
    }

    public void loadDetail(){
        showLoading();
        Observable observable=RetrofitManager.getApiService().getTradeDetail(SpUtil.getToken(),trade.getId())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<TradeDetail> observer=new BaseResourceObserver<TradeDetail>() {
            @Override
            public void onNext(TradeDetail tradeDetail) {
                showContent();
                bindDetail(tradeDetail);
            }

            @Override
            public void onError(Throwable e) {
                // The cast requires an ApiException; 1002 shows the no-network layout and any
                // other code the error layout, and the separate 401 check also restarts the auth
                // login.
                ApiException exception= (ApiException) e;
                if (exception.getCode() == 1002) {
                    showEmpty();
                } else {
                    showError();
                }

                if(exception.getCode()== 401){
                    AuthFlowUtils.restartAuthLogin();
                }

                Log.e("getData",exception.getMsg());
            }
        };
        observable.subscribeWith(observer);
        // Adding the returned observer lets onDestroy cancel a request that is still pending.
        disposables.add(observer);
    }

    public void showContent(){
        multiple_status_view.showContent();
    }

    public void showError(){
        multiple_status_view.showError();
    }

    public void showLoading(){
        multiple_status_view.showLoading();
    }

    public void showEmpty(){
        multiple_status_view.showNoNetwork();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_trade_detail_with_withdraw_public_fail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Tags other than rechargeSuccessInTradeDetail match no case and are ignored.
        switch (event.getTag()){
            case "rechargeSuccessInTradeDetail"://充值到帐成功
                loadDetail();
                break;
        }
    }

    public void bindDetail(TradeDetail data){
        tvDescribe.setText(data.getDescribe());
        // tr_type 1 gives a plus sign, any other value a minus, then the currency sign and the
        // formatted money.
        tvAmount.setText((data.getTr_type()==1?"+":"-")+"\uffe5"+ AppUtils.formatTwoDecimals(data.getMoney()));
        // tv_account gets opposite_account here, and tv_withdraw_account below gets account.
        tvAccount.setText(data.getOpposite_account());
        tvTime.setText(data.getCreate_time());
        // Two times are shown: create_time in tvTime and withdrawal_time in tvApplyTime.
        tvApplyTime.setText(data.getWithdrawal_time());
        tvTradeNumber.setText(data.getTransaction_number());
        tvCompanyName.setText(data.getAccount_name());
        tvBankName.setText(data.getBank_name());

        // The remark is written for every state; this screen does not change the reason row's
        // visibility.
        tvWithdrawFailReason.setText(data.getRemark());
        tvWithdrawAccount.setText(data.getAccount());

        // A null fee counts as "0", which hides the row, while a positive value such as "2" shows
        // it; a non-numeric string makes Double.parseDouble throw.
        llProceduresMoney.setVisibility(Double.parseDouble(data.getProcedures_money()==null?"0":data.getProcedures_money())>0?View.VISIBLE:View.GONE);
        tvProceduresMoney.setText("-\u00a5"+AppUtils.formatTwoDecimals(Double.parseDouble(data.getProcedures_money()==null?"0":data.getProcedures_money())));
        // A null arrival amount is shown as the formatted zero.
        tvWithDrawMoney.setText(AppUtils.formatTwoDecimals(Double.parseDouble(data.getToaccount_money()==null?"0":data.getToaccount_money())));

        // When the balance is null, tvBalance keeps its current text, which after a reload is the
        // earlier value.
        if(data.getBalance()!=null){
            tvBalance.setText(AppUtils.formatTwoDecimals(Double.parseDouble(data.getBalance()==null?"0":data.getBalance())));
        }

    }
}
