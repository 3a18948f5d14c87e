/*
 * Shows store browsing history as a two-level list. DateAdapter supplies three date group rows,
 * and binding each group builds its own StoreAdapter of two store rows inside that group's
 * RecyclerView. onViewCreated attaches the outer adapter and sets the empty-state visibility once
 * from its count. All counts and images are fixed in code, and no data comes from the network.
 */
package com.ellezo.myapplication.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.FragmentShopBrowsingHistoryBinding;
import com.ellezo.myapplication.databinding.ItemDateBinding;
import com.ellezo.myapplication.databinding.ItemStoreBinding;

/**
 * @explain 店铺浏览记录
 */
 public class ShopBrowsingHistoryFragment extends BaseFragment {
    private static final String TAG = "商铺浏览记录";

    private FragmentShopBrowsingHistoryBinding binding;
    private DateAdapter dateAdapter;
    private Intent intent;
    private Bundle bundle;

     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       binding= FragmentShopBrowsingHistoryBinding.inflate(inflater,container,false);
       return binding.getRoot();
    }
     @Override
     public void onViewCreated(View view, Bundle savedInstanceState) {
         bundle=getArguments();
         intent = new Intent(requireActivity(), GotoActivity.class);

         dateAdapter=new DateAdapter();
         // The adapter is set before the layout manager. RecyclerView lays out only once both are
         // present, so this order is harmless.
         binding.rv.setAdapter(dateAdapter);
         binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
         // With DateAdapter fixed at three rows, the empty layout is always GONE.
         binding.layoutNoData.getRoot().setVisibility(dateAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
   }

    //--------------------------------------------------------------日期
    class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view=LayoutInflater.from(requireActivity()).inflate(R.layout.item_date,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Only position 1 gets its label replaced. Other positions keep whatever text the item
            // view already holds.
            if (position==1){
                holder.binding.date.setText("昨天");
            }

            // Each bind creates a fresh StoreAdapter and layout manager, so a rebound or recycled
            // group replaces its nested list rather than reusing it.
            StoreAdapter adapter=new StoreAdapter();
            holder.binding.rv.setAdapter(adapter);
            holder.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        }

        @Override
        public int getItemCount() {
            // There are three date groups, and with two stores each the screen shows six store
            // rows in total.
            return 3;
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            ItemDateBinding binding;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding=ItemDateBinding.bind(itemView);
            }
        }
    }

    //--------------------------------------------------------------店铺
    class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view=LayoutInflater.from(requireActivity()).inflate(R.layout.item_store,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Every store row loads the same fixed image, with the launcher icon shown if the load
            // fails, and the checkbox is forced visible.
            Glide.with(requireActivity()).load("https://tupian.qqw21.com/article/UploadPic/2020-4/20204182248943610.jpg").error(R.mipmap.ic_launcher).into(holder.binding.cover);
            holder.binding.checkbox.setVisibility(View.VISIBLE);
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        @Override
        public int getItemCount() {
            // Each date group shows exactly two stores, whatever its position.
            return 2;
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            ItemStoreBinding binding;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // bind maps the item_store view inflated in onCreateViewHolder.
                binding=ItemStoreBinding.bind(itemView);
            }
        }
    }
}
