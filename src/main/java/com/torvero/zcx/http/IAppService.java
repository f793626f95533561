/*
 * Declares the client's HTTP API as a Retrofit interface. Each annotated method becomes a request
 * against a path relative to the configured base URL, and the caller receives an RxJava Observable
 * of the parsed response. The endpoints cover login and registration, file uploads, knowledge
 * columns and courses, learning charts, bank cards and recharge, and the shop with its cart,
 * addresses, orders and payment. They also cover the question and attention pages, invitation
 * earnings and project planning. Every method except uploadFile parses its reply into BaseEntity,
 * with list results often nested in BaseListEntity. Form methods send HashMap entries as body
 * fields, and GET methods send them as query parameters.
 */
package com.torvero.zcx.http;

import com.torvero.zcx.bean.AddressBean;
import com.torvero.zcx.bean.AttentionBean;
import com.torvero.zcx.bean.BankBean;
import com.torvero.zcx.bean.BankListBean;
import com.torvero.zcx.bean.Banner_List_Bean;
import com.torvero.zcx.bean.BaseEntity;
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

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface IAppService {

    //-------------------app------------------//

    //登录
    @FormUrlEncoded
    @POST("admin_root/user/login")
    Observable<BaseEntity<LoginBean>> login(@FieldMap HashMap<String, String> params);

    //注册
    @FormUrlEncoded
    @POST("admin_root/user/add")
    Observable<BaseEntity<Object>> regist(@FieldMap HashMap<String, String> params);

    //获取验证码
    @FormUrlEncoded
    @POST("common/check_code/getcode")
    Observable<BaseEntity<Register_CodeBean>> getCode(@FieldMap HashMap<String, String> params);

    //生成学习证明
    @FormUrlEncoded
    @POST("admin_root/study_prove/add")
    Observable<BaseEntity<SimpleStringEntity>> generateProve(@Field("uid") String uid, @Field("name") String name, @Field("idcard") String idcard);

    //单文件上传
    @POST("common/upload/upload")
    Observable<BaseEntity<SimpleStringEntity>> uploadImage(@Body RequestBody file);

    //视频上传
    @POST("main/uploads/uploadVideo")
    Observable<BaseEntity<SimpleStringEntity>> uploadVideo(@Body RequestBody file);

    //多文件上传
    @Multipart
    @POST("common/upload/uploads")
    Observable<BaseEntity<List<String>>> uploadImageAll(@Part MultipartBody.Part[] files);

    //上传文件到指定地址
    @Multipart
    @POST
    Observable<ResponseBody> uploadFile(@Url String url, @Part MultipartBody.Part file);

    //================== Main 模块===============//

    //获取首页结构分类
    @POST("admin_root/category/index")
    Observable<BaseEntity<BaseListEntity<HomeClass_ChoiceBean>>> knowledge_type();

    //搜索
    @FormUrlEncoded
    @POST("admin_root/home/searchs")
    Observable<BaseEntity<BaseListEntity<Home_Rv_NewColumnsBean>>> search(@FieldMap HashMap<String, String> params);

    //搜索
    @FormUrlEncoded
    @POST("admin_root/home/searchs")
    Observable<BaseEntity<BaseListEntity<Home_Rv_LiveBean>>> searchCourse(@FieldMap HashMap<String, String> params);

    //获取精彩专栏
    @FormUrlEncoded
    @POST("admin_root/knowledge/index")
    Observable<BaseEntity<BaseListEntity<Home_Rv_NewColumnsBean>>> knowledge_list(@FieldMap HashMap<String, String> params);

    //获取专栏目录
    @FormUrlEncoded
    @POST("admin_root/knowledge/catalog")
    Observable<BaseEntity<List<KnowledgeColums_TableBean>>> knowledge_catelog(@FieldMap HashMap<String, String> params);

    //获取专栏免费试听
    @FormUrlEncoded
    @POST("admin_root/knowledge/catalog")
    Observable<BaseEntity<List<Free_TrialBean>>> knowledge_mianfei(@FieldMap HashMap<String, String> params);

    //获取专栏详情
    @FormUrlEncoded
    @POST("admin_root/knowledge/detail")
    Observable<BaseEntity<Knowledge_DatailBean>> knowledge_detail(@FieldMap HashMap<String, String> params);

    //课程列表
    @FormUrlEncoded
    @POST("admin_root/course/index")
    Observable<BaseEntity<BaseListEntity<ClassLearnBean>>> classLearnData(@FieldMap HashMap<String, String> herder);

    //课程详情
    @FormUrlEncoded
    @POST("admin_root/course/detail")
    Observable<BaseEntity<ClassLearnDetailsBean>> classLearnDetailsData(@FieldMap HashMap<String, String> map);

    //专栏评论
    @FormUrlEncoded
    @POST("admin_root/knowledge/log_add")
    Observable<BaseEntity<Object>> knowledgeCommentData(@FieldMap HashMap<String, String> map);

    //评论单条问题回答内容点赞
    @FormUrlEncoded
    @POST("admin_root/knowledge/like_add")
    Observable<BaseEntity<Object>> knowledgeLike(@FieldMap HashMap<String, String> map);

    //取消评论单条问题回答内容点赞
    @FormUrlEncoded
    @POST("admin_root/knowledge/use_like")
    Observable<BaseEntity<Object>> knowledgeUnLike(@FieldMap HashMap<String, String> map);

    //获取专栏评论
    @GET("admin_root/knowledge/log_comment")
    Observable<BaseEntity<BaseListEntity<GoodsCommentBean>>> knowledgeComment(@QueryMap HashMap<String, String> map);

    //获取专栏学习历史
    @GET("admin_root/study_log/index")
    Observable<BaseEntity<BaseListEntity<KnowLedgeHistoryBean>>> knowledgeHistoryData(@Query("uid") String uid, @Query("page") int page);

    //学习记录列表
    @FormUrlEncoded
    @POST("admin_root/content_inventory/index")
    Observable<BaseEntity<BaseListEntity<KnowledgeListBean>>> learnRecord(@Field("uid") String uid, @Field("status") int status, @Field("page") int page);

    //学习经验饼状图data
    @FormUrlEncoded
    @POST("admin_root/content_inventory/study_chart")
    Observable<BaseEntity<List<PieChartBean>>> learnExpPieChartData(@Field("uid") String uid);

    //学习经验柱形图data
    @FormUrlEncoded
    @POST("admin_root/content_inventory/study_list")
    Observable<BaseEntity<List<PieChartBean>>> learnExp(@Field("uid") String uid);

    //课程（观看）学习记录线形图data
    @FormUrlEncoded
    @POST("admin_root/course/study")
    Observable<BaseEntity<LineChartBean>> studyLineChart(@Field("uid") String uid);

    //课程评论
    @FormUrlEncoded
    @POST("admin_root/user/add_comments")
    Observable<BaseEntity<Object>> commentMyCourse(@FieldMap HashMap<String, String> params);

    //签到接口
    @FormUrlEncoded
    @POST("admin_root/user/sign")
    Observable<BaseEntity<Object>> sign(@Field("uid") String uid);

    //获取用户银行卡列表
    @FormUrlEncoded
    @POST("admin_root/bank/my_bank")
    Observable<BaseEntity<List<BankBean>>> mYbankList(@Field("uid") String uid);

    //获取银行卡类型列表
    @GET("admin_root/bank/index")
    Observable<BaseEntity<List<BankListBean>>> bankList();

    //添加银行卡到用户账户
    @FormUrlEncoded
    @POST("admin_root/bank/bank_add")
    Observable<BaseEntity<Object>> addBank(@FieldMap HashMap<String, String> params);

    //用户充值
    @FormUrlEncoded
    @POST("admin_root/bank/cash")
    Observable<BaseEntity<Object>> recharge(@Field("uid") String uid, @Field("user_bank_id") String user_bank_id, @Field("price") String price);

    //充值金额列表
    @POST("admin_root/recharge_config/index")
    Observable<BaseEntity<List<RechargeBean>>> chargeMoneyList();

    //充值下单
    @FormUrlEncoded
    @POST("admin_root/recharge_config/recharge")
    Observable<BaseEntity<SimpleStringEntity>> chargeOrder(@FieldMap HashMap<String, String> params);

    //卡密绑定
    @FormUrlEncoded
    @POST("admin_root/card/find")
    Observable<BaseEntity<UserCardBean>> cardFind(@Field("uid") String uid, @Field("card_num") String card_num, @Field("password") String password);

    //获取记分明细
    @GET("admin_root/integral_config/integral")
    Observable<BaseEntity<BaseListEntity<ScoreRecordBean>>> scoreRecordData(@Query("uid") String uid, @Query("page") int page);

    //获取余额记录
    @GET("admin_root/user/money_list")
    Observable<BaseEntity<BaseListEntity<MoneyRecordBean>>> moneyRecord(@Query("uid") String uid, @Query("page") int page);

    //获取任务列表
    @GET("admin_root/integral_config/index")
    Observable<BaseEntity<BaseListEntity<IntegralTaskBean>>> integralTaskData(@Query("cate") int cate);


    //===========================商城================================//

    @POST("shopping/goods/home")
    Observable<BaseEntity<ShoppingBean>> shoppingData();

    @FormUrlEncoded
    @POST("shopping/goods/datalist")
    Observable<BaseEntity<BaseListEntity<ShoppingBean.GoodsBean.GoodsDataBean>>> shoppingCategoryData(@FieldMap HashMap<String, String> map);

    //获取首页banner
    @POST("shopping/goods/banner")
    Observable<BaseEntity<BaseListEntity<Banner_List_Bean>>> shopBanner();

    //商品详情
    @FormUrlEncoded
    @POST("shopping/goods/details")
    Observable<BaseEntity<GoodsDetailsBean>> goodsDetailsData(@FieldMap HashMap<String, String> map);

    //商品评论
    @FormUrlEncoded
    @POST("shopping/goods/commentlist")
    Observable<BaseEntity<BaseListEntity<GoodsCommentBean>>> goodsCommentData(@Field("goods_id") String goods_id, @Field("page") int page);

    //添加收藏接口
    @FormUrlEncoded
    @POST("shopping/goods/collect")
    Observable<BaseEntity<Object>> goodsCollect(@Field("goods_id") String goods_id);

    //添加至购物车
    @FormUrlEncoded
    @POST("shopping/goods/add_shopping_cart")
    Observable<BaseEntity<Object>> addToShopCar(@FieldMap HashMap<String, String> map);

    //收货地址列表
    @POST("shopping/Address/addrlist")
    Observable<BaseEntity<BaseListEntity<AddressBean>>> addressList();


    //商品购物车列表
    @POST("shopping/goods/shopping_cart")
    Observable<BaseEntity<BaseListEntity<ShopCarBean>>> goodsCarData();

    //购物车商品数量
    @POST("shopping/goods/shoping_cart_num")
    Observable<BaseEntity<SimpleStringEntity>> getShopNum();

    //删除购物车数据
    @FormUrlEncoded
    @POST("shopping/goods/del_shoping_cart")
    Observable<BaseEntity<Object>> delgoodsCarData(@Field("id") String id);

    //编辑收货地址
    @FormUrlEncoded
    @POST("shopping/Address/edit_addr")
    Observable<BaseEntity<Object>> editAddress(@FieldMap HashMap<String, String> map);

    //新增收货地址
    @FormUrlEncoded
    @POST("shopping/Address/add_addr")
    Observable<BaseEntity<Object>> addAddress(@FieldMap HashMap<String, String> map);

    //删除收货地址
    @FormUrlEncoded
    @POST("shopping/Address/del_addr")
    Observable<BaseEntity<Object>>delAddress(@FieldMap HashMap<String,String> map);

    //物流列表
    @GET("shopping/order/logistics")
    Observable<BaseEntity<List<LogisticsListBean>>> logisticsCompanyList();

    //发票选项
    @GET("recruit/invoice/invoice_options")
    Observable<BaseEntity<List<SimpleStringEntity>>> invoiceOptions();


    //购物车生成订单
    @FormUrlEncoded
    @POST("shopping/order/cart_show")
    Observable<BaseEntity<CreateShopCarOrderBean>> createShopCarOrder(@Field("cart_id") String cart_id);

    //单个商品生成订单
    @FormUrlEncoded
    @POST("shopping/order/goods_show")
    Observable<BaseEntity<BaseListEntity<CreateGoodsOrderBean>>> createSingleGoodsOrder(@FieldMap HashMap<String, String> map);

    //订单列表
    @GET("shopping/order/user_order")
    Observable<BaseEntity<List<OrderListBean>>> orderList(@QueryMap HashMap<String, Integer> map);

    //订单页面列表取消订单
    @FormUrlEncoded
    @POST("shopping/order/cancel_order")
    Observable<BaseEntity<Object>> cancelOrder(@Field("order_id") String order_id, @Field("cancel_notes") String cancel_notes);

    //取消交易原因列表
    @GET("shopping/order/cancel_reason")
    Observable<BaseEntity<List<CancelReasonBean>>> cancelReason();


    //确认收货接口
    @FormUrlEncoded
    @POST("shopping/order/confirm_order")
    Observable<BaseEntity<Object>> confimTakeOrder(@Field("id") String id);


    //订单详情
    @GET("shopping/order/order_show")
    Observable<BaseEntity<OrderDetailsBean>> orderDetails(@Query("id") String id);


    //单个订单支付
    @FormUrlEncoded
    @POST("shopping/order/upd_order")
    Observable<BaseEntity<OrderPayBean>> toPaySingleOrder(@FieldMap HashMap<String, String> map);


    //多个订单支付
    @FormUrlEncoded
    @POST("shopping/order/upd_cart_order")
    Observable<BaseEntity<OrderPayBean>> toPayMutiOrder(@FieldMap HashMap<String, String> map);

    //售后退货记录列表
    @GET("shopping/order/sales_return_index")
    Observable<BaseEntity<List<SalesReturnBean>>> salesReturnList(@Query("page") int page);


//==========================知识广场===========================//

    //关注页面我的关注
    @GET
    Observable<BaseEntity<List<QuestionAndAnwserBean>>> myQuestionAndAnwser(@Url String url, @Query("page") int page);

    //关注页面最新,--我的关注 详情
    @GET
    Observable<BaseEntity<QuestionAndAnwserBean>> myQuestionAndAnwserDetails(@Url String url, @Query("id") String id);

    //专家信息
    @GET("recruit/expert_info/expert_type_list")
    Observable<BaseEntity<List<BankListBean>>> expertTypeList();

    //关注页面-- 接单确认
    @FormUrlEncoded
    @POST("recruit/user_finance/accept_quiz")
    Observable<BaseEntity<Object>> acceptQuestion(@Field("id") String id, @Field("answer_id") String answer_id);

    //关注页面-- 取消接单
    @POST("recruit/user_finance/cancel_quiz")
    Observable<BaseEntity<Object>> cancelQuestion(@Query("id") String id);

    //关注页面数据
    @GET("recruit/user_attention/index")
    Observable<BaseEntity<List<AttentionBean>>> attentionListData(@Query("page") int page);

    //关注页面详情数据
    @GET
    Observable<BaseEntity<VIPDetailsBena>> vipDetaislData(@Url String url, @Query("id") String id);


    //vip下级用户
    @GET("recruit/user_distribution/subordinate_user")
    Observable<BaseEntity<List<InvitationToEarnMoneyBean.UsersBean>>> otherVipDetaislData(@Query("id") String id);


    //收益账户详情
    @GET("recruit/user_distribution/index")
    Observable<BaseEntity<InvitationToEarnMoneyBean>> invitationToEarnMoneyData();



    //========我的k币

    //获取邀请明细
    @GET("recruit/user_distribution/history")
    Observable<BaseEntity<List<InviteEarnMoneyHistoryBean>>> inviteEarnMoneyHistory(@QueryMap HashMap<String,String> hashMap);

    //订单结算选择优惠券列表
    @FormUrlEncoded
    @POST("shopping/order/choose_coupon")
    Observable<BaseEntity<BaseListEntity<Order_CouponBean>>>goodsCouponList(@FieldMap HashMap<String,String> map);

    //我的电子书列表
    @GET("admin_root/book/my_index")
    Observable<BaseEntity<BaseListEntity<Home_Rv_BookBean>>>myEBook(@QueryMap HashMap<String,String> map);

    //我的课程列表
    @GET("admin_root/Course/my_index")
    Observable<BaseEntity<BaseListEntity<ClassLearnBean>>>myCourse(@QueryMap HashMap<String,String>map);

    //我购买的专栏
    @GET("admin_root/knowledge/my_index")
    Observable<BaseEntity<BaseListEntity<Home_Rv_NewColumnsBean>>>myknowledgeColumn(@QueryMap HashMap<String,String>map);

    //订单商品评论
    @FormUrlEncoded
    @POST("shopping/order/comment_goods")
    Observable<BaseEntity<Object>> uploadOrderComment(@Field("img_data[]") String[] img_data, @Field("contents") String contents, @Field("id") String id);


    //申请售后订单
    @FormUrlEncoded
    @POST("shopping/order/sales_return")
    Observable<BaseEntity<Object>> applyAfterSales(@Field("img_data[]") String[] img_data,@FieldMap HashMap<String ,String> map);

    //订单支付详情
    @GET("shopping/order/order_details")
    Observable<BaseEntity<CreateGoodsOrderBean>> orderPayDetails(@Query("id")String id);

//============================项目规划
    //项目规划首页
    @POST("shopping/item/home")
    Observable<BaseEntity<ProjectPlanBean>>getProjectPlan();
    //  item_id (int):项目id
    @FormUrlEncoded
    @POST("shopping/item/details")
    Observable<BaseEntity<ProjectPlanningDetailsBean>>getProjectPlanDetails(@FieldMap HashMap<String,String>map);


    //我的项目列表
    @GET("recruit/user_item/index")
    Observable<BaseEntity<List<MyProjectBean>>>myProhjecData();


    //项目分类与搜索
    @FormUrlEncoded
    @POST("shopping/item/datalist")
    Observable<BaseEntity<BaseListEntity<ProjectPlanBean.ProjectPlanDataBean.ProjectPlanContentBean>>> projectClassifyAndSearch(@FieldMap HashMap<String,String> map);


    //项目详情在线报名
    @FormUrlEncoded
    @POST("shopping/item/apply")
    Observable<BaseEntity<Object>> projectOnlineRegistration(@FieldMap HashMap<String,String>map);

    //    item_id:项目id
    @FormUrlEncoded
    @POST("shopping/item/collect")
    Observable<BaseEntity<Object>> projectPlanCollect(@Field("item_id")String item_id);


    //=====优惠券=====//
    @FormUrlEncoded
    @POST("shopping/item/choose_coupon")
    Observable<BaseEntity<BaseListEntity<Order_CouponBean>>>projectPlanCouponList(@FieldMap HashMap<String,String> map);

    //立即到项目订单页
    @FormUrlEncoded
     @POST("shopping/item/add_order")
    Observable<BaseEntity<OrderPayBean>>toPayProjectOrder(@FieldMap HashMap<String,String> map);
}
