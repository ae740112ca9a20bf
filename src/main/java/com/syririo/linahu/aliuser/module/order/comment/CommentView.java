package com.syririo.linahu.aliuser.module.order.comment;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.DriverInfoWithComment;

import f.a.m.b_2;

import java.util.List;

/**
 * UI callbacks the presenter drives. Loading dialog calls should be made in pairs.
 */
interface CommentView extends BaseView {
    void close();
    void showContent();
    void addDisposable(b_2 disposable);
    void showError();
    void showEmpty();
    void hideLoading();
    void showLoading();
    void showStatusContent();
    void showComments(List<DriverInfoWithComment> list);
}
