/*
 * Shows the splash logo. On first launch it asks for agreement before any setup: accepting
 * initializes the third-party SDKs and opens MainActivity after one second, and declining finishes
 * the activity. When the first-launch flag is already stored, the SDKs start and the delayed
 * navigation begins at once. An "extras" bundle from the launching intent is forwarded to
 * MainActivity, and each resume resets the stored badge count and the launcher badge to zero.
 */
package com.syririo.linahu.aliuser.module.splashad;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.aliyunface.api.ZIMFacade;
import com.igexin.sdk.PushManager;
import com.lahm.library.EasyProtectorLib;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.main.dialog.AgreementDialog;
import com.syririo.linahu.aliuser.util.BadgeUtil;
import com.syririo.linahu.aliuser.util.ChatClientHelper;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.PreferenceUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.StatusBarUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import java.lang.ref.SoftReference;

/**
 * Describe:显示splash界面，显示logo，然后跳转到主页界面
 */
public class WelcomeActivity extends AppCompatActivity {

    @BindView(R.id.iv_start) ImageView ivStart;

    private void showAgreementOrStart() {
        //显示logo
        GlideUtils.loadResource(this, R.drawable.ic_welcome_logo, ivStart);
        // A null first-launch flag selects the agreement path, where initSdks runs only after a
        // tap on tv_yes, so no SDK starts before agreement.
        if (SpUtil.getFirstFlag() == null) {
            AgreementDialog dialog = new AgreementDialog(this);
            dialog.setListener(v -> {
                //同意协议，进入正式界面
                if (v.getId() == R.id.tv_yes) {
                    initSdks();
                    gotoMainDelayed();
                }
                //不同意退出程序
                else if (v.getId() == R.id.tv_no) {
                    finish();
                }
            });
            dialog.show();
        } else {
            //初始化一系列的sdk
            initSdks();
            gotoMainDelayed();

        }
    }

    private void gotoMainDelayed() {
        // The no-argument Handler binds to the calling thread's looper, and both callers run on
        // the main thread, so the runnable runs there after 1 * 1000 = 1000 ms.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                        // The bundle is copied only when present, so MainActivity gets no extras
                        // key otherwise.
                        if (getIntent().getBundleExtra("extras") != null) {
                            intent.putExtra("extras", getIntent().getBundleExtra("extras"));
                        }
                        startActivity(intent);
                        finish();
                    }
                }, 1 * 1000);
    }

    /** 初始化各sdk */
    public void initSdks() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        ZIMFacade.install(getApplicationContext());
        ChatClientHelper.getInstance().init2(getApplicationContext());
        // EasyProtectorLib.checkXposedExistAndDisableIt() runs only when EasyProtectorLib.checkIsXposedExist() returns true.
        if (EasyProtectorLib.checkIsXposedExist()) {
            EasyProtectorLib.checkXposedExistAndDisableIt();
        }
        //x5内核初始化接口
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
                Log.e("@@","加载内核成功:");
            }

            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5內核加载成功
                Log.e("@@","加载内核是否成功:"+arg0);
            }
        });
        PushManager.getInstance().initialize(this);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // Hides the status bar before the logo or the agreement dialog appears.
        StatusBarUtil.hideStatusBar(new SoftReference(getWindow()), new SoftReference(true));
        showAgreementOrStart();
    }


    @Override protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this screen clears both the
        // stored badge count and the launcher badge.
        PreferenceUtils.put(this, "badgeCount", 0);
        BadgeUtil.setBadgeCount(0, this, null);
    }
}
