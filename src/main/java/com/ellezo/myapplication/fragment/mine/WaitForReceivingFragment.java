/*
 * Shows one order's details and lets the user phone a merchant or ask for a full refund.
 * onViewCreated reads the arguments (orderId, type, iphone, expressFee and a serialized phone
 * list) and sets up the bottom button by type. It then requests the order by id, and the success
 * callback fills orderList, refreshes CreateOrderAdapter and writes the delivery, payment and
 * address fields. CreateOrderAdapter shows one row per merchant order, computes its subtotal,
 * stores it back with setTotal, and nests a CommodityAdapter over that order's cart items. The
 * quantity handlers in CommodityAdapter write changes back into orderList's entries, which
 * CreateOrderAdapter and total() both read.
 */
package com.ellezo.myapplication.fragment.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.GoodByTypeId;
import com.ellezo.myapplication.data.OrderBody;
import com.ellezo.myapplication.data.PaymentDetails;
import com.ellezo.myapplication.databinding.FragmentWaitForReceivingBinding;
import com.ellezo.myapplication.databinding.ItemCreateOrderBinding;
import com.ellezo.myapplication.databinding.ItemShoppingOrderBinding;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.dialog.TelephoneSelectionDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.CopyLinkTextHelper;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * @explain 待收货详情
 */
public class WaitForReceivingFragment extends BaseFragment {
    private static final String TAG = "待收货详情";

