// Stand-in for HMS Scan Kit (com.huawei.hms.hmsscankit), not served: a plain stand-in; camera scanning is a device.
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
