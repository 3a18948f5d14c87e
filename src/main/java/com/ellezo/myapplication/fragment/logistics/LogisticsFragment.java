/*
 * Runs the courier's "mine" screen, which shows the cached user, a real-time location toggle,
 * order tiles, a Bluetooth printer entry and several feature tiles, most of which only show a "not
 * yet open" dialog. Tapping the toggle asks for permission through the host activity's
 * MyAppPermission and EasyPermissions, then location() starts an AMap client that writes
 * six-decimal coordinates into the shared bundle and posts them on EventBus as message 4. Order
 * tiles open GotoActivity only while isLocation is true. The printer tile picks a device through
 * BlueToothDeviceActivity, and onActivityResult connects it with this fragment as the SDK
 * callback. onDestroy closes the printer port and the location client.
 */
package com.ellezo.myapplication.fragment.logistics;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.ServiceSettings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseActivity;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.MainActivity;
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.MyAppPermission;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.User;
import com.ellezo.myapplication.databinding.FragmentLogisticsBinding;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.mine.PersonalDataFragment;
import com.ellezo.myapplication.fragment.shop.ShopSettingFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.voice.SpeechUtils;
import com.gprinter.bean.PrinterDevices;
import com.gprinter.utils.CallbackListener;
import com.gprinter.utils.Command;
import com.gprinter.utils.ConnMethod;
import com.gprinter.utils.SDKUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

/**
 * 配送-我的
 */
public class LogisticsFragment extends BaseFragment implements CallbackListener {
    /**
     * Used as the tag for hint and message dialogs shown through the child fragment manager and
     * for log output.
     */
    private static final String TAG = "配送—我的";


    /**
     * Set in onCreateView and read by every click handler and printer callback, so those callbacks
     * must run while the view exists.
     */
    private FragmentLogisticsBinding binding;
    /**
     * A single Intent to GotoActivity is reused by every navigation handler, and each one puts the
     * same bundle object back under "Bundle".
     */
    private Intent intent;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mlocationClient;

    /**
     * Shared by all handlers and by the location listener, so keys accumulate across taps. A tile
     * that does not set "CurrentItem" passes on whatever an earlier tap or none left there.
     */
    private Bundle bundle;

    /**
     * Filled only by the location listener as "%.6f" strings, and null until the first successful
     * fix.
     */
    private String longitude;//经度
    private String latitude;//纬度
    /**
     * Set to true in location() before any fix arrives, so a tile tapped right after switching on
     * can pass null coordinates.
     */
    private boolean isLocation = false;//是否开启即时定位


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = FragmentLogisticsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = new Bundle();

        // The top padding equals the status bar height, which pushes the content below the status
        // bar area.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        // The field is declared further down in the printing section.
        printer = Printer.getInstance();

