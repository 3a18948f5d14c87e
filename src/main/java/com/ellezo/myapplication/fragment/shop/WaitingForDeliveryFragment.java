/*
 * Shows the details of one order waiting for pickup, looked up by the "orderId" argument.
 * onViewCreated sends the id through the app's HTTP service; on success the response's order
 * entries are appended to orderList and the rest of the response (time, address, contact, notes,
 * payment type) is written into the views. CreateOrderAdapter renders one row per entry of
 * orderList, and each row nests a CommodityAdapter over that entry's cart items. Each row's bind
 * stores its rounded subtotal back on the entry, and total() sums those stored values. The
 * delivery fee shown comes from the "expressFee" argument, not from the response.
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
import com.ellezo.myapplication.databinding.FragmentWaitingForDeliveryBinding;
import com.ellezo.myapplication.databinding.ItemCreateOrderBinding;
import com.ellezo.myapplication.databinding.ItemShoppingOrderBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class WaitingForDeliveryFragment extends BaseFragment {
    private final static String TAG = "待取货详情";


    private FragmentWaitingForDeliveryBinding binding;

    private Intent intent;

    private Bundle bundle;
    private String orderId;
    /**
     * Stays null until the order request succeeds; only the success callback assigns it.
     */
    private PaymentDetails paymentDetails;

    /**
     * Shared by the request callback, which fills it, and CreateOrderAdapter, which reads it by
     * position.
     */
    private List<PaymentDetails.OrderListDTO> orderList;
    private CreateOrderAdapter createOrderAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWaitingForDeliveryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        orderId = bundle.getString("orderId");

        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.title.setText("待取货");
        binding.layoutBar.back.setOnClickListener(view1 -> {
            requireActivity().finish();
        });

        orderList = new ArrayList<>();
        // The adapter is attached while the list is still empty, so the list shows no rows until
        // the callback adds data and notifies it.
        createOrderAdapter = new CreateOrderAdapter();
        binding.rv.setAdapter(createOrderAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The loading overlay stays visible until the success callback hides it.
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        // The request body wraps the order id in GoodByTypeId and HeaderMap supplies the headers;
        // only succeed is overridden here.
        App.getApp().httpNetaddress.getOrderInfoByorderId(App.getApp().HeaderMap, new GoodByTypeId(orderId)).
                enqueue(new MyCallback<PaymentDetails>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(retrofit2.Response<BaseData<PaymentDetails>> response) {
                        binding.layoutLoading.getRoot().setVisibility(View.GONE);
                        paymentDetails = response.body().getData();
                        // Appending to the same list instance the adapter holds, then calling
                        // notifyDataSetChanged, is what makes the rows appear.
                        orderList.addAll(paymentDetails.getOrderList());
                        createOrderAdapter.notifyDataSetChanged();

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = null;
                        try {
                            // createTime must match "yyyy-MM-dd HH:mm:ss"; any other form makes
                            // the callback throw a RuntimeException wrapping the ParseException
                            // before any field below is filled.
                            date = sdf.parse(paymentDetails.getCreateTime());
                        } catch (ParseException e) {
                            throw new RuntimeException(e);
                        }

                        binding.deliveryCost.setText("¥ " + bundle.getString("expressFee"));
                        // The time is shown as the raw string from the response, not the parsed
                        // date.
                        binding.orderTime.setText(paymentDetails.getCreateTime());
                        binding.orderNumber.setText(orderId);
                        binding.address.setText(paymentDetails.getPositioning().getAddress() + " " + paymentDetails.getPositioning().getHouseNumber());
                        binding.nameIphone.setText(paymentDetails.getPositioning().getName() + " " + paymentDetails.getPositioning().getIphone());
                        binding.notes.setText(paymentDetails.getNotes());
                        // payType 1 selects the first label and checks cbZhiFuBao; any other value
                        // selects the second label and checks cbWeiXin, so exactly one of the two
                        // boxes ends up checked.
                        binding.payment.setText(paymentDetails.getPayType() == 1 ? "支付宝" : "微信");
                        binding.cbZhiFuBao.setChecked(paymentDetails.getPayType() == 1);
                        binding.cbWeiXin.setChecked(paymentDetails.getPayType() == 1 ? false : true);
                    }
                });

        binding.confirm.setOnClickListener(view1 -> {
            //联系骑手
            new MessageDialog("联系骑手").show(getChildFragmentManager(), MessageDialog.class.getName());
        });
    }

    /**
     * Sums the total each entry was given in CreateOrderAdapter.onBindViewHolder, rounds it to two
     * decimals and splits it at the point, e.g. 12.5 + 3.25 gives "15.75", then 15.75, then ["15",
     * "75"].
     */
    void total() {
        double d = 0;
        for (PaymentDetails.OrderListDTO dto : orderList) {
            d += dto.getTotal();
        }
        String s = d + "";
        s = String.format("%.2f", d);
        String dianQianPrice = Double.parseDouble(s) + "";
        String[] split = dianQianPrice.split("\\.");
    }

    /**
     * Outer list adapter: one row per order entry, showing its image, business name, nested cart
     * list and subtotal.
     */
    class CreateOrderAdapter extends RecyclerView.Adapter<CreateOrderAdapter.ViewHolder> {


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_create_order, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            PaymentDetails.OrderListDTO dto = orderList.get(i);
            // When the image fails to load, icon_touxiang is shown instead.
            Glide.with(requireActivity()).load(dto.getImage()).error(R.mipmap.icon_touxiang).into(viewHolder.binding.image);
            viewHolder.binding.businessName.setText(dto.getBusinessName());
            // A new CommodityAdapter and layout manager are made on every bind, so each redraw of
            // the outer list rebuilds the nested lists.
            CommodityAdapter commodityAdapter = new CommodityAdapter(dto);
            viewHolder.binding.rv.setAdapter(commodityAdapter);
            viewHolder.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));

            // Subtotal is the sum of unit price times quantity, e.g. 2 at 3.5 and 1 at 4.0 gives
            // 11.0.
            double d = 0;
            for (PaymentDetails.OrderListDTO.CartListDTO d2 : dto.getCartList()) {
                d += (d2.getMoney() * d2.getGoodNum());
            }

            viewHolder.binding.subtotal.setText("¥ " + String.format("%.2f", d));

            // Locale.US forces a '.' separator so Double.parseDouble can read the rounded string
            // back.
            String zhengShuPrice = String.format(Locale.US, "%.2f", d) + "";
            double total = Double.parseDouble(zhengShuPrice);

            // Storing the rounded subtotal on the entry is what total() later reads.
            dto.setTotal(total);
            // Double's string form drops trailing zeros, so 11.00 splits into "11" and "0", while
            // 11.25 splits into "11" and "25".
            String dianQianPrice = total + "";

            String[] split = dianQianPrice.split("\\.");
            viewHolder.binding.wholeNumber.setText(split[0] + ".");
            viewHolder.binding.decimalsNumber.setText(split[1]);

            // The time row of the shared item layout is hidden on this screen.
            viewHolder.binding.llTime.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return orderList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            ItemCreateOrderBinding binding;

            public ViewHolder(View view) {
                super(view);
                binding = ItemCreateOrderBinding.bind(view);
            }

        }

    }

    /**
     * Lists the cart items of one order entry, holding the entry's own cart list so quantity
     * changes reach the objects the outer subtotal reads.
     */
    class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {

        List<PaymentDetails.OrderListDTO.CartListDTO> list;

        public CommodityAdapter(PaymentDetails.OrderListDTO dto) {
            list = dto.getCartList();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_shopping_order, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {

            PaymentDetails.OrderListDTO.CartListDTO dto = list.get(i);

            Glide.with(requireActivity()).load(dto.getProductImg()).error(R.mipmap.icon_touxiang).into(viewHolder.binding.cover);
            viewHolder.binding.title.setText(dto.getProductName());
            // Line price is unit price times quantity, e.g. 2.5 times 3 shows "¥ 7.50".
            viewHolder.binding.price.setText("¥ " + String.format("%.2f", (dto.getMoney() * dto.getGoodNum())));

            // The label string is shown when present; otherwise the specs are shown.
            viewHolder.binding.salesOrderNum.setText(dto.getLabelString() == null ? dto.getSpecs() : dto.getLabelString());
            viewHolder.binding.productPrice.setText(dto.getMoney() + "");
            viewHolder.binding.number.setText(dto.getGoodNum() + "");

            // A mutable holder is needed because the click lambdas below can only capture
            // effectively final locals.
            AtomicInteger integer = new AtomicInteger(dto.getGoodNum());
            viewHolder.binding.jia.setVisibility(View.GONE);
            viewHolder.binding.jian.setVisibility(View.GONE);
            viewHolder.binding.jia.setOnClickListener(view -> {
                // The counter is reloaded from the displayed number before each change, so the
                // text view is what holds the current quantity.
                integer.set(Integer.parseInt(viewHolder.binding.number.getText().toString()));
                // 999 is the upper limit; at that value a dialog is shown and the quantity stays
                // as it is.
                if (integer.get() >= 999) {
                    new MessageDialog("已是最大值").show(getChildFragmentManager(), MessageDialog.class.getName());
                } else {
                    integer.getAndIncrement();
                    viewHolder.binding.number.setText(integer + "");
                    double v = dto.getMoney() * integer.get();
                    viewHolder.binding.price.setText("¥ " + String.format("%.2f", v));
                }

                // Writing the quantity back to the cart item, redrawing the outer rows and then
                // calling total() recomputes each subtotal before it is summed.
                dto.setGoodNum(integer.get());
                createOrderAdapter.notifyDataSetChanged();
                total();
            });
            viewHolder.binding.jian.setOnClickListener(view -> {
                integer.set(Integer.parseInt(viewHolder.binding.number.getText().toString()));
                // 1 is the lower limit; at that value a dialog is shown and the quantity is not
                // decreased.
                if (integer.get() == 1) {
                    new MessageDialog("必须购买一个商品！").show(getChildFragmentManager(), MessageDialog.class.getName());
                } else {
                    integer.getAndDecrement();
                    viewHolder.binding.number.setText(integer + "");
                    double v = dto.getMoney() * integer.get();
                    viewHolder.binding.price.setText("¥ " + String.format("%.2f", v));
                }

                dto.setGoodNum(integer.get());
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

            public ViewHolder(View view) {
                super(view);
                binding = ItemShoppingOrderBinding.bind(view);
            }

        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call itself.
     */
    void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }
}
