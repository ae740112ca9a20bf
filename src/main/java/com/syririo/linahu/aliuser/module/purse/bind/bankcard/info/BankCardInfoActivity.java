/*
 * Shows a bound bank card and unbinds it after confirmation. onCreate reads a BankAccount from the
 * launching intent and fills in the holder name, the bank name and the number from
 * formatBankNumber. The unbind button opens a ConfirmDialog, and confirming runs unbind. unbind
 * shows loading and sends the request with the stored token; on success it hides loading, shows a
 * toast and finishes. The request is held in a CompositeDisposable that onDestroy disposes.
 */
package com.syririo.linahu.aliuser.module.purse.bind.bankcard.info;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.BankAccount;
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

/**
 * 查看已绑定的银行卡（由钱包页传入），确认后解绑
 */
public class BankCardInfoActivity extends BaseActivitySimple {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.btn_unbind)
    Button btnUnBind;
    /**
     * Holds the unbind request; disposing it in onDestroy drops a response that arrives after the
     * activity is gone.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_info);
        ButterKnife.bind(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("银行卡");
        toolBar.setBackListener(v -> finish());
        // Every field below reads from this intent extra, so it must be set by the caller.
        BankAccount bankAccount = IntentHelper.from(this).get(BankAccount.class);
        tvName.setText("持卡人：" + bankAccount.getUser_name());
        tvBankName.setText(bankAccount.getBank_name());
        tvCardNumber.setText(bankAccount.formatBankNumber());
        btnUnBind.setOnClickListener(v -> {
            // A new dialog is built on every tap; nothing is sent until the user confirms.
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "确定", false);
            confirmDialog.setTitle("确定要解绑该银行卡吗？");
            confirmDialog.setOnConfirmListener(view -> unbind());
            confirmDialog.show();
        });
    }

    public void unbind() {
        showLoading();
        disposables.add(RetrofitManager.getApiService().unbindBankCard(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left to BaseResourceObserver; this override only adds
                        // hiding the loading state.
                        super.onError(e);
                        hideLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        hideLoading();
                        ToastUtil.showToast("解绑成功");
                        // Reached only on success, so a failed unbind keeps this page open for
                        // another try.
                        finish();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
