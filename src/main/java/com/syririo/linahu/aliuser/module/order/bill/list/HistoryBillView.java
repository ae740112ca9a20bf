/*
 * Runs the invoice-template picker screen: a RecyclerView list with pull-to-refresh and load-more,
 * forwarding user actions to HistoryBillPresenter and receiving results through the BillListView
 * callbacks. Paging lives in page and totalPage: loadBills(boolean) resets to page 1, load-more
 * advances page, and showBills replaces or appends rows by that page. Selecting a row fills
 * selectedId and selectedBill, which the confirm button checks before returning the template to
 * the caller with result code 98. While bound it listens on EventBus and reloads when an
 * add-success message arrives.
 */
package com.syririo.linahu.aliuser.module.order.bill.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Button;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.BillModel;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.order.bill.BillApplyActivity;
import com.syririo.linahu.aliuser.module.order.bill.list.adapter.HistoryBillAdapter;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.WarnDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryBillView extends ActivityPresenter implements BillListView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.rcv_bill)
    RecyclerView rcv_bill;

    @BindView(R.id.btn_sure)
    Button btnSure;

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    HistoryBillAdapter adapter;

    /**
     * 1-based page of the last request; only loadBills(boolean) resets it and only load-more
     * raises it.
     */
    int page = 1;

    /**
     * 0 until the first response, so a load-more before then ends with no more data.
     */
    int totalPage;
    CompositeDisposable disposables;

    HistoryBillPresenter presenter;

    /**
     * 0 means nothing selected; confirmSelection rejects it, so a template whose id is 0 cannot be
     * chosen.
     */
    long selectedId;
    BillModel selectedBill;

    public HistoryBillView(Activity context, HistoryBillPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void exitPage() {
        // Shows the activity's loading dialog; the presenter calls this before a delete or state
        // change and hideLoading closes it.
        getContext().showLoadingDialog();
    }

    /**
     * Finishes first, then posts the makeInvoiceSuccess event; both the confirm and the cancel
     * button end here.
     */
    public void finishWithSuccess() {
        getContext().finish();
        EventBus.getDefault().post(new MessageEvent("makeInvoiceSuccess"));
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_bill;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Registration pairs with the unregister in onStart2; onEvent is only called between them.
        EventBus.getDefault().register(this);

        // Created before loadBills(true), because the presenter adds the request to it at once.
        disposables = new CompositeDisposable();

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());

        toolBar.setTitle("发票信息");

        // Opens BillApplyActivity; an addBillModelSuccess event, from wherever it is posted,
        // reloads page 1 through onEvent.
        toolBar.setTextWithListener("新增", v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(BillApplyActivity.class);
            intentHelper.start();
        });

        toolBar.setBackListener(v -> {
            getContext().finish();
        });

        adapter = new HistoryBillAdapter();
        rcv_bill.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_bill.setAdapter(adapter);
        loadBills(true);

        setListeners();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Ends the EventBus registration and cancels every request added so far.
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    @Override
    public BaseView getView() {
        return getBillListView();
    }

    public void setListeners() {
        adapter.setListener(new HistoryBillAdapter.BillActionListener() {
            @Override
            public void onBillSelected(BillModel bill) {
                selectedBill = bill;
                selectedId =bill.getId();
            }

            @Override
            public void onBillDeleted(long id) {
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", false);
                dialog.setTitle("你确定要删除该发票信息吗?");
                // Deletion runs only after the dialog's confirm button, not on the row action
                // itself.
                dialog.setListener(v -> presenter.deleteBill(id));
                dialog.show();
            }

            @Override
            public void onDefaultChanged(Long id, boolean isDefault) {
                JsonObject json = new JsonObject();
                json.addProperty("id", id);
                // Sends state 1 when the row becomes default and 0 otherwise, e.g.
                // {"id":7,"state":1}.
                json.addProperty("state", isDefault ? 1 : 0);
                presenter.updateBillState(json);
            }
        });
        multiple_status_view.setOnRetryClickListener((v) -> {
            loadBills(true);
        });


        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);

            // With totalPage 3: at page 1 the next request is page 2, at page 3 the layout reports
            // no more data. page is raised before the request returns, so showBills appends.
            if (totalPage > page) {
                page += 1;
                presenter.loadBills(false, page, 20);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadBills(false);
        });

        btnSure.setOnClickListener(v->{
            confirmSelection();
        });



        btnCancel.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putInt("isInvoice",0);

            // The launching intent is reused, so the caller receives its own extras plus the new
            // ones.
            Intent intent = getContext().getIntent();
            intent.putExtras(bundle);

            getContext().setResult(98, intent);

            finishWithSuccess();
        });
    }

    public void confirmSelection(){
        if (selectedId == 0) {
            ToastUtil.showToast("请选择发票模板");
            return;
        }
        // A template whose prov is empty is refused with a warning dialog and the screen stays
        // open.
        if (selectedBill.getProv().isEmpty()){
            WarnDialog warnDialog = new WarnDialog(getContext(),false);
            warnDialog.setMessage("该发票信息没有选择收票人所在地区，请重新编辑");
            warnDialog.show();
            return;
        }

        Bundle bundle = new Bundle();
        // isInvoice 1 marks a chosen template; cancel sends 0 with no id, name or type.
        bundle.putInt("isInvoice",1);
        bundle.putLong("id",selectedId);
        bundle.putString("coName",selectedBill.getCo_name());
        bundle.putInt("type",selectedBill.getType());

        Intent intent = getContext().getIntent();
        intent.putExtras(bundle);

        getContext().setResult(98, intent);

        finishWithSuccess();
    }

    @Override
    public void stopRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void retryLoad() {
        loadBills(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Only addBillModelSuccess is handled; any other message is ignored.
        switch (messageEvent.getMessage()) {
            case "addBillModelSuccess":
                loadBills(false);
                break;
        }
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideLoading() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void reloadBills() {
        loadBills(false);
    }

    public void loadBills(boolean showLoading) {
        // Resetting page and the no-more-data flag lets load-more work again after the end was
        // reached.
        page = 1;
        refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadBills(showLoading, page, 20);
    }

    @Override
    public void showBills(List<BillModel> bills) {
        // Page 1 replaces the rows, e.g. after a refresh; page 2 or above appends up to the next
        // 20.
        if (page == 1) {
            adapter.setData(bills);
        } else {
            adapter.addData(bills);
        }

        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();

        updateStatusView();
    }

    private void updateStatusView() {
        // An empty adapter, such as a first page with no rows, shows the empty state.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    public BillListView getBillListView() {
        return this;
    }
}
