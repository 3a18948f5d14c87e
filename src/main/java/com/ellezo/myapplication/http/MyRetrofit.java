/*
 * Keeps one lazily created instance behind a synchronized getter, sharing the OkHttpClient taken
 * from OkHttpLogger. Each getMyRetrofit call builds a new Retrofit on that client with
 * MyGsonConverterFactory.
 */
package com.ellezo.myapplication.http;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class MyRetrofit {
    public static String BaseUrl = "";
    private String MyBaseURL;
    private OkHttpClient okHttpClient = OkHttpLogger.getInstance().getOkHttpClient();

    private static MyRetrofit singlecase;

    public synchronized static MyRetrofit getInstance() {
        if (singlecase == null) {
            singlecase = new MyRetrofit();
        }
        return singlecase;
    }

    public String getMyBaseURL() {
        return MyBaseURL;
    }

    public void setMyBaseURL(String myBaseURL) {
        MyBaseURL = myBaseURL;
    }

    /**
     * The given base URL is handed straight to Retrofit's builder, which rejects a malformed URL.
     */
    public Retrofit getMyRetrofit(String baseurl) {
        return new Retrofit.Builder().baseUrl(baseurl).client(okHttpClient).addConverterFactory(MyGsonConverterFactory.create()).build();
    }

    public Retrofit getMyRetrofit() {
        // Reads the static BaseUrl at call time, so it must already hold a URL Retrofit accepts.
        return new Retrofit.Builder().baseUrl(BaseUrl).client(okHttpClient).addConverterFactory(MyGsonConverterFactory.create()).build();
    }


}
