/*
 * Lists AMap PoiItem places in a bottom sheet and hands the tapped place to LocationDialogListener
 * before closing. Callers push results through setList, which copies them into the dialog's own
 * list and refreshes the adapter created with the field. onStart stretches the sheet to full
 * height and removes the dimming behind it. After layout, it sets the collapsed peek height to a
 * fraction of the content's measured height.
 */
package com.ellezo.myapplication.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.DialogLocationBinding;
import com.ellezo.myapplication.databinding.ItemLocationBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class LocationDialog extends BottomSheetDialogFragment {
    private static final String TAG = "定位列表";
    private DialogLocationBinding binding;
    private LocationAdapter locationAdapter = new LocationAdapter();
    /**
     * Owned by the dialog; getList returns this live list, not a copy.
     */
    private List<PoiItem> list = new ArrayList<>();

    public List<PoiItem> getList() {
        return list;
    }

    /**
     * Copies the given items rather than keeping the caller's list, so later changes to that list
     * are not shown.
     */
    public void setList(List<PoiItem> list) {
        this.list.clear();
        this.list.addAll(list);
        locationAdapter.notifyDataSetChanged();
    }

    private BottomSheetBehavior mBottomSheetBehavior;
    private LocationDialogListener locationDialogListener;

    public LocationDialog() {
    }

    public LocationDialog(LocationDialogListener locationDialogListener) {
        this.locationDialogListener = locationDialogListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogBg);
        // Rebuilt by the system after its process was restored, the dialog no longer has the
        // listener that its screen handed in, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogLocationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rv.setAdapter(locationAdapter);
        binding.rv.addItemDecoration(new DividerItemDecoration(requireActivity(), RecyclerView.VERTICAL));
    }

    @Override
    public void onStart() {
        super.onStart();
        // allow dragging bottom sheet dialog to fullscreen
        final Dialog dialog = getDialog();
        // remove dimming
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // A dimAmount of 0 leaves the screen behind the sheet undimmed.
        layoutParams.dimAmount = 0;
        dialog.getWindow().setAttributes(layoutParams);

        if (dialog != null) {
            View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            // Lets the sheet expand to the full parent height when dragged up.
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        final View view = getView();
        // Posted so it runs after layout, when the measured height is known. The parent view
        // carries the BottomSheetBehavior. A 1000 px content height gives a peek of 682 px.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            mBottomSheetBehavior = bottomSheetBehavior;
            bottomSheetBehavior.setPeekHeight((int) (view.getMeasuredHeight() * 0.682));
        });
    }


    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // Removes this fragment from the manager before showing it again. Any exception from
            // either step is caught and logged instead of propagating.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            //显示失败时只记录异常
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
    }

    public interface LocationDialogListener {
        void call(PoiItem poiItem);
    }

    class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_location, parent, false);
            return new ViewHolder(itemView);
        }

        /**
         * Row 0 is the only row shown checked with the pin visible; nothing in this class changes
         * the value.
         */
        int itemPosition = 0;

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) { //绑定控件
            PoiItem item = list.get(position);
            holder.binding.name.setText(item.getTitle());

            holder.binding.address.setText(item.getSnippet());

            // Both branches set the radio button and the pin, because recycled holders keep
            // whatever state the last binding gave them.
            if (itemPosition == position) {
                holder.binding.checkRb.setChecked(true);
                holder.binding.dingWei.setVisibility(View.VISIBLE);
            } else {
                holder.binding.checkRb.setChecked(false);
                holder.binding.dingWei.setVisibility(View.GONE);
            }
            // The listener keeps the position from binding time and passes that row's place to the
            // listener, then closes the dialog.
            holder.binding.getRoot().setOnClickListener((v) -> {
                notifyDataSetChanged();
                locationDialogListener.call(list.get(position));
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            ItemLocationBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemLocationBinding.bind(itemView);
            }
        }

    }

}
