package com.syririo.linahu.aliuser.module.project.fragment.send.home;

import com.syririo.linahu.aliuser.bean.SendProjectWithHome;
import com.syririo.linahu.aliuser.base.BaseView;

import f.a.m.b_2;

import java.util.List;

/**
 * Callbacks the presenter uses to drive the list screen.
 */
interface SendProjectWithHomeContract extends BaseView {
    void showLoading();
    void setTotalPage(int totalPage);
    /**
     * Lets the view own request subscriptions so they end with the screen.
     */
    void addDisposable(b_2 d);
    void showList(List<SendProjectWithHome> projects);
    void showError();
    void showNoNetwork();
    void finishLoading();
}
