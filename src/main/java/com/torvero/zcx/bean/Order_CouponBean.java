/*
 * Holds one coupon, with public fields that can be read and written both directly and through
 * getters and setters. Three fields can each mark selection, namely type on the order page, status
 * 5 and isSelect. Nothing here keeps them in step, so code must update whichever one its screen
 * reads.
 */
package com.torvero.zcx.bean;

/**
 * 优惠券。下单页把服务端 type 放进 is_type，type 用作选中标记；我的优惠券里 type 是券类型。
 */
public class Order_CouponBean {

    /**
     * id is a String, while coupon_id is an int. They are separate values and neither is derived
     * from the other.
     */
    public String id;//用户优惠券 id
    public int type;//券类型 1抵扣 2折扣（下单页：1选中）
    public int model_type;//0全平台 1商品 2课程 3专栏 4电子书 5项目
    /**
     * condition and discounts are doubles, so equality checks on them can fail through binary
     * rounding. Compare with a tolerance or convert to BigDecimal before doing money arithmetic.
     */
    public double condition;//满多少可用
    public double discounts;//抵扣金额或折扣率
    public long etime;//到期时间
    public int status;//2已使用 3、4已失效 5已选
    public int is_true;//0不可用 1可用
    /**
     * isSelect defaults to false and has no getter or setter, so it is read and written directly.
     */
    public boolean isSelect;
    /**
     * is_type is private, unlike the fields above, so it is reachable only through getIs_type and
     * setIs_type.
     */
    private int is_type;//1代金券 2折扣券
    private int coupon_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getModel_type() {
        return model_type;
    }

    public void setModel_type(int model_type) {
        this.model_type = model_type;
    }

    public double getCondition() {
        return condition;
    }

    public void setCondition(double condition) {
        this.condition = condition;
    }

    public double getDiscounts() {
        return discounts;
    }

    public void setDiscounts(double discounts) {
        this.discounts = discounts;
    }

    public long getEtime() {
        return etime;
    }

    public void setEtime(long etime) {
        this.etime = etime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_true() {
        return is_true;
    }

    public void setIs_true(int is_true) {
        this.is_true = is_true;
    }

    public int getIs_type() {
        return is_type;
    }

    public void setIs_type(int is_type) {
        this.is_type = is_type;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }
}
