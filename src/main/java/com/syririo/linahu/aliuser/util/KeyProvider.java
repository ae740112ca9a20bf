/*
 * Returns AppUtils.getKeySuffix unchanged and holds no state of its own.
 */
package com.syririo.linahu.aliuser.util;

/**
 * 密码密文中插入的标记，服务器据此识别加密的密码
 */
public class KeyProvider {

    public static String getKey() {
        return AppUtils.getKeySuffix();
    }
}
