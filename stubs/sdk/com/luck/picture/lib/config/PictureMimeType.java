// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureMimeType): media kinds and their mime types.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** mime 类型 → PictureConfig.TYPE_IMAGE / TYPE_VIDEO / TYPE_AUDIO */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null) {
            if (pictureType.startsWith("video")) return PictureConfig.TYPE_VIDEO;
            if (pictureType.startsWith("audio")) return PictureConfig.TYPE_AUDIO;
        }
        return PictureConfig.TYPE_IMAGE;
    }

    public static boolean isPictureType(String pictureType) {
        return pictureType == null || pictureType.startsWith("image");
    }

    /** Intent 用的 mime 类型 */
    public static String intentType(int mimeType) {
        return mimeType == 1 ? "image/*" : mimeType == 2 ? "video/*" : mimeType == 3 ? "audio/*" : "*/*";
    }
}
