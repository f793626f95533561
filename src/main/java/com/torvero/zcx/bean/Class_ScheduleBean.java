/*
 * Wraps a course schedule response. Its data list holds one DataBean per lesson, each with a video
 * address, a live room id, times and counts. All fields are plain with accessors. data stays null
 * until set, so callers must check it before iterating. The time fields come in different shapes:
 * start_time is a number, z_times and x_time are ready-made text, and duration is a double.
 */
package com.torvero.zcx.bean;

import java.util.List;

/**
 * 课程表。
 */
public class Class_ScheduleBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String video;
        private String weihou_live_id;//直播间 id
        /**
         * The value is in seconds, not milliseconds. Multiply by 1000 before passing it to
         * java.util.Date; for example, 60 becomes 60000L.
         */
        private long start_time;//秒
        private int apply_count;
        private int study_count;
        private int make_count;
        /**
         * Free text that is not parsed anywhere in this class.
         */
        private String z_times;//直播时间段
        private String x_time;//线下时间
        /**
         * A double keeps fractional seconds. For example, 90.5 divided by 60 gives 1 minute with
         * 30.5 seconds left over.
         */
        private double duration;//秒

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getWeihou_live_id() {
            return weihou_live_id;
        }

        public void setWeihou_live_id(String weihou_live_id) {
            this.weihou_live_id = weihou_live_id;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public int getApply_count() {
            return apply_count;
        }

        public void setApply_count(int apply_count) {
            this.apply_count = apply_count;
        }

        public int getStudy_count() {
            return study_count;
        }

        public void setStudy_count(int study_count) {
            this.study_count = study_count;
        }

        public int getMake_count() {
            return make_count;
        }

        public void setMake_count(int make_count) {
            this.make_count = make_count;
        }

        public String getZ_times() {
            return z_times;
        }

        public void setZ_times(String z_times) {
            this.z_times = z_times;
        }

        public String getX_time() {
            return x_time;
        }

        public void setX_time(String x_time) {
            this.x_time = x_time;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }
    }
}
