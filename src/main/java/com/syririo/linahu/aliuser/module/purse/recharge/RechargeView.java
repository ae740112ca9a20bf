/*
 * Runs the user side of the recharge screen as the view half of an MVP pair. The user enters an
 * amount, may pick a pay way from SelectPayWayDialog, and presses Next. A bank transfer goes
 * straight to the presenter. Any other choice first asks for coarse location permission, takes one
 * location fix, looks up the IP, and then calls the presenter's AliPay or WeChat request with the
 * amount and address data. The presenter answers through the contract methods here, which start
 * the payment helpers or open RechargeStepsActivity; an EventBus message can also close the
 * screen.
 */
package com.syririo.linahu.aliuser.module.purse.recharge;

import android.Manifest;
import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.PayWay;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.alipay.AliPayTask;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.purse.recharge.dialog.SelectPayWayDialog;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.LocationHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.HtmlTextFetcher;
import com.syririo.linahu.aliuser.util.WeChatPayHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeView extends ActivityPresenter<RechargeViewContract> implements RechargeViewContract {
    @BindView(R.id.cl_pay_way)
    ConstraintLayout clPayWay;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_pay_way_logo)
    ImageView ivPayWayLogo;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;

    SelectPayWayDialog payWayDialog;
    /**
     * Captured on each Next click and read later by fetchIpAndPay and navigateToSteps, so both use
     * the last amount entered.
     */
    String amount;
    /**
     * Null until the user picks in the dialog; null counts as not a bank transfer on Next and as
     * AliPay in fetchIpAndPay.
     */
    PayWay selectedPayWay;
    /**
     * Created in onViewsBound; addDisposable relies on that having run.
     */
    CompositeDisposable compositeDisposable;
    /**
     * Replaced on every fetchIpAndPay run with the body of the latest payment request.
     */
    JsonObject params;
    RechargePresenterContract presenter;
    private LocationHelper locationHelper;


    public RechargeView(Activity activity,RechargePresenterContract presenter) {
        super(activity);
        this.presenter=presenter;
    }

    /**
     * Registers for EventBus and creates compositeDisposable here, so the bound views and these
     * objects exist before any click can arrive.
     */
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        EventBus.getDefault().register(this);
        compositeDisposable = new CompositeDisposable();
        ToolBarHelper.ToolBar ToolBar = ToolBarHelper.createToolBar(getRootView());
        ToolBar.setOnBackClickListener(v -> getContext().finish());
        ToolBar.setTitle("\u5145\u503c");
        payWayDialog = new SelectPayWayDialog(getContext(), false);
        // Stores the choice and mirrors its logo and description in the pay-way row.
        payWayDialog.setOnPayWaySelectedListener(payWay -> {
            selectedPayWay = payWay;
            ivPayWayLogo.setImageResource(payWay.getLogoUrl());
            tvPayWay.setText(payWay.getDesc());
        });
        bindListeners();

    }

    @Override
    public RechargeViewContract getView() {
        return getRechargeView();
    }

    /**
     * Undoes what onViewsBound set up: it unregisters from EventBus, disposes the pending calls
     * and releases the location helper. After dispose, the CompositeDisposable also disposes
     * anything added later.
     */
    @Override
    public void onStart2() {
        super.onStart2();
        EventBus.getDefault().unregister(this);
        compositeDisposable.dispose();
        if (locationHelper != null) {
            locationHelper.destroy();
        }
    }

    /**
     * The loading dialog shown here is hidden in fetchIpAndPay's callback. Each result builds a
     * fresh addressInfo; on failure it is sent empty, so the payment still goes ahead.
     */
    public void requestLocation(){
        getContext().showLoadingDialog();
        if (this.locationHelper == null) {
            locationHelper = new LocationHelper(getContext());
        }

        locationHelper.init();
        locationHelper.start();
        locationHelper.setLocationCallback((longitude, latitude, aMapLocation, isSuccess, address) -> {

            JsonObject addressInfo=new JsonObject();
            if (isSuccess) {
                Log.e("--->", "longitude" + longitude + "\n" + "latitude" + latitude + "\n" + "isSucdess" + isSuccess + "\n" + "address" + address);
                Log.e("--->", aMapLocation.getProvince() + "\n" + aMapLocation.getCity() + "\n" + aMapLocation.getDistrict());

                addressInfo.addProperty("longitude", longitude);
                addressInfo.addProperty("latitude", latitude);
                addressInfo.addProperty("prov", aMapLocation.getProvince());
                addressInfo.addProperty("city", aMapLocation.getCity());
                addressInfo.addProperty("area", aMapLocation.getDistrict());
                addressInfo.addProperty("address", aMapLocation.getAddress());

                fetchIpAndPay(addressInfo);
            } else {
                fetchIpAndPay(addressInfo);

            }
            locationHelper.stop();
        });
    }

    /**
     * Only a granted permission leads on to payment; a denial shows a toast and nothing is sent.
     */
    public void checkLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(getContext());
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    requestLocation();

                } else {
                    ToastUtil.showToast("\u5b9a\u4f4d\u6743\u9650\u88ab\u7981\u7528\uff0c\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u6253\u5f00\u6743\u9650\u518d\u4f7f\u7528");
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Clicking the pay-way row opens the selection dialog; Next validates the amount and chooses
     * the route.
     */
    public void bindListeners() {
        clPayWay.setOnClickListener(v -> payWayDialog.show());

        btnNext.setOnClickListener(v -> {
            // Trimmed, so "  50 " becomes "50"; only emptiness is checked here, and the string is
            // sent as given.
            amount = etAmount.getText().toString().trim();
            if (amount.isEmpty()) {
                ToastUtil.showToast("\u8bf7\u8f93\u5165\u5145\u503c\u91d1\u989d");
                return;
            }
            // Bank transfer needs no location, so it skips the permission request
            if (selectedPayWay != null && selectedPayWay.getPayWay() == 3) {
                JsonObject params = new JsonObject();
                params.addProperty("money", amount);
                presenter.requestBankTransfer(params);
            } else {
               checkLocationPermission();
            }

        });


    }

    @Override
    public void hideLoading() {
        getContext().hideLoadingDialog();

    }

    @Override
    public void showLoading() {
        getContext().showLoadingDialog();
    }

    /**
     * Runs on the main thread, so it can finish the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {

        // Only "rechargeSuccess" closes this screen; RechargeStepsActivity posts it when its from
        // value is "recharge", which navigateToSteps sets.
        if (event.getMessage().equals("rechargeSuccess")) {
            getContext().finish();

        }
    }

    /**
     * Hides the location loading dialog and sends {money, addressInfo{..., ip, userFrom: 2}} to
     * the presenter. The pay way picks the request: null or 1 goes to AliPay, 2 to WeChat and 3 to
     * bank transfer.
     */
    public void fetchIpAndPay(JsonObject addressInfo) {
        HtmlTextFetcher.fetchDescription(ip -> {
            getContext().hideLoadingDialog();
            System.out.println("==========ip========" + ip);

            params = new JsonObject();
            params.addProperty("money", amount);
            addressInfo.addProperty("ip", ip);
            addressInfo.addProperty("userFrom", 2);
            params.add("addressInfo",addressInfo);

            System.out.println("=================" + params.toString() + "=================");
            if (selectedPayWay == null || selectedPayWay.getPayWay() == 1) {
                presenter.requestAliPay(params);
            } else if (selectedPayWay.getPayWay() == 2) {
                presenter.requestWeChatPay(params);
            } else if (selectedPayWay.getPayWay() == 3) {
                presenter.requestBankTransfer(params);
            }


        });

    }

    @Override
    public void payWithAliPay(String payinfo) {
        // Passes 5 as the first argument, the same value payWithWeChat sets as the type.
        new AliPayTask(5, getContext(), payinfo).pay();

    }

    @Override
    public void payWithWeChat(WeChatPay weChatPay) {
        // The type is set on the object from the presenter before the helper uses it.
        weChatPay.setType(5);
        WeChatPayHelper.pay(getContext(), weChatPay);

    }

    /**
     * Builds the three keys that RechargeStepsActivity.initView requires, and marks the origin as
     * "recharge" so a finished transfer also closes this screen.
     */
    @Override
    public void navigateToSteps(String tradeNumber) {

        JsonObject params = new JsonObject();
        params.addProperty("amount", amount);
        params.addProperty("tradeNumber", tradeNumber);
        params.addProperty("from", "recharge");
        IntentHelper helper=IntentHelper.from(getContext());
        helper.put2(params);
        helper.setTargetActivity(RechargeStepsActivity.class);
        helper.start();

    }

    /**
     * Collects presenter calls so onStart2 can cancel them in one dispose.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    public RechargeViewContract getRechargeView() {
        return this;
    }
}
