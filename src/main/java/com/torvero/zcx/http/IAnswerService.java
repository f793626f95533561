/*
 * Declares the Retrofit service that maps each method to one backend HTTP endpoint, covering
 * resumes, recruitment tasks, favourites, coupons, messages, expert Q&A, the shop, books, taxation
 * and help content. Retrofit builds the implementation at runtime from the annotations. Every call
 * returns an RxJava Observable of BaseEntity wrapping either a typed bean, a BaseListEntity page,
 * a fastjson JSONArray, or a bare Object that the caller must convert itself. Parameters travel in
 * one of three ways: query strings for @GET, form bodies for @FormUrlEncoded POSTs, or multipart
 * parts for uploads. @Url methods replace the whole relative path with the string the caller
 * passes. The interface holds no state, so calls are independent, although many endpoints take ids
 * such as task_id, resume_id or uid that come from the results of other calls here.
 */
package com.torvero.zcx.http;

import com.alibaba.fastjson.JSONArray;
import com.torvero.zcx.bean.AnswerDetailsBean;
import com.torvero.zcx.bean.BaseEntity;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.BookCatalogBean;
import com.torvero.zcx.bean.BusinessBean;
import com.torvero.zcx.bean.DeliverBean;
import com.torvero.zcx.bean.ExpertBean;
import com.torvero.zcx.bean.FinanceBean;
import com.torvero.zcx.bean.FinancingBean;
import com.torvero.zcx.bean.HelpBean;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.bean.Home_Rv_BookBean;
import com.torvero.zcx.bean.LogisticsBean;
import com.torvero.zcx.bean.QuestionAndAnwserBean;
import com.torvero.zcx.bean.RecruitFilterBean;
import com.torvero.zcx.bean.RecruitManageBean;
import com.torvero.zcx.bean.RecruitPersonBean;
import com.torvero.zcx.bean.RecruitsJobBean;
import com.torvero.zcx.bean.RecruitsTaskBean;
import com.torvero.zcx.bean.SystemBean;
import com.torvero.zcx.bean.TaskBean;
import com.torvero.zcx.bean.TaskDetailsBean;
import com.torvero.zcx.bean.TaxationBean;
import com.torvero.zcx.bean.UserInfoBean;
import com.torvero.zcx.bean.VitaBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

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

/**
 * "互联网+专家问答"
 *
 * Retrofit 方式请求
 */
public interface IAnswerService {

    //我的收藏------开始

    //收藏列表
    @GET("recruit/user_collect/index")
    Observable<BaseEntity<Object>> user_collect_index(@QueryMap Map<String, String> map);

    //添加收藏
    @FormUrlEncoded
    @POST("admin_root/user/add_collect")
    Observable<BaseEntity<Object>> add_collect(@FieldMap Map<String, String> map);

    //取消收藏
    @FormUrlEncoded
    @POST("admin_root/user/del_collect")
    Observable<BaseEntity<Object>> del_collect(@FieldMap Map<String, String> map);

    //我的收藏-----结束

    //优惠券------开始

    //我的优惠券列表
    @GET("recruit/user_coupon/index")
    Observable<BaseEntity<Object>> user_coupon(@QueryMap Map<String, String> map);

    //已过期优惠券列表
    @GET("recruit/user_coupon/failure_index")
    Observable<BaseEntity<Object>> failure_index(@QueryMap Map<String, String> map);

    //优惠券------结束

    //我的简历------开始

    //某人简历详情   uid、user_id
    @GET
    Observable<BaseEntity<Object>> user_resume_info(@Url String url);

    //创建简历  idcard 真实姓名、sex、age、contact_num、address、tag、confidant身份证(必填)
    @FormUrlEncoded
    @POST("recruit/user_resume/update")
    Observable<BaseEntity<Object>> user_resume_update(@FieldMap Map<String, String> map);

    //简历作品集
    @FormUrlEncoded
    @POST("recruit/user_resume/create_item")
    Observable<BaseEntity<Object>> user_resume_create_item(@FieldMap Map<String, String> map);

    //修改简历作品集
    @FormUrlEncoded
    @POST("recruit/user_resume/update_item")
    Observable<BaseEntity<Object>> user_resume_update_item(@FieldMap Map<String, String> map);

