// Stand-in for the Getui push SDK (com.igexin.sdk), not served: a plain stand-in; push is an outside service.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
