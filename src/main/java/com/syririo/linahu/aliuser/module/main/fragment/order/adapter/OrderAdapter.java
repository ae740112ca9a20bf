/*
 * Shows a list of total orders, one row per OrderTotal, each with the order number, a summed
 * amount, an inner list of child orders and action buttons whose visibility follows the order's
 * state, pay type, origin type and the adapter's transfer mode. The adapter hands itself to every
 * OrderAdapterViewHolder, so the holder reads transferMode and listener from it at bind and click
 * time. Buttons that need the host to act call OrderAdapterListener, while buttons that only show
 * another screen start an activity through IntentHelper. setListener must be called before any row
 * is tapped, and a change of transferMode shows only when rows are bound again.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.module.common.viewpdf.ViewPdfActivity;
import com.syririo.linahu.aliuser.module.order.bill.detail.BillDetailActivity;
import com.syririo.linahu.aliuser.module.order.payrecord.PayRecordActivity;
import com.syririo.linahu.aliuser.module.order.payrecord.signorder.PayRecordWithSignOrderActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.TotalOrderDetailActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.signorder.SignOrderDetailActivity;
import com.syririo.linahu.aliuser.module.webview.WebViewActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.PopupMenuView;

public class OrderAdapter extends BaseRecyclerAdapter<OrderTotal, OrderAdapter.OrderAdapterViewHolder> {

    /**
     * Read only inside bindData, so after changing it the rows must be rebound to update the
     * buttons, the child list's read-only flag, the menu and the transfer-user line.
     */
    private boolean transferMode = false;

    public void setTransferMode(boolean transferMode) {
        this.transferMode = transferMode;
    }

    @Override
    protected OrderAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing the adapter itself lets each holder reach transferMode and listener without
        // keeping copies that could go stale.
        return new OrderAdapterViewHolder(parent, this);
    }

    public static final class OrderAdapterViewHolder extends RecyclerItemPresenter<OrderTotal> {

        @BindView(R.id.tv_total_order_no)
        TextView tvTotalOrderNo;
        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;
        @BindView(R.id.rcv_order_child)
        RecyclerView rcv_order_child;
        @BindView(R.id.ll_expand)
        LinearLayout llExpand;
        @BindView(R.id.ll_close)
        LinearLayout llClose;
        @BindView(R.id.cl_operate)
        LinearLayout clOperate;
        @BindView(R.id.tv_close_order)
        TextView tvCloseOrder;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_apply_bill)
        TextView tvApplyBill;
        @BindView(R.id.tv_view_bill)
        TextView tvViewBill;
        @BindView(R.id.tv_order_detail)
        TextView tvOrderDetail;
        @BindView(R.id.tv_delete_order)
        TextView tvDeleteOrder;
        @BindView(R.id.tv_pay_record)
        TextView tvPayRecord;
        @BindView(R.id.tv_sign_order)
        TextView tvSignOrder;
        @BindView(R.id.tv_sign_order_pay)
        TextView tvSignOrderPay;
        @BindView(R.id.ll_payment_date_plan)
        LinearLayout llPaymentDatePlan;
        @BindView(R.id.tv_payment_date_plan)
        TextView tvPaymentDatePlan;
        @BindView(R.id.tv_sign_order_pay_record)
        TextView tvSignOrderPayRecord;
        @BindView(R.id.tv_view_pdf)
        TextView tvViewPdf;
        @BindView(R.id.tv_payment_date_desc)
        TextView tvPaymentDateDesc;
        @BindView(R.id.ll_make_up_user)
        LinearLayout llMakeUpUser;
        @BindView(R.id.tv_make_up_user)
        TextView tvMakeUpUser;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.ll_transfer_user)
        LinearLayout llTransferUser;
        @BindView(R.id.tv_transfer_user)
        TextView tvTransferUser;

        /**
         * Replaced by a new adapter on every bind, so it always reflects the data of the row's
         * current position.
         */
        OrderChildAdapter childAdapter;

        OrderAdapter parentAdapter;

        public OrderAdapterViewHolder(ViewGroup parent, OrderAdapter parentAdapter) {
            super(parent);
            this.parentAdapter = parentAdapter;
        }


        @Override
        public void bindData(OrderTotal data, int position) {
            tvTotalOrderNo.setText(data.getOriginal_number());
            // The shown total is money plus express fee plus tax, e.g. 100 + 10 + 6.5 = 116.5, and
            // that sum is passed to AppUtils.formatTwoDecimals.
            tvTotalAmount.setText(AppUtils.formatTwoDecimals(data.getMoney() + data.getExpress_fee() + data.getTax_amount()));
            tvPayRecord.setVisibility((data.getOriginal_type() == 1) && (data.getState() != 2) ? View.VISIBLE : View.GONE);
            // Delete needs state 2 or 3; close needs state 0 and either create type 0 or create
            // type 1 with make-up user type 0; in transfer mode both stay hidden.
            tvDeleteOrder.setVisibility((data.getState() == 2 || data.getState() == 3) && !parentAdapter.transferMode ? View.VISIBLE : View.GONE);
            tvCloseOrder.setVisibility(data.getState() == 0 && !parentAdapter.transferMode && (data.getOrder_create_type() == 0 || (data.getOrder_create_type() == 1 && data.getMake_up_user_type() == 0)) ? View.VISIBLE : View.GONE);
            // Direct pay needs original_type 0, state 0 and pay type 0, and unlike close and sign
            // it ignores transfer mode.
            tvPay.setVisibility(data.getOriginal_type() == 0 && data.getState() == 0 && data.getOrder_pay_type() == 0 ? View.VISIBLE : View.GONE);
            tvSignOrder.setVisibility(data.getOrder_pay_type() == 1 && data.getState() == 0 && !parentAdapter.transferMode ? View.VISIBLE : View.GONE);
            // The first child order is read only after pay type 1 and state 11 pass, because &&
            // short-circuits, so any such order must carry at least one child order or get(0)
            // throws.
            tvSignOrderPay.setVisibility(data.getOrder_pay_type() == 1 && data.getState() == 11 && data.getOrders().get(0).getHire_type() == 0 ? View.VISIBLE : View.GONE);
            llPaymentDatePlan.setVisibility(data.getOrder_pay_type() == 1 && data.getState() == 11 && data.getOrders().get(0).getHire_type() == 0 ? View.VISIBLE : View.GONE);
            tvPaymentDatePlan.setText(data.getPayment_date_lastest());
            // This shows for hire type 1 while the two lines above show for hire type 0, so at
            // most one of them appears for a row.
            tvSignOrderPayRecord.setVisibility(data.getOrder_pay_type() == 1 && data.getState() == 11 && data.getOrders().get(0).getHire_type() == 1 ? View.VISIBLE : View.GONE);
            // PDF viewing is offered for pay type 1 orders in state 11, 12 or 3.
            tvViewPdf.setVisibility(data.getOrder_pay_type() == 1 && (data.getState() == 11 || data.getState() == 12 || data.getState() == 3) ? View.VISIBLE : View.GONE);
            tvPaymentDateDesc.setVisibility(data.getState() == 11 && data.getOrders().get(0).getHire_type() == 0 ? View.VISIBLE : View.GONE);
            // Positive overdue_days reads as overdue by that many days, zero or negative as days
            // remaining with the sign dropped: 3 gives 已逾期3天, -5 gives 还剩5天, 0 gives 还剩0天.
            tvPaymentDateDesc.setText((data.getOverdue_days() > 0 ? ("已逾期" + data.getOverdue_days()) : "还剩" + (data.getOverdue_days() < 0 ? -data.getOverdue_days() : data.getOverdue_days())) + "天");

            //子订单列表
            childAdapter = new OrderChildAdapter();
            // The child list turns read-only in transfer mode and gets the parent adapter;
            // onIndexChanged receives the overdue days only for pay type 1 orders.
            childAdapter.setReadOnly(parentAdapter.transferMode);
            childAdapter.setParentAdapter(parentAdapter);
            childAdapter.setInParentList(false);
            if (data.getOrder_pay_type() == 1){
                childAdapter.onIndexChanged(data.getOverdue_days());
            }
            // Overdue marking needs state 11, positive overdue days and hire type 0 on the first
            // child, so state 11 again requires a non-empty child list.
            childAdapter.setShowOverdue(data.getState() == 11 && data.getOverdue_days() > 0 && data.getOrders().get(0).getHire_type() == 0);
            // Each bind gives the inner list a fresh layout manager and its own view pool, so
            // child views are not shared between rows, and clearing the item animator makes expand
            // and collapse swap data without animation.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setInitialPrefetchItemCount(12);
            rcv_order_child.setLayoutManager(layoutManager);
            RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
            rcv_order_child.setRecycledViewPool(recycledViewPool);
            rcv_order_child.setHasFixedSize(true);
            rcv_order_child.setFocusable(false);
            rcv_order_child.setNestedScrollingEnabled(false);
            rcv_order_child.setItemViewCacheSize(20);
            rcv_order_child.setDrawingCacheEnabled(true);
            rcv_order_child.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            rcv_order_child.setItemAnimator(null);
            rcv_order_child.setAdapter(childAdapter);
            List<Order> orders = data.getOrders();

            // 收起时只显示第一个子订单
            List<Order> tmpList = new ArrayList<>();
            // Collapsed rows show only the first child; tmpList keeps that one-item list so
            // collapse can restore it, and with no child orders the new adapter gets no data and
            // both toggles stay hidden.
            if (orders.size() > 0) {
                tmpList.add(orders.get(0));
                childAdapter.setData(tmpList);
            }
            // The toggle appears only with more than one child and starts collapsed: 3 children
            // show 1 child row plus the expand control.
            if (orders.size() > 1) {
                llExpand.setVisibility(View.VISIBLE);
                llClose.setVisibility(View.GONE);
            } else {
                llExpand.setVisibility(View.GONE);
                llClose.setVisibility(View.GONE);
            }

            // Expand and collapse swap the child adapter's data between the full list and tmpList
            // and flip which control is visible.
            llExpand.setOnClickListener(view -> {
                childAdapter.setData(orders);
                llExpand.setVisibility(View.GONE);
                llClose.setVisibility(View.VISIBLE);
            });

            llClose.setOnClickListener(view -> {
                childAdapter.setData(tmpList);
                llClose.setVisibility(View.GONE);
                llExpand.setVisibility(View.VISIBLE);
            });

            tvApplyBill.setOnClickListener(v -> {
                // listener must be set before the tap, or this and the other listener calls throw
                // NullPointerException.
                parentAdapter.listener.onApplyBill(data.getId());
            });


            tvOrderDetail.setOnClickListener(v -> {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(data.getId());
                // Pay type 0 opens the total order detail screen; any other pay type opens the
                // sign order detail screen.
                intentHelper.setTargetActivity(data.getOrder_pay_type() == (0) ? TotalOrderDetailActivity.class : SignOrderDetailActivity.class);
                intentHelper.start();
            });


            tvCloseOrder.setOnClickListener(v -> parentAdapter.listener.onCloseOrder(data.getId()));

            tvPay.setOnClickListener(v -> parentAdapter.listener.onPay(data));

            //账单
            tvViewBill.setOnClickListener(v -> {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(data.getId());
                intentHelper.setTargetActivity(BillDetailActivity.class);
                intentHelper.start();
            });

            tvDeleteOrder.setOnClickListener(v -> parentAdapter.listener.onDeleteOrder(data.getId()));

            tvPayRecord.setOnClickListener(v -> {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                // The pay record screens receive the whole OrderTotal, while the detail, bill and
                // PDF screens get only the id.
                intentHelper.put2(data);
                intentHelper.setTargetActivity(PayRecordActivity.class);
                intentHelper.start();
            });

            tvSignOrder.setOnClickListener(v -> parentAdapter.listener.onSignOrder(data));
            tvSignOrderPayRecord.setOnClickListener(v -> {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(data);
                intentHelper.setTargetActivity(PayRecordWithSignOrderActivity.class);
                intentHelper.start();
            });


            tvSignOrderPay.setOnClickListener(v -> {

                // Payment stops with a toast when is_payment_audit is 1, then when
                // is_advance_invoice is 1; the audit check runs first, so only its message shows
                // when both are set.
                if (data.getIs_payment_audit() == 1) {
                    ToastUtil.showToast(getContext().getString(R.string.text_payment_audit));
                    return;
                }

                if (data.getIs_advance_invoice() == 1) {
                    ToastUtil.showToast(getContext().getString(R.string.advance_invoice_desc_2));
                    return;
                }

                parentAdapter.listener.onSignOrderPay(data);
            });


            tvViewPdf.setOnClickListener(v -> {
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(data.getId());
                intentHelper.setTargetActivity(ViewPdfActivity.class);
                intentHelper.start();
            });


            // The make-up user line is visible only for create type 1, though its text is built
            // for every row.
            llMakeUpUser.setVisibility(data.getOrder_create_type() == 1 ? View.VISIBLE : View.GONE);
            tvMakeUpUser.setText(data.getMakeUpUserTypeDesc() + "-" + data.getMake_up_user_name() + "(" + data.getMake_up_user_mobile() + ")");

            //转让
            llTransferUser.setVisibility(parentAdapter.transferMode ? View.VISIBLE : View.GONE);
            tvTransferUser.setText(data.getTransfer_user_name() + "(" + data.getTransfer_user_mobile() + ")");

            //菜单
            PopupMenuView popupMenu = new PopupMenuView(getContext());
            // The first two items are always present; the third is added only in transfer mode for
            // rows whose is_handle is 0, so position 2 can be clicked only then.
            List<OptionMenu> menuItems = new ArrayList<>();
            menuItems.add(new OptionMenu("转发订单"));
            menuItems.add(new OptionMenu("转发记录"));
            if (parentAdapter.transferMode && data.getIs_handle() == 0) {
                menuItems.add(new OptionMenu("已处理"));
            }
            popupMenu.setMenuItems(menuItems);
            popupMenu.setOrientation(1);
            popupMenu.setOnMenuClickListener((position1, menuItem) -> {
                // Positions follow the order items were added: 0 hands the row to onTransferOrder,
                // 1 opens WebViewActivity with a title, a link built from the order id and
                // setToken true, and 2 passes the transfer id, not the order id, to
                // onTransferRecord.
                if (position1 == 0) {
                    parentAdapter.listener.onTransferOrder(data);
                } else if (position1 == 1) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "转发记录");
                    bundle.putString("link", "https://user.app.example/#/tranferRecords?orderId=" + data.getId());
                    bundle.putBoolean("setToken", true);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                } else if (position1 == 2) {
                    parentAdapter.listener.onTransferRecord(data.getTransfer_id());
                }
                return true;
            });

            tvMore.setOnClickListener(v -> popupMenu.show(tvMore));
            // The more button is hidden for state 2 and for state 0 orders with pay type 1;
            // elsewhere it opens the menu anchored to itself.
            tvMore.setVisibility(data.getState() == 2 || (data.getState() == 0 && data.getOrder_pay_type() == 1) ? View.GONE : View.VISIBLE);

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_order;
        }
    }

    /**
     * Host callbacks; this holder fires onPay, onCloseOrder, onDeleteOrder, onSignOrder,
     * onApplyBill, onSignOrderPay, onTransferOrder and onTransferRecord, passing either an id or
     * the whole OrderTotal.
     */
    public interface OrderAdapterListener {
        void onPay(OrderTotal orderTotal);

        void onCloseOrder(long id);

        void onOrderStatusChanged(int state, long orderId);

        void onChildOrderClick(Order order);

        void onDeleteOrder(long id);

        void onPayRecord(long orderId);

        void onSignOrder(OrderTotal order);

        void onApplyBill(long orderId);

        void onSignOrderPay(OrderTotal order);

        void onPaymentAudit(long orderId);

        //转发订单
        void onTransferOrder(OrderTotal orderTotal);

        //已处理
        void onTransferRecord(long id);
    }

    /**
     * Package-private so holders read it at click time; it stays null until setListener runs.
     */
    OrderAdapterListener listener;

    public void setListener(OrderAdapterListener listener) {
        this.listener = listener;
    }
}
