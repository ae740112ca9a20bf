/*
 * Finds each of the dialog's eleven annotated views by id in the given source view and assigns it
 * to the matching field; the dialog's ButterKnife.bind call in onCreate reaches this class. unbind
 * does nothing, so the fields keep their views.
 */
package com.syririo.linahu.aliuser.module.order.worktime.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class AddWorkTimeDialog_ViewBinding implements Unbinder {
    @UiThread
    public AddWorkTimeDialog_ViewBinding(final AddWorkTimeDialog target, View source) {
        // Each lookup throws when the id is missing from the view tree or belongs to a different
        // view type, naming the field in the message, so these ids must stay in step with the
        // @BindView ids on the dialog.
        target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.etValidDate = Utils.findRequiredViewAsType(source, R.id.et_valid_date, "field 'etValidDate'", EditText.class);
        target.etAmTime = Utils.findRequiredViewAsType(source, R.id.et_am_time, "field 'etAmTime'", EditText.class);
        target.etPmTime = Utils.findRequiredViewAsType(source, R.id.et_pm_time, "field 'etPmTime'", EditText.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
        target.ivRight3 = Utils.findRequiredViewAsType(source, R.id.iv_right3, "field 'ivRight3'", ImageView.class);
        target.ivDelete2 = Utils.findRequiredViewAsType(source, R.id.iv_delete2, "field 'ivDelete2'", ImageView.class);
        target.ivDelete3 = Utils.findRequiredViewAsType(source, R.id.iv_delete3, "field 'ivDelete3'", ImageView.class);
    }

  @Override
  public void unbind() {
  }
}
