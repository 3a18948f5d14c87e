/*
 * Shows one store's products grouped by category: a left list of categories and a right list of
 * product rows with a header row before each category's products. The first request loads the
 * categories for businessId, then commodity() fetches products one page at a time into the shared
 * flat items list, which both adapters, the scroll listener and the callbacks read. xiaoNumber is
 * the shared index of the highlighted category: clicks, scrolling, refresh, load-more and errors
 * move it, and each arriving product is stamped with its value at response time. Load-more appends
 * the next page or the next category, while pull-to-refresh prepends the previous category.
 */
package com.ellezo.myapplication.fragment.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ellezo.myapplication.data.BaseDataList;
import com.ellezo.myapplication.data.ProductItem;
import com.ellezo.myapplication.data.VipGoodType;
import com.ellezo.myapplication.data.VipGoodTypeBody;
import com.ellezo.myapplication.databinding.FragmentStoreShopDetailsBinding;
import com.ellezo.myapplication.databinding.ItemCommodityClassifyBinding;
import com.ellezo.myapplication.databinding.ItemXiaoClassifyBinding;
import com.ellezo.myapplication.fragment.classify.CommodityDetailsFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.MyCallbackList;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.uitls.AESUitls;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fragment that owns both product lists and their adapters; its inner adapters read the fragment's
 * list, items and xiaoNumber fields directly rather than holding their own data.
 */
public class StoreShopDetailsFragment extends BaseFragment {

    /**
     * Log tag, also passed to every request callback.
     */
    private static final String TAG = "店铺详情商品列表";
    private FragmentStoreShopDetailsBinding binding;
    /**
     * Chooses the product endpoint in commodity(): "1" uses getVipBusinessGoodByTypeId, any other
     * value getVipBusPopularGoodByTypeId; it is saved and restored with the instance state.
     */
    private String state;
    /**
     * Store id sent in both the category request and every product request.
     */
    private int businessId;
    /**
     * Categories from the first request, indexed by xiaoNumber and by the number stamped on each
     * entry of items.
     */
    private List<VipGoodType> list;
    /**
     * Flat list of header entries and product entries; every entry carries the category index it
     * was loaded under, which the header binding and the scroll listener rely on.
     */
    private List<ProductItem.ItemsDTO> items;
    private XiaoClassifyAdapter xiaoClassifyAdapter;
    private CommodityClassifyAdapter commodityClassifyAdapter;
    /**
     * Index into list of the highlighted category; it also decides which category new products are
     * grouped under when their response arrives.
     */
    private int xiaoNumber = 0;
    private int positionNumber = 0;
    /**
     * The intent and bundle are built once per view and reused, so each product click overwrites
     * the same keys before starting the activity.
     */
    private Bundle bundle;
    private Intent intent;
    /**
     * Page count from the last successful product response; load-more compares pageNum against it
     * to choose between the next page and the next category.
     */
    private int totalPage;
    /**
     * True makes a successful response append to items; false makes it prepend, with the previous
     * category placed above what is already shown.
     */
    private boolean isLoadMore = true;
    /**
     * Page of the current category last requested; reset to 1 whenever the category changes.
     */
    private int pageNum = 1;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Product request in flight, cancelled before each new one is sent.
     */
    private Call<BaseData<ProductItem>> call;


    /**
     * Arguments kept in fields; the no-argument constructor below leaves them at defaults, and
     * onCreate then restores them from the saved state.
     */
    public StoreShopDetailsFragment(String state, int businessId) {
        this.state = state;
        this.businessId = businessId;
    }

