/*
 * Remembers the initial line limit, defaulting to 3, and toggles between it and no limit on each
 * click, with an end ellipsis while collapsed.
 */
package com.syririo.linahu.aliuser.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 可展开的文字：默认折叠为 3 行（布局里的 maxLines 优先），点击展开全部，再点收起。
 */
public class ExpandableTextView extends AppCompatTextView {

    private final int collapsedLines;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int lines = getMaxLines();
        collapsedLines = lines <= 0 || lines == Integer.MAX_VALUE ? 3 : lines;
        setMaxLines(collapsedLines);
        setEllipsize(TextUtils.TruncateAt.END);
        // Setting this listener also makes the view clickable. A later setOnClickListener from a
        // caller replaces it and stops the toggle.
        setOnClickListener(v -> {
            expanded = !expanded;
            // Integer.MAX_VALUE removes the line limit.
            setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
        });
    }
}
