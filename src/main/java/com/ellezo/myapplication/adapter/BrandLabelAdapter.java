/*
 * Shows each profile label of a product as a small rounded, outlined text chip inside a
 * FlowLayout. The layout gets the chip count from getCount and calls getView once per position.
 * Each call inflates a fresh view, and the border and text colors come from that label's own color
 * strings.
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

public class BrandLabelAdapter extends TagAdapter {
    public List<ProductItem.ItemsDTO.ProfileLabelDTO> items;
    private Context context;
    private TextLabelAddedBinding flowBinding;

    public BrandLabelAdapter(Context context, List<ProductItem.ItemsDTO.ProfileLabelDTO> items) {
        super(items);
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // Each call rebinds this field, so after layout it holds only the last chip built.
        flowBinding = TextLabelAddedBinding.bind(View.inflate(context, R.layout.text_label_added, null));
        flowBinding.tv.setText(items.get(position).getName());
        // The root background is cleared so that only the outlined drawable set on the text view
        // shows.
        flowBinding.getRoot().setBackground(null);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        flowBinding.tv.setTextSize(8);
        // The corner radius and stroke width are in pixels. Color.parseColor throws
        // IllegalArgumentException when the frame color string is not a color format it accepts,
        // such as "#RRGGBB".
        gradientDrawable.setStroke(1, Color.parseColor(items.get(position).getFrameColor()));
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
        // getView indexes items by position, so this count has to match the list that was also
        // passed to the super constructor.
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
