/*
 * Looks up the splash ImageView by iv_start and assigns it to WelcomeActivity.ivStart, failing if
 * it is missing or has another type; unbind does nothing.
 */
package com.syririo.linahu.aliuser.module.splashad;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
