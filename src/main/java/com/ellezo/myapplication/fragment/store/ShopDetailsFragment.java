/*
 * Shows one shop's page: it reads a business id from the fragment arguments, builds a two-page
 * ViewPager2 of StoreShopDetailsFragment instances tied to a TabLayout with custom tab views, and
 * requests the shop's details over the network to fill the header. The same argument Bundle is
 * handed to the child pages and later extended and sent as the cart screen's extra. A page-change
 * callback restyles every tab on each selection, and an app bar listener fades an overlay view as
 * the header collapses. The header text, logo and merchant dialog stay unset until the request
 * succeeds with data.
 */
package com.ellezo.myapplication.fragment.store;

import android.annotation.SuppressLint;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.BusinessById;
import com.ellezo.myapplication.data.VipGoodTypeBody;
import com.ellezo.myapplication.databinding.FragmentShopDetailsBinding;
import com.ellezo.myapplication.dialog.MerchantInformationDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.ShoppingCartFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.ellezo.myapplication.uitls.AppBarStateChangeListener;
import com.ellezo.myapplication.uitls.GlideBlurTransformation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.jude.swipbackhelper.SwipeBackHelper;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Response;

public class ShopDetailsFragment extends BaseFragment {

    /**
     * Label passed to MyCallback together with the shop-details request.
     */
    private static final String TAG = "店铺详情";

    private FragmentShopDetailsBinding binding;

    /**
     * Argument Bundle from the host, read for "BusinessId", given to the pages and later extended
     * with cart keys before it is sent through intent.
     */
    private Bundle bundle;

    private int businessId;
    /**
     * Set only by a successful request, and null until then or when the response carries no data.
     */
    private BusinessById business;

    private ShopPageFragmentAdapter shopPageFragmentAdapter;

    private ArrayList<Fragment> fragments;

    /**
     * Tab titles, and their count drives the restyling loop in changeCallback, so it must match
     * the number of pages built in initFragment.
     */
    private String[] titles = {"全部商品", "热卖推荐"};

    /**
     * One intent to GotoActivity, reused on every cart click.
     */
    private Intent intent;

    /**
     * Created only once shop data arrives, so the header click does nothing before then.
     */
    private MerchantInformationDialog merchantInformationDialog;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because listeners and the network callback reach views through it after
        // this method returns.
        binding = FragmentShopDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The toolbar padding and the head view margin both equal the status bar height, which
        // moves their content below the status bar.
        binding.layoutShopDetails.toolbar.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        StatusBarTool.setViewMargin(binding.layoutShopDetails.myHead, false, 0, 0, StatusBarTool.getStatusBarHeight(requireActivity()), 0);

        intent = new Intent(requireActivity(), GotoActivity.class);

        // bundle.getInt below throws NullPointerException if no arguments were set, so the host
        // must always pass a Bundle.
        bundle = getArguments();

