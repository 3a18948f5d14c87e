/*
 * Shows the goods of one promotion in a two-column staggered grid, taking the promotion id and
 * title from the fragment arguments and fetching the goods page by page from an encrypted list
 * request. The initial load, pull-to-refresh and load-more each serialize a body of page number
 * and promotion id with Gson, encrypt it and enqueue it with the app's shared header map. Their
 * callbacks write into the shared items list that the inner adapter reads, then notify the
 * adapter. Each row shows a countdown or a label that depends on the item state, plus a
 * struck-through price. Tapping a row opens the goods detail screen, but only once fine-location
 * permission is granted.
 */
package com.ellezo.myapplication.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.MyAppPermission;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.AppPromotionalDetail;
import com.ellezo.myapplication.data.AppPromotionalDetailBody;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.databinding.FragmentCommodityPromotionActivitiesBinding;
import com.ellezo.myapplication.databinding.ItemAppPromotionalDetailBinding;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.fragment.classify.CommodityDetailsFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

public class CommodityPromotionActivitiesFragment extends BaseFragment {

    private FragmentCommodityPromotionActivitiesBinding binding;
    /**
     * Used as the tag of every dialog shown here and passed to each MyCallback.
     */
    private static final String TAG = "活动页";
    /**
     * Backing list for the adapter, created once in onViewCreated and changed only inside network
     * callbacks; each change is followed by notifyDataSetChanged.
     */
    private List<AppPromotionalDetail.ItemsDTO> items;
    private AppPromotionalDetailAdapter adapter;
    /**
     * One-based page number sent in every request body; refresh resets it to 1 and load-more moves
     * it forward.
     */
    private int pageNum = 1;
    /**
     * Read once from the arguments' "id" before any tap overwrites that key in bundle, so every
     * request and each detail navigation uses this saved promotion id.
     */
    private int promoId;
    /**
     * This is a copy of the fragment's arguments Bundle. Item taps write detail keys into it and
     * pass it on as the intent extra, so afterwards "id" holds the goods id, not the promotion id.
     */
    private Bundle bundle;
    /**
     * A single reusable intent to GotoActivity; each tap replaces its "Bundle" extra before
     * starting it.
     */
    private Intent intent;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCommodityPromotionActivitiesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent=new Intent(requireActivity(), GotoActivity.class);

