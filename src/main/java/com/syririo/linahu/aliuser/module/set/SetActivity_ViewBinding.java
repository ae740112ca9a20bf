/*
 * Fills in each of SetActivity's eleven @BindView fields by looking up its id in the given root
 * view. Every lookup is required and cast to the field's declared type. The fields have no access
 * modifier, so this class must stay in the same package to assign them. The confirmDialog and
 * disposables fields are not bound here; SetActivity sets them itself. unbind is empty, so the
 * view references are not cleared when unbinding.
 */
package com.syririo.linahu.aliuser.module.set;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class SetActivity_ViewBinding implements Unbinder {
  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    // The order here differs from the field order in SetActivity; it does not matter, since each
    // assignment is independent.
    target.cl_modifypwd = Utils.findRequiredViewAsType(source, R.id.cl_modifypwd, "field 'cl_modifypwd'", ConstraintLayout.class);
    target.cl_feedback = Utils.findRequiredViewAsType(source, R.id.cl_feedback, "field 'cl_feedback'", ConstraintLayout.class);
    target.cl_aboutus = Utils.findRequiredViewAsType(source, R.id.cl_aboutus, "field 'cl_aboutus'", ConstraintLayout.class);
    target.cl_clear = Utils.findRequiredViewAsType(source, R.id.cl_clear, "field 'cl_clear'", ConstraintLayout.class);
    target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_loginout, "field 'tvLoginOut'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.llFinger = Utils.findRequiredViewAsType(source, R.id.ll_finger, "field 'llFinger'", LinearLayout.class);
    target.switchBtnFinger = Utils.findRequiredViewAsType(source, R.id.switch_btn_finger, "field 'switchBtnFinger'", Switch.class);
    target.cl_delete_account = Utils.findRequiredViewAsType(source, R.id.cl_delete_account, "field 'cl_delete_account'", ConstraintLayout.class);
    target.cl_private = Utils.findRequiredViewAsType(source, R.id.cl_private, "field 'cl_private'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}
