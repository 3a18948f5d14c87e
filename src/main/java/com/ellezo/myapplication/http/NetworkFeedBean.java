package com.ellezo.myapplication.http;

/**
 * A cached network feed entry; only named as a type by IDataPoolHandle.
 */
public class NetworkFeedBean {
}
