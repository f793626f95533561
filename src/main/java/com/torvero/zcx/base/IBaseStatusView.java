/*
 * Callbacks a screen implements for no-network, empty, loading, error and content states.
 */
package com.torvero.zcx.base;

public interface IBaseStatusView {

    void noNet();

    void empty();

    void loading();

    void error(String msg);

    void content();

    void checkLogin();

}
