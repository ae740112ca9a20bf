/*
 * Callbacks the owner-info presenter makes into its screen: status-view states, a progress dialog
 * pair, a reload hook, and subscription registration.
 */
package com.syririo.linahu.aliuser.module.rentunit.info;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.OwnerInfo;

import io.reactivex.disposables.Disposable;

interface RentUnitInfoContractView extends BaseView {


	void showLoading();

	void showOwnerInfo(OwnerInfo info);

	void addDisposable(Disposable mRxDisposable);

    void showError();

    void showNetworkError();

	void hideProgress();

	void showProgress();

	void reloadData();
}
