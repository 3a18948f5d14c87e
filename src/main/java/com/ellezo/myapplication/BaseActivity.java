/*
 * Base class for screens. onCreate first checks App.HeaderMap; when the map is null it starts
 * LoadingActivity and finishes. It then sets the subclass's root view, registers with EventBus,
 * runs initview and initdata, and registers a receiver for Wi-Fi and connectivity broadcasts whose
 * status goes to netWork. EventBus Message events reach the subclass's message method on the main
 * thread. Permission results for request code 10001 and activity results for 16061 call the
 * Monitor set through setMonitorPermissions once permissions are granted.
 */
package com.ellezo.myapplication;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.service.NetworkReceiver;
import com.ellezo.myapplication.uitls.KeyboardsUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    public MyAppPermission myAppPermission;
    /**
     * Gate for startActivity: the first launch clears it and onResume sets it again, so a second
     * call before the next onResume is dropped.
     */
    private boolean firstCreation = true;
    private NetworkReceiver netWorkReceiver;
    private Monitor monitorPermissions;
    private MessageDialog messageDialog = new MessageDialog("权限申请成功!");

    public void setMonitorPermissions(Monitor monitorPermissions) {
        this.monitorPermissions = monitorPermissions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validateAppStatus();
        setContentView(getRootView());
        //注册
        EventBus.getDefault().register(this);
        initview();
        initdata();
        //注册广播监听网络变化

       netWorkReceiver = new NetworkReceiver(status -> netWork(status));
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkReceiver, filter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        firstCreation = true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (netWorkReceiver != null) {
            unregisterReceiver(netWorkReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request 10001 is handled here, and only grantResults[0] is checked; if it is
        // granted, the monitor is called directly, otherwise EasyPermissions dispatches the result
        // to onPermissionsGranted or onPermissionsDenied.
        if (requestCode == 10001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (monitorPermissions != null)
                    monitorPermissions.call();
            } else
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @AfterPermissionGranted(10001)
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (monitorPermissions != null)
            monitorPermissions.call();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A dialog appears only when at least one permission is permanently denied; an ordinary
        // denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            messageDialog = new MessageDialog("取消权限申请!（手机设置-应用权限查看所有）");
            messageDialog.show(getSupportFragmentManager(), MessageDialog.class.getName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On a return with request 16061 every permission in myAppPermission.PERMS is checked
        // again, so myAppPermission must be set before then.
        if (requestCode == 16061) {
            if (EasyPermissions.hasPermissions(this, myAppPermission.PERMS)) {
                messageDialog = new MessageDialog("权限申请成功!");
                messageDialog.show(getSupportFragmentManager(), MessageDialog.class.getName());
                if (monitorPermissions != null)
                    monitorPermissions.call();
            } else {
                messageDialog = new MessageDialog("权限申请失败!");
                messageDialog.show(getSupportFragmentManager(), MessageDialog.class.getName());

            }
        }
    }



    @Override
    public void startActivity(Intent intent) {
        if (firstCreation) {
            firstCreation = false;
            super.startActivity(intent);
        }
    }

    /**
     * Called once in onCreate, after the app-status check; the returned view becomes the content
     * view.
     */
    public abstract View getRootView();

    protected abstract void initview();
    protected abstract void initdata();
    protected abstract void message(Message message);
    /**
     * 网络状态变化回调
     * */
    protected  void netWork(String status){

    }
    /**
     * Receives each posted Message on the main thread from onCreate until onDestroy unregisters
     * the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        message(message);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //获得当前得到焦点的View
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // On a touch-down the keyboard is hidden when KeyboardsUtils.isShouldHideKeyBord
            // accepts the focused view and event; the event is still dispatched afterwards.
            if(KeyboardsUtils.isShouldHideKeyBord(v, event)) {
                KeyboardsUtils.hintKeyBoards(v);
            }
        }
        return super.dispatchTouchEvent(event);
    }
    /***
     * 是否意外被杀，被意外杀死时会执行启动页的加载。
     */
    private void validateAppStatus() {
        App app = (App) this.getApplication();
        // HeaderMap is static, so its value is lost with the process; a null map is taken to mean
        // the process was restarted.
        if (app.HeaderMap == null) {
            protectApp();
        }
    }

    private void protectApp() {
        Intent intent = new Intent(this, LoadingActivity.class);
        // This goes through the overridden startActivity; it passes the gate because firstCreation
        // is still true during the first onCreate.
        this.startActivity(intent);
        this.finish();
    }
}
