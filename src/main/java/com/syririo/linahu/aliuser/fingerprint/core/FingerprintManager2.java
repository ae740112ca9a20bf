/*
 * Singleton that runs at most one fingerprint authentication through the platform
 * FingerprintManager and reports to a single FingerprintCallback. Call init first, then
 * setCallback and optionally setMode, then authenticate; cancel or release stops the current
 * request. Missing hardware, no enrolled fingerprints and, in mode 2, a changed enrolment are
 * reported as errors before the sensor is used.
 */
package com.syririo.linahu.aliuser.fingerprint.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.syririo.linahu.aliuser.fingerprint.util.FingerprintChangeChecker;

/**
 * 指纹验证（Android 6.0 起的 FingerprintManager）。
 * mode 1 开通指纹登录，2 指纹登录（登录时设备指纹有变化则不验证）；
 * 验证成功回调的 value 是当前设备的指纹信息（FingerprintChangeChecker.getFingerprintInfo）。
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintManager2 {

    /**
     * 回调有两套名称，onAuthentication* 默认转给 onFingerprint*，实现其中一套即可
     */
    public interface FingerprintCallback {
        default void onAuthenticationSucceeded(String value) {
            onFingerprintSucceeded(value);
        }

        default void onAuthenticationFail() {
            onFingerprintFailed();
        }

        default void onAuthenticationError(int errMsgId, CharSequence errString) {
            onFingerprintError(errMsgId, errString);
        }

        default void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            onFingerprintHelp(helpMsgId, helpString);
        }

        default void onFingerprintSucceeded(String value) {
        }

        default void onFingerprintFailed() {
        }

        default void onFingerprintError(int errMsgId, CharSequence errString) {
        }

        default void onFingerprintHelp(int helpMsgId, CharSequence helpString) {
        }
    }

    private static FingerprintManager2 instance;

    private Context context;
    private FingerprintManager manager;
    private FingerprintCallback callback;
    private CancellationSignal cancellationSignal;
    /**
     * Any mode other than 2, including the default 1, skips the enrolment-change check in
     * authenticate.
     */
    private int mode = 1;

    public static synchronized FingerprintManager2 getInstance() {
        if (instance == null) {
            instance = new FingerprintManager2();
        }
        return instance;
    }

    public void init(Context context) {
        // Only the application context is stored, so this long-lived singleton does not keep the
        // passed context alive.
        this.context = context.getApplicationContext();
        // If init was never called, manager stays null and authenticate reports the
        // hardware-unavailable error instead of crashing.
        manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public void setCallback(FingerprintCallback callback) {
        this.callback = callback;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void authenticate() {
        // Without a callback, nothing is started and nothing is reported.
        if (callback == null) return;
        if (manager == null || !manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
            callback.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, "设备不支持指纹或未录入指纹");
            return;
        }
        if (mode == 2 && FingerprintChangeChecker.isFingerprintChanged(context)) {
            callback.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS, "设备指纹已变化，请用其他方式登录");
            return;
        }
        // Cancels any request still running, so at most one is live. That request's late error is
        // then filtered out in onAuthenticationError below.
        cancel();
        final CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        // No CryptoObject is passed, so a success only proves that a finger matched and unlocks no
        // key.
        manager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                cancellationSignal = null;
                if (callback != null) callback.onAuthenticationSucceeded(FingerprintChangeChecker.getFingerprintInfo(context));
            }

            @Override
            public void onAuthenticationFailed() {
                // A finger that does not match does not end the request, so the signal is kept and
                // the user may try again.
                if (callback != null) callback.onAuthenticationFail();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // This drops errors from stale requests. For example, when authenticate runs
                // twice, the second call cancels the first signal. That signal's cancellation
                // error then arrives while cancellationSignal holds the second signal, so it is
                // ignored. An error after an outside cancel(), when the field is null, is still
                // forwarded.
                if (cancellationSignal != null && cancellationSignal != signal) return;
                cancellationSignal = null;
                if (callback != null) callback.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                if (callback != null) callback.onAuthenticationHelp(helpCode, helpString);
            }
        }, null);
    }

    public void startAuthenticate() {
        authenticate();
    }

    public void cancel() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    public void release() {
        cancel();
    }
}
