/*
 * Keeps the three levels of region picker data in one process-wide object. The setters fill it,
 * and each picker reads it through getters that hand out the stored lists themselves. A change
 * made through a returned list is therefore seen by every caller.
 */
package com.torvero.zcx.service;

import com.torvero.zcx.bean.JsonBean;

import java.util.ArrayList;

/**
 * 省市区三级数据（province.json 解析结果）的全局缓存：解析一次，各选择器共用
 */
public class CityInstance {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile CityInstance instance;

    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private CityInstance() {
    }

    public static CityInstance getInstance() {
        if (instance == null) {
            synchronized (CityInstance.class) {
                if (instance == null) {
                    instance = new CityInstance();
                }
            }
        }
        return instance;
    }

    public ArrayList<JsonBean> getOptions1Items() {
        return options1Items;
    }

    public void setOptions1Items(ArrayList<JsonBean> options1Items) {
        // A null argument becomes an empty list, so the getters never return null; the other two
        // setters follow the same rule.
        this.options1Items = options1Items == null ? new ArrayList<>() : options1Items;
    }

    public ArrayList<ArrayList<String>> getOptions2Items() {
        return options2Items;
    }

    public void setOptions2Items(ArrayList<ArrayList<String>> options2Items) {
        this.options2Items = options2Items == null ? new ArrayList<>() : options2Items;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getOptions3Items() {
        return options3Items;
    }

    public void setOptions3Items(ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        this.options3Items = options3Items == null ? new ArrayList<>() : options3Items;
    }
}
