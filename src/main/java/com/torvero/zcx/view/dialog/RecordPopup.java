/*
 * Hold-to-talk recording that records an MP3 while the target view is pressed and shows a status
 * popup. The constructor creates a sound directory, inflates the popup and puts a touch listener
 * on the target: pressing checks permissions and starts recording, sliding up past a fifth of the
 * screen height arms cancellation, and releasing cancels or finishes. A Handler counts elapsed
 * seconds and finishes the recording at the limit. The OnRecordListener can veto a start, decides
 * whether a finished file is kept, and hears about cancels and failures.
 */
package com.torvero.zcx.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.czt.mp3recorder.MP3Recorder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.melmenia.library_base.common.BaseActivity;
import com.melmenia.library_base.common.IPermissionsLinstener;
import com.melmenia.library_base.utils.AppManager;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;

import java.io.File;
import java.util.List;

public class RecordPopup extends PopupWindow {

    /**
     * View the user presses; its image or text is switched between idle and recording states.
     */
    private View mTarget;
    private MP3Recorder mMP3Recorder;
    /**
     * File of the current or most recent recording, named by start time.
     */
    private File mFile;
    private String mDir;
    private TextView mStatus;
    /**
     * Start time in milliseconds, subtracted in finishRecording to get the duration.
     */
    private Long mTime;

    private OnRecordListener mOnRecordListener;

    public RecordPopup(View view, OnRecordListener listener) {
        super(view.getContext());
        // 安全的获得SD卡路径，保存音频
        //判断sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // A mounted external storage uses the app's external files dir, otherwise the internal
        // files dir.
        File dir = sdCardExist ? view.getContext().getExternalFilesDir(null) : view.getContext().getFilesDir();
        mDir = dir.getPath() + File.separator + "sound" + File.separator;
        File fileDir = new File(mDir);
        if (!fileDir.exists()) {//目录不存在创建它
            fileDir.mkdirs();
        }

        // The target's parent is passed only for layout parameters; false keeps the popup view
        // detached from it.
        View popupView = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_record, (ViewGroup) view.getParent(), false);
        mTarget = view;
        mStatus = (TextView) popupView.findViewById(R.id.tv_status);
        mOnRecordListener = listener;
        setContentView(popupView);
        // Not touchable or focusable, so the popup takes no touches or focus from the target
        // during a press.
        setTouchable(false);
        setFocusable(false);
        setOutsideTouchable(false);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        view.setOnTouchListener(new View.OnTouchListener() {
            // Slide-up distance that arms cancellation, a fifth of the screen height: 1920 px
            // gives 384 px.
            float mDownY, mHeightY = ScreenUtils.getScreenHeight(getContentView().getContext()) / 5;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        // All three permissions must be granted; otherwise a dialog offers the
                        // request and no recording starts on this press.
                        if (ContextCompat.checkSelfPermission(AppManager.getInstance().getTopActivity(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(AppManager.getInstance().getTopActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(AppManager.getInstance().getTopActivity(),
                                Manifest.permission.RECORD_AUDIO)
                                != PackageManager.PERMISSION_GRANTED) {
                            // 弹出提示
                            AlertDialog.Builder dialog = new AlertDialog.Builder(view.getContext());
                            dialog.setTitle("温馨提示");
                            dialog.setMessage("为了能正常使用，请同意相关权限，否则可能无法正常使用");
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 请求权限
                                    requestPermission();
                                }
                            });
                            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            dialog.show();
                        } else {
                            if (mTarget instanceof ImageView) {
                                ((ImageView) mTarget).setImageResource(R.mipmap.voice_record);
                            } else if (mTarget instanceof TextView) {
                                ((TextView) mTarget).setText("松开 结束");
                            }
                            // The press position is the reference for the slide-up test, and the
                            // seconds counter restarts at zero.
                            mDownY = event.getRawY();
                            time = 0;
                            hintRecording(false);
                            startRecording();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The hint only changes while a recorder is running.
                        if (mMP3Recorder != null) {
                            hintRecording(mDownY - event.getRawY() > mHeightY);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // The upward distance is positive when the finger moved up: down at 1500
                        // and up at 1000 gives 500, over 384, so the recording is cancelled;
                        // otherwise it is finished.
                        if (mMP3Recorder != null && mDownY - event.getRawY() > mHeightY) {
                            cancelRecording();
                        } else {
                            finishRecording();
                        }
                        if (mTarget instanceof ImageView) {
                            ((ImageView) mTarget).setImageResource(R.mipmap.touch_talk);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        if (mTarget instanceof ImageView) {
                            ((ImageView) mTarget).setImageResource(R.mipmap.touch_talk);
                        }
                        cancelRecording();
                        break;
                }
                // Consuming every event keeps the move and up events of the gesture coming to this
                // listener.
                return true;
            }
        });
    }

