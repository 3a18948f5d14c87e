/*
 * Shows one child page in the R.id.fragment container, chosen from the logged-in user on App: no
 * user gives NotLogInFragment, and user types 1, 2 and 3 give MineFragment, ShopFragment and
 * LogisticsFragment. This fragment's own arguments are handed to the child page. NewFragment turns
 * a class name into a new child instance, and addFragment shows it, or shows a child already
 * registered under that class-name tag.
 */
package com.ellezo.myapplication.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.ActivityGotoBinding;
import com.ellezo.myapplication.fragment.logistics.LogisticsFragment;
import com.ellezo.myapplication.fragment.mine.MineFragment;
import com.ellezo.myapplication.fragment.shop.ShopFragment;

/**
 * 我的父fragment
 */
public class MyFragment extends BaseFragment {
    private ActivityGotoBinding binding;
    /**
     * Child most recently built by NewFragment; each call overwrites it.
     */
    private Fragment fragment;
    /**
     * Child fragment manager, assigned in onViewCreated; NewFragment returns early while it is
     * still null.
     */
    private FragmentManager fragmentManager;
    /**
     * This fragment's arguments, passed to every child page through setArguments.
     */
    private Bundle bundle;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityGotoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both fields must be assigned before the NewFragment calls below, because NewFragment
        // reads fragmentManager and bundle.
        bundle = getArguments();
        fragmentManager = getChildFragmentManager();
        //未登入直接跳为未登入界面
        if (App.getApp().user ==null){
           NewFragment(NotLogInFragment.class.getName());
        }else {
            //1普通用户 2商户 3物流
            if (App.getApp().user.getUserType()==1){
                    NewFragment(MineFragment.class.getName());
            }else if (App.getApp().user.getUserType()==2){
                NewFragment(ShopFragment.class.getName());
            }else if (App.getApp().user.getUserType()==3){
                NewFragment(LogisticsFragment.class.getName());
            }
        }
    }
    /**
     * Compares the name with Class.getName() of the four known pages, so callers must pass a fully
     * qualified class name such as NotLogInFragment.class.getName().
     */
    public void NewFragment(String name) {
            // Before this tab's view exists onViewCreated picks the page from App.user instead.
            if (fragmentManager == null) {
                return;
            }
            if (MineFragment.class.getName().equals(name)) {
                fragment = new MineFragment();
            } else if (ShopFragment.class.getName().equals(name)) {
                fragment = new ShopFragment();
            }else if (LogisticsFragment.class.getName().equals(name)) {
                fragment = new LogisticsFragment();
            }else if (NotLogInFragment.class.getName().equals(name)) {
                fragment = new NotLogInFragment();
            }
            fragment.setArguments(bundle);
            addFragment(fragment);
        }
    /**
     * 已有同名fragment则替换显示,否则添加
     * **/
    public void addFragment(Fragment fragment){
        // The tag is the fully qualified class name, so each page class has at most one tagged
        // child; if one already exists, that instance is shown again and the freshly built one
        // from NewFragment is not used.
        if (fragmentManager.findFragmentByTag(fragment.getClass().getName())!=null){
            Fragment fragment1 = fragmentManager.findFragmentByTag(fragment.getClass().getName());
            fragmentManager.beginTransaction().replace(R.id.fragment,fragment1,fragment1.getClass().getName()).commit();
        }else {
            // An instance that is already added is not replaced a second time.
            if (!fragment.isAdded()){
                //添加Fragment
                fragmentManager.beginTransaction()
                        .replace(R.id.fragment,fragment,fragment.getClass().getName())
                        .commit();
            }
        }
    }
}
