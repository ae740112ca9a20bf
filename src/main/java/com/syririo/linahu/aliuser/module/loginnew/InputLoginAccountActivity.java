/*
 * First login screen. It takes a mobile number, rejects it if it is empty or not an exact mobile
 * number, then opens SelectLoginWayActivity with the number and account type 0 and closes itself.
 * The register link opens RegisterActivity instead. The activity registers with EventBus in
 * initView and unregisters in onDestroy, and closes when a "refresh" message event arrives.
 */
package com.syririo.linahu.aliuser.module.loginnew;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.login.RegisterActivity;
import com.syririo.linahu.aliuser.module.loginnew.selectLoginway.SelectLoginWayActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputLoginAccountActivity extends BaseActivitySimple {


    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_register)
    TextView tvRegister;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_account);
        // Binding must follow setContentView, because the bound views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("登录");
        toolBar.setBackListener(v -> finish());
        // Paired with the unregister in onDestroy. initView must run only once per instance,
        // because EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        setupListeners();
    }

    public void setupListeners() {
        btnNext.setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty.
            String mobile = etMobile.getText().toString().trim();
            if (mobile.isEmpty()){
                ToastUtil.showToast("请输入手机号码");
                return;
            }
            if (!RegexUtils.isMobileExact(mobile)){
                ToastUtil.showToast("请输入正确的手机号码");
                return;
            }
            Bundle bundle = new Bundle();
            // The next screen reads the account type and the number under these exact keys.
            bundle.putInt("ACCOUNTTYPE",0);
            bundle.putString("mobile",mobile);
            ActivityUtils.startActivity(bundle, SelectLoginWayActivity.class);
            // Finishing removes this screen from the back stack, so going back from the login-way
            // screen does not return here.
            finish();
        });
        tvRegister.setOnClickListener(v->{
            IntentHelper intentHelper = IntentHelper.from(this);
            intentHelper.setTargetActivity(RegisterActivity.class);
            intentHelper.start();
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Only events of type "refresh" close the screen; every other type is ignored.
        if (messageEvent.getType().equals("refresh")){
            finish();
        }
    }

}
