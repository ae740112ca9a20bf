/*
 * Shows the rental items of an order being confirmed as a list of cards, one per RentCart. The
 * adapter only builds holders and keeps the order pay type, and each ConfirmOrderAdapterViewHolder
 * reads everything else from its RentCart on every bindData call. A card fills in vehicle type,
 * tonnage, rent type, vehicle-specific option flags, address, remark and count, then either a
 * nested list of hire times or a month date range, and finally tool tags. Tapping the price-detail
 * row stamps the adapter's current pay type onto the item's price detail and opens
 * PriceDetailActivity with it, so setOrderPayType2 should be called before the user can tap.
 */
package com.syririo.linahu.aliuser.module.rent.confirmorder.adpter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.HireTime;
import com.syririo.linahu.aliuser.bean.RentCart;
import com.syririo.linahu.aliuser.module.common.PriceDetailActivity;
import com.syririo.linahu.aliuser.module.rent.rentcart.adapter.HireTimeAdapter;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.cachapa.expandablelayout.ExpandableLinearLayout;

public class ConfirmOrderAdapter extends BaseRecyclerAdapter<RentCart, ConfirmOrderAdapter.ConfirmOrderAdapterViewHolder> {

    /**
     * Pay type shared by all cards. It is read only when a price-detail row is clicked, not when a
     * card is bound, so changing it needs no rebind.
     */
    private int orderPayType;

    public void setOrderPayType2(int orderPayType2) {
        this.orderPayType = orderPayType2;
    }


