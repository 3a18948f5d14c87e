/*
 * Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout), not served by the registry here:
 * a FlowLayout whose children are the tag views a TagAdapter builds. A tap on a tag toggles its
 * selection (View.setSelected) and calls the adapter's onSelected or unSelected with the tag view;
 * rebuilding the tags (setAdapter, notifyDataChanged) clears the selection. A tag view that set its
 * own click listener keeps it and is not toggled.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private final Set<Integer> selected = new HashSet<>();
    private TagAdapter adapter;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::buildTags);
        buildTags();
    }

    @SuppressWarnings("unchecked")
    private void buildTags() {
        removeAllViews();
        selected.clear();
        int margin = Math.round(5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            int position = i;
            View tag = adapter.getView(this, position, adapter.getItem(position));
            if (tag.getLayoutParams() == null) {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                tag.setLayoutParams(lp);
            }
            if (!tag.hasOnClickListeners()) {
                tag.setOnClickListener(v -> toggle(position, v));
            }
            addView(tag);
        }
    }

    private void toggle(int position, View tag) {
        if (selected.remove(position)) {
            tag.setSelected(false);
            adapter.unSelected(position, tag);
        } else {
            selected.add(position);
            tag.setSelected(true);
            adapter.onSelected(position, tag);
        }
    }
}
