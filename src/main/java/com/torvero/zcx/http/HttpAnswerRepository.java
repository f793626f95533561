/*
 * Exposes a remote HTTP API to the app as RxJava Observables, with one public method per call on
 * the service returned by RetrofitHelp.getIns().getAnswerService(). Most methods copy their
 * arguments into a HashMap of string fields. Optional fields are added only when AppUtil.isNoEmpty
 * accepts them, while required ones such as page or id are always sent; the service's Observable
 * then goes through transform, inherited from BaseRepository, and is returned. Upload methods
 * first wrap local files as multipart parts, and the recruitment create and update methods turn
 * JSON text of filter beans into a separate array of id strings. Callers share one instance
 * through getInstance, and apart from that instance the class keeps no state. Only two methods
 * subscribe on their own: userInfoToRong copies a fetched profile into the RongIM user cache, and
 * integral_config_content sends the uid stored in ACache.
 */
package com.torvero.zcx.http;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.luck.picture.lib.entity.LocalMedia;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.AppManager;
import com.torvero.zcx.bean.AnswerDetailsBean;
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
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.ui.act.mine.recruit_task.JavaBean;

import io.reactivex.Observable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Request arguments are assembled eagerly when a method is called, and the Observable is returned
 * as transform produced it. userInfoToRong and integral_config_content are the only methods that
 * subscribe to their own Observable; every other method leaves subscription to the caller.
 */
public class HttpAnswerRepository extends BaseRepository {

