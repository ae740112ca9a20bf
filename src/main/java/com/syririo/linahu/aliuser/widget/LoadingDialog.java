/*
 * Keeps a Context so one object per screen can show and dismiss the shared util.LoadingDialog,
 * always with the fixed text 加载中....
 */
package com.syririo.linahu.aliuser.widget;

import android.content.Context;

/**
 * 按实例使用的加载框，显示和关闭都交给 util.LoadingDialog 的共享对话框。
 */
public class LoadingDialog {

    private final Context context;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void show() {
        com.syririo.linahu.aliuser.util.LoadingDialog.show(context, "加载中...");
    }

    public void dismiss() {
        com.syririo.linahu.aliuser.util.LoadingDialog.dismiss(context);
    }
}
