/*
 * Shows the detail of one trade. onCreate inflates the layout, binds the views and calls initView,
 * which sets the toolbar, reads the Trade from the launching intent and calls loadDetail.
 * loadDetail puts the status view into its loading state and requests the detail with the stored
 * token and the trade id. Its observer then either shows content and fills the text views through
 * bindDetail, or picks the no-network or error state from the ApiException code. That observer is
 * held in a CompositeDisposable, which onDestroy disposes.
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
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class TradeDetailWithTaxActivity extends BaseActivitySimple{

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    /**
     * Created in initView before loadDetail runs, because loadDetail adds its observer here;
     * onDestroy disposes it.
     */
    CompositeDisposable disposables;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_trade_type)
    TextView tvTradeType;
    @BindView(R.id.tv_pay_type_desc)
    TextView tvPayTypeDesc;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_trade_number)
    TextView tvTradeNumber;
    @BindView(R.id.tv_original_number)
    TextView tvOriginalNumber;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    Trade trade;

    public void initView() {
        disposables=new CompositeDisposable();

        ToolBarHelper.ToolBar toolBar=ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("交易详情");
        toolBar.setBackListener(v -> finish());
        // The launching intent must carry a Trade, since loadDetail reads its id right after this
        // line.
        trade=IntentHelper.from(this).get(Trade.class);

        loadDetail();
    }

    public void loadDetail(){
        // Loading is shown before subscribing, so progress stays visible while the request runs.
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
                // The cast requires every error that reaches here to be an ApiException; the two
                // code checks below are independent of each other.
                ApiException exception= (ApiException) e;
                // Code 1002 calls showEmpty, which shows the no-network layout; any other code,
                // 401 included, shows the error layout.
                if (exception.getCode() == 1002) {
                    showEmpty();
                } else {
                    showError();
                }

                // A 401 therefore both shows the error layout and restarts the auth login flow.
                if(exception.getCode()== 401){
                    AuthFlowUtils.restartAuthLogin();
                }

                Log.e("getData",exception.getMsg());
            }
        };
        observable.subscribeWith(observer);
        // subscribeWith returns the same observer, which is a Disposable, so onDestroy can cancel
        // the request through the composite.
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
        setContentView(R.layout.activity_trade_detail_with_tax);
        // bind must come after setContentView so the ids resolve, and before initView, whose
        // showLoading uses multiple_status_view.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        disposables.dispose();
    }

    public void bindDetail(TradeDetail data){
        tvDescribe.setText(data.getDescribe());
        // tr_type 1 gives a plus sign and any other value gives a minus, followed by the currency
        // sign and the money as formatted by AppUtils.formatTwoDecimals; for example, tr_type 2
        // puts a minus in front.
        tvAmount.setText((data.getTr_type()==1?"+":"-")+"\uffe5"+ AppUtils.formatTwoDecimals(data.getMoney()));
        tvAccount.setText(data.getAccount_name());
        tvTime.setText(data.getCreate_time());
        tvTradeNumber.setText(data.getTransaction_number());
        // A null balance leaves tvBalance with its layout text; a non-numeric string makes
        // Double.parseDouble throw NumberFormatException inside onNext.
        if(data.getBalance()!=null){
            tvBalance.setText(AppUtils.formatTwoDecimals(Double.parseDouble(data.getBalance()==null?"0":data.getBalance())));
        }
        tvOriginalNumber.setText(data.getOriginal_number());
        tvOrderNumber.setText(data.getOrder_number());

    }

}
