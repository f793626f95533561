/*
 * Callback that passes a clicked item's position, object and type code.
 */
package com.melmenia.library_base.adapter;

/**
 * rv回调
 */
public interface IAdapterListener {
    void onViewClick(int position, Object t, int type);
}
