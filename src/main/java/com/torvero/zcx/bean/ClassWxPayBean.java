/*
 * Holds the six values a WeChat Pay app payment request is built from. All are strings exactly as
 * set, and nothing here checks them or derives one from another.
 */
package com.torvero.zcx.bean;

/**
 * 微信支付下单参数（交给 PayUtils.toClassWx）。
 */
public class ClassWxPayBean {

    private String appid;
    private String mch_id;
    private String nonce_str;
    private String prepay_id;
    /**
     * The WeChat Pay signature covers the other payment parameters. If any of them changes after
     * sign is set, the signature no longer matches them.
     */
    private String sign;
    /**
     * The timestamp is kept as a string, so no unit conversion happens here.
     */
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
