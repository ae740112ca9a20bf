package com.syririo.linahu.aliuser.base;

import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;

/**
 * BaseRecyclerAdapter 的另一个名字
 */
public abstract class BaseDataAdapter<B, VH extends RecyclerItemPresenter<B>> extends BaseRecyclerAdapter<B, VH> {
}
