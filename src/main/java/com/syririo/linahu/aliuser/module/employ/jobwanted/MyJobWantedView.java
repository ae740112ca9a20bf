/*
 * Drives the job-wanted list screen: it binds the status view, the pull-to-refresh layout, the
 * recycler and the add button, and implements JobWantedView so the presenter can push data and
 * states back. The page field is the shared cursor. loadData resets it to 1, load-more
 * pre-increments it before requesting, and the error handlers roll it back, while
 * showJobWantedList reads it to choose between replacing and appending items. Subscriptions are
 * collected in a CompositeDisposable, and the view listens on EventBus for an edit message that
 * triggers a reload.
 */
package com.syririo.linahu.aliuser.module.employ.jobwanted;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.JobWanted;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.employ.employ.adapter.MyEmploymentAdapter;
import com.syririo.linahu.aliuser.module.employ.jobwanted.adapter.MyJobWantedAdapter;
import com.syririo.linahu.aliuser.module.employ.jobwanted.add.AddJobWantedActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyJobWantedView extends ActivityPresenter implements JobWantedView {

    /**
     * These fields stay package-private because the binding class assigns them directly.
     */
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_jobwanted)
    RecyclerView rcv_jobwanted;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    /**
     * The 1-based page last requested. totalPage comes from the latest list response and stays 0
     * until one arrives, which makes the load-more check fail.
     */
    int page = 1;
    int totalPage;

    MyJobWantedAdapter adapter;
    io.reactivex.disposables.CompositeDisposable disposables;

    JobWantedPresenter presenter;
    public MyJobWantedView(Activity activity,JobWantedPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_order2;
    }


    /**
     * Shows the empty state when the adapter holds no items after the latest delivery, and the
     * content otherwise.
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
        EventBus.getDefault().register(this);
        // The disposable set must exist before loadData runs, because the presenter adds the
        // request's observer to it straight away.
        disposables = new io.reactivex.disposables.CompositeDisposable();

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("我的求职");
        toolBar.setBackListener(view -> {
            getContext().finish();
        });

        adapter = new MyJobWantedAdapter();
        rcv_jobwanted.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_jobwanted.setAdapter(adapter);

        loadData(true);
        bindListeners();

    }

    @Override
    public BaseView getView() {
        return this.asJobWantedView();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    public void bindListeners(){
        // Confirmed deletes from the adapter are forwarded to the presenter with the item id.
        adapter.setListener(new MyEmploymentAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int workId) {
                presenter.deleteJobWanted(workId);
            }
        });
        multiple_status_view.setOnRetryClickListener(view -> {

            loadData(true);
        });

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=",totalPage+"----"+page);
            // request the next page while more pages remain
            if (totalPage > page) {
                // Example: with totalPage 3 and page 1, page becomes 2 and page 2 is requested.
                // Once page reaches 3, the footer is finished with no more data.
                presenter.loadJobWanted(false,++page,20);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Pull-to-refresh reloads from page one without the full-screen loading state.
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadData(false);
        });

        tvAdd.setOnClickListener(view->{
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(AddJobWantedActivity.class);
            intentHelper.start();
        });
    }

    @Override
    public void hideProgress() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void showProgress() {
        getContext().showLoadingDialog();
    }

    @Override
    public void finishRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void refreshData() {
        loadData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only the exact message "EditJobWantedSuccess" reloads the list; any other message is
        // ignored.
        if (event.getMessage().equals("EditJobWantedSuccess")){
            loadData(false);
        }
    }

    @Override
    public void showNoNetwork() {
        if (!restoreLoadMorePage()) {
            multiple_status_view.showNoNetwork();
        }
    }

    @Override
    public void showError() {
        if (!restoreLoadMorePage()) {
            multiple_status_view.showError();
        }
    }

    /**
     * When a load-more page fails, this steps page back so the same page is requested next time
     * and closes the footer. It returns true so the visible list is kept instead of being swapped
     * for the error or no-network state. For example, if page 2 fails, page returns to 1. A
     * failure on page 1 returns false.
     */
    private boolean restoreLoadMorePage() {
        if (page > 1) {
            page--;
            refresh_layout.finishLoadMore();
            return true;
        }
        return false;
    }

    public void loadData(boolean showLoadingView) {
        page = 1;
        // Clears the no-more-data flag left by an earlier finishLoadMoreWithNoMoreData, so
        // load-more works again after a reload.
        refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadJobWanted(showLoadingView,page,20);
    }

    @Override
    public void showJobWantedList(List<JobWanted> list) {
        // Page 1 replaces the adapter contents on a first load or refresh; later pages are
        // appended.
        if (page == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        // Both finish calls run so that whichever indicator is active, refresh or load-more, gets
        // closed.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable d) {
        disposables.add(d);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }


    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public JobWantedView asJobWantedView() {
        return this;
    }
}
