/*
 * Holds one recruit filter choice as an id, a name and a check flag. getPickerViewText returns
 * name, so the picker shows that text.
 */
package com.torvero.zcx.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 招聘筛选项（经验、学历、性质、行业、融资等）。
 */
public class RecruitFilterBean implements IPickerViewData {

    private int id;
    private String name;
    /**
     * check defaults to false and has no accessors. Callers set it directly to mark a chosen
     * filter.
     */
    public boolean check;

    @Override
    public String getPickerViewText() {
        return name;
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
