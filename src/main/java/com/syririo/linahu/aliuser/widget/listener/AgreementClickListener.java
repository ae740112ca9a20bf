/*
 * Single-method callback for dialog buttons that receives the clicked View.
 */
package com.syririo.linahu.aliuser.widget.listener;

import android.view.View;

/**
 * 对话框按钮的点击回调
 */
public interface AgreementClickListener {
    void onClick(View view);
}
