/*
 * Shows paged public-payment records in a list filtered by a status tab. Row buttons open the
 * detail, voucher-upload, order-list and voucher-image screens, or ask to confirm a cancel or
 * delete. onViewsBound wires the views, the adapter and the listeners, then loads page one. The
 * presenter answers through showRecords, setTotalPage, showLoading, showError and showNoNetwork.
 * pageNum, totalPage and statusFilter are shared by the load-more, refresh and tab listeners. A
 * successful cancel or delete, or an upload-success event, reloads page one without the loading
 * view.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.publicpayment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.PublicPaymentRecord;
import com.syririo.linahu.aliuser.bean.PublicPaymentResult;
import com.syririo.linahu.aliuser.bean.other.Tab;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.sighorder.paymentdetail.PaymentDetailActivity;
import com.syririo.linahu.aliuser.module.sighorder.paymentimage.PaymentImageActivity;
import com.syririo.linahu.aliuser.module.sighorder.paymentorderlist.PaymentOrderListActivity;
import com.syririo.linahu.aliuser.module.sighorder.paymentstep.PublicPaymentStepsActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillAccountWithPublicPaymentView extends FragmentPresenter<BillAccountWithPublicPaymentViewContract>
        implements BillAccountWithPublicPaymentViewContract {

    private BillAccountWithPublicPaymentPresenter presenter;

    /**
     * The bound fields are package-private so the same-package binding class can assign them.
     */
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.rcv_record)
    RecyclerView rcvRecord;
    /**
     * Page most recently requested. loadData resets it to 1, and showRecords reads it to decide
     * between replacing and appending rows.
     */
    int pageNum = 1;
    /**
     * Page count from the last list response; load-more advances only while this is larger than
     * pageNum.
     */
    int totalPage;
    /**
     * State code sent as the list filter; -1 is the code that the first tab maps to.
     */
    int statusFilter = -1;
    BaseActivitySimple activity;
    BillAccountWithPublicPaymentAdapter adapter;
    /**
     * Holds every request observer passed in through addDisposable.
     */
    private CompositeDisposable disposables;

    public BillAccountWithPublicPaymentView(Context context, BillAccountWithPublicPaymentPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Shows the empty state when the adapter holds no rows after a load, e.g. a first page with
     * zero records; otherwise shows the list.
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
        // The guard keeps a second bind from registering this subscriber twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The disposable set must exist before loadData runs, because the presenter calls
        // addDisposable right after subscribing.
        disposables = new CompositeDisposable();
        // The hosting context is cast to BaseActivitySimple to reach the loading dialog used by
        // showProgress and dismissProgress; any other host throws ClassCastException here.
        activity = (BaseActivitySimple) getContext();
        initTabLayout();
        // The adapter is created before initListeners, which attaches the item-child click
        // listener to it.
        adapter = new BillAccountWithPublicPaymentAdapter();
        rcvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvRecord.setAdapter(adapter);
        loadData(true);
        initListeners();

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
     * The tab labels must stay in the same order as the switch in onTabSelect(), because position is mapped
     * to a state code there.
     */
    public void initTabLayout() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new Tab("待上传"));
        mTabEntities.add(new Tab("确认中"));
        mTabEntities.add(new Tab("未通过"));
        mTabEntities.add(new Tab("已通过"));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions map to state codes out of numeric order: position 2 (未通过) sends 2, but
                // position 3 (已通过) sends 1, so tapping the last tab loads records with state 1.
                switch (position) {
                    case 0:
                        statusFilter = -1;
                        break;
                    case 1:
                        statusFilter = 0;
                        break;
                    case 2:
                        statusFilter = 2;
                        break;
                    case 3:
                        statusFilter = 1;
                        break;
                }
                // Changing the tab restarts at page one and shows the loading view.
                loadData(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public void initListeners() {
        // Retry from an empty, error or no-network state repeats a full load.
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + pageNum);
            // With totalPage 3 and pageNum 1, this requests page 2 without the loading view; once
            // pageNum reaches totalPage, the footer is marked as having no more data.
            if (totalPage > pageNum) {
                pageNum++;
                // The page size of 20 matches the one loadData uses, so the pages line up.
                presenter.loadRecords(false, pageNum, 20, statusFilter);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh reloads page one without switching the status view to loading.
            loadData(false);
        });

        // position indexes the adapter's current data, and each branch reads its row with
        // getItem(position).
        adapter.setOnItemChildClickListener(((quickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_detail://付款详情
                    IntentHelper detailHelper = IntentHelper.from(getContext());
                    detailHelper.put2(adapter.getItem(position).getId());
                    detailHelper.setTargetActivity(PaymentDetailActivity.class);
                    detailHelper.start();
                    break;
                case R.id.tv_upload_image://上传凭证
                case R.id.tv_again_upload://再次上传凭证
                    // Passes on the amount still unpaid, e.g. 500.00 due with 200.00 paid gives
                    // 300.00, which matches the row's remaining-amount text.
                    PublicPaymentResult result = new PublicPaymentResult(adapter.getItem(position).getId(),
                            adapter.getItem(position).getPayNo(), adapter.getItem(position).getPaymentMoney() - adapter.getItem(position).getPaidMoney());
                    IntentHelper stepsHelper = IntentHelper.from(getContext());
                    stepsHelper.put2(result);
                    stepsHelper.setTargetActivity(PublicPaymentStepsActivity.class);
                    stepsHelper.start();
                    break;
                case R.id.tv_account_order://订单列表
                    // The order-list screen gets the record id, both invoice flags and from = 1 in
                    // a single JSON object.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("recordId", adapter.getItem(position).getId());
                    jsonObject.addProperty("isInvoice",adapter.getItem(position).getIsInvoice());
                    jsonObject.addProperty("isAdvanceInvoice",adapter.getItem(position).getIsAdvanceInvoice());
                    jsonObject.addProperty("from",1);
                    IntentHelper orderListHelper = IntentHelper.from(getContext());
                    orderListHelper.put2(jsonObject);
                    orderListHelper.setTargetActivity(PaymentOrderListActivity.class);
                    orderListHelper.start();
                    break;
                case R.id.tv_see_image://查看凭证
                    IntentHelper imageHelper = IntentHelper.from(getContext());
                    imageHelper.put2(adapter.getItem(position).getId());
                    imageHelper.setTargetActivity(PaymentImageActivity.class);
                    imageHelper.start();
                    break;
                case R.id.tv_cancel://取消
                    ConfirmDialog dia = new ConfirmDialog(getContext(), "确定", false);
                    dia.setContent(getContext().getString(R.string.delete_order_hint));
                    // Only the tv_sure button sends the cancel request; any other dialog button
                    // does nothing here.
                    dia.setOnButtonClickListener(view1 -> {
                        if (view1.getId() == R.id.tv_sure) {
                            presenter.cancelRecord(adapter.getItem(position).getId());
                        }
                    });
                    dia.show();
                    break;
                case R.id.tv_delete://删除
                    ConfirmDialog deleteDialog = new ConfirmDialog(getContext(), "确定", false);
                    deleteDialog.setContent(getContext().getString(R.string.deleteOrder));
                    // As with cancel, only tv_sure sends the delete request.
                    deleteDialog.setOnButtonClickListener(view1 -> {
                        if (view1.getId() == R.id.tv_sure) {
                            presenter.deleteRecord(adapter.getItem(position).getId());
                        }
                    });
                    deleteDialog.show();
                    break;
            }
        }));
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void dismissProgress() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void showProgress() {
        activity.showLoadingDialog();
    }

    @Override
    public void finishRefreshing() {
        // Both indicators are closed because an error can end either a pull-to-refresh or a
        // load-more.
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void refreshList() {
        // Called by the presenter after a successful cancel or delete; reloads page one so the
        // list matches the server.
        loadData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only the upload-success message triggers a reload; other MessageEvent texts are ignored.
        if (event.getMessage().equals("uploadPaymentImageSuccess")) {
            loadData(false);
        }
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    public void loadData(boolean isLoading) {
        // Every call restarts from page one, so showRecords will replace the rows rather than
        // append to them.
        pageNum = 1;
        // Only a full load clears the no-more-data footer; a pull-to-refresh leaves it as it was.
        if (isLoading) refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadRecords(isLoading, pageNum, 20, statusFilter);
    }

    @Override
    public void showRecords(List<PublicPaymentRecord> records) {
        // Page one replaces the rows and later pages append, e.g. page 2 adds up to 20 rows below
        // the first 20.
        if (pageNum == 1)
            adapter.replaceData(records);
        else
            adapter.addData(records);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(Disposable subscription) {
        disposables.add(subscription);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void setTotalPage(int totalPage) {
        // Read by the load-more listener to decide whether another page exists.
        this.totalPage = totalPage;
    }


    @Override
    public int getLayoutId() {
        // This layout must contain the four ids bound by the binding class.
        return R.layout.view_bill_account_with_list;
    }

    @Override
    public BillAccountWithPublicPaymentViewContract getView() {
        return this;
    }
}
