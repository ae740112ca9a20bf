// Stand-in for HMS Scan Kit (com.huawei.hms.ml.scan), not served: decode options.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public static class Creator {
        /**
         * The flag is dropped here, unlike HMS Scan Kit.
         */
        public Creator setPhotoMode(boolean photoMode) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
