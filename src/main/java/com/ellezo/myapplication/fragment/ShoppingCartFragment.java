/*
 * Shows the user's shopping cart as a two-level list: one row per shop from findShoppingInfo, each
 * holding a nested list of its products with checkboxes, a quantity stepper and label tags.
 * baseDataList is the shared state: the outer adapter, the nested adapters, total() and addOrder()
 * all read the same ShoppingInfo objects. A checkbox or quantity change mutates those objects in
 * place and then calls total() to redraw the price. Every reload (first load, clear-all, single
 * delete, message id 12) clears baseDataList, refills it from the response and switches between
 * the pay bar and the empty view. Checkout copies the checked products through addOrder() and,
 * once a default address exists, opens CreateOrderFragment through GotoActivity.
 */
package com.ellezo.myapplication.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.BaseDataList;
import com.ellezo.myapplication.data.OneClearBody;
import com.ellezo.myapplication.data.OrderDefPositioning;
import com.ellezo.myapplication.data.ShoppingInfo;
import com.ellezo.myapplication.databinding.FragmentShoppingCartBinding;
import com.ellezo.myapplication.databinding.ItemShoppingCartBinding;
import com.ellezo.myapplication.databinding.ItemShoppingCommodityBinding;
import com.ellezo.myapplication.databinding.TextShoppingTrolleyBinding;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.classify.CommodityDetailsFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.MyCallbackList;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Response;

public class ShoppingCartFragment extends BaseFragment {
    private static final String TAG = "购物车";
    private FragmentShoppingCartBinding binding;
    /**
     * Reused for every navigation from this screen; GotoActivity gets the target page from the
     * "fragment" key of the bundle passed as the "Bundle" extra.
     */
    private Intent intent;
    /**
     * The fragment's own arguments, mutated in place: the product click and checkout both write
     * keys into it before starting GotoActivity, so keys from one navigation are still there for
     * the next.
     */
    private Bundle bundle;
    private ShoppingCartAdapter shoppingCartAdapter;//外层适配器
    /**
     * Shops currently in the cart, one entry per outer row; filled only from findShoppingInfo
     * responses and cleared before each refill.
     */
    private List<ShoppingInfo> baseDataList;
    private HintDialog hintDialog;
    /**
     * Filtered copy built by addOrder(): only shops with at least one checked product, each
     * holding only its checked products; sent to the order page as the "List" extra.
     */
    private List<ShoppingInfo> order;
    private List<ShoppingInfo> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShoppingCartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();

