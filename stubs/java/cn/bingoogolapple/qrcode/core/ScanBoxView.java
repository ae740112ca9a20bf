// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.core), not served: holds the scan box's tip text.
package cn.bingoogolapple.qrcode.core;

/**
 * A plain holder in this stub, unlike BGAQRCode, whose ScanBoxView is a View that draws the scan
 * box.
 */
public class ScanBoxView {
    private String tipText = "";

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }
}
