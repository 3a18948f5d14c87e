/*
 * Shows browsing history in two swipeable tabs, shop history first and then product history, under
 * a bar with a "管理" action. initFragment builds both pages and the ViewPager2 adapter.
 * TabLayoutMediator then gives each tab a custom view from makeTabView, and changeCallback
 * restyles those views whenever a page is selected, turning swipe-back on only for the first page.
 * The titles array, the fragments list and the tab loop all share one order and a length of two.
 */
package com.ellezo.myapplication.fragment.mine;

import android.content.Context;
import android.content.Intent;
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
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.FragmentBrowsingHistoryBinding;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jude.swipbackhelper.SwipeBackHelper;

import java.util.ArrayList;

/**
 * 浏览记录
 */
public class BrowsingHistoryFragment extends BaseFragment {
    private static final String TAG = "浏览记录";
    private FragmentBrowsingHistoryBinding binding;
    private Intent intent;
    private Bundle bundle;
    private ShopPageFragmentAdapter shopPageFragmentAdapter;
    private ArrayList<Fragment> fragments;
    /**
     * Tab labels indexed by page. Its length drives the restyling loop, so it has to stay as long
     * as the fragments list.
     */
    private String[] titles = {"店铺", "商品"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBrowsingHistoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bundle = getArguments();
        intent = new Intent(requireActivity(), GotoActivity.class);
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(v -> {
            requireActivity().finish();
        });
        binding.layoutBar.title.setText("浏览记录");
        binding.layoutBar.preserve.setText("管理");
        binding.layoutBar.preserve.setVisibility(View.VISIBLE);
        binding.layoutBar.preserve.setTextColor(Color.parseColor("#333333"));
        initFragment();
        // The third argument is autoRefresh, so whenever the adapter's data changes the tabs are
        // rebuilt, each through makeTabView.
        new TabLayoutMediator(binding.tab, binding.vp, true, (tab, position) -> {
            tab.setCustomView(makeTabView(position));
        }).attach();
        // Registered after attach because the callback reads each tab's custom view, which the
        // mediator sets.
        binding.vp.registerOnPageChangeCallback(changeCallback);
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new ShopBrowsingHistoryFragment());
        fragments.add(new ProductBrowsingHistoryFragment());
        // Passing this fragment ties the pages to its child fragment manager and lifecycle rather
        // than to the activity's.
        shopPageFragmentAdapter = new ShopPageFragmentAdapter(this, fragments);
        binding.vp.setAdapter(shopPageFragmentAdapter);
        // One page is kept offscreen on each side, so both pages of this two-page pager stay
        // created.
        binding.vp.setOffscreenPageLimit(1);
    }

    private View makeTabView(int position) {
        // Inflated with a null parent, because the tab supplies the layout it sits in.
        View v = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_tab, null);
        TextView textView = (TextView) v.findViewById(R.id.text);
        TextView t_number = (TextView) v.findViewById(R.id.number);
        t_number.setVisibility(View.GONE);
        textView.setText(titles[position]);
        // Hidden badge text: (position+1)*12 followed by "0", so position 0 gives "120" and
        // position 1 gives "240".
        t_number.setText(((position + 1) * 12) + "" + 0);
        // The initial style is 16sp grey, which lasts until the first page selection applies
        // either the 12sp unselected style or the highlight.
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#929292"));
        textView.setTypeface(Typeface.DEFAULT);
        t_number.setTextSize(16);
        t_number.setTextColor(Color.parseColor("#929292"));
        t_number.setBackgroundResource(R.drawable.bg_bk_huise_25);
        t_number.setTypeface(Typeface.DEFAULT);
        return v;
    }

    /**
     * Swipe-back is enabled only on page 0, and every other page disables it.
     */
    private ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                SwipeBackHelper.getCurrentPage(requireActivity()).setSwipeBackEnable(true);
            } else {
                SwipeBackHelper.getCurrentPage(requireActivity()).setSwipeBackEnable(false);
            }
            // Every tab is first reset to the unselected style, so the highlight that follows
            // leaves exactly one tab marked.
            for (int i = 0; i < titles.length; i++) {
                TextView textView = ((TextView) binding.tab.getTabAt(i).getCustomView().findViewById(R.id.text));
                TextView t_number = ((TextView) binding.tab.getTabAt(i).getCustomView().findViewById(R.id.number));
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#929292"));
                textView.setTypeface(Typeface.DEFAULT);
                t_number.setTextSize(12);
                t_number.setTextColor(Color.parseColor("#929292"));
                t_number.setBackgroundResource(R.drawable.bg_bk_huise_25);
                t_number.setTypeface(Typeface.DEFAULT);
            }
            // The selected tab gets a 16sp bold black label and a 13sp bold orange badge on its
            // own background.
            TextView textView = ((TextView) binding.tab.getTabAt(position).getCustomView().findViewById(R.id.text));
            TextView t_number = ((TextView) binding.tab.getTabAt(position).getCustomView().findViewById(R.id.number));
            textView.setTextSize(16);
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            t_number.setTextSize(13);
            t_number.setTextColor(Color.parseColor("#FF5700"));
            t_number.setBackgroundResource(R.drawable.bg_bk_shuihong_25);
            t_number.setTypeface(Typeface.DEFAULT_BOLD);
        }
    };

    /**
     * Returns the prebuilt fragment instances by index rather than creating new ones, and the item
     * count is the list size.
     */
    class ShopPageFragmentAdapter extends FragmentStateAdapter {
        private ArrayList<Fragment> fragments;
        private Context context;

        public ShopPageFragmentAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<Fragment> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        public ShopPageFragmentAdapter(@NonNull Fragment fragment, ArrayList<Fragment> fragments) {
            super(fragment);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

}
