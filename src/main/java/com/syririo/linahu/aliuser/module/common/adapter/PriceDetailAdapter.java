/*
 * Lists price detail lines, one row per PriceDetailWithShow, using a view holder that fills each
 * row on bind. The adapter also keeps a list of freight records set from outside. Tapping a row's
 * licence plate searches that list for the same plate and opens a vehicle dialog with the owner's
 * name and the plate, so setFreightInfos must be called before a plate can be tapped.
 */
package com.syririo.linahu.aliuser.module.common.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.FreightInfo;
import com.syririo.linahu.aliuser.bean.PriceDetailWithShow;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.widget.VehicleInfoDialog;

import java.util.List;

public class PriceDetailAdapter extends BaseRecyclerAdapter<PriceDetailWithShow, PriceDetailAdapter.PriceDetailAdapterViewHolder> {

    /**
     * Read only by the plate click handler, where the first record whose plate equals the row's
     * plate is used.
     */
    private List<FreightInfo> freightInfos;

    public void setFreightInfos(List<FreightInfo> freightInfos) {
        this.freightInfos = freightInfos;
    }

    @Override
    protected PriceDetailAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new PriceDetailAdapterViewHolder(parent, this);
    }

    public static final class PriceDetailAdapterViewHolder extends RecyclerItemPresenter<PriceDetailWithShow> {

        private PriceDetailAdapter adapter;

        /**
         * Keeps the adapter so bindData can reach its item count and its freight list.
         */
        public PriceDetailAdapterViewHolder(ViewGroup parent, PriceDetailAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @BindView(R.id.cl_parent)
        ConstraintLayout clParent;
        @BindView(R.id.tv_price_type)
        TextView tvPriceType;
        @BindView(R.id.tv_price_type_desc)
        TextView tvPriceTypeDesc;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_count)
        TextView tvPriceCount;
        @BindView(R.id.tv_licence_plate)
        TextView tvLicencePlate;

        @Override
        public int getLayoutId() {
            return R.layout.item_price_detail;
        }

        @Override
        public void bindData(PriceDetailWithShow item, int position) {
            tvPriceType.setText(item.getPriceType());

            // For the total row when the hire type is 1, a note string is appended to the type
            // label. The span from 0 to its length colours the whole note.
            if (item.getPriceType().equals("合计") && item.getHireType() == 1) {
                SpannableString spannableString = new SpannableString(getContext().getResources().getString(R.string.nodiyaoan));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_f5a623));
                spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPriceType.append(spannableString);
            }

            // Plates are optional. A row without one hides the plate view, so its click handler
            // cannot fire.
            if (item.getLicencePlate() != null) {
                tvLicencePlate.setVisibility(View.VISIBLE);
                tvLicencePlate.setText(item.getLicencePlate());
            } else {
                tvLicencePlate.setVisibility(View.GONE);
            }

            if (item.getPriceDesc() != null) {
                tvPriceTypeDesc.setText(item.getPriceDesc());
            }

            tvPrice.setText("￥" + AppUtils.formatTwoDecimals(item.getPrice()));

            // A count of 0 hides the multiplier, while 3 shows x3.
            if (item.getCount() >= 1) {
                tvPriceCount.setVisibility(View.VISIBLE);
                tvPriceCount.setText("x" + item.getCount());
            } else {
                tvPriceCount.setVisibility(View.GONE);
            }

            // The bottom divider is drawn when the item asks for it with showLine 1, or when the
            // row is the last one: with 5 items, position 4 always gets it. Other rows clear the
            // background, which matters because holders are reused.
            if (item.getShowLine() == 1 || position == adapter.getItemCount() - 1) {
                clParent.setBackground(getContext().getResources().getDrawable(R.drawable.shape_light_grey_line_bottom));
            } else {
                clParent.setBackground(null);
            }

            tvLicencePlate.setOnClickListener((view) -> {
                // Every record's plate must be non-null, since equals is called on it. The loop
                // stops at the first match and does nothing when none matches.
                for (FreightInfo info : adapter.freightInfos) {
                    if (info.getLicense_plate().equals(item.getLicencePlate())) {
                        new VehicleInfoDialog(getContext(), info.getOwner_name(), info.getLicense_plate()).show();
                        break;
                    }
                }
            });
        }
    }

}
