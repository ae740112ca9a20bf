/*
 * Pairs a label with an integer percent, for a choice shown as text whose number is read through
 * getPercent.
 */
package com.syririo.linahu.aliuser.bean.other;

public class DownPayment {
    private String desc;
    private int percent;

    public DownPayment(String desc,int percent){
        this.desc=desc;
        this.percent=percent;
    }

    public String getDesc() {
        return desc;
    }

    public int getPercent() {
        return percent;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    /**
     * Only desc is printed; percent never appears in the text.
     */
    @Override
    public String toString() {
        return desc;
    }
}
