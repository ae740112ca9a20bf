/*
 * Builds a fragment from a presenter and a view object, creating both on the first attach and
 * forwarding each fragment lifecycle call to the view. The view supplies the root view returned
 * from onCreateView. Several callbacks reach the view under a different method name, so a change
 * to the view's callbacks must follow this mapping rather than the method names.
 */
package com.syririo.linahu.aliuser.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

/**
 * MVP 碎片：先 createPresenter 建 Presenter，再 createView 建视图（FragmentPresenter），
 * 生命周期转给视图。视图的回调按它们做的事接：onSaveInstanceState 在视图建好后（注册 EventBus），
 * onRestart 在开始时，onStart 与 onDestroy 在销毁时（注销、取消请求）
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment {

    private P presenter;
    private FragmentPresenter<V> view;

    protected abstract FragmentPresenter<V> createView(Context context);

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created only once per fragment instance; a later attach reuses the same view and
        // presenter and only repeats view.onAttach.
        if (view == null) {
            presenter = createPresenter();
            view = createView(context);
            view.setFragment(this);
            if (presenter != null) {
                presenter.attachView(view.getView());
            }
        }
        view.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view.onCreateView(inflater, container, savedInstanceState);
        // When there is no saved state an empty Bundle is passed, so the view never receives null
        // here.
        view.onSaveInstanceState(savedInstanceState == null ? new Bundle() : savedInstanceState);
        return view.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        view.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        view.onResume();
    }

    @Override
    public void onPause() {
        // Pause, stop and destroy-view reach the view before super.
        view.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        view.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        view.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // view.onStart runs before view.onDestroy, and both run before super.onDestroy.
        view.onStart();
        view.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        view.onActivityResult(requestCode, resultCode, data);
    }
}
