/*
 * Paged list screen for SendProjectWithHome items. Three counters track the pages: page is the
 * last page shown, loadingPage is the page being requested, and totalPage is the server's page
 * count. Binding the views loads page 1 behind the full loading state. Pull-to-refresh reloads
 * page 1 quietly, and load-more asks for page + 1 while pages remain. showList replaces the rows
 * or appends to them, stops both spinners and switches between the empty and content states. Every
 * request is collected in a CompositeDisposable that is disposed in onDestroy.
 */
package com.syririo.linahu.aliuser.module.project.fragment.send.home;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.SendProjectWithHome;
import com.syririo.linahu.aliuser.module.project.fragment.send.home.adapter.SendProjectWithHomeAdapter;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SendProjectWithHomeView extends ActivityPresenter implements SendProjectWithHomeContract {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.rcv_project)
    RecyclerView rcv_project;

    /**
     * This is the last page shown. It only moves forward in showList and is reset to 1 by
     * loadData.
     */
    int page = 1;
    int totalPage;
    /**
     * This is the page of the request in flight; showList copies it into page. For example, with
     * page 2 and totalPage 3, load-more sets it to 3 and the reply moves page to 3. The next
     * load-more then sees 3 > 3 fail and marks no more data.
     */
    int loadingPage = 1;

    SendProjectWithHomeAdapter adapter;
    io.reactivex.disposables.CompositeDisposable compositeDisposable;
    SendProjectWithHomePresenter presenter;

    public SendProjectWithHomeView(Activity activity, SendProjectWithHomePresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.template_recycler_view_with_toolbar;
    }

    /**
     * Runs only after a successful showList, so an error or no-network state stays on screen after
     * a failure.
     */
    private void refreshEmptyState() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("发包工程");
        toolBar.setBackListener(v -> getContext().finish());

        // This must exist before loadData, because the presenter calls addDisposable during
        // getList.
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

        adapter = new SendProjectWithHomeAdapter();
        rcv_project.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_project.setAdapter(adapter);
        loadData(true);
        initListeners();

    }

    @Override
    public BaseView getView() {
        return asContract();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels requests still in flight, so their callbacks never reach this view
        // after destroy.
        compositeDisposable.dispose();
    }

    public void initListeners() {
        // Retry reloads page 1 behind the full loading state.
        multiple_status_view.setOnRetryClickListener(v -> {
            loadData(true);
        });

        // load the next page while there are pages left
        refresh_layout.setOnLoadMoreListener(refreshlayout -> {
            Log.e("totalPage=",totalPage+"----"+page);
            // A failed load-more never reaches showList, so page stays the same and the next pull
            // asks for the same page again.
            if (totalPage > page) {
                // loadingPage is set before the answer arrives, and showList moves page to it and
                // appends instead of replacing.
                loadingPage = page + 1;
                // The page size of 20 matches the one loadData uses; they must stay equal or page
                // numbers would skip or repeat rows.
                presenter.getList(false,loadingPage, 20);
            } else {
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        });

        // A pull-to-refresh reloads page 1 without the full-screen loading state.
        refresh_layout.setOnRefreshListener(refreshlayout -> {
            loadData(false);
        });
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void finishLoading() {
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }


    public void loadData(boolean showDialog){
        // Resetting both counters makes showList treat the reply as page 1 and replace the rows,
        // whatever page was shown before.
        page = 1;
        loadingPage = 1;
        // Every full reload clears the no-more-data state.
        refresh_layout.setNoMoreData(false);
        // Load-more is switched back on because an earlier end-of-list state may have left it
        // finished.
        refresh_layout.setEnableLoadMore(true);
        presenter.getList(showDialog,page, 20);
    }

    @Override
    public void showList(List<SendProjectWithHome> projects) {
        // Page 1 replaces the rows and later pages append them; this depends on loadingPage being
        // set before the request.
        page = loadingPage;
        if (page == 1)
            adapter.setData(projects);
        else
            adapter.addData(projects);
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // An empty page 1 shows the empty state. Later pages append, so the count only drops to
        // zero when page 1 comes back empty.
        refreshEmptyState();
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void setTotalPage(int totalPage) {
        // Set before showList by the presenter; load-more uses it to decide whether another page
        // exists.
        this.totalPage = totalPage;
    }

    /**
     * The view is its own contract, so getView hands the presenter this same object.
     */
    public SendProjectWithHomeContract asContract() {
        return this;
    }

}
