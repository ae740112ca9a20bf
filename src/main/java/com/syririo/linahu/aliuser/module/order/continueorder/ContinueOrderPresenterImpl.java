/*
 * Presenter with no state: attachView discards the view it receives.
 */
package com.syririo.linahu.aliuser.module.order.continueorder;

public class ContinueOrderPresenterImpl implements ContinueOrderPresenter {
    @Override
    public void attachView(ContinueOrderView view) {

    }
}
