/*
 * Presenter for the mine screen; attachView ignores the view it is given and keeps no state.
 */
package com.syririo.linahu.aliuser.module.main.fragment.mine;

public class MinePresenter implements IMinePresenter {

    @Override
    public void attachView(IMineView view) {

    }
}
