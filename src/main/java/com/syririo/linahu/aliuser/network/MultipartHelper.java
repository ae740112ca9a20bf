/*
 * Turns each file in a list into one multipart form part, named "file" and carrying the file's own
 * name as filename, and returns the parts in input order (empty for an empty list).
 */
package com.syririo.linahu.aliuser.network;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class MultipartHelper {
    /**
     * 将图片转成MultipartBody.Part对象
     */
    public static List<MultipartBody.Part> createMultipartParts(List<File> images, List<String> uploadUrls) {
        List<MultipartBody.Part> parts = new ArrayList<>(images.size());
        for (int i = 0; i < images.size(); i++) {
            // A RequestBody built from a File reads the file when the request body is written, not
            // at this point.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), images.get(i));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", images.get(i).getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }
}
