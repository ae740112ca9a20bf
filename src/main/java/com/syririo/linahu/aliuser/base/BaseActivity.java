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

    /** 建视图，子类实现 createView / createViewDelegate / createActivityPresenter 之一 */
    protected ActivityPresenter<V> createView() {
        return createViewDelegate();
    }

    protected ActivityPresenter<V> createViewDelegate() {
        return createActivityPresenter();
    }

    protected ActivityPresenter<V> createActivityPresenter() {
        throw new UnsupportedOperationException(getClass().getName() + " 未实现 createView");
    }

    /** 默认取 createModel，两者之一由子类实现 */
    protected P createPresenter() {
        return createModel();
    }

    /** createPresenter 的另一个名字 */
    protected P createModel() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    // 以下为 getPresenter 的别名（子类在 createView 里取 Presenter 交给视图）

    public P getModel() {
        return presenter;
    }

    public P initPresenter() {
        return presenter;
    }

    public P getCompositeDisposable() {
        return presenter;
    }

    public P getContext() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        view = createView();
        if (presenter != null) {
            presenter.attachView(view.getView());
        }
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
        if (!view.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
