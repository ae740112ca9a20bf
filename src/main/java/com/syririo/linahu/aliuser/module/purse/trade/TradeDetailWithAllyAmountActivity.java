/*
 * Shows a single trade's details, fetched from the server for the Trade passed in the launch
 * intent. onCreate sets the layout, binds the views and then calls initView, which builds the
 * toolbar, reads the trade and starts loadDetail. Binding must come first because every later step
 * writes to bound views. loadDetail sends the stored token and the trade id and puts the status
 * view into loading. On success it switches to content and fills the fields through showDetail; on
 * failure it shows a no-network or generic error state. The request's observer is kept in
 * disposables until onDestroy.
 */
package com.syririo.linahu.aliuser.module.purse.trade;

import android.os.Bundle;
import android.util.Log;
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
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class TradeDetailWithAllyAmountActivity extends BaseActivitySimple {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvTradeType)
    TextView tvTradeType;
    @BindView(R.id.tvPayTypeDesc)
    TextView tvPayTypeDesc;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvTradeNumber)
    TextView tvTradeNumber;
    @BindView(R.id.tvOriginalNumber)
    TextView tvOriginalNumber;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    /**
     * Read from the launch intent in initView; it must be set before loadDetail reads its id.
     */
    Trade trade;
    /**
     * Created in initView and disposed in onDestroy.
     */
    CompositeDisposable disposables;

    public void initView() {
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("交易详情");
        toolBar.setBackListener(v -> finish());
        trade = IntentHelper.from(this).get(Trade.class);
        loadDetail();
    }


    public void loadDetail() {
        showLoading();
        // The response is unwrapped by ResponseTransformer.handleResult and given threads by
        // applySchedulers before subscribing.
        Observable<TradeDetail> observable = RetrofitManager.getApiService()
                .getTradeDetail(SpUtil.getToken(), trade.getId())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<TradeDetail> observer = new BaseResourceObserver<TradeDetail>() {
            @Override
            public void onNext(TradeDetail tradeDetail) {
                showContent();
                showDetail(tradeDetail);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are read as ApiException: code 1002 selects the no-network state and any
                // other code the generic error state.
                ApiException exception = (ApiException) e;
                if (exception.getCode() == 1002) showNetworkError();
                else showError();
                // A 401 also restarts the auth login, after the error state has already been
                // shown.
                if (exception.getCode() == 401) AuthFlowUtils.restartAuthLogin();
                Log.e("getData", exception.getMsg());
            }
        };
        observable.subscribeWith(observer);
        // Adding the observer lets onDestroy cancel a request that is still pending.
        disposables.add(observer);
    }

    public void showContent() {
        multiple_status_view.showContent();
    }

    public void showError() {
        multiple_status_view.showError();
    }

    public void showLoading() {
        multiple_status_view.showLoading();
    }

    public void showNetworkError() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind can find the views, and binding must
        // happen before initView writes to them.
        setContentView(R.layout.activity_trade_detial_with_ally_amount);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending detail response from reaching the observer after the activity
        // is gone.
        disposables.dispose();
    }


    public void showDetail(TradeDetail detail) {
        tvDescribe.setText(detail.getDescribe());
        // A tr_type of 1 gives a "+" sign and the income labels (收入, 收款方式); any other value,
        // including 0, gives "-" with the expense labels (支出, 付款方式).
        tvAmount.setText((detail.getTr_type() == 1 ? "+" : "-") + "￥" + AppUtils.formatTwoDecimals(detail.getMoney()));
        tvTradeType.setText(detail.getTr_type() == 1 ? "收入" : "支出");
        tvPayTypeDesc.setText(detail.getTr_type() == 1 ? "收款方式" : "付款方式");
        tvPayType.setText(detail.getWay());
        tvAccount.setText(detail.getAccount_name());
        tvTime.setText(detail.getCreate_time());
        tvTradeNumber.setText(detail.getTransaction_number());
        // The balance arrives as a string and is only parsed when it is non-null; otherwise
        // tvBalance keeps its layout text. A non-numeric string makes Double.parseDouble throw
        // NumberFormatException.
        if (detail.getBalance() != null) {
            tvBalance.setText(AppUtils.formatTwoDecimals(Double.parseDouble(detail.getBalance() == null ? "0" : detail.getBalance())));
        }
        tvOriginalNumber.setText(detail.getOriginal_number());
        tvOrderNumber.setText(detail.getOrder_number());
    }
}
