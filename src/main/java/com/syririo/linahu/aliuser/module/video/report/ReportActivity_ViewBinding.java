/*
 * Copies the report text box and the submit button from source into the fields of ReportActivity
 * by id, and fails with the quoted field name if either view is absent or of another type.
 */
package com.syririo.linahu.aliuser.module.video.report;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class ReportActivity_ViewBinding implements Unbinder {
  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    target.etReportContent = Utils.findRequiredViewAsType(source, R.id.et_report_content, "field 'etReportContent'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
