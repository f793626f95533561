/*
 * Models a province, city and district tree as three nested levels, each with a code and a name.
 * Each level holds a list of the next level, and the district level has no list. Only the outer
 * province class implements IPickerViewData. Each children list stays null until it is set, so
 * walking down the tree needs a null check at each level.
 */
package com.torvero.zcx.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 带编码的省市区（assets/pca-code.json）：省 → children 城市 → children 区县。
 */
public class CityData implements IPickerViewData {

    private String code;
    private String name;
    private List<ChildrenBeanX> children;

    /**
     * The picker label is the name alone. Two provinces with the same name look the same in the
     * picker; only their code tells them apart.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    /**
     * City level. Unlike the outer class, it does not implement IPickerViewData.
     */
    public static class ChildrenBeanX {

        private String code;
        private String name;
        private List<ChildrenBean> children;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * District level. It is the leaf of the tree and has no children list.
         */
        public static class ChildrenBean {

            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
