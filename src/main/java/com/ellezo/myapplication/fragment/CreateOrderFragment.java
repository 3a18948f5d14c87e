/*
 * Runs the checkout screen for a cart split by store. It loads the default address, sends the
 * encrypted cart summary to fetch per-store delivery fees, then fills a store list whose binding
 * writes delivery time, distance and subtotal back into each ShoppingInfo. Confirm turns those
 * into an Order, submits it and starts the chosen payment app; a message with id 12 then closes
 * the screen. The store list and the fee list are matched by index, and the total and confirm both
 * read data that only exists after the fee call returns. Picking a new address or editing notes
 * returns through onActivityResult, which repeats the fee call.
 */
package com.ellezo.myapplication.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.EnvUtils;
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseActivity;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.MyAppPermission;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.BaseDataList;
import com.ellezo.myapplication.data.DetailVoList;
import com.ellezo.myapplication.data.ExpressCost;
import com.ellezo.myapplication.data.GoodByTypeId;
import com.ellezo.myapplication.data.Order;
import com.ellezo.myapplication.data.OrderDefPositioning;
import com.ellezo.myapplication.data.OrderSign;
import com.ellezo.myapplication.data.ReservationTime;
import com.ellezo.myapplication.data.ShoppingInfo;
import com.ellezo.myapplication.databinding.FragmentCreateOrderBinding;
import com.ellezo.myapplication.databinding.ItemCreateOrderBinding;
import com.ellezo.myapplication.databinding.ItemShoppingOrderBinding;
import com.ellezo.myapplication.dialog.AppointmentTimeDialog;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.dialog.TelephoneSelectionDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.MyCallbackList;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.ellezo.myapplication.uitls.DateUtil;
import com.ellezo.myapplication.uitls.DeliveryTimeUtils;
import com.ellezo.myapplication.uitls.MyItemDecoration;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

public class CreateOrderFragment extends BaseFragment {
    private static final String TAG = "创建订单";
    private static final String ZFB_PACKAGE = "com.eg.android.AlipayGphone";
    private static final String WX_PACKAGE = "com.tencent.mm";
    private FragmentCreateOrderBinding binding;
    /**
     * Fee response for the current address; total() adds its getCourierFee() to the goods sum, so
     * total() must not run before the fee call succeeds.
     */
    private ExpressCost express;
    /**
     * Per-store fee rows, read by the same index as saveGoundingGoodList, both in the adapter and
     * when confirm builds order lines.
     */
    private List<ExpressCost.ListDTO> expressCost;
    private CreateOrderAdapter createOrderAdapter;
    /**
     * The fragment's own arguments, reused as the extras bundle for every page opened through
     * intent, so earlier keys such as "List" travel along with each launch.
     */
    private Bundle bundle;
    private Intent intent;
    /**
     * Stores and their products from the arguments; the adapter writes delivery, distance and
     * total into these same objects, and confirm reads them back.
     */
    private List<ShoppingInfo> saveGoundingGoodList;
    /**
     * "1" selects the wallet launched through payZfb, anything else ("2" by default) the mini
     * program launched through payWx.
     */
    private String payType;
    /**
     * One store id plus address id per store, sent in the fee request; it is cleared before the
     * address-change path refills it.
     */
    private List<GoodByTypeId> list;
    /**
     * Order lines, cleared and rebuilt on each confirm tap.
     */
    private List<Order.DetailVoListDTO> detailVoList;
    private OrderDefPositioning orderDefPositioning;
    private Order order;
    private AppointmentTimeDialog appointmentTimeDialog;

    /**
     * Slots shown by the reservation dialog: first filled from the server when outside 9:00–18:30,
     * then replaced by appointmentTime on each tap of a store's time row.
     */
    private List<AppointmentTimeDialog.Data> timeApp = new ArrayList<>();
    /**
     * Slots starting one hour from now, filled by appointmentTime2 only when that later time is
     * still within store hours.
     */
    private List<AppointmentTimeDialog.Data> timeApp2 = new ArrayList<>();
    /**
     * Label selections copied from the arguments only when "type" is "1", to override the first
     * product.
     */
    private List<Integer> labelIds;
    private String labelString;
    private double labelPrice;
    private int preQuantity;
    private double productPrice;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The payment SDK's sandbox is for debug builds only; a release build pays for real.
        if ((requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }
        binding = FragmentCreateOrderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    public int defaultIndex = 1;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        // Assumes the arguments exist and hold a serializable List of ShoppingInfo under "List".
        saveGoundingGoodList = (List<ShoppingInfo>) bundle.getSerializable("List");
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        binding.layoutBar.title.setText("创建订单");
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());

