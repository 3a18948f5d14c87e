/*
 * Shows a business's orders for one status code as a paged list of cards. Orders are fetched ten
 * at a time from getOrderByBusiness, sending the current page number, an optional product-name
 * filter and the status. The first page loads when the view is created. Pull-to-refresh and search
 * empty the shared list and start again at page 1. Load-more appends the next page and steps the
 * page number back when that page is empty or fails. The fragment and its inner adapters share the
 * list, page number and filter, and each order's state code picks the card layout, its labels and
 * the detail screen a tap opens through GotoActivity.
 */
package com.ellezo.myapplication.fragment.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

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
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.GoodByTypeId;
import com.ellezo.myapplication.data.OrderByBusiness;
import com.ellezo.myapplication.databinding.FragmentOrderStatusBinding;
import com.ellezo.myapplication.databinding.ItemNewOrdersBinding;
import com.ellezo.myapplication.databinding.ItemUnderwayBinding;
import com.ellezo.myapplication.databinding.ItemUnpaidBinding;
import com.ellezo.myapplication.databinding.ItemWaitReceivingBinding;
import com.ellezo.myapplication.databinding.ItenImgBinding;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.TelephoneSelectionDialog;
import com.ellezo.myapplication.fragment.mine.ApplicationDrawbackFragment;
import com.ellezo.myapplication.fragment.mine.NotExecutableFragment;
import com.ellezo.myapplication.fragment.mine.PendingPaymentDetailsFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.uitls.DipPx;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

public class OrderReceivingStateFragment extends BaseFragment {
    /**
     * Status code sent with every list request. It defaults to "0" and is carried across
     * recreation by onSaveInstanceState and onCreate.
     */
    private String Status = "0";

    public OrderReceivingStateFragment() {
    }

