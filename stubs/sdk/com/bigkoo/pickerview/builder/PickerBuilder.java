// Stand-in for Android-PickerView's builders (com.bigkoo.pickerview.builder): the look settings both builders share, kept in PickerOptions.
package com.bigkoo.pickerview.builder;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;

@SuppressWarnings("unchecked")
public abstract class PickerBuilder<B extends PickerBuilder<B>> {
    protected final PickerOptions mPickerOptions;

    PickerBuilder(PickerOptions options) {
        mPickerOptions = options;
    }

    /** 自定义布局：布局在上，滚轮加在其下 */
    public B setLayoutRes(int res, CustomListener listener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = listener;
        return (B) this;
    }

    public B setTitleText(String text) {
        mPickerOptions.textContentTitle = text;
        return (B) this;
    }

    public B setTitleColor(int color) {
        mPickerOptions.textColorTitle = color;
        return (B) this;
    }

    public B setTitleSize(int size) {
        mPickerOptions.textSizeTitle = size;
        return (B) this;
    }

    public B setTitleBgColor(int color) {
        mPickerOptions.bgColorTitle = color;
        return (B) this;
    }

    public B setBgColor(int color) {
        mPickerOptions.bgColorWheel = color;
        return (B) this;
    }

    public B setSubmitText(String text) {
        mPickerOptions.textContentConfirm = text;
        return (B) this;
    }

    public B setSubmitColor(int color) {
        mPickerOptions.textColorConfirm = color;
        return (B) this;
    }

    public B setCancelText(String text) {
        mPickerOptions.textContentCancel = text;
        return (B) this;
    }

    public B setCancelColor(int color) {
        mPickerOptions.textColorCancel = color;
        return (B) this;
    }

    public B setSubCalSize(int size) {
        mPickerOptions.textSizeSubmitCancel = size;
        return (B) this;
    }

    public B setContentTextSize(int size) {
        mPickerOptions.textSizeContent = size;
        return (B) this;
    }

    public B setTextColorCenter(int color) {
        mPickerOptions.textColorCenter = color;
        return (B) this;
    }

    public B setTextColorOut(int color) {
        mPickerOptions.textColorOut = color;
        return (B) this;
    }

    public B setDividerColor(int color) {
        mPickerOptions.dividerColor = color;
        return (B) this;
    }

    public B setOutSideCancelable(boolean cancelable) {
        mPickerOptions.outSideCancelable = cancelable;
        return (B) this;
    }

    public B isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return (B) this;
    }

    public B isCenterLabel(boolean isCenterLabel) {
        mPickerOptions.isCenterLabel = isCenterLabel;
        return (B) this;
    }
}
