/*
 * Shows the details of one invoice request: it takes the bill id from the launching intent,
 * fetches the detail with the saved token and writes each field into the bound views. A
 * MultipleStatusView moves between loading, content, no-network and error states, and its retry
 * button repeats the same request. The loaded BillDetail is kept in a field so the view-bill link
 * can split its comma-separated photo list and open an image viewer. Each request subscription
 * goes into a CompositeDisposable that initView creates and onDestroy disposes.
 */
package com.syririo.linahu.aliuser.module.order.bill.detail;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.BillDetail;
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
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BillDetailActivity extends BaseActivitySimple {

    /**
     * Read once from the launching intent in initView and sent with every detail request,
     * including retries.
     */
    long billId;

    /**
     * Null until the first successful response; showBillDetail sets it and the view-bill click
     * reads it.
     */
    BillDetail bill;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.tv_billStatus)
    TextView tvBillStatus;

    @BindView(R.id.tv_emailStatus)
    TextView tvEmailStatus;

    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;

    @BindView(R.id.tv_orderCreatedOn)
    TextView tvOrderCreatedOn;

    @BindView(R.id.tv_billType)
    TextView tvBillType;

    @BindView(R.id.tv_billHead)
    TextView tvBillHead;

    @BindView(R.id.tv_taxNumber)
    TextView tvTaxNumber;

    @BindView(R.id.tv_companyAddress)
    TextView tvCompanyAddress;

    @BindView(R.id.tv_bankName)
    TextView tvBankName;

    @BindView(R.id.tv_bankAccount)
    TextView tvBankAccount;

    @BindView(R.id.tv_billContent)
    TextView tvBillContent;

    @BindView(R.id.tv_realName)
    TextView tvRealName;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_companyContract)
    TextView tvCompanyContract;

    @BindView(R.id.tv_viewBill)
    TextView tvViewBill;

    @BindView(R.id.group3)
    Group group3;

    @BindView(R.id.cl_express)
    ConstraintLayout clExpress;

    @BindView(R.id.tv_expressCompany)
    TextView tvExpressCompany;

    @BindView(R.id.tv_expressNumber)
    TextView tvExpressNumber;

    @BindView(R.id.tv_expressFee)
    TextView tvExpressFee;

    @BindView(R.id.tv_noTaxAmount)
    TextView tvNoTaxAmount;

    @BindView(R.id.tv_tax)
    TextView tvTax;

    @BindView(R.id.tv_taxInclude)
    TextView tvTaxInclude;

    /**
     * Created at the start of initView, before the first request is added, and disposed in
     * onDestroy.
     */
    CompositeDisposable disposables;

    public void initView() {
        disposables = new CompositeDisposable();

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("发票详情");
        toolBar.setBackListener(v -> finish());
        // IntentHelper.get(Long.class) supplies the id, unboxed into the long field; it must be
        // set before loadBillDetail builds the request.
        billId = IntentHelper.from(this).get(Long.class);

        loadBillDetail();

        setListeners();

    }

    /**
     * Each call starts a new request and shows the loading state; the observer then either shows
     * content and fills the views or picks an error page.
     */
    public void loadBillDetail() {
        multiple_status_view.showLoading();
        Observable observable = RetrofitManager.getApiService().getBillDetail(SpUtil.getToken(), billId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver resourceObserver =
                new BaseResourceObserver<BillDetail>() {
                    @Override
                    public void onNext(BillDetail response) {
                        multiple_status_view.showContent();
                        showBillDetail(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = (ApiException) e;
                        // Error code 1002 selects the no-network page and every other code the
                        // generic error page; a 401 also restarts the login flow after the page is
                        // switched.
                        if (exception.getCode() == 1002) {
                            multiple_status_view.showNoNetwork();
                        } else {
                            multiple_status_view.showError();
                        }

                        if (exception.getCode() == 401) {
                            AuthFlowUtils.restartAuthLogin();
                        }
                        Log.e("getData", exception.getErrorMessage());
                    }
                };

        observable.subscribeWith(resourceObserver);
        // The observer is also a Disposable, so adding it lets onDestroy cancel a request still in
        // flight.
        disposables.add((Disposable) resourceObserver);
    }

    public void setListeners() {

        tvViewBill.setOnClickListener(view -> {
            // Only a bill whose is_billing flag is 1 opens the viewer; any other value ignores the
            // click.
            if (bill.getIs_billing() == 1) {
                List<String> photos = new ArrayList<>();
                // The photo field holds comma-separated entries, e.g. "a.jpg,b.jpg" yields two
                // items and the viewer opens at index 0, the first one.
                String[] arr = bill.getPhoto().split(",");
                for (int i = 0; i < arr.length; i++) {
                    photos.add(arr[i]);
                }

                AuthFlowUtils.showImages(this, photos, 0, "null", false);
            }
        });
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the same request with the stored billId.
                loadBillDetail();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        // Binding must happen after setContentView and before initView, which already uses the
        // bound status view.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels any pending detail request so its callbacks do not update this finished screen.
        disposables.dispose();
    }

    public void showBillDetail(BillDetail result) {
        // Stored first so the click handler sees the latest result; the visibility checks below
        // read through it.
        this.bill = result;
        tvBillStatus.setText(result.getIs_billing() == 0 ? "未开票" : "已开票");
        // is_billing 0 picks the first status label and hides the view-bill link; any other value
        // picks the second label and shows it.
        tvViewBill.setVisibility(result.getIs_billing() == 0 ? View.GONE : View.VISIBLE);

        tvEmailStatus.setText(result.getIs_mailing() == 0 ? "未邮寄" : "已邮寄");

        // When is_mailing is 0 both the group and the express block are hidden, though their texts
        // are still filled.
        group3.setVisibility(bill.getIs_mailing() == 0 ? View.GONE : View.VISIBLE);
        clExpress.setVisibility(bill.getIs_mailing() == 0 ? View.GONE : View.VISIBLE);
        tvExpressCompany.setText(result.getExpress_company());
        tvExpressNumber.setText(result.getExpress_number());

        tvOrderNo.setText(result.getOriginal_number());
        tvOrderCreatedOn.setText(result.getOrder_create_time());
        // Type 0 selects the first invoice-type label, any other value the second.
        tvBillType.setText(result.getType() == 0 ? "纸质增值税普通发票" : "纸质增值税专用发票");

        tvBillHead.setText(result.getCo_name());
        tvTaxNumber.setText(result.getUser_num());
        tvCompanyAddress.setText(result.getCo_address());
        tvBankName.setText(result.getBank_name());
        tvBankAccount.setText(result.getBank_account());
        tvBillContent.setText(result.getContent());
        tvRealName.setText(result.getName());
        tvMobile.setText(result.getMobile());

        tvAddress.setText(result.getAddress());
        tvCompanyContract.setText(result.getCo_phone());

        // Each amount is passed through AppUtils.formatTwoDecimals and prefixed with the ¥ sign.
        tvNoTaxAmount.setText("¥" + AppUtils.formatTwoDecimals(result.getNo_tax_amount()));
        tvTax.setText("¥" + AppUtils.formatTwoDecimals(result.getTax_amount()));
        tvTaxInclude.setText("¥" + AppUtils.formatTwoDecimals(result.getTax_included()));
        tvExpressFee.setText("¥" + AppUtils.formatTwoDecimals(result.getExpress_fee()));
    }

}
