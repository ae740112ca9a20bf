/*
 * Drives the message list screen for one message type, which is read from the launching intent.
 * onViewsBound builds the toolbar, popup menu, adapter and delete dialog, then loads page 1.
 * setListeners wires pull-to-refresh, load-more, the check boxes and the menu actions to the
 * presenter, and the presenter calls back through the MessageView methods. messages mirrors the
 * data given to the adapter and holds each row's checked flag, which select-all, delete and the
 * check listener all read. page and totalPage control paging. Requests are collected in
 * disposables, and EventBus stays registered for the screen's lifetime.
 */
package com.syririo.linahu.aliuser.module.message;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.Message;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.message.adpater.MessageListAdapter;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.PopupMenuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListView extends ActivityPresenter implements MessageView {


    /**
     * Created in onViewsBound and disposed in onDestroy.
     */
    CompositeDisposable disposables;

    //页码
    int page = 1;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_message)
    RecyclerView rcv_message;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llCheckAll)
    LinearLayout llCheckAll;
    @BindView(R.id.cbCheckAll)
    CheckBox cbCheckAll;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_text)
    TextView tvText;
    MessageListAdapter adapter;

    /**
     * Replaced by the first page's list and appended to on later pages, so it stays in the same
     * order as the data passed to the adapter.
     */
    List<Message> messages = new ArrayList<>();
    //总页数
    int totalPage;
    MessageListPresenter presenter;
    /**
     * Overwritten from the intent in onViewsBound. It sets the toolbar title and the request
     * filter, and a value of 6 selects the other delete endpoint.
     */
    int type = 1;
    me.kareluo.ui.PopupMenuView popupMenu;
    ConfirmDialog confirmDialog;
    ToolBarHelper.ToolBar toolBar;


    public MessageListView(Activity activity, MessageListPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    private void updateEmptyState() {
        // Runs after each successful load, so an empty result shows the empty layout instead of a
        // blank list.
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        EventBus.getDefault().register(this);
        // Created before loadData below, because loadMessages registers its observer through
        // addDisposable right away.
        disposables = new CompositeDisposable();

        type = IntentHelper.from(getContext()).get(Integer.class);
        popupMenu = new PopupMenuView(getContext());
        List<OptionMenu> list = new ArrayList<>();
        list.add(new OptionMenu("编辑"));
        list.add(new OptionMenu("清空消息"));
        popupMenu.setMenuItems(list);
        popupMenu.setOrientation(1);
        toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle(AuthFlowUtils.getMessageTypeText(type));
        toolBar.setBackListener(view -> {
            getContext().finish();
        });
        toolBar.setMoreListener(view -> popupMenu.show(ivMore));
        // The toolbar text button leaves edit mode: it hides the check boxes and the bottom bar
        // and brings the more button back.
        toolBar.setTextListener(view -> {
            adapter.setCheckMode(false);
            adapter.notifyDataSetChanged();
            llBottom.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
        });
        rcv_message.setLayoutManager(new LinearLayoutManager(getContext()));
        // Must exist before setListeners, which attaches the check listener to it, and before any
        // response reaches showMessages.
        adapter = new MessageListAdapter();
        rcv_message.setAdapter(adapter);
        loadData(true);
        setListeners();
        confirmDialog = new ConfirmDialog(getContext(), "确定", false);
        confirmDialog.setTitle("确定要删除选中的消息吗？");
        // Only the confirm button acts; the ids are collected from the checked messages in list
        // order.
        confirmDialog.setOnButtonClickListener(view -> {
            int id = view.getId();
            if (id == R.id.tv_sure) {
                JsonObject jsonObject = new JsonObject();
                JsonArray ids = new JsonArray();
                for (Message message : getCheckedMessages()) {
                    ids.add(message.getId());
                }
                jsonObject.add("Id", ids);
                // type 6 messages are deleted through a separate request
                if (type != 6) {
                    presenter.deleteSelectedMessages(ids);
                } else {
                    presenter.deleteMessages(ids);
                }
            }
        });
    }

    @Override
    public BaseView getView() {
        return getMessageView();
    }

    @Override
    public void onDestroy() {
        // Disposes of pending requests so their responses are no longer delivered, and unregisters
        // to match the register call in onViewsBound.
        super.onDestroy();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Before the first response the list is empty.
     */
    public List<Message> getCheckedMessages() {
        List<Message> messageList = new ArrayList<>();
        for (Message message : messages) {
            if (message.isChecked()) {
                messageList.add(message);
            }
        }
        return messageList;
    }

    /**
     * Only ever sets the box to checked, and only when every message is checked; unchecking is
     * handled by the check listener. An empty list counts as all checked.
     */
    public void updateCheckAllState() {
        boolean isCheckAll = true;
        for (Message message : messages) {
            if (!message.isChecked()) {
                isCheckAll = false;
                break;
            }
        }
        if (isCheckAll) {
            cbCheckAll.setChecked(isCheckAll);
        }
    }

    public void setListeners() {
        multiple_status_view.setOnRetryClickListener(view -> {
            loadData(true);
        });
        // Example: with totalPage 3 and page 1, load-more fetches page 2 and then page 3. At page
        // 3 the test 3 > 3 fails, so the footer shows no more data.
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            String string = totalPage + "----" + page;
            Log.e("totalPage=", string);
            if (totalPage > page) {
                presenter.loadMessages(false, ++page, 20, type);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        refresh_layout.setOnRefreshListener(refreshLayout ->
                loadData(false)
        );
        adapter.setListener(new MessageListAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(int index, boolean isChecked) {
                // Unchecking one row clears select-all at once; checking a row re-checks
                // select-all only when every row is now checked.
                messages.get(index).setChecked(isChecked);
                if (!isChecked) {
                    cbCheckAll.setChecked(false);
                }
                updateCheckAllState();
            }
        });
        llCheckAll.setOnClickListener(view -> {
            // Toggles the box first, then copies its new state to every message and redraws.
            cbCheckAll.setChecked(!cbCheckAll.isChecked());
            for (Message message : messages) {
                message.setChecked(cbCheckAll.isChecked());
            }
            adapter.notifyDataSetChanged();
        });
        tvDelete.setOnClickListener(view -> {
            // An empty selection shows a toast and stops, so the dialog opens only when there is
            // something to delete.
            if (getCheckedMessages().size() == 0) {
                ToastUtil.showToast("请选择要删除的消息");
                return;
            }
            confirmDialog.show();
        });
        popupMenu.setOnMenuClickListener((position, item) -> {
            // Menu items are told apart by their titles, so these strings must match the ones
            // added in onViewsBound.
            if (item.getTitle().equals("编辑")) {
                // Edit mode shows the check boxes and the bottom bar, sets the toolbar text
                // button, and hides the more button until the text button is tapped.
                adapter.setCheckMode(true);
                adapter.notifyDataSetChanged();
                llBottom.setVisibility(View.VISIBLE);
                toolBar.setText("取消");
                ivMore.setVisibility(View.GONE);
            } else if (item.getTitle().equals("清空消息")) {
                ConfirmDialog dialog = new ConfirmDialog(getContext(), "确定", false);
                dialog.setTitle("确定要清空全部消息吗?");
                dialog.setOnButtonClickListener(view -> {
                    int id = view.getId();
                    if (id == R.id.tv_sure) {
                        presenter.clearMessages(type);
                    }
                });
                dialog.show();
            }
            return true;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Other event types are ignored; this one reloads page 1 without the full-screen loading
        // state.
        if (event.getType().equals("deleteMessageSuccess")) {
            loadData(false);
        }
    }

    @Override
    public void finishRefreshing() {
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        // Maps the empty callback to the status view's error layout.
        multiple_status_view.showError();
    }

    @Override
    public void showProgress() {
        getContext().showProgressDialog();
    }

    @Override
    public void refreshData() {
        loadData(false);
    }

    @Override
    public void showError() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideProgress() {
        getContext().hideProgressDialog();
    }

    public void loadData(boolean showLoading) {
        // Resets to page 1 and clears the no-more-data flag set at the last page, so load-more
        // works again after a refresh.
        page = 1;
        refresh_layout.setNoMoreData(false);
        refresh_layout.setEnableLoadMore(true);
        presenter.loadMessages(showLoading, page, 20, type);
    }

    @Override
    public void showMessages(List<Message> messages) {
        // Each delivered page posts a watchMessage event before its rows are applied.
        EventBus.getDefault().post(new MessageEvent("watchMessage"));
        // Page 1 replaces the list and later pages append to it; for example, after two full pages
        // of 20, messages holds 40 entries.
        if (page == 1) {
            this.messages = messages;
            adapter.setData(messages);
        } else {
            this.messages.addAll(messages);
            adapter.addData(messages);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();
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


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    public MessageView getMessageView() {
        return this;
    }
}
