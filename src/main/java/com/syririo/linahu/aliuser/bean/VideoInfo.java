/*
 * Two read-only path strings, one for the video and one for its cover image, which stay null until
 * filled.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * Paths of an uploaded video and its cover image.
 */
public class VideoInfo {

    private String videoPath;
    private String imagePath;

    public String getVideoPath() {
        return videoPath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
