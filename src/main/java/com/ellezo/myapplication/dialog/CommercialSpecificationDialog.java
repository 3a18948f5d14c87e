/*
 * Shows a product's spec groups as a bottom sheet, lets the user pick one label per group and a
 * quantity, and hands the resulting label ids, names and prices to a listener on confirm. The
 * caller builds it with the listener constructor, then calls setData, then shows it. LabelAdapter
 * draws one row per group, and each row's FLAdapter draws that group's labels as tags. Tapping a
 * tag changes the shared selection flags, and the tag views are then rebuilt. Rebuilding a
 * selected tag calls valuation, which recomputes every price from all the selected labels and the
 * quantity.
 */
package com.ellezo.myapplication.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.GoodLabelListById;
import com.ellezo.myapplication.databinding.DialogCommercialSpecificationBinding;
import com.ellezo.myapplication.databinding.ItemLabelAddedBinding;
import com.ellezo.myapplication.databinding.ItemLabelDialogBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 商品规格
 */
public class CommercialSpecificationDialog extends BottomSheetDialogFragment {
    private static final String TAG = "商品规格";
    private DialogCommercialSpecificationBinding binding;
    private BottomSheetBehavior mBottomSheetBehavior;
    public DialogOnClickListener dialogOnClickListener;
    private LabelAdapter labelAdapter;
    private List<GoodLabelListById> items;
    /**
     * Quantity that the last valuation ran with; this is the count the confirm button reports.
     */
    private int preQuantity = 1;
    private String iconUrl, name;
    /**
     * Count behind the plus and minus buttons; onStart creates it from the number view's text, and
     * each tap re-reads that text first.
     */
    private AtomicInteger quantity;
    /**
     * price is the base unit price from setData; discountPrice is scratch space that valuation
     * overwrites several times; labelPrice is the per-unit difference that labels add to or take
     * from the base price.
     */
    private double price, discountPrice, labelPrice;
    private int inventoryNumber;
    private String labelString;
    /**
     * Recreated by setData and refilled by each valuation with the ids of the selected labels.
     */
    private List<Integer> labelIds;
    /**
     * Unit price after label adjustments, from the last valuation.
     */
    public double productPrice;

    /**
     * Needs the list created by the one-argument constructor. Each group must have at least one
     * label, because the first label of every group is marked selected so each group starts with a
     * default choice.
     */
    public void setData(List<GoodLabelListById> goodLabelListByIds, String image, String goodName, double price, int inventoryNumber) {
        this.items.clear();
        this.name = goodName;
        this.iconUrl = image;
        this.price = price;
        this.inventoryNumber = inventoryNumber;
        labelIds = new ArrayList<>();
        for (GoodLabelListById goodLabelListById : goodLabelListByIds) {
            goodLabelListById.getLabelList().get(0).setSelected(true);
        }
        items.addAll(goodLabelListByIds);
        discountPrice = price;
    }

    public CommercialSpecificationDialog() {
    }

