// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector): picking and capturing hand on to Android's own intents; results come back as LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final String TAG = "PictureSelector";
    /** obtainMultipleResult 读取内容用 */
    static Context appContext;
    /** 最近一次请求是否要求压缩（结果里给出 compressPath） */
    static boolean lastCompress;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        Context c = activity != null ? activity : fragment.getActivity();
        if (c != null) appContext = c.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /**
     * A missing app is only logged, so no result comes back, where PictureSelector would open its
     * own screen.
     */
    void startForResult(Intent intent, int requestCode) {
        try {
            if (fragment != null) fragment.startActivityForResult(intent, requestCode);
            else activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app for " + intent.getAction(), e);
        }
    }

    private void view(Uri uri, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            (activity != null ? activity : fragment.getActivity()).startActivity(intent);
        } catch (RuntimeException e) { // 无可用应用，或 file:// 不允许外传
            Log.w(TAG, "cannot view " + uri, e);
        }
    }

    private static Uri uriOf(String path) {
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    /** 预览图片：交给系统查看器打开所点的那张 */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        // PictureSelector shows its own preview screen for the list; this only hands the chosen
        // item to a viewer app, and a bad position or null path does nothing.
        if (medias != null && position >= 0 && position < medias.size() && medias.get(position).getPath() != null) {
            view(uriOf(medias.get(position).getPath()), "image/*");
        }
    }

    public void externalPictureVideo(String path) {
        if (path != null) view(uriOf(path), "video/*");
    }

    public void externalPictureAudio(String path) {
        if (path != null) view(uriOf(path), "audio/*");
    }

    /** 把选图/拍照返回的 Intent 变成 LocalMedia 列表（可修改） */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // PictureSelector reads back a LocalMedia list it put in the intent; here the list is
        // built from the returned ClipData, data URI or camera bitmap, so a capture without an
        // output URI gives at most a thumbnail saved as JPEG.
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String type = typeOf(uri);
            add(result, pathOf(uri, type), type);
        }
        Object thumb = data.getExtras() == null ? null : data.getExtras().get("data");
        if (uris.isEmpty() && thumb instanceof Bitmap && appContext != null) { // 拍照未指定输出时只回传缩略图
            File file = new File(appContext.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 90, out);
                add(result, file.getAbsolutePath(), "image/jpeg");
            } catch (Exception e) {
                Log.w(TAG, "cannot save camera picture", e);
            }
        }
        return result;
    }

    private static void add(List<LocalMedia> result, String path, String type) {
        if (path == null) return;
        // Duration is always 0 here, where PictureSelector fills it for video and audio.
        LocalMedia media = new LocalMedia(path, 0, PictureMimeType.pictureToVideo(type), type);
        if (lastCompress) { // 不另行压缩，原文件即为“压缩”结果
            media.setCompressed(true);
            media.setCompressPath(path);
        }
        result.add(media);
    }

    private static String typeOf(Uri uri) {
        String type = appContext == null ? null : appContext.getContentResolver().getType(uri);
        if (type == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        }
        return type != null ? type : "image/jpeg";
    }

    /** file:// 直接取路径；content:// 先查 _data 列，查不到就复制到缓存目录 */
    private static String pathOf(Uri uri, String type) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        if (appContext == null) return uri.toString();
        ContentResolver resolver = appContext.getContentResolver();
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                String path = c.getString(0);
                if (path != null && new File(path).canRead()) return path;
            }
        } catch (RuntimeException ignored) {
            // 提供方没有 _data 列
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(appContext.getCacheDir(), "pick_" + System.nanoTime() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + uri, e);
            return null;
        }
    }
}
