/*
 * Holds a user_name and mobile pair with getters only.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * My salesman or driver; a null mobile means none.
 */
public class SalesMainInfo {

    private String user_name;
    private String mobile;

    public String getUser_name() {
        return user_name;
    }

    public String getMobile() {
        return mobile;
    }
}
