/*
 * Shows a list of orders, filling each row from an Order and attaching the actions that the
 * order's state allows. The adapter creates one holder per row and hands itself in, so the holder
 * reads the adapter's read-only, overdue and routing fields on every bind instead of copying them.
 * Binding picks the visible sections and menu entries from the order's code, hire type and night
 * flag, then sets click handlers that either open another screen or pass the order to a listener.
 * Cancel, postpone, refund and finish go to this adapter's own listener or to a parent adapter's
 * listener depending on inParentList, so the matching one must be set before a row is tapped.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.CancelOrderDialog;
import com.syririo.linahu.aliuser.module.map.LocationMapWithDeviceActivity;
import com.syririo.linahu.aliuser.module.order.comment.CommentDriverActivity;
import com.syririo.linahu.aliuser.module.order.continuerent.ContinueRentActivity;
import com.syririo.linahu.aliuser.module.order.orderdetail.OrderDetailActivity;
import com.syririo.linahu.aliuser.module.order.overtime.OverTimeActivity;
import com.syririo.linahu.aliuser.module.order.refund.RefundDetailActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.signorder.SignOrderDetailActivity;
import com.syririo.linahu.aliuser.module.order.worktime.WorkTimeInfoWithMonthActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.PopupMenuView;

public class OrderChildAdapter extends BaseRecyclerAdapter<Order, OrderChildAdapter.OrderChildAdapterViewHolder> {

    /**
     * When true, rows hide the actions menu, the comment button and the finish group, leaving
     * display and navigation only; it is read on each bind, so a change shows once rows rebind.
     */
    private boolean readOnly = false;

    /**
     * Applies to every row alike: it drives the overdue icon, not any field of the order.
     */
    private boolean showOverdue;

    /**
     * Used only when inParentList is false; its listener then receives the row actions under its
     * own method names.
     */
    OrderAdapter parentAdapter;

    /**
     * Receives row actions only when inParentList is true.
     */
    OrderActionListener listener;

    // When false, order actions are forwarded to the parent adapter's listener
    boolean inParentList;

    public void setParentAdapter(OrderAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected OrderChildAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing this adapter lets the holder read readOnly, showOverdue and the routing fields
        // at click time as well as at bind time.
        return new OrderChildAdapterViewHolder(parent,this);
    }

    public void setInParentList(boolean inParentList) {
        this.inParentList = inParentList;
    }

    public void onIndexChanged(int index) {

    }

    public void setShowOverdue(boolean showOverdue) {
        this.showOverdue = showOverdue;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Each callback carries the order id, or the whole order for a refund, taken from the row that
     * was tapped.
     */
    public interface OrderActionListener {
        void onCancel(int cancelType, long orderId);

        void onApplyRefund(Order order);

        void onPostpone(long orderId);

        void onFinish(long orderId);
    }

    /** 同 OrderActionListener，搜索页用此名 */
    public interface OnChildOrderActionListener extends OrderActionListener {
    }

    /**
     * bindData sets each visibility and listener it uses on every call, so a recycled row does not
     * keep sections or handlers from the order it showed before.
     */
    public static final class OrderChildAdapterViewHolder extends RecyclerItemPresenter<Order> {
        @BindView(R.id.cl_order_child)
        ConstraintLayout clOrderChild;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_car_type)
        TextView tvCarType;
        @BindView(R.id.tv_plate_number)
        TextView tvPlateNumber;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_rent_type)
        TextView tvRentType;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.ll_day_time)
        LinearLayout llDayTime;
        @BindView(R.id.tv_day_date)
        TextView tvDayDate;
        @BindView(R.id.tv_a_m_time)
        TextView tvAMTime;
        @BindView(R.id.tv_p_m_time)
        TextView tvPMTime;
        @BindView(R.id.cl_month_date)
        ConstraintLayout clMonthDate;
        @BindView(R.id.tv_month_start_date)
        TextView tvMonthStartDate;
        @BindView(R.id.tv_month_end_date)
        TextView tvMonthEndDate;
        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.tv_refund_detail)
        TextView tvRefundDetail;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_to_set_work_time)
        TextView tvToSetWorkTime;
        @BindView(R.id.cl_refund_info)
        ConstraintLayout clRefundInfo;
        @BindView(R.id.tv_deducted_amount)
        TextView tvDeductedAmount;
        @BindView(R.id.tv_refund_amount)
        TextView tvRefundAmount;
        @BindView(R.id.group_total_amount)
        Group groupTotalAmount;
        @BindView(R.id.tv_pay_record)
        TextView tvPayRecord;
        @BindView(R.id.tv_over_due)
        TextView tvOverDue;
        @BindView(R.id.cl_down_payment_info)
        ConstraintLayout clDownPaymentInfo;
        @BindView(R.id.tv_un_paid)
        TextView tvUnPaid;
        @BindView(R.id.tv_paid)
        TextView tvPaid;
        @BindView(R.id.group_finish_order)
        Group groupFinishOrder;
        @BindView(R.id.tv_finish_order)
        TextView tvFinishOrder;
        @BindView(R.id.group_finish_info)
        Group groupFinishInfo;
        @BindView(R.id.tv_finish_time)
        TextView tvFinishTime;
        @BindView(R.id.tv_finish_user)
        TextView tvFinishUser;
        @BindView(R.id.tv_device_location)
        TextView tvDeviceLocation;
        @BindView(R.id.tv_bill_status)
        TextView tvBillStatus;
        @BindView(R.id.iv_over_due)
        ImageView ivOverDue;
        @BindView(R.id.group_advance_info)
        Group groupAdvanceInfo;
        @BindView(R.id.tv_car_owner_name)
        TextView tvCarOwnerName;
        @BindView(R.id.tv_advance_state)
        TextView tvAdvanceState;
        @BindView(R.id.tv_vehicle_brand)
        TextView tvVehicleBrand;

        /**
         * Back-reference to the adapter that built this holder; it is never null when the holder
         * comes from onCreateViewHolder.
         */
        OrderChildAdapter ownerAdapter;

        public OrderChildAdapterViewHolder(ViewGroup parent,OrderChildAdapter ownerAdapter) {
            super(parent);
            this.ownerAdapter = ownerAdapter;
        }

        @Override
        public int getLayoutId() {
            // Every view bound above must exist in this layout, or building the holder fails.
            return R.layout.rv_item_order_child_list;
        }

        @Override
        public void bindData(Order order, int pos) {
            tvOrderNo.setText(order.getOrder_number());
            tvCarType.setText(order.getVehicle_type_name());
            // A null plate hides the field instead of showing empty text; an empty string still
            // shows it.
            if (order.getLicense_plate() != null) {
                tvPlateNumber.setVisibility(View.VISIBLE);
                tvPlateNumber.setText(order.getLicense_plate());
            } else {
                tvPlateNumber.setVisibility(View.GONE);
            }
            tvWeight.setText(order.getTonnage_model());
            tvAddress.setText(order.getProvince() + order.getCity() + order.getArea() + order.getAddress() + order.getLocation());
            // Hire type 0 is shown as a day rental with morning and afternoon slots; any other
            // value uses the month start and end block.
            if (order.getHire_type() == 0) {
                llDayTime.setVisibility(View.VISIBLE);
                clMonthDate.setVisibility(View.GONE);
                tvDayDate.setText(order.getDay_work_time());
                // Only the begin time is checked; the text is cleared when it is absent, so a
                // reused row does not keep the previous order's slot.
                if(order.getMorning_begin_time()!=null){
                    tvAMTime.setText(order.getMorning_begin_time() + "-" + order.getMorning_end_time());
                }else{
                    tvAMTime.setText("");
                }

                if(order.getAfternoon_begin_time()!=null){
                    tvPMTime.setText(order.getAfternoon_begin_time() + "-" + order.getAfternoon_end_time());
                }else{
                    tvPMTime.setText("");
                }
            } else {
                llDayTime.setVisibility(View.GONE);
                clMonthDate.setVisibility(View.VISIBLE);
                // For non-night orders only the first ten characters of each bound are kept, e.g.
                // a 19-character date-time string is cut to its leading ten, and the work-time
                // link appears; a value shorter than ten characters throws here. Night orders show
                // the raw strings and hide the link.
                if (!order.isIs_night()) {
                    tvMonthStartDate.setText(order.getMonth_begin_time().substring(0,10));
                    tvMonthEndDate.setText(order.getMonth_end_time().substring(0,10));
                    tvToSetWorkTime.setVisibility(View.VISIBLE);
                } else {
                    tvMonthStartDate.setText(order.getMonth_begin_time());
                    tvMonthEndDate.setText(order.getMonth_end_time());
                    tvToSetWorkTime.setVisibility(View.GONE);
                }
            }
            tvRentType.setText(AuthFlowUtils.getRentTypeText(order.getHire_type()));
            // Prefixes a fullwidth yen sign to the amount formatted to two decimals; any nonzero
            // tax flag appends the tax-included note, while flag 0 shows the amount alone.
            tvTotalAmount.setText(order.getIs_include_tax() == 0 ? "\uffe5" + AppUtils.formatTwoDecimals(order.getMoney_total()) : "\uffe5" + AppUtils.formatTwoDecimals(order.getMoney_total()) + "（含税）");
            // Down-payment figures show only for original_type 1, but the paid and unpaid texts
            // are set either way.
            clDownPaymentInfo.setVisibility(order.getOriginal_type() == 1 ? View.VISIBLE : View.GONE);
            tvPaid.setText("¥" + order.getMoney_actual());
            tvUnPaid.setText("¥" + order.getSurplus_money());

            tvStatus.setText(AuthFlowUtils.getOrderStatusText(order.getOrder_code(), order.getOrder_pay_type()));
            Log.e("status", order.getOrder_state() + "");

            // A new menu is built on every bind from the current order, and its entries decide
            // which titles the click handler further down can receive.
            PopupMenuView optionMenu = new PopupMenuView(getContext());
            List<OptionMenu> menuItems = new ArrayList<>();
            // Entries by order code: 2 and 15 offer cancel and continue renting; 4 offers
            // postpone, refund and continue; 6 and 7 offer refund and continue. Overtime is added
            // to each of these when overtime_state is 1 and the order is not a night month rental.
            // Example: code 4 with hire type 1 and night true gives only refund and continue.
            // Other codes get an empty list.
            if (order.getOrder_code() == 2 || order.getOrder_code() == 15) {
                menuItems.add(new OptionMenu("取消订单"));
                menuItems.add(new OptionMenu("继续租赁"));
                if (!(order.getHire_type() == 1 && order.isIs_night()) && order.getOvertime_state() == 1) {
                    menuItems.add(new OptionMenu("申请加班"));
                }
            } else if (order.getOrder_code() == 4) {
                if (!(order.getHire_type() == 1 && order.isIs_night()))
                    menuItems.add(new OptionMenu("申请顺延"));
                menuItems.add(new OptionMenu("申请退款"));
                menuItems.add(new OptionMenu("继续租赁"));
                if (!(order.getHire_type() == 1 && order.isIs_night()) && order.getOvertime_state() == 1) {
                    menuItems.add(new OptionMenu("申请加班"));
                }
            } else if (order.getOrder_code() == 6 || order.getOrder_code() == 7) {
                menuItems.add(new OptionMenu("申请退款"));
                menuItems.add(new OptionMenu("继续租赁"));
                if (!(order.getHire_type() == 1 && order.isIs_night()) && order.getOvertime_state() == 1) {
                    menuItems.add(new OptionMenu("申请加班"));
                }
            }
            optionMenu.setMenuItems(menuItems);
            // The more button appears for exactly the codes that produced menu entries, so an
            // empty menu is never offered; read-only hides it regardless.
            if (order.getOrder_code() == 2 || order.getOrder_code() == 4 || order.getOrder_code() == 6 || order.getOrder_code() == 7 || order.getOrder_code() == 15) {
                ivMore.setVisibility(ownerAdapter.readOnly ? View.GONE : View.VISIBLE);
                tvRefundDetail.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
            } else {
                ivMore.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                // Codes 3, 8, 9, 10 and 11 link to refund details; the comment button starts
                // hidden here and is re-shown only by the check below.
                if (order.getOrder_code() == 3 || order.getOrder_code() == 8 || order.getOrder_code() == 9 || order.getOrder_code() == 10 || order.getOrder_code() == 11) {
                    tvRefundDetail.setVisibility(View.VISIBLE);
                } else {
                    tvRefundDetail.setVisibility(View.GONE);
                }
            }
            // Code 12 falls into the else branch above, so the comment button is already hidden;
            // it is shown only when not read-only and evaluate_state is 0.
            if (order.getOrder_code() == 12 && !ownerAdapter.readOnly) {
                if (order.getEvaluate_state() == 0) {
                    tvComment.setVisibility(View.VISIBLE);
                } else {
                    tvComment.setVisibility(View.GONE);
                }
            }
            // The refund block shows for codes 3 and 11 only, though both amounts are written for
            // every order.
            clRefundInfo.setVisibility(order.getOrder_code() == 11 || order.getOrder_code() == 3 ? View.VISIBLE : View.GONE);
            tvDeductedAmount.setText("\uffe5" + AppUtils.formatTwoDecimals(order.getDeduct_money()));
            tvRefundAmount.setText("\uffe5" + AppUtils.formatTwoDecimals(order.getRefund_money()));
            // Built on each bind so its listener captures this row's order; it is shown only from
            // the postpone menu entry.
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确定", false);
            confirmDialog.setTitle("请您确认因该笔订单的作业车辆出 现短时间故障，从而执行顺延操作 ，顺延时长为1小时。");
            confirmDialog.setListener(v -> {
                // Postpone goes to the parent listener's onPaymentAudit when inParentList is
                // false, and otherwise to this adapter's onPostpone.
                if (!ownerAdapter.inParentList) {
                    ownerAdapter.parentAdapter.listener.onPaymentAudit(order.getOrder_id());
                } else {
                    ownerAdapter.listener.onPostpone(order.getOrder_id());
                }

            });
            optionMenu.setOrientation(1);
            optionMenu.setOnMenuClickListener((position, menuItem) -> {
                // Entries are matched by their title text, so changing a title means changing it
                // both here and where the entry is added.
                if (menuItem.getTitle().equals("取消订单")) {
                    CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(getContext());
                    cancelOrderDialog.setOrderId(order.getOrder_id());
                    // The order code is passed as the dialog's role value; the chosen cancel type
                    // comes back through the confirm callback.
                    cancelOrderDialog.setUserRole(order.getOrder_code());
                    cancelOrderDialog.setConfirmListener(cancelType -> {
                        // Cancel goes to onOrderStatusChanged on the parent listener or to
                        // onCancel here, with the cancel type picked in the dialog.
                        if (!ownerAdapter.inParentList) {
                            ownerAdapter.parentAdapter.listener.onOrderStatusChanged(cancelType, order.getOrder_id());
                        } else {
                            ownerAdapter.listener.onCancel(cancelType, order.getOrder_id());
                        }
                    });
                    cancelOrderDialog.show();
                } else if (menuItem.getTitle().equals("申请顺延")) {
                    confirmDialog.show();
                } else if (menuItem.getTitle().equals("申请退款")) {
                    // Refund passes the whole order to onChildOrderClick on the parent listener or
                    // to onApplyRefund here.
                    if (!ownerAdapter.inParentList) {
                        ownerAdapter.parentAdapter.listener.onChildOrderClick(order);
                    } else {
                        ownerAdapter.listener.onApplyRefund(order);
                    }
                } else if (menuItem.getTitle().equals("继续租赁")) {
                    // Users whose stored profile has is_break_faith 1 get a toast instead of the
                    // renewal screen; the same check guards overtime below.
                    if (SpUtil.getUser().getIs_break_faith() == 1) {
                        ToastUtil.showToast(getContext().getString(R.string.break_faith_return_tips));
                    } else {
                        IntentHelper.from(getContext())
                                .put2(order.getOrder_id())
                                .setTargetActivity(ContinueRentActivity.class)
                                .start();
                    }
                } else if (menuItem.getTitle().equals("申请加班")) {
                    if (SpUtil.getUser().getIs_break_faith() == 1) {
                        ToastUtil.showToast(getContext().getString(R.string.break_faith_return_tips));
                    } else {
                        // For orders with half_class 1 a notice dialog comes first, and the
                        // overtime screen opens only when that dialog's tv_sure button is the one
                        // clicked.
                        if (order.getHalf_class() == 1) {
                            ConfirmDialog dialog = new ConfirmDialog(getContext(), "继续申请加班", false);
                            dialog.setTitle("提示：由于您当前的订单租赁时长是半个台班，申请加班时需要满足一个台班后才可以按小时计费。");
                            dialog.setListener(v -> {
                                if (v.getId() == R.id.tv_sure) {
                                    IntentHelper.from(getContext())
                                            .put2(order.getOrder_id())
                                            .setTargetActivity(OverTimeActivity.class)
                                            .start();
                                }
                            });
                            dialog.show();
                        } else {
                            IntentHelper.from(getContext())
                                    .put2(order.getOrder_id())
                                    .setTargetActivity(OverTimeActivity.class)
                                    .start();
                        }
                    }
                }
                // Returning true marks the click as handled for every entry, including titles that
                // match none of the branches.
                return true;
            });

            ivMore.setOnClickListener(v -> optionMenu.show(ivMore));
            tvComment.setOnClickListener(v -> {
                JsonObject params = new JsonObject();
                // The comment screen receives the order id and type 0 as a JSON payload.
                params.addProperty("orderId", order.getOrder_id());
                params.addProperty("type", 0);
                IntentHelper.from(getContext()).put2(params).setTargetActivity(CommentDriverActivity.class).start();
            });
            clOrderChild.setOnClickListener(v -> {
                // Pay type 0 opens the plain order details by order id; any other pay type opens
                // the signed-order details keyed by original_order_id instead.
                if (order.getOrder_pay_type() == 0) {
                    IntentHelper.from(getContext()).put2(order.getOrder_id()).setTargetActivity(OrderDetailActivity.class).start();
                } else {
                    IntentHelper.from(getContext()).put2(order.getOriginal_order_id()).setTargetActivity(SignOrderDetailActivity.class).start();
                }
            });
            tvRefundDetail.setOnClickListener(v -> IntentHelper.
                    from(getContext())
                    .put2(order.getOrder_id())
                    .setTargetActivity(RefundDetailActivity.class)
                    .start());
            tvToSetWorkTime.setOnClickListener(v -> IntentHelper.
                    from(getContext())
                    .put2(order)
                    .setTargetActivity(WorkTimeInfoWithMonthActivity.class)
                    .start());
            // Finish is offered only for day rentals (hire type 0) with codes 4, 5, 6, 7, 8 or 10,
            // and only when not read-only; e.g. a month rental with code 4 never shows it.
            groupFinishOrder.setVisibility(order.getHire_type() == 0 && (order.getOrder_code() == 4 || order.getOrder_code() == 6 || order.getOrder_code() == 7 || order.getOrder_code() == 10 || order.getOrder_code() == 5 || order.getOrder_code() == 8) && !ownerAdapter.readOnly ? View.VISIBLE : View.GONE);
            tvFinishOrder.setOnClickListener(v -> {
                // Finish goes to onPayRecord on the parent listener or to onFinish here.
                if (!ownerAdapter.inParentList) {
                    ownerAdapter.parentAdapter.listener.onPayRecord(order.getOrder_id());
                } else {
                    ownerAdapter.listener.onFinish(order.getOrder_id());
                }
            });
            // Finish details show for day rentals whose order_state is 1 and is_manual_finish is
            // 1, though the texts below are set even when hidden; role 0 reads as the orderer and
            // every other role as the driver.
            groupFinishInfo.setVisibility(order.getHire_type() == 0 && order.getOrder_state() == 1 && order.getIs_manual_finish() == 1 ? View.VISIBLE : View.GONE);
            tvFinishTime.setText("手动结束时间：" + order.getFinish_time());
            tvFinishUser.setText("结束方：" + (order.getFinish_user_role_type()==0?"下单者":"驾驶员"));
            // The location link shows only when show_location is 1; the map screen receives type
            // 0, the vehicle id, the coordinates and the work address.
            tvDeviceLocation.setVisibility(order.getShow_location() == 1 ? View.VISIBLE : View.GONE);
            tvDeviceLocation.setOnClickListener(v -> {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("type", 0);
                jsonObject.addProperty("vehicleId", order.getVehicle_id());
                jsonObject.addProperty("longitude", order.getLongitude());
                jsonObject.addProperty("latitude", order.getLatitude());
                jsonObject.addProperty("address", order.getWorkAddress());
                IntentHelper.from(getContext())
                        .put2(jsonObject)
                        .setTargetActivity(LocationMapWithDeviceActivity.class)
                        .start();
            });
            tvBillStatus.setText(order.getInvoice_state() == 1 ? "已开票" : "未开票");
            // The selected state follows the invoice flag, so the label's state-based styling
            // matches its text.
            tvBillStatus.setSelected(order.getInvoice_state() == 1);
            ivOverDue.setVisibility(ownerAdapter.showOverdue ? View.VISIBLE : View.GONE);
            // Owner, mobile and advance state show only for orders with is_advance_invoice 1;
            // advance_state 0 reads as pending and any other value as confirmed.
            groupAdvanceInfo.setVisibility(order.getIs_advance_invoice() == 1 ? View.VISIBLE : View.GONE);
            tvCarOwnerName.setText(order.getOwner_name() + "(" + order.getOwner_mobile()+")");
            tvAdvanceState.setText(order.getAdvance_state() == 0 ? "待确认" : "已确认");
            tvVehicleBrand.setText(order.getBrand_name());
        }
    }
}
