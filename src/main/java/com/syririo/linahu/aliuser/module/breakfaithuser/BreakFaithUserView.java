/*
 * Shows the paged list and wires pull-to-refresh, load-more and a multi-state status view to the
 * presenter. pageNum and totalPage are shared between the listeners and the presenter callbacks.
 * loadData resets to page 1, load-more moves ahead one page only while totalPage exceeds pageNum,
 * and a failed request steps the page back. Every request asks for 20 items, and each subscription
 * goes into a CompositeDisposable that is disposed in onDestroy.
 */
package com.syririo.linahu.aliuser.module.breakfaithuser;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.BreakFaithUser;
import com.syririo.linahu.aliuser.module.breakfaithuser.adapter.BreakFaithUserAdapter;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class BreakFaithUserView extends ActivityPresenter<BreakFaithUserContract> implements BreakFaithUserContract {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_user)
    RecyclerView rcv_user;

    BreakFaithUserAdapter adapter;

    private CompositeDisposable disposables;

    int pageNum = 1;
    int totalPage;

    private BreakFaithUserPresenter presenter;

    public BreakFaithUserView(Activity context, BreakFaithUserPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Picks the empty screen when the adapter holds no rows after a page arrives, otherwise the
     * content screen.
     */
    private void updateEmptyState() {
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
        toolBar.setTitle("失信用户");
        toolBar.setBackListener(v -> getContext().finish());
        // Must exist before loadData, since the presenter adds the first subscription through
        // addDisposable.
        disposables = new CompositeDisposable();

        adapter = new BreakFaithUserAdapter();
        rcv_user.setAdapter(adapter);
        loadData(true);
        setListeners();
    }

    @Override
    public BreakFaithUserContract getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    public void setListeners() {
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=",totalPage+"----"+pageNum);
            // With totalPage 3 and pageNum 2, the page becomes 3 and is requested; at pageNum 3
            // the footer switches to no-more-data instead.
            if (totalPage > pageNum) {
                ++pageNum;
                presenter.requestList(false, pageNum, 20);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
    }


    public void loadData(boolean isShowProgressDialog) {
        // Reset before the request because showList uses page 1 to decide between replacing and
        // appending rows.
        pageNum = 1;
        if (isShowProgressDialog) {
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.requestList(isShowProgressDialog, pageNum, 20);
    }


    @Override
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showList(List<BreakFaithUser> list) {
        // Page 1 replaces the rows, so a refresh drops the old list; later pages are appended.
        if (pageNum == 1) {
            adapter.replaceData(list);
        } else {
            adapter.addData(list);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void showNetworkError() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showContent() {
        // Despite its name this shows the error screen; the presenter calls it for every error
        // code except 1002.
        multiple_status_view.showError();
    }

    @Override
    public void finishRefresh() {
        // Undoes the increment made by load-more, so the next load-more asks for the same page
        // again; page 1 is never lowered.
        if (pageNum > 1) {
            --pageNum;
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_break_faith_user;
    }
}