        // Copying the arguments lets taps add keys without changing the Bundle returned by
        // getArguments().
        bundle = new Bundle(getArguments());
        // Top padding equal to the status bar height keeps the toolbar below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(p -> {
            requireActivity().finish();
        });
        binding.layoutBar.title.setText(bundle.getString("title"));
        // The toolbar's right-hand button becomes a rules button that opens a dialog, and the
        // Monitor given to that dialog does nothing.
        binding.layoutBar.preserve.setText("规则");
        binding.layoutBar.preserve.setVisibility(View.VISIBLE);
        binding.layoutBar.preserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HintDialog("活动规则",
                        "本次活动，每个用户只能参与预约一个商品\n参与后无法修改参与其他商品！\n亲友助力，好运分享",
                        new Monitor() {
                            @Override
                            public void call() {

                            }
                        }).show(getChildFragmentManager(), TAG);
            }
        });

        promoId = bundle.getInt("id");
        // The loading layout stays visible until the first request succeeds or fails.
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        AppPromotionalDetailBody body = new AppPromotionalDetailBody(pageNum,promoId);
        Gson gson1 = new Gson();
        String json = gson1.toJson(body);
        // The list and adapter must exist before the request is enqueued, because its success
        // callback appends to items and notifies adapter.
        items = new ArrayList<>();
        adapter = new AppPromotionalDetailAdapter();
        binding.rv.setAdapter(adapter);
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The JSON body is encrypted with AESUitls.encrypt before it is sent; refresh and
        // load-more repeat the same call with the same key and IV arguments.
        App.getApp().httpNetaddress.getAppPromotionalDetailList(App.getApp().HeaderMap, AESUitls.encrypt(json, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"))
                .enqueue(new MyCallback<AppPromotionalDetail>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<AppPromotionalDetail>> response) {
                        binding.layoutLoading.getRoot().setVisibility(View.GONE);
                        // A non-empty first page hides the no-data layout and fills the grid; an
                        // empty page shows the no-data layout and leaves items empty.
                        if (response.body().getData().getItems().size() != 0) {
                            binding.layoutNoData.getRoot().setVisibility(View.GONE);
                            items.addAll(response.body().getData().getItems());
                            adapter.notifyDataSetChanged();
                        } else {
                            binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);

                        }

                    }

                    @Override
                    public void error(String error, NetWorkFormat netWorkFormat) {
                        // After the base class handles the error, only the loading layout is
                        // hidden; the grid and the no-data layout stay as they were.
                        super.error(error, netWorkFormat);
                        binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    }
                });


        // items is cleared on every successful refresh, so an empty refresh shows only the no-data
        // layout.
        binding.refreshLayout.setOnRefreshListener(p -> {
            // Refresh always restarts from page 1 for the same promotion.
            pageNum = 1;
            AppPromotionalDetailBody body5 = new AppPromotionalDetailBody(pageNum,promoId);
            Gson gson5 = new Gson();
            String json5 = gson5.toJson(body5);
            App.getApp().httpNetaddress.getAppPromotionalDetailList(App.getApp().HeaderMap, AESUitls.encrypt(json5, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")).enqueue(new MyCallback<AppPromotionalDetail>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<AppPromotionalDetail>> response) {
                    // Ends the refresh animation as successful before the list is updated; the
                    // error path below ends it as failed.
                    binding.refreshLayout.finishRefresh(true);
                    if (response.body().getData().getItems().size() != 0) {
                        items.clear();
                        binding.layoutNoData.getRoot().setVisibility(View.GONE);
                        items.addAll(response.body().getData().getItems());
                        adapter.notifyDataSetChanged();
                    } else {
                        items.clear();
                        adapter.notifyDataSetChanged();
                        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);

                    }

                }

                @Override
                public void error(String error, NetWorkFormat netWorkFormat) {
                    super.error(error, netWorkFormat);
                    binding.refreshLayout.finishRefresh(false);
                }
            });

        });
        binding.refreshLayout.setOnLoadMoreListener(p -> {
            // The page is advanced before the request. An empty page or a failed request rolls it
            // back.
            pageNum++;

            AppPromotionalDetailBody body5 = new AppPromotionalDetailBody(pageNum,promoId);
            Gson gson5 = new Gson();
            String json5 = gson5.toJson(body5);
            App.getApp().httpNetaddress.getAppPromotionalDetailList(App.getApp().HeaderMap, AESUitls.encrypt(json5, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")).enqueue(new MyCallback<AppPromotionalDetail>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<AppPromotionalDetail>> response) {
                    // Load-more is closed as successful even when the page is empty: if page 3
                    // comes back empty, pageNum returns to 2 and the next pull asks for 3 again.
                    binding.refreshLayout.finishLoadMore(true);
                    if (response.body().getData().getItems().size() != 0) {
                        items.addAll(response.body().getData().getItems());
                        adapter.notifyDataSetChanged();
                    } else {
                        // no further page: step back so the next load retries this page
                        pageNum--;
                    }

                }

                @Override
                public void error(String error, NetWorkFormat netWorkFormat) {
                    super.error(error, netWorkFormat);
                    binding.refreshLayout.finishLoadMore(false);
                    // Example: with pageNum at 2, the request for page 3 fails, pageNum returns to
                    // 2, and the next load-more asks for page 3 again.
                    pageNum--;
                }
            });
        });
    }

    /**
     * Reads the fragment's items list directly, so the row count and contents follow whatever the
     * callbacks last stored.
     */
    public class AppPromotionalDetailAdapter extends RecyclerView.Adapter<AppPromotionalDetailAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(requireActivity()).inflate(R.layout.item_app_promotional_detail, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            AppPromotionalDetail.ItemsDTO item1 = items.get(position);
            // States 1 and 2 get a live countdown; the end time goes through dealDate first, and a
            // ParseException from either parse is rethrown unchecked.
            if (item1.getState() == 1 || item1.getState() == 2) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d = null;
                try {
                    d = sdf.parse(dealDate(item1.getEndTime()));
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                // The base holds the end time in wall-clock milliseconds; the tick listener uses
                // it only as that stored end time and subtracts the current time from it, so the
                // fields show time remaining rather than time elapsed.
                holder.binding.countdown.setBase(d.getTime());
                holder.binding.countdown.start();
                holder.binding.countdown.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer chronometer) {
                        long time = chronometer.getBase() - new Date().getTime();
                        // Remaining milliseconds are truncated to whole seconds, for example
                        // 90061500 ms becomes 90061 s.
                        getDate(holder,(int) (time / 1000));
                    }
                });
                holder.binding.llMsg.setVisibility(View.VISIBLE);
                // Only when isReservation is 1 does the row show the "已参与" label; otherwise tvJs
                // is hidden.
                if (item1.getIsReservation() == 1) {
                    holder.binding.tvJs.setVisibility(View.VISIBLE);
                    holder.binding.tvJs.setText("已参与");
                    holder.binding.tvJs.setBackgroundColor(Color.parseColor("#8AF69988"));
                } else {
                    holder.binding.tvJs.setVisibility(View.GONE);
                }
            } else if (item1.getState() == 3) {
                // State 3 replaces the countdown area with the "已公布" label.
                holder.binding.llMsg.setVisibility(View.GONE);
                holder.binding.tvJs.setVisibility(View.VISIBLE);
                holder.binding.tvJs.setText("已公布");
                holder.binding.tvJs.setBackgroundColor(Color.parseColor("#8A000000"));
            }


            // Glide shows the launcher icon when the product image fails to load.
            Glide.with(requireActivity()).load(item1.getProductImg()).error(R.mipmap.ic_launcher).into(holder.binding.cover);
            holder.binding.name.setText(item1.getProductName());
            // The price is rounded to two decimals and then reparsed, so trailing zeros drop:
            // 12.50 gives "12.50", then 12.5, split into "12." and "5"; 12.00 shows "12." and "0".
            String formattedPrice = String.format(Locale.US, "%.2f", item1.getProductPrice());
            String number = "" + Double.parseDouble(formattedPrice);
            String[] split = number.split("\\.");
            holder.binding.wholeNumber.setText(split[0] + ".");
            // Both halves of the price are drawn struck through, with stroke width 2 set on each
            // view's own text paint.
            holder.binding.wholeNumber.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            Paint paint = new Paint();
            paint.setStrokeWidth(2);
            holder.binding.wholeNumber.getPaint().setStrokeWidth(2);
            holder.binding.decimalsNumber.setText(split[1]);
            holder.binding.decimalsNumber.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.decimalsNumber.getPaint().setStrokeWidth(2);
            // On each tap a fresh MyAppPermission is installed on the host activity, carrying the
            // fine-location permission and its rationale message, before navigation is attempted.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires the host activity to be GotoActivity; any other host throws
                    // ClassCastException here.
                    GotoActivity ac = (GotoActivity) requireActivity();
                    ac.myAppPermission = new MyAppPermission(ac);
                    MyAppPermission pi = ac.myAppPermission;
                    pi.PERMS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                    pi.PERMISSION_STORAGE_MSG = "请授予定位权限，用于购物，配送。否则影响部分使用功能";
                    // This navigation is handed to the activity instead of running here; it
                    // matches the granted branch below but also sets msgID to 0.
                    ac.setMonitorPermissions(new Monitor() {
                        @Override
                        public void call() {
                            // Keys written here stay in the shared bundle for later taps, so msgID
                            // stays 0 for every later navigation once this callback has run.
                            bundle.putString("HeiSe", "1");
                            bundle.putString("time", item1.getEndTime());
                            bundle.putInt("tid", item1.getId());
                            bundle.putInt("id", item1.getGoodId());
                            bundle.putInt("pid", promoId);
                            bundle.putInt("msgID", 0);
                            bundle.putInt("state", item1.getState());
                            bundle.putInt("type", 2);
                            bundle.putString("fragment", CommodityDetailsFragment.class.getName());
                            bundle.putBoolean("indicator", true);
                            intent.putExtra("Bundle",bundle);
                            startActivity(intent);
                        }
                    });
                    // If the permission is already granted, navigation starts at once.
                    if (EasyPermissions.hasPermissions(ac, pi.PERMS)) {
                        bundle.putString("HeiSe", "1");
                        bundle.putString("time", item1.getEndTime());
                        bundle.putInt("tid", item1.getId());
                        bundle.putInt("id", item1.getGoodId());
                        bundle.putInt("pid", promoId);
                        bundle.putInt("state", item1.getState());
                        bundle.putInt("type", 2);
                        bundle.putString("fragment", CommodityDetailsFragment.class.getName());
                        bundle.putBoolean("indicator", true);
                        intent.putExtra("Bundle",bundle);
                        startActivity(intent);

                    } else {
                        // If the permission is not yet granted, the dialog's callback asks for it
                        // through EasyPermissions with the activity as host, so the result goes to
                        // the activity.
                        HintDialog hintDialog = new HintDialog("定位权限申请", "是否允许星河平台APP,申请定位权限用于”收发货功能，及商品促销功能“", new Monitor() {
                            @Override
                            public void call() {
                                EasyPermissions.requestPermissions(ac, ac.myAppPermission.PERMISSION_STORAGE_MSG, ac.myAppPermission.PERMISSION_STORAGE_CODE, ac.myAppPermission.PERMS);
                            }
                        });
                        hintDialog.show(getChildFragmentManager(), TAG);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            ItemAppPromotionalDetailBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemAppPromotionalDetailBinding.bind(itemView);
            }
        }

        /**
         * Splits a count of remaining seconds into days, hours, minutes and seconds for the four
         * countdown fields; a negative count also hides the message area and shows the tvJs label.
         */
        public void getDate(ViewHolder holder, Integer seconds) {
            if (seconds < 0) {
                holder.binding.llMsg.setVisibility(View.GONE);
                holder.binding.tvJs.setVisibility(View.VISIBLE);
            }
            // Example: 90061 s gives day 1, leaving 3661 for hour 1, then 61 for minute 1 and
            // second 1.
            int day = seconds / (24 * 3600);
            int hour = seconds % (24 * 3600) / 3600;
            int minute = seconds % (24 * 3600) % 3600 / 60;
            int second = seconds % (24 * 3600) % 3600 % 60 % 60;
            // intF with d = 1 pads values below 10 to two digits, so 1 is shown as "01".
            holder.binding.t.setText(intF(day, 1));
            holder.binding.h.setText(intF(hour, 1));
            holder.binding.m.setText(intF(minute, 1));
            holder.binding.s.setText(intF(second, 1));

        }
    }

    /**
     * Pads numbers below 10 to d+1 digits with leading zeros, so intF(7, 1) gives "07" and intF(7,
     * 2) gives "007"; numbers of 10 and above come back unpadded whatever d is.
     */
    public static String intF(int num, int d) {
        if (num < 10) {
            return String.format("%0" + (d + 1) + "d", num);
        } else {
            return num + "";
        }
    }


    /**
     * Turns a "yyyy-MM-dd'T'HH:mm:ss" string into "yyyy-MM-dd HH:mm:ss" in four steps: it parses
     * the string, renders the Date with toString, reparses that English text with a UK-locale
     * pattern, and formats the result again. Input that does not match the first pattern throws
     * ParseException.
     */
    public static String dealDate(String date2) throws ParseException {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date d = sdf.parse(date2);

        SimpleDateFormat sdf1 = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK);
        Date d1 = sdf1.parse(d.toString());

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf2.format(d1);
    }

}
