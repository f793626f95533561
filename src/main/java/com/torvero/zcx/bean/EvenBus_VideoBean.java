/*
 * Carries a catalog id and a video URL together as one event payload. The two-argument constructor
 * sets both fields, and the no-argument constructor leaves both null.
 */
package com.torvero.zcx.bean;

/**
 * 课程表点选后经 EventBus（tag "videoPlay"）发给详情页的播放信息。
 */
public class EvenBus_VideoBean {

    private String id;//目录 id
    private String url;

    public EvenBus_VideoBean() {
    }

    public EvenBus_VideoBean(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
