/*
 * Shows a business's product specification groups and lets the user edit them. Each group is a
 * label type holding a nested list of labels. Pages of groups come from findBusLabelList as
 * AES-encrypted JSON and fill the shared items list behind labelAdapter; each row hosts a
 * TabAdapter for its labels. Name taps, add buttons and label taps launch GotoActivity with
 * request code 10001 or 10002, after setting labelTypeId and filling the shared bundle and intent.
 * onActivityResult then saves the group name (10001) or simply reloads page 1 (10002). Row
 * checkboxes update the bind state, reload page 1 and post an EventBus message.
 */
package com.ellezo.myapplication.fragment.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ellezo.myapplication.data.BusLabel;
import com.ellezo.myapplication.data.BusLabelBody;
import com.ellezo.myapplication.data.GoodLabel;
import com.ellezo.myapplication.data.GoodLabelType;
import com.ellezo.myapplication.data.GoodLabelTypeBindBody;
import com.ellezo.myapplication.data.GoodLabelTypeBody;
import com.ellezo.myapplication.databinding.FragmentSpecificationBinding;
import com.ellezo.myapplication.databinding.ItemLabelBinding;
import com.ellezo.myapplication.databinding.ItemTabBinding;
import com.ellezo.myapplication.http.HttpNetaddress;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/***
 * 商品规格
 */
public class SpecificationFragment extends BaseFragment {

     /**
      * View binding created in onCreateView; onViewCreated and every network callback read it, so
      * it must exist before any request is sent.
      */
     private FragmentSpecificationBinding binding;
     private static final String TAG = "商品规格";
     /**
      * One intent targeting GotoActivity, reused by every launch in this fragment; only its
      * "Bundle" extra is replaced before each start.
      */
     private Intent intent;
     /**
      * The fragment's own arguments bundle, also used as the launch payload. Each click adds keys
      * to it, so keys written by an earlier launch are still present in later ones unless they are
      * overwritten.
      */
     private Bundle bundle;
     /**
      * Read from the "BusinessID" argument; used only as the first value of GoodLabelTypeBody when
      * a group name is saved.
      */
     private int id;
     /**
      * Value "1" hides the bind checkbox and bind marker in every row; any other value shows them.
      * It must be present, because onBindViewHolder calls equals on it.
      */
     private String type;
     /**
      * Backing list for labelAdapter; the initial load, refresh, load-more and every post-edit
      * reload change it, and each change is followed by notifyDataSetChanged.
      */
     private List<BusLabel.ItemsDTO> items;

     /**
      * Kept as a string but passed through Integer.parseInt for each list request. An empty value
      * is replaced with "0" in onViewCreated, so only non-numeric text can make the parse throw.
      */
     private String goodId;
     /**
      * Group id read in onActivityResult for request 10001; null means the name being returned
      * belongs to a group started from the add button.
      */
     private String labelTypeId;


     /**
      * Current page for findBusLabelList; load-more increments it before requesting and steps it
      * back when nothing more arrives.
      */
     private int pageNum;
     private LabelAdapter labelAdapter;

