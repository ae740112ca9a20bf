/*
 * Android view layer for red packets not yet claimed: it pages the list like the received screen
 * and adds selection, a running total, and claim and transfer actions. Selection lives in each
 * RedPacket's check flag in the adapter data. Item clicks and the check-all row flip that flag
 * only for packets whose can_receive is 1, then refresh the check-all box and the total. Claim
 * sends the checked ids to UnReceivePresenter after a confirm dialog. Transfer packs the ids and
 * summed amount into a JSON object for TransferRedPacketActivity. An EventBus message reloads the
 * list after a transfer.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.fragment.unreceive;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.RedPacket;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.order.redpacket.fragment.adapter.RedPacketAdapter;
import com.syririo.linahu.aliuser.module.order.redpacket.transfer.TransferRedPacketActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.JsonUtils;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedPacketUnReceiveView extends FragmentPresenter implements UnReceiveView{


    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_red_packet)
    RecyclerView rcv_red_packet;

    @BindView(R.id.llCheckAll)
    LinearLayout llCheckAll;
    @BindView(R.id.cbCheckAll)
    CheckBox cbCheckAll;
    @BindView(R.id.tvTransfer)
    TextView tvTransfer;
    @BindView(R.id.tvReceive)
    TextView tvReceive;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    /**
     * Current 1-based page; showList replaces the adapter data when it is 1 and appends otherwise.
     */
    int page=1;
    /**
     * Total page count from the last response; it is 0 before the first one, so until then
     * load-more reports no more data.
     */
    int totalPage;
    RedPacketAdapter adapter;
    private UnReceivePresenter presenter;
    private CompositeDisposable disposables;
    /**
     * Host activity taken from the context in onViewsBound; the loading dialog calls go through
     * it.
     */
    BaseActivitySimple activity;
    /**
     * Sum of the checked packets' amounts, recomputed from scratch by updateTotalAmount.
     */
    double totalAmount;
    public RedPacketUnReceiveView(Context context, UnReceivePresenter presenter){
        super(context);
        this.presenter=presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_un_receive;
    }

    public UnReceiveView asView() {
        return this;
    }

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
        // EventBus throws on a second registration of the same subscriber, so the check keeps a
        // repeated bind from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must exist before loadData, because the request registers its observer here.
        disposables=new CompositeDisposable();
        // The cast requires the fragment's context to be a BaseActivitySimple.
        activity=(BaseActivitySimple)getContext();
        adapter=new RedPacketAdapter();
        rcv_red_packet.setAdapter(adapter);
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
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        disposables.dispose();
    }

    /**
     * Collects the ids of checked packets in adapter order; it is the claim payload and is empty
     * when nothing is checked.
     */
    public List<Long> getCheckedIds(){
        List<RedPacket> list=adapter.getData();
        List<Long> ids=new ArrayList<>();
        for (RedPacket redPacket:list){
            if (redPacket.isCheck())
                ids.add(redPacket.getId());
        }
        return ids;
    }

    /**
     * Same scan as getCheckedIds, but it keeps the packets so transfer can sum their amounts.
     */
    public List<RedPacket> getCheckedPackets(){
        List<RedPacket> list=adapter.getData();
        List<RedPacket> ids=new ArrayList<>();
        for (RedPacket redPacket:list){
            if (redPacket.isCheck())
                ids.add(redPacket);
        }
        return ids;
    }

    /**
     * Check-all is on when no claimable packet is unchecked. Packets whose can_receive is not 1
     * are ignored, so an empty list, or one with no claimable packet, also shows the box checked.
     */
    public void updateCheckAllState(){
        boolean isCheckAll=true;
        List<RedPacket> list=adapter.getData();
        for (RedPacket redPacket:list){
            if (!redPacket.isCheck()&&redPacket.getCan_receive()==1){
                isCheckAll=false;
                break;
            }
        }
        cbCheckAll.setChecked(isCheckAll);
    }

    public void setListeners(){

        multiple_status_view.setOnRetryClickListener(view -> loadData(true));

        // Example: totalPage 4 and page 2 request page 3; at page 4 the layout is marked as having
        // no more data.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {

            Log.e("totalPage=",totalPage+"----"+page);

            if(totalPage>page){
                page+=1;
                presenter.requestData(false,page,20);

            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        });
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));

        // Only claimable packets toggle; the others show a short toast whose text depends on
        // whether order_state is 0.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            RedPacket redPacket=adapter.getItem(position);
            if (redPacket.getCan_receive()==1){
                redPacket.setCheck(!redPacket.isCheck());
                // Full redraw, then the check-all box and the total follow the new flag.
                adapter.notifyDataSetChanged();
                updateCheckAllState();
                updateTotalAmount();
            }else {
                ToastUtils.showShort(redPacket.getOrder_state()==0?"订单未结束暂无法领取":"签单订单未还款暂无法领取");
            }
        });

        llCheckAll.setOnClickListener(view -> {
            Log.e("cbCheckAll",""+cbCheckAll.isChecked());
            // The box is toggled first, and its new state becomes the flag for every claimable
            // packet. Example: unchecked with three claimable packets, one click checks all three.
            cbCheckAll.setChecked(!cbCheckAll.isChecked());
            Log.e("cbCheckAll",""+cbCheckAll.isChecked());
            for (RedPacket redPacket:adapter.getData()){
                if (redPacket.getCan_receive()==1)
                    redPacket.setCheck(cbCheckAll.isChecked());
            }
            adapter.notifyDataSetChanged();
            updateTotalAmount();

        });

        // An empty selection stops here with a toast, before any dialog is shown.
        tvReceive.setOnClickListener(view -> {
            List ids=getCheckedIds();
            if (ids.size()==0){
                ToastUtils.showShort("请选择您要领取的红包");
                return;
            }
            ConfirmDialog dialog=new ConfirmDialog(getContext(),"确认",false);
            dialog.setMessage("您确定要领取您选择的红包吗");
            dialog.setOnButtonClickListener(view1 -> {
                if (view1.getId()==R.id.tv_sure){
                    // Only the confirm button sends. The ids are turned into JSON text with Gson
                    // and parsed back into a JsonArray, e.g. [12, 15].
                    presenter.receivePackets(JsonUtils.parseJsonArray(new Gson().toJson(ids)));
                }
            });
            dialog.show();

        });

        tvTransfer.setOnClickListener(view -> {
            List<RedPacket> ids=getCheckedPackets();
            if (ids.size()==0){
                ToastUtils.showShort("请选择您要转发的红包");
                return;
            }
            // Example: packets of 5.0 and 2.5 give totalAmount 7.5, and their two ids go into the
            // ids array.
            double amount=0;
            JsonArray jsonArray=new JsonArray();
            for (RedPacket redPacket:ids){
                amount+=redPacket.getAmount();
                jsonArray.add(redPacket.getId());
            }
            JsonObject jsonObject=new JsonObject();
            jsonObject.addProperty("totalAmount",amount);
            jsonObject.add("ids",jsonArray);
            // The JSON object is handed to IntentHelper before it starts
            // TransferRedPacketActivity.
            IntentHelper intentHelper=IntentHelper.from(getContext());
            intentHelper.putData(jsonObject);
            intentHelper.setTargetActivity(TransferRedPacketActivity.class);
            intentHelper.start();
        });
    }


    /**
     * Sums the amounts of every checked packet in the adapter and shows the result after the ￥
     * sign, formatted by AppUtils.formatTwoDecimals.
     */
    public void updateTotalAmount(){
        // Reset so that packets unchecked since the last call drop out of the total.
        totalAmount=0L;

        for (int i = 0; i < adapter.getData().size(); i++) {
            RedPacket amount = adapter.getData().get(i);
            if (adapter.getData().get(i).isCheck())
                totalAmount+= amount.getAmount();
        }
        tvTotalAmount.setText("￥"+ AppUtils.formatTwoDecimals(totalAmount));
    }
    /**
     * The claim request uses the host activity's modal dialog rather than the status view.
     */
    @Override
    public void showLoadingDialog() {
        activity.showLoadingDialog();
    }

    @Override
    public void finishRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    /**
     * Called after a successful claim and after the transfer event; restarts at page 1 without the
     * full-screen loader.
     */
    @Override
    public void reloadData() {
        loadData(false);
    }

    /**
     * Runs on the main thread; only the exact message transferRedPacketSuccess triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getMessage().equals("transferRedPacketSuccess")) {
            reloadData();
        }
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
    public void hideLoadingDialog() {

        activity.hideLoadingDialog();
    }

    /**
     * Resets to page 1. Only the full-screen path clears the no-more-data flag, while load more is
     * re-enabled either way.
     */
    public void loadData(boolean loadingByMultipleStatusView) {
        page = 1;
        if (loadingByMultipleStatusView) {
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

        // The total is recomputed because the checked packets may have changed with the
        // replacement or append.
        updateTotalAmount();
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
