/*
 * Renders one public payment record and routes the user's actions on it. onViewsBound reads the
 * record id from the launching intent, registers for EventBus, creates the disposable set and asks
 * the presenter to load. The presenter answers through the PaymentDetailContractView callbacks.
 * showRecord caches the record and sets which invoice blocks and action buttons are visible from
 * its two invoice flags and its state. Clicks open other screens or ask the presenter to cancel,
 * and pull-to-refresh, retry, the upload-success event and a successful cancel all reload the same
 * id.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentdetail;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.BillDetailNew;
import com.syririo.linahu.aliuser.bean.PublicPaymentRecord;
import com.syririo.linahu.aliuser.bean.PublicPaymentResult;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.sighorder.paymentimage.PaymentImageActivity;
import com.syririo.linahu.aliuser.module.sighorder.paymentinviocelist.PaymentInvoiceListActivity;
import com.syririo.linahu.aliuser.module.sighorder.paymentorderlist.PaymentOrderListActivity;
import com.syririo.linahu.aliuser.module.sighorder.paymentstep.PublicPaymentStepsActivity;
import com.syririo.linahu.aliuser.module.sighorder.uploadpaymentImage.UploadPaymentImageActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentDetailView extends ActivityPresenter implements PaymentDetailContractView {

    /**
     * Switches among the loading, content, error and empty layouts; its retry click reloads with
     * the loading layout shown.
     */
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tvOrderCount)
    TextView tvOrderCount;
    @BindView(R.id.tvOrderMoney)
    TextView tvOrderMoney;
    @BindView(R.id.tvLiquidatedDamages)
    TextView tvLiquidatedDamages;
    @BindView(R.id.tvTotalPayment)
    TextView tvTotalPayment;
    @BindView(R.id.tvBillType)
    TextView tvBillType;
    @BindView(R.id.tvBillHead)
    TextView tvBillHead;
    @BindView(R.id.tvTaxNumber)
    TextView tvTaxNumber;
    @BindView(R.id.tvCompanyAddress)
    TextView tvCompanyAddress;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankAccount)
    TextView tvBankAccount;
    @BindView(R.id.tvBillContent)
    TextView tvBillContent;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvCompanyContract)
    TextView tvCompanyContract;

    @BindView(R.id.tvNoTaxAmount)
    TextView tvNoTaxAmount;
    @BindView(R.id.tvTax)
    TextView tvTax;
    @BindView(R.id.tvTaxInclude)
    TextView tvTaxInclude;
    @BindView(R.id.tvExpressFee)
    TextView tvExpressFee;

    /**
     * A ConstraintLayout Group, so the visibility set in showRecord applies to every view it
     * references; it is shown when either invoice flag is 1.
     */
    @BindView(R.id.GroupInvoiceAmount)
    Group GroupInvoiceAmount;
    @BindView(R.id.clInvoice)
    ConstraintLayout clInvoice;
    @BindView(R.id.tvNoInvoiceTip)
    TextView tvNoInvoiceTip;
    @BindView(R.id.tvAuditState)
    TextView tvAuditState;
    @BindView(R.id.tvRefuseReason)
    TextView tvRefuseReason;
    @BindView(R.id.groupRefuse)
    Group groupRefuse;
    @BindView(R.id.tvViewPaymentImage)
    TextView tvViewPaymentImage;
    @BindView(R.id.tvUploadPaymentImageAgain)
    TextView tvUploadPaymentImageAgain;
    @BindView(R.id.tvUploadPaymentImage)
    TextView tvUploadPaymentImage;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.clOrderCount)
    ConstraintLayout clOrderCount;
    @BindView(R.id.clInvoiceInfo)
    ConstraintLayout clInvoiceInfo;
    @BindView(R.id.tvInvoiceCount)
    TextView tvInvoiceCount;

    /**
     * Read from the launching intent in onViewsBound; every reload, upload, view-image and cancel
     * action uses this id.
     */
    private long recordId;

    /**
     * Holds request subscriptions added by the presenter; it is created in onViewsBound and
     * disposed in onDestroy, so addDisposable is only usable between the two.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * The last record passed to showRecord; the re-upload, order-list and invoice-list clicks read
     * from it, and it stays null until a load succeeds.
     */
    private PublicPaymentRecord paymentRecord;

    private PaymentDetailPresenter presenter;

    public PaymentDetailView(Activity context, PaymentDetailPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("付款详情");
        toolBar.setBackListener(v -> getContext().finish());
        // Registered here and unregistered in onDestroy, so onEvent only receives events while the
        // screen exists.
        EventBus.getDefault().register(this);
        // Must exist before the load below, because the presenter calls addDisposable as soon as
        // it subscribes.
        compositeDisposable = new CompositeDisposable();

        Long aLong = IntentHelper.from(getContext()).get(Long.class);

         // Precondition: the launching screen put the record id into the intent as a Long through
         // IntentHelper.
         recordId = aLong.longValue();

        // The first load passes true, so the status view shows its loading layout until the
        // presenter reports a result.
        presenter.loadPaymentRecord(true, recordId);

        bindListeners();

    }

    @Override
    public BaseView getView() {
        return getDetailView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        compositeDisposable.dispose();
    }

    public void bindListeners() {

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads without the loading layout; the presenter's finishRefresh call
                // stops the spinner when the result or error arrives.
                presenter.loadPaymentRecord(false, recordId);
            }
        });

        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadPaymentRecord(true , recordId);
            }
        });

        // 重新上传
        tvUploadPaymentImageAgain.setOnClickListener(v -> {

            // The re-upload button is shown only in state 2. It passes the remaining amount,
            // paymentMoney minus paidMoney (for example 500 owed with 200 paid passes 300), along
            // with the id and pay number to the payment steps screen.
            PublicPaymentResult publicPaymentResult = new PublicPaymentResult(
                    paymentRecord.getId(),
                    paymentRecord.getPayNo(),
                    paymentRecord.getPaymentMoney() - paymentRecord.getPaidMoney());

            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put(publicPaymentResult);
            intentHelper.setTargetActivity(PublicPaymentStepsActivity.class);
            intentHelper.start();

        });

        // 上传付款凭证
        tvUploadPaymentImage.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            // The upload screen (shown in state -1) and the view-image screen below both receive
            // only the record id.
            intentHelper.put(recordId);
            intentHelper.setTargetActivity(UploadPaymentImageActivity.class);
            intentHelper.start();
        });

        // 查看付款凭证
        tvViewPaymentImage.setOnClickListener(v -> {

            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put(recordId);
            intentHelper.setTargetActivity(PaymentImageActivity.class);
            intentHelper.start();

        });

        // 取消付款
        tvCancel.setOnClickListener(v -> {
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确定" , false);
            confirmDialog.setTitle(getContext().getString(R.string.cancel_payment));
            confirmDialog.setListener(view -> {

                // Only the confirm button leads to the cancel request; any other view passed to
                // the listener does nothing here.
                if (view.getId() == R.id.tv_sure){
                    presenter.cancelRecord(recordId);
                }

            });

            confirmDialog.show();

        });

        // 查看付款单子
        clOrderCount.setOnClickListener(v -> {
            // The order list gets the record id, both invoice flags and from = 1, all packed into
            // one JsonObject.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("recordId" , paymentRecord.getId());
            jsonObject.addProperty("isInvoice" , paymentRecord.getIsInvoice());
            jsonObject.addProperty("isAdvanceInvoice" , paymentRecord.getIsAdvanceInvoice());
            jsonObject.addProperty("from" , 1);

            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put(jsonObject);
            intentHelper.setTargetActivity(PaymentOrderListActivity.class);
            intentHelper.start();

        });

        // 查看电子发票
        clInvoiceInfo.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            // Uses the id of the cached record rather than recordId; this entry is visible only
            // when isAdvanceInvoice is 1.
            intentHelper.put(paymentRecord.getId());
            intentHelper.setTargetActivity(PaymentInvoiceListActivity.class);
            intentHelper.start();
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {

        String tag = messageEvent.getTag();

        // 上传付款凭证成功 , 刷新
        if (tag.equals("uploadPaymentImageSuccess")) {

            presenter.loadPaymentRecord(false , recordId);

        }

    }

    /**
     * Progress uses the activity's loading dialog, for cancel, which is separate from the status
     * view's loading layout used by showLoading.
     */
    @Override
    public void hideProgress() {
        getContext().dismissLoadingDialog();
    }

    @Override
    public void showProgress() {
        getContext().showLoadingDialog();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showEmpty() {
        multiple_status_view.showEmpty();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showRecord(PublicPaymentRecord paymentRecord) {
        // Cached so that the click handlers can read the id, amounts and flags of the record
        // currently on screen.
        this.paymentRecord = paymentRecord;

        // isInvoice 1 shows the invoice block and isAdvanceInvoice 1 shows the electronic invoice
        // entry; both 0 shows the no-invoice tip, and either 1 shows the amount group. For
        // example, flags 0 and 1 show the entry and the amounts but hide the block and the tip.
        clInvoice.setVisibility(paymentRecord.getIsInvoice() == 1 ? View.VISIBLE : View.GONE);
        tvNoInvoiceTip.setVisibility(paymentRecord.getIsInvoice() == 0 && paymentRecord.getIsAdvanceInvoice() == 0 ? View.VISIBLE : View.GONE);
        clInvoiceInfo.setVisibility(paymentRecord.getIsAdvanceInvoice() == 1 ? View.VISIBLE : View.GONE);
        GroupInvoiceAmount.setVisibility(paymentRecord.getIsInvoice() == 1 || paymentRecord.getIsAdvanceInvoice() == 1 ? View.VISIBLE : View.GONE);

        tvOrderCount.setText(paymentRecord.getOrderCount() + "");
        tvOrderMoney.setText("¥" + AppUtils.formatTwoDecimals(paymentRecord.getOrderMoney()));
        tvLiquidatedDamages.setText("¥" + AppUtils.formatTwoDecimals(paymentRecord.getLiquidatedDamages()));
        tvTotalPayment.setText("¥" + AppUtils.formatTwoDecimals(paymentRecord.getPaymentMoney()));
        // getStateText turns the numeric state into the label, and an unknown state gives an empty
        // label.
        tvAuditState.setText(getStateText(paymentRecord.getState()));
        tvRefuseReason.setText(paymentRecord.getRefuseReason());
        // State drives the actions: 2 shows the refusal reason and re-upload, and -1 shows upload
        // and cancel. View-image shows for every state except -1 and 3. So states 0 and 1 show
        // only view-image, and state 3 shows none of them.
        groupRefuse.setVisibility(paymentRecord.getState() == 2 ? View.VISIBLE : View.GONE);
        tvViewPaymentImage.setVisibility(paymentRecord.getState() != -1 && paymentRecord.getState() != 3 ? View.VISIBLE : View.GONE);
        tvUploadPaymentImage.setVisibility(paymentRecord.getState() == -1 ? View.VISIBLE : View.GONE);
        tvUploadPaymentImageAgain.setVisibility(paymentRecord.getState() == 2 ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(paymentRecord.getState() == -1 ? View.VISIBLE : View.GONE);
        tvInvoiceCount.setText(paymentRecord.getInvoiceCount() + "");

        // 发票信息
        if (paymentRecord.getIsInvoice() == 1 || paymentRecord.getIsAdvanceInvoice() == 1) {

            BillDetailNew billDetailNew = paymentRecord.getInvoiceInfo();

            tvNoTaxAmount.setText("¥" + AppUtils.formatTwoDecimals(billDetailNew.getNo_tax_amount()));
            tvTax.setText("¥" + AppUtils.formatTwoDecimals(billDetailNew.getTax_amount()) + "(未付税金：¥"+AppUtils.formatTwoDecimals(billDetailNew.getTax_money_unpaid())+")");
            tvTaxInclude.setText("¥" + AppUtils.formatTwoDecimals(billDetailNew.getTax_included()));
            tvExpressFee.setText("¥" + AppUtils.formatTwoDecimals(billDetailNew.getExpress_fee()));

            // Title, tax number, bank and mailing fields are filled only for isInvoice 1. Type 0
            // gives the ordinary VAT invoice text, and any other value gives the special one.
            if (paymentRecord.getIsInvoice() == 1) {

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
            }

        }


    }

    public PaymentDetailContractView getDetailView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void reloadRecord() {
        // Called by the presenter after a successful cancel; it reloads without the loading
        // layout.
        presenter.loadPaymentRecord(false , recordId);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Only valid after onViewsBound has created the set and before onDestroy disposes it.
        compositeDisposable.add(disposable);
    }

    /**
     * Maps states -1 to 3 to awaiting upload, awaiting confirmation, approved, rejected and
     * cancelled; any other value returns an empty string.
     */
    public String getStateText(int state) {
        switch (state) {

            case -1:
                return "待上传";
            case 0:
                return "待确认";
            case 1:
                return "已通过";
            case 2:
                return "未通过";
            case 3:
                return "已取消";
            default:
                return "";

        }
    }
}
