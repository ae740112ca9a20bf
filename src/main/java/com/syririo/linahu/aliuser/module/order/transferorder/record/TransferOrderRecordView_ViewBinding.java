/*
 * Binds the two views the record screen needs. The constructor looks up the status view and the
 * list container in source by id and assigns them to the target's fields; Butter Knife's
 * findRequiredViewAsType throws if either view is missing or has the wrong type.
 */
package com.syririo.linahu.aliuser.module.order.transferorder.record;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class TransferOrderRecordView_ViewBinding implements Unbinder {

    @UiThread
    public TransferOrderRecordView_ViewBinding(TransferOrderRecordView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.llList = Utils.findRequiredViewAsType(source, R.id.llList, "field 'llList'", LinearLayout.class);
    }

    @Override
    public void unbind() {

    }
}
