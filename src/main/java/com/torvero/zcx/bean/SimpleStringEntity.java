/*
 * Holds order, path, name, url and num values and serves as a picker item. getPickerViewText
 * returns name, so a null name gives null text.
 */
package com.torvero.zcx.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class SimpleStringEntity implements IPickerViewData {

    /**
     * order_num : 20181014155238919721
     * path : /public/upload/file/20181014/201810141551185095372.mp3
     * name : 20181014/201810141551185095372.mp3
     * num : 2
     */

    public String order_num;
    public String path;
    public String name;
    public String url;
    public int num;


    @Override
    public String getPickerViewText() {
        return name;
    }
}
