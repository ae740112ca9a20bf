/*
 * Presenter contract for commission records: fetches one page, filtered by user name and a date
 * range.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.commission;

import com.syririo.linahu.aliuser.base.BasePresenter;

public interface CommissionRecordPresenter extends BasePresenter<CommissionRecordDisplay> {

    void requestData(boolean clear, int page, int pageSize, String userName, String startDate, String endDate);
}
