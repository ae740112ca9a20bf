/*
 * Same countdown as BackgroundCountDownTimer, but it toggles the TextView's selected state instead
 * of setting drawables. While ticking, the view is unselected and disabled and shows the seconds
 * left. On finish it is selected, enabled and shows the request label again.
 */
package com.syririo.linahu.aliuser.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/*
*
* 倒计时按钮，背景不会改变
* */
public class SelectedCountDownTimer extends CountDownTimer {


    private TextView textView;

    public SelectedCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, Context context) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onFinish() {

        textView.setText("获取验证码");
        textView.setEnabled(true);
        textView.setSelected(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        textView.setSelected(false);
        textView.setEnabled(false);
        textView.setText((millisUntilFinished / 1000) + "秒后重新获取");

    }

}
