/*
 * Chat message row for a multi-type list. The private type selects one of four layouts (text or
 * voice, left or right) through getItemType. content, path and time hold the text, or the voice
 * file and its duration.
 */
package com.torvero.zcx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatAnswerBean implements MultiItemEntity {

    public final static int CHAT_LEFT_TEXT = 1;//左边文字
    public final static int CHAT_LEFT_VOICE = 2;//左边语音
    public final static int CHAT_RIGHT_TEXT = 3;//右边文字
    public final static int CHAT_RIGHT_VOICE = 4;//右边语音
    private int type; //1:左边文字 2:左边语音 3:右边文字 4:右边语音
    public String content;
    public String path;
    public long time;//语音时长

    public ChatAnswerBean(int type, String content) {
        this.type = type;
        this.content = content;
    }

    /**
     * Voice form, which leaves content null.
     */
    public ChatAnswerBean(int type, long time, String path) {
        this.type = type;
        this.time = time;
        this.path = path;
    }
    /**
     * Sets both the voice fields and the text.
     */
    public ChatAnswerBean(int type, long time, String path,String content) {
        this.type = type;
        this.time = time;
        this.path = path;
        this.content = content;
    }

    /**
     * The no-arg form leaves type at 0, which matches none of the four constants.
     */
    public ChatAnswerBean() {

    }

    /**
     * The multi-item adapter reads this value to pick the row layout.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
