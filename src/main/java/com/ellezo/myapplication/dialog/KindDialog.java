/*
 * Shows a bottom dialog with two snapping wheels: one for a goods category and one for a
 * subcategory. The choice is written as checked flags on the GoodType list that App returns, and
 * confirm reports it through KindDialogListener. The constructor builds each wheel's rows as five
 * blank pads, then the real names, then five more pads, so the first and last real rows can still
 * reach the middle. When a wheel comes to rest, its scroll listener either pulls it back off a pad
 * or resets the checked flags. A stop on the first wheel also rebuilds the second wheel's rows
 * from the newly checked category.
 */
package com.ellezo.myapplication.dialog;

import android.app.ActionBar;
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

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.GoodType;
import com.ellezo.myapplication.databinding.DialogKindBinding;
import com.ellezo.myapplication.databinding.ItemCheckTowerBinding;

import java.util.ArrayList;
import java.util.List;

public class KindDialog extends AppCompatDialogFragment {
    private static final String TAG = "三级滚轮,商品分类";
    /**
     * Receives the chosen category and child on confirm; only the one-argument constructor sets
     * it.
     */
    public KindDialogListener kindDialogListener;
    /**
     * The category list from App; the wheels set checked flags directly on these objects, and
     * confirm reads them back from here.
     */
    private List<GoodType> list;
    private DialogKindBinding binding;

    /**
     * Filled by the confirm scan; when several entries are checked, the last one in list order
     * wins.
     */
    private GoodType type = null;
    private GoodType.ChildrenDTO dTO = null;


    private KindAdapter adapter1;
    private KindAdapter adapter2;



    /**
     * Five blank rows padding the top of both wheels; its size is also the position of the first
     * real row.
     */
    private List<Data> dataList1 = new ArrayList<>();
    /**
     * Five blank rows padding the bottom of both wheels; its size locates the last real row as
     * size minus 6.
     */
    private List<Data> dataList3 = new ArrayList<>();
    /**
     * Backing rows for the first wheel; adapter1 holds this same list, so it must be changed in
     * place.
     */
    private List<Data> da = new ArrayList<>();
    /**
     * Backing rows for the second wheel, rebuilt in place with clear/addAll because adapter2 keeps
     * this reference.
     */
    private List<Data> xiao = new ArrayList<>();
    /**
     * Real category rows only, without padding.
     */
    List<Data> dalist = new ArrayList<>();
    /**
     * Real subcategory rows only; reused as scratch when the first wheel picks a new category.
     */
    List<Data> xiaolist = new ArrayList<>();



    public KindDialog() {
    }

