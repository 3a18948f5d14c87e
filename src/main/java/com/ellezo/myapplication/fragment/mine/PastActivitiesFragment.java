/*
 * Shows a paged list of past promotion activities fetched from the server. Each request turns a
 * page-number body into JSON with Gson, encrypts it with AESUitls and enqueues
 * getAppHistoryPromotionList. The first page loads when the view is created, pull-to-refresh
 * reloads page 1 and replaces the rows, and load-more asks for the next page and appends its rows.
 * The shared pageNum field holds the last page asked for and is stepped back when a load-more
 * comes back empty or fails. The inner adapter reads the shared items list, and tapping a row
 * opens a dialog whose callback starts GotoActivity with CommodityPromotionActivitiesFragment.
 */
package com.ellezo.myapplication.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.AppHistoryPromotion;
import com.ellezo.myapplication.data.AppPromoLotteryResultBody;
import com.ellezo.myapplication.data.AppPromotionByDate;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.databinding.FragmentPastActivitiesBinding;
import com.ellezo.myapplication.databinding.ItemPastActivitiesBinding;
import com.ellezo.myapplication.dialog.CommodityPromotionActivitiesDialog;
import com.ellezo.myapplication.fragment.home.CommodityPromotionActivitiesFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PastActivitiesFragment extends BaseFragment {
    /**
     * Used both as the toolbar title and as the tag handed to every MyCallback.
     */
    private final static String TAG = "往期活动";
    private FragmentPastActivitiesBinding binding;
    /**
     * Shared by the three response callbacks and the adapter; each change to it is followed by
     * notifyDataSetChanged so the RecyclerView stays in step.
     */
    private List<AppPromotionByDate> items;
    private PastActivitiesAdapter adapter;
    /**
     * Kept in a field so the Monitor callback, built inside the dialog's own constructor call, can
     * reach the dialog and dismiss it; it only ever points at the most recently opened dialog.
     */
    private CommodityPromotionActivitiesDialog commodityPromotionActivitiesDialog;
    /**
     * The fragment's own argument bundle, later filled with navigation keys and sent as an Intent
     * extra, so the keys written on a click stay in it afterwards.
     */
    private Bundle bundle;
    /**
     * One Intent reused for every row click; its "Bundle" extra is replaced on each navigation.
     */
    private Intent intent;
    /**
     * Last page requested, starting at 1; refresh resets it, load-more raises it and lowers it
     * again when no rows arrive.
     */
    private int pageNum = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPastActivitiesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the toolbar below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        // requireArguments throws if the fragment was created without arguments, so a bundle must
        // always be supplied.
        bundle = requireArguments();

        intent = new Intent(requireActivity(), GotoActivity.class);

        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());
        binding.layoutBar.title.setText(TAG);

        items = new ArrayList<>();
        adapter = new PastActivitiesAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(adapter);
        //请求第一页数据
        AppPromoLotteryResultBody appPromoLotteryResultBody;
        appPromoLotteryResultBody = new AppPromoLotteryResultBody(pageNum);


        Gson gson = new Gson();
        String body = gson.toJson(appPromoLotteryResultBody);
        // Sends the AES-encrypted JSON body with the app's shared header map; the response is
        // handled on the callback from enqueue, not on this thread.
        App.getApp().httpNetaddress.getAppHistoryPromotionList(App.getApp().HeaderMap, AESUitls.encrypt(body, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16B_")).enqueue(new MyCallback<AppHistoryPromotion>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<AppHistoryPromotion>> response) {


                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                //判断列表是否为空
                if (response.body().getData().getItems().size() != 0) {
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    //将数据对象添加到 list 集合中

                    items.addAll(response.body().getData().getItems());
                    // Rows are appended, so on this first load the list goes from empty to the
                    // first page.
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty first page shows the no-data view instead of the list.
                    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                }

            }
        });
        //进行下拉刷新操作
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                AppPromoLotteryResultBody appPromoLotteryResultBody;
                // Resetting to 1 makes the next load-more ask for page 2 rather than continuing
                // from an older page count.
                pageNum = 1;
                appPromoLotteryResultBody = new AppPromoLotteryResultBody(pageNum);
                Gson gson = new Gson();
                String body = gson.toJson(appPromoLotteryResultBody);

                App.getApp().httpNetaddress.getAppHistoryPromotionList(App.getApp().HeaderMap, AESUitls.encrypt(body, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16B_")).enqueue(new MyCallback<AppHistoryPromotion>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<AppHistoryPromotion>> response) {

                        // The refresh header is closed here, or in error when the request fails.
                        binding.refreshLayout.finishRefresh(true);
                        binding.layoutLoading.getRoot().setVisibility(View.GONE);
                        //判断列表是否为空
                        if (response.body().getData().getItems().size() != 0) {

                            binding.layoutNoData.getRoot().setVisibility(View.GONE);
                            //将数据对象添加到 list 集合中
                            items.clear();
                            // Preceded by clear, so a refresh replaces all rows; an empty refresh
                            // leaves the old rows in place while showing the no-data view.
                            items.addAll(response.body().getData().getItems());
                            adapter.notifyDataSetChanged();

                        } else {
                            binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void error(String tip, NetWorkFormat format) {
                        super.error(tip, format);
                        // Closes the refresh header in the failed state after MyCallback's own
                        // error handling has run.
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
//进行上拉加载操作
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                AppPromoLotteryResultBody appPromoLotteryResultBody;
                // Raised before the request, e.g. after page 1 has loaded this asks for page 2.
                pageNum = pageNum + 1;
                appPromoLotteryResultBody = new AppPromoLotteryResultBody(pageNum);
                Gson gson = new Gson();
                String body = gson.toJson(appPromoLotteryResultBody);
                App.getApp().httpNetaddress.getAppHistoryPromotionList(App.getApp().HeaderMap, AESUitls.encrypt(body, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16B_")).enqueue(new MyCallback<AppHistoryPromotion>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<AppHistoryPromotion>> response) {

                        binding.refreshLayout.finishLoadMore(true);
                        // The no-data view is not touched on load-more, so an empty later page
                        // never hides rows already shown.
                        binding.layoutLoading.getRoot().setVisibility(View.GONE);
                        if (response.body().getData().getItems().size() != 0) {
                            items.addAll(response.body().getData().getItems());
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page means the end was reached; with pages 1 to 3 loaded,
                            // asking for 4 returns nothing, pageNum drops back to 3 and the next
                            // pull asks for 4 again.
                            pageNum=pageNum-1;
                        }
                    }

                    @Override
                    public void error(String tip, NetWorkFormat format) {
                        super.error(tip, format);
                        // A failed page is rolled back too, so the next pull asks for it again.
                        binding.refreshLayout.finishLoadMore(false);
                        pageNum=pageNum-1;
                    }
                });
            }
        });


    }


    /**
     * Inner class so it reads the fragment's items list and launches navigation through the
     * fragment's bundle and intent.
     */
    class PastActivitiesAdapter extends RecyclerView.Adapter<PastActivitiesAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_past_activities, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull PastActivitiesAdapter.ViewHolder holder, int position) {
            // The item is captured here and used later by the click listener, so the click always
            // acts on the row as it was bound.
            AppPromotionByDate dto = items.get(position);

            // Glide loads the cover image into the row and falls back to the launcher icon when
            // loading fails.
            Glide.with(requireActivity()).load(dto.getActivityImg()).error(R.mipmap.ic_launcher).into(holder.binding.cover);
            holder.binding.name.setText(dto.getName());
            holder.binding.notice.setText(dto.getNotice());
            holder.binding.inventory.setText("预计中奖人数：" + dto.getInventory());

            // The line break puts the start time under its label.
            holder.binding.startTime.setText("活动开始时间:\n" + dto.getStartTime());
            holder.binding.endTime.setText(dto.getEndTime());
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each tap; its Monitor runs when the dialog confirms
                    // and navigates to the activity's detail screen.
                    commodityPromotionActivitiesDialog = new CommodityPromotionActivitiesDialog(dto, new Monitor() {
                        @Override
                        public void call() {
                            commodityPromotionActivitiesDialog.dismiss();
                            // These keys overwrite the values from any earlier click, so the
                            // bundle carries only the tapped activity's id and name.
                            bundle.putString("HeiSe", "1");
                            bundle.putInt("id", dto.getId());
                            bundle.putString("title", dto.getName());
                            // The class name tells GotoActivity which fragment to show.
                            bundle.putString("fragment", CommodityPromotionActivitiesFragment.class.getName());
                            intent.putExtra("Bundle", bundle);
                            startActivity(intent);
                        }
                    });

                    // The dialog's class name serves as the fragment tag in the child fragment
                    // manager.
                    commodityPromotionActivitiesDialog.show(getChildFragmentManager(), CommodityPromotionActivitiesDialog.class.getName());
                }
            });
        }


        @Override
        public int getItemCount() {
            // Follows the shared list, so the row count changes only when a callback updates
            // items.
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemPastActivitiesBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Binds to the already inflated item view, so each holder reuses the views from
                // onCreateViewHolder.
                binding = ItemPastActivitiesBinding.bind(itemView);
            }

        }

    }
}
