/*
 * Message-only unchecked exception whose text both subscriber classes pass unchanged to _onError
 * as the reason.
 */
package com.torvero.zcx.http;

/**
 * 错误异常
 */

public class DefaultErrorException extends RuntimeException{

    public DefaultErrorException(String message){
        super(message);
    }
}
