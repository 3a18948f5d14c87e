/*
 * Shows a seller's goods as two linked lists: product kinds, and a paged list of products for the
 * chosen kind, both filtered by the state string passed in. onViewCreated fetches the kinds, and
 * setGoodTypeCountList checks the first kind and calls getRvProduct, which resets paging, cancels
 * any pending first-page call and replaces the products. Pulling up appends further pages of 20
 * for the current kind held in dto. A Message with id 2, posted after a product is stopped or
 * restarted, reloads kinds and products from scratch. Both adapters read the shared list and items
 * fields directly, so each change to those lists is followed by notifyDataSetChanged.
 */
package com.ellezo.myapplication.fragment.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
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
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.GoodByTypeId;
import com.ellezo.myapplication.data.GoodTypeCountList;
import com.ellezo.myapplication.data.ProductItem;
import com.ellezo.myapplication.databinding.FragmentSellCommodityBinding;
import com.ellezo.myapplication.databinding.ItemKindBinding;
import com.ellezo.myapplication.databinding.ItemProductBinding;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商品管理
 */
public class SellCommodityFragment extends BaseFragment {
    private static final String TAG = "全部";
    /**
     * Sent as the last GoodByTypeId argument of every kind and product request; the no-argument
     * constructor leaves it null, so it is saved and restored across recreation.
     */
    private String state;
    /**
     * Kinds bound by kindAdapter; the entry whose isChecked is true is the one whose products are
     * shown.
     */
    private List<GoodTypeCountList.TypeListDTO> list=new ArrayList<>();
    /**
     * Products of the current kind: getRvProduct replaces them with page 1 and load-more appends
     * later pages.
     */
    private List<ProductItem.ItemsDTO> items=new ArrayList<>();
    private kindAdapter kindAdapter;
    private ProductAdapter productAdapter;
    private Bundle bundle;
    private Intent intent;
    private GoodTypeCountList goodTypeCountList;
    /**
     * Last page requested for dto: set to 1 on each kind change, raised before a load-more request
     * and lowered again when that page comes back empty or fails.
     */
    private int pageNum=1;
    /**
     * Kind whose products are shown; null until the first kind list arrives, and load-more does
     * nothing while it is null.
     */
    private GoodTypeCountList.TypeListDTO dto;
    private HintDialog hintDialog;
    private FragmentSellCommodityBinding binding;
    private boolean firstTime=false;
    public SellCommodityFragment(String state){
        this.state=state;

    }
    public SellCommodityFragment(){
    }
    /**
     * Touches binding and kindAdapter, so it must only run after onViewCreated; with a null or
     * empty type list it changes nothing and leaves the no-data view as it was.
     */
    public void setGoodTypeCountList(GoodTypeCountList goodTypeCountList) {
        this.goodTypeCountList = goodTypeCountList;
        if (goodTypeCountList.getTypeList()!=null&&!(goodTypeCountList.getTypeList().size()==0)){
            binding.layoutNoData.getRoot().setVisibility(View.GONE);
            goodTypeCountList.getTypeList().get(0).setChecked(true);
            list.clear();
            list.addAll(goodTypeCountList.getTypeList());
            kindAdapter.notifyDataSetChanged();
            getRvProduct(goodTypeCountList.getTypeList().get(0));
        }
    }
    public void noData(){
        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Takes the saved state only when the constructor did not set one, as when the fragment is
        // rebuilt through the no-argument constructor.
        if (savedInstanceState!=null&&state==null){
            state=savedInstanceState.getString("state");
        }
        binding=FragmentSellCommodityBinding.inflate(inflater, container, false);
       return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("state",state);
    }

