/*
 * Bottom dialog that lets the user mark any number of refund reasons and confirm them. The reasons
 * are Data objects, and ReasonAdapter flips their checked flags in place as tags are tapped,
 * redrawing the flow layout each time. The confirm button hands the same list, checked and
 * unchecked entries alike, to the listener. The list is the caller's own, not a copy, so the
 * caller's Data objects change with each tap.
 */
package com.ellezo.myapplication.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.DialogRefundReasonBinding;
import com.ellezo.myapplication.databinding.TextRefundReasonBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款原因多选：点标签切换选中，确定后把整张列表交给 listener
 */
public class RefundReasonDialog extends AppCompatDialogFragment {
    private DialogRefundReasonBinding binding;
    /**
     * Shared by the dialog and ReasonAdapter, which passes it to TagAdapter and indexes it by tap
     * position.
     */
    private ArrayList<Data> mData;
    private Listener listener;

    public interface Listener {
        /**
         * Receives every reason; callers tell the chosen ones apart with isChecked.
         */
        void call(List<Data> list);
    }

    public RefundReasonDialog() {
    }

    public RefundReasonDialog(ArrayList<Data> mData, Listener listener) {
        this.mData = mData;
        this.listener = listener;
    }

    /**
     * Takes effect the next time the dialog is shown.
     */
    public void setmData(ArrayList<Data> mData) {
        this.mData = mData;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system after its process was restored, the dialog no longer has the
        // reasons and the listener that its screen handed in, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogRefundReasonBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A new adapter is built for each view, so it reads whatever list mData holds at that
        // moment.
        binding.searchFind.setAdapter(new ReasonAdapter());
        // The button only reports the list; it does not dismiss the dialog.
        binding.login.setOnClickListener(v -> listener.call(mData));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Queued in order, the removal runs before show adds the instance again, so repeating
            // show on this instance does not fail as already added.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            Log.e("DialogFragment", "show", e);
        }
    }

    /**
     * The checked flag lives in Data, so every tap (select or unselect) flips it and redraws.
     */
    class ReasonAdapter extends TagAdapter<Data> {
        ReasonAdapter() {
            super(mData);
        }

        @Override
        public View getView(FlowLayout parent, int position, Data data) {
            TextRefundReasonBinding tag = TextRefundReasonBinding.inflate(getLayoutInflater(), parent, false);
            tag.tv.setText(data.title);
            // Both the background and the text colour follow checked, so the redraw after a toggle
            // restyles the tag.
            tag.tv.setBackgroundResource(data.checked ? R.drawable.bg_bk_shuihong_4 : R.drawable.bg_bk_yj_huise_4);
            tag.tv.setTextColor(Color.parseColor(data.checked ? "#FFA47E" : "#666666"));
            return tag.getRoot();
        }

        @Override
        public void onSelected(int position, View view) {
            // Selecting and unselecting both flip the flag, so the stored state never depends on
            // which callback the flow layout sends.
            toggle(position);
        }

        @Override
        public void unSelected(int position, View view) {
            toggle(position);
        }

        private void toggle(int position) {
            // For example, tapping position 1 of [A unchecked, B checked] leaves B unchecked and A
            // untouched.
            mData.get(position).checked = !mData.get(position).checked;
            // Asks the flow layout to rebuild its tags through getView, which is how the new style
            // appears.
            notifyDataChanged();
        }
    }

    public static class Data {
        private String title;
        /**
         * Written by ReasonAdapter.toggle, which the enclosing class can reach even though the
         * field is private.
         */
        private boolean checked;

        public Data(String title, boolean checked) {
            this.title = title;
            this.checked = checked;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
