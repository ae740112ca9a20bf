// Stand-in for OkGo 3 (com.lzy.okgo.model), not served: download progress.
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
    public long currentSize;
    public long totalSize;
}
