/*
 * Shows the shop owner's dashboard: a header with the shop's logo, name, notes and open/closed
 * status, a set of shortcut buttons, and a three-page product list under a tab strip whose badges
 * show item counts. Each button fills one shared Bundle with a target fragment class name and
 * extras, then launches GotoActivity with it. Shop details, the category list (kept on App) and
 * the per-tab counts come from three network calls. These run once on the first onResume and again
 * on each pull-to-refresh, and message id 3 refetches only the shop. The tabs, pager and
 * page-change callback are wired in onViewCreated, and the count callbacks depend on the custom
 * tab views created there.
 */
package com.ellezo.myapplication.fragment.shop;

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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.BaseDataList;
import com.ellezo.myapplication.data.Business;
import com.ellezo.myapplication.data.GoodByTypeId;
import com.ellezo.myapplication.data.GoodType;
import com.ellezo.myapplication.data.GoodTypeCountList;
import com.ellezo.myapplication.databinding.FragmentShopBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.NewsFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.MyCallbackList;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import retrofit2.Response;

public class ShopFragment extends BaseFragment {
    private static final String TAG = "商铺_我的";
    public enum State {
        EXPANDED,//展开状态
        COLLAPSED,//折叠状态
        IDLE//中间状态
    }

    private FragmentShopBinding binding;

