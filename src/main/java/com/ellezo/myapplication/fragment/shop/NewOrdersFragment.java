/*
 * Shows one incoming order and lets the shop accept it. onViewCreated reads the order id and
 * delivery fee from the fragment arguments and fetches the order. In the response callback it
 * fills the header fields and a RecyclerView with one row per business sub-order, and each row
 * nests a CommodityAdapter over that sub-order's cart lines. The shared orderList backs
 * CreateOrderAdapter and is filled only in that callback, so the list is empty until the response
 * arrives. The phone dialog is likewise built only after a successful fetch, while the close and
 * confirm buttons are wired at once.
 */
package com.ellezo.myapplication.fragment.shop;

import android.content.Intent;
import android.net.Uri;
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
import com.ellezo.myapplication.databinding.FragmentNewOrdersBinding;
import com.ellezo.myapplication.databinding.ItemCreateOrderBinding;
import com.ellezo.myapplication.databinding.ItemShoppingOrderBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.dialog.TelephoneSelectionDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Response;

public class NewOrdersFragment extends BaseFragment {
    private static final String TAG = "新订单详情";
    private Intent intent;
    private FragmentNewOrdersBinding binding;
    private Bundle bundle;
    private String orderId;
    /**
     * Stays null until the order fetch succeeds; the close button checks for that before showing
     * it.
     */
    private TelephoneSelectionDialog telephoneSelectionDialog;
    private CreateOrderAdapter createOrderAdapter;
    /**
     * Backing list for CreateOrderAdapter; both the row binding and total() read it, and the row
     * binding writes each sub-order's rounded subtotal back into it.
     */
    private List<PaymentDetails.OrderListDTO> orderList;
    private PaymentDetails paymentDetails;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewOrdersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        // Arguments must be set before the view is created, since getArguments() is dereferenced
        // directly here and again for the delivery fee in the callback.
        bundle = getArguments();
        orderId = bundle.getString("orderId");
        // Top padding equal to the status bar height keeps the content below the bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.title.setText("待接单");
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());

        // The list exists before the adapter is attached, so the first layout sees zero rows
        // instead of a null list.
        orderList = new ArrayList<>();
        createOrderAdapter = new CreateOrderAdapter();
        binding.rv.setAdapter(createOrderAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // The loading overlay stays visible until succeed hides it.
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        App.getApp().httpNetaddress.getOrderInfoByorderId(App.HeaderMap,new GoodByTypeId(orderId)).enqueue(new MyCallback<PaymentDetails>(getChildFragmentManager(),TAG) {
            @Override
            public void succeed(Response<BaseData<PaymentDetails>> response) {
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                paymentDetails = response.body().getData();
                // Items are added to the existing list rather than replacing it, so the adapter
                // keeps the same reference; notifyDataSetChanged then rebinds every row, and each
                // bind computes that row's subtotal.
                orderList.addAll(paymentDetails.getOrderList());
                createOrderAdapter.notifyDataSetChanged();

                SimpleDateFormat sourceSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // Checks createTime against the pattern above; a ParseException is rethrown
                // unchecked, and the parsed Date is not kept.
                try {
                    sourceSdf.parse(paymentDetails.getCreateTime());
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }

                // The delivery fee comes from the fragment arguments, not from the response, and
                // is shown as given after the currency sign.
                binding.deliveryCost.setText("¥ " + bundle.getString("expressFee"));
                binding.orderTime.setText(paymentDetails.getCreateTime());
                binding.orderNumber.setText(orderId);
                binding.address.setText(paymentDetails.getPositioning().getAddress() + " " + paymentDetails.getPositioning().getHouseNumber());
                binding.nameIphone.setText(paymentDetails.getPositioning().getName() + " " + paymentDetails.getPositioning().getIphone());
                binding.notes.setText(paymentDetails.getNotes());
                // Pay type 1 maps to the first label and checkbox; every other value maps to the
                // second, so exactly one of the two boxes ends up checked.
                binding.payment.setText(paymentDetails.getPayType() == 1 ? "支付宝" : "微信");
                binding.cbZhiFuBao.setChecked(paymentDetails.getPayType() == 1);
                binding.cbWeiXin.setChecked(paymentDetails.getPayType() != 1);

                // A single entry for the customer; picking it passes the number to callPhone.
                List<TelephoneSelectionDialog.Data> list = new ArrayList<>();
                list.add(new TelephoneSelectionDialog.Data(paymentDetails.getPositioning().getName(), paymentDetails.getPositioning().getIphone(), true));
                telephoneSelectionDialog = new TelephoneSelectionDialog(list, (phoneName, iphone) -> callPhone(iphone));
            }
        });

        binding.close.setOnClickListener(V -> {
            // Tapping before the order has loaded does nothing, because the dialog does not exist
            // yet.
            if (telephoneSelectionDialog != null) {
                telephoneSelectionDialog.show(getChildFragmentManager(), TelephoneSelectionDialog.class.getName());
            }
        });

        binding.confirm.setOnClickListener(V -> {

            // Sends the accept request for the same order id; on success only a message dialog is
            // shown, and the Integer payload is not read.
            App.getApp().httpNetaddress.userReceivingBusOrder(App.HeaderMap,new GoodByTypeId(orderId)).enqueue(new MyCallback<Integer>(getChildFragmentManager(),TAG) {
                @Override
                public void succeed(Response<BaseData<Integer>> response) {

                    new MessageDialog("接单成功！").show(getChildFragmentManager(), MessageDialog.class.getName());


                }
            });
        });
    }


    /**
     * Sums the stored subtotal of each sub-order and rounds the sum to two decimals by formatting
     * and parsing it back, e.g. 3.456 becomes "3.46" and then 3.46. It then splits the text form
     * at the point into whole and decimal parts. The sum reflects the totals written by the most
     * recent row binds.
     */
    void total() {
        double total = 0;
        for (PaymentDetails.OrderListDTO orderListDTO : orderList) {
            total = total + orderListDTO.getTotal();
        }
        String format = String.format(Locale.US, "%.2f", total);
        total = Double.parseDouble(format);
        String format1 = total + "";
        String[] split = format1.split("\\.");
    }

    /**
     * Turns a count of seconds into minutes and seconds, dropping whole hours: 3725 % 3600 = 125,
     * giving 2 minutes and 5 seconds. A null argument throws on unboxing.
     */
    public String getDate(Integer time) {
        String minutes = time % 3600 / 60 + "分";
        String seconds = time % 3600 % 60 + "秒";
        return minutes + seconds;
    }

    void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));//设置电话号码
        startActivity(intent);
    }

    /**
     * One row per sub-order in orderList, showing the business, its nested cart list and its
     * subtotal.
     */
    class CreateOrderAdapter extends RecyclerView.Adapter<CreateOrderAdapter.ViewHolder> {

        @NonNull
        @Override
        public CreateOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_create_order, parent, false);

            return new CreateOrderAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CreateOrderAdapter.ViewHolder holder, int position) {

            PaymentDetails.OrderListDTO orderListDTO = orderList.get(position);

            Glide.with(requireActivity()).load(orderListDTO.getImage()).error(R.mipmap.icon_touxiang).into(holder.binding.image);

            holder.binding.businessName.setText(orderListDTO.getBusinessName());

            // A fresh CommodityAdapter on every bind, so the nested list always shows the
            // sub-order's current cart.
            CommodityAdapter commodityAdapter = new CommodityAdapter(orderListDTO);
            holder.binding.rv.setAdapter(commodityAdapter);
            holder.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));


            // The subtotal is money times quantity summed over the cart, e.g. 2 × 3.5 + 1 × 4 =
            // 11.0.
            double subtotal = 0;
            for (PaymentDetails.OrderListDTO.CartListDTO cartListDTO :orderListDTO.getCartList()) {
                subtotal = subtotal + (cartListDTO.getMoney() * cartListDTO.getGoodNum());
            }
            // This display uses the default locale's number format.
            holder.binding.subtotal.setText("¥ " + String.format("%.2f", subtotal));

            // Locale.US guarantees a '.' separator so parseDouble accepts the text; this rounded
            // value is what gets stored and split.
            subtotal = Double.parseDouble(String.format(Locale.US, "%.2f", subtotal));

            // Stores the rounded subtotal on the shared DTO, where total() later sums it.
            orderListDTO.setTotal(subtotal);

            String format1 = subtotal + "";
            // For a finite double the string form always contains '.', so split yields at least
            // two parts: 11.0 gives "11" and "0", and 3.45 gives "3" and "45".
            String[] split = format1.split("\\.");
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

            public ViewHolder(View itemView) {
                super(itemView);
                binding = ItemCreateOrderBinding.bind(itemView);
            }
        }
    }

    /**
     * Lists the cart lines of one sub-order. It holds that sub-order's list by reference, so
     * quantity changes made here land on the shared DTOs.
     */
    class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {

        List<PaymentDetails.OrderListDTO.CartListDTO> list;

        public CommodityAdapter(PaymentDetails.OrderListDTO orderListDTO) {
            this.list =orderListDTO.getCartList();
        }

        @NonNull
        @Override
        public CommodityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_shopping_order, parent, false);

            return new CommodityAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CommodityAdapter.ViewHolder holder, int position) {

            PaymentDetails.OrderListDTO.CartListDTO cartListDTO = list.get(position);

            Glide.with(requireActivity())
                    .load(cartListDTO.getProductImg())
                    .error(R.mipmap.icon_touxiang)
                    .into(holder.binding.cover);

            holder.binding.title.setText(cartListDTO.getProductName());
            holder.binding.price.setText("¥ " + String.format("%.2f", cartListDTO.getMoney() * cartListDTO.getGoodNum()));
            // Shows the label string when present and falls back to the specs otherwise.
            holder.binding.salesOrderNum.setText(cartListDTO.getLabelString() == null?cartListDTO.getSpecs():cartListDTO.getLabelString());

            holder.binding.productPrice.setText("" + cartListDTO.getMoney());

            holder.binding.number.setText("" + cartListDTO.getGoodNum());

            // The AtomicInteger is a mutable holder that both click lambdas can capture, since
            // lambdas may capture only effectively final locals.
            AtomicInteger number = new AtomicInteger(cartListDTO.getGoodNum());
            // Both stepper buttons are hidden, so the listeners below run only if the buttons are
            // made visible again.
            holder.binding.jia.setVisibility(View.GONE);
            holder.binding.jian.setVisibility(View.GONE);
            holder.binding.jia.setOnClickListener(v -> {
                // The count is re-read from the on-screen text, which serves as the source of
                // truth between clicks.
                number.set(Integer.parseInt(holder.binding.number.getText().toString()));

                // Quantity is capped at 999; at the cap a message is shown and the count is left
                // unchanged.
                if (number.get() >= 999) {
                    new MessageDialog("已是最大值").show(getChildFragmentManager(), MessageDialog.class.getName());
                } else {
                    number.getAndIncrement();
                    holder.binding.number.setText("" + number);
                    double total = cartListDTO.getMoney() * number.get();
                    holder.binding.price.setText("¥ " + String.format("%.2f", total));
                }
                // Writes the quantity back, rebinds the sub-order rows so their subtotals are
                // recomputed, and then recomputes the order total.
                cartListDTO.setGoodNum(number.get());
                createOrderAdapter.notifyDataSetChanged();
                total();
            });
            holder.binding.jian.setOnClickListener(v -> {
                number.set(Integer.parseInt(holder.binding.number.getText().toString()));
                // The minimum quantity is 1; at 1 a message is shown and the count stays.
                if (number.get() == 1) {
                    new MessageDialog("必须购买一个商品！").show(getChildFragmentManager(), MessageDialog.class.getName());

                } else {
                    number.getAndDecrement();
                    holder.binding.number.setText("" + number);
                    double total = cartListDTO.getMoney() * number.get();
                    holder.binding.price.setText("¥ " + String.format("%.2f", total));
                }
                cartListDTO.setGoodNum(number.get());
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

            public ViewHolder(View itemView) {
                super(itemView);
                binding = ItemShoppingOrderBinding.bind(itemView);
            }
        }
    }
}
