/*
 * Declares what the work time presenter can ask of its screen: loading status, content, empty and
 * error states, showing a WorkTimeInfoResponse, a separate loading pair, reload, and taking
 * Disposables.
 */
package com.syririo.linahu.aliuser.module.order.worktime;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.response.WorkTimeInfoResponse;

import io.reactivex.disposables.Disposable;

/**
 * 作业时间安排视图
 */
interface WorkTimeInfoView extends BaseView {

    void showLoadingStatus();

    void showContent();

    void showWorkTimeInfo(WorkTimeInfoResponse workTimeInfo);

    void showEmpty();

    void showError();

    void addDisposable(Disposable disposable);

    void showLoading();

    void hideLoading();

    void reload();
}
