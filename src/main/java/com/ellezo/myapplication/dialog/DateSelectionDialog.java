/*
 * Shows a bottom sheet with up to three snapping wheel lists (days, start hours and end hours) and
 * hands the choice back through DateSelectionListener.checkTower. The constructor builds every
 * list once and pads each with five blank rows at the top and bottom, so the first and last real
 * rows can settle in the middle. When a wheel stops, its scroll listener either pushes it back off
 * the padding or marks the centred row as checked. A settled start hour also rebuilds the end-hour
 * list so it offers only later hours. The confirm button reads the checked flags and joins titles
 * and ids into two strings.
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DateSelectionDialog extends AppCompatDialogFragment {
    private static final String TAG = "日期选择";
    private DialogDateSelectionBinding binding;

    /**
     * One adapter per wheel: adapter1 shows date, adapter2 shows hour1 and adapter3 shows hour2.
     * Each keeps the list object it was built with, so later changes to that list appear after a
     * notify.
     */
    private DateSelectionAdapter adapter1, adapter2, adapter3;

    /**
     * Day wheel rows: five blanks, the seven AWeek entries and five blanks, 17 in all, so the real
     * rows sit at positions 5 to 11.
     */
    private List<Data> date = new ArrayList<>();

    /**
     * Start-hour wheel rows: five blanks, the 18 timeFrame entries and five blanks, 28 in all,
     * with real rows at positions 5 to 22.
     */
    private List<Data> hour1 = new ArrayList<>();

    /**
     * End-hour wheel rows: five blanks, the current timeFrame2 entries and five blanks. This list
     * is cleared and refilled in place whenever the start hour changes.
     */
    private List<Data> hour2 = new ArrayList<>();

    /**
     * Leading blank rows; their size, 5, is the position of the first real row in every wheel.
     */
    private List<Data> dataList1 = new ArrayList<>();
    /**
     * Trailing blank rows. The wheels subtract this size from a position to index the real list,
     * which matches the leading offset only because both lists hold five rows.
     */
    private List<Data> dataList3 = new ArrayList<>();

    /**
     * The seven day choices; the one flagged as checked is read on confirm.
     */
    private List<Data> AWeek = new ArrayList<>();
    /**
     * The 18 start hours, from 06:00:00 to 23:00:00, with ids in HH:mm:ss form; one entry is
     * flagged as checked.
     */
    private List<Data> timeFrame = new ArrayList<>();
    /**
     * End-hour choices, made as separate Gson copies of timeFrame entries, so checking one here
     * leaves timeFrame untouched.
     */
    private List<Data> timeFrame2 = new ArrayList<>();
    private List<Data> dataList2;

    /**
     * The value "1" shows the day wheel and puts the day id in the result; any other value hides
     * it. It is read in onViewCreated and on confirm, so set it before the dialog is shown.
     */
    private String type = "1";

    private DateSelectionListener dateSelectionListener;

    /**
     * Receives the result: the readable text first, then the start and end ids joined by a comma.
     */
    public interface DateSelectionListener {
        void checkTower(String a, String b);
    }

    public DateSelectionDialog() {
        this(null);
    }

    /**
     * All wheel lists are built here, before any view exists, so each instance starts with the
     * first day and 06:00 checked.
     */
    public DateSelectionDialog(DateSelectionListener dateSelectionListener) {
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

        // Offsets 1 to 7 give seven day rows. Each title joins getOldDateWeek and getOldDate with
        // a space, and the id is getOldDate alone.
        for (int i = 1; i < 8; i++) {
            AWeek.add(new Data(DateUtil.getOldDateWeek(i) + " " + DateUtil.getOldDate(i), DateUtil.getOldDate(i), false));
        }

        timeFrame.add(new Data("早晨 6:00", "06:00:00", false));
        timeFrame.add(new Data("早晨 7:00", "07:00:00", false));
        timeFrame.add(new Data("早间 8:00", "08:00:00", false));
        timeFrame.add(new Data("早间 9:00", "09:00:00", false));
        timeFrame.add(new Data("上午 10:00", "10:00:00", false));
        timeFrame.add(new Data("上午 11:00", "11:00:00", false));
        timeFrame.add(new Data("中午 12:00", "12:00:00", false));
        timeFrame.add(new Data("中午 1:00", "13:00:00", false));
        timeFrame.add(new Data("中午 2:00", "14:00:00", false));
        timeFrame.add(new Data("下午 3:00", "15:00:00", false));
        timeFrame.add(new Data("下午 4:00", "16:00:00", false));
        timeFrame.add(new Data("下午 5:00", "17:00:00", false));
        timeFrame.add(new Data("傍晚 6:00", "18:00:00", false));
        timeFrame.add(new Data("傍晚 7:00", "19:00:00", false));
        timeFrame.add(new Data("傍晚 8:00", "20:00:00", false));
        timeFrame.add(new Data("晚上 9:00", "21:00:00", false));
        timeFrame.add(new Data("晚上 10:00", "22:00:00", false));
        timeFrame.add(new Data("晚上 11:00", "23:00:00", false));

        date.addAll(dataList1);

        hour1.addAll(dataList1);

        hour2.addAll(dataList1);


        //默认选中第一天
        AWeek.get(0).setiSChecked(true);

        //默认选中早晨6：00
        timeFrame.get(0).setiSChecked(true);

        // Starts at 1, so the end list first offers 07:00 to 23:00, after the default start of
        // 06:00. Each JSON round-trip makes a new Data, and because only index 0 was checked, none
        // of the copies is.
        for (int i = 1; i < timeFrame.size(); i++) {
            String data = new Gson().toJson(timeFrame.get(i));
            timeFrame2.add(new Gson().fromJson(data, Data.class));
        }

        // Order matters: the real rows go between the leading blanks added above and the trailing
        // blanks added next.
        date.addAll(AWeek);

        hour1.addAll(timeFrame);

        hour2.addAll(timeFrame2);

        date.addAll(dataList3);

        hour1.addAll(dataList3);

        hour2.addAll(dataList3);


    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system after its process was restored, the dialog no longer has the
        // listener that its screen handed in, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogDateSelectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // All three wheels are wired the same way: a centring layout manager, a LinearSnapHelper
        // and an initial scroll to position 5, the first real row.
        adapter1 = new DateSelectionAdapter(date);
        binding.rv1.setLayoutManager(new CenterLayoutManager(requireActivity()));
        binding.rv1.setAdapter(adapter1);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(binding.rv1);
        binding.rv1.getLayoutManager().smoothScrollToPosition(binding.rv1, new RecyclerView.State(), dataList1.size());
        binding.rv1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once the wheel has stopped; the snap helper names the row nearest the
                // centre.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null && recyclerView.getChildCount() > 0) {
                    View snap = linearSnapHelper.findSnapView(binding.rv1.getLayoutManager());
                    int view_position = binding.rv1.getLayoutManager().getPosition(snap);
                    Log.e(TAG, "--------" + view_position);
                    // Snapped onto the leading padding, so scroll back to row 5.
                    if (view_position < dataList1.size()) {
                        Log.e(TAG, "----空白----");
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), dataList1.size());
                    } else if (view_position > date.size() - dataList3.size() - 1) {
                        Log.e(TAG, date.size() + "----空白----" + (date.size() - dataList3.size() - 1));
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), date.size() - dataList3.size() - 1);
                    } else if (view_position >= dataList1.size() && view_position <= date.size() - dataList3.size() - 1) {
                        for (Data data : AWeek) {
                            data.setiSChecked(false);
                        }
                        // Maps the position to the week: position 7 checks AWeek[2].
                        AWeek.get(view_position - dataList3.size()).setiSChecked(true);
                    }
                }
            }
        });
        // When the wheel is hidden, AWeek[0] stays checked but goes unused, because confirm reads
        // the days only for type "1".
        if (type.equals("1")) {
            binding.rv1.setVisibility(View.VISIBLE);
        } else {
            binding.rv1.setVisibility(View.GONE);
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
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null && recyclerView.getChildCount() > 0) {
                    View snap = linearSnapHelper2.findSnapView(binding.rv2.getLayoutManager());
                    int view_position = binding.rv2.getLayoutManager().getPosition(snap);
                    if (view_position < dataList1.size()) {
                        Log.e(TAG, "----空白----" + view_position);

                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), dataList1.size());
                    } else if (view_position > hour1.size() - dataList3.size() - 1) {
                        Log.e(TAG, hour1.size() + "----空白----" + (hour1.size() - dataList3.size() - 1));

                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), hour1.size() - dataList3.size() - 1);
                    } else if (view_position >= dataList1.size() && view_position <= hour1.size() - dataList3.size() - 1) {
                        for (Data data : timeFrame) {
                            data.setiSChecked(false);
                        }
                        // Position 8 checks timeFrame[3], the 09:00 start.
                        timeFrame.get(view_position - dataList3.size()).setiSChecked(true);

                        // Rebuilds hour2 in place rather than replacing it, because adapter3 keeps
                        // this very list.
                        hour2.clear();
                        hour2.addAll(dataList1);


                        timeFrame2.clear();
                        for (int i = 0; i < timeFrame.size(); i++) {
                            // Keeps only hours after the chosen start. For position 8 the test 5 +
                            // i > 8 passes from i = 4, so the end list runs from 10:00 to 23:00,
                            // 14 rows.
                            if (dataList1.size() + i > view_position) {
                                String a = new Gson().toJson(timeFrame.get(i));
                                timeFrame2.add(new Gson().fromJson(a, Data.class));
                            }

                        }
                        // Checks the earliest end hour by default. With a 23:00 start no later
                        // hour exists, so timeFrame2 is empty and hour2 holds only the ten blanks.
                        if (timeFrame2.size() != 0) {
                            timeFrame2.get(0).setiSChecked(true);
                        }
                        hour2.addAll(timeFrame2);

                        hour2.addAll(dataList3);

                        // adapter3 is assigned further down this method, but this listener runs
                        // only after a scroll settles, by which time it exists. The end wheel is
                        // then sent back to its first real row; CenterLayoutManager uses the
                        // passed view only for its context.
                        adapter3.notifyDataSetChanged();
                        binding.rv3.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), dataList1.size());
                    }
                }
            }
        });
        adapter3 = new DateSelectionAdapter(hour2);
        binding.rv3.setLayoutManager(new CenterLayoutManager(requireActivity()));
        binding.rv3.setAdapter(adapter3);
        LinearSnapHelper linearSnapHelper3 = new LinearSnapHelper();
        linearSnapHelper3.attachToRecyclerView(binding.rv3);

        binding.rv3.getLayoutManager().smoothScrollToPosition(binding.rv3, new RecyclerView.State(), dataList1.size());
        binding.rv3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null && recyclerView.getChildCount() > 0) {
                    View snap = linearSnapHelper3.findSnapView(binding.rv3.getLayoutManager());
                    int view_position = binding.rv3.getLayoutManager().getPosition(snap);
                    Log.e(TAG, "--------" + view_position);
                    if (view_position < dataList1.size()) {
                        Log.e(TAG, "----空白----");
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), dataList1.size());
                    } else if (view_position > hour2.size() - dataList3.size() - 1 && hour2.size() > dataList1.size() + dataList3.size()) {
                        Log.e(TAG, hour2.size() + "----空白----" + (hour2.size() - dataList3.size() - 1));
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), hour2.size() - dataList3.size() - 1);
                    } else if (view_position >= dataList1.size() && view_position <= hour2.size() - dataList3.size() - 1) {
                        for (Data data : timeFrame2) {
                            data.setiSChecked(false);
                        }
                        // Position 5 checks timeFrame2[0], the earliest hour after the start.
                        timeFrame2.get(view_position - dataList3.size()).setiSChecked(true);
                    }
                }
            }
        });
        // Confirm builds a result only when a listener is set; with none, tapping does nothing and
        // the dialog stays open.
        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateSelectionListener != null) {
                    String a = "";
                    String b = "";
                    // For type "1", the checked day's id comes first, followed by a space.
                    if (type.equals("1")) {
                        for (Data data : AWeek) {
                            if (data.iSChecked) {
                                a = a + data.id;
                            }

                        }
                        a = a + " ";
                    }

                    Log.e(TAG, a);
                    // a gets the start title, " ~ " and the end title, while b gets the two ids
                    // around a comma. For example, a start of 08:00 and an end of 10:00 give b =
                    // "08:00:00,10:00:00". If nothing in a list is checked, its part is simply
                    // empty.
                    for (Data data : timeFrame) {
                        if (data.iSChecked) {
                            a = a + data.title;
                            Log.e(TAG, a);
                            b = b + data.id;
                        }
                    }
                    a = a + " ~ ";
                    b = b + ",";
                    Log.e(TAG, a);
                    for (Data data : timeFrame2) {
                        if (data.iSChecked) {
                            a = a + data.title;
                            b = b + data.id;

                        }
                    }
                    Log.e(TAG, a);

                    dateSelectionListener.checkTower(a, b);
                    dismiss();
                }
            }
        });
    }


    /**
     * 自定义布局管理器
     */
    public class CenterLayoutManager extends LinearLayoutManager {
        public CenterLayoutManager(Context context) {
            super(context);
        }

        public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CenterLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        /**
         * Ignores the state argument and scrolls with CenterSmoothScroller, so every programmatic
         * scroll above ends with the target row in the middle rather than just brought into view.
         */
        @Override
        public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
            CenterSmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
            scroller.setTargetPosition(position);
            // 把目标位置传递给SmoothScroller，并计算其偏移量
            startSmoothScroll(scroller);

        }


        // 定义Scroller，使目标item滚动至中间位置
        class CenterSmoothScroller extends LinearSmoothScroller {
            CenterSmoothScroller(Context context) {
                super(context);
            }

            /**
             * Returns the shift that puts the view's midpoint on the box's midpoint, ignoring
             * snapPreference. For example, a box from 0 to 1000 and a view from 100 to 200 give
             * 500 - 150 = 350.
             */
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

        }
    }

    /**
     * Pins the window to the bottom, applies the dialogWindowAnim style and the R.color.lucency
     * background, and lets a touch outside close it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);

        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);


        // Replaces the MATCH_PARENT width set above with the display width in pixels; the factor 1
        // gives the full width.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //设置宽度
            double width = dm.widthPixels * 1;
            dialog.getWindow().setLayout((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Binds only the title, so the checked state is never drawn and the selection is whichever row
     * sits in the centre. Padding rows show their empty titles.
     */
    class DateSelectionAdapter extends RecyclerView.Adapter<DateSelectionAdapter.ViewHolder> {
        private List<Data> dataList;

        public DateSelectionAdapter(List<Data> dataList) {
            this.dataList = dataList;
        }

        @Override
        public DateSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_check_tower, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DateSelectionAdapter.ViewHolder holder, int position) {
            Data data = dataList.get(position);
            holder.holderBinding.tv.setText(data.getTitle());
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ItemCheckTowerBinding holderBinding;

            public ViewHolder(View view) {
                super(view);
                holderBinding = ItemCheckTowerBinding.bind(view);
            }
        }
    }

    /**
     * One wheel row: title is shown, id goes into the result and iSChecked marks the selection.
     * The no-argument constructor produces the blank padding rows.
     */
    public static class Data {

        String title;

        String id;

        boolean iSChecked;

        public Data() {
            this.title = "";
            this.id = "";
            this.iSChecked = false;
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
