/*
 * Gives every item the same four offsets, read from a key map, so items on the grid's edges get
 * the outer spacing too.
 */
package com.syririo.linahu.aliuser.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;

/**
 * 网格条目间距（px），键为 left_decoration / top_decoration / right_decoration / bottom_decoration，缺省为 0
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private final Map<String, Integer> spaces;

    public GridSpaceDecoration(Map<String, Integer> spaces) {
        // The map is kept, not copied, so later changes to it apply on the next layout pass.
        this.spaces = spaces;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space("left_decoration"), space("top_decoration"), space("right_decoration"), space("bottom_decoration"));
    }

    private int space(String key) {
        // An absent key or a null value gives 0.
        Integer value = spaces.get(key);
        return value == null ? 0 : value;
    }
}
