/*
 * Presenter base for an activity screen. The constructor stores the Activity as the context, and
 * getContext hands it back as a BaseActivity. Empty lifecycle hooks let subclasses react to
 * activity callbacks, and subclasses supply the view type V through getView.
 */
package com.syririo.linahu.aliuser.base.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.BaseView;

public abstract class ActivityPresenter<V extends BaseView> extends BasePresenter{
    
    public ActivityPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public BaseActivity getContext() {
        // Throws ClassCastException if the Activity given to the constructor is not a
        // BaseActivity.
        return (BaseActivity) super.getContext();
    }

    public abstract V getView();

    public boolean onBackPressed() {
        return false;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        // onStart2 runs before onStop2; a subclass that overrides onDestroy must call
        // super.onDestroy for either hook to run.
        onStart2();
        onStop2();
    }

    /** 界面销毁时的清理（部分视图以这两个名字覆写） */
    protected void onStart2() {
    }

    protected void onStop2() {
    }

    public void onRestart() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onLaunchIntent(Intent intent) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

}
