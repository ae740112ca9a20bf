/*
 * Shows the account that is already bound, read through IntentHelper from the launching intent,
 * and lets the user unbind it. The unbind button only opens a confirmation dialog. The dialog's
 * sure button calls unbind, which shows loading, calls the API with the stored token, and finishes
 * the screen on success. Requests are tracked in disposables, which onDestroy disposes after
 * dismissing the dialog.
 */
package com.syririo.linahu.aliuser.module.purse.bind.alipay.info;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.AliPayInfo;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;

import io.reactivex.disposables.CompositeDisposable;

public class AliPayInfoActivity extends BaseActivitySimple {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.btn_unbind)
    Button btnUnBind;
    /**
     * Created in initView and disposed and set to null in onDestroy. It holds the unbind request.
     */
    CompositeDisposable disposables;
    AliPayInfo aliPayInfo;
    /**
     * Built once in initView. The unbind button only shows it, and onDestroy dismisses it.
     */
    ConfirmDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_pay_info);
        // Binding must come after setContentView so the ids resolve in the inflated layout.
        // initView relies on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("银行卡");
        toolBar.setBackListener(v -> finish());
        disposables = new CompositeDisposable();
        // Read before the texts are set. Each label puts a fixed caption in front of getUser_name
        // or getAlipay_account.
        aliPayInfo = IntentHelper.from(this).get(AliPayInfo.class);
        tvName.setText("支付宝名称：" + aliPayInfo.getUser_name());
        tvAccount.setText("已绑定支付宝帐号：" + aliPayInfo.getAlipay_account());
        confirmDialog = new ConfirmDialog(this, "确定", false);
        confirmDialog.setTitle("确定要解绑该支付宝帐号吗？");
        // The listener gets clicks from the dialog's views. Only the view with id tv_sure leads to
        // unbind, and any other id does nothing.
        confirmDialog.setListener(v -> {
            if (v.getId() == R.id.tv_sure) {
                unbind();
            }
        });
        btnUnBind.setOnClickListener(v -> confirmDialog.show());
    }

    public void unbind() {
        // Both callbacks below close the loading dialog, so every request ends with it hidden.
        showLoading();
        disposables.add(RetrofitManager.getApiService().unbindAliPay(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        // After the dialog closes and the toast shows, finish closes this screen.
                        hideLoading();
                        ToastUtil.showToast("解绑成功");
                        finish();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before its field is set to null. Disposing stops callbacks from
        // an unbind request still in flight, so they do not run on the destroyed activity.
        confirmDialog.dismiss();
        confirmDialog = null;
        disposables.dispose();
        disposables = null;
    }
}