        Glide.with(requireActivity())
                .load(R.mipmap.img_shop_bg)
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(requireActivity(), 25, 13)))
                .into(binding.layoutShopDetails.bg);

        // getInt returns 0 when the key is absent, so a missing id requests business 0.
        businessId = bundle.getInt("BusinessId");

        // The adapter must be set before the mediator attaches, because attach reads it to create
        // the tabs.
        initFragment();

        // The true flag makes the mediator rebuild tabs when adapter data changes, and each tab
        // gets its view from makeTabView.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.layoutShopDetails.tab
                , binding.layoutShopDetails.vp, true, (tab, position) -> {

            //设置自定标题
            tab.setCustomView(makeTabView(position));

        });
        tabLayoutMediator.attach();

        // Registered after attach, so the custom tab views exist when onPageSelected restyles
        // them.
        binding.layoutShopDetails.vp.registerOnPageChangeCallback(changeCallback);

        binding.layoutShopDetails.appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, float verticalOffset) {
                // Overlay alpha is 0 when fully expanded and 1 when collapsed.
                if (state == State.EXPANDED) {
                    binding.layoutShopDetails.view.setAlpha(0);
                } else if (state == State.COLLAPSED) {
                    binding.layoutShopDetails.view.setAlpha(1);
                } else if (state == State.IDLE) {
                    // In between, alpha is the offset over the range left after removing tab and
                    // status bar heights, e.g. height 600, tab 100 and status bar 50 give a range
                    // of 450, so an offset of 225 yields 0.5.
                    binding.layoutShopDetails.view.setAlpha(verticalOffset / (binding.layoutShopDetails.appbarLayout.getHeight() - binding.layoutShopDetails.tab.getHeight() - StatusBarTool.getStatusBarHeight(requireActivity())));
                }
            }
        });

        // The loading layer stays visible until the request succeeds.
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);

        binding.layoutShopDetails.clHead.setOnClickListener(v -> {
            // the dialog only exists once the shop details have loaded
            if (merchantInformationDialog != null) {
                merchantInformationDialog.show(getChildFragmentManager(), MerchantInformationDialog.class.getName());
            }
        });

        //点击事件
        binding.layoutShopDetails.back.setOnClickListener(view1 -> requireActivity().finish());

        //网络请求
        VipGoodTypeBody vipGoodTypeBody = new VipGoodTypeBody(businessId);
        Gson gson = new Gson();
        String json = gson.toJson(vipGoodTypeBody);
        // The body is the business id as JSON, encrypted with AESUitls and sent along with
        // App.HeaderMap, and MyCallback gets the child fragment manager and TAG.
        App.getApp().httpNetaddress.getBusinessById(App.HeaderMap, AESUitls.encrypt(json, "YOUR_AES_KEY", "YOUR_AES_IV")).enqueue(new MyCallback<BusinessById>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<BusinessById>> response) {
                // The loading layer is hidden on success even when no data came back.
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                business = response.body().getData();
                // Without data the header keeps its layout defaults and no dialog is created.
                if (business != null) {
                    Glide.with(requireActivity())
                            .load(business.getImage())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(binding.layoutShopDetails.logo);
                    binding.layoutShopDetails.tvName.setText(business.getBusinessName());
                    binding.layoutShopDetails.briefIntroduction.setText(business.getBusinessNotes());
                    merchantInformationDialog = new MerchantInformationDialog(business);
                }
            }
        });


        //点击事件
        binding.layoutShopDetails.shoppingCart.setOnClickListener(view1 -> {
            // Guests get a login prompt instead of the cart.
            if (App.getApp().user == null) {
                MessageDialog msgDialog = new MessageDialog("请先登录！");
                msgDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            // The keys are written into the same Bundle object the pages received as arguments, so
            // they stay in it after this click.
            bundle.putString("HeiSe", "1");
            bundle.putString("fragment", ShoppingCartFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
    }


    /**
     * Builds two pages that differ only by their first argument, "1" or "2", matching titles 0 and
     * 1.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        StoreShopDetailsFragment shopDetailsFragment = new StoreShopDetailsFragment("1",businessId);
        shopDetailsFragment.setArguments(bundle);
        fragments.add(shopDetailsFragment);

        StoreShopDetailsFragment storeShopDetailsFragment = new StoreShopDetailsFragment("2",businessId);
        shopDetailsFragment.setArguments(bundle);
        fragments.add(storeShopDetailsFragment);
        shopPageFragmentAdapter = new ShopPageFragmentAdapter(this, fragments);
        binding.layoutShopDetails.vp.setAdapter(shopPageFragmentAdapter);
        // An offscreen limit of 1 keeps the neighbouring page alive, so with two pages both stay
        // created.
        binding.layoutShopDetails.vp.setOffscreenPageLimit(1);

    }

    /**
     * Resets every tab to the plain grey style first, then applies the bold style to the selected
     * one, so only one tab looks selected at a time.
     */
    private ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {

            // Swipe-back is turned off for the host activity each time a page is selected.
            SwipeBackHelper.getCurrentPage(requireActivity())
                    .setSwipeBackEnable(false);


            //设置选中后不同
            for (int index = 0; index < titles.length; index++) {
                TabLayout.Tab tab = binding.layoutShopDetails.tab.getTabAt(index);
                // requireNonNull throws if a tab or its custom view is missing, which holds only
                // while titles.length matches the tab count.
                assert tab != null;
                TextView tv = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.text);
                TextView tv1 = Objects.requireNonNull(Objects.requireNonNull(binding.layoutShopDetails.tab.getTabAt(index)).getCustomView()).findViewById(R.id.number);
                tv.setTextSize(12);
                tv.setTextColor(Color.parseColor("#929292"));
                tv.setTypeface(Typeface.DEFAULT);
                tv1.setTextSize(12);
                tv1.setTextColor(Color.parseColor("#929292"));
                tv1.setBackgroundResource(R.drawable.bg_bk_huise_25);
                tv1.setTypeface(Typeface.DEFAULT);
            }

            // The selected tab gets bold black 16 text and a bold orange 13 counter with its own
            // background.
            TextView tv = Objects.requireNonNull(Objects.requireNonNull(binding.layoutShopDetails.tab.getTabAt(position)).getCustomView()).findViewById(R.id.text);
            TextView tv1 = Objects.requireNonNull(Objects.requireNonNull(binding.layoutShopDetails.tab.getTabAt(position)).getCustomView()).findViewById(R.id.number);
            tv.setTextSize(16);
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv1.setTextSize(13);
            tv1.setTextColor(Color.parseColor("#FF5700"));
            tv1.setBackgroundResource(R.drawable.bg_bk_shuihong_25);
            tv1.setTypeface(Typeface.DEFAULT_BOLD);

        }
    };

    @SuppressLint("SetTextI18n")
    private View makeTabView(int position) {
        // Inflated with a null parent, so layout_tab's root layout params are not applied until
        // TabLayout adds the view.
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_tab, null);
        TextView tv = view.findViewById(R.id.text);
        TextView tv1 = view.findViewById(R.id.number);
        // The counter stays hidden, because changeCallback restyles it but never changes its
        // visibility.
        tv1.setVisibility(View.GONE);
        tv.setText(titles[position]);
        // The counter text is (position + 1) * 12 with "0" appended: position 0 gives "120" and
        // position 1 gives "240".
        tv1.setText((position + 1) * 12 + "0");
        // This initial grey 16 style lasts only until the first onPageSelected, which sets
        // unselected tabs to 12.
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#929292"));
        tv.setTypeface(Typeface.DEFAULT);
        tv1.setTextSize(16);
        tv1.setTextColor(Color.parseColor("#929292"));
        tv1.setBackgroundResource(R.drawable.bg_bk_huise_25);
        tv1.setTypeface(Typeface.DEFAULT);
        return view;
    }


    //ViewPager2的数据适配器
    class ShopPageFragmentAdapter extends FragmentStateAdapter {

        /**
         * The same list instance as the outer fragments field, so any change to one shows in the
         * other.
         */
        private ArrayList<Fragment> fragments;

        private Context context;


        /**
         * The adapter uses this fragment's child fragment manager and lifecycle.
         */
        public ShopPageFragmentAdapter(@NonNull Fragment fragment, ArrayList<Fragment> fragments) {
            super(fragment);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the instance built in initFragment for that position instead of creating a
            // new one.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            // The page count equals the list size, two here.
            return fragments.size();
        }
    }


}
