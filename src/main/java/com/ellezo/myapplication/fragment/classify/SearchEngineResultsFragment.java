/*
 * Shows a searchable, paged product list for the search term passed in the fragment arguments
 * under "search". The list is filled by the same name-search request sent from four places: view
 * creation, pull-to-refresh, load-more and the keyboard search action. All four share pageNum,
 * query and items. Refresh and search reset to page 1 and clear items, while load-more appends the
 * next page. The inner adapter binds each product row from items, and a row click opens the detail
 * screen through GotoActivity.
 */
package com.ellezo.myapplication.fragment.classify;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.adapter.BrandLabelAdapter;
import com.ellezo.myapplication.adapter.MerchantLabelAdapter;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.GoodListByNameBody;
import com.ellezo.myapplication.data.ProductItem;
import com.ellezo.myapplication.databinding.FragmentSearchEngineResultsBinding;
import com.ellezo.myapplication.databinding.ItemCommodityClassifyBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.KeyboardsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class SearchEngineResultsFragment extends BaseFragment {

    private static final String TAG = "搜索结果页";
    private FragmentSearchEngineResultsBinding binding;
    /**
     * One-based page index for the next request; refresh and search set it to 1, and load-more
     * increments it before sending.
     */
    private int pageNum = 1;
    /**
     * Term that load-more pages through; it changes only on refresh or search, so text typed but
     * not yet submitted is not used for extra pages.
     */
    private String query;
    private Bundle bundle;
    private Intent intent;
    /**
     * Backing list read by the adapter; every response callback mutates it and then calls
     * notifyDataSetChanged.
     */
    private List<ProductItem.ItemsDTO> items = new ArrayList<>();
    private CommodityClassifyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSearchEngineResultsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        bundle = getArguments();
        // One Intent is built here and reused by every row click, which only replaces its "Bundle"
        // extra.
        intent = new Intent(requireActivity(), GotoActivity.class);

        binding.back.setOnClickListener(v -> requireActivity().finish());

        binding.search.setText(bundle.getString("search"));
        query = bundle.getString("search");

        // First page of 20 results for the term passed in; pageNum is still 1 at this point.
        GoodListByNameBody goodListByNameBody = new GoodListByNameBody(pageNum, 20, bundle.getString("search"));
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);

        // The callback runs later, after onViewCreated has finished on the main thread, so the
        // adapter assigned below already exists when notifyDataSetChanged is called.
        App.getApp().httpNetaddress.findGoodListByName(App.getApp().HeaderMap, goodListByNameBody).enqueue(new MyCallback<ProductItem>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<ProductItem>> response) {
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                // A total of zero shows the no-data layout; otherwise the returned items are
                // appended to the empty initial list.
                if (response.body().getData().getTotal() != 0) {
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    items.addAll(response.body().getData().getItems());
                    adapter.notifyDataSetChanged();
                } else binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
            }
        });

        adapter = new CommodityClassifyAdapter();
        binding.storeRv.setAdapter(adapter);
        binding.storeRv.setLayoutManager(new LinearLayoutManager(requireActivity()));

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            // A refresh re-runs whatever is in the search box now, not the term from the
            // arguments.
            query = binding.search.getText().toString();
            GoodListByNameBody goodListByNameBody1 = new GoodListByNameBody(pageNum, 20, query);
            App.getApp().httpNetaddress.findGoodListByName(App.getApp().HeaderMap, goodListByNameBody1).enqueue(new MyCallback<ProductItem>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<ProductItem>> response) {
                    binding.refreshLayout.finishRefresh(true);
                    // Old rows are cleared only after a successful response, so a failed refresh
                    // leaves the previous list visible.
                    items.clear();
                    adapter.notifyDataSetChanged();
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    if (response.body().getData().getTotal() != 0) {
                        binding.layoutNoData.getRoot().setVisibility(View.GONE);
                        items.addAll(response.body().getData().getItems());
                        adapter.notifyDataSetChanged();
                    } else binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                }

                @Override
                public void error(String msg, NetWorkFormat netWorkFormat) {
                    super.error(msg, netWorkFormat);
                    binding.refreshLayout.finishRefresh(false);
                }
            });
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request. For example, from page 2 the request asks
            // for page 3.
            pageNum++;
            GoodListByNameBody goodListByNameBody2 = new GoodListByNameBody(pageNum, 20, query);
            App.getApp().httpNetaddress.findGoodListByName(App.getApp().HeaderMap, goodListByNameBody2).enqueue(new MyCallback<ProductItem>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<ProductItem>> response) {
                    binding.refreshLayout.finishLoadMore(true);
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    if (response.body().getData().getTotal() != 0) {
                        binding.layoutNoData.getRoot().setVisibility(View.GONE);
                        items.addAll(response.body().getData().getItems());
                        adapter.notifyDataSetChanged();
                    } else binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                }

                @Override
                public void error(String msg, NetWorkFormat netWorkFormat) {
                    super.error(msg, netWorkFormat);
                    // Rolls the page back on failure, so the next load-more asks for the same page
                    // again, not one past it.
                    pageNum--;
                    binding.refreshLayout.finishLoadMore(false);
                }
            });
        });

        binding.search.setOnEditorActionListener((v, actionId, event) -> {
            // Empty text is checked before the action type, so any editor action on an empty box
            // shows the dialog and is consumed.
            if (TextUtils.isEmpty(binding.search.getText())) {
                new MessageDialog("搜索不能为空").show(getChildFragmentManager(), TAG);
                return true;
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardsUtils.hintKeyBoards(binding.search);
                binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
                // A new search starts again from page 1 with the submitted text, which later
                // load-more calls reuse.
                pageNum = 1;
                query = binding.search.getText().toString();
                GoodListByNameBody goodListByNameBody3 = new GoodListByNameBody(pageNum, 20, query);
                App.getApp().httpNetaddress.findGoodListByName(App.getApp().HeaderMap, goodListByNameBody3).enqueue(new MyCallback<ProductItem>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<ProductItem>> response) {
                        binding.refreshLayout.finishRefresh(true);
                        items.clear();
                        adapter.notifyDataSetChanged();
                        binding.layoutLoading.getRoot().setVisibility(View.GONE);
                        if (response.body().getData().getTotal() != 0) {
                            binding.layoutNoData.getRoot().setVisibility(View.GONE);
                            items.addAll(response.body().getData().getItems());
                            adapter.notifyDataSetChanged();
                        } else binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                    }
                });
                return true;
            }
            // Returning false for other actions leaves them to the default editor handling.
            return false;
        });
    }

    /**
     * Binds one product row per entry of the fragment's items list, using the fragment's bundle
     * and intent for navigation.
     */
    public class CommodityClassifyAdapter extends RecyclerView.Adapter<CommodityClassifyAdapter.ViewHolder> {

        @NonNull
        @Override
        public CommodityClassifyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_commodity_classify, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CommodityClassifyAdapter.ViewHolder holder, int position) {
            ProductItem.ItemsDTO item = items.get(position);
            holder.binding.title.setText(item.getProductName());

            // Rounds the price to two decimals, and the double-to-string conversion then drops
            // trailing zeros. For example, 12.5 becomes "12.50", then 12.5, then "12.5", so the
            // view shows "12." and "5". A price of 12.00 shows "12." and "0".
            double number = Double.parseDouble(String.format(Locale.US, "%.2f", item.getProductPrice()));
            String amount = "" + number;
            String[] split = amount.split("\\.");
            holder.binding.wholeNumber.setText(split[0] + ".");
            holder.binding.decimalsNumber.setText(split[1]);

            Glide.with(requireActivity()).load(item.getProductImg()).error(R.mipmap.ic_launcher).into(holder.binding.cover);
            holder.binding.tabTv.setText(item.getSpecs());

            // Keep only the first line in the title; the overflow goes to the replenish view
            holder.binding.title.post(() -> {
                // Line count is only known once the TextView has been laid out, which is why this
                // runs inside post.
                if (holder.binding.title.getLineCount() > 1) {
                    holder.binding.titleReplenish.setVisibility(View.VISIBLE);
                    String multipleLines = getMultipleLines(holder.binding.title, holder.binding.title.getLineCount());
                    holder.binding.titleReplenish.setText(multipleLines);
                    // The title is set to the first line only after the remaining lines have been
                    // read from the same layout.
                    holder.binding.title.setText(getFirstLine(holder.binding.title));
                } else holder.binding.titleReplenish.setVisibility(View.GONE);
            });

            holder.binding.deploy1.setText(item.getBusinessName());

            holder.binding.getRoot().setOnClickListener(v -> {
                // Adds the product id, the detail fragment's class name and display flags to the
                // arguments bundle, then sends that bundle as the "Bundle" extra.
                bundle.putString("HeiSe", "1");
                bundle.putInt("id", item.getId());
                bundle.putString("fragment", CommodityDetailsFragment.class.getName());
                bundle.putBoolean("indicator", true);
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            });

            // When the list is null or empty, one blank label is added to the item's own list, so
            // the adapter always gets at least one entry. Later binds of the same item then take
            // the non-empty branch.
            if (item.getProfileLabel() != null) {
                if (item.getProfileLabel().size() != 0) {
                    BrandLabelAdapter brandLabelAdapter = new BrandLabelAdapter(requireActivity(), item.getProfileLabel());
                    holder.binding.labelIntroduce.setAdapter(brandLabelAdapter);
                } else {
                    item.getProfileLabel().add(new ProductItem.ItemsDTO.ProfileLabelDTO());
                    BrandLabelAdapter brandLabelAdapter = new BrandLabelAdapter(requireActivity(), item.getProfileLabel());
                    holder.binding.labelIntroduce.setAdapter(brandLabelAdapter);
                }
            } else {
                item.setProfileLabel(new ArrayList<>());
                item.getProfileLabel().add(new ProductItem.ItemsDTO.ProfileLabelDTO());
                BrandLabelAdapter brandLabelAdapter = new BrandLabelAdapter(requireActivity(), item.getProfileLabel());
                holder.binding.labelIntroduce.setAdapter(brandLabelAdapter);
            }

            if (item.getTitleLabel() != null) {
                if (item.getTitleLabel().size() != 0) {
                    holder.binding.season.setVisibility(View.VISIBLE);
                    // Only the first title label is shown.
                    ProductItem.ItemsDTO.TitleLabelDTO titleLabelDTO = item.getTitleLabel().get(0);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(13);
                    // The label's background colour string must be in a form Color.parseColor
                    // accepts, such as "#RRGGBB".
                    gradientDrawable.setColor(Color.parseColor(titleLabelDTO.getBackgroundColor()));
                    holder.binding.season.setBackground(gradientDrawable);
                    holder.binding.season.setText(titleLabelDTO.getName());
                    // Uses the default unit of setTextSize, which is scaled pixels.
                    holder.binding.season.setTextSize(11);
                } else holder.binding.season.setVisibility(View.GONE);
            } else holder.binding.season.setVisibility(View.GONE);

            // Same placeholder rule as the profile labels: a null or empty merchant label list
            // gets one blank entry before it is handed to the adapter.
            if (item.getBusinessLabelList() != null) {
                if (item.getBusinessLabelList().size() != 0) {
                    MerchantLabelAdapter merchantLabelAdapter = new MerchantLabelAdapter(requireActivity(), item.getBusinessLabelList());
                    holder.binding.deploy2.setAdapter(merchantLabelAdapter);
                } else {
                    item.getBusinessLabelList().add(new ProductItem.ItemsDTO.BusinessLabelDTO());
                    MerchantLabelAdapter merchantLabelAdapter = new MerchantLabelAdapter(requireActivity(), item.getBusinessLabelList());
                    holder.binding.deploy2.setAdapter(merchantLabelAdapter);
                }
            } else {
                item.setBusinessLabelList(new ArrayList<>());
                item.getBusinessLabelList().add(new ProductItem.ItemsDTO.BusinessLabelDTO());
                MerchantLabelAdapter merchantLabelAdapter = new MerchantLabelAdapter(requireActivity(), item.getBusinessLabelList());
                holder.binding.deploy2.setAdapter(merchantLabelAdapter);
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            ItemCommodityClassifyBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemCommodityClassifyBinding.bind(itemView);
            }
        }
    }

    /**
     * Reads the current layout, so it is valid only after layout has run, as in the post callback
     * above. getLineEnd(0) is the exclusive end index of the first line.
     */
    public String getFirstLine(TextView textView) {
        Layout layout = textView.getLayout();
        return textView.getText().toString().substring(0, layout.getLineEnd(0));
    }

    // Returns the text of lines 1 .. lines-1, i.e. everything after the first line
    public String getMultipleLines(TextView textView, int lines) {
        String content = textView.getText().toString();
        Layout layout = textView.getLayout();
        int e = layout.getLineEnd(0);
        // Callers pass the TextView's full line count, so the loop ends with the last laid-out
        // line.
        int allLine = lines;
        String lineString = "";
        for (int i = 1; i < allLine; i++) {
            int end = layout.getLineEnd(i);
            lineString = lineString + content.substring(e, end);
            e = end;
        }
        return lineString;
    }
}