    //删除简历作品集图片
    //item_id 必填、 img_id 必填   del_education 删除大学为1、del_work 删除工作经历为1
    @GET("recruit/user_resume/delete")
    Observable<BaseEntity<Object>> user_resume_delete(@QueryMap Map<String, String> map);

    //简历教育经历
    @FormUrlEncoded
    @POST("recruit/user_resume/create_education")
    Observable<BaseEntity<Object>> user_resume_create_education(@FieldMap Map<String, String> map);

    //修改简历教育经历
    @FormUrlEncoded
    @POST("recruit/user_resume/update_education")
    Observable<BaseEntity<Object>> user_resume_update_education(@FieldMap Map<String, String> map);

    //简历工作经历
    @FormUrlEncoded
    @POST("recruit/user_resume/create_work")
    Observable<BaseEntity<Object>> user_resume_create_work(@FieldMap Map<String, String> map);

    //修改简历工作经历
    @FormUrlEncoded
    @POST("recruit/user_resume/update_work")
    Observable<BaseEntity<Object>> user_resume_update_work(@FieldMap Map<String, String> map);

    //申请人简历详情
    @GET("recruit/enterprise_recruitment/show")
    Observable<BaseEntity<VitaBean>> enterprise_recruitment_show(@QueryMap Map<String, String> map);

    //企业面试    id、 receive_id
    @GET("recruit/enterprise_recruitment/interview")
    Observable<BaseEntity<Object>> enterprise_recruitment_interview(@QueryMap Map<String, String> map);

    //企业回收  id     receive_id
    @GET("recruit/enterprise_recruitment/recovery")
    Observable<BaseEntity<Object>> enterprise_recruitment_recovery(@QueryMap Map<String, String> map);

    //企业剔除 uid   job_id
    @GET("recruit/enterprise_recruitment/weed_out")
    Observable<BaseEntity<Object>> enterprise_recruitment_weed_out(@QueryMap Map<String, String> map);

    //企业申请人列表 type申请类型（1我的申请2待面试3我的面试） job_id
    @GET("recruit/enterprise_recruitment/index")
    Observable<BaseEntity<List<RecruitManageBean>>> enterprise_recruitment_index(@QueryMap Map<String, String> map);

    //关键词分类
    @GET("recruit/recruit_dictionary/position_type")
    Observable<BaseEntity<List<RecruitFilterBean>>> position_type();

    //简历详情
    @GET("recruit/user_resume/my_resume")
    Observable<BaseEntity<VitaBean>> my_resume();

    /**
     * Fetches several resumes in one form POST. Retrofit sends each array element as its own field
     * under the same name, so {"3","7"} becomes two uids[] fields, one per id, with the brackets
     * URL-encoded in the body. Retrofit omits a null field value. The payload is left as a raw
     * fastjson JSONArray rather than a bean, so the caller reads each entry by key itself.
     */
    @FormUrlEncoded
    @POST("recruit/user_resume/info_list")
    Observable<BaseEntity<JSONArray>> user_resume_info_list(@Field("uids[]") String[] uids);

    //文件上传
    @Multipart
    @POST("common/upload/uploads")
    Observable<BaseEntity<Object>> uploadFiles(@Part List<MultipartBody.Part> parts);

    //关注
    @GET
    Observable<BaseEntity<Object>> user_attention(@Url String url);

