package com.syririo.linahu.aliuser.base;

import com.syririo.linahu.aliuser.base.viewholder.BaseViewHolder;

/**
 * 行为 BaseViewHolder 的列表适配器
 */
public abstract class BaseAdapter<B, VH extends BaseViewHolder<B>> extends BaseRecyclerAdapter<B, VH> {
}
