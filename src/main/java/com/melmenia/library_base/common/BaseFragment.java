/*
 * Base fragment that works like BaseActivity: it wraps its layout in a HeaderBar, sends clicks to
 * the header handlers or to onViewClick, and passes sendMsg on to a host activity that implements
 * IFragmentListener. context is set in onAttach. The header exists only once onCreateView has run,
 * so the header setters and hideHeader need that call first.
 */
package com.melmenia.library_base.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类。onCreateView 只加载 initLayoutId 的布局（外包标题栏）并返回；
 * initView、initData 在 onViewCreated 中调用，此时 getView() 已可用，子类在 super.onCreateView
 * 之后做的绑定也已完成。requestData 由子类自己调用。
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, IFragmentListener {
    public Activity context;
    private HeaderBar header;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // Stores the host activity, not the attached Context, so startAct builds intents from an
        // Activity.
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new header is built on every onCreateView, so header settings made for an earlier view
        // are not kept when the view is made again.
        header = new HeaderBar(inflater.getContext(), this);
        // attachToRoot is false because the fragment returns the wrapped root, not the content
        // itself.
        View content = inflater.inflate(initLayoutId(), container, false);
        return header.wrap(content);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public abstract int initLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void requestData();

    public abstract void onViewClick(View v);

    /** 默认把消息转给宿主 Activity（若它实现了 IFragmentListener） */
    @Override
    public void sendMsg(int what, Object obj) {
        // instanceof is false for a null activity, so a detached fragment drops the message.
        if (getActivity() instanceof IFragmentListener) {
            ((IFragmentListener) getActivity()).sendMsg(what, obj);
        }
    }

    @Override
    public void onClick(View v) {
        // Before onCreateView the header is null, so every click goes to onViewClick.
        if (header != null && header.isLeft(v)) {
            onLeftClick();
        } else if (header != null && header.isRight(v)) {
            onRightClick();
        } else {
            onViewClick(v);
        }
    }

    /** 标题栏左侧，默认交给宿主的返回键处理 */
    public void onLeftClick() {
        // After detach getActivity is null and the click does nothing.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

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

    public void setHeaderRightTxt(int res) {
        header.setRightTxt(getString(res));
    }

    public View getHeaderRight() {
        return header.getRight();
    }

    public void setTitle(String title) {
        header.setTitle(title);
    }

    public void setTitle(int res) {
        header.setTitle(getString(res));
    }

    public View getView(int id) {
        // Returns null before the view exists or after it is destroyed.
        return getView() == null ? null : getView().findViewById(id);
    }

    public View getViewAndClick(int id) {
        // Searches the fragment's root view, which must exist, because the two-argument form calls
        // findViewById on parent directly.
        return getViewAndClick(getView(), id);
    }

    public View getViewAndClick(View parent, int id) {
        View v = parent.findViewById(id);
        if (v != null) {
            v.setOnClickListener(this);
        }
        return v;
    }

    public void startAct(Class<?> cls) {
        // Builds the intent from the activity stored in onAttach.
        startActivity(new Intent(context, cls));
    }

    public void startAct(Intent intent, Class<?> cls) {
        intent.setClass(context, cls);
        startActivity(intent);
    }
}
