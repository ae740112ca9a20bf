/*
 * Shows the detail of one trade together with a state, a fee, an arrival amount, a balance and a
 * remark. onCreate binds the views and calls initView, which registers with the default EventBus,
 * reads the Trade from the intent and calls loadDetail. The observer that loadDetail subscribes
 * either fills the views in bindDetail or selects the no-network or error state. A MessageEvent
 * tagged rechargeSuccessInTradeDetail, delivered on the main thread, reruns loadDetail so the
 * screen refreshes in place. onDestroy disposes every observer and unregisters from EventBus,
 * pairing with the registration in initView.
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

public class TradeDetailWithWithdrawInPublicActivity extends BaseActivitySimple {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    /**
     * Collects one observer per loadDetail call, reloads from onEvent included, so all of them are
     * disposed together in onDestroy.
     */
    CompositeDisposable disposables;
    Trade trade;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_trade_number)
    TextView tvTradeNumber;
    @BindView(R.id.ll_proceduresMoney)
    LinearLayout llProceduresMoney;
    @BindView(R.id.tv_proceduresMoney)
    TextView tvProceduresMoney;
    @BindView(R.id.tv_withdraw_status)
    TextView tvWithdrawStatus;
    @BindView(R.id.tv_with_draw_money)
    TextView tvWithDrawMoney;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_withdraw_fail_reason)
    LinearLayout llWithdrawFailReason;
    @BindView(R.id.tv_withdraw_fail_reason)
    TextView tvWithdrawFailReason;

    public void initView() {
        // The registration is paired with unregister in onDestroy, which keeps event delivery
        // inside the activity's lifetime; EventBus finds the public @Subscribe method below.
        EventBus.getDefault().register(this);
        disposables=new CompositeDisposable();

        ToolBarHelper.ToolBar toolBar=ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("交易详情");
        toolBar.setBackListener(v -> finish());
        // The intent must carry a Trade, since every loadDetail call, reloads included, reads its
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
                // Same handling as the other detail screen: 1002 shows the no-network layout, any
                // other code shows the error layout, and 401 also restarts the auth login.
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
        // Each reload adds another observer to the same composite; none of them is removed before
        // onDestroy.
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
        setContentView(R.layout.activity_trade_detail_with_withdraw_in_public);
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
        // Any tag other than rechargeSuccessInTradeDetail falls through the switch and is ignored.
        switch (event.getTag()){
            case "rechargeSuccessInTradeDetail"://充值到帐成功
                // A reload first switches the screen back to loading, then rebinds every view from
                // the new detail.
                loadDetail();
                break;
        }
    }

    public void bindDetail(TradeDetail data){
        // tr_type 1 gives a plus sign and any other value gives a minus, followed by the currency
        // sign and the money formatted by AppUtils.formatTwoDecimals.
        tvAmount.setText((data.getTr_type()==1?"+":"-")+"\uffe5"+ AppUtils.formatTwoDecimals(data.getMoney()));
        // tv_account shows the account field here, while the company name view gets account_name.
        tvAccount.setText(data.getAccount());
        tvTime.setText(data.getCreate_time());
        tvTradeNumber.setText(data.getTransaction_number());
        tvCompanyName.setText(data.getAccount_name());
        tvBankName.setText(data.getBank_name());
        // The status text comes from the freshly loaded detail, matching the fail-reason and
        // balance visibility set just below.
        // States other than 0 to 3 leave the text unchanged.
        switch (data.getState()){
            case 0:
                tvWithdrawStatus.setText("未到账");
                break;
            case 1://转帐成功
                tvWithdrawStatus.setText("已到账");
                break;
            case 2://提现失败
                tvWithdrawStatus.setText("提现失败");
                break;
            case 3://转账中
                tvWithdrawStatus.setText("转账中");
                break;
        }

        // Only state 2 shows the reason row; the remark is still written into its text view for
        // other states and simply stays hidden.
        llWithdrawFailReason.setVisibility(data.getState()==2?View.VISIBLE:View.GONE);
        tvWithdrawFailReason.setText(data.getRemark());

        // A null fee counts as "0": "0" hides the fee row and "1.5" shows it, while the line below
        // always writes the fee with a leading minus and currency sign.
        llProceduresMoney.setVisibility(Double.parseDouble(data.getProcedures_money()==null?"0":data.getProcedures_money())>0?View.VISIBLE:View.GONE);
        tvProceduresMoney.setText("-\u00a5"+AppUtils.formatTwoDecimals(Double.parseDouble(data.getProcedures_money()==null?"0":data.getProcedures_money())));
        // A null arrival amount is parsed as "0", so the view then shows the formatted zero.
        tvWithDrawMoney.setText(AppUtils.formatTwoDecimals(Double.parseDouble(data.getToaccount_money()==null?"0":data.getToaccount_money())));

        // Only state 1 shows the balance row, whatever the balance value is.
        llBalance.setVisibility(data.getState()==1?View.VISIBLE:View.GONE);
        // A null balance leaves tvBalance unchanged, which after a reload means it keeps the
        // previous load's value.
        if(data.getBalance()!=null){
            tvBalance.setText(AppUtils.formatTwoDecimals(Double.parseDouble(data.getBalance()==null?"0":data.getBalance())));
        }

    }
}
