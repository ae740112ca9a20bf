/*
 * Shows the order-signing success screen. initView takes an OrderTotal from the intent and fills
 * in the order number and creation time at once. It then fetches the order totals again by id to
 * fill in the signing time and the latest payment date. A MultipleStatusView switches between
 * loading, content, error and no-network states, and its retry button repeats the fetch. The
 * toolbar action opens the contract viewer with the order id.
 */
package com.syririo.linahu.aliuser.module.order.sign;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.module.common.viewpdf.ViewPdfActivity;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class SignOrderSuccessActivity extends BaseActivitySimple {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_created_on)
    TextView tvCreatedOn;
    @BindView(R.id.tv_sign_order_time)
    TextView tvSignOrderTime;
    @BindView(R.id.tv_payment_date)
    TextView tvPaymentDate;

    /**
     * The order passed in by the launching screen; its id keys both the refetch and the contract
     * view, and fetch results never overwrite it.
     */
    OrderTotal orderTotal;
    /**
     * Holds each fetch subscription; it must exist before the first loadOrderTotal call.
     */
    CompositeDisposable disposables;

    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setBackListener(view -> finish());
        toolBar.setTitle("签单成功");
        toolBar.setTextWithListener("查看合同", view -> {
            // orderTotal is read at click time, after initView has assigned it below.
            IntentHelper from = IntentHelper.from(this);
            from.put(orderTotal.getId());
            from.setTargetActivity(ViewPdfActivity.class);
            from.start();
        });
        disposables = new CompositeDisposable();
        orderTotal = IntentHelper.from(this).get(OrderTotal.class);
        tvOrderNo.setText(orderTotal.getOriginal_number());
        tvCreatedOn.setText(orderTotal.getCreate_time());
        // The first load and every retry both show the loading state.
        loadOrderTotal(true);
        multiple_status_view.setOnRetryClickListener(view -> loadOrderTotal(true));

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

    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_order_success);
        ButterKnife.bind(this);
        initView();
    }

    public void showTimes(OrderTotal orderTotal) {
        // Uses the freshly fetched object passed in, not the orderTotal field.
        tvSignOrderTime.setText(orderTotal.getSign_order_time());
        tvPaymentDate.setText(orderTotal.getPayment_date_lastest());
    }

    public void loadOrderTotal(boolean requestWithStatus) {
        // With false, the current status view is kept while the request runs; the calls shown here
        // all pass true.
        if (requestWithStatus) {
            showLoading();
        }
        Observable<OrderTotal> observable = RetrofitManager.getApiService().getOrderTotal(
                SpUtil.getToken(), orderTotal.getId())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<OrderTotal> observer = new BaseResourceObserver<OrderTotal>() {
            @Override
            public void onNext(OrderTotal orderTotal) {
                showContent();
                showTimes(orderTotal);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The cast relies on the response transformer delivering failures as ApiException;
                // its code decides between the no-network and generic error views.
                ApiException exception = (ApiException) e;
                // 1002: no network connection
                if (exception.getCode() == 1002) {
                    showNoNetwork();
                } else {
                    showError();
                }
            }
        };
        observable.subscribeWith(observer);
        // The observer itself is the subscription, so adding it lets the composite dispose the
        // request.
        disposables.add(observer);
    }


}
