/*
 * Bank option for a picker list that shows each entry by its name.
 */
package com.torvero.zcx.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class BankListBean implements IPickerViewData {

    public String id;
    public String name;
    public String icon;

    /**
     * The picker asks each row for its label through this method.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
