/*
 * Hosts the order list as five ViewPager2 pages, each an OrderStatusFragment built with its own
 * status argument, with titles from titles. onViewCreated builds the pages, attaches a
 * TabLayoutMediator with custom tab views, then after 500 ms jumps to the CurrentItem index from
 * the arguments. A page-change callback restyles the tab headers so only the selected one is
 * highlighted. A search action on the keyboard switches to the first page and passes the query to
 * that page's search.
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
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.FragmentOrderFormBinding;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.KeyboardsUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jude.swipbackhelper.SwipeBackHelper;

import java.util.ArrayList;

/**
 * 订单列表
 */
public class OrderFormFragment extends BaseFragment {
    private static final String TAG = "订单列表";
    private FragmentOrderFormBinding binding;
    private ArrayList<Fragment> fragments;
    /**
     * First page; onViewCreated replaces it with the attached instance found by tag before
     * searching.
     */
    private OrderStatusFragment orderStatusFragment;
    private ShopPageFragmentAdapter shopPageFragmentAdapter;
    /**
     * Indexed by position in makeTabView and onPageSelected, so it must keep the same order and
     * count as the pages added in initFragment.
     */
    private String[] titles = new String[]{"全部订单", "待支付", "待接单", "待收货", "售后"};
    private Intent intent;
    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        binding.back.setOnClickListener(v -> requireActivity().finish());

        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // Must be non-null: the delayed Runnable reads CurrentItem from it.
        bundle = getArguments();
        initFragment();

        // attach needs an adapter already set on the pager, which initFragment does just above;
        // autoRefresh true rebuilds the tabs when the adapter's data changes.
        new TabLayoutMediator(binding.tab, binding.vp, true, (tab, position) -> tab.setCustomView(makeTabView(position))).attach();
        // Registered after attach, so getTabAt(i).getCustomView() already returns the views made
        // by makeTabView when the callback runs.
        binding.vp.registerOnPageChangeCallback(changeCallback);
        binding.vp.setCurrentItem(0);

        binding.vp.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A missing CurrentItem key gives 0, which keeps the first tab selected.
                binding.vp.setCurrentItem(bundle.getInt("CurrentItem"));
            }
        }, 500);


        binding.search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardsUtils.hintKeyBoards(binding.search);
                binding.vp.setCurrentItem(0);
                // FragmentStateAdapter tags pages "f" plus the item id, and the default id is the
                // position, so "f0" is the first page.
                Fragment firstPage = getChildFragmentManager().findFragmentByTag("f0");
                if (firstPage instanceof OrderStatusFragment) {
                    orderStatusFragment = (OrderStatusFragment) firstPage;
                }
                // When no page is found by tag, the instance created in initFragment is used.
                orderStatusFragment.search(binding.search.getText().toString());
                return true;
            }
            return false;
        });
    }

    private void initFragment() {
        fragments = new ArrayList<>();

        // Each page gets the argument at its titles index, e.g. index 3 (待收货) gets "8".
        orderStatusFragment = new OrderStatusFragment("");
        fragments.add(orderStatusFragment);
        fragments.add(new OrderStatusFragment("1"));
        fragments.add(new OrderStatusFragment("2"));
        fragments.add(new OrderStatusFragment("8"));
        fragments.add(new OrderStatusFragment("0"));

        shopPageFragmentAdapter = new ShopPageFragmentAdapter(this, fragments);
        binding.vp.setAdapter(shopPageFragmentAdapter);
        // Every page stays attached, so the first page that search calls is there from any tab.
        binding.vp.setOffscreenPageLimit(fragments.size() - 1);
    }

    /**
     * 生成自定义的TAB布局
     */
    private View makeTabView(int position) {
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_tab, null);
        TextView text = view.findViewById(R.id.text);
        TextView number = view.findViewById(R.id.number);
        number.setVisibility(View.GONE);
        text.setText(titles[position]);
        // The count text is built as ((position + 1) × 12) followed by "0", e.g. position 1 →
        // "240"; the view itself is GONE.
        number.setText(((position + 1) * 12) + "" + 0);
        text.setTextSize(16);
        text.setTextColor(Color.parseColor("#929292"));
        text.setTypeface(Typeface.DEFAULT);

        number.setTextSize(16);
        number.setTextColor(Color.parseColor("#929292"));
        number.setBackgroundResource(R.drawable.bg_bk_huise_25);
        number.setTypeface(Typeface.DEFAULT);
        return view;
    }

    private ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Swipe-back on the current activity page is turned off each time a tab is selected.
            SwipeBackHelper.getCurrentPage(requireActivity()).setSwipeBackEnable(false);

            // All tabs are first reset to the 12sp grey style, so only the selected tab keeps the
            // highlight applied below.
            for (int i = 0; i < titles.length; i++) {
                TextView textView = ((TextView) (binding.tab.getTabAt(i).getCustomView().findViewById(R.id.text)));
                TextView number = ((TextView) (binding.tab.getTabAt(i).getCustomView().findViewById(R.id.number)));

                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#929292"));
                textView.setTypeface(Typeface.DEFAULT);

                number.setTextSize(12);
                number.setTextColor(Color.parseColor("#929292"));
                number.setBackgroundResource(R.drawable.bg_bk_huise_25);
                number.setTypeface(Typeface.DEFAULT);
            }
            TextView textView = ((TextView) (binding.tab.getTabAt(position).getCustomView().findViewById(R.id.text)));
            TextView number = ((TextView) (binding.tab.getTabAt(position).getCustomView().findViewById(R.id.number)));

            textView.setTextSize(16);
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setTypeface(Typeface.DEFAULT_BOLD);

            number.setTextSize(13);
            number.setTextColor(Color.parseColor("#FF5700"));
            number.setBackgroundResource(R.drawable.bg_bk_shuihong_25);
            number.setTypeface(Typeface.DEFAULT_BOLD);
        }
    };

    /**
     * Returns the fragments built in initFragment rather than creating new ones, so a page keeps
     * the instance and argument given there.
     */
    class ShopPageFragmentAdapter extends FragmentStateAdapter {
        private Context context;
        private ArrayList<Fragment> fragments;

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
