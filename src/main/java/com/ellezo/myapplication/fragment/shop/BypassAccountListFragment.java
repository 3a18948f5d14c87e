/*
 * Lists the user's sub-accounts and opens add and edit screens for them. When the view is created
 * it shows a loading view and requests page 1 with an AES-encrypted JSON body. The result either
 * fills items and the adapter, or shows the no-data view when the total is 0. The add button and
 * each row launch GotoActivity hosting BypassAccountFragment with request code 1. When that screen
 * returns RESULT_OK, page 1 is fetched again and replaces the list. The adapter reads the
 * fragment's items, bundle and intent directly.
 */
package com.ellezo.myapplication.fragment.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.UserSubaccount;
import com.ellezo.myapplication.data.UserSubaccountBody;
import com.ellezo.myapplication.databinding.FragmentBypassAccountListBinding;
import com.ellezo.myapplication.databinding.TextItemBinding;
import com.ellezo.myapplication.fragment.BypassAccountFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 子账号管理列表
 */
public class BypassAccountListFragment extends BaseFragment {
    private static final String TAG = "账号管理";
    private FragmentBypassAccountListBinding binding;
    /**
     * Only page 1 is requested in this class; refresh resets it to 1 and nothing here increments
     * it.
     */
    private int pageNum = 1;
    private BypassAccountListAdapter adapter;
    /**
     * The single list the adapter reads; it is filled and cleared in place, so
     * notifyDataSetChanged is enough to show the changes.
     */
    public List<UserSubaccount.ItemsDTO> items;
    /**
     * Holds the most recent request so onDestroyView can cancel it. A refresh overwrites it, so
     * only the latest request is cancelled.
     */
    private Call<BaseData<UserSubaccount>> call;
    private Intent intent;
    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentBypassAccountListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        // The arguments Bundle is mutated by each launch and reused as the extra, so the keys from
        // one launch remain until overwritten.
        bundle = getArguments();
        binding.getRoot()
                .setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.title.setText("账号管理");
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());
        binding.login.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            // Add sends id 0 and empty content, whereas a row click sends that item's id and phone
            // number.
            bundle.putInt("id", 0);
            bundle.putString("title", "添加子账号");
            bundle.putString("content", "");
            bundle.putString("fragment", BypassAccountFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            // Add and edit share request code 1, so one branch in onActivityResult refreshes after
            // either.
            startActivityForResult(intent, 1);
        });
        adapter = new BypassAccountListAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        binding.rv.setAdapter(adapter);

        // Assigned before the first layout pass, which is when getItemCount first reads it.
        items = new ArrayList<>();

        UserSubaccountBody userSubaccountBody = new UserSubaccountBody(pageNum);
        String s = new Gson().toJson(userSubaccountBody);
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        call = App.getApp().httpNetaddress.getUserSubaccountList(App.HeaderMap, AESUitls.encrypt(
                s, "AES_KEY_16_BYTES", "AES_IV_16_BYTES_"));
        call.enqueue(new MyCallback<UserSubaccount>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<UserSubaccount>> response) {
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                // The branch depends on the reported total rather than the size of the returned
                // items. Items are appended, which is correct here because the list starts empty.
                if(response.body().getData().getTotal()!=0){
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    items.addAll(response.body().getData().getItems());
                    adapter.notifyDataSetChanged();
                }else{
                    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from request 1 reloads the list; a cancelled screen leaves it as
        // it is.
        if(requestCode==1 && resultCode==Activity.RESULT_OK){
            binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
            pageNum = 1;
            UserSubaccountBody userSubaccountBody = new UserSubaccountBody(pageNum);
            String s = new Gson().toJson(userSubaccountBody);
            call = App.getApp().httpNetaddress.getUserSubaccountList(App.HeaderMap, AESUitls.encrypt(
                    s, "AES_KEY_16_BYTES", "AES_IV_16_BYTES_"));
            call.enqueue(new MyCallback<UserSubaccount>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<UserSubaccount>> response) {
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    // Clearing and notifying first removes the old rows even when the new total is
                    // 0.
                    items.clear();
                    adapter.notifyDataSetChanged();
                    if(response.body().getData().getTotal()!=0){
                        binding.layoutNoData.getRoot().setVisibility(View.GONE);
                        items.addAll(response.body().getData().getItems());
                        adapter.notifyDataSetChanged();
                    }else{
                        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * An inner class, so it can reach the fragment's items, bundle, intent and
     * startActivityForResult.
     */
    class BypassAccountListAdapter extends
            RecyclerView.Adapter<BypassAccountListAdapter.ViewHolder> {

        @NonNull
        @Override
        public BypassAccountListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                int viewType) {
            View view = LayoutInflater.from(requireActivity())
                    .inflate(R.layout.text_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BypassAccountListAdapter.ViewHolder holder,
                int position) {
            // The item fetched here is captured by this bind's click listener; rebinding the
            // holder replaces that listener.
            UserSubaccount.ItemsDTO itemsDTO = items.get(position);
            holder.binding.text.setText(itemsDTO.getIphone());
            // setPadding takes pixels, so the 12 is in px, not dp.
            holder.binding.text.setPadding(0, 12, 0, 12);
            holder.binding.getRoot().setOnClickListener(v -> {
                bundle.putString("HeiSe", "1");
                bundle.putInt("id", itemsDTO.getId());
                bundle.putString("title", "编辑子账号");
                bundle.putString("content", itemsDTO.getIphone());
                bundle.putString("fragment", BypassAccountFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivityForResult(intent, 1);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Bound once in the constructor so onBindViewHolder reuses the same view references.
             */
            TextItemBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = TextItemBinding.bind(itemView);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the latest list request when the view is destroyed, before its callback can
        // update the binding.
        call.cancel();
        call.clone();
    }
}
