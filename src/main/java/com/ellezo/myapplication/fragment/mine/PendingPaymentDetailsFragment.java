/*
 * Shows an order that is still awaiting payment, lets the user switch between Alipay and WeChat,
 * and starts payment again. On view creation it fetches the order details, fills the shared
 * orderList, and starts a 15-minute countdown from the order's creation time; when the countdown
 * runs out it closes the activity. CreateOrderAdapter shows one row per merchant order and nests a
 * CommodityAdapter for that order's cart items. Each row's binding writes a rounded subtotal back
 * into its order, and total() later adds those subtotals to the delivery fee. The confirm button
 * first checks that the chosen payment app is installed, then requests fresh payment data from the
 * server and hands it to the matching SDK.
 */
package com.ellezo.myapplication.fragment.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.EnvUtils;
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.ContinueToPay;
import com.ellezo.myapplication.data.GoodByTypeId;
import com.ellezo.myapplication.data.PaymentDetails;
import com.ellezo.myapplication.databinding.FragmentPendingPaymentDetailsBinding;
import com.ellezo.myapplication.databinding.ItemCreateOrderBinding;
import com.ellezo.myapplication.databinding.ItemShoppingOrderBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.CopyLinkTextHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class PendingPaymentDetailsFragment extends BaseFragment {
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Package names checked with PackageManager before paying, so a missing WeChat or Alipay app
     * is reported instead of sending a request that cannot open.
     */
    private static final String WX_PACKAGE = "com.tencent.mm";
    private static final String ZFB_PACKAGE = "com.eg.android.AlipayGphone";
    private static final String TAG = "待支付详情";
    private FragmentPendingPaymentDetailsBinding binding;
    /**
     * Payment method sent to the server: "1" selects Alipay and "2" selects WeChat; the
     * radio-style click listeners and the fetched order keep this in step with the check boxes.
     */
    private String payType;
    private Bundle bundle;
    private String orderId;
    private CreateOrderAdapter createOrderAdapter;
    /**
     * Shared by CreateOrderAdapter, which draws one row per entry and stores each row's subtotal
     * into it, and by total(), which adds those stored subtotals.
     */
    private List<PaymentDetails.OrderListDTO> orderList;
    private PaymentDetails paymentDetails;
    private Intent intent;

    /**
     * Creates the view binding here; every later method reads views through the binding field, so
     * none of them can run before this.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The payment SDK's sandbox is for debug builds only; a release build pays for real.
        if ((requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);//支付宝沙箱环境
        }
        binding = FragmentPendingPaymentDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        // The arguments must be present and carry "orderId" and "expressFee"; the fee string is
        // later parsed as a double in total() and also sent with the continue-to-pay request.
        orderId = bundle.getString("orderId");
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        EventBus.getDefault().post(new Message(13));
        binding.layoutBar.title.setGravity(Gravity.CENTER);
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());
        orderList = new ArrayList<>();
        createOrderAdapter = new CreateOrderAdapter();
        binding.rv.setAdapter(createOrderAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        // The loading overlay stays visible until this succeeds; everything that depends on the
        // order, including the countdown and the payment choice, is set up only in this callback.
        App.getApp().httpNetaddress.getOrderInfoBymergeId(App.HeaderMap, new GoodByTypeId(orderId)).enqueue(new MyCallback<PaymentDetails>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<PaymentDetails>> response) {
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                paymentDetails = response.body().getData();
                orderList.addAll(paymentDetails.getOrderList());
                createOrderAdapter.notifyDataSetChanged();

                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    // Expects the creation time exactly as "yyyy-MM-dd HH:mm:ss"; a parse failure
                    // is rethrown unchecked, so a badly formatted time ends the callback with an
                    // exception.
                    date = inputFormat.parse(paymentDetails.getCreateTime());
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                // The base is a wall-clock time in milliseconds, and the tick listener compares it
                // with new Date(), so the remaining time follows the device clock.
                binding.countdown.setBase(date.getTime());//倒计时
                binding.countdown.start();

                binding.countdown.setOnChronometerTickListener(chronometer -> {
                    // 剩余支付时间（秒），从下单时间起算15分钟
                    int remaining = (int) ((900000L - (new Date().getTime() - chronometer.getBase())) / 1000L);
                    binding.time.setText(getDate(remaining));
                    // Once no time is left, the activity finishes with result −1, the value of
                    // Activity.RESULT_OK, so the caller is notified that the page closed.
                    if (remaining <= 0) {
                        requireActivity().setResult(-1);
                        requireActivity().finish();
                    }
                });
                binding.deliveryCost.setText("¥ " + bundle.getString("expressFee"));
                binding.orderTime.setText(paymentDetails.getCreateTime());
                binding.orderNumber.setText(orderId);
                binding.address.setText(paymentDetails.getPositioning().getAddress() + " " + paymentDetails.getPositioning().getHouseNumber());
                binding.nameIphone.setText(paymentDetails.getPositioning().getName() + " " + paymentDetails.getPositioning().getIphone());
                binding.notes.setText(paymentDetails.getNotes());
                // Any payType other than 1 is treated as WeChat, both in the label and in the
                // check boxes; this overrides the WeChat default set before the request returned.
                binding.payment.setText(paymentDetails.getPayType() == 1 ? "支付宝" : "微信");
                binding.cbZhiFuBao.setChecked(paymentDetails.getPayType() == 1);
                binding.cbWeiXin.setChecked(paymentDetails.getPayType() != 1);
                payType = paymentDetails.getPayType() == 1 ? "1" : "2";
                // total() reads the per-order totals that CreateOrderAdapter's binding writes, so
                // it runs a second after the data change instead of right after
                // notifyDataSetChanged.
                binding.wholeNumber.postDelayed(() -> {
                    total();// 计算总价钱
                }, 1000);
            }
        });

        binding.ll.setVisibility(View.VISIBLE);
        binding.llMsg.setVisibility(View.VISIBLE);
        binding.layoutBar.title.setText("待支付");

        // Default choice until the order details arrive; the success callback then replaces it
        // with the order's own payment type.
        binding.cbWeiXin.setChecked(true);
        payType = "2";
        binding.weiXin.setOnClickListener(v -> {
            binding.cbWeiXin.setChecked(true);
            binding.cbZhiFuBao.setChecked(false);
            payType = "2";
        });
        binding.zhiFuBao.setOnClickListener(v -> {
            binding.cbWeiXin.setChecked(false);
            binding.cbZhiFuBao.setChecked(true);
            payType = "1";
        });
        //继续付款
        binding.confirm.setOnClickListener(v -> {
            // getPackageInfo throws NameNotFoundException when the selected app is absent; the
            // catch shows a hint and returns, so no server call is made.
            PackageManager pm = requireActivity().getPackageManager();
            try {
                pm.getPackageInfo(payType.equals("1") ? ZFB_PACKAGE : WX_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                //判断是否安装了支付宝或微信
                MessageDialog messageDialog = new MessageDialog("请先安装" + (payType.equals("1") ? "支付宝" : "微信"));
                messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            // The server returns payment data for the current payType: an order string for Alipay,
            // or an order id that is passed into the WeChat mini program path.
            App.getApp().httpNetaddress.getContinueToPay(App.HeaderMap, new GoodByTypeId(orderId, bundle.getString("expressFee"), payType + "")).enqueue(new MyCallback<ContinueToPay>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<ContinueToPay>> response) {
                    if (payType.equals("1")) {
                        payZfb(response.body().getData().getOrderStr());
                    } else {
                        payWx(response.body().getData().getOrderId());
                    }
                    EventBus.getDefault().post(new Message(13));
                }
            });
        });
        binding.copy.setOnClickListener(v -> {//复制订单号
            CopyLinkTextHelper.getInstance(requireActivity()).CopyText(binding.orderNumber.getText().toString());
            MessageDialog messageDialog = new MessageDialog("文本已复制到剪切板~");
            messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
        });
    }

    /**
     * Adds each order's stored subtotal to the delivery fee. Example: subtotals 12.5 and 3.25 with
     * fee "5" give "20.75", shown as "20." and "75". Formatting uses Locale.US so the separator is
     * always "."; going back through a double drops trailing zeros, so 20.50 shows "5" and 20.00
     * shows "0".
     */
    void total() {//计算总价钱
        double total = 0;
        for (PaymentDetails.OrderListDTO orderListDTO : orderList) {
            total += orderListDTO.getTotal();
        }
        String format2 = String.format(Locale.US, "%.2f", total + Double.parseDouble(bundle.getString("expressFee")));//保留两位小数
        String msg = Double.parseDouble(format2) + "";
        String[] split = msg.split("\\.");
        binding.wholeNumber.setText(split[0] + ".");
        binding.decimalsNumber.setText(split[1]);
    }

    /**
     * Shows the minutes within the hour and the seconds, dropping whole hours. Example: 700 gives
     * 11分40秒. A negative value such as −5 gives 0分-5秒 because Java's % keeps the sign.
     */
    public String getDate(Integer time) {
        return time % 3600 / 60 + "分" + time % 3600 % 60 + "秒";
    }

    /**
     * Opens a WeChat mini program page instead of calling a payment API directly. The path carries
     * the session token from App.HeaderMap and the order id as a JSON query parameter.
     */
    private void payWx(String orderId) {
        // 创建微信API实例
        IWXAPI api = WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 填小程序原始id
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // 拉起小程序页面的可带参路径
        req.path = "pages/index/index?token=" + App.HeaderMap.get("token") + "&params={\"orderId\":\"" + orderId + "\"}";
        // 可选打开 开发版，体验版和正式版
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * Passes the server-built order string unchanged to the unified pay plugin, which opens
     * Alipay.
     */
    private void payZfb(String data) {
// 创建支付请求对象
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "04";//选择支付宝支付
        payRequest.payData = data;
// 调用统一支付接口
        UnifyPayPlugin.getInstance(requireActivity()).sendPayRequest(payRequest);
    }


    /**
     * One row per merchant order, each with its own nested item list. Binding a row also computes
     * that order's subtotal and stores it in the DTO for total().
     */
    class CreateOrderAdapter extends RecyclerView.Adapter<CreateOrderAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(requireActivity()).inflate(R.layout.item_create_order, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            PaymentDetails.OrderListDTO orderListDTO = orderList.get(position);
            Glide.with(requireActivity())
                    .load(orderListDTO.getImage())
                    .error(R.mipmap.icon_touxiang)
                    .into(holder.binding.image);
            holder.binding.businessName.setText(orderListDTO.getBusinessName());
            CommodityAdapter commodityAdapter = new CommodityAdapter(orderListDTO);
            holder.binding.rv.setAdapter(commodityAdapter);
            holder.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
            // Subtotal is the sum of unit price times quantity. Example: items 3.5 × 2 and 1.25 ×
            // 1 give 8.25.
            double total = 0;
            for (PaymentDetails.OrderListDTO.CartListDTO cartListDTO : orderListDTO.getCartList()) {
                double cartQuantity = cartListDTO.getMoney() * cartListDTO.getGoodNum();
                total += cartQuantity;
            }
            // This label uses the default locale's number format, while the value stored below
            // uses Locale.US so that parseDouble and the split on "." work.
            holder.binding.subtotal.setText("¥ " + String.format("%.2f", total));

            // Rounds to two places before storing, so total() adds the same figures that the rows
            // display.
            double parseDouble = Double.parseDouble(String.format(Locale.US, "%.2f", total));
            orderListDTO.setTotal(parseDouble);
            String t = parseDouble + "";
            String[] split = t.split("\\.");
            holder.binding.wholeNumber.setText(split[0] + ".");
            holder.binding.decimalsNumber.setText(split[1]);
            // The time row of this shared layout is not used on this page.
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
     * Keeps the order's own cart list rather than a copy, so quantity changes made through
     * setGoodNum are seen when the parent row recomputes its subtotal.
     */
    class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {

        List<PaymentDetails.OrderListDTO.CartListDTO> list;

        public CommodityAdapter(PaymentDetails.OrderListDTO orderListDTO) {
            list = orderListDTO.getCartList();
        }

        @NonNull
        @Override
        public CommodityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(requireActivity()).inflate(R.layout.item_shopping_order, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull CommodityAdapter.ViewHolder holder, int position) {
            PaymentDetails.OrderListDTO.CartListDTO cartListDTO = list.get(position);
            Glide.with(requireActivity())
                    .load(cartListDTO.getProductImg())
                    .error(R.mipmap.icon_touxiang)
                    .into(holder.binding.cover);
            holder.binding.title.setText(cartListDTO.getProductName());
            holder.binding.price.setText("¥ " + String.format("%.2f", cartListDTO.getMoney() * cartListDTO.getGoodNum()));
            // Shows the label string when there is one, otherwise falls back to the specs text.
            holder.binding.salesOrderNum.setText(cartListDTO.getLabelString() == null ? cartListDTO.getSpecs() : cartListDTO.getLabelString());
            holder.binding.productPrice.setText(cartListDTO.getMoney() + "");
            holder.binding.number.setText(cartListDTO.getGoodNum() + "");
            // A mutable holder that both click lambdas can capture and update, since a plain local
            // int would have to be effectively final.
            AtomicInteger integer = new AtomicInteger(cartListDTO.getGoodNum());
            // The plus and minus buttons are hidden, so on this page quantities cannot be changed;
            // the listeners below only take effect if the buttons are shown.
            holder.binding.jia.setVisibility(View.GONE);
            holder.binding.jian.setVisibility(View.GONE);
            holder.binding.jia.setOnClickListener(v -> {
                // Reads the count back from the TextView, so earlier clicks on this row are
                // included even though the lambdas were created at bind time.
                integer.set(Integer.parseInt(holder.binding.number.getText().toString()));
                // 999 is the upper limit; at the limit the count is left unchanged and a dialog is
                // shown.
                if (integer.get() >= 999) {
                    MessageDialog messageDialog = new MessageDialog("已是最大值");
                    messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                } else {
                    integer.getAndIncrement();//商品数量加一
                    holder.binding.number.setText(integer + "");
                    double total = cartListDTO.getMoney() * integer.get();
                    holder.binding.price.setText("¥ " + String.format("%.2f", total));
                }
                // Written back on both branches, then the outer list is rebound so the order
                // subtotal is recomputed, and the grand total is refreshed.
                cartListDTO.setGoodNum(integer.get());
                createOrderAdapter.notifyDataSetChanged();
                total();
            });
            holder.binding.jian.setOnClickListener(v -> {
                integer.set(Integer.parseInt(holder.binding.number.getText().toString()));
                // 1 is the lower limit; removing the last unit is refused with a dialog rather
                // than deleting the item.
                if (integer.get() == 1) {
                    MessageDialog messageDialog = new MessageDialog("必须购买一个商品！");
                    messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                } else {
                    integer.getAndDecrement();//商品数量减一
                    holder.binding.number.setText(integer + "");
                    double total = cartListDTO.getMoney() * integer.get();
                    holder.binding.price.setText("¥ " + String.format("%.2f", total));
                }
                // The same write-back and refresh as the increment path, so subtotals and the
                // grand total follow the new quantity.
                cartListDTO.setGoodNum(integer.get());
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
