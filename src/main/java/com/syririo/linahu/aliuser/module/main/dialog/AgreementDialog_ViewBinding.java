/*
 * Fills the three text view fields of an AgreementDialog from a given root view. It uses
 * ButterKnife's required-view lookup, which throws with the quoted field name when an id is
 * missing or has another type.
 */
package com.syririo.linahu.aliuser.module.main.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class AgreementDialog_ViewBinding implements Unbinder {

    @UiThread
    public AgreementDialog_ViewBinding(AgreementDialog target, View source) {
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
