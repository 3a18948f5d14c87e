/*
 * Lets the user pick a day and a time slot on scrolling wheels in a dialog that slides up from the
 * bottom, and reports the choice through a listener. The constructor builds each wheel list as
 * five blank rows, then the real entries, then five more blanks, so that real rows can sit in the
 * middle. The checked flags on the Data objects hold the selection. When a wheel stops, its scroll
 * listener either snaps it back off the blank rows or moves the checked flag onto the centered
 * entry. Picking the first day fills the time wheel from timeFrame2 and any other day from
 * timeFrame, and the confirm button reads those flags.
 */
package com.ellezo.myapplication.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.DialogDateSelectionBinding;
import com.ellezo.myapplication.databinding.ItemCheckTowerBinding;
import com.ellezo.myapplication.uitls.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class AppointmentTimeDialog extends AppCompatDialogFragment {
    private static final String TAG = "日期选择";

    /**
     * Day wheel rows: five blanks, the entries of AWeek, then five blanks. The blank Data objects
     * of dataList1 and dataList3 are shared by date, hour1 and hour2.
     */
    private List<Data> date = new ArrayList<>();
    /**
     * Rows of the visible time wheel. It is rebuilt in place when the day changes, so adapter2
     * keeps pointing at the same list.
     */
    private List<Data> hour1 = new ArrayList<>();
    /**
     * Rows of the hidden time wheel rv3, filled once from timeFrame2.
     */
    private List<Data> hour2 = new ArrayList<>();
    /**
     * Leading padding. Its size, 5, is also the adapter position of the first real row in every
     * wheel.
     */
    private List<Data> dataList1 = new ArrayList<>();
    private List<Data> dataList2;
    /**
     * Trailing padding; in a wheel of n rows the last real row is at n - 5 - 1.
     */
    private List<Data> dataList3 = new ArrayList<>();
    /**
     * The two selectable days; their checked flags record which day is chosen.
     */
    private List<Data> AWeek = new ArrayList<>();
    /**
     * Slots offered for any day but the first. The constructor replaces both slot lists with the
     * caller's lists, so the checked flags written here land on the caller's own Data objects.
     */
    private List<Data> timeFrame = new ArrayList<>();
    private List<Data> timeFrame2 = new ArrayList<>();
    private DateSelectionAdapter adapter2;
    private DateSelectionAdapter adapter3;
    private String title;
    private DateSelectionAdapter adapter1;
    private DialogDateSelectionBinding binding;
    /**
     * Holds "1" while the time wheel shows timeFrame2 (the first day) and "2" while it shows
     * timeFrame. rv2's listener uses it to pick which list to mark.
     */
    private String type = "1";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * dateListener is called with two empty strings when qiehuan is tapped. dateSelectionListener
     * receives the chosen text and ids on confirm.
     */
    private DateSelectionListener dateListener,dateSelectionListener;

    public AppointmentTimeDialog() {
    }

    /**
     * timeFrame must hold at least one entry, since its first element is checked without a size
     * test. timeFrame2 may be empty, which leaves the time wheels with only blank rows.
     */
    public AppointmentTimeDialog(DateSelectionListener dateListener, DateSelectionListener dateSelectionListener, List<Data> timeFrame, List<Data> timeFrame2) {
        this.dateListener = dateListener;
        this.dateSelectionListener = dateSelectionListener;
        dataList1.add(new Data());
        dataList1.add(new Data());
        dataList1.add(new Data());
        dataList1.add(new Data());
        dataList1.add(new Data());

        dataList3.add(new Data());
        dataList3.add(new Data());
        dataList3.add(new Data());
        dataList3.add(new Data());
        dataList3.add(new Data());

        for (int i = 0; i <2; i++) {
            // Each day's title is the week text, a space and the date text, for offsets 0 and 1;
            // its id is the date text alone.
            AWeek.add(new Data(DateUtil.getOldDateWeek(i)+" "+DateUtil.getOldDate(i), DateUtil.getOldDate(i), false));
        }
        this.timeFrame = timeFrame;
        this.timeFrame2 = timeFrame2;
        date.addAll(dataList1);
        hour1.addAll(dataList1);
        hour2.addAll(dataList1);

        // Preselects the first date and the first timeFrame and timeFrame2 slots. If the user
        // never scrolls, the confirm button reads these flags.
        AWeek.get(0).setiSChecked(true);
        timeFrame.get(0).setiSChecked(true);
        if (timeFrame2.size() != 0) {
            timeFrame2.get(0).setiSChecked(true);
        }

        // With two days the day list has 12 rows, and the real ones sit at positions 5 and 6.
        date.addAll(AWeek);
        // Both time wheels start on timeFrame2 because the first day is preselected.
        hour1.addAll(timeFrame2);
        hour2.addAll(timeFrame2);

        date.addAll(dataList3);
        hour1.addAll(dataList3);
        hour2.addAll(dataList3);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system after its process was restored, the dialog no longer has the time
        // slots and the listeners that its screen handed in, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {


        binding = DialogDateSelectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.qiehuan.setVisibility(View.VISIBLE);
        binding.qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dateListener != null) {
                    dateListener.checkTower("", "");

                }
            }
        });
        binding.title.setText(title);
        adapter1 = new DateSelectionAdapter(date);
        binding.rv1.setLayoutManager(new CenterLayoutManager(requireActivity()));
        binding.rv1.setAdapter(adapter1);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(binding.rv1);
        // Brings position 5, the first real day, to the center when the view opens.
        // CenterLayoutManager's override makes the target land in the middle rather than at an
        // edge.
        binding.rv1.getLayoutManager().smoothScrollToPosition(binding.rv1, new RecyclerView.State(), dataList1.size());
        binding.rv1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once the scroll has settled. By then the snap helper has centered a
                // row, and that row's adapter position decides what happens.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null) {
                    if (recyclerView.getChildCount() > 0) {
                        View snapView = linearSnapHelper.findSnapView(binding.rv1.getLayoutManager());
                        int position = binding.rv1.getLayoutManager().getPosition(snapView);
                        Log.e(TAG, "--------" + position);
                        // Landed in the leading blanks, so scroll back to the first real day.
                        if (position < dataList1.size()) {
                            Log.e(TAG, "----空白----");
                            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), dataList1.size());
                        } else if (position > date.size() - dataList3.size() - 1) {
                            Log.e(TAG, date.size() + "----空白----" + (date.size() - dataList3.size() - 1));
                            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), date.size() - dataList3.size() - 1);
                        } else if (position >= dataList1.size() && position <= date.size() - dataList3.size() - 1) {
                            for (Data data : AWeek) {
                                data.setiSChecked(false);
                            }
                            // Position minus the padding size gives the AWeek index; position 6
                            // gives index 1.
                            AWeek.get(position - dataList3.size()).setiSChecked(true);
                            // The first day offers timeFrame2 and any other day offers timeFrame.
                            // Either way that list's old flags are cleared and its first slot is
                            // checked. hour1 is then rebuilt as blanks, slots, blanks, so
                            // adapter2's list object stays the same.
                            if (position == dataList1.size()) {
                                type = "1";
                                hour1.clear();
                                hour1.addAll(dataList1);
                                for (Data data : timeFrame2) {
                                    data.setiSChecked(false);
                                }
                                if (timeFrame2.size() != 0) {
                                    timeFrame2.get(0).setiSChecked(true);
                                }
                                hour1.addAll(timeFrame2);
                                hour1.addAll(dataList3);
                                // adapter2 is created further down this method, before any scroll
                                // callback can run.
                                adapter2.notifyDataSetChanged();
                                // The override takes only the context from the view passed in and
                                // scrolls rv2, the view this manager belongs to, to its first real
                                // slot.
                                binding.rv2.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), dataList1.size());
                            } else {
                                type = "2";
                                hour1.clear();
                                hour1.addAll(dataList1);
                                for (Data data : timeFrame) {
                                    data.setiSChecked(false);
                                }
                                if (timeFrame.size() != 0) {
                                    timeFrame.get(0).setiSChecked(true);
                                }
                                hour1.addAll(timeFrame);
                                hour1.addAll(dataList3);
                                adapter2.notifyDataSetChanged();
                                binding.rv2.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), dataList1.size());
                            }

                        }
                    }
                }
            }
        });
        // type is "1" unless setType was called before the view was created; any other value hides
        // qiehuan.
        if (type.equals("1")) {
            binding.qiehuan.setVisibility(View.VISIBLE);
        } else {
            binding.qiehuan.setVisibility(View.GONE);

        }
        adapter2 = new DateSelectionAdapter(hour1);
        binding.rv2.setLayoutManager(new CenterLayoutManager(requireActivity()));
        binding.rv2.setAdapter(adapter2);
        LinearSnapHelper linearSnapHelper2 = new LinearSnapHelper();
        linearSnapHelper2.attachToRecyclerView(binding.rv2);
        binding.rv2.getLayoutManager().smoothScrollToPosition(binding.rv2, new RecyclerView.State(), dataList1.size());
        binding.rv2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null) {
                    if (recyclerView.getChildCount() > 0) {
                        View snapView = linearSnapHelper2.findSnapView(binding.rv2.getLayoutManager());
                        int position = binding.rv2.getLayoutManager().getPosition(snapView);
                        if (position < dataList1.size()) {
                            Log.e(TAG, "----空白----" + position);
                            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), dataList1.size());
                        } else if (position > hour1.size() - dataList3.size() - 1 && hour1.size() > dataList1.size() + dataList3.size()) {
                            Log.e(TAG, hour1.size() + "----空白----" + (hour1.size() - dataList3.size() - 1));
                            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), hour1.size() - dataList3.size() - 1);
                        } else if (position >= dataList1.size() && position <= hour1.size() - dataList3.size() - 1) {
                            // Marks the centered slot in whichever list hour1 was last built from;
                            // position 7 checks index 2.
                            if (type.equals("1")) {
                                for (Data data : timeFrame2) {
                                    data.setiSChecked(false);
                                }
                                timeFrame2.get(position - dataList3.size()).setiSChecked(true);
                            } else {
                                for (Data data : timeFrame) {
                                    data.setiSChecked(false);
                                }
                                timeFrame.get(position - dataList3.size()).setiSChecked(true);
                            }
                        }
                    }
                }
            }

        });

        adapter3 = new DateSelectionAdapter(hour2);
        // rv3 is set up like rv2 but hidden, and it always maps onto timeFrame2.
        binding.rv3.setVisibility(View.GONE);
        binding.rv3.setLayoutManager(new CenterLayoutManager(requireActivity()));
        binding.rv3.setAdapter(adapter3);
        LinearSnapHelper linearSnapHelper3 = new LinearSnapHelper();
        linearSnapHelper3.attachToRecyclerView(binding.rv3);
        binding.rv3.getLayoutManager().smoothScrollToPosition(binding.rv3, new RecyclerView.State(), dataList1.size());
        binding.rv3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null) {
                    if (recyclerView.getChildCount() > 0) {
                        View snapView = linearSnapHelper3.findSnapView(binding.rv3.getLayoutManager());
                        int position = binding.rv3.getLayoutManager().getPosition(snapView);
                        Log.e(TAG, "--------" + position);
                        if (position < dataList1.size()) {
                            Log.e(TAG, "----空白----");
                            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), dataList1.size());
                        } else if (position > hour2.size() - dataList3.size() - 1) {
                            Log.e(TAG, hour2.size() + "----空白----" + (hour2.size() - dataList3.size() - 1));
                            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), hour2.size() - dataList3.size() - 1);
                        } else if (position >= dataList1.size() && position <= hour2.size() - dataList3.size() - 1) {
                            for (Data data : timeFrame2) {
                                data.setiSChecked(false);
                            }
                            timeFrame2.get(position - dataList3.size()).setiSChecked(true);
                        }
                    }
                }
            }
        });

        // When no selection listener was given, nothing happens and the dialog stays open.
        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dateSelectionListener != null) {
                    String str1 = "", str2 = "";
                    // Builds str1 from the checked day's title, two spaces and the titles of every
                    // checked slot, and str2 from their ids joined with nothing between. A day
                    // titled D with slot S and id 7 gives "D  S" and "7". With no checked slot,
                    // str1 ends in the two spaces and str2 is empty.
                    for (int i = 0; i < AWeek.size(); i++) {
                        if (AWeek.get(i).iSChecked) {
                            str1 = str1 + AWeek.get(i).title;
                            str1 = str1 + "  ";
                            // Index 0 reads timeFrame2 and the other day reads timeFrame, matching
                            // the list the time wheel showed for that day.
                            if (i == 0) {
                                for (Data data : timeFrame2) {
                                    if (data.iSChecked) {
                                        str1 = str1 + data.getTitle();
                                        str2 = str2 + data.getId();
                                    }
                                }
                            } else {
                                for (Data data : timeFrame) {
                                    if (data.iSChecked) {
                                        str1 = str1 + data.getTitle();
                                        Log.e(TAG, str1);
                                        str2 = str2 + data.getId();
                                    }
                                }
                            }
                        }
                    }
                    dateSelectionListener.checkTower(str1, str2);
                    dismiss();
                }
            }
        });
    }

    /**
     * Window settings are applied here, once the dialog and its window exist.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // 设置从底部弹出
        window.setGravity(Gravity.BOTTOM);
        // 设置弹出动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // 设置背景及对话框大小
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white_10)));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置点击消失
        getDialog().setCanceledOnTouchOutside(true);


        Dialog dialog = getDialog();
        if (dialog!= null){
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Replaces the MATCH_PARENT layout set above with an explicit width in pixels, the
            // full display width.
            int width = dm.widthPixels * 1;
            dialog.getWindow().setLayout(width,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shows each Data title as one row. It keeps the list it was given by reference, so rebuilding
     * hour1 and calling notifyDataSetChanged shows the new slots. Blank padding rows show empty
     * text.
     */
    class DateSelectionAdapter extends RecyclerView.Adapter<DateSelectionAdapter.ViewHolder> {

        private List<Data> dataList;

        public DateSelectionAdapter(List<Data> dataList) {
            this.dataList = dataList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_check_tower, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Data itemData = dataList.get(position);
            holder.holderBinding.tv.setText(itemData.getTitle());
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ItemCheckTowerBinding holderBinding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                holderBinding  = ItemCheckTowerBinding.bind(itemView);
            }
        }
    }


    /**
     * Both callbacks share this shape: a display title and an id string.
     */
    public interface DateSelectionListener {
        void checkTower(String title, String id);
    }

    // 自定义LayoutManager，平滑滚动时让目标项居中
    public class CenterLayoutManager extends LinearLayoutManager {

        public CenterLayoutManager(Context context) {
            super(context);
        }

        public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        /**
         * Ignores the passed State and uses the view only for its context. The scroller starts on
         * the view this manager is attached to.
         */
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        class CenterSmoothScroller extends LinearSmoothScroller {
            CenterSmoothScroller(Context context) {
                super(context);
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {

                // Returns the shift that puts the view's center on the box's center, whatever
                // snapPreference asks. For a box from 0 to 600 and a view from 100 to 200 it
                // returns 300 - 150 = 150.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        }
    }

    /**
     * One wheel row: a display title, an id sent back to the caller, and whether it is the current
     * pick. The no-argument form, with empty title and id, is a padding row.
     */
    public static class Data {
        String title = "";
        String id = "";
        boolean iSChecked = false;

        public Data() {

        }

        public boolean isiSChecked() {
            return iSChecked;
        }

        public void setiSChecked(boolean iSChecked) {
            this.iSChecked = iSChecked;
        }

        public Data(String title, String id, boolean iSChecked) {
            this.title = title;
            this.id = id;
            this.iSChecked = iSChecked;

        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
