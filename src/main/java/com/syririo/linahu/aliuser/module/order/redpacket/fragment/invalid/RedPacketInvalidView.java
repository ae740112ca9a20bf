/*
 * Runs the invalid red packet list. It pages data through the presenter and renders rows with
 * RedPacketAdapter inside a refresh layout and a multi-state container. In edit mode it handles
 * selection and deletion. Edit mode follows EventBus messages, which show the bottom bar and every
 * row's checkbox. Check state lives on the RedPacket items, so select-all, item clicks and delete
 * all read and write adapter data. A delete confirmed in the dialog goes to the presenter, which
 * calls reloadData on success.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.fragment.invalid;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.RedPacket;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.order.redpacket.fragment.adapter.RedPacketAdapter;
import com.syririo.linahu.aliuser.util.JsonUtils;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedPacketInvalidView extends FragmentPresenter<RedPacketInvalidViewContract> implements RedPacketInvalidViewContract {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_red_packet)
    RecyclerView rcv_red_packet;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.cl_bottom)
    ConstraintLayout cl_bottom;
    @BindView(R.id.check_box_all)
    CheckBox cbCheckAll;
    @BindView(R.id.ll_check)
    LinearLayout llCheckAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    //记录最后一页的页码
    int totalPage;
    /**
     * Last requested page. loadData resets it to 1, load-more increments it, and showRedPackets
     * uses it to choose between replacing and appending.
     */
    int page = 1;
    /**
     * Item clicks toggle a check only while this is true.
     */
    boolean editMode = false;


    private CompositeDisposable disposable;
    private RedPacketInvalidPresenter presenter;
    RedPacketAdapter adapter;
    /**
     * Taken by casting the context in onViewsBound; it shows and hides the loading dialog.
     */
    BaseActivitySimple activity;

    public RedPacketInvalidView(Context context, RedPacketInvalidPresenter presenter) {
        super(context);
        this.presenter = presenter;

    }


    public RedPacketInvalidViewContract asListView(){
        return this;
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_packet_un_receive;
    }

    /**
     * Shows the empty state when the adapter has no rows, otherwise the content.
     */
    private void updateStatusView(){
        if(adapter.getItemCount()==0){
            multiple_status_view.showEmpty();
        }else {
            multiple_status_view.showContent();
        }
    }


    /**
     * Registers with EventBus only if not already registered. The disposable container is created
     * before the first load so addDisposable has a target. The adapter is attached before
     * loadData(true) requests page 1.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        disposable = new CompositeDisposable();
        activity = (BaseActivitySimple) getContext();
        adapter = new RedPacketAdapter();
        rcv_red_packet.setAdapter(adapter);
        loadData(true);
        bindListeners();
    }

    @Override
    public RedPacketInvalidViewContract getView() {
        return asListView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        disposable.dispose();
    }


    /**
     * Hides the bottom bar and turns off the adapter flag. notifyDataSetChanged re-runs convert so
     * every row drops the forced checkbox.
     */
    public void exitEditMode(){
        cl_bottom.setVisibility(View.GONE);
        adapter.setEditMode(false);
        adapter.notifyDataSetChanged();
        editMode = false;
    }

    /**
     * Shows the bottom bar and turns on the adapter flag. The refresh makes every row show its
     * checkbox.
     */
    public void enterEditMode(){
        cl_bottom.setVisibility(View.VISIBLE);
        adapter.setEditMode(true);
        adapter.notifyDataSetChanged();
        editMode = true;
    }

    /**
     * Collects the ids of checked items in adapter order. The list is empty when nothing is
     * checked.
     */
    public List<Long> getCheckedIds(){
        List<Long> list = new ArrayList<>();
        for(RedPacket item:adapter.getData()){
            if(item.isCheck()){
                list.add(item.getId());
            }
        }
        return list;
    }

    /**
     * The select-all box ends checked only if no item is unchecked. With an empty list the loop
     * never runs, so it ends checked.
     */
    public void syncCheckAllState(){
        boolean isCheckAll = true;
        for(RedPacket item:adapter.getData()){
            if(!item.isCheck()){
                isCheckAll = false;
                break;
            }
        }
        cbCheckAll.setChecked(isCheckAll);
    }




    @Override
    public void hideProgressDialog() {
        activity.hideLoadingDialog();
    }

    public void bindListeners(){

        multiple_status_view.setOnRetryClickListener(v -> {
            loadData(true);
        });

        // Requests the next page only while page is below totalPage. For example, with totalPage
        // 3, page 2 fetches page 3. At page 3 the spinner just stops.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            if (totalPage > page) {
                page++;
                presenter.loadData(false, page, 20);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadData(false);
        });
        // Flips the select-all box, copies its new state onto every item, then redraws all rows.
        llCheckAll.setOnClickListener(view -> {

            Log.e("cbCheckAll",""+cbCheckAll.isChecked());
            cbCheckAll.setChecked(!cbCheckAll.isChecked());
            Log.e("cbCheckAll",""+cbCheckAll.isChecked());

            for(RedPacket item:adapter.getData()){
                item.setCheck(cbCheckAll.isChecked());
            }

            adapter.notifyDataSetChanged();

        });

        // Outside edit mode item clicks do nothing. Inside, a click toggles that item and
        // recomputes the select-all box.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if(editMode){
                RedPacket item = (RedPacket) adapter.getItem(position);
                item.setCheck(!item.isCheck());
                adapter.notifyDataSetChanged();
                syncCheckAllState();
            }



        });
        // With no checked ids, a toast asks the user to pick some. Otherwise the ids are turned
        // into a JsonArray and sent for deletion only if the dialog's tv_sure view is clicked.
        tvDelete.setOnClickListener(view -> {
            List<Long> ids = getCheckedIds();
            if(ids.size()==0){
                ToastUtils.showShort("请选择您要删除的红包");
                return;
            }

            ConfirmDialog dialog = new ConfirmDialog(getContext(),"确认", false);
            dialog.setTitle("您确定要删除您选择的红包吗");
            dialog.setListener(v -> {
                if (v.getId() == R.id.tv_sure) {
                    Gson gson = new Gson();
                    String ids_json = gson.toJson(ids);
                    JsonArray jsonArray = JsonUtils.parseJsonArray(ids_json);
                    presenter.deleteRedPackets(jsonArray);
                }
            });
            dialog.show();


        });
    }


    @Override
    public void showProgressDialog() {
        activity.showLoadingDialog();
    }

    /**
     * Ends both the refresh and the load-more spinner, since either could be running when a load
     * fails.
     */
    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void reloadData() {
        loadData(false);
    }

    /**
     * Delivered on the main thread. Only the two edit strings posted by the host activity change
     * the mode; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getMessage().equals("redPacketEdit")) {
            enterEditMode();
        }else if(event.getMessage().equals("redPacketCancelEdit")){
            exitEditMode();
        }
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showNetworkError() {
        multiple_status_view.showNoNetwork();
    }

    /**
     * Always restarts at page 1 and re-enables load-more. The no-more-data flag is cleared only
     * for loads that show the loading view.
     */
    public void loadData(boolean isShowDialog){
        page = 1;
        if(isShowDialog){
            refresh_layout.setNoMoreData(false);
        }

        refresh_layout.setEnableLoadMore(true);
        presenter.loadData(isShowDialog,page,20);
    }

    /**
     * The value of page decides the merge. Page 1 replaces the rows, as on refresh, retry or
     * reload after a delete; later pages append. Select-all is cleared after every load.
     */
    @Override
    public void showRedPackets(List<RedPacket> redPackets) {

        if (page == 1) {
            adapter.replaceData(redPackets);
        } else {
            adapter.addData(redPackets);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
        cbCheckAll.setChecked(false);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        this.disposable.add(disposable);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }


}
