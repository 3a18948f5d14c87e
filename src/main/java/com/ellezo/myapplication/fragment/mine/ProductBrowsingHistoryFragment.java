/*
 * Browsing-history screen: a list of date groups, each holding its own nested list of product
 * rows. Both adapters return a fixed count of three and bind fixed content. The outer adapter
 * relabels the second group and gives every group a new inner adapter. The inner adapter loads a
 * fixed cover image and splits a long title across two text views. The empty-state view is set
 * once from the outer count, so it stays hidden while that count is three.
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
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.FragmentProductBrowsingHistoryBinding;
import com.ellezo.myapplication.databinding.ItemCommodityClassifyBinding;
import com.ellezo.myapplication.databinding.ItemDateBinding;
import com.ellezo.myapplication.uitls.TextWrapTool;

public class ProductBrowsingHistoryFragment extends BaseFragment {
    private static final String TAG = "商品浏览记录";
    private FragmentProductBrowsingHistoryBinding binding;
    private Intent intent;
    private Bundle bundle;
    private DateAdapter dateAdapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProductBrowsingHistoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bundle = getArguments();
        intent = new Intent(requireActivity(), GotoActivity.class);
        dateAdapter = new DateAdapter();
        binding.rv.setAdapter(dateAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Visibility is computed only once, at setup, and nothing here updates it if the adapter's
        // contents change.
        binding.layoutNoData.getRoot().setVisibility(dateAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
    /**
     * Outer adapter: each row is a date header with its own nested RecyclerView of products.
     */
    class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder> {

        @NonNull
        @Override
        public DateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_date, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DateAdapter.ViewHolder holder, int position) {
            // Only position 1 has its date text replaced here; the other positions keep the text
            // already in the view.
            if(position==1){
                holder.binding.date.setText("昨天");
            }
            // Every bind builds a new inner adapter and layout manager, so a recycled row drops
            // the nested list it had before.
            CommodityClassifyAdapter commodityClassifyAdapter = new CommodityClassifyAdapter();
            holder.binding.rv.setAdapter(commodityClassifyAdapter);
            holder.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        }

        @Override
        public int getItemCount() {
            return 3;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemDateBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemDateBinding.bind(itemView);
            }
        }
    }
    /**
     * Inner adapter for the product rows inside one date group.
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
            // Loads the cover from a fixed remote image and shows the launcher icon if loading
            // fails.
            Glide.with(requireActivity())
                    .load("https://bpic.588ku.com/back_origin_min_pic/19/10/22/1d9f5b45f13be0c1d34dc7a40ec4b4b0.jpg")
                    .error(R.mipmap.ic_launcher)
                    .into(holder.binding.cover);
            // Posting defers the check until the title has been laid out, because getLineCount
            // returns the wrapped line count only after layout. If the title wraps past one line,
            // titleReplenish shows the text that TextWrapTool.getMultipleLines returns, and the
            // title is cut to getFirstLine's result; otherwise titleReplenish is hidden.
            holder.binding.title.post(() -> {
                if (holder.binding.title.getLineCount() > 1) {
                    holder.binding.titleReplenish.setVisibility(View.VISIBLE);
                    String secondLine = TextWrapTool.getMultipleLines(holder.binding.title, holder.binding.title.getLineCount());
                    holder.binding.titleReplenish.setText(secondLine);
                    holder.binding.title.setText(TextWrapTool.getFirstLine(holder.binding.title));
                } else {
                    holder.binding.titleReplenish.setVisibility(View.GONE);
                }
            });
            holder.binding.getRoot().setOnClickListener(v -> {
            });
        }

        @Override
        public int getItemCount() {
            return 3;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemCommodityClassifyBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemCommodityClassifyBinding.bind(itemView);
            }
        }
    }
}