    //个人收发记录   type 0为个人发布，1为机构发布
    @GET("recruit/user_send/index")
    Observable<BaseEntity<List<DeliverBean>>> user_send_index(@QueryMap Map<String,String> map);
    //用户发布需求记录
    @GET("recruit/recruit_user/task_index")
    Observable<BaseEntity<List<RecruitsTaskBean>>> task_index(@QueryMap Map<String,String> map);
    //机构投递任务
    @GET("recruit/recruit_user/index")
    Observable<BaseEntity<Object>> recruit_user(@QueryMap Map<String,String> map);
    /**
     * Loads one task through the recruit_user controller. The recruit_institution and user_task
     * controllers expose task_show paths with the same name, and only the path prefix selects
     * which one is called. Each map entry becomes one query parameter. Retrofit rejects a null
     * map, key or value with an IllegalArgumentException before any request is sent. The payload
     * is untyped Object, so the caller converts it to whatever shape the screen needs.
     */
    @GET("recruit/recruit_user/task_show")
    Observable<BaseEntity<Object>> recruit_user_task_show(@QueryMap Map<String,String> map);
    //岗位详情
    @GET("recruit/recruit_user/show")
    Observable<BaseEntity<Object>> job_details(@QueryMap Map<String,String> map);
    //发送简历    user_uid用户ID  task_id 任务ID  uid 机构ID
    @GET("recruit/recruit_user/send_resume")
    Observable<BaseEntity<Object>> send_resume(@QueryMap Map<String,String> map);
    //机构接受任务
    @GET("recruit/recruit_user/accept_task")
    Observable<BaseEntity<Object>> recruit_user_accept_task(@QueryMap Map<String,String> map);
    //搜索
    @GET("recruit/recruit_user/search_index")
    Observable<BaseEntity<List<RecruitsJobBean>>> recruit_user_search(@QueryMap Map<String,String> map);

    //筛选
    @GET("recruit/recruit_institution/index")
    Observable<BaseEntity<Object>> recruit_institution_index(@QueryMap Map<String,String> map);

    //搜索  desc 模糊查询    job_type   job_cate 产业  major_id专业  rank 优先级 1是优先级  0是距离
    @GET("recruit/recruit_institution/search_index")
    Observable<BaseEntity<List<RecruitPersonBean>>> recruit_institution_search(@QueryMap Map<String,String> map);

    //收发记录  type 0雇佣任务(接收方列表) 1个人简历 ( 投递方列表 )
    @GET("recruit/recruit_institution/task_index")
    Observable<BaseEntity<List<RecruitsTaskBean>>> recruit_institution_task_index(@QueryMap Map<String,String> map);
    //老板获取任务   task_id
    @GET("recruit/recruit_institution/task_show")
    Observable<BaseEntity<Object>> recruit_institution_task_show(@QueryMap Map<String,String> map);
    //老板获取简历
    @GET("recruit/recruit_institution/resume_show")
    Observable<BaseEntity<VitaBean>> recruit_institution_resume_show(@QueryMap Map<String,String> map);
    //老板接受任务  任务ID:id
    @GET("recruit/recruit_institution/accept_task")
    Observable<BaseEntity<Object>> recruit_institution_accept_task(@QueryMap Map<String,String> map);
    //老板收取简历  task_id 任务ID   resume_id 简历ID
    @FormUrlEncoded
    @POST("recruit/recruit_institution/resume_pay")
    Observable<BaseEntity<Object>> resume_pay(@FieldMap Map<String,String> map);

    //个人取消任务
    @GET("recruit/user_task/cancel_task")
    Observable<BaseEntity<Object>> cancel_task(@QueryMap Map<String, String> map);

    //个人完成任务
    @GET("recruit/user_task/confirm_task")
    Observable<BaseEntity<Object>> confirm_task(@QueryMap Map<String, String> map);

    //个人收发记录  type 0为接收方，1为投递方 也就是企业
    @GET("recruit/user_send/task_index")
    Observable<BaseEntity<List<RecruitsTaskBean>>> user_send_task_index(@QueryMap Map<String, String> map);

    //用户收发任务邀约  id 任务ID uid 用户ID
    @GET("recruit/user_send/perform_task")
    Observable<BaseEntity<Object>> user_send_perform_task(@QueryMap Map<String, String> map);

    //企业任务列表
    @GET("recruit/enterprise_recruit/index")
    Observable<BaseEntity<List<RecruitsTaskBean>>> enterprise_recruit_index(@QueryMap Map<String, String> map);

    //任务详情
    @GET("recruit/user_task/task_show")
    Observable<BaseEntity<Object>> task_show(@QueryMap Map<String, String> map);

    //我发布的任务  uid 用户ID
    @GET("recruit/user_task/published_index")
    Observable<BaseEntity<Object>> task_published_index(@QueryMap Map<String, String> map);

