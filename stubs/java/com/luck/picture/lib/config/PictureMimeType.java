// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config), not served for android.support: the media kind to pick.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofVideo() {
        return 2;
    }
}
