/*
 * Pairs a display text with an integer range, for choices shown as text but used as a number.
 */
package com.syririo.linahu.aliuser.bean.other;

import android.support.annotation.NonNull;

public class Distance {
    private String desc;
    private int range;

    public Distance(String desc,int range){
        this.desc=desc;
        this.range = range;
    }

    public String getDesc() {
        return desc;
    }

    public int getRange() {
        return range;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRange(int range) {
        this.range = range;
    }

    /**
     * Returns desc unchanged, so any list or string conversion shows the label and never the
     * range.
     */
    @NonNull
    @Override
    public String toString() {
        return desc;
    }
}
