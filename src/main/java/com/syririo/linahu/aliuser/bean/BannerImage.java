/*
 * Holds the content, thumbnail, link and title of one banner entry as strings, with plain getters
 * and setters and no defaults or checks.
 */
package com.syririo.linahu.aliuser.bean;

public class BannerImage {

    private String ad_content;
    private String ad_thumb;
    private String ad_link;
    private String ad_title;


    public String getAd_content() {
        return ad_content;
    }

    /**
     * Returns ad_link as stored; nothing here checks its form, and a null value passes through.
     */
    public String getAd_link() {
        return ad_link;
    }

    public String getAd_thumb() {
        return ad_thumb;
    }

    public String getAd_title() {
        return ad_title;
    }

    public void setAd_content(String ad_content) {
        this.ad_content = ad_content;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }

    public void setAd_thumb(String ad_thumb) {
        this.ad_thumb = ad_thumb;
    }

    public void setAd_title(String ad_title) {
        this.ad_title = ad_title;
    }
}