    /**
     * On success nothing starts; the user presses again to record. On denial a toast is shown and
     * the popup dismissed.
     */
    private void requestPermission() {
        BaseActivity.requestPresmision(new IPermissionsLinstener() {
            @Override
            public void permissionSuccess() {
            }

            @Override
            public void permissionDenied(List<String> list) {
                MyToast.show("您拒绝了相关权限，无法录音");
                dismiss();
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO});
    }

    /**
     * Seconds elapsed in the current recording, advanced by the handler.
     */
    private int time = 0;

    /**
     * Message 1 repeats every second and increments time; the first arrives 1 s after start, so
     * time reaches 60 at about 60 s and the next tick, near 61 s, finishes the recording. Message
     * 2, sent 200 ms later, clears anything still queued.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e(">>", "" + time);
                    if (time == 60) {
                        time = 0;
                        handler.sendEmptyMessageDelayed(2, 200);
                        finishRecording();
                        return;
                    } else {
                        time++;
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                case 2:
                    handler.removeMessages(1);
                    handler.removeCallbacksAndMessages(null);
                    break;
            }
        }
    };

    private void startRecording() {
        // The first tick is queued before the listener can veto; the cancel path removes it again.
        handler.sendEmptyMessageDelayed(1, 1000);
        mTime = System.currentTimeMillis();
        // The file is named by the current millisecond time with an .mp3 extension inside mDir.
        mFile = new File(mDir + File.separator + String.valueOf(System.currentTimeMillis()) + ".mp3");

        if (mOnRecordListener != null) {
            // onStart returning false aborts before any recorder is created, going through
            // cancelRecording.
            if (!mOnRecordListener.onStart(mFile.getPath())) {
                cancelRecording();
                return;
            }
        }

        try {
            mMP3Recorder = new MP3Recorder(mFile);
            mMP3Recorder.start();
            // The start time is taken again after start() so setup time is not counted in the
            // duration.
            mTime = System.currentTimeMillis();
        } catch (Exception e) {
            // A failed start notifies the listener, stops the ticks, clears the recorder and
            // dismisses without showing the popup.
            if (mOnRecordListener != null) {
                mOnRecordListener.onFailure();
                handler.removeMessages(1);
                handler.removeCallbacksAndMessages(null);
            }
            mMP3Recorder.stop();
            mMP3Recorder = null;
            dismiss();
            return;
        }
        // Shown centred over the activity window, so the target's context must be an Activity.
        showAtLocation(((Activity) mTarget.getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * hint is true while the finger is above the cancel threshold and switches both texts to the
     * release-to-cancel wording.
     */
    private void hintRecording(boolean hint) {
        if (mTarget instanceof TextView) {
            ((TextView) mTarget).setText(hint ? "松开 取消" : "松开 结束");
        }
        mStatus.setText(hint ? "松开手指 取消发送" : "手指上滑 取消发送");
    }

    /**
     * Stops and clears the recorder, deletes the file, notifies the listener, clears queued ticks
     * and dismisses.
     */
    private void cancelRecording() {
        if (mMP3Recorder != null) {
            mMP3Recorder.stop();
            mMP3Recorder = null;
        }
        if (mFile != null) {
            mFile.delete();
        }
        if (mOnRecordListener != null) {
            mOnRecordListener.onCancel();
            handler.removeMessages(1);
            handler.removeCallbacksAndMessages(null);
        }
        dismiss();
    }

    private void finishRecording() {
        // Only when all three permissions are granted does it stop, report and dismiss; otherwise
        // it does nothing.
        if (ContextCompat.checkSelfPermission(AppManager.getInstance().getTopActivity(),
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(AppManager.getInstance().getTopActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(AppManager.getInstance().getTopActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
        } else {
            // Duration in milliseconds: started at 10,000 and finished at 13,500 gives 3,500.
            long time = System.currentTimeMillis() - mTime;
            if (mMP3Recorder != null) {
                mMP3Recorder.stop();
                mMP3Recorder = null;
                if (mOnRecordListener != null) {
                    handler.removeMessages(1);
                    handler.removeCallbacksAndMessages(null);
                    // The listener keeps the file by returning true; false deletes it.
                    if (!mOnRecordListener.onFinish(mFile.getPath(), time)) {
                        mFile.delete();
                    }
                }
            }
            dismiss();
        }
    }

    /**
     * onStart and onFinish get the file path, and onFinish also the duration in milliseconds;
     * their boolean results veto the start or keep the file.
     */
    public interface OnRecordListener {
        boolean onStart(String file);

        boolean onFinish(String file, long time);

        void onCancel();

        void onFailure();
    }
}
