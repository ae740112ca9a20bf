/*
 * Drives the rental-cart screen. It binds the cart list, check boxes, summary bar and pickers, and
 * sends each user action as a JSON request to RentCartPresenter. The presenter's callbacks
 * (onSubmitSuccess, onRentSuccess, showSearchResult, showCouponInfo and others) then update the
 * shared carts list and the summary views. The fields selectedPosition, changeType,
 * selectedCoupon, distanceRange and isInvoice carry the user's choice from the listener that sends
 * a request to the callback that applies its result, so each callback relies on its listener
 * having run first. The main flow is: check carts, tap confirm-rent to search availability, let
 * showSearchResult price the matched carts with freight, tax and express fee and ask for coupon
 * info, then let submitOrder pass the checked carts and fees to ConfirmOrderActivity.
 */
package com.syririo.linahu.aliuser.module.rent.rentcart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.BrandCoupon;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.FreightInfo;
import com.syririo.linahu.aliuser.bean.Price;
import com.syririo.linahu.aliuser.bean.RentCart;
import com.syririo.linahu.aliuser.bean.SearchResultWithCart;
import com.syririo.linahu.aliuser.bean.other.Distance;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.common.PriceDetailActivity;
import com.syririo.linahu.aliuser.module.order.bill.list.HistoryBillActivity;
import com.syririo.linahu.aliuser.module.rent.confirmorder.ConfirmOrderActivity;
import com.syririo.linahu.aliuser.module.rent.rentcart.adapter.RentCartAdapter;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.BillAccountActivity;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.BigDecimalUtil;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.WindowStyleUtils;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.ConfirmDialogWithOperation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view half of the cart screen: the presenter is passed in at construction and
 * receives every request, while this class implements the IRentCartView callbacks the presenter
 * calls back.
 */
public class RentCartView extends ActivityPresenter implements IRentCartView {

