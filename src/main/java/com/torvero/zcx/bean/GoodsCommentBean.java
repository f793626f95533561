/*
 * One goods review with the author's nickname and face, both contents and content text fields,
 * long timestamps and a list of image strings.
 */
package com.torvero.zcx.bean;

import java.util.List;

public class GoodsCommentBean {

    public String id;
    public String uid;
    public String goods_id;
    public String contents;
    public long create_time;
    public long add_time;
    public String content;
    public String nickname;
    public String face;
    public List<String> img_data;
}
