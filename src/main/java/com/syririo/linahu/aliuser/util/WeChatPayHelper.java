/*
 * Pays by checking a static test flag. When the flag is set, the order type is reported paid
 * through AliPayTask.notifyPaid; otherwise a "支付取消" toast is shown. Also sends a file to WeChat
 * with an ACTION_SEND intent carrying a FileProvider URI. startPay, launch and shareToWeChat are
 * plain aliases.
 */
package com.syririo.linahu.aliuser.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.syririo.linahu.aliuser.alipay.AliPayTask;
import com.syririo.linahu.aliuser.bean.WeChatPay;

import java.io.File;

/**
 * 微信支付与转发文件到微信。
 * 微信 SDK 未接入，调起支付的结果按用户取消（errCode -2）处理；成功（errCode 0）只能由测试调用 setPaidForTest 设置。
 * WeChatPay.type 与 AliPayTask 的 type 相同，成功后发出同一个事件。
 */
public class WeChatPayHelper {
    /**
     * Static, so one setPaidForTest call affects every later pay in the process until it is set
     * back.
     */
    private static boolean paidForTest;

    /**
     * 仅供测试：让之后的支付返回成功
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static void pay(Context context, WeChatPay weChatPay) {
        // 微信支付结果 errCode：0 成功，-2 用户取消
        int errCode = paidForTest ? 0 : -2;
        if (errCode == 0) {
            AliPayTask.notifyPaid(weChatPay.getType());
        } else {
            ToastUtil.showToast("支付取消");
        }
    }

    public static void startPay(Context context, WeChatPay weChatPay) {
        pay(context, weChatPay);
    }

    public static void launch(Context context, WeChatPay weChatPay) {
        pay(context, weChatPay);
    }

    public static void shareFile(Context context, File file) {
        if (!AppUtils.isPackageInstalled(context, "com.tencent.mm")) {
            ToastUtil.showToast("请先安装微信");
            return;
        }
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        Uri uri = FileProvider.getUriForFile(context, "com.syririo.linahu.aliuser.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.tencent.mm");
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without the read grant, WeChat could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static void shareToWeChat(Activity activity, File file) {
        shareFile(activity, file);
    }
}
