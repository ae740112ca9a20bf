/*
 * Binds the four views of DrawingBoardView from the inflated layout by id, casting each to its
 * field type.
 */
package com.syririo.linahu.aliuser.module.order.sign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.widget.LinePathView;

public class DrawingBoardView_ViewBinding implements Unbinder {
    @UiThread
    public DrawingBoardView_ViewBinding(DrawingBoardView target, View source) {
        // Every lookup is required: Butterknife throws an exception naming the quoted field when
        // the id is absent or has another type, so renaming a layout id breaks binding.
        target.mPathView = Utils.findRequiredViewAsType(source, R.id.mLinePathView, "field 'mPathView'",
                LinePathView.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'",
                TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'",
                TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'",
                TextView.class);
    }

  @Override
  public void unbind() {
  }
}
