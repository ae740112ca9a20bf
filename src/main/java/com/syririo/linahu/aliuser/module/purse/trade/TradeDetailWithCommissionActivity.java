/*
 * Shows a single commission trade's details for the Trade passed in the launch intent. onCreate
 * sets the layout, binds views and calls initView, which builds the toolbar, reads the trade and
 * starts loadDetail. The request carries the stored token and the trade id, and success switches
 * the status view to content and fills the fields through showDetail. Error codes choose between
 * the no-network and generic error states, and a 401 restarts the auth login. The observer stays
 * in disposables until onDestroy disposes it.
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

public class TradeDetailWithCommissionActivity extends BaseActivitySimple {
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
    @BindView(R.id.tvCommissionType)
    TextView tvCommissionType;
    /**
     * Must be set from the intent before loadDetail reads its id.
     */
    Trade trade;
    /**
     * Created in initView and disposed in onDestroy, so it is non-null only after onCreate.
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
        // The raw response passes through ResponseTransformer.handleResult and then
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
                // Code 1002 selects the no-network state; every other code selects the generic
                // error state.
                ApiException exception = (ApiException) e;
                if (exception.getCode() == 1002) showNetworkError();
                else showError();
                // A 401 additionally restarts the auth login.
                if (exception.getCode() == 401) AuthFlowUtils.restartAuthLogin();
                Log.e("getData", exception.getMsg());
            }
        };
        observable.subscribeWith(observer);
        // Tracked so that onDestroy can cancel a request that has not answered yet.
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
        // Uses the commission layout, which must hold every view the binding class looks up.
        setContentView(R.layout.activity_trade_detail_with_commission);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a late response from updating views after destroy.
        disposables.dispose();
    }


    public void showDetail(TradeDetail detail) {
        tvDescribe.setText(detail.getDescribe());
        // A tr_type of 1 gives a "+" sign; any other value gives "-".
        tvAmount.setText((detail.getTr_type() == 1 ? "+" : "-") + "￥" + AppUtils.formatTwoDecimals(detail.getMoney()));
        tvAccount.setText(detail.getAccount_name());
        tvTime.setText(detail.getCreate_time());
        tvTradeNumber.setText(detail.getTransaction_number());
        // A commission_type of 1 shows 用户方下单 (order placed by the user side); any other value
        // shows 车主上线 (vehicle owner goes online).
        tvCommissionType.setText(detail.getCommission_type() == 1 ? "用户方下单" : "车主上线");
        // Only a non-null balance string is parsed; a null leaves tvBalance as the layout set it,
        // and non-numeric text throws NumberFormatException.
        if (detail.getBalance() != null) {
            tvBalance.setText(AppUtils.formatTwoDecimals(Double.parseDouble(detail.getBalance() == null ? "0" : detail.getBalance())));
        }
    }
}
