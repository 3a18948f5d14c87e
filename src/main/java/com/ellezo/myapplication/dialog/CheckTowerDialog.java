/*
 * Shows a dialog at the bottom of the screen with three linked snapping wheels. They pick a
 * three-level area entry from the nested list returned by App.getApp().getAreaList(), and the pick
 * is reported as a name string and a code string through CheckTowerListener. The selection lives
 * only in the isChecked flags of those area objects. The constructor reads the flags to fill the
 * three padded lists, each wheel's idle handler rewrites them and refills the lower wheels' lists,
 * and the confirm button reads them back. CenterLayoutManager ends each smoothScrollToPosition
 * call with the target row centred, and LinearSnapHelper centres rows after a fling, so the
 * centred row is always the one acted on.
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
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.AreaList;
import com.ellezo.myapplication.databinding.DialogCheckTowerBinding;
import com.ellezo.myapplication.databinding.ItemCheckTowerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The no-argument constructor leaves the area list unset, and onCreate closes any instance
 * recreated from saved state.
 */
public class CheckTowerDialog extends AppCompatDialogFragment {
    private static final String TAG = "三级滚轮,地区";
    private DialogCheckTowerBinding binding;
    /**
     * One adapter per wheel, bound to sheng, shi and qu in that order; adapter2 and adapter3 are
     * notified when a higher wheel refills the lists behind them.
     */
    private CheckTowerAdapter adapter1;
    private CheckTowerAdapter adapter2;
    private CheckTowerAdapter adapter3;
    // 首尾的空白项，使第一项和最后一项也能滚动到中间
    private List<Data> dataList1 = new ArrayList<>();
    /**
     * Five blank rows placed after the real entries. Real entry i sits at adapter index i + 5, and
     * the handlers map back with position - dataList3.size(), which holds only while this list and
     * dataList1 have the same size.
     */
    private List<Data> dataList3 = new ArrayList<>();
    /**
     * Full lists behind the wheels: five blanks, the real entries, then five blanks. With three
     * top entries, sheng holds 13 rows and only indexes 5 to 7 can be selected.
     */
    private List<Data> sheng = new ArrayList<>();
    private List<Data> shi = new ArrayList<>();
    private List<Data> qu = new ArrayList<>();
    /**
     * Real entries only, without padding; they are cleared and rebuilt each time a higher wheel
     * changes, then copied between the blanks of shi and qu.
     */
    List<Data> shenglist = new ArrayList<>();
    List<Data> shilist = new ArrayList<>();
    List<Data> qulist = new ArrayList<>();

    /**
     * Filled by the confirm button from the checked flags, with names joined by '-' and codes by
     * ','.
     */
    private String region = "";
    private String regionCode = "";

    public CheckTowerDialog() {
    }

