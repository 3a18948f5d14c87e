/*
 * Shows the signed-in user's orders for one status filter as a paged list. Pages of 10 are fetched
 * from getOrderByUser, and each order is drawn with one of five row layouts picked from its state.
 * The fragment owns the list that OrderStatusAdapter reads. data(), search(), the refresh and
 * load-more listeners, message() and the cancel-order callback each refill or extend that list,
 * then notify the adapter. Status and the search word goodName go into every request, and pageNum
 * holds the page last asked for. Row clicks fill one shared Bundle and open GotoActivity, naming
 * the detail fragment under "fragment".
 */
package com.ellezo.myapplication.fragment.mine;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.GoodByTypeId;
import com.ellezo.myapplication.data.OrderByUser;
import com.ellezo.myapplication.databinding.FragmentOrderStatusBinding;
import com.ellezo.myapplication.databinding.ItemAfterSaleBinding;
import com.ellezo.myapplication.databinding.ItemRemainEvaluatedBinding;
import com.ellezo.myapplication.databinding.ItemUnpaidBinding;
import com.ellezo.myapplication.databinding.ItemWaitReceivingBinding;
import com.ellezo.myapplication.databinding.ItenImgBinding;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.dialog.TelephoneSelectionDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.uitls.DipPx;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * 订单状态
 */
