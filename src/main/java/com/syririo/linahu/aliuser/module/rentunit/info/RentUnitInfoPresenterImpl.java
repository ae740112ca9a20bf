/*
 * Runs the owner-info screen's network calls and reports back through the attached
 * RentUnitInfoContractView. attachView must run first, because both requests dereference
 * mContractView. Each request uses the stored token, passes through the result and scheduler
 * transformers, and is subscribed with a BaseResourceObserver. That observer is then handed to the
 * view as a Disposable. A successful unbind calls reloadData, which leads back into loadOwnerInfo
 * without the loading state.
 */
package com.syririo.linahu.aliuser.module.rentunit.info;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.OwnerInfo;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class RentUnitInfoPresenterImpl implements RentUnitInfoPresenter {

	RentUnitInfoContractView mContractView;

	@Override
	public void loadOwnerInfo(boolean isShowLoading) {
		if (isShowLoading) {
			mContractView.showLoading();
		}
		Observable observable = RetrofitManager.getApiService().getOwnerInfo(SpUtil.getToken())
				.compose(ResponseTransformer.handleResult())
				.compose(RxSchedulers.getInstance().applySchedulers());

		BaseResourceObserver<OwnerInfo> observer = new BaseResourceObserver<OwnerInfo>() {

			@Override
			public void onNext(OwnerInfo result) {
				mContractView.showOwnerInfo(result);
			}

			@Override
			public void onError(Throwable e) {
                ApiException ex = (ApiException) e;
                // Code 1002 selects the no-network state; any other code shows the generic error
                // state.
                if (ex.getCode() == 1002){
                    mContractView.showNetworkError();
                }else {
                    mContractView.showError();
                }
				// This check is separate from the branch above, so a 401 first shows the error
				// state and then restarts the login flow.
				if (ex.getCode() == 401){
					AuthFlowUtils.restartAuthLogin();
				}
				Log.e("getData", ex.getErrorMessage());
			}
		};
		observable.subscribe(observer);
		// Registering the observer in the view's composite lets the view stop a result that
		// arrives after the screen is torn down.
		mContractView.addDisposable((Disposable) observer);
	}

	@Override
	public void attachView(RentUnitInfoContractView mvpView) {
		mContractView = mvpView;
	}

	@Override
	public void unbindOwner(JsonObject params) {

		// Unbind uses the blocking dialog rather than the status view, so the owner stays on
		// screen while the request runs.
		mContractView.showProgress();

		Observable observable = RetrofitManager.getApiService().unbindCarOwner(SpUtil.getToken(),params)
				.compose(ResponseTransformer.handleResult())
				.compose(RxSchedulers.getInstance().applySchedulers());

		BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
			@Override
			public void onNext(String result) {
				mContractView.hideProgress();
				ToastUtil.showToast("解绑成功");
				mContractView.reloadData();

			}

			@Override
			public void onError(Throwable e) {
				// Errors go to the base observer's own handling before the dialog closes; the
				// status view is left unchanged.
				super.onError(e);
				mContractView.hideProgress();
			}
		};
		observable.subscribe(observer);
		mContractView.addDisposable((Disposable) observer);

	}


}
