/*
 * Shows a product catalogue browsed by category: a horizontal strip of top-level categories, a
 * vertical list of the selected category's subcategories, and a product list filled page by page
 * from the network for the selected subcategory. onResume loads the categories, commodity()
 * fetches products, and the three inner adapters read the fragment's shared lists and indices
 * (positionNumber for the category, xiaoNumber for the subcategory, pageNum and totalPage for
 * paging). Load-more walks through the pages and then into the next subcategory, and
 * pull-to-refresh prepends the previous subcategory. A scroll listener keeps xiaoNumber in step
 * with the rows on screen. The product list is one flat list in which a header entry starts each
 * subcategory's block.
 */
package com.ellezo.myapplication.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.adapter.BrandLabelAdapter;
import com.ellezo.myapplication.adapter.MerchantLabelAdapter;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.BaseDataList;
import com.ellezo.myapplication.data.Business;
import com.ellezo.myapplication.data.GoodByTypeId;
import com.ellezo.myapplication.data.GoodType;
import com.ellezo.myapplication.data.ProductItem;
import com.ellezo.myapplication.databinding.FragmentClassifyBinding;
import com.ellezo.myapplication.databinding.ItemCommodityClassifyBinding;
import com.ellezo.myapplication.databinding.ItemDaClassifyBinding;
import com.ellezo.myapplication.databinding.ItemXiaoClassifyBinding;
import com.ellezo.myapplication.dialog.DaClassifyDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.classify.CommodityDetailsFragment;
import com.ellezo.myapplication.fragment.classify.SearchFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.MyCallbackList;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Owns all screen state; the inner adapters are non-static, so they read and write its fields
 * directly, and a click in one adapter resets the data of the others.
 */
public class ClassifyFragment extends BaseFragment {

    private FragmentClassifyBinding binding;
    /**
     * Flat list shown by commodityRv: for each loaded subcategory, one header entry followed by
     * its products, each entry tagged with the index of its subcategory through setXiaoNumber.
     */
    private List<ProductItem.ItemsDTO> items = new ArrayList<>();
    private CommodityClassifyAdapter commodityClassifyAdapter;
    /**
     * Latest product request; commodity() cancels it before starting another, so only one product
     * page is in flight.
     */
    Call<BaseData<ProductItem>> call;
    /**
     * Intent and bundle are shared by every click that opens GotoActivity, so keys put by an
     * earlier click, such as id, stay in the bundle for later ones.
     */
    private Intent intent;
    private Bundle bundle;
    /**
     * Top-level categories shown by DaClassifyAdapter, copied from the list that App holds.
     */
    private List<GoodType> goodTypeList = new ArrayList<>();
    private DaClassifyAdapter daClassifyAdapter;
    private Call<BaseDataList<GoodType>> cood;
    /**
     * Children of the selected top-level category; XiaoClassifyAdapter shows them and product
     * headers take their titles from them. Refilled on each category change.
     */
    private List<GoodType.ChildrenDTO> dtos = new ArrayList<>();
    private XiaoClassifyAdapter xiaoClassifyAdapter;
    private static final String TAG = "分类";
    /**
     * True until the first onResume has started the category request.
     */
    private boolean firstTime=true;
    private int pageNum = 1;//当前页
    private int pageSize = 10;//一页个数
    private int totalPage = 1;//总页数
    /**
     * Set by whatever started the latest product request: true for load-more and for category or
     * subcategory clicks, false for pull-to-refresh. The response handler reads it to choose
     * between appending and prepending, and to decide whether to take the page count.
     */
    private boolean isLoadMore=true;

    private DaClassifyDialog daClassifyDialog;
    /**
     * Subcategory id of the latest product request.
     */
    private int id;
    private int xiaoNumber=0;//小分类位置
    private int positionNumber=0;//大分类位置
    private LinearLayoutManager linearLayoutManager;


    /**
     * Appends the categories App holds; entries already in the list stay, so this adds to the list
     * rather than replacing it.
     */
    public void setGoodTypeList() {
        goodTypeList.addAll(App.getApp().getGoodTypeList());
    }

