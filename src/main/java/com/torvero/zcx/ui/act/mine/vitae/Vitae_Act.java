/*
 * Shows and edits the user's résumé on one Android screen. initView binds the views, registers
 * with EventBus and puts the three lists in their empty state. initData shows a loading indicator
 * and calls requestData, which fetches the résumé and fills each section or shows its "add"
 * placeholder. Clicks open editor screens. Base info, job intent, skills and self-description come
 * back through onActivityResult with request codes 1, 4, 6 and 7, and a tagged refresh event
 * reloads everything. A chosen photo is uploaded first, and the path the server returns is then
 * saved to the résumé through update.
 */
package com.torvero.zcx.ui.act.mine.vitae;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.EduExperienceAdapter;
import com.torvero.zcx.adapter.ProjectExperienceAdapter;
import com.torvero.zcx.adapter.WorkExperienceAdapter;
import com.torvero.zcx.bean.JobIntent;
import com.torvero.zcx.bean.VitaBean;
import com.torvero.zcx.bean.Vitae_BaseInfoBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.dialog.PictrueDialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class Vitae_Act extends BaseAct {


    /**
     * Most résumé sections use an img_edit_* icon, a data view and an ll_add_* placeholder. The
     * code shows the icon and data together with the placeholder hidden, or shows only the
     * placeholder.
     */
    @BindView(R.id.img_user_photo)
    ImageView img_user_photo;
    @BindView(R.id.img_edit_baseinfo)
    ImageView img_edit_baseinfo;
    @BindView(R.id.img_edit_job_intent)
    ImageView img_edit_job_intent;
    @BindView(R.id.img_edit_work)
    ImageView img_edit_work;
    @BindView(R.id.img_edit_skills)
    ImageView img_edit_skills;
    @BindView(R.id.img_edit_edu)
    ImageView img_edit_edu;
    @BindView(R.id.img_edit_project)
    ImageView img_edit_project;
    @BindView(R.id.img_edit_self_des)
    ImageView img_edit_self_des;

    @BindView(R.id.ll_baseinfo_data)
    LinearLayout ll_baseinfo_data;
    @BindView(R.id.ll_job_intent)
    LinearLayout ll_job_intent;

    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_user_sex)
    TextView tv_user_sex;
    @BindView(R.id.tv_user_birthday)
    TextView tv_user_birthday;

    @BindView(R.id.tv_user_edu)
    TextView tv_user_edu;
    @BindView(R.id.tv_user_work_year)
    TextView tv_user_work_year;
    @BindView(R.id.tv_user_city)
    TextView tv_user_city;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_user_email)
    TextView tv_user_email;


    @BindView(R.id.tv_job_city)
    TextView tv_job_city;
    @BindView(R.id.tv_work_state)
    TextView tv_work_state;
    @BindView(R.id.tv_job_nature)
    TextView tv_job_nature;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_job_salary)
    TextView tv_job_salary;


    @BindView(R.id.tv_skill)
    TextView tv_skill;

    @BindView(R.id.tv_self_des)
    TextView tv_self_des;

    /**
     * Text shown in place of the photo. A successful requestData or update hides it and shows
     * img_user_photo. Both views open the same photo dialog.
     */
    @BindView(R.id.tv_user_img)
    TextView tv_user_img;

    /**
     * Placeholders shown when a section has no data. Each one opens the same editor as its edit
     * icon, but without prefilled data.
     */
    @BindView(R.id.ll_add_job_intent)
    LinearLayout ll_add_job_intent;
    @BindView(R.id.ll_add_baseinfo)
    LinearLayout ll_add_baseinfo;
    @BindView(R.id.ll_add_self_des)
    LinearLayout ll_add_self_des;
    @BindView(R.id.ll_add_work)
    LinearLayout ll_add_work;
    @BindView(R.id.ll_add_skills)
    LinearLayout ll_add_skills;
    @BindView(R.id.ll_add_edu)
    LinearLayout ll_add_edu;
    @BindView(R.id.ll_add_project)
    LinearLayout ll_add_project;

    @BindView(R.id.recyclerView_edu)
    RecyclerView recyclerView_edu;
    @BindView(R.id.recyclerView_project)
    RecyclerView recyclerView_project;
    @BindView(R.id.recyclerView_work_experience)
    RecyclerView recyclerView_workEx;

    /**
     * Created once in initView. Each successful requestData that finds items refills them through
     * setNewData.
     */
    WorkExperienceAdapter workExperienceAdapter;
    EduExperienceAdapter eduAdapter;
    ProjectExperienceAdapter projectAdapter;

    /**
     * Last base info shown on screen. It is handed to VitaeBaseInfo_Act on edit and replaced by
     * that screen's result. It stays null until the résumé has some base info or the editor
     * returns some.
     */
    Vitae_BaseInfoBean baseInfoBean;
    /**
     * Same role as baseInfoBean, for the job intent section and JobIntent_Act.
     */
    JobIntent jobIntent;
    Intent intent;
    boolean debug = true;

    @Override
    public int initLayoutId() {
        return R.layout.activity_vitae_vitae;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so a destroyed screen gets no more refresh
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // Must be registered before any "Vitae_Act_refresh" event can reach onEventRefresh.
        EventBus.getDefault().register(this);
        // Concatenating with "" turns the CharSequence title into a String; a null title would
        // become the text "null".
        setHeader("" + getTitle());
        // Binding must happen before any bound view below is touched.
        ButterKnife.bind(this);

        // Each list gets a vertical LinearLayoutManager with nested scrolling turned off.
        recyclerView_workEx.setLayoutManager(new LinearLayoutManager(context));
        recyclerView_workEx.setNestedScrollingEnabled(false);
        recyclerView_project.setLayoutManager(new LinearLayoutManager(context));
        recyclerView_project.setNestedScrollingEnabled(false);
        recyclerView_edu.setLayoutManager(new LinearLayoutManager(context));
        recyclerView_edu.setNestedScrollingEnabled(false);

        workExperienceAdapter = new WorkExperienceAdapter();
        recyclerView_workEx.setAdapter(workExperienceAdapter);

        // Starting state: the edit icon and list are hidden and the "add" placeholder is shown,
        // for work, education and projects alike. requestData switches a section only when it
        // receives a non-empty list.
        img_edit_work.setVisibility(View.GONE);
        recyclerView_workEx.setVisibility(View.GONE);
        ll_add_work.setVisibility(View.VISIBLE);

        eduAdapter = new EduExperienceAdapter();
        recyclerView_edu.setAdapter(eduAdapter);

        img_edit_edu.setVisibility(View.GONE);
        recyclerView_edu.setVisibility(View.GONE);
        ll_add_edu.setVisibility(View.VISIBLE);

        projectAdapter = new ProjectExperienceAdapter();
        recyclerView_project.setAdapter(projectAdapter);

        img_edit_project.setVisibility(View.GONE);
        recyclerView_project.setVisibility(View.GONE);
        ll_add_project.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Loading is shown only here and when a photo is chosen. requestData hides it on both
        // success and error, so a refresh-triggered reload just calls hideLoading with nothing
        // shown.
        showCustomLoading();
        requestData();
    }

    /**
     * MAIN mode delivers on the main thread. The String payload is ignored, so any post with this
     * tag reloads the whole résumé.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "Vitae_Act_refresh")
    public void onEventRefresh(String refresh){
        requestData();
    }

    @Override
    public void requestData() {
        // One request returns the whole résumé. The success handler updates every section in turn,
        // then hides loading. The error handler leaves all views as they were.
        HttpAnswerRepository.getInstance().my_resume()
                .safeSubscribe(new DefaultSubscriber<VitaBean>() {
                    @Override
                    public void _onNext(VitaBean entity) {
                        // The photo view replaces the text placeholder on every successful load,
                        // whether or not head_img has a value.
                        tv_user_img.setVisibility(View.GONE);
                        img_user_photo.setVisibility(View.VISIBLE);
                        GlideUtil.loadCircleImage(entity.getHead_img(),img_user_photo);
                        // Base info counts as present if any of these seven fields is non-empty.
                        // Birthday is copied but not checked, so a résumé with only a birthday
                        // shows the "add" placeholder. With only an email set, the section still
                        // shows and the other fields keep their raw values.
                        if (AppUtil.isNoEmpty(entity.getName()) || AppUtil.isNoEmpty(entity.getSex()) || AppUtil.isNoEmpty(entity.getEducation())
                                || AppUtil.isNoEmpty(entity.getYear_num())|| AppUtil.isNoEmpty(entity.getCity())|| AppUtil.isNoEmpty(entity.getPhone())
                               || AppUtil.isNoEmpty(entity.getEmail())){

                            baseInfoBean = new Vitae_BaseInfoBean();
                            baseInfoBean.setBirthday(entity.getBirthday());
                            baseInfoBean.setName(entity.getName());
                            baseInfoBean.setEdu(entity.getEducation());
                            baseInfoBean.setWorkYear(entity.getYear_num());
                            baseInfoBean.setCity(entity.getCity());
                            baseInfoBean.setPhone(entity.getPhone());
                            baseInfoBean.setEmail(entity.getEmail());

                            // Sex code "1" becomes 男 and "2" becomes 女. Any other value leaves sex
                            // unset on the new bean.
                            if (AppUtil.isNoEmpty(entity.getSex())){
                                if (entity.getSex().equals("1")){
                                    baseInfoBean.setSex("男");
                                }else if (entity.getSex().equals("2")){
                                    baseInfoBean.setSex("女");
                                }
                            }

                            initBaseInfo(baseInfoBean);
                        }else {
                            img_edit_baseinfo.setVisibility(View.GONE);
                            ll_baseinfo_data.setVisibility(View.GONE);
                            ll_add_baseinfo.setVisibility(View.VISIBLE);
                        }
                        // A null list and an empty list are treated alike: the placeholder is
                        // shown. The adapter keeps its previous items in that case.
                        if (entity.getResume_work() != null && !entity.getResume_work().isEmpty()){
                            workExperienceAdapter.setNewData(entity.getResume_work());
                            img_edit_work.setVisibility(View.VISIBLE);
                            recyclerView_workEx.setVisibility(View.VISIBLE);
                            ll_add_work.setVisibility(View.GONE);
                        }else {
                            img_edit_work.setVisibility(View.GONE);
                            recyclerView_workEx.setVisibility(View.GONE);
                            ll_add_work.setVisibility(View.VISIBLE);
                        }

                        if (entity.getResume_education() != null && !entity.getResume_education().isEmpty()){
                            eduAdapter.setNewData(entity.getResume_education());
                            recyclerView_edu.setVisibility(View.VISIBLE);
                            img_edit_edu.setVisibility(View.VISIBLE);
                            ll_add_edu.setVisibility(View.GONE);
                        }else {
                            img_edit_edu.setVisibility(View.GONE);
                            recyclerView_edu.setVisibility(View.GONE);
                            ll_add_edu.setVisibility(View.VISIBLE);
                        }

                        // A salary of "0" counts as unset. For example, salary_min "0" and
                        // salary_max "0" with the other four fields empty still shows the "add"
                        // placeholder.
                        if (AppUtil.isNoEmpty(entity.getPosition_type()) || AppUtil.isNoEmpty(entity.getWork_nature()) || (AppUtil.isNoEmpty(entity.getSalary_min()) && !entity.getSalary_min().equals("0"))
                                ||  (AppUtil.isNoEmpty(entity.getSalary_max()) && !entity.getSalary_max().equals("0")) || AppUtil.isNoEmpty(entity.getWork_city()) || AppUtil.isNoEmpty(entity.getWork_type())){

                            jobIntent = new JobIntent();
                            // The "" prefix forces a String; a null field becomes the text "null"
                            // here.
                            jobIntent.setCity(""+entity.getWork_city());
                            jobIntent.setState(""+entity.getWork_type());
                            jobIntent.setWorkNature(""+entity.getWork_nature());
                            jobIntent.setJobType(""+entity.getPosition_type());
                            // The salary is built from the raw min and max. For example, "5" and
                            // "10" give "5k-10k", and a null min gives "nullk-10k".
                            jobIntent.setSalary(entity.getSalary_min()+"k-"+entity.getSalary_max()+"k");

                            initJobIntent(jobIntent);
                        }else {
                            img_edit_job_intent.setVisibility(View.GONE);
                            ll_add_job_intent.setVisibility(View.VISIBLE);
                            ll_job_intent.setVisibility(View.GONE);
                        }

                        if (entity.getResume_item() != null && !entity.getResume_item().isEmpty()){
                            projectAdapter.setNewData(entity.getResume_item());
                            recyclerView_project.setVisibility(View.VISIBLE);
                            img_edit_project.setVisibility(View.VISIBLE);
                            ll_add_project.setVisibility(View.GONE);
                        }else {
                            img_edit_project.setVisibility(View.GONE);
                            recyclerView_project.setVisibility(View.GONE);
                            ll_add_project.setVisibility(View.VISIBLE);
                        }

                        // The evaluations field fills the skills section, which SelfEvaluate_Act
                        // edits with type 1.
                        if (AppUtil.isNoEmpty(entity.getEvaluations())){
                            tv_skill.setText(""+entity.getEvaluations());
                            ll_add_skills.setVisibility(View.GONE);
                            tv_skill.setVisibility(View.VISIBLE);
                            img_edit_skills.setVisibility(View.VISIBLE);
                        }else {
                            ll_add_skills.setVisibility(View.VISIBLE);
                            tv_skill.setVisibility(View.GONE);
                            img_edit_skills.setVisibility(View.GONE);
                        }

                        // The describes field fills the self-description section, which
                        // SelfEvaluate_Act edits with type 0.
                        if (AppUtil.isNoEmpty(entity.getDescribes())){
                            tv_self_des.setText(""+entity.getDescribes());
                            img_edit_self_des.setVisibility(View.VISIBLE);
                            tv_self_des.setVisibility(View.VISIBLE);
                            ll_add_self_des.setVisibility(View.GONE);
                        }else {
                            img_edit_self_des.setVisibility(View.GONE);
                            tv_self_des.setVisibility(View.GONE);
                            ll_add_self_des.setVisibility(View.VISIBLE);
                        }
                        hideLoading();
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        hideLoading();
                    }
                });
    }

    @Override
    public void onViewClick(View v) {
        // Request codes must match the cases in onActivityResult: 1 base info, 4 job intent, 6
        // skills, 7 self-description. PictureConfig.CHOOSE_REQUEST is used for the photo.
        switch (v.getId()) {
            case R.id.img_edit_baseinfo: {
                // Editing passes the current bean, which may be null if nothing is loaded yet. The
                // add path opens the same editor without it, under the same code.
                Intent intent = new Intent(this, VitaeBaseInfo_Act.class);
                intent.putExtra("baseinfo", baseInfoBean);
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.ll_add_baseinfo:
                startActivityForResult(VitaeBaseInfo_Act.class,1);
                break;
            case R.id.img_edit_job_intent: {
                Intent intent = new Intent(this, JobIntent_Act.class);
                intent.putExtra("jobintent", jobIntent);
                startActivityForResult(intent, 4);
                break;
            }
            case R.id.ll_add_job_intent:
                startActivityForResult(JobIntent_Act.class, 4);
                break;
            // Work, education and project editors are started without a result code. Their changes
            // show here only when requestData runs again, for example on the refresh event.
            case R.id.img_edit_work:
            case R.id.ll_add_work:
                startAct(WorkEx_Act.class);
                break;
            // SelfEvaluate_Act serves two sections. Type 1 with code 6 edits skills. The "str"
            // extra prefills the current text and also carries the result back.
            case R.id.img_edit_skills: {
                Intent intent = new Intent(this, SelfEvaluate_Act.class);
                intent.putExtra("type", 1);
                intent.putExtra("str", tv_skill.getText().toString());
                startActivityForResult(intent, 6);
                break;
            }
            case R.id.ll_add_skills: {
                Intent intent = new Intent(this, SelfEvaluate_Act.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 6);
                break;
            }
            case R.id.img_edit_edu:
                EducationExActivity.start(context);
                break;
            case R.id.ll_add_edu:
                EducationExActivity.start(context);
                break;
            case R.id.img_edit_project:
                ProjectExActivity.start(context);
                break;
            case R.id.ll_add_project:
                ProjectExActivity.start(context);
                break;
            // Type 0 with code 7 edits the self-description. The text goes out and comes back
            // under the same "str" key as for skills.
            case R.id.img_edit_self_des: {
                Intent intent = new Intent(this, SelfEvaluate_Act.class);
                intent.putExtra("type", 0);
                intent.putExtra("str", tv_self_des.getText().toString());
                startActivityForResult(intent, 7);
                break;
            }
            case R.id.ll_add_self_des: {
                Intent intent = new Intent(this, SelfEvaluate_Act.class);
                intent.putExtra("type", 0);
                startActivityForResult(intent, 7);
                break;
            }
            // The text placeholder and the photo both open the camera/album dialog.
            case R.id.tv_user_img:
            case R.id.img_user_photo:
                showPicDialog();
                break;
        }
    }

    /**
     * Each value is concatenated with "", so a null field shows as "null" rather than failing. The
     * section is then switched to its filled state.
     */
    private void initBaseInfo(Vitae_BaseInfoBean baseInfoBean) {
        tv_username.setText("" + baseInfoBean.getName());
        tv_user_sex.setText("" + baseInfoBean.getSex());
        tv_user_birthday.setText("" + baseInfoBean.getBirthday());
        tv_user_edu.setText("" + baseInfoBean.getEdu());
        tv_user_work_year.setText("" + baseInfoBean.getWorkYear());
        tv_user_city.setText("" + baseInfoBean.getCity());
        tv_user_phone.setText("" + baseInfoBean.getPhone());
        tv_user_email.setText("" + baseInfoBean.getEmail());
        ll_add_baseinfo.setVisibility(View.GONE);
        ll_baseinfo_data.setVisibility(View.VISIBLE);
        img_edit_baseinfo.setVisibility(View.VISIBLE);
    }

    /**
     * A null intent leaves the section exactly as it was.
     */
    private void initJobIntent(JobIntent jobIntent) {
        if (jobIntent != null) {
            tv_job_city.setText(jobIntent.getCity());
            tv_work_state.setText(jobIntent.getState());
            tv_job_nature.setText(jobIntent.getWorkNature());
            tv_job.setText(jobIntent.getJobType());
            tv_job_salary.setText(jobIntent.getSalary());
            ll_add_job_intent.setVisibility(View.GONE);
            ll_job_intent.setVisibility(View.VISIBLE);
            img_edit_job_intent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty result keeps the section as it was. Clearing the text in the editor does not
     * hide it or bring back the placeholder.
     */
    private void initSelf_des(String des) {
        if (!TextUtils.isEmpty(des)) {
            tv_self_des.setText(des);
            ll_add_self_des.setVisibility(View.GONE);
            img_edit_self_des.setVisibility(View.VISIBLE);
            tv_self_des.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as initSelf_des: empty or null input changes nothing on screen.
     */
    private void initSkill(String skill) {
        if (!TextUtils.isEmpty(skill)) {
            tv_skill.setText(skill);
            ll_add_skills.setVisibility(View.GONE);
            img_edit_skills.setVisibility(View.VISIBLE);
            tv_skill.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created on the first photo click and reused afterwards, so the listener is attached only
     * once.
     */
    PictrueDialog pictrueDialog;

    private void showPicDialog() {
        if (pictrueDialog == null){
            pictrueDialog = new PictrueDialog(context);
            pictrueDialog.setIDialogListener(new PictrueDialog.IDialogListener() {
                @Override
                public void onCamera() {
                    askPermission(true);
                }
                @Override
                public void onAlbum() {
                    askPermission(false);
                }
            });
        }
        pictrueDialog.show();
    }



    @SuppressLint("CheckResult")
    private void askPermission(boolean is_camera) {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // With RxPermissions.request, granted is true only when every requested
                        // permission was granted.
                        if (granted) {
                            // 用户已经同意该权限
                            if (is_camera){
                                // The camera path takes a new photo.
                                PictureSelector.create(Vitae_Act.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .selectionMode(PictureConfig.SINGLE)
                                        .isCamera(true)
                                        .compress(true)
                                        .enableCrop(true)
                                        .previewImage(false)
                                        .withAspectRatio(1,1)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            }else {
                                // The gallery path lets the user pick an existing image, with the
                                // in-gallery camera entry turned off.
                                PictureSelector.create(Vitae_Act.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .selectionMode(PictureConfig.SINGLE)
                                        .isCamera(false)
                                        .compress(true)
                                        .previewImage(false)
                                        .enableCrop(true)
                                        .withAspectRatio(1,1)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            }

                        } else {
                            // If either permission is refused, only a toast is shown and nothing
                            // is picked.
                            showToast("没有权限....");
                        }
                    }
                });
    }

    /**
     * Local compressed path of the last chosen photo. It is set on selection and read by update's
     * success handler to redraw the photo.
     */
    String imgUrl ;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for every request code, including the photo
        // picker.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // The field is overwritten even when the extra is missing. Only a non-null
                    // bean is redrawn.
                    baseInfoBean = (Vitae_BaseInfoBean) data.getSerializableExtra("baseinfo");
                    if (baseInfoBean != null) {
                        initBaseInfo(baseInfoBean);
                    }
                }
                break;
            case 4:
                if (data != null) {
                    // Assigned without a check; initJobIntent itself ignores a null value.
                    jobIntent = (JobIntent) data.getSerializableExtra("jobintent");
                    initJobIntent(jobIntent);
                }
                break;
            case 6:
                if (data != null) {
                    String skill = data.getStringExtra("str");
                    initSkill(skill);
                }
                break;
            case 7:
                if (data != null) {
                    String self_des = data.getStringExtra("str");
                    initSelf_des(self_des);
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // Only the first selected item's compressed path is kept, which matches single
                // selection mode.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                imgUrl = list.get(0).getCompressPath();
                // This loading indicator is hidden if the upload fails, or else by update(), once
                // the resume update succeeds or fails.
                showCustomLoading();
                // The whole selection list is uploaded. On success, the server path goes into a
                // head_img map for update, which hides loading. On failure, loading is hidden
                // here.
                HttpAnswerRepository.getInstance().uploadImageAll(list).safeSubscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void _onNext(Object s) {
                        Map<String,String> map = new HashMap<>();
                        // The response is converted to JSON and parsed as a list of strings. The
                        // first string is then parsed as an object and its "path" read. For
                        // example, ["{\"path\":\"p/a.jpg\"}"] gives head_img "p/a.jpg".
                        List<String> entity = JSON.parseArray(JSON.toJSONString(s), String.class);
                        map.put("head_img", JSON.parseObject(entity.get(0)).getString("path"));
                        update(map);
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        hideLoading();
                    }
                });
                break;
            default:

        }

    }

    /**
     * Sends the given fields to the résumé update endpoint. Whatever the map holds, success shows
     * a toast, hides loading and redraws the photo from imgUrl, the local path, not the uploaded
     * one.
     */
    public void update(Map<String, String> map) {
        HttpAnswerRepository.getInstance().user_resume_update(map).safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                MyToast.show("修改成功");
                hideLoading();
                GlideUtil.loadCircleImage(context,imgUrl, R.mipmap.circle_defult,img_user_photo);
                // On first upload the photo view may still be hidden behind the text placeholder,
                // so the two are swapped.
                if (img_user_photo.getVisibility() ==View.GONE){
                    tv_user_img.setVisibility(View.GONE);
                    img_user_photo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void _onError(String e) {
                // Base error handling runs first, then the loading started for the upload is
                // hidden.
                super._onError(e);
                hideLoading();
            }
        });
    }
}
