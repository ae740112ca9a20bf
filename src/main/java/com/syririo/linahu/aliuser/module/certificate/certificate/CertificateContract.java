/*
 * Callbacks the certification screen exposes to its presenter. They cover showing a loaded record,
 * filling recognised ID card data, showing or hiding the loading dialog, and confirming
 * submission. The screen also receives Rx subscriptions here so it can dispose of them later.
 */
package com.syririo.linahu.aliuser.module.certificate.certificate;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.AuthInfo;
import com.syririo.linahu.aliuser.bean.IDCardInfo;
import com.syririo.linahu.aliuser.bean.response.UploadIdCardImageResponse;

import io.reactivex.disposables.Disposable;

interface CertificateContract extends BaseView {
  void showAuthInfo(AuthInfo authInfo);

  void fillIdCardInfo(IDCardInfo idCardInfo);

  void fillUploadedIdCard(UploadIdCardImageResponse idCardImageResponse);

  void addDisposable(Disposable disposable);

  void showLoading();

  void hideLoading();

  void showSubmitSuccess();
}
