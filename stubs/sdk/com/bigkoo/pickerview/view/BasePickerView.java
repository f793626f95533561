// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.BasePickerView): a bottom Dialog with a title bar (or the caller's layout) above NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final Dialog dialog;
    /** 内容容器：标题栏（或自定义布局）+ 滚轮 */
    protected final LinearLayout contentContainer;
    /** 滚轮所在的横向容器 */
    protected final LinearLayout wheels;
    /** 确定按钮（自定义布局时为 null），回调时作为 v 传出 */
    protected View clickView;
    private OnDismissListener onDismissListener;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        FrameLayout outer = new FrameLayout(context);
        LinearLayout root = contentContainer = new LinearLayout(context);
        root.setId(id("content_container"));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColorWheel);
        outer.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        int wheelsId = id(wheelsIdName());
        ViewGroup wheelsParent = root;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            // 自定义布局里若有同名（optionspicker / timepicker）的容器，滚轮放进去，否则放在布局下方
            View slot = custom.findViewById(wheelsId);
            if (slot instanceof ViewGroup) wheelsParent = (ViewGroup) slot;
            else wheels.setId(wheelsId);
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            root.addView(titleBar());
            wheels.setId(wheelsId);
        }
        wheelsParent.addView(wheels, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The picker always lives in an Android Dialog, placed at the bottom of the screen unless
        // isDialog is set; the library instead shows a non-dialog picker as an overlay added to
        // the activity's decor view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(outer);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) onDismissListener.onDismiss(this);
        });
    }

    private View titleBar() {
        PickerOptions o = mPickerOptions;
        LinearLayout bar = new LinearLayout(context);
        bar.setId(id("rv_topbar"));
        bar.setBackgroundColor(o.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        TextView cancel = text(o.textContentCancel, o.textColorCancel, o.textSizeSubmitCancel);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        cancel.setId(id("btnCancel"));
        TextView title = text(o.textContentTitle, o.textColorTitle, o.textSizeTitle);
        title.setId(id("tvTitle"));
        title.setGravity(Gravity.CENTER);
        TextView submit = text(o.textContentConfirm, o.textColorConfirm, o.textSizeSubmitCancel);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        submit.setId(id("btnSubmit"));
        clickView = submit;
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        return bar;
    }

    private TextView text(String s, int color, int sizeSp) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return tv;
    }

    /** 原库布局里的 id（rv_topbar、btnSubmit、optionspicker 等），应用资源里有同名 id 时沿用，便于调用方按 R.id 查找 */
    private int id(String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    /** 滚轮容器的 id 名 */
    protected abstract String wheelsIdName();

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /** 新建一个滚轮加入容器 */
    protected NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Text colour and size reach the wheels only on Android 10 and later, where NumberPicker
        // gained these setters; textColorOut, dividerColor and isCenterLabel are never applied
        // here, although the library's own wheels use them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(mPickerOptions.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent,
                    context.getResources().getDisplayMetrics()));
        }
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    protected int dp(int v) {
        return (int) (v * context.getResources().getDisplayMetrics().density);
    }

    /** 以当前滚轮值回调选择监听 */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    /** withAnim：无动画之分，直接显示 */
    public void show(boolean withAnim) {
        // withAnim is ignored and no animation ever plays here, while the library slides the
        // picker in when it is true.
        dialog.show();
    }

    /** v 作为回调里的 View 传出 */
    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }
}
