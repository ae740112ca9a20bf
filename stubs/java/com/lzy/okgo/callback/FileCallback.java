// Stand-in for OkGo 3 (com.lzy.okgo.callback), not served: saves a download to a file and reports progress, success and errors on the main thread.
package com.lzy.okgo.callback;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir != null ? destFileDir : Environment.getExternalStorageDirectory() + "/download";
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(Response<File> response);

    public void onError(Response<File> response) {
    }

    public void downloadProgress(Progress progress) {
    }

    public void deliverError() {
        // The error response carries only a null body here, with no exception or raw response,
        // unlike OkGo.
        mainHandler.post(() -> onError(new Response<>(null)));
    }

    public void save(String url, okhttp3.Response response) {
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            // Only the URL's last path segment names the file here, whereas OkGo also reads a
            // Content-Disposition header.
            name = Uri.parse(url).getLastPathSegment();
        }
        File dir = new File(destFileDir);
        File file = new File(dir, name != null ? name : "download_" + System.currentTimeMillis());
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            dir.mkdirs();
            long total = response.body().contentLength();
            long current = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    Progress progress = new Progress();
                    progress.currentSize = current;
                    progress.totalSize = total;
                    progress.fraction = total > 0 ? (float) current / total : 0;
                    // Progress is posted for every buffer read, without OkGo's throttling of
                    // progress updates.
                    mainHandler.post(() -> downloadProgress(progress));
                }
            }
            mainHandler.post(() -> onSuccess(new Response<>(file)));
        } catch (Exception e) {
            file.delete();
            deliverError();
        } finally {
            response.close();
        }
    }
}
