// Stand-in for VideoCompressor (com.vincent.videocompressor), not served: real compression needs a codec that Robolectric lacks, so the source file is copied to the destination and success is reported through the listener.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        listener.onStart();
        new Thread(() -> {
            try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                mainHandler.post(() -> {
                    // Progress jumps straight to 100 just before success, unlike the real library,
                    // which reports gradual progress.
                    listener.onProgress(100f);
                    listener.onSuccess();
                });
            } catch (Exception e) {
                mainHandler.post(listener::onFail);
            }
        }).start();
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }
}
