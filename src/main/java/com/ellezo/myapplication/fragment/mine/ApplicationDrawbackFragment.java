/*
 * Shows one refund request's after-sales detail for the order whose id arrives in the "orderId"
 * argument, and lets a shop-side viewer answer it. onViewCreated sets up the bar and a
 * three-column image grid, then fetches the refund info. The response fills the text fields,
 * appends image URLs to the list that RefundAdapter reads, and paints a three-stage timeline (user
 * request, merchant handling, completion) according to which timestamps are present. The two
 * buttons call userRefundAgree with 1 or 2, which posts that choice with the order id and finishes
 * the activity on success.
 */
package com.ellezo.myapplication.fragment.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.GoodByTypeId;
import com.ellezo.myapplication.data.UserRefundInfo;
import com.ellezo.myapplication.databinding.FragmentApplicationDrawbackBinding;
import com.ellezo.myapplication.databinding.ItemRefundBinding;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.uitls.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * 退款申请详情
 */
public class ApplicationDrawbackFragment extends BaseFragment {
    private static final String TAG = "退款申请详情";
    private FragmentApplicationDrawbackBinding binding;
    private Intent intent;
    private Bundle bundle;
    private RefundAdapter refundAdapter;
    /**
     * Image URLs from the response, shared with RefundAdapter, which counts and binds items
     * straight from this list, so any change to it must be followed by a notifyDataSetChanged
     * call.
     */
    private List<String> list;
    private int pos;
    /**
     * Read once from the arguments and reused by both the detail request and userRefundAgree.
     */
    private String orderId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentApplicationDrawbackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        // Pads the top by the status bar height so the content starts below it.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        // Back closes the whole hosting activity, not just this fragment.
        binding.layoutBar.back.setOnClickListener(v -> {
            requireActivity().finish();
        });
        binding.layoutBar.title.setText("售后详情");
        list = new ArrayList();
        refundAdapter = new RefundAdapter();
        binding.rv.setAdapter(refundAdapter);
        // Three columns scrolling vertically, so the image tiles flow into a staggered grid.
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
        // The arguments must be non-null here, because their strings are read without a check.
        bundle = getArguments();
        orderId = bundle.getString("orderId");
        // The button bar appears only when "isShop" is "1". Any other non-empty value hides it,
        // and a missing or empty value leaves the layout's own visibility unchanged.
        if (!TextUtils.isEmpty(bundle.getString("isShop"))) {
            if (bundle.getString("isShop").equals("1")) {
                binding.llBut.setVisibility(View.VISIBLE);
            } else {
                binding.llBut.setVisibility(View.GONE);
            }
        }
        // The loading overlay is shown before the request, and within this fragment it is hidden
        // only when the response carries data.
        binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
        App.getApp().httpNetaddress
                .getUserRefundInfo(App.getApp().HeaderMap, new GoodByTypeId(orderId))
                .enqueue(new MyCallback<UserRefundInfo>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<UserRefundInfo>> response) {
                        // A body whose data is null changes nothing, so the overlay stays up and
                        // every field stays empty.
                        if (response.body().getData() != null) {
                            binding.layoutLoading.getRoot().setVisibility(View.GONE);
                            UserRefundInfo data = response.body().getData();
                            binding.productName.setText(data.getProductName());
                            binding.orderTime.setText(data.getOrderTime());
                            // Concatenating with "" turns the refund id into text, whatever its
                            // type.
                            binding.idCard.setText(data.getRefundId() + "");
                            binding.orderTime2.setText(data.getOrderTime());
                            // The total is unit money times quantity, shown with two decimals:
                            // money 12.5 and goodNum 3 give "¥ 37.50".
                            binding.price.setText("¥ " + String.format("%.2f", data.getMoney() * data.getGoodNum()));
                            binding.notes.setText(data.getRefundDescribe());
                            // The images are appended to the adapter's list, and then the whole
                            // grid is redrawn.
                            list.addAll(data.getImageList());
                            refundAdapter.notifyDataSetChanged();
                            // Stage one is the user's request. With no createTime it is painted
                            // grey with "--" and the grey dot. Otherwise its time, date/weekday
                            // and refund reason are shown in black with the active dot.
                            if (TextUtils.isEmpty(data.getCreateTime())) {
                                binding.userTime.setText("--");
                                binding.userTime.setTextColor(Color.parseColor("#999999"));
                                binding.userTime2.setText("");
                                binding.userDian.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.bg_bk_y_hui));
                                binding.userTitle.setTextColor(Color.parseColor("#999999"));
                            } else {
                                String createTime = data.getCreateTime();
                                Date dateTimestamp = DateUtil.getDateTimestamp(createTime);
                                // createTime is parsed once into a Date for the hour and month-day
                                // parts, while Week takes the raw string.
                                binding.userTime.setText(DateUtil.getTimeHs(dateTimestamp));
                                binding.userTime2.setText(DateUtil.getTimeMD(dateTimestamp) + "/" + DateUtil.Week(createTime));
                                binding.userTime.setTextColor(Color.parseColor("#000000"));
                                binding.userDian.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.bg_bk_y_dian));
                                binding.userTitle.setTextColor(Color.parseColor("#000000"));
                                binding.userShuoMing.setText("【退款理由】" + data.getRefundReason());
                            }
                            // Stage two is merchant handling. Without busRefundTime, every
                            // merchant view is hidden. With it, the merchant stage turns black
                            // with the active dot, and stage one's time and dot go grey, so only
                            // the latest stage is highlighted.
                            if (TextUtils.isEmpty(data.getBusRefundTime())) {
                                binding.merchantTime.setText("--");
                                binding.merchantTime.setTextColor(Color.parseColor("#999999"));
                                binding.merchantTime2.setText("");
                                binding.merchantDian.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.bg_bk_y_hui));
                                binding.merchantTitle.setTextColor(Color.parseColor("#999999"));
                                binding.merchantXian.setVisibility(View.GONE);
                                binding.merchantTime.setVisibility(View.GONE);
                                binding.merchantTime2.setVisibility(View.GONE);
                                binding.merchantDian.setVisibility(View.GONE);
                                binding.merchantTitle.setVisibility(View.GONE);
                                binding.merchantTitle.setVisibility(View.GONE);
                                binding.merchantShuoMing.setVisibility(View.GONE);
                            } else {
                                String busRefundTime = data.getBusRefundTime();
                                Date dateTimestamp = DateUtil.getDateTimestamp(busRefundTime);
                                binding.merchantTime.setText(DateUtil.getTimeHs(dateTimestamp));
                                binding.merchantTime2.setText(DateUtil.getTimeMD(dateTimestamp) + "/" + DateUtil.Week(busRefundTime));
                                binding.userTime.setTextColor(Color.parseColor("#999999"));
                                binding.merchantTime.setTextColor(Color.parseColor("#000000"));
                                binding.merchantDian.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.bg_bk_y_dian));
                                binding.merchantTitle.setTextColor(Color.parseColor("#000000"));
                                binding.userDian.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.bg_bk_y_hui));
                                binding.merchantXian.setVisibility(View.VISIBLE);
                                binding.merchantTime.setVisibility(View.VISIBLE);
                                binding.merchantTime2.setVisibility(View.VISIBLE);
                                binding.merchantDian.setVisibility(View.VISIBLE);
                                binding.merchantTitle.setVisibility(View.VISIBLE);
                                binding.merchantTitle.setVisibility(View.VISIBLE);
                                binding.merchantShuoMing.setVisibility(View.VISIBLE);
                            }
                            // Stage three is completion. It runs last, so its colours override the
                            // first two blocks. With okRefundTime set, the user and merchant times
                            // and dots go grey and the system stage goes black. The merchant views
                            // are also made visible even when busRefundTime was empty. Example: if
                            // createTime and okRefundTime are set and busRefundTime is empty, the
                            // merchant row becomes visible showing its grey "--", and only the
                            // system stage is black.
                            if (TextUtils.isEmpty(data.getOkRefundTime())) {
                                binding.systemTime.setText("--");
                                binding.systemTime.setTextColor(Color.parseColor("#999999"));
                                binding.systemTime2.setText("");
                                binding.systemDian.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.bg_bk_y_hui));
                                binding.systemTitle.setTextColor(Color.parseColor("#999999"));
                                binding.systemXian.setVisibility(View.GONE);
                                binding.systemTime.setVisibility(View.GONE);
                                binding.systemTime2.setVisibility(View.GONE);
                                binding.systemDian.setVisibility(View.GONE);
                                binding.systemTitle.setVisibility(View.GONE);
                                binding.systemTitle.setVisibility(View.GONE);
                                binding.systemShuoMing.setVisibility(View.GONE);
                            } else {
                                String okRefundTime = data.getOkRefundTime();
                                Date dateTimestamp = DateUtil.getDateTimestamp(okRefundTime);
                                binding.systemTime.setText(DateUtil.getTimeHs(dateTimestamp));
                                binding.systemTime2.setText(DateUtil.getTimeMD(dateTimestamp) + "/" + DateUtil.Week(okRefundTime));
                                binding.userTime.setTextColor(Color.parseColor("#999999"));
                                binding.merchantTime.setTextColor(Color.parseColor("#999999"));
                                binding.systemTime.setTextColor(Color.parseColor("#000000"));
                                binding.systemDian.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.bg_bk_y_dian));
                                binding.systemTitle.setTextColor(Color.parseColor("#000000"));
                                binding.userDian.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.bg_bk_y_hui));
                                binding.merchantDian.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.bg_bk_y_hui));
                                binding.merchantXian.setVisibility(View.VISIBLE);
                                binding.merchantTime.setVisibility(View.VISIBLE);
                                binding.merchantTime2.setVisibility(View.VISIBLE);
                                binding.merchantDian.setVisibility(View.VISIBLE);
                                binding.merchantTitle.setVisibility(View.VISIBLE);
                                binding.merchantTitle.setVisibility(View.VISIBLE);
                                binding.merchantShuoMing.setVisibility(View.VISIBLE);
                                binding.systemXian.setVisibility(View.VISIBLE);
                                binding.systemTime.setVisibility(View.VISIBLE);
                                binding.systemTime2.setVisibility(View.VISIBLE);
                                binding.systemDian.setVisibility(View.VISIBLE);
                                binding.systemTitle.setVisibility(View.VISIBLE);
                                binding.systemTitle.setVisibility(View.VISIBLE);
                                binding.systemShuoMing.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        // Close sends 2 and confirm sends 1, and both go through the same request.
        binding.close.setOnClickListener(v -> {
            userRefundAgree(2);
        });
        binding.confirm.setOnClickListener(v -> {
            userRefundAgree(1);
        });
    }

    /**
     * Posts the order id together with apty through GoodByTypeId. On success the activity is
     * finished, and nothing else in this fragment reacts to the returned value.
     */
    void userRefundAgree(int apty) {
        App.getApp().httpNetaddress
                .userRefundAgree(App.getApp().HeaderMap, new GoodByTypeId(orderId, apty))
                .enqueue(new MyCallback<Integer>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<Integer>> response) {
                        requireActivity().finish();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Binds each URL in the outer list to one tile, and takes its item count from that same list.
     */
    private class RefundAdapter extends RecyclerView.Adapter<RefundAdapter.ViewHolder> {

        @NonNull
        @Override
        public RefundAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.item_refund, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RefundAdapter.ViewHolder holder, int position) {
            // Glide loads the URL into the icon, and a fixed mipmap is shown if loading fails.
            Glide.with(requireActivity()).load(list.get(position))
                    .error(R.mipmap.icon_id_zhengmian).into(holder.binding.icon);
            // The item layout's iconBj and jimdu views are always hidden in this grid.
            holder.binding.iconBj.setVisibility(View.GONE);
            holder.binding.jimdu.setVisibility(View.GONE);
            holder.binding.getRoot().setOnClickListener(v -> {


            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * The tile's view binding is bound once when the holder is created and reused on every
             * rebind.
             */
            ItemRefundBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemRefundBinding.bind(itemView);
            }
        }
    }

}
