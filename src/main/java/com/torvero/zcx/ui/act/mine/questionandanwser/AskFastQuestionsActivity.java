/*
 * Lets the user write a quick question, attach up to 9 images and go on to an order screen, with
 * the typed length shown against 1000. The id, expert_uid and money extras come in through start,
 * are read in initView, and money is shown in the header. Images are tracked in two places: the
 * field list holds only picked images, while the adapter's data also carries an empty LocalMedia
 * as an add-image cell whenever fewer than 9 are picked. On release, submitType1Data checks the
 * text and the agreement box, uploads list if it is non-empty, and goToNext forwards the text,
 * uploaded paths and launch extras to AnswerOrderActivity.
 */
package com.torvero.zcx.ui.act.mine.questionandanwser;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.ListBaseAdapter;
import com.torvero.zcx.adapter.SuperViewHolder;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.ui.act.answer.AnswerOrderActivity;
import com.torvero.zcx.ui.act.answer.WebActivity;
import com.torvero.zcx.ui.imgborwser.helper.UTPreImageViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 始终自己的问答 快捷提问
 */
public class AskFastQuestionsActivity extends BaseAct {


    /**
     * No type extra is put here, so initView reads type as its default 0.
     */
    public static void start(Context context, String id, String expert_uid,String money) {
        Intent starter = new Intent(context, AskFastQuestionsActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("expert_uid", expert_uid);
        starter.putExtra("money", money);
        context.startActivity(starter);
    }
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_xieYi)
    TextView tvXieYi;
    @BindView(R.id.r_list)
    RecyclerView rList;
    @BindView(R.id.img_check)
    CheckBox imgCheck;

    TextView rightTxt;

    @Override
    public int initLayoutId() {
        return R.layout.activity_fastquestions2;
    }


