/*
 * Gathers the home screen data in one object: banner images, accepted and sent project lists,
 * videos, and a flag for the job centre entry. Each list is held by reference and is null when
 * never set.
 */
package com.syririo.linahu.aliuser.bean.response;

import com.syririo.linahu.aliuser.bean.AcceptProjectWithHome;
import com.syririo.linahu.aliuser.bean.BannerImage;
import com.syririo.linahu.aliuser.bean.SendProjectWithHome;
import com.syririo.linahu.aliuser.bean.Video;

import java.util.List;

public class HomeInfoResponse {

    private List<BannerImage> adverList;
    private List<AcceptProjectWithHome> acceptList;
    /**
     * The list of SendProjectWithHome is named gtantList, and its getter and setter use the same
     * spelling.
     */
    private List<SendProjectWithHome> gtantList;
    /**
     * An unset value reads as 0, the closed state, so a response missing this field reads as
     * closed.
     */
    private int showJobCentre; //招聘中心为0 关闭  1为正常显示
    private List<Video> videoList;

    public List<AcceptProjectWithHome> getAcceptList() {
        return acceptList;
    }

    public List<BannerImage> getAdverList() {
        return adverList;
    }

    public List<SendProjectWithHome> getGtantList() {
        return gtantList;
    }

    public int getShowJobCentre() {
        return showJobCentre;
    }

    public List<Video> getVideoList() {
        return videoList;
    }

    public void setAcceptList(List<AcceptProjectWithHome> acceptList) {
        this.acceptList = acceptList;
    }

    public void setAdverList(List<BannerImage> adverList) {
        this.adverList = adverList;
    }

    public void setGtantList(List<SendProjectWithHome> gtantList) {
        this.gtantList = gtantList;
    }

    public void setShowJobCentre(int showJobCentre) {
        this.showJobCentre = showJobCentre;
    }

    public void setVideoList(List<Video> videoList) {
        this.videoList = videoList;
    }
}
