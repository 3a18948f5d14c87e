/*
 * Message center screen that lists notifications from getMessageList in pages of 10, filtered by
 * the jPushType argument and the current user's type. The first load shows the loading layout,
 * pull-to-refresh replaces the list with page 1, load-more appends the next page, and a message
 * with id 5 clears the list and reloads page 1. All of these paths fill one shared list that
 * NewsAdapter reads. Tapping an item splits its content on "_" and opens GotoActivity with a
 * bundle that names the target fragment. Every request reads App.user, so the screen expects a
 * logged-in user.
 */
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
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.MessageList;
import com.ellezo.myapplication.data.MessageListBody;
import com.ellezo.myapplication.databinding.FragmentNewsListBinding;
import com.ellezo.myapplication.databinding.ItemNewsBinding;
import com.ellezo.myapplication.fragment.classify.CommodityDetailsFragment;
import com.ellezo.myapplication.fragment.mine.ApplicationDrawbackFragment;
import com.ellezo.myapplication.fragment.mine.NotExecutableFragment;
import com.ellezo.myapplication.fragment.mine.RefundFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class NewsListFragment extends BaseFragment {
    /**
     * Log tag passed to every MyCallback created here.
     */
    private static final String TAG ="消息列表";
    private FragmentNewsListBinding binding;
    /**
     * One Intent is reused for every item click; each click adds the "Bundle" extra to it again.
     */
    private Intent intent;
    /**
     * The fragment's own arguments; item clicks write their keys into this same Bundle, so keys
     * set by an earlier click stay until a later click overwrites them.
     */
    private Bundle bundle;
    /**
     * Page requested most recently, counted from 1; refresh and message id 5 reset it to 1, and
     * load-more increments it and rolls it back when it gets no items.
     */
    private int pageNum=1;
    private FragmentManager fragmentManager;
    private Fragment fragment;
    /**
     * Read with Bundle.getInt, so a missing "jPushType" argument gives 0.
     */
    private int jPushType;
    private NewsAdapter newsAdapter;
    /**
     * Backing data for NewsAdapter, shared by all request callbacks.
     */
    private List<MessageList.ItemsDTO> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewsListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the title bar below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()),0,0);
        bundle=requireArguments();
        intent=new Intent(requireActivity(), GotoActivity.class);
        jPushType=getArguments().getInt("jPushType");
        binding.layoutBar.back.setOnClickListener(v -> {
                    requireActivity().finish();
                }
        );
        binding.layoutBar.title.setText("消息中心");
        binding.layoutBar.preserve.setText("全部已读");
        // The "全部已读" action gets its text and colour but stays hidden.
        binding.layoutBar.preserve.setVisibility(View.GONE);
        binding.layoutBar.preserve.setTextColor(Color.parseColor("#333333"));
        // Adapter and list are created before the first request is sent, because its success
        // callback adds to the list.
        newsAdapter=new NewsAdapter();
        list=new ArrayList<>();
        binding.rv.setAdapter(newsAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        //加载消息中心
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        // The body carries page 1 in the second position and 10 items per page in the third, the
        // same shape used by refresh and load-more.
        App.getApp().httpNetaddress.getMessageList(App.HeaderMap,new MessageListBody(jPushType,1,10,App.getApp().user.getUserType())).enqueue(new MyCallback<MessageList>(getChildFragmentManager(),TAG) {
            @Override
            public void succeed(Response<BaseData<MessageList>> response) {
                // The loading layout is hidden only in this success callback.
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                // Null data or an empty item list shows the no-data layout instead of the list;
                // the body itself is read without a null check.
                if (response.body().getData()==null||response.body().getData().getItems().size()==0){
                    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                }else {
                    list.addAll(response.body().getData().getItems());
                    newsAdapter.notifyDataSetChanged();
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);

                }
            }
        });
        //刷新处理
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                App.getApp().httpNetaddress.getMessageList(App.HeaderMap,new MessageListBody(jPushType,pageNum,10,App.getApp().user.getUserType())).enqueue(new MyCallback<MessageList>(getChildFragmentManager(),TAG) {
                    @Override
                    public void succeed(Response<BaseData<MessageList>> response) {
                        // The old items are cleared only after a successful response, so a failed
                        // refresh leaves the current list on screen.
                        list.clear();
                        newsAdapter.notifyDataSetChanged();
                        // finishRefresh(true) ends the pull-to-refresh animation as successful
                        // before the new items are added.
                        binding.refreshLayout.finishRefresh(true);
                        if (response.body().getData()==null||response.body().getData().getItems().size()==0){
                            binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                        }else {
                            list.addAll(response.body().getData().getItems());
                            newsAdapter.notifyDataSetChanged();
                            binding.layoutNoData.getRoot().setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void error(String tip, NetWorkFormat format) {
                        super.error(tip, format);
                        // Ends the refresh animation as failed, while MyCallback's own error
                        // handling runs first through super.
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
            }
        });
        //加载
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before sending, so after pages 1 and 2 have loaded this request asks
                // for page 3.
                pageNum++;
                App.getApp().httpNetaddress.getMessageList(App.HeaderMap,new MessageListBody(jPushType,pageNum,10,App.getApp().user.getUserType())).enqueue(new MyCallback<MessageList>(getChildFragmentManager(),TAG) {
                    @Override
                    public void succeed(Response<BaseData<MessageList>> response) {
                        binding.refreshLayout.finishLoadMore(true);
                        if (response.body().getData()==null||response.body().getData().getItems().size()==0){
                            // An empty page rolls the counter back; for example, if page 3 is
                            // empty, pageNum returns to 2 and the next load-more asks for page 3
                            // again.
                            pageNum--;
                        }else {
                            list.addAll(response.body().getData().getItems());
                            // New items are appended after the existing ones, so the list grows in
                            // page order.
                            newsAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String tip, NetWorkFormat format) {
                        super.error(tip, format);
                        // A failed page is rolled back too, so the next load-more asks for it again.
                        binding.refreshLayout.finishLoadMore(false);
                        pageNum--;
                    }
                });
            }

        });


    }


    @Override
    protected void message(Message message) {
        super.message(message);
        // Message id 5 triggers a full reload: the list empties at once, then page 1 is fetched
        // with the same body shape as the first load.
        if (message.id == 5){
            list.clear();
            newsAdapter.notifyDataSetChanged();
            // Resetting pageNum keeps a later load-more asking for page 2 after this reload.
            pageNum =1;
            App.getApp().httpNetaddress.getMessageList(App.HeaderMap,new MessageListBody(jPushType,1,10,App.getApp().user.getUserType())).enqueue(new MyCallback<MessageList>(getChildFragmentManager(),TAG) {
                @Override
                public void succeed(Response<BaseData<MessageList>> response) {
                    // Also hides the loading layout, which is harmless if it is already gone.
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    if (response.body().getData()==null||response.body().getData().getItems().size()==0){
                        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                    }else {
                        list.addAll(response.body().getData().getItems());
                        newsAdapter.notifyDataSetChanged();
                        binding.layoutNoData.getRoot().setVisibility(View.GONE);

                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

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
            MessageList.ItemsDTO unReadCount = list.get(position);
            // The avatar is cropped to a circle, and icon_touxiang is shown if loading fails.
            Glide.with(requireActivity()).load(unReadCount.getImage()).error(R.mipmap.icon_touxiang).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.binding.icon);
            holder.binding.tvName.setText(unReadCount.getTitle());
            holder.binding.tvTitle.setText(unReadCount.getAlert());
            holder.binding.newsNumber.setText(".");
            // The "." marker is shown only when isRead is 0; any other value hides it.
            if (unReadCount.getIsRead()==0){
                holder.binding.newsNumber.setVisibility(View.VISIBLE);
            }else {
                holder.binding.newsNumber.setVisibility(View.GONE);
            }
            holder.binding.tvTime.setText(unReadCount.getCreateTime());
            //显示出时间
            holder.binding.tvTime.setVisibility(View.VISIBLE);
            // A new listener is set on each bind; it keeps the position it was bound with and
            // reads the item again from the list when clicked.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   MessageList.ItemsDTO unReadCount1 = list.get(position);
                    // For jPushType 2, 3 and 4, split[0] is used as the order id and split[1]
                    // chooses the detail page.
                    if (unReadCount1.getJpushType()==3||unReadCount1.getJpushType()==2||unReadCount1.getJpushType()==4) {
                        //content 以 _ 分隔,第二段为类型
                        String[] split = unReadCount1.getContent().split("_");
                        //下单退款
                        if (split[1].equals("13")||split[1].equals("3")){
                            bundle.putString("HeiSe","1");
                            // Type "3" sets isShop to an empty string and type "13" sets it to
                            // "1"; both open ApplicationDrawbackFragment.
                            bundle.putString("isShop",split[1].equals("3")?"":"1");
                            bundle.putString("orderId", split[0]);
                            bundle.putInt("msgID",unReadCount1.getId());
                            bundle.putString("title","消息详细");
                            bundle.putString("expressFee","--");
                            bundle.putString("fragment", ApplicationDrawbackFragment.class.getName());
                            intent.putExtra("Bundle",bundle);
                            startActivity(intent);
                        }else if (split[1].equals("11")){
                            bundle.putString("HeiSe","1");
                            bundle.putString("fragment", RefundFragment.class.getName());
                            bundle.putInt("msgID",unReadCount1.getId());
                            bundle.putInt("goodId",-1);
                            bundle.putString("orderId", split[0]);
                            intent.putExtra("Bundle",bundle);
                            startActivity(intent);
                        } else {
                            bundle.putString("HeiSe","1");
                            // The order id is stored with putSerializable here, while the other
                            // branches use putString for the same key.
                            bundle.putSerializable("orderId",split[0]);
                            bundle.putInt("msgID",unReadCount1.getId());
                            bundle.putString("title","消息详细");
                            bundle.putString("expressFee","");
                            bundle.putString("fragment", NotExecutableFragment.class.getName());
                            intent.putExtra("Bundle",bundle);
                            startActivity(intent);
                        }
                    } else if (unReadCount1.getJpushType()==6){
                        //content 格式 pid_tid_id
                        String[] split = unReadCount1.getContent().split("_");
                        bundle.putString("HeiSe","1");
                        bundle.putString("time","2024-03-03T18:00:00");
                        bundle.putInt("tid",Integer.parseInt(split[1]));
                        bundle.putInt("id", Integer.parseInt(split[2]));
                        bundle.putInt("pid",Integer.parseInt(split[0]));
                        bundle.putInt("msgID",unReadCount1.getId());
                        // state, type and indicator are fixed values for every jPushType 6
                        // message.
                        bundle.putInt("state",3);
                        bundle.putInt("type",2);
                        bundle.putString("fragment", CommodityDetailsFragment.class.getName());
                        bundle.putBoolean("indicator",true);
                        intent.putExtra("Bundle",bundle);
                        startActivity(intent);
                    }
                }
            });

        }
        @Override
        public int getItemCount() {
            // Row count follows the shared list, so every change to the list must be followed by a
            // notify call.
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            ItemNewsBinding binding;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Binds the already inflated item_news view, so its children are reached through
                // this binding.
                binding= ItemNewsBinding.bind(itemView);
            }
        }
    }

}
