/*
 * Screen contract the commission presenter drives: list states, the page count, finishing refresh,
 * disposal of request subscriptions, and the total commission figure shown above the list.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.commission;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.CommissionRecord;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface CommissionRecordDisplay extends BaseView {

    void showLoading();

    void setTotalPage(int totalPage);

    void addDisposable(Disposable disposable);

    void showRecords(List<CommissionRecord> records);

    void showError();

    void showNoNetwork();

    void stopRefreshing();

    void showTotalCommission(double totalCommission);

}
