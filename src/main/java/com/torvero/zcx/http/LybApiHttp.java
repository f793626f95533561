/*
 * Turns screen-level calls into form requests. Each public method packs its arguments into a field
 * map with params, calls the matching ILybService method and passes the result through transform.
 * Nothing is sent until the returned Observable is subscribed. It then runs on an io thread, emits
 * the unwrapped data or a status exception, and delivers on the main thread. The service is looked
 * up from RetrofitHelp on every call rather than kept, and no per-request state is held, so one
 * lazily created instance is shared.
 */
package com.torvero.zcx.http;

import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.bean.Home_Rv_HotMallBean;
import com.torvero.zcx.bean.Home_Rv_LiveBean;
import com.torvero.zcx.bean.Home_Rv_NewColumnsBean;
import com.torvero.zcx.bean.Home_Rv_Project_PlanBean;
import com.torvero.zcx.bean.LoginBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 登录、首页、课程、订单等接口（ILybService）。参数按名值成对放进表单，值为 null 的参数不发送。
 */
public class LybApiHttp extends BaseRepository {
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a reference before
     * construction has completed.
     */
    private static volatile LybApiHttp instance;

    public static LybApiHttp getInstance() {
        if (instance == null) {
            synchronized (LybApiHttp.class) {
                if (instance == null) {
                    instance = new LybApiHttp();
                }
            }
        }
        return instance;
    }

    /**
     * Fetched anew for each request because RetrofitHelp.getIns rebuilds its services when the
     * base URL property changes. A cached service would keep the old server.
     */
    private static ILybService api() {
        return RetrofitHelp.getIns().getLyBService();
    }