     /**
      * Inflates the binding only; listeners and data loading wait for onViewCreated, when the view
      * hierarchy exists.
      */
     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          binding = FragmentSpecificationBinding.inflate(inflater, container, false);
          return binding.getRoot();
     }

     /**
      * Reads the arguments, sets up the list and its listeners, and starts the first page request.
      * getArguments must not be null, since its values are read directly.
      */
     @Override
     public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
          // Top padding equal to the status bar height keeps the custom title bar from sitting
          // under the system bar.
          binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
          binding.layoutBar.back.setOnClickListener(view1 -> requireActivity().finish());
          binding.layoutBar.title.setText("商品规格");

          intent = new Intent(requireActivity(), GotoActivity.class);
          bundle = getArguments();
          id = bundle.getInt("BusinessID");
          type = bundle.getString("type");
          goodId = bundle.getString("goodId");

          // The list and adapter are created before the request is queued, so the success callback
          // always has a target to fill.
          items = new ArrayList<>();
          labelAdapter = new LabelAdapter();
          binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
          binding.rv.setAdapter(labelAdapter);

          // Defaulting to "0" keeps the parseInt calls here and in every later request from
          // failing on an empty argument.
          if (TextUtils.isEmpty(goodId)) {
               goodId = "0";
          }
          // Page 1 with a page size of 20; the body is serialised with Gson and encrypted with
          // AESUitls before it is sent.
          BusLabelBody busLabelBody = new BusLabelBody(Integer.parseInt(goodId), 1, 20);
          String data = new Gson().toJson(busLabelBody);
          pageNum = 1;
          // MyCallback receives the child fragment manager and TAG; only succeed is overridden
          // here, so the loading overlay stays up if this first request fails.
          App.getApp().httpNetaddress.findBusLabelList(App.getApp().HeaderMap, AESUitls.encrypt(data, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY")).enqueue(new MyCallback<BusLabel>(getChildFragmentManager(), TAG) {
               @Override
               public void succeed(Response<BaseData<BusLabel>> response) {
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    // A total of 0 shows the empty view and leaves items untouched; otherwise the
                    // page's items are appended.
                    if (response.body().getData().getTotal() != 0) {
                         binding.layoutNoData.getRoot().setVisibility(View.GONE);
                         items.addAll(response.body().getData().getItems());
                         labelAdapter.notifyDataSetChanged();
                    } else {
                         binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                    }
               }
          });


          // Clearing labelTypeId means the name returned for request 10001 is sent with a null
          // group id. The empty content gives the editor a blank field.
          binding.login.setOnClickListener(v -> {
               labelTypeId = null;
               bundle.putString("HeiSe", "1");
               bundle.putString("title", "规格名称");
               bundle.putString("content", "");
               bundle.putString("hint", "请设置规格名称");
               bundle.putString("fragment", TextRevisionFragment.class.getName());
               intent.putExtra("Bundle", bundle);
               startActivityForResult(intent, 10001);
          });

          // Pull-to-refresh resets to page 1 and clears items inside the callback, not before the
          // request, so the old rows stay visible until the new data arrives.
          binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
               @Override
               public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    pageNum = 1;
                    BusLabelBody busLabelBody = new BusLabelBody(Integer.parseInt(goodId), pageNum, 20);
                    String data = new Gson().toJson(busLabelBody);
                    App.getApp().httpNetaddress.findBusLabelList(App.getApp().HeaderMap, AESUitls.encrypt(data, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY")).enqueue(new MyCallback<BusLabel>(getChildFragmentManager(), TAG) {
                         @Override
                         public void succeed(Response<BaseData<BusLabel>> response) {
                              // The refresh indicator is stopped before the list changes; the
                              // error override stops it with false so the header shows failure.
                              binding.refreshLayout.finishRefresh(true);
                              items.clear();
                              if (response.body().getData().getTotal() != 0) {
                                   binding.layoutNoData.getRoot().setVisibility(View.GONE);
                                   items.addAll(response.body().getData().getItems());
                              } else {
                                   binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                              }
                              labelAdapter.notifyDataSetChanged();
                         }

                         @Override
                         public void error(String tip, NetWorkFormat format) {
                              super.error(tip, format);
                              binding.refreshLayout.finishRefresh(false);
                         }
                    });
               }
          });

          // Pages after the first are appended to items. Example: pageNum 2 becomes 3 for the
          // request; if it fails or returns total 0, it goes back to 2, so the next pull asks for
          // page 3 again.
          binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
               @Override
               public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    pageNum++;
                    BusLabelBody busLabelBody = new BusLabelBody(Integer.parseInt(goodId), pageNum, 20);
                    String data = new Gson().toJson(busLabelBody);
                    App.getApp().httpNetaddress.findBusLabelList(App.getApp().HeaderMap, AESUitls.encrypt(data, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY")).enqueue(new MyCallback<BusLabel>(getChildFragmentManager(), TAG) {
                         @Override
                         public void succeed(Response<BaseData<BusLabel>> response) {
                              // finishLoadMore(true) is called first. When the total is 0,
                              // finishLoadMore(false) is called afterwards and the page counter is
                              // rolled back.
                              binding.refreshLayout.finishLoadMore(true);
                              if (response.body().getData().getTotal() != 0) {
                                   items.addAll(response.body().getData().getItems());
                              } else {
                                   binding.refreshLayout.finishLoadMore(false);
                                   pageNum--;
                              }
                              labelAdapter.notifyDataSetChanged();
                         }

                         @Override
                         public void error(String tip, NetWorkFormat format) {
                              super.error(tip, format);
                              binding.refreshLayout.finishLoadMore(false);
                              pageNum--;
                         }
                    });
               }
          });
     }

     /**
      * Outer adapter with one row per label type in items; it shares the fragment's bundle,
      * intent, labelTypeId and goodId with its click handlers.
      */
     class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> {

          @NonNull
          @Override
          public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
               // Inflates with the activity as context rather than the parent's, so
               // requireActivity requires the fragment to be attached.
               View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_label, parent, false);
               return new ViewHolder(inflate);
          }

          @SuppressLint("SetTextI18n")
          @Override
          public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
               // Each bind sets fresh listeners that capture this row's data object, so a recycled
               // holder acts on its current item, not a previous one.
               BusLabel.ItemsDTO data = items.get(position);
               holder.holderBinding.tv.setText(data.getTypeName());

               // Tapping the name opens the text editor prefilled with the current group name.
               // labelTypeId is set to this group first, so onActivityResult updates this group.
               holder.holderBinding.tv.setOnClickListener(v -> {
                    labelTypeId = data.getLabelTypeId() + "";
                    bundle.putString("HeiSe", "1");
                    bundle.putString("title", "规格名称");
                    bundle.putString("content", data.getTypeName());
                    bundle.putString("hint", "请设置规格名称");
                    bundle.putString("fragment", TextRevisionFragment.class.getName());
                    intent.putExtra("Bundle", bundle);
                    startActivityForResult(intent, 10001);
               });

               // The add button opens DetailedLabelFragment for a new label under this group;
               // labelid is null and content is empty. Its result code 10002 triggers a plain
               // reload.
               holder.holderBinding.add.setOnClickListener(v -> {
                    labelTypeId = data.getLabelTypeId() + "";
                    bundle.putString("HeiSe", "1");
                    bundle.putString("labelTypeId", labelTypeId);
                    bundle.putString("labelid", null);
                    bundle.putString("content", "");
                    bundle.putString("fragment", DetailedLabelFragment.class.getName());
                    intent.putExtra("Bundle", bundle);
                    startActivityForResult(intent, 10002);
               });

               // The expanded flag is stored on the data item, not the holder, so it survives
               // recycling. Redrawing the whole list applies it.
               holder.holderBinding.complete.setOnClickListener(v -> {
                    data.setSpread(!data.isSpread());
                    notifyDataSetChanged();
               });

               // When the checkbox is shown, its checked state and the bind marker both follow
               // getIsBindByGoodId: 0 means unchecked with the marker hidden, any other value
               // means checked with it visible.
               if (type.equals("1")) {
                    holder.holderBinding.checkbox.setVisibility(View.GONE);
                    holder.holderBinding.bind.setVisibility(View.GONE);
               } else {
                    holder.holderBinding.checkbox.setVisibility(View.VISIBLE);
                    holder.holderBinding.bind.setVisibility(View.VISIBLE);
                    if (data.getIsBindByGoodId() == 0) {
                         holder.holderBinding.bind.setVisibility(View.GONE);
                         holder.holderBinding.checkbox.setChecked(false);
                    } else {
                         holder.holderBinding.checkbox.setChecked(true);
                         holder.holderBinding.bind.setVisibility(View.VISIBLE);
                    }

                    // A click listener reads isChecked after the click has already toggled it, so
                    // checked sends bind state 1 and unchecked sends 0. Both requests carry the
                    // item's bindId, goodId and this group's id.
                    holder.holderBinding.checkbox.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                              labelTypeId = data.getLabelTypeId() + "";
                              if (holder.holderBinding.checkbox.isChecked()) {
                                   GoodLabelTypeBindBody goodLabelTypeBindBody = new GoodLabelTypeBindBody(data.getBindId() + "", goodId, 1, labelTypeId);
                                   String data1 = new Gson().toJson(goodLabelTypeBindBody);
                                   Log.e(TAG, holder.holderBinding.checkbox.isChecked() + "----" + data1);

                                   // The overlay stays up until the follow-up reload succeeds;
                                   // only that inner callback hides it.
                                   binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
                                   App.getApp().httpNetaddress.updateGoodLabelTypeBind(App.getApp().HeaderMap, AESUitls.encrypt(data1, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY")).enqueue(new MyCallback<GoodLabel>(getChildFragmentManager(), TAG) {
                                        @Override
                                        public void succeed(Response<BaseData<GoodLabel>> response) {
                                             // After the bind update, page 1 is fetched again so
                                             // the checkbox and marker show the server's bind
                                             // state.
                                             BusLabelBody busLabelBody = new BusLabelBody(Integer.parseInt(goodId), 1, 20);
                                             String data = new Gson().toJson(busLabelBody);

                                             App.getApp().httpNetaddress.findBusLabelList(App.getApp().HeaderMap, AESUitls.encrypt(data, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY")).enqueue(new MyCallback<BusLabel>(getChildFragmentManager(), TAG) {
                                                  @Override
                                                  public void succeed(Response<BaseData<BusLabel>> response) {
                                                       // Message(7) is posted on the default EventBus
                                                       // before the list is rebuilt, so subscribers
                                                       // elsewhere learn the binding changed.
                                                       EventBus.getDefault().post(new Message(7));

                                                       // items is cleared even when the new total is 0, so
                                                       // the list empties and the empty view appears.
                                                       items.clear();
                                                       binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                                       if (response.body().getData().getTotal() != 0) {
                                                            binding.layoutNoData.getRoot().setVisibility(View.GONE);
                                                            items.addAll(response.body().getData().getItems());
                                                            labelAdapter.notifyDataSetChanged();
                                                       } else {
                                                            binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                                                            labelAdapter.notifyDataSetChanged();
                                                       }
                                                  }
                                             });
                                        }
                                   });
                              } else {
                                   // Same flow as the checked branch, differing only in the bind
                                   // state 0 sent in the body.
                                   GoodLabelTypeBindBody goodLabelTypeBindBody = new GoodLabelTypeBindBody(data.getBindId() + "", goodId, 0, labelTypeId);
                                   String data1 = new Gson().toJson(goodLabelTypeBindBody);
                                   Log.e(TAG, holder.holderBinding.checkbox.isChecked() + "----" + data1);

                                   binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
                                   App.getApp().httpNetaddress.updateGoodLabelTypeBind(App.getApp().HeaderMap, AESUitls.encrypt(data1, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY")).enqueue(new MyCallback<GoodLabel>(getChildFragmentManager(), TAG) {
                                        @Override
                                        public void succeed(Response<BaseData<GoodLabel>> response) {
                                             BusLabelBody busLabelBody = new BusLabelBody(Integer.parseInt(goodId), 1, 20);
                                             String data = new Gson().toJson(busLabelBody);

                                             App.getApp().httpNetaddress.findBusLabelList(App.getApp().HeaderMap, AESUitls.encrypt(data, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY")).enqueue(new MyCallback<BusLabel>(getChildFragmentManager(), TAG) {
                                                  @Override
                                                  public void succeed(Response<BaseData<BusLabel>> response) {
                                                       EventBus.getDefault().post(new Message(7));

                                                       items.clear();
                                                       binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                                       if (response.body().getData().getTotal() != 0) {
                                                            binding.layoutNoData.getRoot().setVisibility(View.GONE);
                                                            items.addAll(response.body().getData().getItems());
                                                            labelAdapter.notifyDataSetChanged();
                                                       } else {
                                                            binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                                                            labelAdapter.notifyDataSetChanged();
                                                       }
                                                  }
                                             });
                                        }
                                   });
                              }
                         }
                    });
               }

               // The expand button's two-character text is split by a newline to stack vertically.
               // Its text and the nested list's visibility both follow isSpread.
               if (data.isSpread()) {
                    holder.holderBinding.complete.setText("收\n起");
                    holder.holderBinding.rv.setVisibility(View.VISIBLE);
               } else {
                    holder.holderBinding.complete.setText("展\n开");
                    holder.holderBinding.rv.setVisibility(View.GONE);
               }

               // 内层 RecyclerView
               TabAdapter tabAdapter = new TabAdapter(data, data.getLabelList());
               holder.holderBinding.rv.setAdapter(tabAdapter);
               holder.holderBinding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));

          }

          @Override
          public int getItemCount() {
               // Row count follows items directly, so each change to items must be followed by a
               // notify call.
               return items.size();
          }

          class ViewHolder extends RecyclerView.ViewHolder {

               private ItemLabelBinding holderBinding;

               public ViewHolder(@NonNull View itemView) {
                    super(itemView);
                    holderBinding = ItemLabelBinding.bind(itemView);
               }
          }

     }

     /**
      * Inner adapter listing the labels of one group; the parent item is kept so label taps can
      * send its labelTypeId.
      */
     class TabAdapter extends RecyclerView.Adapter<TabAdapter.ViewHolder> {

          List<BusLabel.ItemsDTO.LabelListDTO> list;
          BusLabel.ItemsDTO data;

          public TabAdapter(BusLabel.ItemsDTO data, List<BusLabel.ItemsDTO.LabelListDTO> list) {
               this.list = list;
               this.data = data;
          }

          @NonNull
          @Override
          public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
               View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_tab, parent, false);
               return new ViewHolder(inflate);
          }

          @SuppressLint("SetTextI18n")
          @Override
          public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
               // The price badge depends on operate and price. Operate 1 with "0.0" hides it;
               // operate 1 with "5.0" shows "+ 5.0" on the first background; any other operate
               // with "2.0" shows "- 2.0" on the second background. The price is compared as text,
               // so only the exact string "0.0" is hidden.
               BusLabel.ItemsDTO.LabelListDTO dto = list.get(position);
               holder.binding.tv.setText(dto.getName());

               if (dto.getOperate() == 1) {
                    if (dto.getPrice().equals("0.0")) {
                         holder.binding.price.setVisibility(View.GONE);
                    } else {
                         holder.binding.price.setVisibility(View.VISIBLE);

                         holder.binding.price.setBackgroundResource(R.drawable.bg_y_shuihong);
                         holder.binding.price.setText("+ " + dto.getPrice());
                    }
               } else {
                    holder.binding.price.setVisibility(View.VISIBLE);
                    holder.binding.price.setBackgroundResource(R.drawable.bj_y_huise);
                    holder.binding.price.setText("- " + dto.getPrice());
               }

               // Tapping a label opens DetailedLabelFragment prefilled with its group id, label
               // id, name, price and operate. Its result code 10002 makes onActivityResult reload
               // the list.
               holder.binding.getRoot().setOnClickListener(v -> {
                    bundle.putString("HeiSe", "1");
                    bundle.putString("labelTypeId", data.getLabelTypeId() + "");
                    bundle.putString("labelid", dto.getLabelId() + "");
                    bundle.putString("content", dto.getName());
                    bundle.putString("price", dto.getPrice());
                    bundle.putString("operate", dto.getOperate() + "");
                    bundle.putString("fragment", DetailedLabelFragment.class.getName());
                    intent.putExtra("Bundle", bundle);
                    startActivityForResult(intent, 10002);
               });

          }

          @Override
          public int getItemCount() {
               // list comes straight from getLabelList and must not be null, since its size is
               // read here.
               return list.size();
          }

          class ViewHolder extends RecyclerView.ViewHolder {

               private ItemTabBinding binding;

               public ViewHolder(@NonNull View itemView) {
                    super(itemView);
                    binding = ItemTabBinding.bind(itemView);
               }
          }
     }

     /**
      * Handles the two editor screens launched above. 10001 saves a group name, then reloads page
      * 1; 10002 only reloads page 1, since the label screen has already done its own saving.
      */
     @Override
     public void onActivityResult(int requestCode, int resultCode, Intent data) {
          super.onActivityResult(requestCode, resultCode, data);
          switch (requestCode) {
               case 10001:
                    // Without result data there is no name to send, so the request is skipped,
                    // even if the result code is OK.
                    if (data == null) {
                         return;
                    }
                    if (resultCode == Activity.RESULT_OK) {
                         binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
                         // The body carries the business id, the fixed value 1, labelTypeId as set
                         // by the last click (null for a new group) and the edited text from the
                         // "content" extra.
                         GoodLabelTypeBody goodLabelTypeBody = new GoodLabelTypeBody(id, 1, labelTypeId, data.getStringExtra("content"));
                         String json = new Gson().toJson(goodLabelTypeBody);

                         App.getApp().httpNetaddress.updateGoodLabelType(App.getApp().HeaderMap, AESUitls.encrypt(json, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY")).enqueue(new MyCallback<GoodLabelType>(getChildFragmentManager(), TAG) {
                              @Override
                              public void succeed(Response<BaseData<GoodLabelType>> response) {
                                   // After the group is saved, page 1 is fetched again and
                                   // replaces items. The overlay shown before the save is hidden
                                   // only when this reload succeeds.
                                   BusLabelBody busLabelBody = new BusLabelBody(Integer.parseInt(goodId), 1, 20);
                                   String data = new Gson().toJson(busLabelBody);

                                   App.getApp().httpNetaddress.findBusLabelList(App.getApp().HeaderMap, AESUitls.encrypt(data, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY")).enqueue(new MyCallback<BusLabel>(getChildFragmentManager(), TAG) {
                                        @Override
                                        public void succeed(Response<BaseData<BusLabel>> response) {
                                             items.clear();
                                             binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                             if (response.body().getData().getTotal() != 0) {
                                                  binding.layoutNoData.getRoot().setVisibility(View.GONE);
                                                  items.addAll(response.body().getData().getItems());
                                                  labelAdapter.notifyDataSetChanged();
                                             } else {
                                                  binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                                                  labelAdapter.notifyDataSetChanged();
                                             }
                                        }
                                   });
                              }
                         });
                    }
                    break;
               case 10002:
                    // Only RESULT_OK triggers the reload; the returned intent is not read for this
                    // request code.
                    if (resultCode == Activity.RESULT_OK) {
                         binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
                         // Reloads page 1 with 20 items, replacing the list. pageNum is left
                         // unchanged.
                         BusLabelBody busLabelBody = new BusLabelBody(Integer.parseInt(goodId), 1, 20);
                         String json = new Gson().toJson(busLabelBody);
                         App.getApp().httpNetaddress.findBusLabelList(App.getApp().HeaderMap, AESUitls.encrypt(json, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY")).enqueue(new MyCallback<BusLabel>(getChildFragmentManager(), TAG) {
                              @Override
                              public void succeed(Response<BaseData<BusLabel>> response) {
                                   items.clear();
                                   binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                   if (response.body().getData().getTotal() != 0) {
                                        binding.layoutNoData.getRoot().setVisibility(View.GONE);
                                        items.addAll(response.body().getData().getItems());
                                        labelAdapter.notifyDataSetChanged();
                                   } else {
                                        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                                        labelAdapter.notifyDataSetChanged();
                                   }
                              }
                         });
                    }
                    break;
          }
     }
}
