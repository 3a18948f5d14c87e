/*
 * Shows one order awaiting dispatch. onViewCreated reads the order id from the fragment arguments,
 * shows a loading layer and requests the order details. The success callback then fills the shared
 * orderList and the header fields. CreateOrderAdapter renders one row per merchant order from
 * orderList and, while binding each row, writes that row's rounded subtotal back into the entry
 * with setTotal. Each row holds a CommodityAdapter over that entry's cart list. The confirm button
 * sends a second request with the same order id and shows a message dialog when it succeeds.
 */
package com.ellezo.myapplication.fragment.shop;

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
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.GoodByTypeId;
import com.ellezo.myapplication.data.PaymentDetails;
import com.ellezo.myapplication.databinding.FragmentUnderwayBinding;
import com.ellezo.myapplication.databinding.ItemCreateOrderBinding;
import com.ellezo.myapplication.databinding.ItemShoppingOrderBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Response;

/**
 * 待取货页面
 */
public class FragmentUnderway extends BaseFragment {
    private FragmentUnderwayBinding binding;
    private Bundle bundle;
    private Intent intent;
    private static final String TAG = "待取货详情";
    private PaymentDetails paymentDetails;
    /**
     * Starts empty and is filled once by the details callback, so the adapter shows no rows until
     * the response arrives.
     */
    private List<PaymentDetails.OrderListDTO> orderList;
    private CreateOrderAdapter createOrderAdapter;
    /**
     * Read from the "orderId" argument, sent in both requests and shown as the order number.
     */
    private String orderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = FragmentUnderwayBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        // The arguments must be set before this fragment is shown, because a null bundle throws
        // here.
        orderId = bundle.getString("orderId");
        // Pads the top by the status bar height so the bar layout sits below it.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.title.setText("待出货");
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());

        /**
         * 初始化子布局组件
         */
        orderList = new ArrayList<>();
        createOrderAdapter = new CreateOrderAdapter();
        binding.rv.setAdapter(createOrderAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));


        // The loading layer stays visible until the details callback's succeed hides it.
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        // 获取订单详情
        App.getApp().httpNetaddress.getOrderInfoByorderId(App.getApp().HeaderMap,
                new GoodByTypeId(orderId)).enqueue(new MyCallback<PaymentDetails>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<PaymentDetails>> response) {
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                paymentDetails = response.body().getData();
                // The response entries are appended, so the adapter's row count equals the number
                // of merchant orders in this response.
                orderList.addAll(paymentDetails.getOrderList());
                createOrderAdapter.notifyDataSetChanged();

                // The parse only checks createTime against the pattern. A value that does not
                // match throws a RuntimeException from this callback, before any of the fields
                // below are set.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    sdf.parse(paymentDetails.getCreateTime());
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                // The delivery fee comes from the "expressFee" argument, not from the response.
                binding.deliveryCost.setText("¥ " + bundle.getString("expressFee"));
                binding.orderTime.setText(paymentDetails.getCreateTime());
                binding.orderNumber.setText(orderId);

                binding.address.setText(paymentDetails.getPositioning().getAddress() + " " + paymentDetails.getPositioning().getHouseNumber());
                binding.nameIphone.setText(paymentDetails.getPositioning().getName() + " " + paymentDetails.getPositioning().getIphone());
                binding.notes.setText(paymentDetails.getNotes());

                // Only payType 1 selects the first label and checkbox. Every other value, 0
                // included, selects the second.
                binding.payment.setText(paymentDetails.getPayType() == 1 ? "支付宝" : "微信");
                binding.cbZhiFuBao.setChecked(paymentDetails.getPayType() == 1);
                binding.cbWeiXin.setChecked(paymentDetails.getPayType() != 1);
            }
        });

        // Each tap sends a request with the order id. On success a message dialog is shown, and
        // the displayed order is not reloaded.
        binding.confirm.setOnClickListener(v -> {
            App.getApp().httpNetaddress.userDiningOutBusOrder(App.getApp().HeaderMap,
                    new GoodByTypeId(orderId)).enqueue(new MyCallback<Integer>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<Integer>> response) {
                    MessageDialog messageDialog = new MessageDialog("出单成功！等待骑手配送");
                    messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                }
            });
        });
    }

    /**
     * Sums the totals that onBindViewHolder stored on each entry, rounds the sum to two decimals
     * through a root-locale string, and splits it into integer and fraction text the same way the
     * row binding does.
     */
    void total() {
        double totalDouble = 0;
        for (PaymentDetails.OrderListDTO orderListDTO : orderList) {
            totalDouble += orderListDTO.getTotal();
        }
        String format = String.format(Locale.ROOT, "%.2f", totalDouble);
        double totalDouble2 = Double.parseDouble(format);
        String[] split = (totalDouble2 + "").split("\\.");
    }

    /**
     * Binds one row per entry of orderList. getItemCount reads the list size, so rows appear only
     * after the details callback fills the list and calls notifyDataSetChanged.
     */
    class CreateOrderAdapter extends RecyclerView.Adapter<CreateOrderAdapter.ViewHolder> {

        @NonNull
        @Override
        public CreateOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_create_order, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CreateOrderAdapter.ViewHolder holder, int position) {
            PaymentDetails.OrderListDTO orderListDTO = orderList.get(position);
            Glide.with(requireActivity()).load(orderListDTO.getImage()).error(R.mipmap.icon_touxiang).into(holder.binding.image);
            holder.binding.businessName.setText(orderListDTO.getBusinessName());

            // A new inner adapter is created on each bind, so a recycled row never keeps the
            // previous order's cart items.
            CommodityAdapter commodityAdapter = new CommodityAdapter(orderListDTO);
            holder.binding.rv.setAdapter(commodityAdapter);
            holder.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));

            // The subtotal is price times quantity summed over the cart. For example, 12.5 x 2
            // plus 3.0 x 1 gives 28.0.
            double subtotal = 0;
            for (PaymentDetails.OrderListDTO.CartListDTO cartListDTO : orderListDTO.getCartList()) {
                subtotal += cartListDTO.getMoney() * cartListDTO.getGoodNum();
            }
            // This display uses the default locale, while the split below uses Locale.ROOT so its
            // decimal point is always a dot.
            holder.binding.subtotal.setText("¥ " + String.format("%.2f", subtotal));

            // The text parsed back is formatted with the root locale, so "." is the decimal point.
            String format = String.format(Locale.ROOT, "%.2f", subtotal);
            double total = Double.parseDouble(format);
            // Stores the rounded value on the shared entry, which is where total() reads it back.
            orderListDTO.setTotal(total);
            // Double.toString drops trailing zeros. So 28.00 becomes "28.0" and shows as "28."
            // plus "0", and 25.50 shows as "25." plus "5".
            String[] split = (total + "").split("\\.");
            holder.binding.wholeNumber.setText(split[0] + ".");
            holder.binding.decimalsNumber.setText(split[1]);

            // The time row is always hidden on this screen.
            holder.binding.llTime.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return orderList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemCreateOrderBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemCreateOrderBinding.bind(itemView);
            }
        }
    }

    /**
     * Lists the cart items of one merchant order. It keeps the entry's own cart list, so quantity
     * changes go into the same objects that CreateOrderAdapter sums.
     */
    class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {
        List<PaymentDetails.OrderListDTO.CartListDTO> list;

        public CommodityAdapter(PaymentDetails.OrderListDTO orderListDTO) {
            list = orderListDTO.getCartList();
        }

        @NonNull
        @Override
        public CommodityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_shopping_order, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CommodityAdapter.ViewHolder holder, int position) {
            PaymentDetails.OrderListDTO.CartListDTO cartListDTO = list.get(position);
            Glide.with(requireActivity()).load(cartListDTO.getProductImg()).error(R.mipmap.icon_touxiang).into(holder.binding.cover);
            holder.binding.title.setText(cartListDTO.getProductName());
            // The line price is unit money times quantity, formatted to two decimals.
            holder.binding.price.setText("¥ " + String.format("%.2f", (cartListDTO.getMoney() * cartListDTO.getGoodNum())));
            // Falls back to the specs text when no label string is set.
            holder.binding.salesOrderNum.setText(cartListDTO.getLabelString() == null ? cartListDTO.getSpecs() : cartListDTO.getLabelString());
            holder.binding.productPrice.setText(cartListDTO.getMoney() + "");
            holder.binding.number.setText(cartListDTO.getGoodNum() + "");
            // Holds the quantity for this row's click handlers. Each handler first reloads it from
            // the shown text, so it always starts from the last displayed value.
            AtomicInteger number = new AtomicInteger(cartListDTO.getGoodNum());
            // Both quantity buttons are hidden, so the handlers below run only if the buttons are
            // made visible again.
            holder.binding.jia.setVisibility(View.GONE);
            holder.binding.jian.setVisibility(View.GONE);

            holder.binding.jia.setOnClickListener(v -> {
                number.set(Integer.parseInt(holder.binding.number.getText().toString()));
                // The upper limit is 999. At 999 the dialog shows and the quantity is written back
                // unchanged.
                if (number.get() >= 999) {
                    //提示 已是最大数量
                    MessageDialog messageDialog = new MessageDialog("已是最大值");
                    messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                } else {
                    number.getAndIncrement();
                    holder.binding.number.setText(number + "");
                    double sum = cartListDTO.getMoney() * number.get();
                    holder.binding.price.setText("¥ " + String.format("%.2f", sum));
                }
                // Writes the quantity to the shared cart entry, then asks CreateOrderAdapter to
                // rebind all merchant rows so their subtotals reflect it. total() runs right away
                // and reads the totals stored at the last bind.
                cartListDTO.setGoodNum(number.get());
                createOrderAdapter.notifyDataSetChanged();
                FragmentUnderway.this.total();
            });

            holder.binding.jian.setOnClickListener(v -> {
                number.set(Integer.parseInt(holder.binding.number.getText().toString()));
                // The lower limit is 1. A quantity of 1 shows the dialog and stays at 1.
                if (number.get() == 1) {
                    //提示，至少要买一件
                    MessageDialog messageDialog = new MessageDialog("必须购买一个商品！");
                    messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                } else {
                    number.getAndDecrement();
                    holder.binding.number.setText(number + "");
                    double sum = cartListDTO.getMoney() * number.get();
                    holder.binding.price.setText("¥ " + String.format("%.2f", sum));
                }
                cartListDTO.setGoodNum(number.get());
                createOrderAdapter.notifyDataSetChanged();
                FragmentUnderway.this.total();
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ItemShoppingOrderBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemShoppingOrderBinding.bind(itemView);
            }
        }
    }
}
