// Stand-in for MultipleStatusView (com.classic.common), not served: the members this app calls.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Shows either its own children (the content) or one status view built in code. */
public class MultipleStatusView extends RelativeLayout {
    private static final int CONTENT = 0, LOADING = 1, EMPTY = 2, ERROR = 3, NO_NETWORK = 4;
    private static final String[] TEXTS = {null, null, "暂无数据", "加载失败，点击重试", "网络异常，点击重试"};
    private final View[] statusViews = new View[5];
    private View.OnClickListener retryListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        show(CONTENT);
    }

    public void showLoading() {
        show(LOADING);
    }

    public void showEmpty() {
        show(EMPTY);
    }

    public void showError() {
        show(ERROR);
    }

    public void showNoNetwork() {
        show(NO_NETWORK);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        retryListener = listener;
        for (int i = EMPTY; i <= NO_NETWORK; i++) {
            if (statusViews[i] != null) statusViews[i].setOnClickListener(listener);
        }
    }

    private void show(int status) {
        // Status views are built here as a ProgressBar or fixed text; the library inflates layouts
        // from its msv_ attributes.
        if (status != CONTENT && statusViews[status] == null) {
            View view;
            if (status == LOADING) {
                view = new ProgressBar(getContext());
            } else {
                TextView text = new TextView(getContext());
                text.setText(TEXTS[status]);
                text.setOnClickListener(retryListener);
                view = text;
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            statusViews[status] = view;
            addView(view, params);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childStatus = CONTENT;
            for (int s = LOADING; s <= NO_NETWORK; s++) {
                if (statusViews[s] == child) childStatus = s;
            }
            child.setVisibility(childStatus == status ? VISIBLE : GONE);
        }
    }
}
