/*
 * Reports how saving an image ended, and is Serializable so it can be put in a Bundle or Intent
 * extra.
 */
package com.torvero.zcx.ui.imgborwser.interfaces;

import java.io.Serializable;

/**
 * 保存图片回调
 */
public interface ISaveCallBack extends Serializable{
    void saveSucceed(String path);

    void saveFail();

    void saveExit();
}
