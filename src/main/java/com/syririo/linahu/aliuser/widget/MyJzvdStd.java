/*
 * Wraps the standard JZVD video player so that its playback, fullscreen, click, touch and seek
 * callbacks keep the library behaviour and then write a line to Logcat under the tag JZVD. Each
 * override apart from getLayoutId calls its super method first. The player's own state changes and
 * UI updates therefore happen before any logging. Overrides with no extra code only pass their
 * arguments through. getLayoutId returns the library's standard layout, so the view ids compared
 * in onClick and onTouch come from that layout.
 */
package com.syririo.linahu.aliuser.widget;

import android.content.Context;
import android.support.v4.R;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

public  class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // layout resource id
        return R.layout.jz_layout_std;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void onInfo(int surfaceWidth, int surfaceHeight) {
        super.onInfo(surfaceWidth, surfaceHeight);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Logged only after the base class has finished its auto-complete handling, so an
        // exception thrown there skips this line.
        Log.i("JZVD", "Auto complete");
    }

    @Override
    public void onError(int surfaceWidth, int surfaceHeight) {
        super.onError(surfaceWidth, surfaceHeight);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    //进入全屏
    @Override
    public void gotoScreenFullscreen() {
        super.gotoScreenFullscreen();
        Log.i("JZVD", "goto Fullscreen");
    }

    //退出全屏
    @Override
    public void gotoScreenNormal() {
        super.gotoScreenNormal();
        Log.i("JZVD", "quit Fullscreen");
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // The base handler acts on the click before the id is compared, so these logs describe a
        // click that was already processed; any other id gets no log line.
        super.onClick(v);
        int i = v.getId();
        // R.id.fullscreen: fullscreen button id
        if (i == R.id.fullscreen) {
            Log.i("JZVD", "onClick: fullscreen button");
        } else if (i == R.id.start) {
            Log.i("JZVD", "onClick: start button");
        }
    }

    //点击空白处
    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        Log.i("JZVD", "click blank");
    }

    //触屏事件
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The base result is ignored. Only touches on the surface container are inspected, and of
        // their actions only ACTION_UP logs anything.
        super.onTouch(v, event);
        int id = v.getId();
        // R.id.surface_container: surface container id
        if (id == R.id.surface_container) {
            switch (event.getAction()) {
                // On release, mChangePosition and mChangeVolume are read as left by the base touch handling to log which
                // gesture, seek or volume, was in progress.
                case MotionEvent.ACTION_UP:
                    // The two flags are tested separately, so if both were set on release, two
                    // lines are logged.
                    if (mChangePosition) Log.i("JZVD", "Touch screen seek position");
                    if (mChangeVolume) Log.i("JZVD", "Touch screen change volume");
                    break;
            }
        }
        // Returns false whatever the base handler decided, so Android treats the touch as not
        // consumed by this listener.
        return false;
    }

    @Override
    public void startVideo() {
        // The log comes after super.startVideo returns, so it is skipped if starting throws.
        super.startVideo();
        Log.i("JZVD", "startVideo");
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    //拖动完画面后seek视频的位置
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Runs when the finger leaves the progress bar; the log follows the base class's seek
        // handling.
        super.onStopTrackingTouch(seekBar);
        Log.i("JZVD", "Seek position ");
    }
}
