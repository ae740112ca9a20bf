/*
 * Keeps a LinearLayout of TextView tabs inside a horizontal scroll view. Rebuilding through
 * setNotifyDataSetChanged and selecting through setCurrentItem both run updateTabs. updateTabs
 * recolours every tab, scrolls the selected one toward the centre and triggers a redraw. onDraw
 * paints the underline, separators and indicator from the current fields, so the colour and size
 * setters only need an invalidate.
 */
package com.syririo.linahu.aliuser.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 可横向滑动的标签栏：标题由 setNotifyDataSetChanged 给出，点标签或 setCurrentItem 选中并回调监听。
 * 选中标签下方画指示器，标签之间画分隔线，底部画一条分隔线颜色的底线。
 */
public class HorizontalSlidingTabStrip extends HorizontalScrollView {

    public interface OnTabSelectListener {
        void onTabSelected(int tabId);
    }

    private final LinearLayout container;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTabSelectListener listener;
    /**
     * Not range-checked: an index with no tab leaves every tab unselected and draws no indicator.
     */
    private int currentItem;
    /**
     * The indicator and underline heights start at 0, so neither shows until set. An
     * indicatorWidth of 0 means the full tab width.
     */
    private int indicatorHeight;
    private int indicatorWidth;
    private int underlineHeight;
    private int indicatorColor = Color.BLUE;
    private int dividerColor = Color.LTGRAY;
    private int textColor = Color.DKGRAY;
    private int selectedTextColor = Color.BLUE;
    // true 时各标签平分宽度
    private boolean expand;

    public HorizontalSlidingTabStrip(Context context) {
        this(context, null);
    }

    public HorizontalSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fillViewport stretches the container to the strip's width when the tabs are narrower,
        // which the equal-width layout relies on.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Needed so that onDraw runs for this ViewGroup even without a background.
        setWillNotDraw(false);
        container = new LinearLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeight) {
        this.underlineHeight = underlineHeight;
        invalidate();
    }

    public void setParam(boolean expand) {
        // Only read when tabs are built, so call it before setNotifyDataSetChanged.
        this.expand = expand;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabs();
    }

    public void setTabSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabs();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setActionInterface(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 选中第 position 个标签并回调监听（标题未设置时也回调）
     */
    public void setCurrentItem(int position) {
        // The listener fires even when position is already selected.
        currentItem = position;
        updateTabs();
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }

    /**
     * 按标题重建标签
     */
    public void setNotifyDataSetChanged(List<String> titles) {
        // currentItem is kept, so after a rebuild with fewer titles it may point past the last
        // tab.
        container.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> setCurrentItem(position));
            // Expanded tabs use width 0 and weight 1 to share the width equally; otherwise each
            // tab wraps its text plus 12dp padding per side.
            container.addView(tab, expand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == currentItem ? selectedTextColor : textColor);
        }
        // 选中的标签滚到中间
        View tab = container.getChildAt(currentItem);
        if (tab != null) {
            // Example: a 100px tab at left 400 in a 300px-wide strip scrolls to 300, placing the
            // tab at 100–200 on screen. HorizontalScrollView clamps the target to the scrollable
            // range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(dividerColor);
        // The underline spans the whole container width, not just the visible part.
        canvas.drawRect(0, height - underlineHeight, container.getWidth(), height, paint);
        for (int i = 1; i < container.getChildCount(); i++) {
            int x = container.getChildAt(i).getLeft();
            // Draws a 1px separator at each tab's left edge, except the first, over the middle
            // half of the height.
            canvas.drawRect(x, height / 4f, x + 1, height * 3 / 4f, paint);
        }
        View tab = container.getChildAt(currentItem);
        if (tab != null) {
            // Example: indicatorWidth 40 on a 100px tab at left 200 gives a bar from 230 to 270.
            // On a 30px tab the bar is capped at 30px.
            int width = indicatorWidth > 0 ? Math.min(indicatorWidth, tab.getWidth()) : tab.getWidth();
            float left = tab.getLeft() + (tab.getWidth() - width) / 2f;
            paint.setColor(indicatorColor);
            canvas.drawRect(left, height - indicatorHeight, left + width, height, paint);
        }
    }
}
