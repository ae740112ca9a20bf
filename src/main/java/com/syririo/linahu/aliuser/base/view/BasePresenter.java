/*
 * Holds a Context and a lazily created root view. The first getRootView call inflates the layout
 * from getLayoutId, binds ButterKnife fields to that view, then calls onViewsBound.
 */
package com.syririo.linahu.aliuser.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BasePresenter {

    private Context context;
    protected View rootView;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public void initViews() {
        ButterKnife.bind(this, getRootView());
        onViewsBound();
    }

    /**
     * Hook that runs after ButterKnife binding, so bound fields are already usable here.
     */
    protected void onViewsBound() {

    }

    public Context getContext() {
        return context;
    }



    public View getRootView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context)
                              .inflate(getLayoutId(), null, false);
            // rootView is assigned before initViews, so the getRootView call inside initViews
            // returns this view instead of inflating a second one.
            initViews();
        }
        return rootView;
    }

    public abstract int getLayoutId();

}