    /** 名值成对组成表单参数，跳过 null 值（Retrofit 的 FieldMap 不接受 null） */
    static HashMap<String, String> params(String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        // Reads pairs at even indexes. The i + 1 bound drops a trailing key with no value, so
        // params("a", "1", "b") gives {a=1}. A repeated key keeps the later value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Skipping the key lets optional arguments be passed as null; they are then simply
            // absent from the form, e.g. a null coupon_id in pay2.
            if (keyValues[i + 1] != null) {
                map.put(keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    public Observable<LoginBean> app_wxlogin(String type, String openid, String name, String iconurl) {
        return transform(api().thirdLogin(params("type", type, "openid", openid, "name", name, "iconurl", iconurl)));
    }

    /**
     * Sends the same four fields as app_wxlogin; only the parameter order differs, and the
     * caller's type value tells the two logins apart.
     */
    public Observable<LoginBean> app_qqlogin(String name, String iconurl, String type, String openid) {
        return transform(api().thirdLogin(params("type", type, "openid", openid, "name", name, "iconurl", iconurl)));
    }

    /**
     * The binding type is fixed here: 1 for this method and 2 in qqbinding, not taken from the
     * caller.
     */
    public Observable<Object> wxbinding(String phone, String password, String code, String uid) {
        return transform(api().thirdBinding(params("phone", phone, "password", password, "code", code, "uid", uid, "type", "1")));
    }

    public Observable<Object> qqbinding(String phone, String password, String code, String uid) {
        return transform(api().thirdBinding(params("phone", phone, "password", password, "code", code, "uid", uid, "type", "2")));
    }

    public Observable<Object> get_banner(String position) {
        return transform(api().banner(params("position", position)));
    }

    public Observable<Object> get_home() {
        // home carries no form, so no params map is built.
        return transform(api().home());
    }

    public Observable<BaseListEntity<HomeClass_ChoiceBean>> app_type() {
        return transform(api().appType());
    }

    public Observable<BaseListEntity<Home_Rv_LiveBean>> home_Search(String uid, String keywords, String type, int page) {
        // The int page becomes its decimal text by concatenation, e.g. 3 becomes "3". uid,
        // keywords and type are dropped if null.
        return transform(api().searchCourse(params("uid", uid, "keywords", keywords, "type", type, "page", "" + page)));
    }

    public Observable<BaseListEntity<Home_Rv_NewColumnsBean>> home_Search1(String uid, String keywords, String type, int page) {
        return transform(api().searchColumn(params("uid", uid, "keywords", keywords, "type", type, "page", "" + page)));
    }

    /** 搜索商城商品（type 4） */
    public Observable<BaseListEntity<Home_Rv_HotMallBean>> home_Search3(String keywords, int page) {
        // No uid field is sent for goods search, unlike the course and column searches.
        return transform(api().searchGoods(params("keywords", keywords, "type", "4", "page", "" + page)));
    }

    /** 搜索项目（type 6） */
    public Observable<BaseListEntity<Home_Rv_Project_PlanBean>> home_Search5(String keywords, int page) {
        return transform(api().searchProject(params("keywords", keywords, "type", "6", "page", "" + page)));
    }

    public Observable<Object> collect(String uid, String content_id, String type) {
        return transform(api().collect(params("uid", uid, "content_id", content_id, "type", type)));
    }

    public Observable<Object> canclecollect(String uid, String content_id, String type) {
        return transform(api().cancelCollect(params("uid", uid, "content_id", content_id, "type", type)));
    }

    public Observable<Object> content_free_add(String uid, String content_id, String type) {
        return transform(api().contentFreeAdd(params("uid", uid, "content_id", content_id, "type", type)));
    }

    public Observable<Object> course_yuyue(String uid, String course_id, String type) {
        return transform(api().courseYuyue(params("uid", uid, "course_id", course_id, "type", type)));
    }

    public Observable<Object> getkechengbiao(String uid, String course_id) {
        return transform(api().courseCatalog(params("uid", uid, "course_id", course_id)));
    }

    public Observable<Object> getTeacher(String uid, String course_id) {
        return transform(api().courseTeacher(params("uid", uid, "course_id", course_id)));
    }

    public Observable<Object> getKnow_Detail(String uid, String lesson_id) {
        return transform(api().lessonDetail(params("uid", uid, "lesson_id", lesson_id)));
    }

    public Observable<Object> getPinJia(String uid, String course_id, int page) {
        return transform(api().courseComments(params("uid", uid, "course_id", course_id, "page", "" + page)));
    }

    /**
     * Passing null for is_give leaves the field out; ILybService documents 1 as the gift case.
     */
    public Observable<Object> Order_Config(String uid, String content_id, String type, String is_give) {
        return transform(api().orderConfig(params("uid", uid, "content_id", content_id, "type", type, "is_give", is_give)));
    }

    public Observable<Object> user_coupon(String uid, String content_id, String type) {
        return transform(api().userCoupon(params("uid", uid, "content_id", content_id, "type", type)));
    }

    public Observable<Object> pay2(String order_num, String uid, String pay_type, String coupon_id, String is_integral) {
        // coupon_id and is_integral may be null; params then omits them.
        return transform(api().orderPay(params("order_num", order_num, "uid", uid, "pay_type", pay_type,
                "coupon_id", coupon_id, "is_integral", is_integral)));
    }

    public Observable<Object> invoice(String uid, String order_id, String invoice_type, String type, String name,
                                      String tax_no, String email, String detail) {
        // Any null argument among the eight is left out of the form rather than sent empty.
        return transform(api().invoice(params("uid", uid, "order_id", order_id, "invoice_type", invoice_type, "type", type,
                "name", name, "tax_no", tax_no, "email", email, "detail", detail)));
    }

    /** 转赠：type "1" 转赠给 phone 对应用户，"2" 生成领取链接（phone 为空） */
    public Observable<Object> giving(String uid, String course_id, String order_id, String phone, String type) {
        return transform(api().giving(params("uid", uid, "course_id", course_id, "order_id", order_id, "phone", phone, "type", type)));
    }

    public Observable<Object> updateUserInfo(String uid, String nickname, String face, String sex, String birthday, String city) {
        return transform(api().updateUserInfo(params("uid", uid, "nickname", nickname, "face", face, "sex", sex,
                "birthday", birthday, "city", city)));
    }

    public Observable<Object> updateExportInfo(String face, String nickname, String sex, String birthday, String city,
                                               String experts_type_id, String phone, String expertise, String answer) {
        // Sends no uid field. The only uid on this request is the header that RetrofitHelp's
        // interceptor adds when one is cached.
        return transform(api().updateExpertInfo(params("face", face, "nickname", nickname, "sex", sex, "birthday", birthday,
                "city", city, "experts_type_id", experts_type_id, "phone", phone, "expertise", expertise, "answer", answer)));
    }

    public Observable<LoginBean> code_login(String phone, String code) {
        // Emits the LoginBean only when status is 1. Any other status ends the stream with one of
        // unwrap's exceptions.
        return transform(api().codeLogin(params("phone", phone, "code", code)));
    }

    public Observable<Object> forget_password(String phone, String code, String password) {
        return transform(api().forgetPassword(params("phone", phone, "code", code, "password", password)));
    }

    public Observable<Object> set_category(String uid, String category_id) {
        return transform(api().setCategory(params("uid", uid, "category_id", category_id)));
    }

    public Observable<Object> course_apply(String uid, String course_id, String name, String phone, String company, String job) {
        return transform(api().courseApply(params("uid", uid, "course_id", course_id, "name", name, "phone", phone,
                "company", company, "job", job)));
    }
}
