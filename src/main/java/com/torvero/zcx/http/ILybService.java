/*
 * Declares the form endpoints that LybApiHttp calls, each resolved against the base URL of the
 * shared Retrofit instance. Every method returns a cold Observable of the server's BaseEntity
 * envelope. LybApiHttp hands it to transform, which moves the request to an io thread and unwraps
 * the status. Form-encoded methods send their HashMap as url-encoded fields; home and appType
 * carry no fields, so they have no FormUrlEncoded mark. Gson turns the body into the declared
 * generic type, which fixes the bean class callers receive. Methods declared with Object data can
 * therefore receive the empty HashMap that unwrap emits when a status-1 reply carries no data.
 */
package com.torvero.zcx.http;

import com.torvero.zcx.bean.BaseEntity;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.bean.Home_Rv_HotMallBean;
import com.torvero.zcx.bean.Home_Rv_LiveBean;
import com.torvero.zcx.bean.Home_Rv_NewColumnsBean;
import com.torvero.zcx.bean.Home_Rv_Project_PlanBean;
import com.torvero.zcx.bean.LoginBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * LybApiHttp 的接口（表单参数见 LybApiHttp 各方法）。
 */
public interface ILybService {

    //第三方登录 type 1 微信 2 QQ
    @FormUrlEncoded
    @POST("admin_root/user/third_login")
    Observable<BaseEntity<LoginBean>> thirdLogin(@FieldMap HashMap<String, String> params);

    //第三方登录后绑定手机号 type 1 微信 2 QQ
    @FormUrlEncoded
    @POST("admin_root/user/third_binding")
    Observable<BaseEntity<Object>> thirdBinding(@FieldMap HashMap<String, String> params);

    //banner position 0 首页 3 课程 7 财税
    @FormUrlEncoded
    @POST("admin_root/banner/index")
    Observable<BaseEntity<Object>> banner(@FieldMap HashMap<String, String> params);

    //首页数据
    @POST("admin_root/home/index")
    Observable<BaseEntity<Object>> home();

    //课程分类
    @POST("admin_root/category/index")
    Observable<BaseEntity<BaseListEntity<HomeClass_ChoiceBean>>> appType();

    //首页搜索 type 1 课程 2 专栏 3 电子书 4 商城 5 问答 6 项目
    @FormUrlEncoded
    @POST("admin_root/home/searchs")
    Observable<BaseEntity<BaseListEntity<Home_Rv_LiveBean>>> searchCourse(@FieldMap HashMap<String, String> params);

    /**
     * Same path as searchCourse; only the declared result type differs, so Gson reads the list as
     * column beans. The path names no content kind, so the caller must send the matching type
     * value in the form, or the items will not fit this bean.
     */
    @FormUrlEncoded
    @POST("admin_root/home/searchs")
    Observable<BaseEntity<BaseListEntity<Home_Rv_NewColumnsBean>>> searchColumn(@FieldMap HashMap<String, String> params);

    /**
     * Same search path again. LybApiHttp.home_Search3 fixes type to 4 and sends no uid, and the
     * items are parsed as mall beans.
     */
    @FormUrlEncoded
    @POST("admin_root/home/searchs")
    Observable<BaseEntity<BaseListEntity<Home_Rv_HotMallBean>>> searchGoods(@FieldMap HashMap<String, String> params);

    /**
     * Project search on the shared path. home_Search5 fixes type to 6, and the list is parsed as
     * project-plan beans.
     */
    @FormUrlEncoded
    @POST("admin_root/home/searchs")
    Observable<BaseEntity<BaseListEntity<Home_Rv_Project_PlanBean>>> searchProject(@FieldMap HashMap<String, String> params);

    //收藏 / 取消收藏 type 1 课程 2 专栏
    @FormUrlEncoded
    @POST("admin_root/user/add_collect")
    Observable<BaseEntity<Object>> collect(@FieldMap HashMap<String, String> params);