        list = new ArrayList<GoodByTypeId>();
        detailVoList = new ArrayList<>();
        // Callbacks are posted to the main thread after onViewCreated returns, so the type "1"
        // overrides further down are already applied when the goods sum below is computed.
        App.getApp().httpNetaddress.orderDefPositioning(App.HeaderMap).enqueue(new MyCallback<OrderDefPositioning>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<OrderDefPositioning>> response) {
                orderDefPositioning = response.body().getData();
                if (orderDefPositioning!=null){
                    binding.address.setText(orderDefPositioning.getAddress()+" "+ orderDefPositioning.getHouseNumber());
                    binding.nameIphone.setText(orderDefPositioning.getName()+" "+ orderDefPositioning.getIphone());
                    // One fee key per store, pairing that store with the default address id.
                    for (ShoppingInfo shoppingInfo :saveGoundingGoodList){
                        list.add(new GoodByTypeId(""+shoppingInfo.getBusinessId(),""+orderDefPositioning.getId()));
                    }
                    // Goods sum before delivery: e.g. two products at 3.5 × 2 and 10 × 1 give
                    // 17.0, formatted as "17.00".
                    double a=0;
                    for (ShoppingInfo shoppingInfo :saveGoundingGoodList){
                        List<ShoppingInfo.ImageDtoListDTO> productIdList = shoppingInfo.getImageDtoList();
                        for (ShoppingInfo.ImageDtoListDTO imageDtoListDTO : productIdList) {
                            a=a+ imageDtoListDTO.getProductPrice() * imageDtoListDTO.getPreQuantity();
                        }
                    }
                    // Locale.US keeps a dot as the separator so the server gets "17.00" rather
                    // than "17,00".
                    String format = String.format(Locale.US, "%.2f", a);
                    DetailVoList detailVoList2 = new DetailVoList(list, format);
                    String s =  new Gson().toJson(detailVoList2);

                    // The JSON of the store keys and goods sum is sent encrypted with AESUitls
                    // rather than as a plain body.
                    App.getApp().httpNetaddress.getExpressCostNew(App.HeaderMap, AESUitls.encrypt(s, "AES_KEY_16_BYTES", "AES_IV__16_BYTES")).enqueue(new MyCallback<ExpressCost>(getChildFragmentManager(), TAG) {
                        @Override
                        public void succeed(Response<BaseData<ExpressCost>> response) {
                            binding.layoutLoading.getRoot().setVisibility(View.GONE);
                            express = response.body().getData();
                            expressCost = response.body().getData().getList();
                            // The store list is first created only here, because its binding reads
                            // expressCost by position.
                            createOrderAdapter = new CreateOrderAdapter();
                            binding.rv.setAdapter(createOrderAdapter);
                            binding.rv.addItemDecoration(new MyItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
                            binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));

                            binding.deliveryCost.setText("¥ " + response.body().getData().getCourierFee());

                            // Posting lets the total run after the list has bound its rows, since
                            // total() sums the per-store totals the binding stores.
                            binding.wholeNumber.post(() -> total());
                            // Confirm reads expressCost, so it is enabled only once the fee data
                            // is present.
                            binding.confirm.setClickable(true);
                            binding.confirm.setEnabled(true);


                        }
                    });
                }

            }
        });

        binding.amend.setOnClickListener(v -> {
            BaseActivity baseActivity = (GotoActivity) requireActivity();
            baseActivity.myAppPermission = new MyAppPermission(baseActivity);
            baseActivity.myAppPermission.PERMS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            baseActivity.myAppPermission.PERMISSION_STORAGE_MSG = "请授予定位权限，用于购物，配送。否则影响部分使用功能";


            // The monitor is registered before any request so that, once permission is granted,
            // the address page opens the same way as the direct branch below.
            baseActivity.setMonitorPermissions(new Monitor() {
                @Override
                public void call() {
                    bundle.putString("HeiSe","1");
                    bundle.putString("fragment",ShippingAddressFragment.class.getName());
                    intent .putExtra("Bundle",bundle);
                    // Request code 1 makes onActivityResult reload the default address and fees.
                    startActivityForResult(intent,1);

                }
            });
            if (EasyPermissions.hasPermissions(baseActivity, baseActivity.myAppPermission.PERMS)) {
                bundle.putString("HeiSe","1");
                bundle.putString("fragment",ShippingAddressFragment.class.getName());
                intent .putExtra("Bundle",bundle);
                startActivityForResult(intent,1);


            } else {
                // A rationale dialog is shown first; the system request happens only when its
                // action is confirmed.
                HintDialog hintDialog = new HintDialog("定位权限申请", "是否允许示例平台APP,申请定位权限用于”收发货功能，及商品促销功能“", new Monitor() {
                    @Override
                    public void call() {
                        EasyPermissions.requestPermissions(baseActivity, baseActivity.myAppPermission.PERMISSION_STORAGE_MSG, baseActivity.myAppPermission.PERMISSION_STORAGE_CODE, baseActivity.myAppPermission.PERMS);
                    }
                });
                hintDialog.show(getChildFragmentManager(), TAG);
            }
        });

        binding.llNotes.setOnClickListener(v -> {
            bundle.putString("HeiSe","1");
            bundle.putString("title","订单备注");
            bundle.putString("content",binding.notes.getText().toString());
            bundle.putString("hint","缺货时电话与我联系~");
            bundle.putString("fragment", MultiLineTextFragment.class.getName());
            intent .putExtra("Bundle",bundle);
            // Request code 10004 returns the edited text under "content" to fill the notes field.
            startActivityForResult(intent,10004);
        });

        binding.confirm.setOnClickListener(v -> {
            PackageManager  packageManager = requireActivity().getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException when the app for the chosen payment
                // type is missing, which stops the order here before anything is sent.
                packageManager.getPackageInfo(payType.equals("1")? ZFB_PACKAGE : WX_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                MessageDialog messageDialog = new MessageDialog("请先安装" + (payType.equals("1")? "支付宝" : "微信"));
                messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            // Clearing first keeps a repeated tap from sending the same lines twice.
            detailVoList.clear();
            for (int i = 0; i <saveGoundingGoodList.size(); i++) {
                for (int j = 0; j < saveGoundingGoodList.get(i).getImageDtoList().size(); j++) {
                    // Delivery is set only by the adapter's estimate or a chosen reservation slot;
                    // a store with neither stops the order and leaves confirm enabled.
                    if (TextUtils.isEmpty(saveGoundingGoodList.get(i).getDelivery())){
                        new MessageDialog("当前时间已超过营业时间，请选择配送时间！").show(getChildFragmentManager(), TAG);
                        return;
                    }
                    // One line per product, carrying its store's courier fee from expressCost at
                    // store index i, plus quantity, price, delivery, distance and label data.
                    detailVoList.add(new Order.DetailVoListDTO(saveGoundingGoodList.get(i).getBusinessId(),
                            expressCost.get(i).getCourierFee(),""+
                            saveGoundingGoodList.get(i).getImageDtoList().get(j).getId(),
                            orderDefPositioning.getId(),
                            saveGoundingGoodList.get(i).getImageDtoList().get(j).getPreQuantity(), saveGoundingGoodList.get(i).getDelivery(), saveGoundingGoodList.get(i).getDistance(),
                            saveGoundingGoodList.get(i).getImageDtoList().get(j).getProductPrice(),saveGoundingGoodList.get(i).getImageDtoList().get(j).getLabelString(),saveGoundingGoodList.get(i).getImageDtoList().get(j).getLabelPrice(),saveGoundingGoodList.get(i).getImageDtoList().get(j).getLabelIds()));
                }
            }
            order = new Order(detailVoList, binding.notes.getText().toString(), payType);
            // Disabled before the request goes out, so a second tap cannot create a second order
            // while the first is pending.
            binding.confirm.setEnabled(false);
            binding.confirm.setClickable(false);

            App.getApp().httpNetaddress.orderCreate(App.HeaderMap, order).enqueue(new MyCallback<OrderSign>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<OrderSign>> response) {
                    // The response holds a signed order string for the wallet path and an order id
                    // for the mini-program path.
                    if (payType.equals("1")){
                        payZfb(response.body().getData().getOrderStr());
                    }else{
                        payWx(response.body().getData().getOrderId());
                    }
                    // Message 12 is handled in message(), which closes this screen a second later.
                    EventBus.getDefault().post(new Message(12));
                }
            });
        });

        // The WeChat-style option starts selected so payType is never left unset when confirm is
        // tapped.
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

        // With "type" "1", the first product of the first store takes its price, quantity and
        // labels from the arguments instead of the cart data.
        if (bundle.getString("type")!=null && bundle.getString("type").equals("1")){
            labelIds = (List<Integer>) bundle.getSerializable("labelIds");
            labelString = bundle.getString("labelString");
            labelPrice = bundle.getDouble("labelPrice");
            preQuantity = bundle.getInt("preQuantity");
            productPrice = bundle.getDouble("productPrice");

            // Prices are rounded to two places before they feed subtotals and order lines.
            saveGoundingGoodList.get(0).getImageDtoList().get(0).setProductPrice(twoDecimal(productPrice));
            saveGoundingGoodList.get(0).getImageDtoList().get(0).setPreQuantity(preQuantity);
            saveGoundingGoodList.get(0).getImageDtoList().get(0).setLabelString(labelString);
            saveGoundingGoodList.get(0).getImageDtoList().get(0).setLabelPrice(twoDecimal(labelPrice));
            if (labelIds!=null && labelIds.size()!=0){
                // List.toString gives "[4, 7]"; dropping the first and last characters leaves "4,
                // 7" as the stored label ids.
                String substring = labelIds.toString().substring(1, labelIds.toString().length() - 1);
                saveGoundingGoodList.get(0).getImageDtoList().get(0).setLabelIds(substring);
            }
        }

        // Outside 9:00–18:30 the server's reservation slots are loaded for the dialog.
        if (!DeliveryTimeUtils.atTheCurrentTime(9,0,18,30)){
            App.getApp().httpNetaddress.getReservationTimeAll(App.HeaderMap).enqueue(new MyCallbackList<ReservationTime>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseDataList<ReservationTime>> response) {
                    timeApp.clear();
                    for (ReservationTime reservationTime : response.body().getData()){
                        timeApp.add(new AppointmentTimeDialog.Data(reservationTime.getStartTime() + " -- " + reservationTime.getEndTime() ,""+reservationTime.getSort(),false));
                    }
                    if (timeApp.size() != 0) {
                        // The first slot is preselected so the dialog opens with a choice already
                        // checked.
                        timeApp.get(0).setiSChecked(true);
                    }
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the address page refetches the default address and recomputes fees for
        // it.
        if (requestCode==1 && resultCode==Activity.RESULT_OK){
            // Cleared because the callback below appends one entry per store again.
            list.clear();
            App.getApp().httpNetaddress.orderDefPositioning(App.HeaderMap).enqueue(new MyCallback<OrderDefPositioning>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<OrderDefPositioning>> response) {
                    orderDefPositioning = response.body().getData();
                    if (orderDefPositioning!=null){
                        binding.address.setText(orderDefPositioning.getAddress()+" "+ orderDefPositioning.getHouseNumber());
                        binding.nameIphone.setText(orderDefPositioning.getName()+" "+ orderDefPositioning.getIphone());
                        for (ShoppingInfo shoppingInfo :saveGoundingGoodList){
                            list.add(new GoodByTypeId(""+shoppingInfo.getBusinessId(),""+orderDefPositioning.getId()));
                        }
                        double a=0;
                        for (ShoppingInfo shoppingInfo :saveGoundingGoodList){
                            List<ShoppingInfo.ImageDtoListDTO> productIdList = shoppingInfo.getImageDtoList();
                            for (ShoppingInfo.ImageDtoListDTO imageDtoListDTO : productIdList) {
                                a=a+ imageDtoListDTO.getProductPrice() * imageDtoListDTO.getPreQuantity();
                            }
                        }
                        String format = String.format(Locale.US, "%.2f", a);
                        DetailVoList detailVoList2 = new DetailVoList(list, format);
                        String s =  new Gson().toJson(detailVoList2);

                        App.getApp().httpNetaddress.getExpressCostNew(App.HeaderMap, AESUitls.encrypt(s, "AES_KEY_16_BYTES", "AES_IV__16_BYTES")).enqueue(new MyCallback<ExpressCost>(getChildFragmentManager(), TAG) {
                            @Override
                            public void succeed(Response<BaseData<ExpressCost>> response) {
                                express = response.body().getData();
                                expressCost = response.body().getData().getList();
                                // The existing list is refreshed instead of rebuilt, so rows
                                // rebind with the new distances and fees.
                                createOrderAdapter.notifyDataSetChanged();

                                binding.deliveryCost.setText("¥ " + response.body().getData().getCourierFee());

                                binding.wholeNumber.post(() -> total());

                            }
                        });
                    }
                }
            });



        }else if (requestCode==10004 && resultCode==Activity.RESULT_OK){
                    // Result of the notes page opened with request code 10004.
                    binding.notes.setText(data.getStringExtra("content"));
        }
    }

    //计算总价
    void total() {
        // Posted to the list so the sum uses totals written by the latest row binding.
        binding.rv.post(() -> {
            double total = 0;
            for (ShoppingInfo shoppingInfo : saveGoundingGoodList) {
                total += shoppingInfo.getTotal();
            }
            // Grand total is the per-store subtotals plus the courier fee from the fee response.
            String format = String.format(Locale.US, "%.2f", (total + express.getCourierFee()));
            // Double.toString drops trailing zeros, so 27.50 becomes "27.5" and is shown as "27."
            // and "5"; a whole value such as 27.00 shows "27." and "0".
            String   format1 = Double.parseDouble(format) + "";
            String[] split = format1.split("\\.");

            binding.wholeNumber.setText(split[0] + ".");
            binding.decimalsNumber.setText(split[1]);
        });
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so half-up rounding acts on that value:
     * 1.005 is stored just below 1.005 and becomes 1.0.
     */
    public double twoDecimal(double a) {
        BigDecimal bigDecimal = new BigDecimal(a);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }



    //adapter
    class CreateOrderAdapter extends RecyclerView.Adapter<CreateOrderAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_create_order, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Row position indexes both the store list and expressCost, so the fee rows must come
            // back in cart order.
            ShoppingInfo shoppingInfo = saveGoundingGoodList.get(position);
            Glide.with(requireActivity()).load(shoppingInfo.getImage()).error(R.mipmap.icon_touxiang).into(holder.binding.image);
            holder.binding.businessName.setText(shoppingInfo.getBusinessName());

            CommodityAdapter commodityAdapter = new CommodityAdapter(shoppingInfo);
            holder.binding.rv.setAdapter(commodityAdapter);
            holder.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));

            // Store hours arrive as "HH:mm" strings; hour and minute are parsed separately for the
            // hours check.
            String[] StartJobTime = shoppingInfo.getStartJobTime().split(":");

            String[] EndJobTime = shoppingInfo.getEndJobTime().split(":");


            // While the store is open, delivery is estimated from the distance and stored on the
            // store; otherwise delivery stays unset until a slot is picked.
            if(DeliveryTimeUtils.atTheCurrentTime(Integer.parseInt(StartJobTime[0]),Integer.parseInt(StartJobTime[1]),Integer.parseInt(EndJobTime[0]),Integer.parseInt(EndJobTime[1]))){

                //按距离估算送达时间
                 long timent = DeliveryTimeUtils.getTiment(expressCost.get(position).getKilometer());
                // The estimate is now plus the time DeliveryTimeUtils derives from the kilometers,
                // shown as hour and minute only.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

                Date date4 = new Date(System.currentTimeMillis()+timent);
                holder.binding.time.setText("距您" + expressCost.get(position).getKilometer() + "公里   预计" + simpleDateFormat.format(date4) + "送达");
                // This value is what confirm checks and sends as the store's delivery.
                shoppingInfo.setDelivery(simpleDateFormat.format(date4));
                }else{
                    holder.binding.time.setText("当前时间已超商铺营业时间，点击选择预约配送时间");
                }


            // Each tap rebuilds both slot lists and a new dialog for this store's hours.
            holder.binding.llTime.setOnClickListener(v -> {
                // The one-hour-ahead list is filled only when the time an hour from now still
                // passes the store-hours check.
                if(DeliveryTimeUtils.atTheCurrentTime(Integer.parseInt(StartJobTime[0]),Integer.parseInt(StartJobTime[1]),Integer.parseInt(EndJobTime[0]),Integer.parseInt(EndJobTime[1]),DateUtil.afterOneHourToNowlong(new Date()))){
                    appointmentTime2(DateUtil.afterOneHourToNowDate(new Date()),shoppingInfo.getEndJobTime());
                }
                // Always refills timeApp from the full store hours, which replaces any server
                // slots loaded earlier.
                appointmentTime(shoppingInfo.getStartJobTime(), shoppingInfo.getEndJobTime());
                // The first listener dismisses and restores the distance estimate when the store
                // is open; the second stores the chosen slot.
                appointmentTimeDialog = new AppointmentTimeDialog(new AppointmentTimeDialog.DateSelectionListener() {
                    @Override
                    public void checkTower(String year, String month) {
                        appointmentTimeDialog.dismiss();
                        if(DeliveryTimeUtils.atTheCurrentTime(Integer.parseInt(StartJobTime[0]),Integer.parseInt(StartJobTime[1]),Integer.parseInt(EndJobTime[0]),Integer.parseInt(EndJobTime[1]))){
                            //按距离估算送达时间
                            long timent = DeliveryTimeUtils.getTiment(expressCost.get(position).getKilometer());
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

                            Date date4 = new Date(System.currentTimeMillis()+timent);
                            holder.binding.time.setText("距您" + expressCost.get(position).getKilometer() + "公里   预计" + simpleDateFormat.format(date4) + "送达");
                            shoppingInfo.setDelivery(simpleDateFormat.format(date4));
                        }else{
                            holder.binding.time.setText("当前时间已超商铺营业时间，点击选择预约配送时间");
                        }
                    }
                },(year, month) -> {
                    // The chosen slot label becomes this store's delivery value sent with the
                    // order.
                    shoppingInfo.setDelivery(year);
                    holder.binding.time.setText("距您" + expressCost.get(position).getKilometer() + "公里   预计" + year + "送达");
                },timeApp,timeApp2);
                appointmentTimeDialog.setTitle("请选择预约配送时间");
                appointmentTimeDialog.show(getChildFragmentManager(), TelephoneSelectionDialog.class.getName());
            });
            // Distance is saved on the store so confirm can copy it into every order line for that
            // store.
            shoppingInfo.setDistance(""+expressCost.get(position).getKilometer());
            // Store subtotal is quantity times price summed over its products, e.g. 2 × 4.5 + 1 ×
            // 3 = 12.0.
            double a=0;
            List<ShoppingInfo.ImageDtoListDTO> productIdList = shoppingInfo.getImageDtoList();
            for (ShoppingInfo.ImageDtoListDTO imageDtoListDTO : productIdList) {
                a=a+ imageDtoListDTO.getPreQuantity() * imageDtoListDTO.getProductPrice();
            }
            holder.binding.subtotal.setText("¥ " + String.format("%.2f", a));
            // The rounded subtotal is stored as the store total, which total() sums.
            double format = Double.parseDouble(String.format(Locale.US, "%.2f", a));
            shoppingInfo.setTotal(format);

            // 转换为字符串
            String strNumber = format + "";
            // Splits on the dot to show the whole and fractional parts in separate views, with
            // trailing zeros dropped as in total().
            String[] parts = strNumber.split("\\.");

            holder.binding.wholeNumber.setText(parts[0] + ".");
            holder.binding.decimalsNumber.setText(parts[1]);


        }

        @Override
        public int getItemCount() {
            return saveGoundingGoodList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemCreateOrderBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemCreateOrderBinding.bind(itemView);
            }
        }
    }

    //adapter
    class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {
        /**
         * Shares the store's product list, so type "1" overrides made earlier show here.
         */
        List<ShoppingInfo.ImageDtoListDTO> list;

        public CommodityAdapter(ShoppingInfo shoppingInfo) {
            this.list = shoppingInfo.getImageDtoList();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_shopping_order, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ShoppingInfo.ImageDtoListDTO banding = list.get(position);

            Glide.with(requireActivity()).load(banding.getProductImg()).error(R.mipmap.icon_touxiang).into(holder.binding.cover);
            holder.binding.title.setText(banding.getProductName());
            // Line price is unit price times quantity; the unit price is shown separately below.
            holder.binding.price.setText("¥ " + String.format("%.2f", banding.getProductPrice() * banding.getPreQuantity()));
            // Chosen labels are shown when present, otherwise the product's specs.
            holder.binding.salesOrderNum.setText(banding.getLabelString() == null ? banding.getSpecs() : banding.getLabelString());
            holder.binding.productPrice.setText(String.format("%.2f", banding.getProductPrice()));
            holder.binding.number.setText(banding.getPreQuantity() + "");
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
     * 预约配送时间
     */
    public void appointmentTime(String startTime, String endTime) {
        // Cuts the store's opening span into 15-minute pieces for the reservation dialog.
        timeApp.clear();
        List<DeliveryTimeUtils.DateSplit> pieces = null;
        try {
            // A malformed "HH:mm" string is rethrown unchecked and ends the click handler.
            pieces = DeliveryTimeUtils.splitByMinute(new SimpleDateFormat("HH:mm").parse(startTime), new SimpleDateFormat("HH:mm").parse(endTime), 15);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        if (pieces == null) {
            return;
        }
        for (DeliveryTimeUtils.DateSplit dateSplit : pieces) {
            // Each slot is labelled with its start and the value DateUtil.afterOneHourToNowDate
            // gives for that start.
            timeApp.add(new AppointmentTimeDialog.Data(dateSplit.getStartDateTimeStr() + " -- " + DateUtil.afterOneHourToNowDate(dateSplit.getStartDateTime()), "", false));
        }
        // Preselects the first slot; this expects at least one piece.
        timeApp.get(0).setiSChecked(true);
    }
    /**
     * Same slicing as appointmentTime, but starting from the time one hour ahead and filling
     * timeApp2.
     */
    public void appointmentTime2(String startTime, String endTime) {
        timeApp2.clear();
        List<DeliveryTimeUtils.DateSplit> pieces = null;
        try {
            pieces = DeliveryTimeUtils.splitByMinute(new SimpleDateFormat("HH:mm").parse(startTime), new SimpleDateFormat("HH:mm").parse(endTime), 15);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        if (pieces == null) {
            return;
        }
        for (DeliveryTimeUtils.DateSplit dateSplit : pieces) {
            timeApp2.add(new AppointmentTimeDialog.Data(dateSplit.getStartDateTimeStr() + " -- " + DateUtil.afterOneHourToNowDate(dateSplit.getStartDateTime()), "", false));

        }
        timeApp2.get(0).setiSChecked(true);
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private void payWx(String orderId) {
        // Creates the SDK handle used to launch the mini program that completes payment.
        IWXAPI api = WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // The mini program receives the session token and the order id as a JSON query parameter.
        req.path = "pages/index/index?token=" + App.HeaderMap.get("token") + "&params={\"orderId\":\"" + orderId + "\"}";   // 拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);

    }

    /**
     * Hands the signed order string from order creation to the unified pay plugin.
     */
    private void payZfb(String orderInfo) {
        UnifyPayRequest req = new UnifyPayRequest();
        // 支付渠道，支付宝值为04
        req.payChannel = "04";
        req.payData = orderInfo;
        UnifyPayPlugin.getInstance(requireActivity()).sendPayRequest(req);
    }

    @Override
    protected void message(Message message) {
        super.message(message);
        // Message 12 is the one posted right after an order is created.
        if (message.id == 12) {
            // The one-second delay lets the payment request start before the hosting activity
            // finishes.
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requireActivity().finish();
                }
            }, 1000);
        }
    }

}
