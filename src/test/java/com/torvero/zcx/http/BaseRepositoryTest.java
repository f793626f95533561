/*
 * Checks how BaseRepository.unwrap turns a server reply into its data or an exception: status 1
 * gives the data, -1 a LoginException, -2 a ChargeException, and 99 or 0 a DefaultErrorException.
 */
package com.torvero.zcx.http;

import com.torvero.zcx.bean.BaseEntity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class BaseRepositoryTest {

    private static BaseEntity<String> reply(int status, String msg, String data) {
        BaseEntity<String> e = new BaseEntity<>();
        e.status = status;
        e.msg = msg;
        e.data = data;
        return e;
    }

    /**
     * Returns the RuntimeException unwrap throws; fail() throws, so the return null after it is
     * never reached.
     */
    private static Throwable error(BaseEntity<String> e) {
        try {
            BaseRepository.unwrap(e);
        } catch (RuntimeException ex) {
            return ex;
        }
        fail("no exception for status " + e.status);
        return null;
    }

    @Test
    public void repliesBecomeDataOrTheExceptionsTheSubscribersHandle() {
        assertEquals("x", BaseRepository.unwrap(reply(1, "ok", "x")));
        // Status 99 yields the status itself, "99", as the message, while status 0 below yields
        // the reply's msg.
        Throwable balance = error(reply(99, "余额不足", null));
        assertEquals(DefaultErrorException.class, balance.getClass());
        assertEquals("99", balance.getMessage());
        assertEquals(LoginException.class, error(reply(-1, "请先登录", null)).getClass());
        assertEquals(ChargeException.class, error(reply(-2, "请付费", null)).getClass());
        Throwable other = error(reply(0, "账号或密码错误", null));
        assertEquals(DefaultErrorException.class, other.getClass());
        assertEquals("账号或密码错误", other.getMessage());
    }
}
