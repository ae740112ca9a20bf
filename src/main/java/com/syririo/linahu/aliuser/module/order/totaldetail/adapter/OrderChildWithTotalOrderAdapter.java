/*
 * Binds one row per order detail on a combined order screen. The adapter keeps a shared OrderTotal
 * and an action listener, and createViewHolder hands the adapter itself to each holder, which
 * reads both through its parent field. bindData fills the texts, picks which option slots, date
 * block, fee rows and action buttons show from codes on the detail and on the total, builds fresh
 * driver and tool adapters, and wires clicks that open dialogs, start activities through
 * IntentHelper or call the listener. setOrderTotal must be called before any row binds, and
 * setListener before cancel, continue-time, refund or remark-edit is tapped.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.adapter;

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
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.CancelOrderDialog;
import com.syririo.linahu.aliuser.module.order.continuerent.ContinueRentActivity;
import com.syririo.linahu.aliuser.module.order.overtime.OverTimeActivity;
import com.syririo.linahu.aliuser.module.order.worktime.WorkTimeInfoWithMonthActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.cachapa.expandablelayout.ExpandableLinearLayout;

/**
 * Extends the project's BaseRecyclerAdapter with OrderDetail items. This class adds only the state
 * that every row shares and the factory for its holder.
 */
public class OrderChildWithTotalOrderAdapter extends BaseRecyclerAdapter<OrderDetail, OrderChildWithTotalOrderAdapter.TotalOrderDetailAdapterViewHolder> {
    /**
     * Shared by all rows and read on every bind without a null check, so it must be set before the
     * list binds. Replacing it changes only rows bound afterwards, because setOrderTotal triggers
     * no rebind.
     */
    private OrderTotal orderTotal;
    /**
     * Callbacks raised from row buttons. Each one receives the row's order id except onRefund,
     * which gets the whole OrderDetail. For onOrderCancel, cancelType is the value the cancel
     * dialog hands back.
     */
    public interface OrderActionListener{
        void onOrderCancel(int cancelType, long orderId);
        void onModifyRemark(long orderId);
        void onRefund(OrderDetail orderDetail);
        void onContinueTime(long orderId);
    }
    /**
     * Package-private so the holder can read it as parent.listener. The click handlers call it
     * without a null check, so it has to be set before any of those buttons is tapped.
     */
    OrderActionListener listener;
    public void setOrderTotal(OrderTotal orderTotal){
        this.orderTotal=orderTotal;
    }

    public void setListener(OrderActionListener listener){
        this.listener=listener;
    }

    @Override
    protected TotalOrderDetailAdapterViewHolder createViewHolder(ViewGroup parent) {
        // Passing this lets each holder reach orderTotal and listener through its parent field at
        // bind time and at click time.
        return new TotalOrderDetailAdapterViewHolder(parent,this);
    }

    /**
     * bindData resets visibilities, texts and click handlers on each call because a recycled
     * holder still carries the previous order's state. It reads both the row's OrderDetail and the
     * adapter's shared OrderTotal.
     */
    public static final class TotalOrderDetailAdapterViewHolder extends RecyclerItemPresenter<OrderDetail> {

