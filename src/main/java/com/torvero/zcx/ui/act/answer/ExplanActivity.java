/*
 * Screen for answering one question: it shows the question passed in as the serialized "bean"
 * extra and takes a text answer, up to nine images and an optional voice clip of up to 60 seconds.
 * Picked images sit in picList, while the image grid's adapter shows those picks plus a trailing
 * empty LocalMedia that serves as the add cell. Recording goes through the shared AudioRecorder,
 * with isStart, isPause and mAudioPath tracking the take, and a MediaPlayer plays it back.
 * Submission runs as a chain (updataPic, then updataVoice, then goToNext), skipping each upload
 * whose media is absent.
 */
package com.torvero.zcx.ui.act.answer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.melmenia.library_base.utils.AppManager;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.AnswerDetailsPicAdapter;
import com.torvero.zcx.adapter.ListBaseAdapter;
import com.torvero.zcx.adapter.SuperViewHolder;
import com.torvero.zcx.bean.AnswerDetailsBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.MyLog;
import com.torvero.zcx.tools.recordaudiolib.AudioRecorder;
import com.torvero.zcx.tools.recordaudiolib.FileUtils;
import com.torvero.zcx.ui.act.mine.questionandanwser.QuestionDetailsActivity;
import com.torvero.zcx.ui.imgborwser.helper.UTPreImageViewHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ExplanActivity extends BaseAct {

    @BindView(R.id.r_list)
    RecyclerView rList;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.r_list_pic)
    RecyclerView rListPic;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Image paths of the question being answered, shown read-only in rList and filled in initData
     * from the quiz's img_data.
     */
    List<String> list;
    ListBaseAdapter<String> adapter;
    ListBaseAdapter<LocalMedia> picAdapter;
    /**
     * Holds only images the user actually picked, never the placeholder. Its size decides whether
     * submit uploads images, and it is handed back to PictureSelector as the preselection.
     */
    List<LocalMedia> picList;
    private AudioRecorder mAudioRecorder;
    /**
     * Timestamp-based name given to createDefaultAudio; FileUtils turns it into the WAV path
     * stored in mAudioPath.
     */
    private String tempAudioPath;// 录音文件名
    /**
     * Path of the finished take. Empty or null means there is no voice clip, so submit skips
     * updataVoice and playback shows a toast.
     */
    private String mAudioPath;
    /**
     * Last seconds count reported by the recorder listener, shown on the playback button once the
     * take ends.
     */
    private int mDuration;
    private MediaPlayer mPlayer;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_pause)
    TextView tvPause;
    /**
     * isStart is true from the start of a take until it ends through tv_end, the 60-second mark or
     * onPause, and it blocks a second start. isPause decides whether the next tv_pause tap resumes
     * or pauses.
     */
    boolean isStart;
    boolean isPause;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.cl_record)
    ConstraintLayout clRecord;
    @BindView(R.id.iv_del_record)
    ImageView ivDelRecord;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;

    private AnswerDetailsBean entity;
    /**
     * Read from the "type" extra at the end of initView. 0 posts through answer_answer_quiz, 1
     * through answer_asked and 2 through answer; any other value makes goToNext send nothing after
     * the uploads.
     */
    private int type = 0;// 决定提交时调用的接口：0、1、2

    @Override
    public int initLayoutId() {
        return R.layout.activity_explant;
    }

    @Override
    public void initView() {
        setHeader("回答");
        ButterKnife.bind(this);

        // initData and goToNext read entity.getQuiz(), so this extra must be present before
        // initData runs.
        entity = (AnswerDetailsBean) getIntent().getSerializableExtra("bean");

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter after every edit; for example, 25 characters show "25/1000".
                tvNum.setText(s.length() + "/1000");
            }
        });


        rList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new AnswerDetailsPicAdapter(context);
        rList.setAdapter(adapter);

        rListPic.setLayoutManager(new GridLayoutManager(context, 3));
        // Editable grid of picked images. A cell whose item has a path shows the picture and a
        // delete icon; the trailing cell with no path shows the add image and opens the gallery.
        picAdapter = new ListBaseAdapter<LocalMedia>(context) {
            DisplayMetrics dm;

            @Override
            public int getLayoutId() {

                // dm is assigned only here, so onBindItemHolder relies on getLayoutId having run
                // before any binding.
                dm = getResources().getDisplayMetrics();
                return R.layout.item_issue_pic;
            }

            @Override
            public void onBindItemHolder(SuperViewHolder holder, int position) {

                FrameLayout fl_main = holder.getView(R.id.fl_main);
                ImageView iv_icon = holder.getView(R.id.iv_icon);
                // Width left for three square cells after subtracting one dip_12 and three dip_8.
                // For instance, if the screen were 1080 px with dip_12 at 36 px and dip_8 at 24
                // px, width is 1080 - 36 - 72 = 972 and each cell is 324 px.
                int width = dm.widthPixels - getResources().getDimensionPixelSize(R.dimen.dip_12) - getResources().getDimensionPixelSize(R.dimen.dip_8) * 3;

                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) fl_main.getLayoutParams();
                lp.width = width / 3;
                lp.height = lp.width;
                // The first column gets a dip_12 left margin and the other two get dip_8. The left
                // margins therefore add up to dip_12 plus two dip_8, and the third dip_8
                // subtracted above is left over at the right edge; every cell gets a dip_12 bottom
                // margin.
                if (position % 3 == 0) {
                    lp.setMargins(getResources().getDimensionPixelSize(R.dimen.dip_12), 0, 0, getResources().getDimensionPixelSize(R.dimen.dip_12));
                } else if (position % 3 == 1) {
                    lp.setMargins(getResources().getDimensionPixelSize(R.dimen.dip_8), 0, 0, getResources().getDimensionPixelSize(R.dimen.dip_12));
                } else if (position % 3 == 2) {
                    lp.setMargins(getResources().getDimensionPixelSize(R.dimen.dip_8), 0, 0, getResources().getDimensionPixelSize(R.dimen.dip_12));
                }
                fl_main.setLayoutParams(lp);

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_icon.getLayoutParams();
                // The picture is dip_12 narrower and shorter than its cell and sits at the bottom,
                // leaving free space above it. Continuing the example, 324 - 36 = 288 px.
                layoutParams.width = lp.width - getResources().getDimensionPixelSize(R.dimen.dip_12);
                layoutParams.height = lp.width - getResources().getDimensionPixelSize(R.dimen.dip_12);
                layoutParams.gravity = Gravity.BOTTOM;
                iv_icon.setLayoutParams(layoutParams);

                ImageView iv_delete = holder.getView(R.id.iv_delete);
                // Delete acts only on real images. picList and the adapter list share indexes
                // because the placeholder is always last. With nine picks and no placeholder, the
                // item that is last after removal still has a path, so an empty LocalMedia is
                // appended to bring back the add cell; if a placeholder is already there, nothing
                // is added.
                iv_delete.setOnClickListener(view -> {
                    if (AppUtil.isNoEmpty(getDataList().get(position).getPath())) {
                        picList.remove(position);
                        picAdapter.remove(position);
                        if (AppUtil.isNoEmpty(getDataList().get(getDataList().size() - 1).getPath())) {
                            picAdapter.getDataList().add(new LocalMedia());
                        }
                    }
                });
                // An empty path is what marks the placeholder cell: it gets the add image and an
                // invisible delete icon that still keeps its space.
                if (AppUtil.isNoEmpty(getDataList().get(position).getPath())) {
                    iv_delete.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions().centerCrop();
                    Glide.with((Context) context).load(getDataList().get(position).getPath()).apply(options).into(iv_icon);
                } else {
                    iv_delete.setVisibility(View.INVISIBLE);
                    iv_icon.setImageResource(R.mipmap.n8_bg_1);
                }

                // Tapping a picture opens the preview at this cell's position, built from every
                // path in the adapter list. Tapping the placeholder asks for storage and camera
                // permission and then opens the gallery.
                iv_icon.setOnClickListener(view -> {
                    if (AppUtil.isNoEmpty(getDataList().get(position).getPath())) {
                        UTPreImageViewHelper helper1 = new UTPreImageViewHelper((Activity) mContext);
                        helper1.setIndicatorStyle(UTPreImageViewHelper.INDICATOR_NUMBER);
                        //设置最顶部，文字距离这个的距离
                        helper1.setSaveTextMargin(0, 0, 0, 5000);
                        for (int i = 0; i < getDataList().size(); i++) {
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
        rListPic.setAdapter(picAdapter);

        // One player is reused for every playback. The prepared listener holds the only start()
        // call, and the completion listener stops and resets the player so a later setDataSource
        // begins from the idle state.
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(mp -> {
            mp.start();
        });
        mPlayer.setOnCompletionListener(mp -> {
            mPlayer.stop();
            mPlayer.reset();
        });

        // The recorder comes from getInstance, which is why onDestroy clears its listener. The cap
        // passed here is 61, while the listener below ends the take on screen at 60.
        mAudioRecorder = AudioRecorder.getInstance();
        mAudioRecorder.setmMaxDuration(61);
        mAudioRecorder.setOnRecordingListener(new AudioRecorder.OnRecordingListener() {
            @Override
            public void onRecording(int duration) {
                MyLog.debug("this", "duration = " + duration);
                mDuration = duration;
                tvStart.setText(mDuration + "s");
                // At 60 seconds the screen switches to the finished state the same way tv_end
                // does. mAudioPath points at the WAV built from tempAudioPath, the start button
                // hides and the playback row shows the length.
                if (mDuration == 60) {
                    isStart = false;
                    mAudioPath = FileUtils.getWavFileAbsolutePath(tempAudioPath);
                    tvRecord.setText("" + mDuration);
                    tvStart.setVisibility(View.GONE);
                    clRecord.setVisibility(View.VISIBLE);
                    llOperate.setVisibility(View.GONE);
                }

            }
        });
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initData() {
        // picList briefly holds one empty LocalMedia, the add cell, for setDataList, and is then
        // cleared so that picList counts no picks when submit checks its size.
        picList = new ArrayList<>();
        picList.add(new LocalMedia());
        picAdapter.setDataList(picList);
        picList.clear();
        GlideUtil.loadCircleImage("" + entity.getQuiz().getFace(), ivHead);
        tvName.setText("" + entity.getQuiz().getNickname());
        tvContent.setText("" + entity.getQuiz().getContents());
        tvTime.setText(AppUtil.getDateTime(entity.getQuiz().getAdd_time(), "MM-dd HH:mm:ss"));
        list = new ArrayList<>();

        // The question's image grid is hidden when the quiz has no img_data.
        if (entity.getQuiz().getImg_data() != null) {
            list.addAll(entity.getQuiz().getImg_data());
            adapter.setDataList(list);
        } else {
            rList.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Discards the take. Clearing mAudioPath is what makes submit skip the voice upload
            // and makes playback refuse to play, and the start button returns.
            case R.id.iv_del_record:
                mAudioPath = "";
                llOperate.setVisibility(View.GONE);
                clRecord.setVisibility(View.GONE);
                tvStart.setVisibility(View.VISIBLE);
                tvStart.setText("开始录音");
                break;
            case R.id.tv_submit:
                String content = etContent.getText().toString();
                // Text is required; images and voice are optional.
                if (TextUtils.isEmpty(content)) {
                    MyToast.show(context, "请填写详细内容");
                    return;
                }
                // A take that is still running or paused has no final file yet, so submit waits
                // until tv_end.
                if (mAudioRecorder.getStatus() == AudioRecorder.Status.STATUS_START
                        || mAudioRecorder.getStatus() == AudioRecorder.Status.STATUS_PAUSE) {
                    MyToast.show(context, "正在录音中...");
                    return;
                }
                // Uploads run in the order images, voice, answer, and each step passes on the
                // paths gathered so far. With no picks, updataVoice or goToNext is called directly
                // with an empty img_data.
                if (picList.size() != 0) {
                    updataPic(content);
                } else {
                    if (AppUtil.isNoEmpty(mAudioPath)) {
                        updataVoice(content, "");
                    } else {
                        goToNext(content, "", "");
                    }
                }
                break;
            case R.id.tv_start:
                // Skips the permission request while a take is already running.
                if (!isStart) {
                    RxPermissions permissions = new RxPermissions(this);
                    permissions.request(Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                // request emits once, with the combined result of both
                                // permissions. This second isStart check stops a recording that
                                // is already running from being started again.
                                if (!isStart) {
                                    if (granted) {
                                        isStart = true;
                                        // A new timestamp-named file is created only when the
                                        // recorder reports STATUS_NO_READY.
                                        if (mAudioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
                                            // 文件名
                                            tempAudioPath = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
                                            mAudioRecorder.createDefaultAudio(tempAudioPath);

                                        }
                                        // Clearing the previous take's path keeps it from being
                                        // submitted or played while the new take runs.
                                        mAudioPath = "";
                                        mAudioRecorder.startRecord(null);
                                        tvStart.setText("0s");
                                        llOperate.setVisibility(View.VISIBLE);
                                    } else {
                                        showToast("没有权限....");
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_pause:
                // isPause flips on each tap: the first tap pauses and relabels the button 继续, and
                // the next tap resumes through startRecord and relabels it 暂停. isStart is set
                // either way, so tv_start stays blocked.
                if (isPause) {
                    isPause = false;
                    mAudioRecorder.startRecord(null);
                    tvPause.setText("暂停");
                } else {
                    isPause = true;
                    tvPause.setText("继续");
                    mAudioRecorder.pauseRecord();
                }
                isStart = true;

                break;
            case R.id.tv_record:
                // Works as a play/stop toggle: a playing clip is stopped and reset to idle;
                // otherwise the WAV is loaded and prepared, and the prepared listener starts it.
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                    mPlayer.reset();
                } else {
                    if (TextUtils.isEmpty(mAudioPath)) {
                        Toast.makeText(this, "未找到录制文件", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        mPlayer.setDataSource(mAudioPath);
                        mPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        mPlayer.reset();
                    }
                }
                break;
            case R.id.tv_end:
                // STATUS_NO_READY and STATUS_READY mean no take is under way, so there is nothing
                // to stop.
                if (mAudioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY
                        || mAudioRecorder.getStatus() == AudioRecorder.Status.STATUS_READY) {
                    Toast.makeText(this, "录音尚未开始", Toast.LENGTH_SHORT).show();
                } else {
                    // Both flags and the pause label are reset so the next take starts from a
                    // clean toggle. The WAV derived from tempAudioPath becomes the clip to play
                    // and submit, with mDuration shown as its length.
                    isStart = false;
                    isPause = false;
                    tvPause.setText("暂停");
                    mAudioRecorder.stopRecord();
                    mAudioPath = FileUtils.getWavFileAbsolutePath(tempAudioPath);
                    tvRecord.setText("" + mDuration);
                    tvStart.setVisibility(View.GONE);
                    clRecord.setVisibility(View.VISIBLE);
                    llOperate.setVisibility(View.GONE);
                }

                break;
        }

    }

    /**
     * Uploads every pick in one call and turns the reply into a JSON array string of paths. The
     * reply is re-serialised with Gson and read as a list of strings, and each string is parsed as
     * an object whose "path" is kept. For replies {"path":"a"} and {"path":"b"} the result is
     * ["a","b"].
     */
    private void updataPic(String content) {
        HttpAnswerRepository.getInstance()
                .uploadImageAll(picList)
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        List<String> entity = JSON.parseArray(new Gson().toJson(o), String.class);
                        JSONArray jsonArray = new JSONArray();
                        for (String str : entity) {
                            JSONObject jsonObject = JSON.parseObject(str);
                            jsonArray.add(jsonObject.getString("path"));
                        }
                        // The image paths go on to the voice upload, or straight to goToNext when
                        // there is no clip.
                        if (AppUtil.isNoEmpty(mAudioPath)) {
                            updataVoice(content, jsonArray.toJSONString());
                        } else {
                            goToNext(content, jsonArray.toJSONString(), "");
                        }
                    }
                });
    }

    /**
     * Uploads the WAV at mAudioPath and passes the reply's "path" to goToNext as voice_url,
     * together with the image paths from updataPic or an empty string.
     */
    private void updataVoice(String content, String img_data) {
        HttpAnswerRepository.getInstance()
                .uploadAudio(mAudioPath)
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        JSONObject jsonObject = JSON.parseObject(new Gson().toJson(o));
                        goToNext(content, img_data, jsonObject.getString("path"));
                    }
                });
    }

    /**
     * Sends the answer through the endpoint chosen by type. img_data is a JSON array string or
     * empty, and voice_url is an uploaded path or empty.
     */
    private void goToNext(String content, String img_data, String voice_url) {
        if (type == 0) {
            // Type 0 passes img_data on as the JSON string itself.
            HttpAnswerRepository.getInstance()
                    .answer_answer_quiz("" + entity.getQuiz().getId(),
                            content,
                            img_data,
                            voice_url)
                    .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                        @Override
                        public void _onNext(Object o) {
                            // On success, listeners tagged AnswerActivity_refresh are told to
                            // reload, and this screen and UnAnswerDetailsActivity are closed.
                            MyToast.show(context, "回答成功");
                            EventBus.getDefault().post("", "AnswerActivity_refresh");
                            AppManager.getInstance().killActivity(ExplanActivity.class, UnAnswerDetailsActivity.class);
                        }
                    });
        } else if (type == 1) {
            // Types 1 and 2 take a list, so img_data is parsed back with Gson, and an empty
            // img_data leaves an empty list. Inside this branch, the local Type named type hides
            // the type field.
            List<String> image = new ArrayList<>();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            if (!TextUtils.isEmpty(img_data)) {
                image = new Gson().fromJson(img_data, type);
            }
            HttpAnswerRepository.getInstance()
                    .answer_asked("" + entity.getQuiz().getId(),
                            content,
                            image,
                            voice_url)
                    .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                        @Override
                        public void _onNext(Object o) {
                            MyToast.show(context, "回答成功");
                            EventBus.getDefault().post("", "AnswerActivity_refresh");
                            AppManager.getInstance().killActivity(ExplanActivity.class, UnAnswerDetailsActivity.class);
                        }
                    });
        } else if (type == 2) {

            List<String> image = new ArrayList<>();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            if (!TextUtils.isEmpty(img_data)) {
                image = new Gson().fromJson(img_data, type);
            }
            HttpAnswerRepository.getInstance()
                    .answer("" + entity.getQuiz().getId(),
                            content,
                            image,
                            voice_url)
                    .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                        @Override
                        public void _onNext(Object o) {
                            MyToast.show(context, "回答成功");
                            EventBus.getDefault().post("", "AnswerActivity_refresh");
                            // Type 2 also closes QuestionDetailsActivity.
                            AppManager.getInstance().killActivity(ExplanActivity.class, QuestionDetailsActivity.class, UnAnswerDetailsActivity.class);
                        }
                    });
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mAudioRecorder != null) {
            // wasRecording has to be read before stopRecord, because stopping changes the status
            // it checks.
            boolean wasRecording = mAudioRecorder.getStatus() == AudioRecorder.Status.STATUS_START
                    || mAudioRecorder.getStatus() == AudioRecorder.Status.STATUS_PAUSE;
            // Errors from stopping or releasing are swallowed so they do not propagate out of
            // onPause. Each call runs only while the recorder is not in STATUS_NO_READY.
            try {
                if (mAudioRecorder.getStatus() != AudioRecorder.Status.STATUS_NO_READY) {
                    mAudioRecorder.stopRecord();
                }
            } catch (Exception e) {
            }
            // A take cut short by leaving the screen is kept as a finished clip, using the same UI
            // steps as tv_end.
            if (wasRecording) {
                isStart = false;
                isPause = false;
                tvPause.setText("暂停");
                mAudioPath = FileUtils.getWavFileAbsolutePath(tempAudioPath);
                tvRecord.setText("" + mDuration);
                tvStart.setVisibility(View.GONE);
                clRecord.setVisibility(View.VISIBLE);
                llOperate.setVisibility(View.GONE);
            }
            try {
                if (mAudioRecorder.getStatus() != AudioRecorder.Status.STATUS_NO_READY) {
                    mAudioRecorder.release();
                }
            } catch (Exception e) {
            }
        }
        // Playback stops when the screen is left; the player itself is kept and is released only
        // in onDestroy.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            mPlayer.reset();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAudioRecorder != null) {
            // The recorder is shared through getInstance, so clearing the listener stops it from
            // calling back into the views of this destroyed screen.
            mAudioRecorder.setOnRecordingListener(null);
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }


    /**
     * Asks for storage and camera permission, then opens either the camera for one photo or the
     * gallery for up to nine; both report back to onActivityResult with CHOOSE_REQUEST. The
     * gallery is preselected with picList, which is why picList must hold only real picks and
     * never the placeholder.
     */
    @SuppressLint("CheckResult")
    private void askPermission(boolean is_camera) {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                if (is_camera) {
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
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isCamera(true)
                            .compress(true)
                            .previewImage(false)
                            .enableCrop(false)
                            .maxSelectNum(9)
                            .selectionMedia(picList)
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
        // The returned selection replaces picList completely, since the gallery was preselected
        // with it. The empty add cell is appended only to the list given to the adapter, not to
        // picList, and only below nine picks: 3 picks give 4 cells, while 9 picks give 9 cells.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && RESULT_OK == resultCode) {
            // 结果回调
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            picList.clear();
            picList.addAll(list);
            if (list.size() < 9) {
                list.add(new LocalMedia());
            }
            picAdapter.setDataList(list);
        }

    }

}
