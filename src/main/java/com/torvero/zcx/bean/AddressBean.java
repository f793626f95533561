/*
 * Holds one shipping address as public fields, with setters whose names differ from the fields
 * they write. It implements Serializable, which CreateGoodsOrderBean needs because it is also
 * Serializable and keeps one of these in addr_data.
 */
package com.torvero.zcx.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    public String address;
    public String phone;
    public String name;
    public String provinces;
    public String citys;
    public String id;
    public int is_default;
    public String areas;

    public int position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void  setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Writes the plural-named provinces field, and there is no getter for it.
     */
    public void  setProvince(String province) {
        this.provinces = province;
    }

    public void setCity(String city) {
        this.citys = city;
    }

    public void  setAreas(String areas) {
        this.areas = areas;
    }

    /**
     * Stores into the address field, not into provinces, citys or areas.
     */
    public void setDetailsaddress(String detailsaddress) {
        this.address = detailsaddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
