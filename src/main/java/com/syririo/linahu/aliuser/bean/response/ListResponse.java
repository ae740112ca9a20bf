/*
 * Generic page holder with the items of type T plus total page and item counts. The list stays
 * null when nothing was filled in.
 */
package com.syririo.linahu.aliuser.bean.response;

import java.util.List;

/**
 * One page of a list.
 */
public class ListResponse<T> {

    private List<T> list;
    private int totalPage;
    private int totalCount;

    public List<T> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