public class OrderStatusFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by every network callback and by search(), so those must not
     * run before the view exists.
     */
    private FragmentOrderStatusBinding binding;
    /**
     * Created in onViewCreated. Every path that changes list calls notifyDataSetChanged on it
     * afterwards.
     */
    public  OrderStatusAdapter orderStatusAdapter;
    /**
     * Built once in onViewCreated and reused by every row click. Each click puts the shared bundle
     * into it under "Bundle" before starting GotoActivity.
     */
    private Intent intent;
    /**
     * Shared by all row clicks. Keys are put and never removed, so the bundle holds every key any
     * earlier click has set, as well as the ones set for the current click.
     */
    private Bundle bundle;
    /**
     * Status filter, sent as the fourth argument of GoodByTypeId in every request. It defaults to
     * "0", is set by the one-argument constructor and is carried across recreation through the
     * saved instance state.
     */
    private String Status="0";
    /**
     * Backing list for OrderStatusAdapter. It is created in onViewCreated, so anything that
     * touches it must run after the view has been created.
     */
    private List<OrderByUser.ItemsDTO>list;
    /**
     * Kept as a field so that the cancel-order success callback can dismiss the dialog that
     * started the request.
     */
    private HintDialog hintDialog;
    private final static String TAG = "订单状态";
    /**
     * Refilled from the order's shops on every contact or detail click. The same list object is
     * handed to TelephoneSelectionDialog and put into the bundle.
     */
    private List<TelephoneSelectionDialog.Data> telephonelist=new ArrayList<>();
    TelephoneSelectionDialog telephoneSelectionDialog;
    /**
     * One-based page number of the last page requested. Refresh, search, message() and a cancel
     * all reset it to 1, and load-more moves it forward.
     */
    private int pageNum=1;
    /**
     * Search word sent with every request. It starts empty and only search() changes it, so
     * refresh and load-more keep using the last word searched.
     */
    private String goodName="";
    @SuppressLint({"MissingInflatedId", "UnknownNullness"})
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                                                           @Nullable Bundle savedInstanceState
    ) {
        // Passing false for attachToParent leaves the fragment manager to attach the root view.
        binding = FragmentOrderStatusBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * The status given here lives only in the field. When the system recreates the fragment
     * through the no-argument constructor, onSaveInstanceState and onCreate carry it over.
     */
    public OrderStatusFragment(String status) {
        Status = status;
    }

    /**
     * Used when the framework recreates the fragment. Status stays "0" unless onCreate restores a
     * saved value.
     */
    public OrderStatusFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the status saved under "Status". The default argument keeps the current value
        // if the key is absent.
        if (savedInstanceState != null) {
            Status = savedInstanceState.getString("Status", Status);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the key that onCreate reads back on recreation.
        outState.putString("Status", Status);
    }

    @SuppressLint("UnknownNullness")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A fresh Bundle and Intent are made on each view creation, and all row clicks share them
        // from then on.
        bundle = new  Bundle();
        intent = new Intent(requireActivity(), GotoActivity.class);

        // The adapter and list are set up before data() is called, because data()'s callback
        // appends to list and notifies this adapter.
        orderStatusAdapter = new OrderStatusAdapter();
        binding.rv.setAdapter(orderStatusAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list=new ArrayList<>();
        // The first load uses pageNum 1, an empty goodName and the current Status.
        data();
        //分页
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum=1;
            App.getApp().httpNetaddress.getOrderByUser(App.HeaderMap, new GoodByTypeId(pageNum,10,goodName,Status)).enqueue(new MyCallback<OrderByUser>(getChildFragmentManager(),TAG) {
                @Override
                public void succeed(Response<BaseData<OrderByUser>> response) {
                    // Stops the refresh indicator as a success even when the page comes back
                    // empty.
                    binding.refreshLayout.finishRefresh(true);
                    if (response.body().getData().getItems().size()!=0){
                        list.clear();
                        list.addAll(response.body().getData().getItems());
                        orderStatusAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void error(String error, NetWorkFormat netWorkFormat) {
                    super.error(error, netWorkFormat);
                    // Marks the refresh as failed so the indicator stops. The list and pageNum
                    // stay as they were.
                    binding.refreshLayout.finishRefresh(false);
                }
            });
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number is advanced before the request. If that page comes back empty or
            // fails it is stepped back, so the next load-more asks for the same page again.
            pageNum++;
            // Asks for the page after the last one loaded, with the same page size, word and
            // status, and appends the results to the end of list.
            App.getApp().httpNetaddress.getOrderByUser(App.HeaderMap, new GoodByTypeId(pageNum,10,goodName,Status)).enqueue(new MyCallback<OrderByUser>(getChildFragmentManager(),TAG) {
                @Override
                public void succeed(Response<BaseData<OrderByUser>> response) {
                    // Load-more is finished as a success whether or not the page had items.
                    binding.refreshLayout.finishLoadMore(true);
                    if (response.body().getData().getItems().size()!=0){
                        list.addAll(response.body().getData().getItems());
                        orderStatusAdapter.notifyDataSetChanged();
                    }else {
                        pageNum--;
                    }
                }

                @Override
                public void error(String error, NetWorkFormat netWorkFormat) {
                    super.error(error, netWorkFormat);
                    binding.refreshLayout.finishLoadMore(false);
                    pageNum--;
                }
            });
        });
    }

    /**
     * Starts a new search. The list is emptied and the adapter notified at once, so old rows
     * vanish before the reply arrives. pageNum goes back to 1 and goodName stores the word, so
     * later refresh and load-more continue this search.
     */
    public  void search(String text){
        list.clear();
        orderStatusAdapter.notifyDataSetChanged();
        pageNum=1;
            goodName=text;
            App.getApp().httpNetaddress.getOrderByUser(App.HeaderMap, new GoodByTypeId(pageNum,10,goodName,Status)).enqueue(new MyCallback<OrderByUser>(getChildFragmentManager(),TAG) {
                @Override
                public void succeed(Response<BaseData<OrderByUser>> response) {
                    // Stops the refresh indicator in case it was showing. A hit hides the no-data
                    // layout and appends page 1; an empty result shows the no-data layout.
                    binding.refreshLayout.finishRefresh(true);
                    if (response.body().getData().getItems().size()!=0){
                        binding.layoutNoData.getRoot().setVisibility(View.GONE);
                        list.addAll(response.body().getData().getItems());
                        orderStatusAdapter.notifyDataSetChanged();
                    }else {
                        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                    }
                }
            });
    }

    //秒换分秒
    public String getDate(Integer shijian) {
        // Whole hours are dropped by the modulo 3600; only the minutes and seconds within the hour
        // are kept. For example, 4000 gives 4000%3600=400, then 400/60=6 and 400%60=40, so
        // "6分40秒". Java's % keeps the sign, so -65 gives "-1分-5秒". The Integer is unboxed.
        int minute = shijian%3600/60;
        int second = shijian%3600%60;
        return minute+"分"+second+"秒";
    }
    /**
     * Loads the page at pageNum for Status and goodName. It toggles the no-data layout by whether
     * that page has items.
     */
    void data(){
        // Every request here uses a page size of 10. The results are appended, so callers that
        // reload must clear list and reset pageNum first. A search made while this is on its way
        // has cleared the list for its own word, so a reply for another word is dropped.
        String requested = goodName;
        App.getApp().httpNetaddress.getOrderByUser(App.HeaderMap, new GoodByTypeId(pageNum,10,goodName,Status)).enqueue(new MyCallback<OrderByUser>(getChildFragmentManager(),TAG) {
            @Override
            public void succeed(Response<BaseData<OrderByUser>> response) {
                // TextUtils.equals also treats two null values as equal. The word was captured
                // when the request was sent and is compared with the current one.
                if (!TextUtils.equals(requested, goodName)) {
                    return;
                }
                // An empty page shows the no-data layout without clearing list, so rows already
                // loaded stay visible under it.
                if (response.body().getData().getItems().size()!=0){
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    list.addAll(response.body().getData().getItems());
                    orderStatusAdapter.notifyDataSetChanged();
                }else {
                    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                }

            }
        });
    }
    //拨打手机号
    void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still has to
        // place the call.
        Intent dialIntent =  new Intent("android.intent.action.DIAL");
        dialIntent.setData(Uri.parse("tel:" + phone));
        startActivity(dialIntent);
    }
    /**
     * Turns each order's state into one of five row types and binds the matching layout from the
     * fragment's list.
     */
    class OrderStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * These are view-type numbers, not server states. getItemViewType maps the states onto
         * them.
         */
        public static final int UNPAID = 0;//待付款
        public static final int WAITRECEIVING = 1;//待收货
        public static final int REMAINEVALUATED = 2;//待评价
        public static final int AFTERSALE = 3;//售后
        public static final int DEFAULT = 4;//默认

        @Override
        public int getItemViewType(int position) {
            // State 1 maps to UNPAID, 8 to WAITRECEIVING, 2 to REMAINEVALUATED and 10 to
            // AFTERSALE. Every other state maps to DEFAULT. For example, state 13 gives DEFAULT,
            // so the row is a NotExecutable that shows "商家退款申请中".
            switch (list.get(position).getState()) {
                case 1:
                    return UNPAID;
                case 8:
                    return WAITRECEIVING;
                case 2:
                    return REMAINEVALUATED;
                case 10:
                    return AFTERSALE;
                default:
                    return DEFAULT;
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // DEFAULT reuses the item_unpaid layout inside a NotExecutable holder, which hides
            // parts of that layout when bound.
            switch (viewType) {
                case UNPAID:
                    return new Unpaid(LayoutInflater.from(requireActivity()).inflate(R.layout.item_unpaid, parent, false));
                case WAITRECEIVING:
                    return new WaitReceiving(LayoutInflater.from(requireActivity()).inflate(R.layout.item_wait_receiving, parent, false));
                case REMAINEVALUATED:
                    return new RemainEvaluated(LayoutInflater.from(requireActivity()).inflate(R.layout.item_remain_evaluated, parent, false));
                case AFTERSALE:
                    return new AfterSale(LayoutInflater.from(requireActivity()).inflate(R.layout.item_after_sale, parent, false));
                case DEFAULT:
                    return new NotExecutable(LayoutInflater.from(requireActivity()).inflate(R.layout.item_unpaid, parent, false));
                // getItemViewType only returns 0 to 4, so this branch is not reached.
                default:
                    return null;
            }

        }
        /**
         * Replaced with a new ArrayList on every bind. Each IMGAdapter therefore keeps the list
         * built for its own row, even after later binds.
         */
        private List<OrderByUser.ItemsDTO.ListDTO.ImageListDTO> imageListDTOS;
        @SuppressLint({"SetTextI18n","NonConstantResourceId", "UnknownNullness"})
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OrderByUser.ItemsDTO itemsDTO= list.get(position);
            // Flattens the images of every shop's part of the order into one strip. The row count
            // 共N件 is the size of this list. For example, shops with 2 and 3 images give 5
            // thumbnails and "共5件".
            imageListDTOS =new ArrayList<>();
            for (OrderByUser.ItemsDTO.ListDTO data:itemsDTO.getList()){
                for (OrderByUser.ItemsDTO.ListDTO.ImageListDTO data2:data.getImageList()){
                    imageListDTOS.add(data2);
                }
            }
            // The four holder classes are distinct, so at most one of these branches runs.
            // NotExecutable is checked by a separate if further down.
            if (holder instanceof Unpaid){
                Unpaid unpaid=((Unpaid) holder);
                unpaid.binding.rv.setAdapter(new IMGAdapter(imageListDTOS));
                unpaid.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity(),LinearLayoutManager.HORIZONTAL, false));

                // createTime must be in exactly this pattern. Otherwise the ParseException is
                // rethrown as a RuntimeException and binding the row throws.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    date = formatter.parse(itemsDTO.getCreateTime());
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                // The base is the creation time on the wall clock. The tick listener measures
                // against new Date() on the same clock, and its text, not the chronometer's own,
                // is the countdown shown.
                unpaid.binding.countdown.setBase(date.getTime());
                unpaid.binding.countdown.start();
                // Remaining time is 900000 ms (15 minutes) minus the time since creation. For
                // example, an order created 5 min 30 s ago gives 900000-330000=570000 ms, so 570
                // s, shown as "9分30秒". Once the window has passed, the value goes negative: -5 s
                // shows "0分-5秒".
                unpaid.binding.countdown.setOnChronometerTickListener(chronometer -> {
                    long time=new Date().getTime()-chronometer.getBase();
                    long num=900000;
                    long remainingMillis=num-time;
                    // This holds whole seconds, which is the unit getDate expects.
                    int totalSeconds = (int) (remainingMillis/1000);
                    unpaid.binding.time.setText(getDate(totalSeconds));
                });
                // Uses the first shop's image, cropped to a circle, with icon_touxiang if loading
                // fails. Every branch reads getList().get(0), so each order needs at least one
                // shop entry.
                Glide.with(requireActivity())
                        .load(itemsDTO.getList().get(0).getImage())
                        .error(R.mipmap.icon_touxiang)
                        .apply(bitmapTransform(new CircleCrop()))
                        .into(unpaid.binding.icon);
                // With two or more shops, the name reads "...A/B" from the first two shops and the
                // second icon is shown. The else branch hides icon2 explicitly, because a recycled
                // holder may still have it visible from an earlier order.
                if (itemsDTO.getList().size()>1){
                    unpaid.binding.businessName.setText("..."+itemsDTO.getList().get(0).getBusinessName()+"/"+itemsDTO.getList().get(1).getBusinessName());
                    Glide.with(requireActivity())
                            .load(itemsDTO.getList().get(1).getImage())
                            .error(R.mipmap.icon_touxiang)
                            .apply(bitmapTransform(new CircleCrop()))
                            .into(unpaid.binding.icon2);
                    unpaid.binding.icon2.setVisibility(View.VISIBLE);
                }else {
                    unpaid.binding.icon2.setVisibility(View.GONE);
                    unpaid.binding.businessName.setText(itemsDTO.getList().get(0).getBusinessName());
                }
                unpaid.binding.money.setText("¥ "+itemsDTO.getMoney());
                unpaid.binding.number.setText("共"+imageListDTOS.size()+"件");
                // Shown explicitly: NotExecutable uses the same layout and hides these two blocks.
                unpaid.binding.llMsg.setVisibility(View.VISIBLE);
                unpaid.binding.llBut.setVisibility(View.VISIBLE);
                // Cancelling asks for confirmation first. The confirm action calls cancelOrder
                // with the order's merge id.
                unpaid.binding.close.setOnClickListener(v->{
                    hintDialog = new HintDialog("取消订单", "好不容易选好，确定取消订单么？", () -> {
                        App.getApp().httpNetaddress.cancelOrder(App.HeaderMap, new GoodByTypeId( itemsDTO.getMergeId())).enqueue(new MyCallback<Integer>(getChildFragmentManager(),TAG) {
                            @Override
                            public void succeed(Response<BaseData<Integer>> response) {
                                // On success the list is cleared and pageNum reset before data()
                                // runs, because data() appends. Without this, the reloaded page
                                // would follow the old rows and the cancelled order would stay on
                                // screen.
                                list.clear();
                                orderStatusAdapter.notifyDataSetChanged();
                                pageNum=1;
                                hintDialog.dismiss();
                                data();
                            }
                        });
                    });
                hintDialog.show(getChildFragmentManager(), HintDialog.class.getName());
                });

                // Payment passes the merge id, not the order id, as "orderId", and sets operable
                // to true for PendingPaymentDetailsFragment.
                unpaid.binding.confirm.setOnClickListener(v->{//立即付款
                    bundle.putString("HeiSe","1");
                    bundle.putSerializable("orderId", itemsDTO.getMergeId());
                    bundle.putString("expressFee","" + itemsDTO.getExpressFee());
                    bundle.putBoolean("operable",true);
                    bundle.putString("fragment", PendingPaymentDetailsFragment.class.getName());
                    intent.putExtra("Bundle",bundle);
                    startActivity(intent);
                });


            } else if (holder instanceof WaitReceiving) {
                WaitReceiving waitReceiving=((WaitReceiving) holder);
                waitReceiving.binding.rv.setAdapter(new IMGAdapter(imageListDTOS));
                waitReceiving.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity(),LinearLayoutManager.HORIZONTAL, false));
                if (itemsDTO.getList().size()>1){
                    waitReceiving.binding.businessName.setText("..."+itemsDTO.getList().get(0).getBusinessName()+"/"+itemsDTO.getList().get(1).getBusinessName());
                    Glide.with(requireActivity())
                            .load(itemsDTO.getList().get(1).getImage())
                            .error(R.mipmap.icon_touxiang)
                            .apply(bitmapTransform(new CircleCrop()))
                            .into(waitReceiving.binding.icon2);
                    waitReceiving.binding.icon2.setVisibility(View.VISIBLE);
                }else {
                    waitReceiving.binding.icon2.setVisibility(View.GONE);
                    waitReceiving.binding.businessName.setText(itemsDTO.getList().get(0).getBusinessName());
                }
                waitReceiving.binding.money.setText("¥ "+itemsDTO.getMoney());
                waitReceiving.binding.number.setText("共"+imageListDTOS.size()+"件");
                // Distance is shown as given, with "km" added after it.
                waitReceiving.binding.distance.setText(itemsDTO.getDistance()+"km");
                waitReceiving.binding.delivery.setText(itemsDTO.getDelivery());


                //待收货
                waitReceiving.binding.getRoot().setOnClickListener(v->{//详情页
                    // Builds one unchecked contact entry per shop for the detail screen. The cast
                    // to Serializable compiles because ArrayList implements it.
                    telephonelist.clear();
                    for (int i=0;i<itemsDTO.getList().size();i++){
                        OrderByUser.ItemsDTO.ListDTO listDTO=itemsDTO.getList().get(i);
                        telephonelist.add(new TelephoneSelectionDialog.Data(listDTO.getBusinessName(), listDTO.getPhone(),false));
                    }
                    bundle.putString("HeiSe","1");
                    // The waiting-to-receive row sends type "1" and the to-be-evaluated row sends
                    // "2" to the same WaitForReceivingFragment.
                    bundle.putString("type","1");            //type  1 代收货/退款  2 待评价
                    bundle.putSerializable("orderId",itemsDTO.getOrderId());
                    bundle.putSerializable("list",(Serializable)telephonelist);
                    bundle.putString("iphone",itemsDTO.getIphone());
                    bundle.putString("expressFee","" + itemsDTO.getExpressFee());
                    bundle.putString("fragment",  WaitForReceivingFragment.class.getName());
                    intent.putExtra("Bundle",bundle);
                    startActivity(intent);
                });

                waitReceiving.binding.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebuilds the shop contacts and pre-selects the first one. get(0) needs
                        // at least one shop. The dialog's callback dials whichever phone the user
                        // picks.
                        telephonelist.clear();
                        for (int i=0;i<itemsDTO.getList().size();i++){
                            OrderByUser.ItemsDTO.ListDTO listDTO=itemsDTO.getList().get(i);
                            telephonelist.add(new TelephoneSelectionDialog.Data(listDTO.getBusinessName(), listDTO.getPhone(),false));
                        }
                        telephonelist.get(0).setiSChecked(true);
                        telephoneSelectionDialog=new TelephoneSelectionDialog(telephonelist, (name, phone) -> {
                            callPhone(phone);
                        });
                        telephoneSelectionDialog.show(getChildFragmentManager(), TelephoneSelectionDialog.class.getName());
                    }
                });

                waitReceiving.binding.confirm.setOnClickListener(v->{
                    // TextUtils.isEmpty treats null and "" alike. Without a number, a message
                    // dialog is shown in place of dialling.
                    if (TextUtils.isEmpty(itemsDTO.getIphone())){
                        MessageDialog messageDialog = new MessageDialog("当前订单正在出货~");
                        messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                    }else {
                        callPhone(itemsDTO.getIphone());
                    }
                });

            } else if (holder instanceof RemainEvaluated) {

                RemainEvaluated remainEvaluated = ((RemainEvaluated) holder);
                remainEvaluated.binding.rv.setAdapter(new IMGAdapter(imageListDTOS));
                remainEvaluated.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity(),LinearLayoutManager.HORIZONTAL, false));
                if (itemsDTO.getList().size()>1){
                    remainEvaluated.binding.businessName.setText("..."+itemsDTO.getList().get(0).getBusinessName()+"/"+itemsDTO.getList().get(1).getBusinessName());
                    Glide.with(requireActivity())
                            .load(itemsDTO.getList().get(1).getImage())
                            .error(R.mipmap.icon_touxiang)
                            .apply(bitmapTransform(new CircleCrop()))
                            .into(remainEvaluated.binding.icon2);
                    remainEvaluated.binding.icon2.setVisibility(View.VISIBLE);
                }else {
                    remainEvaluated.binding.icon2.setVisibility(View.GONE);
                    remainEvaluated.binding.businessName.setText(itemsDTO.getList().get(0).getBusinessName());
                }
                remainEvaluated.binding.money.setText("¥ "+itemsDTO.getMoney());
                remainEvaluated.binding.number.setText("共"+imageListDTOS.size()+"件");
                // createTime is shown as the server sent it. Only the unpaid and default rows
                // parse it.
                remainEvaluated.binding.time.setText("下单时间: "+itemsDTO.getCreateTime());

                // The same contact picker flow as the waiting-to-receive row: one entry per shop,
                // with the first pre-checked.
                remainEvaluated.binding.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        telephonelist.clear();
                        for (int i=0;i<itemsDTO.getList().size();i++){
                            OrderByUser.ItemsDTO.ListDTO listDTO=itemsDTO.getList().get(i);
                            telephonelist.add(new TelephoneSelectionDialog.Data(listDTO.getBusinessName(), listDTO.getPhone(),false));
                        }
                        telephonelist.get(0).setiSChecked(true);
                        telephoneSelectionDialog=new TelephoneSelectionDialog(telephonelist, (name, phone) -> {
                            callPhone(phone);
                        });
                        telephoneSelectionDialog.show(getChildFragmentManager(), TelephoneSelectionDialog.class.getName());
                    }
                });

                // Opens the same detail fragment as the waiting-to-receive row, but with type "2".
                remainEvaluated.binding.getRoot().setOnClickListener(v->{//详情页
                    telephonelist.clear();
                    for (int i=0;i<itemsDTO.getList().size();i++){
                        OrderByUser.ItemsDTO.ListDTO listDTO=itemsDTO.getList().get(i);
                        telephonelist.add(new TelephoneSelectionDialog.Data(listDTO.getBusinessName(), listDTO.getPhone(),false));
                    }
                    bundle.putString("HeiSe","1");
                    bundle.putString("type","2");//type  1 代收货/退款  2 待评价
                    bundle.putSerializable("orderId", itemsDTO.getOrderId());
                    bundle.putSerializable("list",(Serializable)telephonelist);
                    bundle.putString("iphone",itemsDTO.getIphone());
                    bundle.putString("expressFee","" + itemsDTO.getExpressFee());
                    bundle.putString("fragment",  WaitForReceivingFragment.class.getName());
                    intent.putExtra("Bundle",bundle);
                    startActivity(intent);
                });

            } else if (holder instanceof AfterSale) {
                AfterSale afterSale = ((AfterSale) holder);
                afterSale.binding.rv.setAdapter(new IMGAdapter(imageListDTOS));
                afterSale.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity(),LinearLayoutManager.HORIZONTAL, false));
                if (itemsDTO.getList().size()>1){
                    afterSale.binding.businessName.setText("..."+itemsDTO.getList().get(0).getBusinessName()+"/"+itemsDTO.getList().get(1).getBusinessName());
                    Glide.with(requireActivity())
                            .load(itemsDTO.getList().get(1).getImage())
                            .error(R.mipmap.icon_touxiang)
                            .apply(bitmapTransform(new CircleCrop()))
                            .into(afterSale.binding.icon2);
                    afterSale.binding.icon2.setVisibility(View.VISIBLE);
                }else {
                    afterSale.binding.icon2.setVisibility(View.GONE);
                    afterSale.binding.businessName.setText(itemsDTO.getList().get(0).getBusinessName());
                }
                afterSale.binding.money.setText("¥ "+itemsDTO.getMoney());
                afterSale.binding.number.setText("共"+imageListDTOS.size()+"件");
                // The title passed along is whatever text the row's msg view shows at click time.
                // orderId is put as a String here.
                afterSale.binding.getRoot().setOnClickListener(v->{
                    bundle.putString("HeiSe","1");
                    bundle.putString("orderId",itemsDTO.getOrderId());
                    bundle.putString("title", afterSale.binding.msg.getText().toString());
                    bundle.putString("expressFee","" + itemsDTO.getExpressFee());
                    bundle.putString("fragment",  AfterSaleFragment.class.getName());
                    intent.putExtra("Bundle",bundle);
                    startActivity(intent);
                });

            }
            // Handles every state not given its own row type. The layout matches the unpaid row,
            // but the action blocks are hidden.
            if (holder instanceof NotExecutable) {
                NotExecutable notExecutable = ((NotExecutable) holder);
                notExecutable.binding.rv.setAdapter(new IMGAdapter(imageListDTOS));
                notExecutable.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity(),LinearLayoutManager.HORIZONTAL, false));

                // The same createTime format rule as the unpaid row: a string that does not match
                // throws while the row is bound.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    date = formatter.parse(itemsDTO.getCreateTime());
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                notExecutable.binding.countdown.setBase(date.getTime());
                notExecutable.binding.countdown.start();
                // The same 900000 ms countdown from creation time as the unpaid row, written to
                // this row's time view.
                notExecutable.binding.countdown.setOnChronometerTickListener(chronometer -> {
                    long time=new Date().getTime()-chronometer.getBase();

                    long num=900000;
                    long remainingMillis=num-time;
                    int totalSeconds = (int) (remainingMillis/1000);
                    notExecutable.binding.time.setText(getDate(totalSeconds));
                    if (totalSeconds<=0){
                        notExecutable.binding.time.setText(getDate(totalSeconds));
                    }
                });
                // The icon and shop-name logic matches the unpaid row, including the need for at
                // least one shop.
                Glide.with(requireActivity())
                        .load(itemsDTO.getList().get(0).getImage())
                        .error(R.mipmap.icon_touxiang)
                        .apply(bitmapTransform(new CircleCrop()))
                        .into(notExecutable.binding.icon);
                if (itemsDTO.getList().size()>1){
                    notExecutable.binding.businessName.setText("..."+itemsDTO.getList().get(0).getBusinessName()+"/"+itemsDTO.getList().get(1).getBusinessName());
                    Glide.with(requireActivity())
                            .load(itemsDTO.getList().get(1).getImage())
                            .error(R.mipmap.icon_touxiang)
                            .apply(bitmapTransform(new CircleCrop()))
                            .into(notExecutable.binding.icon2);
                    notExecutable.binding.icon2.setVisibility(View.VISIBLE);
                }else {
                    notExecutable.binding.icon2.setVisibility(View.GONE);
                    notExecutable.binding.businessName.setText(itemsDTO.getList().get(0).getBusinessName());
                }
                notExecutable.binding.money.setText("¥ "+itemsDTO.getMoney());
                notExecutable.binding.number.setText("共"+imageListDTOS.size()+"件");
                // Hides the two blocks the unpaid row shows, so this row offers no cancel or pay
                // buttons.
                notExecutable.binding.llMsg.setVisibility(View.GONE);
                notExecutable.binding.llBut.setVisibility(View.GONE);
                // States 1, 2, 8 and 10 never reach this switch, because getItemViewType sends
                // them to other holders. For a state outside 1 to 17, msg keeps whatever text the
                // layout or an earlier bind left.
                switch (itemsDTO.getState()) {
                    case 1:
                        notExecutable.binding.msg.setText("用户未支付");
                        break;
                    case 2:
                        notExecutable.binding.msg.setText("用户已支付");
                        break;
                    case 3:
                        notExecutable.binding.msg.setText("商家退款已同意");
                        break;
                    case 4:
                        notExecutable.binding.msg.setText("商家已取消");
                        break;
                    case 5:
                        notExecutable.binding.msg.setText("商家已接单");
                        break;
                    case 6:
                        notExecutable.binding.msg.setText("商家已出货");
                        break;
                    case 7:
                        notExecutable.binding.msg.setText("骑手配送中");
                        break;
                    case 8:
                        notExecutable.binding.msg.setText("用户待取货");
                        break;
                    case 9:
                        notExecutable.binding.msg.setText("商家已退款");
                        break;
                    case 10:
                        notExecutable.binding.msg.setText("订单已完结");
                        break;
                    case 11:
                        notExecutable.binding.msg.setText("商家已拒绝");
                        break;
                    case 12:
                        notExecutable.binding.msg.setText("系统已超时");
                        break;
                    case 13:
                        notExecutable.binding.msg.setText("商家退款申请中");
                        break;
                    case 14:
                        notExecutable.binding.msg.setText("骑手已接单");
                        break;
                    case 15:
                        notExecutable.binding.msg.setText("骑手已取消");
                        break;
                    case 16:
                        notExecutable.binding.msg.setText("用户已取消");
                        break;
                    case 17:
                        notExecutable.binding.msg.setText("退款取消");
                        break;
                }
                // Status text is set in the same grey for every state.
                notExecutable.binding.msg.setTextColor(Color.parseColor("#666666"));


                // A click opens one of three screens by state: 3 or 13 go to
                // ApplicationDrawbackFragment, 11 to RefundFragment, and all others to
                // NotExecutableFragment with the status text as title.
                notExecutable.binding.getRoot().setOnClickListener(v->{//详情
                    // States 3 and 13 open the refund-request page. The buyer only follows it: the
                    // agree/refuse buttons ("isShop" "1") are the merchant's.
                    if (itemsDTO.getState()==13||itemsDTO.getState()==3){
                        bundle.putString("HeiSe","1");
                        bundle.putString("isShop", "");
                        bundle.putString("orderId",itemsDTO.getOrderId());
                        bundle.putString("title", notExecutable.binding.msg.getText().toString());
                        bundle.putString("expressFee","" + itemsDTO.getExpressFee());
                        bundle.putString("fragment", ApplicationDrawbackFragment.class.getName());
                        intent.putExtra("Bundle",bundle);
                        startActivity(intent);
                    }else if (itemsDTO.getState()==11){//申请退款已拒绝

                        bundle.putString("HeiSe","1");
                        bundle.putString("fragment", RefundFragment.class.getName());
                        // The refused-refund screen receives goodId -1 and the order id, and no
                        // title or expressFee.
                        bundle.putInt("goodId",-1);
                        bundle.putString("orderId",itemsDTO.getOrderId());
                        intent.putExtra("Bundle",bundle);
                        startActivity(intent);
                    } else {
                        bundle.putString("HeiSe","1");
                        // orderId is put with putSerializable here and with putString in the
                        // refund branches.
                        bundle.putSerializable("orderId",itemsDTO.getOrderId());
                        bundle.putString("title", notExecutable.binding.msg.getText().toString());
                        bundle.putString("expressFee","" + itemsDTO.getExpressFee());
                        bundle.putString("fragment", NotExecutableFragment.class.getName());
                        intent.putExtra("Bundle",bundle);
                        startActivity(intent);
                    }

                });
            }
        }


        @Override
        public int getItemCount() {
            // Reads the fragment's list, so its count follows every clear and append the fragment
            // makes.
            return list.size();
        }

        /**
         * Holder for state-1 rows, bound to item_unpaid.
         */
        class Unpaid extends RecyclerView.ViewHolder {
            ItemUnpaidBinding binding;

            public Unpaid(View view) {
                super(view);
                binding=ItemUnpaidBinding.bind(view);
            }
        }

        class WaitReceiving extends RecyclerView.ViewHolder {
            ItemWaitReceivingBinding binding;

            public WaitReceiving(View view) {
                super(view);
                binding= ItemWaitReceivingBinding.bind(view);
            }
        }

        class RemainEvaluated extends RecyclerView.ViewHolder {
                ItemRemainEvaluatedBinding binding;

            public RemainEvaluated(View view) {
                super(view);
                binding= ItemRemainEvaluatedBinding.bind(view);
            }
        }

        class AfterSale extends RecyclerView.ViewHolder {
            ItemAfterSaleBinding binding;

            public AfterSale(View view) {
                super(view);
                binding= ItemAfterSaleBinding.bind(view);
            }
        }

        /**
         * Binds the same item_unpaid layout as Unpaid. It is a separate class so the instanceof
         * checks in onBindViewHolder pick the branch with no action buttons.
         */
        class NotExecutable extends RecyclerView.ViewHolder {
            ItemUnpaidBinding binding;

            public NotExecutable(View view) {
                super(view);
                binding=ItemUnpaidBinding.bind(view);
            }
        }
    }

    @Override
    protected void message(Message message) {
        // Only message id 13 is handled. It reloads page 1 for the current word and status.
        super.message(message);
        if (message.id==13){
            pageNum=1;
            App.getApp().httpNetaddress.getOrderByUser(App.HeaderMap, new GoodByTypeId(pageNum,10,goodName,Status)).enqueue(new MyCallback<OrderByUser>(getChildFragmentManager(),TAG) {
                @Override
                public void succeed(Response<BaseData<OrderByUser>> response) {
                    // A non-empty page replaces the list. An empty one shows the no-data layout
                    // and keeps the current rows.
                    if (response.body().getData().getItems().size()!=0){
                        binding.layoutNoData.getRoot().setVisibility(View.GONE);
                        list.clear();
                        list.addAll(response.body().getData().getItems());
                        orderStatusAdapter.notifyDataSetChanged();
                    }else {
                        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Horizontal thumbnail strip for one order. It is given the flattened image list built in
     * onBindViewHolder.
     */
    class IMGAdapter extends RecyclerView.Adapter<IMGAdapter.ViewHolder>{
        /**
         * This field hides the fragment's list inside the adapter, so list here means the
         * thumbnail images, not the orders.
         */
        private List<OrderByUser.ItemsDTO.ListDTO.ImageListDTO> list;

        public IMGAdapter(List<OrderByUser.ItemsDTO.ListDTO.ImageListDTO> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public IMGAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new IMGAdapter.ViewHolder(LayoutInflater.from(requireActivity()).inflate(R.layout.iten_img, parent,false));
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull IMGAdapter.ViewHolder holder, int position) {
            OrderByUser.ItemsDTO.ListDTO.ImageListDTO evaluate1=list.get(position);
            // Loads productImg with corners rounded to 6 dp, converted to pixels. ic_launcher is
            // shown if loading fails.
            Glide.with(requireActivity())
                    .load(evaluate1.getProductImg())
                    .error(R.mipmap.ic_launcher)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DipPx.dip2px(requireActivity(), 6.0F))))
                    .into(holder.binding.img);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
        class ViewHolder extends RecyclerView.ViewHolder {
            ItenImgBinding binding;
            public ViewHolder(View view) {
                super(view);
                binding= ItenImgBinding.bind(view);
            }
        }
    }
}
