/*
 * Attaches a PagerSnapHelper so flings stop on whole pages and records the last scroll delta.
 * Child attach and detach events, and the idle scroll state, become ActionCallback calls.
 */
package com.syririo.linahu.aliuser.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syririo.linahu.aliuser.view.callback.ActionCallback;

/**
 * 一次翻一页的 LinearLayoutManager（PagerSnapHelper 对齐），把选中页和移出页报告给 ActionCallback。
 */
public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private ActionCallback listener;
    // 最近一次滑动的位移，正数表示向下一页
    private int drift;

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setPageListener(ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Removing first keeps a single registration if the RecyclerView is attached to a window
        // again.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // A single child attaching means the first page has just been laid out.
        if (listener != null && getChildCount() == 1) {
            listener.onAction();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (listener != null) {
            // drift holds the last scroll delta, so a page leaving during a forward scroll reports
            // isNext true. Before any scroll, drift is 0, which also counts as forward.
            listener.onFlagChanged(drift >= 0, getPosition(view));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View page = snapHelper.findSnapView(this);
        // Reports only when exactly one page is laid out, so a settle that leaves two pages partly
        // visible reports nothing.
        if (page != null && getChildCount() == 1) {
            int position = getPosition(page);
            listener.onIndexToggled(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before super, so detach callbacks fired during this scroll see its direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
