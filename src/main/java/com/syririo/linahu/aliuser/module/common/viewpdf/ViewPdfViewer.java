/*
 * The view-side callbacks the PDF presenter drives: loading, empty and error states, showing a
 * PDF, and holding subscriptions.
 */
package com.syririo.linahu.aliuser.module.common.viewpdf;

import io.reactivex.disposables.Disposable;

import com.syririo.linahu.aliuser.base.BaseView;

 interface ViewPdfViewer extends BaseView {
    void showLoading();

    void addDisposable(Disposable disposable);

    void showError();

    void showEmpty();

    void showPdf(String path);
}
