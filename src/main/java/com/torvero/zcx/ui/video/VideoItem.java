package com.torvero.zcx.ui.video;

/**
 * One video of a play list: its title, cover picture and address.
 */
public class VideoItem {
    private final String name;
    private final String cover;
    private final String path;

    public VideoItem(String name, String cover, String path) {
        this.name = name;
        this.cover = cover;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getPath() {
        return path;
    }
}
