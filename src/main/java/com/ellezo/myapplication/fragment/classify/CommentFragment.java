/*
 * Shows a fixed list of seventeen sample comment rows in a vertical RecyclerView, with no data
 * source behind it. CommentAdapter picks one of three row layouts from the position modulo 3,
 * loads a circular avatar with Glide, and shows or hides the text view and a nested horizontal
 * image list. IMGAdapter fills that nested list with three rounded-corner copies of one image.
 * Both adapters inflate and load through requireActivity(), so they only work while the fragment
 * is attached.
 */
package com.ellezo.myapplication.fragment.classify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.FragmentCommentBinding;
import com.ellezo.myapplication.databinding.ItemCommentBinding;
import com.ellezo.myapplication.databinding.ItenImgBinding;
import com.ellezo.myapplication.uitls.DipPx;

public class CommentFragment extends BaseFragment {

    private static final String TAG = "评论";

    private FragmentCommentBinding binding;

    private CommentAdapter commentAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned root
        // itself; the binding is kept so onViewCreated and the adapters can reach the views.
        binding = FragmentCommentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        commentAdapter = new CommentAdapter();
        binding.rvKind.setAdapter(commentAdapter);
        binding.rvKind.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The list always has rows, so the empty-state layout stays hidden.
        binding.layoutNoData.getRoot().setVisibility(View.GONE);

    }

    class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

        private IMGAdapter imgAdapter = new IMGAdapter();

        @NonNull
        @Override
        public CommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating against parent gives the row its layout params without attaching it;
            // RecyclerView attaches it later.
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_comment, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull CommentAdapter.ViewHolder holder, int position) {

            // Cycle through three sample layouts: images only, text only, text with images
            switch (position % 3) {
                // Example: position 3 gives 3 % 3 = 0, an images-only row.
                case 0:
                    // If the load fails, the launcher icon is shown; CircleCrop crops the avatar
                    // into a circle.
                    Glide.with(requireActivity()).load("https://ts1.cn.mm.bing.net/th/id/R-C.88ef8c4adf279f78fb46c404ac51afa8?rik=PElF4HL1iTT61A&riu=http%3a%2f%2fimg.zcool.cn%2fcommunity%2f0144e858e63f79a8012049ef36525b.jpg%401280w_1l_2o_100sh.jpg&ehk=1ApzDkXUxni00miZCisA2tLXJV313y6o2Pjf%2fgGqSas%3d&risl=&pid=ImgRaw&r=0").error(R.mipmap.ic_launcher).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.binding.icon);
                    // Both visibilities are set in every case because a recycled holder may still
                    // carry the state of a different case.
                    holder.binding.tv.setVisibility(View.GONE);
                    holder.binding.rv.setVisibility(View.VISIBLE);
                    // Each bind attaches a fresh adapter and horizontal layout manager to the
                    // nested list, so a recycled row does not keep the previous one.
                    holder.binding.rv.setAdapter(new IMGAdapter());
                    holder.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                    break;
                // Example: position 4 gives 1, text only; the nested list is hidden and its
                // adapter is left as it was.
                case 1:
                    Glide.with(requireActivity()).load("https://img95.699pic.com/element/40136/4960.png_860.png").error(R.mipmap.ic_launcher).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.binding.icon);
                    holder.binding.tv.setVisibility(View.VISIBLE);
                    holder.binding.rv.setVisibility(View.GONE);
                    break;
                // Example: position 5 gives 2, text with the image strip.
                case 2:
                    Glide.with(requireActivity()).load("https://img.zcool.cn/community/01c46d5d27f34ba80120b5ab071f7e.jpg@1280w_1l_2o_100sh.jpg").error(R.mipmap.ic_launcher).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.binding.icon);
                    holder.binding.tv.setVisibility(View.VISIBLE);
                    holder.binding.rv.setVisibility(View.VISIBLE);
                    holder.binding.rv.setAdapter(new IMGAdapter());
                    holder.binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                    break;

                // Positions are never negative, so position % 3 is 0, 1 or 2 and this branch is
                // not taken.
                default:
                    break;
            }

        }

        @Override
        public int getItemCount() {
            // Seventeen rows, 0 to 16: six of case 0 (0, 3, …, 15), six of case 1 (1, 4, …, 16)
            // and five of case 2.
            return 17;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            ItemCommentBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Binding once per holder caches the row's child views for every later bind.
                binding = ItemCommentBinding.bind(itemView);
            }
        }
    }


    class IMGAdapter extends RecyclerView.Adapter<IMGAdapter.ViewHolder> {

        @NonNull
        @Override
        public IMGAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.iten_img, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull IMGAdapter.ViewHolder holder, int position) {

            // DipPx turns 6 dp into pixels, so the corner radius scales with screen density; every
            // cell loads the same image.
            Glide.with(requireActivity()).load("https://ts1.cn.mm.bing.net/th/id/R-C.88ef8c4adf279f78fb46c404ac51afa8?rik=PElF4HL1iTT61A&riu=http%3a%2f%2fimg.zcool.cn%2fcommunity%2f0144e858e63f79a8012049ef36525b.jpg%401280w_1l_2o_100sh.jpg&ehk=1ApzDkXUxni00miZCisA2tLXJV313y6o2Pjf%2fgGqSas%3d&risl=&pid=ImgRaw&r=0").error(R.mipmap.ic_launcher).apply(RequestOptions.bitmapTransform(new RoundedCorners(DipPx.dip2px(requireActivity(), 6)))).into(holder.binding.img);

        }

        @Override
        public int getItemCount() {
            // Three image cells in each nested row.
            return 3;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            ItenImgBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItenImgBinding.bind(itemView);
            }
        }
    }
}
