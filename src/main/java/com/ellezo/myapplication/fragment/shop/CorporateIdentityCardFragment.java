/*
 * Lets the user set the front and back identity-card images for a business record, then save that
 * record. It loads any images already on the server. Tapping either image view runs a permission
 * check and opens a camera-or-gallery chooser. The chosen picture is compressed and uploaded, and
 * the returned URL is stored in busCard, which the save button sends. The fields position,
 * imageView and textView are set by whichever image view was tapped and are read later by
 * onActivityResult and the upload callback, so the last tap decides where a result lands.
 */
package com.ellezo.myapplication.fragment.shop;

import static android.app.Activity.RESULT_OK;
import static android.os.Environment.MEDIA_MOUNTED;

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
import android.widget.ImageView;
import android.widget.TextView;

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
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.BusCard;
import com.ellezo.myapplication.databinding.FragmentCorporateIdentityCardBinding;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.dialog.PhotoAlbumDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.FileRequestBody;
import com.ellezo.myapplication.uitls.RetrofitCallback;
import com.ellezo.myapplication.uitls.UploadingUtil;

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

public class CorporateIdentityCardFragment extends BaseFragment {
    private static final String TAG = "法人身份证";
    private FragmentCorporateIdentityCardBinding binding;
    private Bundle bundle;
    private PhotoAlbumDialog photoAlbumDialog;
    /**
     * Holds the front and back image URLs that the save button sends; it stays null until the
     * fetch in onViewCreated succeeds, and up() also creates it if it is still null when an upload
     * finishes.
     */
    private BusCard busCard;
    /**
     * Image view that shows the picture being uploaded; it is set by the last image tap and
     * written in onActivityResult.
     */
    private ImageView imageView;
    /**
     * Text view that shows the upload percentage for the current image; it is made visible when an
     * upload starts and hidden on success, failure or compression error.
     */
    private TextView textView;
    private Intent intent;
    /**
     * Two slots indexed by position (0 front, 1 back) that receive each uploaded URL;
     * onViewCreated seeds them, which lets list.set in up() work.
     */
    private List<String> list = new ArrayList<>();
    /**
     * 0 means the front image (icon, jimdu) and 1 means the back image (icon2, jimdu2); it picks
     * which busCard field and list slot an upload fills.
     */
    private int position = 0;
    /**
     * Absolute path of the file created for the camera to write into; it is read back for request
     * 10001 because the capture intent writes to that file instead of returning a data URI.
     */
    String imgPath = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCorporateIdentityCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        // Without these two placeholders, list.set(position, …) in up() would throw
        // IndexOutOfBoundsException on the empty list.
        list.add("");
        list.add("");
        // Pushes content down by the status bar height so the title bar is not drawn underneath
        // it.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(v -> {
            requireActivity().finish();
        });
        binding.layoutBar.title.setText(bundle.getString("title"));
        // On success an existing record's two URLs are loaded into the image views, with a mipmap
        // placeholder if loading fails. When the server returns no data, an empty BusCard is
        // created so that uploads and the save button have an object to fill.
        App.getApp().httpNetaddress.findBusCardInfo(App.getApp().HeaderMap).enqueue(new MyCallback<BusCard>(getChildFragmentManager(), TAG) {
            public void succeed(Response<BaseData<BusCard>> response) {
                if (response.body().getData() != null) {
                    busCard = response.body().getData();
                    Glide.with(requireActivity()).load(busCard.getFrontCard()).error(R.mipmap.icon_id_zhengmian).into(binding.icon);
                    Glide.with(requireActivity()).load(busCard.getOppositeCard()).error(R.mipmap.icon_id_zhengmian).into(binding.icon2);
                } else {
                    busCard = new BusCard();
                }

            }
        });
        // Front image: records position 0 and its views, then rebuilds the activity's permission
        // helper with camera and image-read permissions and registers open() with the activity
        // through setMonitorPermissions.
        binding.icon.setOnClickListener(v -> {
            position = 0;
            imageView = binding.icon;
            textView = binding.jimdu;
            GotoActivity activity = (GotoActivity) requireActivity();
            activity.myAppPermission = new MyAppPermission(activity);
            activity.myAppPermission.PERMS = new String[]{Manifest.permission.CAMERA, MyAppPermission.READ_IMAGES};
            activity.myAppPermission.PERMISSION_STORAGE_MSG = "请授予相机权限，用于图片上传，否则影响部分使用功能";
            activity.setMonitorPermissions(new Monitor() {
                @Override
                public void call() {
                    open();
                }
            });

            // If both permissions are already granted the chooser opens at once; otherwise a
            // HintDialog is shown, and its confirm action asks for them through EasyPermissions
            // using the helper's message and request code.
            if (EasyPermissions.hasPermissions(activity, activity.myAppPermission.PERMS)) {
                open();
            } else {
                new HintDialog("相机权限申请", "是否允许星河3D平台APP,相机权限用于”上传用户/商铺资料“", new Monitor() {
                    @Override
                    public void call() {
                        EasyPermissions.requestPermissions(activity, activity.myAppPermission.PERMISSION_STORAGE_MSG, activity.myAppPermission.PERMISSION_STORAGE_CODE, activity.myAppPermission.PERMS);
                    }
                }).show(getChildFragmentManager(), TAG);
            }


        });

        // Same flow as the front image, but with position 1 and the icon2/jimdu2 views, so the
        // result fills the back image.
        binding.icon2.setOnClickListener(v -> {
            position = 1;
            imageView = binding.icon2;
            textView = binding.jimdu2;
            GotoActivity activity = (GotoActivity) requireActivity();
            activity.myAppPermission = new MyAppPermission(activity);
            activity.myAppPermission.PERMS = new String[]{Manifest.permission.CAMERA, MyAppPermission.READ_IMAGES};
            activity.myAppPermission.PERMISSION_STORAGE_MSG = "请授予相机权限，用于图片上传，否则影响部分使用功能";
            activity.setMonitorPermissions(new Monitor() {
                @Override
                public void call() {
                    open();
                }
            });

            if (EasyPermissions.hasPermissions(activity, activity.myAppPermission.PERMS)) {
                open();
            } else {
                new HintDialog("相机权限申请", "是否允许星河3D平台APP,相机权限用于”上传用户/商铺资料“", new Monitor() {
                    @Override
                    public void call() {
                        EasyPermissions.requestPermissions(activity, activity.myAppPermission.PERMISSION_STORAGE_MSG, activity.myAppPermission.PERMISSION_STORAGE_CODE, activity.myAppPermission.PERMS);
                    }
                }).show(getChildFragmentManager(), TAG);
            }
        });

        // The first action launches the camera with request code 10001 and the second opens the
        // gallery with 10002; onActivityResult tells the two sources apart by these codes.
        photoAlbumDialog = new PhotoAlbumDialog(new Monitor() {
            @Override
            public void call() {
                openCamera(10001);
            }
        }, new Monitor() {
            @Override
            public void call() {
                openPhoto(10002);
            }
        });


        // The loading overlay stays hidden until save is pressed; on success it is not hidden
        // again, because the activity finishes.
        binding.layoutLoadingP.getRoot().setVisibility(View.GONE);
        // Sends busCard with whatever URLs have been collected so far, and closes the screen when
        // the save succeeds.
        binding.login.setOnClickListener(v -> {
            binding.layoutLoadingP.getRoot().setVisibility(View.VISIBLE);
            App.getApp().httpNetaddress.saveBusCard(App.getApp().HeaderMap, busCard).enqueue(new MyCallback<Integer>(getChildFragmentManager(), TAG) {
                public void succeed(Response<BaseData<Integer>> response) {
                    requireActivity().finish();
                }
            });
        });

    }

    private void open() {
        photoAlbumDialog.show(getChildFragmentManager(), PhotoAlbumDialog.class.getName());
    }

    /**
     * Opens the system picker over external image media; the chosen content URI comes back in
     * onActivityResult under the given request code.
     */
    private void openPhoto(int id) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, id);
    }

    /**
     * Creates an empty timestamp-named .png in the app's files directory and stores its path in
     * imgPath. It then passes a FileProvider content URI as EXTRA_OUTPUT, so the camera app writes
     * the photo into that file.
     */
    private void openCamera(int id) {
        File file = new File(getFilePath(null));
        String name = System.currentTimeMillis() + ".png";
        File image = new File(file, name);
        // A failed createNewFile is only logged; the capture intent is still launched with the
        // same URI.
        if (!image.exists()) {
            try {
                image.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, "choosePictureTypeDialog: 创建图片失败", e);
            }
        }
        imgPath = image.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(requireActivity(), "com.ellezo.myapplication.fileprovider", image);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, id);
    }

    /**
     * Returns the app-specific external directory for type text when external storage is mounted,
     * otherwise the internal files directory joined with text, and creates the directory if it is
     * missing. With text null the internal branch concatenates the literal "null", giving a folder
     * named "null" under the files directory.
     */
    public String getFilePath(String text) {
        String path;
        if (MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = requireActivity().getExternalFilesDir(text).getAbsolutePath();
        } else {
            path = requireActivity().getFilesDir() + File.separator + text;
        }

        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10002: picked from the gallery, 10001: taken with the camera
        if (requestCode == 10002) {
            if (data != null && resultCode == RESULT_OK) {
                Log.e("法人身份证", data.getData().toString());
                Glide.with(requireActivity()).load(data.getData()).error(R.mipmap.icon_id_fanmian).into(imageView);
                UploadingUtil uploadingUtil = new UploadingUtil();
                File file = new File(uploadingUtil.getpicPath(requireActivity(), data.getData()));
                up(file);
                textView.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 10001) {
            // Camera result: the photo is read from imgPath, since the capture intent carried no
            // data URI.
            if (imgPath != null && resultCode == RESULT_OK) {
                Log.e("法人身份证", imgPath);
                Glide.with(requireActivity()).load(imgPath).error(R.mipmap.icon_id_zhengmian).into(imageView);
                File file = new File(imgPath);
                up(file);
                textView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Compresses the file with Luban and then uploads it as multipart form data. The same
     * retrofitCallback receives byte progress through FileRequestBody and the final response
     * through enqueue.
     */
    void up(File file) {
        RetrofitCallback retrofitCallback = new RetrofitCallback<String>() {
            public void succeed(Response<BaseData<String>> response) {
                textView.setVisibility(View.GONE);
                if (busCard == null) {
                    busCard = new BusCard();
                }
                // The URL returned by the server goes into the front or back field, depending on
                // which image view was tapped last.
                if (position == 0) {
                    busCard.setFrontCard(response.body().getData());
                } else {
                    busCard.setOppositeCard(response.body().getData());
                }
                list.set(position, response.body().getData());
                MessageDialog dialog = new MessageDialog("上传成功！");
                dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
            }

            public void error(String msg, NetWorkFormat netWorkFormat) {
                textView.setVisibility(View.GONE);
                MessageDialog dialog = new MessageDialog("上传失败！");
                dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
            }

            @Override
            public void onLoading(long total, long progress) {
                super.onLoading(total, progress);
                // Float math gives the whole-number percentage; for example 512 of 2048 bytes is
                // 512*100/2048 = 25, shown as "25%".
                int pre = (int) (progress * 100.0f / total);
                Log.e("法人身份证", "progress" + progress + "------total" + total + "百分比：" + pre);
                textView.setText(pre + "%");
            }
        };
        Luban.with(requireActivity())
                .load(file.getPath())
                .ignoreBy(100)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is sent as an octet-stream form part named "file".
                        // The FileRequestBody wrapper lets onLoading report progress while the
                        // body is written.
                        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                        FileRequestBody fileRequestBody = new FileRequestBody(body, retrofitCallback);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
                        App.getApp().httpNetaddress.upload(App.getApp().HeaderMap, part).enqueue(retrofitCallback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "compress failed", e);
                        textView.setVisibility(View.GONE);
                        MessageDialog dialog = new MessageDialog("上传失败！");
                        dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                    }
                }).launch();
    }
}
