/*
 * Shows the signed-in user's account page: a profile header, shortcuts to other screens, a
 * pull-to-refresh that reloads the user, and an optional grid of recommended products. Every
 * shortcut works the same way: it writes a target fragment class name and extra keys into one
 * shared Bundle, attaches it to an Intent for GotoActivity and starts that activity. User data is
 * read from App.getApp().user and written back to it, so the refresh handler and message() both
 * replace the global user and then redraw the header. The network calls kept in fields are
 * cancelled in onDestroyView.
 */
package com.ellezo.myapplication.fragment.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseActivity;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.MainActivity;
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.MyAppPermission;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.BusLabelBody;
import com.ellezo.myapplication.data.ProductItem;
import com.ellezo.myapplication.data.User;
import com.ellezo.myapplication.databinding.FragmentMineBinding;
import com.ellezo.myapplication.databinding.ItemSimilarRecommendationBinding;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.NewsFragment;
import com.ellezo.myapplication.fragment.ShippingAddressFragment;
import com.ellezo.myapplication.fragment.ShoppingCartFragment;
import com.ellezo.myapplication.fragment.classify.CommodityDetailsFragment;
import com.ellezo.myapplication.fragment.shop.ShopSettingFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.ellezo.myapplication.uitls.DeliveryTimeUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Response;

public class MineFragment extends BaseFragment {

