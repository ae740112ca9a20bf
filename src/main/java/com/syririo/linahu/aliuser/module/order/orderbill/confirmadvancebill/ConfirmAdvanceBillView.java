/*
 * Binds the advance-bill confirmation layout and acts as the contract view for the presenter.
 * onViewsBound reads the invoice id and order ids from the launching intent, starts the first load
 * and wires the listeners, and the presenter answers through showBillDetail and the status
 * methods. Every subscription goes into one CompositeDisposable, which onStart2 disposes at the
 * same time as it drops the EventBus registration. A successful submit closes this screen and
 * broadcasts advanceInvoiceSuccess, and every registered instance finishes when it receives that
 * event.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.confirmadvancebill;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.BillDetailNew;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.order.orderbill.order.OrderListActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmAdvanceBillView extends ActivityPresenter<ConfirmAdvanceBillContractView> implements ConfirmAdvanceBillContractView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.tv_bill_head)
    TextView tvBillHead;
    @BindView(R.id.tv_tax_number)
    TextView tvTaxNumber;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.tv_bill_content)
    TextView tvBillContent;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company_contract)
    TextView tvCompanyContract;
    @BindView(R.id.tv_no_tax_amount)
    TextView tvNoTaxAmount;
    @BindView(R.id.tv_tax)
    TextView tvTax;
    @BindView(R.id.tv_tax_include)
    TextView tvTaxInclude;
    @BindView(R.id.tv_express_fee)
    TextView tvExpressFee;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.cl_order_info)
    ConstraintLayout clOrderInfo;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    /**
     * Created in onViewsBound, and addDisposable and onStart2 both need it to exist, so neither
     * may run before that method.
     */
    private CompositeDisposable disposables;
    /**
     * Holds the order ids taken from the intent, and this same array is sent with every load and
     * submit request and handed to the order list.
     */
    JsonArray orderIds;
    List<Long> orderIdList = new ArrayList<>();
    long invoiceId;
    /**
     * Holds the last amount received in showBillDetail, which is shown as the amount to pay.
     */
    double invoiceAmount;

    private ConfirmAdvanceBillPresenter presenter;

    public ConfirmAdvanceBillView(Activity context, ConfirmAdvanceBillPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Registered here and unregistered in onStart2, so events are received only between those
        // two calls.
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("确认开票");
        toolBar.setBackListener(view -> getContext().finish());
        disposables = new CompositeDisposable();
        // The intent payload must hold both orderIds and invoiceId, because if a key is absent,
        // get returns null and the next call throws.
        JsonObject jsonObject = IntentHelper.from(getContext()).get(JsonObject.class);
        orderIds = jsonObject.get("orderIds").getAsJsonArray();
        invoiceId = jsonObject.get("invoiceId").getAsLong();
        // The text reads "one invoice contains N orders", so three ids give 一张发票含3个订单.
        tvOrderInfo.setText("一张发票含" + orderIds.size() + "个订单");
        orderIdList = new Gson().fromJson(orderIds.toString(), new TypeToken<List<Long>>() {
        }.getType());
        // Passing true shows the full loading page for the first fetch.
        presenter.loadBillDetail(true, invoiceId, orderIds);
        bindListeners();
    }

    @Override
    public ConfirmAdvanceBillContractView getView() {
        return this;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Cancels every request still tracked, so no later result reaches this view.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    public void bindListeners() {
        // Pull-to-refresh reloads with false, so the page keeps its content while the refresh
        // indicator spins, and a retry from the error page shows the loading page again.
        refresh_layout.setOnRefreshListener(refreshLayout -> presenter.loadBillDetail(false, invoiceId, orderIds));
        multiple_status_view.setOnRetryClickListener(view -> presenter.loadBillDetail(true, invoiceId, orderIds));
        clOrderInfo.setOnClickListener(view -> {
            IntentHelper helper = IntentHelper.from(getContext());
            // OrderListActivity receives the same order id array through the intent helper.
            helper.put2(orderIds);
            helper.setTargetActivity(OrderListActivity.class);
            helper.start();
        });
        btnSure.setOnClickListener(view -> {
            // The submission body repeats the load body with orderIds and invoiceId, and the
            // presenter handles the progress dialog and the outcome.
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("orderIds", orderIds);
            jsonObject.addProperty("invoiceId", invoiceId);
            presenter.submitInvoice(jsonObject);
        });
    }

    @Override
    public void onInvoiceSuccess() {
        ToastUtil.showToast("申请开票成功，请耐心等待车主确认后平台开票");
        getContext().finish();
        // The event also closes any other registered instance of this screen through onEvent.
        EventBus.getDefault().post(new MessageEvent("advanceInvoiceSuccess"));
    }

    @Override
    public void showSubmitProgress() {
        getContext().showLoadingDialog();
    }

    @Override
    public void hideSubmitProgress() {
        getContext().dismissLoadingDialog();
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void finishRefresh() {
        // Both indicators are ended because the presenter does not say which gesture started the
        // load.
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only the advanceInvoiceSuccess type finishes the screen, and other MessageEvent types
        // are ignored.
        if (event.getType().equals("advanceInvoiceSuccess")) {
            getContext().finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_confirm_for_bill;
    }

    @Override
    public void showBillDetail(BillDetailNew billDetailNew) {
        tvNoTaxAmount.setText("¥" + AppUtils.formatTwoDecimals(billDetailNew.getNo_tax_amount()));
        tvTax.setText("¥" + AppUtils.formatTwoDecimals(billDetailNew.getTax_amount()));
        // Unpaid tax is appended only when it is positive, so a tax text of ¥T becomes
        // ¥T(未付税金：¥U), where U is the unpaid tax.
        if (billDetailNew.getTax_money_unpaid() > 0) {
            tvTax.setText(tvTax.getText() + "(未付税金：¥" + AppUtils.formatTwoDecimals(billDetailNew.getTax_money_unpaid()) + ")");

        }
        tvTaxInclude.setText("¥" + AppUtils.formatTwoDecimals(billDetailNew.getTax_included()));
        tvExpressFee.setText("¥" + AppUtils.formatTwoDecimals(billDetailNew.getExpress_fee()));
        // Type 0 shows the paper ordinary VAT invoice label, and any other value shows the paper
        // special VAT invoice label.
        tvBillType.setText(billDetailNew.getType() == 0 ? "纸质增值税普通发票" : "纸质增值税专用发票");
        tvBillHead.setText(billDetailNew.getCo_name());
        tvTaxNumber.setText(billDetailNew.getUser_num());
        tvCompanyAddress.setText(billDetailNew.getCo_address());
        tvBankName.setText(billDetailNew.getBank_name());
        tvBankAccount.setText(billDetailNew.getBank_account());
        tvBillContent.setText(billDetailNew.getContent());
        tvRealName.setText(billDetailNew.getName());
        tvMobile.setText(billDetailNew.getMobile());
        tvAddress.setText(billDetailNew.getAddress());
        tvCompanyContract.setText(billDetailNew.getCo_phone());
        // The amount is kept in the field and also displayed as the amount to pay.
        invoiceAmount = billDetailNew.getInvoice_amount();
        tvPayMoney.setText("¥" + AppUtils.formatTwoDecimals(invoiceAmount));
    }
}