    /**
     * Takes the status to filter by. When the system recreates a fragment it calls the no-argument
     * constructor instead, so the value is also written to the saved instance state to survive
     * that.
     */
    public OrderReceivingStateFragment(String status) {
        Status = status;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved status replaces the default; if the key is missing, the current
        // value is kept as the fallback.
        if (savedInstanceState != null) {
            Status = savedInstanceState.getString("Status", Status);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads back.
        outState.putString("Status", Status);
    }

    private FragmentOrderStatusBinding binding;
    /**
     * Passed to every MyCallback along with the child fragment manager.
     */
    private static final String TAG = "接单状态";
    /**
     * One Bundle and one Intent to GotoActivity are built per view and reused by every card click.
     * Keys put by an earlier click stay in the bundle unless a later click writes the same key.
     */
    private Bundle bundle;
    private Intent intent;
    /**
     * Created in onViewCredated and read by the card adapters through the fragment's fields.
     */
    public OrderStatusAdapter orderStatusAdapter;
    private HintDialog hintDialog;
    private TelephoneSelectionDialog telephoneSelectionDialog;
    private List<TelephoneSelectionDialog.Data> telephonelist = new ArrayList<>();
    /**
     * Orders shown by OrderStatusAdapter, in the order the pages arrived. The request paths here
     * clear it or append to it, and each change is followed by notifyDataSetChanged.
     */
    private List<OrderByBusiness.ItemsDTO> list;
    /**
     * 1-based number of the page last asked for. Load-more raises it before sending and lowers it
     * again when that page comes back empty or the request fails.
     */
    private int pageNum = 1;
    /**
     * Product-name filter set by search. It is null until search is first called, and after that
     * it is reused by refresh, load-more and data().
     */
    private String goodName;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOrderStatusBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Built here rather than in field initializers because requireActivity needs the fragment
        // to be attached.
        bundle = new Bundle();
        intent = new Intent(requireActivity(), GotoActivity.class);
        orderStatusAdapter = new OrderStatusAdapter();

        binding.rv.setAdapter(orderStatusAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The list is assigned before data() runs, so the callbacks and getItemCount always find
        // it.
        list = new ArrayList<>();
        // Requests whatever page pageNum holds. On a first creation that is 1; if the view is
        // rebuilt on the same instance, the last value is kept.
        data();

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and the page reset before the request goes out. The adapter
                // is told about the change right away and again when a non-empty page arrives.
                list.clear();
                orderStatusAdapter.notifyDataSetChanged();
                // With pageNum back at 1, the request below asks for the first page of the current
                // filter and status.
                pageNum = 1;
                App.getApp().httpNetaddress.getOrderByBusiness(App.HeaderMap, new GoodByTypeId(pageNum, 10, goodName, Status)).enqueue(new MyCallback<OrderByBusiness>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<OrderByBusiness>> response) {
                        // The spinner is stopped before the items are checked, so it ends even
                        // when the page is empty.
                        binding.refreshLayout.finishRefresh(true);
                        // An empty first page shows the no-data layout; since the list was already
                        // cleared, no cards remain behind it.
                        if (response.body().getData().getItems().size() != 0) {
                            binding.layoutNoData.getRoot().setVisibility(View.GONE);
                            list.addAll(response.body().getData().getItems());
                            orderStatusAdapter.notifyDataSetChanged();
                        } else {
                            binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void error(String tip, NetWorkFormat format) {
                        super.error(tip, format);
                        // On failure the spinner stops in its failed state and the list stays
                        // empty from the earlier clear.
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so it names the page being asked for. For example,
                // with pages 1 and 2 already shown it becomes 3.
                pageNum++;
                App.getApp().httpNetaddress.getOrderByBusiness(App.HeaderMap, new GoodByTypeId(pageNum, 10, goodName, Status)).enqueue(new MyCallback<OrderByBusiness>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<OrderByBusiness>> response) {
                        binding.refreshLayout.finishLoadMore(true);
                        // New items are appended after those already in the list; the no-data
                        // layout is left as it was.
                        if (response.body().getData().getItems().size() != 0) {
                            list.addAll(response.body().getData().getItems());
                            orderStatusAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page means there is nothing further. Stepping back from 3
                            // to 2 makes the next load-more ask for page 3 again.
                            pageNum--;
                        }
                    }

                    @Override
                    public void error(String tip, NetWorkFormat format) {
                        super.error(tip, format);
                        // A failed page is undone too, so the next pull asks for it again.
                        binding.refreshLayout.finishLoadMore(false);
                        pageNum--;
                    }
                });
            }
        });
    }

    /**
     * Starts a fresh query for the given name. It clears the list, resets to page 1 and stores the
     * name so later refresh and load-more use it, then loads the first page.
     */
    public void search(String goodName) {
        list.clear();
        orderStatusAdapter.notifyDataSetChanged();
        pageNum = 1;
        // The name is stored after the clear, so a data() reply still in flight for the old name
        // sees the change and is dropped.
        this.goodName = goodName;
        App.getApp().httpNetaddress.getOrderByBusiness(App.HeaderMap, new GoodByTypeId(pageNum, 10, this.goodName, Status)).enqueue(new MyCallback<OrderByBusiness>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<OrderByBusiness>> response) {
                // finishRefresh is called here on success even though search is not started from
                // the refresh layout.
                binding.refreshLayout.finishRefresh(true);
                if (response.body().getData().getItems().size() != 0) {
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    list.addAll(response.body().getData().getItems());
                    orderStatusAdapter.notifyDataSetChanged();
                } else {
                    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Formats a count of seconds as minutes and seconds, dropping whole hours. For example, 754
     * gives 12 and 34, and 3700 gives 1 and 40. Java's remainder keeps the sign, so -65 gives -1
     * and -5.
     */
    public String getDate(Integer seconds) {

        return seconds % 3600 / 60 + "分" + (seconds % 3600) % 60 + "秒";


    }

    /**
     * Loads the page pageNum points at and appends it to the list. Unlike refresh and search, it
     * neither clears the list first nor stops the refresh spinner.
     */
    void data() {
        // A search made while this is on its way has cleared the list for its own word, so a
        // reply for another word is dropped.
        String requested = goodName;
        App.getApp().httpNetaddress.getOrderByBusiness(App.HeaderMap, new GoodByTypeId(pageNum, 10, goodName, Status)).enqueue(new MyCallback<OrderByBusiness>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<OrderByBusiness>> response) {
                if (!TextUtils.equals(requested, goodName)) {
                    return;
                }
                // The no-data layout follows only this reply; an empty page hides no cards already
                // in the list.
                if (response.body().getData().getItems().size() != 0) {
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    list.addAll(response.body().getData().getItems());
                    orderStatusAdapter.notifyDataSetChanged();
                } else {
                    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Picks one card type per order from its state code and fills it from the fragment's shared
     * list. Each card also holds a horizontal strip of product images drawn by IMGAdapter.
     */
    class OrderStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
         */
        public static final int UNPAID = 0;
        public static final int UNDERWAY = 1;
        public static final int NEW_ORDERS = 2;
        public static final int AFTERSALE = 3;
        public static final int DEFAULT = 4;//其他


        @Override
        public int getItemViewType(int position) {
            // States 5 and 14 share the underway card, 6 gets the after-sale card and 2 the
            // new-order card; every other code falls to DEFAULT. For example, state 7 gives
            // DEFAULT and is drawn as a NotExecutable card.
            switch (list.get(position).getState()) {
                case 5:
                case 14:
                    return UNDERWAY;
                case 6:
                    return AFTERSALE;
                case 2:
                    return NEW_ORDERS;
                default:
                    return DEFAULT;
            }


        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate;
            switch (viewType) {
                case UNPAID:
                    inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_unpaid, parent, false);
                    return new Unpaid(inflate);
                case UNDERWAY:
                    inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_underway, parent, false);
                    return new WaitReceiving(inflate);
                case NEW_ORDERS:
                    inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_new_orders, parent, false);
                    return new NewOrders(inflate);
                case AFTERSALE:
                    // The AFTERSALE type uses the item_wait_receiving layout, matching the binding
                    // class held by AfterSale.
                    inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_wait_receiving, parent, false);
                    return new AfterSale(inflate);
                case DEFAULT:
                    // DEFAULT reuses the item_unpaid layout with a NotExecutable holder, which
                    // hides and relabels parts of it when bound.
                    inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_unpaid, parent, false);
                    return new NotExecutable(inflate);
                default:
                    return null;
            }
        }

        /**
         * Detail lines of the order bound last. The field is overwritten on each bind and handed
         * by reference to that card's IMGAdapter.
         */
        private List<OrderByBusiness.ItemsDTO.DetailDtoListDTO> imageListDTOS;

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Each bind attaches a new IMGAdapter and layout manager to the card's inner list, so
            // a recycled card shows the images of the order it now holds.
            OrderByBusiness.ItemsDTO itemsDTO = list.get(position);
            imageListDTOS = itemsDTO.getDetailDtoList();
            if (holder instanceof Unpaid) {
                ((Unpaid) holder).binding.rv.setAdapter(new IMGAdapter(imageListDTOS));
                ((Unpaid) holder).binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    date = sdf.parse(itemsDTO.getCreateTime());
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                ((Unpaid) holder).binding.countdown.setBase(date.getTime());
                ((Unpaid) holder).binding.countdown.start();
                ((Unpaid) holder).binding.countdown.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer chronometer) {
                        // seconds left of a 15 minute window since the order was created
                        int nowTime = (int) ((15 * 60000 - (new Date().getTime() - chronometer.getBase())) / 1000);
                        ((Unpaid) holder).binding.time.setText(getDate(nowTime));


                    }
                });
                Glide.with(requireActivity()).load(itemsDTO.getImage()).error(R.mipmap.icon_touxiang).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((Unpaid) holder).binding.icon);
                ((Unpaid) holder).binding.icon2.setVisibility(View.GONE);
                ((Unpaid) holder).binding.businessName.setText(itemsDTO.getUsername());
                ((Unpaid) holder).binding.money.setText("¥ " + itemsDTO.getMoney());
                ((Unpaid) holder).binding.number.setText("共" + itemsDTO.getDetailDtoList().size() + "件");
                ((Unpaid) holder).binding.llMsg.setVisibility(View.VISIBLE);
                ((Unpaid) holder).binding.llBut.setVisibility(View.VISIBLE);
                ((Unpaid) holder).binding.close.setOnClickListener(v -> {
                    hintDialog = new HintDialog("取消订单", "好不容易选好，确定取消订单么？", () -> {
                        App.getApp().httpNetaddress.cancelOrder(App.HeaderMap, new GoodByTypeId(itemsDTO.getOrderId())).enqueue(new MyCallback<Integer>(getChildFragmentManager(), TAG) {
                            @Override
                            public void succeed(Response<BaseData<Integer>> response) {
                                list.clear();
                                notifyDataSetChanged();
                                pageNum = 1;
                                hintDialog.dismiss();
                                data();
                            }
                        });
                    });
                    hintDialog.show(getChildFragmentManager(), HintDialog.class.getName());
                });
                ((Unpaid) holder).binding.confirm.setOnClickListener(v -> {
                    bundle.putString("HeiSe", "1");
                    bundle.putSerializable("orderId", itemsDTO.getOrderId());
                    bundle.putString("expressFee", "" + itemsDTO.getExpressFee());
                    bundle.putBoolean("operable", true);
                    bundle.putString("fragment", PendingPaymentDetailsFragment.class.getName());
                    intent.putExtra("Bundle", bundle);
                    startActivity(intent);
                });

            } else if (holder instanceof WaitReceiving) {
                ((WaitReceiving) holder).binding.rv.setAdapter(new IMGAdapter(imageListDTOS));
                ((WaitReceiving) holder).binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                // The avatar loads as a circle and falls back to the default icon when loading
                // fails. This card's message line shows one label for state 5 and the other for
                // state 14, the only other state routed here.
                Glide.with(requireActivity()).load(itemsDTO.getImage()).error(R.mipmap.icon_touxiang).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((WaitReceiving) holder).binding.icon);
                ((WaitReceiving) holder).binding.icon2.setVisibility(View.GONE);
                ((WaitReceiving) holder).binding.businessName.setText(itemsDTO.getUsername());
                ((WaitReceiving) holder).binding.money.setText("¥ " + itemsDTO.getMoney());
                ((WaitReceiving) holder).binding.number.setText("共" + itemsDTO.getDetailDtoList().size() + "件");
                ((WaitReceiving) holder).binding.msg.setText(itemsDTO.getState() == 5 ? "等待骑手接单" : "待出货");
                ((WaitReceiving) holder).binding.time.setText("下单时间:  " + itemsDTO.getCreateTime());
                ((WaitReceiving) holder).binding.confirm.setOnClickListener(v -> {
                    // Opens FragmentUnderway with operable set to true; orderId goes in through
                    // putSerializable.
                    bundle.putString("HeiSe", "1");
                    bundle.putSerializable("orderId", itemsDTO.getOrderId());
                    bundle.putString("expressFee", "" + itemsDTO.getExpressFee());
                    bundle.putBoolean("operable", true);
                    bundle.putString("fragment", FragmentUnderway.class.getName());
                    intent.putExtra("Bundle", bundle);
                    startActivity(intent);

                });

            } else if (holder instanceof NewOrders) {
                ((NewOrders) holder).binding.rv.setAdapter(new IMGAdapter(imageListDTOS));
                ((NewOrders) holder).binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                // New-order cards, for state 2, fill the same shared fields as the underway card.
                Glide.with(requireActivity()).load(itemsDTO.getImage()).error(R.mipmap.icon_touxiang).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((NewOrders) holder).binding.icon);
                ((NewOrders) holder).binding.icon2.setVisibility(View.GONE);
                ((NewOrders) holder).binding.businessName.setText(itemsDTO.getUsername());
                ((NewOrders) holder).binding.money.setText("¥ " + itemsDTO.getMoney());
                ((NewOrders) holder).binding.number.setText("共" + itemsDTO.getDetailDtoList().size() + "件");
                ((NewOrders) holder).binding.confirm.setOnClickListener(v -> {
                    // The click opens NewOrdersFragment with the same bundle keys the underway
                    // card writes.
                    bundle.putString("HeiSe", "1");
                    bundle.putSerializable("orderId", itemsDTO.getOrderId());
                    bundle.putString("expressFee", "" + itemsDTO.getExpressFee());
                    bundle.putBoolean("operable", true);
                    bundle.putString("fragment", NewOrdersFragment.class.getName());
                    intent.putExtra("Bundle", bundle);
                    startActivity(intent);
                });
            } else if (holder instanceof AfterSale) {
                ((AfterSale) holder).binding.rv.setAdapter(new IMGAdapter(imageListDTOS));
                ((AfterSale) holder).binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                // After-sale cards, for state 6, hide the close button and show a "view details"
                // label on confirm.
                Glide.with(requireActivity()).load(itemsDTO.getImage()).error(R.mipmap.icon_touxiang).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((AfterSale) holder).binding.icon);
                ((AfterSale) holder).binding.icon2.setVisibility(View.GONE);
                ((AfterSale) holder).binding.businessName.setText(itemsDTO.getUsername());
                ((AfterSale) holder).binding.money.setText("¥ " + itemsDTO.getMoney());
                ((AfterSale) holder).binding.number.setText("共" + itemsDTO.getDetailDtoList().size() + "件");
                ((AfterSale) holder).binding.close.setVisibility(View.GONE);
                ((AfterSale) holder).binding.confirm.setText("查看详情");
                ((AfterSale) holder).binding.confirm.setOnClickListener(v -> {
                    // This click opens WaitingForDeliveryFragment and does not write the operable
                    // key.
                    bundle.putString("HeiSe", "1");
                    bundle.putSerializable("orderId", itemsDTO.getOrderId());
                    bundle.putString("expressFee", "" + itemsDTO.getExpressFee());
                    bundle.putString("fragment", WaitingForDeliveryFragment.class.getName());
                    intent.putExtra("Bundle", bundle);
                    startActivity(intent);
                });
            } else if (holder instanceof NotExecutable) {
                ((NotExecutable) holder).binding.rv.setAdapter(new IMGAdapter(imageListDTOS));
                ((NotExecutable) holder).binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                // createTime must match yyyy-MM-dd HH:mm:ss. A ParseException is rethrown
                // unchecked, so a value in any other form ends the bind with an exception.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    date = sdf.parse(itemsDTO.getCreateTime());
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                ((NotExecutable) holder).binding.countdown.setBase(date.getTime());
                ((NotExecutable) holder).binding.countdown.start();
                ((NotExecutable) holder).binding.countdown.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer chronometer) {
                        // Example: an order created 10 minutes ago gives (900000 - 600000) / 1000
                        // = 300 seconds, which getDate shows as 5 and 0. Once more than 15 minutes
                        // have passed, the value turns negative.
                        int nowTime = (int) ((15 * 60000 - (new Date().getTime() - chronometer.getBase())) / 1000);
                        ((NotExecutable) holder).binding.time.setText(getDate(nowTime));


                    }
                });
                // After the shared fields, the message and button rows are hidden. The status line
                // gets a default label that the switch below replaces for known states.
                Glide.with(requireActivity()).load(itemsDTO.getImage()).error(R.mipmap.icon_touxiang).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((NotExecutable) holder).binding.icon);
                ((NotExecutable) holder).binding.icon2.setVisibility(View.GONE);
                ((NotExecutable) holder).binding.businessName.setText(itemsDTO.getUsername());
                ((NotExecutable) holder).binding.money.setText("¥ " + itemsDTO.getMoney());
                ((NotExecutable) holder).binding.number.setText("共" + itemsDTO.getDetailDtoList().size() + "件");
                ((NotExecutable) holder).binding.llMsg.setVisibility(View.GONE);
                ((NotExecutable) holder).binding.llBut.setVisibility(View.GONE);
                ((NotExecutable) holder).binding.msg.setText("已超时/不可操作");
                // A code with no case here, such as 18, keeps the default label set just above.
                switch (itemsDTO.getState()) {
                    case 6:
                        ((NotExecutable) holder).binding.msg.setText("商家已出货");
                        break;
                    case 7:
                        ((NotExecutable) holder).binding.msg.setText("骑手配送中");
                        break;
                    case 8:
                        ((NotExecutable) holder).binding.msg.setText("用户待取货");
                        break;
                    case 10:
                        ((NotExecutable) holder).binding.msg.setText("订单已完结");
                        break;
                    case 11:
                        ((NotExecutable) holder).binding.msg.setText("商家已拒绝");
                        break;
                    case 12:
                        ((NotExecutable) holder).binding.msg.setText("系统已超时");
                        break;
                    case 13:
                        ((NotExecutable) holder).binding.msg.setText("商家退款申请中");
                        break;
                    case 14:
                        ((NotExecutable) holder).binding.msg.setText("骑手已接单");
                        break;
                    case 15:
                        ((NotExecutable) holder).binding.msg.setText("骑手已取消");
                        break;
                    case 16:
                        ((NotExecutable) holder).binding.msg.setText("用户已取消");
                        break;
                    case 17:
                        ((NotExecutable) holder).binding.msg.setText("退款取消");
                        break;
                    case 2:
                        ((NotExecutable) holder).binding.msg.setText("用户已支付");
                        break;
                    case 1:
                        ((NotExecutable) holder).binding.msg.setText("用户未支付");
                        break;
                    case 5:
                        ((NotExecutable) holder).binding.msg.setText("商家已接单");
                        break;
                    case 3:
                        ((NotExecutable) holder).binding.msg.setText("退款已同意");
                        break;
                    case 4:
                        ((NotExecutable) holder).binding.msg.setText("商家已取消");
                        break;
                    case 9:
                        ((NotExecutable) holder).binding.msg.setText("商家已退款");
                        break;


                }
                ((NotExecutable) holder).binding.msg.setTextColor(Color.parseColor("#666666"));
                ((NotExecutable) holder).binding.getRoot().setOnClickListener(v -> {

                    // States 13 and 3 open the refund screen, with isShop set to "1" only for 13.
                    // The title passed on is whatever label the status line shows at click time.
                    if (itemsDTO.getState() == 13 || itemsDTO.getState() == 3) {
                        bundle.putString("HeiSe", "1");
                        bundle.putString("isShop", itemsDTO.getState() == 3 ? "" : "1");
                        // Here orderId goes in through putString, while the other click paths use
                        // putSerializable.
                        bundle.putString("orderId", itemsDTO.getOrderId());
                        bundle.putString("title", ((NotExecutable) holder).binding.msg.getText().toString());
                        bundle.putString("expressFee", "" + itemsDTO.getExpressFee());
                        bundle.putString("fragment", ApplicationDrawbackFragment.class.getName());
                        intent.putExtra("Bundle", bundle);
                        startActivity(intent);
                    } else {
                        // Every other state opens NotExecutableFragment with the same title, order
                        // and fee keys.
                        bundle.putString("HeiSe", "1");
                        bundle.putSerializable("orderId", itemsDTO.getOrderId());
                        bundle.putString("title", ((NotExecutable) holder).binding.msg.getText().toString());
                        bundle.putString("expressFee", "" + itemsDTO.getExpressFee());
                        bundle.putString("fragment", NotExecutableFragment.class.getName());
                        intent.putExtra("Bundle", bundle);
                        startActivity(intent);
                    }
                });

            }
        }

        /**
         * Counts the shared list, so every change to that list is followed by a notify call in the
         * request paths above.
         */
        @Override
        public int getItemCount() {
            return list.size();
        }

        class Unpaid extends RecyclerView.ViewHolder {

            ItemUnpaidBinding binding;

            public Unpaid(@NonNull View itemView) {
                super(itemView);
                binding = ItemUnpaidBinding.bind(itemView);
            }
        }

        /**
         * Holds the item_underway binding used for states 5 and 14.
         */
        class WaitReceiving extends RecyclerView.ViewHolder {

            ItemUnderwayBinding binding;

            public WaitReceiving(@NonNull View itemView) {
                super(itemView);

                binding = ItemUnderwayBinding.bind(itemView);
            }
        }

        /**
         * Holds the item_new_orders binding used for state 2.
         */
        class NewOrders extends RecyclerView.ViewHolder {

            ItemNewOrdersBinding binding;

            public NewOrders(@NonNull View itemView) {
                super(itemView);

                binding = ItemNewOrdersBinding.bind(itemView);
            }
        }

        /**
         * Holds the item_wait_receiving binding used for state 6.
         */
        class AfterSale extends RecyclerView.ViewHolder {

            ItemWaitReceivingBinding binding;

            public AfterSale(@NonNull View itemView) {
                super(itemView);
                binding = ItemWaitReceivingBinding.bind(itemView);
            }
        }

        /**
         * Binds the same item_unpaid layout the DEFAULT type inflates, for every state not matched
         * in getItemViewType.
         */
        class NotExecutable extends RecyclerView.ViewHolder {

            ItemUnpaidBinding binding;

            public NotExecutable(@NonNull View itemView) {
                super(itemView);
                binding = ItemUnpaidBinding.bind(itemView);
            }
        }
    }

    /**
     * Draws one thumbnail per order detail line in a card's horizontal strip, reading the list it
     * was given when created.
     */
    class IMGAdapter extends RecyclerView.Adapter<IMGAdapter.ViewHolder> {
        /**
         * Shadows the fragment's order list inside this adapter, so list here always means the
         * detail lines.
         */
        private List<OrderByBusiness.ItemsDTO.DetailDtoListDTO> list;

        public IMGAdapter(List<OrderByBusiness.ItemsDTO.DetailDtoListDTO> list) {

            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, so the RecyclerView adds each
            // thumbnail view itself.
            View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.iten_img, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            OrderByBusiness.ItemsDTO.DetailDtoListDTO detailDtoListDTO = list.get(position);
            // Corners are rounded by 6 dp converted to pixels for the device, and a failed load
            // shows the launcher icon.
            Glide.with(requireActivity()).load(detailDtoListDTO.getProductImg()).error(R.mipmap.ic_launcher).apply(RequestOptions.bitmapTransform(new RoundedCorners(DipPx.dip2px(requireActivity(), 6.0F)))).into(holder.binding.img);
        }

        @Override
        public int getItemCount() {
            // Size of the list given at construction; a card with no detail lines shows an empty
            // strip.
            return list.size();
        }

        /**
         * Binds the iten_img layout for one thumbnail.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ItenImgBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItenImgBinding.bind(itemView);
            }
        }
    }
}
