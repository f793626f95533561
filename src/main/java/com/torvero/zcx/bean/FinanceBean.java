/*
 * A first-level category with an icon, a name and Level0Item children. Java serialization also
 * writes the _child list, so Level0Item must be serializable too; otherwise writing this object
 * throws NotSerializableException.
 */
package com.torvero.zcx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 财税库一级分类，作 Intent extra "item"。
 */
public class FinanceBean implements Serializable {

    private String icon;
    private String name;
    private List<Level0Item> _child;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Level0Item> get_child() {
        return _child;
    }

    public void set_child(List<Level0Item> _child) {
        this._child = _child;
    }
}
