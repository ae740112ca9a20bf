/*
 * Shows the customer-service screen. It binds the layout and sets up a toolbar titled 我的客服 whose
 * back button closes the activity. Tapping the online-service row opens a chat through
 * ChatClientHelper.loginAndOpenChat.
 */
package com.syririo.linahu.aliuser.module.customerservice;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.util.ChatClientHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

/**
 * 我的客服：在线客服（环信会话）
 */
public class MyCustomerServiceActivity extends BaseActivitySimple {
    @BindView(R.id.ll_online_service)
    LinearLayout llOnlineService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customer_service);
        // This must run after setContentView, because the row has to exist in the view tree for
        // binding to find it. llOnlineService stays null until this line, and the listener below
        // dereferences it.
        ButterKnife.bind(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("我的客服");
        toolBar.setBackListener(v -> finish());
        llOnlineService.setOnClickListener(v -> ChatClientHelper.loginAndOpenChat(this));
    }
}
