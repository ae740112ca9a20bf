package com.syririo.linahu.aliuser.bean;

/**
 * Payment QR code answer of getNativePayQrCode; no caller reads it.
 */
public class IncomeQrCode {
}
