// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.core), not served: a plain stand-in view; the camera is a device, so no code is ever scanned.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    private Delegate delegate;
    private final ScanBoxView scanBoxView = new ScanBoxView();

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void startSpotAndShowRect() {
    }

    public void stopSpot() {
    }

    public void onDestroy() {
        delegate = null;
    }

    /**
     * Empty in this stub, unlike BGAQRCode, which decodes the picture file and reports the text to
     * the delegate's onScanQRCodeSuccess.
     */
    public void decodeQRCode(String picturePath) {
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
