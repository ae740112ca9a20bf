// Stand-in for HMS Scan Kit (com.huawei.hms.hmsscankit), not served: a plain stand-in; camera scanning is a device.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
