package com.torvero.zcx.bean;

/**
 * 招聘职位，与投递记录里的 recruit 同结构。
 */
public class RecruitsJobBean extends DeliverBean.RecruitBean {
}
