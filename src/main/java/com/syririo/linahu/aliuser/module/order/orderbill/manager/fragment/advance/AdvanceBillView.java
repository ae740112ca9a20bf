/*
 * Drives the advance-invoice selection screen: a paged, searchable order list with per-row and
 * select-all check boxes, a count and total of checked orders, and the chosen invoice. loadData
 * resets pageNo to 1 and load-more advances it; showOrders replaces or appends based on pageNo.
 * The invoice id comes from the saved invoice or from HistoryBillActivity's result. The next
 * button sends the checked order ids and that id as JSON to ConfirmAdvanceBillActivity.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager.fragment.advance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.AdvanceBillOrder;
import com.syririo.linahu.aliuser.bean.BillModel;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.order.bill.list.HistoryBillActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.confirmadvancebill.ConfirmAdvanceBillActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.manager.adapter.AdvanceBillOrderAdapter;
import com.syririo.linahu.aliuser.module.order.totaldetail.signorder.SignOrderDetailActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdvanceBillView extends FragmentPresenter implements AdvanceBillListView {


    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_bill)
    RecyclerView rcv_bill;
    @BindView(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    AdvanceBillOrderAdapter adapter;
    /**
     * Last page requested; 1 makes the next showOrders call replace the list instead of appending.
     */
    int pageNo = 1;//页码
    /**
     * Page count from the latest response, compared with pageNo to decide whether load-more may
     * fetch.
     */
    int totalPage;//总页数
    /**
     * Trimmed search text, reused by refresh, retry and load-more until the search button is
     * tapped again.
     */
    String searchKey = "";
    /**
     * Sum of getTotalPaymentMoney over checked orders, recomputed from zero in updateSummary.
     */
    double totalMoney;
    /**
     * Selected invoice id; 0 means none chosen and blocks the next button.
     */
    long invoiceId;

    private AdvanceBillPresenter presenter;
    /**
     * Collects every request subscription passed to addDisposable; disposed in onStop.
     */
    CompositeDisposable disposable;
    public AdvanceBillView(Context context, AdvanceBillPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    private void refreshStatusView() {
        // Picks the status layout from the adapter's row count after a page arrives, so an empty
        // first page shows the empty layout.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        BaseActivitySimple activity = (BaseActivitySimple) (getContext());
        // Registers for MessageEvent before any load so a payment-success event can trigger a
        // reload; onStop unregisters.
        EventBus.getDefault().register(this);
        disposable = new CompositeDisposable();
        // The adapter must be attached before loadData, because showOrders writes into it when the
        // response arrives.
        adapter = new AdvanceBillOrderAdapter();
        rcv_bill.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_bill.setAdapter(adapter);
        // The order list and the saved invoice are requested side by side; only the list request
        // shows the loading layout.
        loadData(true);
        presenter.loadInvoice(false);
        bindListeners();
    }

    @Override
    public BaseView getView() {
        return getAdvanceBillView();
    }


    @Override
    public void onStop() {
        super.onStop();
        disposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    public List<AdvanceBillOrder> getCheckedOrders(){
        List<AdvanceBillOrder> list = new ArrayList<>();
        for (AdvanceBillOrder order : adapter.getData()) {
            if (order.isCheck()) {
                list.add(order);
            }
        }
        return list;
    }

    //如果列表中全部选中则全选checkBox选中
    public void updateCheckAllState() {
        List<AdvanceBillOrder> data = adapter.getData();
        // Starts true, so an empty list leaves select-all checked; the first unchecked order
        // clears it and ends the scan.
        boolean isFullCheck = true;
        for (AdvanceBillOrder order : data) {
            if (!order.isCheck()) {
                isFullCheck = false;
                break;
            }
        }
        cbCheckAll.setChecked(isFullCheck);
    }

    public void bindListeners() {
        //搜索
        tvSearch.setOnClickListener(v -> {
            // The key is stored before loadData so the search restarts from page 1 with it.
            searchKey = etSearch.getText().toString().trim();
            loadData(true);
            KeyboardUtils.hideSoftInput(etSearch);
        });
        //多种状态时点击重试
        multiple_status_view.setOnRetryClickListener(v -> {
            loadData(true);
        });
        //加载更多
        refresh_layout.setOnLoadMoreListener(refreshLayout ->{
            Log.e("totalPage=",totalPage+"----"+pageNo);
            // Fetches only while pages remain: with totalPage 3, pageNo 1 and 2 advance to 2 and
            // 3, while pageNo 3 ends load-more with the no-more-data footer.
            if(totalPage > pageNo){
                presenter.loadOrders(false,++pageNo,20,searchKey);
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        });
        //刷新
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        //列表点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // A row tap flips that order's flag and redraws the list so its box follows, then
            // recomputes select-all and the summary.
            AdvanceBillOrder order = (AdvanceBillOrder) adapter.getItem(position);
            order.setCheck(!order.isCheck());
            adapter.notifyDataSetChanged();
            updateCheckAllState();
            updateSummary();
            });
        //全选
        llCheckAll.setOnClickListener(view -> {
            Log.e("cbCheckAll",cbCheckAll.isChecked()+"");
            // The box is toggled by hand and its new state copied to every loaded order, so
            // select-all covers only pages already loaded.
            cbCheckAll.setChecked(!cbCheckAll.isChecked());
            Log.e("cbCheckAll",cbCheckAll.isChecked()+"");
            for (AdvanceBillOrder order : adapter.getData()) {
                order.setCheck(cbCheckAll.isChecked());
            }
            adapter.notifyDataSetChanged();
            updateSummary();
        });
        //点击查看详情
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.tv_detail) {
                //跳转订单详情页
                IntentHelper intentHelper = IntentHelper.from(getContext());
                // The detail page receives getOriginalOrderId, while the next button sends
                // getOrderId.
                intentHelper.putData(adapter.getItem(position).getOriginalOrderId());
                intentHelper.setTargetActivity(SignOrderDetailActivity.class);
                intentHelper.start();
            }
        });
        //选择发票页面
        tvInvoice.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), HistoryBillActivity.class);
            // 98 is the request code; onActivityResult reads the chosen invoice when the returned
            // result code is also 98.
            getFragment().startActivityForResult(intent,98);
        });
        btnNext.setOnClickListener(v -> {
            List<AdvanceBillOrder> checkedOrders = getCheckedOrders();
            // Checks run in order, each with its own toast: no checked order first, then no
            // invoice id; the payload is built only when both pass.
            if (checkedOrders.size() == 0) {
                ToastUtils.showShort("请选择需要开票的订单");
            } else if (invoiceId == 0) {
                ToastUtils.showShort("请选择开票信息");
            } else {
                // Payload shape: orderIds as a JSON array of the checked orders' ids plus
                // invoiceId, e.g. two checked orders give {"orderIds":[a,b],"invoiceId":id}.
                JsonArray orders = new JsonArray();
                for (AdvanceBillOrder checkedOrder : checkedOrders) {
                    orders.add(checkedOrder.getOrderId());
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.add("orderIds",orders);
                jsonObject.addProperty("invoiceId",invoiceId);
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.putData(jsonObject);
                intentHelper.setTargetActivity(ConfirmAdvanceBillActivity.class);
                intentHelper.start();
            }
        });

    }

    public void resetSummary() {
        // Unchecks select-all and shows a zero total; the order count text and each order's flag
        // keep their values.
        cbCheckAll.setChecked(false);
        tvTotalMoney.setText("¥0.00");
    }

    public void updateSummary(){
        int count = 0;
        // Recomputed over all loaded orders each call, e.g. checked orders paying 100.5 and 20
        // give count 2 and totalMoney 120.5.
        totalMoney = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            AdvanceBillOrder order = adapter.getData().get(i);
            if (adapter.getData().get(i).isCheck()) {
                count++;
                totalMoney+=order.getTotalPaymentMoney();
            }
        }
        tvTotalMoney.setText("￥"+AppUtils.formatTwoDecimals(totalMoney));
        tvOrderCount.setText(count+"");
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_left;
    }


    @Override
    public void finishRefreshing() {
        // Ends both the refresh and load-more spinners, whichever gesture started the failed
        // request.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event){
        // An invoicePaySuccess event reloads from page 1 without the loading layout.
        if(event.getMessage().equals("invoicePaySuccess")){
            //开票成功，刷新页面
            loadData(false);
        }
    }

    @Override
    public void showEmpty() {
        // The presenter's empty outcome is shown with the status view's error layout.
        multiple_status_view.showError();
    }

    @Override
    public void showError() {
        // The presenter's error outcome, code 1002, is shown with the no-network layout.
        multiple_status_view.showNoNetwork();
    }

    public void loadData(boolean isShowLoading){
        // Every full load restarts at page 1 and re-enables load-more; only a visible load also
        // clears the no-more-data state left by an earlier last page.
        pageNo = 1;
        if(isShowLoading){
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadOrders(isShowLoading,pageNo,20,searchKey);
    }

    @Override
    public void showOrders(List<AdvanceBillOrder> orders) {
        // pageNo is 1 after loadData and above 1 after load-more, which decides replace versus
        // append; a non-empty appended page unchecks select-all because its new rows need not be
        // checked.
        if(pageNo == 1){
            adapter.replaceData(orders);
        }else {
            adapter.addData(orders);
            //加载更多，默认全不选
            if(orders.size()>0){
                cbCheckAll.setChecked(false);
            }
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        refreshStatusView();
        // The summary is reset after every delivered page, even though row flags keep their values
        // until the next updateSummary.
        resetSummary();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        this.disposable.add(disposable);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void showInvoice(BillModel model) {
        // An id of 0 means no saved invoice, and then the label and invoiceId stay as they were.
        if (model.getId() != 0) {
            invoiceId = model.getId();
            String tax = "";
            // Type 0 picks the general paper invoice name and any other value the special one; the
            // label is that name, a dash and the company name.
            if(model.getType() == 0){
                //纸质增值税普通发票
                tax =  "纸质增值税普通发票";
            }else {
                //纸质增值税专用发票
                tax = "纸质增值税专用发票";
            }
            tvInvoice.setText(tax + "-" + model.getCo_name());
        }
    }


    //======发票页面回传处理========
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("======in onActivityResult========");
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 98 is handled; the bundle supplies type, coName and id, and id
        // replaces invoiceId so the next button uses the newly chosen invoice.
        if(resultCode == 98 ){
            Bundle bundle = data.getExtras();
            String tax = "";
            if(bundle.getInt("type") == 0){
                //纸质增值税普通发票
                tax =  "纸质增值税普通发票";
            }else {
                //纸质增值税专用发票
                tax = "纸质增值税专用发票";
            }
            String title = bundle.getString("coName");
            invoiceId = bundle.getLong("id");
            tvInvoice.setText(tax + "-" + title);
        }
    }
    public AdvanceBillListView getAdvanceBillView() {
        return this;
    }
}
