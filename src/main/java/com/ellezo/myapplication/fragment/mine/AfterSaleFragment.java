/*
 * Shows the details of one order fetched by its order id. A loading overlay stays up until the
 * network callback fills the shared orderList; the outer adapter then renders one card per
 * merchant group, and each card nests a second adapter listing that group's cart items. The
 * fragment's argument bundle is read for orderId, title and expressFee, and is also reused as
 * shared state: the callback stores the fetched details under "data", and each item's refund
 * button adds keys to it and launches GotoActivity with that same bundle. Group totals are
 * computed while binding and written back into each group for total() to sum.
 */
package com.ellezo.myapplication.fragment.mine;

import android.annotation.SuppressLint;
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
import com.ellezo.myapplication.databinding.FragmentAfterSaleBinding;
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

import retrofit2.Response;

public class AfterSaleFragment extends BaseFragment {
    /**
     * Built once in onViewCreated and reused for every refund click, each of which puts the same
     * bundle back as the "Bundle" extra.
     */
    private Intent intent;
    private FragmentAfterSaleBinding binding;
    /**
     * The fragment arguments; onViewCreated calls getString on them without a null check, so the
     * fragment must be created with arguments.
     */
    private Bundle bundle;
    private PaymentDetails paymentDetails;
    /**
     * Backs the outer adapter and stays empty until the request succeeds, so nothing is listed
     * before then.
     */
    private List<PaymentDetails.OrderListDTO> orderList;
    private CreateOrderAdapter createOrderAdapter;
    private String orderId;
    private static final String TAG = "已完结订单";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = FragmentAfterSaleBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        orderId = bundle.getString("orderId");
        // Pads the top by the status bar height so the custom title bar is drawn below it.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.title.setText(bundle.getString("title"));
        // Back finishes the whole host activity rather than popping this fragment.
        binding.layoutBar.back.setOnClickListener(view1 -> requireActivity().finish());
        orderList = new ArrayList<>();

        createOrderAdapter = new CreateOrderAdapter();
        binding.rv.setAdapter(createOrderAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Only the success path below hides this overlay again.
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);