    @Override
    public void onMessageEvent(Message message) {
        super.onMessageEvent(message);
        // Id 2 means reload: the kind list is fetched again and the first kind is checked, so an
        // earlier choice is not kept. Unlike setGoodTypeCountList, an empty reply here also clears
        // both lists, so products of a kind that no longer exists do not stay on screen.
        if (message.id==2){//刷新
            App.getApp().httpNetaddress.getGoodTypeCountList(App.getApp().HeaderMap,new GoodByTypeId(0,0,0,state))
                    .enqueue(new MyCallback<GoodTypeCountList>(getChildFragmentManager(),TAG) {
                        @Override
                        public void succeed(Response<BaseData<GoodTypeCountList>> response) {
                            goodTypeCountList=response.body().getData();
                            if (!(goodTypeCountList.getTypeList()==null)&&!(goodTypeCountList.getTypeList().size()==0)){
                                binding.layoutNoData.getRoot().setVisibility(View.GONE);
                                list.clear();
                                goodTypeCountList.getTypeList().get(0).setChecked(true);
                                list.addAll(goodTypeCountList.getTypeList());
                                getRvProduct(goodTypeCountList.getTypeList().get(0));
                                kindAdapter.notifyDataSetChanged();
                            }else {
                                binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                                list.clear();
                                items.clear();
                                productAdapter.notifyDataSetChanged();
                                kindAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent=new Intent(requireActivity(),GotoActivity.class);
        bundle=getArguments();
        kindAdapter=new kindAdapter();
        binding.rvKind.setAdapter(kindAdapter);
        binding.rvKind.setLayoutManager(new LinearLayoutManager(requireActivity(),RecyclerView.VERTICAL,false));
        productAdapter=new ProductAdapter();
        binding.rvProduct.setAdapter(productAdapter);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(requireActivity(),RecyclerView.VERTICAL,false));
        //上拉加载
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // No kind has been loaded yet, so there is no page to fetch; finishing at once stops
            // the load-more indicator.
            if (dto==null){
                binding.refreshLayout.finishLoadMore(true);
                return;
            }
            pageNum++;
            // Remembers which kind this page is for. If another kind is picked before the reply,
            // getRvProduct has replaced dto and set pageNum to 1, so the reply is dropped instead
            // of being appended to the other kind's products.
            GoodTypeCountList.TypeListDTO requested=dto;
            App.getApp().httpNetaddress.getBusinessGoodByTypeId(App.getApp().HeaderMap,new GoodByTypeId(pageNum,20,dto.getTypeDetailId(),state))
                        .enqueue(new MyCallback<ProductItem>(getChildFragmentManager(),TAG) {
                            @Override
                            public void succeed(Response<BaseData<ProductItem>> response) {
                                binding.refreshLayout.finishLoadMore(true);
                                if (requested!=dto){
                                    return;
                                }
                                // An empty page marks the end. Example: pages 1 and 2 are loaded,
                                // pulling up makes pageNum 3, page 3 is empty, pageNum goes back
                                // to 2, and the next pull asks for page 3 again.
                                if (response.body().getData().getItems().size()!=0){
                                    items.addAll(response.body().getData().getItems());
                                    productAdapter.notifyDataSetChanged();
                                }else {
                                    pageNum--;
                                    binding.refreshLayout.finishLoadMore(true);
                                }
                            }

                            @Override
                            public void error(String tip, NetWorkFormat format) {
                                super.error(tip, format);
                                // A failed page is undone too, unless another kind has been
                                // chosen since and reset the page.
                                binding.refreshLayout.finishLoadMore(false);
                                if (requested==dto){
                                    pageNum--;
                                }
                            }
                        });
        });
        // First kind request, page 1 of 20. The no-data view is shown at once below and hidden
        // only when succeed gets a non-empty kind list.
        App.getApp().httpNetaddress.getGoodTypeCountList(App.getApp().HeaderMap,new GoodByTypeId(1,20,0,state))
                .enqueue(new MyCallback<GoodTypeCountList>(getChildFragmentManager(),TAG) {
                    @Override
                    public void succeed(Response<BaseData<GoodTypeCountList>> response) {
                        goodTypeCountList=response.body().getData();
                        if (!(goodTypeCountList.getTypeList()==null)&&!(goodTypeCountList.getTypeList().size()==0)){
                            binding.layoutNoData.getRoot().setVisibility(View.GONE);
                            setGoodTypeCountList(goodTypeCountList);
                        }else {
                            binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                        }

                    }
                });
        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
    }
    /**
     * Pending first-page request; kept so a kind change can cancel it and a slower reply for an
     * earlier kind cannot overwrite the new products. Load-more requests are not kept here and
     * rely on the dto check instead.
     */
    Call<BaseData<ProductItem>> call;
    /**
     * Sets pageNum and dto before requesting, so load-more and any late replies already see the
     * new kind. The old products stay visible under the loading view until the reply clears and
     * refills items.
     */
    private void getRvProduct(GoodTypeCountList.TypeListDTO dto){
        pageNum=1;
        this.dto=dto;
        if (call!=null){
            call.cancel();
        }

        binding.layoutLoadingP.getRoot().setVisibility(View.VISIBLE);
                call=App.getApp().httpNetaddress
                .getBusinessGoodByTypeId(App.getApp().HeaderMap,new GoodByTypeId(pageNum,20,dto.getTypeDetailId(),state));

        call.enqueue(new MyCallback<ProductItem>(getChildFragmentManager(),TAG) {
            @Override
            public void succeed(Response<BaseData<ProductItem>> response) {
                binding.layoutLoadingP.getRoot().setVisibility(View.GONE);
                items.clear();
                items.addAll(response.body().getData().getItems());
                productAdapter.notifyDataSetChanged();
            }
        });
    }
    class kindAdapter extends  RecyclerView.Adapter<kindAdapter.ViewHolder>{

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_kind, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // A checked kind gets a white background and the rest a light grey one, so the
            // background marks the current kind.
            GoodTypeCountList.TypeListDTO dto = list.get(position);
            holder.binding.title.setText(dto.getName());
            if (dto.isChecked()){
                holder.binding.getRoot().setBackgroundColor(Color.parseColor("#FFFFFF"));
            }else {
                holder.binding.getRoot().setBackgroundColor(Color.parseColor("#F9F9F9"));
            }
            holder.binding.getRoot().setOnClickListener(view -> {
                // Clicking the kind already shown does nothing, so it is not reloaded; otherwise
                // every kind is unchecked, this one checked, all rows rebound to repaint their
                // backgrounds, and page 1 of its products requested.
                GoodTypeCountList.TypeListDTO typeListDTO=list.get(position);
                if (typeListDTO.isChecked()){
                    return;
                }
                for (GoodTypeCountList.TypeListDTO dto1 : list) {
                    dto1.setChecked(false);
                }
                typeListDTO.setChecked(true);
                if (typeListDTO.isChecked()){
                    holder.binding.getRoot().setBackgroundColor(Color.parseColor("#FFFFFF"));
                }else {
                    holder.binding.getRoot().setBackgroundColor(Color.parseColor("#F9F9F9"));
                }
                notifyDataSetChanged();
                getRvProduct(typeListDTO);
            });
        }

        @Override
        public int getItemCount() {
            // Row count follows list, which onMessageEvent clears when a reload finds no kinds.
            return list.size();
        }
        class ViewHolder extends RecyclerView.ViewHolder {
           ItemKindBinding binding;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding=ItemKindBinding.bind(itemView);
            }
        }
    }
    class ProductAdapter extends  RecyclerView.Adapter<ProductAdapter.ViewHolder>{

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_product, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Fills one product row from items and wires its open and stop/restart actions to the same
        // dto.
        ProductItem.ItemsDTO dto = items.get(position);
            Glide.with(requireActivity()).load(dto.getProductImg()).error(R.mipmap.ic_launcher).into(holder.binding.cover);
            holder.binding.name.setText(dto.getProductName());
            holder.binding.suttle.setText(dto.getSpecs());
            holder.binding.salesOrderNum.setText("已售 "+dto.getSoldNum());
            holder.binding.inventoryNum.setText("库存 "+dto.getInventory());
            // Rounds the price to two places and drops one trailing zero: 12.50
            // becomes "12.5" and shows as "12." and "5"; 3.00 shows as "3." and "0".
            String str=String.format(Locale.US, "%.2f", dto.getProductPrice()).replaceAll("0$", "");
            // Locale.US keeps the decimal separator a dot whatever the device language, so the
            // split finds the whole and decimal parts.
            String[] split = str.split("\\.");
            holder.binding.wholeNumber.setText(split[0]+".");
            holder.binding.decimalsNumber.setText(split[1]);

