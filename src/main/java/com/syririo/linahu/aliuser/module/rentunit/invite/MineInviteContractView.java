/*
 * Callbacks the invite presenter makes into its screen: status states, a progress dialog, page
 * data and total page count, refresh completion, subscription registration, and notice of a
 * completed operation.
 */
package com.syririo.linahu.aliuser.module.rentunit.invite;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.Invite;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface MineInviteContractView extends BaseView {


	void showLoading();

	void showInvites(List<Invite> invites);

	void addDisposable(Disposable mDisposable);

	void setTotalPage(int totalPage);

	void showError();

    void showNetworkError();

	void hideProgress();

	void showProgress();

	void finishRefresh();

	void onInviteOperated();

}
