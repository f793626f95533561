/*
 * A top-level, expandable category row for a multi-type list adapter. It reports item type 0 and
 * level 0, while Level1Item reports type 1, so the adapter can tell the two kinds apart. The
 * _child list is a separate field from the sub-items kept by AbstractExpandableItem, and nothing
 * here copies one into the other.
 */
package com.torvero.zcx.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 财税库二级分类（可展开）。
 */
public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity, Serializable {

    private String name;
    private List<Level1Item> _child;

    @Override
    public int getItemType() {
        // 0 must match the layout the adapter registers for group rows. It also differs from
        // Level1Item's 1.
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the raw _child list as set, not the adapter's expandable sub-items.
     */
    public List<Level1Item> get_child() {
        return _child;
    }

    public void set_child(List<Level1Item> _child) {
        this._child = _child;
    }
}
