/*
 * Uses ConfirmDialog's confirm path to open the dialer with a tel: URI built from the number shown
 * as the title.
 */
package com.syririo.linahu.aliuser.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 显示电话号码，点“呼叫”打开拨号界面（ACTION_DIAL，不直接拨出）。
 */
public class CallPhoneDialog extends ConfirmDialog {

    String phoneNumber;

    public CallPhoneDialog(Context context) {
        super(context, "呼叫", false);
        // phoneNumber is read at click time, so setPhoneNumber can be called after construction.
        setListener(v -> getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber))));
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        setTitle(phoneNumber);
    }
}
