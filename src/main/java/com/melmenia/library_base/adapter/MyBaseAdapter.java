/*
 * Base adapter for ListView and GridView that holds the caller's context and list and answers
 * count, item and id from that list. Subclasses only write getView, building rows with inflate,
 * which reuses the one inflater made in the constructor.
 */
package com.melmenia.library_base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView / GridView 用的列表适配器基类，子类只需实现 getView。
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list;
    private final LayoutInflater inflater;

    public MyBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view simply shows nothing.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids shift when items are inserted or removed.
        return position;
    }

    protected View inflate(int layoutId) {
        return inflater.inflate(layoutId, null);
    }
}
