package com.torvero.zcx.ui.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * Player settings panel (opened from the "more" button): picture ratio and play speed.
 */
public class PlayConfigView extends LinearLayout {
    private static final String[] RATIO_NAMES = {"原始", "适应", "铺满", "16:9", "4:3"};
    private static final int[] RATIOS = {PLVideoTextureView.ASPECT_RATIO_ORIGIN, PLVideoTextureView.ASPECT_RATIO_FIT_PARENT,
            PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT, PLVideoTextureView.ASPECT_RATIO_16_9, PLVideoTextureView.ASPECT_RATIO_4_3};
    private static final String[] SPEED_NAMES = {"0.5X", "1.0X", "1.5X", "2.0X"};
    private static final float[] SPEEDS = {0.5f, 1.0f, 1.5f, 2.0f};

    private PLVideoTextureView videoView;
    private final LinearLayout ratioRow;
    private final LinearLayout speedRow;

    public PlayConfigView(Context context) {
        this(context, null);
    }

    public PlayConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#CC000000"));
        ratioRow = row("画面比例", RATIO_NAMES);
        speedRow = row("播放速度", SPEED_NAMES);
        setVisibility(GONE);
    }

    /**
     * Default options: hardware decoding when possible, 10 s to open a video.
     */
    public static AVOptions createAVOptions() {
        AVOptions options = new AVOptions();
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_MEDIACODEC, AVOptions.MEDIA_CODEC_AUTO);
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 0);
        return options;
    }

    public void setVideoView(PLVideoTextureView videoView) {
        this.videoView = videoView;
        select(ratioRow, indexOf(RATIOS, videoView.getDisplayAspectRatio()));
        int speed = 1;
        for (int i = 0; i < SPEEDS.length; i++) {
            if (SPEEDS[i] == videoView.getPlaySpeed()) {
                speed = i;
            }
        }
        select(speedRow, speed);
    }

    private LinearLayout row(String title, String[] names) {
        float d = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, (int) (10 * d), 0, (int) (10 * d));
        TextView label = new TextView(getContext());
        label.setText(title);
        label.setTextColor(Color.WHITE);
        row.addView(label);
        for (int i = 0; i < names.length; i++) {
            TextView option = new TextView(getContext());
            option.setText(names[i]);
            option.setPadding((int) (12 * d), (int) (4 * d), (int) (12 * d), (int) (4 * d));
            final int index = i;
            option.setOnClickListener(v -> onOption(row, index));
            row.addView(option);
        }
        addView(row);
        return row;
    }

    private void onOption(LinearLayout row, int index) {
        select(row, index);
        if (videoView == null) {
            return;
        }
        if (row == ratioRow) {
            videoView.setDisplayAspectRatio(RATIOS[index]);
        } else {
            videoView.setPlaySpeed(SPEEDS[index]);
        }
    }

    /**
     * Highlights option index (the row's first child is its label).
     */
    private static void select(LinearLayout row, int index) {
        for (int i = 1; i < row.getChildCount(); i++) {
            ((TextView) row.getChildAt(i)).setTextColor(i - 1 == index ? Color.parseColor("#F44336") : Color.WHITE);
        }
    }

    private static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }
}
