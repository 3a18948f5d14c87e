/*
 * Edit-profile screen that shows the user's avatar, nickname and introduction from the app-wide
 * user object, lets each one be changed, and then submits all three together. An avatar change
 * runs through a permission check and a camera-or-album dialog. onActivityResult then previews the
 * image and passes the file to up(), which compresses and uploads it and stores the returned URL
 * in imgUrl. The nickname and introduction are edited in other fragments hosted by GotoActivity,
 * and their results are written back into the text views. The save button validates, encrypts and
 * sends the collected values, then posts an EventBus message on success.
 */
package com.ellezo.myapplication.fragment.mine;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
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
import com.ellezo.myapplication.data.UserInfo;
import com.ellezo.myapplication.databinding.FragmentPersonalDataBinding;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.dialog.PhotoAlbumDialog;
import com.ellezo.myapplication.fragment.MultiLineTextFragment;
import com.ellezo.myapplication.fragment.ShippingAddressFragment;
import com.ellezo.myapplication.fragment.shop.CorporateIdentityCardFragment;
import com.ellezo.myapplication.fragment.shop.TextRevisionFragment;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.ellezo.myapplication.uitls.FileRequestBody;
import com.ellezo.myapplication.uitls.RetrofitCallback;
import com.ellezo.myapplication.uitls.UploadingUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonalDataFragment extends BaseFragment {
    private static final String TAG = "个人_编辑资料";
    private FragmentPersonalDataBinding binding;
    /**
     * One Intent to GotoActivity and the fragment's own argument Bundle are shared by every
     * navigation click; each click only overwrites its own keys, so keys such as title or content
     * set by an earlier click remain in the bundle for later ones.
     */
    private Intent intent;
    private Bundle bundle;
    /**
     * Built at the end of onViewCreated, so open() works only after view setup has finished.
     */
    private PhotoAlbumDialog photoAlbumDialog;
    /**
     * Absolute path of the file the camera is told to write into; openCamera sets it before the
     * capture starts, and the 10001 branch of onActivityResult reads it back because the image is
     * taken from this path rather than from the result intent.
     */
    String imgPath="";
    /**
     * Server URL of the avatar to submit; it starts as the user's current image and is replaced by
     * the URL an upload returns, and an empty value blocks saving.
     */
    String imgUrl = "";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPersonalDataBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());
        binding.layoutBar.title.setText("编辑资料");
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        // Rebuilds the host's permission helper for camera and image reading and hands open() to
        // setMonitorPermissions; if the permissions are already held the picker opens at once,
        // otherwise a hint dialog appears and only its confirm callback asks EasyPermissions for
        // them.
        binding.icon.setOnClickListener(v -> {
            GotoActivity gotoActivity = (GotoActivity) requireActivity();
            gotoActivity.myAppPermission = new MyAppPermission(gotoActivity);
            gotoActivity.myAppPermission.PERMS = new String[]{Manifest.permission.CAMERA, MyAppPermission.READ_IMAGES};
            gotoActivity.myAppPermission.PERMISSION_STORAGE_MSG = "请授予相机权限，用于图片上传，否则影响部分使用功能";
            gotoActivity.setMonitorPermissions(() -> {
                open();
            });
            if (EasyPermissions.hasPermissions(gotoActivity, gotoActivity.myAppPermission.PERMS)) {
                open();
            } else {
                new HintDialog("相机权限申请", "是否允许示例应用APP,相机权限用于”上传用户/商铺资料“", new Monitor() {
                    @Override
                    public void call() {
                        EasyPermissions.requestPermissions(gotoActivity, gotoActivity.myAppPermission.PERMISSION_STORAGE_MSG, gotoActivity.myAppPermission.PERMISSION_STORAGE_CODE, gotoActivity.myAppPermission.PERMS);
                    }
                }).show(getChildFragmentManager(), TAG);
            }
        });
        // Same permission pattern as the avatar click, for fine location, and the granted action
        // opens ShippingAddressFragment.
        binding.location.setOnClickListener(v -> {
            GotoActivity gotoActivity = (GotoActivity) requireActivity();
            gotoActivity.myAppPermission = new MyAppPermission(gotoActivity);
            gotoActivity.myAppPermission.PERMS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            gotoActivity.myAppPermission.PERMISSION_STORAGE_MSG = "请授予定位权限，用于购物，配送。否则影响部分使用功能";
            gotoActivity.setMonitorPermissions(() -> {
                // The navigation steps are duplicated in this callback and in the already-granted
                // branch below, so a change to one must be copied to the other.
                bundle.putString("HeiSe", "1");
                bundle.putString("fragment", ShippingAddressFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            });
            if (EasyPermissions.hasPermissions(gotoActivity, gotoActivity.myAppPermission.PERMS)) {
                bundle.putString("HeiSe", "1");
                bundle.putString("fragment", ShippingAddressFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            } else {
                new HintDialog("定位权限申请", "是否允许示例应用APP,申请定位权限用于”收发货功能，及商品促销功能“", new Monitor() {
                    @Override
                    public void call() {
                        EasyPermissions.requestPermissions(gotoActivity, gotoActivity.myAppPermission.PERMISSION_STORAGE_MSG, gotoActivity.myAppPermission.PERMISSION_STORAGE_CODE, gotoActivity.myAppPermission.PERMS);
                    }
                }).show(getChildFragmentManager(), TAG);
            }
        });
        // Passes the current nickname as content so the editor starts with it; request code 10003
        // routes the edited text back into nameTv in onActivityResult.
        binding.name.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("title", "昵称");
            bundle.putString("content", binding.nameTv.getText().toString());
            bundle.putString("hint", "请输入昵称");
            bundle.putString("fragment", TextRevisionFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivityForResult(intent, 10003);
        });
        // Same as the nickname flow but with the multi-line editor, and code 10004 writes the
        // result into introductionTv.
        binding.introduction.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("title","个人简介");
            bundle.putString("content", binding.introductionTv.getText().toString());
            bundle.putString("hint","介绍一下自己吧");
            bundle.putString("fragment", MultiLineTextFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivityForResult(intent, 10004);
        });
        // Started without a result, so nothing on this screen updates when that fragment returns.
        binding.authentication.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("title","实名认证");
            bundle.putString("fragment", CorporateIdentityCardFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        });
        // Shows the stored avatar as a circle and falls back to the default icon if loading fails.
        Glide.with(requireActivity())
                .load(App.getApp().user.getImage())
                .error(R.mipmap.icon_touxiang)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(binding.icon);
        // Seeding imgUrl with the existing image lets the user save without uploading a new
        // avatar.
        imgUrl = App.getApp().user.getImage();
        binding.nameTv.setText(App.getApp().user.getUsername());
        binding.introductionTv.setText(App.getApp().user.getNote());
        // Checks the avatar, then the nickname, then the introduction; the first empty one shows a
        // message dialog and stops the save.
        binding.login.setOnClickListener(v -> {
            if (TextUtils.isEmpty(imgUrl)) {
                MessageDialog messageDialog = new MessageDialog("请选择一个头像");
                messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.nameTv.getText())) {
                MessageDialog messageDialog = new MessageDialog("请设置昵称");
                messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.introductionTv.getText())) {
                MessageDialog messageDialog = new MessageDialog("介绍一下吧");
                messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            // The three values are serialized to JSON, AES-encrypted with the given key and IV
            // strings, and sent with the shared App.HeaderMap headers.
            UserInfo userInfo = new UserInfo(imgUrl,binding.nameTv.getText().toString(),binding.introductionTv.getText().toString());
            String json = new Gson().toJson(userInfo).toString();
            Log.e(TAG, json);
            App.getApp().httpNetaddress.getUpdateUserInfo(App.HeaderMap, AESUitls.encrypt(json, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")).enqueue(new MyCallback<UserInfo>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<UserInfo>> data) {
                    // Posts Message(2) on the default EventBus for subscribers elsewhere, then
                    // shows the server's message.
                    EventBus.getDefault().post(new Message(2));
                    MessageDialog messageDialog = new MessageDialog(data.body().getMessage());
                    messageDialog.show(getChildFragmentManager(), TAG);
                }
            });
        });
        // The first action opens the camera with code 10001 and the second opens the album with
        // code 10002; these codes must match the cases in onActivityResult.
        photoAlbumDialog = new PhotoAlbumDialog(() -> {openCamera(10001);}, () -> {openPhoto(10002);});
    }
    private void open(){
        photoAlbumDialog.show(getChildFragmentManager(), PhotoAlbumDialog.class.getName());
    }
    /**
     * 打开相册，选择照片
     */
    private void openPhoto(int code) {
        // ACTION_PICK on the external images collection lets the user choose one image; its
        // content URI comes back in data.getData() under the given code.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, code);
    }

    /**
     * Creates an empty file named after the current millisecond count (for example 123456 gives
     * 123456.png) and records its path in imgPath. It then asks the camera app to write there
     * through a FileProvider content URI whose authority string must match the provider registered
     * for the app.
     */
    private void openCamera(int code) {
        File file = new File(getFilePath(null));
        String imgName = System.currentTimeMillis() + ".png";
        File imgFile = new File(file, imgName);
        // If createNewFile fails, the error is only logged; the path is still recorded and the
        // capture still starts.
        if (!imgFile.exists()) {
            try {
                imgFile.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, "choosePictureTypeDialog: 创建图片失败", e);
            }
        }
        imgPath = imgFile.getAbsolutePath();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoOutputUri = FileProvider.getUriForFile(requireActivity(), "com.ellezo.myapplication.fileprovider", imgFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
        startActivityForResult(intent, code);
    }
    /**
     * Returns a directory path and creates the directory if it is missing. When external storage
     * is mounted it uses the app-specific external files directory for type; otherwise it uses the
     * internal files directory joined with type. With a null type, the internal branch's string
     * concatenation appends the text "null" as a subdirectory name.
     */
    public String getFilePath(String type) {
        String filePath = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            filePath = requireActivity().getExternalFilesDir(type).getAbsolutePath();
        } else {
            filePath = requireActivity().getFilesDir()
                    + File.separator + type;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        return filePath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 10001 and 10002 come from the photo dialog, and 10003 and 10004 from the
        // text editors; results that are not RESULT_OK are ignored.
        switch (requestCode) {
            case 10001://相机
                // Shows the captured file as the preview and starts the upload. It hides iconBj
                // and shows the jimdu progress text until up() reports an outcome.
                if (imgPath != null && resultCode == RESULT_OK) {
                    Log.e(TAG, imgPath);
                    Glide.with(requireActivity())
                            .load(imgPath)
                            .error(R.mipmap.icon_touxiang)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(binding.icon);
                    up(new File(imgPath));
                    binding.iconBj.setVisibility(View.GONE);
                    binding.jimdu.setVisibility(View.VISIBLE);
                }
                break;
            case 10002://相册
                // The picked content URI can be previewed directly, but the upload needs a file,
                // so UploadingUtil first converts the URI into a file path.
                if (data != null && resultCode == RESULT_OK) {
                    Log.e(TAG, data.getData().toString());
                    Glide.with(requireActivity())
                            .load(data.getData())
                            .error(R.mipmap.icon_touxiang)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(binding.icon);
                    up(new File(new UploadingUtil().getpicPath(requireActivity(),data.getData())));
                    binding.iconBj.setVisibility(View.GONE);
                    binding.jimdu.setVisibility(View.VISIBLE);
                }
                break;
            case 10003:
                // The editor fragment returns its text in the content extra, which replaces the
                // shown nickname.
                if(data!=null&&resultCode==RESULT_OK){
                    binding.nameTv.setText(data.getStringExtra("content"));
                }
                break;
            case 10004:
                if(data!=null&&resultCode==RESULT_OK){
                    binding.introductionTv.setText(data.getStringExtra("content"));
                }
                break;
            default:

                break;
        }

    }
    /**
     * Compresses the image with Luban, then uploads it as a multipart part. The same
     * retrofitCallback is given both to the progress-reporting request body and to the call, so
     * one object receives the onLoading updates and the final result. Upload success, upload error
     * and compression error all restore iconBj and hide jimdu, undoing what onActivityResult set.
     */
    void up(File file) {
        RetrofitCallback retrofitCallback = new RetrofitCallback<String>() {
            @Override
            public void succeed(Response<BaseData<String>> baseData) {
                binding.iconBj.setVisibility(View.VISIBLE);
                binding.jimdu.setVisibility(View.GONE);
                // The URL in the response data becomes imgUrl, which the save button submits.
                imgUrl = baseData.body().getData();
                MessageDialog messageDialog = new MessageDialog("上传成功！");
                messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());

            }

            @Override
            public void error(String errorMSG, NetWorkFormat data) {
                binding.iconBj.setVisibility(View.VISIBLE);
                binding.jimdu.setVisibility(View.GONE);
                MessageDialog messageDialog = new MessageDialog("上传失败！");
                messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
            }

            @Override
            public void onLoading(long total, long progress) {
                super.onLoading(total, progress);
                // Converting to float before dividing keeps the fraction; for example, 51200 of
                // 204800 bytes gives 5120000.0 / 204800 = 25.0, which is cast to 25 and shown as
                // 25%.
                int i = (int) (progress * 100.0F / total);
                Log.e(TAG, "progress" + progress + "------total" + total+"百分比："+i);
                binding.jimdu.setText(i+"%");
            }
        };
        // ignoreBy(100) sets Luban's size threshold, in kilobytes, below which a file is passed
        // through without compression.
        Luban.with(requireActivity())
                .load(file.getPath())
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression; lowercasing first
                        // makes the check case-insensitive, so A.GIF becomes a.gif and returns
                        // false.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is sent as a raw octet-stream, wrapped in
                        // FileRequestBody so that writing the body reports progress to
                        // retrofitCallback.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                        FileRequestBody fileRequestBody = new FileRequestBody<>(requestFile, retrofitCallback);
                        // This file is onSuccess's parameter, which shadows up's argument, so the
                        // compressed output is what gets sent under the form field name file.
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
                        App.getApp().httpNetaddress.upload(App.HeaderMap, part).enqueue(retrofitCallback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.iconBj.setVisibility(View.VISIBLE);
                        binding.jimdu.setVisibility(View.GONE);
                        MessageDialog messageDialog = new MessageDialog("上传失败！");
                        messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                    }
                }).launch();
    }
}
