/*
 * Lets a fragment pass a message code and an object to its listener.
 */
package com.melmenia.library_base.common;

public interface IFragmentListener {
    void sendMsg(int what, Object obj);
}
