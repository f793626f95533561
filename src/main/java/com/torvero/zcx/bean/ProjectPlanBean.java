/*
 * Groups a banner list, a classify list and a list of ProjectPlanDataBean sections. Each section
 * carries one classify string and its own list of ProjectPlanContentBean items, whose prices and
 * times are Strings.
 */
package com.torvero.zcx.bean;

import java.util.List;

public class ProjectPlanBean {
    public List<Banner_List_Bean> banner;
    public List<ClassifyBean> classify;
    public List<ProjectPlanDataBean> data;


    public static class ProjectPlanDataBean {
        /**
         * classify : 党建事务
         */
        public String classify;

        public List<ProjectPlanContentBean> data;

        public static class ProjectPlanContentBean {
            public String id;
            public String cover_img;
            public String name;
            public String price;
            public String discounts_price;
            public String add_time;
        }
    }
}
