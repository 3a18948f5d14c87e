/*
 * Shows one order's details with no editing controls. onViewCreated reads orderId and title from
 * the arguments and requests the order by id. On success the order fills orderList, which
 * CreateOrderAdapter shows as one row per merchant order, each row nesting a CommodityAdapter over
 * that order's cart lines. The outer adapter computes each order's subtotal while binding and
 * writes it back with setTotal, which total() later sums. When the arguments carry a non-zero
 * msgID, the message is also reported as clicked and an event is posted on the default EventBus.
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
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.GoodByTypeId;
import com.ellezo.myapplication.data.MessageListBody;
import com.ellezo.myapplication.data.PaymentDetails;
import com.ellezo.myapplication.databinding.FragmentWaitForReceivingBinding;
import com.ellezo.myapplication.databinding.ItemCreateOrderBinding;
import com.ellezo.myapplication.databinding.ItemShoppingOrderBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.CopyLinkTextHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 订单不可操作详情
 */
public class NotExecutableFragment extends BaseFragment {
    private static final String TAG = "订单不可操作详情";
    /**
     * Set in onCreateView, so every use in onViewCreated and the adapters depends on that call
     * having run first.
     */
    private FragmentWaitForReceivingBinding binding;
    private Bundle bundle;
    private Intent intent;
    private CreateOrderAdapter createOrderAdapter;
    /**
     * Shared by the request callback and both adapters; it stays empty until the request succeeds,
     * so the list shows no rows before then.
     */
    private List<PaymentDetails.OrderListDTO> orderList;
    private PaymentDetails paymentDetails;
    private String orderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWaitForReceivingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();

        // The fragment must be created with an arguments bundle; title and msgID are read from the
        // same bundle further down.
        orderId = bundle.getString("orderId");

        // Top padding equal to the status-bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.ll.setVisibility(View.GONE);
        binding.close.setVisibility(View.GONE);

