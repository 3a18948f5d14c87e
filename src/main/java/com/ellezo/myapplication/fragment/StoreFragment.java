/*
 * Shows a paged, searchable list of VIP businesses fetched over Retrofit, with pull-to-refresh and
 * load-more. The fields page and name hold the current query: refresh, search and load-more each
 * update them and then call data, whose callback appends results to the shared items list that
 * StoreAdapter renders. The first fetch happens on the first onResume rather than at view
 * creation. A row tap or the cart button reuses one Intent and one Bundle to open GotoActivity
 * with a fragment class name inside. Each row shows its labels through BTagAdapter.
 */
package com.ellezo.myapplication.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.VipBusinessBody;
import com.ellezo.myapplication.data.VipBusinessList;
import com.ellezo.myapplication.databinding.FragmentStoreBinding;
import com.ellezo.myapplication.databinding.ItemStoreBinding;
import com.ellezo.myapplication.databinding.TextLabelAddedBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.store.ShopDetailsFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.KeyboardsUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/*
 * VIP店铺
 * */
public class StoreFragment extends BaseFragment {
    private static final String TAG = "VIP店铺";
    private FragmentStoreBinding binding;
    private Intent intent;
    /**
     * One-based number of the last requested page. Load-more raises it before the request, and
     * data lowers it again when that page comes back empty or, past page 1, fails.
     */
    private int page = 1;
    private String name = "";
    private StoreAdapter storeAdapter;
    /**
     * Backing list for StoreAdapter. Results are appended in arrival order, and only refresh and
     * search clear it, before their new first-page request.
     */
    private List<VipBusinessList.ItemsDTO> items;
    /**
     * Holds the most recent request so onDestroyView can cancel it. Each data call overwrites it.
     */
    private Call<BaseData<VipBusinessList>> call;
    /**
     * Makes onResume start the initial load once per fragment instance rather than on every return
     * to the screen.
     */
    private boolean firstTime = true;
    /**
     * Shared by the cart button and every row click, so keys put in by one launch, such as
     * BusinessId, are still present for later launches.
     */
    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStoreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Pads the root by the status bar height so the content starts below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = new Bundle();

