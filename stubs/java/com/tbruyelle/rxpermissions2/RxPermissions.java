// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), not served: asks Android for what is missing and reports the grant state at the time of the request.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    // The user's answer is never delivered to the observer, whereas the library
                    // emits only after the dialog closes.
                    ActivityCompat.requestPermissions(activity, permissions, 42);
                    return false;
                }
            }
            return true;
        });
    }
}
