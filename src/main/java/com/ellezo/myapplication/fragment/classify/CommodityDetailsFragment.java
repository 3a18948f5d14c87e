/*
 * Shows one product's detail screen. It loads the product whose "id" sits in the fragment
 * arguments, then fills a banner, the split price, the labels and the favourite and cart state,
 * and gives a shared specification dialog the product's label list. The arguments Bundle picks the
 * mode: when "type" is 2 the screen becomes a lottery page that starts location, then shows either
 * a countdown or, when "state" is 3, a paged list of winners; otherwise similar products are paged
 * into the same RecyclerView. The buy and add-to-cart clicks set the `type` field before showing
 * the dialog, and its callback reads that field to choose between opening the order screen and
 * calling addShopping. Opening another screen reuses one Intent to GotoActivity and this same
 * Bundle, writing a "fragment" class name and extras into it, so keys written earlier (such as
 * labelIds or Longitude) are carried on to later screens.
 */
package com.ellezo.myapplication.fragment.classify;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.ServiceSettings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.MyAppPermission;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.AddShopping;
import com.ellezo.myapplication.data.AppPromoLotteryResult;
import com.ellezo.myapplication.data.AppPromoLotteryResultBody;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.BaseDataList;
import com.ellezo.myapplication.data.BusLabelBody;
import com.ellezo.myapplication.data.GoodByTypeId;
import com.ellezo.myapplication.data.GoodFavoriteBody;
import com.ellezo.myapplication.data.GoodLabelListById;
import com.ellezo.myapplication.data.MessageListBody;
import com.ellezo.myapplication.data.OrderDefPositioning;
import com.ellezo.myapplication.data.ProductItem;
import com.ellezo.myapplication.data.PromotionalUserBody;
import com.ellezo.myapplication.data.SaveGoundingGood;
import com.ellezo.myapplication.data.ShoppingInfo;
import com.ellezo.myapplication.databinding.FragmentCommodityDetailsBinding;
import com.ellezo.myapplication.databinding.ItemAppPromoLotteryBinding;
import com.ellezo.myapplication.databinding.ItemSimilarRecommendationBinding;
import com.ellezo.myapplication.databinding.TextLabelAddedBinding;
import com.ellezo.myapplication.dialog.CommercialSpecificationDialog;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.CreateOrderFragment;
import com.ellezo.myapplication.fragment.ShippingAddressFragment;
import com.ellezo.myapplication.fragment.ShoppingCartFragment;
import com.ellezo.myapplication.fragment.store.ShopDetailsFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.MyCallbackList;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

public class CommodityDetailsFragment extends BaseFragment {
    /**
     * Set in onCreateView and read by every listener and network callback below.
     */
    private FragmentCommodityDetailsBinding binding;
    /**
     * Banner image URLs. The banner adapter is built on this same list, so clearing and refilling
     * it and then calling notifyDataSetChanged changes what the banner shows.
     */
    private List<String> mData;
    private BannerImageAdapter bannerImageAdapter;
    /**
     * Holds the current product wrapped as a single ShoppingInfo entry, and is passed as "List" to
     * CreateOrderFragment.
     */
    private List<ShoppingInfo> list;
    /**
     * This is the fragment's own arguments object, not a copy, so every put below changes the
     * arguments and also the extras handed to the next screen.
     */
    private Bundle bundle;
    /**
     * Stays null until the first getFindGoodById call succeeds; the buy, cart, favourite and
     * shop-link listeners read it with no null check, so they rely on the load having finished.
     */
    private SaveGoundingGood saveGoundingGood;
    /**
     * One Intent to GotoActivity, built once; each navigation puts the "Bundle" extra again before
     * calling startActivity.
     */
    private Intent intent;
    private SimilarRecommendationAdapter similarRecommendationAdapter;
    /**
     * Backing list for SimilarRecommendationAdapter; pages are appended here.
     */
    private List<ProductItem.ItemsDTO> items;
    private ProductItem productItem;
    /**
     * Page number of whichever paged list is active. Load-more raises it before sending the
     * request and lowers it again when the page comes back empty or the call fails, so the next
     * pull asks for the same page again.
     */
    private int pageNum;
    private CommercialSpecificationDialog commercialSpecificationDialog;
    /**
     * Set to 1 by the buy button and to 2 by the add-to-cart button just before the specification
     * dialog is shown; the dialog's confirm callback branches on it.
     */
    private int type;
    private static final String TAG = "商品详情";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the root view itself.
        binding = FragmentCommodityDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Adds top padding equal to the status bar height, so the content starts below the status
        // bar.
        binding.ch.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.back.setOnClickListener(v -> {
            requireActivity().finish();
        });
        StatusBarTool.setViewMargin(binding.layoutBar, false, 0, 0, StatusBarTool.getStatusBarHeight(requireActivity()), 0);

