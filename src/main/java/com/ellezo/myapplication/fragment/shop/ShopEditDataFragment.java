/*
 * Lets a merchant edit a shop profile. It fills the form from a serialized Business in the
 * fragment arguments, sends each field to an editor screen hosted by GotoActivity, and writes the
 * edited value back in onActivityResult by request code; the save button sends everything in one
 * update request. The avatar comes from the camera or the gallery, is compressed with Luban and
 * uploaded, and the returned URL replaces imgUrl, which saving requires. Every navigation click
 * reuses the shared bundle and intent fields, so keys set by one click stay in the bundle for
 * later ones. Merchant labels are fetched at startup, and again when a message with id 10 arrives,
 * then shown by FlowTagAdapter.
 */
package com.ellezo.myapplication.fragment.shop;

import android.Manifest;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.MyAppPermission;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.BaseDataList;
import com.ellezo.myapplication.data.Business;
import com.ellezo.myapplication.data.BusinessInfo;
import com.ellezo.myapplication.data.SysProfileLabelByBusinessIdBody;
import com.ellezo.myapplication.data.SystemProfileLabel;
import com.ellezo.myapplication.databinding.FragmentShopEditBinding;
import com.ellezo.myapplication.databinding.ItemLabelAddedBinding;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.dialog.PhotoAlbumDialog;
import com.ellezo.myapplication.fragment.MultiLineTextFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.MyCallbackList;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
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

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ShopEditDataFragment extends BaseFragment {
    private static final String TAG = "编辑资料";
    private FragmentShopEditBinding binding;
    /**
     * The fragment's own arguments bundle. It is changed in place by every click handler and
     * attached to the intent, so values such as "title" or "content" put in by one handler are
     * still present when another screen is opened.
     */
    private Bundle bundle;
    /**
     * One Intent to GotoActivity, reused for every navigation; each putExtra("Bundle", ...)
     * replaces the previous extra with the same shared bundle.
     */
    private Intent intent;
    /**
     * Absolute path of the empty file created for the camera to write into; the camera result
     * branch (10001) reads the photo back from this path.
     */
    String imgPath = "";
    /**
     * Server URL of the avatar. It starts as the business's current image and is replaced only by
     * a successful upload. It is sent with the save request, and an empty value blocks saving.
     */
    String imgUrl = "";
    private Business business;//商户对象
    private FlowTagAdapter flowTagAdapter;
    /**
     * Backing list shared by reference with flowTagAdapter; it is mutated in place and then
     * followed by notifyDataChanged.
     */
    private List<SystemProfileLabel.ItemsDTO> listLabel;
    /**
     * Built near the end of onViewCreated; open() shows it, so open must not run before that
     * point.
     */
    private PhotoAlbumDialog photoAlbumDialog;

    public ShopEditDataFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentShopEditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(view1 -> requireActivity().finish());
        binding.layoutBar.title.setText("编辑资料");
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        // Later lines call business.getImage() and business.getId() without a check, so the
        // arguments must carry a Business under "business".
        business = (Business) bundle.getSerializable("business");
        if(business!=null){
            binding.phoneNumberTv.setText(business.getPhone());
            binding.address.setText(business.getAddress());
        }
        // Avatar tap. If camera and image-read permissions are already held, the chooser opens at
        // once. Otherwise an explanation dialog appears, and its confirm action asks for the
        // permissions through EasyPermissions with the activity's message and request code. open
        // is passed to setMonitorPermissions before the check.
        binding.icon.setOnClickListener(view16 -> {
            GotoActivity gotoActivity = (GotoActivity) requireActivity();
            // A fresh MyAppPermission is made on each tap, so the PERMS and message set here
            // replace whatever the location button put on the activity, and the reverse.
            gotoActivity.myAppPermission=new MyAppPermission(gotoActivity);
            gotoActivity.myAppPermission.PERMS=new String[]{
                Manifest.permission.CAMERA,
                MyAppPermission.READ_IMAGES
            };
            gotoActivity.myAppPermission.PERMISSION_STORAGE_MSG ="请授予相机权限，用于图片上传，否则影响部分使用功能";
            gotoActivity.setMonitorPermissions(this::open);
            if (EasyPermissions.hasPermissions(gotoActivity, gotoActivity.myAppPermission.PERMS)) {
                open();
            } else {
                new HintDialog("相机权限申请", "是否允许星河平台APP,相机权限用于”上传用户/商铺资料“",
                        new Monitor() {
                            @Override
                            public void call() {
                                EasyPermissions.requestPermissions(
                                        gotoActivity,
                                        gotoActivity.myAppPermission.PERMISSION_STORAGE_MSG,
                                        gotoActivity.myAppPermission.PERMISSION_STORAGE_CODE,
                                        gotoActivity.myAppPermission.PERMS
                                );
                            }
                        }).show(getChildFragmentManager(),"编辑资料");
            }
        });

        // Same permission flow, for fine location. The granted-callback path and the
        // already-granted path both open ShipAddressFragment for request 10006, seeded with the
        // current address text; the result comes back as the "address" extra.
        binding.location.setOnClickListener(view17 -> {
            GotoActivity gotoActivity = (GotoActivity) requireActivity();
            gotoActivity.myAppPermission=new MyAppPermission(gotoActivity);
            gotoActivity.myAppPermission.PERMS=new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
            };
            gotoActivity.myAppPermission.PERMISSION_STORAGE_MSG ="请授予定位权限，用于购物，配送。否则影响部分使用功能";
            gotoActivity.setMonitorPermissions(()->{
                bundle.putString("HeiSe", "1");
                bundle.putString("content",binding.address.getText().toString());
                bundle.putString("fragment", ShipAddressFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivityForResult(intent, 10006);
            });
            if (EasyPermissions.hasPermissions(gotoActivity, gotoActivity.myAppPermission.PERMS)) {
                bundle.putString("HeiSe", "1");
                bundle.putString("content",binding.address.getText().toString());
                bundle.putString("fragment", ShipAddressFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivityForResult(intent, 10006);
            } else {
                new HintDialog("定位权限申请", "是否允许星河平台APP,申请定位权限用于”收发货功能，及商品促销功能“",
                        new Monitor() {
                            @Override
                            public void call() {
                                EasyPermissions.requestPermissions(
                                        gotoActivity,
                                        gotoActivity.myAppPermission.PERMISSION_STORAGE_MSG,
                                        gotoActivity.myAppPermission.PERMISSION_STORAGE_CODE,
                                        gotoActivity.myAppPermission.PERMS
                                );
                            }
                        }).show(getChildFragmentManager(),"编辑资料");
            }
        });
        // Opens the single-line TextRevisionFragment seeded with the current name as "content";
        // the edited text returns as "content" under request 10003.
        binding.name.setOnClickListener(view12 -> {
            //店铺名称
            bundle.putString("HeiSe", "1");
            bundle.putString("title", "商户名称");
            bundle.putString("content",binding.nameTv.getText().toString());
            bundle.putString("hint","**农贸市场");
            bundle.putString("fragment", TextRevisionFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivityForResult(intent, 10003);
        });
        // Multi-line editor for the introduction, returned under request 10004.
        binding.introduction.setOnClickListener(view13 -> {
            //店铺简介
            bundle.putString("HeiSe", "1");
            bundle.putString("title", "店铺简介");
            bundle.putString("content",binding.introductionTv.getText().toString());
            bundle.putString("hint","介绍一下店铺吧");
            bundle.putString("fragment", MultiLineTextFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivityForResult(intent, 10004);
        });
        // This and the next two screens use startActivity, so nothing they return is read back
        // into this form.
        binding.corporateIdentityCard.setOnClickListener(view14 -> {
            //法人身份证
            bundle.putString("HeiSe", "1");
            bundle.putString("title", "法人身份证");
            bundle.putString("fragment", CorporateIdentityCardFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        binding.merchantInformation.setOnClickListener(view15 -> {
            //招聘
            bundle.putString("HeiSe", "1");
            bundle.putString("fragment", RecruitmentFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        binding.bankCard.setOnClickListener(view18 -> {
            //银行卡
            bundle.putString("HeiSe", "1");
            bundle.putString("fragment", BankCardFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        // Phone uses the same single-line editor as the name, with request 10005.
        binding.phone.setOnClickListener(view19 -> {
            //联系人电话
            bundle.putString("HeiSe", "1");
            bundle.putString("title", "联系人电话");
            bundle.putString("content",binding.phoneNumberTv.getText().toString());
            bundle.putString("hint","100****0000");
            bundle.putString("fragment", TextRevisionFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivityForResult(intent, 10005);
        });
        // Shows the current avatar cropped to a circle, with the default head icon if loading
        // fails.
        Glide.with(requireActivity())
                .load(business.getImage())//设置图片路径
                .error(R.mipmap.icon_touxiang)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(binding.icon);
        // Seeding imgUrl with the existing image lets the user save without picking a new photo.
        imgUrl=business.getImage();
        binding.nameTv.setText(business.getBusinessName());
        binding.introductionTv.setText(business.getBusinessNotes());
        // Checks run in a fixed order (avatar URL, name, introduction, phone), and only the first
        // empty one is reported. For example, with both name and introduction empty, only the name
        // prompt appears and no request is sent.
        binding.login.setOnClickListener(view111 -> {
            //保存编辑
            if (TextUtils.isEmpty(imgUrl)) {
                new MessageDialog("请选择一个头像").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.nameTv.getText())) {
                new MessageDialog("请设置昵称").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.introductionTv.getText())) {
                new MessageDialog("介绍一下吧").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.phoneNumberTv.getText())) {
                new MessageDialog("联系人填下吧").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            App.getApp().httpNetaddress.setUpdateBusinessInfo(App.getApp().HeaderMap,
                    new BusinessInfo(binding.nameTv.getText().toString(),binding.introductionTv.getText().toString(),business.getId(),imgUrl,binding.phoneNumberTv.getText().toString())).enqueue(new MyCallback<Integer>(getChildFragmentManager(), "编辑资料") {
                @Override
                public void succeed(Response<BaseData<Integer>> response) {
                    // Posts a Message with id 3 on the EventBus for other subscribers, then shows
                    // the server's message text.
                    EventBus.getDefault().post(new Message(3));
                    new MessageDialog(response.body().getMessage())
                            .show(getChildFragmentManager(), TAG);
                }
            });
        });
        //照相或者选择图片选择框
        photoAlbumDialog = new PhotoAlbumDialog(new Monitor() {
            @Override
            public void call() {
                // The first Monitor of the chooser launches the camera; its result arrives under
                // request 10001.
                openCamera(10001);
            }
        }, new Monitor() {
            @Override
            public void call() {
                // The second Monitor opens the gallery; its result arrives under request 10002.
                openPhoto(10002);
            }
        });
        listLabel = new ArrayList<>();
        // The adapter holds the same list object, so items added to listLabel later appear after
        // notifyDataChanged.
        flowTagAdapter = new FlowTagAdapter(listLabel);
        binding.tabMerchantLabel.setAdapter(flowTagAdapter);
        // The request body is the business id serialized to JSON by Gson, then AES-encrypted by
        // AESUitls with a fixed key and IV before being sent.
        SysProfileLabelByBusinessIdBody sysProfileLabelByBusinessIdBody = new SysProfileLabelByBusinessIdBody(business.getId());
        Gson gson = new Gson();
        String bodyParams = gson.toJson(sysProfileLabelByBusinessIdBody);
        App.getApp().httpNetaddress.getSysProfileLabelByBusinessId(App.getApp().HeaderMap,
                AESUitls.encrypt(bodyParams, "YOUR_16_BYTE_KEY", "YOUR_16_BYTE_IV_")).enqueue(new MyCallbackList<SystemProfileLabel.ItemsDTO>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseDataList<SystemProfileLabel.ItemsDTO>> response) {
                binding.layoutLoading.getRoot().setVisibility(View.GONE);
                // When the server returns no labels, one blank ItemsDTO is added so the flow
                // layout still has a single entry.
                if (response.body().getData().size() != 0) {
                    // At startup the list is still empty, so no clear is needed here; the reload
                    // in message() clears first.
                    listLabel.addAll(response.body().getData());
                } else {
                    SystemProfileLabel.ItemsDTO itemsDTO = new SystemProfileLabel.ItemsDTO();
                    listLabel.add(itemsDTO);
                }
                flowTagAdapter.notifyDataChanged();
            }
        });
    }

    //显示拍照/相册选择框
    private void open() {
        photoAlbumDialog.show(getChildFragmentManager(), PhotoAlbumDialog.class.getName());
    }

    //打开相册
    private void openPhoto(int Code) {
        // ACTION_PICK on the external images collection; the chosen item's Uri comes back in
        // data.getData() under the given code.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, Code);
    }

    /**
     * 打开相机
     */
    private void openCamera(int Code) {
        // With dir null, getFilePath returns the root of the app's files directory. The file name
        // is the current time in milliseconds plus ".png", so repeated shots get distinct files.
        String folderPath = getFilePath(null);
        File folder = new File(folderPath);
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(folder, fileName);
        // The file is created empty ahead of time so the camera has a target. A creation failure
        // is only logged, and the camera is still launched.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, "choosePictureTypeDialog: 创建图片失败", e);
            }
        }
        // The path is stored before launching because the result handler takes the photo location
        // from this field, not from the returned intent.
        imgPath = file.getAbsolutePath();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // FileProvider needs the authority string to match a provider declared for the app; the
        // camera writes its output into the file behind this content Uri.
        cameraIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(
                        requireActivity(),
                        "com.ellezo.myapplication.fileprovider",
                        file));
        startActivityForResult(cameraIntent, Code);
    }

    /**
     * 获取文件路径
     */
    public String getFilePath(String dir) {
        // Uses getExternalFilesDir(dir) when external storage is mounted, and otherwise the
        // internal files directory joined with dir. In that branch a null dir is appended as the
        // text "null".
        String filePath = null;
        //判断SD卡是否可用
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            filePath = requireActivity().getExternalFilesDir(dir).getAbsolutePath();
        } else {
            filePath = requireActivity().getFilesDir() + File.separator + dir;
        }
        File file = new File(filePath);
        // mkdirs also creates missing parent folders; its boolean result is not checked.
        if (!file.exists()) {
            file.mkdirs();
        }
        return filePath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes come from this class: 10001 camera, 10002 gallery, 10003 to 10005 text
        // editors for name, introduction and phone, and 10006 the address picker. A cancelled
        // result leaves the current value unchanged.
        switch (requestCode) {
            //打开相机回调
            case 10001:
                // imgPath starts as "" rather than null, so this check passes whenever the camera
                // returns RESULT_OK. The preview loads from the file, the upload starts, and
                // iconBj is swapped for the jimdu progress text until the upload callback swaps
                // them back.
                if (imgPath != null && resultCode == Activity.RESULT_OK) {
                    Log.e(TAG, imgPath);
                    Glide.with(requireActivity())
                            .load(imgPath)//设置图片路径
                            .error(R.mipmap.icon_touxiang)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(binding.icon);
                    uploadFile(new File(imgPath));
                    binding.iconBj.setVisibility(View.GONE);
                    binding.jimdu.setVisibility(View.VISIBLE);
                }
                break;
            //打开相册回调
            case 10002:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    Log.e(TAG, data.getData().toString());
                    Glide.with(requireActivity())
                            .load(data.getData())//设置图片路径
                            .error(R.mipmap.icon_touxiang)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(binding.icon);
                    // The picked content Uri is turned into a file path by
                    // UploadingUtil().getpicPath, so the same File-based upload serves both
                    // sources.
                    uploadFile(new File(new UploadingUtil().getpicPath(requireActivity(), data.getData())));
                    binding.iconBj.setVisibility(View.GONE);
                    binding.jimdu.setVisibility(View.VISIBLE);
                }
                break;
            case 10003:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    // Text editors return their result under the "content" key.
                    binding.nameTv.setText(data.getStringExtra("content"));
                }
                break;
            case 10004:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    binding.introductionTv.setText(data.getStringExtra("content"));
                }
                break;
            case 10005:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    binding.phoneNumberTv.setText(data.getStringExtra("content"));
                }
                break;
            case 10006:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    // The address picker returns its result under "address" instead of "content".
                    binding.address.setText(data.getStringExtra("address"));
                }
                break;
        }
    }

    /**
     * Compresses the image with Luban, then uploads it as a multipart part. FileRequestBody wraps
     * the body so the same callback gets both upload progress and the final response. On success
     * the returned URL becomes imgUrl, so the next save sends it. Compression failure and upload
     * failure both restore iconBj, hide jimdu and show a failure dialog.
     */
    void uploadFile(File mFile) {
        RetrofitCallback<String> callback = new RetrofitCallback<String>() {
            @Override
            public void succeed(Response<BaseData<String>> response) {
                binding.iconBj.setVisibility(View.VISIBLE);
                binding.jimdu.setVisibility(View.GONE);
                imgUrl = response.body().getData();
                new MessageDialog("上传成功！")
                        .show(getChildFragmentManager(), MessageDialog.class.getName());
            }

            @Override
            public void error(String msg, NetWorkFormat format) {
                binding.iconBj.setVisibility(View.VISIBLE);
                binding.jimdu.setVisibility(View.GONE);
                new MessageDialog("上传失败！")
                        .show(getChildFragmentManager(), MessageDialog.class.getName());
            }

            @Override
            public void onLoading(long total, long progress) {
                super.onLoading(total, progress);
                // Float division, then truncation to int. For example, progress 512 of total 2048
                // gives 25.0 and shows "25%".
                int percent = (int) (progress * 100.0f / total);
                Log.e(TAG, "progress" + progress + "------total" + total + "百分比：" + percent);
                binding.jimdu.setText(percent + "%");
            }
        };
        Luban.with(requireActivity())
                .load(mFile.getPath())
                .ignoreBy(100)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩完成后上传到服务器
                        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                        FileRequestBody requestBody = new FileRequestBody(requestFile, callback);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                        App.getApp().httpNetaddress.upload(App.getApp().HeaderMap, body).enqueue(callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "compress failed", e);
                        binding.iconBj.setVisibility(View.VISIBLE);
                        binding.jimdu.setVisibility(View.GONE);
                        new MessageDialog("上传失败！")
                                .show(getChildFragmentManager(), MessageDialog.class.getName());
                    }
                }).launch();
    }

    /**
     * Inner, non-static adapter that uses the fragment's bundle, intent and business. Each tag
     * view is inflated fresh, and its border and text colours are parsed from the item's colour
     * strings with Color.parseColor. Tapping any tag opens FragmentMerchantLabel with type "2" and
     * the business id.
     */
    public class FlowTagAdapter extends TagAdapter {

        /**
         * Reassigned on every getView call, so it only ever refers to the most recently built tag.
         */
        private ItemLabelAddedBinding flowBinding;
        /**
         * The same list object as the fragment's listLabel, so count and contents follow that
         * list.
         */
        public List<SystemProfileLabel.ItemsDTO> items;

        public FlowTagAdapter(List<SystemProfileLabel.ItemsDTO> items) {
            super(items);
            this.items = items;
        }

        @Override
        public View getView(FlowLayout parent, int position, Object t) {
            View view = View.inflate(requireActivity(), R.layout.item_label_added, null);
            flowBinding = ItemLabelAddedBinding.bind(view);
            flowBinding.tv.setText(items.get(position).getName());
            // The item root's background is removed, and the text gets a rounded-rectangle
            // drawable with a 4 px corner radius and a 2 px stroke in the item's frame colour.
            flowBinding.getRoot().setBackground(null);
            GradientDrawable myGrad = new GradientDrawable();
            myGrad.setCornerRadius(4);
            myGrad.setStroke(2, Color.parseColor(items.get(position).getFrameColor()));
            flowBinding.tv.setBackground(myGrad);
            flowBinding.tv.setTextColor(Color.parseColor(items.get(position).getFontColor()));
            flowBinding.tv.setOnClickListener(view1 -> {
                bundle.putString("HeiSe", "1");
                bundle.putString("type", "2");
                bundle.putInt("BusinessID", business.getId());
                bundle.putString("fragment", FragmentMerchantLabel.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            });
            return flowBinding.getRoot();
        }

        @Override
        public int getCount() {
            // Reads the live list size, so the count changes only after the list is mutated and
            // notifyDataChanged is called.
            return items.size();
        }

        @Override
        public void onSelected(int position, View view) {
            // Selection only defers to TagAdapter; this adapter keeps no selection state.
            super.onSelected(position, view);
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
        }
    }
    /**
     * A message with id 10 reloads the labels. The loading overlay is shown, the same encrypted
     * request is sent, and on success the list is cleared before refilling, so a reload replaces
     * the tags rather than appending to them.
     */
    @Override
    protected void message(Message msg) {
        super.message(msg);
        if (msg.id == 10) {
            binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
            SysProfileLabelByBusinessIdBody sysProfileLabelByBusinessIdBody = new SysProfileLabelByBusinessIdBody(business.getId());
            Gson gson = new Gson();
            String bodyParams = gson.toJson(sysProfileLabelByBusinessIdBody);
            App.getApp().httpNetaddress.getSysProfileLabelByBusinessId(App.getApp().HeaderMap,AESUitls.encrypt(bodyParams, "YOUR_16_BYTE_KEY", "YOUR_16_BYTE_IV_"))
                    .enqueue(new MyCallbackList<SystemProfileLabel.ItemsDTO>(getChildFragmentManager(), TAG) {
                        @Override
                        public void succeed(Response<BaseDataList<SystemProfileLabel.ItemsDTO>> response) {
                            binding.layoutLoading.getRoot().setVisibility(View.GONE);
                            // Clearing first matters here, unlike at startup, because the list
                            // already holds the previous labels or the blank placeholder.
                            listLabel.clear();
                            if (response.body().getData().size() != 0) {
                                listLabel.addAll(response.body().getData());
                            } else {
                                SystemProfileLabel.ItemsDTO itemsDTO = new SystemProfileLabel.ItemsDTO();
                                listLabel.add(itemsDTO);
                            }
                            flowTagAdapter.notifyDataChanged();
                        }
                    });
        }
    }
}
