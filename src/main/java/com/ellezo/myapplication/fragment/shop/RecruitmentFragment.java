/*
 * Lets a merchant view, edit and submit a business profile with a licence photo. When the view is
 * created it fetches any saved profile, fills the fields and sets the submit button to show the
 * review state. Name, phone and address are edited in GotoActivity under request codes
 * 10003–10005, and onActivityResult writes the results back. The region comes from
 * CheckTowerDialog, which exists only once the app-wide area list is loaded. The licence photo
 * comes from the camera (10001) or the gallery (10002); up() compresses it with Luban, uploads it
 * with progress, and stores the returned URL on the shared business object that submit validates
 * and posts.
 */
package com.ellezo.myapplication.fragment.shop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.MyAppPermission;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.AreaList;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.BaseDataList;
import com.ellezo.myapplication.data.Business;
import com.ellezo.myapplication.databinding.FragmentRecruitmentBinding;
import com.ellezo.myapplication.dialog.CheckTowerDialog;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.dialog.PhotoAlbumDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.MyCallbackList;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.FileRequestBody;
import com.ellezo.myapplication.uitls.RetrofitCallback;
import com.ellezo.myapplication.uitls.UploadingUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RecruitmentFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and used by every listener and callback below.
     */
    private FragmentRecruitmentBinding binding;
    /**
     * A single intent reused by all three text-edit clicks; each click puts the same bundle back
     * under "Bundle" before launching.
     */
    private Intent intent;
    /**
     * The fragment's own arguments object, changed in place by each text-edit click, so keys such
     * as title and content from an earlier click are overwritten rather than cleared.
     */
    private Bundle bundle;
    private PhotoAlbumDialog photoAlbumDialog;
    /**
     * Starts as an empty Business in onViewCreated and is replaced by the server copy when one
     * exists; up() sets the licence URL on whichever instance is current at that moment.
     */
    private Business business;
    /**
     * Region code and text are set by the dialog callback or copied from the saved profile, and
     * submit reads both.
     */
    private String regionCodef;
    private String regionf;
    /**
     * Stays null until the area list is available; while it is null, tapping the district shows a
     * try-later message.
     */
    private CheckTowerDialog checkTowerDialog;
    private final static String TAG = "商户资料";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecruitmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Pads the top by the status bar height so the content starts below the bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());
        binding.layoutBar.title.setText("商户资料");
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        binding.icon.setOnClickListener(v -> {
            String url = business.getImagelicenseUrl();
            if (TextUtils.isEmpty(url)) {
            }
        });
        binding.iconBj.setOnClickListener(v -> {

            GotoActivity gotoActivity = (GotoActivity) requireActivity();
            // A new permission helper is built on every tap, and open is handed to the activity to
            // run once the camera and image permissions are dealt with.
            gotoActivity.myAppPermission = new MyAppPermission(gotoActivity);
            gotoActivity.myAppPermission.PERMS = new String[]{Manifest.permission.CAMERA, MyAppPermission.READ_IMAGES};
            gotoActivity.myAppPermission.PERMISSION_STORAGE_MSG = "请授予相机权限，用于图片上传，否则影响部分使用功能";
            gotoActivity.setMonitorPermissions(this::open);
            // If both permissions are already granted the photo source dialog opens at once;
            // otherwise a HintDialog explains why, and only its confirm callback asks the system.
            if (EasyPermissions.hasPermissions(gotoActivity, gotoActivity.myAppPermission.PERMS)) {
                open();
            } else {
                new HintDialog("相机权限申请", "是否允许示例平台APP,相机权限用于”上传用户/商铺资料“", new Monitor() {
                    @Override
                    public void call() {
                        // 申请权限
                        EasyPermissions.requestPermissions(gotoActivity, gotoActivity.myAppPermission.PERMISSION_STORAGE_MSG,
                                gotoActivity.myAppPermission.PERMISSION_STORAGE_CODE,
                                gotoActivity.myAppPermission.PERMS);
                    }
                }).show(getChildFragmentManager(), "商户资料");
            }


        });
        binding.district.setOnClickListener(v -> {
            if (checkTowerDialog == null) {
                new MessageDialog("请稍后再试！").show(getChildFragmentManager(), MessageDialog.class.getName());
            } else {
                checkTowerDialog.show(getChildFragmentManager(), CheckTowerDialog.class.getName());
            }

        });
        binding.name.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("title", "商户名称");
            bundle.putString("content", binding.nameTv.getText().toString());
            bundle.putString("hint", "**农贸市场");
            bundle.putString("fragment", TextRevisionFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            // Request code 10003 routes the returned text to nameTv in onActivityResult; 10004 and
            // 10005 below do the same for phone and address.
            startActivityForResult(intent, 10003);
        });
        binding.phoneNumber.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("title", "联系人电话");
            bundle.putString("content", binding.phoneNumberTv.getText().toString());
            bundle.putString("hint", "100****0000");
            bundle.putString("fragment", TextRevisionFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivityForResult(intent, 10004);
        });
        binding.street.setOnClickListener(v -> {
            bundle.putString("HeiSe", "1");
            bundle.putString("title", "详细地址");
            bundle.putString("content", binding.streetTv.getText().toString());
            bundle.putString("hint", "**街道**号");
            bundle.putString("fragment", TextRevisionFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivityForResult(intent, 10005);
        });
        // The area list is cached on App, so it is fetched only the first time; the region dialog
        // is created only after the response arrives.
        if (App.getApp().getAreaList() == null) {
            App.getApp().httpNetaddress.getAreaList(App.HeaderMap, new HashMap<>()).enqueue(new MyCallbackList<AreaList>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseDataList<AreaList>> response) {
                    App.getApp().setAreaList(response.body().getData());
                    // Selects index 0 at all three levels as the default, so each level needs at
                    // least one entry.
                    App.getApp().getAreaList().get(0).setChecked(true);
                    App.getApp().getAreaList().get(0).getList().get(0).setChecked(true);
                    App.getApp().getAreaList().get(0).getList().get(0).getList().get(0).setChecked(true);
                    // Keeps both the region text and its code; only the text is shown.
                    checkTowerDialog = new CheckTowerDialog((region, RegionCode) -> {
                        regionf = region;
                        regionCodef = RegionCode;
                        binding.districtTv.setText(region);
                    });
                }
            });
        } else {
            checkTowerDialog = new CheckTowerDialog((region, RegionCode) -> {
                regionf = region;
                regionCodef = RegionCode;
                binding.districtTv.setText(region);
            });
        }
        // Camera results come back under 10001 and gallery results under 10002.
        photoAlbumDialog = new PhotoAlbumDialog(() -> openCamera(10001), () -> openPhoto(10002));
        business = new Business();

        // Fields are copied into business and checked in this order: name, phone, region, address,
        // licence; the first empty one shows a message and stops the submit.
        binding.login.setOnClickListener(v -> {

            business.setBusinessName(binding.nameTv.getText().toString());
            if (TextUtils.isEmpty(business.getBusinessName())) {
                new MessageDialog("请输入商铺名称").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }

            business.setPhone(binding.phoneNumberTv.getText().toString());
            if (TextUtils.isEmpty(business.getPhone())) {
                new MessageDialog("请输入联系人电话").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }

            // Only the region text is checked; the code is copied as it is.
            business.setRegion(regionf);
            business.setRegionCode(regionCodef);
            if (TextUtils.isEmpty(business.getRegion())) {
                new MessageDialog("请选择所在地区").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }

            business.setAddress(binding.streetTv.getText().toString());
            if (TextUtils.isEmpty(business.getAddress())) {
                new MessageDialog("请输入详细地址").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            // The licence URL is set only by a successful upload or by loading the saved profile.
            if (TextUtils.isEmpty(business.getImagelicenseUrl())) {
                new MessageDialog("请上传营业执照").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }


            // On success it shows the server's message and locks the button in the pending state,
            // so it cannot be submitted twice.
            App.getApp().httpNetaddress.setBusiness(App.getApp().HeaderMap, business).enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<String>> response) {

                    new MessageDialog(response.body().getMessage()).show(getChildFragmentManager(), MessageDialog.class.getName());
                    binding.login.setText("待审核");
                    binding.login.setBackgroundResource(R.drawable.bg_bk_huise_25);
                    binding.login.setEnabled(false);
                    binding.login.setClickable(false);
                }
            });
        });

        // Loads the saved profile; a null body leaves the local empty business in place.
        App.getApp().httpNetaddress.getBusiness(App.getApp().HeaderMap, new Business()).enqueue(new MyCallback<Business>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<Business>> response) {
                Business data = response.body().getData();
                // keep the locally created business when the server has none yet
                if (data != null) {
                    business = data;
                    // With no licence state it returns before filling any field, although business
                    // has already been replaced.
                    if (business.getLicenseState() == null) {
                        return;
                    }
                    // "1" means pending and "2" means approved, and both lock the button in grey;
                    // any other value shows a red, enabled button so the merchant can submit
                    // again.
                    if (business.getLicenseState().equals("1") || business.getLicenseState().equals("2")) {
                        String tag = business.getLicenseState().equals("2") ? "审核通过" : "待审核";
                        binding.login.setText(tag);
                        binding.login.setBackgroundResource(R.drawable.bg_bk_huise_25);
                        binding.login.setEnabled(false);
                        binding.login.setClickable(false);
                    } else {
                        binding.login.setText("审核未通过");
                        binding.login.setBackgroundResource(R.drawable.hongse_yj_25);
                        binding.login.setEnabled(true);
                        binding.login.setClickable(true);
                    }
                    // Glide shows the launcher icon when the stored URL is empty or fails to load.
                    Glide.with(requireActivity()).load(business.getImagelicenseUrl()).error(R.mipmap.ic_launcher).into(binding.icon);
                    binding.nameTv.setText(business.getBusinessName());
                    binding.phoneNumberTv.setText(business.getPhone());
                    binding.districtTv.setText(business.getRegion());
                    binding.streetTv.setText(business.getAddress());

                    // Copied back so a resubmit passes the region check without reopening the
                    // dialog.
                    regionf = business.getRegion();
                    regionCodef = business.getRegionCode();
                }
            }
        });
    }

    private void open() {
        photoAlbumDialog.show(getChildFragmentManager(), PhotoAlbumDialog.class.getName());
    }

    /**
     * ACTION_PICK on external images returns the chosen content Uri in data.getData().
     */
    private void openPhoto(int request) {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK);
        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentFromGallery, request); // 用户点击了从相册选择
    }

    /**
     * Carries the camera output path from openCamera to the 10001 result, because camera results
     * carry no data.
     */
    String imgPath = "";

    /**
     * Creates an empty file named after the current time in milliseconds plus ".png" in the app
     * directory, then gives the camera a FileProvider content Uri for it so the camera app can
     * write the full image there.
     */
    private void openCamera(int request) {

        File file = new File(getFilePath(null));
        String filename = System.currentTimeMillis() + ".png";
        File file2 = new File(file, filename);

        if (!file2.exists()) {
            try {
                file2.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, "choosePictureTypeDialog: 创建图片失败", e);
            }
        }
        imgPath = file2.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri contentUri = FileProvider.getUriForFile(requireActivity(),
                "com.ellezo.myapplication.fileprovider", file2);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri); // 存储到指定目录
        startActivityForResult(intent, request);  // 用户点击了从相机获取
    }

    /**
     * Uses the app-specific external files directory when storage is mounted, or else the internal
     * files directory with dirName appended; any missing directories are created before the path
     * is returned.
     */
    public String getFilePath(@Nullable String dirName) {
        String dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            //外部存储可用
            dir = requireActivity().getExternalFilesDir(dirName).getAbsolutePath();
        } else {
            //外部存储不可用
            dir = requireActivity().getFilesDir() + File.separator + dirName;
        }
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request codes match those set by openCamera, openPhoto and the three text-edit
        // clicks.
        switch (requestCode) {
            case 10001:
                // The camera image is read from imgPath, so data is not checked here.
                if (null != imgPath && resultCode == Activity.RESULT_OK) {
                    Log.e(TAG, imgPath);
                    Glide.with(requireActivity()).load(imgPath).error(R.mipmap.ic_launcher).into(binding.icon);
                    up(new File(imgPath));

                    // Hides the edit icon and shows the percent text until up()'s callbacks
                    // reverse this.
                    binding.iconBj.setVisibility(View.GONE);
                    binding.jimdu.setVisibility(View.VISIBLE);
                }
                break;
            case 10002:

                if (data != null && resultCode == Activity.RESULT_OK) {

                    Log.e(TAG, data.getData().toString());
                    Glide.with(requireActivity()).load(data.getData()).error(R.mipmap.ic_launcher).into(binding.icon);

                    UploadingUtil uploadingUtil = new UploadingUtil();
                    // Resolves the gallery content Uri to a file path, because up() needs a File.
                    String filename = uploadingUtil.getpicPath(requireActivity(), data.getData());


                    up(new File(filename));
                    binding.iconBj.setVisibility(View.GONE);
                    binding.jimdu.setVisibility(View.VISIBLE);


                }
                break;
            case 10003:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    // TextRevisionFragment returns the edited text under "content".
                    String stringExtra = data.getStringExtra("content");
                    binding.nameTv.setText(stringExtra);
                }
                break;
            case 10004:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    String stringExtra = data.getStringExtra("content");
                    binding.phoneNumberTv.setText(stringExtra);
                }
                break;
            case 10005:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    String stringExtra = data.getStringExtra("content");
                    binding.streetTv.setText(stringExtra);
                }
                break;
        }
    }

    /**
     * Compresses the image and then uploads it. One callback object both receives upload progress
     * through FileRequestBody and handles the Retrofit response.
     */
    void up(File file) {

        RetrofitCallback callback = new RetrofitCallback<String>() {
            @Override
            public void succeed(Response<BaseData<String>> response) {
                // Restores the edit icon and stores the returned URL as the licence, which submit
                // requires.
                binding.iconBj.setVisibility(View.VISIBLE);
                binding.jimdu.setVisibility(View.GONE);
                business.setImagelicenseUrl(response.body().getData());
                new MessageDialog("上传成功！").show(getChildFragmentManager(), MessageDialog.class.getName());
            }

            @Override
            public void error(String tag, NetWorkFormat error) {
                binding.iconBj.setVisibility(View.VISIBLE);
                binding.jimdu.setVisibility(View.GONE);
                new MessageDialog("上传失败！").show(getChildFragmentManager(), MessageDialog.class.getName());
            }

            @Override
            public void onLoading(long total, long progress) {
                super.onLoading(total, progress);
                // Float math gives the percent; for example, progress 512 of total 2048 gives
                // 512*100/2048 = 25, shown as "25%".
                int i = (int) (progress * 100.0F / total);
                Log.e(TAG, "progress" + progress + "------total" + total + "百分比：" + i);
                binding.jimdu.setText(i + "%");
            }

        };
        // ignoreBy(100) leaves files under 100 KB uncompressed, and paths the filter rejects
        // (empty or ending in .gif) skip compression as well.
        Luban.with(requireActivity())
                .load(file.getPath())
                .ignoreBy(100)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File resFile) {
                        // The compressed file is sent as an octet-stream, wrapped so the bytes
                        // written are reported as progress.
                        RequestBody fileRQ = RequestBody.create(
                                MediaType.parse("application/octet-stream"), resFile);

                        RequestBody requestBody = new FileRequestBody(fileRQ, callback);

                        // The server receives the image under the multipart field name "file",
                        // with the compressed file's name.
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", resFile.getName(), requestBody);

                        App.getApp().httpNetaddress.upload(App.getApp().HeaderMap, part).enqueue(callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: 图片压缩失败", e);
                        binding.iconBj.setVisibility(View.VISIBLE);
                        binding.jimdu.setVisibility(View.GONE);
                        new MessageDialog("上传失败！").show(getChildFragmentManager(), MessageDialog.class.getName());
                    }
                }).launch();
    }
}
