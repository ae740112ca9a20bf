/*
 * Combines one page of CommissionRecord entries with a totalCommission value. The total is stored
 * as given and is not computed from the page entries here.
 */
package com.syririo.linahu.aliuser.bean.response;

import com.syririo.linahu.aliuser.bean.CommissionRecord;

public class CommissionResponse {

    private ListResponse<CommissionRecord> page;
    private double totalCommission;

    public ListResponse<CommissionRecord> getPage() {
        return page;
    }

    public double getTotalCommission() {
        return totalCommission;
    }

    public void setPage(ListResponse<CommissionRecord> page) {
        this.page = page;
    }

    public void setTotalCommission(double totalCommission) {
        this.totalCommission = totalCommission;
    }
}
