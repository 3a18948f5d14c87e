/*
 * Contract for auth-page setups: configure the UI, handle resume, and release resources.
 */
package com.ellezo.myapplication.config;

/**
 * 自定义授权页面接口类，定义ui配置方法，onResume方法和释放资源方法
 */
public interface AuthPageConfig {
    void configAuthPage();
    void onResume();
    void release();
}