    /**
     * Builds both wheels' rows from the current checked flags, so a reopened dialog starts from
     * the previous choice. If no category is checked, the second wheel gets only its ten pad rows.
     * If several are checked, their children are concatenated.
     */
    public KindDialog(KindDialogListener kindDialogListener) {
        this.kindDialogListener = kindDialogListener;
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
        list = App.getApp().getGoodTypeList();

        da.addAll(dataList1);
        xiao.addAll(dataList1);


        for (GoodType g : list) {
            // Ids are turned into strings by concatenation; the checked flag is carried over but
            // the adapter does not display it.
            dalist.add(new Data(g.getName(), g.getId() + "", g.isChecked()));
            if (g.isChecked()) {
                if (g.getChildren() != null) {
                    for (GoodType.ChildrenDTO c : g.getChildren()) {
                        xiaolist.add(new Data(c.getName(), c.getId() + "", c.isChecked()));
                    }

                }
            }
        }

        // The order pads, real rows, pads is what the position ranges in the scroll listeners rely
        // on.
        da.addAll(dalist);//第一个滚轮
        xiao.addAll(xiaolist);//第二个滚轮


        da.addAll(dataList3);
        xiao.addAll(dataList3);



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
        binding = DialogKindBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.title.setText("选择商品分类");


        // Each adapter shares its backing list with this fragment, so later edits only need a
        // notify call.
        adapter1 = new KindAdapter(da);
        binding.rv1.setLayoutManager(new CenterLayoutManager(requireActivity()));
        binding.rv1.setAdapter(adapter1);
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(binding.rv1);

        // Starts the first wheel on position 5, the first real row, centred by
        // CenterLayoutManager.
        binding.rv1.getLayoutManager().smoothScrollToPosition(binding.rv1,
                new RecyclerView.State(), dataList1.size());

        //list1滚动监听
        binding.rv1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once the wheel settles. With 8 categories, da has 5+8+5 = 18 rows, and
                // the valid positions are 5 to 12, since 18-5-1 = 12.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null && recyclerView.getChildCount() > 0) {
                    View snapView = linearSnapHelper.findSnapView(binding.rv1.getLayoutManager());
                    int position = binding.rv1.getLayoutManager().getPosition(snapView);
                    Log.e(TAG, "--------" + position);
                    // A rest on a top pad (positions 0 to 4) scrolls back to the first real row.
                    if (position < dataList1.size()) {
                        Log.e(TAG, "----空白----");
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(),
                                dataList1.size());
                    } else if (position > da.size() - dataList3.size() - 1) {
                        Log.e(TAG, da.size() + "----空白----" + (da.size() - dataList3.size() - 1));
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(),
                                da.size() - dataList3.size() - 1);
                    } else if (position >= dataList1.size() && position <= da.size() - dataList3.size() - 1) {
                        //恢复数据
                        for (GoodType g : list) {
                            g.setChecked(false);
                            if (g.getChildren() != null) {

                                for (GoodType.ChildrenDTO c : g.getChildren()) {
                                    c.setChecked(false);
                                }
                            }

                        }
                        //装在数据
                        list.get(position - dataList3.size()).setChecked(true);
                        if (list.get(position - dataList3.size()).getChildren() != null) {
                            if (list.get(position - dataList3.size()).getChildren().size() != 0) {
                                list.get(position - dataList3.size()).getChildren().get(0).setChecked(true);
                            }


                        }


                        // Rebuilds the second wheel in the same pad, real rows, pad layout, using
                        // the new category's children.
                        xiao.clear();
                        xiao.addAll(dataList1);

                        xiaolist.clear();
                        if (list.get(position - dataList3.size()).getChildren() != null) {
                            for (GoodType.ChildrenDTO c : list.get(position - dataList3.size()).getChildren()) {
                                xiaolist.add(new Data(c.getName(), c.getId() + "", c.isChecked()));
                            }
                        }


                        xiao.addAll(xiaolist);//第二个滚轮
                        xiao.addAll(dataList3);
                        // adapter2 is assigned further down in this method; this listener only
                        // runs on a later scroll, by which point it is set.
                        adapter2.notifyDataSetChanged();
                        // The RecyclerView argument only supplies a Context to
                        // CenterSmoothScroller, so passing the first wheel here still scrolls rv2
                        // to position 5.
                        binding.rv2.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(),
                                dataList1.size());

                    }
                }
            }
        });


        adapter2 = new KindAdapter(xiao);
        binding.rv2.setLayoutManager(new CenterLayoutManager(requireActivity()));
        binding.rv2.setAdapter(adapter2);
        LinearSnapHelper linearSnapHelper2 = new LinearSnapHelper();
        linearSnapHelper2.attachToRecyclerView(binding.rv2);
        binding.rv2.getLayoutManager().smoothScrollToPosition(binding.rv2,
                new RecyclerView.State(), dataList1.size());

        binding.rv2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null && recyclerView.getChildCount() > 0) {
                    View snapView = linearSnapHelper.findSnapView(binding.rv2.getLayoutManager());
                    int position = binding.rv2.getLayoutManager().getPosition(snapView);

                    if (position < dataList1.size()) {
                        Log.e(TAG, "----空白----" + position);
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(),
                                dataList1.size());

                    } else if (position > xiao.size() - dataList3.size() - 1 && xiao.size() > dataList1.size() + dataList3.size()) {
                        Log.e(TAG, xiao.size() + "----空白----" + (xiao.size() - dataList3.size() - 1));
                        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, new RecyclerView.State(),
                                xiao.size() - dataList3.size() - 1);

                    } else if (position >= dataList1.size() && position <= xiao.size() - dataList3.size() - 1) {
                        //恢复数据
                        for (GoodType g : list) {
                            if (g.getChildren() != null) {
                                for (GoodType.ChildrenDTO c : g.getChildren()) {
                                    c.setChecked(false);
                                }
                            }

                        }
                        //装在数据
                        for (GoodType g : list) {
                            if (g.isChecked()) {
                                if (g.getChildren() != null) {
                                    g.getChildren().get(position - dataList3.size()).setChecked(true);
                                }
                            }
                        }
                    }
                }
            }
        });


        // Confirm takes the last checked category and child. Without a checked child, it shows a
        // message and leaves the dialog open.
        binding.login.setOnClickListener((v) -> {
            for (GoodType g : list) {
                if (g.isChecked()) {
                    this.type = g;
                }
                if (g.getChildren() != null) {
                    for (GoodType.ChildrenDTO children : g.getChildren()) {
                        if (children.isChecked()) {
                            this.dTO = children;
                        }
                    }
                }
            }
            if (dTO == null) {
                new MessageDialog("暂无分类，请重新选择！").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            kindDialogListener.checkTower(type, dTO);
            dismiss();
        });

        binding.close.setOnClickListener((v) -> {
            dismiss();
        });


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Docks the window at the bottom with a transparent background, full width and content
        // height; a tap outside cancels it.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);   //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dialogWindowAnim);  //添加动画
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.lucency)));
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT); //设置dialog宽高
        getDialog().setCanceledOnTouchOutside(true);//点击空白区域关闭dialog

        Dialog dialog = getDialog();
        if (dialog != null) { // 设置dialog宽
            DisplayMetrics dm = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is set again to the display width in pixels taken from the activity's default
            // display.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 1.0), ActionBar.LayoutParams.WRAP_CONTENT);
        }
    }


    //adapter
    class KindAdapter extends RecyclerView.Adapter<KindAdapter.ViewHolder> {

        private List<Data> dataList;

        public KindAdapter(List<Data> dataList) {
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
            Data data = dataList.get(position);
            holder.holderBinding.tv.setText(data.getTitle());
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ItemCheckTowerBinding holderBinding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                holderBinding = ItemCheckTowerBinding.bind(itemView);

            }
        }
    }


    public interface KindDialogListener {
        void checkTower(GoodType type, GoodType.ChildrenDTO dTO);
    }


    /**
     * One wheel row. Empty-string defaults make a no-argument Data a blank pad row.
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

    //滚轮居中
    class CenterLayoutManager extends LinearLayoutManager {

        public CenterLayoutManager(Context context) {
            super(context);
        }

        public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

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
                // Returns the distance from the view's centre to the box's centre, ignoring
                // snapPreference. With a box of 0–600 and a view of 100–200, it gives 300−150 =
                // 150, which moves the view 150 pixels forward into the middle.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        }

    }

}
