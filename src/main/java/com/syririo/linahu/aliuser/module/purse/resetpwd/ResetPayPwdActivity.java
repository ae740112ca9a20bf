/*
 * Asks whether the user remembers the current payment password and routes the answer. "Yes" opens
 * InputPwdActivity, the old-password route, and closes this screen. "No" opens
 * SwipeCaptchaActivity for a result, passing the mobile number and a type value. Only a RESULT_OK
 * reply to that request whose "isOk" extra is true moves on to InputValidCodeActivity, and this
 * screen then closes.
 */
package com.syririo.linahu.aliuser.module.purse.resetpwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.module.common.SwipeCaptchaActivity;
import com.syririo.linahu.aliuser.module.purse.resetpwd.inputpwd.InputPwdActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;

public class ResetPayPwdActivity extends BaseActivitySimple {

    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_mobile_desc)
    TextView tvMobileDesc;
    CompositeDisposable disposables;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_pwd);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setBackListener(v -> finish());
        toolBar.setTitle("重置支付密码");
        disposables = new CompositeDisposable();
        // The description names the account only when a token is stored.
        if (SpUtil.getToken() != null) {

            tvMobileDesc.setText("您是否记得账号" + AppUtils.formatMobile(SpUtil.getUser().getMobile()) + "当前使用的支付密码");
        }

        tvYes.setOnClickListener(view -> {
            IntentHelper intentHelper = IntentHelper.from(this);
            intentHelper.setTargetActivity(InputPwdActivity.class);
            intentHelper.start();
            finish();
        });
        tvNo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("mobile", SpUtil.getUser().getMobile());
            bundle.putInt("type", 4);
            // Request code 222 must match the check in onActivityResult, or the reply is ignored.
            ActivityUtils.startActivityForResult(bundle, this, SwipeCaptchaActivity.class, 222);

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed reply leaves the user on this screen to choose again.
        if (resultCode != Activity.RESULT_OK) return;
        // "isOk" defaults to false, so a reply without that extra counts as not verified.
        if (requestCode == 222 && data.getBooleanExtra("isOk", false)) {

            IntentHelper intentHelper = IntentHelper.from(this);
            intentHelper.setTargetActivity(InputValidCodeActivity.class);
            intentHelper.start();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
