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
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d_2;

import f.a.m.a_2;

import java.util.List;

/**
 * View half of the received red packet list; loads pages of 20 through the presenter and shows
 * them in a refreshable list with empty, error and no-network states.
 */
public class RedPacketReceivedView extends FragmentPresenter implements ReceivedView{


    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_red_packet)
    RecyclerView rcv_red_packet;

    /**
     * Page most recently requested; starts at 1 and only grows by one per load-more, so showList
     * can tell a fresh first page from an appended one.
     */
    int page=1;
    /**
     * Set from each response; load-more stops once page reaches this value.
     */
    int totalPage;
    RedPacketAdapter adapter;
    private ReceivedPresenter presenter;
    private a_2 disposables;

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
     * Switches the status view by whether the adapter holds any item, so an empty first page shows
     * the empty state.
     */
    private void updateStatusView() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.b();
        }else {
            multiple_status_view.a();
        }
    }

    /**
     * The adapter must be set on the list before loadData runs, because showList writes straight
     * into it.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        disposables=new a_2();
        BaseActivitySimple activity=(BaseActivitySimple)getContext();
        adapter=new RedPacketAdapter();
        rcv_red_packet.setAdapter(adapter);
        loadData(true);
        setListeners();
    }

    @Override
    public BaseView getBaseView() {
        return asView();
    }

    /**
     * Disposes every request added so far each time onStart runs.
     */
    @Override
    public void onStart() {
        super.onStart();
        disposables.dispose();
    }

    public void setListeners(){

        multiple_status_view.setOnRetryClickListener(view -> loadData(true));

        // Load-more: asks for the next page only while totalPage is above page; for example
        // totalPage 3 and page 3 ends load-more without a request.
        refresh_layout.a((b_2) refreshLayout -> {

            Log.e("totalPage=",totalPage+"----"+page);

            if(totalPage>page){
                page+=1;
                presenter.requestData(false,page,20);

            }else {
                refreshLayout.a();
            }

        });
        // Pull-to-refresh starts over from page 1 without the full-screen loading state.
        refresh_layout.a((d_2) refreshLayout -> loadData(false));
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.e();
    }

    @Override
    public void finishRefreshing() {
        refresh_layout.c();
        refresh_layout.b();
    }

    @Override
    public void showError() {
        multiple_status_view.c();
    }

    /**
     * Resets to page 1 and re-enables load-more; when the status view shows the loading,
     * pull-to-refresh is turned off for that load.
     */
    public void loadData(boolean loadingByMultipleStatusView) {
        page = 1;
        if (loadingByMultipleStatusView) {
            refresh_layout.e(false);
        }
        refresh_layout.d(true);
        presenter.requestData(loadingByMultipleStatusView,page,20);
    }

    /**
     * Page 1 replaces the list and later pages append, so page must not change between the request
     * and this call.
     */
    @Override
    public void showList(List<RedPacket> data) {
        if (page == 1) {
            adapter.replaceData(data);
        } else {
            adapter.addData(data);
        }
        refresh_layout.c();
        refresh_layout.b();
        updateStatusView();
    }

    @Override
    public void addDisposable(f.a.m.b_2 disposable) {
        disposables.b(disposable);
    }

    @Override
    public void showLoading() {
        multiple_status_view.d();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage=totalPage;
    }


}
