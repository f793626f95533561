/*
 * Holder contract: createView builds a View from a Context, and onBind supplies a page position
 * and its data item of type T.
 */
package com.torvero.zcx.view.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    /**
     * 创建View
     */
    View createView(Context context);

    /**
     * 绑定数据
     * @param position 当前页面
     */
    void onBind(Context context ,int position, T data);
}
