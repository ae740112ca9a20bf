// Stand-in for the Aliyun face verification SDK (com.aliyun.aliyunface), not served: a plain stand-in; face verification is a device/outside service.
package com.aliyun.aliyunface.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
