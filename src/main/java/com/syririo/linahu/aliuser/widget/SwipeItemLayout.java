/*
 * Lets a list row slide left to reveal a menu. Layout parks the second child just past the right
 * edge, and the row's scrollX moves both children together, from 0 (closed) to the menu width
 * (open). One SwipeTouchListener on the RecyclerView decides when a gesture is a horizontal drag.
 * It scrolls the touched row with the finger, snaps it on release, and remembers the open row.
 */
package com.syririo.linahu.aliuser.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 侧滑菜单行：第一个子 View 是内容，第二个是菜单（排在内容右侧），左滑露出菜单。
 * 手势由加在 RecyclerView 上的 SwipeTouchListener 处理。
 */
public class SwipeItemLayout extends FrameLayout {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The FrameLayout pass puts both children at the left, so the menu is then moved to start
        // at x = width. With a 300 px row and a 120 px menu it spans 300 to 420 and stays hidden
        // until scrollX reaches 120.
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            int width = right - left;
            menu.layout(width, menu.getTop(), width + menu.getMeasuredWidth(), menu.getBottom());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 复用的行不带着打开状态
        scrollTo(0, 0);
    }

    /**
     * Zero when there is no menu child, which makes open scroll to 0 and leaves the drag clamp at
     * 0..0.
     */
    int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    void open() {
        // Animates scrollX to the menu width over 200 ms; close does the same toward 0.
        ObjectAnimator.ofInt(this, "scrollX", menuWidth()).setDuration(200).start();
    }

    void close() {
        ObjectAnimator.ofInt(this, "scrollX", 0).setDuration(200).start();
    }

    /**
     * 横向拖动 SwipeItemLayout 行时拦截事件并滑动该行；松手过半打开，否则收起。
     * 有行打开时，按在其他位置先把它收起。
     */
    public static class SwipeTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        /**
         * Row under the current gesture's down point, or null when there is none or it is not a
         * SwipeItemLayout. opened is the row last snapped open.
         */
        private SwipeItemLayout touching;
        private SwipeItemLayout opened;
        private float downX, downY;
        /**
         * Row's scrollX at touch down, so dragging an already open row continues from where it is.
         */
        private int startScrollX;
        private boolean dragging;

        public SwipeTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touching = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    dragging = false;
                    downX = e.getX();
                    downY = e.getY();
                    // A touch anywhere except the open row closes that row and returns true.
                    // RecyclerView then sends the rest of the gesture to onTouchEvent, which
                    // ignores it because dragging is false, so the tap never reaches the list.
                    if (opened != null && opened != touching) {
                        opened.close();
                        opened = null;
                        touching = null;
                        return true;
                    }
                    startScrollX = touching == null ? 0 : touching.getScrollX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // A drag starts only past the system touch slop and only when it is more
                    // horizontal than vertical. With slop 16, dx 30 and dy 10 start a drag; dx 30
                    // and dy 40 stay a list scroll.
                    if (touching != null && !dragging && Math.abs(dx) > touchSlop
                            && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        // Asks the RecyclerView's parent not to intercept, so an enclosing view
                        // does not take over the rest of the swipe.
                        if (rv.getParent() != null) {
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    break;
                default:
                    break;
            }
            // Once true, RecyclerView routes the following events to onTouchEvent.
            return dragging;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!dragging) {
                return;
            }
            int max = touching.menuWidth();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left raises scrollX: start 0 and dx -80 give 80. The
                    // result is clamped to 0..menu width, so with a 120 px menu a dx of -200 stops
                    // at 120.
                    int x = startScrollX - (int) (e.getX() - downX);
                    touching.scrollTo(Math.max(0, Math.min(max, x)), 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Snaps at the halfway point using integer division: with a 120 px menu, 61
                    // opens and 60 closes. CANCEL is handled like a release.
                    if (touching.getScrollX() > max / 2) {
                        touching.open();
                        opened = touching;
                    } else {
                        touching.close();
                        opened = null;
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            // If a child view claims the touch stream mid-drag, the row is closed and the drag
            // dropped.
            if (disallowIntercept && dragging) {
                touching.close();
                dragging = false;
            }
        }
    }
}
