/*
 * Lazily builds one OkHttpClient with 30-second connect, read and write timeouts and an
 * interceptor that logs each call. getInstance is synchronized, so concurrent first calls still
 * create a single instance.
 */
package com.ellezo.myapplication.http;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the one OkHttpClient of the app; every request and its reply code are logged.
 */
public class OkHttpLogger {
    private static final String TAG = "OkHttp";
    private static OkHttpLogger instance;
    private final OkHttpClient okHttpClient;

    private OkHttpLogger() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Log.d(TAG, request.method() + " " + request.url());
                    // The request line is logged before proceed and the status after it, so a call
                    // that fails with an IOException logs only its first line.
                    Response response = chain.proceed(request);
                    Log.d(TAG, response.code() + " " + request.url());
                    return response;
                })
                .build();
    }

    public synchronized static OkHttpLogger getInstance() {
        if (instance == null) {
            instance = new OkHttpLogger();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
