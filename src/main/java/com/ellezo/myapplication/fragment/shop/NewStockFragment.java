/*
 * Renders a form for listing a new product, or for editing or relisting an existing one when the
 * arguments carry "GoodId". It checks the fields in a fixed order and posts them in a save
 * request. Images go through a grid whose cell 0 adds a picture and whose other cells map to the
 * uploaded URLs in list. A picture is taken or picked, compressed with Luban, uploaded, and the
 * returned URL then appends to or replaces an entry chosen by pos. In edit mode the product, its
 * tags, its feature labels and its title label are loaded from the server, and bus messages 7, 8
 * and 9 reload the matching parts.
 */
package com.ellezo.myapplication.fragment.shop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseActivity;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.MyAppPermission;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.BaseDataList;
import com.ellezo.myapplication.data.BusLabelBody;
import com.ellezo.myapplication.data.GoodByTypeId;
import com.ellezo.myapplication.data.GoodLabelListById;
import com.ellezo.myapplication.data.GoodType;
import com.ellezo.myapplication.data.SaveGoundingGood;
import com.ellezo.myapplication.data.SystemProfileLabel;
import com.ellezo.myapplication.data.TitleLabel;
import com.ellezo.myapplication.databinding.FragmentNewstockBinding;
import com.ellezo.myapplication.databinding.ItemLabelAddedBinding;
import com.ellezo.myapplication.databinding.ItemRefundBinding;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.KindDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.dialog.PhotoAlbumDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.MyCallbackList;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.ellezo.myapplication.uitls.DecimalDigitsInputFilter;
import com.ellezo.myapplication.uitls.FileRequestBody;
import com.ellezo.myapplication.uitls.RetrofitCallback;
import com.ellezo.myapplication.uitls.UploadingUtil;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 新品上架
 */
