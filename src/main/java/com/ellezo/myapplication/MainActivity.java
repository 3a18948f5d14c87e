/*
 * Hosts the app's four main tabs in one container, switching between them by hiding and showing
 * fragments tagged with their class names, and runs the startup network work. initview registers
 * the activity globally, wires the bottom navigation, builds the fragment list and shows tab 0. It
 * then fetches the area tree once and fetches a promotion to show as a dialog. When a user is
 * present it posts message 1, which message() handles by refreshing that user. The bundle and
 * intent fields are shared by every launch of GotoActivity, and isshow limits message 6 alerts to
 * when the activity is in the foreground.
 */
package com.ellezo.myapplication;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ellezo.myapplication.data.AppPromotionByDate;
import com.ellezo.myapplication.data.AreaList;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.BaseDataList;
import com.ellezo.myapplication.data.User;
import com.ellezo.myapplication.databinding.ActivityMainBinding;
import com.ellezo.myapplication.dialog.CommodityPromotionActivitiesDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.dialog.NoteDialog;
import com.ellezo.myapplication.fragment.ClassifyFragment;
import com.ellezo.myapplication.fragment.HomeFragment;
import com.ellezo.myapplication.fragment.LoginFragment;
import com.ellezo.myapplication.fragment.MyFragment;
import com.ellezo.myapplication.fragment.NewsFragment;
import com.ellezo.myapplication.fragment.StoreFragment;
import com.ellezo.myapplication.fragment.home.CommodityPromotionActivitiesFragment;
import com.ellezo.myapplication.fragment.mine.MineFragment;
import com.ellezo.myapplication.fragment.shop.ShopFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.MyCallbackList;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.ReadTheObject;
import com.ellezo.myapplication.voice.SpeechUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends BaseActivity {


    /**
     * The order is 0 home, 1 classify, 2 store, 3 my, and it must match the bottom menu item
     * order, because setClickFragment checks the menu item at the same index it shows.
     */
    private ArrayList<Fragment> fragments;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private ActivityMainBinding binding;
    private boolean isFirstCreation = false;

    @Override
    public View getRootView() {

        // Pans the window instead of resizing the layout when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        binding = ActivityMainBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    /**
     * Reused for every launch of GotoActivity, so keys put on earlier launches stay in it unless a
     * path replaces it with a new Bundle, as the message 6 dialog does.
     */
    private Bundle bundle;
    private Intent intent;

    private CommodityPromotionActivitiesDialog commodityPromotionActivitiesDialog;

    /**
     * Kept as a field so onDestroy can cancel the promotion request.
     */
    private Call<BaseData<AppPromotionByDate>> call1;

    @Override
    protected void initview() {

        // Global reference to this activity; onDestroy clears it only while it still points to
        // this instance.
        App.getApp().mainActivity = this;

        intent = new Intent(this, GotoActivity.class);

        bundle = new Bundle();

        StatusBarTool.setTranslucentStatus(this);
        StatusBarTool.setStatusBarDarkTheme(this, true);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        mFragmentManager = getSupportFragmentManager();

        // A null tint list keeps the menu icons in their own colors.
        binding.bottomNavigationView.setItemIconTintList(null);
        binding.bottomNavigationView.setOnItemSelectedListener(menuItem -> {

            int id = menuItem.getItemId();


            // Switching to any tab except classify also closes the classify fragment's dialog.
            if (id == R.id.tab_home) {
                setClickFragment(0);
                ((ClassifyFragment) fragments.get(1)).closeDialog();
            } else if (id == R.id.tab_classify) {
                StatusBarTool.setStatusBarDarkTheme(this, true);
                setClickFragment(1);
            } else if (id == R.id.tab_shop) {
                StatusBarTool.setStatusBarDarkTheme(this, true);
                setClickFragment(2);
                ((ClassifyFragment) fragments.get(1)).closeDialog();
            } else if (id == R.id.tab_mine) {
                StatusBarTool.setStatusBarDarkTheme(this, true);
                setClickFragment(3);
                ((ClassifyFragment) fragments.get(1)).closeDialog();
            }

            // Returning false leaves the selection to setClickFragment, which marks the menu item
            // as checked itself.
            return false;
        });

        // The list must exist before the first setClickFragment, because that method indexes it.
        initFragment();

        setClickFragment(0);

        if (App.getApp().duoma != null) {
            // The area tree is fetched only when the stored duoma object lacks one. The result is
            // copied into duoma and saved under the key DuoMa, so later starts that load it skip
            // this request.
            if (App.getApp().duoma.getAreaList() == null) {
                App.getApp().httpNetaddress.getAreaList(App.HeaderMap, new HashMap<>()).enqueue(new MyCallbackList<AreaList>(getSupportFragmentManager(), "main") {
                    @Override
                    public void succeed(Response<BaseDataList<AreaList>> response) {
                        App.getApp().setAreaList(response.body().getData());
                        // Marks the first entry at each of three nesting levels as the default
                        // selection, which expects at least one entry at every level.
                        App.getApp().getAreaList().get(0).setChecked(true);
                        App.getApp().getAreaList().get(0).getList().get(0).setChecked(true);
                        App.getApp().getAreaList().get(0).getList().get(0).getList().get(0).setChecked(true);
                        App.getApp().duoma.setAreaList(App.getApp().getAreaList());
                        ReadTheObject.saveObject("DuoMa", App.getApp().duoma, getBaseContext());
                    }
                });
            }
        }

        call1 = App.getApp().httpNetaddress.getAppPromotionByDate(App.HeaderMap);
        call1.enqueue(new MyCallback<AppPromotionByDate>(getSupportFragmentManager(), "TAG") {
            @Override
            public void succeed(Response<BaseData<AppPromotionByDate>> response) {

                // Null data means there is no promotion, so no dialog is shown.
                if (response.body().getData() != null) {

                    commodityPromotionActivitiesDialog = new CommodityPromotionActivitiesDialog(response.body().getData(), new Monitor() {
                        @Override
                        public void call() {
                            commodityPromotionActivitiesDialog.dismiss();
                            if (App.getApp().user != null) {

                                // HeiSe, id, title and the fragment class name tell GotoActivity
                                // which page to open and for which promotion; a user who is not
                                // logged in gets a login prompt instead.
                                bundle.putString("HeiSe", "1");
                                bundle.putInt("id", response.body().getData().getId());
                                bundle.putString("title", response.body().getData().getName());
                                bundle.putString("fragment", CommodityPromotionActivitiesFragment.class.getName());
                                intent.putExtra("Bundle", bundle);
                                startActivity(intent);

                            } else {

                                new MessageDialog("请先登录，参与活动").show(getSupportFragmentManager(), MessageDialog.class.getName());

                            }
                        }
                    });
                    commodityPromotionActivitiesDialog.show(getSupportFragmentManager(), CommodityPromotionActivitiesDialog.class.getName());
                }
            }
        });

        // 已登录时按 token 重新获取用户信息（message 1）
        if (App.getApp().user != null) {
            EventBus.getDefault().post(new Message(1));
        }

    }


    @Override
    protected void initdata() {
        // Replaces the default permission list with READ_SMS alone.
        myAppPermission = new MyAppPermission(this);
        myAppPermission.PERMS = new String[]{Manifest.permission.READ_SMS};
    }

    @Override
    protected void message(com.ellezo.myapplication.Message message) {

        /**
         * 根据 token 获取用户信息，token 失效（401）时跳转登录页面
         */
        if (message.id == 1) {

            // Refreshes the current user from the token in the shared request headers.
            App.getApp().httpNetaddress.getUserByToken(App.HeaderMap, new HashMap<>()).enqueue(new MyCallback<User>(getSupportFragmentManager(), MessageDialog.class.getName()) {
                @Override
                public void succeed(Response<BaseData<User>> response) {

                    // User type 2 switches the my tab to the shop page and type 1 switches it to
                    // the mine page. Any other type leaves App.user unchanged. In both handled
                    // cases the header token is set on the new user object.
                    if (response.body().getData().getUserType() == 2) {

                        ((MyFragment) fragments.get(3)).NewFragment(ShopFragment.class.getName());
                        App.getApp().user = response.body().getData();
                        App.getApp().user.setToken(App.HeaderMap.get("token"));

                    } else if (response.body().getData().getUserType() == 1) {
                        ((MyFragment) fragments.get(3)).NewFragment(MineFragment.class.getName());

                        App.getApp().user = response.body().getData();
                        App.getApp().user.setToken(App.HeaderMap.get("token"));
                    }
                }

                @Override
                public void error(String code, String msg, NetWorkFormat netWorkFormat) {
                    super.error(code, msg, netWorkFormat);
                    // A 401 code opens the login page through GotoActivity after the default error
                    // handling runs.
                    if (code.equals("401")) {
                        bundle.putString("HeiSe", "1");
                        bundle.putString("fragment", LoginFragment.class.getName());
                        intent.putExtra("Bundle", bundle);
                        startActivity(intent);
                    }
                }
            });
        }

        /**
         * 跳转 消息 页面
         * 震动
         * 播放 声音
         */
        if (message.id == 6) {
            // Alerts fire only between onResume and onPause or onStop, so a background activity
            // neither vibrates nor speaks.
            if (isshow) {

                if (App.getApp().duoma != null && App.getApp().duoma.isMessageShock()) {
                    //震动
                    Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                    // Vibrates for 1000 ms.
                    vibrator.vibrate(1000);
                }

                if (App.getApp().duoma != null && App.getApp().duoma.isVoiceBroadcast()) {

                    //播放 声音
                    SpeechUtils.getInstance(this).startSpeak("您有新的消息");

                    // The note dialog appears only when voice broadcast is on. Its action builds a
                    // fresh Bundle so that keys such as id and title from earlier launches don't
                    // reach the news page.
                    new NoteDialog("您有新的消息", () -> {
                        bundle = new Bundle();
                        bundle.putString("HeiSe", "1");
                        bundle.putString("fragment", NewsFragment.class.getName());
                        intent.putExtra("Bundle", bundle);
                        startActivity(intent);
                    }).show(getSupportFragmentManager(), NoteDialog.class.getName());
                }
            }
        }
    }


    /**
     * 初始化 Fragment
     */
    private void initFragment() {
        fragments = new ArrayList<>();

        fragments.add(new HomeFragment());
        fragments.add(new ClassifyFragment());
        fragments.add(new StoreFragment());
        fragments.add(new MyFragment());

        // Fragments the manager restored under their tag replace the new instances.
        for (int i = 0; i < fragments.size(); i++) {
            // After recreation the fragment manager already holds fragments under their class-name
            // tags. Swapping those in keeps the later hide and show calls working on the attached
            // instances rather than on the new, unattached ones.
            Fragment restored = mFragmentManager.findFragmentByTag(fragments.get(i).getClass().getName());
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
    }


    /**
     * Shows the fragment at the given index and hides the others in one committed transaction,
     * then checks the matching bottom menu item.
     */
    private void setClickFragment(int position) {
        mFragmentTransaction = mFragmentManager.beginTransaction();

        //添加之前将其他Fragment隐藏起来
        hideFragment(mFragmentTransaction);

        mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(mFragmentTransaction);

        //查找fragment对象
        Fragment fragment = mFragmentManager.findFragmentByTag(fragments.get(position).getClass().getName());

        // The tag lookup decides between a first add and a show, so each fragment class is added
        // to the container only once.
        if (fragment == null) {
            //如果为空，新建并添加到事务里，将对应的Fragment显示出来

            mFragmentTransaction.add(R.id.fragment, fragments.get(position), fragments.get(position).getClass().getName());
        } else {

            //如果不为空，显示出来
            mFragmentTransaction.show(fragments.get(position));
        }

        //提交事务
        mFragmentTransaction.commit();
        //获取选中的焦点
        binding.bottomNavigationView.getMenu().getItem(position).setChecked(true);
    }

    //隐藏 所有 Fragment
    private void hideFragment(FragmentTransaction transaction) {
        // Only fragments already added under their tag are hidden, because a fragment that was
        // never added can't be hidden.
        for (Fragment fragment : fragments) {
            if (mFragmentManager.findFragmentByTag(fragment.getClass().getName()) != null) {
                transaction.hide(fragment);
            }
        }

    }


    /**
     * A value of -1 means there has been no earlier press.
     */
    private long lastBackPressTime = -1;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at t=0 shows the toast, a press at t=1500 finishes the activity, but a
        // press at t=2500 instead shows the toast again and resets the timer.
        if (lastBackPressTime == -1 || currentTime - lastBackPressTime >= 2000) {
            // 告诉用户再按一次退出
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTime;
        } else {
            finish();
        }
    }


    /**
     * True only while the activity is resumed; message 6 checks it.
     */
    private boolean isshow = false;

    @Override
    protected void onResume() {
        super.onResume();
        isshow = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isshow = false;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared in both onPause and onStop, so alerts stop as soon as the activity leaves the
        // foreground.
        isshow = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SpeechUtils.getInstance(this).stopSpeak();

        // A newer MainActivity may already have replaced the reference, so it is cleared only
        // while it still points to this instance.
        if (App.getApp().mainActivity == this) {
            App.getApp().mainActivity = null;
        }

        if (call1 != null) {
            // Cancels the promotion request if it is still pending.
            call1.cancel();
            call1.clone();
        }
    }
}