        //标题
        binding.layoutBar.title.setText(bundle.getString("title"));
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());

        // The list must exist before the adapter is attached, because getItemCount reads
        // orderList.size() as soon as the RecyclerView lays out.
        orderList = new ArrayList<>();
        createOrderAdapter = new CreateOrderAdapter();
        binding.rv.setAdapter(createOrderAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));

        //获取数据
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        // The request body wraps orderId in GoodByTypeId and sends App's HeaderMap as headers; the
        // loading view shown just above is hidden again only inside succeed.
        App.getApp().httpNetaddress.getOrderInfoByorderId(App.getApp().HeaderMap, new GoodByTypeId(orderId)).enqueue(new MyCallback<PaymentDetails>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<PaymentDetails>> response) {
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                paymentDetails = response.body().getData();

                // orderList is created fresh in each onViewCreated, so after addAll it holds only
                // this response's orders.
                orderList.addAll(paymentDetails.getOrderList());
                createOrderAdapter.notifyDataSetChanged();

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // The parsed Date is not kept; a createTime that doesn't match the pattern
                    // throws a RuntimeException, which stops the callback before any of the fields
                    // below are filled.
                    simpleDateFormat.parse(paymentDetails.getCreateTime());
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                binding.deliveryCost.setText("¥ " + paymentDetails.getExpressFeeMin());
                binding.orderTime.setText(paymentDetails.getCreateTime());
                // The order number shown comes from the arguments, not from the response, and it
                // is what the copy button copies.
                binding.orderNumber.setText(orderId);
                binding.address.setText(paymentDetails.getPositioning().getAddress() + " " + paymentDetails.getPositioning().getHouseNumber());
                binding.nameIphone.setText(paymentDetails.getPositioning().getName() + " " + paymentDetails.getPositioning().getIphone());
                binding.notes.setText(paymentDetails.getNotes());

                // payType 1 maps to 支付宝 and checks cbZhiFuBao; any other value, e.g. 2, maps to 微信
                // and checks cbWeiXin, so exactly one box is checked.
                binding.payment.setText(paymentDetails.getPayType() == 1 ? "支付宝" : "微信");
                binding.cbZhiFuBao.setChecked(paymentDetails.getPayType() == 1);
                binding.cbWeiXin.setChecked(paymentDetails.getPayType() != 1);
                for (PaymentDetails.OrderListDTO orderListDTO : paymentDetails.getOrderList()) {
                }
            }
        });

        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies whatever orderNumber currently shows, which is the orderId only once the
                // request has succeeded.
                CopyLinkTextHelper.getInstance(requireActivity()).CopyText(binding.orderNumber.getText().toString());
                new MessageDialog("文本已复制到剪切板~").show(getChildFragmentManager(), MessageDialog.class.getName());
            }
        });

        // Bundle.getInt returns 0 for a missing key, so without a msgID the click is not reported.
        if (bundle.getInt("msgID") != 0) {
            App.getApp().httpNetaddress.onClickMessage(App.getApp().HeaderMap, new MessageListBody(bundle.getInt("msgID"), App.getApp().user.getUserType())).enqueue(new MyCallback<Integer>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<Integer>> response) {
                    Message message = new Message(5);
                    EventBus.getDefault().post(message);
                }
            });
        }
    }

    /**
     * Sums the totals stored by CreateOrderAdapter, rounds to two decimals and splits the text at
     * the dot into whole and fraction parts, e.g. 25.0 + 10.5 → "35.50" → 35.5 → ["35", "5"].
     */
    void total() {
        double total = 0;
        for (PaymentDetails.OrderListDTO orderListDTO : orderList) {
            total += orderListDTO.getTotal();
        }
        // Locale.US forces a dot separator; a locale that writes "35,50" would make parseDouble
        // throw.
        String totalString = String.format(Locale.US, "%.2f", total);
        double total1 = Double.parseDouble(totalString);
        String totalStrings = total1 + "";
        String[] split = totalStrings.split("\\.");
    }

    /**
     * One row per entry of orderList, showing the merchant, its cart lines and the order subtotal.
     */
    class CreateOrderAdapter extends RecyclerView.Adapter<CreateOrderAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_create_order, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull CreateOrderAdapter.ViewHolder holder, int position) {
            PaymentDetails.OrderListDTO orderListDTO = orderList.get(position);

            // Falls back to icon_touxiang when the merchant image fails to load.
            Glide.with(requireActivity()).load(orderListDTO.getImage()).error(R.mipmap.icon_touxiang).into(holder.binding.image);
            holder.binding.businessName.setText(orderListDTO.getBusinessName());

            //底部商品
            CommodityAdapter commodityAdapter = new CommodityAdapter(orderListDTO);
            holder.binding.rv.setAdapter(commodityAdapter);
            holder.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
            double subtotal = 0;
            // The subtotal is money × goodNum summed over the cart, e.g. 12.5 × 2 + 3.0 × 1 =
            // 28.0.
            for (PaymentDetails.OrderListDTO.CartListDTO cartListDTO : orderListDTO.getCartList()) {
                subtotal = subtotal + (cartListDTO.getMoney() * cartListDTO.getGoodNum());
            }
            holder.binding.subtotal.setText("¥ " + String.format("%.2f", subtotal));
            String format = String.format(Locale.US, "%.2f", subtotal);
            double total = Double.parseDouble(format);
            // Rounded to two decimals and stored on the order, so total() only sees an order's
            // subtotal after its row has been bound.
            orderListDTO.setTotal(total);

            String t = total + "";
            // Splits the double's text at the dot, e.g. 28.0 → "28." and "0", 12.35 → "12." and
            // "35"; a zero fraction shows one digit, not two.
            String[] split = t.split("\\.");
            holder.binding.wholeNumber.setText(split[0] + ".");
            holder.binding.decimalsNumber.setText(split[1]);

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
     * Shows one order's cart lines; it holds the list returned by getCartList, so setGoodNum on
     * its items changes the counts CreateOrderAdapter sums.
     */
    class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {
        List<PaymentDetails.OrderListDTO.CartListDTO> list;

        public CommodityAdapter(PaymentDetails.OrderListDTO orderListDTO) {
            list = orderListDTO.getCartList();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_shopping_order, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            PaymentDetails.OrderListDTO.CartListDTO cartListDTO = list.get(position);

            Glide.with(requireActivity()).load(cartListDTO.getProductImg()).error(R.mipmap.icon_touxiang).into(holder.binding.cover);
            holder.binding.title.setText(cartListDTO.getProductName());

            double money = cartListDTO.getMoney();
            // Line price is unit money times count, e.g. 12.5 × 2 → "¥ 25.00".
            holder.binding.price.setText("¥ " + String.format("%.2f", money * cartListDTO.getGoodNum()));

            // The label string is shown when present; specs is used only when it is null.
            holder.binding.salesOrderNum.setText(cartListDTO.getLabelString() == null ? cartListDTO.getSpecs() : cartListDTO.getLabelString());
            holder.binding.productPrice.setText(cartListDTO.getMoney() + "");
            holder.binding.number.setText(cartListDTO.getGoodNum() + "");

            // A mutable holder is needed because the click lambdas below cannot reassign a local
            // variable.
            AtomicInteger atomicInteger = new AtomicInteger(cartListDTO.getGoodNum());

            // Both step buttons are GONE, so the listeners set below only receive taps if the
            // buttons are made visible.
            holder.binding.jia.setVisibility(View.GONE);
            holder.binding.jian.setVisibility(View.GONE);
            //加号
            holder.binding.jia.setOnClickListener(view -> {
                // The count is re-read from the displayed text, so each tap starts from what the
                // row shows.
                atomicInteger.set(Integer.parseInt(holder.binding.number.getText().toString()));
                // 999 is the upper bound; at the bound a dialog is shown and the count is written
                // back unchanged.
                if (atomicInteger.get() >= 999) {
                    new MessageDialog("已是最大值").show(getChildFragmentManager(), MessageDialog.class.getName());
                } else {
                    atomicInteger.getAndIncrement();
                    holder.binding.number.setText(atomicInteger + "");
                    double money1 = cartListDTO.getMoney() * atomicInteger.get();
                    holder.binding.price.setText("¥ " + String.format("%.2f", money1));
                }
                cartListDTO.setGoodNum(atomicInteger.get());
                // Rebinding the outer adapter recomputes every subtotal and rebuilds the nested
                // adapters with the new count.
                createOrderAdapter.notifyDataSetChanged();
                NotExecutableFragment.this.total();
            });
            //减号
            holder.binding.jian.setOnClickListener(view -> {
                atomicInteger.set(Integer.parseInt(holder.binding.number.getText().toString()));
                // 1 is the lower bound; at 1 a dialog is shown and the count stays 1.
                if (atomicInteger.get() == 1) {
                    MessageDialog messageDialog = new MessageDialog("必须购买一个商品！");
                    messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                } else {
                    atomicInteger.getAndDecrement();
                    holder.binding.number.setText(atomicInteger + "");
                    double money1 = cartListDTO.getMoney() * atomicInteger.get();
                    holder.binding.price.setText("¥ " + String.format("%.2f", money1));
                }
                cartListDTO.setGoodNum(atomicInteger.get());
                createOrderAdapter.notifyDataSetChanged();
                NotExecutableFragment.this.total();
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
