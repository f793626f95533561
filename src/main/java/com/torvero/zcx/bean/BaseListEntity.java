/*
 * Generic paged list wrapper holding the data items, total, current page, page size and page
 * count.
 */
package com.torvero.zcx.bean;

import java.util.List;

public class BaseListEntity<T> {

    public List<T> data;
    public int total;

    public int page;

    public int page_size;
    public int all_page;


}
