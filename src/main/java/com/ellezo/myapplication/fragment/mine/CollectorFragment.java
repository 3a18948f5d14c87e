/*
 * Shows the signed-in user's favourite goods as a two-level list: one row per shop, each holding a
 * nested list of that shop's products. onViewCreated builds the title bar, creates an empty
 * backing list and the outer adapter, then sends the findGoodFavorite request. The success
 * callback fills that shared list and refreshes the adapter. Each outer row builds its own
 * CommodityAdapter over the shop's products. Tapping a product opens GotoActivity with the product
 * id and the detail fragment's class name.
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
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseDataList;
import com.ellezo.myapplication.data.GoodFavorite;
import com.ellezo.myapplication.databinding.FragmentCollectorBinding;
import com.ellezo.myapplication.databinding.ItemShoppingCartBinding;
import com.ellezo.myapplication.databinding.ItemShoppingCommodityBinding;
import com.ellezo.myapplication.fragment.classify.CommodityDetailsFragment;
import com.ellezo.myapplication.http.MyCallbackList;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.DipPx;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class CollectorFragment extends BaseFragment {
    /**
     * Serves as the title-bar text and is also passed to the request callback.
     */
    private static final String TAG = "商品收藏";

    private Intent intent;

    private Bundle bundle;

    private FragmentCollectorBinding binding;

    public int a = 1;

    private ShoppingCartAdapter shoppingCartAdapter;

    /**
     * Filled only by the request callback; the outer adapter reads it for both count and binding,
     * so it must exist before the adapter is attached.
     */
    private List<GoodFavorite> baseDataList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCollectorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        binding.layoutBar.back.setOnClickListener(v -> {
            requireActivity().finish();
        });
        // Top padding equal to the status-bar height keeps the title bar below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.title.setText(TAG);

        // Created empty before the adapter is set, so the list shows zero rows until the response
        // arrives.
        baseDataList = new ArrayList<>();

        shoppingCartAdapter = new ShoppingCartAdapter();

        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(shoppingCartAdapter);


        // Sends the request with the shared header map; the callback is given the child fragment
        // manager and TAG.
        App.getApp().httpNetaddress.findGoodFavorite(App.HeaderMap).enqueue(new MyCallbackList<GoodFavorite>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseDataList<GoodFavorite>> response) {
                // An empty result leaves the no-data layout visible and the list untouched;
                // otherwise the layout is hidden and the shops are appended.
                if (response.body().getData().size() != 0) {
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    baseDataList.addAll(response.body().getData());
                    shoppingCartAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Outer adapter with one row per shop, reusing the shopping-cart item layout.
     */
    class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity())
                    .inflate(R.layout.item_shopping_cart, parent, false);
            return new ShoppingCartAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            GoodFavorite data = baseDataList.get(position);
            holder.binding.title.setText(data.getBusinessName());
            // Each bind builds a new inner adapter over this shop's product list, so a recycled
            // row never keeps the previous shop's items.
            CommodityAdapter commodityAdapter = new CommodityAdapter(data);
            // Hides the cart-only parts of the shared layout.
            holder.binding.jin.setVisibility(View.GONE);
            holder.binding.rv.setAdapter(commodityAdapter);
            holder.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
            // Removes the title's check-box drawable so only the shop name shows.
            holder.binding.title.setButtonDrawable(null);
            holder.binding.title.setPadding(DipPx.dip2px(requireActivity(), 12), DipPx.dip2px(requireActivity(), 12), 0, 0);
        }

        //设置你的数据列表长度
        @Override
        public int getItemCount() {
            return baseDataList.size();
        }

        //用于显示你的视图，防止重复的findViewById操作
        class ViewHolder extends RecyclerView.ViewHolder {
            private ItemShoppingCartBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemShoppingCartBinding.bind(itemView);
            }
        }
    }

    /**
     * Inner adapter for one shop's products; it keeps the product list object taken from that
     * shop's GoodFavorite.
     */
    class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {

        List<GoodFavorite.ListDTO> list;

        public CommodityAdapter(GoodFavorite data) {
            this.list = data.getList();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity())
                    .inflate(R.layout.item_shopping_commodity, parent, false);
            return new CommodityAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            GoodFavorite.ListDTO data = list.get(position);
            // Falls back to a local image if the product image fails to load.
            Glide.with(requireActivity()).load(data.getProductImg()).error(R.mipmap.icon_touxiang).into(holder.binding.cover);
            holder.binding.title.setText(data.getProductName());
            // Rounds the price to two places, then parses it back, so trailing zeros are dropped.
            // For example, 12.5 becomes "12.50", then 12.5, then "12.5", shown as "12." and "5". A
            // whole price of 12 becomes "12.0", shown as "12." and "0".
            String s = "" + Double.parseDouble(String.format(Locale.US, "%.2f", data.getProductPrice()));
            String[] split = s.split("\\.");
            holder.binding.wholeNumber.setText(split[0] + ".");
            holder.binding.decimalsNumber.setText(split[1]);
            // Hides the cart quantity and selection controls; only the plus button stays, and its
            // click does nothing.
            holder.binding.number.setVisibility(View.GONE);
            holder.binding.checkbox.setVisibility(View.GONE);
            holder.binding.card.setPadding(DipPx.dip2px(requireActivity(), 12), 0, 0, 0);
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes into the fragment's own argument bundle and the one shared intent, so
                    // each tap overwrites the keys left by the previous tap before GotoActivity
                    // starts.
                    bundle.putString("HeiSe", "1");
                    bundle.putInt("id", data.getId());
                    bundle.putString("fragment", CommodityDetailsFragment.class.getName());
                    bundle.putBoolean("indicator", true);
                    intent.putExtra("Bundle", bundle);
                    startActivity(intent);
                }
            });
            holder.binding.jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // no action for this button here
                }
            });
            holder.binding.jia.setVisibility(View.VISIBLE);
            holder.binding.jian.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        //用于显示你的视图，防止重复的findViewById操作
        class ViewHolder extends RecyclerView.ViewHolder {
            private ItemShoppingCommodityBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemShoppingCommodityBinding.bind(itemView);
            }
        }
    }
}