    /**
     * Counterpart of collect, on its own path. LybApiHttp sends the same uid, content_id and type
     * fields to both.
     */
    @FormUrlEncoded
    @POST("admin_root/user/del_collect")
    Observable<BaseEntity<Object>> cancelCollect(@FieldMap HashMap<String, String> params);

    //免费内容加入我的清单 type 1 课程 2 专栏 3 电子书
    @FormUrlEncoded
    @POST("admin_root/content_inventory/free_add")
    Observable<BaseEntity<Object>> contentFreeAdd(@FieldMap HashMap<String, String> params);

    //预约直播课
    @FormUrlEncoded
    @POST("admin_root/course/yuyue")
    Observable<BaseEntity<Object>> courseYuyue(@FieldMap HashMap<String, String> params);

    //课程表
    @FormUrlEncoded
    @POST("admin_root/course/catalog")
    Observable<BaseEntity<Object>> courseCatalog(@FieldMap HashMap<String, String> params);

    //主讲老师
    @FormUrlEncoded
    @POST("admin_root/course/teacher")
    Observable<BaseEntity<Object>> courseTeacher(@FieldMap HashMap<String, String> params);

    //课时详情（免费试听）
    @FormUrlEncoded
    @POST("admin_root/knowledge/lesson_detail")
    Observable<BaseEntity<Object>> lessonDetail(@FieldMap HashMap<String, String> params);

    //课程评价
    @FormUrlEncoded
    @POST("admin_root/course/comments")
    Observable<BaseEntity<Object>> courseComments(@FieldMap HashMap<String, String> params);

    //生成订单 type 1 课程 2 专栏 3 电子书，is_give 1 转赠
    @FormUrlEncoded
    @POST("admin_root/order/config")
    Observable<BaseEntity<Object>> orderConfig(@FieldMap HashMap<String, String> params);

    //订单可用优惠券
    @FormUrlEncoded
    @POST("admin_root/coupon/user_coupon")
    Observable<BaseEntity<Object>> userCoupon(@FieldMap HashMap<String, String> params);

    //订单支付 pay_type 1 支付宝 2 微信 3 余额
    @FormUrlEncoded
    @POST("admin_root/order/pay")
    Observable<BaseEntity<Object>> orderPay(@FieldMap HashMap<String, String> params);

    //支付（充值等），attach 为订单种类
    @FormUrlEncoded
    @POST("admin_root/pay/index")
    Observable<BaseEntity<Object>> pay(@FieldMap HashMap<String, String> params);

    //开发票
    @FormUrlEncoded
    @POST("admin_root/invoice/add")
    Observable<BaseEntity<Object>> invoice(@FieldMap HashMap<String, String> params);

    //转赠 type 1 手机号 2 链接
    @FormUrlEncoded
    @POST("admin_root/order/giving")
    Observable<BaseEntity<Object>> giving(@FieldMap HashMap<String, String> params);

    //修改个人资料
    @FormUrlEncoded
    @POST("admin_root/user/edit")
    Observable<BaseEntity<Object>> updateUserInfo(@FieldMap HashMap<String, String> params);

    //修改专家资料
    @FormUrlEncoded
    @POST("recruit/expert_info/update")
    Observable<BaseEntity<Object>> updateExpertInfo(@FieldMap HashMap<String, String> params);

    //验证码登录
    @FormUrlEncoded
    @POST("admin_root/user/code_login")
    Observable<BaseEntity<LoginBean>> codeLogin(@FieldMap HashMap<String, String> params);

    //忘记密码
    @FormUrlEncoded
    @POST("admin_root/user/forget_password")
    Observable<BaseEntity<Object>> forgetPassword(@FieldMap HashMap<String, String> params);

    //选择行业
    @FormUrlEncoded
    @POST("admin_root/user/set_category")
    Observable<BaseEntity<Object>> setCategory(@FieldMap HashMap<String, String> params);

    //线下课报名
    @FormUrlEncoded
    @POST("admin_root/course/apply")
    Observable<BaseEntity<Object>> courseApply(@FieldMap HashMap<String, String> params);
}
