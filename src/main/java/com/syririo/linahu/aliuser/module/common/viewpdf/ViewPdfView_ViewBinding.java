/*
 * Binds ViewPdfView's status view and PDF view from the inflated layout by their resource ids.
 */
package com.syririo.linahu.aliuser.module.common.viewpdf;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.github.barteksc.pdfviewer.PDFView;
import com.syririo.linahu.aliuser.R;

public class ViewPdfView_ViewBinding implements Unbinder {
  @UiThread
  public ViewPdfView_ViewBinding(ViewPdfView target, View source) {
    // Each lookup is required. A missing id or a view of the wrong type fails here and names the
    // field in the message.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