    public CommercialSpecificationDialog(DialogOnClickListener dialogOnClickListener) {
        this.dialogOnClickListener = dialogOnClickListener;
        items = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = R.style.BottomSheetDialogBg;//设置背景
        setStyle(DialogFragment.STYLE_NORMAL, style);
        // Rebuilt by the system after its process was restored, the dialog no longer has the goods
        // and the listener that its screen handed in, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=DialogCommercialSpecificationBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        labelAdapter = new LabelAdapter();
        binding.rv.setAdapter(labelAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // If the shown count is already at or above the stock, a message appears and the count
        // stays. For example, with stock 3, a text of "3" shows the message and a text of "2"
        // becomes 3.
        binding.jia.setOnClickListener(v -> {
            quantity.set(Integer.parseInt(binding.number.getText().toString()));
            if (Integer.parseInt(binding.number.getText().toString()) >= inventoryNumber) {
                new MessageDialog("该商品没有存货了！")
                        .show(getChildFragmentManager(), MessageDialog.class.getName());
            } else {
                quantity.getAndIncrement();
                binding.number.setText(quantity + "");
                valuation();
            }
        });
        binding.jian.setOnClickListener(v -> {
            quantity.set(Integer.parseInt(binding.number.getText().toString()));
            int i = quantity.get();
            // At 1 the count does not drop; it is redrawn and revalued, then the must-buy-one
            // message appears.
            if (i == 1) {
                binding.number.setText(quantity + "");
                valuation();
                new MessageDialog("必须购买一个商品！")
                        .show(getChildFragmentManager(), MessageDialog.class.getName());
            } else {
                quantity.getAndDecrement();
                binding.number.setText(quantity + "");
                valuation();
            }
        });
        binding.confirm.setOnClickListener(v -> {
            // Recomputes before the callback so the listener gets the current selection and
            // quantity.
            valuation();
            dialogOnClickListener.call(labelIds, labelString, labelPrice, preQuantity, productPrice);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
          Dialog dialog= getDialog();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        //设置背景昏暗度
        attributes.dimAmount = 1f;
        dialog.getWindow().setAttributes(attributes);


        if (dialog != null) {
            View view = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Lets the sheet container take the height of its content.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        View view = getView();
        // Posted so it runs after layout, when the measured height is known. The peek height then
        // equals the whole content height, so the collapsed sheet shows all of it.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            mBottomSheetBehavior = (BottomSheetBehavior) behavior;

            mBottomSheetBehavior.setPeekHeight(view.getMeasuredHeight() * 1);
        });
        Glide.with(requireActivity())
                .load(iconUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(binding.icon);
        binding.name.setText(name);
        // The price is rounded to two decimals and parsed back, and its text is split at the dot.
        // For example, 12.5 gives "12.50", then 12.5, then "12." and "5", because a double's text
        // drops the trailing zero.
        String s = String.format(Locale.US, "%.2f", price);
        double roundedPrice = Double.parseDouble(s);
        String roundedText = "" + roundedPrice;
        String[] split = roundedText.split("\\.");
        binding.wholeNumber.setText(split[0] + ".");
        binding.decimalsNumber.setText(split[1]);
        binding.kuCun.setText("库存" + inventoryNumber);
        binding.originalPrice.setText("¥ " + s);
        labelAdapter.notifyDataSetChanged();
        // Starts the counter from the layout's initial number text.
        quantity = new AtomicInteger(Integer.parseInt(binding.number.getText().toString()));
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Removes any earlier transaction entry for this fragment before showing it again; any
        // exception is logged and not rethrown.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
    }

    /**
     * One row per spec group, read from items.
     */
    class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemview = LayoutInflater.from(requireActivity()).inflate(R.layout.item_label_dialog, parent, false);
            ViewHolder viewHolder = new ViewHolder(itemview);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            GoodLabelListById goodLabelListById = items.get(position);
            holder.holderBinding.tv.setText(goodLabelListById.getName());
            // A new tag adapter on each bind, working on the group's own label objects, so
            // selection flags land in items, where valuation reads them.
            FLAdapter flAdapter = new FLAdapter(goodLabelListById, goodLabelListById.getLabelList());
            holder.holderBinding.label.setAdapter(flAdapter);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ItemLabelDialogBinding holderBinding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                holderBinding=ItemLabelDialogBinding.bind(itemView);
            }
        }
    }

