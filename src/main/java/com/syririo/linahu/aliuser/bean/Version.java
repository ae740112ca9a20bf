/*
 * All five fields are read-only. version, type and url are kept as strings, so callers compare
 * type as text rather than as a number.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * Latest app version; state true means an update exists, type "1" forces it.
 */
public class Version {

    private boolean state;
    private String version;
    private String content;
    private String type;
    private String url;

    public boolean isState() {
        return state;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
