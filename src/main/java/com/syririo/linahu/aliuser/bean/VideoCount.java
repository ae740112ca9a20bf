/*
 * Carries two int totals, a video count and a collected-video count, each 0 until set and never
 * derived from one another.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * 视频数量和收藏视频数量的实体类
 */
public class VideoCount {

    private int coll_num;
    private int video_num;

    public int getColl_num() {
        return coll_num;
    }

    public int getVideo_num() {
        return video_num;
    }

    public void setColl_num(int coll_num) {
        this.coll_num = coll_num;
    }

    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }
}
