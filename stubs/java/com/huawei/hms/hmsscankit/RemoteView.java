// Stand-in for HMS Scan Kit (com.huawei.hms.hmsscankit), not served: a plain stand-in; camera scanning is a device, so the
// view stays empty and reports a code only when one is held up to it (see), with the text it is given.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {
    private boolean lightOn;

    RemoteView(Activity activity) {
        super(activity);
    }

    private OnResultCallback resultCallback;

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    /** The camera sees a code with this text. */
    public void see(String text) {
        HmsScan scan = new HmsScan();
        scan.originalValue = text;
        if (resultCallback != null) {
            resultCallback.onResult(new HmsScan[] {scan});
        }
    }

    /**
     * Ignored here; Scan Kit calls it to show or hide the torch control in dim light.
     */
    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    /**
     * Only flips a flag; Scan Kit switches the real torch.
     */
    public void switchLight() {
        lightOn = !lightOn;
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
