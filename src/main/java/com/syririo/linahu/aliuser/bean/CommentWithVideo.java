/*
 * Holds one comment on a video: the commenter's name and head image, the text, its creation time,
 * the video id and its own id, each behind a plain getter and setter with no checks.
 */
package com.syririo.linahu.aliuser.bean;

public class CommentWithVideo {

    private String user_name;
    private String head_image;
    private String create_time;
    /**
     * Links the comment to a video by id; the int defaults to 0 when never set, so 0 is what a
     * missing value looks like here.
     */
    private int video_id;
    private int Id;
    private String content;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHead_image() {
        return head_image;
    }

    public int getId() {
        return Id;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }
}
