package com.syririo.linahu.aliuser.widget;

import android.content.Context;
import android.support.v4.R;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

/**
 * Subclass of the JZVD player that keeps the base behaviour and adds log lines at fullscreen,
 * click, touch, start, completion and seek points.
 */
public  class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Supplies the layout this player inflates; its view ids must match the ids compared in
     * onClick and onTouch.
     */
    @Override
    public int getLayoutId() {
        // layout resource id
        return 2131427776;
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    @Override
    public void b(int surfaceWidth, int surfaceHeight) {
        super.b(surfaceWidth, surfaceHeight);
    }

    /**
     * Logs only after the base completion handling has run.
     */
    @Override
    public void l() {
        super.l();
        Log.i("JZVD", "Auto complete");
    }

    @Override
    public void a(int surfaceWidth, int surfaceHeight) {
        super.a(surfaceWidth, surfaceHeight);
    }

    @Override
    public void q() {
        super.q();
    }

    @Override
    public void p() {
        super.p();
    }

    //进入全屏
    @Override
    public void g() {
        super.g();
        Log.i("JZVD", "goto Fullscreen");
    }

    //退出全屏
    @Override
    public void h() {
        super.h();
        Log.i("JZVD", "quit Fullscreen");
    }

    @Override
    public void m() {
        super.m();
    }

    //点击事件
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // 2131231248: fullscreen button id
        if (i == 2131231248) {
            Log.i("JZVD", "onClick: fullscreen button");
        } else if (i == R.id.start) {
            Log.i("JZVD", "onClick: start button");
        }
    }

    //点击空白处
    @Override
    public void N() {
        super.N();
        Log.i("JZVD", "click blank");
    }

    //触屏事件
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        super.onTouch(v, event);
        int id = v.getId();
        // 2131232085: surface container id
        if (id == 2131232085) {
            switch (event.getAction()) {
                // On release, D and C are read as left by the base touch handling to log which
                // gesture, seek or volume, was in progress.
                case MotionEvent.ACTION_UP:
                    if (D) Log.i("JZVD", "Touch screen seek position");
                    if (C) Log.i("JZVD", "Touch screen change volume");
                    break;
            }
        }
        return false;
    }

    @Override
    public void y() {
        super.y();
        Log.i("JZVD", "startVideo");
    }

    @Override
    public void C() {
        super.C();
    }

    @Override
    public void D() {
        super.D();
    }

    @Override
    public void E() {
        super.E();
    }

    @Override
    public void F() {
        super.F();
    }

    @Override
    public void G() {
        super.G();
    }

    @Override
    public void H() {
        super.H();
    }

    @Override
    public void I() {
        super.I();
    }

    @Override
    public void J() {
        super.J();
    }

    @Override
    public void n() {
        super.n();
    }

    @Override
    public void o() {
        super.o();
    }

    //拖动完画面后seek视频的位置
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        Log.i("JZVD", "Seek position ");
    }
}