    /**
     * Passes this adapter so each holder can read orderPayType at click time.
     */
    @Override
    protected ConfirmOrderAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new ConfirmOrderAdapterViewHolder(parent, this);
    }

    /**
     * Binds one RentCart into a card; all state comes from the item on each bind, and the tool
     * tags are cleared when the item has no tools.
     */
    public static final class ConfirmOrderAdapterViewHolder extends RecyclerItemPresenter<RentCart> {

        /**
         * Back reference used only by the price-detail click handler.
         */
        ConfirmOrderAdapter adapter;
        @BindView(R.id.tv_car_type)
        TextView tvCarType;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_rent_type)
        TextView tvRentType;
        @BindView(R.id.tv_car_count)
        TextView tvCarCount;
        @BindView(R.id.ll_watch_price_detail)
        LinearLayout llWatchPriceDetail;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.ll_expandablelayout)
        ExpandableLinearLayout llExpandablelayout;
        @BindView(R.id.tf_tools)
        TagFlowLayout  tfTools;
        @BindView(R.id.ll_close)
        LinearLayout  llClose;
        @BindView(R.id.ll_month_date)
        LinearLayout llMonthDate;
        @BindView(R.id.rcv_hire_times)
        RecyclerView rcv_hiretimes;
        @BindView(R.id.tv_month_start_time)
        TextView tvMonthStartTime;
        @BindView(R.id.tv_month_end_time)
        TextView tvMonthEndTime;

        @BindView(R.id.tv_remark)
        TextView tvRemark;


        @BindView(R.id.tv_option1)
        TextView tvOption1;
        @BindView(R.id.tv_option2)
        TextView tvOption2;
        @BindView(R.id.tv_option3)
        TextView tvOption3;
        @BindView(R.id.tv_option4)
        TextView tvOption4;
        @BindView(R.id.iv_option1)
        ImageView ivOption1;
        @BindView(R.id.iv_option2)
        ImageView ivOption2;
        @BindView(R.id.iv_option3)
        ImageView ivOption3;
        @BindView(R.id.iv_option4)
        ImageView ivOption4;
        @BindView(R.id.ll_option_1)
        LinearLayout llOption1;
        @BindView(R.id.ll_option_2)
        LinearLayout llOption2;
        @BindView(R.id.ll_option_3)
        LinearLayout llOption3;
        @BindView(R.id.ll_option_4)
        LinearLayout llOption4;


        public ConfirmOrderAdapterViewHolder(ViewGroup parent, ConfirmOrderAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_confirm_order;
        }

        /**
         * Sets the card's views from data on each call, since a recycled holder still shows the
         * previous item.
         */
        @Override
        public void bindData(RentCart data, int position) {
            tvCarType.setText(AuthFlowUtils.getVehicleTypeName(data.getVehicle_type_id()));
            // The standard name is appended in brackets only when it is non-empty: tonnage "25T"
            // with standard "A" shows "25T(A)", and with an empty standard it shows just "25T". A
            // null standard name throws here.
            tvWeight.setText(data.getStandard_name().isEmpty() ?
                    data.getTonnage_model() : data.getTonnage_model() + "(" + data.getStandard_name() + ")");
            tvRentType.setText(AuthFlowUtils.getRentTypeText(data.getHire_type()));

            // R.drawable.ic_option_selected: selected icon, R.drawable.ic_option_unselected: unselected icon
            if(data.getVehicle_type_id()==3){
                // Type id 3 shows two options and hides rows 3 and 4 with INVISIBLE, not GONE, so
                // the card keeps the space of all four rows. Types 2 and 8 do the same for row 4,
                // and type 1 uses all four rows.
                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.INVISIBLE);
                llOption4.setVisibility(View.INVISIBLE);
                ivOption1.setImageResource(data.isIs_broken()?R.drawable.ic_option_selected:R.drawable.ic_option_unselected);
                tvOption1.setText("破碎");
                ivOption2.setImageResource(data.isIs_night()?R.drawable.ic_option_selected:R.drawable.ic_option_unselected);
                tvOption2.setText("夜班");
            }else  if(data.getVehicle_type_id()==1){
                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.VISIBLE);
                llOption4.setVisibility(View.VISIBLE);

                ivOption1.setImageResource(data.isIs_superlift()?R.drawable.ic_option_selected:R.drawable.ic_option_unselected);
                tvOption1.setText("超起");
                ivOption2.setImageResource(data.isIs_takuang()?R.drawable.ic_option_selected:R.drawable.ic_option_unselected);
                tvOption2.setText("塔况");
                ivOption3.setImageResource(data.isIs_commander()?R.drawable.ic_option_selected:R.drawable.ic_option_unselected);
                tvOption3.setText("指挥工");
                ivOption4.setImageResource(data.isIs_night()?R.drawable.ic_option_selected:R.drawable.ic_option_unselected);
                tvOption4.setText("夜班");
            }else  if(data.getVehicle_type_id()==2){
                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.VISIBLE);
                llOption4.setVisibility(View.INVISIBLE);

                ivOption1.setImageResource(data.isIs_superlift()?R.drawable.ic_option_selected:R.drawable.ic_option_unselected);
                tvOption1.setText("超起");
                ivOption2.setImageResource(data.isIs_takuang()?R.drawable.ic_option_selected:R.drawable.ic_option_unselected);
                tvOption2.setText("塔况");
                ivOption3.setImageResource(data.isIs_night()?R.drawable.ic_option_selected:R.drawable.ic_option_unselected);
                tvOption3.setText("夜班");
            } else  if(data.getVehicle_type_id()==8) {
                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.VISIBLE);
                llOption4.setVisibility(View.INVISIBLE);

                // Type 8 is the only branch that reads the driver flag. The night flag is shown in
                // every branch.
                ivOption1.setImageResource(data.isDriver_need()?R.drawable.ic_option_selected:R.drawable.ic_option_unselected);
                tvOption1.setText("驾驶员");
                ivOption2.setImageResource(data.isIs_commander()?R.drawable.ic_option_selected:R.drawable.ic_option_unselected);
                tvOption2.setText("指挥工");
                ivOption3.setImageResource(data.isIs_night()?R.drawable.ic_option_selected:R.drawable.ic_option_unselected);
                tvOption3.setText("夜班");
            }

            // The parts are joined with no separator, so a null part appears as the text "null".
            tvAddress.setText(data.getProvince() + data.getCity() + data.getArea() + data.getAddress() + data.getLocation());
            // An empty or null remark shows a fixed placeholder label instead of a blank line.
            if (data.getOther_demand() == null || data.getOther_demand().isEmpty()) {
                tvRemark.setText("无");
            } else {
                tvRemark.setText(data.getOther_demand());
            }

            // Appending "" turns the int into a String. Passing the int alone would call
            // setText(int), which treats it as a string resource id.
            tvCarCount.setText(data.getVehicle_num() + "");
            // Hire type 0 lists individual hire times. Any other type shows a single month start
            // and end instead.
            if (data.getHire_type() == 0) {
                rcv_hiretimes.setVisibility(View.VISIBLE);
                llMonthDate.setVisibility(View.GONE);
                // A new HireTimeAdapter and layout manager are made on every bind, so the nested
                // list never keeps times from an earlier item.
                BaseRecyclerAdapter<HireTime, HireTimeAdapter.HireTimeAdapterViewHolder> hireTimeAdapter = new HireTimeAdapter();
                rcv_hiretimes.setLayoutManager(new LinearLayoutManager(getContext()));
                // Nested scrolling is off so the inner list does not scroll on its own inside the
                // outer list.
                rcv_hiretimes.setNestedScrollingEnabled(false);
                rcv_hiretimes.setAdapter(hireTimeAdapter);
                hireTimeAdapter.setData(data.getHire_times());
            } else {
                rcv_hiretimes.setVisibility(View.GONE);
                llMonthDate.setVisibility(View.VISIBLE);
                // For night items the full begin and end strings are shown. Otherwise only the
                // text before the first space is shown, so "X Y" becomes "X". A string with no
                // space is shown whole, and a null one throws.
                if (data.isIs_night()){
                    tvMonthStartTime.setText(data.getMonth_begin_time());
                    tvMonthEndTime.setText(data.getMonth_end_time());
                }else{
                    tvMonthStartTime.setText(data.getMonth_begin_time().split(" ")[0]);
                    tvMonthEndTime.setText(data.getMonth_end_time().split(" ")[0]);
                }

            }
            // The listener closes over this bind's data, so a click opens the detail of the item
            // now on the card. It writes the adapter's pay type into that price detail object
            // before passing it on.
            llWatchPriceDetail.setOnClickListener(v -> {
                data.getPrice_detail().setOrderPayType(adapter.orderPayType);
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(data.getPrice_detail());
                intentHelper.setTargetActivity(PriceDetailActivity.class);
                intentHelper.start();
            });
            // Collapses the expandable section on each bind so a recycled card does not open
            // expanded.
            llExpandablelayout.collapse();

            // When an item has no tools the tag layout is cleared, so a recycled card does not keep
            // tags from an earlier item.
            if (data.getTools() !=null &&  data.getTools().size() >0){ //设置标签
                TagAdapter<RentCart.ToolsBean> tagAdapter = new TagAdapter<RentCart.ToolsBean>(data.getTools()) {
                    @Override
                    public View getView(FlowLayout parent, int position, RentCart.ToolsBean item) {
                        // Inflated without a parent, so layout parameters on the XML root are not
                        // applied.
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shaixuan, null);
                        TextView tvType = view.findViewById(R.id.tv_type);
                        TextView tvCount = view.findViewById(R.id.tv_count);
                        // Each tag reads as name, colon, then count: a tool with count 2 shows its
                        // name followed by ":" and then "x2".
                        tvType.setText(item.getTools_name()+":");
                        tvCount.setText("x"+item.getCount());
                        return view;
                    }
                };
                tfTools.setAdapter(tagAdapter);
            } else {
                tfTools.removeAllViews();
            }

        }
    }

}
