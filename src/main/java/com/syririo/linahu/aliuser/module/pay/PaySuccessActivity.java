/*
 * Shows a payment success screen under a toolbar with a back button. It reads an OrderTotal passed
 * in the launching intent, works out the amount paid, and shows that amount with the order number
 * and creation time.
 */
package com.syririo.linahu.aliuser.module.pay;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.AppUtils;

public class PaySuccessActivity extends BaseActivitySimple {

    @BindView(R.id.tv_totalAmount)
    TextView tvTotalAmount;

    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;

    @BindView(R.id.tv_createdOn)
    TextView tvCreatedOn;

    OrderTotal orderTotal;

    public void initView() {
        ToolBarHelper.ToolBar toolBar=ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setBackListener(v -> finish());
        toolBar.setTitle("付款成功");
        orderTotal= IntentHelper.from(this).get(OrderTotal.class);
        double total=0;
        // Type 1 orders show the by-stages total as it is. Any other type sums money, tax and
        // express fee, then subtracts coupons, e.g. 100 + 6 + 10 - 20 = 96.
        if(orderTotal.getOriginal_type()==1){
             total=orderTotal.getTotal_amount_by_stages();
        }else {
            total=orderTotal.getMoney()+orderTotal.getTax_amount()+orderTotal.getExpress_fee()-orderTotal.getTotal_coupon_amount();
        }
        tvTotalAmount.setText("￥"+ AppUtils.formatTwoDecimals(total));
        tvOrderNo.setText(orderTotal.getOriginal_number());
        tvCreatedOn.setText(orderTotal.getCreate_time());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_pay_success_dialog);
        // Binding must come after setContentView and before initView, or the text views are still
        // null when initView writes to them.
        ButterKnife.bind(this);
        initView();
    }
}
