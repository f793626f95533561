/*
 * Multi-type list row whose int type picks the layout; the three constants 1 to 3 match the type
 * codes. It also holds catalog data and a nested KnowledgeContentBean.
 */
package com.torvero.zcx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class KnowledgeListBean implements MultiItemEntity {
    public static final int Knowledge_One=1;
    public static final int Knowledge_Two=2;
    public static final int Knowledge_Three=3;
    public String id;
    public String uid;
    public String content_id;
    public String catalog_id;
    public String create_time;
    public String update_time;
    public int type;//1专栏 2课程 3电子书
    public int course_type;//0专栏1专属课2专题
    public String minute;//阅读时间-分钟
    public String section_count;
    public String status;
    public String category_id;
    public String catalog_name;
    public KnowledgeContentBean contents;

    /**
     * Sets only the type and leaves contents null. The no-arg form leaves type at 0, which matches
     * none of the three constants.
     */
    public KnowledgeListBean(int type) {
        this.type = type;
    }
    public KnowledgeListBean() {

    }


    @Override
    public int getItemType() {
        return type;
    }
}
