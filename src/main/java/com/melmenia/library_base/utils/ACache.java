/*
 * Caches strings on disk, one file per key, in the app cache directory, named by the key's
 * hashCode. get returns one shared instance per directory path, so callers from any context share
 * the same object and the lock its synchronized methods use. put writes an absolute expiry time in
 * front of the value. getAsString reads it back, deletes entries that have expired or cannot be
 * parsed, and returns the text after the first newline.
 */
package com.melmenia.library_base.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 磁盘字符串缓存：每个 key 一个文件（应用 cache 目录下的 ACache/）。
 * 文件内容为 "过期时间毫秒\n值"，过期时间 0 表示永不过期；读到已过期的值时删除并返回 null。
 */
public class ACache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // put repeats mkdirs before each write, so a directory removed after this point is made
        // again.
        dir.mkdirs();
    }

    /** context 为 null（如 Fragment 已分离）时用 Utils 保存的 Application */
    public static ACache get(Context context) {
        // The application context is used so the static map never holds an activity.
        Context app = context != null ? context.getApplicationContext() : Utils.getContext();
        File dir = new File(app.getCacheDir(), "ACache");
        synchronized (INSTANCES) {
            // Keyed by absolute path, so every context of the same app maps to one instance.
            ACache cache = INSTANCES.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                INSTANCES.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /** 永久保存；value 为 null 时删除该 key */
    public void put(String key, String value) {
        put(key, value, 0);
    }

    /** 保存 saveTime 秒，saveTime <= 0 为永久 */
    public synchronized void put(String key, String value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        // For example, saveTime 60 at time T ms gives T + 60000; the 1000L makes the product a
        // long, so large saveTime values do not overflow int.
        long expireAt = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
        dir.mkdirs();
        // FileOutputStream truncates an existing file, so a put replaces the earlier value
        // completely.
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write((expireAt + "\n" + value).getBytes(UTF8));
        } catch (IOException e) {
            Debug.e("ACache put " + key + ": " + e);
        }
    }

    /** 取值；不存在或已过期返回 null */
    public synchronized String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        String text;
        try (InputStream in = new FileInputStream(f)) {
            // The buffer is sized from the file length; the loop reads until it is full or the
            // stream ends, and n counts the bytes actually read.
            byte[] buf = new byte[(int) f.length()];
            int n = 0;
            while (n < buf.length) {
                int r = in.read(buf, n, buf.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            text = new String(buf, 0, n, UTF8);
        } catch (IOException e) {
            return null;
        }
        int nl = text.indexOf('\n');
        long expireAt;
        try {
            // A missing newline or a non-numeric prefix gives -1, which the check below treats as
            // bad and deletes.
            expireAt = nl < 0 ? -1 : Long.parseLong(text.substring(0, nl));
        } catch (NumberFormatException e) {
            expireAt = -1;
        }
        // 0 never expires; for example, expireAt 1000 with now at 1500 deletes the file and
        // returns null.
        if (expireAt < 0 || (expireAt > 0 && System.currentTimeMillis() > expireAt)) {
            f.delete();
            return null;
        }
        // Takes everything after the first newline, so stored values may contain newlines of their
        // own.
        return text.substring(nl + 1);
    }

    public synchronized boolean remove(String key) {
        // Returns false when no file existed for the key.
        return file(key).delete();
    }

    /** 清空全部缓存（如退出登录） */
    public synchronized void clear() {
        // listFiles gives null when the directory is missing, and then nothing is deleted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private File file(String key) {
        // The file name is the decimal key.hashCode(); for example, key "a" maps to file "97".
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
