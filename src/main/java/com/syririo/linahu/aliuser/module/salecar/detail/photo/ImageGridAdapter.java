/*
 * Backs the photo grid. It holds a list of Image items and inflates one item layout per cell,
 * reusing recycled views through a ViewHolder tag. It loads each URL with Glide, center-cropped,
 * and sizes every cell as a square a third of the screen width less spacing.
 */
package com.syririo.linahu.aliuser.module.salecar.detail.photo;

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

	private Activity activity;
	private LayoutInflater inflater;
	/**
	 * Stays null until setImages is called; until then getCount returns 0, so the grid asks for no
	 * cells.
	 */
	private List<Image> images;


	public ImageGridAdapter(Activity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public void setImages(List<Image> images) {
		this.images = images;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (null != images) {
			return images.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int location) {
		return images.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled cell keeps its ViewHolder in the tag, so findViewById runs only when a new
		// cell is inflated.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_item_grid_image, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.img_pic);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Three square columns across the screen width, minus 20dp of spacing
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// E.g. a screen 1080 px wide at density 3: dpToPx(20) is 60, so each cell is (1080 - 60) /
		// 3 = 340 px square.
		int columnWidth = (dm.widthPixels - dpToPx(activity,20)) / 3;
		GlideUtils.loadUrlCenterCrop(activity, images.get(position).getImgUrl(), holder.imageView);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth, columnWidth);
		holder.imageView.setLayoutParams(params);

		return convertView;
	}

	public static int dpToPx(Context context, float dp) {
		// Adds 0.5 before the int cast to round to the nearest pixel, e.g. 13 dp at density 1.5 is
		// 19.5, which becomes 20.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	class ViewHolder {
		ImageView imageView;
	}

}