        // getArguments may return null, but bundle is used below without a check, so this fragment
        // must be opened with arguments.
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        mData = new ArrayList<>();
        list = new ArrayList<>();
        items = new ArrayList<>();
        // The loading overlay stays on until the product details arrive (or until the label list
        // arrives when the product has labels).
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);


        // Shown for a logged-out visitor or for user type 1 and hidden for other user types;
        // lottery mode hides it again further down.
        if (App.getApp().user != null) {
            if (App.getApp().user.getUserType() == 1) {
                binding.cl.setVisibility(View.VISIBLE);
            } else {
                binding.cl.setVisibility(View.GONE);

            }
        } else {
            binding.cl.setVisibility(View.VISIBLE);
        }
        // The adapter receives mData itself, so later changes to that list plus a notify are
        // enough to update the banner.
        bannerImageAdapter = new BannerImageAdapter<String>(mData) {

            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Rounds each banner image's corners with a radius of 10 pixels before Glide shows
                // it.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                Glide.with(holder.itemView)
                        .load(data)
                        .apply(options)
                        .into(holder.imageView);
            }
        };


        binding.banner
                .setAdapter(bannerImageAdapter)
                .setOnBannerListener((data, position) -> {

                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The page position is zero-based, so the second of five images shows
                        // "2/5".
                        binding.indicatorNumber.setText((position + 1) + "/" + mData.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .addBannerLifecycleObserver(requireActivity());

        // Default setup for similar products: a three-column staggered grid. The winners branch
        // swaps both the adapter and the layout manager.
        similarRecommendationAdapter = new SimilarRecommendationAdapter();
        binding.rv.setAdapter(similarRecommendationAdapter);
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // When "indicator" is true the shop area opens ShopDetailsFragment. BusinessId is read
        // when the tap happens, so it comes from the loaded product.
        if (bundle.getBoolean("indicator")) {
            binding.indicator.setOnClickListener(v -> {
                bundle.putString("HeiSe", "1");
                bundle.putInt("BusinessId", saveGoundingGood.getBusinessId());
                bundle.putString("fragment", ShopDetailsFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            });
        } else {
            binding.indicatorName.setVisibility(View.GONE);
            binding.indicatorIcon.setVisibility(View.GONE);
        }

        // Lottery mode. It hides the recommendation block and shows the join button together with
        // cl's sibling view v.
        if (bundle.getInt("type") == 2) {
            // Location is asynchronous: latitude and longitude stay null until the listener gets
            // its first good fix.
            location();
            binding.flb.setVisibility(View.VISIBLE);
            binding.tuiJian.setVisibility(View.GONE);

            binding.cl.setVisibility(View.GONE);
            binding.v.setVisibility(View.VISIBLE);
            binding.flb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
                    // The request uses whatever coordinates the location listener has stored by
                    // the time of the tap, plus the lottery id from "tid".
                    PromotionalUserBody promotionalUserBody = new PromotionalUserBody(latitude, longitude, bundle.getInt("tid"));
                    String s = new Gson().toJson(promotionalUserBody);
                    // The JSON body is encrypted with AESUitls before it is sent; the response is
                    // only shown as a success or error dialog.
                    App.getApp().httpNetaddress.savePromotionalUser(App.HeaderMap, AESUitls.encrypt(s, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"))
                            .enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                                @Override
                                public void succeed(Response<BaseData<String>> response) {
                                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                    if (requireActivity() != null) {
                                        new MessageDialog("已参与抽签！").show(getChildFragmentManager(), MessageDialog.class.getName());
                                    }

                                }

                                @Override
                                public void error(String errorText, NetWorkFormat netWorkFormat) {
                                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                    if (requireActivity() != null) {
                                        HintDialog hintDialog = new HintDialog("参与抽签", errorText, new Monitor() {
                                            @Override
                                            public void call() {

                                            }
                                        });
                                        hintDialog.show(getChildFragmentManager(), TAG);
                                    }

                                }
                            });
                }
            });
            // Any state other than 3 shows a countdown to the "time" argument; state 3 shows the
            // winners list instead.
            if (bundle.getInt("state") != 3) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    // dealDate turns a yyyy-MM-dd'T'HH:mm:ss string into yyyy-MM-dd HH:mm:ss,
                    // which this format then parses. A parse failure is rethrown unchecked, and a
                    // missing "time" reaches SimpleDateFormat.parse as null.
                    date = simpleDateFormat.parse(dealDate(bundle.getString("time")));
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                // The base holds the target instant in wall-clock milliseconds. The tick listener,
                // which Chronometer calls about once a second while running, subtracts the current
                // time from it.
                binding.countdown.setBase(date.getTime());
                binding.countdown.start();
                binding.countdown.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer chronometer) {

                        // Remaining whole seconds, truncated. For example, a base 90,061,000 ms
                        // ahead gives 90061, which getDate shows as 1 day, 1 hour, 1 minute and 1
                        // second.
                        Integer totalSeconds = (int) ((chronometer.getBase() - new Date().getTime()) / 1000);
                        getDate(binding, totalSeconds);

                    }
                });
                // Shown while counting down; getDate hides it once the remaining seconds become
                // negative.
                binding.llMsg.setVisibility(View.VISIBLE);
            } else {
                // Winners mode: the join button and text block are hidden and the recommendation
                // block is reused with a different title.
                binding.flb.setVisibility(View.GONE);
                binding.llText.setVisibility(View.GONE);
                binding.tuiJian.setVisibility(View.VISIBLE);
                binding.tuiTitle.setText("中签名单");

                // apItems and adapter are only created in this branch, and AppPromoLotteryAdapter
                // reads apItems directly.
                apItems = new ArrayList<>();
                adapter = new AppPromoLotteryAdapter();
                pageNum = 1;
                // Replaces the similar-products adapter and the staggered grid with a
                // single-column list of winners.
                binding.rv.setAdapter(adapter);
                binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
                // First page of winners for the activity "pid" and lottery "tid".
                AppPromoLotteryResultBody appPromoLotteryResultBody = new AppPromoLotteryResultBody(bundle.getInt("pid"), pageNum, bundle.getInt("tid"));
                String s = new Gson().toJson(appPromoLotteryResultBody);
                App.getApp().httpNetaddress.getAppPromoLotteryResultById(App.HeaderMap, AESUitls.encrypt(s, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")).enqueue(new MyCallback<AppPromoLotteryResult>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<AppPromoLotteryResult>> response) {
                        // An empty first page leaves the list empty and sends no notify.
                        if (response.body().getData().getItems().size() != 0) {
                            apItems.addAll(response.body().getData().getItems());
                            adapter.notifyDataSetChanged();
                        }

                    }
                });

                // A nonzero "msgID" means the screen was opened from a message. It reports the
                // message as clicked and posts Message(5) on EventBus for subscribers elsewhere.
                // The call reads the user's type, so it needs a logged-in user.
                if (bundle.getInt("msgID") != 0) {
                    App.getApp().httpNetaddress.onClickMessage(App.HeaderMap, new MessageListBody(bundle.getInt("msgID"), App.getApp().user.getUserType()))
                            .enqueue(new MyCallback<Integer>(getChildFragmentManager(), TAG) {
                                @Override
                                public void succeed(Response<BaseData<Integer>> body) {
                                    EventBus.getDefault().post(new Message(5));
                                }
                            });
                }
                // Load-more for winners. For example, if page 3 comes back empty, pageNum returns
                // to 2 and the next pull asks for page 3 again.
                binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                    pageNum = (pageNum + 1);

                    AppPromoLotteryResultBody appPromoLotteryResultBody1 = new AppPromoLotteryResultBody(bundle.getInt("pid"), pageNum, bundle.getInt("tid"));
                    String s1 = new Gson().toJson(appPromoLotteryResultBody1);
                    App.getApp().httpNetaddress.getAppPromoLotteryResultById(App.HeaderMap, AESUitls.encrypt(s1, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")).enqueue(new MyCallback<AppPromoLotteryResult>(getChildFragmentManager(), TAG) {
                        @Override
                        public void succeed(Response<BaseData<AppPromoLotteryResult>> response) {
                            // Ends the footer animation before looking at the items, so it stops
                            // whether or not the page had data.
                            binding.refreshLayout.finishLoadMore(true);
                            if (response.body().getData().getItems().size() != 0) {

                                apItems.addAll(response.body().getData().getItems());
                                adapter.notifyDataSetChanged();
                            } else {
                                pageNum = pageNum - 1;
                            }
                        }

                        @Override
                        public void error(String errorText, NetWorkFormat netWorkFormat) {
                            super.error(errorText, netWorkFormat);
                            pageNum = pageNum - 1;
                            binding.refreshLayout.finishLoadMore(false);
                        }
                    });
                });
            }


        } else {
            // Default mode: similar products in pages of 20, requested with the current product's
            // id.
            pageNum = 1;
            BusLabelBody busLabelBody = new BusLabelBody(bundle.getInt("id"), pageNum, 20);
            String s1 = new Gson().toJson(busLabelBody);

            App.getApp().httpNetaddress.goodPageLike(App.HeaderMap, AESUitls.encrypt(s1, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"))
                    .enqueue(new MyCallback<ProductItem>(getChildFragmentManager(), TAG) {
                        @Override
                        public void succeed(Response<BaseData<ProductItem>> body) {
                            // Keeps the page wrapper and appends its items; the adapter reads
                            // items directly.
                            productItem = body.body().getData();
                            items.addAll(productItem.getItems());
                            similarRecommendationAdapter.notifyDataSetChanged();
                        }
                    });
            // Load-more for similar products, with the same rollback rule as the winners list: an
            // empty page or an error puts pageNum back.
            binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                pageNum = pageNum + 1;
                BusLabelBody busLabelBody1 = new BusLabelBody(bundle.getInt("id"), pageNum, 20);
                String s2 = new Gson().toJson(busLabelBody1);

                App.getApp().httpNetaddress.goodPageLike(App.HeaderMap, AESUitls.encrypt(s2, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"))
                        .enqueue(new MyCallback<ProductItem>(getChildFragmentManager(), TAG) {
                            @Override
                            public void succeed(Response<BaseData<ProductItem>> body) {
                                // Both branches report the load as successful; only the error
                                // callback passes false.
                                if (body.body().getData().getItems().size() != 0) {
                                    binding.refreshLayout.finishLoadMore(true);
                                    items.addAll(body.body().getData().getItems());
                                    similarRecommendationAdapter.notifyDataSetChanged();
                                } else {
                                    pageNum = pageNum - 1;
                                    binding.refreshLayout.finishLoadMore(true);
                                }

                            }

                            @Override
                            public void error(String errorText, NetWorkFormat netWorkFormat) {
                                super.error(errorText, netWorkFormat);
                                pageNum = pageNum - 1;
                                binding.refreshLayout.finishLoadMore(false);
                            }
                        });
            });

            // The whole recommendation block is shown only when the app-level setting allows it.
            if (App.getApp().duoma.isSimilarRecommendation()) {
                binding.tuiJian.setVisibility(View.VISIBLE);
            } else {
                binding.tuiJian.setVisibility(View.GONE);
            }
        }


        // Passes the same bundle, so "id" still names this product for CommentOnCommodityFragment.
        binding.comment.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("fragment", CommentOnCommodityFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });

        // The dialog hands back the chosen label ids and text, the label price, the quantity and
        // the product price. `type` decides whether they start an order (1) or go into the cart
        // (2).
        commercialSpecificationDialog = new CommercialSpecificationDialog(((labelIds, labelString, labelPrice, preQuantity, productPrice) -> {
            // Buying repeats the button's checks in order: a logged-in user, then isStop not 1
            // (product still listed), then isEnable not 0 (shop open). Only then does it ask the
            // server for the default delivery position.
            if (type == 1) {
                if (App.getApp().user == null) {
                    new MessageDialog("请先登录！").show(getChildFragmentManager(), MessageDialog.class.getName());
                } else {
                    if (saveGoundingGood.getIsStop() == 1) {
                        new MessageDialog("产品已下架！").show(getChildFragmentManager(), MessageDialog.class.getName());
                    } else {
                        if (saveGoundingGood.getIsEnable() == 0) {
                            new MessageDialog("商铺已关店！").show(getChildFragmentManager(), MessageDialog.class.getName());
                        } else {
                            App.getApp().httpNetaddress.orderDefPositioning(App.HeaderMap).enqueue(new MyCallback<OrderDefPositioning>(getChildFragmentManager(), TAG) {
                                @Override
                                public void succeed(Response<BaseData<OrderDefPositioning>> body) {
                                    // A non-null latitude is taken to mean a default address
                                    // exists. The chosen specification, prices and the one-item
                                    // ShoppingInfo list then go to CreateOrderFragment.
                                    if (body.body().getData().getLatitude() != null) {
                                        bundle.putString("HeiSe", "1");
                                        bundle.putString("type", "1");
                                        // The cast only compiles; if the runtime list does not
                                        // implement Serializable, Java throws ClassCastException
                                        // here.
                                        bundle.putSerializable("labelIds", (Serializable) labelIds);
                                        bundle.putString("labelString", labelString);
                                        bundle.putDouble("labelPrice", labelPrice);
                                        bundle.putInt("preQuantity", preQuantity);
                                        bundle.putDouble("productPrice", productPrice);
                                        bundle.putSerializable("List", (Serializable) list);

                                        bundle.putString("fragment", CreateOrderFragment.class.getName());
                                        intent.putExtra("Bundle", bundle);
                                        startActivity(intent);
                                    } else {
                                        new MessageDialog("请先设置默认收货地址！").show(getChildFragmentManager(), MessageDialog.class.getName());
                                    }
                                }
                            });
                        }
                    }

                }
            } else if (type == 2) {
                // Adds the chosen quantity and labels to the cart, sending the product id as a
                // string.
                App.getApp().httpNetaddress.addShopping(App.HeaderMap, new AddShopping(preQuantity, saveGoundingGood.getId() + "", labelIds, "1"))
                        .enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                            @Override
                            public void succeed(Response<BaseData<String>> body) {
                                // Updates the local flag so the button text changes and later taps
                                // on add-to-cart take the "already in cart" branch without a
                                // reload.
                                saveGoundingGood.setIsCart(1);
                                binding.tvShoppingCart.setText(saveGoundingGood.getIsCart() == 0 ? "加入购物车" : "已加入购物车");
                                new MessageDialog("添加成功！").show(getChildFragmentManager(), TAG);
                                commercialSpecificationDialog.dismiss();
                            }
                        });
            }


        }));
        // Initial product load. On success it fills every view and then prepares the specification
        // dialog.
        App.getApp().httpNetaddress.getFindGoodById(App.HeaderMap, new GoodByTypeId(bundle.getInt("id"))).enqueue(new MyCallback<SaveGoundingGood>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<SaveGoundingGood>> body) {
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                // Cleared first so the banner never keeps URLs from an earlier result.
                mData.clear();
                saveGoundingGood = body.body().getData();

                List<ShoppingInfo.ImageDtoListDTO> imageDtoList = new ArrayList<>();
                // The id goes through a string to an int and the price string through
                // Double.parseDouble, which throws NumberFormatException for a non-numeric price.
                imageDtoList.add(new ShoppingInfo.ImageDtoListDTO(Integer.parseInt(saveGoundingGood.getId() + ""), saveGoundingGood.getBusinessId(), saveGoundingGood.getProductImg(), saveGoundingGood.getProductName(), saveGoundingGood.getSpecs(), Double.parseDouble(saveGoundingGood.getProductPrice()), 1));
                // list is empty here because it was created fresh in this method, so it ends with
                // exactly one entry; the refresh handler clears it before adding.
                list.add(new ShoppingInfo(saveGoundingGood.getBusinessId(), saveGoundingGood.getProductName(), saveGoundingGood.getImage(), saveGoundingGood.getStartJobTime(), saveGoundingGood.getEndJobTime(), imageDtoList));
                // A null image list leaves the banner empty and the indicator at "1/0".
                if (saveGoundingGood.getImageDtoList() != null) {
                    for (SaveGoundingGood.ImgData datum : saveGoundingGood.getImageDtoList()) {
                        mData.add(datum.getImageUrl());
                    }
                    bannerImageAdapter.notifyDataSetChanged();
                }

                binding.indicatorName.setText(saveGoundingGood.getBusinessName());
                // Rounds to two decimals, parses back and splits the Double's text at the dot. For
                // example, "12.5" becomes "12.50", then 12.5, which shows as "12." and "5"; "8"
                // shows as "8." and "0". Double.toString uses plain notation only below 10^7, so
                // the split relies on prices in that range.
                Double val = Double.parseDouble(String.format(Locale.US, "%." + 2 + "f", Double.parseDouble(saveGoundingGood.getProductPrice())));
                String[] wholeNumberDecimals = (val + "").split("\\.");
                binding.wholeNumber.setText(wholeNumberDecimals[0] + ".");
                binding.decimalsNumber.setText(wholeNumberDecimals[1]);
                binding.title.setText(saveGoundingGood.getProductName());
                binding.specs.setText(saveGoundingGood.getSpecs());
                binding.producer.setText(saveGoundingGood.getProducer());
                // Hidden in this load; the refresh handler does not touch it.
                binding.llLabel.setVisibility(View.GONE);
                binding.typeName.setText(saveGoundingGood.getTypeName());
                binding.typeDetailName.setText(saveGoundingGood.getTypeDetailName());
                // The banner starts on its first page, so the indicator is reset to 1 out of the
                // number of images.
                binding.indicatorNumber.setText("1/" + mData.size());
                binding.tvShoppingCart.setText(saveGoundingGood.getIsCart() == 0 ? "加入购物车" : "已加入购物车");
                // isFavorite 0 picks the outline icon and any other value picks the filled one;
                // the favourite handler switches it after each successful call.
                binding.imgFavorite.setImageResource(saveGoundingGood.getIsFavorite() == 0 ? R.mipmap.icon_shouchang : R.mipmap.icon_shoucang_true);
                // Only the first title label is shown. Color.parseColor throws
                // IllegalArgumentException if its background colour string is not in a form
                // Android understands.
                if (saveGoundingGood.getTitleLabel() != null) {
                    if (saveGoundingGood.getTitleLabel().size() != 0) {
                        binding.season.setVisibility(View.VISIBLE);
                        SaveGoundingGood.TitleLabelDTO titleLabelDTO = saveGoundingGood.getTitleLabel().get(0);

                        GradientDrawable gradientDrawable1 = new GradientDrawable();
                        // Radius in pixels, giving the label a rounded pill shape.
                        gradientDrawable1.setCornerRadius(13);
                        gradientDrawable1.setColor(Color.parseColor(titleLabelDTO.getBackgroundColor()));
                        binding.season.setBackground(gradientDrawable1);
                        binding.season.setText(titleLabelDTO.getName());
                        binding.season.setTextSize(11);
                    } else {
                        binding.season.setVisibility(View.GONE);
                    }
                }

                // An empty profile label list gets one default-constructed label added, so the
                // flow layout still builds a single entry from it.
                if (saveGoundingGood.getProfileLabel() != null) {
                    if (saveGoundingGood.getProfileLabel().size() != 0) {
                        FlowTagAdapter flowTagAdapter = new FlowTagAdapter(saveGoundingGood.getProfileLabel());
                        binding.labelIntroduce.setAdapter(flowTagAdapter);
                    } else {
                        saveGoundingGood.getProfileLabel().add(new SaveGoundingGood.ProfileLabelDTO());
                        FlowTagAdapter flowTagAdapter = new FlowTagAdapter(saveGoundingGood.getProfileLabel());
                        binding.labelIntroduce.setAdapter(flowTagAdapter);
                    }
                }
                // When isLabel is 1, the first 20 labels are fetched and handed to the dialog.
                // Otherwise the dialog gets an empty label list together with the product's image,
                // name, price and stock.
                if (saveGoundingGood.getIsLabel() == 1) {

                    BusLabelBody busLabelBody = new BusLabelBody(bundle.getInt("id"), 1, 20);
                    String s = new Gson().toJson(busLabelBody);
                    App.getApp().httpNetaddress.findGoodLabelListById(App.HeaderMap, AESUitls.encrypt(s, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")).enqueue(new MyCallbackList<GoodLabelListById>(getChildFragmentManager(), TAG) {
                        @Override
                        public void succeed(Response<BaseDataList<GoodLabelListById>> body) {

                            binding.layoutLoading.getRoot().setVisibility(View.GONE);
                            commercialSpecificationDialog.setData(body.body().getData(), saveGoundingGood.getProductImg(), saveGoundingGood.getProductName(), Double.parseDouble(saveGoundingGood.getProductPrice()), saveGoundingGood.getInventory());
                        }
                    });
                } else {

                    commercialSpecificationDialog.setData(new ArrayList<>(), saveGoundingGood.getProductImg(), saveGoundingGood.getProductName(), Double.parseDouble(saveGoundingGood.getProductPrice()), saveGoundingGood.getInventory());
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                }


            }
        });

        // Buy button: login, listing and shop checks, then the default-position request. With an
        // address the dialog opens in buy mode; without one the user is sent to pick a shipping
        // address.
        binding.buy.setOnClickListener(v -> {
            if (App.getApp().user == null) {
                new MessageDialog("请先登录！").show(getChildFragmentManager(), MessageDialog.class.getName());
            } else {
                if (saveGoundingGood.getIsStop() == 1) {
                    new MessageDialog("产品已下架！").show(getChildFragmentManager(), MessageDialog.class.getName());
                } else {
                    if (saveGoundingGood.getIsEnable() == 0) {
                        new MessageDialog("商铺已关店！").show(getChildFragmentManager(), MessageDialog.class.getName());
                    } else {
                        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
                        App.getApp().httpNetaddress.orderDefPositioning(App.HeaderMap).enqueue(new MyCallback<OrderDefPositioning>(getChildFragmentManager(), TAG) {
                            @Override
                            public void succeed(Response<BaseData<OrderDefPositioning>> body) {
                                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                // Both branches do the same thing, so the dialog opens in buy mode
                                // whatever isLabel is.
                                if (body.body().getData().getLatitude() != null) {
                                    if (saveGoundingGood.getIsLabel() == 1) {
                                        type = 1;
                                        commercialSpecificationDialog.show(getChildFragmentManager(), TAG);
                                    } else {
                                        type = 1;
                                        commercialSpecificationDialog.show(getChildFragmentManager(), TAG);
                                    }

                                } else {
                                    // Casts the host activity, so this fragment must be hosted by
                                    // GotoActivity or this line throws ClassCastException.
                                    GotoActivity gotoActivity = (GotoActivity) requireActivity();
                                    gotoActivity.myAppPermission = new MyAppPermission(gotoActivity);
                                    gotoActivity.myAppPermission.PERMS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                                    gotoActivity.myAppPermission.PERMISSION_STORAGE_MSG = "请授予定位权限，用于购物，配送。否则影响部分使用功能";
                                    // Registers on GotoActivity a callback that opens
                                    // ShippingAddressFragment.
                                    gotoActivity.setMonitorPermissions(() -> {
                                        bundle.putString("HeiSe", "1");
                                        bundle.putString("fragment", ShippingAddressFragment.class.getName());
                                        intent.putExtra("Bundle", bundle);
                                        startActivity(intent);
                                    });
                                    // If fine location is already granted, the address screen
                                    // opens straight away. Otherwise a hint dialog is shown, and
                                    // its confirm asks EasyPermissions for the permission using
                                    // the code stored in myAppPermission.
                                    if (EasyPermissions.hasPermissions(gotoActivity, gotoActivity.myAppPermission.PERMS)) {
                                        bundle.putString("HeiSe", "1");
                                        bundle.putString("fragment", ShippingAddressFragment.class.getName());
                                        intent.putExtra("Bundle", bundle);
                                        startActivity(intent);
                                    } else {
                                        HintDialog hintDialog = new HintDialog("定位权限申请", "是否允许多马3D平台APP,申请定位权限用于”收发货功能，及商品促销功能“", new Monitor() {
                                            @Override
                                            public void call() {
                                                EasyPermissions.requestPermissions(gotoActivity, gotoActivity.myAppPermission.PERMISSION_STORAGE_MSG, gotoActivity.myAppPermission.PERMISSION_STORAGE_CODE, gotoActivity.myAppPermission.PERMS);
                                            }
                                        });
                                        hintDialog.show(getChildFragmentManager(), TAG);
                                    }

                                }

                            }


                        });
                    }

                }

            }
        });
        // Both cart entry points behave the same: a logged-out user gets a message, anyone else
        // opens ShoppingCartFragment.
        binding.llShoppingCart.setOnClickListener(v -> {
            if (App.getApp().user == null) {
                new MessageDialog("请先登录！").show(getChildFragmentManager(), MessageDialog.class.getName());
            } else {
                bundle.putString("HeiSe", "1");

                bundle.putString("fragment", ShoppingCartFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            }

        });
        binding.shoppingCart.setOnClickListener(v -> {
            if (App.getApp().user == null) {
                new MessageDialog("请先登录！").show(getChildFragmentManager(), MessageDialog.class.getName());
            } else {
                bundle.putString("HeiSe", "1");

                bundle.putString("fragment", ShoppingCartFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            }

        });
        // Add-to-cart: a product whose isCart is nonzero only gets a message. Otherwise `type`
        // becomes 2 and the same dialog opens, whatever isLabel is.
        binding.tvShoppingCart.setOnClickListener(v -> {
            if (App.getApp().user == null) {
                new MessageDialog("请先登录！").show(getChildFragmentManager(), MessageDialog.class.getName());
            } else {
                if (saveGoundingGood.getIsCart() != 0) {
                    new MessageDialog("该商品已加入购物车！请在购物车中查看").show(getChildFragmentManager(), MessageDialog.class.getName());
                } else {
                    if (saveGoundingGood.getIsLabel() == 1) {
                        type = 2;
                        commercialSpecificationDialog.show(getChildFragmentManager(), TAG);
                    } else {
                        type = 2;
                        commercialSpecificationDialog.show(getChildFragmentManager(), TAG);
                    }
                }
            }

        });
        // Pull-to-refresh reloads the product and repeats most of the first fill, but it leaves
        // the shop name, the title label and the llLabel visibility as they were, and it only
        // refreshes the dialog data when isLabel is 1.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                App.getApp().httpNetaddress.getFindGoodById(App.HeaderMap, new GoodByTypeId(bundle.getInt("id"))).enqueue(new MyCallback<SaveGoundingGood>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<SaveGoundingGood>> body) {
                        // Ends the refresh animation as soon as data arrives, before the views are
                        // rebuilt.
                        binding.refreshLayout.finishRefresh(true);
                        mData.clear();
                        saveGoundingGood = body.body().getData();
                        List<ShoppingInfo.ImageDtoListDTO> imageDtoList = new ArrayList<>();
                        imageDtoList.add(new ShoppingInfo.ImageDtoListDTO(Integer.parseInt(saveGoundingGood.getId() + ""), saveGoundingGood.getBusinessId(), saveGoundingGood.getProductImg(), saveGoundingGood.getProductName(), saveGoundingGood.getSpecs(), Double.parseDouble(saveGoundingGood.getProductPrice()), 1));
                        // Cleared so the order list still holds exactly one ShoppingInfo for the
                        // reloaded product.
                        list.clear();
                        list.add(new ShoppingInfo(saveGoundingGood.getBusinessId(), saveGoundingGood.getProductName(), saveGoundingGood.getImage(), saveGoundingGood.getStartJobTime(), saveGoundingGood.getEndJobTime(), imageDtoList));
                        if (saveGoundingGood.getImageDtoList() != null) {
                            for (SaveGoundingGood.ImgData datum : saveGoundingGood.getImageDtoList()) {
                                mData.add(datum.getImageUrl());
                            }
                            bannerImageAdapter.notifyDataSetChanged();
                        }

                        Double val = Double.parseDouble(String.format(Locale.US, "%." + 2 + "f", Double.parseDouble(saveGoundingGood.getProductPrice())));
                        String[] wholeNumberDecimals = (val + "").split("\\.");
                        binding.wholeNumber.setText(wholeNumberDecimals[0] + ".");
                        binding.decimalsNumber.setText(wholeNumberDecimals[1]);
                        binding.title.setText(saveGoundingGood.getProductName());
                        binding.specs.setText(saveGoundingGood.getSpecs());
                        binding.producer.setText(saveGoundingGood.getProducer());
                        binding.typeName.setText(saveGoundingGood.getTypeName());
                        binding.typeDetailName.setText(saveGoundingGood.getTypeDetailName());
                        binding.indicatorNumber.setText("1/" + mData.size());

                        binding.tvShoppingCart.setText(saveGoundingGood.getIsCart() == 0 ? "加入购物车" : "已加入购物车");
                        binding.imgFavorite.setImageResource(saveGoundingGood.getIsFavorite() == 0 ? R.mipmap.icon_shouchang : R.mipmap.icon_shoucang_true);
                        if (saveGoundingGood.getProfileLabel() != null) {
                            if (saveGoundingGood.getProfileLabel().size() != 0) {
                                FlowTagAdapter flowTagAdapter = new FlowTagAdapter(saveGoundingGood.getProfileLabel());
                                binding.labelIntroduce.setAdapter(flowTagAdapter);
                            } else {
                                saveGoundingGood.getProfileLabel().add(new SaveGoundingGood.ProfileLabelDTO());
                                FlowTagAdapter flowTagAdapter = new FlowTagAdapter(saveGoundingGood.getProfileLabel());
                                binding.labelIntroduce.setAdapter(flowTagAdapter);
                            }
                        }

                        if (saveGoundingGood.getIsLabel() == 1) {
                            BusLabelBody busLabelBody = new BusLabelBody(bundle.getInt("id"), 1, 20);
                            String s = new Gson().toJson(busLabelBody);
                            App.getApp().httpNetaddress.findGoodLabelListById(App.HeaderMap, AESUitls.encrypt(s, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")).enqueue(new MyCallbackList<GoodLabelListById>(getChildFragmentManager(), TAG) {
                                @Override
                                public void succeed(Response<BaseDataList<GoodLabelListById>> body) {
                                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                    commercialSpecificationDialog.setData(body.body().getData(), saveGoundingGood.getProductImg(), saveGoundingGood.getProductName(), Double.parseDouble(saveGoundingGood.getProductPrice()), saveGoundingGood.getInventory());

                                }
                            });
                        } else {

                            binding.layoutLoading.getRoot().setVisibility(View.GONE);
                        }

                    }

                    // Failure path: runs the base error handling and then stops the refresh
                    // animation with false.
                    @Override
                    public void error(String code, String errorMsg, NetWorkFormat netWorkFormat) {
                        super.error(code, errorMsg, netWorkFormat);
                        binding.refreshLayout.finishRefresh(false);

                    }
                });
            }
        });
        // Favourite toggle driven by the local flag: 0 saves the product id, anything else deletes
        // it through a one-element id list. The flag and icon change only after the server call
        // succeeds, so the next tap takes the other branch.
        binding.shouChang.setOnClickListener(v -> {
            if (saveGoundingGood.getIsFavorite() == 0) {
                App.getApp().httpNetaddress.saveGoodFavorite(App.HeaderMap, new GoodByTypeId(saveGoundingGood.getId()))
                        .enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                            @Override
                            public void succeed(Response<BaseData<String>> body) {
                                new MessageDialog("收藏成功！").show(getChildFragmentManager(), TAG);
                                binding.imgFavorite.setImageResource(R.mipmap.icon_shoucang_true);
                                saveGoundingGood.setIsFavorite(1);
                            }
                        });
            } else {
                ArrayList<Integer> collectIds = new ArrayList<>();
                collectIds.add(saveGoundingGood.getId());
                GoodFavoriteBody goodFavoriteBody = new GoodFavoriteBody(collectIds);
                App.getApp().httpNetaddress.delGoodFavorite(App.HeaderMap, goodFavoriteBody)
                        .enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                            @Override
                            public void succeed(Response<BaseData<String>> body) {
                                new MessageDialog("取消收藏！").show(getChildFragmentManager(), TAG);

                                binding.imgFavorite.setImageResource(R.mipmap.icon_shouchang);
                                saveGoundingGood.setIsFavorite(0);
                            }
                        });
            }

        });
    }

    /**
     * List adapter for lottery winners, backed by apItems; it only exists once the "state" 3
     * branch has built it.
     */
    class AppPromoLotteryAdapter extends RecyclerView.Adapter<AppPromoLotteryAdapter.ViewHolder> {

        public AppPromoLotteryAdapter() {

        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, so RecyclerView adds the row itself.
            View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_app_promo_lottery, parent, false);
            ViewHolder viewHolder = new ViewHolder(inflate);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            AppPromoLotteryResult.ItemsDTO itemsDTO = apItems.get(position);
            // Avatar is cropped to a circle; if loading fails, Glide shows the default avatar
            // icon.
            Glide.with(requireActivity()).load(itemsDTO.getImage()).error(R.mipmap.icon_touxiang).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.binding.cover);
            holder.binding.name.setText(itemsDTO.getUsername());
            // The phone number is masked before it is shown.
            holder.binding.iphone.setText(hidePhoneByRegular(itemsDTO.getIphone()));
        }

        @Override
        public int getItemCount() {
            return apItems.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private ItemAppPromoLotteryBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemAppPromoLotteryBinding.bind(itemView);
            }
        }
    }

    /**
     * Masks the middle four digits of an 11-character all-digit string, for example "12345678901"
     * becomes "123****8901". Null, empty or other-length input comes back unchanged, and so does
     * an 11-character string with any non-digit, since the pattern then does not match.
     */
    static String hidePhoneByRegular(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            String regex = "(\\d{3})\\d{4}(\\d{4})";
            phone = phone.replaceAll(regex, "$1****$2");
        }
        return phone;
    }

    /**
     * Both of these stay null unless the winners branch of onViewCreated has run.
     */
    private AppPromoLotteryAdapter adapter;
    private List<AppPromoLotteryResult.ItemsDTO> apItems;

    /**
     * 相似推荐
     */
    public class SimilarRecommendationAdapter extends RecyclerView.Adapter<SimilarRecommendationAdapter.ViewHolder> {
        /**
         * Inflates one similar-product card; the adapter reads the fragment's items list and opens
         * a new detail screen when a card is tapped.
         */
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_similar_recommendation, parent, false);
            ViewHolder viewHolder = new ViewHolder(inflate);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Rows come straight from the fragment's items list, in the order pages were appended.
            ProductItem.ItemsDTO itemsDTO = items.get(position);

            // The full name is set first, which also undoes a first-line-only title left on a
            // recycled holder.
            holder.binding.title.setText(itemsDTO.getProductName());
            // post waits until the TextView has been laid out, so getLineCount and getLayout are
            // valid. A title that wraps keeps its first line here and moves the rest into
            // titleReplenish; for example, three lines become line one above and lines two and
            // three joined below.
            holder.binding.title.post(() -> {

                        if (holder.binding.title.getLineCount() > 1) {
                            holder.binding.titleReplenish.setVisibility(View.VISIBLE);
                            String multipleLines = getMultipleLines(holder.binding.title, holder.binding.title.getLineCount());
                            holder.binding.titleReplenish.setText(multipleLines);
                            String firstLine = getFirstLine(holder.binding.title);
                            holder.binding.title.setText(firstLine);
                        } else {
                            holder.binding.titleReplenish.setVisibility(View.GONE);
                        }

                    }
            );

            Glide.with(requireActivity()).load(itemsDTO.getProductImg()).error(R.mipmap.ic_launcher).into(holder.binding.cover);
            // Here the price is already a number and is formatted directly, then split at the dot
            // in the same way as the detail price; for example 3 shows as "3." and "0".
            Double val = Double.parseDouble(String.format(Locale.US, "%." + 2 + "f", itemsDTO.getProductPrice()));
            String[] wholeNumberDecimals = (val + "").split("\\.");
            holder.binding.wholeNumber.setText(wholeNumberDecimals[0] + ".");
            holder.binding.decimalsNumber.setText(wholeNumberDecimals[1]);
            // getTitleLabel must not be null here, because size() is called on it without a check.
            // Only the first label is shown, as in the detail header.
            if (itemsDTO.getTitleLabel().size() == 0) {
                holder.binding.season.setVisibility(View.GONE);
            } else {
                holder.binding.season.setVisibility(View.VISIBLE);
                ProductItem.ItemsDTO.TitleLabelDTO titleLabelDTO = itemsDTO.getTitleLabel().get(0);

                GradientDrawable gradientDrawable1 = new GradientDrawable();
                gradientDrawable1.setCornerRadius(13);
                gradientDrawable1.setColor(Color.parseColor(titleLabelDTO.getBackgroundColor()));
                holder.binding.season.setBackground(gradientDrawable1);
                holder.binding.season.setText(titleLabelDTO.getName());
                holder.binding.season.setTextSize(11);
            }

            // The shop name row is hidden when the name is null or empty.
            if (TextUtils.isEmpty(itemsDTO.getBusinessName())) {
                holder.binding.businessName.setVisibility(View.GONE);
            } else {
                holder.binding.businessName.setVisibility(View.VISIBLE);
                holder.binding.businessName.setText(itemsDTO.getBusinessName());
            }
            holder.binding.inventory.setText("仅剩" + itemsDTO.getInventory() + "单");
            // Tapping a card writes the tapped product's "id" and indicator true into the shared
            // bundle and opens another CommodityDetailsFragment through GotoActivity.
            holder.binding.getRoot().setOnClickListener(v -> {
                bundle.putString("HeiSe", "1");
                bundle.putInt("id", itemsDTO.getId());
                bundle.putString("fragment", CommodityDetailsFragment.class.getName());
                bundle.putBoolean("indicator", true);
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemSimilarRecommendationBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemSimilarRecommendationBinding.bind(itemView);
            }
        }
    }

    /**
     * Created by location() only in lottery mode and released in onDestroyView.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Stored as six-decimal strings by the location listener and read when the join button builds
     * its request; both are null before the first good fix.
     */
    private String longitude;
    private String latitude;

    /**
     * Starts a location client for the lottery join request. The privacy flags are set before the
     * client is built, and the constructor's checked exception is rethrown unchecked.
     */
    void location() {
        /**
         * 激活定位
         */
        //隐私合规如果同意才可以调用
        ServiceSettings.updatePrivacyShow(requireActivity(), true, true);
        ServiceSettings.updatePrivacyAgree(requireActivity(), true);

        //初始化定位
        try {
            mlocationClient = new AMapLocationClient(requireActivity());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        // Only a non-null result with error code 0 updates the coordinates; failures are just
        // logged.
        mlocationClient.setLocationListener(location -> {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    location.getLocationType(); //获取当前定位结果来源，如网络定位结果，详见定位类型表
                    location.getLatitude(); //获取纬度
                    location.getLongitude(); //获取经度
                    location.getAccuracy(); //获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(location.getTime());
                    df.format(date); //定位时间
                    // Formatted with Locale.US so the decimal separator is always a dot, for
                    // example 116.4 becomes "116.400000". Both values are also written into the
                    // shared bundle.
                    longitude = String.format(Locale.US, "%.6f", location.getLongitude());
                    latitude = String.format(Locale.US, "%.6f", location.getLatitude());
                    bundle.putString("Longitude", longitude);
                    bundle.putString("Latitude", latitude);
                    Log.e("amapLocation", location.toString());

                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        });
        // Battery-saving mode with an interval of 2,000,000,000 ms, which is about 23 days between
        // fixes.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setInterval(2000000000L);
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * Stops and destroys the location client before the view goes, and nulls it so a second call
     * does nothing.
     */
    @Override
    public void onDestroyView() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroyView();
    }

    /**
     * Builds the flow layout's tags from profile labels: each tag is a rounded text view with a
     * one-pixel border in the label's frame colour and text in its font colour.
     */
    public class FlowTagAdapter extends TagAdapter {
        public List<SaveGoundingGood.ProfileLabelDTO> items;

        public FlowTagAdapter(List<SaveGoundingGood.ProfileLabelDTO> mDatas) {
            super(mDatas);
            items = mDatas;
        }

        /**
         * Overwritten by every getView call, so it only ever refers to the most recently built
         * tag.
         */
        private TextLabelAddedBinding flowBinding;

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            // Inflated with a null parent; TagAdapter's layout adds the returned view itself.
            flowBinding = TextLabelAddedBinding.bind(View.inflate(requireActivity(), R.layout.text_label_added, null));
            flowBinding.tv.setText(items.get(position).getName());
            flowBinding.getRoot().setBackground(null);
            GradientDrawable gradientDrawable1 = new GradientDrawable();
            gradientDrawable1.setCornerRadius(10);
            flowBinding.tv.setTextSize(13);
            // Color.parseColor throws IllegalArgumentException when the frame or font colour
            // string is in a form it does not understand.
            gradientDrawable1.setStroke(1, Color.parseColor(items.get(position).getFrameColor()));
            flowBinding.tv.setBackground(gradientDrawable1);
            flowBinding.tv.setTextColor(Color.parseColor(items.get(position).getFontColor()));
            // Setting a listener, even an empty one, makes the text view clickable.
            flowBinding.tv.setOnClickListener(v -> {
            });
            return flowBinding.getRoot();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Selection callbacks only defer to TagAdapter; tags have no selected look of their own.
         */
        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);

        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
        }

    }

    // 获取TextView的第一行文本内容
    public String getFirstLine(TextView textView) {
        // getLayout returns null before the first layout pass, so this must run after layout, as
        // the posted call in onBindViewHolder does.
        String text = textView.getText().toString();
        Layout layout = textView.getLayout();
        int lineEnd = layout.getLineEnd(0);
        return text.substring(0, lineEnd);
    }

    // 获取除第一行外的多行文本内容
    public String getMultipleLines(TextView textView, int lineCount) {
        String text = textView.getText().toString();
        Layout layout = textView.getLayout();
        int start = layout.getLineEnd(0);
        String multipleLines = "";
        for (int i = 1; i < lineCount; i++) {
            int end = layout.getLineEnd(i);
            multipleLines += text.substring(start, end);
            start = end;
        }
        return multipleLines;
    }

    /**
     * Turns yyyy-MM-dd'T'HH:mm:ss text into yyyy-MM-dd HH:mm:ss. It parses in the default zone,
     * goes through Date.toString and back with a UK-locale parser, then formats again. It throws
     * ParseException when the input does not start with that pattern; text after the seconds, such
     * as fractions, is ignored because DateFormat.parse(String) does not need to use the whole
     * string.
     */
    public static String dealDate(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date format1 = format.parse(date);
        //指定日期格式为英文类型的格式(EEE表示星期几，MMM表示月份，dd表示一个月中的第几天，HH:mm:ss表示时分秒，Z表示时区，yyyy表示年份，Locale.UK表示采用英国的日期语言环境)
        SimpleDateFormat format2 = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK);
        Date format3 = format2.parse(format1.toString());
        SimpleDateFormat format4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format4.format(format3);
    }


    /**
     * Splits remaining seconds into days, hours, minutes and seconds and writes each through intF.
     * For example, 3725 gives 00, 01, 02 and 05. Once the target has passed the value is negative:
     * llMsg is hidden, and Java division and remainder keep the sign, so the parts turn negative.
     */
    public void getDate(FragmentCommodityDetailsBinding binding, Integer totalSeconds) {
        if (totalSeconds < 0) {
            binding.llMsg.setVisibility(View.GONE);
        }
        int txt;
        //计算time秒代表的天数
        txt = totalSeconds / (24 * 60 * 60);
        binding.t.setText(intF(txt, 1));
        //计算time秒除去天数剩下的秒数，并以这部分秒数计算是哪些小时（即time秒：天，小时），最后算出还剩下多少秒（即time秒：天，小时：秒）
        txt = totalSeconds % (24 * 60 * 60) / (60 * 60);
        binding.h.setText(intF(txt, 1));
        //计算time秒除去（天+小时）剩下的秒数，并以这部分秒数计算是哪些分钟（即time秒：天，小时：分钟）
        txt = totalSeconds % (24 * 60 * 60) % (60 * 60) / 60;
        binding.m.setText(intF(txt, 1));
        //计算time秒除去（天+小时+分钟）剩下的秒数，并以这部分秒数计算是哪些秒（即time秒：天，小时：分钟：秒）
        txt = totalSeconds % (24 * 60 * 60) % (60 * 60) % 60 % 60;
        binding.s.setText(intF(txt, 1));
    }

    /**
     * Pads values below 10 to n+1 digits with zeros, so intF(7, 1) uses "%02d" and gives "07",
     * while 12 gives "12". Negative values also take the padded branch.
     */
    public static String intF(int i, int n) {
        if (i < 10) return String.format("%0" + (n + 1) + "d", i);
        else return i + "";
    }
}
