/*
 * Shows a paged list of delivery orders for one state (1, 2 or 3) near a given longitude and
 * latitude, fetched ten at a time with findReceivingOrder. onViewCreated loads page 1 and wires
 * pull-to-refresh, which reloads page 1, and load-more, which appends the next page. The adapter
 * shows a confirm button for state 1 that accepts the order and then reloads the list. For states
 * 2 and 3 it shows a button that opens TakeCargoFragment through GotoActivity and a call button
 * that opens a contact chooser and then the dialer. message() updates the coordinates on id 4 and
 * reloads page 1 on id 11; items, pageNum, bundle and list are shared by all these callbacks.
 */
package com.ellezo.myapplication.fragment.logistics;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.Delivery;
import com.ellezo.myapplication.data.GoodByTypeId;
import com.ellezo.myapplication.data.ReceivingOrder;
import com.ellezo.myapplication.databinding.FragmentWordSnatchListBinding;
import com.ellezo.myapplication.databinding.ItemWordSnatchBinding;
import com.ellezo.myapplication.dialog.TelephoneSelectionDialog;
import com.ellezo.myapplication.http.HttpNetaddress;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class WordSnatchListFragment extends BaseFragment {

    private FragmentWordSnatchListBinding binding;
    private Intent intent;
    private Bundle bundle;
    private WordSnatchListFragment.WordSnatchListAdapter wordSnatchListAdapter;
    /**
     * pageNum is the last page loaded, and load-more requests pageNum + 1; state is the filter
     * sent with every request and also picks the row controls in onBindViewHolder.
     */
    private int pageNum = 1, state;
    private List<ReceivingOrder.ItemsDTO> items;
    private String longitude, latitude;
    private static final String TAG = "订单列表";
    private TelephoneSelectionDialog telephoneSelectionDialog;
    /**
     * One contact list shared by every row's click handlers; it is cleared and refilled before
     * each use.
     */
    private List
            <TelephoneSelectionDialog.Data> list = new ArrayList<>();

    /**
     * Used by WordSnatchFragment to set the state filter and the coordinates sent with each
     * request.
     */
    public WordSnatchListFragment(int state, String longitude, String latitude) {
        this.state = state;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Used when the framework recreates the fragment; state and coordinates are then read back in
     * onCreate from the values onSaveInstanceState stored.
     */
    public WordSnatchListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only on recreation, where the no-argument constructor
        // left state 0 and the coordinates null.
        if (savedInstanceState != null) {
            state = savedInstanceState.getInt("state");
            longitude = savedInstanceState.getString("longitude");
            latitude = savedInstanceState.getString("latitude");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the constructor values so a recreated instance sends the same filter and
        // coordinates.
        outState.putInt("state", state);
        outState.putString("longitude", longitude);
        outState.putString("latitude", latitude);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWordSnatchListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The bundle and intent are created once per view and reused by every take-cargo click,
        // which overwrites the same keys each time.
        bundle = new Bundle();
        intent = new Intent(requireActivity(), GotoActivity.class);
        items = new ArrayList<>();
        wordSnatchListAdapter = new WordSnatchListFragment.WordSnatchListAdapter();
        binding.rvKind.setAdapter(wordSnatchListAdapter);
        binding.rvKind.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The no-data view starts visible and is hidden only once a page with items arrives.
        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
        // Delivery takes latitude before longitude, then the page number, the page size of 10 and
        // the state filter.
        App.getApp().httpNetaddress.findReceivingOrder(App.getApp().HeaderMap, new Delivery(latitude, longitude, 1, 10, state)).enqueue(new MyCallback<ReceivingOrder>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<ReceivingOrder>> response) {
                // An empty first page leaves the list empty and the no-data view showing.
                if (response.body().getData().getItems().size() != 0) {
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    items.addAll(response.body().getData().getItems());
                    wordSnatchListAdapter.notifyDataSetChanged();
                } else {
                    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });

        // Pull-to-refresh fetches page 1 again, replaces the whole list and resets pageNum. The
        // no-data view shows when the new list is empty.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> App.getApp().httpNetaddress.findReceivingOrder(App.getApp().HeaderMap, new Delivery(latitude, longitude, 1, 10, state)).enqueue(new MyCallback<ReceivingOrder>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<ReceivingOrder>> response) {
                items.clear();
                pageNum = 1;
                binding.refreshLayout.finishRefresh(true);
                items.addAll(response.body().getData().getItems());
                binding.layoutNoData.getRoot().setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                wordSnatchListAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String e, NetWorkFormat networkFormat) {
                super.error(e, networkFormat);
                // On failure the spinner stops with a failed result and the list and pageNum stay
                // as they were.
                binding.refreshLayout.finishRefresh(false);
            }
        }));
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so it asks for the next page, e.g. after a
                // refresh pageNum goes from 1 to 2.
                pageNum++;
                App.getApp().httpNetaddress.findReceivingOrder(App.getApp().HeaderMap, new Delivery(latitude, longitude, pageNum, 10, state)).enqueue(new MyCallback<ReceivingOrder>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<ReceivingOrder>> response) {
                        binding.refreshLayout.finishLoadMore(true);
                        // The page is appended as is; an empty page adds no rows and leaves the
                        // no-data view unchanged.
                        items.addAll(response.body().getData().getItems());
                        wordSnatchListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String e, NetWorkFormat networkFormat) {
                        super.error(e, networkFormat);
                        binding.refreshLayout.finishLoadMore(false);
                        // Rolls the counter back so the next load-more asks for the same page
                        // again, e.g. a failed page 3 leaves pageNum at 2.
                        pageNum--;
                    }
                });
            }
        });

    }

    /**
     * Binds rows from the fragment's items and picks each row's controls from the fragment's
     * state.
     */
    class WordSnatchListAdapter extends RecyclerView.Adapter<WordSnatchListFragment.WordSnatchListAdapter.ViewHolder> {
        @NonNull
        @Override
        public WordSnatchListFragment.WordSnatchListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_word_snatch, parent, false);
            WordSnatchListFragment.WordSnatchListAdapter.ViewHolder viewHolder = new WordSnatchListFragment.WordSnatchListAdapter.ViewHolder(inflate);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull WordSnatchListFragment.WordSnatchListAdapter.ViewHolder holder, int position) {
            ReceivingOrder.ItemsDTO itemsDTO = items.get(position);
            holder.binding.delivery.setText(itemsDTO.getDelivery());
            // Concatenating with an empty string turns the minimum express fee into text.
            holder.binding.money.setText("" + itemsDTO.getExpressFeeMin());
            holder.binding.businessName.setText(itemsDTO.getBusinessName());
            holder.binding.address.setText(itemsDTO.getAddress());
            holder.binding.startDistance.setText(itemsDTO.getStartDistance());
            holder.binding.endDistance.setText(itemsDTO.getEndDistance());
            // The end address is shown with the house number in parentheses, e.g. "Main St(12)".
            holder.binding.endAddress.setText(itemsDTO.getEndAddress() + "(" + itemsDTO.getHouseNumber() + ")");
            // Each branch sets the visibility of both the confirm button and the take-cargo
            // layout, because recycled holders may carry the other state's setup.
            if (state == 1) {
                holder.binding.confirm.setVisibility(View.VISIBLE);
                holder.binding.llTakeCargo.setVisibility(View.GONE);
                // Accepting an order sends its orderId; on success page 1 is fetched again and
                // replaces the list.
                holder.binding.confirm.setOnClickListener(v -> App.getApp().httpNetaddress.userReceivingOrder(App.getApp().HeaderMap, new GoodByTypeId(itemsDTO.getOrderId())).enqueue(new MyCallback<Integer>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<Integer>> response) {
                        App.getApp().httpNetaddress.findReceivingOrder(App.getApp().HeaderMap, new Delivery(latitude, longitude, 1, 10, state)).enqueue(new MyCallback<ReceivingOrder>(getChildFragmentManager(), TAG) {
                            @Override
                            public void succeed(Response<BaseData<ReceivingOrder>> response) {
                                items.clear();
                                pageNum = 1;
                                // Posts Message id 11; message() in this class reloads page 1 when
                                // it receives that id.
                                EventBus.getDefault().post(new Message(11));
                                binding.refreshLayout.finishRefresh(true);
                                items.addAll(response.body().getData().getItems());
                                wordSnatchListAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }));
            } else if ((state == 2)) {
                holder.binding.confirm.setVisibility(View.GONE);
                holder.binding.llTakeCargo.setVisibility(View.VISIBLE);
                holder.binding.takeCargo.setText("待取货");
                holder.binding.takeCargo.setOnClickListener(v -> {
                    // The contact list holds two entries, the business first and the recipient
                    // second, with neither preselected.
                    list.clear();
                    list.add(new TelephoneSelectionDialog.Data(itemsDTO.getBusinessName(), itemsDTO.getBusinessPhone(), false));
                    list.add(new TelephoneSelectionDialog.Data(itemsDTO.getEndName(), itemsDTO.getEndIphone(), false));
                    // The "fragment" entry carries TakeCargoFragment's class name; the other
                    // entries pass the order, both contacts, the state, the business phone and the
                    // money as text.
                    bundle.putString("HeiSe", "1");
                    bundle.putSerializable("orderId", itemsDTO.getOrderId());
                    bundle.putSerializable("itemsDTO", itemsDTO);
                    // list is an ArrayList, which implements Serializable, so the cast holds.
                    bundle.putSerializable("list", (Serializable) list);
                    bundle.putInt("state", state);
                    bundle.putString("iphone", itemsDTO.getBusinessPhone());
                    bundle.putString("expressFee", "" + itemsDTO.getMoney());
                    bundle.putString("fragment", TakeCargoFragment.class.getName());
                    // The same bundle object is put back into the reused intent, replacing the
                    // earlier "Bundle" extra with this row's values.
                    intent.putExtra("Bundle", bundle);
                    startActivity(intent);
                });
                holder.binding.call.setOnClickListener(v -> {
                    list.clear();
                    list.add(new TelephoneSelectionDialog.Data(itemsDTO.getBusinessName(), itemsDTO.getBusinessPhone(), false));
                    list.add(new TelephoneSelectionDialog.Data(itemsDTO.getEndName(), itemsDTO.getEndIphone(), false));
                    // Preselects the business, the first entry, in the chooser.
                    list.get(0).setiSChecked(true);
                    // The dialog hands back the chosen name and number, and only the number is
                    // passed on to the dialer.
                    telephoneSelectionDialog = new TelephoneSelectionDialog(list, (name, iphone) -> {
                        callPhone(iphone);
                    });
                    telephoneSelectionDialog.show(getChildFragmentManager(), TelephoneSelectionDialog.class.getName());
                });
            } else if ((state == 3)) {
                holder.binding.confirm.setVisibility(View.GONE);
                holder.binding.llTakeCargo.setVisibility(View.VISIBLE);
                // Same flow as state 2; only the button label and the order of the puts into the
                // bundle differ.
                holder.binding.takeCargo.setText("配送中");
                holder.binding.takeCargo.setOnClickListener(v -> {
                    list.clear();
                    list.add(new TelephoneSelectionDialog.Data(itemsDTO.getBusinessName(), itemsDTO.getBusinessPhone(), false));
                    list.add(new TelephoneSelectionDialog.Data(itemsDTO.getEndName(), itemsDTO.getEndIphone(), false));
                    bundle.putString("HeiSe", "1");
                    bundle.putSerializable("orderId", itemsDTO.getOrderId());
                    bundle.putSerializable("itemsDTO", itemsDTO);
                    bundle.putSerializable("list", (Serializable) list);
                    bundle.putString("iphone", itemsDTO.getBusinessPhone());
                    bundle.putInt("state", state);
                    bundle.putString("expressFee", "" + itemsDTO.getMoney());
                    bundle.putString("fragment", TakeCargoFragment.class.getName());
                    intent.putExtra("Bundle", bundle);
                    startActivity(intent);
                });
                holder.binding.call.setOnClickListener(v -> {
                    list.clear();
                    list.add(new TelephoneSelectionDialog.Data(itemsDTO.getBusinessName(), itemsDTO.getBusinessPhone(), false));
                    list.add(new TelephoneSelectionDialog.Data(itemsDTO.getEndName(), itemsDTO.getEndIphone(), false));
                    list.get(0).setiSChecked(true);
                    telephoneSelectionDialog = new TelephoneSelectionDialog(list, (name, iphone) -> {
                        callPhone(iphone);
                    });
                    telephoneSelectionDialog.show(getChildFragmentManager(), TelephoneSelectionDialog.class.getName());
                });
            }
        }

        @Override
        public int getItemCount() {
            // Row count follows items, so every change to items must be followed by a notify call.
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemWordSnatchBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Binds to the already inflated row view, so onCreateViewHolder must inflate
                // item_word_snatch.
                binding = ItemWordSnatchBinding.bind(itemView);
            }
        }
    }

    @Override
    protected void message(Message message) {
        // Id 4 only replaces the coordinates used by later requests and does not reload the list.
        if (message.id == 4) {
            longitude = message.bundle.getString("Longitude");
            latitude = message.bundle.getString("Latitude");
            Log.e(TAG, longitude + "-----" + latitude);
        }
        if (message.id == 11) {
            // Id 11 fetches page 1 with the current coordinates and replaces the list, as a
            // pull-to-refresh does.
            App.getApp().httpNetaddress.findReceivingOrder(App.getApp().HeaderMap, new Delivery(latitude, longitude, 1, 10, state)).enqueue(new MyCallback<ReceivingOrder>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<ReceivingOrder>> response) {
                    items.clear();
                    pageNum = 1;
                    // The no-data view is toggled, and the rows added, only when the item list is
                    // non-null.
                    if (response.body().getData().getItems() != null) {
                        if (response.body().getData().getItems().size() != 0) {
                            binding.layoutNoData.getRoot().setVisibility(View.GONE);
                        } else {
                            binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                        }
                        items.addAll(response.body().getData().getItems());
                    }
                    // Runs even when the item list is null, so the cleared list is still shown as
                    // empty rows.
                    wordSnatchListAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /* 直接调用系统的拨号面板并且传递电话号码*/
    void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        //传递的数据（一个手机号）
        Uri data = Uri.parse("tel:" + phone);
        //设置数据
        intent.setData(data);
        //传递给系统
        startActivity(intent);
    }
}
