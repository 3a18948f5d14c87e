/*
 * Hosts two WebView pages beside a paged RecyclerView of VIP shops on the home screen. Each page
 * sits in a small card. Tapping its overlay, or a gallery or list item for the first page, grows
 * the card to fill the fragment and calls pageIn() in the page. The AndroidToJs Monitor callback
 * shrinks the card back to sizes captured just after layout and calls pageOut(). The isEnlargement
 * flags, isLoadingCompleted, the page counter and the item list are shared by click handlers,
 * network callbacks and delayed posts, and onDestroyView nulls the binding that those posts check.
 */
package com.ellezo.myapplication.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.HomeBusList;
import com.ellezo.myapplication.data.VipBusinessBody;
import com.ellezo.myapplication.databinding.FragmentHomeBinding;
import com.ellezo.myapplication.databinding.ItemHomeListBinding;
import com.ellezo.myapplication.databinding.ItemMoreViewBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AndroidToJs;
import com.ellezo.myapplication.uitls.EndlessRecyclerOnScrollListener;
import com.ellezo.myapplication.uitls.WebViewUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {


    /**
     * Tag for the log lines and the network callbacks below; the Chinese text means "home page".
     */
    private static final String TAG = "首页";
    private FragmentHomeBinding binding;
    private WebSettings webSettings;
    private WebSettings webSettings2;
    private AndroidToJs androidToJs;
    private AndroidToJs androidToJs2;
    /**
     * True while the first card fills the fragment; it stops a second tap or a gallery or list
     * click from expanding it again until the Monitor callback resets it.
     */
    private boolean isEnlargement = false;
    private boolean isEnlargement2;
    private ArrayList<Fragment> fragments;
    /**
     * Resting card sizes in pixels, read 100 ms after view creation, so a shrink before then
     * restores 0 values. height2 and width2 belong to the VIP frame.
     */
    private int height, height2;
    private int width, width2;
    /**
     * Holds only the most recent list request; each page load replaces it, so onDestroyView can
     * cancel just that one.
     */
    private Call<BaseData<HomeBusList>> call;
    private Intent intent;
    private Bundle bundle;
    private WebViewUtil webViewUtil;
    /**
     * Set by whichever page finishes loading first, because both load listeners write it. The
     * gallery button and openVipStore read it before doing anything.
     */
    private boolean isLoadingCompleted = false;
    private List<HomeBusList.ItemsDTO> items;
    private HomeListAdapter homeListAdapter;
    /**
     * Page 1 is fetched at start-up, so the first scroll load asks for page 2.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field so the delayed lambdas and callbacks can reach the views;
        // onDestroyView sets it to null.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint({"SetJavaScriptEnabled", "NotifyDataSetChanged"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Created here but not used anywhere in this class.
        intent = new Intent(requireActivity(), GotoActivity.class);

        bundle = new Bundle();

        //设置沉浸式
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // Pads both the root and the ch view by the status bar height so content starts below it;
        // expanding a card removes the root padding and moves it onto the WebView.
        binding.ch.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        Log.e(TAG, StatusBarTool.getStatusBarHeight(requireActivity()) + "--------------------");
        //清除缓存
        if (App.getApp().isHtmlUpdate) {
            binding.layoutHome.webView.clearCache(true);
            binding.layoutHome.webView.clearHistory();
            binding.layoutHome.webView2.clearCache(true);
            binding.layoutHome.webView2.clearHistory();
        }

        //设置各种属性
        webSettings = binding.layoutHome.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用javascript
        webSettings.setUseWideViewPort(true);//支持viewport
        webSettings.setLoadWithOverviewMode(true);//自适应屏幕
        webSettings.setBuiltInZoomControls(true);//启用内置缩放
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放按钮
        webSettings.setSupportZoom(true);//设置支持缩放

        webSettings2 = binding.layoutHome.webView2.getSettings();
        webSettings2.setJavaScriptEnabled(true);//启用javascript
        webSettings2.setUseWideViewPort(true);//支持viewport
        webSettings2.setLoadWithOverviewMode(true);//自适应屏幕
        webSettings2.setBuiltInZoomControls(true);//启用内置缩放
        webSettings2.setDisplayZoomControls(false);//隐藏原生的缩放按钮
        webSettings2.setSupportZoom(true);//设置支持缩放

        // The Monitor is how AndroidToJs asks to leave full screen. call() restores the card to
        // its saved width, height and 12 dp margins, puts the status bar padding back on the root,
        // shows the overlay again and then tells the page pageOut().
        androidToJs = new AndroidToJs(requireActivity(), getChildFragmentManager(), new Monitor() {
            @Override
            public void call() {
                // The restore is posted with a short delay instead of running inline, so the
                // layout change happens on the view's UI thread queue.
                binding.layoutHome.view.postDelayed(() -> {
                    binding.layoutHome.view.setVisibility(View.VISIBLE);
                    isEnlargement = false;
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutHome.card.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    StatusBarTool.setStatusBarDarkTheme(requireActivity(), true);
                    // Margins must be set back to 12 dp here because expanding set left, right and
                    // top margins to 0.
                    layoutParams.leftMargin = requireActivity().getResources().getDimensionPixelOffset(R.dimen.dp_12);
                    layoutParams.rightMargin = requireActivity().getResources().getDimensionPixelOffset(R.dimen.dp_12);
                    layoutParams.topMargin = requireActivity().getResources().getDimensionPixelOffset(R.dimen.dp_12);
                    binding.layoutHome.webView.setPadding(0, 0, 0, 0);
                    binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
                    binding.layoutHome.card.setLayoutParams(layoutParams);
                    // pageOut() runs 300 ms later so the page gets it after the card has shrunk
                    // back.
                    binding.layoutHome.webView.postDelayed(() ->
                            binding.layoutHome.webView.evaluateJavascript("pageOut();", null), 300);
                }, 10);
            }
        });

        // Same restore for the VIP frame. It also drops the raised Z so the frame no longer draws
        // above its siblings, and it restores top and bottom margins instead of a right margin.
        androidToJs2 = new AndroidToJs(requireActivity(), getChildFragmentManager(), new Monitor() {
            @Override
            public void call() {
                binding.layoutHome.view2.postDelayed(() -> {
                    binding.layoutHome.view2.setVisibility(View.VISIBLE);
                    isEnlargement2 = false;
                    binding.layoutHome.frameLayout.setTranslationZ(0);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutHome.frameLayout.getLayoutParams();
                    // The restored frame is 10 px larger in each direction than the captured
                    // sizes; for a captured 400 x 300 frame it comes back as 410 x 310.
                    layoutParams.width = width2 + 10;
                    layoutParams.height = height2 + 10;
                    StatusBarTool.setStatusBarDarkTheme(requireActivity(), true);
                    layoutParams.leftMargin = requireActivity().getResources().getDimensionPixelOffset(R.dimen.dp_12);
                    // The bottom and top margins use 137 dp and 212 dp resources, the values
                    // expanding set to 0.
                    layoutParams.bottomMargin = requireActivity().getResources().getDimensionPixelOffset(R.dimen.dp_137);
                    layoutParams.topMargin = requireActivity().getResources().getDimensionPixelOffset(R.dimen.dp_212);
                    binding.layoutHome.webView2.setPadding(0, 0, 0, 0);
                    binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
                    binding.layoutHome.frameLayout.setLayoutParams(layoutParams);
                    // Unlike the first card, the VIP page gets pageOut() after 100 ms.
                    binding.layoutHome.webView2.postDelayed(() -> binding.layoutHome.webView2.evaluateJavascript("pageOut();", null), 100);
                }, 100);
            }
        });
        //给webView设置上回调
        binding.layoutHome.webView.addJavascriptInterface(androidToJs, "DuoMa");
        // Both pages see their own bridge under the same JavaScript name, so one page can't reach
        // the other's AndroidToJs instance.
        binding.layoutHome.webView2.addJavascriptInterface(androidToJs2, "DuoMa");

        // One WebViewUtil loads both pages; the webview query parameter tells the two loads of the
        // same page apart.
        webViewUtil = new WebViewUtil();
        URL url = null;
        try {
            url = new URL("http://203.0.113.10:8888/shop3D_dev/home.html?webview=0");
        } catch (MalformedURLException e) {
            url.toString();
            e.printStackTrace();
        }
        // The listener drives the first loading overlay: progress and error text go into its msg
        // view, and on finish the overlay is hidden and the page is marked ready.
        webViewUtil.loadUrl(binding.layoutHome.webView, url.toString(), new WebViewUtil.OnLoadFinishListener() {
            @Override
            public void onLoadFinish() {
                // Each callback checks the binding first, so a load that ends after onDestroyView
                // doesn't touch released views.
                if (binding != null)
                    requireActivity().runOnUiThread(() -> {
                        isLoadingCompleted = true;
                        binding.layoutHome.layoutLoading.getRoot().setVisibility(View.GONE);
                    });
            }

            @Override
            public void onLoadError(String error) {
                if (binding != null)
                    binding.layoutHome.layoutLoading.msg.setText(error);
            }

            @Override
            public void onProgress(String process) {
                if (binding != null)
                    binding.layoutHome.layoutLoading.msg.setText("加载中~" + process);
            }
        });
        // Second page, webview=1, with its own loading overlay layoutLoading2 and the same
        // callback logic.
        webViewUtil.loadUrl(binding.layoutHome.webView2, "http://203.0.113.10:8888/shop3D_dev/home.html?webview=1", new WebViewUtil.OnLoadFinishListener() {
            @Override
            public void onLoadFinish() {
                if (binding != null)
                    requireActivity().runOnUiThread(() -> {
                        // This also sets the shared ready flag, so the gallery button can accept a
                        // tap once only the second page has loaded.
                        isLoadingCompleted = true;
                        binding.layoutHome.layoutLoading2.getRoot().setVisibility(View.GONE);
                    });
            }

            @Override
            public void onLoadError(String error) {
                if (binding != null)
                    binding.layoutHome.layoutLoading2.msg.setText(error);
            }

            @Override
            public void onProgress(String process) {
                if (binding != null)
                    binding.layoutHome.layoutLoading2.msg.setText("加载中~" + process);
            }
        });
        //设置黑色薄层的点击事件
        binding.layoutHome.view.setOnClickListener(view1 -> {
            // Runs on the WebView's queue. The guard keeps repeated taps from expanding an already
            // full-screen card.
            binding.layoutHome.webView.post(() -> {
                if (!isEnlargement) {
                    isEnlargement = true;
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutHome.card.getLayoutParams();
                    // The card takes the fragment's full size. The status bar height is added
                    // because the root padding is removed below and the WebView pads itself
                    // instead. Example: a 1080 x 2000 fragment with an 80 px status bar gives 1080
                    // x 2080.
                    layoutParams.width = binding.layoutHome.fragment.getWidth();
                    layoutParams.height = binding.layoutHome.fragment.getHeight()
                            + StatusBarTool.getStatusBarHeight(requireActivity());
                    // The page gets the new size as "height*width", for example "2080*1080".
                    androidToJs.setDpi(layoutParams.height + "*" + layoutParams.width);
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    layoutParams.topMargin = 0;
                    // Root padding is cleared and given to the WebView, so the card reaches the
                    // top of the screen while the page content stays below the status bar; the
                    // status bar icons also switch from dark to light.
                    binding.getRoot().setPadding(0, 0, 0, 0);
                    binding.layoutHome.webView.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
                    StatusBarTool.setStatusBarDarkTheme(requireActivity(), false);
                    binding.layoutHome.card.setLayoutParams(layoutParams);
                    binding.layoutHome.webView.postDelayed(() ->
                            binding.layoutHome.webView.evaluateJavascript("pageIn();", null), 100);
                    // The tap overlay is hidden while expanded; the Monitor restore makes it
                    // visible again.
                    binding.layoutHome.view.setVisibility(View.GONE);
                }
            });
        });

        homeListAdapter = new HomeListAdapter();
        binding.layoutHome.rv.setAdapter(homeListAdapter);
        binding.layoutHome.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));

        //Vip店铺的点击事件
        binding.layoutHome.view2.setOnClickListener(view1 -> {
            // Same expansion for the VIP frame, but bottomMargin is also cleared and the frame is
            // raised to Z 10 so it covers the first card and the list.
            binding.layoutHome.frameLayout.post(() -> {
                if (!isEnlargement2) {
                    binding.getRoot().setPadding(0, 0, 0, 0);

                    binding.layoutHome.frameLayout.setTranslationZ(10);
                    isEnlargement2 = true;

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutHome.frameLayout.getLayoutParams();
                    layoutParams.width = binding.layoutHome.fragment.getWidth();
                    layoutParams.height = binding.layoutHome.fragment.getHeight() + StatusBarTool.getStatusBarHeight(requireActivity());
                    // androidToJs2.setDpi gets the same "height*width" string format as the first
                    // card.
                    androidToJs2.setDpi(layoutParams.height + "*" + layoutParams.width);
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = 0;
                    layoutParams.topMargin = 0;
                    layoutParams.bottomMargin = 0;
                    binding.layoutHome.webView2.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
                    StatusBarTool.setStatusBarDarkTheme(requireActivity(), false);
                    binding.layoutHome.frameLayout.setLayoutParams(layoutParams);
                    binding.layoutHome.webView2.postDelayed(() -> {
                        binding.layoutHome.webView2.evaluateJavascript("pageIn();", null);
                    }, 100);
                    binding.layoutHome.view2.setVisibility(View.GONE);
                }
            });
        });

        //展览初始化按钮的点击事件
        binding.layoutHome.gallery.setOnClickListener(view1 -> {
            //判断页面是否加载完成
            if (isLoadingCompleted)
                binding.layoutHome.webView.post(() -> {
                    // The tap does nothing while the first card is already expanded. Otherwise the
                    // page is asked for its read-data status first.
                    if (!isEnlargement)
                        binding.layoutHome.webView.evaluateJavascript("suma_GetReadData_Status();", s -> {
                            // evaluateJavascript gives the result as JSON, so "0" matches a
                            // JavaScript number 0. Any other answer, including a string "0" that
                            // comes back quoted, shows the not-loaded dialog instead.
                            if (s.equals("0")) {
                                isEnlargement = true;
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutHome.card.getLayoutParams();
                                layoutParams.width = binding.layoutHome.fragment.getWidth();
                                layoutParams.height = binding.layoutHome.fragment.getHeight()
                                        + StatusBarTool.getStatusBarHeight(requireActivity());
                                androidToJs.setDpi(layoutParams.height + "*" + layoutParams.width);
                                layoutParams.leftMargin = 0;
                                layoutParams.rightMargin = 0;
                                layoutParams.topMargin = 0;
                                binding.getRoot().setPadding(0, 0, 0, 0);
                                binding.layoutHome.webView.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
                                StatusBarTool.setStatusBarDarkTheme(requireActivity(), false);
                                binding.layoutHome.card.setLayoutParams(layoutParams);
                                binding.layoutHome.webView.postDelayed(() -> {
                                    binding.layoutHome.webView.evaluateJavascript("pageIn();", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            // The card opens only when pageIn() also returns 0,
                                            // and then the page is sent to the fixed exhibition
                                            // ZT001. Otherwise the card is expanded but the dialog
                                            // is shown instead.
                                            if (value.equals("0"))
                                                binding.layoutHome.webView.evaluateJavascript("goExhibition(\"ZT001\");", null);
                                            else
                                                new MessageDialog("页面还未加载完成！").show(getChildFragmentManager(), MessageDialog.class.getName());

                                        }
                                    });
                                }, 100);
                                // Hiding the overlay right away stops a tap on it during the 100
                                // ms before pageIn() from going through the overlay handler.
                                binding.layoutHome.view.setVisibility(View.GONE);
                            } else
                                new MessageDialog("页面还未加载完成！").show(getChildFragmentManager(), MessageDialog.class.getName());
                        });
                });
            else {
                new MessageDialog("页面还未加载完成！").show(getChildFragmentManager(), MessageDialog.class.getName());
            }

        });

        // The list must exist before the adapter counts it: getItemCount reads its size, which is
        // 0 here, so only the footer row shows until page 1 arrives.
        items = new ArrayList<>();
        // The first request asks for page 1 with 10 items directly, not through pageNum and
        // pageSize, which hold the same starting values.
        call = App.getApp().httpNetaddress.getHomeBusList(App.HeaderMap, new VipBusinessBody("", 1, 10));
        call.enqueue(new MyCallback<HomeBusList>(getChildFragmentManager(), TAG) {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void succeed(Response<BaseData<HomeBusList>> response) {
                // Page 1 items are appended and the whole list is redrawn. The footer keeps its
                // start state, LOADING_COMPLETE.
                items.addAll(response.body().getData().getItems());
                homeListAdapter.notifyDataSetChanged();
            }
        });

        // Each onLoadMore moves pageNum on before it asks, then sets the footer to loading.
        binding.layoutHome.rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                homeListAdapter.setLoadState(homeListAdapter.LOADING);

                call = App.getApp().httpNetaddress.getHomeBusList(App.HeaderMap, new VipBusinessBody("", pageNum, pageSize));
                call.enqueue(new MyCallback<HomeBusList>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<HomeBusList>> response) {
                        // A non-empty page is appended and the footer goes back to complete. An
                        // empty page steps pageNum back, so the next scroll asks for the same page
                        // number again, and the footer shows the end state.
                        if (response.body().getData().getItems().size() != 0) {
                            items.addAll(response.body().getData().getItems());
                            homeListAdapter.setLoadState(homeListAdapter.LOADING_COMPLETE);
                        } else {
                            pageNum--;
                            items.addAll(response.body().getData().getItems());
                            homeListAdapter.setLoadState(homeListAdapter.LOADING_END);
                        }
                    }

                    @Override
                    public void error(String tip, NetWorkFormat format) {
                        super.error(tip, format);
                        // A failed request also steps pageNum back, so the next scroll retries the
                        // same page. For example, if the request for page 3 fails, pageNum returns
                        // to 2 and the next scroll asks for 3 again.
                        pageNum--;
                        homeListAdapter.setLoadState(homeListAdapter.LOADING_COMPLETE);
                    }
                });
            }
        });

        // Waits 100 ms so the layout has measured the views before their sizes are read; the
        // restore paths in the Monitors depend on these values.
        binding.layoutHome.card.postDelayed(() -> {
            // The page may have been closed within the delay; onDestroyView has then dropped the binding.
            if (binding == null) {
                return;
            }
            // The first card's resting size is saved for the Monitor restore.
            width = binding.layoutHome.card.getWidth();
            height = binding.layoutHome.card.getHeight();

            // The VIP frame takes the gallery's width and keeps its own measured height, and those
            // values become its fixed resting size.
            width2 = binding.layoutHome.gallery.getWidth();
            height2 = binding.layoutHome.frameLayout.getHeight();

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutHome.frameLayout.getLayoutParams();
            layoutParams.width = width2;
            layoutParams.height = height2;
            binding.layoutHome.frameLayout.setLayoutParams(layoutParams);
        }, 100);


    }

    @Override
    public void onDestroyView() {

        // Each WebView gets a blank document and cleared history, is removed from its parent and
        // is then destroyed. Removing it first means destroy() isn't called on a view still in the
        // hierarchy.
        for (WebView webView : new WebView[]{binding.layoutHome.webView, binding.layoutHome.webView2}) {
            if (webView != null) {
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();

                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
            }
        }

        // Once the views are released, the last list request is cancelled so its callback won't
        // update the adapter.
        super.onDestroyView();
        if (call != null) {
            call.cancel();
            call.clone();
        }
        // Setting the binding to null is the signal the delayed size capture and the load
        // listeners check before touching views.
        binding = null;
    }


    /**
     * Shows the shop items followed by one footer row that shows the paging state.
     */
    @SuppressLint("NonConstantResourceId")
    class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts as 2, the same value as LOADING_COMPLETE, so the footer first reads as complete.
         */
        private int loadState = 2;
        public final int LOADING = 1;//正在加载
        public final int LOADING_COMPLETE = 2;//加载完成
        public final int LOADING_END = 3;//加载到底

        @Override
        public int getItemViewType(int position) {
            // The LOADING and LOADING_COMPLETE constants are reused as view types here: the last
            // position, the footer, gets LOADING_COMPLETE and every item row gets LOADING.
            // Example: with 3 items the count is 4, and only position 3 is the footer.
            if (position + 1 == getItemCount()) {
                return LOADING_COMPLETE;
            }
            return LOADING;
        }

        @Override
        public int getItemCount() {
            // The extra 1 is the footer, so an empty list still shows one row.
            return items.size() + 1;
        }

        /**
         * Changes the footer text and redraws the whole list. The load callbacks append their
         * items before calling this, so new rows appear in the same redraw.
         */
        public void setLoadState(int loadState) {
            this.loadState = loadState;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type LOADING inflates a shop row; any other type inflates the footer.
            if (viewType == LOADING) {
                View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_home_list, parent, false);
                return new ViewHolder(view);
            } else {
                View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_more_view, parent, false);
                return new MoreViewHolder(view);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ViewHolder) {
                // Item positions line up with the list because the footer is only ever at the end.
                HomeBusList.ItemsDTO dto = items.get(position);
                Glide.with(requireActivity())
                        .load(dto.getImage())
                        .error(R.mipmap.ic_launcher).into(((ViewHolder) holder).binding.cover);

                ((ViewHolder) holder).binding.title.setText(dto.getBusinessName());
                ((ViewHolder) holder).binding.notes.setText(dto.getBusinessNotes());
                ((ViewHolder) holder).binding.getRoot().setOnClickListener(view -> {
                    // A tap opens that shop's exhibition in the first WebView through
                    // openVipStore, using the item's idJoint as the id.
                    openVipStore(dto.getIdJoint());
                });
            } else if (holder instanceof MoreViewHolder) {
                // The footer shows the progress view pro only while loading; the complete and end
                // states hide it and show the text instead.
                switch (loadState) {
                    case LOADING:
                        ((MoreViewHolder) holder).binding.pro.setVisibility(View.VISIBLE);
                        ((MoreViewHolder) holder).binding.more.setVisibility(View.GONE);
                        ((MoreViewHolder) holder).binding.more.setText("正在加载");
                        break;
                    case LOADING_COMPLETE:
                        ((MoreViewHolder) holder).binding.pro.setVisibility(View.GONE);
                        ((MoreViewHolder) holder).binding.more.setVisibility(View.VISIBLE);
                        ((MoreViewHolder) holder).binding.more.setText("加载完成");
                        break;
                    case LOADING_END:
                        ((MoreViewHolder) holder).binding.pro.setVisibility(View.GONE);
                        ((MoreViewHolder) holder).binding.more.setVisibility(View.VISIBLE);
                        ((MoreViewHolder) holder).binding.more.setText("加载到底");
                        break;
                }
            }
        }

        /**
         * Holds the shop row binding with the cover, title and notes views.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ItemHomeListBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemHomeListBinding.bind(itemView);
            }
        }

        /**
         * 底部加载更多布局
         */
        class MoreViewHolder extends RecyclerView.ViewHolder {

            /**
             * Footer binding with the progress view pro and the status text more.
             */
            ItemMoreViewBinding binding;

            public MoreViewHolder(@NonNull View itemView) {
                super(itemView);

                binding = ItemMoreViewBinding.bind(itemView);
            }
        }
    }


    /**
     * 商店的展览
     *
     * @param exhibitionId 展览id
     */
    void openVipStore(String exhibitionId) {

        //判断页面是否加载完成
        if (isLoadingCompleted)
            binding.layoutHome.webView.post(() -> {
                // Follows the same checks and expansion as the gallery button, but sends the given
                // id to goExhibition instead of a fixed one.
                if (!isEnlargement)
                    binding.layoutHome.webView.evaluateJavascript("suma_GetReadData_Status();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            // The JSON-encoded result must be exactly "0", a JavaScript number 0;
                            // any other value only shows the dialog.
                            if (s.equals("0")) {
                                isEnlargement = true;
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutHome.card.getLayoutParams();
                                layoutParams.width = binding.layoutHome.fragment.getWidth();
                                layoutParams.height = binding.layoutHome.fragment.getHeight()
                                        + StatusBarTool.getStatusBarHeight(requireActivity());
                                androidToJs.setDpi(layoutParams.height + "*" + layoutParams.width);
                                layoutParams.leftMargin = 0;
                                layoutParams.rightMargin = 0;
                                layoutParams.topMargin = 0;
                                binding.getRoot().setPadding(0, 0, 0, 0);
                                binding.layoutHome.webView.setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
                                StatusBarTool.setStatusBarDarkTheme(requireActivity(), false);
                                binding.layoutHome.card.setLayoutParams(layoutParams);
                                binding.layoutHome.webView.postDelayed(() -> {
                                    binding.layoutHome.webView.evaluateJavascript("pageIn();", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            // The id is sent only after pageIn() returns 0.
                                            // Otherwise the card stays expanded and the dialog is
                                            // shown.
                                            if (value.equals("0")) {
                                                Log.e(TAG, exhibitionId);
                                                // 转义后再拼进JS字符串字面量
                                                String safeId = String.valueOf(exhibitionId)
                                                        .replace("\\", "\\\\").replace("\"", "\\\"")
                                                        .replace("\n", "\\n").replace("\r", "\\r");
                                                // Backslashes are escaped first so the escapes added
                                                // for quotes and line breaks aren't doubled.
                                                // Example: a"b becomes a\"b, and the call is
                                                // goExhibition("a\"b"). A null id becomes the text
                                                // null through String.valueOf.
                                                binding.layoutHome.webView.evaluateJavascript("goExhibition(\"" + safeId + "\");", null);
                                            } else
                                                new MessageDialog("页面还未加载完成！").show(getChildFragmentManager(), MessageDialog.class.getName());
                                        }
                                    });
                                }, 100);
                                binding.layoutHome.view.setVisibility(View.GONE);
                            } else
                                new MessageDialog("页面还未加载完成！").show(getChildFragmentManager(), MessageDialog.class.getName());
                        }
                    });
            });
        else {
            new MessageDialog("页面还未加载完成！").show(getChildFragmentManager(), MessageDialog.class.getName());
        }
    }


}
