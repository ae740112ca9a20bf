/*
 * Shows a document inside the app. If a finished copy named by the intent's fileName extra is
 * already in the download directory, it opens at once in an embedded reader view. Otherwise the
 * file is downloaded from the url extra once the storage write permission is granted, then renamed
 * into place and opened. The fields file and filePath stay null until one of these two paths opens
 * a file, and only then is the toolbar's more button wired to the popup menu. That menu's two
 * items hand the file to an external office app or to a sharing helper.
 */
package com.syririo.linahu.aliuser.module.common;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.syririo.linahu.aliuser.AppConfig;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.StatusBarUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.WeChatPayHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.TbsReaderView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.PopupMenuView;

public class ViewFileActivity extends AppCompatActivity implements TbsReaderView.ReaderCallback {

    /**
     * Created in onCreate with this activity as its callback and added to rlTbsView; onDestroy
     * stops it.
     */
    TbsReaderView tbsReaderView;
    String fileName;
    /**
     * The opened local file; null until a local copy is opened, which the share menu item checks
     * before using it.
     */
    private File file;
    /**
     * Path of the opened file, passed to the external-app menu item; it is always set together
     * with file.
     */
    private String filePath;

    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rl_tbs_view)
    RelativeLayout rlTbsView;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.progressBar_download)
    ProgressBar progressBarDownload;
    ToolBarHelper.ToolBar toolBar;
    PopupMenuView popupMenu;

    /**
     * Builds the bundle the reader view expects: the document path, plus the external storage root
     * as its temporary directory. It then asks the reader whether it can handle the file type
     * before opening.
     */
    private void openFile(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // The type is the text after the last dot of the name: /sdcard/dl/report.pdf gives
        // report.pdf and then pdf, while a name with no dot is passed whole. When preOpen refuses,
        // the error layout replaces the reader.
        boolean result = tbsReaderView.preOpen(getFileExtension(getFileName(path)), false);

        if (result) {
            tbsReaderView.openFile(bundle);
        } else {
            llError.setVisibility(View.VISIBLE);
            tbsReaderView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false, after a toast, when the office app's package is not installed. It also
     * returns false when the file does not exist or when no activity answers the explicit
     * component, and true once the intent has been started. The bundle extras are read by that
     * app.
     */
    private boolean openWithWps(String path) {
        if (!AppUtils.isPackageInstalled(getApplicationContext(), "cn.wps.moffice_eng")) {
            ToastUtils.showShort("请先安装WP");
            return false;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("OpenMode", "Normal"); // 打开模式
        bundle.putBoolean("SendCloseBroad", true); // 关闭时是否发送广播
        bundle.putString("ThirdPackage", getPackageName()); // 第三方应用的包名
        bundle.putBoolean("ClearTrace", false);// 清除打开记录
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.setClassName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity2");
        File file = new File(path);
        if (!file.exists()) {
            System.out.println("文件为空或者不存在");
            return false;
        }

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.syririo.linahu.aliuser.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setData(uri);
        intent.putExtras(bundle);
        // An explicit class name that the installed package does not contain throws
        // ActivityNotFoundException, which is caught here and reported as false.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            System.out.println("打开wps异常：" + e.toString());
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private String getFileExtension(String path) {
        return path.substring(path.lastIndexOf(".") + 1);
    }

    /**
     * @return 获取文件名
     */
    private String getFileName(String url) {
        // Takes the text after the last slash, so .../docs/a.xlsx gives a.xlsx. A path ending in a
        // slash yields an empty string, and the finally block then substitutes the current time in
        // milliseconds, so the caller never gets an empty name.
        String fileName = null;
        try {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }

        return fileName;
    }

    /**
     * A finished download is moved to this directory and name by the download callback, so it is
     * found here on the next launch.
     */
    private File getLocalFile() {
        return new File(Environment.getExternalStorageDirectory() + AppConfig.DOWNLOAD_DIR, fileName);
    }

    private void initWindow() {
        StatusBarUtil.setTranslucentBar(new SoftReference<>(this), new SoftReference<Boolean>(true));
    }

    private boolean isFileDownloaded() {
        return getLocalFile().exists();
    }

    /**
     * Called only after a file has been opened, so the more button shows the popup only once file
     * and filePath are set.
     */
    public void showMoreMenu() {
        toolBar.setMoreListener((view) -> {
            popupMenu.show(ivMore);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_file);
        initWindow();
        ButterKnife.bind(this);

        // Both extras are required and getExtras() must not be null. fileName also sets the
        // toolbar title, the local copy's name and the temporary download name.
        String url = getIntent().getExtras().getString("url");
        fileName = getIntent().getExtras().getString("fileName");
        popupMenu = new PopupMenuView(this);
        List<OptionMenu> menuItems = new ArrayList<>();
        menuItems.add(new OptionMenu("用WPS打开"));
        menuItems.add(new OptionMenu("转发到微信"));
        popupMenu.setMenuItems(menuItems);
        popupMenu.setOrientation(1);

        toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle(fileName);
        toolBar.setBackListener((view) -> {
            finish();
        });

        tbsReaderView = new TbsReaderView(this, this);
        rlTbsView.addView(tbsReaderView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A local file of this name exists only once a download has finished, since downloads are
        // written under a temporary name and renamed on success.
        if (isFileDownloaded()) {
            tvDownload.setVisibility(View.GONE);
            file = getLocalFile();
            openFile(file.getPath());
            filePath = file.getPath();
            showMoreMenu();
        } else {
            tvDownload.setVisibility(View.VISIBLE);
            //开始下载文件
            downloadFile(url);
        }

        // Menu position 0 sends filePath to the external office app. Position 1 shares file
        // through the helper, or shows a toast when no file has been opened yet. Returning true
        // marks the click as handled.
        popupMenu.setOnMenuClickListener((pos, item) -> {
            if (pos == 0) {
                openWithWps(filePath);
            } else if (pos == 1) {
                if (file == null) {
                    ToastUtil.showToast("文件不存在");
                    return true;
                }
                WeChatPayHelper.shareToWeChat(ViewFileActivity.this, file);
            }
            return true;
        });
    }

    /**
     * Stops the reader view so it lets go of the opened document when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tbsReaderView.onStop();
    }

    // 阅读器回调，无需处理
    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }

    /**
     * Asks for the write-external-storage permission first. The download starts only when the
     * observer receives true; otherwise a toast says the file cannot be loaded. FileCallback
     * writes into the download directory under fileName plus .tmp, so a partial file never takes
     * the final name.
     */
    public void downloadFile(String url) {
        RxPermissions permission = new RxPermissions(this);
        permission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean o) {
                        if (o) {
                            Request r = OkGo.get(url);
                            // Inside the anonymous observer, this is the observer rather than the
                            // activity, so cancelling the request by tag needs that observer
                            // object.
                            r.tag(this);
                            ((GetRequest) r).execute(new FileCallback(Environment.getExternalStorageDirectory() + AppConfig.DOWNLOAD_DIR, fileName + ".tmp") {
                                        @Override
                                        public void onError(Response<File> response) {
                                            super.onError(response);
                                            ToastUtils.showShort("文件下载失败");
                                        }

                                        @Override
                                        public void onSuccess(Response<File> response) {
                                            // Hides the progress text and bar, then moves the
                                            // finished .tmp file to the final local path. If
                                            // renameTo fails, the file is opened from its .tmp
                                            // path instead, and since the final name is still
                                            // absent it is downloaded again on the next launch.
                                            tvDownload.setVisibility(View.GONE);
                                            progressBarDownload.setVisibility(View.GONE);
                                            File downloaded = response.body();
                                            File local = getLocalFile();
                                            if (downloaded.renameTo(local)) {
                                                downloaded = local;
                                            }
                                            openFile(downloaded.getPath());
                                            filePath = downloaded.getPath();
                                            file = downloaded;
                                            showMoreMenu();
                                        }

                                        @Override
                                        public void downloadProgress(Progress progress) {
                                            super.downloadProgress(progress);
                                            Log.e("progress", progress.fraction * 100 + "");
                                            tvDownload.setText("下载中...(" + formatFileSize(progress.currentSize) + "/" + formatFileSize(progress.totalSize) + ")");
                                            // fraction runs from 0 to 1, so 0.456 sets the bar to
                                            // 45. The text shows the same step as sizes, for
                                            // example 1.50MB/3.00MB.
                                            int percent = (int) (100 * progress.fraction);
                                            progressBarDownload.setProgress(percent);
                                        }
                                    });

                        } else {
                            ToastUtils.showShort("读写权限被禁用无法加载文件");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Picks the largest unit the size reaches, dividing by 1024 per step, and prints two decimals:
     * 1536 bytes gives 1.50KB and 3221225472 gives 3.00GB. Sizes under 1024 print as whole bytes,
     * such as 512B, and zero or a negative size prints 0B.
     */
    private String formatFileSize(long fileSize) {
        StringBuffer fileSizeStr = new StringBuffer();
        // The pattern keeps exactly two decimals. The value is at least 1 after each division, so
        // the integer part is never empty.
        DecimalFormat df = new DecimalFormat("###.00");
        if (fileSize >= 1073741824L) {
            fileSizeStr.append(df.format(fileSize / 1073741824.0));
            fileSizeStr.append("GB");
        } else if (fileSize >= 1048576L) {
            fileSizeStr.append(df.format(fileSize / 1048576.0));
            fileSizeStr.append("MB");
        } else if (fileSize >= 1024L) {
            fileSizeStr.append(df.format(fileSize / 1024.0));
            fileSizeStr.append("KB");
        } else if (fileSize < 1024L) {
            if (fileSize <= 0L) {
                fileSizeStr.append("0B");
            } else {
                fileSizeStr.append((int) fileSize);
                fileSizeStr.append("B");
            }
        }
        return fileSizeStr.toString();
    }

}