    /**
     * volatile makes the write in getInstance visible to other threads together with the fully
     * constructed object, which the unsynchronized first null check depends on.
     */
    private static volatile HttpAnswerRepository instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists. The inner
     * check under the class lock stops two threads that both saw null from each creating an
     * instance, so every caller receives the same object.
     */
    public static HttpAnswerRepository getInstance() {
        if (instance == null) {
            synchronized (HttpAnswerRepository.class) {
                if (instance == null) {
                    instance = new HttpAnswerRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Both home lists pass their arguments positionally to the service and return an untyped
     * Object, so callers must unpack the response themselves. page is passed through unchanged.
     */
    public Observable<Object> answer_user_home(String keywords, int page) {
        return transform(RetrofitHelp.getIns().getAnswerService().answer_user_home(keywords, page));
    }

    public Observable<Object> answer_experts_home(String status, int page) {
        return transform(RetrofitHelp.getIns().getAnswerService().answer_experts_home(status, page));
    }


    /**
     * answer_details and answer_details2 take the same uid and id but call separate service
     * methods, yielding AnswerDetailsBean and QuestionAndAnwserBean respectively.
     */
    public Observable<AnswerDetailsBean> answer_details(String uid, String id) {
        return transform(RetrofitHelp.getIns().getAnswerService().answer_details(uid, id));
    }

    public Observable<QuestionAndAnwserBean> answer_details2(String uid, String id) {
        return transform(RetrofitHelp.getIns().getAnswerService().answer_details2(uid, id));
    }

    /**
     * The service receives pay_type first and id second, the reverse of this method's own
     * parameter order, so callers here pass id first.
     */
    public Observable<Object> answer_pay_look(String id, String pay_type) {
        return transform(RetrofitHelp.getIns().getAnswerService().answer_pay_look(pay_type, id));
    }

    /**
     * Parameterless lookups such as category, expert types, protocol and banner add no request
     * fields of their own and return the raw Object from transform.
     */
    public Observable<Object> answer_category() {
        return transform(RetrofitHelp.getIns().getAnswerService().answer_category());
    }

    public Observable<Object> expert_type_list() {
        return transform(RetrofitHelp.getIns().getAnswerService().expert_type_list());
    }

    /**
     * type reaches the service as an int without conversion, unlike platform_config, which turns
     * its int into a string map value.
     */
    public Observable<Object> answer_sys_charge(int type) {
        return transform(RetrofitHelp.getIns().getAnswerService().answer_sys_charge(type));
    }

    public Observable<Object> answer_protocol() {
        return transform(RetrofitHelp.getIns().getAnswerService().answer_protocol());
    }


    public Observable<Object> answer_banner() {
        return transform(RetrofitHelp.getIns().getAnswerService().answer_banner());
    }

    /**
     * orderby and page go to the service unchanged, and unlike most list calls in this class the
     * result arrives as a BaseListEntity of ExpertBean rather than a raw Object.
     */
    public Observable<BaseListEntity<ExpertBean>> answer_experts_list(int orderby, int page) {
        return transform(RetrofitHelp.getIns().getAnswerService().answer_experts_list(orderby, page));
    }

    public Observable<Object> answer_experts_details(String expert_uid) {
        return transform(RetrofitHelp.getIns().getAnswerService().answer_experts_details(expert_uid));
    }

    /**
     * img_data travels as one string here, unlike answer_create_quiz, which takes a list of image
     * strings.
     */
    public Observable<Object> answer_quick_quiz(String expert_uid, String contents, String img_data, int pay_type) {
        return transform(RetrofitHelp.getIns().getAnswerService().answer_quick_quiz(expert_uid, contents, img_data, pay_type));
    }

    /**
     * The list is copied into a String array of the same size for the service call. A null list
     * throws NullPointerException before any request exists, and an empty list becomes a
     * zero-length array.
     */
    public Observable<Object> answer_create_quiz(String id, String expert_uid, String contents, List<String> img_data, int pay_type) {
        return transform(RetrofitHelp.getIns().getAnswerService().answer_create_quiz(id, expert_uid, contents, img_data.toArray(new String[img_data.size()]), pay_type));
    }

    /**
     * is_open is forwarded as text exactly as given; no default is supplied when it is null or
     * empty.
     */
    public Observable<Object> answer_experts_quiz(String expert_uid, String is_open, String contents, String img_data, int pay_type) {
        return transform(RetrofitHelp.getIns().getAnswerService().answer_experts_quiz(expert_uid, is_open, contents, img_data, pay_type));
    }


    /**
     * Turns either picker results or plain file paths into multipart parts and uploads them all in
     * one request. The list must not be empty, because the element type is read from index 0 and
     * get(0) on an empty list throws IndexOutOfBoundsException.
     */
    public <T> Observable<Object> uploadImageAll(List<T> list) {
        List<File> files = new ArrayList<>();
        // Only the first element decides the branch, so every element must share its type. A later
        // element of the other type fails its cast with ClassCastException.
        if (list.get(0) instanceof LocalMedia) {
            for (T photo : list) {
                LocalMedia localMedia = (LocalMedia) photo;
                // The compressed copy is preferred when the picker produced one. Otherwise the
                // original getPath value is used, so each photo contributes exactly one file
                // either way.
                if (AppUtil.isNoEmpty(localMedia.getCompressPath())) {
                    File file = new File(localMedia.getCompressPath());
                    files.add(file);
                } else {
                    File file = new File(localMedia.getPath());
                    files.add(file);
                }
            }
        } else if (list.get(0) instanceof String) {
            for (T url : list) {
                files.add(new File((String) url));
            }
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            // Every part is labelled image/png whatever the file's actual format. OkHttp reads the
            // file only when the body is written, so a missing file surfaces when the request is
            // sent, not at this point.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            // All parts share the field name file[], and each file name gets a leading underscore:
            // a file called photo.jpg is sent as _photo.jpg.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file[]", "_" + file.getName(), requestFile);
            parts.add(part);
        }
        return transform(RetrofitHelp.getIns().getAnswerService().uploadFiles(parts));
    }

    /**
     * Uploads one recording as a single part named file, typed audio/wav, with the same
     * leading-underscore file name as uploadImageAll. The path is not checked before the part is
     * built.
     */
    public Observable<Object> uploadAudio(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/wav"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "_" + file.getName(), requestFile);
        return transform(RetrofitHelp.getIns().getAnswerService().uploadAudio(part));
    }

    /**
     * quiz_id and contents are always sent, while img_data and voice_url are added only when
     * non-empty, so a text-only reply carries just the two required keys.
     */
    public Observable<Object> answer_answer_quiz(String quiz_id, String contents, String img_data, String voice_url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("quiz_id", quiz_id);
        map.put("contents", contents);
        if (AppUtil.isNoEmpty(img_data)) {
            map.put("img_data", img_data);
        }
        if (AppUtil.isNoEmpty(voice_url)) {
            map.put("voice_url", voice_url);
        }
        return transform(RetrofitHelp.getIns().getAnswerService().answer_answer_quiz(map));
    }

    public Observable<Object> answer_asked(String id, String contents, List<String> img_data, String voice_url) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("contens", contents);
        if (AppUtil.isNoEmpty(img_data)) {
            map.put("img_data[]", img_data.toArray(new String[img_data.size()]));
        }
        if (AppUtil.isNoEmpty(voice_url)) {
            map.put("voice_url", voice_url);
        }
        // The service receives the four values directly. img_data is converted with toArray at
        // this point, so a null list throws NullPointerException even when no images are meant,
        // and an empty list sends a zero-length array.
        return transform(RetrofitHelp.getIns().getAnswerService().answer_asked(id, contents, img_data.toArray(new String[img_data.size()]), voice_url));
    }

    public Observable<Object> answer(String id, String contents, List<String> img_data, String voice_url) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("contens", contents);
        if (AppUtil.isNoEmpty(img_data)) {
            map.put("img_data[]", img_data.toArray(new String[img_data.size()]));
        }
        if (AppUtil.isNoEmpty(voice_url)) {
            map.put("voice_url", voice_url);
        }
        // Same argument handling as answer_asked, routed to the answer service call. A null
        // img_data list throws NullPointerException at toArray, so callers must pass an empty list
        // instead.
        return transform(RetrofitHelp.getIns().getAnswerService().answer(id, contents, img_data.toArray(new String[img_data.size()]), voice_url));
    }

    public Observable<BaseListEntity<HomeClass_ChoiceBean>> knowledge_type() {
        return transform(RetrofitHelp.getIns().getAnswerService().knowledge_type());
    }

    /**
     * Builds a paged book list request in which uid, category and type are each optional filters.
     */
    public Observable<BaseListEntity<Home_Rv_BookBean>> book_index(String uid, int category_id, String type, int page) {
        HashMap<String, String> map = new HashMap<>();
        if (AppUtil.isNoEmpty(uid)) {
            map.put("uid", uid);
        }
        // category_id uses 0 to mean no category: 0 leaves the key out, while 5 is sent as the
        // string "5".
        if (category_id != 0) {
            map.put("category_id", category_id + "");
        }
        if (AppUtil.isNoEmpty(type)) {
            map.put("type", type);
        }
        // page is the only field always present, so a call with empty uid, category 0 and empty
        // type sends just page.
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().book_index(map));
    }

    /**
     * uid is omitted when empty while id is always sent. book_catalog and catalog_detail follow
     * the same pattern, and book_catalog adds a page number.
     */
    public Observable<Home_Rv_BookBean> book_detail(String uid, String id) {
        HashMap<String, String> map = new HashMap<>();
        if (AppUtil.isNoEmpty(uid)) {
            map.put("uid", uid);
        }
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().book_detail(map));
    }