    //进行中任务接口 任务ID id 用户ID uid
    @GET("recruit/user_task/perform_index")
    Observable<BaseEntity<Object>> task_perform_index(@QueryMap Map<String, String> map);

    //个人进行中任务接口
    @GET("recruit/user_task/accept_index")
    Observable<BaseEntity<Object>> task_accept_index(@QueryMap Map<String, String> map);

    //接受任务
    @GET("recruit/user_task/perform_task")
    Observable<BaseEntity<Object>> perform_task(@QueryMap Map<String, String> map);

    //获取个人信息
    @FormUrlEncoded
    @POST("admin_root/user/info")
    Observable<BaseEntity<Object>> user_info(@FieldMap Map<String, String> map);

    //重选政企任务
    @GET("recruit/enterprise_recruit/failure")
    Observable<BaseEntity<Object>> enterprise_recruit_failure(@QueryMap Map<String, String> map);

    //获取专家分类列表
    @GET("recruit/expert_info/expert_type_list")
    Observable<BaseEntity<Object>> expert_type_list();

    //政策通知------开始

    //物流消息列表
    @GET("recruit/message/logistics_index")
    Observable<BaseEntity<List<LogisticsBean>>> message_logistics_index();

    //系统消息
    @GET("recruit/message/system_index")
    Observable<BaseEntity<List<SystemBean>>> message_system_index();

    //查看系统信息   id 信息ID  uid 用户ID
    @GET("recruit/message/system_show")
    Observable<BaseEntity<Object>> message_system_show(@QueryMap Map<String, String> map);

    //用户中心消息接收的删除    user_id
    @GET
    Observable<BaseEntity<Object>> msg_delete(@Url String url);

    //政策通知列表------结束

    //创建任务
    @FormUrlEncoded
    @POST("recruit/enterprise_recruit/create_task")
    Observable<BaseEntity<Object>> enterprise_recruit_create_task(@FieldMap Map<String, String> map,@Field("category_id[]")String[] category_id);

    //系统配置信息
    @FormUrlEncoded
    @POST("admin_root/platform_config/index")
    Observable<BaseEntity<Object>> platform_config(@FieldMap Map<String, String> map);

    //企业库----开始

    //创建政企任务
    @FormUrlEncoded
    @POST("recruit/enterprise_recruit/create")
    Observable<BaseEntity<Object>> enterprise_recruit_create(@FieldMap Map<String,String> map,@Field("category_id[]")String[] category_id);

    //修改政企任务
    @FormUrlEncoded
    @POST("recruit/enterprise_recruit/update")
    Observable<BaseEntity<Object>> enterprise_recruit_update(@FieldMap Map<String,String> map,@Field("category_id[]") String[] category_id);

    //执行政企任务
    @GET("recruit/enterprise_recruit/perform_task")
    Observable<BaseEntity<Object>> enterprise_recruit_perform_task(@QueryMap Map<String, String> map);

    //取消政企任务
    @GET("recruit/enterprise_recruit/cancel_task")
    Observable<BaseEntity<Object>> enterprise_recruit_cancel_task(@QueryMap Map<String, String> map);

    //完成政企任务
    @GET("recruit/enterprise_recruit/confirm_task")
    Observable<BaseEntity<Object>> enterprise_recruit_confirm_task(@QueryMap Map<String, String> map);

    //专家回答问题
    @FormUrlEncoded
    @POST("recruit/expert_finance/answer")
    Observable<BaseEntity<Object>> answer(@Field("id") String id, @Field("contens") String contens, @Field("img_data[]") String[] img_data, @Field("voice_url") String voice_url);

    //创建问题
    @FormUrlEncoded
    @POST("recruit/user_finance/create_asked")
    Observable<BaseEntity<Object>> answer_create_quiz(@Field("id") String id, @Field("expert_uid") String expert_uid, @Field("contents") String contents, @Field("img_data[]") String[] img_data, @Field("pay_type") int pay_type);

    //追问
    @FormUrlEncoded
    @POST("recruit/expert_finance/answer_asked")
    Observable<BaseEntity<Object>> answer_asked(@Field("id") String id, @Field("contens") String contens, @Field("img_data[]") String[] img_data, @Field("voice_url") String voice_url);

    //企业库------结束

