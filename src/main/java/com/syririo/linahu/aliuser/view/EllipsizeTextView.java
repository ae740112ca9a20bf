/*
 * Forces an end ellipsis on an AppCompatTextView and, unless the layout set a line count, limits
 * it to one line.
 */
package com.syririo.linahu.aliuser.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 放不下时末尾显示省略号的 TextView；布局里没给 maxLines 时只显示一行。
 */
public class EllipsizeTextView extends AppCompatTextView {

    public EllipsizeTextView(Context context) {
        this(context, null);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        // getMaxLines returns Integer.MAX_VALUE when no limit is set and -1 when the limit is in
        // pixels, so both cases fall back to one line.
        if (getMaxLines() <= 0 || getMaxLines() == Integer.MAX_VALUE) {
            setMaxLines(1);
        }
    }
}
