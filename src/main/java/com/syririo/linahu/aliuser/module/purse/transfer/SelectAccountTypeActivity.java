/*
 * Lets the user pick one of two transfer kinds. Each row calls openTransfer with 0 or 1, which
 * starts TransferActivity with that value under "TYPE" and closes this screen.
 */
package com.syririo.linahu.aliuser.module.purse.transfer;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

/**
 * 选择转账方式：平台用户（TYPE 0，免手续费）或他人账户（TYPE 1，收手续费），再去选收款人
 */
public class SelectAccountTypeActivity extends BaseActivitySimple {
    @BindView(R.id.ll_platform_account)
    LinearLayout llPlatformAccount;
    @BindView(R.id.ll_other_account)
    LinearLayout llOtherAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_account_type);
        ButterKnife.bind(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("转账");
        toolBar.setBackListener(v -> finish());
        llPlatformAccount.setOnClickListener(v -> openTransfer(0));
        llOtherAccount.setOnClickListener(v -> openTransfer(1));
    }

    /**
     * TransferActivity reads "TYPE" with a default of 0 and forwards it unchanged. Calling
     * finish() right after the start takes this chooser off the back stack, so pressing back skips
     * it.
     */
    public void openTransfer(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        ActivityUtils.startActivity(bundle, TransferActivity.class);
        finish();
    }
}