    public Observable<Object> book_catalog(String uid, String id, int page) {
        HashMap<String, String> map = new HashMap<>();
        if (AppUtil.isNoEmpty(uid)) {
            map.put("uid", uid);
        }
        map.put("id", id);
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().book_catalog(map));
    }

    public Observable<BookCatalogBean> catalog_detail(String uid, String id) {
        HashMap<String, String> map = new HashMap<>();
        if (AppUtil.isNoEmpty(uid)) {
            map.put("uid", uid);
        }
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().catalog_detail(map));
    }

    /**
     * Unlike book_index, search puts every key unconditionally, so a null uid or type is stored in
     * the map as a null value rather than left out.
     */
    public Observable<BaseListEntity<Home_Rv_BookBean>> search(String uid, String keywords, String type, int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("keywords", keywords);
        map.put("type", type);
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().search(map));
    }

    public Observable<List<HomeClass_ChoiceBean>> task_classify() {
        return transform(RetrofitHelp.getIns().getAnswerService().task_classify());
    }

    /**
     * classify_id and page are both always sent, with page converted to text, so page 2 goes out
     * as "2".
     */
    public Observable<BaseListEntity<TaskBean>> task_datalist(String classify_id, int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("classify_id", classify_id);
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().task_datalist(map));
    }

    public Observable<TaskDetailsBean> task_details(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().task_details(map));
    }

    public Observable<Object> accept_task(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().accept_task(map));
    }

    /**
     * The method does no validation. Each of the seven arguments, null included, goes into the map
     * as given under its own key.
     */
    public Observable<Object> task_add(String name, String classify_id, String end_time, String money, String address, String notes,String pay_type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("classify_id", classify_id);
        map.put("end_time", end_time);
        map.put("money", money);
        map.put("address", address);
        map.put("notes", notes);
        map.put("pay_type", pay_type);
        return transform(RetrofitHelp.getIns().getAnswerService().task_add(map));
    }

    public Observable<List<HomeClass_ChoiceBean>> question_type() {
        return transform(RetrofitHelp.getIns().getAnswerService().question_type());
    }

    /**
     * question_type_id is always sent, even when empty.
     */
    public Observable<Object> question_index(String question_type_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("question_type_id", question_type_id);
        return transform(RetrofitHelp.getIns().getAnswerService().question_index(map));
    }

    /**
     * uid, question_type_id and content are all required keys here; none of them is filtered
     * through AppUtil.isNoEmpty.
     */
    public Observable<Object> question_add_user(String uid, String question_type_id, String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("question_type_id", question_type_id);
        map.put("content", content);
        return transform(RetrofitHelp.getIns().getAnswerService().question_add_user(map));
    }

    public Observable<List<FinanceBean>> taxation_category() {
        return transform(RetrofitHelp.getIns().getAnswerService().taxation_category());
    }

    /**
     * Both the category and page are always sent, and the key text tax_catgory_id is sent exactly
     * as written.
     */
    public Observable<BaseListEntity<TaxationBean>> taxation_index(String tax_catgory_id, int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tax_catgory_id", tax_catgory_id);
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().taxation_index(map));
    }

    /**
     * keywords is sent even when empty, so an empty search still issues a request with the page
     * number.
     */
    public Observable<BaseListEntity<TaxationBean>> taxation_searchs(String keywords, int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().taxation_searchs(map));
    }

    public Observable<Object> taxation_detail(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().taxation_detail(map));
    }

    /**
     * The published, accepted and performed task lists each send only the page number, converted
     * to a string.
     */
    public Observable<Object> task_published_index(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().task_published_index(map));
    }

    public Observable<Object> task_accept_index(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().task_accept_index(map));
    }

    public Observable<Object> task_perform_index(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().task_perform_index(map));
    }

    /**
     * The task actions from task_show to confirm_task each send a single id key. This class
     * enforces no order between showing, cancelling, performing and confirming a task.
     */
    public Observable<Object> task_show(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().task_show(map));
    }

    public Observable<Object> cancel_task(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().cancel_task(map));
    }

    public Observable<Object> perform_task(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().perform_task(map));
    }

    public Observable<Object> confirm_task(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().confirm_task(map));
    }

    /**
     * user_coupon and failure_index are page-only lists built the same way as the task lists
     * above.
     */
    public Observable<Object> user_coupon(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().user_coupon(map));
    }

    public Observable<Object> failure_index(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().failure_index(map));
    }

    /**
     * add_collect and del_collect send the same three keys, so a caller can pass the same uid,
     * content_id and type to both.
     */
    public Observable<Object> add_collect(String uid, String content_id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("content_id", content_id);
        map.put("type", type);
        return transform(RetrofitHelp.getIns().getAnswerService().add_collect(map));
    }

    public Observable<Object> del_collect(String uid, String content_id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("content_id", content_id);
        map.put("type", type);
        return transform(RetrofitHelp.getIns().getAnswerService().del_collect(map));
    }

    /**
     * user_info, userInfo and userInfo1 all send uid. They call different service methods,
     * userInfo and userInfo1 map the result to UserInfoBean, and only userInfo1 can also send
     * user_id.
     */
    public Observable<Object> user_info(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        return transform(RetrofitHelp.getIns().getAnswerService().user_info(map));
    }

    public Observable<UserInfoBean> userInfo(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        return transform(RetrofitHelp.getIns().getAnswerService().userInfo(map));
    }

    public Observable<UserInfoBean> userInfo1(String uid, String user_id) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // user_id is optional. userInfoToRong passes the uid cached in ACache here, and an empty
        // value leaves the key out so only uid is sent.
        if (AppUtil.isNoEmpty(user_id)) {
            map.put("user_id", user_id);
        }
        return transform(RetrofitHelp.getIns().getAnswerService().userInfo1(map));
    }

    /**
     * The int type is converted to text, so type 3 is sent as "3".
     */
    public Observable<Object> platform_config(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type + "");
        return transform(RetrofitHelp.getIns().getAnswerService().platform_config(map));
    }

    /**
     * Personal verification: sends the fixed type "1" together with the identity fields, photos
     * and certificate, with other_certificate as the only optional field.
     */
    public Observable<Object> user_auth(String uid, String name, String idcard, String idcard_photo, String idcard_photo_v, String certificate, String other_certificate) {
        Map<String, String> map = new HashMap<>();
        // Each value is concatenated with "", which turns a null argument into the four-character
        // text null instead of leaving the key out. Only other_certificate is skipped when empty.
        map.put("uid", uid + "");
        map.put("type", "1");
        map.put("name", name + "");
        map.put("idcard", idcard + "");
        map.put("idcard_photo", idcard_photo + "");
        map.put("idcard_photo_v", idcard_photo_v + "");
        map.put("certificate", certificate + "");
        if (AppUtil.isNoEmpty(other_certificate)) {
            map.put("other_certificate", other_certificate + "");
        }
        return transform(RetrofitHelp.getIns().getAnswerService().user_auth(map));
    }

    /**
     * Organisation verification: this twelve-parameter overload sends the fixed type "2" plus
     * institution, address, position, scale, business and financing ids and the license. Every
     * value is concatenated with "" as in the personal form, so null arguments become the text
     * null.
     */
    public Observable<Object> user_auth(String uid, String name, String idcard, String institution,
                                        String address, String position, String scale, String business_id,
                                        String financing_id, String idcard_photo, String idcard_photo_v,
                                        String license) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid + "");
        map.put("type", "2");
        map.put("name", name + "");
        map.put("idcard", idcard + "");
        map.put("institution", institution + "");
        map.put("address", address + "");
        map.put("position", position + "");
        map.put("scale", scale + "");
        map.put("business_id", business_id + "");
        map.put("financing_id", financing_id + "");
        map.put("idcard_photo", idcard_photo + "");
        map.put("idcard_photo_v", idcard_photo_v + "");
        map.put("license", license + "");
        return transform(RetrofitHelp.getIns().getAnswerService().user_auth(map));
    }

    public Observable<List<FinancingBean>> financing() {
        return transform(RetrofitHelp.getIns().getAnswerService().financing());
    }

    public Observable<List<BusinessBean>> business() {
        return transform(RetrofitHelp.getIns().getAnswerService().business());
    }

    public Observable<List<HelpBean>> help_cate() {
        return transform(RetrofitHelp.getIns().getAnswerService().help_cate());
    }

    public Observable<BaseListEntity<HelpBean>> help_list(String help_cat_id) {
        Map<String, String> map = new HashMap<>();
        map.put("help_cat_id", help_cat_id);
        // The page is fixed at 1 with page_size 1000, so one call asks for a single page of up to
        // 1000 help entries. This method takes no paging parameter.
        map.put("page", 1 + "");
        map.put("page_size", 1000 + "");
        return transform(RetrofitHelp.getIns().getAnswerService().help_list(map));
    }

    /**
     * uid and content are always sent, even when empty.
     */
    public Observable<Object> setting_feedback(String uid, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("content", content);
        return transform(RetrofitHelp.getIns().getAnswerService().setting_feedback(map));
    }

    /**
     * uid is optional, so the list can be requested without it; page is always sent.
     */
    public Observable<Object> recruit_user(String uid, int page) {
        Map<String, String> map = new HashMap<>();
        if (AppUtil.isNoEmpty(uid)) {
            map.put("uid", uid);
        }
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().recruit_user(map));
    }

    /**
     * Job search: each filter string is added only when non-empty, so unset filters are absent
     * from the request rather than sent blank, and page is always included.
     * recruit_institution_task_index and recruit_user_search build identical keys from the same
     * eleven arguments for different service calls.
     */
    public Observable<List<RecruitsTaskBean>> task_index(String name, String province_id, String city_id, String salary_min, String salary_max, String work_experience, String education, String work_nature, String financing_id, String business_id, int page) {
        Map<String, String> map = new HashMap<>();
        if (AppUtil.isNoEmpty(name)) {
            map.put("name", name);
        }
        if (AppUtil.isNoEmpty(province_id)) {
            map.put("province_id", province_id);
        }
        if (AppUtil.isNoEmpty(city_id)) {
            map.put("city_id", city_id);
        }
        // salary_min and salary_max are checked independently, so a range with only a minimum
        // sends just salary_min. No code compares the two bounds.
        if (AppUtil.isNoEmpty(salary_min)) {
            map.put("salary_min", salary_min);
        }
        if (AppUtil.isNoEmpty(salary_max)) {
            map.put("salary_max", salary_max);
        }
        if (AppUtil.isNoEmpty(work_experience)) {
            map.put("work_experience", work_experience);
        }
        if (AppUtil.isNoEmpty(education)) {
            map.put("education", education);
        }
        if (AppUtil.isNoEmpty(work_nature)) {
            map.put("work_nature", work_nature);
        }
        if (AppUtil.isNoEmpty(financing_id)) {
            map.put("financing_id", financing_id);
        }
        if (AppUtil.isNoEmpty(business_id)) {
            map.put("business_id", business_id);
        }
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().task_index(map));
    }

    /**
     * Same filter keys as task_index, routed to the institution task list service call.
     */
    public Observable<List<RecruitsTaskBean>> recruit_institution_task_index(String name, String province_id, String city_id, String salary_min, String salary_max, String work_experience, String education, String work_nature, String financing_id, String business_id, int page) {
        Map<String, String> map = new HashMap<>();
        if (AppUtil.isNoEmpty(name)) {
            map.put("name", name);
        }
        if (AppUtil.isNoEmpty(province_id)) {
            map.put("province_id", province_id);
        }
        if (AppUtil.isNoEmpty(city_id)) {
            map.put("city_id", city_id);
        }
        if (AppUtil.isNoEmpty(salary_min)) {
            map.put("salary_min", salary_min);
        }
        if (AppUtil.isNoEmpty(salary_max)) {
            map.put("salary_max", salary_max);
        }
        if (AppUtil.isNoEmpty(work_experience)) {
            map.put("work_experience", work_experience);
        }
        if (AppUtil.isNoEmpty(education)) {
            map.put("education", education);
        }
        if (AppUtil.isNoEmpty(work_nature)) {
            map.put("work_nature", work_nature);
        }
        if (AppUtil.isNoEmpty(financing_id)) {
            map.put("financing_id", financing_id);
        }
        if (AppUtil.isNoEmpty(business_id)) {
            map.put("business_id", business_id);
        }
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().recruit_institution_task_index(map));
    }

    /**
     * Same filter keys again, but the result is mapped to RecruitsJobBean instead of
     * RecruitsTaskBean.
     */
    public Observable<List<RecruitsJobBean>> recruit_user_search(String name, String province_id, String city_id, String salary_min, String salary_max, String work_experience, String education, String work_nature, String financing_id, String business_id, int page) {
        Map<String, String> map = new HashMap<>();
        if (AppUtil.isNoEmpty(name)) {
            map.put("name", name);
        }
        if (AppUtil.isNoEmpty(province_id)) {
            map.put("province_id", province_id);
        }
        if (AppUtil.isNoEmpty(city_id)) {
            map.put("city_id", city_id);
        }
        if (AppUtil.isNoEmpty(salary_min)) {
            map.put("salary_min", salary_min);
        }
        if (AppUtil.isNoEmpty(salary_max)) {
            map.put("salary_max", salary_max);
        }
        if (AppUtil.isNoEmpty(work_experience)) {
            map.put("work_experience", work_experience);
        }
        if (AppUtil.isNoEmpty(education)) {
            map.put("education", education);
        }
        if (AppUtil.isNoEmpty(work_nature)) {
            map.put("work_nature", work_nature);
        }
        if (AppUtil.isNoEmpty(financing_id)) {
            map.put("financing_id", financing_id);
        }
        if (AppUtil.isNoEmpty(business_id)) {
            map.put("business_id", business_id);
        }
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().recruit_user_search(map));
    }

    /**
     * Concatenating "" turns a null type into the text null rather than omitting the key.
     */
    public Observable<List<RecruitFilterBean>> recruit_filter(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type + "");
        return transform(RetrofitHelp.getIns().getAnswerService().recruit_filter(map));
    }

    /**
     * financing_index, business_index and position_type take no arguments and return lists of
     * RecruitFilterBean, the same bean the recruit create and update methods parse from JSON text.
     */
    public Observable<List<RecruitFilterBean>> financing_index() {
        return transform(RetrofitHelp.getIns().getAnswerService().financing_index());
    }

    public Observable<List<RecruitFilterBean>> business_index() {
        return transform(RetrofitHelp.getIns().getAnswerService().business_index());
    }

    public Observable<List<RecruitFilterBean>> position_type() {
        return transform(RetrofitHelp.getIns().getAnswerService().position_type());
    }

    /**
     * Job details, resume sending and the task show and accept calls each send one id key. The
     * user and institution variants differ only in the service method they call.
     */
    public Observable<Object> job_details(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().job_details(map));
    }

    public Observable<Object> send_resume(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().send_resume(map));
    }

    public Observable<Object> recruit_user_task_show(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().recruit_user_task_show(map));
    }

    public Observable<Object> recruit_institution_task_show(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().recruit_institution_task_show(map));
    }

    public Observable<Object> recruit_user_accept_task(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().recruit_user_accept_task(map));
    }

    public Observable<Object> recruit_institution_accept_task(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().recruit_institution_accept_task(map));
    }

    /**
     * Unlike the other paged lists here, this one also fixes pageSize at 12, so the caller
     * controls only the page number.
     */
    public Observable<Object> recruit_institution_index(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", "12");
        return transform(RetrofitHelp.getIns().getAnswerService().recruit_institution_index(map));
    }

    /**
     * Candidate search: salary bounds, education and year_num are each sent only when non-empty,
     * and page is always sent.
     */
    public Observable<List<RecruitPersonBean>> recruit_institution_search(String desc, String salary_min, String salary_max, String education, String year_num, int page) {
        Map<String, String> map = new HashMap<>();
        // 关键字：接口的模糊查询字段 desc
        if (AppUtil.isNoEmpty(desc)) {
            map.put("desc", desc);
        }
        if (AppUtil.isNoEmpty(salary_min)) {
            map.put("salary_min", salary_min);
        }
        if (AppUtil.isNoEmpty(salary_max)) {
            map.put("salary_max", salary_max);
        }
        if (AppUtil.isNoEmpty(education)) {
            map.put("education", education);
        }
        if (AppUtil.isNoEmpty(year_num)) {
            map.put("year_num", year_num);
        }
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().recruit_institution_search(map));
    }

    public Observable<VitaBean> recruit_institution_resume_show(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().recruit_institution_resume_show(map));
    }

    /**
     * id and pay_type are both sent as given, with no default payment type.
     */
    public Observable<Object> resume_pay(String id, String pay_type) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("pay_type", pay_type);
        return transform(RetrofitHelp.getIns().getAnswerService().resume_pay(map));
    }

    public Observable<VitaBean> my_resume() {
        return transform(RetrofitHelp.getIns().getAnswerService().my_resume());
    }

    /**
     * The caller-built map is passed through unchanged, so the caller decides every key and value.
     */
    public Observable<Object> user_resume_update(Map<String,String> map) {
        return transform(RetrofitHelp.getIns().getAnswerService().user_resume_update(map));
    }


    /**
     * Adds a work entry. Company, position and contents are always sent, while each time is sent
     * only when non-empty, and only after trimming.
     */
    public Observable<Object> user_resume_create_work(String company_name, String position_name, String start_time, String end_time, String contents) {
        Map<String, String> map = new HashMap<>();
        map.put("company_name", company_name);
        map.put("position_name", position_name);
        if (AppUtil.isNoEmpty(start_time)) {
            // Drops the last three characters, so a 10-character value keeps its first 7 and an
            // 8-character value keeps 5. A non-empty value shorter than three characters makes
            // substring throw StringIndexOutOfBoundsException.
            start_time = start_time.substring(0, start_time.length() - 3);
            map.put("start_time", start_time);
        }
        if (AppUtil.isNoEmpty(end_time)) {
            end_time = end_time.substring(0, end_time.length() - 3);
            map.put("end_time", end_time);
        }
        map.put("contents", contents);
        return transform(RetrofitHelp.getIns().getAnswerService().user_resume_create_work(map));
    }


    /**
     * Same fields as user_resume_create_work plus the id of the entry being changed. The times are
     * cut by the same three characters.
     */
    public Observable<Object> user_resume_update_work(String id, String company_name, String position_name, String start_time, String end_time, String contents) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("company_name", company_name);
        map.put("position_name", position_name);
        if (AppUtil.isNoEmpty(start_time)) {
            start_time = start_time.substring(0, start_time.length() - 3);
            map.put("start_time", start_time);
        }
        if (AppUtil.isNoEmpty(end_time)) {
            end_time = end_time.substring(0, end_time.length() - 3);
            map.put("end_time", end_time);
        }
        map.put("contents", contents);
        return transform(RetrofitHelp.getIns().getAnswerService().user_resume_update_work(map));
    }


    /**
     * All four fields are always sent. user_resume_update_education, by contrast, leaves education
     * out when it is empty.
     */
    public Observable<Object> user_resume_create_education(String school_name, String major_name, String years, String education) {
        Map<String, String> map = new HashMap<>();
        map.put("school_name", school_name);
        map.put("major_name", major_name);
        map.put("years", years);
        map.put("education", education);
        return transform(RetrofitHelp.getIns().getAnswerService().user_resume_create_education(map));
    }

    public Observable<Object> user_resume_update_education(String id, String school_name, String major_name, String years, String education) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("school_name", school_name);
        map.put("major_name", major_name);
        map.put("years", years);
        // education is the only optional field on update, so an empty value keeps it out of the
        // request.
        if (AppUtil.isNoEmpty(education)) {
            map.put("education", education);
        }
        return transform(RetrofitHelp.getIns().getAnswerService().user_resume_update_education(map));
    }

    /**
     * Project entry: both times are trimmed without an emptiness check. start_time and end_time
     * must therefore each be non-null and at least three characters long, or substring throws.
     */
    public Observable<Object> user_resume_create_item(String name, String duty, String start_time, String end_time, String contents) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("duty", duty);
        start_time = start_time.substring(0, start_time.length() - 3);
        map.put("start_time", start_time);
        end_time = end_time.substring(0, end_time.length() - 3);
        map.put("end_time", end_time);
        map.put("contents", contents);

        return transform(RetrofitHelp.getIns().getAnswerService().user_resume_create_item(map));
    }

    /**
     * This update trims each time only when it is non-empty. It therefore accepts a missing start
     * or end time that user_resume_create_item would reject with an exception.
     */
    public Observable<Object> user_resume_update_item(String id, String name, String duty, String start_time, String end_time, String contents) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("duty", duty);
        if (AppUtil.isNoEmpty(start_time)) {
            start_time = start_time.substring(0, start_time.length() - 3);
            map.put("start_time", start_time);
        }
        if (AppUtil.isNoEmpty(end_time)) {
            end_time = end_time.substring(0, end_time.length() - 3);
            map.put("end_time", end_time);
        }
        map.put("contents", contents);
        return transform(RetrofitHelp.getIns().getAnswerService().user_resume_update_item(map));
    }

    /**
     * Both id and type are always sent as given.
     */
    public Observable<Object> user_resume_delete(String id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        return transform(RetrofitHelp.getIns().getAnswerService().user_resume_delete(map));
    }

    /**
     * status and page are converted to text, so status 0 with page 1 sends "0" and "1". The three
     * status lists that follow build their maps the same way.
     */
    public Observable<List<DeliverBean>> user_send_index(int status, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status + "");
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().user_send_index(map));
    }

    public Observable<List<RecruitsTaskBean>> user_send_task_index(int status, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status + "");
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().user_send_task_index(map));
    }

    public Observable<Object> user_send_perform_task(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().user_send_perform_task(map));
    }

    public Observable<List<RecruitManageBean>> enterprise_recruitment_index(int status, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status + "");
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().enterprise_recruitment_index(map));
    }

    /**
     * weed_out, recovery and interview each send one id key. None of them checks the current state
     * of the entry before sending.
     */
    public Observable<Object> enterprise_recruitment_weed_out(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().enterprise_recruitment_weed_out(map));
    }

    public Observable<Object> enterprise_recruitment_recovery(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().enterprise_recruitment_recovery(map));
    }

    public Observable<Object> enterprise_recruitment_interview(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().enterprise_recruitment_interview(map));
    }

    /**
     * Returns the candidate's resume as a VitaBean, the same bean type as
     * recruit_institution_resume_show and my_resume.
     */
    public Observable<VitaBean> enterprise_recruitment_show(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().enterprise_recruitment_show(map));
    }

    public Observable<List<RecruitsTaskBean>> enterprise_recruit_index(int status, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status + "");
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().enterprise_recruit_index(map));
    }

    public Observable<Object> enterprise_recruit_failure(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().enterprise_recruit_failure(map));
    }
    /**
     * Builds an update in which only non-empty fields are sent, except id, which is always put.
     * category_id holds JSON text for a list of RecruitFilterBean and is turned into a separate
     * array of id strings.
     */
    public Observable<Object> enterprise_recruit_update(String status, String id,String logo,String name,String position_type,String department,String category_id,String work_experience,String education,String work_nature,String salary_min,String salary_max,String province_id,String city_id,String area_id,String address,String describes) {
        Map<String, String> map = new HashMap<>();
        JSONArray array = new JSONArray();
        if (AppUtil.isNoEmpty(category_id)) {
            // JSON text with two beans whose ids are 3 and 7 gives an array of "3" and "7". An
            // empty category_id leaves the array empty, so a zero-length String array is sent.
            List<RecruitFilterBean> list = JSON.parseArray(category_id, RecruitFilterBean.class);
            for (RecruitFilterBean bean : list) {
                array.add(String.valueOf(bean.getId()));
            }
        }

        
        map.put("id", id);
        if(AppUtil.isNoEmpty(describes)) {
            map.put("describes", describes);
        }
        if(AppUtil.isNoEmpty(status)) {
            map.put("status", status);
        }
        if(AppUtil.isNoEmpty(address)) {
            map.put("address", address);
        }
        if(AppUtil.isNoEmpty(area_id)) {
            map.put("area_id", area_id);
        }
        if(AppUtil.isNoEmpty(city_id)) {
            map.put("city_id", city_id);
        }
        if(AppUtil.isNoEmpty(province_id)) {
            map.put("province_id", province_id);
        }
        if(AppUtil.isNoEmpty(salary_max)) {
            map.put("salary_max", salary_max);
        }
        if(AppUtil.isNoEmpty(salary_min)) {
            map.put("salary_min", salary_min);
        }
        if(AppUtil.isNoEmpty(work_nature)) {
            map.put("work_nature", work_nature);
        }
        if(AppUtil.isNoEmpty(education)) {
            map.put("education", education);
        }
        if(AppUtil.isNoEmpty(work_experience)) {
            map.put("work_experience", work_experience);
        }

        if(AppUtil.isNoEmpty(department)) {
            map.put("department", department);
        }
        if(AppUtil.isNoEmpty(logo)) {
            map.put("logo", logo);
        }
        if(AppUtil.isNoEmpty(name)) {
            map.put("name", name);
        }
        if(AppUtil.isNoEmpty(position_type)) {
            map.put("position_type", position_type);
        }

        // The fields go as the map and the category ids as a String array argument, so they reach
        // the service as two separate arguments.
        return transform(RetrofitHelp.getIns().getAnswerService().enterprise_recruit_update(map,array.toArray(new String[array.size()])));
    }
    /**
     * Creates a job posting from the form values in JavaBean. Every map field is put without
     * checks, so a null field is stored as a null map value.
     */
    public Observable<Object> enterprise_recruit_create(JavaBean javaBean) {

        Map<String, String> map = new HashMap<>();
        map.put("logo", javaBean.network_logo);
        map.put("name", javaBean.jobName);
        map.put("department", javaBean.jobGroup);

        JSONArray array = new JSONArray();
        // tag is parsed unconditionally and must hold JSON array text of RecruitFilterBean. Each
        // bean's id becomes one string in the array, as in enterprise_recruit_update.
        List<RecruitFilterBean> list = JSON.parseArray(javaBean.tag, RecruitFilterBean.class);
        for (RecruitFilterBean bean : list) {
            array.add(String.valueOf(bean.getId()));
        }

        map.put("position_type", javaBean.jobType);
        map.put("work_experience", javaBean.jobExp);
        map.put("education", javaBean.jobEducation);
        map.put("work_nature", javaBean.jobNature);
        map.put("salary_min", javaBean.salary_min);
        map.put("salary_max", javaBean.salary_max);
        map.put("province_id", javaBean.jobProvince);
        map.put("city_id", javaBean.jobCity);
        map.put("area_id", javaBean.jobArea);
        map.put("address", javaBean.jobAddress);
        map.put("describes", javaBean.jobIntro);

        return transform(RetrofitHelp.getIns().getAnswerService().enterprise_recruit_create(map, array.toArray(new String[array.size()])));
    }

    public Observable<BaseListEntity<RecruitFilterBean>> app_industry() {
        return transform(RetrofitHelp.getIns().getAnswerService().app_industry());
    }

    /**
     * The published, accepted and completed recruit task lists take no page argument and send no
     * fields.
     */
    public Observable<List<RecruitsTaskBean>> publish_task_index() {
        return transform(RetrofitHelp.getIns().getAnswerService().publish_task_index());
    }

    public Observable<List<RecruitsTaskBean>> accept_task_index() {
        return transform(RetrofitHelp.getIns().getAnswerService().accept_task_index());
    }

    public Observable<List<RecruitsTaskBean>> completed_task_index() {
        return transform(RetrofitHelp.getIns().getAnswerService().completed_task_index());
    }

    /**
     * cancel, perform and confirm each send one id key; the method itself imposes no order between
     * them.
     */
    public Observable<Object> enterprise_recruit_cancel_task(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().enterprise_recruit_cancel_task(map));
    }

    public Observable<Object> enterprise_recruit_perform_task(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().enterprise_recruit_perform_task(map));
    }

    public Observable<Object> enterprise_recruit_confirm_task(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().enterprise_recruit_confirm_task(map));
    }

    /**
     * Task version of enterprise_recruit_create that adds the reward, payment type, company
     * business, financing and scale.
     */
    public Observable<Object> enterprise_recruit_create_task(JavaBean javaBean,String pay_type) {

        Map<String, String> map = new HashMap<>();
        map.put("logo", javaBean.network_logo);
        // Here name is the company name and the job title goes under position_name, whereas
        // enterprise_recruit_create puts the job name under name.
        map.put("name", javaBean.companyName);
        map.put("department", javaBean.jobGroup);

        JSONArray array = new JSONArray();
        List<RecruitFilterBean> list = JSON.parseArray(javaBean.tag, RecruitFilterBean.class);
        for (RecruitFilterBean bean : list) {
            array.add(String.valueOf(bean.getId()));
        }

        map.put("position_type", javaBean.jobType);
        map.put("work_experience", javaBean.jobExp);
        map.put("education", javaBean.jobEducation);
        map.put("work_nature", javaBean.jobNature);
        map.put("salary_min", javaBean.salary_min);
        map.put("salary_max", javaBean.salary_max);
        map.put("province_id", javaBean.jobProvince);
        map.put("city_id", javaBean.jobCity);
        map.put("area_id", javaBean.jobArea);
        // jobAddress is sent as city_addr and companyAddress as address, whereas
        // enterprise_recruit_create sends jobAddress as address.
        map.put("city_addr", javaBean.jobAddress);
        map.put("address", javaBean.companyAddress);
        map.put("describes", javaBean.jobIntro);
        map.put("business_id", javaBean.companyBusiness);
        map.put("financing_id", javaBean.companyFinancing);
        map.put("position_name", javaBean.jobName);
        map.put("money", javaBean.jobReward);
        map.put("pay_type", pay_type);
        map.put("scale", javaBean.companyScale);

        return transform(RetrofitHelp.getIns().getAnswerService().enterprise_recruit_create_task(map, array.toArray(new String[array.size()])));
    }

    /**
     * type and page are both always sent.
     */
    public Observable<Object> user_collect_index(String type, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page + "");
        return transform(RetrofitHelp.getIns().getAnswerService().user_collect_index(map));
    }


    public Observable<List<HomeClass_ChoiceBean>> category_store_index(String shop_uid, String category_id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        // The shop owner's id goes under the key uid here, while user_sub_category_index sends the
        // same kind of value under shop_uid.
        map.put("uid", shop_uid);
        map.put("category_id", category_id);
        return transform(RetrofitHelp.getIns().getAnswerService().category_store_index(map));
    }

    /**
     * All six fields are always sent, so a null argument is stored as a null map value rather than
     * left out.
     */
    public Observable<Object> user_stores(int page, String shop_uid, String type, String category_id, String category_store_id, String course_type) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("type", type);
        map.put("uid", shop_uid);
        map.put("category_id", category_id);
        map.put("category_store_id", category_store_id);
        map.put("course_type", course_type);
        return transform(RetrofitHelp.getIns().getAnswerService().user_stores(map));
    }

    public Observable<List<HomeClass_ChoiceBean>> user_category_index(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        return transform(RetrofitHelp.getIns().getAnswerService().user_category_index(map));
    }

    public Observable<List<HomeClass_ChoiceBean>> user_sub_category_index(String shop_uid, String type, String category_id) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("shop_uid", shop_uid);
        map.put("category_id", category_id);
        return transform(RetrofitHelp.getIns().getAnswerService().user_sub_category_index(map));
    }

    public Observable<Object> user_attention(String id) {
        // The id is appended to a fixed relative path and the whole path is handed to the service,
        // so id 42 gives recruit/user_attention/attention/id/42 and a null id gives a path ending
        // in null.
        return transform(RetrofitHelp.getIns().getAnswerService().user_attention("recruit/user_attention/attention/id/" + id));
    }

    //我的消息
    public Observable<Object> message_system_show(String id) {
        // The system message id is the only key sent.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        return transform(RetrofitHelp.getIns().getAnswerService().message_system_show(map));
    }

    public Observable<List<SystemBean>> message_system_index() {
        return transform(RetrofitHelp.getIns().getAnswerService().message_system_index());
    }

    public Observable<List<LogisticsBean>> message_logistics_index() {
        return transform(RetrofitHelp.getIns().getAnswerService().message_logistics_index());
    }

    public Observable<Object> msg_delete(String id) {
        // The id goes to the service directly, without a map.
        return transform(RetrofitHelp.getIns().getAnswerService().msg_delete(id));
    }

    //测试
    public Observable<Object> course_user_option(String uid, String question_id, String option_id) {
        // The three arguments are passed positionally and unchanged.
        return transform(RetrofitHelp.getIns().getAnswerService().course_user_option(uid, question_id, option_id));
    }

    public Observable<Object> course_question() {
        return transform(RetrofitHelp.getIns().getAnswerService().course_question());
    }

    public Observable<Object> course_inventory(String uid, String content_id, String catalog_id, String course_type, String minute, String fenzhong) {
        // Records course progress: uid, content_id and course_type are always sent, while
        // catalog_id is sent only when non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("content_id", content_id);
        if (AppUtil.isNoEmpty(catalog_id)) {
            map.put("catalog_id", catalog_id);
        }
        map.put("course_type", course_type);
        // minute must be integer text, or parseInt throws NumberFormatException. Values below 1
        // are raised to "1": "0" and "-2" both send "1", while "5" sends "5".
        if (Integer.parseInt(minute) < 1) {
            map.put("minute", "1");
        } else {
            map.put("minute", minute);
        }

        // fenzhong is parsed as a float, so fractions are accepted: "0.4" is sent as "1" and "2.5"
        // stays "2.5". At 1 or above the original text is sent, not the parsed number.
        if (Float.parseFloat(fenzhong) < 1) {
            map.put("fenzhong", "1");
        } else {
            map.put("fenzhong", fenzhong);
        }

        return transform(RetrofitHelp.getIns().getAnswerService().course_inventory(map));
    }

    public Observable<JSONArray> user_resume_info_list(String data) {
        // Splits on commas, so "a,b,c" gives three elements. String.split drops trailing empty
        // strings, so "a,b," gives two, and a null data throws NullPointerException.
        return transform(RetrofitHelp.getIns().getAnswerService().user_resume_info_list(data.split(",")));
    }

    public Observable<Object> user_resume_info(String user_url) {
        // user_url is passed unchanged to the service.
        return transform(RetrofitHelp.getIns().getAnswerService().user_resume_info(user_url));
    }

    //刷新融云的用户信息缓存
    public UserInfo userInfoToRong(String uid) {

        // Requests the profile for uid, passing the uid cached in ACache for the top activity as
        // user_id. The cache is read at call time, before the response arrives.
        userInfo1(uid, ACache.get(AppManager.getInstance().getTopActivity()).getAsString("uid")).safeSubscribe(new DefaultSubscriber<UserInfoBean>() {
            @Override
            public void _onNext(UserInfoBean entity) {
                // The RongIM entry is built from the response. uid and nickname are concatenated
                // with "", so nulls become the text null, and the portrait URI is a fixed base
                // string followed by face.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(entity.uid + "", entity.nickname + "", Uri.parse("http://media.example/" + entity.face)));
            }
        });
        // Always returns null at once. The cache refresh happens later, when the response arrives,
        // so callers cannot use the return value.
        return null;
    }

    public void integral_config_content() {
        // Sends the uid cached in ACache for the top activity and subscribes with an empty
        // handler, so the response is not used here.
        transform(RetrofitHelp.getIns().getAnswerService().integral_config_content(ACache.get(AppManager.getInstance().getTopActivity()).getAsString("uid"))).safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {

            }
        });
    }
}
