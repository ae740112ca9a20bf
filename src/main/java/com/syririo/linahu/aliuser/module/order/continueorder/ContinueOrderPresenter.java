/*
 * Continue-order presenter contract; it declares nothing beyond BasePresenter.
 */
package com.syririo.linahu.aliuser.module.order.continueorder;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface ContinueOrderPresenter extends BasePresenter<ContinueOrderView> {
}