    public void closeDialog() {
        // Dismisses only while the dialog is attached, and then also hides the dim overlay shown
        // with it.
        if (daClassifyDialog!=null&&daClassifyDialog.isAdded()) {
            daClassifyDialog.dismiss();
            binding.bg.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentClassifyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()),0,0);
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle=new Bundle();
        // The loading view stays up until the category response arrives in onResume.
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);

        daClassifyAdapter = new DaClassifyAdapter();
        binding.rv.setAdapter(daClassifyAdapter);
        // The category strip scrolls horizontally with CenterLayoutManager, so a smooth scroll
        // brings the target item to the middle.
        CenterLayoutManager centerLayoutManager =new CenterLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.rv.setLayoutManager(centerLayoutManager);

        xiaoClassifyAdapter = new XiaoClassifyAdapter();
        binding.xiaoRv.setAdapter(xiaoClassifyAdapter);
        binding.xiaoRv.setLayoutManager(new LinearLayoutManager(requireActivity()));

        commodityClassifyAdapter = new CommodityClassifyAdapter();
        binding.commodityRv.setAdapter(commodityClassifyAdapter);
        linearLayoutManager = new LinearLayoutManager(requireActivity());
        binding.commodityRv.setLayoutManager(linearLayoutManager );

        // The snap helper settles the strip on a centred item after a fling.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.rv);
        // Centres the selected category, the first one at this point since positionNumber starts
        // at 0.
        binding.rv.getLayoutManager().smoothScrollToPosition(binding.rv, new RecyclerView.State(),positionNumber);

        // The dialog is given the strip's own adapter, so it shows the same goodTypeList and
        // selection; the lambda passed in hides the overlay.
        daClassifyDialog =new DaClassifyDialog(daClassifyAdapter,()->{
            binding.bg.setVisibility(View.GONE);
        });

        binding.complete.setOnClickListener(v -> {
            int[] location =new int[2];
            binding.xian.getLocationInWindow(location);
            // Only the on-screen location is kept, because this call overwrites the array; its y
            // becomes the dialog's top so the dialog opens at the xian view.
            binding.xian.getLocationOnScreen(location);
            int height = location[1];
            daClassifyDialog.setY(height);
            daClassifyDialog.show(getChildFragmentManager(),DaClassifyDialog.class.getName());

            // The overlay is made visible and clickable so that touches outside the dialog reach
            // its touch listener.
            binding.bg.setVisibility(View.VISIBLE);
            binding.bg.setClickable(true);
            binding.bg.setFocusable(true);
            binding.bg.setEnabled(true);
        });

        // Every touch on the overlay is consumed by returning true; a press dismisses the dialog
        // and hides the overlay.
        binding.bg.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //点击其他区域 隐藏弹窗
                daClassifyDialog.dismiss();
                binding.bg.setVisibility(View.GONE);
            }
            return true;
        });

        binding.search.setOnClickListener(v -> {
            // Opens the search screen by putting the target fragment's class name in the shared
            // bundle.
            bundle.putString("HeiSe","1");
            bundle.putString("fragment",SearchFragment.class.getName());
            intent.putExtra("Bundle",bundle);
            startActivity(intent);
        });


        // Pull-to-refresh steps back one subcategory and loads its page 1. On the first
        // subcategory, or when xiaoNumber is out of range, it only ends the refresh animation.
        // pageNum and totalPage stay those of the bottom subcategory, which load-more goes on with.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            isLoadMore=false;

            if (goodTypeList.get(positionNumber).getChildren()==null||goodTypeList.get(positionNumber).getChildren().size()==0){
                binding.refreshLayout.finishRefresh(true);
                return;
            }

            // Example: with 4 children and xiaoNumber 2, the refresh loads child 1 at page 1 and
            // moves the checked flag to it.
            if (xiaoNumber<goodTypeList.get(positionNumber).getChildren().size()&&xiaoNumber!=0){

                xiaoNumber-=1;
                id =goodTypeList.get(positionNumber).getChildren().get(xiaoNumber).getId();
                commodity(id,1);
                for (GoodType.ChildrenDTO child : goodTypeList.get(positionNumber).getChildren()) {
                    child.setChecked(false);
                }
                goodTypeList.get(positionNumber).getChildren().get(xiaoNumber).setChecked(true);
                xiaoClassifyAdapter.notifyDataSetChanged();
                return;
            }
            binding.refreshLayout.finishRefresh(true);
        });
        // Load-more first takes the next page of the current subcategory, then moves to the next
        // subcategory at page 1 once pageNum reaches totalPage, and after the last one only ends
        // the load. Example: 3 children, xiaoNumber 1, pageNum 2 and totalPage 2 give xiaoNumber 2
        // at page 1.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore=true;
            if (goodTypeList.get(positionNumber).getChildren()==null||goodTypeList.get(positionNumber).getChildren().size() == 0) {
                binding.refreshLayout.finishLoadMore(true);
                return;
            }

            if (pageNum < totalPage) {
                pageNum += 1;
                id = goodTypeList.get(positionNumber).getChildren().get(xiaoNumber).getId();
                commodity(id, pageNum);
            }else {
                // The second test stops at the last child: with 3 children and xiaoNumber 2 the
                // load just ends.
                if ((xiaoNumber < goodTypeList.get(positionNumber).getChildren().size())&&(xiaoNumber != goodTypeList.get(positionNumber).getChildren().size() - 1)) {
                    pageNum = 1;
                    xiaoNumber += 1;
                    id = goodTypeList.get(positionNumber).getChildren().get(xiaoNumber).getId();
                    commodity(id, pageNum);
                    // Checked flags move to the newly loaded child; the row highlight itself
                    // follows xiaoNumber in onBindViewHolder.
                    for (GoodType.ChildrenDTO child : goodTypeList.get(positionNumber).getChildren()) {
                        child.setChecked(false);
                    }
                    goodTypeList.get(positionNumber).getChildren().get(xiaoNumber).setChecked(true);
                    xiaoClassifyAdapter.notifyDataSetChanged();
                }else {
                    binding.refreshLayout.finishLoadMore(true);
                }
            }
        });