    public StoreShopDetailsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only present when the fragment is recreated; restores the values that
        // onSaveInstanceState wrote.
        if (savedInstanceState != null) {
            state = savedInstanceState.getString("state");
            businessId = savedInstanceState.getInt("businessId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("state", state);
        outState.putInt("businessId", businessId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because the network callbacks and adapters update views through it after
        // this method returns.
        binding = FragmentStoreShopDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Target activity and bundle for product clicks, shared by every product row.
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = new Bundle();
        // The lists are created fresh for each view, and the adapters below read these same
        // instances.
        list = new ArrayList<>();
        items = new ArrayList<>();

        xiaoClassifyAdapter = new XiaoClassifyAdapter();
        commodityClassifyAdapter = new CommodityClassifyAdapter();
        binding.rvKind.setAdapter(xiaoClassifyAdapter);
        binding.rvProduct.setAdapter(commodityClassifyAdapter);
        binding.rvKind.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Held in a field so the scroll listener can ask which product rows are visible.
        linearLayoutManager = new LinearLayoutManager(requireActivity());
        binding.rvProduct.setLayoutManager(linearLayoutManager);


        // The category request sends only businessId; the body is serialised to JSON and encrypted
        // with AESUitls before sending, with the shared App headers.
        VipGoodTypeBody body = new VipGoodTypeBody(businessId);
        String string = new Gson().toJson(body);
        pageNum = 1;
        App.getApp().httpNetaddress.getVipGoodTypeList(App.HeaderMap, AESUitls.encrypt(string, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16B_")).enqueue(new MyCallbackList<VipGoodType>(getChildFragmentManager(), TAG) {

            @Override
            public void succeed(Response<BaseDataList<VipGoodType>> response) {
                // With at least one category, the no-data view is hidden and page 1 of the first
                // category is requested; with none, only the no-data view is shown and no product
                // request is made.
                if (response.body().getData().size() != 0) {
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    list.addAll(response.body().getData());
                    xiaoClassifyAdapter.notifyDataSetChanged();
                    pageNum = 1;
                    commodity(list.get(0).getTypeDetailId(), pageNum);
                } else {
                    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void error(String errorMessage, NetWorkFormat data) {
                super.error(errorMessage, data);
                // A failed category request leaves list empty, so the refresh and load-more guards
                // below then only finish the gesture.
                binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
            }
        });
        // Pull-to-refresh steps back one category and prepends it. Example: with xiaoNumber 2, it
        // becomes 1, page 1 of category 1 is requested, and its header and products are inserted
        // at the top. At category 0 there is nothing above, so the gesture is finished at once.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            isLoadMore = false;
            if (xiaoNumber < list.size()) {
                if (xiaoNumber != 0) {

                    xiaoNumber = xiaoNumber - 1;
                    pageNum = 1;
                    commodity(list.get(xiaoNumber).getTypeDetailId(), pageNum);
                    xiaoClassifyAdapter.notifyDataSetChanged();
                } else {
                    binding.refreshLayout.finishRefresh(true);
                }

            } else {
                binding.refreshLayout.finishRefresh(true);
            }


        });
        // Load-more first takes the next page of the current category; once pageNum reaches
        // totalPage, it moves to page 1 of the next category. Example: totalPage 3, pageNum 1
        // gives page 2; at pageNum 3 with xiaoNumber 0 and three categories, it requests category
        // 1 page 1; at the last category it only finishes the gesture.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            if (pageNum < totalPage) {
                pageNum++;
                commodity(list.get(xiaoNumber).getTypeDetailId(), pageNum);
                Log.e(TAG, "----------------");
            } else {
                // With an empty list, xiaoNumber 0 is not below the size 0, so no category is
                // indexed.
                if (xiaoNumber < list.size()) {
                    if (xiaoNumber != list.size() - 1) {
                        xiaoNumber = xiaoNumber + 1;
                        pageNum = 1;
                        commodity(list.get(xiaoNumber).getTypeDetailId(), pageNum);
                        xiaoClassifyAdapter.notifyDataSetChanged();
                    } else {
                        binding.refreshLayout.finishLoadMore(true);
                    }

                } else {
                    binding.refreshLayout.finishLoadMore(true);
                }
            }


        });

