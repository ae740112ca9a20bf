/*
 * Shows the paged list of lower user units and labels each entry with the matching phone contact's
 * name. On bind it sets up the toolbar, adapter and contacts loader, then asks for READ_CONTACTS.
 * If granted, the first page loads only after the contacts arrive; if refused, a toast is shown
 * and the page loads without names. page and totalPage drive paging between loadData, the
 * load-more listener and showUsers. Request subscriptions collect in one CompositeDisposable that
 * onStart2 disposes.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.binduser.lowuser;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.BingUserInfo;
import com.syririo.linahu.aliuser.bean.other.MyContacts;
import com.syririo.linahu.aliuser.contacts.ContactsLoadTask;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 下级用户单位
 */
public class LowerUserListView extends ActivityPresenter implements LowUserView {

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    LowUserAdapter adapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_user)
    RecyclerView rcv_user;
    ContactsLoadTask contactsTask;
    /**
     * Starts empty, so showUsers still runs and labels nothing when permission is refused.
     */
    private List<MyContacts> contacts = new ArrayList<>();
    private LowUserPresenter presenter;
    private CompositeDisposable disposable;
    /**
     * Current 1-based page; loadData resets it and load-more raises it before each request.
     */
    int page = 1;
    /**
     * Page count from the last response; 0 until then, so a load-more before the first reply ends
     * with no more data.
     */
    int totalPage;

    public LowerUserListView(Activity activity, LowUserPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("下级用车单位");
        toolBar.setBackListener(v -> {
            getContext().finish();
        });
        disposable = new CompositeDisposable();

        adapter = new LowUserAdapter();
        rcv_user.setAdapter(adapter);

        contactsTask = new ContactsLoadTask(getContext());
        contactsTask.setCallback(new ContactsLoadTask.Callback() {
            @Override
            public void onExecuteSuccess(List<MyContacts> contactList) {
                // The contacts are stored before the first load, so they are present when
                // showUsers matches mobiles.
                contacts = contactList;
                loadData(true);
            }
        });
        requestContactsPermission();
        bindListeners();
    }

    @Override
    public LowUserView getView() {
        return this;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Cancels the contacts task and disposes every request subscription added through
        // addDisposable.
        contactsTask.cancel(true);
        disposable.dispose();
    }
    public void requestContactsPermission() {
        // Only onNext acts: the result decides whether the first page waits for contacts or loads
        // at once.
        new com.tbruyelle.rxpermissions2.RxPermissions(getContext()).request(new String[]{Manifest.permission.READ_CONTACTS}).subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean isGranted) {
                if (isGranted) {
                    contactsTask.execute();
                } else {
                    ToastUtil.showToast("读取通讯录的权限被禁用，请在设置中打开权限再使用");
                    loadData(true);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(v -> {
            loadData(true);
        });

        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // Example: totalPage 3 and page 1 requests page 2; once page reaches 3, the footer
            // switches to no more data.
            if (totalPage > page) {
                page++;
                presenter.requestData(false, page, 20);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Pull-to-refresh reloads page 1 with clear false, so the presenter does not switch to the
        // loading state.
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void stopRefreshing() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    public void loadData(boolean clear) {
        page = 1;
        // Only a clear load resets the no-more-data footer; load more is re-enabled either way.
        if (clear) {
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.requestData(clear, page, 20);
    }

    @Override
    public void showUsers(List<BingUserInfo> userInfos) {
        // Each user takes the name of the first contact whose mobile equals its own; users without
        // a match are left unchanged.
        for(BingUserInfo userInfo:userInfos){
            for(MyContacts contact :contacts){
                if(userInfo.getMobile().equals(contact.getMobile())){
                    userInfo.setContactName(contact.getName());
                    break;
                }
            }
        }
        // page still holds the number that was requested, so page 1 replaces the rows and later
        // pages append to them.
        if (page == 1) {
            adapter.replaceData(userInfos);
        } else {
            adapter.addData(userInfos);
        }
        // Both are finished here to cover whichever gesture started the request.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateStatusView();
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

    private void updateStatusView() {
        // Checked after the adapter update, so an empty first page shows the empty state.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_list_layout;
    }

}
