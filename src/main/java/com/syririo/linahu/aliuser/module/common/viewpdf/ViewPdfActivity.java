/*
 * Wires up the PDF viewing screen. ViewPdfPresenterImpl is its presenter, and ViewPdfView, which
 * is handed that presenter, is its view.
 */
package com.syririo.linahu.aliuser.module.common.viewpdf;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class ViewPdfActivity extends BaseActivity<ViewPdfViewer, ViewPdfPresenter> {
    @Override
    protected ActivityPresenter<ViewPdfViewer> createView() {
        // The view gets the presenter so it can start loading and retry. The presenter reaches the
        // view only through attachView.
        return new ViewPdfView(this, getPresenter());
    }

    @Override
    protected ViewPdfPresenter createPresenter() {
        return new ViewPdfPresenterImpl();
    }
}
