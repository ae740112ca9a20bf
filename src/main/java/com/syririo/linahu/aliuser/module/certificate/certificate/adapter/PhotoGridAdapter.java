/*
 * Shows a list of photo paths as a grid of square cells, each loaded center-cropped through
 * GlideUtils, and adds one extra "add" tile after the photos while the total stays within
 * maxCount. setPhotos swaps in the list and triggers a refresh. getCount then decides whether the
 * add tile exists, and getView draws any position past the photo list as that tile.
 */
package com.syririo.linahu.aliuser.module.certificate.certificate.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.ScreenUtil;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {

    /**
     * The constructor always overwrites this default.
     */
    private int maxCount = 9;// 图片格数上限（含添加格）

    public void setMaxCount(int c){
        this.maxCount = c;
    }

    @Override
    public int getCount() {
        int count = 1;// 末尾多一格用于添加图片
        if (photos != null) {
            count +=photos.size();
        }
        // 超过上限时不再显示添加格
        if (count > maxCount) {
            count = photos.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        System.out.println(photos.get(position) + "====data.get(position)=====");
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are reused; the holder on the tag avoids another findViewById for a recycled cell.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gv_images1, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Three columns share the screen width less 40dp. For example, a 1080px screen at density
        // 3 gives (1080 - 120) / 3 = 320px square cells.
        int itemWidth = (ScreenUtil.getScreenWidth() - dpToPx(activity, 40)) / 3;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                itemWidth, itemWidth);
        holder.image.setLayoutParams(lp);
        // A null list or any position at or past the photo count gets the add image.
        if (photos != null && position < photos.size()) {
            System.out.println("position=" + position+"====="+photos.size());
            String path = photos.get(position);
            GlideUtils.loadUrlCenterCrop(activity, path, holder.image);
        } else {
            System.out.println("最后一个，position=" + position);
            GlideUtils.loadResourceCenterCrop(activity, R.drawable.img_add_header, holder.image);
        }
        return convertView;
    }

    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 15dp at density 1.5 is 22.5,
        // which becomes 23.
        return (int) (dpValue * scale + 0.5f);
    }

    private LayoutInflater inflater;
    private List<String> photos;


    private Activity activity;

    public PhotoGridAdapter(Activity activity, int maxCount) {
        super();
        this.activity = activity;
        this.maxCount = maxCount;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setPhotos(List<String> list) {
        photos = list;
        // Makes the grid re-query getCount and redraw its cells.
        notifyDataSetChanged();
    }


    class ViewHolder {
        ImageView image;
    }

}
