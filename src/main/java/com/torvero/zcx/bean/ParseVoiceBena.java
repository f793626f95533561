package com.torvero.zcx.bean;

import java.util.List;

/**
 * Field types follow the sample above: sn, bg and ed are ints, and ls is a boolean.
 */
public class ParseVoiceBena {

    /**
     * sn : 2
     * ls : true
     * bg : 0
     * ed : 0
     * ws : [{"bg":0,"cw":[{"w":"今天","sc":0}]}]
     */

    public int sn;
    public boolean ls;
    public int bg;
    public int ed;
    public List<WsBean> ws;
    public static class WsBean {
        /**
         * bg : 0
         * cw : [{"w":"今天","sc":0}]
         */

        public int bg;
        public List<CwBean> cw;

        public static class CwBean {
            /**
             * w : 今天
             * sc : 0
             */

            public String w;
            /**
             * Declared double, so fractional values parse. The sample's 0 also fits.
             */
            public double sc;
        }
    }
}
