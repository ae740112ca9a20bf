// Stand-in for BGAQRCode-ZXing (cn.bingoogolapple.qrcode.zxing), not served: a plain stand-in view; the camera is a device.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