//        重要 滑动监听
        binding.commodityRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int visibleItemCount;
            private int totalItemCount;
            private int pastVisiblesItems;
            private int findLastItems;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // With no entries there is no row to read a subcategory from.
                if (items.size()==0){
                    return;
                }

                pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                findLastItems = linearLayoutManager.findLastVisibleItemPosition();

                // A dy of 0, as in a layout pass, leaves xiaoNumber unchanged.
                if (dy < 0) {
                    xiaoNumber = items.get(pastVisiblesItems).getXiaoNumber();
                } else if (dy > 0) {
                    xiaoNumber = items.get(findLastItems).getXiaoNumber();
                }


                for (GoodType.ChildrenDTO child : goodTypeList.get(positionNumber).getChildren()) {
                    child.setChecked(false);
                }

                // The size check guards get(xiaoNumber) for a category with no children.
                if (goodTypeList.get(positionNumber).getChildren().size()!=0){

                    goodTypeList.get(positionNumber).getChildren().get(xiaoNumber).setChecked(true);
                    xiaoClassifyAdapter.notifyDataSetChanged();
                }
            }
        });

        binding.shoppingCart.setOnClickListener(view1 -> {
            // Opening the cart needs a logged-in user; without one, a message dialog is shown
            // instead.
            if (App.getApp().user==null) {
                MessageDialog messageDialog = new MessageDialog("请先登录！");
                messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }

            bundle.putString("HeiSe","1");
            bundle.putString("fragment", ShoppingCartFragment.class.getName());
            intent.putExtra("Bundle",bundle);
            startActivity(intent);
        });


    }

    @Override
    public void onResume() {
        // Categories are fetched on the first resume of this fragment instance, and again while
        // none have loaded. Later resumes keep the existing lists.
        super.onResume();
        if (firstTime || goodTypeList.isEmpty()) {
            firstTime=false;
            Business business = new Business();
            cood = App.getApp().httpNetaddress.getGoodType(App.HeaderMap,business);
            cood.enqueue(new MyCallbackList<GoodType>(getChildFragmentManager(),TAG) {
                @Override
                public void succeed(Response<BaseDataList<GoodType>> response) {
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);

                    // An empty category list changes nothing beyond hiding the loading view.
                    if (response.body().getData().size()==0){
                        return;
                    }

                    // The list is stored in App, and its first category and that category's first
                    // child are marked checked before the fragment copies it.
                    App.getApp().setGoodTypeList(response.body().getData());
                    App.getApp().getGoodTypeList().get(0).setChecked(true);
                    if (App.getApp().getGoodTypeList().get(0).getChildren().size() != 0) {
                        App.getApp().getGoodTypeList().get(0).getChildren().get(0).setChecked(true);
                    }
                    goodTypeList.clear();
                    goodTypeList.addAll(App.getApp().getGoodTypeList());
                    daClassifyAdapter.notifyDataSetChanged();
                    dtos.clear();
                    dtos.addAll(goodTypeList.get(0).getChildren());
                    xiaoClassifyAdapter.notifyDataSetChanged();

                    // A first category without children shows the no-data view, as a click on it does.
                    if (dtos.size() == 0) {
                        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                        return;
                    }
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    // Loads the products of the first child of the first category, at the current
                    // pageNum.
                    id=goodTypeList.get(0).getChildren().get(0).getId();
                    commodity(id,pageNum);
                }
            });
        }
    }


    //获取第一行的文本
    public String getFirstLine(final TextView textView) {
        String text = textView.getText().toString();
        int firstLineEnd = textView.getLayout().getLineEnd(0);
        return text.substring(0, firstLineEnd);
    }
    //获取多行的文本
    public String getMultipleLines(final TextView textView, int lines) {
        String result = "";
        String text = textView.getText().toString();
        Layout layout = textView.getLayout();
        int pos = layout.getLineEnd(0);
        for (int i = 1; i < lines; i++) {
            int end = layout.getLineEnd(i);
            result += text.substring(pos, end);
            pos = end;
        }
        return result;
    }


    /**
     * Requests one page of products for subcategory id. The parameter pageNum is the requested
     * page and shadows the field; the error callback compares the two. Where the response goes
     * depends on isLoadMore as it stands when the response arrives.
     */
    public void commodity(int id, int pageNum) {
        // Cancelling the older call keeps a slow earlier response from adding its products after a
        // newer request.
        if(call!=null){
            call.cancel();
        }
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);

        call = App.getApp().httpNetaddress.getBusinessGoodAllByTypeId(App.HeaderMap,new GoodByTypeId(pageNum ,pageSize, id ,""));

        call.enqueue(new MyCallback<ProductItem>(getChildFragmentManager(),TAG) {
            @Override
            public void succeed(Response<BaseData<ProductItem>> response) {

                // Both end calls run, so whichever of refresh or load-more is active stops.
                binding.refreshLayout.finishLoadMore(true);
                binding.refreshLayout.finishRefresh(true);

                // A refresh's page goes on top and leaves the page count of the bottom one.
                if (isLoadMore){
                    totalPage=response.body().getData().getTotalPage();
                }

                binding.layoutLoading.getRoot().setVisibility(View.GONE);


                for (ProductItem.ItemsDTO item : response.body().getData().getItems()) {
                    // Every product is tagged with the current xiaoNumber; the scroll listener and
                    // the header rows read this tag.
                    item.setXiaoNumber(xiaoNumber);
                }

                // Load-more appends, with a header first only when the field pageNum is 1, which
                // starts a new subcategory block. An empty page adds nothing, not even a header.
                if (isLoadMore){
                    if (response.body().getData().getItems().size()!=0){
                        ProductItem.ItemsDTO headerItem =new ProductItem.ItemsDTO(true);
                        headerItem.setXiaoNumber(xiaoNumber);

                        if (ClassifyFragment.this.pageNum==1){
                            items.add(headerItem);
                            items.addAll(response.body().getData().getItems());
                        }else {
                            items.addAll(response.body().getData().getItems());
                        }
                        commodityClassifyAdapter.notifyDataSetChanged();
                    }
                }else {
                    if (response.body().getData().getItems().size() != 0) {
                        ProductItem.ItemsDTO headerItem =new ProductItem.ItemsDTO(true);
                        headerItem.setXiaoNumber(xiaoNumber);
                        // Refresh puts the header at index 0 and the products after it, so the
                        // previous subcategory's block lands above everything already shown.
                        items.add(0, headerItem);
                        items.addAll(1, response.body().getData().getItems());
                        commodityClassifyAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void error(String msg, NetWorkFormat format) {
                super.error(msg, format);
                // A failed load-more page is given back while the field still points at it, so the
                // next load-more asks for the same page. Example: page 3 fails while pageNum is 3,
                // and pageNum becomes 2.
                if (isLoadMore && pageNum > 1 && ClassifyFragment.this.pageNum == pageNum) {
                    ClassifyFragment.this.pageNum = pageNum - 1;
                }
                // Ends both indicators as failed and hides the loading view.
                binding.refreshLayout.finishLoadMore(false);
                binding.refreshLayout.finishRefresh(false);
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
            }
        });
    }



    //二级分类列表
    public class XiaoClassifyAdapter extends RecyclerView.Adapter<XiaoClassifyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(requireActivity()).inflate(R.layout.item_xiao_classify, parent, false);
            return new ViewHolder(root);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            GoodType.ChildrenDTO dto = dtos.get(position);
            // Selection is drawn from xiaoNumber, not from the checked flags, so a change of
            // xiaoNumber shows only after the rows are rebound.
            if(position==xiaoNumber){
                holder.binding.icon.setVisibility(View.VISIBLE);
                holder.binding.title.setTextColor(Color.parseColor("#FF5700"));
                holder.binding.title.setTypeface(Typeface.DEFAULT_BOLD);
                holder.binding.getRoot().setBackgroundColor(Color.parseColor("#FFFFFF"));
            }else {
                holder.binding.icon.setVisibility(View.GONE);
                holder.binding.title.setTextColor(Color.parseColor("#000000"));
                holder.binding.title.setTypeface(Typeface.DEFAULT);
                holder.binding.getRoot().setBackgroundColor(Color.parseColor("#F9F9F9"));
            }

            holder.binding.title.setText(dto.getName());
            // A click starts the product list over: the chosen child becomes xiaoNumber, paging
            // resets to page 1 in load-more mode, and the list is emptied before the child's first
            // page is requested.
            holder.binding.getRoot().setOnClickListener(v -> {
                xiaoNumber=position;
                pageNum=1;
                isLoadMore=true;
                items.clear();
                commodityClassifyAdapter.notifyDataSetChanged();

                if (goodTypeList.get(positionNumber).getChildren().size()!=0) {
                    id=goodTypeList.get(positionNumber).getChildren().get(xiaoNumber).getId();
                    items.clear();
                    commodity(id,pageNum);
                }

                // Rebinds every row so the highlight moves to the clicked one.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return dtos.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemXiaoClassifyBinding binding;

            public ViewHolder(View itemView) {
                super(itemView);
                binding = ItemXiaoClassifyBinding.bind(itemView);
            }
        }
    }


    public class DaClassifyAdapter extends RecyclerView.Adapter<DaClassifyAdapter.ViewHolder>{

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(requireActivity()).inflate(R.layout.item_da_classify, parent, false);
            return new ViewHolder(root);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            GoodType dto = goodTypeList.get(position);
            // The item at positionNumber gets the selected background and text colour; the dialog
            // sharing this adapter shows the same selection.
            if (position==positionNumber){
                holder.binding.iconClassifyBg.setImageResource(R.mipmap.icon_classify_bg);
                holder.binding.classifyName.setTextColor(Color.parseColor("#FF5700"));
            }else {
                holder.binding.iconClassifyBg.setImageResource(R.drawable.bg_yj_baise_25);
                holder.binding.classifyName.setTextColor(Color.parseColor("#000000"));
            }
            // Category icons load cropped to a circle, with a fallback image when loading fails.
            Glide.with(requireActivity())
                    .load(dto.getImage())
                    .error(R.mipmap.icon_touxiang)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.binding.iconClassify);

            holder.binding.classifyName.setText(dto.getName());
            // Selecting a category centres it, swaps in its children and resets the subcategory,
            // page and product list. It then loads the first child's page 1, or shows the no-data
            // view when there are no children.
            holder.binding.getRoot().setOnClickListener(v -> {
                positionNumber=position;

                binding.rv.getLayoutManager().smoothScrollToPosition(binding.rv, new RecyclerView.State(), positionNumber);

                notifyDataSetChanged();

                dtos.clear();
                dtos.addAll(goodTypeList.get(positionNumber).getChildren());

                xiaoNumber=0;
                items.clear();

                pageNum=1;
                isLoadMore=true;
                commodityClassifyAdapter.notifyDataSetChanged();
                xiaoClassifyAdapter.notifyDataSetChanged();

                if (dtos.size()!=0){
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    id =goodTypeList.get(positionNumber).getChildren().get(0).getId();

                    xiaoNumber=0;

                    commodity(id,pageNum);

                }else {
                    //无二级菜单
                    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return goodTypeList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemDaClassifyBinding binding;
            public ViewHolder(View itemView) {
                super(itemView);
                binding = ItemDaClassifyBinding.bind(itemView);
            }
        }
    }


    public class CommodityClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        @Override
        public int getItemViewType(int position) {
            // View type 0 is for entries whose isRealistic() is true and draws them with the
            // subcategory item layout as a block header; type 1 is for product rows.
            if(items.get(position).isRealistic()){
                return 0;
            }
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if(viewType==0){
                //头布局
                View root = LayoutInflater.from(requireActivity()).inflate(R.layout.item_xiao_classify, parent, false);
                return new HeaderHolder(root);
            }
            if(viewType==1){
                //item
                View root = LayoutInflater.from(requireActivity()).inflate(R.layout.item_commodity_classify, parent, false);
                return new ViewHolder(root);
            }
            // Not reached, since getItemViewType returns only 0 or 1.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            Log.e(TAG, "----------------------" );
            ProductItem.ItemsDTO dto = items.get(position);
            if (holder instanceof ViewHolder){
                ViewHolder vh=(ViewHolder)holder;

                vh.binding.title.setText(dto.getProductName());
                // The price is rounded to two decimals with the US locale, so the separator is a
                // dot, and then parsed back, which drops trailing zeros: 12.50 gives "12.5", shown
                // as "12." and "5"; 3 gives "3.0", shown as "3." and "0".
                String s = "" + Double.parseDouble(String.format(Locale.US, "%.2f", dto.getProductPrice()));
                String[] split = s.split("\\.");


                //整数部分
                vh.binding.wholeNumber.setText(split[0]+".");
                //小数部分
                vh.binding.decimalsNumber.setText(split[1]);


                Glide.with(requireActivity())
                        .load(dto.getProductImg())
                        .error(R.mipmap.ic_launcher)
                        .into(vh.binding.cover);
                vh.binding.tabTv.setText(dto.getSpecs());

                // Posted so that the title has a layout and a line count; a title longer than one
                // line keeps only its first line, and the rest moves to titleReplenish.
                vh.binding.title.post(() -> {
                    if(vh.binding.title.getLineCount() > 1){
                        vh.binding.titleReplenish.setVisibility(View.VISIBLE);
                        String s1 = getMultipleLines(vh.binding.title, vh.binding.title.getLineCount());
                        vh.binding.titleReplenish.setText(s1);
                        vh.binding.title.setText(getFirstLine(vh.binding.title));
                    }else {
                        vh.binding.titleReplenish.setVisibility(View.GONE);
                    }
                });



                vh.binding.deploy1.setText(dto.getBusinessName());
                vh.binding.getRoot().setOnClickListener(v -> {

                    // The product's id and the detail fragment go into the shared bundle before
                    // GotoActivity opens.
                    bundle.putString("HeiSe","1");
                    bundle.putInt("id",dto.getId());
                    bundle.putString("fragment",CommodityDetailsFragment.class.getName());
                    bundle.putBoolean("indicator",true);
                    bundle.putInt("type", 1);
                    intent.putExtra("Bundle",bundle);
                    startActivity(intent);
                });


                // An empty label list gets one empty label added to the item itself, so the label
                // adapter always has a row and later binds of the same item take the first branch.
                if (dto.getProfileLabel().size()!=0){
                    BrandLabelAdapter brandLabelAdapter = new BrandLabelAdapter(requireActivity(),dto.getProfileLabel());
                    vh.binding.labelIntroduce.setAdapter(brandLabelAdapter);
                } else {
                    dto.getProfileLabel().add(new ProductItem.ItemsDTO.ProfileLabelDTO());
                    BrandLabelAdapter brandLabelAdapter = new BrandLabelAdapter(requireActivity(),dto.getProfileLabel());
                    vh.binding.labelIntroduce.setAdapter(brandLabelAdapter);
                }

                if (dto.getTitleLabel().size()!=0){
                    vh.binding.season.setVisibility(View.VISIBLE);
                    ProductItem.ItemsDTO.TitleLabelDTO titleLabelDTO = dto.getTitleLabel().get(0);

                    // The badge background is a rounded shape filled with the colour string of the
                    // first title label, which Color.parseColor has to accept.
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(13);
                    gradientDrawable.setColor(Color.parseColor(titleLabelDTO.getBackgroundColor()));
                    vh.binding.season.setBackground(gradientDrawable);
                    vh.binding.season.setText(titleLabelDTO.getName());
                    //修改文字大小
                    vh.binding.season.setTextSize(11f);
                }else {
                    vh.binding.season.setVisibility(View.GONE);
                }

                if (dto.getBusinessLabelList().size()!=0) {
                    MerchantLabelAdapter merchantLabelAdapter = new MerchantLabelAdapter(requireActivity(),dto.getBusinessLabelList());
                    vh.binding.deploy2.setAdapter(merchantLabelAdapter);
                }else {
                    dto.getBusinessLabelList().add(new ProductItem.ItemsDTO.BusinessLabelDTO());
                    MerchantLabelAdapter merchantLabelAdapter = new MerchantLabelAdapter(requireActivity(),dto.getBusinessLabelList());
                    vh.binding.deploy2.setAdapter(merchantLabelAdapter);

                }

            }else if (holder instanceof HeaderHolder){
                HeaderHolder headerHolder=(HeaderHolder)holder;
                // The header records its own adapter position and takes its title from the dtos
                // entry at its tagged subcategory index.
                dto.setPosition(position);

                headerHolder.binding.title.setText(dtos.get(dto.getXiaoNumber()).getName());
                headerHolder.binding.icon.setVisibility(View.GONE);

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



        class HeaderHolder extends RecyclerView.ViewHolder {
            ItemXiaoClassifyBinding binding;
            public HeaderHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemXiaoClassifyBinding.bind(itemView);
            }
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the outstanding product request and category request when the view goes away.
        if (call!=null){
            call.cancel();
            call.clone();
        }

        if (cood!=null){
            cood.cancel();
            cood.clone();
        }
    }

    /**
     * Linear layout manager whose smooth scroll centres the target item, rather than only bringing
     * it into view.
     */
    public class CenterLayoutManager extends LinearLayoutManager {
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                           int position) {
            RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
        public CenterLayoutManager(Context context) {
            super(context);
        }
        /**
         * @param context
         * @param orientation  方向
         * @param reverseLayout 是否翻转
         */
        public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        class CenterSmoothScroller extends LinearSmoothScroller {
            CenterSmoothScroller(Context context) {
                super(context);
            }
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                        int snapPreference) {
                // Distance from the view's centre to the box centre. Example: box 0..1080 and view
                // 100..300 give 540 - 200 = 340, shifting the view by 340 px.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        }
    }
}
