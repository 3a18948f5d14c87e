/*
 * Lists the user's shipping addresses fetched from the server with a GoodByTypeId of (1, 10, 0,
 * "") and shows a no-data layout when there are none. The "管理" bar button flips isRedact, and the
 * adapter reads that flag on every bind to show or hide each row's edit area. The add button and
 * each row open GotoActivity hosting AddShippingAddressFragment with request code 1. When that
 * returns RESULT_OK the list is reloaded in place and the host activity's result is also set to
 * RESULT_OK. The fields list, intent and bundle are shared by the fragment, the adapter and every
 * launch.
 */
package com.ellezo.myapplication.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.GoodByTypeId;
import com.ellezo.myapplication.data.UserPositioning;
import com.ellezo.myapplication.databinding.FragmentShippingAddressBinding;
import com.ellezo.myapplication.databinding.ItemShippingAddressBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.HttpNetaddress;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ShippingAddressFragment extends BaseFragment {
    /**
     * Passed to each MyCallback as its tag.
     */
    private static final String TAG = "收货地址";
    private FragmentShippingAddressBinding binding;
    private List<UserPositioning.ItemsDTO> list;
    private ShippingAddressAdapter shippingAddressAdapter;
    /**
     * Built once in onViewCreated and reused for every launch of GotoActivity.
     */
    private Intent intent;
    /**
     * This is the fragment's own arguments Bundle, written to before each launch. Keys set for one
     * launch, such as "is" and "itemsDTO" from an edit, stay in it for later launches.
     */
    private Bundle bundle;
    /**
     * Read by onBindViewHolder, so changing it only affects rows after notifyDataSetChanged.
     */
    public boolean isRedact = false;
    public int checkNumber = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentShippingAddressBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        // Top padding equal to the status bar height keeps the bar content out from under the
        // status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.preserve.setText("管理");
        binding.layoutBar.title.setText("收货地址");
        binding.layoutBar.preserve.setVisibility(View.VISIBLE);
        binding.layoutBar.preserve.setTextColor(Color.parseColor("#FF5700"));
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());
        shippingAddressAdapter = new ShippingAddressAdapter();
        binding.rv.setAdapter(shippingAddressAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // Toggles edit mode for the address list
        binding.layoutBar.preserve.setOnClickListener(v -> {
            isRedact = !isRedact;
            binding.layoutBar.preserve.setText(isRedact?"完成":"管理");
            shippingAddressAdapter.notifyDataSetChanged();
        });
        // Opens the add screen; the result is handled in onActivityResult under request code 1.
        binding.login.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("title", "添加收货地址");
            bundle.putString("fragment", AddShippingAddressFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivityForResult(intent, 1);
        });
        // Initial load. Items are appended only when the response is non-empty, so an empty result
        // leaves the no-data layout as it is.
        App.getApp().httpNetaddress.queryUserPositioningList(App.HeaderMap, new GoodByTypeId(1, 10, 0,
                "")).enqueue(new MyCallback<UserPositioning>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<UserPositioning>> response) {
                if (response.body().getData().getItems().size() != 0) {
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    list.addAll(response.body().getData().getItems());
                    shippingAddressAdapter.notifyDataSetChanged();
                }
            }
        });
        list = new ArrayList<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the add/edit screen that report RESULT_OK trigger a reload; cancelled
        // returns leave the list untouched.
        if (requestCode==1 && resultCode ==Activity.RESULT_OK){
            App.getApp().httpNetaddress.queryUserPositioningList(App.HeaderMap, new GoodByTypeId(1, 10, 0,
                    "")).enqueue(new MyCallback<UserPositioning>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<UserPositioning>> response) {
                    if (response.body().getData().getItems().size() != 0) {
                        // Cleared before adding so the reloaded page replaces the old rows rather
                        // than duplicating them.
                        list.clear();
                        binding.layoutNoData.getRoot().setVisibility(View.GONE);
                        list.addAll(response.body().getData().getItems());
                        shippingAddressAdapter.notifyDataSetChanged();
                        // Passes the change on to whatever opened this screen, in both the
                        // non-empty and the empty branch.
                        requireActivity().setResult(Activity.RESULT_OK);
                    }else {
                        list.clear();
                        shippingAddressAdapter.notifyDataSetChanged();
                        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                        requireActivity().setResult(Activity.RESULT_OK);
                    }
                }
            });
        }
    }


    class ShippingAddressAdapter extends RecyclerView.Adapter<ShippingAddressAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_shipping_address, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            UserPositioning.ItemsDTO itemsDTO = list.get(position);
            holder.binding.title.setText(itemsDTO.getAddressPositioning());
            holder.binding.name.setText(itemsDTO.getName());
            holder.binding.phone.setText(itemsDTO.getIphone());
            // Only an isDefault of exactly 1 counts as default. Both branches set the badge and
            // the checkbox explicitly because recycled holders keep the state of the previous
            // item.
            if (itemsDTO.getIsDefault() == 1) {
                holder.binding.season.setVisibility(View.VISIBLE);
                holder.binding.checkbox.setChecked(true);
            } else {
                holder.binding.season.setVisibility(View.GONE);
                holder.binding.checkbox.setChecked(false);
            }
            if (isRedact) {
                holder.binding.xian.setBackgroundColor(Color.parseColor("#ECECEC"));
                holder.binding.llRedact.setVisibility(View.VISIBLE);
            }else {
                // An alpha of 00 makes the divider transparent outside edit mode.
                holder.binding.xian.setBackgroundColor(Color.parseColor("#00ECECEC"));
                holder.binding.llRedact.setVisibility(View.GONE);
            }
            // After layout, keep only the first line in the title and move the rest to titleReplenish
            holder.binding.title.post(() -> {
                // The line count is read inside post, after the full address has been laid out,
                // because getLayout is needed by the helpers below. For example, a 3-line address
                // leaves line one in title and puts lines two and three in titleReplenish.
                if (holder.binding.title.getLineCount()>1){
                    holder.binding.titleReplenish.setVisibility(View.VISIBLE);
                    String multipleLines = getMultipleLines(holder.binding.title, holder.binding.title.getLineCount());
                    holder.binding.titleReplenish.setText(multipleLines);
                    holder.binding.title.setText(getFirstLine(holder.binding.title));
                }else {
                    holder.binding.titleReplenish.setVisibility(View.GONE);
                }
            });
            holder.binding.checkbox.setOnClickListener(v -> {
                // With exactly one address the box is forced back to checked and a dialog explains
                // the default can't be changed. With two or more, this listener does nothing
                // beyond the checkbox's own toggle.
                if (list.size()==1){
                    holder.binding.checkbox.setChecked(true);
                    MessageDialog messageDialog = new MessageDialog("当前默认地址无法更换");
                    messageDialog.show(getChildFragmentManager(),MessageDialog.class.getName());
                }
            });
            holder.binding.getRoot().setOnClickListener(v -> {
                bundle.putString("HeiSe", "1");
                bundle.putString("title", "编辑收货地址");
                // Tells the edit screen whether this is the user's only address.
                bundle.putBoolean("is", list.size() == 1);
                // Sends the bound item itself, so the edit screen receives the row's data without
                // another request.
                bundle.putSerializable("itemsDTO", itemsDTO);
                bundle.putString("fragment", AddShippingAddressFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivityForResult(intent, 1);
            });
        }

        @Override
        public int getItemCount() {
            // Row count follows the shared list, which both server callbacks fill.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemShippingAddressBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Binds the inflated row once so onBindViewHolder can reach its views without
                // repeated lookups.
                binding = ItemShippingAddressBinding.bind(itemView);
            }
        }
    }

    /**
     * Needs a laid-out TextView, because getLayout is used. getLineEnd(0) is the offset just past
     * the first visual line. For "ABCDEF" wrapped after "ABC" it is 3, giving "ABC".
     */
    public String getFirstLine(TextView textView) {
        String text = textView.getText().toString();
        Layout layout = textView.getLayout();
        int lineEnd = layout.getLineEnd(0);
        return text.substring(0, lineEnd);
    }

    // Returns the text of lines 1 up to numberOfLines - 1, skipping the first line
    public String getMultipleLines(TextView textView, int numberOfLines) {
        String text = textView.getText().toString();
        Layout layout = textView.getLayout();
        int lineEnd = layout.getLineEnd(0);
        String multipleLines = "";

        // Each pass appends the characters between the previous line end and the next one. For
        // line ends 3, 6 and 9 with numberOfLines 3, it joins text[3,6) and text[6,9).
        for (int i = 1; i < numberOfLines; i++) {
            int nextLineEnd = layout.getLineEnd(i);
            multipleLines += text.substring(lineEnd, nextLineEnd);
            lineEnd = nextLineEnd;
        }

        return multipleLines;
    }
}