        storeAdapter = new StoreAdapter();
        binding.storeRv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.storeRv.setAdapter(storeAdapter);
        items = new ArrayList<>();
        // Refresh resets the name, the page and the search box, clears the list, and reloads page
        // 1 with an empty name.
        binding.refreshLayout.setOnRefreshListener(r -> {
            name = "";
            page = 1;
            items.clear();
            storeAdapter.notifyDataSetChanged();
            binding.search.setText("");
            data(name, page);
        });
        binding.refreshLayout.setOnLoadMoreListener(r -> {
            // The pre-increment requests the next page, for example page 1 becomes 2 before the
            // call. data lowers it again if that page is empty.
            data(name, ++page);
        });
        binding.search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action runs a query. Other actions return false so their
            // default handling still applies.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardsUtils.hintKeyBoards(binding.search);
                page = 1;
                name = binding.search.getText().toString();
                items.clear();
                storeAdapter.notifyDataSetChanged();
                data(name, page);
                return true;
            }
            return false;
        });
        binding.shoppingCart.setOnClickListener(v -> {
            // The cart requires a logged-in user held on App. Without one, only a message dialog
            // is shown.
            if (App.getApp().user == null) {
                new MessageDialog("请先登录！").show(getChildFragmentManager(), MessageDialog.class.getName());
            } else {
                bundle.putString("HeiSe", "1");
                bundle.putString("fragment", ShoppingCartFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests one page of 10 businesses filtered by BusinessName and shows the loading overlay
     * until the callback hides it. Results are appended to items rather than replacing them, so a
     * caller starting a new query must clear items and set page to 1 first.
     */
    void data(String BusinessName, int PageNum) {
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        call = App.getApp().httpNetaddress.getAllList(App.HeaderMap, new VipBusinessBody(BusinessName, PageNum, 10));
        call.enqueue(new MyCallback<VipBusinessList>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<VipBusinessList>> response) {
                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.finishLoadMore(true);
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                // An empty page marks the end of the data. The no-data view appears only on page
                // 1, and page is then lowered so the next load-more asks for the same number
                // again. For example, an empty page 3 sets page back to 2.
                if (response.body().getData().getItems().size() != 0) {
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    items.addAll(response.body().getData().getItems());
                    storeAdapter.notifyDataSetChanged();
                } else {
                    if (page == 1) {
                        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    }
                    page--;
                    storeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String code, String msg, NetWorkFormat netWorkFormat) {
                // The base callback's error handling runs first. Then refresh and load-more both
                // finish as failed, and page is rolled back unless it is 1, so a failed load-more
                // retries the same page.
                super.error(code, msg, netWorkFormat);
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                if (page != 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstTime) {
            firstTime = false;
            data(name, page);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the request still held in call when the view is torn down.
        if (call != null) {
            call.cancel();
            call.clone();
        }
    }

    /**
     * Reads the fragment's items list directly, so every change to that list must be followed by a
     * notify call, as the fragment does.
     */
    class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_store, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final VipBusinessList.ItemsDTO itemsDTO = items.get(position);
            Glide.with(requireActivity()).load(itemsDTO.getImage()).error(R.mipmap.ic_launcher).into(holder.binding.cover);
            holder.binding.title.setText(itemsDTO.getBusinessName());
            // A row tap opens the business details by putting that business's id and the details
            // fragment name into the shared bundle.
            holder.binding.getRoot().setOnClickListener(r -> {
                bundle.putString("HeiSe", "1");
                bundle.putInt("BusinessId", itemsDTO.getId());
                bundle.putString("fragment", ShopDetailsFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            });
            // A business with no labels gets a list holding one default BusinessLabelDTO, stored
            // back on the item. Later binds of that position then take this first branch with the
            // same placeholder.
            if (itemsDTO.getBusinessLabelList() != null) {
                BTagAdapter bTagAdapter = new BTagAdapter(itemsDTO.getBusinessLabelList());
                holder.binding.label.setAdapter(bTagAdapter);
            } else {
                List<VipBusinessList.ItemsDTO.BusinessLabelDTO> businessLabelDTOS = new ArrayList<>();
                itemsDTO.setBusinessLabelList(businessLabelDTOS);
                itemsDTO.getBusinessLabelList().add(new VipBusinessList.ItemsDTO.BusinessLabelDTO());
                BTagAdapter bTagAdapter = new BTagAdapter(itemsDTO.getBusinessLabelList());
                holder.binding.label.setAdapter(bTagAdapter);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemStoreBinding binding;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemStoreBinding.bind(itemView);
            }
        }
    }

    /**
     * Supplies one business's labels to the row's flow layout. Each label becomes a freshly
     * inflated outlined text whose stroke colour and text colour come from that label.
     */
    public class BTagAdapter extends TagAdapter {
        public List<VipBusinessList.ItemsDTO.BusinessLabelDTO> items;
        private TextLabelAddedBinding flowBinding;

        public BTagAdapter(List<VipBusinessList.ItemsDTO.BusinessLabelDTO> items) {
            super(items);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            // A new view is inflated for every position, so flowBinding only ever refers to the
            // last view built.
            flowBinding = TextLabelAddedBinding.bind(View.inflate(requireActivity(), R.layout.text_label_added, null));
            flowBinding.tv.setText(items.get(position).getName());
            flowBinding.getRoot().setBackground(null);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // The corner radius of 10 and stroke width of 1 are in pixels. The later text size of
            // 10 is in sp.
            gradientDrawable.setCornerRadius(10);
            // Color.parseColor accepts strings such as #RRGGBB and throws IllegalArgumentException
            // for anything it cannot parse.
            gradientDrawable.setStroke(1, Color.parseColor(items.get(position).getFrameColor()));
            flowBinding.tv.setTextSize(10f);
            flowBinding.tv.setBackground(gradientDrawable);
            flowBinding.tv.setTextColor(Color.parseColor(items.get(position).getFontColor()));
            flowBinding.tv.setOnClickListener(v -> {

            });
            return flowBinding.getRoot();
        }

        @Override
        public void onSelected(int selectedPosition, View view) {
            super.onSelected(selectedPosition, view);
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
        }
    }
}
