/*
 * An option with an id, two text fields, a category id and a check flag. The same class serves
 * several kinds of choice list.
 */
package com.torvero.zcx.bean;

/**
 * 分类选项（课程/专栏/电子书分类、搜索类型、悬赏分类等）。
 * 课程分类与搜索类型把文字放在 type，知识分类放在 name。
 */
public class HomeClass_ChoiceBean {

    private int id;
    private String name;
    private String type;
    private String category_id;
    /**
     * The accessor for this flag is isIs_check, which follows the field name.
     */
    private boolean is_check;

    public HomeClass_ChoiceBean() {
    }

    /**
     * The two three-argument constructors differ only in parameter order, and each fills a
     * different text field. new HomeClass_ChoiceBean(1, "All", false) sets type, while new
     * HomeClass_ChoiceBean(1, false, "All") sets name. Swapping the arguments therefore fills the
     * other field.
     */
    public HomeClass_ChoiceBean(int id, String type, boolean is_check) {
        this.id = id;
        this.type = type;
        this.is_check = is_check;
    }

    public HomeClass_ChoiceBean(int id, boolean is_check, String name) {
        this.id = id;
        this.is_check = is_check;
        this.name = name;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public boolean isIs_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }
}