        binding.layoutBar.back.setOnClickListener(view1 -> {
            requireActivity().finish();
        });
        // Pads the root by the status bar height so the title bar sits below the status bar.
        int statusBarHeight = StatusBarTool.getStatusBarHeight(requireActivity());
        binding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        binding.layoutBar.title.setText("购物车");
        binding.layoutBar.preserve.setVisibility(View.VISIBLE);
        binding.layoutBar.preserve.setText("清空");
        // The confirm callback runs two requests in sequence: clear the cart on the server, then
        // reload it, so the rows shown come from the server's state after clearing.
        hintDialog = new HintDialog("清空购物车", "是否删除购物车中所有商品！", () -> {
            hintDialog.dismiss();
            binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
            App.getApp().httpNetaddress.shoppingCartClear(App.HeaderMap).enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<String>> response) {
                    App.getApp().httpNetaddress.findShoppingInfo(App.HeaderMap).enqueue(new MyCallbackList<ShoppingInfo>(getChildFragmentManager(), TAG) {
                        @Override
                        public void succeed(Response<BaseDataList<ShoppingInfo>> response) {
                            binding.layoutLoading.getRoot().setVisibility(View.GONE);
                            // The reload replaces the rows. With an empty cart the pay bar is hidden
                            // and the empty view is shown instead.
                            baseDataList.clear();
                            shoppingCartAdapter.notifyDataSetChanged();
                            if (response.body().getData().size() != 0) {
                                binding.pay.setVisibility(View.VISIBLE);
                                binding.layoutNoData.getRoot().setVisibility(View.GONE);
                                baseDataList.addAll(response.body().getData());
                                shoppingCartAdapter.notifyDataSetChanged();
                                total();
                            } else {
                                binding.pay.setVisibility(View.GONE);
                                binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            });
        });
        // The extra title-bar button only opens the confirmation; nothing is deleted until the
        // dialog's callback runs.
        binding.layoutBar.preserve.setOnClickListener(view1 -> {
            hintDialog.show(getChildFragmentManager(), HintDialog.class.getName());
        });

        shoppingCartAdapter = new ShoppingCartAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(shoppingCartAdapter);

        baseDataList = new ArrayList<>();
        order = new ArrayList<>();

        // Initial load. The empty check picks the pay bar or the no-data view, and total() runs
        // only when rows were added.
        App.getApp().httpNetaddress.findShoppingInfo(App.HeaderMap).enqueue(new MyCallbackList<ShoppingInfo>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseDataList<ShoppingInfo>> response) {
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                if (response.body().getData().size() != 0) {
                    binding.pay.setVisibility(View.VISIBLE);
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    baseDataList.addAll(response.body().getData());
                    shoppingCartAdapter.notifyDataSetChanged();
                    total();
                } else {
                    binding.pay.setVisibility(View.GONE);
                    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
        // Select-all copies the checkbox state to every shop and every product, then redraws all
        // rows so shop and product checkboxes match it.
        binding.checkAll.setOnClickListener(view1 -> {
            for (ShoppingInfo shoppingInfo : baseDataList) {
                shoppingInfo.setChecked(binding.checkAll.isChecked());
                for (ShoppingInfo.ImageDtoListDTO datum : shoppingInfo.getImageDtoList()) {
                    datum.setChecked(binding.checkAll.isChecked());
                }
            }
            shoppingCartAdapter.notifyDataSetChanged();
            total();
        });
        // Checkout needs at least one checked product and a default address; the address is
        // checked by requesting orderDefPositioning and testing whether its latitude is non-null.
        binding.confirm.setOnClickListener(view1 -> {
            if (addOrder() != 0) {
                App.getApp().httpNetaddress.orderDefPositioning(App.HeaderMap).enqueue(new MyCallback<OrderDefPositioning>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<OrderDefPositioning>> response) {
                        if (response.body().getData().getLatitude() != null) {
                            bundle.putString("HeiSe", "1");
                            // A detail page's single-buy keys may have come along in this bundle;
                            // type "1" would make CreateOrderFragment overwrite the first cart item.
                            bundle.remove("type");
                            bundle.putSerializable("List", (Serializable) order);
                            bundle.putString("fragment", CreateOrderFragment.class.getName());
                            intent.putExtra("Bundle", bundle);
                            startActivity(intent);
                        } else {
                            new MessageDialog("请先设置默认收货地址！").show(getChildFragmentManager(), MessageDialog.class.getName());
                        }
                    }
                });
            } else {
                new MessageDialog("必须选中一个商品，才能结算").show(getChildFragmentManager(), MessageDialog.class.getName());
            }
        });
    }


    /**
     * Sums price × preQuantity over the checked products of all shops, rounds the sum and splits
     * it into the integer part (with its dot) and the decimals for two text views. Example: a
     * checked item at 12.5 × 2 plus one at 3.3 × 1 gives 28.3, formatted to "28.30", parsed back
     * to 28.3 and printed as "28.3", so the views show "28." and "3". With nothing checked the sum
     * 0 shows "0." and "0".
     */
    void total() {
        double total = 0;
        for (ShoppingInfo shoppingInfo : baseDataList) {
            for (ShoppingInfo.ImageDtoListDTO datum : shoppingInfo.getImageDtoList()) {
                if (datum.isChecked()) {
                    total += datum.getProductPrice() * datum.getPreQuantity();
                }
            }
        }


        @SuppressLint("DefaultLocale")
        String num = total + "";
        // The %.2f step trims floating-point noise, e.g. 0.1 + 0.2 = 0.30000000000000004 becomes
        // "0.30"; Locale.US keeps the dot as the separator that the split below relies on.
        String format = String.format(Locale.US, "%.2f", Double.parseDouble(num));
        double numberFloat = Double.parseDouble(format);
        // Converting back to double drops trailing zeros, so the decimal view shows one digit when
        // the second digit is zero.
        String number = numberFloat + "";
        String[] p = number.split("\\.");
        binding.wholeNumber.setText(p[0] + ".");
        binding.decimalsNumber.setText(p[1]);
    }

    /**
     * Returns the number of shops in order, not the number of products; 0 means nothing is
     * checked. The Gson round trip builds new ShoppingInfo objects, so removing unchecked products
     * below leaves baseDataList and the visible rows unchanged.
     */
    int addOrder() {
        order.clear();
        // 深拷贝购物车数据，只保留选中的商品
        String s = new Gson().toJson(baseDataList);
        Gson gson = new Gson();
        List<ShoppingInfo> list = gson.fromJson(s, new TypeToken<List<ShoppingInfo>>() {
        }.getType());
        // After this pass every remaining product is checked, so a shop's list is empty exactly
        // when none of its products was checked.
        for (ShoppingInfo shoppingInfo : list) {
            for (Iterator<ShoppingInfo.ImageDtoListDTO> iterator = shoppingInfo.getImageDtoList().iterator(); iterator.hasNext(); ) {
                ShoppingInfo.ImageDtoListDTO next = iterator.next();
                if (!next.isChecked()) {
                    iterator.remove();
                }
            }
        }
        // The flag b adds each shop once however many checked products it has, and shops left with
        // an empty list are skipped. Example: shop A with two checked products and shop B with
        // none give order = [A] and a return value of 1.
        for (ShoppingInfo shoppingInfo : list) {
            boolean b = true;
            for (ShoppingInfo.ImageDtoListDTO datum : shoppingInfo.getImageDtoList()) {
                if (datum.isChecked() && b) {
                    order.add(shoppingInfo);
                    b = false;
                }
            }
        }
        return order.size();
    }

    /**
     * Message id 12 triggers the same reload as the other paths: the loading view is shown first,
     * then the rows are cleared and refilled on success.
     */
    @Override
    protected void message(Message message) {
        super.message(message);
        switch (message.id) {
            case 12:
                binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
                App.getApp().httpNetaddress.findShoppingInfo(App.HeaderMap).enqueue(new MyCallbackList<ShoppingInfo>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseDataList<ShoppingInfo>> response) {
                        binding.layoutLoading.getRoot().setVisibility(View.GONE);
                        baseDataList.clear();
                        shoppingCartAdapter.notifyDataSetChanged();
                        if (response.body().getData().size() != 0) {
                            binding.pay.setVisibility(View.VISIBLE);
                            binding.layoutNoData.getRoot().setVisibility(View.GONE);
                            baseDataList.addAll(response.body().getData());
                            shoppingCartAdapter.notifyDataSetChanged();
                            total();
                        } else {
                            binding.pay.setVisibility(View.GONE);
                            binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Tag adapter for the label flow layout of one product: each string becomes its own inflated
     * text view. The constructor casts the list to ArrayList, so callers have to pass an
     * ArrayList, as CommodityAdapter does.
     */
    public class LabelAdapter extends TagAdapter {
        private TextShoppingTrolleyBinding binding;
        private ArrayList<String> datalist;

        public LabelAdapter(List datas) {
            super(datas);
            this.datalist = (ArrayList<String>) datas;
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            // binding is overwritten on every call and only serves the view built in this call.
            binding = TextShoppingTrolleyBinding.bind(View.inflate(requireActivity(), R.layout.text_shopping_trolley, null));
            binding.tv.setText(datalist.get(position));
            return binding.getRoot();
        }

        @Override
        public int getCount() {
            return datalist.size();
        }

        /**
         * Selection callbacks only delegate to TagAdapter; selecting a tag changes no cart data.
         */
        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
        }
    }

    /**
     * Outer adapter: one row per shop in baseDataList, with a shop checkbox as the title and a
     * nested list of that shop's products.
     */
    class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ViewHolder> {

        @NonNull
        @Override
        public ShoppingCartAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_shopping_cart, parent, false);
            ShoppingCartAdapter.ViewHolder viewHolder = new ShoppingCartAdapter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ShoppingCartAdapter.ViewHolder holder, int position) {
            ShoppingInfo shoppingInfo = baseDataList.get(position);
            holder.binding.title.setText(shoppingInfo.getBusinessName());
            // A new CommodityAdapter is built on every bind and wraps the list from the shop's
            // getImageDtoList(), the same call that total() and addOrder() read.
            CommodityAdapter commodityAdapter = new CommodityAdapter(shoppingInfo);
            holder.binding.rv.setAdapter(commodityAdapter);
            holder.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
            // Set from the model on each bind, because a recycled row would otherwise keep the
            // previous shop's checkbox state.
            holder.binding.title.setChecked(shoppingInfo.isChecked());
            // Shop toggle copies the shop's state to each of its products, redraws the nested list
            // and recomputes the total.
            holder.binding.title.setOnClickListener(view -> {
                shoppingInfo.setChecked(holder.binding.title.isChecked());
                for (ShoppingInfo.ImageDtoListDTO datum : shoppingInfo.getImageDtoList()) {
                    datum.setChecked(holder.binding.title.isChecked());
                    commodityAdapter.notifyDataSetChanged();
                }
                total();
            });

        }

        @Override
        public int getItemCount() {
            return baseDataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ItemShoppingCartBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemShoppingCartBinding.bind(itemView);
            }
        }
    }

    /**
     * Nested adapter for one shop's products: image, name with labels, line price, checkbox and a
     * quantity stepper limited to 1..999; a row click opens the product's detail page.
     */
    class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {

        List<ShoppingInfo.ImageDtoListDTO> list;
        /**
         * Dialog for deleting one product, kept in a field so the reload callback can reach it.
         */
        HintDialog delDialog;

        public CommodityAdapter(ShoppingInfo bean) {
            this.list = bean.getImageDtoList();

        }

        @NonNull
        @Override
        public CommodityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_shopping_commodity, parent, false);
            CommodityAdapter.ViewHolder viewHolder = new CommodityAdapter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull CommodityAdapter.ViewHolder holder, int position) {
            ShoppingInfo.ImageDtoListDTO imageDtoListDTO = list.get(position);
            // Glide shows icon_touxiang when the image fails to load.
            Glide.with(requireActivity()).load(imageDtoListDTO.getProductImg()).error(R.mipmap.icon_touxiang).into(holder.binding.cover);
            holder.binding.title.setText(imageDtoListDTO.getProductName() + imageDtoListDTO.getLabelString());


            @SuppressLint("DefaultLocale")
            String num = imageDtoListDTO.getProductPrice() * imageDtoListDTO.getPreQuantity() + "";
            String format = String.format(Locale.US, "%.2f", Double.parseDouble(num));
            double numberFloat = Double.parseDouble(format);
            String number = numberFloat + "";
            String[] p = number.split("\\.");
            holder.binding.wholeNumber.setText(p[0] + ".");
            holder.binding.decimalsNumber.setText(p[1]);


            // Set from the model on each bind so recycled rows show this product's state.
            holder.binding.checkbox.setChecked(imageDtoListDTO.isChecked());
            // Changes this product's checked flag in place and recomputes the total; no request is
            // sent.
            holder.binding.checkbox.setOnClickListener(view -> {
                imageDtoListDTO.setChecked(holder.binding.checkbox.isChecked());
                total();
            });


            // Each click starts from the count shown in number, not the model: both buttons first
            // re-read its text, and the AtomicInteger serves as a mutable holder the click lambdas
            // can change.
            AtomicInteger atomicInteger = new AtomicInteger(imageDtoListDTO.getPreQuantity());
            holder.binding.number.setText(atomicInteger + "");
            // Plus stops at 999 with a message dialog; otherwise it adds one and redraws the count
            // and line price. The new quantity stays local through setPreQuantity, and this
            // handler sends no request.
            holder.binding.jia.setOnClickListener(view -> {
                atomicInteger.set(Integer.parseInt(holder.binding.number.getText().toString()));
                if (atomicInteger.get() >= 999) {
                    new MessageDialog("已是最大值").show(getChildFragmentManager(), MessageDialog.class.getName());
                } else {
                    atomicInteger.getAndIncrement();
                    holder.binding.number.setText(atomicInteger + "");
                    @SuppressLint("DefaultLocale")
                    String num1 = imageDtoListDTO.getProductPrice() * atomicInteger.get() + "";
                    String format1 = String.format(Locale.US, "%.2f", Double.parseDouble(num1));
                    double numberFloat1 = Double.parseDouble(format1);
                    String number1 = numberFloat1 + "";
                    String[] p1 = number1.split("\\.");
                    holder.binding.wholeNumber.setText(p1[0] + ".");
                    holder.binding.decimalsNumber.setText(p1[1]);
                }
                // Runs in both branches; at the limit it writes back the unchanged 999.
                imageDtoListDTO.setPreQuantity(atomicInteger.get());
                total();
            });
            // Minus at a count of 1 offers to delete the product instead of going to 0; otherwise
            // it subtracts one and redraws the count and line price.
            holder.binding.jian.setOnClickListener(view -> {
                atomicInteger.set(Integer.parseInt(holder.binding.number.getText().toString()));
                if (atomicInteger.get() == 1) {
                    delDialog = new HintDialog("删除该商品", "是否删除该商品", new Monitor() {
                        @Override
                        public void call() {
                            binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
                            // The product to delete is named by id and labelIds of the item at the
                            // bound position; after the delete succeeds the whole cart is reloaded
                            // from the server.
                            OneClearBody oneClearBody = new OneClearBody(list.get(position).getId(), list.get(position).getLabelIds());
                            App.getApp().httpNetaddress.oneClear(App.HeaderMap, oneClearBody).enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                                @Override
                                public void succeed(Response<BaseData<String>> response) {
                                    App.getApp().httpNetaddress.findShoppingInfo(App.HeaderMap).enqueue(new MyCallbackList<ShoppingInfo>(getChildFragmentManager(), TAG) {
                                        @Override
                                        public void succeed(Response<BaseDataList<ShoppingInfo>> response) {
                                            binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                            // The reloaded cart is applied while this screen is
                                            // still added (the delete dialog has closed itself on
                                            // confirm by now). Otherwise the response is dropped.
                                            if (isAdded()) {
                                                delDialog.dismiss();
                                                baseDataList.clear();
                                                shoppingCartAdapter.notifyDataSetChanged();
                                                if (response.body().getData().size() != 0) {
                                                    binding.pay.setVisibility(View.VISIBLE);
                                                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                                                    baseDataList.addAll(response.body().getData());
                                                    shoppingCartAdapter.notifyDataSetChanged();
                                                    total();
                                                } else {
                                                    binding.pay.setVisibility(View.GONE);
                                                    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    });
                    // Only opens the dialog; the deletion and reload run from its callback.
                    delDialog.show(getChildFragmentManager(), HintDialog.class.getName());
                } else {
                    atomicInteger.getAndDecrement();
                    holder.binding.number.setText(atomicInteger + "");
                    @SuppressLint("DefaultLocale")
                    String num1 = imageDtoListDTO.getProductPrice() * atomicInteger.get() + "";
                    String format1 = String.format(Locale.US, "%.2f", Double.parseDouble(num1));
                    double numberFloat1 = Double.parseDouble(format1);
                    String number1 = numberFloat1 + "";
                    String[] p1 = number1.split("\\.");
                    holder.binding.wholeNumber.setText(p1[0] + ".");
                    holder.binding.decimalsNumber.setText(p1[1]);
                }
                // After the delete branch the count is still 1, so this writes back the unchanged
                // 1.
                imageDtoListDTO.setPreQuantity(atomicInteger.get());
                total();
            });

            // Labels arrive as one comma-separated string, e.g. "red,XL" gives the tags "red" and
            // "XL"; an empty string hides the label row ll8.
            String labelString = imageDtoListDTO.getLabelString();
            if (!TextUtils.isEmpty(labelString)) {
                holder.binding.ll8.setVisibility(View.VISIBLE);
                String[] split = labelString.split(",");
                ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(split));
                LabelAdapter labelAdapter = new LabelAdapter(arrayList);
                holder.binding.label.setAdapter(labelAdapter);
            } else {
                holder.binding.ll8.setVisibility(View.GONE);
            }
            // Row click opens CommodityDetailsFragment for this product id through the shared
            // bundle; the "type" key set here stays in the bundle until checkout removes it.
            holder.binding.getRoot().setOnClickListener(view -> {
                bundle.putString("HeiSe", "1");
                bundle.putInt("id", imageDtoListDTO.getId());
                bundle.putString("fragment", CommodityDetailsFragment.class.getName());
                bundle.putBoolean("indicator", true);
                bundle.putInt("type", 1);
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ItemShoppingCommodityBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemShoppingCommodityBinding.bind(itemView);
            }
        }
    }
}