        // Keeps the highlighted category in step with the products on screen: scrolling up takes
        // the category of the first visible row, scrolling down that of the last visible row.
        binding.rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int pastVisiblesItems, visibleItemCount, totalItemCount;
            private int findLastItems;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (items.size() != 0) {
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    findLastItems = linearLayoutManager.findLastVisibleItemPosition();
                    if (dy < 0) {
                        // Example: scrolling up until the top visible row is a product stamped 1
                        // sets xiaoNumber to 1, and the category list then highlights its second
                        // row.
                        xiaoNumber = items.get(pastVisiblesItems).getXiaoNumber();
                    } else if (dy > 0) {
                        xiaoNumber = items.get(findLastItems).getXiaoNumber();
                    }
                    // Rebinds every category row so the highlight moves; this runs on every scroll
                    // event with a non-zero item count, even when the index did not change.
                    xiaoClassifyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取指定TextView的第一行的文本内容。
     *
     * @param textView 需要获取文本内容的TextView
     * @return 指定TextView的第一行的文本内容
     */
    public String getFirstLine(TextView textView) {
        String text = textView.getText().toString();
        Layout layout = textView.getLayout();
        int end = layout.getLineEnd(0);
        return text.substring(0, end);
    }

    /**
     * 获取指定TextView第二行到第N行的文本内容。
     *
     * @param textView 需要获取文本内容的TextView
     * @param N        需要获取的行数
     * @return 指定TextView第二行到第N行的文本内容
     */
    public String getMultipleLines(TextView textView, int N) {
        String text = textView.getText().toString();
        Layout layout = textView.getLayout();
        int start = layout.getLineEnd(0);
        String lines = "";
        for (int i = 1; i < N; i++) {
            int end = layout.getLineEnd(i);
            String line = text.substring(start, end);
            lines += line;
            start = end;
        }
        return lines;
    }


    /**
     * Cancels any earlier product request, shows the loading view and asks for one page of 20
     * products of the given category from the endpoint chosen by state. Both branches handle the
     * response in the same way.
     */
    public void commodity(int typeDetailId, int pageNum) {
        if (call != null) {
            call.cancel();
        }
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        binding.layoutNoData.getRoot().setVisibility(View.GONE);
        VipGoodTypeBody body = new VipGoodTypeBody(businessId, pageNum, 20, typeDetailId);

        String string = new Gson().toJson(body);
        // state must be non-null here, since equals is called on it.
        if (state.equals("1")) {
            call = App.getApp().httpNetaddress.getVipBusinessGoodByTypeId(App.HeaderMap, AESUitls.encrypt(string, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16B_"));
            call.enqueue(new MyCallback<ProductItem>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<ProductItem>> response) {
                    // totalPage and the finished refresh and load-more gestures are updated before
                    // the list changes, so the next gesture sees the new page count.
                    totalPage = response.body().getData().getTotalPage();
                    binding.refreshLayout.finishLoadMore(true);
                    binding.refreshLayout.finishRefresh(true);
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    // Each product is tagged with the category index current when the response
                    // arrives, not when the request was made.
                    for (ProductItem.ItemsDTO datum : response.body().getData().getItems()) {
                        datum.setXiaoNumber(xiaoNumber);
                    }
                    // Append path: page 1 adds a header and then the products, and later pages add
                    // only products. An empty page changes nothing, so no header is shown for a
                    // category without products.
                    if (isLoadMore) {
                        if (response.body().getData().getItems().size() != 0) {
                            ProductItem.ItemsDTO itemsDTO = new ProductItem.ItemsDTO(true);
                            itemsDTO.setXiaoNumber(xiaoNumber);
                            if (pageNum == 1) {
                                items.add(itemsDTO);
                                items.addAll(response.body().getData().getItems());
                            } else {

                                items.addAll(response.body().getData().getItems());
                            }

                            commodityClassifyAdapter.notifyDataSetChanged();
                        }

                    } else {
                        // Prepend path: the header goes to index 0 and the products follow at
                        // index 1. Example: items [H2, a, b] with category 1 returning [c] becomes
                        // [H1, c, H2, a, b].
                        if (response.body().getData().getItems().size() != 0) {
                            ProductItem.ItemsDTO itemsDTO = new ProductItem.ItemsDTO(true);
                            itemsDTO.setXiaoNumber(xiaoNumber);
                            items.add(0, itemsDTO);
                            items.addAll(1, response.body().getData().getItems());
                            commodityClassifyAdapter.notifyDataSetChanged();
                        }

                    }


                }

                @Override
                public void error(String errorMessage, NetWorkFormat data) {
                    super.error(errorMessage, data);
                    binding.refreshLayout.finishLoadMore(false);
                    // Rolls back the page or category change that led to the failed request; see
                    // onProductError.
                    onProductError(typeDetailId, pageNum);
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                }
            });
        } else {
            // Same handling as above, only the endpoint differs.
            call = App.getApp().httpNetaddress.getVipBusPopularGoodByTypeId(App.HeaderMap, AESUitls.encrypt(string, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16B_"));
            call.enqueue(new MyCallback<ProductItem>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<ProductItem>> response) {
                    totalPage = response.body().getData().getTotalPage();
                    binding.refreshLayout.finishLoadMore(true);
                    binding.refreshLayout.finishRefresh(true);
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    for (ProductItem.ItemsDTO datum : response.body().getData().getItems()) {
                        datum.setXiaoNumber(xiaoNumber);
                    }
                    if (isLoadMore) {
                        if (response.body().getData().getItems().size() != 0) {
                            ProductItem.ItemsDTO itemsDTO = new ProductItem.ItemsDTO(true);
                            itemsDTO.setXiaoNumber(xiaoNumber);
                            if (pageNum == 1) {
                                items.add(itemsDTO);
                                items.addAll(response.body().getData().getItems());
                            } else {

                                items.addAll(response.body().getData().getItems());
                            }

                            commodityClassifyAdapter.notifyDataSetChanged();
                        }

                    } else {
                        if (response.body().getData().getItems().size() != 0) {
                            ProductItem.ItemsDTO itemsDTO = new ProductItem.ItemsDTO(true);
                            itemsDTO.setXiaoNumber(xiaoNumber);
                            items.add(0, itemsDTO);
                            items.addAll(1, response.body().getData().getItems());
                            commodityClassifyAdapter.notifyDataSetChanged();
                        }

                    }


                }

                @Override
                public void error(String errorMessage, NetWorkFormat data) {
                    super.error(errorMessage, data);
                    binding.refreshLayout.finishLoadMore(false);
                    onProductError(typeDetailId, pageNum);
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Undoes the state change made before a failed request. On the load-more path, a failed page 3
     * sets pageNum back to 2, so the next load-more asks for page 3 again. This happens only when
     * pageNum still equals the failed page, so a newer request is not rolled back. On the other
     * path, when the failed category is still the selected one, xiaoNumber is advanced by one; on
     * the refresh path this reverses the step back taken by the refresh listener.
     */
    private void onProductError(int typeDetailId, int failedPage) {
        binding.refreshLayout.finishRefresh(false);
        if (isLoadMore) {
            if (failedPage > 1 && pageNum == failedPage) {
                pageNum = failedPage - 1;
            }
        } else if (list.get(xiaoNumber).getTypeDetailId() == typeDetailId) {
            xiaoNumber = xiaoNumber + 1;
            xiaoClassifyAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 小分类
     */
    public class XiaoClassifyAdapter extends RecyclerView.Adapter<XiaoClassifyAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_xiao_classify, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull XiaoClassifyAdapter.ViewHolder holder, int position) {
            VipGoodType smallDTO = list.get(position);

            // The selected row shows its icon and a bold colored title on a white background;
            // other rows hide the icon and use plain black text on a light grey background.
            if (position == xiaoNumber) {
                holder.binding.icon.setVisibility(View.VISIBLE);
                holder.binding.title.setTextColor(Color.parseColor("#FF5700"));
                holder.binding.title.setTypeface(Typeface.DEFAULT_BOLD);
                holder.binding.getRoot().setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.binding.icon.setVisibility(View.GONE);
                holder.binding.title.setTextColor(Color.parseColor("#000000"));
                holder.binding.title.setTypeface(Typeface.DEFAULT);
                holder.binding.getRoot().setBackgroundColor(Color.parseColor("#F9F9F9"));
            }

            holder.binding.title.setText(smallDTO.getName());


            // Selecting a category resets paging, empties the product list at once, and requests
            // page 1 of that category. Because items is empty, the prepend and append paths both
            // give a header followed by that category's products.
            holder.binding.getRoot().setOnClickListener(v -> {
                xiaoNumber = position;
                pageNum = 1;
                items.clear();
                commodityClassifyAdapter.notifyDataSetChanged();

                if (list.size() != 0) {
                    commodity(smallDTO.getTypeDetailId(), pageNum);
                }

                // Rebinds all rows so the old highlight is cleared and the new one drawn.
                notifyDataSetChanged();
            });
        }


        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            ItemXiaoClassifyBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemXiaoClassifyBinding.bind(itemView);
            }
        }
    }

    /**
     * 产品分类
     */
    public class CommodityClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            if (items.get(position).isRealistic()) {
                return 0;
            } else {
                return 1;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Headers reuse the category row layout; getItemViewType only returns 0 or 1.
            if (viewType == 0) {
                View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_xiao_classify, parent, false);
                return new HeaderHolder(view);
            } else if (viewType == 1) {
                View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_commodity_classify, parent, false);
                return new ViewHolder(view);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
            ProductItem.ItemsDTO itemsDTO = items.get(i);
            if (viewHolder instanceof ViewHolder) {
                ViewHolder holder = (ViewHolder) viewHolder;
                holder.binding.title.setText(itemsDTO.getProductName());
                holder.binding.tabTv.setText(itemsDTO.getSpecs());

                // Splits the price into whole and decimal parts. Locale.US keeps a dot as the
                // separator. Going through Double drops trailing zeros: 12.5 gives "12.50", then
                // 12.5, then "12." and "5", while 3 gives "3." and "0".
                String result = String.format(Locale.US, "%.2f", itemsDTO.getProductPrice());
                Double priceVal = Double.parseDouble(result);
                String string = priceVal.toString();
                // 使用 split 方法将字符串按照 "." 进行分割，并将结果存储在字符串数组中
                String[] parts = string.split("\\.");

                // 获取小数点左右的值
                String leftValue = parts[0];
                String rightValue = parts[1];
                holder.binding.wholeNumber.setText(leftValue + ".");
                holder.binding.decimalsNumber.setText(rightValue);
                Glide.with(requireActivity()).load(itemsDTO.getProductImg()).error(R.mipmap.ic_launcher).into(holder.binding.cover);

                // Posted so the title has been laid out and its line count is known. A wrapped
                // title keeps only its first line, and the remaining lines move to titleReplenish;
                // a one-line title hides titleReplenish.
                holder.binding.title.post(() -> {
                    if (holder.binding.title.getLineCount() > 1) {
                        holder.binding.titleReplenish.setVisibility(View.VISIBLE);
                        String threeLines = getMultipleLines(holder.binding.title, holder.binding.title.getLineCount());
                        holder.binding.titleReplenish.setText(threeLines);
                        String firstLine = getFirstLine(holder.binding.title);
                        holder.binding.title.setText(firstLine);
                    } else {
                        holder.binding.titleReplenish.setVisibility(View.GONE);
                    }
                });
                holder.binding.deploy1.setText(itemsDTO.getBusinessName());
                // Opens GotoActivity with the product id and the name of CommodityDetailsFragment
                // in the shared bundle; every click rewrites the same keys before starting the
                // activity.
                holder.binding.getRoot().setOnClickListener(v -> {

                    bundle.putString("HeiSe", "1");
                    bundle.putInt("id", itemsDTO.getId());
                    bundle.putString("fragment", CommodityDetailsFragment.class.getName());
                    bundle.putBoolean("indicator", false);
                    intent.putExtra("Bundle", bundle);
                    startActivity(intent);
                });


                // A null or empty label list gets one blank ProfileLabelDTO added to the item's
                // own list, so the adapter never gets an empty list. Because the item itself is
                // changed, later binds of the same item take the first branch with one entry.
                if (itemsDTO.getProfileLabel()!=null) {
                    if (itemsDTO.getProfileLabel().size() != 0) {
                        // 设置适配器
                        BrandLabelAdapter adapter = new BrandLabelAdapter(requireActivity(), itemsDTO.getProfileLabel());
                        holder.binding.labelIntroduce.setAdapter(adapter);
                    } else {
                        ProductItem.ItemsDTO.ProfileLabelDTO profileLabelDTO = new ProductItem.ItemsDTO.ProfileLabelDTO();
                        itemsDTO.getProfileLabel().add(profileLabelDTO);
                        // 设置适配器
                        BrandLabelAdapter adapter = new BrandLabelAdapter(requireActivity(), itemsDTO.getProfileLabel());
                        holder.binding.labelIntroduce.setAdapter(adapter);
                    }
                } else {
                    itemsDTO.setProfileLabel(new ArrayList<>());
                    ProductItem.ItemsDTO.ProfileLabelDTO profileLabelDTO = new ProductItem.ItemsDTO.ProfileLabelDTO();
                    itemsDTO.getProfileLabel().add(profileLabelDTO);
                    // 设置适配器
                    BrandLabelAdapter adapter = new BrandLabelAdapter(requireActivity(), itemsDTO.getProfileLabel());
                    holder.binding.labelIntroduce.setAdapter(adapter);
                }
                // Only the first title label is shown, as a rounded badge tinted with that label's
                // color string; a null or empty list hides the badge.
                if (itemsDTO.getTitleLabel()!=null){
                    if (itemsDTO.getTitleLabel().size()!=0){
                        holder.binding.season.setVisibility(View.VISIBLE);
                        ProductItem.ItemsDTO.TitleLabelDTO titleLabelDTO = itemsDTO.getTitleLabel().get(0);
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setCornerRadius(13);
                        int parseColor = Color.parseColor(titleLabelDTO.getBackgroundColor());
                        drawable.setColor(parseColor);
                        holder.binding.season.setBackground(drawable);
                        holder.binding.season.setText(titleLabelDTO.getName());
                        holder.binding.season.setTextSize(11);
                    }else {
                        holder.binding.season.setVisibility(View.GONE);
                    }
                }else {
                    holder.binding.season.setVisibility(View.GONE);
                }

                // Same rule as the profile labels: a null or empty list is given one blank
                // BusinessLabelDTO before the adapter is set.
                if (itemsDTO.getBusinessLabelList()!=null) {
                    if (itemsDTO.getBusinessLabelList().size() != 0) {
                        // 设置适配器
                        MerchantLabelAdapter adapter = new MerchantLabelAdapter(requireActivity(), itemsDTO.getBusinessLabelList());
                        holder.binding.deploy2.setAdapter(adapter);
                    } else {
                        ProductItem.ItemsDTO.BusinessLabelDTO businessLabelDTO = new ProductItem.ItemsDTO.BusinessLabelDTO();
                        itemsDTO.getBusinessLabelList().add(businessLabelDTO);
                        // 设置适配器
                        MerchantLabelAdapter adapter = new MerchantLabelAdapter(requireActivity(), itemsDTO.getBusinessLabelList());
                        holder.binding.deploy2.setAdapter(adapter);
                    }
                } else {
                    itemsDTO.setBusinessLabelList(new ArrayList<>());
                    ProductItem.ItemsDTO.BusinessLabelDTO businessLabelDTO = new ProductItem.ItemsDTO.BusinessLabelDTO();
                    itemsDTO.getBusinessLabelList().add(businessLabelDTO);
                    // 设置适配器
                    MerchantLabelAdapter adapter = new MerchantLabelAdapter(requireActivity(), itemsDTO.getBusinessLabelList());
                    holder.binding.deploy2.setAdapter(adapter);
                }

            } else if (viewHolder instanceof HeaderHolder) {
                // The header records its own adapter position, and its title is the name of the
                // category whose index it was stamped with.
                itemsDTO.setPosition(i);
                HeaderHolder holder = (HeaderHolder) viewHolder;
                holder.binding.title.setText(list.get(items.get(i).getXiaoNumber()).getName());
                holder.binding.icon.setVisibility(View.GONE);


            }
        }


        @Override
        public int getItemCount() {
            return items.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            ItemCommodityClassifyBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                binding = ItemCommodityClassifyBinding.bind(itemView);
            }
        }

        /**
         * Header row bound with the category row layout; its icon is hidden during binding.
         */
        class HeaderHolder extends RecyclerView.ViewHolder {

            ItemXiaoClassifyBinding binding;

            public HeaderHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemXiaoClassifyBinding.bind(itemView);
            }
        }
    }


}
