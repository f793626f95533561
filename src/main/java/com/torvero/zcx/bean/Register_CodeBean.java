/*
 * Holds a single code String; it stays null until setCode is called.
 */
package com.torvero.zcx.bean;

/**
 * 发送验证码的返回。
 */
public class Register_CodeBean {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