    private FragmentWaitForReceivingBinding binding;
    private CreateOrderAdapter createOrderAdapter;
    private Intent intent;
    private Bundle bundle;
    //订单数据
    private PaymentDetails paymentDetails;
    //订单ID
    private String orderId;
    //队列集合
    private List<PaymentDetails.OrderListDTO> orderList;
    //拨打电话
    private TelephoneSelectionDialog telephoneSelectionDialog;
    /**
     * Starts empty but is replaced in onViewCreated by the list passed in the arguments.
     */
    private List<TelephoneSelectionDialog.Data> list=new ArrayList<>();
    //退款弹窗
    private HintDialog hintDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=FragmentWaitForReceivingBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        // Arguments must be set, because bundle is dereferenced at once. orderId feeds the refund
        // body, the detail request and the order number text.
        bundle=getArguments();
        orderId=bundle.getString("orderId");
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()),0,0);

        // type must be present in the arguments. "1" gives a visible call button. Any other value
        // builds the refund dialog and leaves the button GONE.
        if (bundle.getString("type").equals("1")){
            binding.layoutBar.title.setText("待收货");
            binding.confirm.setVisibility(View.VISIBLE);
            binding.confirm.setOnClickListener(view1 -> {
                // With no iphone argument, a message dialog is shown instead of opening the
                // dialer.
                if (TextUtils.isEmpty(getArguments().getString("iphone"))){
                    MessageDialog messageDialog=new MessageDialog("当前订单正在出货~");
                    messageDialog.show(getChildFragmentManager(),MessageDialog.class.getName());
                }else {
                    callPhone(getArguments().getString("iphone"));
                }
            });
        }else {
            // Confirming the dialog sends a full refund request for orderId. On success it posts
            // Message 13 on the default EventBus and then closes the host activity.
            hintDialog=new HintDialog("取消订单", "是否确定全额退款", new Monitor() {
                @Override
                public void call() {
                    OrderBody orderBody= new OrderBody(orderId);
                    String jsonBody = new Gson().toJson(orderBody);
                    App.getApp().httpNetaddress.userFullRefund(App.HeaderMap,orderBody).enqueue(new MyCallback<String>(getChildFragmentManager(),HintDialog.class.getName()) {
                        @Override
                        public void succeed(Response<BaseData<String>> response) {
                            EventBus.getDefault().post(new Message(13));
                            // The isAdded check means dismiss is called only while the dialog is
                            // still attached.
                            if (hintDialog.isAdded()){
                                hintDialog.dismiss();
                            }
                            requireActivity().finish();
                        }
                    });
                }
            });

            binding.layoutBar.title.setText("待接单");

            binding.confirm.setText("取消订单");
            // Text and listener are set, but the button starts GONE in this mode.
            binding.confirm.setVisibility(View.GONE);
            binding.confirm.setOnClickListener(view1 -> {
                hintDialog.show(getChildFragmentManager(),"待收货详情");
            });
        }

        //返回
        binding.layoutBar.back.setOnClickListener(view1 -> {
            requireActivity().finish();
        });

        // orderList exists before the adapter, so getItemCount returns 0 until the request
        // succeeds.
        orderList =new ArrayList<>();
        createOrderAdapter =new CreateOrderAdapter();
        binding.rv.setAdapter(createOrderAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // The loading overlay is shown before the request and hidden at the start of succeed;
        // nothing else here hides it.
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        App.getApp().httpNetaddress.getOrderInfoByorderId(App.HeaderMap,new GoodByTypeId(orderId)).enqueue(new MyCallback<PaymentDetails>(getChildFragmentManager(),TAG) {
            @Override
            public void succeed(Response<BaseData<PaymentDetails>> response) {
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                // getData and its order list must be non-null. Entries are appended, so each
                // success adds to whatever orderList already holds.
                paymentDetails =response.body().getData();
                orderList.addAll(paymentDetails.getOrderList());
                createOrderAdapter.notifyDataSetChanged();

                // parse acts only as a format check. A createTime not matching yyyy-MM-dd HH:mm:ss
                // is rethrown as RuntimeException before any field below is filled, while
                // orderTime shows the raw string.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    simpleDateFormat.parse(paymentDetails.getCreateTime());
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                // The delivery cost comes from the expressFee argument, not from the response.
                binding.deliveryCost.setText("¥ "+bundle.getString("expressFee"));
                binding.orderTime.setText(paymentDetails.getCreateTime());
                binding.orderNumber.setText(orderId);
                // getPositioning must be non-null. Address with house number, and name with phone,
                // are each joined by one space.
                binding.address.setText(paymentDetails.getPositioning().getAddress()+" "+paymentDetails.getPositioning().getHouseNumber());
                binding.nameIphone.setText(paymentDetails.getPositioning().getName()+" "+paymentDetails.getPositioning().getIphone());
                binding.notes.setText(paymentDetails.getNotes());
                // payType 1 picks the first label and any other value the second. The two
                // checkboxes repeat the same test, so exactly one is checked.
                binding.payment.setText(paymentDetails.getPayType()==1?"支付宝":"微信");

                binding.cbZhiFuBao.setChecked(paymentDetails.getPayType()==1);
                binding.cbWeiXin.setChecked(paymentDetails.getPayType()!=1);

                for (PaymentDetails.OrderListDTO orderListDTO : paymentDetails.getOrderList()) {


                }



            }
        });


        // This is an unchecked cast of a Serializable argument. The list must be present and
        // non-empty, because entry 0 is marked checked before the dialog gets it.
        list=(List<TelephoneSelectionDialog.Data>) getArguments().getSerializable("list");

        list.get(0).setiSChecked(true);
        // Picking an entry passes its number to callPhone, the same path the type "1" button uses.
        telephoneSelectionDialog=new TelephoneSelectionDialog(list, new TelephoneSelectionDialog.Monitor() {
            @Override
            public void call(String phoneName, String Iphone) {
                callPhone(Iphone);
            }
        });
        // The close view opens the phone selection dialog rather than leaving the screen.
        binding.close.setOnClickListener(view1 -> {
            telephoneSelectionDialog.show(getChildFragmentManager(),TelephoneSelectionDialog.class.getName());
        });
        binding.copy.setOnClickListener(view1 -> {
            // Copies the order number text, which equals orderId once succeed has run.
            CopyLinkTextHelper.getInstance(requireActivity()).CopyText(binding.orderNumber.getText().toString());
            MessageDialog messageDialog=new MessageDialog("文本已复制到剪切板~");
            messageDialog.show(getChildFragmentManager(),MessageDialog.class.getName());
        });
    }

    //计算价格二位小数
    void total(){
        Double total=0.0;
        // Sums the totals that onBindViewHolder stored with setTotal, so only rows already bound
        // contribute.
        for (PaymentDetails.OrderListDTO orderListDTO : orderList) {
            total=total+orderListDTO.getTotal();
        }
        String[] splitString = (""+Double.parseDouble(String.format(Locale.US, "%.2f",total))).split("\\.");
    }

    //时间
    public String getDate(Integer time){
        // Hours are dropped. For 3725, 3725 % 3600 = 125, giving 125 / 60 = 2 minutes and 125 % 60
        // = 5 seconds. A null time throws on unboxing.
        Integer secondsPastHour=time%3600;
        return secondsPastHour/60+"分"+time%3600%60+"秒";
    }

    void callPhone(String a){
        //打开拨号界面
        Intent intent=new Intent(Intent.ACTION_DIAL);//动作
        // ACTION_DIAL with a tel: URI opens the dialer prefilled with the number and places no
        // call, so no call permission is needed.
        intent.setData(Uri.parse("tel:"+a));//动作附加信息--号码
        startActivity(intent);
    }

    //--------------------------------------------------------------订单
    class CreateOrderAdapter extends RecyclerView.Adapter<CreateOrderAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view=LayoutInflater.from(requireActivity()).inflate(R.layout.item_create_order,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Rows map one to one to orderList entries. This local shadows the field of the same
            // name.
            PaymentDetails.OrderListDTO paymentDetails=orderList.get(position);
            //商家图片
            Glide.with(requireActivity()).load(paymentDetails.getImage()).error(R.mipmap.icon_touxiang).into(holder.binding.image);
            //商家名称
            holder.binding.businessName.setText(paymentDetails.getBusinessName());

            //队列
            CommodityAdapter commodityAdapter=new CommodityAdapter(paymentDetails);
            // Each bind builds a new CommodityAdapter over this order's cart list, so
            // notifyDataSetChanged here also rebuilds the nested lists with current quantities.
            holder.binding.rv.setAdapter(commodityAdapter);
            holder.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));

            //计算小计
            Double money=0.0;
            for (PaymentDetails.OrderListDTO.CartListDTO cartListDTO : paymentDetails.getCartList()) {
                // The subtotal is unit price times quantity, summed. For example, two items at
                // 6.25 and one at 3.10 give 15.60.
                money = money+( cartListDTO.getMoney()*cartListDTO.getGoodNum());
            }

            holder.binding.subtotal.setText("¥ "+String.format("%.2f",money));

            //本单总价
            Double total=Double.parseDouble(String.format(Locale.US,"%.2f",money));
            paymentDetails.setTotal(total);

            // Double's string form drops trailing zeros. 15.60 becomes "15.6" and shows as "15."
            // plus "6", and 12.0 shows as "12." plus "0".
            String[] strings = (""+total).split("\\.");
            holder.binding.wholeNumber.setText(strings[0]+".");
            holder.binding.decimalsNumber.setText(strings[1]);

            //时间
            holder.binding.llTime.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return orderList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            ItemCreateOrderBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding=ItemCreateOrderBinding.bind(itemView);
            }
        }
    }

    //--------------------------------------------------------------商品（队列）
    class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {
        //队列
        List<PaymentDetails.OrderListDTO.CartListDTO> list=new ArrayList<>();
        public CommodityAdapter(PaymentDetails.OrderListDTO paymentDetails) {
            // list is whatever getCartList returns. The handlers change quantities with setGoodNum
            // on those same entries, which the outer subtotal loop reads.
            list=paymentDetails.getCartList();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view=LayoutInflater.from(requireActivity()).inflate(R.layout.item_shopping_order,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
           PaymentDetails.OrderListDTO.CartListDTO cartListDTO=list.get(position);
            Glide.with(requireActivity()).load(cartListDTO.getProductImg()).error(R.mipmap.icon_touxiang).into(holder.binding.cover);
            holder.binding.title.setText(cartListDTO.getProductName());
            // The row price is unit price times quantity, so 6.25 × 2 shows ¥ 12.50. productPrice
            // shows the unit price unformatted.
            holder.binding.price.setText("¥ "+String.format("%.2f",cartListDTO.getMoney()*cartListDTO.getGoodNum()));
           // labelString wins; specs is shown only when labelString is null.
           holder.binding.salesOrderNum.setText( cartListDTO.getLabelString()==null? cartListDTO.getSpecs():cartListDTO.getLabelString());
            holder.binding.productPrice.setText(cartListDTO.getMoney()+"");
            holder.binding.number.setText(cartListDTO.getGoodNum()+"");
            // AtomicInteger is a mutable holder the lambdas can capture, since captured locals
            // must be effectively final.
            AtomicInteger number=new AtomicInteger(cartListDTO.getGoodNum());
            // Both quantity buttons are hidden here, so their handlers run only if the views are
            // shown again.
            holder.binding.jia.setVisibility(View.GONE);
            holder.binding.jian.setVisibility(View.GONE);
            //加
            holder.binding.jia.setOnClickListener(view -> {
                // Each click re-reads the quantity from the text view. At 999 or more a message is
                // shown and the quantity stays; otherwise it rises by one and the row price is
                // recomputed.
                number.set(Integer.parseInt(holder.binding.number.getText().toString()));
                if (number.get()>=999){
                    MessageDialog messageDialog=new MessageDialog("已是最大值");
                    messageDialog.show(getChildFragmentManager(),MessageDialog.class.getName());
                }else {
                    number.getAndIncrement();
                    holder.binding.number.setText(number+"");
                    Double cost=cartListDTO.getMoney()*number.get();
                    holder.binding.price.setText("¥ "+String.format("%.2f",cost));
                }
                // The quantity is written back and the whole outer list is rebound, which
                // recomputes each subtotal and stored total before total() sums them.
                cartListDTO.setGoodNum(number.get());
                createOrderAdapter.notifyDataSetChanged();
                total();
            });
            //减
            holder.binding.jian.setOnClickListener(view -> {
                number.set(Integer.parseInt(holder.binding.number.getText().toString()));
                // Mirrors the increase handler with a floor of 1: at exactly 1 a message is shown
                // and nothing changes.
                if (number.get()==1){
                    MessageDialog messageDialog=new MessageDialog("必须购买一个商品！");
                    messageDialog.show(getChildFragmentManager(),MessageDialog.class.getName());
                }else {
                    number.getAndDecrement();
                    holder.binding.number.setText(number+"");
                    Double cost=cartListDTO.getMoney()*number.get();
                    holder.binding.price.setText("¥ "+String.format("%.2f",cost));
                }
                cartListDTO.setGoodNum(number.get());
                createOrderAdapter.notifyDataSetChanged();
                total();
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the cart list, which must be non-null here and in the subtotal
            // loop.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            private ItemShoppingOrderBinding binding;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding=ItemShoppingOrderBinding.bind(itemView);
            }
        }
    }
}
