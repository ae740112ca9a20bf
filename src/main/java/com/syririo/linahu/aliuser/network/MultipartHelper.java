package com.syririo.linahu.aliuser.network;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import k.b0;
import k.v;
import k.w;

public class MultipartHelper {
    /**
     * 将图片转成MultipartBody.Part对象
     */
    public static List<w.b_2> createMultipartParts(List<File> images, List<String> uploadUrls) {
        List<w.b_2> parts = new ArrayList<>(images.size());
        for (int i = 0; i < images.size(); i++) {
            b0 requestBody = b0.create(v.b("multipart/form-data"), images.get(i));
            w.b_2 part = w.b_2.a("file", images.get(i).getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }
}
