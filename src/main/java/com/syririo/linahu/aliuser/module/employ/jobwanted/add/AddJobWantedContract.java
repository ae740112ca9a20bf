/*
 * Callbacks the job-wanted presenter drives on its screen: loading indicator on and off, area data
 * for picking, success after saving, and registering subscriptions for later disposal.
 */
package com.syririo.linahu.aliuser.module.employ.jobwanted.add;

import cn.qqtheme.framework.entity.Province;

import com.syririo.linahu.aliuser.base.BaseView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

interface AddJobWantedContract extends BaseView {

    void showLoading();

    void hideLoading();

    void showAreas(ArrayList<Province> areas);

    void onPublishSuccess();

    void addDisposable(Disposable disposable);
}