    /**
     * Shared by every click handler and every fetch, and never cleared, so a key put by one action
     * (CurrentItem, title, BusinessID, business) is still present when a later action launches
     * GotoActivity. The same object is also passed as arguments to the three product pages.
     */
    private Bundle bundle;
    /**
     * One Intent is reused for every launch; each handler reattaches the Bundle under the key
     * "Bundle" before calling startActivity.
     */
    private Intent intent;
    /**
     * Latest counts, set by both count requests; only the refresh path passes them on to the first
     * product page.
     */
    private GoodTypeCountList goodTypeCountList;
    /**
     * Pages in tab order; index 0 is cast to SellCommodityFragment when refreshed counts arrive.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Latest shop record; null until a shop request succeeds, so the settings and new-stock
     * buttons do nothing before then.
     */
    private Business business;
    /**
     * Guards the initial three requests in onResume. Being a field, it stays false for the life of
     * this instance, so later resumes never refetch.
     */
    private boolean firstTime = true;
    private State mCurrentState = State.IDLE;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShopBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = new Bundle();
        //初始化状态栏
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        binding.layoutMyShop.shopSetting.setOnClickListener((v) -> {
            // Requires a loaded shop, then passes both its id and the whole serializable record.
            if (business != null) {
                bundle.putString("HeiSe", "1");
                bundle.putInt("BusinessID",business.getId());
                bundle.putSerializable("business", business);
                bundle.putString("fragment", ShopSettingFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            }
        });

        //==========================================我的商铺===================================================================
        binding.layoutMyShop.newStock.setOnClickListener((v) ->
        {
            if (business != null) {
                // Three outcomes. No license state shows a prompt to submit a license in shop
                // settings. State "2" with the category list already on App opens the new-product
                // screen. Any other state, or state "2" before the categories have loaded, shows
                // the not-approved dialog.
                if (business.getLicenseState() == null) {
                    new MessageDialog("当前商铺还未提交营业执照，请在商铺设置页面").show(getChildFragmentManager(), MessageDialog.class.getName());
                } else {
                    if (business.getLicenseState().equals("2") && App.getApp().getGoodTypeList() != null) {
                        bundle.putString("HeiSe", "1");
                        // GoodId is put as null, which overwrites any id left in the shared bundle
                        // by an earlier action.
                        bundle.putString("GoodId", null);
                        bundle.putString("fragment", NewStockFragment.class.getName());
                        intent.putExtra("Bundle", bundle);
                        startActivity(intent);
                    } else {
                        new MessageDialog("当前商铺审核未通过，无法上架新品").show(getChildFragmentManager(), MessageDialog.class.getName());
                    }
                }

            }
        });

        //我的商铺，头像
        binding.layoutMyShop.logo.setOnClickListener((v) -> {
        });
        // Unlike settings, this screen opens even while business is null; it receives whatever
        // shop extras the bundle holds from the last successful fetch.
        binding.layoutMyShop.clHead.setOnClickListener((v) -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("fragment", ShopEditDataFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        //消息
        binding.layoutMyShop.msg.setOnClickListener((v) -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("fragment", NewsFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        //---商铺概览---//进行中
        binding.layoutMyShop.underway.setOnClickListener((v) -> {
            bundle.putString("HeiSe", "1");
            // CurrentItem is what the five order buttons pass to ShopReceiptFragment: 0 all, 1
            // underway, 2 new orders, 3 waiting delivery, 4 after-sale.
            bundle.putInt("CurrentItem", 1);
            bundle.putString("fragment", ShopReceiptFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        //新订单
        binding.layoutMyShop.newOrders.setOnClickListener((v) -> {
            bundle.putString("HeiSe", "1");
            bundle.putInt("CurrentItem", 2);
            bundle.putString("fragment", ShopReceiptFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        //待配送
        binding.layoutMyShop.waitingDelivery.setOnClickListener((v) -> {
            bundle.putString("HeiSe", "1");
            bundle.putInt("CurrentItem", 3);
            bundle.putString("fragment", ShopReceiptFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        //售后
        binding.layoutMyShop.afterSale.setOnClickListener((v) -> {
            bundle.putString("HeiSe", "1");
            bundle.putInt("CurrentItem", 4);
            bundle.putString("fragment", ShopReceiptFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        //全部
        binding.layoutMyShop.all.setOnClickListener((v) -> {
            bundle.putString("HeiSe", "1");
            bundle.putInt("CurrentItem", 0);
            bundle.putString("fragment", ShopReceiptFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        //----常用功能----//营销数据
        binding.layoutMyShop.marketingData.setOnClickListener((v) -> {
            bundle.putString("HeiSe", "1");
            // The three common-function buttons open the same MarketingDataFragment and differ
            // only in the title extra.
            bundle.putString("title", "营销数据");
            bundle.putString("fragment", MarketingDataFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        //服务配送
        binding.layoutMyShop.distributionService.setOnClickListener((v) -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("title", "服务配送");
            bundle.putString("fragment", MarketingDataFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        //用户评价
        binding.layoutMyShop.userEvaluation.setOnClickListener((v) -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("title", "用户评价");
            bundle.putString("fragment", MarketingDataFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });

        // Must run before the mediator is attached, because TabLayoutMediator.attach throws when
        // the ViewPager2 has no adapter yet.
        initFragment();
        //绑定tab与viewpager
        new TabLayoutMediator(binding.layoutMyShop.tab, binding.layoutMyShop.vp, true, (tab, position) ->
        {
            // Each tab gets a custom view, so the page callback and the count requests can look up
            // its text and number views by id.
            @SuppressLint("InflateParams") View tabView = makeTabView(position);
            tab.setCustomView(tabView);
        }).attach();
        // The callback restyles tabs through getCustomView, so it relies on the custom views set
        // by the mediator above.
        binding.layoutMyShop.vp.registerOnPageChangeCallback(changeCallback);
        //===================================//刷新
        binding.refreshLayout.setOnRefreshListener((layout) -> {
            // Refresh repeats the three requests of the first onResume. In addition, it hands the
            // new counts to the first product page and closes the refresh indicator.
            App.getApp().httpNetaddress.getBusiness(App.HeaderMap, new Business()).enqueue(new MyCallback<Business>(getChildFragmentManager(), TAG) {

                @Override
                public void succeed(Response<BaseData<Business>> response) {
                    business = response.body().getData();
                    // An isEnable of 1 shows the open label; any other value shows the closed
                    // label.
                    binding.layoutMyShop.tvVip.setText((business.getIsEnable() == 1) ? "已开店" : "已关店");
                    // Updates the shop extras in the shared bundle, so later launches carry the
                    // refreshed record.
                    bundle.putInt("BusinessID",business.getId());
                    bundle.putSerializable("business", business);
                    // Glide loads the logo with a circular crop and falls back to the default
                    // avatar mipmap when the load fails.
                    Glide.with(requireActivity()).load(business.getImage()).error(R.mipmap.icon_touxiang).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.layoutMyShop.logo);
                    binding.layoutMyShop.tvName.setText(business.getBusinessName());
                    binding.layoutMyShop.none.setText(business.getBusinessNotes());
                }
            });
            App.getApp().httpNetaddress.getGoodType(App.HeaderMap, new Business()).enqueue(new MyCallbackList<GoodType>(getChildFragmentManager(), TAG) {

                @Override
                public void succeed(Response<BaseDataList<GoodType>> response) {
                    // The category list is stored on App, where the new-stock button checks for it
                    // before opening its screen.
                    App.getApp().setGoodTypeList(response.body().getData());
                    // Assumes the server returns at least one category. The first category, and
                    // its first child when children are present, start out checked.
                    App.getApp().getGoodTypeList().get(0).setChecked(true);
                    if (App.getApp().getGoodTypeList().get(0).getChildren() != null && !App.getApp().getGoodTypeList().get(0).getChildren().isEmpty()) {
                        App.getApp().getGoodTypeList().get(0).getChildren().get(0).setChecked(true);
                    }
                }
            });
            App.getApp().httpNetaddress.getGoodTypeCountList(App.HeaderMap, new GoodByTypeId(0, 0, 0, "1")).enqueue(new MyCallback<GoodTypeCountList>(getChildFragmentManager(), TAG) {

                @Override
                public void succeed(Response<BaseData<GoodTypeCountList>> response) {
                    // This request alone ends the pull-to-refresh, here or in error. The shop and
                    // category requests finishing do not stop the spinner.
                    binding.refreshLayout.finishRefresh(true);
                    goodTypeCountList = response.body().getData();
                    // Badges are written by tab index, so indexes 0, 1 and 2 must stay in the
                    // order of titles: total, sold out, removed from shelves.
                    TextView t1 = binding.layoutMyShop.tab.getTabAt(0).getCustomView().findViewById(R.id.number);
                    t1.setText("" + response.body().getData().getSumCunt());
                    TextView t2 = binding.layoutMyShop.tab.getTabAt(1).getCustomView().findViewById(R.id.number);
                    t2.setText("" + response.body().getData().getSoldOutCount());
                    TextView t3 = binding.layoutMyShop.tab.getTabAt(2).getCustomView().findViewById(R.id.number);
                    t3.setText("" + response.body().getData().getRemovedShelvesCount());
                    // The three requests run concurrently, so business may still be null here if
                    // no shop fetch has succeeded yet; the shop callback sets the status then.
                    if (business != null) {
                        binding.layoutMyShop.tvVip.setText((business.getIsEnable() == 1) ? "已开店" : "已关店");
                    }
                    if (goodTypeCountList != null) {
                        // Only the first page, the all-items list, receives the counts. The cast
                        // holds because initFragment puts a SellCommodityFragment at index 0.
                        SellCommodityFragment sellCommodityFragment = (SellCommodityFragment) fragments.get(0);
                        sellCommodityFragment.setGoodTypeCountList(goodTypeCountList);
                    }
                }

                @Override
                public void error(String tip, NetWorkFormat format) {
                    super.error(tip, format);
                    // On failure the indicator still closes, marked unsuccessful, after the base
                    // callback has handled the error.
                    binding.refreshLayout.finishRefresh(false);
                }
            });
        });
    }

    /**
     * Tab labels in page order. Its length also bounds the restyle loop in onPageSelected, so it
     * must match the number of pages and tabs.
     */
    private String[] titles = new String[]{"全部", "已售空", "已下架"};

    //初始化子fragment
    private void initFragment() {
        fragments = new ArrayList<>();
        // Three product pages, built with the type strings "1", "2" and "3", one per tab.
        SellCommodityFragment sellCommodityFragment1 = new SellCommodityFragment("1");
        sellCommodityFragment1.setArguments(bundle);
        SellCommodityFragment sellCommodityFragment2 = new SellCommodityFragment("2");
        sellCommodityFragment2.setArguments(bundle);
        SellCommodityFragment sellCommodityFragment3 = new SellCommodityFragment("3");
        sellCommodityFragment3.setArguments(bundle);

        fragments.add(sellCommodityFragment1);
        fragments.add(sellCommodityFragment2);
        fragments.add(sellCommodityFragment3);
        // The child fragment manager and view lifecycle tie the pages to this fragment's view
        // rather than to the activity.
        shopPageFragmentAdapter = new ShopPageFragmentAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle(), fragments);
        binding.layoutMyShop.vp.setAdapter(shopPageFragmentAdapter);
        // With an offscreen limit of 1, the pager keeps the pages next to the current one built;
        // from the middle page, all three exist.
        binding.layoutMyShop.vp.setOffscreenPageLimit(1);
    }

    private ShopPageFragmentAdapter shopPageFragmentAdapter;

    @SuppressLint("SetTextI18n")
    private View makeTabView(int i) {
        // Inflated without a parent, since the mediator attaches it as the tab's custom view.
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_tab, null);
        TextView textView = view.findViewById(R.id.text);
        TextView number = view.findViewById(R.id.number);
        textView.setText(titles[i]);
        // Initial badge text before counts arrive: (i + 1) * 12 is computed as an int and then
        // joined with "0", so tab 0 shows "120", tab 1 "240" and tab 2 "360".
        number.setText((i + 1) * 12 + "0");
        // Every tab starts in the unselected style; onPageSelected then applies the selected style
        // to the current tab.
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#929292"));
        textView.setTypeface(Typeface.DEFAULT);
        number.setTextSize(12);
        number.setTextColor(Color.parseColor("#929292"));
        number.setBackgroundResource(R.drawable.bg_bk_huise_25);
        number.setTypeface(Typeface.DEFAULT);
        return view;
    }

    /**
     * Hands back the pre-built page instances instead of creating new ones. When built with this
     * fragment's child fragment manager and view lifecycle, the pages are hosted by this fragment.
     */
    class ShopPageFragmentAdapter extends FragmentStateAdapter {
        private Context context;
        private ArrayList<Fragment> fragments;

        public ShopPageFragmentAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<Fragment> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        public ShopPageFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, ArrayList<Fragment> fragments) {
            super(fragmentManager, lifecycle);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the pre-built page at that index; position stays within 0 to size minus 1
            // because getItemCount reports the list size.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    //选中的tab高亮，其余恢复默认样式
    private ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onPageSelected(int position) {
            TextView textView;
            TextView number;

            // First resets every tab to the grey 12sp regular style, then styles only the selected
            // one, so exactly one tab is highlighted after each selection.
            for (int i = 0; i < titles.length; i++) {
                textView = (TextView) binding.layoutMyShop.tab.getTabAt(i).getCustomView().findViewById(R.id.text);
                number = (TextView) binding.layoutMyShop.tab.getTabAt(i).getCustomView().findViewById(R.id.number);
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#929292"));
                textView.setTypeface(Typeface.DEFAULT);
                number.setTextSize(12);
                number.setTextColor(Color.parseColor("#929292"));
                number.setBackgroundResource(R.drawable.bg_bk_huise_25);
                number.setTypeface(Typeface.DEFAULT);
            }
            textView = (TextView) binding.layoutMyShop.tab.getTabAt(position).getCustomView().findViewById(R.id.text);
            number = (TextView) binding.layoutMyShop.tab.getTabAt(position).getCustomView().findViewById(R.id.number);
            // Selected style: a 16sp bold black label and a 13sp bold orange number on the
            // highlighted background.
            textView.setTextSize(16);
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            number.setTextSize(13);
            number.setTextColor(Color.parseColor("#FF5700"));
            number.setBackgroundResource(R.drawable.bg_bk_shuihong_25);
            number.setTypeface(Typeface.DEFAULT_BOLD);


        }
    };

    @Override
    protected void message(Message message) {
        super.message(message);
        // Id 2 is accepted and ignored, id 3 refetches the shop, and any other id gets only the
        // base handling.
        switch (message.id) {
            case 2:
                break;
            case 3://拉取商铺最新数据
                // Unlike the refresh path, this refetch leaves categories and counts untouched and
                // does not involve the refresh indicator.
                App.getApp().httpNetaddress.getBusiness(App.HeaderMap, new Business()).enqueue(new MyCallback<Business>(getChildFragmentManager(), TAG) {

                    @Override
                    public void succeed(Response<BaseData<Business>> response) {
                        business = response.body().getData();
                        bundle.putInt("BusinessID",business.getId());
                        bundle.putSerializable("business", business);
                        Glide.with(requireActivity()).load(business.getImage()).error(R.mipmap.icon_touxiang).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.layoutMyShop.logo);
                        binding.layoutMyShop.tvName.setText(business.getBusinessName());
                        binding.layoutMyShop.none.setText(business.getBusinessNotes());
                        binding.layoutMyShop.tvVip.setText((business.getIsEnable() == 1) ? "已开店" : "已关店");
                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstTime) {
            firstTime = false;
            // First-resume load. It hides the loading overlay once the shop arrives; nothing in
            // this class hides the overlay if this request fails.
            App.getApp().httpNetaddress.getBusiness(App.HeaderMap, new Business()).enqueue(new MyCallback<Business>(getChildFragmentManager(), TAG) {

                @Override
                public void succeed(Response<BaseData<Business>> response) {
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    business = response.body().getData();
                    bundle.putInt("BusinessID",business.getId());
                    bundle.putSerializable("business", business);
                    Glide.with(requireActivity()).load(business.getImage()).error(R.mipmap.icon_touxiang).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.layoutMyShop.logo);
                    binding.layoutMyShop.tvName.setText(business.getBusinessName());
                    binding.layoutMyShop.none.setText(business.getBusinessNotes());
                    binding.layoutMyShop.tvVip.setText((business.getIsEnable() == 1) ? "已开店" : "已关店");
                }
            });
            App.getApp().httpNetaddress.getGoodType(App.HeaderMap, new Business()).enqueue(new MyCallbackList<GoodType>(getChildFragmentManager(), TAG) {

                @Override
                public void succeed(Response<BaseDataList<GoodType>> response) {
                    App.getApp().setGoodTypeList(response.body().getData());
                    // As in the refresh path, the first category and its first child, when
                    // present, start out checked.
                    App.getApp().getGoodTypeList().get(0).setChecked(true);
                    if (App.getApp().getGoodTypeList().get(0).getChildren() != null && !App.getApp().getGoodTypeList().get(0).getChildren().isEmpty()) {
                        App.getApp().getGoodTypeList().get(0).getChildren().get(0).setChecked(true);
                    }
                }
            });
            // Unlike the refresh version, this count callback neither hands the counts to the
            // first page nor touches the refresh indicator.
            App.getApp().httpNetaddress.getGoodTypeCountList(App.HeaderMap, new GoodByTypeId(0, 0, 0, "1")).enqueue(new MyCallback<GoodTypeCountList>(getChildFragmentManager(), TAG) {

                @Override
                public void succeed(Response<BaseData<GoodTypeCountList>> response) {
                    goodTypeCountList = response.body().getData();
                    TextView t1 = binding.layoutMyShop.tab.getTabAt(0).getCustomView().findViewById(R.id.number);
                    t1.setText("" + response.body().getData().getSumCunt());
                    TextView t2 = binding.layoutMyShop.tab.getTabAt(1).getCustomView().findViewById(R.id.number);
                    t2.setText("" + response.body().getData().getSoldOutCount());
                    TextView t3 = binding.layoutMyShop.tab.getTabAt(2).getCustomView().findViewById(R.id.number);
                    t3.setText("" + response.body().getData().getRemovedShelvesCount());
                }
            });
        }
    }
}
