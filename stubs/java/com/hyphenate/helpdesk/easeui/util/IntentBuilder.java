// Stand-in for the Easemob customer-service UI kit (com.hyphenate.helpdesk.easeui.util), not served: a plain stand-in; there is no chat screen, so the Intent only carries the service number.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

public class IntentBuilder {
    private String serviceIMNumber;

    public IntentBuilder(Context context) {
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public Intent build() {
        return new Intent().putExtra("im_number", serviceIMNumber);
    }
}
