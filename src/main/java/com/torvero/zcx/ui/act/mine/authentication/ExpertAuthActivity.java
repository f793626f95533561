/*
 * Android screen for expert certification that collects a real name, an ID number, front and back
 * ID photos, a qualification certificate photo and up to nine optional extra images. picType
 * records which slot a gallery pick is for, and onActivityResult uses it to route the picked file.
 * Submitting validates the inputs and then runs a chain of requests. The optional images are
 * uploaded first if there are any (updataPic), then the three required photos (updataPic2), then
 * user_auth (updataData). A loading dialog stays up until the chain succeeds or any step fails.
 */
package com.torvero.zcx.ui.act.mine.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.AppManager;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.GridImageAdapter;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.ChoosePIcUtils;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.mine.AuthenticationActivity;
import com.torvero.zcx.view.FixedCursorEditText;
import com.torvero.zcx.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 专家认证
 */

public class ExpertAuthActivity extends BaseAct {


    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.iv_id_1)
    RoundAngleImageView ivId1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.iv_id_2)
    RoundAngleImageView ivId2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.iv_qualification)
    ImageView ivQualification;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_id)
    FixedCursorEditText etId;
    @BindView(R.id.et_name)
    FixedCursorEditText etName;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.rv_choose_pic)
    RecyclerView rvChoosePic;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;

    /**
     * Optional extra images; it backs the grid adapter and is passed to the gallery as the current
     * selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter mAdapter;
    /**
     * Target slot of the next gallery pick: 1 front ID, 2 back ID, 3 certificate, 4 grid; at 0
     * showAction opens nothing.
     */
    private int picType = 0;
    /**
     * Nothing shown changes this from 1, so a grid pick replaces selectList instead of appending
     * one item.
     */
    private int choosetype = 1;

    public static void start(Context context) {
        Intent starter = new Intent(context, ExpertAuthActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_expert_auth;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setHeader("专家认证");
        // Sizes both ID preview views through EqualsImageView with the given width and height
        // arguments.
        EqualsImageView.setImageView(ivId1, 174, 123);
        EqualsImageView.setImageView(ivId2, 174, 123);
    }

    @Override
    public void initData() {
        //网格选择图片
        mAdapter = new GridImageAdapter(context, () -> {
            // Set before showAction so that onActivityResult sends the result to the grid branch.
            picType = 4;
            showAction();
        });
        // Matches the limit of 9 passed to openGallery in showAction.
        mAdapter.setSelectMax(9);
        mAdapter.setOnItemClickListener((position, v) -> {
            LocalMedia media = selectList.get(position);
            String pictureType = media.getPictureType();
            // Maps the MIME type to a PictureConfig type; any type other than image, video or
            // audio is ignored.
            int mediaType = PictureMimeType.pictureToVideo(pictureType);
            switch (mediaType) {
                case PictureConfig.TYPE_IMAGE:
                    //预览图片
                    PictureSelector.create(ExpertAuthActivity.this).externalPicturePreview(position, selectList);
                    break;
                case PictureConfig.TYPE_VIDEO:
                    //预览视频
                    PictureSelector.create(ExpertAuthActivity.this).externalPictureVideo(media.getPath());
                    break;
                case PictureConfig.TYPE_AUDIO:
                    //预览音频
                    PictureSelector.create(ExpertAuthActivity.this).externalPictureAudio(media.getPath());
                    break;
            }
        });
        // Lays the picked images out three per row.
        rvChoosePic.setLayoutManager(new GridLayoutManager(context, 3));
        rvChoosePic.setFocusableInTouchMode(false);
        rvChoosePic.setNestedScrollingEnabled(false);
        rvChoosePic.setAdapter(mAdapter);
    }

    @Override
    public void requestData() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave every path and the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Every slot uses the same request code, so picType alone decides where the result
                // goes.
                case PictureConfig.CHOOSE_REQUEST:
                    if (picType == 1) {
                        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                        // A single-select pick, so only the first item's compressed path is kept
                        // and previewed.
                        path_id1 = localMedia.get(0).getCompressPath();
                        GlideUtil.loadLocalRectImage(path_id1, ivId1);
                    } else if (picType == 2) {
                        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                        path_id2 = localMedia.get(0).getCompressPath();
                        GlideUtil.loadLocalRectImage(path_id2, ivId2);
                    } else if (picType == 3) {
                        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                        path_qualification = localMedia.get(0).getCompressPath();
                        GlideUtil.loadLocalRectImage(path_qualification, ivQualification);
                    } else if (picType == 4) {
                        if (choosetype == 0) {
                            selectList.add(PictureSelector.obtainMultipleResult(data).get(0));
                        } else {
                            // The gallery was opened with selectList preselected, so its result is
                            // the complete new selection.
                            selectList = PictureSelector.obtainMultipleResult(data);
                        }
                        mAdapter.setList(selectList);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    public void showAction() {
        switch (picType) {
            case 1:
                ChoosePIcUtils.openGallerySingle(this);
                break;
            case 2:
                ChoosePIcUtils.openGallerySingle(this);
                break;
            case 3:
                ChoosePIcUtils.openGallerySingle(this);
                break;
            case 4:
                // Multi-select of up to 9, starting from the current selectList.
                ChoosePIcUtils.openGallery(9, this, selectList);
                break;
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_id_1:
                picType = 1;
                showAction();
                break;
            case R.id.iv_id_2:
                picType = 2;
                showAction();
                break;
            case R.id.iv_qualification:
                picType = 3;
                showAction();
                break;
            // The checks run in order (name, ID present, ID format, the three photos), and the
            // first failure shows a toast and stops.
            case R.id.tv_submit:
                String name = etName.getText().toString().trim();
                String id = etId.getText().toString().trim();
                if (AppUtil.isEmpty(name)) {
                    MyToast.show("请输入您的真实姓名");
                    return;
                }
                if (AppUtil.isEmpty(id)) {
                    MyToast.show("请输入您的身份证号");
                    return;
                }

                if (!AppUtil.isIdentityNumber(id)) {
                    MyToast.show("请输入正确的身份证号");
                    return;
                }
                if (AppUtil.isEmpty(path_id1)) {
                    MyToast.show("请上传您的身份证正面照片");
                    return;
                }
                if (AppUtil.isEmpty(path_id2)) {
                    MyToast.show("请上传您的身份证反面照片");
                    return;
                }
                if (AppUtil.isEmpty(path_qualification)) {
                    MyToast.show("请上传您的专家资格证书照片");
                    return;
                }
                // Shown once here, and hidden by whichever request in the chain ends it.
                showCustomLoading();
                // Extra images are optional, and with none the final request gets an empty image
                // string.
                if (selectList.size() != 0) {
                    updataPic(name, id);
                } else {
                    updataPic2(name, id, "");
                }
                break;
        }
    }

    private void updataPic(String name, String id) {
        // The response is turned back into JSON text and read as an array of strings, each being a
        // JSON object with a "path" field.
        HttpAnswerRepository.getInstance().uploadImageAll(selectList).safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object s) {
                String jsonS = new Gson().toJson(s);
                List<String> entity = JSON.parseArray(jsonS, String.class);
                String img_data = "";
                for (String str : entity) {
                    JSONObject jsonObject = JSON.parseObject(str);
                    // Joins paths with trailing commas; paths a and b give "a,b," and the trim
                    // below makes it "a,b".
                    img_data += jsonObject.getString("path") + ",";
                }
                // With an empty response nothing was appended, so there is no trailing comma to
                // remove.
                if (AppUtil.isNoEmpty(img_data)) {
                    img_data = img_data.substring(0, img_data.length() - 1);
                }
                updataPic2(name, id, img_data);
            }

            @Override
            public void _onError(String message) {
                // On failure the chain stops here, so the required photos and user_auth are never
                // sent.
                super._onError(message);
                hideLoading();
            }
        });
    }

    /**
     * Set by onActivityResult for slots 1 to 3 and required non-empty before submit.
     */
    private String path_id1;
    private String path_id2;
    private String path_qualification;

    private void updataPic2(String name, String id, String img_data) {
        // The order front, back, certificate must match the indexes 0, 1 and 2 that updataData
        // reads.
        List<String> list = new ArrayList<>(Arrays.asList(path_id1, path_id2, path_qualification));
        HttpAnswerRepository.getInstance().uploadImageAll(list).safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object s) {
                String jsonS = JSON.toJSONString(s);
                List<String> entity = JSON.parseArray(jsonS, String.class);
                // Anything other than exactly three results is treated as a format error, and the
                // chain ends.
                if (entity.size() == 3) {
                    updataData(name, id, entity, img_data);
                } else {
                    MyToast.show("数据格式错误");
                    hideLoading();
                }
            }

            @Override
            public void _onError(String message) {
                super._onError(message);
                hideLoading();
            }
        });
    }

    private void updataData(String name, String id, List<String> entity, String img_data) {
        // Appending "" turns each argument into a String, so a null value is sent as the text
        // null.
        HttpAnswerRepository.getInstance().user_auth(ACache.get(context).getAsString("uid") + "", name + "", id + "",
                JSON.parseObject(entity.get(0)).getString("path") + "",
                JSON.parseObject(entity.get(1)).getString("path") + "",
                JSON.parseObject(entity.get(2)).getString("path") + "",
                img_data + "").safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                hideLoading();
                // Caches the user as authenticated under the "is_auth" key.
                ACache.get(context).put("is_auth", "1");
                // Posts an empty string under the "Mine_fgt_refresh" tag for subscribers to that
                // tag.
                EventBus.getDefault().post("", "Mine_fgt_refresh");
                // Closes both this screen and AuthenticationActivity once the request succeeds.
                AppManager.getInstance().killActivity(AuthenticationActivity.class, ExpertAuthActivity.class);
            }

            @Override
            public void _onError(String message) {
                // Only the loading dialog is hidden, so the user stays on the form with their
                // inputs intact.
                super._onError(message);
                hideLoading();
            }
        });
    }


}
