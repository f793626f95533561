package com.torvero.zcx.bean;

import com.google.gson.annotations.SerializedName;

public class OrderPayBean {

    /**
     * appid : <APP_ID>
     * partnerid : <MCH_ID>
     * prepayid :
     * return_msg :
     * prepay_id : <PREPAY_ID>
     * trade_type : APP
     * mch_id : <MCH_ID>
     * nonce_str : <NONCE>
     * sign : <SIGN>
     * noncestr : <NONCE>
     * package : Sign=WXPay
     * timestamp : 1537349603
     */

    public String appid;
    /**
     * Both key spellings are kept. In the sample, prepayid is empty while prepay_id is filled, and
     * the same pairing holds for noncestr and nonce_str.
     */
    public String partnerid;
    public String prepay_id;
    public String return_msg;
    public String sign;
    public String noncestr;
    /**
     * package is a Java keyword, so the JSON key maps to packageX through SerializedName.
     */
    @SerializedName("package")
    public String packageX;
    public String timestamp;
    public String mch_id;
    public String prepayid;
    public String nonce_str;
}
