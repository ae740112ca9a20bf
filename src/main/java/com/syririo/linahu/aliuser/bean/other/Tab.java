/*
 * Tab model for FlycoTabLayout's CustomTabEntity interface. The name serves as the tab title, and
 * count and selected can be changed after creation.
 */
package com.syririo.linahu.aliuser.bean.other;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab with a label, a count badge and a selected flag.
 */
public class Tab implements CustomTabEntity {

    private String name;
    private int count;
    private boolean selected;

    /**
     * Starts with count 0 and not selected.
     */
    public Tab(String name) {
        this.name = name;
    }

    public Tab(String name, int count, boolean selected) {
        this.name = name;
        this.count = count;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTabTitle() {
        return name;
    }

    /**
     * Both icon getters return 0, so no icon resource is supplied for either the selected or the
     * unselected state.
     */
    public int getTabSelectedIcon() {
        return 0;
    }

    public int getTabUnselectedIcon() {
        return 0;
    }
}
