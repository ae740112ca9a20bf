// Stand-in for HMS Scan Kit (com.huawei.hms.ml.scan), not served: one decoded code.
package com.huawei.hms.ml.scan;

public class HmsScan {
    public String originalValue;

    public String getOriginalValue() {
        return originalValue;
    }
}
