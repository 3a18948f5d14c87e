/*
 * Shows a fixed list of followed stores. onCreateView inflates the view binding. onViewCreated
 * pads the root below the status bar, wires the title bar's back button to finish the host
 * activity, and attaches StoreAdapter to the RecyclerView. StoreAdapter reports a constant ten
 * rows and binds each one the same way, so nothing comes from arguments or the network. The
 * empty-state layout is toggled once, from the adapter's count at setup time.
 */
package com.ellezo.myapplication.fragment.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.FragmentShopAttentionBinding;
import com.ellezo.myapplication.databinding.ItemStoreBinding;
import com.ellezo.myapplication.statusbar.StatusBarTool;

/**
 * @explain 关注店铺
 */
 public class ShopAttentionFragment extends BaseFragment {
    private static final String TAG = "关注店铺";

    private FragmentShopAttentionBinding binding;
    private StoreAdapter storeAdapter;
    private Intent intent;
    private Bundle bundle;
    private Fragment fragment;

     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       binding= FragmentShopAttentionBinding.inflate(inflater,container,false);
       return binding.getRoot();
    }
     @Override
     public void onViewCreated(View view, Bundle savedInstanceState) {
         bundle=getArguments();
         intent = new Intent(requireActivity(), GotoActivity.class);
         // Top padding equal to the status bar height pushes the title bar's content below the
         // status bar.
         binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()),0,0);
         //返回
         binding.layoutBar.back.setOnClickListener(view1 -> {
             requireActivity().finish();
         });
         binding.layoutBar.title.setText("关注店铺");
         binding.layoutBar.preserve.setText("管理");
         binding.layoutBar.preserve.setVisibility(View.VISIBLE);
         // The preserve view is shown with its text and colour set here; no click listener is
         // attached to it.
         binding.layoutBar.preserve.setTextColor(Color.parseColor("#333333"));

         storeAdapter=new StoreAdapter();
         binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
         binding.rv.setAdapter(storeAdapter);
         // This is evaluated once. With getItemCount fixed at 10, the no-data layout is always
         // GONE.
         binding.layoutNoData.getRoot().setVisibility(storeAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
   }



   class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

       @NonNull
       @Override
       public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
           View view=LayoutInflater.from(requireActivity()).inflate(R.layout.item_store,parent,false);
           return new ViewHolder(view);
       }

       @Override
       public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
           // Every row loads the same fixed image, and Glide falls back to the launcher icon if
           // the load fails. Passing requireActivity ties the request to the activity's lifecycle.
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
           // The row count is constant, so onBindViewHolder never needs position.
           return 10;
       }

       class ViewHolder extends RecyclerView.ViewHolder{
           ItemStoreBinding binding;
           public ViewHolder(@NonNull View itemView) {
               super(itemView);
               // bind maps the view already inflated in onCreateViewHolder instead of inflating it
               // again.
               binding=ItemStoreBinding.bind(itemView);
           }
       }
   }

}
