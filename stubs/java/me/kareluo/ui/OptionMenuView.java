// Stand-in for PopupMenuView (me.kareluo.ui), not served: the members this app calls.
package me.kareluo.ui;

public class OptionMenuView {

    public interface OnOptionMenuClickListener {
        /** Returns true to close the menu. */
        boolean onOptionMenuClick(int position, OptionMenu menu);
    }
}
