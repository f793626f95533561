/*
 * Generic response envelope pairing a typed data payload with a message and an integer status.
 */
package com.torvero.zcx.bean;

public class BaseEntity<T> {
    public T data;
    public String msg;
    public int status;
    /**
     * The labels differ from the field names: msg prints as info and data prints as body.
     */
    @Override
    public String toString() {
        return "BaseEntity{" +
                "status='" + status + '\'' +
                ", info='" + msg + '\'' +
                ", body=" + data +
                '}';
    }
}
