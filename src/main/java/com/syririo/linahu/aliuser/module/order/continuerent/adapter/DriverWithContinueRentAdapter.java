/*
 * Shows a list of DriverInfoWithOrder items, each row displaying a circular head image and a name.
 * The base adapter asks createViewHolder for one holder per row. The holder's annotated fields are
 * filled by the generated binding class, and bindData then copies one item into them.
 */
package com.syririo.linahu.aliuser.module.order.continuerent.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.DriverInfoWithOrder;
import com.syririo.linahu.aliuser.util.GlideUtils;

public class DriverWithContinueRentAdapter extends
        BaseRecyclerAdapter<DriverInfoWithOrder, DriverWithContinueRentAdapter.DriverWithContinueRentAdapterViewHolder> {


    @Override
    protected DriverWithContinueRentAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new DriverWithContinueRentAdapterViewHolder(parent);
    }


    public static final class DriverWithContinueRentAdapterViewHolder extends RecyclerItemPresenter<DriverInfoWithOrder> {

        /**
         * Both fields are assigned by the generated ViewBinding class, which requires views with
         * these ids and types in the holder's item view.
         */
        @BindView(R.id.iv_headImg)
        ImageView ivHeadImg;
        @BindView(R.id.tv_realName)
        TextView tvRealName;

        public DriverWithContinueRentAdapterViewHolder(ViewGroup container) {
            super(container);
        }

        @Override
        public void bindData(DriverInfoWithOrder item, final int position) {
            // With a null head image URL the image view is left untouched; only non-null URLs are
            // loaded through GlideUtils as a circle.
            if (item.getHeadImage() != null) {
                GlideUtils.loadUrlCircle(getContext(), item.getHeadImage(), ivHeadImg);
            }
            tvRealName.setText(item.getName());
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_driver_with_continue_rent;
        }
    }

}
