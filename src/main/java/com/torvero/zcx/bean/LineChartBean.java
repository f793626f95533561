/*
 * Chart data: a total count string and a list of points, each with a time label and a float count.
 */
package com.torvero.zcx.bean;

import java.util.List;

public class LineChartBean {

    public String count;
    public List<LineChartContentBean> data;

    public static class LineChartContentBean {

        public String time;
        public float count;
    }
}
