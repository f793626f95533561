// Stand-in for AndroidEventBus (org.simple.eventbus.ThreadMode): the thread a subscriber is called on.
package org.simple.eventbus;

public enum ThreadMode {
    /** 主线程 */
    MAIN,
    /** 发送事件的线程 */
    POST,
    /** 后台线程 */
    ASYNC
}
