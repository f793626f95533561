/*
 * Holds the page only through a weak reference, so a presenter that outlives its page does not
 * keep that page from being collected.
 */
package com.torvero.zcx.base;

import java.lang.ref.WeakReference;

/**
 * Presenter 基类：弱引用持有 View，页面销毁时 detacheView，之后 getView() 返回 null。
 */
public class BasePresenter<V> {
    private WeakReference<V> viewRef;

    public void attachView(V view) {
        // Each attach replaces any earlier reference. getView also returns null once the view has
        // been collected.
        viewRef = new WeakReference<>(view);
    }

    public void detacheView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
