/*
 * Shows each business label of a product as a rounded, outlined text chip inside a FlowLayout.
 * getCount gives the number of chips, and getView inflates a new chip for each position. It uses
 * the label's frame color for the 1 px border and its font color for the text, with a smaller text
 * size than the profile label chips.
 */
package com.ellezo.myapplication.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.ProductItem;
import com.ellezo.myapplication.databinding.TextLabelAddedBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class MerchantLabelAdapter extends TagAdapter {
    public List<ProductItem.ItemsDTO.BusinessLabelDTO> items;
    private Context context;
    private TextLabelAddedBinding flowBinding;

    public MerchantLabelAdapter(Context context, List<ProductItem.ItemsDTO.BusinessLabelDTO> items) {
        super(items);
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // The field is overwritten on every call, so only the chip built last stays referenced.
        flowBinding = TextLabelAddedBinding.bind(View.inflate(context, R.layout.text_label_added, null));
        flowBinding.tv.setText(items.get(position).getName());
        flowBinding.getRoot().setBackground(null);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        // Color.parseColor throws IllegalArgumentException on a color string it cannot parse, so
        // one bad label fails the whole layout pass.
        gradientDrawable.setStroke(1, Color.parseColor(items.get(position).getFrameColor()));
        // TextView.setTextSize(float) takes scaled pixels (sp), so 6 here means 6 sp.
        flowBinding.tv.setTextSize(6);
        flowBinding.tv.setBackground(gradientDrawable);
        flowBinding.tv.setTextColor(Color.parseColor(items.get(position).getFontColor()));
        flowBinding.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        return flowBinding.getRoot();
    }

    @Override
    public int getCount() {
        // The list given to the constructor sets this count, and getView reads the same list by
        // index.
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
