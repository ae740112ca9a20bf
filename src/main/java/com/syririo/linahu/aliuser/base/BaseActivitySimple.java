/*
 * Base for every screen: styles the status bar on create, offers a loading dialog with several
 * alias names for showing and hiding it, and restarts the login flow on request.
 */
package com.syririo.linahu.aliuser.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.githang.statusbar.StatusBarCompat;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.LoadingDialog;

/**
 * 所有界面的基类：状态栏和加载框
 */
public class BaseActivitySimple extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so a subclass has the status bar styled before it sets
        // its content.
        initStatusBar();
    }

    /** 白色状态栏、深色图标 */
    public void initStatusBar() {
        StatusBarCompat.setStatusBarColor(this, Color.WHITE, true);
    }

    /** 子类在 setContentView 之后自行调用，用来初始化控件 */
    public void initView() {
    }

    public void showLoading() {
        LoadingDialog.show(this, "加载中...");
    }

    public void hideLoading() {
        LoadingDialog.dismiss(this);
    }

    // 以下为加载框的别名

    public void showLoadingDialog() {
        showLoading();
    }

    public void showProgressDialog() {
        showLoading();
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    public void hideProgressDialog() {
        hideLoading();
    }

    public void dismissProgressDialog() {
        hideLoading();
    }

    /** 登录失效：重新走登录流程 */
    public void showLoginPage() {
        AuthFlowUtils.restartAuthLogin();
    }
}
