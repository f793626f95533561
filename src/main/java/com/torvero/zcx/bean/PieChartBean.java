/*
 * Holds one chart entry with a name, a color string and a rate, plus a ContBean grouping three
 * ContentBean breakdowns named book, knowledge and course. Every rate and count is a String, as in
 * the sample where rate is "1.00" and count is "3", so a caller must parse them before summing or
 * drawing.
 */
package com.torvero.zcx.bean;

public class PieChartBean {

    /**
     * id : 1
     * name : 初级会计师
     * color : yellow
     * rate : 50
     * create_time : 1552963037
     * update_time : 1552963037
     * cont : {"book":{"rate":"1.00","count":"3","syudy_count":"0"},"knowledge":{"rate":"0.00","count":"0","syudy_count":"0"},"course":{"rate":"99.00","count":"1192","syudy_count":"12"}}
     */

    public int id;
    public String name;
    public String color;
    public String rate;
    public String create_time;
    public String update_time;
    public ContBean cont;

    public static class ContBean {
        /**
         * book : {"rate":"1.00","count":"3","syudy_count":"0"}
         * knowledge : {"rate":"0.00","count":"0","syudy_count":"0"}
         * course : {"rate":"99.00","count":"1192","syudy_count":"12"}
         */

        public ContentBean book;
        public ContentBean knowledge;
        public ContentBean course;

        public static class ContentBean {
            /**
             * rate : 1.00
             * count : 3
             * syudy_count : 0
             */

            public String rate;
            public String count;
            /**
             * Keeps the sample's spelling syudy_count.
             */
            public String syudy_count;
        }
    }
}
