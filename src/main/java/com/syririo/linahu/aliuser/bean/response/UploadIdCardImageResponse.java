/*
 * Holds the result of an ID card image upload: a name and number in idcard_info, and a list of
 * image paths in image_path.
 */
package com.syririo.linahu.aliuser.bean.response;

import java.util.List;

public class UploadIdCardImageResponse {

    private IdcardInfo idcard_info;
    private List<String> image_path;

    public IdcardInfo getIdcard_info() {
        return idcard_info;
    }

    public List<String> getImage_path() {
        return image_path;
    }

    public void setIdcard_info(IdcardInfo idcard_info) {
        this.idcard_info = idcard_info;
    }

    public void setImage_path(List<String> image_path) {
        this.image_path = image_path;
    }

    /**
     * A static nested class, so it can be created on its own without an enclosing response
     * instance.
     */
    public static class IdcardInfo {
        private String idcard_name;
        private String idcard_number;

        public String getIdcard_name() {
            return idcard_name;
        }

        public String getIdcard_number() {
            return idcard_number;
        }

        public void setIdcard_name(String idcard_name) {
            this.idcard_name = idcard_name;
        }

        public void setIdcard_number(String idcard_number) {
            this.idcard_number = idcard_number;
        }
    }
}
