/*
 * A second-level category row with an id and a name. getItemType returns 1 so a multi-type adapter
 * lays it out apart from Level0Item's 0. It does not extend AbstractExpandableItem, so it cannot
 * expand further.
 */
package com.torvero.zcx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 财税库三级分类，作 Intent extra "item"。
 */
public class Level1Item implements MultiItemEntity, Serializable {

    private int id;
    private String name;

    @Override
    public int getItemType() {
        return 1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
