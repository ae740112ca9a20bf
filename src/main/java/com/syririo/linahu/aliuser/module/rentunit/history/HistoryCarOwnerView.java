/*
 * Drives the history car owner screen. After views are bound it asks for contacts permission. If
 * granted it loads phone contacts and then page 1 of owners; if refused it loads page 1 at once.
 * Each page of owners is matched against the contacts by mobile number before display: page 1
 * replaces the list and later pages append. The paging state lives here: each loadData resets it
 * and load-more advances it. Tapping an unbound owner asks for confirmation, binds through the
 * presenter, then reloads and posts an event.
 */
package com.syririo.linahu.aliuser.module.rentunit.history;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.HistoryCarOwner;
import com.syririo.linahu.aliuser.bean.other.MyContacts;
import com.syririo.linahu.aliuser.contacts.ContactsLoadTask;
import com.syririo.linahu.aliuser.event.MessageEvent;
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

public class HistoryCarOwnerView extends ActivityPresenter implements HistoryCarOwnerContract {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcvHistory)
    RecyclerView rcvHistory;
    HistoryCarOwnerAdapter adapter;
    List<HistoryCarOwner> owners;
    CompositeDisposable disposables;
    /**
     * The last page requested, counting from 1.
     */
    int page = 1;
    /**
     * The page count from the latest response, set through setTotalPage before showOwners runs.
     */
    int totalPage;
    ContactsLoadTask contactsTask;
    /**
     * Empty until the contacts task reports back, so when permission is refused no owner is
     * matched.
     */
    private List<MyContacts> contacts = new ArrayList<>();
    private HistoryCarOwnerPresenter presenter;

    public HistoryCarOwnerView(Activity context, HistoryCarOwnerPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    /**
     * Checked after each page is applied: no rows shows the empty state, otherwise the content.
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
        toolBar.setTitle("历史车主");
        toolBar.setBackListener(v -> getContext().finish());
        contactsTask = new ContactsLoadTask(getContext());
        // Owners load only after contacts arrive, so the first page can already be matched against
        // them.
        contactsTask.setCallback(contacts -> {
            this.contacts = contacts;
            loadData(true);
        });
        // Created before the permission request, whose result can reach loadData and then
        // addSubscription and the adapter.
        disposables = new CompositeDisposable();
        adapter = new HistoryCarOwnerAdapter();
        rcvHistory.setAdapter(adapter);
        requestContactsPermission();
        // Must follow the adapter's creation, because setListeners registers the item click on it.
        setListeners();
    }

    @Override
    public HistoryCarOwnerContract getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the contacts task and disposes every request registered through addSubscription.
        contactsTask.cancel(true);
        disposables.dispose();
    }

    public void requestContactsPermission() {
        new RxPermissions(getContext()).request("android.permission.READ_CONTACTS").subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Granted: load contacts, whose callback then loads owners. Refused: load owners
                // at once with no contacts.
                if (aBoolean) {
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

    public void setListeners() {
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "" + "----" + page);
            // Example: with totalPage 3 and page 1, page 2 is requested. At page 3 no request is
            // made and the footer shows no more data.
            if (totalPage > page) {
                presenter.loadOwners(false, ++page, 20);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Pull-to-refresh reloads page 1 without the full-screen loading state.
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            final HistoryCarOwner item = this.adapter.getItem(position);
            // Only owners with has_owner 0 respond to a tap; taps on other rows are ignored.
            if (item.getHas_owner() == 0) {
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "确认", false);
                dialog.setTitle("您确定要绑定该车主吗？");
                dialog.setOnDialogClickListener(v -> {
                    // Only the tv_sure button starts the bind; any other click in the dialog does
                    // not.
                    if (v.getId() == R.id.tv_sure) {
                        presenter.bindCarOwner(item.getOwner_id());
                    }
                });
                dialog.show();
            }
        });
    }

    public void refreshList() {
        // Each owner takes the name of the first contact with an equal mobile string. Owners with
        // no match keep their current values.
        for (HistoryCarOwner owner : owners) {
            for (MyContacts contact : contacts) {
                if (owner.getMobile().equals(contact.getMobile())) {
                    owner.setContactUser(true);
                    owner.setContactName(contact.getName());
                    break;
                }
            }
        }
        // Page 1 means a fresh load or a refresh, so the list is replaced; higher pages are
        // appended.
        if (page == 1) {
            adapter.replaceData(owners);
        } else {
            adapter.addData(owners);
        }
        // Both indicators are ended because either a refresh or a load-more may have started this
        // load.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideProgress() {
        getContext().dismissLoadingDialog();
    }

    @Override
    public void showProgress() {
        getContext().showLoadingDialog();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void onBindSuccess() {
        // Reloads page 1 so the owner's new state shows, and posts bindCarOwnerSuccess for other
        // subscribers.
        loadData(false);
        EventBus.getDefault().post(new MessageEvent("bindCarOwnerSuccess"));
    }

    public void loadData(boolean showLoading) {
        page = 1;
        if (showLoading) {
            // Only a full reload clears the no-more-data footer; a pull-to-refresh leaves it
            // unchanged.
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.loadOwners(showLoading, page, 20);
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showOwners(List<HistoryCarOwner> owners) {
        // Holds only the latest page, which refreshList reads.
        this.owners = owners;
        refreshList();
    }

    @Override
    public void addSubscription(Disposable disposable) {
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_car_owner;
    }
}
