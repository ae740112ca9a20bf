// Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), not served: the members this app calls.
package cn.qqtheme.framework.entity;

public abstract class Area {
    String areaName;

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
