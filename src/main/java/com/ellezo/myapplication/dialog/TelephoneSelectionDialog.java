/*
 * Bottom dialog that lists rows of names and numbers and lets the user pick one. PhoneAdapter
 * draws each row's checkbox from the row's flag; a tap on a row sets that flag, clears all others
 * and redraws. The confirm button then looks for a flagged row, dismisses, and passes that row's
 * name and number to monitor. The list is the caller's, not a copy, so the flags set here stay on
 * the caller's objects.
 */
package com.ellezo.myapplication.dialog;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.myapplication.databinding.DialogTelephoneSelectionBinding;
import com.ellezo.myapplication.databinding.TextTitleBinding;

import java.io.Serializable;
import java.util.List;

/**
 * 选择联系电话：单选一行，确定后把名称和号码交给 monitor 并关闭
 */
public class TelephoneSelectionDialog extends AppCompatDialogFragment {
    private DialogTelephoneSelectionBinding binding;
    /**
     * Read both by PhoneAdapter and by the confirm button, so the two always see the same flags.
     */
    private List<Data> list;
    private Monitor monitor;

    public interface Monitor {
        void call(String name, String phone);
    }

    public TelephoneSelectionDialog() {
    }

    public TelephoneSelectionDialog(List<Data> list, Monitor monitor) {
        this.list = list;
        this.monitor = monitor;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system after its process was restored, the dialog no longer has the
        // numbers and the listener that its screen handed in, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTelephoneSelectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width with bottom gravity keeps the list along the screen's bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(new PhoneAdapter());
        binding.close.setOnClickListener(v -> dismiss());
        // With no row chosen the button does nothing.
        binding.login.setOnClickListener(v -> {
            // Takes the first flagged row. After any row tap only one row is flagged, but if the
            // list arrives with rows A and C both flagged, A's name and number are reported.
            for (Data data : list) {
                if (data.iSChecked) {
                    // dismiss comes before the call, so the dialog is already closing when monitor
                    // runs.
                    dismiss();
                    monitor.call(data.name, data.phone);
                    return;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Queued in order, the removal runs before show adds the instance again, so a second
            // show of this instance does not fail as already added.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            Log.e("DialogFragment", "show", e);
        }
    }

    class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(TextTitleBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Data data = list.get(position);
            holder.binding.tv.setText(data.name);
            holder.binding.view.setText(data.phone);
            holder.binding.cb.setChecked(data.iSChecked);
            // A checkbox that is not clickable lets taps fall through to the row, so every choice
            // goes through the listener below, which keeps a single flag.
            holder.binding.cb.setClickable(false);
            holder.binding.getRoot().setOnClickListener(v -> {
                for (Data d : list) {
                    // Identity comparison: only the tapped object is flagged, even if another row
                    // has the same name and number.
                    d.iSChecked = d == data;
                }
                // Every row is redrawn because one tap can clear a checkbox anywhere in the list.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextTitleBinding binding;

            ViewHolder(TextTitleBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Serializable because callers pass the list in a Bundle.
     */
    public static class Data implements Serializable {
        private String name;
        private String phone;
        private boolean iSChecked;

        public Data(String name, String phone, boolean iSChecked) {
            this.name = name;
            this.phone = phone;
            this.iSChecked = iSChecked;
        }

        public void setiSChecked(boolean iSChecked) {
            this.iSChecked = iSChecked;
        }
    }
}
