/*
 * Builds a string of the ids of the enrolled fingerprints and compares it with the one saved under
 * sp_local_fingerprint_info. FingerprintManager2 uses both methods.
 */
package com.syririo.linahu.aliuser.fingerprint.util;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import com.syririo.linahu.aliuser.data.prefs.PreferenceHelper;

import java.util.List;

/**
 * 检查开通指纹登录后设备上录入的指纹是否有增删
 */
public class FingerprintChangeChecker {

    /**
     * 当前录入指纹的 id，逗号分隔；取不到（无指纹硬件或系统不允许）时为空串
     */
    public static String getFingerprintInfo(Context context) {
        StringBuilder info = new StringBuilder();
        try {
            FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            // getEnrolledFingerprints 和指纹 id 是隐藏接口，只能反射
            List<?> fingerprints = (List<?>) FingerprintManager.class.getMethod("getEnrolledFingerprints").invoke(manager);
            // The id getter name depends on the platform level: getBiometricId from Q onward,
            // getFingerId before it.
            String idMethod = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "getBiometricId" : "getFingerId";
            for (Object fingerprint : fingerprints) {
                // Each id is followed by a comma, so ids 3 and 8 give "3,8,". The string follows
                // the list order, so the same ids in another order also count as a change.
                info.append(fingerprint.getClass().getMethod(idMethod).invoke(fingerprint)).append(',');
            }
        } catch (Exception ignored) {
        }
        // A reflection failure partway through still returns the ids gathered up to that point.
        return info.toString();
    }

    /**
     * 与开通时保存的指纹信息（sp_local_fingerprint_info）比较；没有保存过则不算变化
     */
    public static boolean isFingerprintChanged(Context context) {
        String saved = PreferenceHelper.getInstance().getString("sp_local_fingerprint_info", null);
        return saved != null && !saved.equals(getFingerprintInfo(context));
    }
}