        @BindView(R.id.tv_car_type)
        TextView tvCarType;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_rent_type)
        TextView tvRentType;
        @BindView(R.id.tv_plate_number)
        TextView tvPlateNumber;
        @BindView(R.id.ll_option1)
        LinearLayout llOption1;
        @BindView(R.id.iv_option1)
        ImageView ivOption1;
        @BindView(R.id.tv_option1)
        TextView tvOption1;
        @BindView(R.id.ll_option2)
        LinearLayout llOption2;
        @BindView(R.id.iv_option2)
        ImageView ivOption2;
        @BindView(R.id.tv_option2)
        TextView tvOption2;
        @BindView(R.id.ll_option3)
        LinearLayout llOption3;
        @BindView(R.id.iv_option3)
        ImageView ivOption3;
        @BindView(R.id.tv_option3)
        TextView tvOption3;
        @BindView(R.id.ll_option4)
        LinearLayout llOption4;
        @BindView(R.id.iv_option4)
        ImageView ivOption4;
        @BindView(R.id.tv_option4)
        TextView tvOption4;
        @BindView(R.id.rcv_driver)
        RecyclerView rcv_driver;
        @BindView(R.id.ll_day_date_time)
        LinearLayout llDayDateTime;
        @BindView(R.id.tv_day_date)
        TextView tvDayDate;
        @BindView(R.id.tv_day_am_time)
        TextView tvDayAmTime;
        @BindView(R.id.tv_day_pm_time)
        TextView tvDayPmTime;
        @BindView(R.id.ll_month_date)
        LinearLayout llMonthDate;
        @BindView(R.id.tv_month_start_date)
        TextView tvMonthStartDate;
        @BindView(R.id.tv_month_end_date)
        TextView tvMonthEndDate;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.ll_expandablelayout)
        ExpandableLinearLayout llExpandablelayout;
        @BindView(R.id.ll_expand)
        LinearLayout llExpand;
        @BindView(R.id.ll_close)
        LinearLayout llClose;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_copy_order_no)
        TextView tvCopyOrderNo;
        @BindView(R.id.tv_created_on)
        TextView tvCreatedOn;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.tv_bill_info)
        TextView tvBillInfo;
        @BindView(R.id.ll_class_fee)
        LinearLayout llClassFee;

        @BindView(R.id.tv_class_fee)
        TextView tvClassFee;
        @BindView(R.id.ll_super_up_fee)
        LinearLayout llSuperUpFee;
        @BindView(R.id.tv_super_up_fee)
        TextView tvSuperUpFee;
        @BindView(R.id.ll_tower_fee)
        LinearLayout llTowerFee;
        @BindView(R.id.tv_tower_fee)
        TextView tvTowerFee;
        @BindView(R.id.ll_commander_fee)
        LinearLayout llCommanderFee;
        @BindView(R.id.tv_commander_fee)
        TextView tvCommanderFee;
        @BindView(R.id.ll_in_out_fee)
        LinearLayout llInOutFee;
        @BindView(R.id.tv_in_out_fee)
        TextView tvInOutFee;
        @BindView(R.id.ll_driver_fee)
        LinearLayout llDriverFee;
        @BindView(R.id.tv_driver_fee)
        TextView tvDriverFee;
        @BindView(R.id.ll_section_fee)
        LinearLayout llSectionFee;
        @BindView(R.id.tv_section_fee)
        TextView tvSectionFee;
        @BindView(R.id.ll_freight_fee)
        LinearLayout llFreightFee;
        @BindView(R.id.tv_freight_fee)
        TextView tvFreightFee;
        @BindView(R.id.ll_over_time_fee)
        LinearLayout llOverTimeFee;
        @BindView(R.id.tv_over_time_fee)
        TextView tvOverTimeFee;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;
        @BindView(R.id.tv_to_set_work_time)
        TextView tvToSetWorkTime;
        @BindView(R.id.tv_work_tonnage)
        TextView tvWorkTonnage;
        @BindView(R.id.ll_deduct_amount)
        LinearLayout llDeductAmount;
        @BindView(R.id.tv_deduct_amount)
        TextView tvDeductAmount;
        @BindView(R.id.ll_refund_amount)
        LinearLayout llRefundAmount;
        @BindView(R.id.tv_refund_amount)
        TextView tvRefundAmount;
        @BindView(R.id.tv_coupon_amount)
        TextView tvCouponAmount;
        @BindView(R.id.tv_actual_amount)
        TextView tvActualAmount;
        @BindView(R.id.tf_tools)
        TagFlowLayout tfTools;
        @BindView(R.id.rcv_tools_price)
        RecyclerView rcvToolsPrice;
        @BindView(R.id.ll_actual_amount)
        LinearLayout llActualAmount;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;
        @BindView(R.id.tv_cancel_order)
        TextView tvCancelOrder;
        @BindView(R.id.tv_apply_over_time)
        TextView tvApplyOverTime;
        @BindView(R.id.tv_refund)
        TextView tvRefund;
        @BindView(R.id.tv_continue_time)
        TextView tvContinueTime;
        @BindView(R.id.tv_re_rent)
        TextView tvReRent;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_modify_remark)
        TextView tvModifyRemark;
        @BindView(R.id.tv_vehicle_brand)
        TextView tvVehicleBrand;

        /**
         * Both child adapters are replaced by new instances on every bind rather than reused, so
         * no list contents carry over from a previous order.
         */
        DriverInfoWithOrderAdapter driverAdapter;
        ToolsPriceAdapter toolsAdapter;
        /**
         * The owning adapter, kept as the source of orderTotal and listener.
         */
        private OrderChildWithTotalOrderAdapter parent;

        public TotalOrderDetailAdapterViewHolder(ViewGroup viewGroup,OrderChildWithTotalOrderAdapter adapter) {
            super(viewGroup);
            this.parent=adapter;

        }

        /**
         * Each order-code branch in bindData calls this first and then turns on only its own
         * buttons, so none stay visible from a previous row. tvModifyRemark is not among these
         * buttons; its visibility is set separately near the end of bindData.
         */
        public void hideActionButtons(){
            tvCancelOrder.setVisibility(View.GONE);
            tvRefund.setVisibility(View.GONE);
            tvContinueTime.setVisibility(View.GONE);
            tvApplyOverTime.setVisibility(View.GONE);
            tvReRent.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
        }


        @Override
        public int getLayoutId() {
            return R.layout.item_total_order_detail;
        }

        @Override
        public void bindData(final OrderDetail orderDetail, int position) {
            tvCarType.setText(orderDetail.getVehicle_type_name());
            tvWeight.setText(orderDetail.getTonnage_model());
            // AuthFlowUtils turns hire_type into display text. The same raw value later picks the
            // day block (0) or the month block (any other value).
            tvRentType.setText(AuthFlowUtils.getRentTypeText(orderDetail.getHire_type()));
            // A null plate shows a dash instead of empty text.
            if(orderDetail.getLicense_plate()!=null){
                tvPlateNumber.setText(orderDetail.getLicense_plate());
            }else{
                tvPlateNumber.setText("-");
            }
            // The vehicle type id picks how many of the four option slots show and which flag
            // feeds each slot. Unused slots are INVISIBLE rather than GONE, so they keep their
            // space. For example, id 2 shows slots 1 to 3 with the superlift, takuang and night
            // flags, and slot 4 is invisible. Ids other than 1, 2, 3 and 8 match no branch.
            if(orderDetail.getVehicle_type_id()==3){
                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.INVISIBLE);
                llOption4.setVisibility(View.INVISIBLE);
                // Each icon is one of two mipmaps, chosen by the boolean getter, and each label is
                // a fixed string.
                ivOption1.setImageResource(orderDetail.isIs_broken()?R.mipmap.ic_circle_yes:R.mipmap.ic_circle_no);
                tvOption1.setText("破碎");
                ivOption2.setImageResource(orderDetail.isIs_night()?R.mipmap.ic_circle_yes:R.mipmap.ic_circle_no);
                tvOption2.setText("夜班");
            }else if(orderDetail.getVehicle_type_id()==1){
                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.VISIBLE);
                llOption4.setVisibility(View.VISIBLE);
                ivOption1.setImageResource(orderDetail.isIs_superlift()?R.mipmap.ic_circle_yes:R.mipmap.ic_circle_no);
                tvOption1.setText("超起");
                ivOption2.setImageResource(orderDetail.isIs_takuang()?R.mipmap.ic_circle_yes:R.mipmap.ic_circle_no);
                tvOption2.setText("塔况");
                ivOption3.setImageResource(orderDetail.isIs_commander()?R.mipmap.ic_circle_yes:R.mipmap.ic_circle_no);
                tvOption3.setText("指挥工");
                ivOption4.setImageResource(orderDetail.isIs_night()?R.mipmap.ic_circle_yes:R.mipmap.ic_circle_no);
                tvOption4.setText("夜班");
            }else if(orderDetail.getVehicle_type_id()==2){
                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.VISIBLE);
                llOption4.setVisibility(View.INVISIBLE);
                ivOption1.setImageResource(orderDetail.isIs_superlift()?R.mipmap.ic_circle_yes:R.mipmap.ic_circle_no);
                tvOption1.setText("超起");
                ivOption2.setImageResource(orderDetail.isIs_takuang()?R.mipmap.ic_circle_yes:R.mipmap.ic_circle_no);
                tvOption2.setText("塔况");
                ivOption3.setImageResource(orderDetail.isIs_night()?R.mipmap.ic_circle_yes:R.mipmap.ic_circle_no);
                tvOption3.setText("夜班");
            }else if(orderDetail.getVehicle_type_id()==8){
                llOption1.setVisibility(View.VISIBLE);
                llOption2.setVisibility(View.VISIBLE);
                llOption3.setVisibility(View.VISIBLE);
                llOption4.setVisibility(View.INVISIBLE);
                ivOption1.setImageResource(orderDetail.isDriver_need()?R.mipmap.ic_circle_yes:R.mipmap.ic_circle_no);
                tvOption1.setText("驾驶员");
                ivOption2.setImageResource(orderDetail.isIs_commander()?R.mipmap.ic_circle_yes:R.mipmap.ic_circle_no);
                tvOption2.setText("指挥工");
                ivOption3.setImageResource(orderDetail.isIs_night()?R.mipmap.ic_circle_yes:R.mipmap.ic_circle_no);
                tvOption3.setText("夜班");
            }
            //租凭类型
            if(orderDetail.getHire_type()==0){
                // hire_type 0 shows the day block with its date and two time ranges, and hides the
                // work-time link and the month block.
                tvToSetWorkTime.setVisibility(View.GONE);
                llDayDateTime.setVisibility(View.VISIBLE);
                llMonthDate.setVisibility(View.GONE);
                tvDayDate.setText(orderDetail.getDay_work_time());
                if(orderDetail.getMorning_begin_time()!=null){
                    // A range is written as begin, a dash, then end, so begin "A" and end "B" show
                    // "A-B". A null begin clears the text so a recycled row does not keep an older
                    // range.
                    tvDayAmTime.setText(orderDetail.getMorning_begin_time()+"-"+orderDetail.getMorning_end_time());
                }else{
                    tvDayAmTime.setText("");
                }
                if(orderDetail.getAfternoon_begin_time()!=null){
                    tvDayPmTime.setText(orderDetail.getAfternoon_begin_time()+"-"+orderDetail.getAfternoon_end_time());
                }else{
                    tvDayPmTime.setText("");
                }

            }else{
                // For any other hire type the month block shows. With the night flag set, the full
                // begin and end strings show and the work-time link is hidden. Without it, only
                // the text before the first space shows (for example "D T" becomes "D"), and
                // tvToSetWorkTime appears.
                llDayDateTime.setVisibility(View.GONE);
                llMonthDate.setVisibility(View.VISIBLE);
                if(orderDetail.isIs_night()){
                    tvToSetWorkTime.setVisibility(View.GONE);
                    tvMonthStartDate.setText(orderDetail.getMonth_begin_time());
                    tvMonthEndDate.setText(orderDetail.getMonth_end_time());
                }else{
                    tvToSetWorkTime.setVisibility(View.VISIBLE);
                    tvMonthStartDate.setText(orderDetail.getMonth_begin_time().split(" ")[0]);
                    tvMonthEndDate.setText(orderDetail.getMonth_end_time().split(" ")[0]);
                }
            }
            //司机类表
            driverAdapter = new DriverInfoWithOrderAdapter();
            // The order code, order id, a fixed from value of 1, and the total's is_transfer_order
            // as role are handed to the driver adapter before its data is set.
            driverAdapter.setStatus(orderDetail.getOrder_code());
            driverAdapter.setOrderId(orderDetail.getOrder_id());
            driverAdapter.setFrom(1);
            driverAdapter.setRole(parent.orderTotal.getIs_transfer_order());
            // A new LinearLayoutManager and a new adapter are set on each bind, so nothing from
            // the previous row's driver adapter is kept.
            rcv_driver.setLayoutManager(new LinearLayoutManager(getContext()));
            rcv_driver.setAdapter(driverAdapter);
            driverAdapter.setData(orderDetail.getDrivers());
            //地址
            tvAddress.setText(orderDetail.getProvince()+orderDetail.getCity()+orderDetail.getArea()+orderDetail.getAddress()+orderDetail.getLocation());

            //是否显示班费
            llClassFee.setVisibility(orderDetail.getClass_money()==0?View.GONE:View.VISIBLE);
            // Each fee row hides when its amount equals 0 and shows otherwise. The texts below are
            // set whether or not the row is visible.
            llSuperUpFee.setVisibility(orderDetail.getSuperlift_money()==0?View.GONE:View.VISIBLE);
            llTowerFee.setVisibility(orderDetail.getTakuang_money()==0?View.GONE:View.VISIBLE);
            llCommanderFee.setVisibility(orderDetail.getCommand_money()==0?View.GONE:View.VISIBLE);
            llInOutFee.setVisibility(orderDetail.getEntry_exit_money()==0?View.GONE:View.VISIBLE);
            llFreightFee.setVisibility(orderDetail.getFreight_money()==0?View.GONE:View.VISIBLE);
            llDriverFee.setVisibility(orderDetail.getDriver_money()==0?View.GONE:View.VISIBLE);
            llSectionFee.setVisibility(orderDetail.getSection_money()==0?View.GONE:View.VISIBLE);
            llOverTimeFee.setVisibility(orderDetail.getOvertime_money()==0?View.GONE:View.VISIBLE);

            // Every fee text is the currency sign followed by the amount as formatted by
            // AppUtils.formatTwoDecimals.
            tvDriverFee.setText("￥"+AppUtils.formatTwoDecimals(orderDetail.getDriver_money()));
            tvSectionFee.setText("￥"+AppUtils.formatTwoDecimals(orderDetail.getSection_money()));
            tvClassFee.setText("￥"+AppUtils.formatTwoDecimals(orderDetail.getClass_money()));
            tvOverTimeFee.setText("￥"+AppUtils.formatTwoDecimals(orderDetail.getOvertime_money()));
            tvSuperUpFee.setText("￥"+AppUtils.formatTwoDecimals(orderDetail.getSuperlift_money()));
            tvTowerFee.setText("￥"+AppUtils.formatTwoDecimals(orderDetail.getTakuang_money()));
            tvCommanderFee.setText("￥"+AppUtils.formatTwoDecimals(orderDetail.getCommand_money()));
            tvInOutFee.setText("￥"+AppUtils.formatTwoDecimals(orderDetail.getEntry_exit_money()));
            tvFreightFee.setText("￥"+AppUtils.formatTwoDecimals(orderDetail.getFreight_money()));

            // The distance gets "km" appended after formatting.
            tvDistance.setText(AppUtils.formatTwoDecimals(orderDetail.getDistance())+"km");
            tvTotalAmount.setText("￥"+AppUtils.formatTwoDecimals(orderDetail.getMoney_total()));
            // Each bind starts collapsed, with llExpand shown and llClose hidden. The two click
            // handlers below always leave exactly one of them visible, so a recycled row does not
            // open already expanded.
            llExpandablelayout.collapse();
            llExpand.setVisibility(View.VISIBLE);
            llClose.setVisibility(View.GONE);
            llExpand.setOnClickListener(v -> {
                llExpandablelayout.expand();
                llExpand.setVisibility(View.GONE);
                llClose.setVisibility(View.VISIBLE);
            });
            llClose.setOnClickListener(v -> {
                llExpandablelayout.collapse();
                llExpand.setVisibility(View.VISIBLE);
                llClose.setVisibility(View.GONE);
            });
            tvOrderNo.setText(orderDetail.getOrder_number());
            tvCreatedOn.setText(orderDetail.getCreate_time());
            // A null other_demand shows a fixed placeholder string.
            tvRemark.setText(orderDetail.getOther_demand()==null?"无":orderDetail.getOther_demand());
            // The work-time link builds a fresh Order that carries only the month range, order
            // number and order id, and passes it to WorkTimeInfoWithMonthActivity. The link is
            // visible only for non-zero hire types without the night flag.
            tvToSetWorkTime.setOnClickListener(v -> {
                Order order=new Order();
                order.setMonth_begin_time(orderDetail.getMonth_begin_time());
                order.setMonth_end_time(orderDetail.getMonth_end_time());
                order.setOrder_number(orderDetail.getOrder_number());
                order.setOrder_id(orderDetail.getOrder_id());
                IntentHelper intentHelper=IntentHelper.from(getContext());
                intentHelper.put2(order);
                intentHelper.setTargetActivity(WorkTimeInfoWithMonthActivity.class);
                intentHelper.start();
            });
            // Copies the full order number to the clipboard, then shows a toast.
            tvCopyOrderNo.setOnClickListener(v -> {
                AppUtils.copyToClipboard(getContext(),orderDetail.getOrder_number());
                ToastUtil.showToast("复制成功");
            });
            // With a standard name, the text is the model followed by the name in brackets: model
            // "M" and name "S" give "M(S)". Without a standard name, only the model shows.
            tvWorkTonnage.setText(orderDetail.getStandard_name()!=null?orderDetail.getWork_tonnage_model()+"("+orderDetail.getStandard_name()+")":orderDetail.getWork_tonnage_model());
            // The deduct and refund rows show only for order_state 2 or 3, and their amounts are
            // written in either case.
            llDeductAmount.setVisibility(orderDetail.getOrder_state()==2||orderDetail.getOrder_state()==3?View.VISIBLE:View.GONE);
            llRefundAmount.setVisibility(orderDetail.getOrder_state()==2||orderDetail.getOrder_state()==3?View.VISIBLE:View.GONE);
            tvDeductAmount.setText("￥"+AppUtils.formatTwoDecimals(orderDetail.getDeduct_money()));
            tvRefundAmount.setText("￥"+AppUtils.formatTwoDecimals(orderDetail.getRefund_money()));
            // The coupon amount is shown with a leading minus sign.
            tvCouponAmount.setText("-¥"+AppUtils.formatTwoDecimals(orderDetail.getCoupon_amount()));
            tvActualAmount.setText("¥"+AppUtils.formatTwoDecimals(orderDetail.getMoney_actual()));

            // The tag adapter is replaced when the tool list is non-empty; a null or empty list
            // clears tfTools, so a recycled row does not keep another order's tools.
            if(orderDetail.getOrder_tools()!=null&&orderDetail.getOrder_tools().size()>0){
                // Inside getView, parent is the FlowLayout parameter, not the holder's adapter
                // field. Each tag is inflated from tool_item and shows the name followed by a
                // colon and "x" plus the count, so a count of 3 shows "x3".
                TagAdapter<OrderDetail.OrderToolsBean> adapter=new TagAdapter<OrderDetail.OrderToolsBean>(orderDetail.getOrder_tools()){
                    @Override
                    public View getView(FlowLayout parent, int position, OrderDetail.OrderToolsBean bean) {
                        View view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.tool_item, null);
                        TextView tvToolName=view.findViewById(R.id.tv_name);
                        TextView tvToolCount=view.findViewById(R.id.tv_count);
                        tvToolName.setText(bean.getTools_name()+":");
                        tvToolCount.setText("x"+bean.getCount());
                        return view;
                    }
                };
                tfTools.setAdapter(adapter);
            } else {
                tfTools.removeAllViews();
            }



            // The tools price list also gets a new adapter on each bind, filled from the same
            // order_tools list that feeds the tags.
            toolsAdapter=new ToolsPriceAdapter();
            rcvToolsPrice.setAdapter(toolsAdapter);
            toolsAdapter.replaceData(orderDetail.getOrder_tools());


            // The actual amount shows when the pay type is 0, or when the pay type is 1 and the
            // total's state is 12. For example, pay type 1 with state 11 hides it. Both values
            // come from orderTotal, not from the row.
            llActualAmount.setVisibility((parent.orderTotal.getOrder_pay_type()==0||(parent.orderTotal.getOrder_pay_type()==1&&parent.orderTotal.getState()==12))?View.VISIBLE:View.GONE);
            //根据订单状态显示操作按钮
            if(orderDetail.getOrder_code()==2||orderDetail.getOrder_code()==15){
                // Codes 2 and 15 show cancel, and show re-rent when order_type is 0. They show
                // apply-overtime when overtime_state is 1, unless hire_type is 1 and the night
                // flag is set. For example, hire_type 1 without the night flag and overtime_state
                // 1 shows it.
                hideActionButtons();
                tvCancelOrder.setVisibility(View.VISIBLE);
                if(orderDetail.getOrder_type()==0){
                    tvReRent.setVisibility(View.VISIBLE);
                }
                if(!(orderDetail.getHire_type()==1&&orderDetail.isIs_night())&&orderDetail.getOvertime_state()==1){
                    tvApplyOverTime.setVisibility(View.VISIBLE);
                }
            }else if(orderDetail.getOrder_code()==4){
                // Code 4 replaces cancel with continue-time and refund. Continue-time uses the
                // same exclusion as apply-overtime: it is hidden when hire_type is 1 and the night
                // flag is set.
                hideActionButtons();
                if(!(orderDetail.getHire_type()==1&&orderDetail.isIs_night())){
                    tvContinueTime.setVisibility(View.VISIBLE);
                }
                tvRefund.setVisibility(View.VISIBLE);
                if(orderDetail.getOrder_type()==0){
                    tvReRent.setVisibility(View.VISIBLE);
                }
                if(!(orderDetail.getHire_type()==1&&orderDetail.isIs_night())){
                    if(orderDetail.getOvertime_state()==1){
                        tvApplyOverTime.setVisibility(View.VISIBLE);
                    }
                }
            }else if(orderDetail.getOrder_code()==6||orderDetail.getOrder_code()==7){
                // Codes 6 and 7 show refund, re-rent and apply-overtime under the same rules, with
                // no cancel or continue-time.
                hideActionButtons();
                tvRefund.setVisibility(View.VISIBLE);
                if(orderDetail.getOrder_type()==0){
                    tvReRent.setVisibility(View.VISIBLE);
                }
                if(!(orderDetail.getHire_type()==1&&orderDetail.isIs_night())){
                    if(orderDetail.getOvertime_state()==1){
                        tvApplyOverTime.setVisibility(View.VISIBLE);
                    }
                }

            }

            // These are the same codes that have a button branch above. For them, the bar shows
            // only when orderTotal's is_transfer_order is 0. Any other code hides the whole bar,
            // which also hides buttons left visible by an earlier bind, since hideActionButtons is
            // not called for those codes.
            if(orderDetail.getOrder_code()==2||orderDetail.getOrder_code()==4||orderDetail.getOrder_code()==6||orderDetail.getOrder_code()==7||orderDetail.getOrder_code()==15){
                llBottom.setVisibility(parent.orderTotal.getIs_transfer_order()==0?View.VISIBLE:View.GONE);
            }else{
                llBottom.setVisibility(View.GONE);
            }

            //底部按钮点击事件
            tvCancelOrder.setOnClickListener(v -> {
                // The dialog gets the order id, and the order code as its user role. The reason it
                // returns is passed to the listener as cancelType, together with the row's order
                // id.
                CancelOrderDialog dialog=new CancelOrderDialog(getContext());
                dialog.setOrderId(orderDetail.getOrder_id());
                dialog.setUserRole(orderDetail.getOrder_code());
                dialog.setConfirmListener(reason -> parent.listener.onOrderCancel(reason,orderDetail.getOrder_id()));
                dialog.show();
            });
            tvContinueTime.setOnClickListener(v -> {
                // The confirm listener calls onContinueTime without checking which view was
                // clicked, unlike the overtime dialog below, which acts only on tv_sure.
                ConfirmDialog dialog=new ConfirmDialog(getContext(),"确定",false);
                dialog.setTitle("请您确认因该笔订单的作业车辆出 现短时间故障，从而执行顺延操作 ，顺延时长为1小时。");
                dialog.setOnButtonClickListener(v1 -> {
                    parent.listener.onContinueTime(orderDetail.getOrder_id());
                });
                dialog.show();
            });
            tvReRent.setOnClickListener(v -> {
              // Re-rent opens ContinueRentActivity and passes the order id through IntentHelper.
              IntentHelper intentHelper=IntentHelper.from(getContext());
              intentHelper.put2(orderDetail.getOrder_id());
              intentHelper.setTargetActivity(ContinueRentActivity.class);
              intentHelper.start();
            });
            tvApplyOverTime.setOnClickListener(v -> {
                // When half_class is 1, a confirmation dialog is shown first. The overtime screen
                // opens only when its confirm button (tv_sure) is the one clicked. Otherwise the
                // screen opens directly.
                if(orderDetail.getHalf_class()==1){
                    ConfirmDialog dialog=new ConfirmDialog(getContext(),"继续申请加班",false);
                    dialog.setTitle("提示：由于您当前的订单租赁时长是半个台班，申请加班时需要满足一个台班后才可以按小时计费。");
                    dialog.setOnButtonClickListener(v12 -> {
                        if(v12.getId()==R.id.tv_sure){
                            IntentHelper intentHelper=IntentHelper.from(getContext());
                            intentHelper.put2(orderDetail.getOrder_id());
                            intentHelper.setTargetActivity(OverTimeActivity.class);
                            intentHelper.start();
                        }
                    });
                    dialog.show();
                }else{
                    IntentHelper intentHelper=IntentHelper.from(getContext());
                    intentHelper.put2(orderDetail.getOrder_id());
                    intentHelper.setTargetActivity(OverTimeActivity.class);
                    intentHelper.start();
                }
            });

            // Refund hands the whole detail to the listener rather than only its id.
            tvRefund.setOnClickListener(v -> {
                parent.listener.onRefund(orderDetail);
            });

            // The remark edit link shows only when the total's state is 0 and is_transfer_order is
            // 0. Its visibility does not depend on the row's order code.
            tvModifyRemark.setVisibility(parent.orderTotal.getState()==0&&parent.orderTotal.getIs_transfer_order()==0?View.VISIBLE:View.GONE);
            tvModifyRemark.setOnClickListener(v -> {
                parent.listener.onModifyRemark(orderDetail.getOrder_id());
            });

            // The brand name is written last, and nothing else in bindData reads it.
            tvVehicleBrand.setText(orderDetail.getBrand_name());

        }
    }
}
