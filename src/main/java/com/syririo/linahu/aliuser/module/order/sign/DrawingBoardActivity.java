/*
 * Hosts the signature board. The base activity pairs a DrawingBoardView with a new
 * SignPresenterImpl. The view calls setupWindow while it binds, so the board runs without a status
 * bar.
 */
package com.syririo.linahu.aliuser.module.order.sign;

import android.view.WindowManager;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class DrawingBoardActivity extends BaseActivity<SignView,SignPresenter> {

    @Override
    protected ActivityPresenter<SignView> createView() {
        return new DrawingBoardView(this,getPresenter());
    }

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenterImpl();
    }

    /** 签名板全屏显示 */
    public void setupWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
