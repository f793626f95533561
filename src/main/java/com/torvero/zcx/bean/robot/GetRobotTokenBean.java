/*
 * Response holder for a token request: numeric code, message, and the token nested in data.
 */
package com.torvero.zcx.bean.robot;

public class GetRobotTokenBean {
    /**
     * code : 1
     * msg : 获取成功!
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String token;
    }
}