    /**
     * Description of the last picked distance option, set in the distance picker listener together
     * with distanceRange.
     */
    private String distanceDesc;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    /**
     * Holds the checked-cart count as bare digits; several handlers parse it back with
     * Integer.parseInt and add or subtract, so its text must stay a plain integer.
     */
    @BindView(R.id.tv_checked_count)
    TextView tvCheckedCount;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_invoice_fee)
    TextView tvInvoiceFee;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_is_contain_freight)
    TextView tvIsContainFreight;
    @BindView(R.id.tv_sure_rent)
    TextView tvSureRent;
    @BindView(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.rcv_cart)
    RecyclerView rcv_cart;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    /**
     * List last delivered by showCart and shared with the adapter through setData; check flags,
     * counts and price details are changed in place on these objects and notifyDataSetChanged
     * redraws them. It is null until the first showCart, and every handler that touches it expects
     * a load to have finished.
     */
    List<RentCart> carts;
    SinglePicker<Distance> distancePicker;
    ConfirmDialog deleteDialog;
    RentCartPresenter presenter;
    RentCartAdapter cartAdapter;
    /**
     * Coupon picked in showBrandCoupons, kept until onUpdateSuccess copies its amount, name, brand
     * and per-vehicle amount into the selected cart.
     */
    BrandCoupon selectedCoupon;

    /**
     * Invoice tax computed in showSearchResult and rounded to two decimals; submitOrder and
     * showCouponInfo read it, so they depend on a successful search having run.
     */
    BigDecimal taxMoney;
    /**
     * Total shown in tvTotalAmount, recomputed from zero by calculateTotal,
     * calculateTotalWithFreight and showSearchResult.
     */
    double totalAmount;
    /**
     * Price times count plus freight of the checked carts, accumulated only when isInvoice is 1
     * and otherwise left at zero, so no tax is charged.
     */
    double taxableAmount;

    private int distanceRange = 5;
    /**
     * 0 means the pending count change was a plus, 1 a minus; onSubmitSuccess reads it to apply
     * the same step locally.
     */
    int changeType = 0;
    /**
     * Adapter position of the cart the latest pending request targets; -1 until a cart action sets
     * it, and the success callbacks index carts with it.
     */
    int selectedPosition = -1;
    /**
     * 0 for no invoice, 1 for invoice. It is set from the HistoryBillActivity result, sent with
     * the search and order requests, and turns on tax in calculateTotalWithFreight.
     */
    int isInvoice = 0;
    /**
     * ID of the chosen invoice record, read from the result bundle's "id" and passed in the order
     * parameters.
     */
    long invoiceId;

    /**
     * Collects subscriptions handed over via addSubscription; created in onViewsBound and disposed
     * in onStart2.
     */
    CompositeDisposable disposables;

    /**
     * Last search response; supplies taxPoint and expressFee to submitOrder and showCouponInfo.
     */
    SearchResultWithCart searchResult;

    public RentCartView(Activity activity, RentCartPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    //更新View当前状态
    private void updateEmptyState() {
        // Called after every showCart, so an empty reload switches the page to the empty state and
        // a non-empty one back to content.
        if (cartAdapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else {
            multiple_status_view.showContent();
        }
    }


    @Override
    public void onRentSuccess() {
        // The picked distance is stored locally only after the server accepted it, and the quote
        // is reset because earlier search prices no longer match.
        carts.get(selectedPosition).setDistance_range(distanceRange);
        cartAdapter.notifyDataSetChanged();
        resetPriceState();
    }

    @Override
    public void onSubmitSuccess() {
        // Mirrors the server-side count change locally: changeType 0 adds one and 1 subtracts one,
        // so a cart at 2 vehicles becomes 1 after a minus.
        int num = carts.get(selectedPosition).getVehicle_num();
        if (changeType == 0) {
            carts.get(selectedPosition).setVehicle_num(num + 1);
        } else {
            carts.get(selectedPosition).setVehicle_num(num - 1);
        }
        // Changing a count also checks the cart; the counter is raised only when the cart was
        // unchecked, so the same cart is never counted twice.
        if (carts.get(selectedPosition).isCheck() == false) {
            carts.get(selectedPosition).setCheck(true);

            int checkedCount = Integer.parseInt(tvCheckedCount.getText().toString());
            tvCheckedCount.setText("" + (checkedCount + 1));
        }
        // The coupon scales with the count: a single amount of 50 with 3 vehicles gives 150.
        carts.get(selectedPosition).setCoupon_amount(carts.get(selectedPosition).getSingle_coupon_amount() * carts.get(selectedPosition).getVehicle_num());
        cartAdapter.notifyDataSetChanged();
        calculateTotal();

    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Created before loadCart so subscriptions from the first request have a container to
        // join.
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setBackListener((v) -> getContext().finish());
        toolBar.setTitle("租赁车");

        refreshLayout.setEnableLoadMore(false);

        // The adapter must exist before bindListeners sets its action listener on it.
        cartAdapter = new RentCartAdapter();
        rcv_cart.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_cart.setFocusable(false);
        rcv_cart.setAdapter(cartAdapter);

        // The first load and the retry button pass true; pull-to-refresh and the reload after a
        // delete pass false.
        presenter.loadCart(true);
        bindListeners();
        deleteDialog = new ConfirmDialog(getContext(), "确定", false);
        deleteDialog.setTitle("确定要删除选中的车辆吗？");
        // On confirm, the IDs of all checked carts go into a JSON array under "Id";
        // onDeleteSuccess then reloads the list.
        deleteDialog.setListener((v) -> {
            JsonObject params = new JsonObject();
            JsonArray ids = new JsonArray();
            for (RentCart cart : getCheckedCarts()) {
                ids.add(cart.getId());
            }
            params.add("Id", ids);
            presenter.deleteCart(params);
        });
        // The distance picker is built once here and only shown from onDistanceClick.
        showDistancePicker();
    }

    @Override
    public IRentCartView getView() {
        return this;
    }

    @Override
    public void onStart2() {
        super.onStart2();
        disposables.dispose();
    }

    //获取选中的车辆
    public List<RentCart> getCheckedCarts() {
        // Builds a new list by filtering on isCheck, so changes to the result leave carts
        // untouched; it is empty when nothing is checked.
        List<RentCart> checked = new ArrayList<>();
        for (RentCart cart : carts) {
            if (cart.isCheck) {
                checked.add(cart);
            }
        }

        return checked;
    }

    //初始化距离选择器
    public void showDistancePicker() {
        // The pick listener indexes this same options list by the picked position.
        List<Distance> distances = AuthFlowUtils.buildDistanceOptions();
        distancePicker = new SinglePicker<>(getContext(), distances);

        WindowStyleUtils.applyStyle(distancePicker, getContext());

        distancePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object item) {
                distanceRange = ((Distance)distances.get(position)).getRange();
                distanceDesc= ((Distance) distances.get(position)).getDesc();
                JsonObject params = new JsonObject();
                // Uses the selectedPosition that onDistanceClick recorded just before opening the
                // picker; onRentSuccess later writes distanceRange into that cart.
                params.addProperty("cart_id",carts.get(selectedPosition).getId());
                params.addProperty("distance_range",distanceRange);
                presenter.rent(params);
            }
        });
    }

    public void updateCheckAllState() {
        // Stops at the first unchecked cart. This only ever sets the box to checked; unchecking is
        // done in onCheckChanged. With an empty list the loop does not run and the box becomes
        // checked.
        boolean allChecked = true;
        for (RentCart rentCart : carts) {
            if (!rentCart.isCheck) {
                allChecked = false;
                break;
            }
        }
        if (allChecked == true) {
            cbCheckAll.setChecked(allChecked);
        }
    }

    //绑定各控件的监听
    public void bindListeners() {
        // Retry and pull-to-refresh both reload and clear the summary, so the counter and total
        // start from zero for the fresh list.
        multiple_status_view.setOnRetryClickListener((v) -> {
            presenter.loadCart(true);
            resetSummary();
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.loadCart(false);
                resetSummary();
            }
        });
        cartAdapter.setListener(new RentCartAdapter.CartActionListener() {
            @Override
            public void onCheckChanged(int position, boolean checked) {

                // The quote is reset first, so any search result is dropped before totals are
                // recomputed from the plain prices.
                resetPriceState();
                carts.get(position).setCheck(checked);
                // Adjusts the counter step by step: with 2 checked, checking one more shows 3.
                // Unchecking also clears the select-all box.
                int count = Integer.parseInt(tvCheckedCount.getText().toString());
                Log.e("checkedCount", count + "");
                if (checked) {
                    tvCheckedCount.setText("" + (count + 1));
                } else {
                    tvCheckedCount.setText("" + (count - 1));
                    cbCheckAll.setChecked(false);
                }
                updateCheckAllState();
                calculateTotal();
            }

            @Override
            public void onMinusClick(int position) {

                resetPriceState();

                // Asks the server for count minus one; the local count changes only in
                // onSubmitSuccess, which uses changeType 1 and selectedPosition.
                changeType = 1;

                selectedPosition = position;
                JsonObject params = new JsonObject();
                params.addProperty("cart_id", carts.get(position).getId());
                params.addProperty("vehicle_num", carts.get(position).getVehicle_num() - 1);
                presenter.submitRent(params);
            }

            @Override
            public void onDistanceClick(int position) {
                // Records the cart for the distance picker listener before showing the picker.
                selectedPosition = position;
                distancePicker.show();
            }

            @Override
            public void onPlusClick(int position) {
                resetPriceState();
                // Same as the minus path, but with changeType 0 and count plus one.
                changeType = 0;

                selectedPosition = position;
                JsonObject params = new JsonObject();
                params.addProperty("cart_id", carts.get(position).getId());
                params.addProperty("vehicle_num", carts.get(position).getVehicle_num() + 1);
                presenter.submitRent(params);
            }

            @Override
            public void onPriceDetailClick(Price price) {
                // Sets order pay type 0 on the price before handing it to PriceDetailActivity.
                price.setOrderPayType(0);
                IntentHelper intentHelper = IntentHelper.from(getContext());
                intentHelper.put2(price);
                intentHelper.setTargetActivity(PriceDetailActivity.class);
                intentHelper.start();
            }

            @Override
            public void onCouponClick(int position, long brandId) {
                // Remembers the cart so the coupon picker and onUpdateSuccess act on it; the
                // presenter loads coupons for the brand and replies through showBrandCoupons.
                selectedPosition = position;
                presenter.loadBrandCoupons(brandId);
            }
        });

        llCheckAll.setOnClickListener(v -> {
            resetPriceState();
            Log.e("cbCheckAll", cbCheckAll.isChecked() + "");
            // The click lands on the enclosing layout, so the box is toggled here and its new
            // state copied to every cart. The counter becomes carts.size() or 0, so 4 carts all
            // checked show 4.
            cbCheckAll.setChecked(!cbCheckAll.isChecked());
            Log.e("cbCheckAll", cbCheckAll.isChecked() + "");
            for (RentCart cart : carts) {
                cart.setCheck(cbCheckAll.isChecked());
            }
            cartAdapter.notifyDataSetChanged();
            if (cbCheckAll.isChecked()) {
                tvCheckedCount.setText("" + carts.size());
            } else {
                tvCheckedCount.setText("0");
            }
            calculateTotal();
        });


        tvSureRent.setOnClickListener(v -> {
            // Searching needs at least one checked cart. The price area is swapped for a searching
            // message until showSearchResult or showSearchError restores it.
            List<RentCart> orders = getCheckedCarts();
            if (orders.size() == 0) {
                ToastUtil.showToast("请选择您要租赁的车辆");
                return;
            }

            tvSearchResult.setVisibility(View.VISIBLE);
            tvSearchResult.setText("正在为您搜索车辆，请稍候...");
            llPrice.setVisibility(View.GONE);

            JsonObject params = new JsonObject();

            JsonArray ids = new JsonArray();
            for (RentCart order : orders) {
                ids.add(order.getId());
            }
            // Sends the cart IDs under "cartIds" together with the current invoice flag.
            params.add("cartIds", ids);
            params.addProperty("isInvoice",isInvoice);
            presenter.searchCart(params);

        });

        // The submit button is visible only after a search found vehicles (showSearchResult), so
        // submitOrder can read searchResult and taxMoney.
        tvSubmit.setOnClickListener((v) -> {
            submitOrder();
        });


        tvDelete.setOnClickListener((v) -> {
            // The confirm dialog opens only when at least one cart is checked; otherwise a toast
            // asks the user to pick cars.
            List<RentCart> checkedCarts = getCheckedCarts();
            if (checkedCarts.size() == 0) {
                ToastUtil.showToast("请选择要删除的车辆");
            } else {
                deleteDialog.show();
            }
        });

        tvInvoice.setOnClickListener(v->{
            Intent intent=new Intent(getContext(), HistoryBillActivity.class);
            // Opens invoice history with request code 98; onActivityResult matches the reply by
            // its result code 98.
            getContext().startActivityForResult(intent,98);
        });


    }

    //还原价格显示状态
    public void resetPriceState() {
        // Returns the bar to its pre-search state: confirm-rent shown, submit, freight and invoice
        // fee hidden. For each cart it clears the no-car flag, the searched price and the freight
        // list. Check flags, the counter and the total are kept.
        llSearchResult.setVisibility(View.GONE);
        tvSearchResult.setVisibility(View.GONE);
        llPrice.setVisibility(View.VISIBLE);
        tvIsContainFreight.setVisibility(View.VISIBLE);
        tvFreight.setVisibility(View.GONE);
        tvSureRent.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.GONE);
        tvInvoiceFee.setVisibility(View.GONE);
        // Requires every cart to have a non-null price detail.
        for (RentCart cart : carts) {
            cart.setShowNoCar(false);
            cart.setShowPrice(false);
            cart.getPrice_detail().setFreightInfoList(null);
        }
        cartAdapter.notifyDataSetChanged();
    }

    public void resetSummary() {
        // Clears the counter, the select-all box and the total. Unlike resetPriceState it leaves
        // cart objects alone, so it is used just before a reload replaces them.
        tvCheckedCount.setText("0");
        cbCheckAll.setChecked(false);
        tvTotalAmount.setText("0.00");
        tvSearchResult.setVisibility(View.GONE);
        llPrice.setVisibility(View.VISIBLE);
        tvIsContainFreight.setVisibility(View.VISIBLE);
        tvFreight.setVisibility(View.GONE);
        tvSureRent.setVisibility(View.VISIBLE);
        tvInvoiceFee.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
    }

    //计算合计价格
    public void calculateTotal() {
        // Sums price total times vehicle count over the checked carts; 120.5 × 2 + 80 × 1 is shown
        // as 321.00 after the currency sign.
        totalAmount = 0;
        for (int i = 0; i < carts.size(); i++) {
            RentCart cart = carts.get(i);
            Price price = cart.getPrice_detail();
            if (carts.get(i).isCheck() == true) {
                double itemPrice = price.getTotalMoney();
                int itemCount = cart.getVehicle_num();
                totalAmount += itemPrice * itemCount;
            }
        }
        tvTotalAmount.setText("￥" + BigDecimalUtil.formatTwoDecimals(totalAmount));
    }

    public void calculateTotalWithFreight() {
        // Same base sum as calculateTotal, but it sets no text. When isInvoice is 1 it also adds
        // price × count plus every freight entry's freight money to taxableAmount, so 100 × 2 with
        // freights of 10 and 15 gives 225. It reads freight lists, which applyFreightInfo must
        // have set on every checked cart.
        totalAmount = 0;
        taxableAmount = 0;
        for (int i = 0; i < carts.size(); i++) {
            RentCart cart = carts.get(i);
            Price price = cart.getPrice_detail();
            if (carts.get(i).isCheck() == true) {
                double itemPrice = price.getTotalMoney();
                int itemCount = cart.getVehicle_num();
                totalAmount += itemPrice * itemCount;
                if (isInvoice==1) {
                    taxableAmount += itemPrice * itemCount;
                    for (FreightInfo freightInfo : cart.getPrice_detail().getFreightInfoList()) {
                        taxableAmount += freightInfo.getFreight_money();
                    }
                }
            }
        }
    }

    public void submitOrder(){
        JsonObject params = new JsonObject();

        // Gson serializes the checked cart objects into a JSON array under "cartList", so
        // ConfirmOrderActivity gets their full fields.
        Gson gson=new Gson();
        String str=gson.toJson(getCheckedCarts());
        JsonParser jsonParser=new JsonParser();
        JsonArray array=(JsonArray) jsonParser.parse(str).getAsJsonArray();
        params.add("cartList",array);

        // Tax, tax point and express fee all come from the last search; orderType is fixed at 0.
        params.addProperty("taxMoney", taxMoney.doubleValue());
        params.addProperty("taxPoint",searchResult.getTaxPoint());
        params.addProperty("expressFee",searchResult.getExpressFee());

        params.addProperty("isInvoice",isInvoice);
        params.addProperty("invoiceId",invoiceId);
        params.addProperty("orderType",0);

        IntentHelper intentHelper = IntentHelper.from(getContext());
        intentHelper.put2(params);
        intentHelper.setTargetActivity(ConfirmOrderActivity.class);
        intentHelper.start();
    }

    @Override
    public void showNoStock() {
        // Only the dialog's sure button acts, opening BillAccountActivity.
        ConfirmDialog offlineDialog = new ConfirmDialog(getContext(), "立即还款", false);
        offlineDialog.setTitle(getContext().getString(R.string.rent_out_of_range));
        offlineDialog.setSubInfo(getContext().getString(R.string.no_car));
        offlineDialog.setListener(v -> {
            if (v.getId() == R.id.tv_sure) {
                com.blankj.utilcode.util.ActivityUtils.startActivity(BillAccountActivity.class);
            }
        });

        offlineDialog.show();
    }

    @Override
    public void showOffline() {
        // Puts the no-match message into the search result area.
        llSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setText("抱歉没有搜索到符合要求的车辆...");
    }

    @Override
    public void showSearchError() {
        // Restores the price area that the search hid; submit stays hidden, so the user can search
        // again.
        tvSearchResult.setVisibility(View.GONE);
        llPrice.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUpdateSuccess() {
        // Applies the coupon chosen in showBrandCoupons to the selected cart once the server
        // confirms it. resetPriceState then redraws the list and drops the old quote.
        carts.get(selectedPosition).setCoupon_amount(selectedCoupon.getCoupon());
        carts.get(selectedPosition).setCoupon_name(selectedCoupon.getCouponName());
        carts.get(selectedPosition).setBrand_id(selectedCoupon.getBrandId());
        carts.get(selectedPosition).setSingle_coupon_amount(selectedCoupon.getSingleCoupon());
        resetPriceState();
    }


    @Override
    public void hideRefresh() {
        // Stops both the load-more and refresh indicators.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        multiple_status_view.showNoNetwork();
    }

    public void uncheckRemovedCarts(List<Integer> removedIds) {
        // For each rejected ID, finds the cart with that ID, unchecks it and flags it as having no
        // vehicle; break stops at the first match, and IDs not in carts are ignored.
        for (Integer i : removedIds) {
            for (RentCart cart : carts) {
                if (cart.getId() == i.intValue()) {
                    cart.setCheck(false);
                    cart.setShowNoCar(true);
                    break;
                }
            }
        }
    }

    @Override
    public void onDeleteSuccess() {
        // Reloads, clears the summary and posts a "refreshCartNumber" event for other subscribers
        // to update their cart count.
        presenter.loadCart(false);
        resetSummary();
        EventBus.getDefault().post(new MessageEvent("refreshCartNumber"));
    }

    @Override
    public void showLoadError() {
        multiple_status_view.showError();
    }

    @Override
    public void showSearchResult(SearchResultWithCart result) {

        // Stored so submitOrder and showCouponInfo can read the tax point and express fee later.
        searchResult = result;

        llSearchResult.setVisibility(View.VISIBLE);
        // With no matching vehicles, only the message and the counter (set to 0) change; the
        // carts' check flags are left as they were.
        if (result.getHaveVehicle().size() == 0) {
            tvSearchResult.setText("抱歉没有搜索到符合要求的车辆...");
            tvCheckedCount.setText("0");
        } else {
            tvSureRent.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.VISIBLE);
            tvSearchResult.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);
            tvIsContainFreight.setVisibility(View.GONE);

            // Keys are cart IDs that received vehicles; each value lists freight entries whose id
            // and partner_id become vehicle IDs further down.
            Map<Integer, List<FreightInfo>> freightInfoMap = result.getMap();
            applyFreightInfo(freightInfoMap);
            Set<Integer> cartIds = freightInfoMap.keySet();


            // Any checked cart whose ID is not a key is collected as removed. With checked 3, 5
            // and 8 and keys 3 and 8, removed is [5] and the counter drops from 3 to 2.
            List<RentCart> checkedCarts = getCheckedCarts();
            List<Integer> removedIds = new ArrayList<>();
            for (RentCart checkedCart : checkedCarts) {
                boolean has = false;
                Iterator iterator = cartIds.iterator();
                while (iterator.hasNext()) {
                    Integer id = (Integer) iterator.next();
                    if (checkedCart.getId() == id) {
                        has = true;
                        break;
                    }
                }
                if (!has) {
                    removedIds.add(checkedCart.getId());
                }
            }

            int count = Integer.parseInt(tvCheckedCount.getText().toString().trim()) - removedIds.size();

            tvCheckedCount.setText("" + count);

            // Removed carts are unchecked before calculateTotalWithFreight runs, because they got
            // no freight list and the tax loop reads the freight list of every checked cart.
            uncheckRemovedCarts(removedIds);
            cartAdapter.notifyDataSetChanged();

            //price cal
            calculateTotalWithFreight();

            // Replaces the total from calculateTotalWithFreight, whose taxableAmount is the only
            // part still used. The new total sums each freight entry's own price total plus its
            // freight money, and freight is also kept apart for the label.
            double totalFreight = 0;
            totalAmount = 0;
            for (List<FreightInfo> list : freightInfoMap.values()) {
                for (FreightInfo info : list) {
                    totalAmount += info.getPrice_detail().getTotalMoney();
                    totalAmount += info.getFreight_money();
                    totalFreight += info.getFreight_money();
                }
            }

            tvFreight.setVisibility(View.VISIBLE);

            tvFreight.setText("（含运费￥" + BigDecimalUtil.formatTwoDecimals(totalFreight) + ")");

            // Tax is taxable × taxPoint/100, built from decimal strings and rounded half-up to 2
            // places: taxable 225 at taxPoint 6 gives rate 0.06 and tax 13.50. The total then adds
            // the tax and the express fee.
            String rate = Double.toString(result.getTaxPoint() / 100.0);
            taxMoney = new BigDecimal(Double.toString(taxableAmount)).multiply(new BigDecimal(rate)).setScale(2, BigDecimal.ROUND_HALF_UP);

            totalAmount += taxMoney.doubleValue();

            totalAmount += result.getExpressFee();

            tvTotalAmount.setText("￥" + BigDecimalUtil.formatTwoDecimals(totalAmount));

            new JsonObject();
            // A Gson round trip makes separate copies of the checked carts, so vehicle IDs and
            // agent bonus points can be set without touching the adapter's carts. Each freight
            // entry becomes one VehicleIds of its id and partner_id.
            Gson gson = new Gson();
            String str = gson.toJson(getCheckedCarts());
            JsonArray array = new JsonParser().parse(str).getAsJsonArray();
            List<RentCart> copiedCarts = gson.fromJson(array, new TypeToken<List<RentCart>>() {
            }.getType());
            for (RentCart cart : copiedCarts) {
                List<RentCart.VehicleIds> vehicleIds = new ArrayList<>();
                List<FreightInfo> freightInfoList = cart.getPrice_detail().getFreightInfoList();
                for (FreightInfo info : freightInfoList) {
                    vehicleIds.add(new RentCart.VehicleIds(info.getId(), info.getPartner_id()));
                }
                cart.setVehicle_ids(vehicleIds);
                cart.setAgent_bonus_point(cart.getPrice_detail().getBonusPoint());
            }

            // The presenter replies through showCouponInfo.
            presenter.queryCouponInfo(copiedCarts);

        }


    }

    @Override
    public void hideLoading() {
        getContext().hideLoading();
    }

    @Override
    public void showBrandCoupons(List<BrandCoupon> coupons) {
        // A picker is built for each coupon response. Picking stores selectedCoupon and sends
        // cart_id and brand_id to updateCart; onUpdateSuccess applies the coupon locally.
        SinglePicker<BrandCoupon> couponPicker = new SinglePicker<>(getContext(), coupons);
        WindowStyleUtils.applyStyle(couponPicker, getContext());

        couponPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int position, Object item) {
                selectedCoupon = coupons.get(position);
                JsonObject params = new JsonObject();
                params.addProperty("cart_id", carts.get(selectedPosition).getId());
                params.addProperty("brand_id", selectedCoupon.getBrandId());
                presenter.updateCart(params);
            }
        });
        couponPicker.show();
    }

    @Override
    public void showLoading() {
        getContext().showLoading();
    }

    @Override
    public void showCouponInfo(CouponInfo couponInfo) {
        // A coupon flag of 1 with a positive amount switches the submit label to the coupon-claim
        // wording; otherwise the plain order wording is shown.
        if (couponInfo.getHasCoupon()==1&&couponInfo.getCouponAmount()>0) {
            tvSubmit.setText("领券下单");
        }else{
            tvSubmit.setText("立即下单");
        }

        // The confirm dialog appears only when tax plus express fee is above zero. Its sure button
        // submits and its cancel button drops the quote. When both are zero the user submits from
        // tvSubmit directly.
        if (taxMoney.doubleValue()+searchResult.getExpressFee()>0) {
            ConfirmDialogWithOperation confirmDialogWithOperation=new ConfirmDialogWithOperation(getContext(),"继续下单",false);
            confirmDialogWithOperation.setTitle("此订单将产生发票税金"+ BigDecimalUtil.formatTwoDecimals(taxMoney.doubleValue())+"元，快递费"+BigDecimalUtil.formatTwoDecimals(searchResult.getExpressFee())+"元，是否继续下单？");
            if (couponInfo.getHasCoupon()==1&&couponInfo.getCouponAmount()>0) {
                confirmDialogWithOperation.setText("领券下单");
            }else{
                confirmDialogWithOperation.setText("立即下单");
            }
            confirmDialogWithOperation.setListener((v)->{
                if (v.getId()==R.id.tv_sure){
                    submitOrder();
                }else if (v.getId()==R.id.tv_cancel){
                    resetPriceState();
                }
            });
            confirmDialogWithOperation.show();
        }
    }

    public void applyFreightInfo(Map<Integer, List<FreightInfo>> infoMap) {
        // For each key, marks the carts with that ID to show price and attaches the key's freight
        // list; carts not in the map keep their previous state.
        Iterator iterator = infoMap.keySet().iterator();
        while (iterator.hasNext()) {
            Integer key = (Integer) iterator.next();
            for (RentCart cart : carts) {
                if (cart.getId() == key.intValue()) {
                    cart.setShowPrice(true);
                    List<FreightInfo> freightInfoList = infoMap.get(key);
                    cart.getPrice_detail().setFreightInfoList(freightInfoList);
                }
            }
        }

    }


    @Override
    public void showCart(List<RentCart> carts) {
        // Shows "/" plus the list size next to the checked counter, for example 2 and "/5". The
        // reference is replaced, so check flags of the old objects are gone.
        tvTotalCount.setText("/" + carts.size());
        this.carts = carts;
        cartAdapter.setData(carts);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        updateEmptyState();
    }

    @Override
    public void addSubscription(Disposable subscription) {
        // Subscriptions are kept here so onStart2 can dispose them.
        disposables.add(subscription);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("======in onActivityResult========");
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 98 is handled. An isInvoice of 0 sets the no-invoice label. An
        // isInvoice of 1 builds the label from the type (0 for the ordinary paper VAT invoice,
        // otherwise the special one) and the company name, stores invoiceId and resets the quote,
        // since the tax now changes.
        if (resultCode== 98) {
            Bundle bundle=data.getExtras();
            int val=bundle.getInt("isInvoice");
            isInvoice=val;
            if (isInvoice==0) {
                tvInvoice.setText("本次不开具发");
            }else if (isInvoice==1){
                String type=bundle.getInt("type")==0?"纸质增值税普通发票":"纸质增值税专用发票";
                String coName=bundle.getString("coName");
                invoiceId=bundle.getLong("id");
                tvInvoice.setText(type+"-"+coName);
                resetPriceState();

            }

        }
    }

    @Override
    public void showPageLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen; every @BindView ID above must exist in it.
        return R.layout.activity_cart_confirm;
    }

}
