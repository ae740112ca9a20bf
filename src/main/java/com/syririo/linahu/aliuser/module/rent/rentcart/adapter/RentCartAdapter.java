/*
 * Shows rent-cart entries in a RecyclerView. createViewHolder builds a RentCartAdapterViewHolder
 * that keeps a reference back to this adapter. bindData fills one row from a RentCart bean and
 * attaches click handlers. The handlers do not change the data themselves: they pass the bound
 * position (and, for the price detail and coupon, a Price object or the bean id) to
 * adapter.listener. The listener is therefore expected to update the beans and trigger a rebind.
 * The listener must be set through setListener before any row is clicked, since every handler
 * dereferences it when it fires.
 */
package com.syririo.linahu.aliuser.module.rent.rentcart.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.FreightInfo;
import com.syririo.linahu.aliuser.bean.Price;
import com.syririo.linahu.aliuser.bean.RentCart;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RentCartAdapter extends BaseRecyclerAdapter<RentCart, RentCartAdapter.RentCartAdapterViewHolder> {

    /**
     * The field is read when a click happens, not when a row is bound, so a listener set after
     * binding still reaches rows already on screen.
     */
    CartActionListener listener;

    public void setListener(CartActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected RentCartAdapterViewHolder createViewHolder(ViewGroup parent) {
        // Passing this lets each holder reach whatever listener is current at click time.
        return new RentCartAdapterViewHolder(parent, this);
    }

    /**
     * Every position argument is the position captured when the row was bound, not looked up again
     * at click time.
     */
    public interface CartActionListener {

        void onDistanceClick(int position);

        void onPriceDetailClick(Price price_detail);

        void onCheckChanged(int position, boolean isChecked);

        void onMinusClick(int position);

        void onPlusClick(int position);

        /**
         * id is the bound bean's getId().
         */
        void onCouponClick(int position,long id);
    }

    /**
     * One holder per visible row. bindData is called again for each bean the row is recycled for,
     * so each view state it leaves unset carries over from the previous bean.
     */
    public static final class RentCartAdapterViewHolder extends RecyclerItemPresenter<RentCart> {

        @BindView(R.id.tv_car_type)
        TextView tvCarType;
        //车吨位
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_option1)
        LinearLayout llOption1;
        @BindView(R.id.iv_option1)
        ImageView ivOption1;
        @BindView(R.id.tv_option1_text)
        TextView tvOption1;
        @BindView(R.id.tv_option2)
        LinearLayout llOption2;
        @BindView(R.id.iv_option2)
        ImageView ivOption2;
        @BindView(R.id.tv_option2_text)
        TextView tvOption2;
        @BindView(R.id.tv_option3)
        LinearLayout llOption3;
        @BindView(R.id.iv_option3)
        ImageView ivOption3;
        @BindView(R.id.tv_option3_text)
        TextView tvOption3;
        @BindView(R.id.tv_option4)
        LinearLayout llOption4;
        @BindView(R.id.iv_option4)
        ImageView ivOption4;
        @BindView(R.id.tv_option4_text)
        TextView tvOption4;

        //租用类型
        @BindView(R.id.tv_rent_type)
        TextView tvRentType;
        //租车地址
        @BindView(R.id.tv_address)
        TextView tvAddress;
        //接单指定距离范围
        @BindView(R.id.tv_search_distance)
        TextView tvSearchDistance;
        //备注
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        //总价
        @BindView(R.id.tv_total)
        TextView tvTotalAmount;
        @BindView(R.id.ll_check)
        LinearLayout llCheck;
        @BindView(R.id.cb_check)
        CheckBox cb_check;
        @BindView(R.id.cl_minus)
        ConstraintLayout clMinus;
        @BindView(R.id.cl_plus)
        ConstraintLayout clPlus;
        @BindView(R.id.et_count)
        EditText etCount;
        @BindView(R.id.tv_price_detail)
        TextView tvPriceDetail;
        @BindView(R.id.tv_no_car)
        TextView tvNoCar;
        @BindView(R.id.rcv_hiretimes)
        RecyclerView rcv_hiretimes;
        //工具数组
        @BindView(R.id.tf_tools)
        TagFlowLayout tfTools;
        @BindView(R.id.cl_pricedetail)
        ConstraintLayout clPriceDetail;
        @BindView(R.id.tv_express_fee)
        TextView tvExpressFee;
        //包月才有  start
        @BindView(R.id.cl_monthdate)
        ConstraintLayout clMonthDate;
        @BindView(R.id.tv_monthstarttime)
        TextView tvMonthStartTime;
        @BindView(R.id.tv_monthendtime)
        TextView tvMonthEndTime;
        //包月才有  end
        RentCartAdapter adapter;
        //标准名字
        @BindView(R.id.tv_standard)
        TextView tvStandard;
        //优惠券
        @BindView(R.id.tv_coupon)
        TextView tvCoupon;

        public RentCartAdapterViewHolder(ViewGroup parent, RentCartAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        /**
         * Fills the row in a fixed order: labels, options, address, distance, remark and count;
         * then hire-time or month dates; then checkbox and click handlers, tools, price and
         * freight, standard name, and coupon. The freight block must come after the first total
         * text because it overwrites it.
         */
        @Override
        public void bindData(final RentCart bean, final int position) {
            tvCarType.setText(AuthFlowUtils.getVehicleTypeName(bean.getVehicle_type_id()));
            tvWeight.setText(bean.getTonnage_model());

            tvRentType.setText(AuthFlowUtils.getRentTypeText(bean.getHire_type()));
            // Only vehicle type ids 3, 1, 2 and 8 set up the option rows. For any other id the
            // four option rows keep the visibility, icons and texts from the bean the row last
            // showed. INVISIBLE, unlike GONE, keeps the unused rows' space.
            if (bean.getVehicle_type_id() == 3) {
                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.INVISIBLE);
                llOption4.setVisibility(View.INVISIBLE);
                // Each option icon shows check_logo2 when its flag is true and check_logo when it
                // is false. Type 3 uses the is_broken and is_night flags.
                ivOption1.setImageResource(bean.isIs_broken() ? R.drawable.check_logo2 : R.drawable.check_logo);
                tvOption1.setText("破碎");
                ivOption2.setImageResource(bean.isIs_night() ? R.drawable.check_logo2 : R.drawable.check_logo);
                tvOption2.setText("夜班");
            } else if (bean.getVehicle_type_id() == 1) {
                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.VISIBLE);
                llOption4.setVisibility(View.VISIBLE);
                // Type 1 is the only case that fills all four rows: superlift, takuang, commander
                // and night.
                ivOption1.setImageResource(bean.isIs_superlift() ? R.drawable.check_logo2 : R.drawable.check_logo);
                tvOption1.setText("超起");
                ivOption2.setImageResource(bean.isIs_takuang() ? R.drawable.check_logo2 : R.drawable.check_logo);
                tvOption2.setText("塔况");
                ivOption3.setImageResource(bean.isIs_commander() ? R.drawable.check_logo2 : R.drawable.check_logo);
                tvOption3.setText("指挥工");
                ivOption4.setImageResource(bean.isIs_night() ? R.drawable.check_logo2 : R.drawable.check_logo);
                tvOption4.setText("夜班");
            } else if (bean.getVehicle_type_id() == 2) {
                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.VISIBLE);
                llOption4.setVisibility(View.INVISIBLE);
                ivOption1.setImageResource(bean.isIs_superlift() ? R.drawable.check_logo2 : R.drawable.check_logo);
                tvOption1.setText("超起");
                ivOption2.setImageResource(bean.isIs_takuang() ? R.drawable.check_logo2 : R.drawable.check_logo);
                tvOption2.setText("塔况");
                ivOption3.setImageResource(bean.isIs_night() ? R.drawable.check_logo2 : R.drawable.check_logo);
                tvOption3.setText("夜班");
            } else if (bean.getVehicle_type_id() == 8) {
                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.VISIBLE);
                llOption4.setVisibility(View.INVISIBLE);
                // Type 8 uses the driver_need flag where types 1 and 2 use superlift.
                ivOption1.setImageResource(bean.isDriver_need() ? R.drawable.check_logo2 : R.drawable.check_logo);
                tvOption1.setText("驾驶员");
                ivOption2.setImageResource(bean.isIs_commander() ? R.drawable.check_logo2 : R.drawable.check_logo);
                tvOption2.setText("指挥工");
                ivOption3.setImageResource(bean.isIs_night() ? R.drawable.check_logo2 : R.drawable.check_logo);
                tvOption3.setText("夜班");
            }

            // Joins province, city, area and address with no separator, then adds location unless
            // it is null or the literal text "null". For example, parts "A", "B", "C", "D" with a
            // null location show "ABCD".
            tvAddress.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress() + (bean.getLocation() == null || bean.getLocation().equals("null") ? "" : bean.getLocation()));

            // A range of 0 shows the unlimited label. Any other value shows the number followed by
            // the kilometre suffix, for example 5 becomes "5公里以内".
            if (bean.getDistance_range() == 0) {
                tvSearchDistance.setText("不限");
            } else {
                tvSearchDistance.setText(bean.getDistance_range() + "公里以内");
            }

            // A null or empty other_demand both show the placeholder text.
            if (bean.getOther_demand() == null || bean.getOther_demand().isEmpty()) {
                tvRemark.setText("无");
            } else
                tvRemark.setText(bean.getOther_demand());

            // The count is stored only as text. The minus and price-detail handlers parse it back,
            // so it must stay a plain integer.
            etCount.setText(bean.getVehicle_num()+"");

            // getPrice_detail() must not be null here, because it is also dereferenced at the
            // freight block. This text is replaced whenever the freight list is non-null.
            tvTotalAmount.setText("￥" + bean.getPrice_detail().getTotalMoney());


            // Hire type 0 shows the hire-time list, with a new HireTimeAdapter built on each bind.
            // Nested scrolling is off so the list scrolls with the outer list.
            if (bean.getHire_type() == 0) {
                rcv_hiretimes.setVisibility(View.VISIBLE);
                clMonthDate.setVisibility(View.GONE);
                HireTimeAdapter hireTimeAdapter = new HireTimeAdapter();
                rcv_hiretimes.setLayoutManager(new LinearLayoutManager(getContext()));
                rcv_hiretimes.setNestedScrollingEnabled(false);
                rcv_hiretimes.setAdapter(hireTimeAdapter);
                hireTimeAdapter.setData(bean.getHire_times());

            } else {
                rcv_hiretimes.setVisibility(View.GONE);

                clMonthDate.setVisibility(View.VISIBLE);
                // When is_night is false, only the first ten characters of each month time are
                // shown, so both strings must be at least ten characters long or substring throws.
                // When is_night is true, the full strings are shown.
                if(!bean.isIs_night()) {
                    tvMonthStartTime.setText(bean.getMonth_begin_time().substring(0, 10));
                    tvMonthEndTime.setText(bean.getMonth_end_time().substring(0, 10));
                }else {
                    tvMonthStartTime.setText(bean.getMonth_begin_time());
                    tvMonthEndTime.setText(bean.getMonth_end_time());
                }
            }

            // Restores the checkbox from the bean, since a recycled row would otherwise keep the
            // previous bean's state.
            cb_check.setChecked(bean.isCheck);

            // Toggles the box and reports the new state. bean.isCheck is not written here, so the
            // listener has to store it or the next bind resets the box.
            llCheck.setOnClickListener((v) -> {
                cb_check.setChecked(!cb_check.isChecked());

                adapter.listener.onCheckChanged(position, cb_check.isChecked());
            });

            clMinus.setOnClickListener(v -> {
                // Fails with NumberFormatException if the text is not an integer. A count of "1"
                // shows a toast and sends no callback; "3" calls onMinusClick(position).
                int number = Integer.parseInt(etCount.getText().toString().trim());
                if (number == 1) {
                    ToastUtil.showToast("数量不能再减少了");
                } else {
                    adapter.listener.onMinusClick(position);
                }
            });

            // No upper bound is checked here; any limit is up to the listener.
            clPlus.setOnClickListener(v -> adapter.listener.onPlusClick(position));

            tvPriceDetail.setOnClickListener((v) -> {
                int num = Integer.parseInt(etCount.getText().toString().trim());
                // Writes the count currently shown into the Price returned by getPrice_detail()
                // before passing it on, so the listener gets that Price with vehicleNum set to the
                // displayed number.
                Price price = bean.getPrice_detail();
                price.setVehicleNum(num);
                adapter.listener.onPriceDetailClick(price);
            });
            tvNoCar.setVisibility(bean.isShowNoCar() ? View.VISIBLE : View.GONE);


            tvSearchDistance.setOnClickListener(v -> adapter.listener.onDistanceClick(position));

            // With no tools the previous row's tags are removed from tfTools.
            if (bean.getTools() != null && bean.getTools().size() > 0) {
                // Each bind builds a new TagAdapter over the bean's tools. Each tag inflates
                // no_car_layout and shows the name plus ":" and "x" plus the count; a tool "N"
                // with count 2 shows "N:" and "x2".
                TagAdapter<RentCart.ToolsBean> tagAdapter = new TagAdapter<RentCart.ToolsBean>(bean.getTools()) {

                    @Override
                    public View getView(FlowLayout parent, int position, RentCart.ToolsBean mToolsBean) {

                        // Inflated with a null root, so the tag view gets no layout params from
                        // the parent at inflation.
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_car_layout, null);

                        TextView tvName = view.findViewById(R.id.tv_name);
                        TextView tvNum = view.findViewById(R.id.tv_num);

                        tvName.setText(mToolsBean.getTools_name() + ":");
                        tvNum.setText("x" + mToolsBean.getCount());
                        return view;
                    }
                };

                tfTools.setAdapter(tagAdapter);
            } else {
                tfTools.removeAllViews();
            }

            // Only the visibility of the price-detail block depends on showPrice; its contents are
            // filled either way.
            clPriceDetail.setVisibility(bean.isShowPrice()?View.VISIBLE:View.GONE);

            // When the freight list is non-null, the total is the sum over entries of each entry's
            // totalMoney plus its freight_money, and the freight label sums freight_money alone.
            // Entries (100, 20) and (50, 10) give a total of 180 and freight of 30. An empty list
            // replaces the total with 0.
            if(bean.getPrice_detail().getFreightInfoList() != null ){

                double total = 0;
                double transport_amount = 0;
                for(FreightInfo freightInfo : bean.getPrice_detail().getFreightInfoList()){

                    total = total + freightInfo.getPrice_detail().getTotalMoney()+freightInfo.getFreight_money();
                    transport_amount+=freightInfo.getFreight_money();
                }
                tvTotalAmount.setText("¥"+ AppUtils.formatTwoDecimals(total));
                tvExpressFee.setText("(含运费¥"+AppUtils.formatTwoDecimals(transport_amount)+")");

            } else {
                // When there is no freight list, the freight label is cleared and the total set
                // earlier from price_detail stays.
                tvExpressFee.setText("");
            }

            // getStandard_name() must not be null, because isEmpty is called on it directly.
            tvStandard.setVisibility(bean.getStandard_name().isEmpty()?View.GONE:View.VISIBLE);
            tvStandard.setText(bean.getStandard_name());


            // A brand_id of 0 shows only the coupon name. Any other brand_id appends the coupon
            // amount in parentheses followed by the yuan suffix.
            tvCoupon.setText(bean.getBrand_id() == 0 ? bean.getCoupon_name():bean.getCoupon_name()+"("+bean.getCoupon_amount()+"元)");

            // Reports both the bound position and the bean's id, so the listener can find the
            // entry either way.
            tvCoupon.setOnClickListener(v->adapter.listener.onCouponClick(position,bean.getId()));

        }

        /**
         * Returns the row layout that the bindings above are resolved against.
         */
        @Override
        public int getLayoutId() {
            return R.layout.rent_cart_adapter_item_layout;
        }
    }
}
