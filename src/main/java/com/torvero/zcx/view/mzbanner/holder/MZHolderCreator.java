/*
 * Factory contract: its single method returns a view holder of type VH.
 */
package com.torvero.zcx.view.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    /**
     * 创建ViewHolder
     */
    VH createViewHolder();
}
