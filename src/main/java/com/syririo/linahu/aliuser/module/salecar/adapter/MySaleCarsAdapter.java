/*
 * Turns a list of SaleCar items into RecyclerView rows. BaseRecyclerAdapter asks createViewHolder
 * for holders, and each holder supplies its row layout and fills it in bindData. Binding shows the
 * title, the price with a 万 suffix, the first photo, the listing state as text and icon, and the
 * car type. It also sets a row tap that opens SaleCarDetailActivity with the car id and a "mine"
 * marker in the intent parameters. The adapter itself keeps no state of its own.
 */
package com.syririo.linahu.aliuser.module.salecar.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.SaleCar;
import com.syririo.linahu.aliuser.module.salecar.detail.SaleCarDetailActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;

public class MySaleCarsAdapter extends BaseRecyclerAdapter<SaleCar, MySaleCarsAdapter.MySaleCarsAdapterViewHolder> {

    @Override
    protected MySaleCarsAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new MySaleCarsAdapterViewHolder(parent);
    }


    public static final class MySaleCarsAdapterViewHolder extends RecyclerItemPresenter<SaleCar> {

        @BindView(R.id.cl_car)
        ConstraintLayout cl_car;

        @BindView(R.id.iv_car)
        ImageView ivCar;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.iv_car_status)
        ImageView ivCarStatus;

        @BindView(R.id.tv_car_status)
        TextView tvCarStatus;

        @BindView(R.id.tv_car_type)
        TextView tvCarType;


        public MySaleCarsAdapterViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_sale_car;
        }

        @Override
        public void bindData(SaleCar saleCar, int position) {

            // Every field is rewritten on each bind, because a recycled holder still shows the
            // previous car's values until it is rebound.
            tvTitle.setText(saleCar.getTitle());
            tvPrice.setText(AppUtils.formatTwoDecimals(saleCar.getPrice()) + "万");
            // Requires at least one photo URL, since get(0) throws on an empty list. Only the
            // first photo is shown.
            GlideUtils.loadUrlCenterCrop(getContext(), saleCar.getPhotos().get(0), ivCar);

            // State 0 maps to the 上架 label and any other state maps to 下架.
            tvCarStatus.setText(saleCar.getState() == 0 ? "上架" : "下架");
            // Type 0 reads as 二手车, as in the market list and the detail screen.
            tvCarType.setText(saleCar.getType() == 0 ? "二手车" : "新车");
            // Uses the same state test as the label above, so the two must change together: state
            // 0 gets the withdraw icon, and anything else gets the preview icon.
            ivCarStatus.setImageResource(saleCar.getState() == 0 ? R.drawable.ic_view_withdraw : R.drawable.ic_view_preview_list);

            // Parameters handed to the detail screen
            JsonObject params = new JsonObject();
            params.addProperty("id", saleCar.getId());
            params.addProperty("from", "mine");

            // The listener captures the params built for this bind. Rebinding a recycled row
            // replaces the listener, so a tap always sends the id of the car shown now.
            cl_car.setOnClickListener(v -> {
                IntentHelper helper = IntentHelper.from(getContext());
                helper.put2(params);
                helper.setTargetActivity(SaleCarDetailActivity.class);
                helper.start();
            });
        }


    }

}
