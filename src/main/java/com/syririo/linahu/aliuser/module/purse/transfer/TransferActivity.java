/*
 * Picks a payee and opens the amount screen. Typing exactly 11 characters queries that account and
 * shows it, and any other length clears it. A list of recent records offers a one-tap shortcut and
 * deletion. selectedUser is the shared state: showAccount sets it and enables Next, and Next reads
 * it together with the scanned payee. All requests live in one CompositeDisposable disposed on
 * destroy. An EventBus subscription closes the screen once a transfer succeeds.
 */
package com.syririo.linahu.aliuser.module.purse.transfer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.ToAccountRecord;
import com.syririo.linahu.aliuser.bean.UserInfoWithTranfer;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.purse.transfer.adapter.ToAccountAdapter;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import java.util.HashMap;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择收款人：输入手机号查询账户，或从最近转账记录中选择；扫码进入时带着收款人和金额。
 * 下一步进入 TransferToOtherAccountActivity（TYPE 沿用选择页传入的值，缺省 0）
 */
public class TransferActivity extends BaseActivitySimple {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.ll_account_info)
    LinearLayout llAccountInfo;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_realName)
    TextView tvRealName;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rcv_record)
    RecyclerView rcvRecord;
    /**
     * Holds every request so onDestroy can cancel responses that would otherwise update views
     * after the screen is gone.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    ToAccountAdapter adapter;
    /**
     * This is null exactly when Next is disabled, because showAccount sets both together. That is
     * why the Next handler can read it without a check.
     */
    UserInfoWithTranfer selectedUser;
    //扫码带来的收款人（含金额）
    UserInfoWithTranfer scanned;
    /**
     * Copied from the "TYPE" extra (0 when absent) and forwarded unchanged by openNext.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_select_payee);
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("转账");
        toolBar.setBackListener(v -> finish());
        type = getIntent().getIntExtra("TYPE", 0);
        adapter = new ToAccountAdapter();
        rcvRecord.setLayoutManager(new LinearLayoutManager(this));
        rcvRecord.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            ToAccountRecord record = adapter.getItem(position);
            if (view.getId() == R.id.tv_confirm) {
                // Records carry no amount, so a money value of 0 is passed.
                openNext(record.getAccount(), record.getAccountName(), 0);
            } else if (view.getId() == R.id.iv_del) {
                deleteRecord(record);
            }
        });
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输满 11 位手机号才查询
                if (s.length() == 11) searchAccount(s.toString());
                else showAccount(null);
            }
        });
        // The scanned amount is passed only when the selected payee's mobile equals the scanned
        // mobile. If the user typed a different number, 0 is sent instead.
        btnNext.setOnClickListener(v -> openNext(selectedUser.getMobile(), selectedUser.getUser_name(),
                scanned != null && scanned.getMobile().equals(selectedUser.getMobile()) ? scanned.getAmount() : 0));
        // Resets the card before the scanned mobile is filled in. setText fires the watcher
        // synchronously, so it may start a search straight away.
        showAccount(null);
        // 扫码进入时已带收款人，填入后按手机号查询
        scanned = IntentHelper.from(this).get(UserInfoWithTranfer.class);
        if (scanned != null) etAccount.setText(scanned.getMobile());
        loadRecords();
    }

    public void showAccount(UserInfoWithTranfer user) {
        // Called with null to reset. The early return leaves the old name and image inside the
        // hidden card, to be overwritten on the next match.
        selectedUser = user;
        llAccountInfo.setVisibility(user == null ? View.GONE : View.VISIBLE);
        btnNext.setEnabled(user != null);
        if (user == null) return;
        tvRealName.setText(user.getUser_name());
        // With no URL, the previously loaded head image stays in place.
        if (user.getUser_head_image() != null) {
            GlideUtils.loadUrlCircle(this, user.getUser_head_image(), ivHeadImg);
        }
    }

    public void openNext(String account, String name, double money) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        bundle.putString("account", account);
        bundle.putString("name", name);
        bundle.putDouble("money", money);
        ActivityUtils.startActivity(bundle, TransferToOtherAccountActivity.class);
    }

    public void searchAccount(String account) {
        disposables.add(RetrofitManager.getApiService().getAccountInfo(SpUtil.getToken(), account)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<UserInfoWithTranfer>() {
                    @Override
                    public void onNext(UserInfoWithTranfer user) {
                        // Drops a late response if the field has changed since the request. For
                        // example, if the user queries A and then B, and A's reply arrives last,
                        // it is ignored instead of overwriting B's card.
                        if (account.equals(etAccount.getText().toString())) showAccount(user);
                    }
                }));
    }

    /**
     * 最近转账记录（第一页 20 条）
     */
    public void loadRecords() {
        // Only the first page of 20 is fetched, with the values sent as strings.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("pagesize", "20");
        disposables.add(RetrofitManager.getApiService().listToAccountRecords(SpUtil.getToken(), map)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<ListResponse<ToAccountRecord>>() {
                    @Override
                    public void onNext(ListResponse<ToAccountRecord> response) {
                        // Replaces the list instead of appending, so a reload after a delete shows
                        // the fresh first page.
                        adapter.replaceData(response.getList());
                    }
                }));
    }

    public void deleteRecord(ToAccountRecord record) {
        JsonObject jsonObject = new JsonObject();
        // The server is told which record to delete by the record's userId.
        jsonObject.addProperty("userId", record.getUserId());
        disposables.add(RetrofitManager.getApiService().deleteToAccountRecord(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // Reloads the whole first page instead of removing the item locally.
                        loadRecords();
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // 转账完成后一并关闭
        if (event.getMessage().equals("transferSuccess") || event.getMessage().equals("transferWithOtherAccountSuccess")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }
}
