/*
 * Adds nothing to JZMediaSystem; the constructor only passes the Jzvd player to the superclass.
 */
package com.syririo.linahu.aliuser.module.video.media;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * 视频播放内核：交给 Jzvd 按类名反射创建，用系统 MediaPlayer 播放
 */
public class MediaInterface extends JZMediaSystem {

    public MediaInterface(Jzvd jzvd) {
        super(jzvd);
    }
}
