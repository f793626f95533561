/*
 * Unchecked, so BaseRepository.unwrap can throw it inside an RxJava map step.
 */
package com.torvero.zcx.http;

/**
 * 未登录或登录已失效（BaseRepository 中 status == -1）。订阅者提示重新登录。
 */
public class LoginException extends RuntimeException {

    public LoginException(String message) {
        super(message);
    }
}
