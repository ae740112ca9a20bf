/*
 * Holds the code image text in img, read-only.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * My QR code as Base64 image text.
 */
public class QRCode {

    private String img;

    public String getImg() {
        return img;
    }
}
