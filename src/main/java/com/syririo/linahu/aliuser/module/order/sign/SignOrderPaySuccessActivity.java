/*
 * Shows a repayment-success screen: a toolbar with the success title and a back button, and the
 * paid amount read from the launching intent, shown to two decimals after a yuan sign.
 */
package com.syririo.linahu.aliuser.module.order.sign;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

public class SignOrderPaySuccessActivity extends BaseActivitySimple {

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setBackListener(view -> finish());
        toolBar.setTitle("还款成功");
        IntentHelper from = IntentHelper.from(this);
        // The amount is fetched by type from the intent through IntentHelper and unboxed to a
        // double.
        double paymentAmount = from.get(Double.class);
        tvTotalAmount.setText("￥" + AppUtils.formatTwoDecimals(paymentAmount));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_sign_order_success);
        // Binding must come before initView, which writes into tvTotalAmount.
        ButterKnife.bind(this);
        initView();

    }
}
