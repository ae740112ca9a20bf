package com.syririo.linahu.aliuser.module.customerservice;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.Leader;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.ChatClientHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.widget.CallPhoneDialog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 我的客服：在线客服（环信会话）和专属客服（姓名、电话，点击拨打）
 */
public class MyCustomerServiceActivity extends BaseActivitySimple {
    @BindView(R.id.ll_online_service)
    LinearLayout llOnlineService;
    @BindView(R.id.ll_exclusive_service)
    LinearLayout llExclusiveService;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_service_mobile)
    TextView tvServiceMobile;
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customer_service);
        ButterKnife.bind(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("我的客服");
        toolBar.setBackListener(v -> finish());
        llOnlineService.setOnClickListener(v -> ChatClientHelper.loginAndOpenChat(this));
        loadServiceInfo();
    }

    /**
     * 专属客服，无手机号时不显示该行
     */
    public void loadServiceInfo() {
        disposables.add(RetrofitManager.getApiService().getConInfo(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<Leader>() {
                    @Override
                    public void onNext(Leader leader) {
                        if (leader.getMobile() == null || leader.getMobile().isEmpty()) return;
                        llExclusiveService.setVisibility(View.VISIBLE);
                        tvServiceName.setText(leader.getUser_name());
                        tvServiceMobile.setText(leader.getMobile());
                        llExclusiveService.setOnClickListener(v -> {
                            CallPhoneDialog callPhoneDialog = new CallPhoneDialog(MyCustomerServiceActivity.this);
                            callPhoneDialog.setPhoneNumber(leader.getMobile());
                            callPhoneDialog.show();
                        });
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
