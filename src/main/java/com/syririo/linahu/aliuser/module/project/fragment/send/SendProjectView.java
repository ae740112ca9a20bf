/*
 * Runs the sent-project list screen as the view side of its presenter. Once the views are bound,
 * it sets up the adapter and listeners and loads page one. The presenter then calls back with the
 * total page count, the list, or an error state. The page and totalPage fields hold the paging
 * state that the load-more listener and showList share: loadData resets page to 1, load-more
 * raises it before the request, and finishRefresh lowers it after a failure.
 */
package com.syririo.linahu.aliuser.module.project.fragment.send;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;
import com.syririo.linahu.aliuser.bean.SendProject;
import com.syririo.linahu.aliuser.module.project.add.send.AddSendProjectActivity;
import com.syririo.linahu.aliuser.module.project.fragment.send.adapter.SendProjectAdapter;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SendProjectView extends FragmentPresenter implements SendProjectMvpView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_project)
    RecyclerView rcv_project;
    @BindView(R.id.tv_to_send)
    TextView tvToSend;

    CompositeDisposable disposables;

    /**
     * Page of the latest request. It starts at 1, and showList reads it to choose between
     * replacing the list and appending to it.
     */
    int page = 1;
    /**
     * Stays 0 until the first response arrives, so until then load-more only reports that there is
     * no more data.
     */
    int totalPage;
    SendProjectAdapter adapter;
    SendProjectPresenter presenter;
    BaseActivitySimple activity;

    public SendProjectView(Context context, SendProjectPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        EventBus.getDefault().register(this);
        // The hosting context must be a BaseActivitySimple, because its progress dialog backs the
        // loading-dialog calls.
        activity = (BaseActivitySimple) getContext();
        // The disposable set must exist before loadData runs, because the presenter adds its
        // request to it straight away.
        disposables = new CompositeDisposable();

        adapter = new SendProjectAdapter();
        rcv_project.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_project.setAdapter(adapter);

        loadData(true);
        setListeners();
    }

    private void updateStatusView() {
        if (adapter.getItemCount() == 0)
            multiple_status_view.showEmpty();
        else multiple_status_view.showContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.project_fragment_list;
    }

    @Override
    public void onStart() {
        super.onStart();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public SendProjectMvpView getView() {
        return this;
    }

    public void setListeners() {
        adapter.setOnItemClickListener(new SendProjectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id) {
                // A click on an item in the adapter deletes the project with that id.
                presenter.deleteProject(id);
            }
        });

        multiple_status_view.setOnRetryClickListener(v -> {
            loadData(true);
        });

        // Loads the next page while pages remain
        refresh_layout.setOnLoadMoreListener(refreshlayout -> {
            Log.e("totalPage=", (totalPage + "----" + page));
            // Example: with totalPage 3 and page 1, page becomes 2 and page 2 is requested. At
            // page 3 the footer is marked as having no more data.
            if (totalPage > page) {
                presenter.loadList(false, ++page, 20);
            } else {
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        });

        refresh_layout.setOnRefreshListener(refreshlayout -> {
            loadData(false);
        });

        tvToSend.setOnClickListener(v -> {
            IntentHelper helper = IntentHelper.from(getContext());
            helper.setTargetActivity(AddSendProjectActivity.class);
            helper.start();
        });
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideLoadingDialog() {
        activity.hideProgressDialog();
    }

    @Override
    public void showLoadingDialog() {
        activity.showProgressDialog();
    }

    @Override
    public void finishRefresh() {
        // Runs when a request fails. A load-more that raised page to 3 drops it back to 2, so the
        // next load-more asks for page 3 again; page 1 is left as it is.
        if (page > 1) page--;
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void onDeleteSuccess() {
        loadData(false);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(com.syririo.linahu.aliuser.event.MessageEvent event) {
        String str = event.getMessage();
        // Only the edit-success message triggers a reload, and other messages are ignored. The
        // subscription's thread mode delivers the event on the main thread.
        if (str.equals("EditSendProjectSuccess")) {
            loadData(false);
        }
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    public void loadData(boolean showLoading) {
        page = 1;
        // The no-more-data state is cleared only on loads that show the loading view.
        if (showLoading) refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadList(showLoading, page, 20);
    }

    @Override
    public void showList(List<SendProject> list) {
        // After loadData, page is 1, so a refresh replaces the list, while load-more results are
        // appended to it.
        if (page == 1) adapter.setList(list);
        else adapter.addList(list);

        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // The empty view shows whenever the adapter holds no items after the update.
        updateStatusView();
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
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
