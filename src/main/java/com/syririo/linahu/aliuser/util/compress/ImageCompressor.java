/*
 * Compresses a list of images with Luban, one builder per image, and reports the results once
 * through a callback. Each job writes its result into a pre-sized list at its own index, so output
 * order matches input order whatever order the jobs finish in. The callback fires when no slot is
 * still null, and a failed compression stores the original file instead. An empty input list
 * starts no job, so its callback is never called.
 */
package com.syririo.linahu.aliuser.util.compress;

import android.content.Context;
import android.util.Log;

import com.syririo.linahu.aliuser.bean.other.Image;
import com.syririo.linahu.aliuser.bean.other.ImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageCompressor {



    //对list集合图片进行压缩
    public static void compressFiles(Context context, List<String> files, FilesCallback callback) {

        // The cast requires an ArrayList; any other List type throws ClassCastException.
        final List<String> oldFiles = (List<String>) ((ArrayList) files).clone();
        final List<File> newFiles = (List<File>) new ArrayList<>().clone();
        while (newFiles.size() < oldFiles.size()) newFiles.add(null);

        Log.d("lubanLog", "SIZE" + files.size());

        for (int i = 0; i < oldFiles.size(); i++) {
            //定义index相当于i，用于回调
            final int index = i;

            File file = new File(oldFiles.get(i));
            Log.d("lubanLog", "old／第" + i + "个图片的大小为：" + file.length() / 1024 + "KB");
            Log.d("lubanLog", "old/第" + i + "个图片的路径为：" + oldFiles.get(i));

            Luban.Builder builder = Luban.with(context);

            builder.load(file);

            builder.setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File result) {

                    //添加到新的集合中
                    newFiles.set(index, result);

                    Log.d("lubanLog", "new/第" + index + "个图片的大小为：" + result.length() / 1024 + "KB");
                    Log.d("lubanLog", "new/第" + index + "个图片的路径为：" + newFiles.get(index));
                    Log.d("lubanLog", newFiles.size() + "///");
                    //判断集合是否已全部填充，是的话就调用回调传出
                    if (!newFiles.contains(null)) {
                        callback.onSuccess(newFiles);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    //压缩失败时使用原图
                    onSuccess(file);
                }
            });

            //开始压缩
            builder.launch();
        }
    }


    /**
     * 这里的是对list集合图片进行压缩
     */
    public static void compressImages(Context context, List<Image> images, ImageFilesCallback callback) {

        final List<Image> oldImages = (List<Image>) ((ArrayList) images).clone();
        // Same slot scheme as compressFiles, but each result is paired with the source Image's
        // name.
        final List<ImageFile> newImages = (List<ImageFile>) new ArrayList<>().clone();
        while (newImages.size() < oldImages.size()) newImages.add(null);

        Log.d("lubanLog", "SIZE" + images.size());


        for (int i = 0; i < oldImages.size(); i++) {

            final int index = i;//定义index相当于i，用于回调

            File file = new File(oldImages.get(i).getPath());
            Log.d("lubanLog", "old／第" + i + "个图片的大小为：" + file.length() / 1024 + "KB");
            Log.d("lubanLog", "old/第" + i + "个图片的路径为：" + oldImages.get(i));

            Luban.Builder builder = Luban.with(context);

            builder.load(file);

            builder.setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File result) {

                    //添加到新的集合中
                    newImages.set(index, new ImageFile(oldImages.get(index).getName(),result));

                    Log.d("lubanLog", "new/第" + index + "个图片的大小为：" + result.length() / 1024 + "KB");
                    Log.d("lubanLog", "new/第" + index + "个图片的路径为：" + newImages.get(index));
                    Log.d("lubanLog", newImages.size() + "///");
                    //判断集合是否已全部填充，是的话就调用回调传出
                    if (!newImages.contains(null)) {
                        callback.onSuccess(newImages);

                    }
                }

                @Override
                public void onError(Throwable e) {
                    //压缩失败时使用原图
                    onSuccess(file);
                }
            });

            //开始压缩
            builder.launch();
        }
    }

    /**
     * compress and compressToFiles both delegate unchanged to compressFiles.
     */
    public static void compress(Context context, List<String> files, FilesCallback callback) {
        compressFiles(context, files, callback);
    }

    public static void compressToFiles(Context context, List<String> files, FilesCallback callback) {
        compressFiles(context, files, callback);
    }

    /**
     * Delegates unchanged to compressImages.
     */
    public static void compressToImageFiles(Context context, List<Image> images, ImageFilesCallback callback) {
        compressImages(context, images, callback);
    }

    public interface FilesCallback {
        void onSuccess(List<File> files);
    }

    public interface ImageFilesCallback {
        void onSuccess(List<ImageFile> files);
    }
}
