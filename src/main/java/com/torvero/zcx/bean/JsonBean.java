/*
 * Models one province from the bundled JSON for a picker: getPickerViewText supplies the label,
 * and the city list nests further down. CityBean does not implement IPickerViewData, so only the
 * province level carries its own picker label here.
 */
package com.torvero.zcx.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省市区（assets/province.json）：省 name，city 为城市列表，城市下 area 为区县名。
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    /**
     * getCityList and getCity both return the same list field, so either can be used. Both return
     * null until setCity is called.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * The picker shows this text as the row label, so a null name gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
