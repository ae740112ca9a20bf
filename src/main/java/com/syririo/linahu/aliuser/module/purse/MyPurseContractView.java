/*
 * Lists the calls the wallet presenter may make on its view: the loading indicator, request
 * tracking, and display of bank card or Alipay results.
 */
package com.syririo.linahu.aliuser.module.purse;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.AliPayInfo;
import com.syririo.linahu.aliuser.bean.BankAccount;

import io.reactivex.disposables.Disposable;

interface MyPurseContractView extends BaseView {

    void addDisposable(Disposable disposable);

    void showLoading();

    void hideLoading();


    void showBankAccount(BankAccount bankAccount);
    void showAliPayInfo(AliPayInfo aliPayInfo);

}
