/*
 * The presenter contract for the PDF screen, which loads a PDF URL by id.
 */
package com.syririo.linahu.aliuser.module.common.viewpdf;

import com.syririo.linahu.aliuser.base.BasePresenter;

 interface ViewPdfPresenter extends BasePresenter<ViewPdfViewer> {
    void loadPdfUrl(boolean b, long id);
}
