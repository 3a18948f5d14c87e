/*
 * Hosts a three-page ViewPager2 of order lists, one WordSnatchListFragment for each of the states
 * 1, 2 and 3, with a TabLayout bound to it through TabLayoutMediator and a custom view per tab.
 * onViewCreated reads the arguments bundle, and initFragment uses it to get the coordinates passed
 * to every page and the page to open first. The page-change callback resets every tab to the
 * unselected style, highlights the selected tab, and turns swipe-back on only for the first page.
 */
package com.ellezo.myapplication.fragment.logistics;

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
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.FragmentWordSnatchBinding;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jude.swipbackhelper.SwipeBackHelper;

import java.util.ArrayList;

public class WordSnatchFragment extends BaseFragment {
    private FragmentWordSnatchBinding binding;
    private Intent intent;
    private Bundle bundle;
    private ShopPageFragmentAdapter shopPageFragmentAdapter;
    private ArrayList<Fragment> fragments;
    private String longitude, latitude;
    /**
     * Tab labels by page position; the change callback loops over this array with getTabAt, so its
     * length must equal the number of pages built in initFragment (three).
     */
    private String[] titles = {"新订单", "待取货", "配送中"};
    private static final String TAG = "任务列表";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWordSnatchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // TAG is used as the text of the title bar.
        binding.layoutBar.title.setText(TAG);
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());
        // Pushes the content down by the status bar height that StatusBarTool reports for the
        // activity.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        intent = new Intent(requireActivity(), GotoActivity.class);
        // initFragment reads this bundle directly, so the fragment must be created with arguments
        // holding Longitude, Latitude and optionally CurrentItem.
        bundle = getArguments();
        initFragment();
        // The mediator is attached after initFragment has set the adapter, and each tab gets its
        // custom view from makeTabView; with true it rebuilds the tabs when the adapter's data
        // changes.
        new TabLayoutMediator(binding.tab, binding.vp, true, (tab, position) -> tab.setCustomView(makeTabView(position))).attach();
        // The callback reads every tab's custom view, so it is registered only after the mediator
        // has created the tabs.
        binding.vp.registerOnPageChangeCallback(changeCallback);
    }


    /**
     * 创建fragment
     */
    private void initFragment() {
        longitude = bundle.getString("Longitude");
        latitude = bundle.getString("Latitude");
        fragments = new ArrayList();
        // The state codes 1, 2 and 3 follow the order of titles, so page i shows state i + 1.
        fragments.add(new WordSnatchListFragment(1, longitude, latitude));
        fragments.add(new WordSnatchListFragment(2, longitude, latitude));
        fragments.add(new WordSnatchListFragment(3, longitude, latitude));
        shopPageFragmentAdapter = new ShopPageFragmentAdapter(this, fragments);
        binding.vp.setAdapter(shopPageFragmentAdapter);
        // Keeps one neighbour page on each side alive, so from the middle page all three lists
        // stay created.
        binding.vp.setOffscreenPageLimit(1);
        // The jump to the requested page runs 500 ms after the adapter is set; Bundle.getInt
        // returns 0 when CurrentItem is absent, so the first page stays selected.
        binding.vp.postDelayed(() -> binding.vp.setCurrentItem(bundle.getInt("CurrentItem")), 500);
    }

    /**
     * Serves the prebuilt fragment instances by position, so the page count is simply the size of
     * the list passed in.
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

    /**
     * tab 滚动监听器
     */
    private ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Swipe-back on the hosting page is enabled only while the first tab is selected and
            // disabled on the other two.
            if (position == 0) {
                SwipeBackHelper.getCurrentPage(requireActivity())
                        .setSwipeBackEnable(true);
            } else {
                SwipeBackHelper.getCurrentPage(requireActivity())
                        .setSwipeBackEnable(false);
            }
            // First every tab is reset to the unselected look: 12 sp grey regular text and a grey
            // number badge.
            for (int i = 0; i < titles.length; i++) {
                TextView text = (TextView) binding.tab.getTabAt(i).getCustomView().findViewById(R.id.text);
                TextView number = (TextView) binding.tab.getTabAt(i).getCustomView().findViewById(R.id.number);
                text.setTextSize(12);
                text.setTextColor(Color.parseColor("#929292"));
                text.setTypeface(Typeface.DEFAULT);
                number.setTextSize(12);
                number.setTextColor(Color.parseColor("#929292"));
                number.setBackgroundResource(R.drawable.bg_bk_huise_25);
                number.setTypeface(Typeface.DEFAULT);
            }
            // Then only the selected tab is highlighted: 16 sp black bold text and a 13 sp bold
            // number on its own background.
            TextView text = (TextView) binding.tab.getTabAt(position).getCustomView().findViewById(R.id.text);
            TextView number = (TextView) binding.tab.getTabAt(position).getCustomView().findViewById(R.id.number);
            text.setTextSize(16);
            text.setTextColor(Color.parseColor("#000000"));
            text.setTypeface(Typeface.DEFAULT_BOLD);
            number.setTextSize(13);
            number.setTextColor(Color.parseColor("#FF5700"));
            number.setBackgroundResource(R.drawable.bg_bk_shuihong_25);
            number.setTypeface(Typeface.DEFAULT_BOLD);
        }
    };

    private View makeTabView(int position) {
        // Inflated with no parent, because the TabLayout attaches the view itself when it is set
        // as the tab's custom view.
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_tab, null);
        TextView text = (TextView) view.findViewById(R.id.text);
        TextView number = (TextView) view.findViewById(R.id.number);
        // The number badge is hidden, but its text is still filled: for position 1, (1 + 1) * 12 =
        // 24, and appending "0" gives "240".
        number.setVisibility(View.GONE);
        text.setText(titles[position]);
        number.setText(((position + 1) * 12) + "0");
        // Starting style, 16 sp grey; it stays until the first onPageSelected applies the selected
        // or unselected style.
        text.setTextSize(16);
        text.setTextColor(Color.parseColor("#929292"));
        text.setTypeface(Typeface.DEFAULT);
        number.setTextSize(16);
        number.setTextColor(Color.parseColor("#929292"));
        number.setBackgroundResource(R.drawable.bg_bk_huise_25);
        number.setTypeface(Typeface.DEFAULT);
        return view;
    }


}
