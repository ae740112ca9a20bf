/*
 * Lets the user choose one of two discount kinds, coupon or red packet, in a full-screen dialog
 * and reports the choice as an int. Tapping a row checks its box, unchecks the other and stores 1
 * for coupon or 2 for red packet in couponType. Confirm refuses with a toast while neither box is
 * checked; otherwise it hands couponType to the listener and closes. Cancel only closes.
 */
package com.syririo.linahu.aliuser.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.helpdesk.R;

public class SelectCouponTypeDialog extends Dialog {

    CouponTypeListener listener;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Defaults to 1; confirm passes it on only when a box is checked.
     */
    int couponType = 1;

    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;      // 优惠券布局
    @BindView(R.id.ll_red_packet)
    LinearLayout ll_red_packet;  // 红包布局

    @BindView(R.id.cb_coupon)
    CheckBox cb_coupon;
    @BindView(R.id.cb_red_packet)
    CheckBox cb_red_packet;

    public SelectCouponTypeDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public void setListener(CouponTypeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout resource id
        setContentView(R.layout.dialog_select_coupon_type);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // Listeners are attached after ButterKnife.bind, since the view fields are null until
        // then.
        bindListeners();
    }

    public void bindListeners() {

        ll_coupon.setOnClickListener(v -> {
            // A tap on a row that is already checked does nothing, so couponType keeps its value.
            if (!cb_coupon.isChecked()) {
                cb_coupon.setChecked(true);
                cb_red_packet.setChecked(false);
                couponType = 1;
            }
        });


        ll_red_packet.setOnClickListener(v -> {
            if (!cb_red_packet.isChecked()) {
                cb_red_packet.setChecked(true);
                cb_coupon.setChecked(false);
                couponType = 2;
            }
        });


        tvSure.setOnClickListener(v -> {
            // Example: with neither box checked, the toast shows and the dialog stays open. After
            // the red packet row is tapped, confirm calls onCouponTypeSelected(2) and then
            // dismiss.
            if (!cb_coupon.isChecked() && !cb_red_packet.isChecked()) {
                ToastUtils.showShort("请选择优惠类型");
                return;
            }
            // listener must be set before confirm is pressed; it is called before the dialog is
            // dismissed.
            listener.onCouponTypeSelected(couponType);
            dismiss();
        });

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Receives 1 for coupon or 2 for red packet.
     */
    public interface CouponTypeListener {
        void onCouponTypeSelected(int type);
    }
}
