package com.ellezo.myapplication.data;

import java.util.List;

/**
 * List reply envelope: unlike BaseData, success is code 200 (not status).
 */
public class BaseDataList<T> {

    private int code;
    private String message;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
