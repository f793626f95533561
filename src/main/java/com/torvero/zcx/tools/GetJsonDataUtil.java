/*
 * Reads a whole asset file as UTF-8 text into one string for the caller to parse as JSON.
 */
package com.torvero.zcx.tools;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 下的 json 文件（省市区数据）
 */
public class GetJsonDataUtil {

    /** 读取失败返回已读到的内容（通常为 ""） */
    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops the line breaks, so the lines are joined with nothing between
                // them.
                sb.append(line);
            }
        } catch (IOException e) {
            MyLog.error("GetJsonDataUtil", "read " + fileName + " failed: " + e);
        }
        return sb.toString();
    }
}
