/*
 * Declares the two wallet lookups a view can start: bank card and Alipay account.
 */
package com.syririo.linahu.aliuser.module.purse;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface MyPursePresenter extends BasePresenter<MyPurseContractView> {

    void loadBankAccount();
    void loadAliPayInfo();

}
