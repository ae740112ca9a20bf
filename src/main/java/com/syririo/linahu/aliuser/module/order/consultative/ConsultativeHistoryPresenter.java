/*
 * Presenter contract: loadHistory fetches consultation history for the given id.
 */
package com.syririo.linahu.aliuser.module.order.consultative;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface ConsultativeHistoryPresenter extends BasePresenter<ConsultativeHistoryContractView> {
    void loadHistory(boolean cache,long id);
}
