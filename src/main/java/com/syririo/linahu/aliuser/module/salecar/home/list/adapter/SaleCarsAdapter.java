/*
 * Supplies the rows of the sale-car list. The base adapter gets a new holder from
 * createViewHolder, and each holder inflates the row layout and fills it from one SaleCar in
 * bindData. Tapping a row opens the detail screen with a JSON payload holding the car id and an
 * origin marker.
 */
package com.syririo.linahu.aliuser.module.salecar.home.list.adapter;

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
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.AppUtils;

public class SaleCarsAdapter extends BaseRecyclerAdapter<SaleCar, SaleCarsAdapter.SaleCarsAdapterViewHolder> {
    @Override
    protected SaleCarsAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new SaleCarsAdapterViewHolder(parent);
    }

    public static final class SaleCarsAdapterViewHolder extends RecyclerItemPresenter<SaleCar> {

        @BindView(R.id.cl_car)
        ConstraintLayout cl_car;
        @BindView(R.id.ivCar)
        ImageView ivCar;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvCarType)
        TextView tvCarType;

        public SaleCarsAdapterViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sale_car;
        }

        @Override
        public void bindData(SaleCar data, int position) {
            // Loads only the first photo URL, so each car must carry at least one photo.
            GlideUtils.loadUrlCenterCrop(getContext(), data.getPhotos().get(0), ivCar);
            tvTitle.setText(data.getTitle());
            // Type 0 gets one label, and any other value, including 1, gets the other.
            tvCarType.setText(data.getType() == 0 ? "二手车" : "新车");
            // The price is formatted to two decimals and followed by a unit suffix.
            tvPrice.setText(AppUtils.formatTwoDecimals(data.getPrice()) + "万");
            // The payload is rebuilt on every bind. The click listener therefore captures the car
            // currently bound to this recycled holder, and rebinding replaces it.
            JsonObject params = new JsonObject();
            params.addProperty("id", data.getId());
            params.addProperty("from", "home");
            cl_car.setOnClickListener((view) -> {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(params);
                intentHelper.setTargetActivity(SaleCarDetailActivity.class);
                intentHelper.start();
            });
        }
    }
}
