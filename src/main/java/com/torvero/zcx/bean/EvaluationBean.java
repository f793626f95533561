/*
 * Holds a list of reviews plus a separate total. total is stored independently of data, so nothing
 * here keeps it equal to data.size(). Each DataBean carries the reviewer's avatar, nickname, text
 * and creation time.
 */
package com.torvero.zcx.bean;

import java.util.List;

/**
 * 评价列表。
 */
public class EvaluationBean {

    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String face;
        private String nickname;
        private String content;
        /**
         * A long with no conversion here; the caller formats it.
         */
        private long create_time;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }
    }
}