public class NewStockFragment extends BaseFragment {
    /**
     * Used as the log tag and passed to the network callbacks and a dialog as their tag.
     */
    private static final String TAG = "新品上架";
    /**
     * Its three callbacks, in order, open the camera, open the album, and remove the image of the
     * tapped cell.
     */
    private PhotoAlbumDialog photoAlbumDialog;
    private KindDialog kindDialog;
    private FragmentNewstockBinding binding;
    private RefundAdapter refundAdapter;
    /**
     * Server URLs of the uploaded images, in display order; entry i is shown in grid cell i + 1,
     * and entry 0 is sent as the main image on save.
     */
    private List<String> list;
    private int click = -1;
    /**
     * Adapter position of the last tapped image cell: 0 means the add cell, so an upload appends;
     * n > 0 means list index n - 1 is replaced or removed.
     */
    private int pos;
    /**
     * Reused for every jump to GotoActivity; the target fragment's class name travels inside the
     * "Bundle" extra.
     */
    private Intent intent;
    //分类Id
    private String typeId = null;
    /**
     * Holds the camera output path between openCamera and onActivityResult, then the URL returned
     * by an upload; loading a product also overwrites it with each image URL in turn.
     */
    String imgPath = "";
    private GoodType.ChildrenDTO childrenDTO;
    private SaveGoundingGood data;
    /**
     * Refers to the arguments Bundle itself, so the navigation keys put into it stay visible
     * through getArguments().
     */
    private Bundle bundle;
    private LabelAdapter labelAdapter;
    /**
     * Tag names shown by labelAdapter, or the single entry "添加" when the product has no tags.
     */
    private ArrayList<String> datalist;
    private FlowTagAdapter flowTagAdapter;
    /**
     * Feature labels shown by flowTagAdapter; holds one blank item when the server returns none.
     */
    private List<SystemProfileLabel.ItemsDTO> listLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = FragmentNewstockBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the form below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(v -> {
            requireActivity().finish();
        });
        binding.layoutBar.title.setText("新品上架");
        // The bar's save button is hidden by default and only this screen shows it.
        binding.layoutBar.preserve.setVisibility(View.VISIBLE);
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        list = new ArrayList<>();
        refundAdapter = new RefundAdapter();
        binding.rv.setAdapter(refundAdapter);
        // Three columns, so with five images the six cells (add cell included) fill two rows.
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        //限定商品价格只能输入11位的,小数点后两位
        binding.commodityPrices.setFilters(DecimalDigitsInputFilter.getFilters(new DecimalDigitsInputFilter(11, 2)));
        // Request codes 10001 and 10002 let onActivityResult tell a camera result from an album
        // result.
        photoAlbumDialog = new PhotoAlbumDialog(() -> {
            openCamera(10001);
        }, () -> {
            openPhoto(10002);
        }, () -> {
            // The delete action does nothing when the add cell (pos 0) was tapped; otherwise it
            // removes list index pos - 1, e.g. pos 2 removes the second image.
            if (pos != 0) {
                if (photoAlbumDialog.isAdded()) {
                    photoAlbumDialog.dismiss();
                }
                list.remove(pos - 1);
                refundAdapter.notifyDataSetChanged();
            }
        });
        // The picked subcategory's id becomes typeId, which the save check needs to be non-null;
        // the two text fields show the category and subcategory names.
        kindDialog = new KindDialog((type, childrenDTO) -> {
            this.childrenDTO = childrenDTO;
            typeId = childrenDTO.getId() + "";
            binding.broadHeading.setText(type.getName());
            binding.subclass.setText(childrenDTO.getName());
        });
        binding.ll1.setOnClickListener(v -> {
            kindDialog.show(getChildFragmentManager(), KindDialog.class.getName());
        });
        // An empty stock field counts as 1. The value never drops below 1 from here: at 1 a
        // message is shown, otherwise "3" becomes "2".
        binding.jian.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.number.getText())) {
                binding.number.setText("1");
            }
            int num = Integer.parseInt(binding.number.getText().toString());
            if (num == 1) {
                new MessageDialog("新品上架时，库存必须大于1！").show(getChildFragmentManager(), MessageDialog.class.getName());
            } else {
                num--;
                binding.number.setText("" + num);
            }
        });
        // Increments up to a cap of 999; "998" becomes "999", and a further tap only shows a
        // message.
        binding.jia.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.number.getText())) {
                binding.number.setText("1");
            }
            int num = Integer.parseInt(binding.number.getText().toString());
            if (num >= 999) {
                new MessageDialog("新品库存已是最大值").show(getChildFragmentManager(), MessageDialog.class.getName());
            } else {
                num++;
                binding.number.setText("" + num);
            }
        });
        // The checks run in the order below, and the first one that fails shows its message and
        // stops the save, so only one message appears per tap.
        binding.layoutBar.preserve.setOnClickListener(v -> {
            if (typeId == null) {
                new MessageDialog("请选择商品分类！").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.productName.getText())) {
                new MessageDialog("请输入商品名称！").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.productProfile.getText())) {
                new MessageDialog("请输入产品简介！").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.commodityPrices.getText())) {
                new MessageDialog("请输入商品价格！").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.originOfGoods.getText())) {
                new MessageDialog("请输入商品产地！").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.commodityWeight.getText())) {
                new MessageDialog("请输入商品重量！").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (list.isEmpty()) {
                new MessageDialog("最少上传一张产品图片！").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.number.getText())) {
                new MessageDialog("库存不能为空！").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            // list.get(0) is safe because an empty list already returned above. BusinessID comes
            // from the arguments, and stock is parsed from the text field.
            SaveGoundingGood data = new SaveGoundingGood(getArguments().getInt("BusinessID"), binding.productProfile.getText().toString(), list, Integer.parseInt(binding.number.getText().toString()), list.get(0), binding.productName.getText().toString(), binding.commodityPrices.getText().toString(), binding.commodityWeight.getText().toString(), typeId, binding.originOfGoods.getText().toString());
            // With a GoodId the request carries the product id, which separates an edit or relist
            // from a new listing.
            if (getArguments().getString("GoodId") != null) {
                data.setId(Integer.parseInt(getArguments().getString("GoodId")));
            }
            App.getApp().httpNetaddress.saveGoundingGood(App.HeaderMap, data).enqueue(new MyCallback<Boolean>(getChildFragmentManager(), TAG) {
                // The host activity is closed once the save succeeds; Message 2 reloads the goods lists.
                @Override
                public void succeed(Response<BaseData<Boolean>> response) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Message(2));
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        });
        // The loading overlay is hidden for new listings and shown only while edit-mode requests
        // run.
        binding.layoutLoading.getRoot().setVisibility(View.GONE);
        if (getArguments().getString("GoodId") != null) {
            //修改/重新上架
            binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
            // Edit mode: fills the form from the stored product and then starts three more
            // requests for tags, feature labels and the title label.
            App.getApp().httpNetaddress.getFindGoodById(App.HeaderMap, new GoodByTypeId(Integer.parseInt(getArguments().getString("GoodId")))).enqueue(new MyCallback<SaveGoundingGood>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<SaveGoundingGood>> response) {
                    data = response.body().getData();

                    // Setting typeId here lets the save check pass without reopening the category
                    // dialog.
                    typeId = data.getTypeId();
                    binding.productName.setText(data.getProductName());
                    binding.productProfile.setText(data.getDescription());
                    binding.commodityPrices.setText(data.getProductPrice());
                    binding.originOfGoods.setText(data.getProducer());
                    binding.commodityWeight.setText(data.getSpecs());
                    binding.broadHeading.setText(data.getTypeName());
                    binding.subclass.setText(data.getTypeDetailName());
                    binding.number.setText(data.getInventory() + "");
                    // Shows what the seller receives after the service fee. Type 1 is a
                    // percentage, so price "100.00" at 5 gives 100 - 100 * 5 / 100 = 95.00; any
                    // other type subtracts a fixed amount, so 100 - 3.5 gives 96.50.
                    if (data.getProfitDto() != null) {
                        if (data.getProfitDto().getType() == 1) {
                            String format = String.format("%.2f", Double.parseDouble(data.getProductPrice()) - Double.parseDouble(data.getProductPrice()) * data.getProfitDto().getProfitValue() / 100);
                            binding.profit.setText(format);
                            binding.profitDescribe.setText("按商品单价" + data.getProfitDto().getProfitValue() + "% 收取服务费");
                        } else {
                            String format = String.format("%.2f", Double.parseDouble(data.getProductPrice()) - data.getProfitDto().getProfitAmount());
                            binding.profit.setText(format);
                            binding.profitDescribe.setText("按每件" + data.getProfitDto().getProfitAmount() + "元 收取服务费");
                        }
                    }
                    // Server images replace any local entries, so grid cell i + 1 shows image i.
                    list.clear();
                    for (int i = 0; i < data.getImageDtoList().size(); i++) {
                        imgPath = data.getImageDtoList().get(i).getImageUrl();
                        list.add(imgPath);
                    }
                    refundAdapter.notifyDataSetChanged();
                    //商品标签
                    binding.ll8.setVisibility(View.VISIBLE);
                    // A new list and adapter are made on each load so tags from an earlier load
                    // don't stay on screen.
                    datalist = new ArrayList<>();
                    labelAdapter = new LabelAdapter(datalist);
                    binding.label.setAdapter(labelAdapter);
                    // Tags are fetched only when isLabel is 1; otherwise the single placeholder
                    // "添加" gives the seller a cell to tap (position 0) that opens the
                    // specification page.
                    if (data.getIsLabel() == 1) {
                        BusLabelBody busLabelBody = new BusLabelBody(Integer.parseInt(getArguments().getString("GoodId")), 1, 20);
                        String s = new Gson().toJson(busLabelBody);
                        // The request body is the JSON of BusLabelBody (goods id, 1, 20),
                        // encrypted with AESUitls.encrypt.
                        App.getApp().httpNetaddress.findGoodLabelListById(App.HeaderMap, AESUitls.encrypt(s, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")).enqueue(new MyCallbackList<GoodLabelListById>(getChildFragmentManager(), TAG) {
                            @Override
                            public void succeed(Response<BaseDataList<GoodLabelListById>> response) {
                                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                // When the server returns no tags the list stays empty, so no tag
                                // cell is shown.
                                if (response.body().getData().size() != 0) {
                                    for (GoodLabelListById data : response.body().getData()) {
                                        datalist.add(data.getName());
                                    }
                                }
                                labelAdapter.notifyDataChanged();
                            }
                        });
                    } else {
                        datalist.add("添加");
                        labelAdapter.notifyDataChanged();
                        binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    }
                    //产品特色
                    listLabel = new ArrayList<>();
                    flowTagAdapter = new FlowTagAdapter(listLabel);
                    binding.labelIntroduce.setAdapter(flowTagAdapter);
                    // Uses the same encrypted body form as the tag request, built again from
                    // GoodId.
                    BusLabelBody busLabelBody = new BusLabelBody(Integer.parseInt(getArguments().getString("GoodId")), 1, 20);
                    String s = new Gson().toJson(busLabelBody);
                    App.getApp().httpNetaddress.findSysProfileLabelListByGoodId(App.HeaderMap, AESUitls.encrypt(s, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")).enqueue(new MyCallbackList<SystemProfileLabel.ItemsDTO>(getChildFragmentManager(), TAG) {
                        @Override
                        public void succeed(Response<BaseDataList<SystemProfileLabel.ItemsDTO>> response) {
                            binding.layoutLoading.getRoot().setVisibility(View.GONE);
                            if (response.body().getData().size() != 0) {
                                listLabel.addAll(response.body().getData());
                            } else {
                                // A blank item keeps one feature cell on screen, whose tap opens
                                // the product introduction page.
                                listLabel.add(new SystemProfileLabel.ItemsDTO());
                            }
                            flowTagAdapter.notifyDataChanged();
                        }
                    });
                    // Opens the title label editor through GotoActivity; goodId is put as an int
                    // here.
                    binding.tabTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bundle.putString("HeiSe", "1");
                            bundle.putString("type", "2");
                            bundle.putInt("goodId", Integer.parseInt(getArguments().getString("GoodId")));
                            bundle.putString("fragment", "com.ellezo.myapplication.fragment.shop.FragmentCommodityTitle");
                            intent.putExtra("Bundle", bundle);
                            startActivity(intent);
                        }
                    });
                    //商品头标
                    BusLabelBody busLabelBody1 = new BusLabelBody(Integer.parseInt(getArguments().getString("GoodId")), 1, 20);
                    String title = new Gson().toJson(busLabelBody1);
                    // Only the first returned title label is shown, as a rounded background
                    // (radius 8) in its background color with its name as text.
                    App.getApp().httpNetaddress.findTitleLabelListByGoodId(App.HeaderMap, AESUitls.encrypt(title, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")).enqueue(new MyCallbackList<TitleLabel.ItemsDTO>(getChildFragmentManager(), TAG) {
                        @Override
                        public void succeed(Response<BaseDataList<TitleLabel.ItemsDTO>> response) {
                            if (response.body().getData().size() != 0) {
                                TitleLabel.ItemsDTO itemsDTO = response.body().getData().get(0);
                                GradientDrawable drawable = new GradientDrawable();
                                drawable.setCornerRadius(8);
                                drawable.setColor(Color.parseColor(itemsDTO.getBackgroundColor()));
                                binding.tabTitle.setBackground(drawable);
                                binding.tabTitle.setText(itemsDTO.getName());
                            } else {
                                // With no title label the tab shows "添加" as an entry point to
                                // create one.
                                binding.tabTitle.setText("添加");
                            }
                        }
                    });
                }
            });
        } else {
            //不显示标签
            binding.ll8.setVisibility(View.GONE);
            // New listings have no id to attach tags or labels to, so those three rows stay
            // hidden.
            binding.ll9.setVisibility(View.GONE);
            binding.ll10.setVisibility(View.GONE);
        }
    }

    private void open() {
        // Shows the camera, album and delete choices; reached only once the needed permissions are
        // granted.
        photoAlbumDialog.show(getChildFragmentManager(), PhotoAlbumDialog.class.getName());
    }

    /**
     * 单张图片
     */
    private void openPhoto(int code) {
        // ACTION_PICK on the external image store lets the user choose one existing image.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, code);
    }

    /**
     * 拍摄一张照片
     */
    private void openCamera(int code) {
        // getFilePath(null) gives the app's files directory; a timestamped .png name gives a
        // distinct file for each capture.
        File filePath = new File(getFilePath(null));
        String imgName = System.currentTimeMillis() + ".png";
        File output = new File(filePath, imgName);
        if (!output.exists()) {
            try {
                boolean created = output.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, "choosePictureTypeDialog: 创建图片失败", e);
            }
        }
        // Saved before launching because onActivityResult reads the captured image from this path,
        // not from the result Intent.
        imgPath = output.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //通过FileProvider共享输出文件
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(requireActivity(), "com.ellezo.myapplication.fileprovider", output));
        startActivityForResult(intent, code);
    }

    public String getFilePath(String name) {
        String filePath;
        // Uses the app-specific external files directory when storage is mounted, otherwise
        // internal storage; the directory is created if missing, and its path is returned.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            filePath = requireActivity().getExternalFilesDir(name).getAbsolutePath();
        } else {
            filePath = requireActivity().getFilesDir() + File.separator + name;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
        }
        return filePath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the camera and reads the file at imgPath; 10002 is the album and resolves the
        // returned URI to a local path through UploadingUtil. A result other than RESULT_OK
        // uploads nothing.
        switch (requestCode) {
            case 10001:
                if (null != imgPath) {
                    if (resultCode == Activity.RESULT_OK) {
                        Log.e(TAG, imgPath);
                        File file = new File(imgPath);
                        up(file);
                    }
                }
                break;
            case 10002:
                if (null != data) {
                    if (resultCode == Activity.RESULT_OK) {
                        Log.e(TAG, data.getData().toString());
                        String localPathByUri = new UploadingUtil().getpicPath(requireActivity(), data.getData());
                        File file = new File(localPathByUri);
                        up(file);
                    }
                }
                break;
        }
    }

    /**
     * 上传
     */
    void up(File file) {

        // Shared by the upload request and the progress-reporting body, so onLoading gets byte
        // counts and succeed or error gets the outcome.
        RetrofitCallback<String> callback = new RetrofitCallback<String>() {

            @Override
            public void succeed(Response<BaseData<String>> response) {
                // The server returns the stored image URL. With pos 0 it is appended; with pos 3
                // it replaces list index 2.
                imgPath = response.body().getData();
                if (pos == 0) {
                    list.add(imgPath);
                } else {
                    list.set(pos - 1, imgPath);
                }
                refundAdapter.notifyDataSetChanged();
                new MessageDialog("上传成功！").show(getChildFragmentManager(), MessageDialog.class.getName());
            }

            @Override
            public void error(String error, NetWorkFormat netWorkFormat) {
                new MessageDialog("上传失败！").show(getChildFragmentManager(), MessageDialog.class.getName());
            }

            @Override
            public void onLoading(long total, long progress) {
                super.onLoading(total, progress);
                // Percentage is progress * 100 / total, e.g. 512 of 2048 bytes logs 25.
                Log.e(TAG, "progress" + progress + "------total" + total + "百分比：" + (int) (progress * 100.0F / total));
            }
        };
        // Luban compresses the picture before upload; ignoreBy(100) sets the size limit below
        // which files are not compressed, and the filter keeps empty paths and .gif files out of
        // compression.
        Luban.with(requireActivity()).load(file.getPath()).ignoreBy(100).filter(
                        path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is sent as raw bytes in a multipart part named
                        // "file"; FileRequestBody wraps the body to report progress to callback.
                        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                        FileRequestBody bo = new FileRequestBody(body, callback);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), bo);
                        App.getApp().httpNetaddress.upload(App.HeaderMap, part).enqueue(callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure shows the same message as a failed upload, and
                        // nothing is sent.
                        new MessageDialog("上传失败！").show(getChildFragmentManager(), MessageDialog.class.getName());
                    }
                }).launch();
    }

    @Override
    protected void message(Message message) {
        super.message(message);
        // Message 7 reloads the product and its tags only; the profit figures, feature labels and
        // title label are left as they were.
        if (message.id == 7) {//产品标签返回
            if (getArguments().getString("GoodId") != null) {
                binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
                App.getApp().httpNetaddress.getFindGoodById(App.HeaderMap, new GoodByTypeId(Integer.parseInt(getArguments().getString("GoodId")))).enqueue(new MyCallback<SaveGoundingGood>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<SaveGoundingGood>> response) {
                        data = response.body().getData();
                        typeId = data.getTypeId();
                        binding.productName.setText(data.getProductName());
                        binding.productProfile.setText(data.getDescription());
                        binding.commodityPrices.setText(data.getProductPrice());
                        binding.originOfGoods.setText(data.getProducer());
                        binding.commodityWeight.setText(data.getSpecs());
                        binding.broadHeading.setText(data.getTypeName());
                        binding.subclass.setText(data.getTypeDetailName());
                        binding.number.setText(data.getInventory() + "");
                        list.clear();
                        for (int i = 0; i < data.getImageDtoList().size(); i++) {
                            imgPath = data.getImageDtoList().get(i).getImageUrl();
                            list.add(imgPath);
                        }
                        refundAdapter.notifyDataSetChanged();
                        //商品标签
                        binding.ll8.setVisibility(View.VISIBLE);
                        datalist = new ArrayList<>();
                        labelAdapter = new LabelAdapter(datalist);
                        binding.label.setAdapter(labelAdapter);
                        // Same rule as the first load: fetch tags when isLabel is 1, else show the
                        // single "添加" placeholder.
                        if (data.getIsLabel() == 1) {
                            BusLabelBody busLabelBody = new BusLabelBody(Integer.parseInt(getArguments().getString("GoodId")), 1, 20);
                            String s = new Gson().toJson(busLabelBody);
                            App.getApp().httpNetaddress.findGoodLabelListById(App.HeaderMap, AESUitls.encrypt(s, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")).enqueue(new MyCallbackList<GoodLabelListById>(getChildFragmentManager(), TAG) {
                                @Override
                                public void succeed(Response<BaseDataList<GoodLabelListById>> response) {
                                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                                    if (response.body().getData().size() != 0) {
                                        for (GoodLabelListById data : response.body().getData()) {
                                            datalist.add(data.getName());
                                        }
                                    }
                                    labelAdapter.notifyDataChanged();
                                }
                            });
                        } else {
                            datalist.add("添加");
                            labelAdapter.notifyDataChanged();
                            binding.layoutLoading.getRoot().setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                //不显示商品标签
                binding.ll8.setVisibility(View.GONE);
            }
        } else if (message.id == 8) {//刷新产品特色
            // Message 8 clears listLabel before refilling it so the features are replaced, not
            // doubled.
            binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
            BusLabelBody busLabelBody = new BusLabelBody(Integer.parseInt(getArguments().getString("GoodId")), 1, 20);
            String s = new Gson().toJson(busLabelBody);
            App.getApp().httpNetaddress.findSysProfileLabelListByGoodId(App.HeaderMap, AESUitls.encrypt(s, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")).enqueue(new MyCallbackList<SystemProfileLabel.ItemsDTO>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseDataList<SystemProfileLabel.ItemsDTO>> response) {
                    // Clearing inside the callback keeps the old features on screen until the new
                    // ones arrive.
                    listLabel.clear();
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    if (response.body().getData().size() != 0) {
                        listLabel.addAll(response.body().getData());
                    } else {
                        listLabel.add(new SystemProfileLabel.ItemsDTO());
                    }
                    flowTagAdapter.notifyDataChanged();
                }
            });
        } else if (message.id == 9) {//商品头标刷新
            //商品头标
            BusLabelBody busLabelBody1 = new BusLabelBody(Integer.parseInt(getArguments().getString("GoodId")), 1, 20);
            String title = new Gson().toJson(busLabelBody1);
            App.getApp().httpNetaddress.findTitleLabelListByGoodId(App.HeaderMap, AESUitls.encrypt(title, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")).enqueue(new MyCallbackList<TitleLabel.ItemsDTO>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseDataList<TitleLabel.ItemsDTO>> response) {
                    if (response.body().getData().size() != 0) {
                        TitleLabel.ItemsDTO itemsDTO = response.body().getData().get(0);
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setCornerRadius(8);
                        drawable.setColor(Color.parseColor(itemsDTO.getBackgroundColor()));
                        binding.tabTitle.setBackground(drawable);
                        binding.tabTitle.setText(itemsDTO.getName());
                    } else {
                        binding.tabTitle.setText("添加");
                    }
                }
            });
        }
    }

    /**
     * Grid of image cells: cell 0 is the add cell, and cell n shows list entry n - 1.
     */
    private class RefundAdapter extends RecyclerView.Adapter<RefundAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_refund, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Image cells load the URL with Glide; the add cell shows the dashed background with
            // its overlay visible.
            if (position != 0) {
                Glide.with(requireActivity()).load(list.get(position - 1)).error(R.mipmap.icon_id_zhengmian).into(holder.binding.icon);
                holder.binding.iconBj.setVisibility(View.GONE);
            } else {
                holder.binding.iconBj.setVisibility(View.VISIBLE);
                Glide.with(requireActivity()).load(R.drawable.bg_bk_xuxian_6).error(R.mipmap.icon_id_zhengmian).into(holder.binding.icon);
            }
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Recorded before any dialog opens so the camera, album and delete actions
                    // know which cell was tapped.
                    pos = position;
                    // The host must be a GotoActivity; its permission helper is replaced so the
                    // request covers the camera and image reading with this screen's prompt.
                    BaseActivity activity = (GotoActivity) requireActivity();
                    //重写Activity会没有权限方法
                    activity.myAppPermission = new MyAppPermission(activity);
                    //重写申请权限集合
                    activity.myAppPermission.PERMS = new String[]{Manifest.permission.CAMERA, MyAppPermission.READ_IMAGES};
                    //重写申请权限提示语
                    activity.myAppPermission.PERMISSION_STORAGE_MSG = "请授予相机权限，用于图片上传，否则影响部分使用功能";
                    //重写权限监听
                    activity.setMonitorPermissions(() -> {
                        open();
                    });
                    if (EasyPermissions.hasPermissions(activity, activity.myAppPermission.PERMS)) {
                        open();
                    } else {
                        // Without the permissions, a hint dialog explains the need first, and its
                        // confirm button starts the EasyPermissions request.
                        new HintDialog("相机权限申请", "是否允许星桥3D平台APP,相机权限用于”上传用户/商铺资料“", new Monitor() {
                            @Override
                            public void call() {
                                EasyPermissions.requestPermissions(activity, activity.myAppPermission.PERMISSION_STORAGE_MSG, activity.myAppPermission.PERMISSION_STORAGE_CODE, activity.myAppPermission.PERMS);
                            }
                        }).show(getChildFragmentManager(), TAG);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One more than the image count for the add cell: two images give three cells.
            return list.size() + 1;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ItemRefundBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemRefundBinding.bind(itemView);
            }
        }
    }

    //标签
    public class LabelAdapter extends TagAdapter {
        private ArrayList<String> datalist;
        private ItemLabelAddedBinding binding;

        public LabelAdapter(List data) {
            super(data);
            this.datalist = (ArrayList<String>) data;
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            // Each tag gets a freshly inflated view with the close icon hidden and a grey rounded
            // background.
            binding = ItemLabelAddedBinding.bind(View.inflate(requireActivity(), R.layout.item_label_added, null));
            binding.tv.setText(datalist.get(position));
            binding.close.setVisibility(View.GONE);
            binding.getRoot().setBackgroundResource(R.drawable.bg_bk_yj_huise_4);
            return binding.getRoot();
        }

        @Override
        public int getCount() {
            return datalist.size();
        }

        /**
         * Selecting any tag opens the specification page, passing goodId as a String (the other
         * pages get an int).
         */
        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            Log.e(TAG, getArguments().getString("GoodId"));
            bundle.putString("HeiSe", "1");
            bundle.putString("type", "2");
            bundle.putString("goodId", getArguments().getString("GoodId"));
            bundle.putString("fragment", "com.ellezo.myapplication.fragment.shop.SpecificationFragment");
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            // Deselecting is handled only for position 0, so a second tap on the first tag, such
            // as the "添加" placeholder, still opens the specification page.
            if (position == 0) {
                Log.e(TAG, getArguments().getString("GoodId"));
                bundle.putString("HeiSe", "1");
                bundle.putString("type", "2");
                bundle.putString("goodId", getArguments().getString("GoodId"));
                bundle.putString("fragment", "com.ellezo.myapplication.fragment.shop.SpecificationFragment");
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            }
        }
    }

    //产品特色
    public class FlowTagAdapter extends TagAdapter {
        private ItemLabelAddedBinding flowBinding;
        public List<SystemProfileLabel.ItemsDTO> items;

        public FlowTagAdapter(List<SystemProfileLabel.ItemsDTO> data) {
            super(data);
            items = data;
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            // The border and text colors come from each item as color strings, read with
            // Color.parseColor.
            flowBinding = ItemLabelAddedBinding.bind(View.inflate(requireActivity(), R.layout.item_label_added, null));
            flowBinding.tv.setText(items.get(position).getName());
            flowBinding.getRoot().setBackground(null);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(4);
            drawable.setStroke(2, Color.parseColor(items.get(position).getFrameColor()));
            flowBinding.tv.setBackground(drawable);
            flowBinding.tv.setTextColor(Color.parseColor(items.get(position).getFontColor()));
            // A tap on any feature opens the product introduction page for the current goods id.
            flowBinding.tv.setOnClickListener(v -> {
                bundle.putString("HeiSe", "1");
                bundle.putString("type", "2");
                bundle.putInt("goodId", Integer.parseInt(getArguments().getString("GoodId")));
                bundle.putString("fragment", "com.ellezo.myapplication.fragment.shop.ProductsIntroductionFragment");
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            });
            return flowBinding.getRoot();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
        }

    }
}
