/*
 * Shows one order that is waiting for pickup or out for delivery and lets the user act on it. The
 * arguments supply the order id, a serialized order summary, a state flag and a delivery fee. The
 * summary fills the header straight away, while two requests fetch the per-shop item list and the
 * step times. The shop list feeds an outer adapter, and each of its rows builds an inner adapter
 * over that shop's cart lines; both adapters read the same order objects the fetch filled. Buttons
 * dial the shop or the recipient, cancel the order, open a map route, or open the next screen
 * through GotoActivity.
 */
package com.ellezo.myapplication.fragment.logistics;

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
import com.ellezo.myapplication.data.ProcessTime;
import com.ellezo.myapplication.data.ReceivingOrder;
import com.ellezo.myapplication.databinding.FragmentTakeCargoBinding;
import com.ellezo.myapplication.databinding.ItemCreateOrderBinding;
import com.ellezo.myapplication.databinding.ItemShoppingOrderBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.dialog.TelephoneSelectionDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Response;

/**
 * Expects arguments holding "orderId", "itemsDTO", "state" and "expressFee". onViewCreated reads
 * them without null checks, so the fragment must be created with that bundle.
 */
public class TakeCargoFragment extends BaseFragment {

    private static final String TAG = "待取货详情";
    private FragmentTakeCargoBinding binding;
    private Intent intent;
    private Bundle bundle;
    private String orderId;
    private ReceivingOrder.ItemsDTO itemsDTO;
    private CreateOrderAdapter createOrderAdapter;
    private PaymentDetails paymentDetails;
    /**
     * Entries for the phone chooser dialog. The list is cleared and refilled on every tap of the
     * call button, so repeated taps do not stack duplicate entries.
     */
    private List<TelephoneSelectionDialog.Data> list = new ArrayList<>();
    private TelephoneSelectionDialog telephoneSelectionDialog;
    /**
     * Shop rows read by CreateOrderAdapter. The list starts empty and is filled only when the
     * order-info request succeeds.
     */
    private List<PaymentDetails.OrderListDTO> orderList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTakeCargoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Built once here and reused by the take-cargo button, which adds the argument bundle to
        // it before starting it.
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        orderId = bundle.getString("orderId");
        // Pads the top by the status bar height so the content starts below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        itemsDTO = (ReceivingOrder.ItemsDTO) bundle.getSerializable("itemsDTO");
        int state = bundle.getInt("state");
        // State 2 selects the pickup title and button text. Every other state value selects the
        // in-delivery texts.
        if (state==2){
            binding.layoutBar.title.setText("待取货");
            binding.takeCargo.setText("到店取货");
        }else {
            binding.layoutBar.title.setText("配送中");
            binding.takeCargo.setText("签到送达");
        }
        binding.delivery.setText(itemsDTO.getDelivery());
        binding.money.setText(itemsDTO.getMoney()+"");
        binding.businessName.setText(itemsDTO.getBusinessName());
        binding.address.setText(itemsDTO.getAddress());
        binding.endDistance.setText(itemsDTO.getEndDistance());
        // The house number is appended in parentheses. The name and phone number that follow are
        // joined with no separator.
        binding.endAddress.setText(itemsDTO.getEndAddress()+"("+itemsDTO.getHouseNumber()+")");
        binding.phoneName.setText(itemsDTO.getEndName() + itemsDTO.getEndIphone());
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());
        orderList = new ArrayList<>();
        createOrderAdapter = new CreateOrderAdapter();
        binding.rv.setAdapter(createOrderAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The list adapter is attached empty before this request and is refreshed only in succeed.
        // The loading overlay is hidden in both succeed and error.
        App.getApp().httpNetaddress.getOrderInfoByorderId(App.HeaderMap,new GoodByTypeId(orderId)).enqueue(new MyCallback<PaymentDetails>(getChildFragmentManager(),TAG) {
            @Override
            public void succeed(Response<BaseData<PaymentDetails>> response) {
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                paymentDetails = response.body().getData();
                // Keeps the response's order list in the fragment's own list, which both adapters
                // read. notifyDataSetChanged then binds every shop row.
                orderList.addAll(paymentDetails.getOrderList());
                createOrderAdapter.notifyDataSetChanged();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // If createTime does not match yyyy-MM-dd HH:mm:ss, parse throws, and the
                // exception is rethrown unchecked from inside the callback.
                try {
                    simpleDateFormat.parse(paymentDetails.getCreateTime());
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                // The fee comes from the fragment arguments, not from the response. A missing key
                // shows as "¥ null".
                binding.deliveryCost.setText("¥ "+bundle.getString("expressFee"));
                binding.orderTime.setText(paymentDetails.getCreateTime());
                binding.orderNumber.setText(orderId);
                binding.notes.setText(paymentDetails.getNotes());
                for (PaymentDetails.OrderListDTO paymentDetail : paymentDetails.getOrderList()){

                }

            }

            @Override
            public void error(String msg, NetWorkFormat netWorkFormat) {
                super.error(msg, netWorkFormat);
                // Hides the overlay on failure too, so it does not stay over the screen after
                // super.error has run.
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
            }
        });
        binding.phoneName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(itemsDTO.getEndIphone());
            }
        });
        binding.call.setOnClickListener(v -> {
            list.clear();
            list.add(new TelephoneSelectionDialog.Data(itemsDTO.getBusinessName(),itemsDTO.getBusinessPhone(),false));
            list.add(new TelephoneSelectionDialog.Data(itemsDTO.getEndName(),itemsDTO.getEndIphone(),false));
            // Preselects the first entry, the shop, in the chooser. Whichever entry is confirmed
            // is passed to callPhone.
            list.get(0).setiSChecked(true);
            telephoneSelectionDialog = new TelephoneSelectionDialog(list, (name, phone) -> callPhone(phone));
            telephoneSelectionDialog.show(getChildFragmentManager(), TelephoneSelectionDialog.class.getName());
        });
        // Step-time request. It has no error override, so a failure only runs MyCallback's default
        // handling and leaves these fields unchanged.
        App.getApp().httpNetaddress.delProcessTime(App.HeaderMap,new GoodByTypeId(orderId)).enqueue(new MyCallback<ProcessTime>(getChildFragmentManager(),TAG) {
            @Override
            public void succeed(Response<BaseData<ProcessTime>> response) {
                ProcessTime datum = response.body().getData();
                // split(" ")[1] keeps the part after the first space, so "yyyy-MM-dd HH:mm:ss"
                // shows as "HH:mm:ss". createTime is split with no null check; the other three
                // times show "--" when null.
                binding.createTime.setText(datum.getCreateTime().split(" ")[1]);
                binding.busShipmentTime.setText(datum.getBusShipmentTime() == null ? "--" : datum.getBusShipmentTime().split(" ")[1]);
                binding.signingTime.setText(datum.getSigningTime() == null ? "--" : datum.getSigningTime().split(" ")[1]);
                binding.destinationTime.setText(datum.getDestinationTime() == null ? "--" : datum.getDestinationTime().split(" ")[1]);
            }
        });
        binding.close.setOnClickListener(v -> {
            // Sends the cancel request. The response value is not read, and the confirmation
            // dialog appears on any successful callback.
            App.getApp().httpNetaddress.userCancelOrder(App.HeaderMap,new GoodByTypeId(orderId)).enqueue(new MyCallback<Integer>(getChildFragmentManager(),TAG) {
                @Override
                public void succeed(Response<BaseData<Integer>> response) {
                    MessageDialog messageDialog = new MessageDialog("订单关闭！");
                    messageDialog.show(getChildFragmentManager(),MessageDialog.class.getName());
                }
            });
        });
        binding.takeCargo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bundle is the object returned by getArguments, so these keys are also written
                // into this fragment's own arguments. "fragment" names PositioningPhotoFragment
                // for the activity that the intent starts.
                bundle.putString("HeiSe","1");
                bundle.putSerializable("orderId",itemsDTO.getOrderId());
                bundle.putString("fragment", PositioningPhotoFragment.class.getName());
                intent.putExtra("Bundle",bundle);
                startActivity(intent);
            }
        });
        binding.moDiDi.setOnClickListener(v -> {
            // paymentDetails stays null until the order-info request succeeds, so taps before then
            // do nothing.
            if (paymentDetails!=null){
                goToGaode(paymentDetails.getPositioning().getAddress(),paymentDetails.getPositioning().getLatitude(),paymentDetails.getPositioning().getLongitude());
            }
        });
        binding.dianPu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paymentDetails!=null){
                    goToGaode(paymentDetails.getStartPositioning().getBusinessName(),paymentDetails.getStartPositioning().getLatitude(),paymentDetails.getStartPositioning().getLongitude());
                }
            }
        });
    }

    /**
     * Builds a route URI to the given latitude and longitude, with the URI-encoded address as the
     * destination name. It then sends the URI to one specific map app.
     */
    private void goToGaode(String address, String latitude, String longitude) {
        try {
            StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=amap");
            stringBuffer.append("&dlat=").append(latitude)
                    .append("&dlon=").append(longitude)
                    .append("&dname=").append(Uri.encode(address))
                    .append("&dev=").append("0").append("&t=").append("0");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
            // Restricting the intent to this package means that, when the app is absent,
            // startActivity throws instead of showing a chooser. The catch below then shows the
            // install prompt.
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        }catch (Exception e){
            MessageDialog messageDialog = new MessageDialog("请下载高德地图！");
            messageDialog.show(getChildFragmentManager(),MessageDialog.class.getName());
        }
    }

    /**
     * One row per shop in orderList. Binding a row also works out and stores that shop's subtotal
     * on its order object.
     */
    class CreateOrderAdapter extends RecyclerView.Adapter<CreateOrderAdapter.ViewHolder> {

        @NonNull
        @Override
        public CreateOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_create_order, parent, false);
            CreateOrderAdapter.ViewHolder viewHolder = new CreateOrderAdapter.ViewHolder(inflate);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull CreateOrderAdapter.ViewHolder holder, int position) {
            PaymentDetails.OrderListDTO dto = orderList.get(position);
            Glide.with(requireActivity()).load(dto.getImage()).error(R.mipmap.icon_touxiang).into(holder.binding.image);
            holder.binding.businessName.setText(dto.getBusinessName());
            // A new inner adapter is created on each bind. It wraps the same cart list object, so
            // count changes made there are seen here on the next bind.
            CommodityAdapter commodityAdapter = new CommodityAdapter(dto);
            holder.binding.rv.setAdapter(commodityAdapter);
            holder.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
            // Sums unit price times quantity over the cart; for example, 3.5 × 2 plus 1.25 × 1
            // gives 8.25.
            double total=0;
            for (PaymentDetails.OrderListDTO.CartListDTO dtoCartDTO : dto.getCartList()){
                total += dtoCartDTO.getMoney()*dtoCartDTO.getGoodNum();
            }
            holder.binding.subtotal.setText("¥ "+String.format("%.2f",total));
            // Rounds the subtotal to two decimals and stores it back as a double. One trailing zero
            // is dropped, so 12.50 splits into "12" and "5".
            String rounded = String.format(Locale.US, "%.2f", total);
            double parseDouble = Double.parseDouble(rounded);
            dto.setTotal(parseDouble);
            String formattedDouble = rounded.replaceAll("0$", "");
            String[] doubleString = formattedDouble.split("\\.");
            holder.binding.wholeNumber.setText(doubleString[0] +".");
            // %.2f always yields two decimals and at most one trailing zero is removed, so index 1
            // always exists; "12.00" becomes "12" and "0".
            holder.binding.decimalsNumber.setText(doubleString[1]);
            // The time row in the shared item layout is hidden for every row on this screen.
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
     * Adds up the per-shop totals that onBindViewHolder stored, rounds the sum to two decimals,
     * and splits it at the point. A sum of 12.5 becomes "12.5" and then "12" and "5".
     */
    void total(){
        double total = 0;
        for (PaymentDetails.OrderListDTO dto : orderList){
            total+=dto.getTotal();
        }
        String formattedDouble = Double.parseDouble(String.format(Locale.US, "%.2f",total))+"";
        String[] split = formattedDouble.split("\\.");
    }


    /**
     * Formats a count of seconds as minutes and seconds, dropping whole hours. For 3725, 3725 %
     * 3600 = 125, which gives 2 minutes and 5 seconds. A null value throws on unboxing.
     */
    public String getDate(Integer value) {
        return  value % 3600 / 60 + "分"+ value % 3600 % 60 +"秒";
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Lists one shop's cart lines. Its list is the dto's own cart list, so changing goodNum here
     * changes the data the outer adapter sums.
     */
    class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {
        List<PaymentDetails.OrderListDTO.CartListDTO> list;

        public CommodityAdapter(PaymentDetails.OrderListDTO dto) {
            this.list = dto.getCartList();
        }

        @NonNull
        @Override
        public CommodityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_shopping_order, parent, false);
            CommodityAdapter.ViewHolder viewHolder = new CommodityAdapter.ViewHolder(inflate);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull CommodityAdapter.ViewHolder holder, int position) {
            PaymentDetails.OrderListDTO.CartListDTO dto = list.get(position);
            Glide.with(requireActivity()).load(dto.getProductImg()).error(R.mipmap.icon_touxiang).into(holder.binding.cover);
            holder.binding.title.setText(dto.getProductName());
            holder.binding.price.setText("¥ "+ String.format("%.2f",dto.getMoney()*dto.getGoodNum()));
            holder.binding.salesOrderNum.setText(dto.getSpecs());
            holder.binding.productPrice.setText(dto.getMoney()+"");
            holder.binding.number.setText(dto.getGoodNum()+"");
            // An AtomicInteger is used as a mutable holder that both lambdas can capture, since a
            // local int captured by a lambda could not be reassigned.
            AtomicInteger num = new AtomicInteger(dto.getGoodNum());
            // Both count buttons are hidden, so the listeners below only take effect if they are
            // made visible again.
            holder.binding.jia.setVisibility(View.GONE);
            holder.binding.jian.setVisibility(View.GONE);

            holder.binding.jia.setOnClickListener(v -> {
                // Re-reads the count from the displayed text rather than trusting num, so it
                // matches what is on screen. The plus button stops at 999 and shows a dialog
                // instead.
                num.set(Integer.parseInt(holder.binding.number.getText().toString()));
                if (num.get() >= 999) {
                    MessageDialog messageDialog = new MessageDialog("已是最大值");
                    messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                } else {
                    num.getAndIncrement();
                    holder.binding.number.setText(num+"");
                    double total = dto.getMoney()*num.get();
                    holder.binding.price.setText("¥ "+ String.format("%.2f",total));
                }
                // The count is written back to the shared cart object, and the outer adapter is
                // refreshed so the shop's subtotal is recomputed before total() sums the stored
                // totals.
                dto.setGoodNum(num.get());
                createOrderAdapter.notifyDataSetChanged();
                total();
            });
            holder.binding.jian.setOnClickListener(v -> {
                num.set(Integer.parseInt(holder.binding.number.getText().toString()));
                // One is the floor: at 1 a dialog is shown and the count stays unchanged.
                if (num.get() == 1) {
                    MessageDialog messageDialog = new MessageDialog("必须购买一个商品！");
                    messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                } else {
                    num.getAndDecrement();
                    holder.binding.number.setText(num+"");
                    double total = dto.getMoney()*num.get();
                    holder.binding.price.setText("¥ "+ String.format("%.2f",total));
                }
                dto.setGoodNum(num.get());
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
}
