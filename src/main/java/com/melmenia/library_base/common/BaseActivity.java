/*
 * Base activity that adds itself to the AppManager stack, puts the subclass layout under a
 * code-built HeaderBar, and sends each click it receives to the header handlers or to onViewClick.
 * requestPresmision is static and asks the stack's top activity for permissions. It keeps one
 * pending listener in a static field, and onRequestPermissionsResult takes that listener and
 * clears it. The loading dialog is made on first use and dismissed in onDestroy, which also takes
 * the activity off the stack.
 */
package com.melmenia.library_base.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.melmenia.library_base.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 基类。onCreate 的顺序：beforeInitView → 设置布局（initLayoutId 为 0 时不设置）→ initView
 * → InitRefLoadView → initData。requestData 由子类自己调用，这里从不调用。
 * 布局外面包一层标题栏（见 HeaderBar），点击事件统一走 onClick → onViewClick。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the permission results this class handles; results with any other code are
     * ignored.
     */
    private static final int REQUEST_PERMISSION = 0x3A1;
    /** 等待权限结果的回调，只保留最近一次请求 */
    private static IPermissionsLinstener permissionListener;

    /**
     * Set to this in onCreate, so subclasses and helpers can use it wherever an Activity is
     * needed.
     */
    public Activity context;
    private HeaderBar header;
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Registering here makes this activity the stack top that requestPresmision sees;
        // onDestroy removes it again.
        AppManager.getInstance().addActivity(this);
        // The header is built before beforeInitView, so the header setters already work there. Its
        // left and right views send their clicks to this activity's onClick.
        header = new HeaderBar(this, this);
        beforeInitView();
        // When initLayoutId returns 0, no content view and no header are set here.
        if (initLayoutId() != 0) {
            View content = getLayoutInflater().inflate(initLayoutId(), null, false);
            // Uses super.setContentView directly, so a setContentView override in a subclass is
            // not used for the wrapped layout.
            super.setContentView(header.wrap(content));
        }
        initView();
        InitRefLoadView();
        initData();
    }

    public abstract int initLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void requestData();

    public abstract void onViewClick(View v);

    /** 设置布局之前调用 */
    protected void beforeInitView() {
    }

    /** initView 之后、initData 之前调用，列表基类在这里初始化刷新和加载 */
    protected void InitRefLoadView() {
    }

    @Override
    public void onClick(View v) {
        // Header views are matched by identity, so only those two views reach onLeftClick or
        // onRightClick. Every other view registered through getViewAndClick goes to onViewClick.
        if (header.isLeft(v)) {
            onLeftClick();
        } else if (header.isRight(v)) {
            onRightClick();
        } else {
            onViewClick(v);
        }
    }

    /** 标题栏左侧，默认返回 */
    public void onLeftClick() {
        finish();
    }

    /** 标题栏右侧 */
    public void onRightClick() {
    }

    public void hideHeader() {
        header.hide();
    }

    public void setHeaderLeft(int res) {
        header.setLeft(res);
    }

    public void setHeaderRight(int res) {
        header.setRight(res);
    }

    public void setHeaderRightTxt(String text) {
        header.setRightTxt(text);
    }

    public void setHeaderRightTxt(String text, int color) {
        header.setRightTxt(text, color);
    }

    public void setHeaderRightTxt(int res) {
        header.setRightTxt(getString(res));
    }

    public View getHeaderRight() {
        return header.getRight();
    }

    /** setTitle(String/int) 都会走到这里，同时更新标题栏 */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // The header is null until onCreate builds it, and title changes made before then skip the
        // bar.
        if (header != null) {
            header.setTitle(title);
        }
    }

    public View getView(int id) {
        return findViewById(id);
    }

    public View getView(View parent, int id) {
        return parent.findViewById(id);
    }

    public View getViewAndClick(int id) {
        // Returns null when the id is not in the layout; only a view that is found gets this
        // activity as its click listener.
        View v = findViewById(id);
        if (v != null) {
            v.setOnClickListener(this);
        }
        return v;
    }

    public View getViewAndClick(View parent, int id) {
        View v = parent.findViewById(id);
        if (v != null) {
            v.setOnClickListener(this);
        }
        return v;
    }

    public void startAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startAct(Intent intent, Class<?> cls) {
        intent.setClass(this, cls);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void showLoading() {
        // The dialog is made once and reused, so later calls only show it again.
        if (progress == null) {
            progress = new ProgressDialog(this);
            progress.setMessage("加载中...");
            progress.setCanceledOnTouchOutside(false);
        }
        progress.show();
    }

    public void hideLoading() {
        // Does nothing if the dialog was never made or is already hidden.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    /**
     * 申请权限。已全部授予时直接 permissionSuccess；否则向当前 Activity 申请，结果在
     * onRequestPermissionsResult 中回调（当前 Activity 须是 BaseActivity）。
     */
    public static void requestPresmision(IPermissionsLinstener listener, String... permissions) {
        // Permissions are checked against the stack's top activity, not against the caller, so
        // callers need only a listener.
        Activity top = AppManager.getInstance().currentActivity();
        List<String> need = new ArrayList<>();
        for (String p : permissions) {
            // With no top activity every permission counts as needed, and the branch below reports
            // them all as denied; for example, asking for [CAMERA] gives
            // permissionDenied([CAMERA]).
            if (top == null || ContextCompat.checkSelfPermission(top, p) != PackageManager.PERMISSION_GRANTED) {
                need.add(p);
            }
        }
        if (need.isEmpty()) {
            listener.permissionSuccess();
        } else if (top == null) {
            listener.permissionDenied(need);
        } else {
            // Kept in a static field because the result arrives at the top activity's instance,
            // which need not be the caller.
            permissionListener = listener;
            ActivityCompat.requestPermissions(top, need.toArray(new String[0]), REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super still runs first for every result, so base-class handling is kept even for codes
        // this class ignores.
        if (requestCode != REQUEST_PERMISSION || permissionListener == null) {
            return;
        }
        IPermissionsLinstener listener = permissionListener;
        // Cleared before the callbacks run, so a new request made from inside a callback can store
        // its own listener without it being wiped afterwards.
        permissionListener = null;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant entry counts as denied; for example, permissions [A, B] with
            // grantResults [GRANTED] give denied = [B].
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty permissions array is reported through permissionDenied with an empty list, not
        // as success.
        if (permissions.length > 0 && denied.isEmpty()) {
            listener.permissionSuccess();
        } else {
            listener.permissionDenied(denied);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, and the activity is taken off the
        // stack so currentActivity no longer returns it.
        hideLoading();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
