/*
 * Shows input tips as rows with a name and an address line, and treats a null tip list as empty:
 * the count is 0, getItem returns null, and rows come back without new text. Rows are inflated
 * once and their two text views are kept in a ViewHolder on the row's tag.
 */
package com.syririo.linahu.aliuser.module.map.f;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.hyphenate.helpdesk.R;

import java.util.List;

public class SearchTipAdapter extends BaseAdapter {
    private List<Tip> tips;
    private Context context;

    public SearchTipAdapter(Context context, List<Tip> tips) {
        this.context = context;
        this.tips = tips;
    }

    @Override
    public int getCount() {
        if (tips != null) {
            return tips.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (tips != null) {
            return tips.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView nameView;
        TextView addressView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // views are looked up once.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_search_tip, null);
            holder.nameView = view.findViewById(R.id.name);
            holder.addressView = view.findViewById(R.id.address);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // With no list, the row is returned as inflated or as last bound.
        if (tips == null) {
            return view;
        }
        holder.nameView.setText(tips.get(position).getName());
        String address = tips.get(position).getAddress();
        // A null or empty address falls back to the district; for example, a tip whose address is
        // "" shows its district on the second line.
        if (address == null || address.equals("")) {
            holder.addressView.setText(tips.get(position).getDistrict());
        } else {
            holder.addressView.setText(tips.get(position).getAddress());
        }
        return view;
    }

}
