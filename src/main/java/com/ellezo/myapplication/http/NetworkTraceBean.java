package com.ellezo.myapplication.http;

/**
 * A cached network trace entry; only named as a type by IDataPoolHandle.
 */
public class NetworkTraceBean {
}
