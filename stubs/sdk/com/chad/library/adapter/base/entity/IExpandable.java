// Stand-in for BRVAH 2.x (com.chad.library.adapter.base.entity.IExpandable): an item with sub-items it can show or hide.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
