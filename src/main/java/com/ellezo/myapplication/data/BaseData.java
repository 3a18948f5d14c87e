package com.ellezo.myapplication.data;

/**
 * Reply envelope: status 200 means success, data carries the payload.
 */
public class BaseData<T> {

    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
