/*
 * Runs the forwarding screen. It shows the amount passed in from the previous screen, and it lists
 * past recipients with pull-to-refresh and paging. It finds a recipient either from an
 * 11-character account entry or from a contact picked on another screen. Choosing a record, or a
 * found account, copies that recipient into the incoming JSON params and opens the next step with
 * them. onViewsBound creates the disposable container and the adapter, then starts the first load;
 * presenter callbacks then update the status view, the list and the account panel. The screen
 * closes when a success message arrives on the event bus.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.transfer;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.ToAccountRecord;
import com.syririo.linahu.aliuser.bean.UserInfoWithTranfer;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.common.ContactActivity;
import com.syririo.linahu.aliuser.module.order.redpacket.transfer.next.TransferRedPacketNextActivity;
import com.syririo.linahu.aliuser.module.purse.transfer.adapter.ToAccountAdapter;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferRedPacketView extends ActivityPresenter implements TransferRedPacketUi {
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_realName)
    TextView tvRealName;
    @BindView(R.id.ll_account_info)
    LinearLayout llAccountInfo;
    @BindView(R.id.iv_phone_list)

    ImageView ivPhoneList;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rcv_record)
    RecyclerView rcvRecord;
    private TransferRedPacketPresenter presenter;
    private io.reactivex.disposables.CompositeDisposable disposables;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Params received from the previous screen. They are read for totalAmount, then extended with
     * the chosen recipient before being forwarded.
     */
    JsonObject params;
    ToAccountAdapter adapter;
    /**
     * Current page of the records list. loadData resets it to 1, and only load-more raises it.
     */
    int page = 1;
    /**
     * Set only by a successful lookup in showAccountInfo, and read by the next button.
     */
    UserInfoWithTranfer selectedUser;
    /**
     * Total pages from the last records response; load-more stops once page reaches it.
     */
    int totalPage;

    public TransferRedPacketView(Activity activity, TransferRedPacketPresenter presenter) {
        super(activity);
        this.presenter = presenter;

    }

    /**
     * Picks the state from the adapter after records are applied; for example, a first page with
     * no records shows the empty state.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_red_packet;
    }

    @Override
    public void hideAccountInfo() {
        llAccountInfo.setVisibility(View.GONE);
        btnNext.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_disabled));
        btnNext.setEnabled(false);
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        EventBus.getDefault().register(this);
        // This must exist before loadData below, because the presenter registers each request
        // through addDisposable.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("红包转发");
        toolBar.setBackListener(view -> getContext().finish());
        // totalAmount must be present in the passed JSON, since getAsDouble is called on it
        // directly.
        params = IntentHelper.from(getContext()).get(JsonObject.class);
        tvMoney.setText(AppUtils.formatTwoDecimals(params.get("totalAmount").getAsDouble()));
        adapter = new ToAccountAdapter();
        rcvRecord.setAdapter(adapter);
        loadData(true);
        // Listeners are bound after the adapter exists, because the item-click handler is set on
        // it.
        bindListeners();
    }

    @Override
    public BaseView getView() {
        return getUiView();
    }

    @Override
    protected void onStart2() {
        super.onStart2();
        EventBus.getDefault().unregister(this);
        // A disposed CompositeDisposable also disposes anything added to it later, so requests
        // registered after this are cancelled at once.
        disposables.dispose();
    }


    public TransferRedPacketUi getUiView() {
        return this;
    }

    public void bindListeners() {
        //搜索账号
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The lookup fires only when the text is exactly 11 characters long, for example
                // when the 11th digit of a mobile number is typed; any other length does nothing.
                if (etAccount.getText().toString().length() == 11) {
                    searchAccount();
                }
            }
        });
        ivPhoneList.setOnClickListener(v -> {
            // Request code 111 must match the check in onActivityResult.
            com.blankj.utilcode.util.ActivityUtils.startActivityForResult(getContext(), ContactActivity.class, 111);
        });
        btnNext.setOnClickListener(v -> {
            // selectedUser comes from showAccountInfo, which is also the place that enables this
            // button.
            params.addProperty("userId", selectedUser.getId());
            params.addProperty("account", selectedUser.getMobile());
            params.addProperty("name", selectedUser.getUser_name());
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.put2(params);
            intentHelper.setTargetActivity(TransferRedPacketNextActivity.class);
            intentHelper.start();
        });
        // Retry reloads from page 1 with the full-screen loading state.
        multiple_status_view.setOnRetryClickListener(v -> loadData(true));
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            Log.e("totalPage=", totalPage + "----" + page);
            // Example: with totalPage 3 and page 1, load-more fetches page 2, then page 3; at page
            // 3 the footer shows no more data.
            if (totalPage > page) {
                page++;
                presenter.fetchRecords(false, page, 20);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Pull-to-refresh reloads page 1 without the full-screen loading state.
        refresh_layout.setOnRefreshListener(refreshLayout -> loadData(false));
        adapter.setOnItemChildClickListener((adapter1, view, i) -> {
            // Only the confirm child forwards a record. Its id, account and name overwrite any
            // recipient set earlier in the shared params.
            if (view.getId() == R.id.tv_confirm) {
                ToAccountRecord accountRecord = adapter.getItem(i);
                params.addProperty("userId", accountRecord.getUserId());
                params.addProperty("account", accountRecord.getAccount());
                params.addProperty("name", accountRecord.getAccountName());
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(params);
                intentHelper.setTargetActivity(TransferRedPacketNextActivity.class);
                intentHelper.start();
            }
        });
    }

    public void searchAccount() {
        // Trimming means 11 spaces pass the length trigger but end here with the prompt toast.
        String searchText = etAccount.getText().toString().trim();
        if (searchText.isEmpty()) {
            ToastUtil.showToast("请输入转账账户");
            return;
        }
        presenter.fetchAccountInfo(searchText);
    }

    @Override
    public void showProgress() {
        getContext().showProgressDialog();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Any other message is ignored; a successful transfer on the next screen closes this one
        // as well.
        if (event.getMessage().equals("transferRedPacketSuccess")) {
            getContext().finish();
        }
    }

    @Override
    public void hideProgress() {
        getContext().hideProgressDialog();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    public void loadData(boolean isInit) {
        // The page always restarts at 1, so showRecords replaces the list instead of appending to
        // it.
        page = 1;

        if (isInit) {
            // Only an initial or retry load resets the no-more-data flag; pull-to-refresh leaves
            // it as it was.
            refresh_layout.setNoMoreData(false);
        }
        refresh_layout.setEnableLoadMore(true);
        presenter.fetchRecords(isInit, page, 20);

    }

    @Override
    public void showRecords(List<ToAccountRecord> records) {
        // page is this view's own counter, not a value from the response; load-more raises it
        // before requesting, so page 1 means a fresh list.
        if (page == 1) {
            adapter.replaceData(records);
        } else {
            adapter.addData(records);
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        updateEmptyState();
    }

    @Override
    public void showAccountInfo(UserInfoWithTranfer userInfoWithTranfer) {
        selectedUser = userInfoWithTranfer;
        btnNext.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_enabled));
        btnNext.setEnabled(true);
        llAccountInfo.setVisibility(View.VISIBLE);
        if (userInfoWithTranfer.getUser_head_image() != null) {
            GlideUtils.loadUrlCircle(getContext(), userInfoWithTranfer.getUser_head_image(), ivHeadImg);
        }
        tvRealName.setText(userInfoWithTranfer.getUser_name());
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
        this.totalPage = totalPage;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked contact's mobile is written into the account field, and that starts a lookup
        // when the text is 11 characters long.
        if (getContext().RESULT_OK == resultCode && requestCode == 111) {
            String mobileStr = data.getStringExtra("mobile");
            etAccount.setText(mobileStr);
        }
    }
}
