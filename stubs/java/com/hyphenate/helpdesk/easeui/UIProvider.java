// Stand-in for the Easemob customer-service UI kit (com.hyphenate.helpdesk.easeui), not served: a plain stand-in.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;

public class UIProvider {
    private static final UIProvider instance = new UIProvider();

    public static UIProvider getInstance() {
        return instance;
    }

    /**
     * Empty here, so no UI kit setup runs.
     */
    public void init(Context context) {
    }
}
