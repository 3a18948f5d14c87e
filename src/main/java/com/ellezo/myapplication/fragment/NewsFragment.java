package com.ellezo.myapplication.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseDataList;
import com.ellezo.myapplication.data.MessageListBody;
import com.ellezo.myapplication.data.UnReadCount;
import com.ellezo.myapplication.databinding.FragmentNewsBinding;
import com.ellezo.myapplication.databinding.ItemNewsBinding;
import com.ellezo.myapplication.http.MyCallbackList;
import com.ellezo.myapplication.statusbar.StatusBarTool;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 消息中心
 */
public class NewsFragment extends BaseFragment {
    private static final String TAG ="消息中心";
    private FragmentNewsBinding binding;
    private Intent intent;
    private Bundle bundle;
    private FragmentManager fragmentManager;
    private Fragment fragment;
    /**
     * Backing data for the adapter, which reads it by position. Every change needs a notify call
     * before the next layout.
     */
    private List<UnReadCount> list;
    private NewsAdapter newsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding =FragmentNewsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // One Intent is reused for every row click, and its extras are overwritten each time.
        intent=new Intent(requireActivity(), GotoActivity.class);
        // Row clicks put keys into this arguments Bundle itself. Keys from earlier clicks remain,
        // and this fragment's own arguments change with them.
        bundle=getArguments();
        // Top padding equals the status bar height, so the title bar starts below it.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()),0,0);
        binding.layoutBar.back.setOnClickListener(v -> {
                    // Back finishes the whole host activity, not only this fragment.
                    requireActivity().finish();
                }
        );
        binding.layoutBar.title.setText("消息中心");
        binding.layoutBar.preserve.setText("全部已读");
        binding.layoutBar.preserve.setVisibility(View.VISIBLE);    binding.layoutBar.preserve.setTextColor(Color.parseColor("#333333"));
        newsAdapter=new NewsAdapter();
        list=new ArrayList<>();
        binding.rv.setAdapter(newsAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        //不需要刷新跟加载
        binding.refreshLayout.setEnableRefresh(false);
        // Refresh and load-more are both off. Data is fetched only when the view is created and on
        // message id 5.
        binding.refreshLayout.setEnableLoadMore(false);
        //加载消息中心
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        // App user must already be set here, because getUserType is read without a null check. The
        // user type selects which unread counts the server returns.
        App.getApp().httpNetaddress.getUnReadCount(App.HeaderMap,new MessageListBody(App.getApp().user.getUserType())).enqueue(new MyCallbackList<UnReadCount>(getChildFragmentManager(),TAG) {
            @Override
            public void succeed(Response<BaseDataList<UnReadCount>> response) {
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                if (response.body().getData().size()!=0){
                    // The list was created empty just above, so this append is the whole content.
                    list.addAll(response.body().getData());
                    newsAdapter.notifyDataSetChanged();
                    //无数据
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                }else {
                    //无数据
                    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void message(Message message) {
        super.message(message);
        // On message 5 the rows are cleared and fetched again, so the counts are replaced, not
        // merged.
        if (message.id == 5){
            list.clear();
            newsAdapter.notifyDataSetChanged();
            binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
            App.getApp().httpNetaddress.getUnReadCount(App.HeaderMap,new MessageListBody(App.getApp().user.getUserType())).enqueue(new MyCallbackList<UnReadCount>(getChildFragmentManager(),TAG) {
                @Override
                public void succeed(Response<BaseDataList<UnReadCount>> response) {
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    // Null or empty data shows the no-data layout and leaves the list cleared.
                    if (response.body().getData()==null||response.body().getData().size()==0){
                        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                    }else {
                        list.addAll(response.body().getData());
                        newsAdapter.notifyDataSetChanged();
                        //无数据
                        binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    //适配器
    class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder>{
        @NonNull
        @Override
        public NewsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_news,parent,false);
            return new NewsAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NewsAdapter.ViewHolder holder, int position) {
            UnReadCount unReadCount = list.get(position);
            int res=-1;
            // Types 1 and 3 and any unknown type share the system icon, and type 2 uses the order
            // icon. res is therefore always set before loading.
            switch (unReadCount.getJpushType()){
                case 1:
                case 3:
                    res=R.mipmap.icon_styem_msg;
                    break;
                case 2:
                    res=R.mipmap.icon_order_msg;
                    break;
                default:res=R.mipmap.icon_styem_msg;
            }
            // CircleCrop makes the icon round. icon_touxiang is shown if loading fails.
            Glide.with(requireActivity()).load(res).error(R.mipmap.icon_touxiang).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.binding.icon);
            holder.binding.tvName.setText(unReadCount.getJpushTypeName());
            holder.binding.tvTitle.setText(unReadCount.getAlertLast());
            // A count of 0 hides the badge. Its text is still set below, so a recycled holder
            // never keeps an old number.
            if (unReadCount.getCount()==0){
                holder.binding.newsNumber.setVisibility(View.GONE);
            }else {
                holder.binding.newsNumber.setVisibility(View.VISIBLE);
            }
            // Appending "" turns the int into its decimal text. setText(int) would treat the
            // number as a resource id.
            holder.binding.newsNumber.setText(unReadCount.getCount()+"");
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle.putString("HeiSe","1");
                    // NewsListFragment reads jPushType from its arguments to choose which list to
                    // fetch.
                    bundle.putInt("jPushType",unReadCount.getJpushType());
                    bundle.putString("fragment", NewsListFragment.class.getName());
                    // The target class name travels in "fragment" inside the "Bundle" extra.
                    intent.putExtra("Bundle",bundle);
                    startActivity(intent);
                }
            });
        }
        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            ItemNewsBinding binding;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // bind attaches to the item_news view that onCreateViewHolder already inflated.
                binding= ItemNewsBinding.bind(itemView);
            }
        }
    }
}
