/*
 * Drives the paged accepted-project list screen. It binds the status view, refresh layout and
 * RecyclerView, sets up the toolbar and adapter, and loads page 1. The presenter calls back
 * through the contract methods. Paging uses three counters: currentPage is the last page shown,
 * requestedPage is the page asked for, and totalPage comes from the server. currentPage takes
 * requestedPage's value only in showList, so a failed request leaves the shown page unchanged.
 */
package com.syririo.linahu.aliuser.module.project.fragment.accept.home;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.AcceptProjectWithHome;
import com.syririo.linahu.aliuser.module.project.fragment.accept.home.adapter.AcceptProjectWithHomeAdapter;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class AcceptProjectWithHomeView extends ActivityPresenter implements AcceptProjectWithHomeViewContract {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_project)
    RecyclerView rcv_project;

    AcceptProjectWithHomeAdapter adapter;
    io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Starts at 1, meaning paging is 1-based, and goes back to 1 on every reload.
     */
    int currentPage = 1;
    int requestedPage = 1;
    /**
     * Stays 0 until the first successful response, so load-more ends at once with no more data
     * before that.
     */
    int totalPage;
    AcceptProjectWithHomePresenter presenter;

    public AcceptProjectWithHomeView(Activity activity,AcceptProjectWithHomePresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    private void updateEmptyState() {
        // Decides the layout from the adapter's whole content, not from the last page received.
        if(adapter.getItemCount()==0){
            multiple_status_view.showEmpty();
        }else{
            multiple_status_view.showContent();
        }
    }


    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("承接工程");
        toolBar.setBackListener(v -> getContext().finish());
        // The disposable set must exist before loadData, because the presenter calls addDisposable
        // during that request.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        adapter = new AcceptProjectWithHomeAdapter();
        rcv_project.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_project.setAdapter(adapter);
        loadData(true);
        initListeners();
    }

    @Override
    public BaseView getView() {
        return asContractView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight, so no callback reaches views after the screen is
        // destroyed.
        disposables.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accept_project_with_home;
    }


    public void initListeners() {
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
                Log.e("totalPage=",totalPage+"----"+currentPage);
                // With totalPage 3 and currentPage 2, page 3 is requested. With currentPage 3, the
                // layout is told there is no more data.
                if(totalPage>currentPage){
                    requestedPage=currentPage+1;
                    presenter.requestData(false,requestedPage,20);
                }else{
                    refreshLayout.finishLoadMoreWithNoMoreData();//没有更多数据了
                }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadData(false);
        });
    }

    @Override
    public void showEmpty() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();//完成刷新
        refresh_layout.finishLoadMore();//加载完成
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    public void loadData(boolean showLoading) {
        // Both counters reset so that the response is treated as page 1 and replaces the list.
        currentPage = 1;
        requestedPage = 1;
        // Only the showLoading path clears the no-more-data flag; a pull-to-refresh keeps it.
        if(showLoading)
            refresh_layout.setNoMoreData(false);//还原
        refresh_layout.setEnableLoadMore(true);
        presenter.requestData(showLoading,currentPage,20);
    }

    @Override
    public void showList(List<AcceptProjectWithHome> list) {
        // A successful response adopts the requested page. Page 1 replaces the data and later
        // pages are appended, so repeating a page-1 request cannot duplicate rows.
        currentPage = requestedPage;
        if(currentPage==1){
            adapter.setData(list);
        }else{
            adapter.addData(list);
        }
        refresh_layout.finishRefresh();//完成刷新
        refresh_layout.finishLoadMore();//加载完成
        // The empty layout appears only if the adapter holds nothing after the data is applied.
        updateEmptyState();
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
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

    public AcceptProjectWithHomeViewContract asContractView() {
        return this;
    }
}
