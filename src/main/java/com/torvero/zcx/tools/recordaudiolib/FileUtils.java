/*
 * Builds absolute paths for recording files under a "record" folder with pcm and wav subfolders.
 * Both getters go through dir, so asking for a path also creates its folder.
 */
package com.torvero.zcx.tools.recordaudiolib;

import com.torvero.zcx.common.MyApp;

import java.io.File;

/**
 * 录音文件位置：应用私有目录下 record/pcm、record/wav（无需存储权限）
 */
public class FileUtils {

    private static File dir(String sub) {
        File root = MyApp.getApp().getExternalFilesDir("record");
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // directory is used instead.
        if (root == null) {
            root = new File(MyApp.getApp().getFilesDir(), "record");
        }
        File dir = new File(root, sub);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** 录音过程中的原始 PCM 数据 */
    public static String getPcmFileAbsolutePath(String fileName) {
        // The caller passes the name without an extension; ".pcm" or ".wav" is appended here.
        return new File(dir("pcm"), fileName + ".pcm").getAbsolutePath();
    }

    /** 录音结束后生成的 wav 文件 */
    public static String getWavFileAbsolutePath(String fileName) {
        return new File(dir("wav"), fileName + ".wav").getAbsolutePath();
    }
}