        // The order id is wrapped in a GoodByTypeId request body and sent with the shared
        // App.HeaderMap headers; the callback gets the child fragment manager and TAG.
        App.getApp().httpNetaddress.getOrderInfoByorderId(App.HeaderMap,new GoodByTypeId(orderId)).enqueue(new MyCallback<PaymentDetails>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<PaymentDetails>> response) {
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                paymentDetails = response.body().getData();
                // The list instance handed to the adapter is kept and appended to, then the
                // adapter is told to rebind everything.
                orderList.addAll(paymentDetails.getOrderList());
                createOrderAdapter.notifyDataSetChanged();
                // 校验下单时间格式
                SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // The parse result is discarded; a create time not matching the pattern makes
                    // this throw, rethrown unchecked, so none of the fields below get set.
                    inputDateFormat.parse(paymentDetails.getCreateTime());
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                // The delivery fee comes from the launching bundle, not from the fetched details.
                binding.deliveryCost.setText("¥ " + bundle.getString("expressFee"));
                binding.orderTime.setText(paymentDetails.getCreateTime());
                binding.orderNumber.setText(orderId);
                binding.address.setText(paymentDetails.getPositioning().getAddress() + " " + paymentDetails.getPositioning().getHouseNumber());
                binding.nameIphone.setText(paymentDetails.getPositioning().getName() + " " + paymentDetails.getPositioning().getIphone());
                binding.notes.setText(paymentDetails.getNotes());
                // A payType of 1 shows Alipay and any other value shows WeChat; the two check
                // boxes mirror this so exactly one is checked.
                binding.payment.setText(paymentDetails.getPayType() == 1 ? "支付宝" : "微信");
                binding.cbZhiFuBao.setChecked(paymentDetails.getPayType() == 1 ? true : false);
                binding.cbWeiXin.setChecked(paymentDetails.getPayType() == 1 ? false : true);
                // Stored in the shared bundle so a later refund launch also carries the full order
                // details.
                bundle.putSerializable("data",paymentDetails);
            }
        });

        // Copies the displayed order number, which the callback set from orderId, to the clipboard
        // and confirms with a dialog.
        binding.copy.setOnClickListener(view12 -> {
            CopyLinkTextHelper.getInstance(requireActivity()).CopyText(binding.orderNumber.getText().toString());
            new MessageDialog("文本已复制到剪切板~").show(
                    getChildFragmentManager(), MessageDialog.class.getName());
        });
    }

    /**
     * Outer adapter with one row per merchant group in orderList.
     */
    class CreateOrderAdapter extends RecyclerView.Adapter<CreateOrderAdapter.ViewHolder>{
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_create_order, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            PaymentDetails.OrderListDTO orderListDTO = orderList.get(position);
            Glide.with(requireActivity())
                    .load(orderListDTO.getImage())
                    .error(R.mipmap.icon_touxiang )
                    .into(holder.binding.image);
            holder.binding.businessName.setText(orderListDTO.getBusinessName());

            // A fresh nested adapter is created on every bind, so a recycled row always lists the
            // cart items of the group it now shows.
            CommodityAdapter commodityAdapter = new CommodityAdapter(orderListDTO);
            holder.binding.rv.setAdapter(commodityAdapter);
            holder.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
            // Sums money times goodNum over the group's cart; e.g. two items at 3.5 plus one at 10
            // give 17.0.
            double totalMoney = 0;
            for (PaymentDetails.OrderListDTO.CartListDTO cartListDTO : orderListDTO.getCartList()) {
                totalMoney = totalMoney + (cartListDTO.getMoney() * cartListDTO.getGoodNum());
            }

            // Formatted with the default locale for display only.
            holder.binding.subtotal.setText("¥ " + String.format("%.2f", totalMoney));

            // Locale.US forces a dot as the separator so parseDouble can read the two-decimal
            // string back; 17.0 becomes "17.00" and then 17.0.
            double roundedTotal = Double.parseDouble(String.format(Locale.US, "%.2f", totalMoney));
            orderListDTO.setTotal(roundedTotal);
            // String.valueOf drops trailing zeros, so 17.0 gives "17.0", split into "17" and "0",
            // and 12.5 gives "12" and "5".
            String string = String.valueOf(roundedTotal);
            String[] parts = string.split("\\.");
            holder.binding.wholeNumber.setText(parts[0] + ".");
            holder.binding.decimalsNumber.setText(parts[1]);
            // The time row is not shown for this order view.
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
     * Inner adapter over one group's cart items, holding the list returned by getCartList.
     */
    class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {
        List<PaymentDetails.OrderListDTO.CartListDTO>list;
        public CommodityAdapter(PaymentDetails.OrderListDTO orderListDTO) {
            list = orderListDTO.getCartList();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_shopping_order, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            PaymentDetails.OrderListDTO.CartListDTO cartListDTO = list.get(position);
            Glide.with(requireActivity())
                    .load(cartListDTO.getProductImg())
                    .error(R.mipmap.icon_touxiang)
                    .into(holder.binding.cover);
            holder.binding.title.setText(cartListDTO.getProductName());
            // Makes the extra area holding the refund button visible for every item.
            holder.binding.adjunction.setVisibility(View.VISIBLE);
                holder.binding.refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Keys are added to the shared bundle; goodId is read from the position
                    // captured at bind time and overwritten on each click, so the latest clicked
                    // item is what gets sent.
                    bundle.putString("HeiSe", "1");
                    bundle.putString("fragment", RefundFragment.class.getName());
                    bundle.putInt("goodId", list.get(position).getGoodId());
                    intent.putExtra("Bundle", bundle);
                    startActivity(intent);
                }
            });
            // Line price is the unit money times the quantity, to two decimals; e.g. 3.5 × 2 shows
            // "¥ 7.00".
            holder.binding.price.setText("¥ " + String.format("%.2f", cartListDTO.getMoney() * cartListDTO.getGoodNum()));
            // Shows the label string, falling back to the specs when it is null.
            holder.binding.salesOrderNum.setText(cartListDTO.getLabelString() == null ? cartListDTO.getSpecs() : cartListDTO.getLabelString() );
            holder.binding.productPrice.setText(cartListDTO.getMoney() + "");
            holder.binding.number.setText(cartListDTO.getGoodNum()+"");
            // A mutable holder the click lambdas below can capture and update.
            AtomicInteger quantity = new AtomicInteger(cartListDTO.getGoodNum());
            // Both quantity buttons are hidden, so the listeners below only fire if the buttons
            // are shown again.
            holder.binding.jia.setVisibility(View.GONE);
            holder.binding.jian.setVisibility(View.GONE);
            holder.binding.jia.setOnClickListener(view -> {
                // Re-reads the shown count so repeated clicks build on the latest value; the upper
                // cap is 999, e.g. 998 becomes 999 and the next click only shows the dialog.
                quantity.set(Integer.parseInt(holder.binding.number.getText().toString()));
                if (quantity.get() >= 999){
                    new MessageDialog("已是最大值").show(
                            getChildFragmentManager(), MessageDialog.class.getName());
                }else {
                    quantity.getAndIncrement();
                    holder.binding.number.setText(quantity + "");
                    double money = cartListDTO.getMoney() * quantity.get();
                    holder.binding.price.setText("¥ " + String.format("%.2f", money));
                }
                // Written back even when unchanged; rebinding the outer adapter recomputes each
                // group's subtotal and stored total before total() sums them.
                cartListDTO.setGoodNum(quantity.get());
                createOrderAdapter.notifyDataSetChanged();
                total();
            });
            holder.binding.jian.setOnClickListener(view -> {
                quantity.set(Integer.parseInt(holder.binding.number.getText().toString()));
                // The lower bound is 1; at 1 the count stays and a dialog explains why.
                if (quantity.get() == 1) {
                    new MessageDialog("必须购买一个商品！").show(
                            getChildFragmentManager(), MessageDialog.class.getName());
                }else {
                    quantity.getAndDecrement();
                    holder.binding.number.setText(quantity + "");
                    double money = cartListDTO.getMoney() * quantity.get();
                    holder.binding.price.setText("¥ " + String.format("%.2f", money));
                }
                cartListDTO.setGoodNum(quantity.get());
                createOrderAdapter.notifyDataSetChanged();
                total();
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
    /**
     * Adds up the total each group received in its last outer bind, then rounds with Locale.US and
     * splits the result into whole and decimal parts the same way onBindViewHolder does.
     */
    void total (){
        double totalMoney = 0;
        for (PaymentDetails.OrderListDTO orderListDTO : orderList) {
            totalMoney = totalMoney + orderListDTO.getTotal();
        }
        String string = "" + Double.parseDouble(String.format(Locale.US, "%.2f", totalMoney));
        String[] parts = string.split("\\.");
    }
}
