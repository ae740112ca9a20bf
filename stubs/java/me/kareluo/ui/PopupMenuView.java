// Stand-in for PopupMenuView (me.kareluo.ui), not served: the members this app calls.
package me.kareluo.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A popup under its anchor that lists the menu titles and reports the one tapped. */
public class PopupMenuView extends PopupWindow {
    private final LinearLayout menuLayout;
    private List<OptionMenu> menus = new ArrayList<>();
    private OptionMenuView.OnOptionMenuClickListener listener;

    public PopupMenuView(Context context) {
        super(context);
        menuLayout = new LinearLayout(context);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        menuLayout.setBackgroundColor(Color.WHITE);
        setContentView(menuLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setMenuItems(List<OptionMenu> menus) {
        this.menus = menus;
        menuLayout.removeAllViews();
        int pad = (int) (12 * menuLayout.getResources().getDisplayMetrics().density);
        for (int i = 0; i < menus.size(); i++) {
            final int position = i;
            TextView item = new TextView(menuLayout.getContext());
            item.setText(menus.get(i).getTitle());
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                if (listener == null || listener.onOptionMenuClick(position, this.menus.get(position))) dismiss();
            });
            menuLayout.addView(item);
        }
    }

    /** LinearLayout.HORIZONTAL (0) or VERTICAL (1). */
    public void setOrientation(int orientation) {
        menuLayout.setOrientation(orientation);
    }

    public void setOnMenuClickListener(OptionMenuView.OnOptionMenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * Always drops a plain white list below the anchor, whereas the library draws a bubble with an
     * arrow and picks a side of the anchor where it fits.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
