/*
 * Message-only unchecked exception that DefaultSubscriber.onError swallows without a toast or an
 * _onError call.
 */
package com.torvero.zcx.http;

/**
 * 错误异常
 */

public class ChargeException extends RuntimeException{

    public ChargeException(String message){
        super(message);
    }
}
