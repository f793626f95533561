/*
 * One free-trial list item, holding ids, text, a thumbnail, a creation time, counts and a like
 * state. Every field is plain with accessors and defaults to 0 or null.
 */
package com.torvero.zcx.bean;

/**
 * 免费试看列表项。
 */
public class Free_TrialBean {

    private int id;
    /**
     * Only the value 0 is documented here. Other type values are not defined in this class.
     */
    private int type;//0收费
    private String title;
    private String thumb;
    private String description;
    /**
     * A long that is not converted in this class.
     */
    private long create_time;
    private int study_count;
    /**
     * is_like and like_count are independent fields. A local like toggle must update both, for
     * example is_like from 0 to 1 and like_count from 4 to 5.
     */
    private int is_like;//1已点赞
    private int like_count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getStudy_count() {
        return study_count;
    }

    public void setStudy_count(int study_count) {
        this.study_count = study_count;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }
}
