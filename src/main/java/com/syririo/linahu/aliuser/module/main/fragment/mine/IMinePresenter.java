/*
 * Presenter contract for the mine screen, typed to IMineView; it adds nothing to BasePresenter.
 */
package com.syririo.linahu.aliuser.module.main.fragment.mine;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface IMinePresenter extends BasePresenter<IMineView> {

}
