/*
 * Shows received invites in a paged, pull-to-refresh list and lets the user accept or reject each
 * one. Contacts are loaded if READ_CONTACTS is granted, then the first page of 20 is requested;
 * without permission the list loads without contact names. pageIndex and totalPage drive paging:
 * loadInvites always restarts at page 1, and load-more advances one page while totalPage is
 * larger. refreshAdapter replaces the list for page 1 and appends for later pages. Each answer
 * goes through a confirm dialog. When onInviteOperated follows an accept, an EventBus message
 * tells the owner screen to reload.
 */
package com.syririo.linahu.aliuser.module.rentunit.invite;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.Invite;
import com.syririo.linahu.aliuser.bean.other.MyContacts;
import com.syririo.linahu.aliuser.contacts.ContactsLoadTask;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.rentunit.invite.adapter.MinInviteAdapter;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineInviteView extends ActivityPresenter implements MineInviteContractView {

    CompositeDisposable disposables;

    /**
     * The 1-based page last requested; loadInvites resets it to 1 and only load-more advances it.
     */
    int pageIndex = 1;
    /**
     * Set through setTotalPage; while it is still 0, load-more immediately reports that there is
     * no more data.
     */
    int totalPage;

    MineInvitePresenter presenter;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    MinInviteAdapter adapter;

    @BindView(R.id.rcv_invite)
    RecyclerView rcvInvite;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    ContactsLoadTask contactsTask;
    private List<MyContacts> contacts = new ArrayList<>();
    /**
     * Holds only the page most recently passed to showInvites, not the adapter's full list.
     */
    List<Invite> invites;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_invitation;
    }

    public MineInviteView(Activity activity, MineInvitePresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar bar = ToolBarHelper.createToolBar(getRootView());
        bar.setTitle("收到的邀请");
        bar.setBackListener(view -> {
            getContext().finish();
        });
        contactsTask =  new ContactsLoadTask(getContext());
        // The loaded contacts replace the empty list before page 1 is requested, so refreshAdapter
        // can match names.
        contactsTask.setCallback(it -> {
            contacts = it;
            loadInvites(true);
        });

        disposables = new CompositeDisposable();

        adapter = new MinInviteAdapter();
        rcvInvite.setAdapter(adapter);

      requestContactsPermission();
        bindListeners();
    }

    public void requestContactsPermission() {
        new RxPermissions(getContext())
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean it) {
                        if (it){
                            contactsTask.execute();
                        }else {
                            ToastUtil.showToast("读取通讯录的权限被禁用，请在设置中打开权限再使用");
                            loadInvites(true);
                        }
                    }
                });
    }

    @Override
    protected void onStart2() {
        super.onStart2();
        contactsTask.cancel(true);
        // Stops pending invite requests. No EventBus registration needs undoing, because this view
        // only posts events.
        disposables.dispose();
    }

    public void bindListeners(){
        multiple_status_view.setOnRetryClickListener(view -> loadInvites(true));

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=",totalPage+"----"+pageIndex);
            // With totalPage 3 and pageIndex 1, two load-more gestures fetch pages 2 and 3; a
            // third finds 3 > 3 false and marks the footer as having no more data.
            if (totalPage > pageIndex){
                pageIndex++;
                presenter.loadInvites(false,pageIndex,20);

            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            loadInvites(false);
        });
        // Both buttons send the invite id, the owner id and a state of 1 to accept or 2 to reject.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Invite item = this.adapter.getItem(position);
            JsonObject params = new JsonObject();
            params.addProperty("id",item.getId());
            params.addProperty("ownerId",item.getOwner_id());
            switch (view.getId()) {
                case R.id.tvAgree:
                    // pendingState is set when the dialog opens, not when the user confirms, so it
                    // reflects the most recently tapped button.
                    pendingState = 1;
                    params.addProperty("state",1);
                    ConfirmDialog dialog1 = new ConfirmDialog(getContext(), "确定", false);
                    dialog1.setTitle("是否确认接受" + item.getOwner_name() + "("+item.getMobile() + ")的邀请成为他的老客户？");
                    dialog1.setOnConfirmListener(v2 -> {
                        if (v2.getId() == R.id.tv_sure) {
                            presenter.operateInvite(params);
                        }
                    });
                    dialog1.show();
                    break;
                case R.id.tvReject:
                    pendingState = 2;
                    params.addProperty("state",2);
                    ConfirmDialog dialog2 = new ConfirmDialog(getContext(), "确定", false);
                    dialog2.setTitle("是否确认拒绝" + item.getOwner_name() + "("+item.getMobile() + ")的邀请成为他的老客户？");
                    dialog2.setOnConfirmListener(v2 -> {
                        if (v2.getId() == R.id.tv_sure) {
                            presenter.operateInvite(params);
                        }
                    });
                    dialog2.show();

                    break;
                default:
                    break;

            }
        });

    }



    @Override
    public MineInviteContractView getView() {
        return this;
    }

    public void refreshAdapter() {

        // Each invite whose mobile matches a contact is flagged as a contact user and given that
        // contact's name; the first match wins.
        for (Invite it : invites) {
            for (MyContacts contact : contacts) {
                if (it.getMobile().equals(contact.getMobile())) {
                    it.setContactUser(true);
                    it.setContactName(contact.getName());
                    break;
                }
            }
        }
        // Page 1 replaces the adapter contents, which is how refresh and retry drop earlier pages;
        // later pages are appended.
        if (pageIndex == 1){
            adapter.replaceData(invites);
        }else {
            adapter.addData(invites);

        }
        // Both indicators are finished whichever gesture started the load, so neither keeps
        // spinning.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();
    }
    private void updateEmptyState() {
        // Emptiness is judged on the adapter's whole list, so an empty later page still leaves the
        // content view shown.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void showInvites(List<Invite> invites) {
        this.invites = invites;
        refreshAdapter();
    }

    @Override
    public void showNetworkError() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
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
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }
    int pendingState = -1;
    @Override
    public void onInviteOperated() {
        loadInvites(false);
        // Only an accept posts the event; a reject just reloads the list.
        if (pendingState == 1){
            EventBus.getDefault().post(new MessageEvent("operateInviteSuccess"));
        }
    }

    public void loadInvites(boolean isShow){
        // Restarting at page 1 makes refreshAdapter replace the list instead of appending to it.
        pageIndex = 1;
        if (isShow){
            // Only a visible load clears the no-more-data flag, so a pull-to-refresh leaves it as
            // it was; load-more is re-enabled in both cases.
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadInvites(isShow,pageIndex, 20);

    }
}
