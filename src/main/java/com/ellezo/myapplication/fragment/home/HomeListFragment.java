/*
 * Shows a vertical list whose adapter always reports sixteen rows, each loading the same remote
 * image into its cover view through Glide. No data is loaded or passed in, and the no-data layout
 * is hidden when the view is created.
 */
package com.ellezo.myapplication.fragment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.FragmentHomeListBinding;
import com.ellezo.myapplication.databinding.ItemHomeListBinding;
import com.ellezo.myapplication.uitls.CircleBorderTransformation;

public class HomeListFragment extends BaseFragment {
    private FragmentHomeListBinding binding;
    private static final String TAG = "店铺详情";

    /**
     * Null until onViewCreated creates it and attaches it to the list.
     */
    public HomeListAdapter homeListAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The no-data layout is hidden up front because the adapter never reports zero rows.
        binding.layoutNoData.getRoot().setVisibility(View.GONE);
        homeListAdapter = new HomeListAdapter();
        binding.rv.setAdapter(homeListAdapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));

    }

    class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(requireActivity()).inflate(R.layout.item_home_list, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The options apply a center crop, then CircleBorderTransformation with 5 and white as
            // its arguments, and cache the fetched source data on disk so that rebinding the same
            // URL can reuse the downloaded file.
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            RequestOptions options = requestOptions.transform(new MultiTransformation<>(new CenterCrop(), new CircleBorderTransformation(5, Color.parseColor("#ffffff"))))
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            // Every row loads the same fixed URL; if loading fails, Glide shows the launcher icon
            // instead.
            Glide.with(requireActivity()).load("https://ts1.cn.mm.bing.net/th/id/R-C.88ef8c4adf279f78fb46c404ac51afa8?rik=PElF4HL1iTT61A&riu=http%3a%2f%2fimg.zcool.cn%2fcommunity%2f0144e858e63f79a8012049ef36525b.jpg%401280w_1l_2o_100sh.jpg&ehk=1ApzDkXUxni00miZCisA2tLXJV313y6o2Pjf%2fgGqSas%3d&risl=&pid=ImgRaw&r=0").apply(options).error(R.mipmap.ic_launcher).into(holder.binding.cover);
        }

        @Override
        public int getItemCount() {
            // The row count is fixed at 16 regardless of any data.
            return 16;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * View binding over the inflated item_home_list row, created once per holder.
             */
            ItemHomeListBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                binding = ItemHomeListBinding.bind(itemView);
            }
        }

    }
}
