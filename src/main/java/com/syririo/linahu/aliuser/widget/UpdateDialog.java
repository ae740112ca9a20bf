/*
 * Builds the update prompt on ConfirmDialog with the confirm text 立即更新. It routes the confirm
 * button to the subclass's onConfirm and lets long release notes scroll inside the content view.
 */
package com.syririo.linahu.aliuser.widget;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

/**
 * 版本更新对话框：标题、更新内容、“立即更新”（先关闭再调用 onConfirm，由调用方下载安装包）和取消。
 * 强制更新时调用方隐藏取消按钮，此时也不能用返回键关闭。
 */
public abstract class UpdateDialog extends ConfirmDialog {

    public UpdateDialog(Context context) {
        super(context, "立即更新", false);
        // 更新说明可能较长，超出时在框内滚动
        tvContent.setMaxLines(10);
        // The movement method is what makes the TextView scroll; setMaxLines alone would only cut
        // the text off after 10 lines.
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        setListener(v -> onConfirm());
    }

    public abstract void onConfirm();

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setContentText(String content) {
        setContent(content);
    }

    public void setCancelVisibility(int visibility) {
        tvCancel.setVisibility(visibility);
        // Any value other than VISIBLE, so INVISIBLE as well as GONE, counts as hidden here.
        setCancelable(visibility == View.VISIBLE);
    }
}
