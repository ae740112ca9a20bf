/*
 * Lists place search results as rows with a title, a snippet and a check mark, and marks only the
 * row whose position equals selectedIndex. getView inflates a row once, keeps its three child
 * views in a ViewHolder stored as the row's tag, and rebinds them for each position. setItems
 * swaps the backing list and asks the list to redraw.
 */
package com.syririo.linahu.aliuser.module.map.f;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.syririo.linahu.aliuser.R;

import java.util.List;

public class PoiAdapter extends BaseAdapter {

    /**
     * Starts at 0, so the first result shows as checked until it is changed. setSelectedIndex does
     * not redraw, so the mark moves only when rows are rebound, for example after
     * notifyDataSetChanged.
     */
    public int selectedIndex = 0;
    private List<PoiItem> items;
    private LayoutInflater inflater;

    public PoiAdapter(Activity context, List<PoiItem> items) {
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than the item itself.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_search_by_poi_keyword, null);

            holder = new ViewHolder();
            holder.titleView = view.findViewById(R.id.poi_item_title);
            holder.snippetView = view.findViewById(R.id.poi_item_snippet);
            holder.checkedView = view.findViewById(R.id.img_checked);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        PoiItem item = items.get(i);
        holder.titleView.setText(item.getTitle());
        holder.snippetView.setText(item.getSnippet());
        // Both branches set visibility because a recycled row may still show the mark from its
        // earlier position. INVISIBLE keeps the icon's space, so row text does not shift.
        if (i == selectedIndex) {
            holder.checkedView.setVisibility(View.VISIBLE);
        } else {
            holder.checkedView.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    public void setItems(List<PoiItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        TextView titleView;
        TextView snippetView;
        ImageView checkedView;
    }
}
