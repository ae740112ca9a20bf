/*
 * Two read-only strings, the nickname and the openid, which are filled only from outside.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * WeChat user found by an authorization code.
 */
public class WxUserInfo {

    private String nickname;
    private String openid;

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }
}
