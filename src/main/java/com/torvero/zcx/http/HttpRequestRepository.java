/*
 * Builds the parameters for each server call and hands them to the shared Retrofit service that
 * RetrofitHelp.getIns().getService() returns, then wraps the returned Observable with transform,
 * which is inherited from BaseRepository. Most methods gather string form values in a HashMap.
 * Optional values are left out when null or empty, so the server receives no key at all rather
 * than an empty string. The three upload methods instead build OkHttp multipart bodies from local
 * file paths. toPay alone goes through getLyBService. The class is used through one lazily created
 * instance and keeps no other state, so its methods can be called in any order.
 */
package com.torvero.zcx.http;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.melmenia.library_base.utils.Debug;
import com.torvero.zcx.bean.AddressBean;
import com.torvero.zcx.bean.AttentionBean;
import com.torvero.zcx.bean.BankBean;
import com.torvero.zcx.bean.BankListBean;
import com.torvero.zcx.bean.Banner_List_Bean;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.CancelReasonBean;
import com.torvero.zcx.bean.ClassLearnBean;
import com.torvero.zcx.bean.ClassLearnDetailsBean;
import com.torvero.zcx.bean.CreateGoodsOrderBean;
import com.torvero.zcx.bean.CreateShopCarOrderBean;
import com.torvero.zcx.bean.Free_TrialBean;
import com.torvero.zcx.bean.GoodsCommentBean;
import com.torvero.zcx.bean.GoodsDetailsBean;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.bean.Home_Rv_BookBean;
import com.torvero.zcx.bean.Home_Rv_LiveBean;
import com.torvero.zcx.bean.Home_Rv_NewColumnsBean;
import com.torvero.zcx.bean.IntegralTaskBean;
import com.torvero.zcx.bean.InvitationToEarnMoneyBean;
import com.torvero.zcx.bean.InviteEarnMoneyHistoryBean;
import com.torvero.zcx.bean.KnowLedgeHistoryBean;
import com.torvero.zcx.bean.KnowledgeColums_TableBean;
import com.torvero.zcx.bean.KnowledgeListBean;
import com.torvero.zcx.bean.Knowledge_DatailBean;
import com.torvero.zcx.bean.LineChartBean;
import com.torvero.zcx.bean.LoginBean;
import com.torvero.zcx.bean.LogisticsListBean;
import com.torvero.zcx.bean.MoneyRecordBean;
import com.torvero.zcx.bean.MyProjectBean;
import com.torvero.zcx.bean.OrderDetailsBean;
import com.torvero.zcx.bean.OrderListBean;
import com.torvero.zcx.bean.OrderPayBean;
import com.torvero.zcx.bean.Order_CouponBean;
import com.torvero.zcx.bean.PieChartBean;
import com.torvero.zcx.bean.ProjectPlanBean;
import com.torvero.zcx.bean.ProjectPlanningDetailsBean;
import com.torvero.zcx.bean.QuestionAndAnwserBean;
import com.torvero.zcx.bean.RechargeBean;
import com.torvero.zcx.bean.Register_CodeBean;
import com.torvero.zcx.bean.SalesReturnBean;
import com.torvero.zcx.bean.ScoreRecordBean;
import com.torvero.zcx.bean.ShopCarBean;
import com.torvero.zcx.bean.ShoppingBean;
import com.torvero.zcx.bean.SimpleStringEntity;
import com.torvero.zcx.bean.UserCardBean;
import com.torvero.zcx.bean.VIPDetailsBena;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.LogUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HttpRequestRepository extends BaseRepository {


    /**
     * Marked volatile so that a thread reading this field outside the lock in getInstance sees the
     * object fully constructed, not a reference published before its constructor finished.
     */
    private static volatile HttpRequestRepository instance;

    /**
     * Uses double-checked locking. The outer null check skips the lock once the instance exists.
     * The inner check, under the class lock, stops two threads that both saw null from each
     * creating an instance.
     */
    public static HttpRequestRepository getInstance() {
        if (instance == null) {
            synchronized (HttpRequestRepository.class) {
                if (instance == null) {
                    instance = new HttpRequestRepository();
                }
            }
        }
        return instance;
    }

    /*上传视频*/
    public Observable<SimpleStringEntity> uploadVideo(String params) {
        // The path is used exactly as given and nothing is checked here. OkHttp reads the file's
        // contents only when the request body is written, so a missing or unreadable file shows up
        // as an error from the request, not from this line.
        File file = new File(params);
        // Sends one form part named "uploadFile" whose filename is the last segment of the path.
        // The media type is fixed to video/mp4 whatever the file's real extension is.
        RequestBody mRequestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uploadFile", file.getName(),
                        RequestBody.create(MediaType.parse("video/mp4"), file)).build();
        return transform(RetrofitHelp.getIns().getService().uploadVideo(mRequestBody));
    }

    /*上传图片单张*/
    public Observable<SimpleStringEntity> uploadImage(String params) {
        File file = new File(params);
        // Sends one form part named "file", unlike the "uploadFile" part of uploadVideo. The media
        // type is fixed to image/png even for files that are not PNG.
        RequestBody mRequestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("image/png"), file)).build();
        return transform(RetrofitHelp.getIns().getService().uploadImage(mRequestBody));
    }

    /*上传图片多张*/
    public Observable<List<String>> uploadImageAll(List<LocalMedia> imageList) {
        // Allocates exactly one part per list entry. An empty list gives an empty array, and a
        // null list throws a NullPointerException here.
        MultipartBody.Part[] parts = new MultipartBody.Part[imageList.size()];

        for (int i = 0; i < imageList.size(); i++) {
            // Uses the compressed path when there is one and falls back to the original path
            // otherwise. TextUtils.isEmpty is true for both null and "", so either value selects
            // getPath().
            File file = new File(TextUtils.isEmpty(imageList.get(i).getCompressPath()) ? imageList.get(i).getPath() : imageList.get(i).getCompressPath());
            // Every image is labelled image/png, just as in uploadImage, whatever its real format
            // is.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            // The part name is the bare file name, and the filename sent is height, width and name
            // joined by underscores. For example, a 1080-high, 720-wide photo.jpg gives the
            // filename "1080_720_photo.jpg". Height comes first.
            parts[i] = MultipartBody.Part.createFormData(file.getName(),imageList.get(i).getHeight() + "_" + imageList.get(i).getWidth() + "_" + file.getName(), requestFile);
        }
        // The whole array is passed to a single service call, so every image goes up in one
        // multipart request.
        return transform(RetrofitHelp.getIns().getService().uploadImageAll(parts));
    }

    /**
     * 获取Banner
     *
     * @return
     */
    public Observable<BaseListEntity<Banner_List_Bean>> shopBanner() {
        // Takes no parameters and simply wraps the service call.
        return transform(RetrofitHelp.getIns().getService().shopBanner());
    }

    /**
     * 精品推荐数据 分类数据 商品数据
     *
     * @return
     */
    public Observable<ShoppingBean> shoppingData() {
        return transform(RetrofitHelp.getIns().getService().shoppingData());
    }

    /**
     * 获取购物车角标
     *
     * @return
     */
    public Observable<SimpleStringEntity> getShopNum() {
        return transform(RetrofitHelp.getIns().getService().getShopNum());
    }

    /**
     * 商品收藏/取消
     *
     * @param goods_id
     * @return
     */
    public Observable<Object> goodsCollect(String goods_id) {
        // The id is passed straight through. The same call both collects and uncollects, so which
        // one happens is decided on the server side.
        return transform(RetrofitHelp.getIns().getService().goodsCollect(goods_id));
    }

    /**
     * 商品列表
     *
     * @param classify_id
     * @param name
     * @param orderby
     * @param page
     * @return
     */
    public Observable<BaseListEntity<ShoppingBean.GoodsBean.GoodsDataBean>> shoppingCategoryData(String classify_id, String name, String orderby, int page) {
        // Each filter is added only when it is non-empty. For example, classify_id "3", an empty
        // name, a null orderby and page 2 give the map {classify_id=3, page=2}.
        HashMap<String, String> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(classify_id)) {
            hashMap.put("classify_id", classify_id);
        }
        if (!TextUtils.isEmpty(name)) {
            hashMap.put("name", name);
        }
        if (!TextUtils.isEmpty(orderby)) {
            hashMap.put("orderby", orderby);
        }
        // The page number is added unconditionally, turned into a string with String.valueOf.
        hashMap.put("page", String.valueOf(page));
        return transform(RetrofitHelp.getIns().getService().shoppingCategoryData(hashMap));
    }

    /**
     * 加入购物车
     *
     * @param goods_id 商品id
     * @param num      数量
     * @param spec_id  规格id
     * @return
     */
    public Observable<Object> addToShopCar(String goods_id, String num, String spec_id) {
        // No key is checked for emptiness, unlike in shoppingCategoryData. All three keys are
        // present even when an argument is empty or null.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("goods_id", goods_id);
        hashMap.put("num", num);
        hashMap.put("spec_id", spec_id);
        return transform(RetrofitHelp.getIns().getService().addToShopCar(hashMap));
    }

    /**
     * 商品详情接口
     *
     * @param goods_id
     * @param uid
     * @return
     */
    public Observable<GoodsDetailsBean> goodsDetailsData(String goods_id, String uid) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Both keys are optional. A caller with no uid, for example, sends only goods_id.
        if (!TextUtils.isEmpty(goods_id)) {
            hashMap.put("goods_id", goods_id);
        }
        if (!TextUtils.isEmpty(uid)) {
            hashMap.put("uid", uid);
        }
        return transform(RetrofitHelp.getIns().getService().goodsDetailsData(hashMap));
    }

    /**
     * 订阅专栏类别
     *
     * @return
     */
    public Observable<BaseListEntity<HomeClass_ChoiceBean>> knowledge_type() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Only the service method is called and it takes no arguments, so no filter reaches the
        // server.
        return transform(RetrofitHelp.getIns().getService().knowledge_type());
    }

    /**
     * 评论列表
     *
     * @param goods_id
     * @param page
     * @return
     */
    public Observable<BaseListEntity<GoodsCommentBean>> goodsCommentData(String goods_id, int page) {
        // The id and the int page are passed as separate arguments instead of through a map.
        return transform(RetrofitHelp.getIns().getService().goodsCommentData(goods_id, page));
    }


    /**
     * 单独生成一个商品订单
     *
     * @param goods_id
     * @param num
     * @param spec_id
     * @return
     */
    public Observable<BaseListEntity<CreateGoodsOrderBean>> createSingleGoodsOrder(String goods_id, String num, String spec_id) {
        // Builds the same three keys as addToShopCar but sends them to the endpoint that creates
        // an order for this one product.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("goods_id", goods_id);
        hashMap.put("num", num);
        hashMap.put("spec_id", spec_id);
        return transform(RetrofitHelp.getIns().getService().createSingleGoodsOrder(hashMap));
    }

    /**
     * 地址列表
     *
     * @return
     */
    public Observable<BaseListEntity<AddressBean>> addressList() {
        return transform(RetrofitHelp.getIns().getService().addressList());
    }

    /**
     * 添加地址
     *
     * @param name      姓名
     * @param phone     电话
     * @param provinces 省份 id
     * @param citys     市 id
     * @param areas     区域 id
     * @param address   详细地址
     * @return
     */

    public Observable<Object> addAddress(String name,
                                         String phone,
                                         String provinces,
                                         String citys,
                                         String areas,
                                         String address) {
        // No field is checked or trimmed here, so empty strings are sent as given. provinces,
        // citys and areas are ids, according to the parameter docs.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("name", name);
        hashMap.put("phone", phone);
        hashMap.put("provinces", provinces);
        hashMap.put("citys", citys);
        hashMap.put("areas", areas);
        hashMap.put("address", address);
        return transform(RetrofitHelp.getIns().getService().addAddress(hashMap));
    }

    /**
     * 编辑地址
     *
     * @param id
     * @param name
     * @param phone
     * @param provinces
     * @param citys
     * @param areas
     * @param address
     * @return
     */
    public Observable<Object> editAddress(String id, String name,
                                          String phone,
                                          String provinces,
                                          String citys,
                                          String areas,
                                          String address) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The map carries the same keys as addAddress plus "id", which selects the address to
        // change.
        hashMap.put("id", id);
        hashMap.put("name", name);
        hashMap.put("phone", phone);
        hashMap.put("provinces", provinces);
        hashMap.put("citys", citys);
        hashMap.put("areas", areas);
        hashMap.put("address", address);
        return transform(RetrofitHelp.getIns().getService().editAddress(hashMap));
    }

    /**
     * 删除收货地址
     *
     * @param id 地址id
     * @return
     */
    public Observable<Object> delAddress(String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Only the address id is sent.
        hashMap.put("id", id);
        return transform(RetrofitHelp.getIns().getService().delAddress(hashMap));
    }

    /**
     * 订单可用的优惠券
     *
     * @param order_id
     * @param coupon_id
     * @return
     */
    public Observable<BaseListEntity<Order_CouponBean>> goodsCouponList(String order_id, String coupon_id) {
        HashMap<String, String> hashMap = new HashMap<>();
        // order_id is put unconditionally. coupon_id is added only when non-empty, so passing ""
        // or null sends the request with no coupon key at all.
        hashMap.put("order_id", order_id);
        if (!TextUtils.isEmpty(coupon_id)) {
            hashMap.put("coupon_id", coupon_id);
        }
        return transform(RetrofitHelp.getIns().getService().goodsCouponList(hashMap));
    }

    /**
     * 项目策划可用的优惠券
     *
     * @param item_id
     * @param coupon_id
     * @return
     */
    public Observable<BaseListEntity<Order_CouponBean>> projectPlanCouponList(String item_id, String coupon_id) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Follows the same pattern as goodsCouponList but is keyed by item_id, the project,
        // instead of an order.
        hashMap.put("item_id", item_id);
        if (!TextUtils.isEmpty(coupon_id)) {
            hashMap.put("coupon_id", coupon_id);
        }
        return transform(RetrofitHelp.getIns().getService().projectPlanCouponList(hashMap));
    }

    /**
     * 购物车列表
     *
     * @return
     */
    public Observable<BaseListEntity<ShopCarBean>> goodsCarData() {
        return transform(RetrofitHelp.getIns().getService().goodsCarData());
    }

    /**
     * 购物车删除
     *
     * @return
     */
    public Observable<Object> delgoodsCarData(String id) {
        // The cart entry id is passed straight to the delete call.
        return transform(RetrofitHelp.getIns().getService().delgoodsCarData(id));
    }

    /**
     * 获取购物车订单
     *
     * @param ids 购物车id拼接
     * @return
     */
    public Observable<CreateShopCarOrderBean> createShopCarOrder(String ids) {
        // ids is one pre-joined string of cart ids, as the parameter doc says. It is passed on
        // unchanged, so the joining format is the caller's job.
        return transform(RetrofitHelp.getIns().getService().createShopCarOrder(ids));
    }

    /**
     * 商品 - 支付
     *
     * @param order_num
     * @param addr_id
     * @param pay_type
     * @param order_data
     * @return
     */
    public Observable<OrderPayBean> toPayMutiOrder(String order_num, String addr_id, int pay_type, String order_data) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("order_num", order_num);
        hashMap.put("addr_id", addr_id);
        // The int pay type becomes a decimal string. For example, 2 is sent as "2".
        hashMap.put("pay_type", String.valueOf(pay_type));
        // order_data is sent as one string built by the caller. No structure is checked here.
        hashMap.put("order_data", order_data);
        // The full parameter map is written to the log before the request is made.
        LogUtils.e(">>>>" + hashMap.toString());
        return transform(RetrofitHelp.getIns().getService().toPayMutiOrder(hashMap));
    }


    /**
     * 单独商品 - 支付
     *
     * @param hashMap
     * @return
     */
    public Observable<OrderPayBean> toPaySingleOrder(HashMap<String, String> hashMap) {
        // The caller's map is logged and sent exactly as given. No keys are added or checked here.
        LogUtils.e(">>>>" + hashMap.toString());
        return transform(RetrofitHelp.getIns().getService().toPaySingleOrder(hashMap));
    }

    /**
     * 项目策划 - 支付
     *
     * @param hashMap
     * @return
     */
    public Observable<OrderPayBean> toPayProjectOrder(HashMap<String, String> hashMap) {
        // Works like toPaySingleOrder but uses the project-planning payment endpoint.
        LogUtils.e(">>>>" + hashMap.toString());
        return transform(RetrofitHelp.getIns().getService().toPayProjectOrder(hashMap));
    }

    /**
     * 订阅
     *
     * @param uid
     * @param category_id
     * @param type
     * @param page
     * @return
     */
    public Observable<BaseListEntity<Home_Rv_NewColumnsBean>> knowledge_list(final String uid, final String category_id, final String type, int page) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Only uid is optional. category_id and type are put even when empty. page is turned into
        // a string by concatenating it with "", which gives the same text as String.valueOf.
        if (!TextUtils.isEmpty(uid)) {
            hashMap.put("uid", uid);
        }
        hashMap.put("category_id", category_id);
        hashMap.put("type", type);
        hashMap.put("page", "" + page);
        return transform(RetrofitHelp.getIns().getService().knowledge_list(hashMap));

    }

    /**
     * 搜索
     *
     * @param uid
     * @param keywords
     * @param type
     * @param page
     * @return
     */
    public Observable<BaseListEntity<Home_Rv_NewColumnsBean>> search(String uid, String keywords, String type, int page) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Follows the same key pattern as knowledge_list, with keywords instead of category_id.
        if (!TextUtils.isEmpty(uid)) {
            hashMap.put("uid", uid);
        }
        hashMap.put("keywords", keywords);
        hashMap.put("type", type);
        hashMap.put("page", "" + page);
        return transform(RetrofitHelp.getIns().getService().search(hashMap));
    }

    /**
     * 课程搜索
     *
     * @param uid
     * @param keywords
     * @param type
     * @param course_type
     * @param page
     * @return
     */
    public Observable<BaseListEntity<Home_Rv_LiveBean>> searchCourse(String uid, String keywords, String type, int course_type, int page) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(uid)) {
            hashMap.put("uid", uid);
        }
        hashMap.put("keywords", keywords);
        hashMap.put("type", type);
        // course_type is an int that is sent as its decimal string. For example, 1 becomes "1".
        hashMap.put("course_type", String.valueOf(course_type));
        hashMap.put("page", "" + page);
        return transform(RetrofitHelp.getIns().getService().searchCourse(hashMap));
    }

    /**
     * 详情
     *
     * @param uid
     * @param id
     * @return
     */
    public Observable<Knowledge_DatailBean> knowledge_detail(String uid, String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The uid check uses AppUtil.isNoEmpty rather than TextUtils.isEmpty as in the
        // neighbouring methods, so the empty rule here is the one AppUtil defines.
        if (AppUtil.isNoEmpty(uid)) {
            hashMap.put("uid", uid);
        }
        hashMap.put("id", id);
        return transform(RetrofitHelp.getIns().getService().knowledge_detail(hashMap));
    }

    /**
     * 获取目录
     *
     * @param uid
     * @param id
     * @param type
     * @return
     */
    public Observable<List<KnowledgeColums_TableBean>> knowledge_catelog(String uid, String id, String type) {
        HashMap<String, String> hashMap = new HashMap<>();
        // uid is optional. id and type are put unconditionally.
        if (!TextUtils.isEmpty(uid)) {
            hashMap.put("uid", uid);
        }
        hashMap.put("id", id);
        hashMap.put("type", type);
        return transform(RetrofitHelp.getIns().getService().knowledge_catelog(hashMap));
    }

    /**
     * 详情 - 免费试听
     *
     * @param uid
     * @param id
     * @param type
     * @return
     */
    public Observable<List<Free_TrialBean>> knowledge_mianfei(String uid, String id, String type) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(uid)) {
            hashMap.put("uid", uid);
        }
        hashMap.put("id", id);
        // type is optional here, whereas knowledge_catelog always sends it.
        if (!TextUtils.isEmpty(type)) {
            hashMap.put("type", type);
        }
        return transform(RetrofitHelp.getIns().getService().knowledge_mianfei(hashMap));
    }

    /**
     * 登录
     *
     * @param phone    电话
     * @param password 密码
     * @return
     */
    public Observable<LoginBean> app_login(String phone, String password) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Phone and password go into the map as given, and the call goes to the service's login
        // method.
        hashMap.put("phone", phone);
        hashMap.put("password", password);
        return transform(RetrofitHelp.getIns().getService().login(hashMap));
    }


    /**
     * 注册
     *
     * @param phone    电话
     * @param password 密码
     * @param code     验证码
     * @return
     */
    public Observable<Object> register(String phone, String password, String code) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The verification code is sent together with the phone number and password. The service
        // method called is regist.
        hashMap.put("phone", phone);
        hashMap.put("password", password);
        hashMap.put("code", code);
        return transform(RetrofitHelp.getIns().getService().regist(hashMap));
    }

    /**
     * 发送验证码
     *
     * @param phone  电话
     * @param type   验证码类型
     * @return
     */
    public Observable<Register_CodeBean> getCode(String phone,String type) {
        HashMap<String, String> hashMap = new HashMap<>();
        // type chooses which kind of verification code is sent, according to the parameter doc.
        hashMap.put("phone", phone);
        hashMap.put("type", type);
        return transform(RetrofitHelp.getIns().getService().getCode(hashMap));
    }


    /**
     * 获取项目策划页面数据
     *
     * @return
     */
    public Observable<ProjectPlanBean> getProjectPlan() {
        return transform(RetrofitHelp.getIns().getService().getProjectPlan());
    }

    /**
     * 项目详情
     *
     * @param id
     * @param uid
     * @return
     */
    public Observable<ProjectPlanningDetailsBean> getProjectPlanDetails(String id, String uid) {
        HashMap<String, String> hashMap = new HashMap<>();
        // id is sent unconditionally. uid is added only when non-empty.
        hashMap.put("id", id);
        if (!TextUtils.isEmpty(uid)) {
            hashMap.put("uid", uid);
        }
        return transform(RetrofitHelp.getIns().getService().getProjectPlanDetails(hashMap));
    }

    /**
     * 项目策划列表
     *
     * @param classify_id
     * @param orderby
     * @param shop_uid
     * @param keywords
     * @return
     */
    public Observable<BaseListEntity<ProjectPlanBean.ProjectPlanDataBean.ProjectPlanContentBean>> projectClassifyAndSearch(String classify_id, int orderby, String shop_uid, String keywords) {
        HashMap<String, String> hashMap = new HashMap<>();
        // classify_id is put even when empty. An orderby of 0 means no sort key is sent, and any
        // other value is sent as a string, so 2 becomes "2". shop_uid and keywords are added only
        // when non-empty.
        hashMap.put("classify_id", classify_id);
        if (orderby != 0) {
            hashMap.put("orderby", String.valueOf(orderby));
        }
        if (!TextUtils.isEmpty(shop_uid)) {
            hashMap.put("shop_uid", shop_uid);
        }
        if (!TextUtils.isEmpty(keywords)) {
            hashMap.put("keywords", keywords);
        }

        return transform(RetrofitHelp.getIns().getService().projectClassifyAndSearch(hashMap));
    }


    /**
     * 项目收藏/取消
     *
     * @param item_id
     * @return
     */
    public Observable<Object> projectPlanCollect(String item_id) {
        return transform(RetrofitHelp.getIns().getService().projectPlanCollect(item_id));
    }

    /**
     * 上传报名
     *
     * @param name
     * @param phone
     * @param email
     * @param company_name
     * @param company_duties
     * @param provinces
     * @param citys
     * @param areas
     * @param item_id
     * @return
     */
    public Observable<Object> projectOnlineRegistration(String name, String phone, String email,
                                                        String company_name, String company_duties,
                                                        String provinces, String citys, String areas, String item_id) {
        // All nine registration fields are put without checks, so an empty field reaches the
        // server as an empty string.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("name", name);
        hashMap.put("phone", phone);
        hashMap.put("email", email);
        hashMap.put("company_name", company_name);
        hashMap.put("company_duties", company_duties);
        hashMap.put("provinces", provinces);
        hashMap.put("citys", citys);
        hashMap.put("areas", areas);
        hashMap.put("item_id", item_id);
        return transform(RetrofitHelp.getIns().getService().projectOnlineRegistration(hashMap));
    }

    /**
     * 课程
     *
     * @param uid
     * @param category_id
     * @param cat
     * @param type
     * @param page
     * @return
     */
    public Observable<BaseListEntity<ClassLearnBean>> classLearnData(String uid, String category_id, int cat, String type, int page) {
        HashMap<String, String> hashMap = new HashMap<>();
        // uid and category_id are optional. cat, type and page are always sent. String.valueOf on
        // a null type yields the text "null", which is sent instead of no key.
        if (!TextUtils.isEmpty(uid)) {
            hashMap.put("uid", uid);
        }
        if (!TextUtils.isEmpty(category_id)) {
            hashMap.put("category_id", category_id);
        }
        hashMap.put("cat", String.valueOf(cat));
        hashMap.put("type", String.valueOf(type));
        hashMap.put("page", String.valueOf(page));
        return transform(RetrofitHelp.getIns().getService().classLearnData(hashMap));
    }

    /**
     * 课程详情
     *
     * @param uid
     * @param id
     * @return
     */
    public Observable<ClassLearnDetailsBean> classLearnDetailsData(String uid, String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        // uid is put without the emptiness check that classLearnData applies.
        hashMap.put("uid", uid);
        hashMap.put("id", id);
        return transform(RetrofitHelp.getIns().getService().classLearnDetailsData(hashMap));
    }


    /**
     * 订单列表
     *
     * @param status
     * @param page
     * @return
     */
    public Observable<List<OrderListBean>> orderList(int status, int page) {
        // This is the one map here with Integer values, so status and page are boxed ints rather
        // than strings.
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("status", status);
        hashMap.put("page", page);
        return transform(RetrofitHelp.getIns().getService().orderList(hashMap));
    }

    /**
     * 订单详情
     *
     * @param id
     * @return
     */
    public Observable<OrderDetailsBean> orderDetails(String id) {
        // Returns the order detail view.
        return transform(RetrofitHelp.getIns().getService().orderDetails(id));
    }

    /**
     * 订单详情
     *
     * @param id
     * @return
     */
    public Observable<CreateGoodsOrderBean> orderPayDetails(String id) {
        // Uses the same order id as orderDetails but hits the payment-detail endpoint and yields a
        // CreateGoodsOrderBean.
        return transform(RetrofitHelp.getIns().getService().orderPayDetails(id));
    }

    /**
     * 取消订单原因
     *
     * @return
     */
    public Observable<List<CancelReasonBean>> cancelReason() {
        return transform(RetrofitHelp.getIns().getService().cancelReason());
    }

    /**
     * 取消订单
     *
     * @param orderId
     * @param cacel_notes
     * @return
     */
    public Observable<Object> cancelOrder(String orderId, String cacel_notes) {
        // The order id and the cancel note are passed as separate arguments.
        return transform(RetrofitHelp.getIns().getService().cancelOrder(orderId, cacel_notes));
    }

    /**
     * 确认收货
     *
     * @param orderId
     * @return
     */
    public Observable<Object> confimTakeOrder(String orderId) {
        // Only the order id is sent to confirm receipt.
        return transform(RetrofitHelp.getIns().getService().confimTakeOrder(orderId));
    }

    /**
     * 上传评价
     *
     * @param image
     * @param content
     * @param id
     * @return
     */
    public Observable<Object> uploadOrderComment(List<String> image, String content, String id) {
        // The image list is copied into a String array for the service call. image must not be
        // null, or image.size() throws, but an empty list gives an empty array.
        return transform(RetrofitHelp.getIns().getService().uploadOrderComment(image.toArray(new String[image.size()]), content, id));
    }

    /**
     * 申请退换货
     *
     * @param id             订单
     * @param image          图片
     * @param type           1-退款 其他-退换货
     * @param goods_type     物品类型
     * @param reasons        原因
     * @param return_money   退款金额
     * @param logistics_id   物流公司ID
     * @param logistics_num  物流单号
     * @return
     */
    public Observable<Object> applyAfterSales(String id, List<String> image, int type, int goods_type,
                                              String reasons, String return_money, String logistics_id,
                                              String logistics_num) {
        HashMap<String, String> hashMap = new HashMap<>();
        // type, id, reasons and goods_type are sent for every request. The remaining keys depend
        // on the branch below.
        hashMap.put("type", String.valueOf(type));
        hashMap.put("id", id);
        hashMap.put("reasons", reasons);
        hashMap.put("goods_type", String.valueOf(goods_type));
        // With type 1 (refund), money is added only when goods_type is 2. With any other type,
        // logistics_id and logistics_num are added and return_money is ignored. For example, type
        // 1 with goods_type 1 sends only the four common keys.
        if (type == 1) {
            if (goods_type == 2) {
                hashMap.put("money", return_money);
            }
        } else {
            hashMap.put("logistics_id", logistics_id);
            hashMap.put("logistics_num", logistics_num);
        }
        // As in uploadOrderComment, image is turned into an array and must not be null.
        return transform(RetrofitHelp.getIns().getService().applyAfterSales(image.toArray(new String[image.size()]), hashMap));
    }

    /**
     * 快递公司
     *
     * @return
     */
    public Observable<List<LogisticsListBean>> logisticsCompanyList() {
        // Takes no parameters and simply wraps the service call.
        return transform(RetrofitHelp.getIns().getService().logisticsCompanyList());
    }

    /**
     * 售后列表
     *
     * @return
     */
    public Observable<List<SalesReturnBean>> salesReturnList(int page) {
        // The page number is passed directly as an int.
        return transform(RetrofitHelp.getIns().getService().salesReturnList(page));
    }

    /**
     * 我的课程
     *
     * @param uid
     * @param page
     * @return
     */
    public Observable<BaseListEntity<ClassLearnBean>> myCourse(String uid, int page) {
        HashMap<String, String> hashMap = new HashMap<>();
        // page is sent unconditionally, and uid only when non-empty. myknowledgeColumn and myEBook
        // follow the same rule.
        hashMap.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(uid)) {
            hashMap.put("uid", uid);
        }
        return transform(RetrofitHelp.getIns().getService().myCourse(hashMap));
    }

    /**
     * 我的专栏
     *
     * @param uid
     * @param page
     * @return
     */
    public Observable<BaseListEntity<Home_Rv_NewColumnsBean>> myknowledgeColumn(String uid, int page) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Builds the same page and optional-uid map as myCourse, for the column endpoint.
        hashMap.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(uid)) {
            hashMap.put("uid", uid);
        }
        return transform(RetrofitHelp.getIns().getService().myknowledgeColumn(hashMap));
    }

    /**
     * 我的电子书
     *
     * @param uid
     * @param page
     * @return
     */
    public Observable<BaseListEntity<Home_Rv_BookBean>> myEBook(String uid, int page) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Builds the same page and optional-uid map as myCourse, for the e-book endpoint.
        hashMap.put("page", String.valueOf(page));
        if (!TextUtils.isEmpty(uid)) {
            hashMap.put("uid", uid);
        }
        return transform(RetrofitHelp.getIns().getService().myEBook(hashMap));
    }


    /**
     * 课程评价
     *
     * @param uid        用户id
     * @param Content    评价
     * @param content_id 课程或电子书目录id
     * @param type       1：课程2：电子书
     * @return
     */
    public Observable<Object> commentMyCourse(String uid, String Content, String content_id, int type) {
        HashMap<String, String> hashMap = new HashMap<>();
        // String.valueOf turns a null Content into the text "null". type 1 means a course and 2
        // means an e-book, according to the parameter doc.
        hashMap.put("content", String.valueOf(Content));
        hashMap.put("uid", uid);
        hashMap.put("content_id", content_id);
        hashMap.put("type", String.valueOf(type));
        return transform(RetrofitHelp.getIns().getService().commentMyCourse(hashMap));
    }

    /**
     * 邀请赚钱记录
     *
     * @param page
     * @return
     */
    public Observable<List<InviteEarnMoneyHistoryBean>> inviteEarnMoneyHistory(int page) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The page number is the only parameter.
        hashMap.put("page", String.valueOf(page));
        return transform(RetrofitHelp.getIns().getService().inviteEarnMoneyHistory(hashMap));
    }


    /**
     * 点赞
     *
     * @param uid              用户id
     * @param knowledge_log_id 所学课程表里面的id
     * @param knowledge_id     知识课程id
     * @return
     */
    public Observable<Object> knowledgeLike(String uid, String knowledge_log_id, String knowledge_id) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Builds exactly the same three keys that knowledgeUnLike sends. The two differ only in
        // the service method they call.
        hashMap.put("uid", uid);
        hashMap.put("knowledge_log_id", knowledge_log_id);
        hashMap.put("knowledge_id", knowledge_id);
        return transform(RetrofitHelp.getIns().getService().knowledgeLike(hashMap));
    }

    /**
     * 取消点赞
     *
     * @param uid              用户id
     * @param knowledge_log_id 所学课程表里面的id
     * @param knowledge_id     知识课程id
     * @return
     */
    public Observable<Object> knowledgeUnLike(String uid, String knowledge_log_id, String knowledge_id) {
        HashMap<String, String> hashMap = new HashMap<>();
        // This map matches knowledgeLike's, so only the endpoint decides whether a like is added
        // or removed.
        hashMap.put("uid", uid);
        hashMap.put("knowledge_log_id", knowledge_log_id);
        hashMap.put("knowledge_id", knowledge_id);
        return transform(RetrofitHelp.getIns().getService().knowledgeUnLike(hashMap));
    }

    /**
     * 知识课程评论列表
     *
     * @param uid              用户id
     * @param knowledge_log_id 所学课程表里面的id
     * @param page             页码
     * @return
     */
    public Observable<BaseListEntity<GoodsCommentBean>> knowledgeComment(String uid, String knowledge_log_id, int page) {
        HashMap<String, String> hashMap = new HashMap<>();
        // uid is put without a check here, unlike the optional uid in the listing methods.
        hashMap.put("uid", uid);
        hashMap.put("page", String.valueOf(page));
        hashMap.put("knowledge_log_id", knowledge_log_id);
        return transform(RetrofitHelp.getIns().getService().knowledgeComment(hashMap));
    }

    /**
     * 提交评论
     *
     * @param uid              用户id
     * @param knowledge_log_id 所学课程表里id
     * @param knowledge_id     知识课程id
     * @param content          评论内容
     * @return
     */
    public Observable<Object> knowledgeCommentData(String uid, String knowledge_log_id, String knowledge_id, String content) {
        HashMap<String, String> hashMap = new HashMap<>();
        // All four values are put unconditionally.
        hashMap.put("uid", uid);
        hashMap.put("knowledge_log_id", knowledge_log_id);
        hashMap.put("knowledge_id", knowledge_id);
        hashMap.put("content", content);
        return transform(RetrofitHelp.getIns().getService().knowledgeCommentData(hashMap));
    }

    /**
     * 我的项目
     *
     * @return
     */
    public Observable<List<MyProjectBean>> myProhjecData() {
        // Takes no parameters and simply wraps the service call.
        return transform(RetrofitHelp.getIns().getService().myProhjecData());
    }

    /**
     * 任务中心
     *
     * @return
     */
    public Observable<BaseListEntity<IntegralTaskBean>> integralTaskData(int cate) {
        // cate is passed straight through as an int.
        return transform(RetrofitHelp.getIns().getService().integralTaskData(cate));
    }

    /**
     * 积分记录
     *
     * @param uid
     * @param page
     * @return
     */
    public Observable<BaseListEntity<ScoreRecordBean>> scoreRecordData(String uid, int page) {
        // uid and page are passed as separate arguments instead of through a map.
        return transform(RetrofitHelp.getIns().getService().scoreRecordData(uid, page));
    }

    /**
     * 签到
     *
     * @param uid
     * @return
     */
    public Observable<Object> sign(String uid) {
        // Only the uid is sent.
        return transform(RetrofitHelp.getIns().getService().sign(uid));
    }

    /**
     * 签到占比
     *
     * @param uid
     * @return
     */
    public Observable<List<PieChartBean>> learnExpPieChartData(String uid) {
        // Returns chart slices for the given uid.
        return transform(RetrofitHelp.getIns().getService().learnExpPieChartData(uid));
    }

    /**
     * 学习经验
     *
     * @param uid
     * @return
     */
    public Observable<List<PieChartBean>> learnExp(String uid) {
        // Yields the same PieChartBean list type as learnExpPieChartData from a different
        // endpoint.
        return transform(RetrofitHelp.getIns().getService().learnExp(uid));
    }

    /**
     * 充值金额
     *
     * @return
     */
    public Observable<List<RechargeBean>> chargeMoneyList() {
        // Takes no parameters and simply wraps the service call.
        return transform(RetrofitHelp.getIns().getService().chargeMoneyList());
    }

    /**
     * 账户充值
     *
     * @param recharge_id 充值方案id
     * @param price       充值金额
     * @param uid         用户id
     * @return
     */
    public Observable<SimpleStringEntity> chargeOrder(String recharge_id, String price, String uid, int pay_type) {
        HashMap<String, String> hashMap = new HashMap<>();
        // recharge_id is optional. When it is empty, only price, uid and pay_type are sent, so
        // price carries the amount by itself.
        if (!TextUtils.isEmpty(recharge_id)) {
            hashMap.put("recharge_id", recharge_id);
        }
        hashMap.put("price", price);
        hashMap.put("uid", uid);
        // The int pay_type is sent as its decimal string.
        hashMap.put("pay_type", String.valueOf(pay_type));
        return transform(RetrofitHelp.getIns().getService().chargeOrder(hashMap));
    }

    /**
     * 支付
     *
     * @param order_num
     * @param uid
     * @param pay_type
     * @param attach
     * @return
     */
    public Observable<Object> toPay(String order_num, String uid, int pay_type, String attach) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_num", order_num);
        map.put("uid", uid);
        // pay_type is turned into a string by concatenating it with "", so 1 becomes "1".
        map.put("pay_type", pay_type + "");
        map.put("attach", attach);
        // The map is logged through Debug.e, not LogUtils as the other payment methods do.
        Debug.e(map);
        // This is the one method here that calls getLyBService instead of getService.
        return transform(RetrofitHelp.getIns().getLyBService().pay(map));
    }

    /**
     * 绑定银行卡
     *
     * @param uid      用户id
     * @param bank_id  银行方案id
     * @param name     持卡人
     * @param bank_num 卡号
     * @param open_bank
     * @return
     */
    public Observable<Object> addBank(String uid, String bank_id, String name, String bank_num, String open_bank) {
        HashMap<String, String> map = new HashMap<>();
        // All five bank fields are put unconditionally.
        map.put("uid", uid);
        map.put("bank_id", bank_id);
        map.put("name", name);
        map.put("bank_num", bank_num);
        map.put("open_bank", open_bank);
        return transform(RetrofitHelp.getIns().getService().addBank(map));
    }

    /**
     * 银行列表
     *
     * @return
     */
    public Observable<List<BankListBean>> bankList() {
        // Takes no parameters and simply wraps the service call.
        return transform(RetrofitHelp.getIns().getService().bankList());
    }

    /**
     * 我的银行卡
     *
     * @param uid
     * @return
     */
    public Observable<List<BankBean>> mYbankList(String uid) {
        // Only the uid is passed.
        return transform(RetrofitHelp.getIns().getService().mYbankList(uid));
    }

    /**
     * 提现
     *
     * @param uid
     * @param user_bank_id
     * @param price
     * @return
     */
    public Observable<Object> recharge(String uid, String user_bank_id, String price) {
        // The three values are passed straight to the service's recharge method as separate
        // arguments.
        return transform(RetrofitHelp.getIns().getService().recharge(uid, user_bank_id, price));
    }

    /**
     * VIP兑换积分密保卡验证
     *
     * @param uid
     * @param card_num
     * @param pwd
     * @return
     */
    public Observable<UserCardBean> cardFind(String uid, String card_num, String pwd) {
        // Card number and password are passed as separate arguments along with the uid.
        return transform(RetrofitHelp.getIns().getService().cardFind(uid, card_num, pwd));
    }

    /**
     * 学习时长折线图
     *
     * @param uid
     * @return
     */
    public Observable<LineChartBean> studyLineChart(String uid) {
        // Returns the chart data for the given uid.
        return transform(RetrofitHelp.getIns().getService().studyLineChart(uid));
    }


    /**
     * 所有学习记录列表
     *
     * @param uid
     * @param status
     * @param page
     * @return
     */
    public Observable<BaseListEntity<KnowledgeListBean>> learnRecord(String uid, int status, int page) {
        // status and page are passed as ints next to the uid.
        return transform(RetrofitHelp.getIns().getService().learnRecord(uid, status, page));
    }


    /**
     * 邀请赚钱
     *
     * @return
     */
    public Observable<InvitationToEarnMoneyBean> invitationToEarnMoneyData() {
        // Takes no parameters and simply wraps the service call.
        return transform(RetrofitHelp.getIns().getService().invitationToEarnMoneyData());
    }

    /**
     * 会员权益
     *
     * @param url
     * @param id
     * @return
     */
    public Observable<VIPDetailsBena> vipDetaislData(String url, String id) {
        // url is handed to the service method together with the id, so the endpoint depends on
        // what the caller passes.
        return transform(RetrofitHelp.getIns().getService().vipDetaislData(url, id));
    }

    /**
     * 会员权益
     *
     * @param id
     * @return
     */
    public Observable<List<InvitationToEarnMoneyBean.UsersBean>> otherVipDetaislData(String id) {
        // Only the id is passed, and no url is involved, unlike vipDetaislData.
        return transform(RetrofitHelp.getIns().getService().otherVipDetaislData(id));
    }

    /**
     * 我的问答
     *
     * @param url
     * @param page
     * @return
     */
    public Observable<List<QuestionAndAnwserBean>> myQuestionAndAnwser(String url, int page) {
        // Like vipDetaislData, this takes the url from the caller, here together with the page
        // number.
        return transform(RetrofitHelp.getIns().getService().myQuestionAndAnwser(url, page));
    }

    /**
     * 我的问答详情
     *
     * @param url
     * @param id
     * @return
     */
    public Observable<QuestionAndAnwserBean> myQuestionAndAnwserDetails(String url, String id) {
        // The url and question id are passed straight through.
        return transform(RetrofitHelp.getIns().getService().myQuestionAndAnwserDetails(url, id));
    }

    /**
     * 取消提问
     *
     * @param question_id
     * @return
     */
    public Observable<Object> cancelQuestion(String question_id) {
        // Only the question id is sent.
        return transform(RetrofitHelp.getIns().getService().cancelQuestion(question_id));
    }


    /**
     * 采纳答案
     *
     * @param question_id
     * @param answer_id
     * @return
     */
    public Observable<Object> acceptQuestion(String question_id, String answer_id) {
        // Both the question id and the accepted answer id are sent.
        return transform(RetrofitHelp.getIns().getService().acceptQuestion(question_id, answer_id));
    }


    /***
     * 关注的人列表
     *
     * @return
     */
    public Observable<List<AttentionBean>> attentionListData(int page) {
        // The page number is passed directly.
        return transform(RetrofitHelp.getIns().getService().attentionListData(page));
    }

    /**
     * 获取分类
     *
     * @return
     */
    public Observable<List<BankListBean>> expertTypeList() {
        // Takes no parameters and returns BankListBean items from the category endpoint.
        return transform(RetrofitHelp.getIns().getService().expertTypeList());
    }

    /**
     * 课程学习记录
     *
     * @param uid
     * @param page
     * @return
     */
    public Observable<BaseListEntity<KnowLedgeHistoryBean>> knowledgeHistoryData(String uid, int page) {
        // uid and page are passed as separate arguments.
        return transform(RetrofitHelp.getIns().getService().knowledgeHistoryData(uid, page));
    }

    /**
     * 金额记录
     *
     * @param uid
     * @param page
     * @return
     */
    public Observable<BaseListEntity<MoneyRecordBean>> moneyRecord(String uid, int page) {
        // uid and page are passed as separate arguments.
        return transform(RetrofitHelp.getIns().getService().moneyRecord(uid, page));
    }

    /**
     * 生成证明
     *
     * @param uid    用户id
     * @param name   姓名
     * @param idCard 身份证号
     * @return
     */
    public Observable<SimpleStringEntity> generateProve(String uid, String name, String idCard) {
        // The uid, name and ID-card number are passed straight through, and the single string
        // result comes back wrapped in SimpleStringEntity.
        return transform(RetrofitHelp.getIns().getService().generateProve(uid, name, idCard));
    }

    /**
     * 发票申请选项
     *
     * @return
     */
    public Observable<List<SimpleStringEntity>> invoiceOptions() {

        // Takes no parameters and returns a list of SimpleStringEntity options.
        return transform(RetrofitHelp.getIns().getService().invoiceOptions());
    }
}
