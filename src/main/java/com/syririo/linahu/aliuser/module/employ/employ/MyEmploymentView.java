/*
 * Presents the user's posted jobs as a paged, pull-to-refresh list and implements the callbacks
 * EmploymentPresenter drives. onViewsBound sets up the toolbar, adapter, and the retry, refresh,
 * load-more and add-button listeners, registers for EventBus, and starts the first load. The page
 * field is shared state: loadData resets it to 1 and load-more increments it before requesting.
 * showEmploymentList replaces or appends depending on page, and finishRefreshing steps it back
 * after a failure. Requests are collected in a CompositeDisposable that onDestroy disposes along
 * with the EventBus registration.
 */
package com.syririo.linahu.aliuser.module.employ.employ;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.Employment;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.employ.employ.adapter.MyEmploymentAdapter;
import com.syririo.linahu.aliuser.module.employ.employ.add.AddEmployActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的招聘分页列表，每页 20 条；编辑保存后（EditEmploySuccess）从第一页重新加载
 */
public class MyEmploymentView extends ActivityPresenter<EmploymentView> implements EmploymentView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_employment)
    RecyclerView rcv_employment;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    /**
     * The page most recently requested, starting at 1. It is advanced before the request is sent,
     * so a failure has to undo it.
     */
    int page = 1;
    /**
     * Total pages from the last successful response. It is 0 until the first one arrives, which
     * makes load-more report no more data.
     */
    int totalPage;
    MyEmploymentAdapter adapter;
    CompositeDisposable disposables;
    EmploymentPresenter presenter;

    public MyEmploymentView(Activity activity, EmploymentPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_employment;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Registered here and unregistered in onDestroy, so onEvent only runs while this view is
        // alive.
        EventBus.getDefault().register(this);
        // Created before any loadData call, because the presenter adds its request observers to it
        // right away.
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("我的招聘");
        toolBar.setBackListener(view -> getContext().finish());

        adapter = new MyEmploymentAdapter();
        rcv_employment.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_employment.setAdapter(adapter);
        // A delete confirmed in a row's dialog goes straight to the presenter, which reloads the
        // list on success.
        adapter.setListener(workId -> presenter.deleteEmployment(workId));
        multiple_status_view.setOnRetryClickListener(view -> loadData(true));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // Example: with totalPage 3 and page 1, the first load-more requests page 2 and the
            // second requests page 3. The third finds 3 > 3 false and marks no more data.
            if (totalPage > page) {
                presenter.loadEmployments(false, ++page, 20);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        tvAdd.setOnClickListener(view -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(AddEmployActivity.class);
            intentHelper.start();
        });
        // The initial load shows the full-screen loading state.
        loadData(true);
    }

    @Override
    public EmploymentView getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels any in-flight list or delete request, so its callbacks no longer reach these
        // views.
        disposables.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getMessage().equals("EditEmploySuccess")) {
            // Reloads page 1 without the full-screen loading state, so the current rows stay
            // visible until the new ones arrive.
            loadData(false);
        }
    }

    public void loadData(boolean showLoadingView) {
        // Resetting page first makes showEmploymentList replace the adapter data rather than
        // append to it.
        page = 1;
        if (showLoadingView) {
            // The no-more-data flag is cleared only for loads that show the loading view.
            // Pull-to-refresh and event-driven reloads leave it as it was.
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadEmployments(showLoadingView, page, 20);
    }

    @Override
    public void showEmploymentList(List<Employment> list) {
        // Page 1 replaces the rows and any later page appends them.
        if (page == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        // Both finish calls are made because the response may answer either a refresh or a
        // load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // The empty state depends on the adapter's total row count, so an empty later page keeps
        // the existing content visible.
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

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void finishRefreshing() {
        // Undoes the load-more increment so the next attempt asks for the same page; page 1 is
        // never lowered. If page 3 fails, page returns to 2 and the next load-more requests 3
        // again.
        if (page > 1) page--;
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void showProgress() {
        // Uses the host context's own loading indicator, separate from the list's status view.
        getContext().showLoading();
    }

    @Override
    public void hideProgress() {
        getContext().hideLoading();
    }

    @Override
    public void refreshData() {
        // Called after a successful delete; reloads page 1 without the full-screen loading state.
        loadData(false);
    }
}
