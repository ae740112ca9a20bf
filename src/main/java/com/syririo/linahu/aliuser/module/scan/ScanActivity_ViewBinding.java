/*
 * Sets the activity's scanner view field to the view with id zxing_view under the source view.
 */
package com.syririo.linahu.aliuser.module.scan;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.syririo.linahu.aliuser.R;

public class ScanActivity_ViewBinding implements Unbinder {
    @UiThread
    public ScanActivity_ViewBinding(ScanActivity target, View source) {
        // Throws if that view is missing or is not a ZXingView.
        target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxing_view, "field 'mZXingView'", ZXingView.class);
    }

  @Override
  public void unbind() {
  }
}
