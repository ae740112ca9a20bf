/*
 * Declares what the public-payment record list offers its presenter: progress show and dismiss,
 * list refresh control, loading, no-network and error states, a total page count for paging,
 * showing records, and accepting Disposables.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.publicpayment;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.PublicPaymentRecord;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 对公付款记录列表视图
 */
interface BillAccountWithPublicPaymentViewContract extends BaseView {

    void showProgress();

    void dismissProgress();

    void refreshList();

    void addDisposable(Disposable subscription);

    void showLoading();

    void finishRefreshing();

    void showNoNetwork();

    void showError();

    void setTotalPage(int totalPage);

    void showRecords(List<PublicPaymentRecord> records);
}
