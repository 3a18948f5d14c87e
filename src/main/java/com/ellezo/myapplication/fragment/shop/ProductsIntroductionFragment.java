/*
 * Shows a paged, wrapping list of profile labels for one business and goods item, fetched with an
 * encrypted request body. From each label the user can open an editor (custom labels only) or
 * toggle the label's binding to the goods item. onViewCreated reads the arguments, builds the
 * adapter over the shared items list and loads page 1. Pull-to-refresh, load-more, an OK result
 * from the editor and a successful bind toggle all send the same list request, then update items
 * and call notifyDataChanged. One bundle and one intent are reused for every editor launch, so
 * keys put for one launch remain until removed.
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
import com.ellezo.myapplication.data.ProfileLabelBindBody;
import com.ellezo.myapplication.data.SysProfileLabelBody;
import com.ellezo.myapplication.data.SystemProfileLabel;
import com.ellezo.myapplication.databinding.FragmentProductsIntroductionBinding;
import com.ellezo.myapplication.databinding.TextProductsIntroductionBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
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

public class ProductsIntroductionFragment extends BaseFragment {

    /**
     * Set in onCreateView; the network callbacks below also reach views through it after the
     * requests return.
     */
    private FragmentProductsIntroductionBinding binding;
    /**
     * Built once in onViewCreated and reused by every editor launch, from the add button and from
     * custom-label taps.
     */
    private Intent intent;
    /**
     * The arguments bundle, later changed and sent as the editor's extras, so puts and removals
     * persist between launches.
     */
    private Bundle bundle;
    /**
     * getInt returns 0 for a missing key, so id and goodId are 0 when the arguments lack them;
     * pageNum is 1-based and holds the last page merged into items.
     */
    private int id, pageNum, goodId = 0;
    private String type;
    /**
     * The same list object is handed to FlowTagAdapter, so changing it and calling
     * notifyDataChanged redraws the tags.
     */
    private List<SystemProfileLabel.ItemsDTO> items;
    private FlowTagAdapter tabAdapter;
    /**
     * Also shown as the toolbar title and passed to each MyCallback.
     */
    private final static String TAG = "商品介绍";
    // AES key and IV used to encrypt request bodies
    private final static String SECRET_KEY = "<AES_KEY>";
    /**
     * Every request here passes the Gson JSON of its body through AESUitls.encrypt with this pair.
     */
    private final static String SECRET_IV = "<AES_IV>";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentProductsIntroductionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());
        binding.layoutBar.title.setText(TAG);
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        id = bundle.getInt("BusinessID");
        // Read by the adapter: "1" hides each tag's checkbox, and any other value shows it with
        // bind toggling.
        type = bundle.getString("type");
        goodId = bundle.getInt("goodId");
        items = new ArrayList<>();
        tabAdapter = new FlowTagAdapter(items);
        binding.tag.setAdapter(tabAdapter);
        binding.layoutLoading.getRoot().setVisibility(View.GONE);
        //请求第一页数据
        pageNum = 1;
        // Every list request in this fragment asks for 20 labels per page.
        SysProfileLabelBody sysProfileLabelBody = new SysProfileLabelBody(id, goodId, pageNum, 20);
        String json = new Gson().toJson(sysProfileLabelBody);
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        App.getApp().httpNetaddress.findSystemProfileLabelList(App.HeaderMap, AESUitls.encrypt(json, SECRET_KEY, SECRET_IV)).enqueue(new MyCallback<SystemProfileLabel>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<SystemProfileLabel>> response) {
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                // On an empty first page only the no-data view is shown; items stays empty.
                if (response.body().getData().getItems().size() != 0) {
                    binding.layoutNoData.getRoot().setVisibility(View.GONE);
                    // No clear is needed here because items is still empty on this first load.
                    items.addAll(response.body().getData().getItems());
                    tabAdapter.notifyDataChanged();
                } else {
                    binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(String error, NetWorkFormat netWorkFormat) {
                super.error(error, netWorkFormat);
                // Only the loader is hidden; the list and no-data view keep their current state.
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
            }
        });
        // Opens the editor with no label: name and profileId are removed because a tap on a custom
        // label may have left them in the shared bundle.
        binding.login.setOnClickListener(v -> {
            bundle.remove("name");
            bundle.remove("profileId");
            bundle.putString("HeiSe", "1");
            // The editor's class name travels in the extras under "fragment", next to the "HeiSe"
            // flag.
            bundle.putString("fragment", ProductsIntroductionEditFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            // Request code 10001 is the one onActivityResult checks; tag taps use it too.
            startActivityForResult(intent, 10001);
        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh always starts over from page 1, so a later load-more asks for page 2.
            pageNum = 1;
            SysProfileLabelBody sysProfileLabelBody1 = new SysProfileLabelBody(id, goodId, pageNum, 20);
            String json1 = new Gson().toJson(sysProfileLabelBody1);
            App.getApp().httpNetaddress.findSystemProfileLabelList(App.HeaderMap, AESUitls.encrypt(json1, SECRET_KEY, SECRET_IV)).enqueue(new MyCallback<SystemProfileLabel>(getChildFragmentManager(), TAG) {

                @Override
                public void succeed(Response<BaseData<SystemProfileLabel>> response) {
                    // The refresh indicator is closed first, whatever the page holds.
                    binding.refreshLayout.finishRefresh(true);
                    // Cleared before the size check so an empty page also empties the tags; both
                    // branches redraw so the cleared list shows.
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
            // Incremented before the request. For example, with pages 1 and 2 loaded, pageNum goes
            // from 2 to 3; if page 3 is empty it drops back to 2, so the next pull asks for page 3
            // again.
            pageNum++;
            SysProfileLabelBody sysProfileLabelBody1 = new SysProfileLabelBody(id, goodId, pageNum, 20);
            String json2 = new Gson().toJson(sysProfileLabelBody1);
            App.getApp().httpNetaddress.findSystemProfileLabelList(App.HeaderMap, AESUitls.encrypt(json2, SECRET_KEY, SECRET_IV)).enqueue(new MyCallback<SystemProfileLabel>(getChildFragmentManager(), TAG) {

                @Override
                public void succeed(Response<BaseData<SystemProfileLabel>> response) {
                    binding.refreshLayout.finishLoadMore(true);
                    if (response.body().getData().getItems().size() != 0) {
                        items.addAll(response.body().getData().getItems());
                        tabAdapter.notifyDataChanged();
                    } else {
                        pageNum--;
                    }
                }

                @Override
                public void error(String error, NetWorkFormat netWorkFormat) {
                    super.error(error, netWorkFormat);
                    binding.refreshLayout.finishLoadMore(false);
                    // A failed load also rolls pageNum back so the same page is retried.
                    pageNum--;
                }
            });
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the editor started with 10001 reloads; other results leave the
        // list as it is.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            // Asks for page 1 again, and the callback replaces items with it.
            SysProfileLabelBody sysProfileLabelBody = new SysProfileLabelBody(id, goodId, 1, 20);
            String json = new Gson().toJson(sysProfileLabelBody);
            binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
            App.getApp().httpNetaddress.findSystemProfileLabelList(App.HeaderMap, AESUitls.encrypt(json, SECRET_KEY, SECRET_IV)).enqueue(new MyCallback<SystemProfileLabel>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<SystemProfileLabel>> response) {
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
     * FlowLayout适配器
     */
    public class FlowTagAdapter extends TagAdapter {
        /**
         * Holds only the binding of the latest getView call; each call overwrites it before use.
         */
        private TextProductsIntroductionBinding flowBinding;
        /**
         * The same list the fragment mutates, so getCount and getView follow every clear and
         * addAll.
         */
        public List<SystemProfileLabel.ItemsDTO> items;

        public FlowTagAdapter(List<SystemProfileLabel.ItemsDTO> datas) {
            super(datas);
            items = datas;
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            // A new tag view is inflated for every position with no parent, since FlowLayout adds
            // the returned view itself.
            flowBinding = TextProductsIntroductionBinding.bind(View.inflate(requireActivity(), R.layout.text_products_introduction, null));
            flowBinding.tv.setText(items.get(position).getName());
            GradientDrawable myGrad = new GradientDrawable();
            // Radius and stroke width are in pixels: 4 px corners and a 2 px border.
            myGrad.setCornerRadius(4);
            // 设置框的线粗细，颜色
            myGrad.setStroke(2, Color.parseColor(items.get(position).getFrameColor()));
            flowBinding.tv.setBackground(myGrad);
            flowBinding.tv.setTextColor(Color.parseColor(items.get(position).getFontColor()));
            flowBinding.tv.setOnClickListener(v -> {
                //如果是自定义标签
                if (items.get(position).getType() == 2) {
                    // The label's fields go into the shared bundle so the editor opens with this
                    // label filled in; the add button later removes name and profileId.
                    bundle.putString("HeiSe", "1");
                    bundle.putString("name", items.get(position).getName());
                    bundle.putString("fontColor", items.get(position).getFontColor());
                    bundle.putString("frameColor", items.get(position).getFrameColor());
                    bundle.putInt("profileId", items.get(position).getId());
                    bundle.putString("fragment", ProductsIntroductionEditFragment.class.getName());
                    intent.putExtra("Bundle", bundle);
                    startActivityForResult(intent, 10001);
                } else {
                    // Any type other than 2 only shows this notice and launches nothing.
                    MessageDialog messageDialog = new MessageDialog("当前标签为系统标签，不可更改！");
                    messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                }
            });
            //判断当前页面是编辑还是不编辑
            if (type.equals("1")) {
                flowBinding.cb.setVisibility(View.GONE);
            } else {
                flowBinding.cb.setVisibility(View.VISIBLE);
                // The checked state is set before the listener is attached, so restoring isBind
                // here sends no request.
                flowBinding.cb.setChecked(items.get(position).getIsBind() == 1);
                flowBinding.cb.setOnCheckedChangeListener((compoundButton, b) -> {
                    binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
                    // The bind flag is 1 when checked and 0 when unchecked; the label id fills
                    // both id arguments.
                    ProfileLabelBindBody profileLabelBindBody = new ProfileLabelBindBody(items.get(position).getType(), goodId, b ? 1 : 0, items.get(position).getId(),items.get(position).getId());
                    String json = new Gson().toJson(profileLabelBindBody);
                    App.getApp().httpNetaddress.saveProfileLabelBind(App.HeaderMap, AESUitls.encrypt(json, SECRET_KEY, SECRET_IV)).enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                        @Override
                        public void succeed(Response<BaseData<String>> response) {
                            //刷新请求列表
                            pageNum = 1;
                            // pageNum is reset so a later load-more continues from page 2 after
                            // this reload.
                            SysProfileLabelBody sysProfileLabelBody = new SysProfileLabelBody(id, goodId, pageNum, 20);
                            String json1 = new Gson().toJson(sysProfileLabelBody);
                            binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
                            App.getApp().httpNetaddress.findSystemProfileLabelList(App.HeaderMap, AESUitls.encrypt(json1, SECRET_KEY, SECRET_IV)).enqueue(new MyCallback<SystemProfileLabel>(getChildFragmentManager(), TAG) {
                                @Override
                                public void succeed(Response<BaseData<SystemProfileLabel>> response) {
                                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                    // Marks the host activity's result as OK and posts Message(8)
                                    // on the default EventBus before the list is updated.
                                    requireActivity().setResult(Activity.RESULT_OK);
                                    EventBus.getDefault().post(new Message(8));
                                    //如果当前页面加载的数据不为0，那么就添加到集合中，并刷新
                                    if (response.body().getData().getItems().size() != 0) {
                                        items.clear();
                                        binding.layoutNoData.getRoot().setVisibility(View.GONE);
                                        items.addAll(response.body().getData().getItems());
                                        tabAdapter.notifyDataChanged();
                                    } else {
                                        //如果当前页面数据为0，那么就显示无数据
                                        binding.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                                    }
                                }
                            });

                        }

                        @Override
                        public void error(String error, NetWorkFormat netWorkFormat) {
                            super.error(error, netWorkFormat);
                            binding.layoutLoading.getRoot().setVisibility(View.GONE);
                            // Redrawing rebuilds each tag through getView, which sets the checkbox
                            // again from the label's stored isBind, so a failed toggle shows the
                            // old state.
                            tabAdapter.notifyDataChanged();
                        }
                    });
                });
                // The overlay view follows the checkbox state as set from isBind when the tag is
                // built.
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
            // Counts the shared list, so the tag count matches items after each notifyDataChanged.
            return items.size();
        }

        @Override
        public void onSelected(int position, View view) {
            // Selection adds nothing beyond TagAdapter's own handling.
            super.onSelected(position, view);
        }

        @Override
        public void unSelected(int position, View view) {
            // Deselection adds nothing beyond TagAdapter's own handling.
            super.unSelected(position, view);
        }
    }
}
