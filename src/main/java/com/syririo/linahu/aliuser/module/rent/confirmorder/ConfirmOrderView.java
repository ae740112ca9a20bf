/*
 * Shows the order confirmation for a rental cart and submits it. When the views are bound, it
 * reads the order parameters passed in the intent and parses the cart list. It computes the total
 * and the down payment, asks the presenter for contacts and coupon info, and sets up the submit,
 * contact-pick and coupon listeners. The user may take the coupon once, fill contacts from the
 * phone book and confirm. submitOrder then builds one request from the carts, the contacts and the
 * invoice and coupon choices. When the presenter reports the new order id, the screen closes and
 * opens the matching detail screen.
 */
package com.syririo.linahu.aliuser.module.rent.confirmorder;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.FreightInfo;
import com.syririo.linahu.aliuser.bean.Leader;
import com.syririo.linahu.aliuser.bean.RentCart;
import com.syririo.linahu.aliuser.module.order.totaldetail.TotalOrderDetailActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.signorder.SignOrderDetailActivity;
import com.syririo.linahu.aliuser.module.rent.confirmorder.adpter.ConfirmOrderAdapter;
import com.syririo.linahu.aliuser.module.rent.confirmorder.adpter.LeaderAddAdapter;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.BillAccountActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.SelectCouponTypeDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderView extends ActivityPresenter<ConfirmOrderUi> implements ConfirmOrderUi {

    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;

    @BindView(R.id.rcv_leader)
    RecyclerView rcv_leader;

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    @BindView(R.id.ll_down_payment)
    LinearLayout llDownPayment;

    @BindView(R.id.tv_down_payment)
    TextView tvDownPayment;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_InvoiceFee)
    TextView tvInvoiceFee;

    @BindView(R.id.cl_couponInfo)
    ConstraintLayout clCoupon;

    @BindView(R.id.tv_couponInfo)
    TextView tvCoupon;

    @BindView(R.id.tv_couponName)
    TextView tvCouponName;

    @BindView(R.id.iv_couponInfo)
    ImageView ivCoupon;

    @BindView(R.id.tv_actual_amount)
    TextView tvActualAmount;

    /**
     * Parameters from the intent. Besides cartList, the code reads isInvoice, taxPoint, orderType,
     * taxMoney, expressFee, invoiceId and, when present, orderCreateType from it.
     */
    JsonObject orderParams;

    List<RentCart> rentCarts;

    ConfirmOrderAdapter orderAdapter;

    LeaderAddAdapter leaderAdapter;

    /**
     * The vehicle and freight sum plus tax and express fee, set in calculateAmounts;
     * showCouponDialog may replace it with a total that taxes the discounted amount.
     */
    double totalMoney;

    double downPayment;

    ConfirmDialog confirmDialog;

    /**
     * Holds the presenter's subscriptions; addDisposable adds to it, so it must exist before the
     * first request.
     */
    CompositeDisposable disposables;

    /**
     * Contacts received from the presenter; addLeader appends to this list and hands the whole
     * list to the adapter.
     */
    List<Leader> leaders = new ArrayList<>();

    //是否开发票
    private int isInvoice;

    //开票点
    private double taxPoint;

    /**
     * A value of 0 shows the down-payment row when the down payment is positive and opens
     * TotalOrderDetailActivity after creation; any other value hides the row and opens
     * SignOrderDetailActivity. It is also sent as orderPayType.
     */
    private int orderType;

    //联系人位置
    int selectedLeaderIndex;

    private CouponInfo couponInfo;

    /**
     * Stays 0 until the user answers the coupon dialog, then becomes 1, which keeps the dialog
     * from opening again; sent as isGetCoupon.
     */
    private int couponState = 0;

    /**
     * Set to 1 or 2 by the choice made in the coupon dialog; sent as couponType.
     */
    private int couponType = 1;

    /**
     * The vehicle and freight sum before taxMoney and expressFee are added; the coupon path
     * recomputes the tax from it.
     */
    private double originalTotal = 0;

    /**
     * Stays 0 unless the intent parameters carry orderCreateType.
     */
    private int orderCreateType = 0;

    public ConfirmOrderView(Activity activity,ConfirmOrderPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }


    /**
     * Set in the constructor; every request from this screen goes through it.
     */
    ConfirmOrderPresenter presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setOnBackClickListener(view -> getContext().finish());
        toolBar.setTitle("确认订单");
        // Created before presenter.loadLeader and loadCouponInfo below, because their observers
        // are added to it.
        disposables = new CompositeDisposable();
        orderParams = IntentHelper.from(getContext()).get(JsonObject.class);

        JsonElement jsonElement = orderParams.getAsJsonArray("cartList");

        // 解析购物车列表
        Type t = new TypeToken<List<RentCart>>() {
        }.getType();

        // Gson needs the TypeToken's generic type to build RentCart objects from the JSON array.
        rentCarts = new Gson().fromJson(jsonElement, t);

        isInvoice = orderParams.get("isInvoice").getAsInt();
        taxPoint = orderParams.get("taxPoint").getAsDouble();
        orderType = orderParams.get("orderType").getAsInt();
        if (orderParams.has("orderCreateType")) {
            orderCreateType = orderParams.get("orderCreateType").getAsInt();

        }
        // Runs after rentCarts, orderType and the invoice fields are set, because it reads all of
        // them.
        calculateAmounts();
        leaders.clear();

        // 联系人列表
        leaderAdapter = new LeaderAddAdapter();
        rcv_leader.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_leader.setNestedScrollingEnabled(false);
        rcv_leader.setFocusable(false);
        rcv_leader.setAdapter(leaderAdapter);
        // The adapter is already set on the list, so contacts that arrive in addLeader have
        // somewhere to go.
        presenter.loadLeader();


        //租赁车辆
        orderAdapter = new ConfirmOrderAdapter();
        orderAdapter.setOrderPayType2(orderType);
        rcv_order.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_order.setNestedScrollingEnabled(false);
        rcv_order.setFocusable(false);
        rcv_order.setAdapter(orderAdapter);
        orderAdapter.addData(rentCarts);

        // This dialog's button is the only path to submitOrder; its title warns that cancelling a
        // generated order costs a risk fee.
        confirmDialog = new ConfirmDialog(getContext(), "继续下单", true);

        confirmDialog.setOnButtonClickListener(v -> submitOrder());
        confirmDialog.setTitle("订单一旦生成，因您个人原因擅自取消订单时将扣除您对车辆延缓订单生成的风险费，请您核对好需求再提交订单；若您已核对完毕，请继续下单");


        setupListeners();


        // 解析租赁车辆列表，取出fid
        for (RentCart rentCart : rentCarts) {
            List<RentCart.VehicleIds> vehicle_ids = new ArrayList<>();
            List<FreightInfo> freightList = rentCart.getPrice_detail().getFreightInfoList();
            for (FreightInfo freightInfo : freightList) {
                vehicle_ids.add(new RentCart.VehicleIds(freightInfo.getId(),freightInfo.getPartner_id()));
            }

            rentCart.setVehicle_ids(vehicle_ids);
            rentCart.setAgent_bonus_point(rentCart.getPrice_detail().getBonusPoint());
        }


        JsonObject orderList = new JsonObject();
        String json = new Gson().toJson(rentCarts);
        orderList.add("orders", new JsonParser().parse(json).getAsJsonArray());
        // The coupon request body holds only the serialized carts and orderCreateType.
        orderList.addProperty("orderCreateType",orderCreateType);

        presenter.loadCouponInfo(orderList);

    }

    public ConfirmOrderUi asView() {
        return this;
    }

    @Override
    public ConfirmOrderUi getView() {
        return asView();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        disposables.dispose();
    }

    /**
     * Sums over every freight item of every cart, adding to fields that start at 0; onViewsBound
     * calls it once. Example: items of 500 with freight 20 and 300 with no freight give 820, which
     * is kept as originalTotal. taxMoney 10 and expressFee 5 then make 835, shown as both the
     * total and the actual amount.
     */
    public void calculateAmounts() {

        // 车辆费用
        for (RentCart rentCart : rentCarts) {
            List<FreightInfo> freightInfoList = rentCart.getPrice_detail().getFreightInfoList();

            for (FreightInfo freightInfo : freightInfoList) {
                totalMoney += freightInfo.getPrice_detail().getTotalMoney() + freightInfo.getFreight_money();
                if (freightInfo.getPrice_detail().getDownPayment() > 0) {
                    // A positive down payment is counted with that item's freight, as the rent
                    // screens quote it.
                    downPayment += freightInfo.getPrice_detail().getDownPayment() + freightInfo.getFreight_money();
                } else {
                    // A down payment of zero or less is added without its freight.
                    downPayment += freightInfo.getPrice_detail().getDownPayment();
                }
            }
        }

        originalTotal = totalMoney;

        // Tax and express fee join the down payment only when some item asked for one, so a zero
        // down payment stays zero.
        if (downPayment > 0) {
            // 车辆保证金  发票 快递费用
            downPayment += orderParams.get("taxMoney").getAsDouble();
            downPayment += orderParams.get("expressFee").getAsDouble();

        }

        if (orderType == 0) {
            llDownPayment.setVisibility(downPayment > 0 ? View.VISIBLE : View.GONE);
        } else {
            llDownPayment.setVisibility(View.GONE);
        }
        // Example: down payments 100 and 50 (no freight), taxMoney 10 and expressFee 5 give
        // 100 + 50 + 10 + 5 = 165.
        tvDownPayment.setText(AppUtils.formatTwoDecimals(downPayment));

        totalMoney += orderParams.get("taxMoney").getAsDouble();
        totalMoney += orderParams.get("expressFee").getAsDouble();

        tvTotalAmount.setText(AppUtils.formatTwoDecimals(totalMoney));
        tvActualAmount.setText(AppUtils.formatTwoDecimals(totalMoney));
        // Shows the taxMoney and expressFee from the parameters until a coupon choice recomputes
        // the tax.
        tvInvoiceFee.setText("（" + "含发票税金：￥" + AppUtils.formatTwoDecimals(orderParams.get("taxMoney").getAsDouble()) + "，发票快递费：￥" + AppUtils.formatTwoDecimals(orderParams.get("expressFee").getAsDouble()) + "）");

    }

    /**
     * Opens only while couponState is 0 and the coupon from showCouponInfo exists with a positive
     * amount, so the choice can be made once.
     */
    public void showCouponDialog() {
        if (couponState != 0) {
            return;
        }

        if (couponInfo.getHasCoupon() != 1 || couponInfo.getCouponAmount() <= 0) {
            return;
        }
        SelectCouponTypeDialog dialog = new SelectCouponTypeDialog(getContext());
        dialog.setListener((isSelectedCoupon) -> {

            ivCoupon.setImageResource(R.drawable.icon_same_coupon_selected);
            tvCoupon.setSelected(false);
            tvCouponName.setSelected(false);

            couponState = 1;

            // The coupon may not exceed the current total: a coupon of 1200 against a total of 835
            // becomes 835.
            if (couponInfo.getCouponAmount() >= totalMoney) {
                couponInfo.setCouponAmount(totalMoney);
            }

            if (isSelectedCoupon == 1) {
                couponType = 1;
                if (isInvoice == 1) {
                    // taxPoint is a percentage. Both values go through Double.toString, so
                    // BigDecimal works on their printed decimal form.
                    String price = Double.toString(taxPoint / 100);
                    String num = Double.toString(originalTotal - couponInfo.getCouponAmount());
                    //会计 税金
                    BigDecimal accounting = new BigDecimal(num).multiply(new BigDecimal(price)).setScale(2, BigDecimal.ROUND_HALF_UP);
                    // Rebuilt from originalTotal, so the recomputed tax replaces the taxMoney
                    // added in calculateAmounts.
                    totalMoney = originalTotal + accounting.doubleValue() + orderParams.get("expressFee").getAsDouble();
                    tvActualAmount.setText(AppUtils.formatTwoDecimals(totalMoney - couponInfo.getCouponAmount()));
                    tvTotalAmount.setText(AppUtils.formatTwoDecimals(totalMoney));
                    tvInvoiceFee.setText("（" + "含发票税金：￥" + AppUtils.formatTwoDecimals(accounting.doubleValue()) + "，发票快递费：￥" + AppUtils.formatTwoDecimals(orderParams.get("expressFee").getAsDouble()) + "）");
                } else {
                    // Without an invoice the total stays the same, and only the amount payable
                    // drops by the coupon.
                    tvActualAmount.setText(AppUtils.formatTwoDecimals(totalMoney - couponInfo.getCouponAmount()));
                }
            } else {
                // This choice changes no amounts; it reaches the server only as couponType.
                couponType = 2;
            }
        });
        dialog.show();
    }

    public void setupListeners() {
        tvSubmit.setOnClickListener((view) -> {
            List<Leader> data = leaderAdapter.getData();
            // The first contact missing a name, or else a mobile, stops the submit with a toast;
            // only a complete list opens the confirm dialog.
            for (Leader leader : data) {
                if (leader.getUser_name() == null) {
                    ToastUtil.showToast("请输入联系人姓名");
                    return;
                }

                if (leader.getMobile() == null) {
                    ToastUtil.showToast("请输入联系人电话号码");
                    return;
                }
            }
            confirmDialog.show();
        });

        leaderAdapter.setPhoneClickListener(position -> {
            // Remembered so that onActivityResult fills the contact that was tapped.
            selectedLeaderIndex = position;
            RxPermissions rxPermissions = new RxPermissions(getContext());
            // Picking a contact needs READ_CONTACTS; the observer opens the picker once it is
            // granted.
            rxPermissions.request(Manifest.permission.READ_CONTACTS)
                    .subscribe(new ContactsPermissionObserver(ConfirmOrderView.this));
        });

        clCoupon.setOnClickListener((view)->{
            showCouponDialog();
        });
    }

    public void submitOrder() {
        JsonObject orderReques = new JsonObject();
        // This local list hides the leaders field; it reads the adapter's current data, including
        // names filled from the contact picker.
        List<Leader> leaders = leaderAdapter.getData();
        for (Leader leader : leaders) {
            // Copies user_name into the field that setUserName sets before the contacts are
            // serialized.
            leader.setUserName(leader.getUser_name());
        }
        String leaderJson = new Gson().toJson(leaders);
        JsonElement ja1 = new JsonParser().parse(leaderJson).getAsJsonArray();
        orderReques.add("contactsUsers", ja1);

        // By now rentCarts carry the vehicle_ids and agent_bonus_point set in onViewsBound.
        String json = new Gson().toJson(rentCarts);
        orderReques.add("orders",new JsonParser().parse(json).getAsJsonArray());
        orderReques.addProperty("isInvoice", isInvoice);
        orderReques.addProperty("taxPoint", taxPoint);
        orderReques.addProperty("expressFee", orderParams.get("expressFee").getAsDouble());
        orderReques.addProperty("invoiceId", orderParams.get("invoiceId").getAsLong());
        // An untouched coupon sends isGetCoupon 0 and couponType 1.
        orderReques.addProperty("isGetCoupon", couponState);
        orderReques.addProperty("orderPayType",orderType);
        orderReques.addProperty("orderCreateType",orderCreateType);
        orderReques.addProperty("couponType", couponType);


        presenter.createOrder(orderReques);

    }


    @Override
    public void showLoading() {
        getContext().showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void showCouponInfo(CouponInfo bean) {
        // Kept for showCouponDialog. The row appears only for a positive amount; hasCoupon 1
        // selects the texts and uses the "only" icon, while 0 uses the unselected icon.
        couponInfo = bean;
        clCoupon.setVisibility(bean.getCouponAmount() > 0 ? View.VISIBLE : View.GONE);
        tvCoupon.setSelected(bean.getHasCoupon() == 1);
        tvCouponName.setSelected(bean.getHasCoupon() == 1);
        tvCouponName.setText(bean.getCouponName());
        if (bean.getHasCoupon() == 0) {
            ivCoupon.setImageResource(R.drawable.icon_same_coupon_unselected);
            tvCoupon.setText("¥" + AppUtils.formatTwoDecimals(bean.getCouponAmount()));

        } else {
            ivCoupon.setImageResource(R.drawable.icon_same_coupon_only);
            tvCoupon.setText("¥" + AppUtils.formatTwoDecimals((bean.getCouponAmount())));

        }
    }

    @Override
    public void navigateToDetail(long orderId) {
        // The current screen finishes first; the detail screen receives the order id and is chosen
        // by orderType.
        getContext().finish();
        IntentHelper intentHelper = IntentHelper.from(getContext());
        intentHelper.put2(orderId);
        intentHelper.setTargetActivity(orderType == 0 ? TotalOrderDetailActivity.class : SignOrderDetailActivity.class);
        intentHelper.start();
    }

    @Override
    public void addLeader(Leader leader) {
        leaders.add(leader);
        // The adapter receives the full list each time, not only the new contact.
        leaderAdapter.setData(leaders);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 48 equals the 0x30 passed by pickContact, so only the contact picker's result is handled
        // here.
        if (requestCode == 48) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            String name = null;
            String phone = null;
            ContentResolver contentResolver = getContext().getContentResolver();
            Cursor cursor = null;
            if (uri != null) {
                cursor = contentResolver.query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            }

            // If several rows come back, the name and number of the last row are kept.
            while (cursor.moveToNext()) {
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            cursor.close();
            if (phone != null) {
                // Dashes become spaces, then every space is removed, so "12-34 56" becomes
                // "123456".
                phone = phone.replaceAll("-", " ");
                phone = phone.replaceAll(" ", "");
            }

            // Fills the contact tapped before the permission request; a null name or number still
            // fails the submit check.
            leaderAdapter.getData().get(selectedLeaderIndex).setUser_name(name);
            leaderAdapter.getData().get(selectedLeaderIndex).setMobile(phone);
            leaderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showPayOffDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), "立即还款",false);
        dialog.setTitle(getContext().getString(R.string.title_overdue));
        dialog.setSubInfo(getContext().getString(R.string.title_not_pay_off));
        dialog.setOnButtonClickListener((view) -> {
            // Only the tv_sure button opens the bill account screen.
            if (view.getId() == R.id.tv_sure) {
                ActivityUtils.startActivity(BillAccountActivity.class);
            }

        });
        dialog.show();
    }

    /**
     * ContactsPermissionObserver calls this once READ_CONTACTS is granted; the chosen contact
     * comes back through onActivityResult.
     */
    final void pickContact() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        getContext().startActivityForResult(intent, 0x30);
    }
}