    /**
     * Used as the tag for the location-permission dialog and as the dialog tag passed to the
     * recommendation request's MyCallback.
     */
    private static final String TAG = "用户—我的";
    private FragmentMineBinding binding;
    /**
     * Built once in onViewCreated and reused by every click handler. Each handler adds to the same
     * Bundle, so keys set by an earlier click, such as CurrentItem or switchType, are still
     * present when a later click starts GotoActivity.
     */
    private Intent intent;
    private Bundle bundle;
    /**
     * Kept so onDestroyView can cancel a refresh that is still running.
     */
    private Call<BaseData<User>> callUser;
    private MessageDialog messageDialog;
    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user still has to press
     * call, so no call permission is requested here.
     */
    void callPhone(String phoneNumber) {
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        phoneIntent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(phoneIntent);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(View view,Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = new Bundle();
        // Top padding equal to the status bar height keeps the page content from being drawn under
        // the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // Every navigation handler in this class puts HeiSe as "1" and the target class name under
        // "fragment", then passes the Bundle as the "Bundle" extra.
        binding.layoutMine.clHead.setOnClickListener(v -> {
            bundle.putString("HeiSe","1");
            bundle.putString("fragment", PersonalDataFragment.class.getName());
            intent.putExtra("Bundle",bundle);
            startActivity(intent);
        });
        // items must exist before the adapter is attached, because getItemCount reads items.size()
        // as soon as the RecyclerView lays out.
        items=new ArrayList<>();
        similarRecommendationAdapter=new SimilarRecommendationAdapter();
        binding.layoutMine.rv.setAdapter(similarRecommendationAdapter);
        // Staggered grid of three columns, so cells with one-line and two-line titles can have
        // different heights.
        binding.layoutMine.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Shows the cached user's avatar cropped to a circle, with icon_touxiang as the image when
        // the load fails.
        Glide.with(requireActivity())
               .load(App.getApp().user.getImage())
                .error(R.mipmap.icon_touxiang)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
               .into(binding.layoutMine.logo);
        binding.layoutMine.tvName.setText(App.getApp().user.getUsername());
        binding.layoutMine.phone.setText(App.getApp().user.getIphone());
        binding.layoutMine.llShoppingCart.setOnClickListener(v -> {
            bundle.putString("HeiSe","1");
            bundle.putString("fragment", ShoppingCartFragment.class.getName());
            intent.putExtra("Bundle",bundle);
            startActivity(intent);
        });
        binding.layoutMine.shopAttention.setOnClickListener(v -> {
            bundle.putString("HeiSe","1");
            bundle.putString("fragment",ShopAttentionFragment.class.getName());
            intent.putExtra("Bundle",bundle);
            startActivity(intent);
        });
        binding.layoutMine.collector.setOnClickListener(v -> {
            bundle.putString("HeiSe","1");
            bundle.putString("fragment",CollectorFragment.class.getName());
            intent.putExtra("Bundle",bundle);
            startActivity(intent);

        });
        binding.layoutMine.browsingHistory.setOnClickListener(v -> {
            bundle.putString("HeiSe","1");
            bundle.putString("fragment",BrowsingHistoryFragment.class.getName());
            intent.putExtra("Bundle",bundle);
            startActivity(intent);
        });
        binding.layoutMine.msg.setOnClickListener(v -> {
            bundle.putString("HeiSe","1");
            bundle.putString("fragment", NewsFragment.class.getName());
            intent.putExtra("Bundle",bundle);
            startActivity(intent);
        });
        // The four order buttons and def all open OrderFormFragment and differ only in
        // CurrentItem: def 0, unpaid 1, remainEvaluated 2, waitReceiving 3, afterSales 4.
        binding.layoutMine.unpaid.setOnClickListener(v -> {
            bundle.putString("HeiSe","1");
            bundle.putInt("CurrentItem",1);
            bundle.putString("fragment", OrderFormFragment.class.getName());
            intent.putExtra("Bundle",bundle);
            startActivity(intent);
        });
        binding.layoutMine.waitReceiving.setOnClickListener(v -> {
            bundle.putString("HeiSe","1");
            bundle.putInt("CurrentItem", 3);
            bundle.putString("fragment", OrderFormFragment.class.getName());
            intent.putExtra("Bundle",bundle);
            startActivity(intent);
        });
        binding.layoutMine.remainEvaluated.setOnClickListener(v -> {
            bundle.putString("HeiSe","1");
            bundle.putInt("CurrentItem", 2);
            bundle.putString("fragment", OrderFormFragment.class.getName());
            intent.putExtra("Bundle",bundle);
            startActivity(intent);
        });
        binding.layoutMine.afterSales.setOnClickListener(v -> {
            bundle.putString("HeiSe","1");
            bundle.putInt("CurrentItem", 4);
            bundle.putString("fragment", OrderFormFragment.class.getName());
            intent.putExtra("Bundle",bundle);
            startActivity(intent);
        });
        binding.layoutMine.def.setOnClickListener(v -> {
            bundle.putString("HeiSe","1");
            bundle.putInt("CurrentItem", 0);
            bundle.putString("fragment", OrderFormFragment.class.getName());
            intent.putExtra("Bundle",bundle);
            startActivity(intent);
        });

        binding.layoutMine.location.setOnClickListener(v -> {
            //权限
            BaseActivity activity=(MainActivity)requireActivity();
            activity.myAppPermission=new MyAppPermission(activity);
            activity.myAppPermission.PERMS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            activity.myAppPermission.PERMISSION_STORAGE_MSG = "请授予定位权限，用于购物，配送。否则影响部分使用功能";
            // Registers on the activity the same navigation as the granted branch below, for the
            // activity to run later.
            activity.setMonitorPermissions(()->{
                bundle.putString("HeiSe","1");
                bundle.putString("fragment", ShippingAddressFragment.class.getName());
                intent.putExtra("Bundle",bundle);
                startActivity(intent);
            });
            // If the permission is already granted, this opens ShippingAddressFragment directly
            // without showing any dialog.
            if (EasyPermissions.hasPermissions(activity, activity.myAppPermission.PERMS)) {
                // 权限已经被授予，可以进行相关操作
                bundle.putString("HeiSe","1");
                bundle.putString("fragment", ShippingAddressFragment.class.getName());
                intent.putExtra("Bundle",bundle);
                startActivity(intent);
            } else {
                // 请求权限
                HintDialog hintDialog=new HintDialog("定位权限申请","是否允许示例3D平台APP,申请定位权限用于”收发货功能，及商品促销功能“",
                        new Monitor() {
                            @Override
                            public void call() {
                                // 请求权限
                                EasyPermissions.requestPermissions(activity, activity.myAppPermission.PERMISSION_STORAGE_MSG,
                                        activity.myAppPermission.PERMISSION_STORAGE_CODE, activity.myAppPermission.PERMS);
                            }
                        });
                hintDialog.show(getChildFragmentManager(),TAG);
            }
        });

        // Pull-to-refresh reloads the user with an empty body map. The call is stored in callUser
        // so that it can be cancelled.
        binding.refreshLayout.setOnRefreshListener(v -> {
            callUser = App.getApp().httpNetaddress.getUserByToken(App.getApp().HeaderMap,new HashMap());
            callUser.enqueue(new MyCallback<User>(getChildFragmentManager(),MessageDialog.class.getName()) {
                @Override
                public void succeed(Response<BaseData<User>> response) {
                    // Ends the refresh animation as successful before the header is redrawn.
                    binding.refreshLayout.finishRefresh(true);
                    // The fetched User replaces the global one, and the token from HeaderMap is
                    // copied onto it, so App.getApp().user keeps the token that this request was
                    // sent with.
                    App.getApp().user=response.body().getData();
                    App.getApp().user.setToken(App.getApp().HeaderMap.get("token"));
                    Glide.with(requireActivity())
                            .load(App.getApp().user.getImage())
                            .error(R.mipmap.icon_touxiang)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(binding.layoutMine.logo);
                    binding.layoutMine.tvName.setText(App.getApp().user.getUsername());
                    binding.layoutMine.phone.setText(App.getApp().user.getIphone());
                }

                @Override
                public void error(String tip, NetWorkFormat format) {
                    // Keeps MyCallback's own error handling, then ends the refresh as failed so
                    // the spinner does not stay on screen.
                    super.error(tip, format);
                    binding.refreshLayout.finishRefresh(false);
                }
            });
        });
        // Only shopSetting and vip put switchType "2". vip also sets a title.
        binding.layoutMine.shopSetting.setOnClickListener(v -> {
            bundle.putString("HeiSe","1");
            bundle.putString("switchType","2");
            bundle.putString("fragment", ShopSettingFragment.class.getName());
            intent.putExtra("Bundle",bundle);
            startActivity(intent);
        });
        binding.layoutMine.pastActivities.setOnClickListener(v -> {
            bundle.putString("HeiSe","1");
            bundle.putString("fragment", PastActivitiesFragment.class.getName());
            intent.putExtra("Bundle",bundle);
            startActivity(intent);
        });
        binding.layoutMine.commonProblem.setOnClickListener(v -> {
            // The Monitor callback dials support only inside the 8:00 to 19:00 window checked by
            // DeliveryTimeUtils.atTheCurrentTime. Outside that window a toast repeats the hours
            // and nothing is dialed.
            HintDialog hintDialog=new HintDialog("拨打客服电话", "我们营业时间早上八点至晚上7点", new Monitor() {
                @Override
                public void call() {
                    if (DeliveryTimeUtils.atTheCurrentTime(8, 0, 19, 0)) {
                        callPhone("12345678901");
                    } else {
                        Toast.makeText(requireActivity(), "营业时间早上八点至晚上7点!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            hintDialog.show(getChildFragmentManager(),HintDialog.class.getName());
        });
        binding.layoutMine.vip.setOnClickListener(v-> {
            bundle.putString("HeiSe","1");
            bundle.putString("switchType","2");
            bundle.putString("title", "会员中心");
            bundle.putString("fragment", AssessmentCenterFragment.class.getName());
            intent.putExtra("Bundle",bundle);
            startActivity(intent);
        });
           // When duoma.isHasCart() is true, the recommendation section is shown and page 1 is
           // requested once. Nothing in this class asks for further pages.
           if (App.getApp().duoma.isHasCart()){
               binding.layoutMine.llTj.setVisibility(View.VISIBLE);
               binding.layoutMine.fragmentTj.setVisibility(View.VISIBLE);
               pageNum=1;
               // The body is BusLabelBody(0, pageNum, 20) serialised by Gson, then encrypted with
               // AESUitls before goodUserPage sends it along with the shared HeaderMap.
               BusLabelBody busLabelBody = new BusLabelBody(0, pageNum, 20);
               String json = new Gson().toJson(busLabelBody);
               String encrypt = AESUitls.encrypt(json, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16B_");
               call1 = App.getApp().httpNetaddress.goodUserPage(App.getApp().HeaderMap,encrypt);
               call1.enqueue(new MyCallback<ProductItem>(getChildFragmentManager(), TAG) {
                   @Override
                   public void succeed(Response<BaseData<ProductItem>> response) {
                       // On success the loading view is hidden, and the no-data view is shown only
                       // when getTotal() is 0.
                       binding.layoutMine.layoutLoading.getRoot().setVisibility(View.GONE);
                       productItem=response.body().getData();
                       if(productItem.getTotal()!=0){
                           binding.layoutMine.layoutNoData.getRoot().setVisibility(View.GONE);
                       }else {
                           binding.layoutMine.layoutNoData.getRoot().setVisibility(View.VISIBLE);
                       }
                       // Items are appended rather than replaced, and notifyDataSetChanged redraws
                       // the whole adapter.
                       items.addAll(productItem.getItems());
                       similarRecommendationAdapter.notifyDataSetChanged();
                   }

                   });

           }else {
               // When isHasCart() is false, the section header stays visible but the product grid
               // is hidden.
               binding.layoutMine.llTj.setVisibility(View.VISIBLE);
               binding.layoutMine.rv.setVisibility(View.GONE);
           }
    }
    /**
     * These fields are used inside onViewCreated even though they are declared after it. call1 is
     * kept so that onDestroyView can cancel the recommendation request.
     */
    private int pageNum;
    private Call<BaseData<ProductItem>> call1;
    private ProductItem productItem;
    private List<ProductItem.ItemsDTO> items;
    private SimilarRecommendationAdapter similarRecommendationAdapter;
    /**
     * An inner, non-static adapter, so it reads the fragment's items, bundle, intent and
     * requireActivity(). Its item count follows items, which the recommendation callback fills.
     */
    public class SimilarRecommendationAdapter extends RecyclerView.Adapter<SimilarRecommendationAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(requireActivity()).inflate(R.layout.item_similar_recommendation,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
             ProductItem.ItemsDTO itemsDTO=items.get(position);
            holder.binding.title.setText(itemsDTO.getProductName());
            // The line count and the layout are only known after the TextView has been measured,
            // so the split is deferred with post. Before layout, getLayout() returns null and
            // getLineCount() returns 0.
            holder.binding.title.post(new Runnable() {
                @Override
                public void run() {
                    // 标题超过一行时，首行留在标题中，其余行放到补充标题里
                    int lineCount = holder.binding.title.getLineCount();
                    String result="";
                    // getMultipleLines must run before title.setText shortens the text, because
                    // both helpers read the text and layout of the same view. Example: three lines
                    // ending at 10, 20 and 25 keep characters 0–10 in title and move 10–25 to
                    // titleReplenish.
                    if (lineCount>1){
                        holder.binding.titleReplenish.setVisibility(View.VISIBLE);
                        result =getMultipleLines(holder.binding.title,holder.binding.title.getLineCount());
                        holder.binding.titleReplenish.setText(result);
                        holder.binding.title.setText(getFirstLine(holder.binding.title));
                    }else {
                        holder.binding.titleReplenish.setVisibility(View.GONE);
                    }
                }
            });

            Glide.with(requireActivity())
                    .load(itemsDTO.getProductImg())
                    .error(R.mipmap.ic_launcher)
                    .into(holder.binding.cover);
            // The price is rounded to two decimals, then re-parsed so trailing zeros drop. For
            // example, 12.5 becomes "12.50", then 12.5, then "12." and "5"; 3 becomes "3.00", then
            // 3.0, then "3." and "0".
            String format = String.format(Locale.US, "%.2f", itemsDTO.getProductPrice());
            Double aDouble = Double.parseDouble(format);
            String s = aDouble + "";
            String[] split = s.split("\\.");
            String wholeNumber = split[0] + ".";
            String decimalsNumber = split[1];
            holder.binding.wholeNumber.setText(wholeNumber);
            holder.binding.decimalsNumber.setText(decimalsNumber);
            // Only the first title label is shown. Its background colour string goes to
            // Color.parseColor, which throws IllegalArgumentException for a string it cannot
            // parse. The corner radius 13f is in pixels.
            if(itemsDTO.getTitleLabel().size()==0){
                holder.binding.season.setVisibility(View.GONE);
            }else {
                holder.binding.season.setVisibility(View.VISIBLE);
                ProductItem.ItemsDTO.TitleLabelDTO model = itemsDTO.getTitleLabel().get(0);
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(13f);
                shape.setColor(Color.parseColor(model.getBackgroundColor()));
                holder.binding.season.setBackground(shape);
                holder.binding.season.setText(model.getName());
                holder.binding.season.setTextSize(11f);
            }
            // The shop name is hidden when it is null or empty and shown otherwise.
            if(TextUtils.isEmpty(itemsDTO.getBusinessName())){
                holder.binding.businessName.setVisibility(View.GONE);
            }else {
                holder.binding.businessName.setVisibility(View.VISIBLE);
                holder.binding.businessName.setText(itemsDTO.getBusinessName());
            }


            holder.binding.inventory.setText("仅剩"+itemsDTO.getInventory()+"单");
            // Tapping a card opens CommodityDetailsFragment with the product id and indicator set
            // to true, written into the same shared Bundle as the other shortcuts.
            holder.binding.getRoot().setOnClickListener(v -> {
                bundle.putString("HeiSe", "1");
                bundle.putInt("id", itemsDTO.getId());
                bundle.putString("fragment", CommodityDetailsFragment.class.getName());
                bundle.putBoolean("indicator",true);
                intent.putExtra("Bundle",bundle);
                startActivity(intent);
            });
        }


        /**
         * The holder binds the item view once, so onBindViewHolder reuses that binding for every
         * rebind.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ItemSimilarRecommendationBinding binding;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
            binding = ItemSimilarRecommendationBinding.bind(itemView);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Returns the text up to the end of the first laid-out line. textView.getLayout() must be
     * non-null, which means the view must already be laid out.
     */
    public String getFirstLine(TextView textView) {
        String allText = textView.getText().toString();
        String firstLine = "";
        Layout layout = textView.getLayout();
        int lineEnd = layout.getLineEnd(0);
        firstLine = allText.substring(0, lineEnd);
        return firstLine;
    }

    public String getMultipleLines(TextView textView, int lines) {
        String allText = textView.getText().toString();
        String multipleLines = "";
        Layout layout = textView.getLayout();
        int lineEnd = layout.getLineEnd(0);
        for (int i = 1; i < lines; i++) {
            int nextLineEnd = layout.getLineEnd(i);
            multipleLines += allText.substring(lineEnd, nextLineEnd);
            lineEnd = nextLineEnd;
        }
        return multipleLines;
    }

    /**
     * For a message with id 2, this reloads the user the same way as pull-to-refresh but leaves
     * refreshLayout alone. Other ids are handled only by the base class.
     */
    @Override
    protected void message(Message msg) {
        super.message(msg);
        if(msg.id==2){
            App.getApp().httpNetaddress.getUserByToken(App.getApp().HeaderMap,new HashMap())
                    .enqueue(new MyCallback<User>(getChildFragmentManager(),MessageDialog.class.getName()) {
                @Override
                public void succeed(Response<BaseData<User>> response) {
                    App.getApp().user=response.body().getData();
                    App.getApp().user.setToken(App.getApp().HeaderMap.get("token"));
                    Glide.with(requireActivity())
                            .load(App.getApp().user.getImage())
                            .error(R.mipmap.icon_touxiang)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(binding.layoutMine.logo);
                    binding.layoutMine.tvName.setText(App.getApp().user.getUsername());
                    binding.layoutMine.phone.setText(App.getApp().user.getIphone());

                }
            });

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the stored refresh and recommendation requests when the view is torn down,
        // because their callbacks write to binding.
        if(callUser!=null){
            callUser.cancel();
            callUser.clone();
        }
        if(call1!=null){
            call1.cancel();
            call1.clone();
        }
    }
}
