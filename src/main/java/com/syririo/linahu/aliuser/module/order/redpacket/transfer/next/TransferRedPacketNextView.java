/*
 * Shows the transfer confirmation form filled from the intent's JsonObject and gathers what the
 * transfer request needs before handing it to the presenter. Tapping next either offers to set a
 * pay password or runs a chain: location permission, a location fix that fills addressInfo, an IP
 * lookup, then the password dialog. On password entry, the account, encrypted password, captcha
 * and addressInfo are written into params and passed to transfer. params, addressInfo and
 * passwordDialog are shared across these steps, and disposables holds the network requests until
 * onDestroy.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.transfer.next;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.common.SwipeCaptchaActivity;
import com.syririo.linahu.aliuser.module.login.SetPayPasswordActivity;
import com.syririo.linahu.aliuser.module.purse.recharge.dialog.InputPasswordDialog;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.BackgroundCountDownTimer;
import com.syririo.linahu.aliuser.util.HtmlTextFetcher;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.LocationHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class TransferRedPacketNextView extends ActivityPresenter implements TransferRedPacketNextContractView {

    /**
     * Created in onViewsBound; addDisposable and onDestroy dereference it, so both need the views
     * to have been bound.
     */
    CompositeDisposable disposables;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_yzCode)
    EditText etYZCode;

    @BindView(R.id.tv_getVerifyCode)
    TextView tvGetVerifyCode;
    /**
     * The intent's JsonObject, filled with the request fields and sent as is; addProperty replaces
     * an existing key, so a repeat attempt overwrites the earlier values.
     */
    JsonObject params;

    private TransferRedPacketNextPresenter presenter;

    double totalAmount;
    /**
     * Taken from the account field when the password is entered and sent as "payee_account".
     */
    private String payeeAccount;
    /**
     * Lives as long as the view and is nested into params as "addressInfo"; a failed fix writes no
     * location keys, so values from an earlier successful fix remain.
     */
    JsonObject addressInfo = new JsonObject();
    private LocationHelper locationHelper;
    /**
     * Replaced each time showPasswordDialog passes the captcha check; the dismiss calls act on the
     * latest instance.
     */
    InputPasswordDialog passwordDialog;


    public TransferRedPacketNextView(Activity context, TransferRedPacketNextPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void dismissPasswordDialog() {
        passwordDialog.dismiss();
    }

    @Override
    public void onTransferSuccess() {
        // Posted in addition to the presenter's "transferSuccess" event; the dialog then closes
        // and the activity finishes.
        EventBus.getDefault().post(new MessageEvent("transferRedPacketSuccess"));
        passwordDialog.dismiss();
        getContext().finish();
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setBackListener(v -> {
            getContext().finish();
        });
        toolBar.setTitle("红包转发");
        disposables = new CompositeDisposable();
        IntentHelper intentHelper = IntentHelper.from(getContext());
        // The intent must carry a JsonObject with totalAmount, account and name; a missing key
        // makes get return null and the chained getAs call throw.
        params = intentHelper.get(JsonObject.class);
        totalAmount = params.get("totalAmount").getAsDouble();
        tvMoney.setText(AppUtils.formatTwoDecimals(totalAmount));
        // This is only a prefill: payee_account is read from etAccount when the password is
        // entered, so any user edits are what gets sent.
        etAccount.setText(params.get("account").getAsString());
        etRealName.setText(params.get("name").getAsString());

        // Built with 60 * 1000 = 60000 ms and a 1000 ms step, tied to the code button; the
        // instance is not kept here.
        new BackgroundCountDownTimer(60 * 1000, 1000, tvGetVerifyCode, getContext());
        tvGetVerifyCode.setOnClickListener(v -> {
            String phone = SpUtil.getUser().getMobile();
            Bundle bundle = new Bundle();
            bundle.putString("mobile", phone);
            bundle.putInt("type", 11);
            ActivityUtils.startActivityForResult(bundle, getContext(), SwipeCaptchaActivity.class, 222);
        });

        btnNext.setOnClickListener(v -> {
            // A value of 0 stops the flow and offers SetPayPasswordActivity through a confirm
            // dialog; any other value moves on to the permission request.
            if (SpUtil.getUser().getIs_set_pay_password() == 0) {
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "去设置", false);
                confirmDialog.setTitle(getContext().getString(R.string.title_setPwdTip));
                confirmDialog.setOnDialogClickListener(v1 -> {
                    if (v1.getId() == R.id.tv_sure) {
                        ActivityUtils.startActivity(SetPayPasswordActivity.class);
                    }
                });
                confirmDialog.show();
            } else {
                checkLocationPermission();
            }
        });

    }

    @Override
    public BaseView getView() {
        return asTransferView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void showLoading() {
        getContext().showLoadingDialog();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void hideLoading() {
        getContext().dismissLoadingDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_red_packet_next;
    }

    public TransferRedPacketNextContractView asTransferView() {
        return this;
    }

    /**
     * 先获取定位，再获取IP
     */
    public void requestLocation() {
        // This loading dialog stays up through the location and IP steps and is dismissed in
        // loadIpAddress.
        getContext().showLoadingDialog();
        if (locationHelper == null) {
            locationHelper = new LocationHelper(getContext());
        }
        locationHelper.initClient();
        locationHelper.startLocation();
        locationHelper.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude, AMapLocation aMapLocation, boolean isSuccess, String address) {
                // Both branches continue to loadIpAddress, so a failed fix does not block the
                // transfer; only a successful fix writes the coordinates, province, city, district
                // and address.
                if (isSuccess) {
                    Log.e("--->", "longitude" + longitude + "\n" + "latitude" + latitude + "\nisSucdess" + isSuccess + "\naddress" + address);
                    Log.e("--->", aMapLocation.getProvince() + "\n" + aMapLocation.getCity() + "\n" + aMapLocation.getDistrict());

                    addressInfo.addProperty("longitude", longitude);
                    addressInfo.addProperty("latitude", latitude);
                    addressInfo.addProperty("prov", aMapLocation.getProvince());
                    addressInfo.addProperty("city", aMapLocation.getCity());
                    addressInfo.addProperty("area", aMapLocation.getDistrict());
                    addressInfo.addProperty("address", aMapLocation.getAddress());

                    loadIpAddress();
                } else {
                    loadIpAddress();
                }
                locationHelper.stopLocation();
            }
        });
    }

    public void checkLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(getContext());
        // Only coarse location is requested; if it is denied, a toast is shown and the chain ends
        // before any loading dialog appears.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            requestLocation();
                        } else {
                            ToastUtil.showToast("定位权限被禁用，请在设置中打开权限再使用");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A permission error is only printed, so the chain ends without any
                        // feedback to the user.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void loadIpAddress() {
        // Dismisses the dialog shown by requestLocation, then stores the fetched value under "ip"
        // with userFrom 2 before opening the password dialog.
        HtmlTextFetcher.fetchDescription(address -> {
            getContext().dismissLoadingDialog();
            addressInfo.addProperty("ip", address);
            addressInfo.addProperty("userFrom", 2);

            showPasswordDialog();
        });
    }

    public void showPasswordDialog() {
        // The captcha is checked only here, after the location and IP lookups; when it is empty
        // the user gets a toast and must tap next again, which reruns the whole chain.
        String yzCode = etYZCode.getText().toString().trim();
        if (yzCode.isEmpty()) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        passwordDialog = new InputPasswordDialog(getContext(), "转发金额", totalAmount, "红包金额", R.drawable.icon_red_pacakage);
        passwordDialog.setPasswordListener(new InputPasswordDialog.OnPasswordCompleteListener() {
            @Override
            public void onPasswordComplete(double amount, String password) {
                try {
                    payeeAccount = etAccount.getText().toString().trim();
                    params.addProperty("payee_account", payeeAccount);
                    // The password is hashed by Md5Utils.md5 and the hash is passed to
                    // AppUtils.encryptPassword; the plain text never goes into params.
                    params.addProperty("pay_password", AppUtils.encryptPassword(Md5Utils.md5(password), getContext()));
                    params.addProperty("captcha", yzCode);
                    params.add("addressInfo", addressInfo);
                    // The password dialog stays open while transfer runs; the presenter's success
                    // or error path closes it.
                    presenter.transfer(params);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("转发失败");
                }

            }
        });
        passwordDialog.show();
    }
}