    /**
     * Tags for one group. Only one tag per group stays selected, because onSelected clears the
     * others.
     */
    public class FLAdapter extends TagAdapter {
        private boolean isone = true;
        private  List<GoodLabelListById.LabelListDTO> datalist;
        private GoodLabelListById labelListById;
        private ItemLabelAddedBinding binding;
        public FLAdapter(GoodLabelListById labelListById, List datas) {
            super(datas);
            this.labelListById = labelListById;
            datalist = datas;
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            // A fresh view per tag; this binding field is separate from the dialog's binding.
            binding=ItemLabelAddedBinding.bind(View.inflate(requireActivity(), R.layout.item_label_added, null));

            GoodLabelListById.LabelListDTO labelListDTO = datalist.get(position);
            binding.tv.setText(labelListDTO.getName());
            // A selected tag gets the highlight colours and triggers valuation, so each rebuild of
            // the tags refreshes the price.
            if (labelListDTO.isSelected()) {
                binding.close.setVisibility(View.GONE);
                binding.getRoot().setBackgroundResource(R.drawable.bg_bk_shuihong_4);
                binding.tv.setTextColor(Color.parseColor("#FFA47E"));
                valuation();
            } else {
                binding.close.setVisibility(View.GONE);
                binding.getRoot().setBackgroundResource(R.drawable.bg_bk_yj_huise_4);
                binding.tv.setTextColor(Color.parseColor("#666666"));
            }
            return binding.getRoot();
        }

        @Override
        public int getCount() {
            return datalist.size();
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            isone = true;

            for (GoodLabelListById.LabelListDTO labelListDTO : datalist) {
                labelListDTO.setSelected(false);
            }

            datalist.get(position).setSelected(true);
            notifyDataChanged();
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            isone = true;
        }
    }

    /**
     * Operate 1 adds a label's price and operate 2 subtracts it; a selected label with any other
     * operate value still has its id and name recorded. For example, with a base of 10, one label
     * at +2, one at -1 and a quantity of 3, productPrice is 11 and the shown total is 33.0, split
     * as "33." and "0". The original price shows 30.0, and labelPrice is (33.0 - 30.0) / 3 = 1.0.
     */
    public void valuation() {
        labelIds.clear();
        discountPrice = price;
        labelString = "";
        for (GoodLabelListById goodLabelListById : items) {
            List<GoodLabelListById.LabelListDTO> labelList = goodLabelListById.getLabelList();
            for (GoodLabelListById.LabelListDTO goodLabel : labelList) {
                if (goodLabel.isSelected()) {
                    int operate = goodLabel.getOperate();
                    if (operate == 1) {
                        discountPrice += goodLabel.getPrice();
                    } else if (operate == 2) {
                        discountPrice -= goodLabel.getPrice();
                    }
                    labelIds.add(goodLabel.getId());
                    labelString += goodLabel.getName() + "/";
                }
            }
        }

        // The original price line is shown only when the labels change the unit price.
        if (discountPrice == price) {
            binding.originalPrice.setVisibility(View.GONE);
        } else {
            binding.originalPrice.setVisibility(View.VISIBLE);
        }

        productPrice = discountPrice;

        discountPrice = productPrice * quantity.get();

        double pp = Double.parseDouble(String.format(Locale.US, "%.2f", discountPrice));
        String aa = "" + pp;
        String[] split = aa.split("\\.");
        binding.wholeNumber.setText(split[0] + ".");
        binding.decimalsNumber.setText(split[1]);
        binding.kuCun.setText("库存" + inventoryNumber);
        // discountPrice is reused here for the base price times the quantity, which is the figure
        // the original price line shows.
        discountPrice = price * quantity.get();
        double y = Double.parseDouble(String.format(Locale.US, "%.2f", discountPrice));
        binding.originalPrice.setText("¥ " + y);
        // Drops the trailing slash, so "Red/Large/" becomes "Red/Large".
        if (!TextUtils.isEmpty(labelString)) {
            labelString = labelString.substring(0, labelString.length() - 1);
        }
        labelPrice = Double.parseDouble(String.format(Locale.US, "%.2f", (pp - y) / quantity.get()));
        preQuantity = quantity.get();
    }

    /**
     * Receives the selected label ids, the slash-joined names, the per-unit label price, the
     * quantity and the adjusted unit price.
     */
    public interface DialogOnClickListener {
        void call(List<Integer> labelIds, String labelString, double labelPrice, int quantity, double cost);
    }
}
