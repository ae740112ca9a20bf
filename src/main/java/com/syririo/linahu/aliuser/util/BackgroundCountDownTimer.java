/*
 * Drives a verification-code button with CountDownTimer callbacks: on each tick it disables the
 * TextView, gives it a grey background and shows the seconds left. When the time runs out it
 * enables the view again with the main button background and the request label.
 */
package com.syririo.linahu.aliuser.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.syririo.linahu.aliuser.R;

/*
*
* 倒计时按钮，背景会改变
* */
public class BackgroundCountDownTimer extends CountDownTimer {

    private Context context;

    private TextView textView;

    public BackgroundCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, Context context) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onFinish() {

        textView.setText("获取验证码");
        textView.setEnabled(true);
        textView.setBackground(context.getResources().getDrawable(R.drawable.main_btn_bg));

    }

    @Override
    public void onTick(long millisUntilFinished) {

        textView.setBackground(context.getResources().getDrawable(R.drawable.grey_faq));
        textView.setEnabled(false);
        // Integer division truncates, so 59 999 ms left shows as 59 seconds.
        textView.setText((millisUntilFinished / 1000) + "秒后重新获取");

    }

}
