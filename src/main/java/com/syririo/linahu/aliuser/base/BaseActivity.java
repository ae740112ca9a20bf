/*
 * Builds a screen from a presenter and a view object. onCreate creates both, attaches the view's
 * BaseView to the presenter, gives the view the launch intent, installs its root view as content,
 * and then forwards every later lifecycle call to it. The view field must be set before any other
 * callback runs, since each one forwards to it without a null check.
 */
package com.syririo.linahu.aliuser.base;

import android.content.Intent;
import android.os.Bundle;

import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

/**
 * MVP 界面：createPresenter 建 Presenter，createView 建视图（ActivityPresenter），
 * 视图的根布局作为界面内容，生命周期转给视图
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivitySimple {

    private P presenter;
    private ActivityPresenter<V> view;

    protected abstract ActivityPresenter<V> createView();

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        view = createView();
        // createPresenter may return null; the screen then runs with a view only.
        if (presenter != null) {
            presenter.attachView(view.getView());
        }
        // The view receives the launch intent before its root view is taken and before its own
        // onCreate.
        view.onLaunchIntent(getIntent());
        setContentView(view.getRootView());
        view.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        view.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        view.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.onResume();
    }

    @Override
    protected void onPause() {
        // Teardown callbacks reach the view before super and setup callbacks after super, so the
        // view acts while the activity is still in its earlier state.
        view.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        view.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        view.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        view.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        view.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        view.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // A true result from the view consumes the back press; false falls through to the default
        // handling.
        if (!view.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
