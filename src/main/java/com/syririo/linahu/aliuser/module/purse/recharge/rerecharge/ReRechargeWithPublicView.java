/*
 * Screen for resending a recharge record with a changed amount. It reads a record token from the
 * intent and has the presenter load the record. It then shows the record's amount, bank card, bank
 * and company names, trade number and screenshot. The amount is edited through OneInputActivity,
 * and submit is refused until it differs; after that it asks for coarse location, takes one
 * location fix, looks up the IP, and sends the address info, screenshot, record number and new
 * amount. Success finishes the activity and posts an event, and every request disposable is
 * disposed in onDestroy.
 */
package com.syririo.linahu.aliuser.module.purse.recharge.rerecharge;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.RechargeInfo;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.common.OneInputActivity;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.HtmlTextFetcher;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.LocationHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReRechargeWithPublicView extends ActivityPresenter<ReRechargeView> implements ReRechargeView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    ReRechargePresenter presenter;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.tv_trade_no)
    TextView tvTradeNo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_bank_card_no)
    TextView tvBankCardNo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Record token from the launching intent, kept so the retry button can reload the same record.
     */
    String token;
    CompositeDisposable disposables;

    public ReRechargeWithPublicView(Activity activity, ReRechargePresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("重新充值");
        toolBar.setBackListener(v -> {
            getContext().finish();
        });
        // Created before the load below, because the presenter calls addDisposable as soon as it
        // subscribes.
        disposables = new CompositeDisposable();
        token = IntentHelper.from(getContext()).get(String.class);
        presenter.loadRechargeInfo(true, token);
        bindListeners();
    }

    @Override
    public ReRechargeView getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops any pending load or submit, so their callbacks no longer run.
        disposables.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_re_recharge_with_public;
    }

    /**
     * Shows the loading dialog that submitRechargeRequest hides once the IP arrives. A request is
     * sent whether or not the fix succeeds, but with coordinates and region fields only on
     * success. The helper is created once and reused on later submits.
     */
    public void startLocation() {
        getContext().showLoadingDialog();
        if (locationHelper == null)
            locationHelper = new LocationHelper(getContext());
        locationHelper.init();
        locationHelper.start();
        locationHelper.setLocationCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude, AMapLocation location, boolean isLocSuccess,
                                   String address) {
                if (isLocSuccess) {
                    Log.e("--->", "longitude" + longitude + "\nlatitude" + latitude + "\nisSucdess" + isLocSuccess + "\naddress" + address);
                    Log.e("--->", location.getProvince() + "\n" + location.getCity() + "\n" + location.getDistrict());
                    addressInfo.addProperty("longitude", longitude);
                    addressInfo.addProperty("latitude", latitude);
                    addressInfo.addProperty("prov", location.getProvince());
                    addressInfo.addProperty("city", location.getCity());
                    addressInfo.addProperty("area", location.getDistrict());
                    addressInfo.addProperty("address", location.getAddress());
                    submitRechargeRequest();
                } else {
                    submitRechargeRequest();
                }
                // Stopped after the first callback, so each submit takes a single fix.
                locationHelper.stop();
            }
        });
    }

    private LocationHelper locationHelper;

    /**
     * Only a grant leads on to location and submission; a denial shows a toast and sends nothing.
     */
    public void requestLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(getContext());
        rxPermissions.request("android.permission.ACCESS_COARSE_LOCATION")
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            startLocation();
                        } else {
                            ToastUtil.showToast("定位权限被禁用，请在设置中打开权限再使用");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }


    /**
     * Kept across submits. addProperty replaces an existing key, so after a failed fix the fields
     * from an earlier successful fix are still sent.
     */
    JsonObject addressInfo = new JsonObject();

    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(v -> {
            presenter.loadRechargeInfo(true, token);
        });
        tvModify.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), OneInputActivity.class);
            intent.putExtra("title", "充值金额");
            intent.putExtra("hint", "请输入充值金额");
            // onActivityResult tests the result code, not this request code 1.
            getContext().startActivityForResult(intent, 1);//两个参数：intent,请求码
        });
        btnSubmit.setOnClickListener(v -> {
            // Exact double comparison with the record amount: for a record of 100.0, entering 100
            // parses to 100.0 and is refused, while 100.5 goes on to the permission request.
            if (amount == rechargeInfo.getAmount()) {
                ToastUtil.showToast("请修改充值金额");
                return;
            }
            requestLocationPermission();
        });
        ivImage.setOnClickListener(v -> {
            List<String> photos = new ArrayList<>();
            // The viewer gets a one-item list holding the record's screenshot, opened at index 0.
            photos.add(rechargeInfo.getScreenshot());
            AuthFlowUtils.showImages(getContext(), photos, 0, "null", false);
        });
    }

    /**
     * The IP lookup is asynchronous. The loading dialog from startLocation is hidden in its
     * callback, just before presenter.submitRecharge shows its own progress.
     */
    public void submitRechargeRequest() {
        HtmlTextFetcher.fetchDescription(ip_s -> {
            getContext().hideLoadingDialog();
            JsonObject params = new JsonObject();
            addressInfo.addProperty("ip", ip_s);
            addressInfo.addProperty("userFrom", 2);
            params.add("addressInfo", addressInfo);
            params.addProperty("screenshot", rechargeInfo.getScreenshot());
            params.addProperty("number", rechargeInfo.getRecharge_number());
            // Sends the edited amount together with the original record number and screenshot.
            params.addProperty("money", amount);
            presenter.submitRecharge(params);
        });
    }

    /**
     * Puts the status view into its content state; the presenter calls this when data arrives,
     * before showRechargeInfo.
     */
    @Override
    public void showLoading() {
        multiple_status_view.showContent();
    }

    @Override
    public void onRechargeSuccess() {
        getContext().finish();
        // Subscribers receive the reRechargeSuccess tag after the activity has been asked to
        // finish.
        EventBus.getDefault().post(new MessageEvent("reRechargeSuccess"));
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Puts the status view into its loading state; the presenter calls this at the start of a load
     * when hasLoading is true.
     */
    @Override
    public void showContent() {
        multiple_status_view.showLoading();
    }

    @Override
    public void hideProgress() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void showProgress() {
        getContext().showLoadingDialog();
    }

    RechargeInfo rechargeInfo;

    @Override
    public void showRechargeInfo(RechargeInfo rechargeInfo) {
        this.rechargeInfo = rechargeInfo;
        // Seeds amount with the record's value, so the submit check can tell whether the user
        // changed it.
        amount = rechargeInfo.getAmount();
        tvAmount.setText("￥" + AppUtils.formatTwoDecimals(rechargeInfo.getAmount()));
        tvBankCardNo.setText(rechargeInfo.getBank_info().getCard_number());
        tvBankName.setText(rechargeInfo.getBank_info().getBank_name());
        tvCompanyName.setText(rechargeInfo.getBank_info().getCompany_name());
        tvTradeNo.setText(rechargeInfo.getRecharge_number());
        GlideUtils.loadUrlCenterCrop(getContext(), rechargeInfo.getScreenshot(), ivImage);
    }

    /**
     * The presenter calls this for error code 1002.
     */
    @Override
    public void showEmpty() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. The input must parse as a double, for example 88.8 from
        // "88.8", or parseDouble throws.
        if (resultCode == 1) {//判断结果码
            String input = data.getStringExtra("input");
            amount = Double.parseDouble(input);
            tvAmount.setText("￥" + AppUtils.formatTwoDecimals(amount));
        }
    }

    /**
     * Amount to submit; it starts as the record amount and is replaced by each returned input.
     */
    double amount;
}
