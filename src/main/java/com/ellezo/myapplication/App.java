/*
 * Process-wide holder of state shared by the activities: the signed-in user, a phone-existence
 * flag, cached area and goods-type lists, a verification helper and the HTTP service interface.
 * The static instance is reachable through getApp only after setApp has stored it. The static
 * HeaderMap also serves as a marker, because BaseActivity treats a null map as a sign that the
 * process was restarted and sends the user back to the loading screen.
 */
package com.ellezo.myapplication;

import android.app.Application;

import com.ellezo.myapplication.data.AreaList;
import com.ellezo.myapplication.data.DUOMA;
import com.ellezo.myapplication.data.GoodType;
import com.ellezo.myapplication.data.User;
import com.ellezo.myapplication.http.HttpNetaddress;
import com.ellezo.myapplication.http.MyRetrofit;
import com.umeng.umverify.UMVerifyHelper;

import java.util.HashMap;
import java.util.List;

public class App extends Application {

    private static App app;
    public UMVerifyHelper authHelper;
    public MainActivity mainActivity;
    public User user;
    public int isUserPhoneExist=0;
    private MyRetrofit myRetrofit;
    public HttpNetaddress httpNetaddress;
    public static HashMap<String, String> HeaderMap;
    public static int type;
    boolean isPrivacyReady = true;
    public boolean isHtmlUpdate = true;
    public String url;
    public static App getApp() {
        return app;
    }

    public static void setApp(App app) {
        App.app = app;
    }

    private List<AreaList> AreaList;
    public List<AreaList> getAreaList() {
        return AreaList;
    }

    public void setAreaList(List<AreaList> areaList) {
        AreaList = areaList;
    }

    public DUOMA duoma;

    private List<GoodType> GoodTypeList;
    public List<GoodType> getGoodTypeList() {
        return GoodTypeList;
    }

    public void setGoodTypeList(List<GoodType> goodTypeList) {
        GoodTypeList = goodTypeList;
    }

    /**
     * httpNetaddress stays null until this runs; it builds the service interface from the shared
     * MyRetrofit instance, so call it before any request goes through httpNetaddress.
     */
    public void setHttpNetaddress() {
        this.myRetrofit = MyRetrofit.getInstance();
        this.httpNetaddress = myRetrofit.getMyRetrofit().create(HttpNetaddress.class);
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }
}
