/*
 * Callbacks the comment presenter uses to switch the screen's status display, loading dialog and
 * list content, and to finish it, plus a hook for registering requests for disposal.
 */
package com.syririo.linahu.aliuser.module.order.comment;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.DriverInfoWithComment;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface CommentView extends BaseView {
    void close();
    void showContent();
    void addDisposable(Disposable disposable);
    void showError();
    void showEmpty();
    void hideLoading();
    void showLoading();
    void showStatusContent();
    void showComments(List<DriverInfoWithComment> list);
}
