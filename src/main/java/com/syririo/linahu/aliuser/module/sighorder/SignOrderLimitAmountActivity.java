/*
 * Shows the user's sign-order limit as three figures fetched from the server and lets the user
 * apply for a new amount. onCreate binds views and starts loadLimitAmount. submit validates the
 * typed amount and posts it; on success it clears the field and calls loadLimitAmount again so the
 * figures refresh. Both requests send the saved token, share one loading indicator and are
 * collected in disposables, which onDestroy disposes.
 */
package com.syririo.linahu.aliuser.module.sighorder;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.UserLimitAmount;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 签单额度调整：显示总额度、已用、剩余，提交新的额度申请
 */
public class SignOrderLimitAmountActivity extends BaseActivitySimple {
    @BindView(R.id.tv_limit_amount)
    TextView tvLimitAmount;
    @BindView(R.id.tv_used_amount)
    TextView tvUsedAmount;
    @BindView(R.id.tv_surplus_amount)
    TextView tvSurplusAmount;
    @BindView(R.id.et_apply_amount)
    EditText etApplyAmount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Collects every request this screen starts, so onDestroy can stop them all in one call.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_order_limit_amount);
        ButterKnife.bind(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("额度调整");
        toolBar.setBackListener(v -> finish());
        btnSubmit.setOnClickListener(v -> submit());
        loadLimitAmount();
    }

    /**
     * Shows the loading indicator, requests the figures with the saved token, and hides the
     * indicator on either outcome. On success, each value is formatted by
     * AppUtils.formatTwoDecimals and prefixed with the ¥ sign.
     */
    public void loadLimitAmount() {
        showLoading();
        disposables.add(RetrofitManager.getApiService().getUserLimitAmountInfo(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<UserLimitAmount>() {
                    @Override
                    public void onNext(UserLimitAmount limit) {
                        hideLoading();
                        tvLimitAmount.setText("¥" + AppUtils.formatTwoDecimals(limit.getLimit_amount()));
                        tvUsedAmount.setText("¥" + AppUtils.formatTwoDecimals(limit.getUsed_amount()));
                        tvSurplusAmount.setText("¥" + AppUtils.formatTwoDecimals(limit.getSurplus_amount()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                }));
    }

    public void submit() {
        double amount;
        try {
            // Empty, blank or non-numeric input makes parseDouble throw, and that ends here with a
            // prompt, so "" or "abc" never reach the server.
            amount = Double.parseDouble(etApplyAmount.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入申请额度");
            return;
        }
        // Zero and negative amounts get the same prompt, so "0" and "-5" are rejected while
        // "1500.5" is sent as 1500.5.
        if (amount <= 0) {
            ToastUtil.showToast("请输入申请额度");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // The request body is a single JSON object such as {"amount": 1500.5}.
        jsonObject.addProperty("amount", amount);
        showLoading();
        disposables.add(RetrofitManager.getApiService().applyLimitAmount(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        hideLoading();
                        ToastUtil.showToast("申请已提交");
                        // After clearing, a second tap without typing is stopped by the parse
                        // check above.
                        etApplyAmount.setText("");
                        // Reloads so the three figures show the server's values after the
                        // application.
                        loadLimitAmount();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends pending requests, so their callbacks no longer reach this activity's
        // views after it is destroyed.
        disposables.dispose();
    }
}
