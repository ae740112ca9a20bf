/*
 * Holds a list of WorkTimeWithMonth entries with an overall count and a state flag. count is
 * stored as given and is not the list size.
 */
package com.syririo.linahu.aliuser.bean.response;

import com.syririo.linahu.aliuser.bean.WorkTimeWithMonth;

import java.util.List;

public class WorkTimeInfoResponse {

    /**
     * Defaults to 0, the cannot-fill state, when never set.
     */
    private int state; //0 是 不能填  1 是可以填
    private int count; //总填报次数
    private List<WorkTimeWithMonth> list;

    public int getCount() {
        return count;
    }

    public List<WorkTimeWithMonth> getList() {
        return list;
    }

    public int getState() {
        return state;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<WorkTimeWithMonth> list) {
        this.list = list;
    }

    public void setState(int state) {
        this.state = state;
    }
}
