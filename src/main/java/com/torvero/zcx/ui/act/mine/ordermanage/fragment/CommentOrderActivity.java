/*
 * Lets the user write a text review of one order, attach media picked from the gallery (up to
 * nine), and submit it. The order id comes in as an intent extra from start. initView sets up the
 * text box and initData wires the media grid and the commit button. On commit, picked media are
 * uploaded first by uploadImg, which collects the returned paths into img_data and then calls
 * uploadData; with nothing picked, uploadData runs straight away with the empty img_data. A
 * successful post broadcasts "refresh_order_data", closes OrderDetailsActivity and finishes this
 * screen.
 */
package com.torvero.zcx.ui.act.mine.ordermanage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melmenia.library_base.utils.AppManager;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.GridImageAdapter;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityCommentOrderBinding;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.ChoosePIcUtils;
import com.torvero.zcx.tools.EmojiFilter;
import com.torvero.zcx.ui.act.mine.ordermanage.OrderDetailsActivity;
import com.torvero.zcx.view.title.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 订单评论
 */

public class CommentOrderActivity extends BaseAct {

    /**
     * The id is stored under "id", the key initView reads back; it is later sent to
     * uploadOrderComment as the order the review belongs to.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, CommentOrderActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    private GridImageAdapter mAdapter;
    /**
     * Shared by the grid adapter, the preview click handler, the gallery call and the upload.
     * onActivityResult may replace it with a new list, so the adapter has to be given the new
     * reference each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Starts at 1 and nothing here changes it, so onActivityResult takes the multi-select branch,
     * which replaces the whole selection.
     */
    private int choosetype = 1;
    ActivityCommentOrderBinding binding;
    private String id;

    @Override
    public int initLayoutId() {
        return R.layout.activity_comment_order;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        id = getIntent().getStringExtra("id");
        ((TitleBarView) binding.titleBar).setOnLeftTextClickListener(v -> finish()).setTitleMainText("订单详情");
        // Blocks emoji and caps the text at 1000 characters, the same limit shown by the counter
        // below.
        binding.etContent.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(1000)});
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing 25 characters, for example, shows "25/1000".
                binding.tvNumHint.setText(binding.etContent.getText().toString().length() + "/1000");
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void initData() {

        mAdapter = new GridImageAdapter(context, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                showAction();
            }
        });
        // Matches the limit of 9 passed to openGallery in showAction.
        mAdapter.setSelectMax(9);
        mAdapter.setOnItemClickListener((position, v) -> {
            // The position indexes selectList, so the adapter's list and selectList must stay the
            // same list; the setList call in onActivityResult keeps them aligned.
            LocalMedia media = selectList.get(position);
            String pictureType = media.getPictureType();
            // Maps the stored type to image, video or audio and opens the matching previewer; any
            // other type does nothing.
            int mediaType = PictureMimeType.pictureToVideo(pictureType);
            switch (mediaType) {
                case PictureConfig.TYPE_IMAGE:
                    // 预览图片
                    PictureSelector.create(this).externalPicturePreview(position, selectList);
                    break;
                case PictureConfig.TYPE_VIDEO:
                    // 预览视频
                    PictureSelector.create(this).externalPictureVideo(media.getPath());
                    break;
                case PictureConfig.TYPE_AUDIO:
                    // 预览音频
                    PictureSelector.create(this).externalPictureAudio(media.getPath());
                    break;
                default:
                    break;
            }
        });
        binding.rvChoosePic.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rvChoosePic.setFocusableInTouchMode(false);
        binding.rvChoosePic.setNestedScrollingEnabled(false);
        binding.rvChoosePic.setAdapter(mAdapter);
        binding.rtvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = binding.etContent.getText().toString();
                // Only an empty box is rejected; text made only of spaces still passes, because
                // TextUtils.isEmpty checks length alone.
                if (TextUtils.isEmpty(content)){
                    MyToast.show("请输入评论内容");
                }else {
                    // This loading view is hidden only by the success or error callbacks of
                    // uploadImg and uploadData.
                    showCustomLoading();
                    if(selectList.isEmpty()){
                        uploadData();
                    }else {
                        uploadImg();
                    }

                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    if (choosetype == 0) {
                        //单选
                        selectList.add(PictureSelector.obtainMultipleResult(data).get(0));
                    } else {
                        //多选
                        selectList = PictureSelector.obtainMultipleResult(data);
                    }

                    // The new list must be handed over here; otherwise the grid and the preview
                    // handler would keep using the old list.
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    public void showAction() {
        ChoosePIcUtils.openGallery(9, this, selectList);
    }

    @Override
    public void requestData() {

    }

    /**
     * Stays empty unless uploadImg succeeds, so a review without media is sent with an empty path
     * list.
     */
    List<String> img_data = new ArrayList<>();

    private void uploadImg() {
        HttpAnswerRepository.getInstance().uploadImageAll(selectList).safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object o) {
                // Gson re-serializes the response, and fastjson reads it back as an array of
                // strings. Each string is itself a JSON object, and only its "path" value is kept.
                // For example, the element {"path":"a.jpg"} adds "a.jpg".
                List<String> entity = JSON.parseArray(new Gson().toJson(o), String.class);
                // A new list is built each time, so a second submit after a failed post does not
                // add the paths twice.
                img_data = new ArrayList<>(entity.size());
                for (String item : entity) {
                    JSONObject json_item = JSON.parseObject(item);
                    img_data.add(json_item.getString("path"));
                }
                // The review is posted only after every path is collected; if the upload fails,
                // _onError just hides the loading view and nothing is posted.
                uploadData();
            }

            @Override
            public void _onError(String error) {
                super._onError(error);
                hideLoading();
            }
        });
    }

    private void uploadData() {
        // The text is read again at send time, so edits made during the image upload are included.
        HttpRequestRepository.getInstance().uploadOrderComment(img_data, binding.etContent.getText().toString(), id)
                .safeSubscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        hideLoading();
                        MyToast.show("评论成功");
                        // The tag matches OrderListFragment.refreshData, which reloads its list
                        // from page 1.
                        EventBus.getDefault().post("1","refresh_order_data");
                        // The details screen this was opened from is closed too, so finishing
                        // returns the user to the order list.
                        AppManager.getInstance().killActivity(OrderDetailsActivity.class);
                        finish();
                    }

                    @Override
                    public void _onError(String error) {
                        super._onError(error);
                        hideLoading();
                    }
                });
    }
}
