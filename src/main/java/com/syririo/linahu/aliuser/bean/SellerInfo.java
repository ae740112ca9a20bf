/*
 * Holds a seller record: name, contact and phone, an int count, and a ListResponse page of
 * SaleCarNew listings.
 */
package com.syririo.linahu.aliuser.bean;

import com.syririo.linahu.aliuser.bean.response.ListResponse;

/**
 * A seller with a page of the vehicles for sale.
 */
public class SellerInfo {

    private String user_name;
    private String contact_user;
    private String phone_num;
    /**
     * Stored apart from list, so it is not derived from the page's size.
     */
    private int count;
    private ListResponse<SaleCarNew> list;

    public String getUser_name() {
        return user_name;
    }

    public String getContact_user() {
        return contact_user;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public int getCount() {
        return count;
    }

    public ListResponse<SaleCarNew> getList() {
        return list;
    }
}