        binding.layoutLogistics.clHead.setOnClickListener(v -> {
            // "fragment" names the class that GotoActivity is asked to host, and every navigation
            // handler here sets it together with "HeiSe" = "1".
            bundle.putString("HeiSe", "1");
            bundle.putString("fragment", PersonalDataFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });

        binding.layoutLogistics.tvLocation.setOnClickListener(v -> {
            // This same view toggles between starting location and stopping it, based on
            // isLocation.
            if (!isLocation) {


                // The cast requires the host activity to be MainActivity, otherwise it throws
                // ClassCastException.
                BaseActivity activity = (MainActivity) requireActivity();
                // A fresh MyAppPermission replaces the activity's previous one on each tap, so the
                // permissions and message belong to whichever feature was tapped last.
                activity.myAppPermission = new MyAppPermission(activity);
                activity.myAppPermission.PERMS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                activity.myAppPermission.PERMISSION_STORAGE_MSG = "请授予定位权限，用于购物，配送。否则影响部分使用功能";


                // Registered before the check so that a grant given later through the system
                // dialog also ends in location().
                activity.setMonitorPermissions(() -> {
                    location();
                });
                if (EasyPermissions.hasPermissions(activity, activity.myAppPermission.PERMS)) {
                    //已经打开权限
                    location();
                } else {
                    // An explanatory dialog is shown first, and only its confirm callback launches
                    // the system permission request using the activity's request code.
                    HintDialog hintDialog = new HintDialog("定位权限申请", "是否允许星河3D平台APP,申请定位权限用于”收发货功能，及商品促销功能“",
                            new Monitor() {
                                @Override
                                public void call() {
                                    //申请权限
                                    EasyPermissions.requestPermissions(activity, activity.myAppPermission.PERMISSION_STORAGE_MSG,
                                            activity.myAppPermission.PERMISSION_STORAGE_CODE, activity.myAppPermission.PERMS);
                                }
                            });
                    hintDialog.show(getChildFragmentManager(), TAG);
                }
            } else {
                // Switching off stops the location client, restyles the label and clears the flag.
                // The tiles then refuse to open until it is switched on again.
                isLocation = false;
                // The client is null if location was never started in this fragment, so the null
                // check guards stopLocation().
                if (mlocationClient != null) mlocationClient.stopLocation();
                // The grey colour, text and background are the switched-off look, and location()
                // applies the orange switched-on counterpart.
                binding.layoutLogistics.tvLocation.setTextColor(Color.parseColor("#B3B3B3"));
                binding.layoutLogistics.tvLocation.setText("点击开启实时点位");
                binding.layoutLogistics.tvLocation.setBackgroundResource(R.drawable.bg_bk_huise_25);
            }

        });

        // Loads the avatar from the cached user with a circular crop, and shows icon_touxiang if
        // loading fails.
        Glide.with(requireActivity()).load(App.getApp().user.getImage())
                .error(R.mipmap.icon_touxiang)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(binding.layoutLogistics.logo);
        // These labels are filled again when message id 2 refetches the user.
        binding.layoutLogistics.tvName.setText(App.getApp().user.getUsername());
        binding.layoutLogistics.phone.setText(App.getApp().user.getIphone());


        //*****************到家订单*************************
        //待抢单
        binding.layoutLogistics.newOrders.setOnClickListener(v -> {
            // New orders open WordSnatchFragment on tab index 0, with the current coordinates
            // attached.
            if (isLocation) {
                bundle.putString("HeiSe", "1");
                bundle.putString("Longitude", longitude);
                bundle.putString("Latitude", latitude);
                bundle.putInt("CurrentItem", 0);
                bundle.putString("fragment", WordSnatchFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            } else {
                MessageDialog dialog = new MessageDialog("请点击实时定位，开启抢单！");
                dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
            }
        });

        // Unlike the other order tiles this one sets no "CurrentItem", so the target receives the
        // value left by the previous tile tap, or none on a first tap.
        binding.layoutLogistics.tou.setOnClickListener(v -> {
            if (isLocation) {
                bundle.putString("HeiSe", "1");
                bundle.putString("Longitude", longitude);
                bundle.putString("Latitude", latitude);
                bundle.putString("fragment", WordSnatchFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            } else {
                MessageDialog dialog = new MessageDialog("请点击实时定位，开启抢单！");
                dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
            }
        });

        //待配送
        binding.layoutLogistics.waitingDelivery.setOnClickListener(v -> {
            if (isLocation) {
                bundle.putString("HeiSe", "1");
                bundle.putString("Longitude", longitude);
                bundle.putString("Latitude", latitude);
                // Waiting-for-delivery uses tab index 1 of the same target fragment.
                bundle.putInt("CurrentItem", 1);
                bundle.putString("fragment", WordSnatchFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            } else {
                MessageDialog dialog = new MessageDialog("请点击实时定位，开启抢单！");
                dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
            }

        });

        //配送中
        binding.layoutLogistics.inDelivery.setOnClickListener(v -> {
            if (isLocation) {
                bundle.putString("HeiSe", "1");
                bundle.putString("Longitude", longitude);
                bundle.putString("Latitude", latitude);
                // In-delivery uses tab index 2.
                bundle.putInt("CurrentItem", 2);
                bundle.putString("fragment", WordSnatchFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            } else {
                MessageDialog dialog = new MessageDialog("请点击实时定位，开启抢单！");
                dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
            }
        });

        //已完成
        binding.layoutLogistics.complete.setOnClickListener(v -> {
            if (isLocation) {
                bundle.putString("HeiSe", "1");
                bundle.putString("Longitude", longitude);
                bundle.putString("Latitude", latitude);
                // Completed also passes tab index 0, the same as new orders.
                bundle.putInt("CurrentItem", 0);
                bundle.putString("fragment", WordSnatchFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            } else {
                MessageDialog dialog = new MessageDialog("请点击实时定位，开启抢单！");
                dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
            }
        });

        //打印机
        binding.layoutLogistics.printerBle.setOnClickListener(v -> {
            //检测蓝牙权限
            BaseActivity activity = (MainActivity) requireActivity();
            // The same permission flow as the location toggle, but its permission set depends on
            // the platform level.
            activity.myAppPermission = new MyAppPermission(activity);
            // API 31 and later use the runtime Bluetooth permissions, while earlier releases
            // require location permission for Bluetooth scanning.
            if (Build.VERSION.SDK_INT >= 31) {
                activity.myAppPermission.PERMS = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT};
            } else {
                activity.myAppPermission.PERMS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            }
            activity.myAppPermission.PERMISSION_STORAGE_MSG = "请授予蓝牙权限，用于购物，配送。否则影响部分使用功能";
            // Request code 0 is the value onActivityResult matches to start a printer connection.
            activity.setMonitorPermissions(() -> {
                //获取权限后做的操作
                startActivityForResult(new Intent(requireActivity(), BlueToothDeviceActivity.class), 0);
            });
            if (EasyPermissions.hasPermissions(activity, activity.myAppPermission.PERMS)) {
                //已经打开权限
                startActivityForResult(new Intent(requireActivity(), BlueToothDeviceActivity.class), 0);
            } else {
                HintDialog hintDialog = new HintDialog("蓝牙权限申请", "是否允许星河3D平台APP,申请蓝牙权限用于“打印订单”",
                        new Monitor() {
                            @Override
                            public void call() {
                                //申请权限
                                EasyPermissions.requestPermissions(activity, activity.myAppPermission.PERMISSION_STORAGE_MSG,
                                        activity.myAppPermission.PERMISSION_STORAGE_CODE, activity.myAppPermission.PERMS);
                            }
                        });
                hintDialog.show(getChildFragmentManager(), TAG);
            }
        });

        //******************到家订单******************************

        //申诉
        binding.layoutLogistics.appeal.setOnClickListener(v -> {
            // The appeal, assignment, evaluation, record and the five service tiles below only
            // show this same "not yet open" dialog.
            MessageDialog dialog = new MessageDialog("该功能待开放");
            dialog.show(getChildFragmentManager(), TAG);
        });

        //查看派单
        binding.layoutLogistics.assignment.setOnClickListener(v -> {
            MessageDialog dialog = new MessageDialog("该功能待开放");
            dialog.show(getChildFragmentManager(), TAG);
        });

        //评价
        binding.layoutLogistics.evaluate.setOnClickListener(v -> {
            MessageDialog dialog = new MessageDialog("该功能待开放");
            dialog.show(getChildFragmentManager(), TAG);
        });

        //结算记录
        binding.layoutLogistics.record.setOnClickListener(v -> {
            MessageDialog dialog = new MessageDialog("该功能待开放");
            dialog.show(getChildFragmentManager(), TAG);
        });

        //站点代理
        binding.layoutLogistics.stationAgent.setOnClickListener(v -> {
            // Station agent and shop setting navigate without checking isLocation.
            bundle.putString("HeiSe", "1");
            bundle.putString("fragment", StationAgentFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });

        //萌萌哒
        binding.layoutLogistics.smile.setOnClickListener(v -> {
            MessageDialog dialog = new MessageDialog("该功能待开放");
            dialog.show(getChildFragmentManager(), TAG);
        });

        //全城帮收发货
        binding.layoutLogistics.cityWide.setOnClickListener(v -> {
            MessageDialog dialog = new MessageDialog("该功能待开放");
            dialog.show(getChildFragmentManager(), TAG);
        });

        //安心帮
        binding.layoutLogistics.safety.setOnClickListener(v -> {
            MessageDialog dialog = new MessageDialog("该功能待开放");
            dialog.show(getChildFragmentManager(), TAG);
        });

        //医护零接触
        binding.layoutLogistics.hospiceCare.setOnClickListener(v -> {
            MessageDialog dialog = new MessageDialog("该功能待开放");
            dialog.show(getChildFragmentManager(), TAG);
        });

        //闪电达
        binding.layoutLogistics.community.setOnClickListener(v -> {
            MessageDialog dialog = new MessageDialog("该功能待开放");
            dialog.show(getChildFragmentManager(), TAG);
        });

        binding.layoutLogistics.shopSetting.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("fragment", ShopSettingFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
    }

    /**
     * 获取textview第一行字符串
     * @param textView
     * @return
     */
    public String getFirstLine(TextView textView){
        String str = textView.getText().toString();
        Layout layout = textView.getLayout();
        int s = layout.getLineEnd(0);
        str = str.substring(0,s);
        return str;
    }


    /**
     * 获取textview自定义多行字符串
     * @param textView
     * @param lines
     * @return
     */
    public String getMultipleLines(TextView textView,int lines){
        String text = textView.getText().toString();
        Layout layout = textView.getLayout();
        int s = layout.getLineEnd(0);
        int e = s;
        String str = "";
        for (int i = 1;i < lines;i++){
            e = layout.getLineEnd(i);
            str += text.substring(s,e);
            s = e;
        }
        return str;
    }


    @Override
    protected void message(Message message) {
        super.message(message);
        // Message id 2 refetches the user by the stored token header. On success the result
        // replaces the app-wide user, and the header token is copied onto the new object before
        // the header views are refreshed.
        if (message.id == 2) {
            App.getApp().httpNetaddress.getUserByToken(App.getApp().HeaderMap, new HashMap<>()).enqueue(new MyCallback<User>(getChildFragmentManager(),MessageDialog.class.getName()) {
                @Override
                public void succeed(Response<BaseData<User>> response) {
                    App.getApp().user = response.body().getData();
                    App.getApp().user.setToken(App.getApp().HeaderMap.get("token"));
                    Glide.with(requireActivity()).load(App.getApp().user.getImage())
                            .error(R.mipmap.icon_touxiang)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(binding.layoutLogistics.logo);
                    binding.layoutLogistics.tvName.setText(App.getApp().user.getUsername());
                    binding.layoutLogistics.phone.setText(App.getApp().user.getIphone());
                }
            });
        }
    }

    //定位
    void location() {
        // The flag and the switched-on styling are set right away, before the client starts or any
        // fix arrives.
        isLocation = true;
        binding.layoutLogistics.tvLocation.setTextColor(Color.parseColor("#FF5700"));
        binding.layoutLogistics.tvLocation.setText("实时定位已开启！");
        binding.layoutLogistics.tvLocation.setBackgroundResource(R.drawable.bg_bk_shuihong_25);
        //设置请求隐私，在定位之前调用
        ServiceSettings.updatePrivacyShow(requireActivity(), true, true);
        ServiceSettings.updatePrivacyAgree(requireActivity(), true);
        // Destroys any earlier client so that repeated toggling does not leave two clients
        // reporting.
        if (mlocationClient != null) mlocationClient.onDestroy();
        try {
            // The constructor declares a checked exception, which is rethrown unchecked here and
            // so crashes the click instead of being handled.
            mlocationClient = new AMapLocationClient(requireActivity());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);

        //设置定位回调
        mlocationClient.setLocationListener(location -> {
            if (location != null) {
                // An error code of 0 is AMap's success value, and every other code is only logged.
                if (location.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    location.getLocationType();//获取当前定位结果来源
                    location.getLatitude();//获取纬度
                    location.getLongitude();//获取经度
                    location.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(location.getTime());
                    df.format(date);//定位时间
                    // Locale.US keeps a dot as the decimal separator whatever the device locale
                    // is. For example, 116.4073972 becomes "116.407397".
                    longitude = String.format(Locale.US, "%.6f", location.getLongitude());
                    latitude = String.format(Locale.US, "%.6f", location.getLatitude());
                    bundle.putString("Longitude", longitude);
                    bundle.putString("Latitude", latitude);
                    // The posted Message carries the shared bundle itself, so receivers see the
                    // same object that later taps keep changing.
                    EventBus.getDefault().post(new Message(4, bundle));
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        });

        // Battery_Saving mode with a 2000 ms interval gives a callback roughly every two seconds
        // until stopLocation or onDestroy.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
    }






    //*****************************打印*****************************
    Printer printer = null;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful results are handled, and request code 0 comes from the printer tile's
        // device picker.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                //蓝牙连接
                String macAddress = data.getStringExtra("address");
                // Logs the hex of the address string's bytes rather than the address itself.
                Log.e(TAG, SDKUtils.bytesToHexString(macAddress.getBytes()));
                // The TSC command set is chosen, and this fragment receives the connection
                // callbacks as its CallbackListener.
                PrinterDevices printerDevices = new PrinterDevices.Build()
                        .setContext(requireActivity())//上下文
                        .setConnMethod(ConnMethod.BLUETOOTH)//连接方式
                        .setMacAddress(macAddress)//蓝牙mac地址
                        .setCommand(Command.TSC)//指令集方式
                        .setCallbackListener(this)
                        .build();
                // The connection result is reported asynchronously through onConnecting,
                // onCheckCommand, onSuccess, onFailure and onDisconnect below.
                Printer.connect(printerDevices);
            }
        }
    }


    /**
     * Each connection callback reports its state only by rewriting the printer tile's text.
     */
    @Override
    public void onConnecting() {
        //连接打印机中
        binding.layoutLogistics.printerBle.setText("连接打印机中");
    }

    @Override
    public void onCheckCommand() {
        //查询打印机指令
        binding.layoutLogistics.printerBle.setText("查询打印机指令");
    }

    /**
     * On a successful connection it sets the text and vibrates if the user's message-shock setting
     * is on, then announces the connection by speech.
     */
    @Override
    public void onSuccess(PrinterDevices printerDevices) {
        //连接成功
        binding.layoutLogistics.printerBle.setText("打印机已连接");
        //震动
        if (App.getApp().duoma.isMessageShock()) {
            Vibrator vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
            // The duration is in milliseconds, so the device vibrates for one second.
            vibrator.vibrate(1000);//震动1秒
        }
        //语音播报
        SpeechUtils.getInstance(requireActivity()).startSpeak("打印机已连接");
    }

    /**
     * Data sent back by the printer is ignored.
     */
    @Override
    public void onReceive(byte[] bytes) {
        //返回的数据
    }

    @Override
    public void onFailure() {
        //连接失败
        binding.layoutLogistics.printerBle.setText("连接失败");
    }

    @Override
    public void onDisconnect() {
        //断开连接
        binding.layoutLogistics.printerBle.setText("断开连接");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The port is closed only when a port manager exists, which means a connection was
        // attempted.
        if (Printer.getPortManager() != null)
            Printer.close();
        // Releases the AMap client, and the null check covers the case where location was never
        // switched on.
        if (mlocationClient != null) mlocationClient.onDestroy();
    }
}