    //mall 请求------mall开始
    //列表
    @GET("shop_root/category_store/index")
    Observable<BaseEntity<List<HomeClass_ChoiceBean>>> category_store_index(@QueryMap Map<String, String> map);

    //获取bt币数量
    @FormUrlEncoded
    @POST("admin_root/integral_config/content")
    Observable<BaseEntity<Object>> integral_config_content(@Field("uid") String uid);

    //分类
    @POST("admin_root/category/index")
    Observable<BaseEntity<BaseListEntity<HomeClass_ChoiceBean>>> knowledge_type();

    //分类列表
    @POST("admin_root/question_type/index")
    Observable<BaseEntity<List<HomeClass_ChoiceBean>>> question_type();

    //轮播图
    @POST("shopping/finance/banner")
    Observable<BaseEntity<Object>> answer_banner();

    //行业
    @POST("shopping/finance/category")
    Observable<BaseEntity<Object>> answer_category();

    //隐私协议
    @POST("shopping/finance/protocol")
    Observable<BaseEntity<Object>> answer_protocol();

    //mall 请求------mall结束


    //答题首页------开始

    //专家列表
    @FormUrlEncoded
    @POST("shopping/finance/experts_list")
    Observable<BaseEntity<BaseListEntity<ExpertBean>>> answer_experts_list(@Field("orderby") int orderby, @Field("page") int page);

    //配置分类
    @GET("recruit/recruit_dictionary/index")
    Observable<BaseEntity<List<RecruitFilterBean>>> recruit_filter(@QueryMap Map<String, String> map);

    //行业
    @POST("admin_root/course_tag/index")
    Observable<BaseEntity<BaseListEntity<RecruitFilterBean>>> app_industry();

