/*
 * Shows the user's payment QR code. onCreate sets the name from the stored user, shows loading and
 * requests the code with the token and an empty JSON body. On success the img string is
 * Base64-decoded into bytes, turned into a bitmap by AppUtils.decodeBitmap and shown. Either
 * outcome hides loading. The single request is added to a CompositeDisposable that onDestroy
 * disposes.
 */
package com.syririo.linahu.aliuser.module.purse.incomecode;

import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.IncomeQrCode;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 我的收款码：服务端生成的二维码图片（Base64），他人扫码向我转账
 */
public class IncomeCodeActivity extends BaseActivitySimple {
    @BindView(R.id.iv_income_code)
    ImageView ivIncomeCode;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_code);
        ButterKnife.bind(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("收款码");
        toolBar.setBackListener(v -> finish());
        // The name comes from SpUtil's stored user rather than the response, so it appears before
        // the request returns.
        tvUserName.setText(SpUtil.getUser().getUser_name());
        showLoading();
        // The empty JsonObject is the whole request body.
        disposables.add(RetrofitManager.getApiService().getNativePayQrCode(SpUtil.getToken(), new JsonObject())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<IncomeQrCode>() {
                    @Override
                    public void onNext(IncomeQrCode qrCode) {
                        hideLoading();
                        // img is Base64 text; Base64.decode with the DEFAULT flag turns it into
                        // the byte array that decodeBitmap receives.
                        byte[] imgByte = Base64.decode(qrCode.getImg(), Base64.DEFAULT);
                        ivIncomeCode.setImageBitmap(AppUtils.decodeBitmap(imgByte));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first, then loading is hidden so the
                        // page does not stay on it.
                        super.onError(e);
                        hideLoading();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the QR request if it is still pending.
        disposables.dispose();
    }
}
