/*
 * Declares what a presenter may call on the sign-order certification screen: switching its status
 * views, showing or hiding progress, showing the loaded settings and identity record, starting
 * face verification with a certify id, holding disposables and confirming a submission.
 */
package com.syririo.linahu.aliuser.module.certificate.signorder;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.SignOrderIdentity;
import com.syririo.linahu.aliuser.bean.SignOrderSet;

import io.reactivex.disposables.Disposable;

public interface ISignOrderIdentifyView extends BaseView {
    void showOrderSet(SignOrderSet signOrderSet);

    void showOrderIdentity(SignOrderIdentity signOrderIdentity);

    void addDisposable(Disposable disposable);

    void showEmpty();

    void verifyFace(String certifyId);

    void showError();

    void hideProgress();

    void showProgress();

    void showContent();

    void showLoading();

    void showSubmitSuccessDialog();
}
