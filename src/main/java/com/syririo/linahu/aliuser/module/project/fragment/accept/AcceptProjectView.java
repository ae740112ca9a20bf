/*
 * List screen for accept projects, with pull-to-refresh, paged load-more, retry and a button that
 * opens the add screen. It keeps currentPage and totalPage. loadData resets to page 1, load-more
 * advances while pages remain, and showItems replaces the adapter data on page 1 or appends
 * otherwise. It registers on EventBus once views are bound and reloads when an
 * EditAcceptProjectSuccess message arrives. Presenter callbacks switch a MultipleStatusView
 * between its loading, content, error and no-network layouts.
 */
package com.syririo.linahu.aliuser.module.project.fragment.accept;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.AcceptProject;
import com.syririo.linahu.aliuser.module.project.add.accept.AddAcceptProjectActivity;
import com.syririo.linahu.aliuser.module.project.fragment.accept.adapter.AcceptProjectAdapter;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.syririo.linahu.aliuser.event.MessageEvent;

public class AcceptProjectView extends FragmentPresenter implements AcceptProjectListView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_project)
    RecyclerView rcv_project;

    @BindView(R.id.tv_to_accept)
    TextView tvToAccept;

    AcceptProjectAdapter adapter;
    AcceptProjectPresenter presenter;
    BaseActivitySimple activity;

    CompositeDisposable compositeDisposable;

    /**
     * Total page count from the last response; it stays 0 until then, which makes the first
     * load-more attempt stop at once.
     */
    int totalPage;
    /**
     * Page of the latest request, starting at 1; showItems uses it to choose between replacing and
     * appending.
     */
    int currentPage = 1;
    /**
     * Shows the empty layout only when the adapter holds no items after a load, otherwise the
     * content.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    public AcceptProjectView(Context context, AcceptProjectPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        EventBus.getDefault().register(this);
        // The hosting context must be a BaseActivitySimple, whose progress dialog backs
        // showProgress and hideProgress.
        activity = (BaseActivitySimple) getContext();
        compositeDisposable = new CompositeDisposable();

        adapter = new AcceptProjectAdapter();
        rcv_project.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_project.setAdapter(adapter);

        loadData(true);

        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_accept_project;
    }

    @Override
    public BaseView getView() {
        return asAcceptView();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().unregister(this);
        compositeDisposable.dispose();
    }

    /**
     * 绑定监听
     */
    public void bindListeners() {
        adapter.setOnDeleteListener(position -> {
            presenter.deleteProject(position);
        });
        multiple_status_view.setOnRetryClickListener(v -> {
            loadData(true);
        });
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            //上拉加载更多
            Log.e("totalPage=",totalPage+"----"+currentPage);
            // Example: totalPage 3 with currentPage 3 marks the footer as having no more data,
            // while currentPage 2 advances and requests page 3 with 20 items.
            if (totalPage> currentPage){
                currentPage++;
                presenter.loadList(false, currentPage, 20);
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        });
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            //下拉刷新
            loadData(false);
        });
        tvToAccept.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(AddAcceptProjectActivity.class);
            intentHelper.start();
        });
    }

    /**
     * Called by the presenter for error code 1002; it shows the no-network layout.
     */
    @Override
    public void showError() {
        multiple_status_view.showNoNetwork();
    }

    /**
     * Dismisses the activity's progress dialog once a delete ends.
     */
    @Override
    public void showProgress() {
        activity.dismissProgressDialog();
    }

    /**
     * Shows the activity's progress dialog before a delete request.
     */
    @Override
    public void hideProgress() {
        activity.showProgressDialog();
    }

    @Override
    public void finishRefresh() {
        // Rolls back a failed load-more, so if page 3 fails the next swipe asks for page 3 again;
        // page 1 is never lowered.
        if (currentPage > 1) currentPage--;
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void reloadData() {
        loadData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Only the accept-project edit message triggers a reload; other messages are ignored.
        if (messageEvent.getMessage().equals("EditAcceptProjectSuccess")) {
            loadData(false);
        }
    }

    /**
     * Used by the presenter for failures other than 1002; it shows the status view's error layout.
     */
    @Override
    public void showEmpty() {
        multiple_status_view.showError();
    }

    /**
     * 从第一页加载数据
     *
     * @param isRefresh 是否先显示加载状态
     */
    public void loadData(boolean isRefresh) {
        // Resets to page 1 before the request, so showItems replaces the data instead of
        // appending.
        currentPage = 1;
        if (isRefresh) {
            // The no-more-data flag is cleared only on first loads and retries; load-more is
            // re-enabled on every call.
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadList(isRefresh, currentPage, 20);
    }

    @Override
    public void showItems(List<AcceptProject> projectList) {
        if (currentPage == 1) {
            adapter.setData(projectList);
        } else {
            adapter.addData(projectList);
        }
        // Both finish calls run, so whichever gesture started the load ends its animation.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Shows the status view's loading layout; the presenter calls this for first loads.
     */
    @Override
    public void showContent() {
        multiple_status_view.showLoading();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }


    public AcceptProjectListView asAcceptView() {
        return this;
    }
}