            // Opens GotoActivity with the fragment's own arguments bundle plus the product id, the
            // value 1 under the key HeiSe, and NewStockFragment's class name; the same bundle
            // object is reused, so each click overwrites these keys.
            holder.binding.getRoot().setOnClickListener(view -> {
                bundle.putString("HeiSe","1");
                bundle.putString("GoodId",""+dto.getId());
                bundle.putString("fragment",NewStockFragment.class.getName());
                intent.putExtra("Bundle",bundle);
                startActivity(intent);

            });
            // isStop 0 means on sale: the dialog offers to take the product off and sends 1;
            // otherwise it offers to put it back and sends 0. On success it posts Message(2), the
            // id onMessageEvent above treats as a reload, so the new state is shown after the
            // lists are fetched again.
            holder.binding.soldOut.setOnClickListener(view -> {
                hintDialog = new HintDialog(dto.getIsStop() == 0 ? "下架商品" : "上架商品", dto.getIsStop() == 0 ? "确定下架该商品，下架后该商品无法正常售卖！" : "确定上架该商品？", () -> App.getApp().httpNetaddress.getUpdateGoodStop(App.getApp().HeaderMap, new GoodByTypeId(dto.getId(), dto.getIsStop() == 0 ? 1 : 0))
                        .enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                            @Override
                            public void succeed(Response<BaseData<String>> response) {
                                EventBus.getDefault().post(new Message(2));
                                hintDialog.dismiss();
                            }
                        }));
                hintDialog.show(getChildFragmentManager(), HintDialog.class.getName());
            });
            //商品库存小于等于0
            if (dto.getInventory()<=0){
                holder.binding.llCover.setVisibility(View.VISIBLE);
                holder.binding.coverTv.setText("已售罄");
                holder.binding.soldOut.setText(dto.getIsStop()==1?"上架":"下架");
            }else {//下架
                if (dto.getIsStop()==1){
                    holder.binding.llCover.setVisibility(View.VISIBLE);
                    holder.binding.coverTv.setText("已下架");
                    holder.binding.soldOut.setText("上架");
                }else {
                    holder.binding.llCover.setVisibility(View.GONE);
                    holder.binding.soldOut.setText("下架");
                }
            }


        }

        @Override
        public int getItemCount() {
            // Row count follows items, so clearing items and notifying empties the product list.
            return items.size();
        }
        class ViewHolder extends RecyclerView.ViewHolder {
            ItemProductBinding binding;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding=ItemProductBinding.bind(itemView);
            }
        }
    }

}
