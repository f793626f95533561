/*
 * Courier option for a picker list with an id, code, name, image and phone.
 */
package com.torvero.zcx.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class LogisticsListBean implements IPickerViewData {

    public String id;
    public String code;
    public String name;
    public String image;
    public String phone;

    /**
     * The picker shows only the name; the other fields are not part of the label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
