/*
 * Callbacks the employment presenter uses to drive its screen: list results and total pages,
 * loading, error and no-network states, a progress dialog around the area fetch, the area picker,
 * and registering requests for disposal.
 */
package com.syririo.linahu.aliuser.module.employ.home.fragment.employ;

import cn.qqtheme.framework.entity.Province;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.EmploymentWithHome;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

interface EmployView2 extends BaseView {
    void showLoading();

    void setTotalPage(int totalPage);

    void showEmployments(List<EmploymentWithHome> employments);

    void addDisposable(Disposable disposable);

    void showError();
    void finishRefreshing();

    void showProgress();

    void hideProgress();

    void showNoNetwork();
    void showAreas(ArrayList<Province> provinces);

}
