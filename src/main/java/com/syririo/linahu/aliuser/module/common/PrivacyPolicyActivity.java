/*
 * Static screen that shows the privacy-statement layout under a titled toolbar whose back button
 * closes it; it holds no other state or logic.
 */
package com.syririo.linahu.aliuser.module.common;

import android.os.Bundle;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

public class PrivacyPolicyActivity extends BaseActivitySimple {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("隐私声明");
        toolBar.setBackListener(v -> finish());
    }
}
