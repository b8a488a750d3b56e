package com.pribelio.youziyou.entity;

/**
 * Envelope of the app/ and api.php answers: {"status":"200","msg":"","data":..,"serverTime":1500000000}.
 * status is a String ("200" ok). serverTime is in seconds; a long, because callers multiply it by 1000
 * without an L suffix.
 */
public class BaseBean<T> {
    private String status;
    private String msg;
    private T data;
    private long serverTime;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public long getServerTime() {
        return serverTime;
    }
}
