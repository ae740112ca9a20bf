/*
 * Android view layer for the received red-packet list. It binds a status view, a pull-to-refresh
 * layout and a RecyclerView, then drives ReceivedPresenter 20 items per page. page and totalPage
 * are shared between the load-more listener, which advances page, and showList, which replaces the
 * adapter data when page is 1 and appends otherwise. loadData resets to page 1 for the first load,
 * for retry and for pull-to-refresh. Requests are collected in a CompositeDisposable created in
 * onViewsBound, so addDisposable only works after the views are bound.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.fragment.received;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.RedPacket;
import com.syririo.linahu.aliuser.module.order.redpacket.fragment.adapter.RedPacketAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class RedPacketReceivedView extends FragmentPresenter implements ReceivedView{


    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_red_packet)
    RecyclerView rcv_red_packet;

    /**
     * Current 1-based page; showList uses it to choose replace versus append, so it is updated
     * before the matching request is sent.
     */
    int page=1;
    /**
     * Total page count from the last response; it is 0 until the first response arrives, so until
     * then load-more reports no more data.
     */
    int totalPage;
    RedPacketAdapter adapter;
    private ReceivedPresenter presenter;
    private CompositeDisposable disposables;

    public RedPacketReceivedView(Context context, ReceivedPresenter presenter){
        super(context);
        this.presenter=presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_red_packet_received;
    }

    public ReceivedView asView() {
        return this;
    }

    /**
     * Chooses the empty or content screen from the adapter's count after each list update.
     */
    private void updateStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        }else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Created before loadData so the presenter's addDisposable call has a container to add to.
        disposables=new CompositeDisposable();
        BaseActivitySimple activity=(BaseActivitySimple)getContext();
        adapter=new RedPacketAdapter();
        rcv_red_packet.setAdapter(adapter);
        // The first load uses the full-screen loading state.
        loadData(true);
        setListeners();
    }

    @Override
    public BaseView getView() {
        return asView();
    }

    @Override
    public void onStart() {
        super.onStart();
        disposables.dispose();
    }

    public void setListeners(){

        multiple_status_view.setOnRetryClickListener(view -> loadData(true));

        // Example: totalPage 3 and page 1 request page 2; at page 3 the layout is told there is no
        // more data.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {

            Log.e("totalPage=",totalPage+"----"+page);

            if(totalPage>page){
                page+=1;
                presenter.requestData(false,page,20);

            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        });
        // Refresh keeps the content visible and restarts from page 1, so showList replaces rather
        // than appends.
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void finishRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    public void loadData(boolean loadingByMultipleStatusView) {
        // Reset before the request so showList replaces the adapter data.
        page = 1;
        if (loadingByMultipleStatusView) {
            // Only the full-screen load clears the no-more-data flag; load more is re-enabled in
            // both cases.
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.requestData(loadingByMultipleStatusView,page,20);
    }

    @Override
    public void showList(List<RedPacket> data) {
        if (page == 1) {
            adapter.replaceData(data);
        } else {
            adapter.addData(data);
        }
        // Ends whichever refresh or load-more animation started this request.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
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
        this.totalPage=totalPage;
    }


}
