/*
 * Edits one custom product label, meaning its name, text colour and border colour, with a live
 * preview in tvStyle. onViewCreated reads the business id and, when a label name is passed, that
 * label's colours and profileId. It then fills a FlowLayout palette whose selections write into
 * fontColor or frameColor depending on the rgFontColor toggle. Saving serialises a
 * ProfileLabelBody to JSON, encrypts it with AESUitls and sends it; on success the activity
 * finishes with RESULT_OK.
 */
package com.ellezo.myapplication.fragment.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.ColorData;
import com.ellezo.myapplication.data.ProfileLabelBody;
import com.ellezo.myapplication.databinding.FragmentProductsIntroductionEditBinding;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ProductsIntroductionEditFragment extends BaseFragment {

    private static final String TAG = "自定义商品介绍";

    private FragmentProductsIntroductionEditBinding binding;


    private Bundle bundle;
    private Intent intent;

    private FlowTagAdapter tabAdapter;

    private List<ColorData> colorDataList;
    private int id;

    /**
     * These defaults equal the first palette entry. Both colours must stay in a form
     * Color.parseColor accepts, or the preview code throws IllegalArgumentException.
     */
    private String fontColor = "#B3B3B3";
    private String frameColor = "#B3B3B3";

    private String name = "";
    /**
     * Stays 0 unless the arguments carry a label name, in which case it takes the passed
     * profileId.
     */
    private int profileId = 0;
    private String goodId;

    public ProductsIntroductionEditFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProductsIntroductionEditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);


        // 返回
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());
        binding.layoutBar.title.setText("自定义商品介绍");

        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        // getInt yields 0 when the key is absent.
        id = bundle.getInt("BusinessID");

        // Only a non-empty name loads the other fields, so the arguments must then also carry both
        // colours, because they are parsed right below.
        if (!TextUtils.isEmpty(bundle.getString("name"))) {
            name = bundle.getString("name");
            fontColor = bundle.getString("fontColor");
            frameColor = bundle.getString("frameColor");
            profileId = bundle.getInt("profileId");

            binding.nameTv.setText(name);
            binding.tvStyle.setText(name);
        }

        // List order defines the tag positions that onSelected and unSelected index into.
        colorDataList = new ArrayList<>();
        colorDataList.add(new ColorData("默认", "#B3B3B3"));
        colorDataList.add(new ColorData("红色", "#FF2D6F"));
        colorDataList.add(new ColorData("粉红", "#F50057"));
        colorDataList.add(new ColorData("紫色", "#D500F9"));
        colorDataList.add(new ColorData("深紫", "#651FFF"));
        colorDataList.add(new ColorData("靛蓝", "#3D5AFE"));
        colorDataList.add(new ColorData("蓝色", "#4D73FF"));
        colorDataList.add(new ColorData("淡蓝", "#00B0FF"));
        colorDataList.add(new ColorData("蓝绿", "#00E5FF"));
        colorDataList.add(new ColorData("青色", "#1DE9B6"));
        colorDataList.add(new ColorData("绿色", "#14E715"));
        colorDataList.add(new ColorData("浅绿", "#76FF03"));
        colorDataList.add(new ColorData("绿黄", "#C6FF00"));
        colorDataList.add(new ColorData("黄色", "#FFEA00"));
        colorDataList.add(new ColorData("黄褐", "#FFC400"));
        colorDataList.add(new ColorData("橙黄", "#FF9100"));
        colorDataList.add(new ColorData("桔黄", "#FF3D00"));


        colorDataList.add(new ColorData("褐色", "#8D6E63"));
        colorDataList.add(new ColorData("灰色", "#BDBDBD"));
        colorDataList.add(new ColorData("蓝灰", "#78909C"));


        tabAdapter = new FlowTagAdapter(colorDataList);
        binding.tagColor.setAdapter(tabAdapter);


        // Font-colour mode starts checked, so palette taps first change the text colour.
        binding.rgFontColor.setChecked(true);

        // Preview box with a 4 px corner radius and a 2 px border in frameColor, with the text
        // drawn in fontColor.
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setCornerRadius(4);
        gd.setStroke(2, Color.parseColor(frameColor));
        binding.tvStyle.setBackground(gd);
        binding.tvStyle.setTextColor(Color.parseColor(fontColor));

        binding.nameTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirrors every edit into the preview.
                binding.tvStyle.setText(binding.nameTv.getText());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        binding.login.setOnClickListener(v -> {
            // An empty name aborts the save without any message.
            if (TextUtils.isEmpty(binding.nameTv.getText())) {
                return;
            }
            Gson gson = new Gson();
            // The body is built from the current id, both colours, the typed name and profileId.
            ProfileLabelBody profileLabelBody = new ProfileLabelBody(id, fontColor, frameColor, binding.nameTv.getText().toString(), profileId);
            String json = gson.toJson(profileLabelBody);

            // The JSON is encrypted before sending; AESUitls.encrypt receives the text, a key
            // string and an IV string.
            App.getApp().httpNetaddress.updateProfileLabelById(App.HeaderMap, AESUitls.encrypt(json, "AES_KEY_16_BYTES", "AES_IV_16_BYTES_")).enqueue(new MyCallback<String>(getChildFragmentManager(),TAG) {
                @Override
                public void succeed(Response<BaseData<String>> response) {
                    // setResult comes before finish, so the launching screen receives RESULT_OK.
                    requireActivity().setResult(Activity.RESULT_OK);
                    requireActivity().finish();
                }
            });

        });
    }

    /**
     * Palette adapter that draws each tag's name and border in that tag's own colour.
     */
    public class FlowTagAdapter extends TagAdapter {
        @SuppressWarnings("unchecked")
        public List<ColorData> items;

        public FlowTagAdapter(List<ColorData> items) {
            super(items);
            this.items = items;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(FlowLayout parent, int position, Object o) {
            TextView tv = (TextView) View.inflate(requireActivity(), R.layout.text_history_search, null);

            tv.setText(items.get(position).getName());
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(4);
            gd.setStroke(2, Color.parseColor(items.get(position).getColor()));
            tv.setBackground(gd);
            tv.setTextColor(Color.parseColor(items.get(position).getColor()));


            return tv;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Stores the tag's colour in whichever target the toggle selects, then rebuilds the
         * preview from both current colours.
         */
        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);


            if (binding.rgFontColor.isChecked()) {
                fontColor = items.get(position).getColor();
            } else {
                frameColor = items.get(position).getColor();
            }

            GradientDrawable gd = new GradientDrawable();//创建drawable
            gd.setCornerRadius(4);
            gd.setStroke(2, Color.parseColor(frameColor));
            binding.tvStyle.setBackground(gd);
            binding.tvStyle.setTextColor(Color.parseColor(fontColor));
        }

        /**
         * Applies the same assignment as onSelected, so a deselected tag's colour also stays on
         * the current target instead of reverting.
         */
        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);


            if (binding.rgFontColor.isChecked()) {
                fontColor = items.get(position).getColor();
            } else {
                frameColor = items.get(position).getColor();
            }

            GradientDrawable gd = new GradientDrawable();//创建drawable
            gd.setCornerRadius(4);
            gd.setStroke(2, Color.parseColor(frameColor));
            binding.tvStyle.setBackground(gd);

            binding.tvStyle.setTextColor(Color.parseColor(fontColor));
        }

    }
}
