/*
 * Shows one invoice's details. onCreate binds the views, reads a Long id from the launching intent
 * and calls loadBillDetail. loadBillDetail shows the loading state and fetches the invoice with
 * the stored token. On success it switches to content and fills the text views through
 * showBillDetail. On failure it shows the no-network view for code 1002 and the error view
 * otherwise, and code 401 also restarts the auth login. The retry button runs the same load, and
 * every request goes into one CompositeDisposable that onDestroy disposes.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.BillDetailNew;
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

import java.util.Arrays;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 发票详情：按传入的发票 id（Long）加载，已开票时可查看发票图片
 */
public class BillDetailNewActivity extends BaseActivitySimple {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.tv_bill_status)
    TextView tvBillStatus;
    @BindView(R.id.tv_invoice_no)
    TextView tvInvoiceNo;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.tv_bill_head)
    TextView tvBillHead;
    @BindView(R.id.tv_tax_number)
    TextView tvTaxNumber;
    @BindView(R.id.tv_bill_content)
    TextView tvBillContent;
    @BindView(R.id.tv_tax_include)
    TextView tvTaxInclude;
    @BindView(R.id.tv_created_on)
    TextView tvCreatedOn;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_view_bill)
    TextView tvViewBill;

    /**
     * Invoice id read from the intent in onCreate; both the first load and every retry send it.
     */
    long billId;
    /**
     * Holds every detail request; disposing it in onDestroy cancels a pending request, so a late
     * response never reaches the views of a finished activity.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail_new);
        ButterKnife.bind(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("发票详情");
        toolBar.setBackListener(v -> finish());
        // Must be read before the first load below; otherwise the request would send the long
        // default 0.
        billId = IntentHelper.from(this).get(Long.class);
        // Retry repeats the whole load, including the loading state.
        multiple_status_view.setOnRetryClickListener(v -> loadBillDetail());
        loadBillDetail();
    }

    /**
     * Called from onCreate and from the retry listener; each call adds a new subscription to
     * disposables, and earlier ones stay there until onDestroy.
     */
    public void loadBillDetail() {
        // Loading comes first, so a retry replaces the error view at once.
        multiple_status_view.showLoading();
        // The token and billId go to getInvoiceDetail, the result passes through
        // ResponseTransformer.handleResult and the shared schedulers, and subscribeWith returns
        // the observer so it can be added to disposables.
        disposables.add(RetrofitManager.getApiService().getInvoiceDetail(SpUtil.getToken(), billId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<BillDetailNew>() {
                    @Override
                    public void onNext(BillDetailNew bill) {
                        multiple_status_view.showContent();
                        showBillDetail(bill);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = (ApiException) e;
                        // Code 1002 gets the no-network view; every other code, 401 included, gets
                        // the generic error view.
                        if (exception.getCode() == 1002) {
                            multiple_status_view.showNoNetwork();
                        } else {
                            multiple_status_view.showError();
                        }
                        // For 401 the auth login restarts after the error view is already set.
                        if (exception.getCode() == 401) {
                            AuthFlowUtils.restartAuthLogin();
                        }
                    }
                }));
    }

    /**
     * Fills every field from one response; reached only from onNext, after showContent.
     */
    public void showBillDetail(BillDetailNew bill) {
        // Joins two flags; e.g. is_billing 1 and is_mailing 0 gives "已开票 / 未邮寄". Any value other
        // than 0 counts as done.
        tvBillStatus.setText((bill.getIs_billing() == 0 ? "未开票" : "已开票") + " / " + (bill.getIs_mailing() == 0 ? "未邮寄" : "已邮寄"));
        tvInvoiceNo.setText(bill.getInvoice_no());
        // Type 0 shows the ordinary paper VAT invoice label; every other value shows the special
        // VAT invoice label.
        tvBillType.setText(bill.getType() == 0 ? "纸质增值税普通发票" : "纸质增值税专用发票");
        tvBillHead.setText(bill.getCo_name());
        tvTaxNumber.setText(bill.getUser_num());
        tvBillContent.setText(bill.getContent());
        // Tax-included amount with a ¥ prefix, formatted by AppUtils.formatTwoDecimals.
        tvTaxInclude.setText("¥" + AppUtils.formatTwoDecimals(bill.getTax_included()));
        tvCreatedOn.setText(bill.getCreate_time());
        // The express line is visible only when is_mailing is not 0; its text is set either way.
        tvExpress.setVisibility(bill.getIs_mailing() == 0 ? View.GONE : View.VISIBLE);
        tvExpress.setText(bill.getExpress_company() + " " + bill.getExpress_number());
        // 发票图片为逗号分隔的多张
        tvViewBill.setVisibility(bill.getIs_billing() == 1 && bill.getPhoto() != null ? View.VISIBLE : View.GONE);
        // The view button is visible only when is_billing is exactly 1 and photo is non-null. A
        // tap splits photo on commas and opens the viewer at index 0; e.g. "a.jpg,b.jpg" becomes
        // two images with the first shown.
        tvViewBill.setOnClickListener(v -> AuthFlowUtils.showImages(this, Arrays.asList(bill.getPhoto().split(",")), 0, "null", false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes after super.onDestroy, cancelling any pending detail request.
        disposables.dispose();
    }
}
