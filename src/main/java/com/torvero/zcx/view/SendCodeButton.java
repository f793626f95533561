/*
 * A verification-code button that counts down once pressed. The constructor reads the count, start
 * and end texts and four colours from styled attributes, falling back to defaults such as 60
 * seconds, then init shows the idle state. start() disables clicking and drives an RxJava interval
 * on the main thread that shows the remaining seconds each tick and restores the idle look, end
 * text and clickability at zero. onDetachedFromWindow disposes a still-running countdown and
 * restores that state. The chained setters change the count and texts; handleMessage is a second,
 * Handler-driven countdown working on totalTime and firstTime.
 */
package com.torvero.zcx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.aries.ui.view.radius.RadiusTextView;
import com.torvero.zcx.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class SendCodeButton extends RadiusTextView implements Handler.Callback {
    /**
     * Default count in seconds, used when the cdb_count_time attribute is absent.
     */
    private int conutTime = 60;
    private int totalTime;//倒计时时间
    /**
     * Copy of the configured count, used by handleMessage to reset totalTime after it decrements
     * to zero.
     */
    private int firstTime;
    private String startText;//开始显示文字
    private String endText;//结束显示文字
    private int startColor;//开始字体颜色
    private int loadColor;//加载时字体颜色
    private int startBackColor;//开始背景颜色
    private int loadBackColor;//加载时背景颜色
    /**
     * Subscription of the running countdown, kept so it can be disposed when the view leaves the
     * window.
     */
    private Disposable countDisposable;


    public SendCodeButton(Context context) {
        this(context, null);
    }

    public SendCodeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CountDownButton, defStyleAttr, 0);
        totalTime = array.getInteger(R.styleable.CountDownButton_cdb_count_time, conutTime);
        // A missing or empty attribute falls back to the built-in start text; the end text below
        // follows the same rule.
        startText = (array.getString(R.styleable.CountDownButton_cdb_start_text) == null
                ||"".equals(array.getString(R.styleable.CountDownButton_cdb_start_text))) ? "获取验证码" : array.getString(R.styleable.CountDownButton_cdb_start_text);
        endText = (array.getString(R.styleable.CountDownButton_cdb_end_text)==null
                ||"".equals(array.getString(R.styleable.CountDownButton_cdb_end_text))) ? "重新获取" : array.getString(R.styleable.CountDownButton_cdb_end_text);
        startColor = array.getColor(R.styleable.CountDownButton_cdb_start_text_color, Color.parseColor("#333333"));
        loadColor = array.getColor(R.styleable.CountDownButton_cdb_load_text_color, Color.RED);
        startBackColor = array.getColor(R.styleable.CountDownButton_cdb_start_bg_color, Color.RED);
        loadBackColor = array.getColor(R.styleable.CountDownButton_cdb_load_bg_color, Color.GRAY);
        array.recycle();
        init(context);
    }


    private void init(Context context) {
        firstTime = totalTime;
        setText(startText);
        getDelegate().setTextColor(startColor);
        getDelegate().setBackgroundColor(startBackColor);
    }

    public void start() {
        setClickable(false);
        getDelegate().setTextColor(loadColor);
        // interval(0, 1) emits 0, 1, 2, … each second from now, map turns them into totalTime,
        // totalTime-1, …, and take(totalTime + 1) stops after 0; with totalTime 60 that is 61
        // values, 60 down to 0, over 60 seconds.
        countDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(@NonNull Long aLong) throws Exception {
                        return totalTime - aLong.intValue();
                    }
                }).take(totalTime + 1)
                .observeOn(AndroidSchedulers.mainThread(), false, 100)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer integer) throws Exception {
                        // Zero is the last emitted value, so this branch ends the countdown and
                        // makes the button pressable again.
                        if (integer == 0) {
                            setClickable(true);
                            setText(endText);
                            getDelegate().setTextColor(startColor);
                            getDelegate().setBackgroundColor(startBackColor);
                        } else {
                            setClickable(false);
                            setText("重新获取(" + integer + "s)");
                            getDelegate().setBackgroundColor(loadBackColor);
                        }
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a countdown still running is disposed, so no tick touches the detached view, and
        // the button is reset to its finished state.
        if (countDisposable != null && !countDisposable.isDisposed()) {
            countDisposable.dispose();
            setClickable(true);
            setText(endText);
            getDelegate().setTextColor(startColor);
            getDelegate().setBackgroundColor(startBackColor);
        }
    }


    /**
     * Call before start(): take() reads totalTime when start builds the sequence.
     */
    public SendCodeButton setCountTime(int time) {
        this.totalTime = time;
        this.firstTime = time;
        return this;
    }

    /**
     * Shows the new text at once and stores it.
     */
    public SendCodeButton setStartText(String startText) {
        setText(startText);
        this.startText = startText;
        return this;
    }

    /**
     * Shown when the countdown reaches zero or is cut short by detaching.
     */
    public SendCodeButton setEndText(String endText) {
        this.endText = endText;
        return this;
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Message 1 decrements totalTime and shows the remaining seconds, and at zero restores
        // totalTime from firstTime and re-enables clicking; message 2 restores the start text
        // colour.
        switch (msg.what) {
            case 1:
                totalTime--;
                if (totalTime == 0) {
                    setClickable(true);
                    totalTime = firstTime;
                    setText(endText);
                } else {
                    setText("重新获取(" + totalTime + "s)");
                }
                break;
            case 2:
                setTextColor(startColor);
                break;
        }

        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
