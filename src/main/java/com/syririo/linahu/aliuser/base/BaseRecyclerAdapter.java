/*
 * Adapts a List to RecyclerView rows, where each row is a RecyclerItemPresenter wrapped in a
 * PresenterHolder. Row creation goes down a chain of overridable factory methods, binding hands
 * the item and position to the row's presenter, and partial updates with payloads go to
 * bindWithPayloads. The list is held by reference, so setData, addData and remove all act on the
 * caller's list object.
 */
package com.syririo.linahu.aliuser.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器：每行一个 RecyclerItemPresenter，数据列表直接持有传入的 List（getData 返回同一个）
 */
public abstract class BaseRecyclerAdapter<B, VH extends RecyclerItemPresenter<B>> extends RecyclerView.Adapter<RecyclerItemPresenter.PresenterHolder<B, VH>> {

    private List<B> data = new ArrayList<>();

    /** 建行，子类实现 onCreateViewHolder / createViewHolder / onCreateHolder 之一 */
    protected VH onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    protected VH createViewHolder(ViewGroup parent) {
        return onCreateHolder(parent);
    }

    protected VH onCreateHolder(ViewGroup parent) {
        throw new UnsupportedOperationException(getClass().getName() + " 未实现建行方法");
    }

    @NonNull
    @Override
    public RecyclerItemPresenter.PresenterHolder<B, VH> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerItemPresenter.PresenterHolder<>(onCreateViewHolder(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemPresenter.PresenterHolder<B, VH> holder, int position) {
        holder.getPresenter().bindData(data.get(position), position);
    }

    /** 带 payload 的局部刷新交给 bindWithPayloads，无 payload 时整行绑定 */
    @Override
    public void onBindViewHolder(@NonNull RecyclerItemPresenter.PresenterHolder<B, VH> holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.getPresenter().bindWithPayloads(data.get(position), position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** 替换数据并刷新，null 当作空列表 */
    public void setData(List<B> list) {
        // Keeps the given list itself, not a copy, and redraws every row.
        data = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    /** 追加一页数据 */
    public void addData(List<B> list) {
        // A null or empty page is ignored and triggers no refresh.
        if (list != null && !list.isEmpty()) {
            // Appends into the held list, which is the same object earlier given to setData, so
            // the caller's list grows too.
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<B> getData() {
        return data;
    }

    public B getItem(int position) {
        return data.get(position);
    }

    public void remove(int position) {
        // No notify call follows, so this method does not tell the RecyclerView about the removal.
        data.remove(position);
    }

    // 以下为同一操作的别名

    public void setItems(List<B> list) {
        setData(list);
    }

    public void setNewData(List<B> list) {
        setData(list);
    }

    public void setList(List<B> list) {
        setData(list);
    }

    public void replaceData(List<B> list) {
        setData(list);
    }

    public void updateData(List<B> list) {
        setData(list);
    }

    public void addItems(List<B> list) {
        addData(list);
    }

    public void addList(List<B> list) {
        addData(list);
    }

    public void appendData(List<B> list) {
        addData(list);
    }

    public List<B> getItems() {
        return getData();
    }
}
