/*
 * Screen for certificates that pairs a new CertificatePresenterImpl with a CertificateView built
 * from this activity and its presenter, in the same way as the list screen.
 */
package com.syririo.linahu.aliuser.module.certificate.certificate;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class CertificateActivity extends BaseActivity<CertificateContract, CertificatePresenter> {
    @Override
    protected ActivityPresenter<CertificateContract> createView() {
        return new CertificateView(this, getPresenter());
    }

    @Override
    protected CertificatePresenter createPresenter() {
        return new CertificatePresenterImpl();
    }
}
