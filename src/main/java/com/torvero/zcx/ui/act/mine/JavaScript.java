/*
 * Declares the single call page scripts may make to close the screen.
 */
package com.torvero.zcx.ui.act.mine;

public interface JavaScript {
    void goBack();
}
