/*
 * Launches the picture selector library for images, either straight into the camera or into the
 * gallery in single or multiple mode. Every entry point offers the camera, compresses the result,
 * and turns cropping and preview off. Each one launches with
 * forResult(PictureConfig.CHOOSE_REQUEST), so the calling Activity must read the chosen media in
 * its onActivityResult.
 */
package com.torvero.zcx.tools;

import android.app.Activity;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 选图 / 拍照（压缩），结果在 onActivityResult 的 PictureConfig.CHOOSE_REQUEST(188) 里取
 */
public class ChoosePIcUtils {

    /** 拍一张照片 */
    public static void openCamera(Activity activity) {
        single(PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()));
    }

    /** 相册单选一张（可在相册里拍照） */
    public static void openGallerySingle(Activity activity) {
        single(PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()));
    }

    /** 单张、压缩、不裁剪、不预览 */
    private static void single(PictureSelectionModel model) {
        model.selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .compress(true)
                .enableCrop(false)
                .previewImage(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** 相册多选，最多 max 张；selected 为已选的，会预先勾上，结果是整组新的选择 */
    public static void openGallery(int max, Activity activity, List<LocalMedia> selected) {
        // The multi-select chain repeats the options used by single but adds maxSelectNum and
        // selectionMedia, so it cannot reuse that helper.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(max)
                .isCamera(true)
                .compress(true)
                .enableCrop(false)
                .previewImage(false)
                .selectionMedia(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
