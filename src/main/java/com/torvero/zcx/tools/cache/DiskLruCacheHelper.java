/*
 * String cache on disk under the app cache directory, capped at 10 × 1024 × 1024 = 10,485,760
 * bytes, with least-recently-used entries evicted beyond that. Every operation maps the caller's
 * key through hashKey, so any string becomes a fixed-form entry name. Failures are logged and
 * turned into null, a skipped write or false instead of being thrown.
 */
package com.torvero.zcx.tools.cache;

import android.content.Context;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.torvero.zcx.tools.MyLog;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串磁盘缓存（搜索历史等），基于 DiskLruCache；key 任意，内部按 MD5 存储
 */
public class DiskLruCacheHelper {

    private static final String DIR_NAME = "diskCache";
    private static final long MAX_SIZE = 10 * 1024 * 1024;
    private static final int APP_VERSION = 1;

    private final DiskLruCache cache;

    /** 打开缓存目录失败时抛出 IOException */
    public DiskLruCacheHelper(Context context) throws IOException {
        File dir = new File(context.getCacheDir(), DIR_NAME);
        // If a missing directory cannot be created, the constructor throws here, so a helper is
        // never built without its directory.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Each entry holds one value, which is why reads and writes use index 0. A different
        // APP_VERSION would make open discard the existing entries.
        cache = DiskLruCache.open(dir, APP_VERSION, 1, MAX_SIZE);
    }

    /** 没有或读取失败返回 null */
    public String getAsString(String key) {
        try {
            DiskLruCache.Value value = cache.get(hashKey(key));
            return value == null ? null : value.getString(0);
        } catch (IOException e) {
            MyLog.error("DiskLruCacheHelper", "get " + key + " failed: " + e);
            return null;
        }
    }

    public void put(String key, String value) {
        DiskLruCache.Editor editor = null;
        try {
            editor = cache.edit(hashKey(key));
            // edit returns null while another editor on the same entry is open; in that case the
            // write is dropped, not queued.
            if (editor == null) {
                return; // 同一 key 正在写
            }
            // A null value is stored as "", so a later get returns "" rather than null.
            editor.set(0, value == null ? "" : value);
            editor.commit();
            // flush writes the journal so that the entry survives a process kill.
            cache.flush();
        } catch (IOException e) {
            MyLog.error("DiskLruCacheHelper", "put " + key + " failed: " + e);
        } finally {
            if (editor != null) {
                // If set or commit threw, the half-written edit is aborted so the entry is
                // unlocked for later writers.
                editor.abortUnlessCommitted();
            }
        }
    }

    public boolean remove(String key) {
        try {
            return cache.remove(hashKey(key));
        } catch (IOException e) {
            MyLog.error("DiskLruCacheHelper", "remove " + key + " failed: " + e);
            return false;
        }
    }

    static String hashKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, …) reads the digest as a positive number, and %032x keeps leading
            // zeros, so every key becomes exactly 32 hex chars.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Falls back to the hash code as non-negative decimal text. String.valueOf makes a
            // null key hash as the text "null".
            return String.valueOf(String.valueOf(key).hashCode() & 0x7fffffff);
        }
    }
}
