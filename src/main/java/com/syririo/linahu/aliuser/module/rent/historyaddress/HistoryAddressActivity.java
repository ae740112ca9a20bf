/*
 * Lists the user's past work addresses and returns one to the caller. loadAddresses fills the
 * adapter and switches the status view between loading, content, empty and error. Tapping a row
 * returns the address as JSON under "addressInfo" with result code 99. Delete removes the address
 * on the server and then reloads the list. All requests share one CompositeDisposable disposed on
 * destroy.
 */
package com.syririo.linahu.aliuser.module.rent.historyaddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.WorkAddress;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.GsonHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 历史作业地址：选中后与地图选址一样以 resultCode 99 返回 "addressInfo"（prov、city、dist、address、经纬度），可删除
 */
public class HistoryAddressActivity extends BaseActivitySimple {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_address)
    RecyclerView rcvAddress;
    CompositeDisposable disposables = new CompositeDisposable();
    BaseQuickAdapter<WorkAddress, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_address);
        ButterKnife.bind(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("历史地址");
        toolBar.setBackListener(v -> finish());
        adapter = new BaseQuickAdapter<WorkAddress, BaseViewHolder>(R.layout.item_history_address_row) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, WorkAddress item) {
                // The area line joins province, city and district with no separator. Both
                // ll_address and tv_delete are registered so their taps reach the child click
                // listener.
                helper.setText(R.id.tv_address, item.getAddress())
                        .setText(R.id.tv_area, item.getProv() + item.getCity() + item.getDist())
                        .addOnClickListener(R.id.ll_address)
                        .addOnClickListener(R.id.tv_delete);
            }
        };
        rcvAddress.setLayoutManager(new LinearLayoutManager(this));
        rcvAddress.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            WorkAddress address = adapter.getItem(position);
            // Any registered child other than tv_delete counts as choosing the address.
            if (view.getId() == R.id.tv_delete) {
                deleteAddress(address);
            } else {
                Intent intent = new Intent();
                // The whole WorkAddress is serialized with Gson, so the JSON keys follow the
                // bean's field names.
                intent.putExtra("addressInfo", GsonHelper.toJson(address));
                // Result code 99 is used here, not RESULT_OK.
                setResult(99, intent);
                finish();
            }
        });
        // Retry from the error view runs the same load again.
        multiple_status_view.setOnRetryClickListener(v -> loadAddresses());
        loadAddresses();
    }

    public void loadAddresses() {
        multiple_status_view.showLoading();
        disposables.add(RetrofitManager.getApiService().getHistoryAddress(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<List<WorkAddress>>() {
                    @Override
                    public void onNext(List<WorkAddress> addresses) {
                        adapter.replaceData(addresses);
                        // An empty list clears the adapter first and then shows the empty view.
                        if (addresses.isEmpty()) multiple_status_view.showEmpty();
                        else multiple_status_view.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        multiple_status_view.showError();
                    }
                }));
    }

    public void deleteAddress(WorkAddress address) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", address.getId());
        // Uses the activity's loading indicator, not the status view, so the list stays visible
        // during the delete.
        showLoading();
        disposables.add(RetrofitManager.getApiService().deleteHistoryAddress(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        hideLoading();
                        // Reloads instead of removing the row locally, so the status view shows
                        // loading again until the list returns.
                        loadAddresses();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
