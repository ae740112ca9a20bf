/*
 * Feeds a list of images to an AdapterView as square cells, sized so three fit across the screen
 * width after the given spacing. setImages swaps the list and asks for a redraw. getView reuses
 * cells through a holder kept in the view tag. On every bind it reloads the picture by URL with
 * center crop and resets the cell size.
 */
package com.syririo.linahu.aliuser.module.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.other.Image;
import com.syririo.linahu.aliuser.util.GlideUtils;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    private List<Image> images;
    private LayoutInflater inflater;
    private Activity activity;

    /**
     * Total horizontal gap in dp. It is subtracted from the screen width before the width is split
     * into three columns.
     */
    private int spacing;

    public ImageGridAdapter(Activity activity,int spacing) {
        this.activity = activity;
        this.spacing = spacing;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void setImages(List<Image> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A list that has not been set yet counts as empty, so nothing is drawn before setImages.
        return images == null ? 0 : images.size();
    }

    @Override
    public Object getItem(int i) {
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ImageViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_image_grid, null);
            holder = new ImageViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.cover);
            view.setTag(holder);
        } else {
            holder = (ImageViewHolder) view.getTag();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: a 1080 px wide screen with spacing 20 at density 3 gives (1080 - 60) / 3 = 340
        // px per side.
        int widthPix = (displayMetrics.widthPixels - dpToPx(activity, spacing)) / 3;

        GlideUtils.loadUrlCenterCrop(activity,images.get(position).getImgUrl(),holder.imageView);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widthPix, widthPix);
        holder.imageView.setLayoutParams(lp);
        return view;
    }

    /**
     * Adds 0.5 before the int cast so positive values round to nearest, e.g. 3 dp at density 1.5
     * gives 4.5 + 0.5 = 5 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    class ImageViewHolder {
        ImageView imageView;
    }

}
