/*
 * Presenter for one RecyclerView row. The constructor inflates the row layout against the parent
 * and binds it, and bindData fills the row for an item and position. PresenterHolder wraps the
 * presenter as a ViewHolder.
 */
package com.syririo.linahu.aliuser.base.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class RecyclerItemPresenter<B> extends BasePresenter{

    public RecyclerItemPresenter(ViewGroup parent) {
        super(parent.getContext());
        // getLayoutId is called while this constructor runs, before subclass field initializers,
        // so it must return its value without reading subclass instance fields.
        rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), parent, false);
        initViews();
    }

    public abstract void bindData(B bean, int position);

    /**
     * Payloads are ignored by default and the whole row is rebound through bindData.
     */
    public void bindWithPayloads(B bean, int position, List<Object> payloads) {
        bindData(bean, position);
    }

    public static class PresenterHolder<B, RVH extends RecyclerItemPresenter<B>>
            extends RecyclerView.ViewHolder {
        //所有的RecyclerItemPresenter继承自BasePresenter故rootView必不为空
        RVH presenter;

        public PresenterHolder(RVH presenter) {
            // The presenter's constructor already set rootView, so getRootView returns it without
            // inflating again.
            super(presenter.getRootView());
            this.presenter = presenter;
        }

        public RecyclerItemPresenter<B> getPresenter() {
            return presenter;
        }
    }
}
