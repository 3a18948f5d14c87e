/*
 * Hosts a four-page review screen: a ViewPager2 of CommentFragment pages linked to a TabLayout
 * whose tabs are custom views showing a title and a count. onViewCreated pads for the status bar,
 * makes the back button finish the activity, builds the pages, attaches the TabLayoutMediator and
 * then registers the page callback. On each page selection the callback restyles every tab to grey
 * and highlights the selected one, and allows swipe-back only on the first page. The titles and
 * numbers arrays line up index by index with the pages.
 */
package com.ellezo.myapplication.fragment.classify;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.FragmentCommentOnCommodityBinding;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jude.swipbackhelper.SwipeBackHelper;

import java.util.ArrayList;

public class CommentOnCommodityFragment extends BaseFragment {

    private static final String TAG = "商品评价";

    private FragmentCommentOnCommodityBinding binding;

    /**
     * The order of this list sets the page order, and the tab at the same index labels each page.
     */
    private ArrayList<Fragment> fragments;

    private ShopPageFragmentAdapter shopPageFragmentAdapter;

    /**
     * Indexed by tab position in makeTabView, and its length bounds the restyle loop, so it must
     * match the four pages.
     */
    private String titles []=new String[]{"全部","最新","好评","带图"};

    private String numbers []=new String[]{"2000+","20","1000+","200"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=FragmentCommentOnCommodityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the bar and tabs from being drawn under
        // it.
        binding.getRoot().setPadding(0,StatusBarTool.getStatusBarHeight(requireActivity()),0,0);

        binding.layoutBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole hosting activity, not only this fragment.
                requireActivity().finish();
            }
        });

        binding.layoutBar.title.setText("商品评价");

        // Must come before the mediator's attach, which throws if the ViewPager2 has no adapter
        // yet.
        initFragment();
        // autoRefresh true rebuilds the tabs when the adapter's data changes; every tab gets its
        // own custom view from makeTabView.
        new TabLayoutMediator(binding.tab, binding.vp, true, (tab, position) -> {
            if (position==0){
                tab.setCustomView(makeTabView(0));
            }else {
                tab.setCustomView(makeTabView(position));
            }
        }).attach();
        // Registered after attach because the callback reads every tab's custom view, which exists
        // only once the mediator has built the tabs.
        binding.vp.registerOnPageChangeCallback(changeCallback);
    }


    private ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Swipe-back only on the first page so horizontal paging works elsewhere
            if (position==0){
                SwipeBackHelper.getCurrentPage(requireActivity())
                        .setSwipeBackEnable(true);
            }else {
                SwipeBackHelper.getCurrentPage(requireActivity())
                        .setSwipeBackEnable(false);
            }

            // Example: moving to page 2, all four tabs are first reset to grey 12sp normal text,
            // then tab 2 becomes 16sp bold black with a 13sp bold orange count.
            for (int i = 0; i < titles.length; i++) {

                // getTabAt and getCustomView are not null-checked; this holds because
                // titles.length equals the tab count and the mediator gave each tab a custom view.
                TextView textView = binding.tab.getTabAt(i).getCustomView().findViewById(R.id.text);
                TextView number = binding.tab.getTabAt(i).getCustomView().findViewById(R.id.number);
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#929292"));
                textView.setTypeface(Typeface.DEFAULT);
                number.setTextSize(12);
                number.setTextColor(Color.parseColor("#929292"));
                number.setBackgroundResource(R.drawable.bg_bk_huise_25);
                number.setTypeface(Typeface.DEFAULT);
            }
            TextView textView = binding.tab.getTabAt(position).getCustomView().findViewById(R.id.text);
            TextView number = binding.tab.getTabAt(position).getCustomView().findViewById(R.id.number);
            textView.setTextSize(16);
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            number.setTextSize(13);
            number.setTextColor(Color.parseColor("#FF5700"));
            number.setBackgroundResource(R.drawable.bg_bk_shuihong_25);
            number.setTypeface(Typeface.DEFAULT_BOLD);
        }
    };

    private void initFragment() {
        fragments = new ArrayList<>();
        CommentFragment commentFragment0 = new CommentFragment();
        CommentFragment commentFragment1 = new CommentFragment();
        CommentFragment commentFragment2 = new CommentFragment();
        CommentFragment commentFragment3 = new CommentFragment();
        fragments.add(commentFragment0);
        fragments.add(commentFragment1);
        fragments.add(commentFragment2);
        fragments.add(commentFragment3);
        // Built on this fragment, so these pages use its child FragmentManager and view lifecycle.
        shopPageFragmentAdapter = new ShopPageFragmentAdapter(this, fragments);
        binding.vp.setAdapter(shopPageFragmentAdapter);
        // Keeps one page on each side of the visible page created and attached.
        binding.vp.setOffscreenPageLimit(1);
    }

    private View makeTabView(int position) {

        // A null parent means the tab view gets no layout params from here; the TabLayout supplies
        // them when the view is set on the tab.
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_tab, null);

        TextView textView = view.findViewById(R.id.text);
        TextView number = view.findViewById(R.id.number);

        textView.setText(titles[position]);
        number.setText(numbers[position]);
        // Starting style is grey 16sp for both texts; the callback restyles them on the first page
        // selection.
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#929292"));
        textView.setTypeface(Typeface.DEFAULT);
        number.setTextSize(16);
        number.setTextColor(Color.parseColor("#929292"));
        number.setBackgroundResource(R.drawable.bg_bk_huise_25);
        number.setTypeface(Typeface.DEFAULT);
        return view;
    }

    /**
     * Hands out prebuilt fragments from the given list instead of creating new ones, so the page
     * count equals the list size.
     */
    class ShopPageFragmentAdapter extends FragmentStateAdapter {
        private Context context;
        private ArrayList<Fragment> fragments;

        public ShopPageFragmentAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<Fragment> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        ShopPageFragmentAdapter(@NonNull Fragment fragment, ArrayList<Fragment> fragments) {
            // Needs getViewLifecycleOwner, so this constructor is only valid once the fragment's
            // view exists, as in onViewCreated.
            super(fragment.getChildFragmentManager(), fragment.getViewLifecycleOwner().getLifecycle());
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the same instance for a position each time; the position must be below the
            // list size.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
