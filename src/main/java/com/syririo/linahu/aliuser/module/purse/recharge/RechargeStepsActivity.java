/*
 * Guides a bank-transfer recharge through its remaining steps. It shows the amount and trade
 * number received from the launching screen, loads the receiving account, and lets the user upload
 * a payment screenshot. Confirming in the upload dialog runs a fixed chain: location permission, a
 * location fix into addressInfo, an IP lookup, image compression, RechargeImageCallback,
 * uploadImages, and then submitRecharge. One loading dialog spans most of that chain and is hidden
 * on success or at a failing network step. Network subscriptions go into compositeDisposable,
 * which onDestroy disposes together with the location helper.
 */
package com.syririo.linahu.aliuser.module.purse.recharge;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.BankCardInfo;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.order.paymentsteps.dialog.UploadImageDialog;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.HtmlTextFetcher;
import com.syririo.linahu.aliuser.util.ImagePickerUtil;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.LocationHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.compress.ImageCompressor;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class RechargeStepsActivity extends BaseActivitySimple {
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_trade_number)
    TextView tvTradeNumber;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    /**
     * Null until loadBankInfo succeeds; the copy handler reads it, and tvCopy is made visible only
     * after this field is set.
     */
    BankCardInfo bankCardInfo;
    UploadImageDialog uploadDialog;
    private String tradeNumber;
    private String amount;
    /**
     * Decides which EventBus message submitRecharge posts on success.
     */
    private String from;
    private LocationHelper locationHelper;
    Context context;
    /**
     * Holds at most one path, because onActivityResult clears the list before adding; the confirm
     * button checks that it is not empty.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Shared across the chain: the location callback fills coordinates and place names,
     * fetchIpAndUpload adds ip and userFrom, and uploadImages nests the whole object in the submit
     * body.
     */
    JsonObject addressInfo = new JsonObject();

    /**
     * Collects every network observer of this screen so onDestroy can cancel them all at once.
     */
    CompositeDisposable compositeDisposable;

    /**
     * Runs from onCreate after ButterKnife.bind, so the bound views are already set when they are
     * used here.
     */
    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("\u4ed8\u6b3e\u6b65\u9aa4\u8bf4\u660e");
        toolBar.setOnBackClickListener(v -> finish());

        compositeDisposable = new CompositeDisposable();
        context = this;
        // The launching screen must put amount, tradeNumber and from into the intent; Gson's get
        // returns null for an absent key, and getAsString on that null throws.
        JsonObject params = IntentHelper.from(this).get(JsonObject.class);
        amount = params.get("amount").getAsString();
        tradeNumber = params.get("tradeNumber").getAsString();

        // The amount arrives as a string and is parsed before formatting, so it must be numeric,
        // or parseDouble throws NumberFormatException.
        tvAmount.setText("\uffe5" + AppUtils.formatTwoDecimals(Double.parseDouble(amount)));
        from = params.get("from").getAsString();
        tvTradeNumber.setText(tradeNumber);
        uploadDialog = new UploadImageDialog(this);
        // The listeners are attached before the bank request starts; the copy link still depends
        // on that request finishing.
        setListeners();
        loadBankInfo();


    }

    /**
     * Fetches the account the user must transfer to and shows it; loading is hidden whichever way
     * the call ends.
     */
    public void loadBankInfo() {
        showLoading();
        Observable<BankCardInfo> observable = RetrofitManager.getApiService().getBankCardInfo(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<BankCardInfo> observer = new BaseResourceObserver<BankCardInfo>() {

            @Override
            public void onNext(BankCardInfo bankCardInfo) {
                RechargeStepsActivity.this.bankCardInfo = bankCardInfo;
                hideLoading();
                tvCopy.setVisibility(View.VISIBLE);
                tvAccount.setText(bankCardInfo.getCard_number());
                tvCompanyName.setText(bankCardInfo.getCompany_name());
                tvBank.setText(bankCardInfo.getBank_name());
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                super.onError(e);
            }
        };

        observable.subscribe(observer);
        // Added after subscribe so onDestroy can cancel a request that is still in flight.
        compositeDisposable.add(observer);
    }

    /**
     * The loading shown here stays up until fetchIpAndUpload's callback hides it. The helper is
     * created once and reused, and init and start run again on every confirm.
     */
    public void startLocation() {
        showLoading();
        if (this.locationHelper == null) {
            locationHelper = new LocationHelper(this);
        }
        locationHelper.init();
        locationHelper.start();
        locationHelper.setLocationCallback((longitude, latitude, aMapLocation, isSuccess, address) -> {
            // Both branches continue to the upload, so a failed fix does not block it; addressInfo
            // then keeps whatever an earlier successful fix wrote, or stays empty.
            if (isSuccess) {
                Log.e("--->", "longitude" + longitude + "\n" + "latitude" + latitude + "\n" + "isSucdess" + isSuccess + "\n" + "address" + address);
                Log.e("--->", aMapLocation.getProvince() + "\n" + aMapLocation.getCity() + "\n" + aMapLocation.getDistrict());
                addressInfo.addProperty("longitude", longitude);
                addressInfo.addProperty("latitude", latitude);
                addressInfo.addProperty("prov", aMapLocation.getProvince());
                addressInfo.addProperty("city", aMapLocation.getCity());
                addressInfo.addProperty("area", aMapLocation.getDistrict());
                addressInfo.addProperty("address", aMapLocation.getAddress());

                fetchIpAndUpload();
            } else {
                fetchIpAndUpload();
            }
            // Stops updates once a result has arrived, so one confirm leads to one upload attempt.
            locationHelper.stop();
        });

    }

    /**
     * Only a granted permission continues the upload; a denial shows a toast and leaves the dialog
     * open.
     */
    public void checkLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    startLocation();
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
     * Dialog clicks either open the image picker with request code 1, which onActivityResult
     * matches, or confirm the upload. Confirming requires a picked image.
     */
    public void setListeners() {
        uploadDialog.setClickListener(v -> {
            if (v.getId() == R.id.iv_image) {
                ImagePickerUtil.pickImage(this, 1);
            } else if (v.getId() == R.id.tv_sure) {
                if (imagePaths.size() > 0) {
                    checkLocationPermission();

                } else {
                    ToastUtil.showToast("\u8bf7\u4e0a\u4f20\u4ed8\u6b3e\u622a\u56fe");
                }

            }
        });

        // The completion button only opens the upload dialog; nothing is sent until the user
        // confirms in it.
        btnComplete.setOnClickListener(v -> uploadDialog.show());
        tvCopy.setOnClickListener(v -> {
            // Builds the copied text from the trade number, the formatted amount and the three
            // bank fields. It relies on bankCardInfo, which is set before tvCopy is made visible.
            AppUtils.copyToClipboard(RechargeStepsActivity.this,
                    "\u4ea4\u6613\u5355\u53f7\uff1a" + tradeNumber + "\n\u5145\u503c\u91d1\u989d\uff1a\uffe5"
                            + AppUtils.formatTwoDecimals(Double.parseDouble(amount)) + "\n\u516c\u53f8\u540d\u79f0\uff1a" + bankCardInfo.getCompany_name()
                            + "\n\u94f6\u884c\u8d26\u53f7\uff1a" + bankCardInfo.getCard_number() + "\n\u5f00\u6237\u94f6\u884c\uff1a" + bankCardInfo.getBank_name());
            ToastUtil.showToast("\u590d\u5236\u6210\u529f");
        });
    }

    /**
     * Runs after the location step, whether or not the fix succeeded. It adds the IP and a
     * userFrom of 2 to addressInfo, then closes the dialog and compresses the picked image.
     */
    public void fetchIpAndUpload() {
        HtmlTextFetcher.fetchDescription(ip -> {
            hideLoading();
            addressInfo.addProperty("ip", ip);
            addressInfo.addProperty("userFrom", 2);
            uploadDialog.dismiss();
            // Loading is shown again and stays up through compression, upload and submit, until
            // submitRecharge succeeds or a network step fails.
            showLoading();
            ImageCompressor.compress(context, imagePaths, new RechargeImageCallback(this));

        });
    }

    /**
     * Handles only request code 1 with RESULT_OK and keeps just the first returned path; the
     * dialog previews that same image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each pick replaces the earlier image, so the shown one is the one uploaded.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            imagePaths.clear();
            imagePaths.add(paths.get(0));
            uploadDialog.loadImage(paths.get(0));


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and bound before initView, which reads the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_steps);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Releases the location helper, if one was created, and cancels every pending network call of
     * this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.locationHelper != null) {
            locationHelper.destroy();
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }


    /**
     * Called from RechargeImageCallback once compression succeeds. The server returns a list of
     * stored image references, and the first one becomes the screenshot.
     */
    public void uploadImages(List<MultipartBody.Part> parts) {
        Observable<List<String>> observable = RetrofitManager.getApiService().uploadImages(SpUtil.getToken(), parts)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<List<String>> observer = new BaseResourceObserver<List<String>>() {

            @Override
            public void onNext(List<String> strings) {
                JsonObject params = new JsonObject();
                // Only the first result is used, matching the single image that imagePaths can
                // hold.
                params.addProperty("screenshot", strings.get(0));
                params.addProperty("number", tradeNumber);
                // Nests the shared address object, so it must be complete by the time this runs;
                // fetchIpAndUpload finishes it before compression starts.
                params.add("addressInfo", addressInfo);
                submitRecharge(params);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        };
        observable.subscribe(observer);
        compositeDisposable.add(observer);

    }

    /**
     * Submits the voucher and, on success, tells other screens through EventBus before closing.
     */
    public void submitRecharge(JsonObject params) {
        Observable<String> observable = RetrofitManager.getApiService().submitRechargeVoucher(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String s) {
                hideLoading();
                ToastUtil.showToast("\u4e0a\u4f20\u6210\u529f");
                // A from value of "recharge", as RechargeView.navigateToSteps sets, posts the
                // message RechargeView listens for to close itself; any other value posts the
                // trade-detail message.
                if (from.equals("recharge")) {
                    EventBus.getDefault().post(new MessageEvent("rechargeSuccess"));
                } else {
                    EventBus.getDefault().post(new MessageEvent("rechargeSuccessInTradeDetail"));
                }
                finish();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        };
        observable.subscribe(observer);
        compositeDisposable.add(observer);

    }

}
