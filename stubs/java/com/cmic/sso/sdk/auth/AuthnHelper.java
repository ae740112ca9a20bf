// Stand-in for the China Mobile one-click sign-in SDK (com.cmic.sso.sdk.auth), not served: a plain stand-in; sign-in is an outside service and its auth screen never opens.
package com.cmic.sso.sdk.auth;

import android.content.Context;

public class AuthnHelper {
    private static final AuthnHelper instance = new AuthnHelper();

    public static AuthnHelper getInstance(Context context) {
        return instance;
    }

    /**
     * Empty; the SDK closes its sign-in screen.
     */
    public void quitAuthActivity() {
    }
}
