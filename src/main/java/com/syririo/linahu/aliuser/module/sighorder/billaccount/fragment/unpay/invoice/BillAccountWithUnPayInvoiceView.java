/*
 * Renders the paged list of unpaid invoice bills, lets the user check rows, totals the checked
 * amounts and starts payment through one of four channels. onViewsBound registers with EventBus,
 * creates the disposable set and the adapter, loads page one and wires the listeners; the
 * presenter then calls back into the show methods. Selection lives on each BillDetailNew row, and
 * the check-all box and displayed total are recomputed from the rows after each change. A payment
 * stores paidAmount; a success MessageEvent, posted here for balance and public payments, then
 * reloads the list and opens the success screen with that amount.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay.invoice;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.alipay.AliPayTask;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.BillDetailNew;
import com.syririo.linahu.aliuser.bean.PublicPaymentResult;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.order.orderbill.detail.BillDetailNewActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.list.adapter.InvoiceAdapter;
import com.syririo.linahu.aliuser.module.order.sign.SignOrderPaySuccessActivity;
import com.syririo.linahu.aliuser.module.pay.dialog.InputPasswordDialog;
import com.syririo.linahu.aliuser.module.pay.dialog.OrderPayDialog;
import com.syririo.linahu.aliuser.module.sighorder.paymentstep.PublicPaymentStepsActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.WeChatPayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillAccountWithUnPayInvoiceView extends FragmentPresenter implements BillAccountInvoiceView {
    /**
     * Sum of invoice_amount over the checked rows, rebuilt by updateTotalPayment and handed to the
     * pay dialog on submit.
     */
    double totalAmount = 0;
    InvoiceAdapter adapter;
    /**
     * Page count reported by the server through setTotalPage; page is the last page requested and
     * is reset to 1 by loadBillAccounts.
     */
    int totalPage;
    int page = 1;
    /**
     * Set in onViewsBound by casting the context, so the hosting context must be a
     * BaseActivitySimple; its progress dialog serves the payment calls.
     */
    BaseActivitySimple activity;
    /**
     * payDialog and passwordDialog are replaced on each submit or channel choice, and the
     * callbacks act on whichever instance is current.
     */
    OrderPayDialog payDialog;
    /**
     * Created in onViewsBound; addDisposable collects every request observer into it.
     */
    CompositeDisposable disposables;
    InputPasswordDialog passwordDialog;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_bill_account)
    RecyclerView rcvBillAccount;
    @BindView(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_total_payment)
    TextView tvTotalPayment;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private BillAccountInvoiceModel presenter;
    /**
     * Amount of the latest successful payment, set by the channel callbacks and passed to the
     * success screen by onEvent.
     */
    private double paidAmount;

    public BillAccountWithUnPayInvoiceView(Context context, BillAccountInvoiceModel presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Shows the empty state when no rows are left after an update; otherwise shows the list.
     */
    private void updateStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // The isRegistered check stops a repeated onViewsBound from registering twice, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        activity = (BaseActivitySimple) getContext();
        disposables = new CompositeDisposable();

        // The adapter must exist before initListeners, which attaches row listeners to it.
        adapter = new InvoiceAdapter();
        adapter.setShowCheck(true);
        rcvBillAccount.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvBillAccount.setAdapter(adapter);
        // Resets paging and shows the loading state for the first page.
        loadBillAccounts(true);
        initListeners();

    }

    @Override
    public BaseView getView() {
        return asView();

    }

    @Override
    public int getLayoutId() {
        return R.layout.frgment_bill_account;
    }

    public BillAccountInvoiceView asView() {
        return this;
    }


    @Override
    public void onStart() {
        super.onStart();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);

        }
        disposables.dispose();
    }

    /**
     * 获取选中的账单Ids
     */
    public JsonArray getCheckedInvoiceIds() {
        // Collects the ids of checked rows in list order; an empty array means nothing is
        // selected, and submit then stops with a toast.
        JsonArray ids = new JsonArray();
        List<BillDetailNew> dataList = adapter.getData();
        for (BillDetailNew account : dataList) {
            if (account.isCheck()) {
                ids.add(account.getId());
            }
        }
        return ids;
    }

    public void updateCheckAllState() {
        // Starts true, so an empty list ticks the box; the first unchecked row ends the scan.
        boolean checkAll = true;
        List<BillDetailNew> dataList = adapter.getData();
        for (BillDetailNew account : dataList) {
            if (!account.isCheck()) {
                checkAll = false;
                break;
            }
        }
        cbCheckAll.setChecked(checkAll);
    }

    public void initListeners() {
        // Retry reloads from page one and shows the loading state.
        multiple_status_view.setOnRetryClickListener(view -> loadBillAccounts(true));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);

            // Example: with totalPage 3, load-more at page 1 requests page 2 silently; at page 3
            // it finishes with no more data.
            if (totalPage > page) {
                page++;
                // page is bumped before the request, so showBillDetails sees a page above 1 and
                // appends.
                presenter.loadBills(false, page, 20);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        });

        // Pull-to-refresh restarts at page one without the loading state and replaces the rows.
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadBillAccounts(false);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the row's detail button opens the bill detail, passing that row's id.
            if (view.getId() == R.id.rtv_detail) {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.putExtra(this.adapter.getItem(position).getId());
                intentHelper.setTargetActivity(BillDetailNewActivity.class);
                intentHelper.start();
            }
        });

        // Tapping a row flips its check flag; the check-all box and the total are then recomputed
        // from all rows.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            BillDetailNew account = BillAccountWithUnPayInvoiceView.this.adapter.getItem(position);
            account.setCheck(!account.isCheck());
            BillAccountWithUnPayInvoiceView.this.adapter.notifyDataSetChanged();
            updateCheckAllState();
            updateTotalPayment();
        });

        llCheckAll.setOnClickListener(view -> {
            Log.e("cbCheckAll", cbCheckAll.isChecked() + "");
            // The box is toggled by hand here, and its new state is copied to every row before the
            // total is recomputed.
            cbCheckAll.setChecked(!cbCheckAll.isChecked());
            Log.e("cbCheckAll", cbCheckAll.isChecked() + "");
            List<BillDetailNew> dataList = adapter.getData();
            for (BillDetailNew account : dataList) {
                account.setCheck(cbCheckAll.isChecked());
            }
            adapter.notifyDataSetChanged();
           updateTotalPayment();
        });
        btnSubmit.setOnClickListener(view -> {
            // At least one row must be checked; otherwise a toast is shown and no dialog opens.
            JsonArray invoiceIds = getCheckedInvoiceIds();
            if (invoiceIds.size() == 0) {
                ToastUtils.showShort("请选择需要还款的记录");
                return;
            }
            JsonObject params = new JsonObject();
            params.add("invoiceIds", invoiceIds);
            payDialog = new OrderPayDialog(getContext());
            payDialog.setTimerVisible(false);
            payDialog.setPublicPayEnabled(true);
            // The dialog shows totalAmount as it stands at the moment of submit.
            payDialog.setAmount(totalAmount);
            // params is shared by every channel callback for this dialog, so fields added on one
            // attempt, such as payPassword, remain on the next, while addressInfo is overwritten
            // each time.
            params.addProperty("type", 2);
            // 1: 支付宝, 2: 微信, 0: 余额, 3: 公户
            payDialog.setPayListener((payWay, address) -> {
                params.add("addressInfo", address);
                if (payWay == 1) {
                    // Alipay and WeChat leave the pay dialog open until their result arrives;
                    // showAliPay and showWeChatPay dismiss it.
                    presenter.payAlipay(params);
                } else if (payWay == 2) {
                    presenter.payWechat(params);
                } else if (payWay == 0) {
                    // Balance and public-account payments close the pay dialog and ask for a
                    // password first; the request is only sent from the password callback.
                    payDialog.dismiss();
                    passwordDialog = new InputPasswordDialog(getContext());
                    // 回调密码
                    passwordDialog.setOnPasswordInputListener(password -> {
                        payBalanceWithPassword(password, params);
                    });
                    passwordDialog.show();
                } else if (payWay == 3) {
                    payDialog.dismiss();
                    passwordDialog = new InputPasswordDialog(getContext());
                    // 回调密码
                    passwordDialog.setOnPasswordInputListener(password -> {
                        payPublicWithPassword(password, params);
                    });
                    passwordDialog.show();
                }

            });
            payDialog.show();

        });
    }

    /**
     * Called after every list update, recomputing the total from the rows that are still
     * checked.
     */
    public void resetTotalPayment() {
        // Clearing the check-all box before the recount means a reload never leaves it ticked.
        cbCheckAll.setChecked(false);
        updateTotalPayment();
    }

    @Override
    public void showPaymentProgress() {
        // Delegates to the host activity's progress dialog.
        activity.showProgressDialog();
    }

    public void updateTotalPayment() {
        // Reset and summed over every row; checked rows of 100.00 and 50.5 give 150.5, which
        // formatTwoDecimals renders after the ￥ sign.
        totalAmount = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            BillDetailNew account = adapter.getData().get(i);
            if (adapter.getData().get(i).isCheck())
                totalAmount += account.getInvoice_amount();
        }
        tvTotalPayment.setText("￥" + AppUtils.formatTwoDecimals(totalAmount));
    }

    @Override
    public void hidePaymentProgress() {
        activity.hideProgressDialog();
    }

    @Override
    public void dismissPasswordDialog() {
        // Only clears the typed password, so the dialog stays visible. passwordDialog must already
        // exist from a balance or public-account choice.
        passwordDialog.clearPassword();
    }

    /**
     * 监听支付成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Either success tag reloads page one and opens the success screen with the amount stored
        // before the event was posted.
        if (event.getTag().equals("signOrderPaySuccessWithInvoiceBillAccount") ||
                event.getTag().equals("signOrderPaySuccessWithInvoiceBillAccountWithPublicPayment")) {
            loadBillAccounts(false);
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.putExtra(paidAmount);
            intentHelper.setTargetActivity(SignOrderPaySuccessActivity.class);
            intentHelper.start();
        }
    }

    @Override
    public void showEmpty() {
        multiple_status_view.showNoNetwork();
    }

    /**
     * 使用账户余额支付
     */
    public void payBalanceWithPassword(String password, JsonObject params) {
        try {
            // The password is MD5-hashed, passed through AppUtils.encryptPassword with the context
            // and stored as payPassword. An exception in this step sends no request and shows a
            // failure toast.
            params.addProperty("payPassword", AppUtils.encryptPassword(Md5Utils.md5(password), getContext()));
            presenter.payBalance(params);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }

    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    /**
     * 使用公户支付
     */
    public void payPublicWithPassword(String password, JsonObject params) {
        try {
            // Same hashing and failure handling as payBalanceWithPassword; only the presenter call
            // differs.
            params.addProperty("payPassword", AppUtils.encryptPassword(Md5Utils.md5(password), getContext()));
            presenter.payPublicAccount(params);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }

    }

    @Override
    public void showAliPay(SingOrderAliPayResult result) {
        // The amount is stored before the Alipay task starts, for the success screen opened by
        // onEvent.
        paidAmount = result.getMoney();
        payDialog.dismiss();
        new AliPayTask(14, activity, result.getResult()).execute();
    }

    @Override
    public void showWeChatPay(WeChatPay result) {
        // The amount is kept for the success screen before WeChatPayHelper launches the payment.
        paidAmount = result.getMoney();
        result.setType(14);
        payDialog.dismiss();
        WeChatPayHelper.pay(getContext(), result);
    }

    @Override
    public void onBalancePaid(double paidAmount) {
        // Balance payment needs no outside app, so success is announced at once through EventBus,
        // which reaches onEvent on the main thread.
        this.paidAmount = paidAmount;
        passwordDialog.dismiss();
        EventBus.getDefault().post(new MessageEvent("signOrderPaySuccessWithInvoiceBillAccount"));
    }

    @Override
    public void showPublicPayment(PublicPaymentResult publicPaymentResult) {
        // Posts its own success tag, so onEvent opens the success screen, and this method also
        // opens the steps screen with the full result.
        paidAmount = publicPaymentResult.getMoney();
        passwordDialog.dismiss();
        EventBus.getDefault().post(new MessageEvent("signOrderPaySuccessWithInvoiceBillAccountWithPublicPayment"));
        IntentHelper intentHelper = IntentHelper.from(getContext());
        intentHelper.putExtra(publicPaymentResult);
        intentHelper.setTargetActivity(PublicPaymentStepsActivity.class);
        intentHelper.start();
    }

    public void loadBillAccounts(boolean loading) {
        // Resets paging to page one and re-enables load-more, which finishLoadMoreWithNoMoreData
        // may have switched off.
        page = 1;
        refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadBills(loading, page, 20);
    }

    @Override
    public void showBillDetails(List<BillDetailNew> list) {
        // Page 1 replaces the rows and later pages append them; any added rows clear the check-all
        // box, since they may be unchecked.
        if (page == 1) {
            adapter.replaceData(list);
        } else {
            adapter.addData(list);
            if (list.size() > 0) {
                cbCheckAll.setChecked(false);
            }
        }
        // Both the refresh and load-more indicators are finished, whichever one started the load.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
        resetTotalPayment();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Needs onViewsBound to have run first, since that is where the set is created.
        disposables.add(disposable);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
