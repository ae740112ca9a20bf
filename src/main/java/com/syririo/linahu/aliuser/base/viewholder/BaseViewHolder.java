/*
 * Row base that lets subclasses implement bind, to which bindData forwards the item and position
 * unchanged, so a subclass writes one method instead of overriding bindData.
 */
package com.syririo.linahu.aliuser.base.viewholder;

import android.view.ViewGroup;

import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;

/**
 * 列表行：子类实现 bind（即 bindData）
 */
public abstract class BaseViewHolder<B> extends RecyclerItemPresenter<B> {

    public BaseViewHolder(ViewGroup parent) {
        super(parent);
    }

    public abstract void bind(B bean, int position);

    @Override
    public void bindData(B bean, int position) {
        bind(bean, position);
    }
}
