/*
 * Binds the comment screen's status view, submit button and list to CommentDriverView's fields by
 * id. Each lookup fails, naming the quoted field, if the layout lacks that id or holds a view of
 * another type.
 */
package com.syririo.linahu.aliuser.module.order.comment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class CommentDriverView_ViewBinding implements Unbinder {
    @UiThread
    public CommentDriverView_ViewBinding(CommentDriverView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        target.rcv_comment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'rcv_comment'", RecyclerView.class);
    }

  @Override
  public void unbind() {
  }
}
