/*
 * Presenter contract: the base screen or fragment passes in its view once, via attachView.
 */
package com.syririo.linahu.aliuser.base;

/**
 * MVP 中的 Presenter：界面建好后由 BaseActivity 绑定视图
 */
public interface BasePresenter<V extends BaseView> {

    void attachView(V view);
}
