// Stand-in for the Getui push SDK (com.igexin.sdk), not served: a plain stand-in; push is an outside service, so no client id is ever assigned.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    /**
     * Does nothing here, so no push connection starts.
     */
    public void initialize(Context context) {
    }

    public String getClientid(Context context) {
        return null;
    }
}
