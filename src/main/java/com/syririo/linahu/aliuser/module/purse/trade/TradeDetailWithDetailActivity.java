/*
 * Shows the details of one wallet trade. The Trade passed in the launching intent supplies the id
 * to fetch and the type codes that decide which rows appear. onCreate inflates the layout and
 * binds views, then initView reads the trade and calls loadDetail. loadDetail requests the detail
 * with the stored token and hands the result to bindDetail, or on failure switches the status view
 * to a no-network or error layout. The CompositeDisposable and the EventBus registration made in
 * initView last until onDestroy releases both, and recharge events reload the detail without the
 * loading layout.
 */
package com.syririo.linahu.aliuser.module.purse.trade;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.Trade;
import com.syririo.linahu.aliuser.bean.TradeDetail;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.purse.recharge.RechargeStepsActivity;
import com.syririo.linahu.aliuser.module.purse.recharge.rerecharge.ReRechargeWithPublicActivity;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeDetailWithDetailActivity extends BaseActivitySimple {

    /**
     * ButterKnife.bind in onCreate assigns each bound view. Views prefixed ll are row containers
     * whose visibility bindDetail toggles, and views prefixed tv receive the text.
     */
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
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
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_time_type)
    TextView tvTimeType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_trade_number)
    TextView tvTradeNumber;
    @BindView(R.id.ll_original_number)
    LinearLayout llOriginalNumber;
    @BindView(R.id.tv_original_number)
    TextView tvOriginalNumber;
    @BindView(R.id.ll_order_number)
    LinearLayout llOrderNumber;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.ll_to_account_money)
    LinearLayout llToAccountMoney;
    @BindView(R.id.tv_to_account_money)
    TextView tvToAccountMoney;
    @BindView(R.id.ll_procedures_money)
    LinearLayout llProceduresMoney;
    @BindView(R.id.tv_procedures_money)
    TextView tvProceduresMoney;
    @BindView(R.id.ll_recharge_status)
    LinearLayout llRechargeStatus;
    @BindView(R.id.tv_recharge_status)
    TextView tvRechargeStatus;
    @BindView(R.id.ll_reject_reason)
    LinearLayout llRejectReason;
    @BindView(R.id.tv_reject_reason)
    TextView tvRejectReason;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.btn_reRecharge)
    Button btnReRecharge;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_order_total_amount)
    LinearLayout llOrderTotalAmount;
    @BindView(R.id.tv_order_total_amount)
    TextView tvOrderTotalAmount;
    @BindView(R.id.ll_taxAmount)
    LinearLayout llTaxAmount;
    @BindView(R.id.tv_tax_amount)
    TextView tvTaxAmount;
    @BindView(R.id.ll_real_amount)
    LinearLayout llRealAmount;
    @BindView(R.id.tv_real_amount)
    TextView tvRealAmount;
    @BindView(R.id.ll_pay_image)
    LinearLayout llPayImage;
    @BindView(R.id.tv_no_pay_image)
    TextView tvNoPayImage;
    @BindView(R.id.iv_pay_image)
    ImageView ivPayImage;
    @BindView(R.id.ll_ally_amount)
    LinearLayout llAllyAmount;
    @BindView(R.id.tv_ally_amount)
    TextView tvAllyAmount;
    @BindView(R.id.ll_platform_subsidy)
    LinearLayout llPlatformSubsidy;
    @BindView(R.id.tv_platform_subsidy)
    TextView tvPlatformSubsidy;
    @BindView(R.id.ll_agent_bonus)
    LinearLayout llAgentBonus;
    @BindView(R.id.tv_agent_bonus)
    TextView tvAgentBonus;
    @BindView(R.id.ll_refund_money)
    LinearLayout llRefundMoney;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.ll_invoice_no)
    LinearLayout llInvoiceNo;
    @BindView(R.id.tv_invoice_no)
    TextView tvInvoiceNo;
    @BindView(R.id.ll_deduct_equipment_fee)
    LinearLayout llDeductEquipmentFee;
    @BindView(R.id.ll_deduct_coupon_amount)
    LinearLayout llDeductCouponAmount;
    @BindView(R.id.tv_deduct_coupon_amount)
    TextView tvDeductCouponAmount;
    @BindView(R.id.tv_deduct_equipment_fee)
    TextView tvDeductEquipmentFee;

    /**
     * Read from the launching intent in initView. Its id keys the detail request, and its type and
     * tr_type choose the labels and visible rows, so it must be set before loadDetail runs.
     */
    Trade trade;
    /**
     * Holds the request subscriptions made by loadDetail so onDestroy can cancel them. It is
     * created in initView, and onDestroy relies on initView having run.
     */
    CompositeDisposable disposables;


    /**
     * The disposables must exist and trade must be read before loadDetail, because the request
     * uses trade.getId and adds its subscription to disposables.
     */
    public void initView() {
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("交易详情");
        toolBar.setBackListener(view -> {
            finish();
        });

        trade = IntentHelper.from(this).get(Trade.class);

        loadDetail(true);

        setupRetry();
    }

    /**
     * Retry repeats the first load with the loading layout shown.
     */
    public void setupRetry() {
        multiple_status_view.setOnRetryClickListener(v -> {
            loadDetail(true);

        });
    }

    /**
     * These four helpers switch the MultipleStatusView between its content, error, loading and
     * no-network layouts, and loadDetail drives them.
     */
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

    /**
     * The layout must be set before ButterKnife.bind looks up views. Binding must finish before
     * initView touches multiple_status_view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_detail_with_detail);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still in flight so its callbacks no longer reach destroyed
        // views, and unregistering stops onEvent deliveries.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the two recharge tags reload, and they pass false so the current content stays on
     * screen instead of the loading layout. All other tags are ignored, and getTag must be
     * non-null because equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getTag().equals("rechargeSuccessInTradeDetail") || messageEvent.getTag().equals
                ("reRechargeSuccess")) {
            loadDetail(false);

        }

    }

    /**
     * Sets every optional row's visibility on each call, since it runs again after each reload.
     * For example, type 7 shows the original number, order number and order total rows. On type 7
     * the tax, ally, subsidy, settlement, coupon, equipment and refund rows appear only when their
     * value is above zero. Type 1 hides the account row.
     */
    public void bindDetail(TradeDetail tradeDetail) {
        llOriginalNumber.setVisibility(trade.getType() == 4 || trade.getType() == 5 || trade.getType() == 7 ? View
                .VISIBLE : View.GONE);
        llOrderNumber.setVisibility(trade.getType() == 5 || trade.getType() == 7 || trade.getType() == 16 ||
                trade.getType() == 18 || trade.getType() == 20 ||
                trade.getType() == 21 ? View
                .VISIBLE : View.GONE);
        // A type 2 trade whose detail has tr_type 2 shows the credited-amount row. The fee row
        // also needs procedures_money above zero, and it is parsed only when the first two
        // conditions hold, because && short-circuits.
        llToAccountMoney.setVisibility(trade.getType() == 2 && tradeDetail.getTr_type() == 2 ? View.VISIBLE :
                View.GONE);
        llProceduresMoney.setVisibility(trade.getType() == 2 && tradeDetail.getTr_type() == 2 && Double.parseDouble
                (tradeDetail.getProcedures_money()) > 0 ? View.VISIBLE : View.GONE);
        llAccount.setVisibility(trade.getType() == 1 ? View.GONE : View.VISIBLE);
        llOrderTotalAmount.setVisibility(trade.getType() == 7 ? View.VISIBLE : View.GONE);
        // Same parse rule as above: tax_money must be null or a numeric string for type 7, or
        // binding throws.
        llTaxAmount.setVisibility(trade.getType() == 7 && tradeDetail.getTax_money() != null &&
                Double.parseDouble(tradeDetail.getTax_money()) > 0 ? View.VISIBLE : View.GONE);
        llAllyAmount.setVisibility(trade.getType() == 7 && tradeDetail.getAlly_amount() > 0 ? View.VISIBLE : View
                .GONE);
        llPlatformSubsidy.setVisibility(trade.getType() == 7 && tradeDetail.getPlatform_subsidy() > 0 ? View
                .VISIBLE : View.GONE);
        // A null settlement_money hides the row, matching the null guard on the later text
        // assignment.
        llRealAmount.setVisibility(trade.getType() == 7 && tradeDetail.getSettlement_money() != null &&
                Double.valueOf(tradeDetail.getSettlement_money()) > 0 ? View.VISIBLE : View.GONE);
        llDeductCouponAmount.setVisibility(trade.getType() == 7 && tradeDetail.getDeduct_coupon_amount() > 0 && tradeDetail.getDeduct_coupon_amount() >
                0 ? View.VISIBLE : View.GONE);
        llDeductEquipmentFee.setVisibility(trade.getType() == 7 && tradeDetail.getDeduct_equipment_amount() > 0 ? View.VISIBLE : View.GONE);

        // Hidden for every type, even though type 7 still fills tvAgentBonus below.
        llAgentBonus.setVisibility(View.GONE);
        llRefundMoney.setVisibility(trade.getType() == 7 && tradeDetail.getRefund_money() > 0 ? View.VISIBLE :
                View.GONE);
        llInvoiceNo.setVisibility(trade.getType() == 15 ? View.VISIBLE : View.GONE);

        tvDescribe.setText(tradeDetail.getDescribe());
        // A detail tr_type of 1 gives a "+" prefix and the "收入" label. Any other value gives "-"
        // and "支出".
        String financialCharacter = tradeDetail.getTr_type() == 1 ? "+" : "-";
        tvAmount.setText(financialCharacter + "￥" + AppUtils.formatTwoDecimals(tradeDetail.getMoney()));
        tvTradeType.setText(tradeDetail.getTr_type() == 1 ? "收入" : "支出");
        // This label reads the intent trade's tr_type, not the detail's. For type 1 it is
        // overwritten right after, so that check must stay after this line.
        tvPayTypeDesc.setText(trade.getTr_type() == 1 ? "收款方式" : "付款方式");
        if (trade.getType() == 1) {
            tvPayTypeDesc.setText("付款方式");
        }


        tvPayType.setText(tradeDetail.getWay());

        // When an account is present, the name and account are joined by three spaces. Type 2 with
        // to_way "微信" shows the name only, and getTo_way must be non-null on that path. Without an
        // account only the name appears.
        if (tradeDetail.getAccount() != null) {

            if (tradeDetail.getTo_way().equals("微信") && trade.getType() == 2)
                tvAccount.setText(tradeDetail.getAccount_name());
            else
                tvAccount.setText(tradeDetail.getAccount_name() + "   " + tradeDetail.getAccount());
        } else {
            tvAccount.setText(tradeDetail.getAccount_name());
        }


        // Chooses the time label per trade type, and types with no branch keep the label's current
        // text. Type 2 with trade tr_type other than 1 also parses and fills the credited amount
        // and the fee, whose row visibility was decided above from the detail's tr_type.
        if (trade.getType() == 1) {
            tvTimeType.setText("充值时间");
        } else if (trade.getType() == 2) {
            if (trade.getTr_type() == 1) {
                tvTimeType.setText("到账时间");
            } else {
                tvTimeType.setText("转账时间");
                tvToAccountMoney.setText("￥" + AppUtils.formatTwoDecimals(Double.valueOf(tradeDetail
                        .getToaccount_money())));
                tvProceduresMoney.setText("-￥" + AppUtils.formatTwoDecimals(Double.valueOf(tradeDetail
                        .getProcedures_money())));

            }
        } else if (trade.getType() == 4) {
            tvTimeType.setText("下单时间");
        } else if (trade.getType() == 5) {
            tvTimeType.setText("到账时间");
        } else if (trade.getType() == 6) {
            if (trade.getTr_type() == 1)
                tvTimeType.setText("到账时间");
            else
                tvTimeType.setText("发放时间");
        } else if (trade.getType() == 7) {
            tvTimeType.setText("结算时间");
            tvAgentBonus.setText("¥" + AppUtils.formatTwoDecimals(tradeDetail.getAgent_bonus()));
            // Printed with a "-¥" prefix, and its row shows only when the value is above zero.
            tvRefundMoney.setText("-¥" + AppUtils.formatTwoDecimals(tradeDetail.getRefund_money()));
        } else if (trade.getType() == 9 || trade.getType() == 14) {
            tvTimeType.setText("支付时间");
        } else if (trade.getType() == 15) {
            tvTimeType.setText("申请开票时间");
            tvInvoiceNo.setText(tradeDetail.getInvoice_no());
        }


        tvTime.setText(tradeDetail.getCreate_time());
        tvTradeNumber.setText(tradeDetail.getTransaction_number());
        // Order and original numbers are written only when present, otherwise the text views are
        // left as they are.
        if (tradeDetail.getOrder_number() != null)
            tvOrderNumber.setText(tradeDetail.getOrder_number());
        if (tradeDetail.getOriginal_number() != null)
            tvOriginalNumber.setText(tradeDetail.getOriginal_number());

        // The status, reject-reason, button and payment-image controls apply only to type 1 trades
        // whose way is "对公支付". Because && short-circuits, getWay is read only when the type is 1
        // and must then be non-null.
        llRechargeStatus.setVisibility(trade.getType() == 1 && tradeDetail.getWay().equals("对公支付") ? View
                .VISIBLE : View.GONE);
        btnRecharge.setVisibility(trade.getType() == 1 && tradeDetail.getWay().equals("对公支付") && tradeDetail
                .getState() == 0 ? View.VISIBLE : View.GONE);
        llRejectReason.setVisibility(trade.getType() == 1 && tradeDetail.getWay().equals("对公支付") && tradeDetail
                .getState() == 3 ? View.VISIBLE : View.GONE);

        // State 0 sets "待充值" and goes with the recharge button. State 3 sets "不通过", shows the
        // remark as the reason and goes with the re-recharge button. States 1 and 2 set text only,
        // and other codes leave the previous text.
        if (trade.getType() == 1 && tradeDetail.getWay().equals("对公支付"))
            switch (tradeDetail.getState()) {
                case 0:
                    tvRechargeStatus.setText("待充值");
                    break;
                case 1:
                    tvRechargeStatus.setText("已完成");
                    break;
                case 2:
                    tvRechargeStatus.setText("待审核");
                    break;
                case 3:
                    tvRechargeStatus.setText("不通过");
                    tvRejectReason.setText(tradeDetail.getRemark());
                    break;
                default:
                    break;

            }
        // The balance row depends only on state 1, for any trade type. Its text is parsed only
        // when a balance is present.
        llBalance.setVisibility(tradeDetail.getState() == 1 ? View.VISIBLE : View.GONE);
        if (tradeDetail.getBalance() != null)
            tvBalance.setText(AppUtils.formatTwoDecimals(Double.parseDouble(tradeDetail.getBalance())));

        // Reassigned on every bind, replacing the earlier listener, so it uses the latest
        // tradeDetail. It sends the money concatenated into a string as "amount", the transaction
        // number, and from "tradeDetail" as a JSON object to RechargeStepsActivity.
        btnRecharge.setOnClickListener(v -> {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("amount", "" + tradeDetail.getMoney());
            jsonObject.addProperty("tradeNumber", tradeDetail.getTransaction_number());
            jsonObject.addProperty("from", "tradeDetail");

            IntentHelper intentHelper = IntentHelper.from(this);
            intentHelper.put2(jsonObject);
            intentHelper.setTargetActivity(RechargeStepsActivity.class);
            intentHelper.start();
        });

        // Settlement, tax and total arrive as strings and are parsed only when non-null. The other
        // type 7 amounts are numbers formatted directly, and they are filled even when their rows
        // are hidden.
        if (trade.getType() == 7) {

            if (tradeDetail.getSettlement_money() != null)
                tvRealAmount.setText("+¥" + AppUtils.formatTwoDecimals(Double.parseDouble(tradeDetail
                        .getSettlement_money())));
            if (tradeDetail.getTax_money() != null)
                tvTaxAmount.setText("-¥" + AppUtils.formatTwoDecimals(Double.parseDouble(tradeDetail
                        .getTax_money())));
            if (tradeDetail.getMoney_total() != null)
                tvOrderTotalAmount.setText("¥" + AppUtils.formatTwoDecimals(Double.parseDouble(tradeDetail
                        .getMoney_total())));

            tvAllyAmount.setText("-¥" + AppUtils.formatTwoDecimals(tradeDetail.getAlly_amount()));
            tvPlatformSubsidy.setText("+¥" + AppUtils.formatTwoDecimals(tradeDetail.getPlatform_subsidy()));
            tvDeductCouponAmount.setText("-¥" + AppUtils.formatTwoDecimals(tradeDetail.getDeduct_coupon_amount()));
            tvDeductEquipmentFee.setText("-¥" + AppUtils.formatTwoDecimals(tradeDetail.getDeduct_equipment_amount()));
        }

        // Shown only for a rejected (state 3) "对公支付" recharge. It opens
        // ReRechargeWithPublicActivity with just the transaction number.
        btnReRecharge.setVisibility(trade.getType() == 1 && tradeDetail.getWay().equals("对公支付") && tradeDetail
                .getState() == 3 ? View.VISIBLE : View.GONE);
        btnReRecharge.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(this);
            intentHelper.put2(tradeDetail.getTransaction_number());
            intentHelper.setTargetActivity(ReRechargeWithPublicActivity.class);
            intentHelper.start();
        });
        // Within the image area, state 0 shows the placeholder text and hides the image, and other
        // states show the image. Outside type 1 "对公支付" trades the image view is set visible, but
        // its container is hidden.
        llPayImage.setVisibility(trade.getType() == 1 && tradeDetail.getWay().equals("对公支付") ? View.VISIBLE :
                View.GONE);
        tvNoPayImage.setVisibility(trade.getType() == 1 && tradeDetail.getWay().equals("对公支付") && tradeDetail
                .getState() == 0 ? View.VISIBLE : View.GONE);
        ivPayImage.setVisibility(trade.getType() == 1 && tradeDetail.getWay().equals("对公支付") && tradeDetail
                .getState() == 0 ? View.GONE : View.VISIBLE);
        // The screenshot is loaded on every bind, even when its container is hidden.
        GlideUtils.loadUrlCenterCrop(this, tradeDetail.getScreenshot(), ivPayImage);
        // Opens the image viewer on a one-item list starting at index 0.
        ivPayImage.setOnClickListener(v -> {
            List<String> list = new ArrayList<>();
            list.add(tradeDetail.getScreenshot());
            AuthFlowUtils.showImagesFrom(this, 0, list,"null",false);
        });


    }


    /**
     * Passing false keeps the current layout during a refresh. The response passes through
     * ResponseTransformer.handleResult and the app's schedulers before reaching the observer.
     */
    public void loadDetail(boolean isShowLoading) {
        if (isShowLoading)
            showLoading();
        Disposable disposable = RetrofitManager.getApiService().getTradeDetail(SpUtil
                .getToken(), trade.getId())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<TradeDetail>() {
                    @Override
                    public void onNext(TradeDetail tradeDetail) {
                        showContent();

                        bindDetail(tradeDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The cast requires each error delivered here to be an ApiException. Code
                        // 1002 selects the no-network layout and any other code the error layout.
                        // A 401 additionally restarts the login flow after the error layout is
                        // shown.
                        ApiException apiException = (ApiException) e;
                        if (apiException.getCode() == 1002)
                            showNoNetwork();
                        else
                            showError();
                        if (apiException.getCode() == 401) {
                            AuthFlowUtils.restartAuthLogin();
                        }

                        Log.e("getData", apiException.getErrorMessage());

                    }


                });
        // Added so onDestroy cancels it, and each reload adds another entry.
        disposables.add(disposable);
    }
}
