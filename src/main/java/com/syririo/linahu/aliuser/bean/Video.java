/*
 * Holds one video entry with its counts, uploader details, media links and a local isChecked flag.
 * Apart from isChecked, which uses the boolean accessor pair isChecked/setChecked, every field is
 * an int or String that is set and returned unchanged.
 */
package com.syririo.linahu.aliuser.bean;

/**
 *
 * 视屏实体类
 */
public class Video {

    /**
     * collection : 是否收藏，0未收藏
     * isChecked : 标记是否点击
     */

    private int coll_num;
    /**
     * Per the note above, 0 means not collected; the class does not restrict the value to 0 or 1,
     * and it is set independently of coll_num.
     */
    private int collection;
    private int comm_num;
    private String create_time;
    private String head_image;
    private int Id;
    private String name;
    private String url;
    private String depict;
    private String user_name;
    private String cover;
    /**
     * isChecked starts false and is changed only through setChecked; its getter is named isChecked
     * rather than getIsChecked, and no other field affects it.
     */
    private boolean isChecked;

    public int getColl_num() {
        return coll_num;
    }

    public int getCollection() {
        return collection;
    }

    public int getComm_num() {
        return comm_num;
    }

    public String getCover() {
        return cover;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDepict() {
        return depict;
    }

    public String getHead_image() {
        return head_image;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_name() {
        return user_name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setColl_num(int coll_num) {
        this.coll_num = coll_num;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public void setComm_num(int comm_num) {
        this.comm_num = comm_num;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
