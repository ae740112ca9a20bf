/*
 * The two constructors fill different fields. Image(imgUrl) leaves name and path null, and
 * Image(name, path) leaves imgUrl null, so callers read only the getters that match the
 * constructor used.
 */
package com.syririo.linahu.aliuser.bean.other;

/**
 * An image: a remote imgUrl for display, or a local path with a part name for upload.
 */
public class Image {

    private String name;
    private String path;
    private String imgUrl;

    public Image(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Image(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
