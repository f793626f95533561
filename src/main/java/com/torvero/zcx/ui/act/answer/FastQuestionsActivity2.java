/*
 * Lets the user write a question, attach up to nine pictures from the gallery or camera and agree
 * to the notice, then passes the text, uploaded image paths and either a price or an open flag on
 * to AnswerOrderActivity. The incoming "type" extra picks the mode: 1 fetches and shows a price,
 * and 2 shows an open switch instead. Picked pictures are kept in list, while the three-column
 * grid shows them plus one empty LocalMedia that acts as the add cell; onActivityResult refreshes
 * both. Submitting checks the price, text and agreement, and uploads the pictures, if there are
 * any, before it starts the next screen.
 */
package com.torvero.zcx.ui.act.answer;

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
import com.alibaba.fastjson.JSONObject;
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
import com.torvero.zcx.ui.imgborwser.helper.UTPreImageViewHelper;

import java.util.ArrayList;
import java.util.List;

public class FastQuestionsActivity2 extends BaseAct {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.r_list)
    RecyclerView rList;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.img_check)
    CheckBox imgCheck;
    @BindView(R.id.tv_xieYi)
    TextView tvXieYi;
    @BindView(R.id.tv_1)
    TextView tv1;

    /**
     * Right header text; it shows the fetched price in mode 1 and is hidden in mode 2.
     */
    TextView rightTxt;

    ListBaseAdapter<LocalMedia> adapter;
    /**
     * Pictures picked so far, without the empty add cell. Its size decides whether submitting
     * uploads anything, and it pre-selects the entries in the gallery picker.
     */
    List<LocalMedia> list;
    /**
     * Price response from requestData. It stays null until that response arrives, and in mode 1
     * submitting stops while it is null.
     */
    JSONObject json;
    /**
     * Mode read from the launching intent: 1 asks with a price, 2 asks with the open switch.
     */
    int type = 0;
    /**
     * Sent as "is_open" in mode 2; the switch icon flips it between "0" and "1".
     */
    String is_open = "0";
    boolean isSwitch = false;

    @Override
    public int initLayoutId() {
        return R.layout.activity_fastquestions2;
    }

    @Override
    public void initView() {
        setHeader("快速提问");
        ButterKnife.bind(this);
        setHeaderRightTxt(" ");
        rightTxt = (TextView) getHeaderRight();
        rightTxt.setTextColor(Color.parseColor("#f44336"));
        rightTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        type = getIntent().getIntExtra("type", 0);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length against 1000, so 25 typed characters give
                // "25/1000"; the text itself is not cut.
                tvNum.setText(editable.length() + "/1000");

            }
        });
        rList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new ListBaseAdapter<LocalMedia>(context) {
            DisplayMetrics dm;

            @Override
            public int getLayoutId() {
                // Display metrics are read here so that onBindItemHolder can size each cell from
                // the screen width.
                dm = getResources().getDisplayMetrics();
                return R.layout.item_issue_pic;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {
                FrameLayout fl_main = holder.getView(R.id.fl_main);
                ImageView iv_icon = holder.getView(R.id.iv_icon);
                // Takes the screen width, subtracts the first column's dip_12 margin and three
                // dip_8 gaps, and splits the rest into three square cells. With a width of 1080
                // px, dip_12 = 36 and dip_8 = 24, this gives (1080 - 36 - 72) / 3 = 324 px.
                int width = dm.widthPixels - getResources().getDimensionPixelSize(R.dimen.dip_12) - getResources().getDimensionPixelSize(R.dimen.dip_8) * 3;
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) fl_main.getLayoutParams();
                lp.width = width / 3;
                lp.height = lp.width;
                // The first column gets the wider dip_12 left margin and the other two get dip_8;
                // every cell keeps a dip_12 bottom margin between rows.
                if (position % 3 == 0) {
                    lp.setMargins(getResources().getDimensionPixelSize(R.dimen.dip_12), 0, 0, getResources().getDimensionPixelSize(R.dimen.dip_12));

                } else if (position % 3 == 1) {
                    lp.setMargins(getResources().getDimensionPixelSize(R.dimen.dip_8), 0, 0, getResources().getDimensionPixelSize(R.dimen.dip_12));
                } else if (position % 3 == 2) {
                    lp.setMargins(getResources().getDimensionPixelSize(R.dimen.dip_8), 0, 0, getResources().getDimensionPixelSize(R.dimen.dip_12));
                }
                fl_main.setLayoutParams(lp);

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_icon.getLayoutParams();
                // The picture is a square dip_12 smaller than its cell and is pinned to the bottom
                // of the frame.
                layoutParams.width = lp.width - getResources().getDimensionPixelSize(R.dimen.dip_12);
                layoutParams.height = lp.width - getResources().getDimensionPixelSize(R.dimen.dip_12);
                layoutParams.gravity = Gravity.BOTTOM;
                iv_icon.setLayoutParams(layoutParams);

                ImageView iv_delete = holder.getView(R.id.iv_delete);
                // Only real pictures can be deleted. The item is removed from list and from the
                // adapter at the bound position, and if the last remaining grid item then has a
                // path, an empty add cell is appended.
                iv_delete.setOnClickListener(view -> {
                    if (AppUtil.isNoEmpty(getDataList().get(position).getPath())) {
                        list.remove(position);
                        adapter.remove(position);
                        if (AppUtil.isNoEmpty(getDataList().get(getDataList().size() - 1).getPath())) {
                            adapter.getDataList().add(new LocalMedia());
                        }

                    }
                });

                // A cell with a path shows the picture center-cropped, with its delete icon. The
                // empty add cell shows a background image and hides the delete icon, which still
                // keeps its space.
                if (AppUtil.isNoEmpty(getDataList().get(position).getPath())) {
                    iv_delete.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions()
                            .centerCrop();
                    Glide.with((Context) context)
                            .load(getDataList().get(position).getPath())
                            .apply(options)
                            .into(iv_icon);
                } else {
                    iv_delete.setVisibility(View.INVISIBLE);
                    iv_icon.setImageResource(R.mipmap.n8_bg_1);
                }
                // Tapping a picture opens the preview; tapping the add cell asks for permissions
                // and then opens the gallery.
                iv_icon.setOnClickListener(view -> {
                    if (AppUtil.isNoEmpty(getDataList().get(position).getPath())) {
                        UTPreImageViewHelper helper1 = new UTPreImageViewHelper((Activity) mContext);
                        helper1.setIndicatorStyle(UTPreImageViewHelper.INDICATOR_NUMBER);
                        helper1.setSaveTextMargin(0, 0, 0, 5000);
                        // Collects items from the start until the first one without a path, so the
                        // add cell never enters the preview; each entry is registered with the
                        // tapped cell's view.
                        for (int i = 0; i < getDataList().size() && AppUtil.isNoEmpty(getDataList().get(i).getPath()); i++) {
                            ImageView mCommentPic = holder.getView(R.id.iv_icon);
                            helper1.addImageView(mCommentPic, getDataList().get(i).getPath());
                        }
                        helper1.startPreActivity(holder.getLayoutPosition());
                    } else {
                        askPermission(false);
                    }
                });
            }
        };
        rList.setAdapter(adapter);
        // Mode 2 hides the price and the hint and shows the open switch; mode 1 shows the hint and
        // fetches the price. Any other value leaves the layout's defaults.
        if (type == 2) {
            rightTxt.setVisibility(View.GONE);
            llSwitch.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.GONE);
        } else if (type == 1) {
            llSwitch.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
            requestData();
        }
    }

    @Override
    public void initData() {

        // Starts the grid with a single empty add cell. list ends up empty, so submitting before
        // any pick sends no images.
        list = new ArrayList<>();
        list.add(new LocalMedia());
        adapter.setDataList(list);
        list.clear();
    }

    @Override
    public void requestData() {
        // Fetches the charge. The response is turned into JSON text with Gson and read again as a
        // fastjson object so that "money" can be read; a money value of 9.9 shows "¥9.9".
        HttpAnswerRepository.getInstance().answer_sys_charge(1).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object o) {
                JSONObject entity = JSON.parseObject(new Gson().toJson(o));
                json = entity;
                rightTxt.setText("¥" + entity.getString("money"));
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {

            // Each tap flips isSwitch and is_open together and swaps the icon, so the three stay
            // in step.
            case R.id.iv_switch:
                if (isSwitch) {
                    is_open = "0";
                    isSwitch = false;
                    ivSwitch.setImageResource(R.mipmap.n12_ic_off);
                } else {
                    is_open = "1";
                    isSwitch = true;
                    ivSwitch.setImageResource(R.mipmap.n12_ic_on);
                }
                break;
            case R.id.tv_release:
                submitType1Data();
                break;
            case R.id.tv_xieYi:
                WebActivity.start(context, WebActivity.TYPE_PROTOCOL, "提问须知");
                break;
            // The label beside the agreement checkbox toggles it as well.
            case R.id.tv_1:
                if (imgCheck.isChecked()) {
                    imgCheck.setChecked(false);
                } else {
                    imgCheck.setChecked(true);
                }
                break;

        }
    }

    private void submitType1Data() {
        // Mode 1 needs the price for the next screen. If it is missing, the request is sent again
        // and this tap is dropped, so the user must tap again.
        if (type == 1 && json == null) {
            requestData();
            MyToast.show(context, "价格获取失败");
            return;
        }
        String content = etContent.getText().toString().trim();
        if (AppUtil.isEmpty(content)) {
            MyToast.show(context, "请输入您的问题");
            return;
        }
        if (!imgCheck.isChecked()) {
            MyToast.show(context, "请仔细阅读并同意提问需知");
            return;
        }
        // With no pictures it goes straight on with an empty image string; otherwise every entry
        // in list is uploaded first.
        if (list.size() == 0) {
            goToNext(content, "");
        } else {
            HttpAnswerRepository.getInstance().uploadImageAll(list).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                @Override
                public void _onNext(Object o) {
                    // The upload result is a list of JSON strings. Only each one's "path" is kept,
                    // and the paths are sent as JSON array text, so two uploads give ["p1","p2"].
                    List<String> entity = JSON.parseArray(new Gson().toJson(o), String.class);
                    JSONArray jsonArray = new JSONArray();
                    for (String item : entity) {
                        jsonArray.add(JSON.parseObject(item).getString("path"));
                    }
                    goToNext(content, jsonArray.toJSONString());
                }
            });
        }
    }

    private void goToNext(String content, String img_data) {
        // Reuses the intent that opened this screen, so its extras travel along. The int "type" is
        // replaced by a String "type": "3" for mode 2 together with is_open, or "2" otherwise
        // together with the price.
        Intent intent = getIntent();
        if (type == 2) {
            intent.putExtra("type", "3");
            intent.putExtra("contents", content);
            intent.putExtra("img_data", img_data);
            intent.putExtra("is_open", is_open);
            startAct(intent, AnswerOrderActivity.class);
        } else {
            intent.putExtra("type", "2");
            intent.putExtra("contents", content);
            intent.putExtra("img_data", img_data);
            intent.putExtra("price", json.getString("money"));
            startAct(intent, AnswerOrderActivity.class);
        }
    }

    @SuppressLint("CheckResult")
    private void askPermission(boolean is_camera) {
        // Storage and camera permission are requested together; if either is refused, nothing
        // opens and a toast is shown.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // 用户已经同意该权限
                        if (is_camera) {
                            // Camera mode takes a single compressed photo at a 1:1 ratio.
                            PictureSelector.create(this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isCamera(true)
                                    .compress(true)
                                    .enableCrop(false)
                                    .previewImage(false)
                                    .withAspectRatio(1, 1)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            // The gallery allows up to nine pictures and opens with list already
                            // ticked, so the result replaces the current selection instead of
                            // adding to it.
                            PictureSelector.create(this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                                    .isCamera(true)
                                    .compress(true)
                                    .previewImage(false)
                                    .enableCrop(false)
                                    .maxSelectNum(9)
                                    .selectionMedia(list)
                                    .withAspectRatio(1, 1)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    } else {
                        showToast("没有权限....");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result replaces list entirely. The add cell is appended to the result list,
        // not to this.list, so list holds only pictures while the grid gets one extra cell unless
        // all nine slots are used; 4 picks give 4 entries in list and 5 grid cells.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && RESULT_OK == resultCode) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            this.list.clear();
            this.list.addAll(list);
            if (list.size() < 9) {
                list.add(new LocalMedia());
            }
            adapter.setDataList(list);
        }
    }
}
