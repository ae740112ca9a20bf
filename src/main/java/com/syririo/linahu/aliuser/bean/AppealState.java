/*
 * Value holder pairing an int state code with a description and a selected flag. The
 * three-argument constructor sets all three, and the empty constructor leaves them at 0, null and
 * false.
 */
package com.syririo.linahu.aliuser.bean;

public class AppealState {

    private int state;
    private String desc;
    private boolean selected;

    public AppealState() {

    }

    public AppealState(int state, String desc, boolean selected) {
        this.state = state;
        this.desc = desc;
        this.selected = selected;
    }

    public String getDesc() {
        return desc;
    }

    public int getState() {
        return state;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setState(int state) {
        this.state = state;
    }
}
