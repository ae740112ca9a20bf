/*
 * Holds the QR image text in img, exposed through a getter only.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * Payment QR code answer of getNativePayQrCode: the image as Base64 text.
 */
public class IncomeQrCode {

    private String img;

    public String getImg() {
        return img;
    }
}
