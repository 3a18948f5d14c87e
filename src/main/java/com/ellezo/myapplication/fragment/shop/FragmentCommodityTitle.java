/*
 * Shows one goods item's title labels as a wrapping tag list and lets the user toggle which labels
 * are bound to that item. onViewCreated reads the business id, goods id and type from the fragment
 * arguments, then fetches page 1 through findTitleLabelList. Pull-to-refresh reloads page 1, and
 * load-more appends the next page of 20. Every request serializes a body with Gson, encrypts it
 * with AESUitls and sends it with App.HeaderMap. The fragment and FlowTagAdapter share one items
 * list, so each reply changes that list and then calls notifyDataChanged. Toggling a tag's
 * checkbox saves the binding, reloads page 1 and signals the change through the activity result
 * and EventBus.
 */
package com.ellezo.myapplication.fragment.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.SysProfileLabelBody;
import com.ellezo.myapplication.data.TitleLabel;
import com.ellezo.myapplication.data.TitleLabelBody;
import com.ellezo.myapplication.databinding.FragmentProductsIntroductionBinding;
import com.ellezo.myapplication.databinding.TextProductsIntroductionBinding;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class FragmentCommodityTitle extends BaseFragment {
    private static final String TAG = "商品标题";
    private FragmentProductsIntroductionBinding binding;
    /**
     * Backing list for the tag view. The same instance is handed to FlowTagAdapter, so clearing or
     * appending here changes what the adapter draws after notifyDataChanged.
     */
    private List<TitleLabel.ItemsDTO> items;
    /**
     * One-based page last requested. Load-more raises it before the request and lowers it again
     * when the page comes back empty or the call fails.
     */
    private int pageNum;
    /**
     * Business id from the BusinessID argument, sent in every label query.
     */
    private int id;
    /**
     * This is the bundle returned by getArguments, so the keys the login click puts into it also
     * change the fragment's own arguments.
     */
    private Bundle bundle;
    private Intent intent;
    private FlowTagAdapter tabAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProductsIntroductionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Mode flag from the type argument. When it equals "1" the checkboxes are hidden, so no bind
     * request can be sent. It must be present, because getView calls equals on it.
     */
    private String type;
    /**
     * Goods id whose title-label bindings are listed and changed. Bundle.getInt yields 0 when the
     * argument is absent.
     */
    private int goodId = 0;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the header below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(v -> {
            requireActivity().finish();
        });
        binding.layoutBar.title.setText(TAG);
        intent = new Intent(requireActivity(), GotoActivity.class);
        // Arguments must be set before this view is created, because the reads below dereference
        // the bundle without a null check.
        bundle = getArguments();
        id = bundle.getInt("BusinessID");
        type = bundle.getString("type");
        goodId = bundle.getInt("goodId");
        items = new ArrayList<>();
        binding.login.setVisibility(View.GONE);
        // The adapter is built on the still-empty list, and later replies fill that same list in
        // place.
        tabAdapter = new FlowTagAdapter(items);
        binding.tag.setAdapter(tabAdapter);
        binding.layoutLoading.getRoot().setVisibility(View.GONE);
        pageNum = 1;
        // The query asks for page 1, with a page size of 20, for this business and goods id.
        SysProfileLabelBody sysProfileLabelBody = new SysProfileLabelBody(id, goodId, pageNum, 20);
        String labelBody = new Gson().toJson(sysProfileLabelBody);
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        // On the first load the loading overlay stays up until the callback runs. On failure the
        // overlay is only hidden, and the list stays empty.
        App.getApp().httpNetaddress.findTitleLabelList(App.HeaderMap, AESUitls.encrypt(labelBody, "<AES_KEY>", "<AES_IV>")).enqueue(new MyCallback<TitleLabel>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<TitleLabel>> response) {
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                // An empty first page shows the no-data view. The list starts empty, so there is
                // nothing to clear.
                if (response.body().getData().getItems().size() != 0) {
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    items.addAll(response.body().getData().getItems());
                    tabAdapter.notifyDataChanged();
                } else {
                    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(String error, NetWorkFormat netWorkFormat) {
                super.error(error, netWorkFormat);
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
            }
        });
        // Adds the HeiSe and fragment keys to the argument bundle and opens GotoActivity with
        // request code 10001. onActivityResult reloads when that screen returns RESULT_OK.
        binding.login.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("fragment", ProductsIntroductionEditFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivityForResult(intent, 10001);
        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh always restarts at page 1 and replaces the list rather than appending to it.
            pageNum = 1;
            SysProfileLabelBody sysProfileLabelBody1 = new SysProfileLabelBody(id, goodId, pageNum, 20);
            String labelBody1 = new Gson().toJson(sysProfileLabelBody1);
            App.getApp().httpNetaddress.findTitleLabelList(App.HeaderMap, AESUitls.encrypt(labelBody1, "<AES_KEY>", "<AES_IV>")).enqueue(new MyCallback<TitleLabel>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<TitleLabel>> response) {
                    binding.refreshLayout.finishRefresh(true);
                    // The list is cleared before the size check, so an empty reply also removes
                    // the old tags, and notifyDataChanged redraws the emptied list.
                    items.clear();
                    if (response.body().getData().getItems().size() != 0) {
                        binding.layoutNoData.getRoot().setVisibility(View.GONE);
                        items.addAll(response.body().getData().getItems());
                        tabAdapter.notifyDataChanged();
                    } else {
                        tabAdapter.notifyDataChanged();
                        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void error(String error, NetWorkFormat netWorkFormat) {
                    super.error(error, netWorkFormat);
                    binding.refreshLayout.finishRefresh(false);
                }
            });
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: after pages 1 and 2 are shown, pageNum becomes 3. If page 3 comes back
            // empty or fails, it drops back to 2, so the next load-more asks for page 3 again.
            pageNum += 1;
            SysProfileLabelBody sysProfileLabelBody1 = new SysProfileLabelBody(id, goodId, pageNum, 20);
            String labelBody1 = new Gson().toJson(sysProfileLabelBody1);
            App.getApp().httpNetaddress.findTitleLabelList(App.HeaderMap, AESUitls.encrypt(labelBody1, "<AES_KEY>", "<AES_IV>")).enqueue(new MyCallback<TitleLabel>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<TitleLabel>> response) {
                    binding.refreshLayout.finishLoadMore(true);
                    if (response.body().getData().getItems().size() != 0) {
                        items.addAll(response.body().getData().getItems());
                        tabAdapter.notifyDataChanged();
                    } else {
                        pageNum -= 1;
                    }
                }

                @Override
                public void error(String error, NetWorkFormat netWorkFormat) {
                    super.error(error, netWorkFormat);
                    binding.refreshLayout.finishLoadMore(false);
                    pageNum -= 1;
                }
            });
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 only when the screen opened with code 10001 returns RESULT_OK. The list
        // is replaced the same way a refresh replaces it.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            SysProfileLabelBody sysProfileLabelBody1 = new SysProfileLabelBody(id, goodId, 1, 20);
            String labelBody1 = new Gson().toJson(sysProfileLabelBody1);
            binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
            App.getApp().httpNetaddress.findTitleLabelList(App.HeaderMap, AESUitls.encrypt(labelBody1, "<AES_KEY>", "<AES_IV>")).enqueue(new MyCallback<TitleLabel>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<TitleLabel>> response) {
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    items.clear();
                    if (response.body().getData().getItems().size() != 0) {
                        binding.layoutNoData.getRoot().setVisibility(View.GONE);
                        items.addAll(response.body().getData().getItems());
                        tabAdapter.notifyDataChanged();
                    } else {
                        tabAdapter.notifyDataChanged();
                        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Builds one tag view per label from the shared list. As an inner class it reads type, goodId,
     * id and pageNum and uses the fragment's binding.
     */
    public class FlowTagAdapter extends TagAdapter {
        public List<TitleLabel.ItemsDTO> items;
        /**
         * Holds the binding of the most recently built view, and each getView call replaces it.
         * The checkbox listener works from position and items rather than from this field.
         */
        private TextProductsIntroductionBinding flowBinding;

        public FlowTagAdapter(List<TitleLabel.ItemsDTO> objects) {
            super(objects);
            this.items = objects;
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            // A fresh view is inflated from text_title on every call and bound as
            // TextProductsIntroductionBinding, so that layout must provide the tv, cb and view
            // ids.
            flowBinding = TextProductsIntroductionBinding.bind(View.inflate(requireActivity(), R.layout.text_title, null));
            flowBinding.tv.setText(items.get(position).getName());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(8);
            // The label's background color string must be parseable by Color.parseColor, which
            // throws on an unknown format.
            drawable.setColor(Color.parseColor(items.get(position).getBackgroundColor()));
            flowBinding.tv.setBackground(drawable);
            if (type.equals("1")) {
                flowBinding.cb.setVisibility(View.GONE);
            } else {
                flowBinding.cb.setVisibility(View.VISIBLE);
                // The checked state is set before the listener is attached, so restoring the
                // stored binding does not send a save request.
                flowBinding.cb.setChecked(items.get(position).getIsBindByGoodId() == 1);
                flowBinding.cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
                    // The save request carries goodId, 1 for checked or 0 for unchecked, and the
                    // id of the label at this position.
                    TitleLabelBody titleLabelBody = new TitleLabelBody(goodId, isChecked ? 1 : 0, items.get(position).getId());
                    String body = new Gson().toJson(titleLabelBody);
                    App.getApp().httpNetaddress.saveTitleLabelBind(App.HeaderMap, AESUitls.encrypt(body, "<AES_KEY>", "<AES_IV>")).enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                        @Override
                        public void succeed(Response<BaseData<String>> response) {
                            // After a successful save, the first page is reloaded so every
                            // checkbox shows the bindings the server now holds.
                            pageNum = 1;
                            SysProfileLabelBody sysProfileLabelBody1 = new SysProfileLabelBody(id, goodId, pageNum, 20);
                            String labelBody1 = new Gson().toJson(sysProfileLabelBody1);
                            binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
                            App.getApp().httpNetaddress.findTitleLabelList(App.HeaderMap, AESUitls.encrypt(labelBody1, "<AES_KEY>", "<AES_IV>")).enqueue(new MyCallback<TitleLabel>(getChildFragmentManager(), TAG) {
                                @Override
                                public void succeed(Response<BaseData<TitleLabel>> response) {
                                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                    // Sets RESULT_OK on the hosting activity and posts Message(9)
                                    // on the default EventBus before the list is rebuilt.
                                    requireActivity().setResult(Activity.RESULT_OK);
                                    EventBus.getDefault().post(new Message(9));
                                    items.clear();
                                    if (response.body().getData().getItems().size() != 0) {
                                        binding.layoutNoData.getRoot().setVisibility(View.GONE);
                                        items.addAll(response.body().getData().getItems());
                                        tabAdapter.notifyDataChanged();
                                    } else {
                                        tabAdapter.notifyDataChanged();
                                        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }

                        @Override
                        public void error(String error, NetWorkFormat netWorkFormat) {
                            super.error(error, netWorkFormat);
                            binding.layoutLoading.getRoot().setVisibility(View.GONE);
                            // A failed save redraws from the unchanged list, which puts the
                            // checkbox back to its stored bound state.
                            tabAdapter.notifyDataChanged();
                        }
                    });
                });
                // The extra view is shown only for labels that are checked when the view is built.
                if (flowBinding.cb.isChecked()) {
                    flowBinding.view.setVisibility(View.VISIBLE);
                } else {
                    flowBinding.view.setVisibility(View.GONE);
                }
            }
            return flowBinding.getRoot();
        }

        @Override
        public int getCount() {
            // The count comes from the shared list, so it follows every clear and addAll.
            return items.size();
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
        }
    }
}
