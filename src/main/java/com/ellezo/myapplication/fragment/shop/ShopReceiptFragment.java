/*
 * Shows a shop's received orders as five pages in a ViewPager2, one OrderReceivingStateFragment
 * per status code, linked to a TabLayout that uses custom tab views. onViewCreated builds the
 * pages and the adapter and attaches the TabLayoutMediator. It then registers the callback that
 * restyles the tabs and, after a 500 ms delay, moves to the tab index stored under "CurrentItem"
 * in the arguments. A keyboard search action switches to the first page and passes the typed query
 * to that page's fragment. The cart button opens ShoppingCartFragment through GotoActivity when a
 * user is set, and shows a message dialog otherwise.
 */
package com.ellezo.myapplication.fragment.shop;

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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.FragmentOrderFormBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.ShoppingCartFragment;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.KeyboardsUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jude.swipbackhelper.SwipeBackHelper;

import java.util.ArrayList;

public class ShopReceiptFragment extends BaseFragment {
    private static final String TAG = "商铺接单列表";
    private FragmentOrderFormBinding binding;
    private ShopPageFragmentAdapter shopPageFragmentAdapter;
    private ArrayList<Fragment> fragments;
    private OrderReceivingStateFragment orderReceivingStateFragment;
    private Bundle bundle;
    private Intent intent;
    /**
     * Tab position indexes this array in makeTabView and in the page callback, in the same order
     * as the pages built in initFragment, so its length must match the page count.
     */
    private String[] titles = {"全部订单", "进行中", "新订单", "待取货", "售后"};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOrderFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.back.setOnClickListener(v -> {
            requireActivity().finish();
        });
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        bundle = getArguments();
        // This one intent is reused by the cart click, which attaches the arguments bundle as the
        // "Bundle" extra.
        intent = new Intent(requireActivity(), GotoActivity.class);
        initFragment();
        // The adapter must already be set by initFragment when the mediator attaches. Each tab
        // gets the view from makeTabView, and the page callback later finds the R.id.text and
        // R.id.number views inside it.
        new TabLayoutMediator(binding.tab, binding.vp, true, (tab, position) -> tab.setCustomView(makeTabView(position))).attach();
        // The callback reads every tab's custom view, so it is registered only after attach() has
        // created the tabs.
        binding.vp.registerOnPageChangeCallback(changeCallback);
        binding.vp.setCurrentItem(0);
        // The stored tab is applied after 500 ms. Bundle.getInt returns 0 when "CurrentItem" is
        // absent, so in that case the first tab stays selected.
        binding.vp.postDelayed(() -> {
            binding.vp.setCurrentItem(bundle.getInt("CurrentItem"));
        }, 500);
        // Only IME_ACTION_SEARCH is consumed by returning true; every other action returns false
        // and keeps its default handling.
        binding.search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardsUtils.hintKeyBoards(binding.search);
                binding.vp.setCurrentItem(0);
                // FragmentStateAdapter tags each page "f" plus its item id, and the default item
                // id is the position, so this looks up "f0". Looking the page up finds the
                // instance actually attached, which can differ from the one created in
                // initFragment.
                Fragment page = getChildFragmentManager().findFragmentByTag("f" + shopPageFragmentAdapter.getItemId(0));
                if (page instanceof OrderReceivingStateFragment) {
                    orderReceivingStateFragment = (OrderReceivingStateFragment) page;
                }
                // The text is passed as typed, including an empty string.
                orderReceivingStateFragment.search(binding.search.getText().toString());
                return true;
            }
            return false;
        });
        binding.shoppingCart.setVisibility(View.VISIBLE);
        binding.shoppingCart.setOnClickListener(v -> {
            if (App.getApp().user == null) {
                MessageDialog messageDialog = new MessageDialog("请先登录！");
                messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            // These keys are written into the arguments bundle itself, so they stay in it after
            // this click.
            bundle.putString("HeiSe", "1");
            bundle.putString("fragment", ShoppingCartFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
    }


    /**
     * Builds the five pages in tab order with status codes "0", "1", "2", "3" and "5". Only the
     * first page is kept in a field, as the default target for search.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        orderReceivingStateFragment = new OrderReceivingStateFragment("0");
        fragments.add(orderReceivingStateFragment);//全部订单
        fragments.add(new OrderReceivingStateFragment("1"));//进行中
        fragments.add(new OrderReceivingStateFragment("2"));//新订单
        fragments.add(new OrderReceivingStateFragment("3"));//待取货
        fragments.add(new OrderReceivingStateFragment("5"));//售后
        // Built on this fragment, so the pages use its child fragment manager and lifecycle.
        shopPageFragmentAdapter = new ShopPageFragmentAdapter(this, fragments);
        binding.vp.setAdapter(shopPageFragmentAdapter);
        // Every page stays attached, so the first page that search calls is there from any tab.
        binding.vp.setOffscreenPageLimit(fragments.size() - 1);
    }

    /**
     * Hands out the prebuilt fragments by position instead of creating new ones. The
     * FragmentActivity constructor is not used in this class.
     */
    class ShopPageFragmentAdapter extends FragmentStateAdapter {

        private ArrayList<Fragment> fragments;
        private Context context;

        public ShopPageFragmentAdapter(FragmentActivity fragmentActivity, ArrayList<Fragment> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;

        }

        ShopPageFragmentAdapter(Fragment fragment, ArrayList<Fragment> fragments) {
            super(fragment);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            // Returns the same instance every time for a given position.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }


    /**
     * On each page selection, every tab is first reset to the unselected style and then the chosen
     * tab gets the selected style. The loop bound is titles.length, so it assumes one tab per
     * title.
     */
    private ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Swipe-back for the hosting activity is turned off each time a page is selected.
            SwipeBackHelper.getCurrentPage(requireActivity())
                    .setSwipeBackEnable(false);
            for (int i = 0; i < titles.length; i++) {
                TextView text = binding.tab.getTabAt(i).getCustomView().findViewById(R.id.text);
                TextView number = binding.tab.getTabAt(i).getCustomView().findViewById(R.id.number);
                text.setTextSize(12);
                text.setTextColor(Color.parseColor("#929292"));
                text.setTypeface(Typeface.DEFAULT);
                number.setTextSize(12);
                number.setTextColor(Color.parseColor("#929292"));
                number.setBackgroundResource(R.drawable.bg_bk_huise_25);
                number.setTypeface(Typeface.DEFAULT);

            }
            // Selected style: text at size 16 in bold, and number at size 13 in bold with a
            // different color and background.
            TextView text = binding.tab.getTabAt(position).getCustomView().findViewById(R.id.text);
            TextView number = binding.tab.getTabAt(position).getCustomView().findViewById(R.id.number);
            text.setTextSize(16);
            text.setTextColor(Color.parseColor("#000000"));
            text.setTypeface(Typeface.DEFAULT_BOLD);
            number.setTextSize(13);
            number.setTextColor(Color.parseColor("#FF5700"));
            number.setBackgroundResource(R.drawable.bg_bk_shuihong_25);
            number.setTypeface(Typeface.DEFAULT_BOLD);

        }
    };

    /**
     * Inflates layout_tab with no parent and fills it for one tab. The number view is hidden, but
     * its text is still set: for position 2, (2 + 1) * 12 = 36, and string concatenation gives
     * "360".
     */
    private View makeTabView(int position) {
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_tab, null);
        TextView text = view.findViewById(R.id.text);
        TextView number = view.findViewById(R.id.number);
        number.setVisibility(View.GONE);
        text.setText(titles[position]);
        number.setText((position + 1) * 12 + "0");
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