    /**
     * Every top entry goes into sheng, but shi gets only the children of checked top entries, and
     * qu only the grandchildren of checked children. If no top entry is checked, shi and qu hold
     * just their ten blanks.
     */
    public CheckTowerDialog(CheckTowerListener checkTowerListener) {
        this.checkTowerListener = checkTowerListener;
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
        // The wheels and the confirm button read and write the checked flags on the objects held
        // in this list.
        AreaList = App.getApp().getAreaList();
        // Leading blanks go in first and trailing blanks last; that order gives the offset of five
        // used by every handler.
        sheng.addAll(dataList1);
        shi.addAll(dataList1);
        qu.addAll(dataList1);
        for (AreaList a : AreaList) {
            shenglist.add(new Data(a.getName(), a.getCode(),a.isChecked()));
            if (a.isChecked()) {
                List<AreaList.ListDTO> list1 = a.getList();
                for (AreaList.ListDTO o : list1) {
                    shilist.add(new Data(o.getName(), o.getCode(),o.isChecked()));
                    if (o.isChecked()){
                        List<AreaList.ListDTO.ListDT1> list2 = o.getList();
                        for (AreaList.ListDTO.ListDT1 o1 : list2) {
                            qulist.add(new Data(o1.getName(), o1.getCode(),o1.isChecked()));
                        }
                    }
                }
            }
        }
        sheng.addAll(shenglist);
        shi.addAll(shilist);
        qu.addAll(qulist);
        sheng.addAll(dataList3);
        shi.addAll(dataList3);
        qu.addAll(dataList3);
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
        binding = DialogCheckTowerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Called once by the confirm button, so it must be non-null by then; only the listener
     * constructor sets it.
     */
    public CheckTowerListener checkTowerListener;
    /**
     * Set only by the listener constructor; the no-argument constructor leaves it null.
     */
    private List<AreaList> AreaList;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The first wheel's handler uses adapter2 and adapter3. They are assigned further down in
        // this same method, before any idle callback can run on the main thread.
        adapter1 = new CheckTowerAdapter(sheng);
        binding.rv1.setLayoutManager(new CenterLayoutManager(requireActivity()));
        binding.rv1.setAdapter(adapter1);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(binding.rv1);
        //滚动到起始位置
        int startPosition = dataList1.size();
        // The first checked top entry decides the start: with the third entry checked, the wheel
        // scrolls to 5 + 2 = 7. With none checked, it stays at 5, the first real row.
        for (int i = 0; i < AreaList.size(); i++) {
            if (AreaList.get(i).isChecked()) {
                startPosition = dataList1.size() + i;
                break;
            }
        }
        // CenterLayoutManager ignores the State argument, so a fresh empty one is enough.
        binding.rv1.getLayoutManager().smoothScrollToPosition(binding.rv1, new RecyclerView.State(), startPosition);
        binding.rv1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once a drag or fling has come to rest, when the snap helper has
                // centred one row and findSnapView returns it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView != null && recyclerView.getChildCount() > 0) {
                        View snapView = linearSnapHelper.findSnapView(binding.rv1.getLayoutManager());
                        int position = binding.rv1.getLayoutManager().getPosition(snapView);
                        Log.e(TAG, "--------" + position);
                        // A leading blank is centred, so the wheel scrolls to index 5. That scroll
                        // ends idle again and passes through this handler once more, this time
                        // selecting the row.
                        if (position < dataList1.size()) {
                            Log.e(TAG, "----空白----");
                            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), dataList1.size());
                        } else if (position > sheng.size() - dataList3.size() - 1) {
                            Log.e(TAG, sheng.size() + "----空白----" + (sheng.size() - dataList3.size() - 1));
                            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), sheng.size() - dataList3.size() - 1);
                        } else if (position >= dataList1.size() && position <= sheng.size() - dataList3.size() - 1) {
                            for (AreaList a : AreaList) {
                                a.setChecked(false);
                                List<AreaList.ListDTO> list = a.getList();
                                for (AreaList.ListDTO l : list) {
                                    l.setChecked(false);
                                    List<AreaList.ListDTO.ListDT1> list2 = l.getList();
                                    for (AreaList.ListDTO.ListDT1 l2 : list2) {
                                        l2.setChecked(false);
                                    }
                                }
                            }
                            AreaList.get(position - dataList3.size()).setChecked(true);
                            AreaList.get(position - dataList3.size()).getList().get(0).setChecked(true);
                            if (AreaList.get(position - dataList3.size()).getList().get(0).getList().size() != 0) {
                                AreaList.get(position - dataList3.size()).getList().get(0).getList().get(0).setChecked(true);
                            }
                            // 更新shi、qu
                            shi.clear();
                            // shi and qu are cleared and refilled rather than reassigned, because
                            // adapter2 and adapter3 keep references to these exact list objects.
                            qu.clear();
                            shi.addAll(dataList1);
                            qu.addAll(dataList1);
                            shilist.clear();
                            qulist.clear();
                            // Same walk as the constructor, so only the newly checked top entry
                            // contributes children, and only its first child contributes
                            // grandchildren.
                            for (AreaList a : AreaList) {
                                if (a.isChecked()) {
                                    List<AreaList.ListDTO> list1 = a.getList();
                                    for (AreaList.ListDTO o : list1) {
                                        shilist.add(new Data(o.getName(), o.getCode(),o.isChecked()));
                                        if (o.isChecked()){
                                            List<AreaList.ListDTO.ListDT1> list2 = o.getList();
                                            for (AreaList.ListDTO.ListDT1 o1 : list2) {
                                                qulist.add(new Data(o1.getName(), o1.getCode(),o1.isChecked()));
                                            }
                                        }
                                    }
                                }
                            }
                            shi.addAll(shilist);
                            qu.addAll(qulist);
                            shi.addAll(dataList3);
                            qu.addAll(dataList3);
                            // A full refresh is used because the row counts of both lower wheels
                            // can change by any amount.
                            adapter2.notifyDataSetChanged();
                            adapter3.notifyDataSetChanged();
                            // Both lower wheels return to index 5, matching the first child and
                            // grandchild just checked. The first wheel's RecyclerView is passed,
                            // but the layout manager only takes its context.
                            binding.rv2.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), dataList1.size());
                            binding.rv3.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), dataList1.size());
                        }
                    }
                }
            }
        });
        /**
         * 市滚轮
         */
        adapter2 = new CheckTowerAdapter(shi);
        binding.rv2.setLayoutManager(new CenterLayoutManager(requireActivity()));
        binding.rv2.setAdapter(adapter2);
        LinearSnapHelper linearSnapHelper2 = new LinearSnapHelper();
        linearSnapHelper2.attachToRecyclerView(binding.rv2);
        //滚动到起始位置
        binding.rv2.getLayoutManager().smoothScrollToPosition(binding.rv2, new RecyclerView.State(), dataList1.size());
        // This wheel opens at index 5 whatever child is checked, and its handler checks the child
        // at the row where it settles.
        binding.rv2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView != null && recyclerView.getChildCount() > 0) {
                        // findSnapView is given rv2's layout manager, so it returns rv2's centred
                        // row even though this helper instance is the one attached to rv1.
                        View snapView = linearSnapHelper.findSnapView(binding.rv2.getLayoutManager());
                        int position = binding.rv2.getLayoutManager().getPosition(snapView);
                        if (position < dataList1.size()) {
                            Log.e(TAG, "----空白----" + position);
                            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), dataList1.size());
                        } else if (position > shi.size() - dataList3.size() - 1) {
                            Log.e(TAG, shi.size() + "----空白----" + (shi.size() - dataList3.size() - 1));
                            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), shi.size() - dataList3.size() - 1);
                        } else if (position >= dataList1.size() && position <= shi.size() - dataList3.size() - 1) {
                            for (AreaList a : AreaList) {
                                List<AreaList.ListDTO> list = a.getList();
                                for (AreaList.ListDTO l : list) {
                                    l.setChecked(false);
                                    List<AreaList.ListDTO.ListDT1> list2 = l.getList();
                                    for (AreaList.ListDTO.ListDT1 l2 : list2) {
                                        l2.setChecked(false);
                                    }
                                }
                            }
                            for (AreaList a : AreaList) {
                                if (a.isChecked()) {
                                    a.getList().get(position - dataList3.size()).setChecked(true);
                                    if (a.getList().get(position - dataList3.size()).getList().size() != 0) {
                                        a.getList().get(position - dataList3.size()).getList().get(0).setChecked(true);
                                    }
                                }
                            }
                            // 更新qu
                            qu.clear();
                            // qu is refilled in place for adapter3 from the grandchildren of the
                            // newly checked child only.
                            qu.addAll(dataList1);
                            qulist.clear();
                            for (AreaList a : AreaList) {
                                if (a.isChecked()){
                                    List<AreaList.ListDTO> list1 = a.getList();
                                    for (AreaList.ListDTO o : list1) {
                                        if (o.isChecked()){
                                            List<AreaList.ListDTO.ListDT1> list2 = o.getList();
                                            for (AreaList.ListDTO.ListDT1 o1 : list2) {
                                                qulist.add(new Data(o1.getName(), o1.getCode(),o1.isChecked()));
                                            }
                                        }
                                    }
                                }
                            }
                            qu.addAll(qulist);
                            qu.addAll(dataList3);
                            adapter3.notifyDataSetChanged();
                            // The third wheel goes back to its first real row, matching the first
                            // grandchild just checked.
                            binding.rv3.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), dataList1.size());
                        }
                    }
                }
            }
        });
        /**
         * 区滚轮
         */
        adapter3 = new CheckTowerAdapter(qu);
        binding.rv3.setLayoutManager(new CenterLayoutManager(requireActivity()));
        binding.rv3.setAdapter(adapter3);
        LinearSnapHelper linearSnapHelper3 = new LinearSnapHelper();
        linearSnapHelper3.attachToRecyclerView(binding.rv3);
        //滚动到起始位置
        binding.rv3.getLayoutManager().smoothScrollToPosition(binding.rv3, new RecyclerView.State(), dataList1.size());
        binding.rv3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView != null && recyclerView.getChildCount() > 0) {
                        View snapView = linearSnapHelper.findSnapView(binding.rv3.getLayoutManager());
                        int position = binding.rv3.getLayoutManager().getPosition(snapView);
                        Log.e(TAG, "--------" + position);
                        if (position < dataList1.size()) {
                            Log.e(TAG, "----空白----");
                            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), dataList1.size());
                        } else if (position > qu.size() - dataList3.size() - 1 && qu.size() > dataList1.size() + dataList3.size()) {
                            Log.e(TAG, qu.size() + "----空白----" + (qu.size() - dataList3.size() - 1));
                            recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(), qu.size() - dataList3.size() - 1);
                        } else if (position >= dataList1.size() && position <= qu.size() - dataList3.size() - 1) {
                            for (AreaList a : AreaList) {
                                List<AreaList.ListDTO> list = a.getList();
                                for (AreaList.ListDTO l : list) {
                                    List<AreaList.ListDTO.ListDT1> list2 = l.getList();
                                    for (AreaList.ListDTO.ListDT1 l2 : list2) {
                                        l2.setChecked(false);
                                    }
                                }
                            }
                            for (AreaList a : AreaList) {
                                if (a.isChecked()) {
                                    List<AreaList.ListDTO> list = a.getList();
                                    for (AreaList.ListDTO l : list) {
                                        if (l.isChecked()){
                                            if (l.getList().size() != 0) {
                                                l.getList().get(position - dataList3.size()).setChecked(true);
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        //关闭
        binding.close.setOnClickListener(view1 -> {
            dismiss();
        });
        //确定
        binding.login.setOnClickListener(view1 -> {
            // Rebuilt on each press. For checked entries A, B, C with codes 1, 2, 3, the result is
            // A-B-C and 1,2,3. A checked child without grandchildren ends the strings, giving A-B
            // and 1,2. With no top entry checked, both stay empty.
            region = "";
            regionCode = "";
            for (AreaList a : AreaList) {
                if (a.isChecked()) {
                    region = region + a.getName() + "-";
                    regionCode = regionCode + a.getCode() + ",";
                    List<AreaList.ListDTO> list = a.getList();
                    for (AreaList.ListDTO l : list) {
                        if (l.isChecked()) {
                            // A child with grandchildren adds a trailing separator because a
                            // grandchild name follows; if none of those is checked, the strings
                            // end in '-' and ','.
                            if (l.getList().size() != 0) {
                                region = region + l.getName() + "-";
                                regionCode = regionCode + l.getCode() + ",";
                                List<AreaList.ListDTO.ListDT1> list2 = l.getList();
                                for (AreaList.ListDTO.ListDT1 l2 : list2) {
                                    if (l2.isChecked()) {
                                        region+=l2.getName();
                                        regionCode+=l2.getCode();

                                    }
                                }
                            } else {
                                region = region + l.getName();
                                regionCode = regionCode + l.getCode();
                            }
                        }
                    }
                }
            }
            // The callback runs before the dialog is dismissed.
            checkTowerListener.checkTower(region,regionCode);

            dismiss();
        });
    }

    /**
     * Removes this fragment in a committed transaction before the normal show. An exception from
     * either step is printed and logged instead of reaching the caller, so callers get no sign of
     * a failed show.
     */
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DialogFragment", "show", e.fillInStackTrace());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Styles the window once the dialog exists: anchored at the bottom, with the
        // dialogWindowAnim animation, the lucency colour as background, full width and content
        // height. Tapping outside cancels it.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width is then set again to the default display's width in pixels; the factor 1.0
            // keeps the full width.
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout((int) (1.0 * dm.widthPixels), LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * One wheel row. The no-argument form makes the blank padding rows, whose empty title renders
     * as an empty row.
     */
    public static class Data {
        String title = "";
        String id = "";
        boolean iSChecked = false;

        public boolean isiSChecked() {
            return iSChecked;
        }

        public void setiSChecked(boolean iSChecked) {
            this.iSChecked = iSChecked;
        }

        public Data() {
        }

        public Data(String title, String id,boolean iSChecked) {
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

    /**
     * Keeps the list it is given rather than a copy, so in-place changes to sheng, shi or qu
     * appear after a notify call.
     */
    class CheckTowerAdapter extends RecyclerView.Adapter<CheckTowerAdapter.ViewHolder> {
        private List<Data> dataList;

        public CheckTowerAdapter(List<Data> dataList) {
            this.dataList = dataList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 加载xml定义的RecyclerView子项布局
            View v = LayoutInflater.from(requireActivity()).inflate(R.layout.item_check_tower, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Only the title is bound; the id and flag of a row are not shown.
            Data data = dataList.get(position);
            holder.holderBinding.tv.setText(data.getTitle());
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ItemCheckTowerBinding holderBinding;

            public ViewHolder(@NonNull View v) {
                super(v);
                holderBinding = ItemCheckTowerBinding.bind(v);
            }
        }
    }

    public interface CheckTowerListener {
        void checkTower(String name, String id);
    }

    /**
     * Sends every smoothScrollToPosition call through CenterSmoothScroller and ignores the State
     * argument.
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

        class CenterSmoothScroller extends LinearSmoothScroller {

            CenterSmoothScroller(Context context) {
                super(context);
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the offset that moves the view's centre onto the box's centre and
                // ignores snapPreference. For a box from 0 to 600 and a view from 800 to 900, it
                // gives 300 - 850 = -550.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // A new scroller is made per call; startSmoothScroll stops any scroll this manager
            // still has running before starting it.
            RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }
}