    //语音上传
    @Multipart
    @POST("common/upload/audio")
    Observable<BaseEntity<Object>> uploadAudio(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("shopping/task/add")
    Observable<BaseEntity<Object>> task_add(@FieldMap HashMap<String, String> map);
    //搜索
    @FormUrlEncoded
    @POST("admin_root/home/searchs")
    Observable<BaseEntity<BaseListEntity<Home_Rv_BookBean>>> search(@FieldMap HashMap<String, String> map);
    //任务分类
    @POST("shopping/task/classify")
    Observable<BaseEntity<List<HomeClass_ChoiceBean>>> task_classify();
    //列表
    @FormUrlEncoded
    @POST("shopping/task/datalist")
    Observable<BaseEntity<BaseListEntity<TaskBean>>> task_datalist(@FieldMap HashMap<String, String> map);
    //接受任务
    @FormUrlEncoded
    @POST("shopping/task/accept_task")
    Observable<BaseEntity<Object>> accept_task(@FieldMap HashMap<String, String> map);
    //详情
    @FormUrlEncoded
    @POST("shopping/task/details")
    Observable<BaseEntity<TaskDetailsBean>> task_details(@FieldMap HashMap<String, String> map);

    //添加答题用户
    @FormUrlEncoded
    @POST("admin_root/question/add_user")
    Observable<BaseEntity<Object>> question_add_user(@FieldMap HashMap<String, String> map);
    //题目列表
    @FormUrlEncoded
    @POST("admin_root/question/index")
    Observable<BaseEntity<Object>> question_index(@FieldMap HashMap<String, String> map);

    /**
     * Lists taxation entries as a paged BaseListEntity of TaxationBean. Paging and filter keys
     * come entirely from the caller's map, so this interface checks no field names. Details for
     * one entry come from taxation_detail as an untyped Object. The search variant,
     * taxation_searchs, returns the same wrapper type, so one list adapter can render both
     * results.
     */
    @FormUrlEncoded
    @POST("admin_root/taxation/index")
    Observable<BaseEntity<BaseListEntity<TaxationBean>>> taxation_index(@FieldMap HashMap<String, String> map);
    //--税收政策
    @FormUrlEncoded
    @POST("admin_root/taxation/detail")
    Observable<BaseEntity<Object>> taxation_detail(@FieldMap HashMap<String, String> map);

    //--专家问答
    @FormUrlEncoded
    @POST("shopping/finance/details")
    Observable<BaseEntity<AnswerDetailsBean>> answer_details(@Field("uid") String uid, @Field("id") String id);
    /**
     * Takes the same two form fields as answer_details, uid and id, but posts to details2 and
     * deserialises into QuestionAndAnwserBean instead of AnswerDetailsBean. The path and the
     * target bean are the only differences, so the caller picks this one by the bean shape the
     * screen consumes. A null uid or id is left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("shopping/finance/details2")
    Observable<BaseEntity<QuestionAndAnwserBean>> answer_details2(@Field("uid") String uid, @Field("id") String id);

    //专家列表
    @FormUrlEncoded
    @POST("shopping/finance/experts_home")
    Observable<BaseEntity<Object>> answer_experts_home(@Field("status") String status,@Field("page") int page);
    //专家详情
    @FormUrlEncoded
    @POST("shopping/finance/experts_details")
    Observable<BaseEntity<Object>> answer_experts_details(@Field("expert_uid") String expert_uid);
    //用户个人中心问答列表
    @FormUrlEncoded
    @POST("shopping/finance/user_home")
    Observable<BaseEntity<Object>> answer_user_home(@Field("keywords") String keywords,@Field("page") int page);

    //向专家提问
    @FormUrlEncoded
    @POST("shopping/finance/experts_quiz")
    Observable<BaseEntity<Object>> answer_experts_quiz(@Field("expert_uid") String expert_uid, @Field("is_open") String is_open, @Field("contents") String contents, @Field("img_data") String img_data, @Field("pay_type") int pay_type);

    /**
     * Posts a question to a category instead of to a named expert. Compare answer_experts_quiz,
     * which also sends expert_uid and is_open. Here img_data is a single String field, whereas
     * answer_create_quiz sends an img_data[] array, so any image references must already be
     * combined into that one string by the caller. pay_type is a primitive int and is therefore
     * always present, for example 0 is sent as pay_type=0, while a null category_id, contents or
     * img_data is simply left out of the form.
     */
    @FormUrlEncoded
    @POST("shopping/finance/quick_quiz")
    Observable<BaseEntity<Object>> answer_quick_quiz(@Field("category_id") String category_id, @Field("contents") String contents, @Field("img_data") String img_data, @Field("pay_type") int pay_type);

    //专家回答问题
    @FormUrlEncoded
    @POST("shopping/finance/answer_quiz")
    Observable<BaseEntity<Object>> answer_answer_quiz(@FieldMap Map<String, String> map);

    //查看敏感信息
    @FormUrlEncoded
    @POST("shopping/finance/pay_look")
    Observable<BaseEntity<Object>> answer_pay_look(@Field("pay_type") String pay_type, @Field("answer_id") String answer_id);
    //系统信息
    @FormUrlEncoded
    @POST("shopping/finance/sys_charge")
    Observable<BaseEntity<Object>> answer_sys_charge(@Field("type") int type);

    //--专家问答

    //--其他
    @POST("admin_root/taxation_category/index")
    Observable<BaseEntity<List<FinanceBean>>> taxation_category();
    /**
     * Searches taxation entries with caller-supplied keys such as keywords or page, by form POST.
     * It returns the same BaseListEntity of TaxationBean as taxation_index, so paging and
     * rendering code can be shared between browsing and searching. The HashMap parameter type
     * means callers must pass a HashMap. Retrofit throws before sending if any key or value in it
     * is null.
     */
    @FormUrlEncoded
    @POST("admin_root/taxation/searchs")
    Observable<BaseEntity<BaseListEntity<TaxationBean>>> taxation_searchs(@FieldMap HashMap<String, String> map);

    //当前用户信息
    @FormUrlEncoded
    @POST("admin_root/user/info")
    Observable<BaseEntity<UserInfoBean>> userInfo(@FieldMap Map<String,String> map);

    /**
     * Returns the same UserInfoBean payload as userInfo, but posts to the info1 path rather than
     * info. Note that user_info also posts to admin_root/user/info but leaves the payload as an
     * untyped Object. That makes three methods over two paths, and the caller chooses between them
     * by path and by whether it wants a parsed bean.
     */
    @FormUrlEncoded
    @POST("admin_root/user/info1")
    Observable<BaseEntity<UserInfoBean>> userInfo1(@FieldMap Map<String,String> map);
    //用户认证
    @FormUrlEncoded
    @POST("admin_root/user_auth/add")
    Observable<BaseEntity<Object>> user_auth(@FieldMap Map<String,String> map);
    //获取书籍目录
    @FormUrlEncoded
    @POST("admin_root/book/catalog")
    Observable<BaseEntity<Object>> book_catalog(@FieldMap Map<String, String> map);
    //获取书籍详情
    @FormUrlEncoded
    @POST("admin_root/book/detail")
    Observable<BaseEntity<Home_Rv_BookBean>> book_detail(@FieldMap Map<String, String> map);
    //获取书籍列表
    @FormUrlEncoded
    @POST("admin_root/book/index")
    Observable<BaseEntity<BaseListEntity<Home_Rv_BookBean>>> book_index(@FieldMap Map<String, String> map);
    //获取书籍章节的详情
    @FormUrlEncoded
    @POST("admin_root/book/catalog_detail")
    Observable<BaseEntity<BookCatalogBean>> catalog_detail(@FieldMap Map<String, String> map);
    /**
     * Sends user feedback as a form POST to the opinion add endpoint. The field names and content
     * come entirely from the caller's map, and nothing here validates them. The untyped Object
     * payload means success or failure is read from the BaseEntity wrapper rather than from a
     * parsed bean.
     */
    @FormUrlEncoded
    @POST("admin_root/opinion/add")
    Observable<BaseEntity<Object>> setting_feedback(@FieldMap Map<String, String> map);
    //帮助分类
    @GET("admin_root/help_cate/index")
    Observable<BaseEntity<List<HelpBean>>> help_cate();
    //帮助列表
    @FormUrlEncoded
    @POST("admin_root/help/index")
    Observable<BaseEntity<BaseListEntity<HelpBean>>> help_list(@FieldMap Map<String, String> map);
    //用户店铺
    @GET("admin_root/user/stores")
    Observable<BaseEntity<Object>> user_stores(@QueryMap Map<String, String> map);
    //用户详情信息分类
    @GET("admin_root/user/category_index")
    Observable<BaseEntity<List<HomeClass_ChoiceBean>>> user_category_index(@QueryMap Map<String, String> map);
    //每个父分类的子分类
    @GET("admin_root/user/sub_category_index")
    Observable<BaseEntity<List<HomeClass_ChoiceBean>>> user_sub_category_index(@QueryMap Map<String, String> map);
    //求租页任务状态
    @GET("recruit/enterprise_recruit/business_index")
    Observable<BaseEntity<List<RecruitFilterBean>>> business_index();
    //求租页融资状态
    @GET("recruit/enterprise_recruit/financing_index")
    Observable<BaseEntity<List<RecruitFilterBean>>> financing_index();
    //求租页任务流水
    @POST("recruit/enterprise_recruit/accept_task_index")
    Observable<BaseEntity<List<RecruitsTaskBean>>> accept_task_index();
    //求租页已完成
    @POST("recruit/enterprise_recruit/completed_task_index")
    Observable<BaseEntity<List<RecruitsTaskBean>>> completed_task_index();
    //求租页正在发布中
    @POST("recruit/enterprise_recruit/publish_task_index")
    Observable<BaseEntity<List<RecruitsTaskBean>>> publish_task_index();
    //求租页正在融资
    @GET("admin_root/financing/index")
    Observable<BaseEntity<List<FinancingBean>>> financing();
    //求租页正在经营
    @GET("admin_root/business/index")
    Observable<BaseEntity<List<BusinessBean>>> business();
    //买书记题
    @GET("admin_root/course/question")
    Observable<BaseEntity<Object>> course_question();
    //买书记题
    @GET("admin_root/course/user_option")
    Observable<BaseEntity<Object>> course_user_option(@Query("uid") String uid,@Query("question_id") String question_id,@Query("option_id") String option_id);
    //买书记题
    @FormUrlEncoded
    @POST("admin_root/course/inventory")
    Observable<BaseEntity<Object>> course_inventory(@FieldMap Map<String, String> map);
}