    /**
     * Defaults only; initView overwrites money, id and expert_uid with the launch extras, which
     * become null if the launching intent lacks them.
     */
    int  type=0;
    String money = "0";
    String expert_uid="0";
    String id="0";
    boolean isSwitch=false;
    @Override
    public void initView() {
        setHeader("快速提问");
        ButterKnife.bind(this);

        //设置导航栏右侧的值
        setHeaderRightTxt(" ");
        // The right header view displays the money amount in bold red.
        rightTxt = (TextView) getHeaderRight();
        rightTxt.setTextColor(Color.parseColor("#f44336"));
        rightTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        type = getIntent().getIntExtra("type", 0);//选项卡
        money = getIntent().getStringExtra("money");  //去支付时的金额
        id = getIntent().getStringExtra("id");
        expert_uid = getIntent().getStringExtra("expert_uid");
        // The switch row is hidden here whatever value type holds.
        llSwitch.setVisibility(View.GONE);
        rightTxt.setText(money);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshed after every edit; for example, 35 typed characters show 35/1000.
                tvNum.setText(s.length()+ "/1000");
            }
        });



        // Three-column grid of picked images plus, when fewer than 9 are picked, a trailing
        // add-image cell whose LocalMedia has no path.
        rList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter =new ListBaseAdapter<LocalMedia>(context) {
             DisplayMetrics dm;
            @Override
            public int getLayoutId() {
                // dm is only assigned here, so onBindItemHolder depends on getLayoutId having run
                // before any binding.
                dm = getResources().getDisplayMetrics();
                return R.layout.item_issue_pic;
            }
            @Override
            public void onBindItemHolder(SuperViewHolder holder, final int position) {
                FrameLayout fl_main = holder.getView(R.id.fl_main);
                ImageView iv_icon = holder.getView(R.id.iv_icon);
                // Square cell side = (screen width − dip_12 − 3×dip_8) / 3, covering the left
                // margins (dip_12 for the first column, dip_8 for the other two) plus one more
                // dip_8. For example, with a 1080px screen, dip_12 = 36 and dip_8 = 24, this gives
                // (1080 − 36 − 72) / 3 = 324px.
                int width = dm.widthPixels - getResources().getDimensionPixelSize(R.dimen.dip_12) - getResources().getDimensionPixelSize(R.dimen.dip_8) * (3);
                RecyclerView.LayoutParams lp= (RecyclerView.LayoutParams) fl_main.getLayoutParams();
                lp.width=(width / (3));
                lp.height=lp.width;
                // The column is position % 3, and every cell gets a dip_12 bottom margin so that
                // rows are spaced apart.
                if(position % 3 == 0){
                    lp.setMargins(getResources().getDimensionPixelSize(R.dimen.dip_12),0,0,getResources().getDimensionPixelSize(R.dimen.dip_12));//4个参数按顺序分别是左上右下
                }else if(position % 3 == 1){
                    lp.setMargins(getResources().getDimensionPixelSize(R.dimen.dip_8),0,0,getResources().getDimensionPixelSize(R.dimen.dip_12));//4个参数按顺序分别是左上右下
                }else if(position % 3 == 2){
                    lp.setMargins(getResources().getDimensionPixelSize(R.dimen.dip_8),0,0,getResources().getDimensionPixelSize(R.dimen.dip_12));//4个参数按顺序分别是左上右下
                }
                fl_main.setLayoutParams(lp);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_icon.getLayoutParams();
                // The image is dip_12 smaller than its cell in each direction and pinned to the
                // bottom, leaving a dip_12 band above it and to its right.
                layoutParams.width = lp.width - getResources().getDimensionPixelSize(R.dimen.dip_12);
                layoutParams.height = lp.width - getResources().getDimensionPixelSize(R.dimen.dip_12);
                layoutParams.gravity = Gravity.BOTTOM;
                iv_icon.setLayoutParams(layoutParams);
                ImageView iv_delete = holder.getView(R.id.iv_delete);
                // Only cells with a path can be deleted. The item is removed from list and from
                // the adapter at the same position. If the last remaining item then has a path, as
                // when the grid was full at 9, an empty LocalMedia is appended so the add cell
                // returns.
                iv_delete.setOnClickListener(v -> {
                    if(AppUtil.isNoEmpty(getDataList().get(position).getPath())){
                        list.remove(position);
                        adapter.remove(position);
                        if(AppUtil.isNoEmpty(getDataList().get(getDataList().size()-1).getPath())){
                            adapter.getDataList().add(new LocalMedia());
                        }
                    }
                });
                // A path marks a picked image, which is loaded center-cropped with the delete
                // button shown. Otherwise the cell is the add cell, with a fixed background and a
                // hidden delete button.
                if(AppUtil.isNoEmpty(getDataList().get(position).getPath())){
                    iv_delete.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions().centerCrop();
                    Glide.with((Context) AskFastQuestionsActivity.this.context).load(getDataList().get(position).getPath()).apply(options).into(iv_icon);
                }else {
                    iv_delete.setVisibility(View.INVISIBLE);
                    iv_icon.setImageResource(R.mipmap.n8_bg_1);
                }
                // Tapping an image opens the previewer at this cell; tapping the add cell asks for
                // permissions and then opens the gallery.
                iv_icon.setOnClickListener(v -> {
                        if(AppUtil.isNoEmpty(getDataList().get(position).getPath())){
                            UTPreImageViewHelper helper = new UTPreImageViewHelper((Activity) mContext);
                            helper.setIndicatorStyle(UTPreImageViewHelper.INDICATOR_NUMBER);
                            helper.setSaveTextMargin(0, 0, 0,  5000);
                            // Only the picked images go into the preview set, so any trailing
                            // placeholder is left out.
                            for (int i = 0; i < list.size(); i++) {
                                ImageView mCommentPic = holder.getView(R.id.iv_icon);
                                helper.addImageView(mCommentPic, getDataList().get(i).getPath());
                            }
                            helper.startPreActivity(holder.getLayoutPosition());
                        }else {
                            askPermission(false);
                        }
                });

            }
        };
        rList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Seeds the grid with one empty LocalMedia so it starts as a single add cell. list is then
        // emptied so that it counts only picked images, and submitType1Data skips the upload while
        // list.size() is 0.
        list =new ArrayList<>();
        list.add(new LocalMedia());
        adapter.setDataList(list);
        list.clear();
    }

    @Override
    public void requestData() {


    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_1: {
                // Tapping the agreement text toggles the checkbox.
                if (imgCheck.isChecked()) imgCheck.setChecked(false);
                else imgCheck.setChecked(true);
            }
            break;
            case R.id.tv_release: {
                submitType1Data();
            }
            break;
            case R.id.tv_xieYi: {
                WebActivity.start(context, WebActivity.TYPE_PROTOCOL, "提问须知");
            }
            break;

        }

    }

    /**
     * 发布 第一种提问
     */
    private void submitType1Data() {
        // Checks run in order: non-empty trimmed text first, then the agreement box. Only when
        // both pass is anything sent, with the images uploaded first if list has any.
        String content = etContent.getText().toString().trim();
        if (AppUtil.isEmpty(content)) {
            MyToast.show(context, "请输入您的问题");
        } else if (!imgCheck.isChecked()) {
            MyToast.show(context, "请仔细阅读并同意提问需知");
        } else if (list.size()==0){
            goToNext(content, new ArrayList<>());
        }else {
            HttpAnswerRepository.getInstance().uploadImageAll(list).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                @Override
                public void _onNext(Object o) {
                    // The upload result is turned back into JSON with Gson and read as an array of
                    // strings, each of them a JSON object. Only each object's path field is kept,
                    // so image_data holds one server path per element, in response order.
                    List<String> entity = JSON.parseArray( new Gson().toJson(o), String.class);
                    new JSONArray();
                    List<String> image_data = new ArrayList<>();
                    for (String el : entity) {
                        image_data.add(JSON.parseObject(el).getString("path"));
                    }
                    goToNext(content, image_data);
                }
            });
        }
    }
    private void goToNext(String content, List<String> img_data){
        // Extras are added to the intent this activity was started with, so incoming extras such
        // as money travel along as well; money is also sent as price.
        Intent intent = getIntent();
        intent.putExtra("type", "4");
        intent.putExtra("contents", content);
        intent.putStringArrayListExtra("img_data", (ArrayList<String>) img_data);
        intent.putExtra("expert_uid", expert_uid);
        intent.putExtra("id", id);
        intent.putExtra("price", money);
        intent.putExtra("expert_uid", expert_uid);
        startAct(intent,AnswerOrderActivity.class);
    }

    List<LocalMedia> list;
    ListBaseAdapter<LocalMedia> adapter;


    /**
     * 图片选择器
     **/
    @SuppressLint("CheckResult")
    private void askPermission(boolean is_camera) {
        // With is_camera true, the camera opens for a single image. With false, as the add cell
        // uses, a multi-select gallery capped at 9 opens with the current list pre-selected;
        // because onActivityResult clears list, a new pick replaces the old set rather than adding
        // to it.
        RxPermissions permissions = new RxPermissions(this);
        // request emits a single combined result for storage and camera, so this block runs once.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                if(is_camera){
                    PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .isCamera(true).compress(true).enableCrop(false).previewImage(false)
                            .withAspectRatio(1, 1)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }else {
                    PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.MULTIPLE).isCamera(true).compress(true).previewImage(false).enableCrop(false)
                            .maxSelectNum((9))
                            .selectionMedia(list)
                            .withAspectRatio(1, 1)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            } else {
                // The combined result is false if either permission is refused, and in that case
                // no picker opens.
                showToast("没有权限....");
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                if (Activity.RESULT_OK == resultCode) {
                    // This local list shadows the field. The field is refilled with just the
                    // picked images, while the local list gets an empty add cell when it holds
                    // fewer than 9 and is then shown. For example, picking 4 images gives a list
                    // of 4 and 5 grid cells, while picking 9 gives 9 of each.
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    this.list.clear();
                    this.list.addAll(list);
                    if (list.size() < 9 )list.add(new LocalMedia());
                    adapter.setDataList(list);
                }
                break;

            default:
                break;
        }
    }

}
