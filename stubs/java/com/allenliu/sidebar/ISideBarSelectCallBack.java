// Stand-in for AnimSideBar (com.allenliu.sidebar), not served: the members this app calls.
package com.allenliu.sidebar;

public interface ISideBarSelectCallBack {
    void onSelectStr(int index, String selectStr);
}
