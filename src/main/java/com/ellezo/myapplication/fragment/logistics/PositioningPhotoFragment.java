/*
 * Runs one check-in screen for a delivery item, either the pickup at the store (argument "state"
 * 2) or the sign-in at the destination (any other state); the mode sets both checkType and which
 * endpoint the submit button calls. The user takes or picks a photo, which up() compresses and
 * uploads, and the server's returned string is kept in url. A message with id 4 brings
 * coordinates, which are sent to a positioning check that enables or disables the submit button.
 * Submitting sends deliveryId, the one-item url list and the coordinates, then posts Message(11)
 * and finishes the host activity.
 */
package com.ellezo.myapplication.fragment.logistics;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bumptech.glide.Glide;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.Message;
import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.MyAppPermission;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.PickupCheck;
import com.ellezo.myapplication.data.PositioningAlign;
import com.ellezo.myapplication.data.PositioningAlignBody;
import com.ellezo.myapplication.data.ReceivingOrder;
import com.ellezo.myapplication.databinding.FragmentPositioningPhotoBinding;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PositioningPhotoFragment extends BaseFragment {

	/**
	 * Absolute path of the empty file created for the camera to write into; onActivityResult reads
	 * it back when request 10001 returns.
	 */
	String imgPath = "";
	private static final String TAG = "配送签到";
	private FragmentPositioningPhotoBinding binding;
	private Bundle bundle;
	private ReceivingOrder.ItemsDTO itemsDTO;

	private Intent intent;
	private PhotoAlbumDialog photoAlbumDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentPositioningPhotoBinding.inflate(inflater,container,false);
		return binding.getRoot();
	}

	/**
	 * Read from the "itemsDTO" argument and sent in both the positioning check and the final
	 * submit.
	 */
	private int deliveryId;
	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;
	/**
	 * Holds only the latest positioning request, since each id 4 message overwrites it;
	 * onDestroyView cancels it.
	 */
	private Call<BaseData<PositioningAlign>> call;
	/**
	 * Server data from the last successful upload; up() resets it to null first, so submitting is
	 * refused while an upload is running or after one failed.
	 */
	private String url;
	/**
	 * Both coordinates stay null until the first id 4 message and are passed unchanged into
	 * PickupCheck and the positioning body.
	 */
	private String longitude;
	private String latitude;
	/**
	 * 1 for pickup, 2 for delivery; sent in PositioningAlignBody so the check matches the current
	 * mode.
	 */
	private int checkType;

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		intent = new Intent(requireActivity(), GotoActivity.class);
		bundle = getArguments();
		// Requires arguments holding a serializable "itemsDTO"; without them the unboxing lines
		// throw before any listener is set.
		itemsDTO = (ReceivingOrder.ItemsDTO) bundle.getSerializable("itemsDTO");
		deliveryId=itemsDTO.getDeliveryId();
		// Pushes content below the status bar by its measured height.
		binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

		if (bundle.getInt("state")==2){
			checkType=1;
			binding.layoutBar.title.setText("到店取货");
			binding.login.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// TextUtils.isEmpty is true for both null and "", which covers an upload that
					// is pending, failed or never started.
					if (TextUtils.isEmpty(url)){
						new MessageDialog("图片上传失败！重新上传").show(getChildFragmentManager(),TAG);
					}else {
						ArrayList<String> imageBase64List = new ArrayList<>();
						if (url == null) {
							imageBase64List = null;
						} else {
							imageBase64List.add(url);
						}
						// The image list has exactly one element, the uploaded url.
						PickupCheck pickupCheck = new PickupCheck(deliveryId, imageBase64List,latitude,longitude);

						App.getApp().httpNetaddress.businessPickupCheck(App.getApp().HeaderMap, pickupCheck)
								.enqueue(new MyCallback<Integer>(getChildFragmentManager(),TAG) {
									@Override
									public void succeed(Response<BaseData<Integer>> response) {
										// Subscribers receive Message(11) before the host activity
										// closes.
										EventBus.getDefault().post(new Message(11));
										requireActivity().finish();

									}
								});
					}
				}
			});
		}else {
			checkType=2;
			binding.layoutBar.title.setText("签到送达");
			binding.login.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (TextUtils.isEmpty(url)){
						new MessageDialog("图片上传失败！重新上传").show(getChildFragmentManager(),TAG);
					}else {
						ArrayList<String> imageBase64List = new ArrayList<>();
						imageBase64List.add(url);
						PickupCheck pickupCheck = new PickupCheck(deliveryId, imageBase64List,latitude,longitude);

						App.getApp().httpNetaddress.destinationCheck(App.getApp().HeaderMap, pickupCheck)
								.enqueue(new MyCallback<Integer>(getChildFragmentManager(),TAG) {
							@Override
							public void succeed(Response<BaseData<Integer>> response) {
								EventBus.getDefault().post(new Message(11));
								requireActivity().finish();
							}
						});
					}



				}
			});
		}
		binding.layoutBar.back.setOnClickListener((View v) -> {
			requireActivity().finish();
		});


		// The first callback opens the camera with code 10001 and the second opens the gallery
		// with 10002; onActivityResult tells the results apart by these codes.
		photoAlbumDialog = new PhotoAlbumDialog(()->{
			openCamera(10001);
		},()->{
			openPhoto(10002);
		});
		binding.icon.setOnClickListener(v1 -> {
			//相机权限
			GotoActivity gotoActivity= (GotoActivity) requireActivity();
			// Each tap puts a fresh permission helper on the host activity asking for camera and
			// image reading; setMonitorPermissions registers open() to run once the activity
			// reports a grant.
			gotoActivity.myAppPermission=new MyAppPermission(gotoActivity);
			gotoActivity.myAppPermission.PERMS=new String[]{Manifest.permission.CAMERA,MyAppPermission.READ_IMAGES};
			gotoActivity.myAppPermission.PERMISSION_STORAGE_MSG="请授予相机权限，用于图片上传，否则影响部分使用功能";
			gotoActivity.setMonitorPermissions(() -> {
				open();
			});

			// If already granted, the chooser opens at once; otherwise an explanation dialog comes
			// first, and only its confirm action starts the system request.
			if (EasyPermissions.hasPermissions(gotoActivity, gotoActivity.myAppPermission.PERMS)) {
				open();
			} else {
				//没有权限，需要主动申请
				new HintDialog("相机权限申请","是否允许多马3D平台APP,相机权限用于”上传用户/商铺资料“",new Monitor() {
					@Override
					public void call() {
						EasyPermissions.requestPermissions(gotoActivity, gotoActivity.myAppPermission.PERMISSION_STORAGE_MSG, gotoActivity.myAppPermission.PERMISSION_STORAGE_CODE, gotoActivity.myAppPermission.PERMS);
					}
				}).show(getChildFragmentManager(), TAG);
			}
		});
		// Submit starts disabled and is enabled only by a positive positioning check in message().
		binding.login.setClickable(false);
		binding.login.setEnabled(false);
		binding.login.setBackgroundResource(R.drawable.bg_bk_huise_25);

		binding.dingWei.setOnClickListener(v -> {

		});
	}

	private void open() {
		photoAlbumDialog.show(getChildFragmentManager(), PhotoAlbumDialog.class.getName());
	}

	private void openPhoto(int i) {
		// ACTION_PICK on the external images URI returns the chosen image as a content Uri in
		// data.getData().
		Intent pictureIntent = new Intent(Intent.ACTION_PICK);
		pictureIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(pictureIntent, i);
	}

	private void openCamera(int i) {
		// With a null subfolder, getFilePath returns the root of the app's external files
		// directory when storage is mounted.
		File myDir = new File(getFilePath(null));
		String name = System.currentTimeMillis() + ".png";
		File file = new File(myDir, name);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				Log.e(TAG, "choosePictureTypeDialog: 创建图片失败", e);
			}
		}
		//转换路径
		imgPath = file.getAbsolutePath();
		Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		//拍照成功图片存放路径
		camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(requireActivity(), "com.ellezo.myapplication.fileprovider", file));
		startActivityForResult(camera, i);
	}

	/**
	 * Prefers the app's external files directory when storage is mounted, else uses the internal
	 * files directory joined with pPath, creating the directories if absent.
	 */
	public String getFilePath(String pPath) {
		String path;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {//优先外存
			File externalFilesDir = requireActivity().getExternalFilesDir(pPath);
			path = externalFilesDir.getAbsolutePath();
		} else {
			path = requireActivity().getFilesDir() + File.separator + pPath;
		}
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		return path;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case 10001:
				//拍照结束后压缩并上传
				if (imgPath != null) {
					if (resultCode == Activity.RESULT_OK) {
						Log.e(TAG, imgPath);
						// Shows the captured file as a preview, with a fallback drawable if
						// loading fails.
						Glide.with(requireActivity()).load(imgPath).error(R.mipmap.icon_id_zhengmian).into(binding.icon);
						File file = new File(imgPath);
						up(file);
						binding.jimdu.setVisibility(View.VISIBLE);
					}
				}
				break;
			case 10002:
				// A cancelled pick returns no data, so nothing is previewed or uploaded.
				if (data == null) break;
				if (resultCode == Activity.RESULT_OK) {
					Log.e(TAG, data.getData().toString());
					Glide.with(requireActivity())
							.load(data.getData())
							.error(R.mipmap.icon_id_fanmian)
							.into(binding.icon);
					UploadingUtil uploadingUtil = new UploadingUtil();
					// Resolves the content Uri to a file path so the picked image can go through
					// the same file-based upload as a camera photo.
					String picPath = uploadingUtil.getpicPath(requireActivity(), data.getData());
					File file = new File(picPath);
					up(file);
					binding.jimdu.setVisibility(View.VISIBLE);
				}
				break;
		}
	}

	/**
	 * Clears url, compresses the image with Luban, then posts it as a multipart "file" part; the
	 * same callback gets upload progress and the final result.
	 */
	void up(File file) {
		url = null;
		RetrofitCallback<String> stringRetrofitCallback = new RetrofitCallback<String>() {
			@Override
			public void succeed(Response<BaseData<String>> response) {
				// Responses can arrive after the fragment is detached, when
				// getChildFragmentManager would throw, so late results are dropped.
				if (!isAdded()) return;
				binding.jimdu.setVisibility(View.GONE);
				// Each new upload clears this first, so only the latest image's url can be
				// submitted.
				url=response.body().getData();
				new MessageDialog("上传成功！").show(getChildFragmentManager(), MessageDialog.class.getName());

			}

			@Override
			public void error(String s, NetWorkFormat netWorkFormat) {
				if (!isAdded()) return;
				binding.jimdu.setVisibility(View.GONE);
				new MessageDialog("上传失败！").show(getChildFragmentManager(), MessageDialog.class.getName());
			}

			@Override
			public void onLoading(long total, long progress) {
				super.onLoading(total, progress);
				// Percentage from bytes sent: 512 of 2048 gives 512 × 100 / 2048 = 25.
				int i = (int) (progress * 100.0F / total);
				Log.e(TAG, "progress" + progress + "------total" + total + "百分比：" + i);
				binding.jimdu.setText(i + "%");
			}
		};
		// ignoreBy(100) leaves files of 100 KB or less uncompressed, and the filter also passes
		// through empty paths and GIFs unchanged.
		Luban.with(requireActivity()).load(file.getPath()).ignoreBy(100).filter(new CompressionPredicate() {
			@Override
			public boolean apply(String path) {
				return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
			}
		}).setCompressListener(new OnCompressListener() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(File file) {
				//转化成流文件
				RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
				//对流文件再封装
				FileRequestBody fileRequestBody = new FileRequestBody(requestBody, stringRetrofitCallback);
				//自定 参数的key file
				MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
				App.getApp().httpNetaddress.upload(App.getApp().HeaderMap, part).enqueue(stringRetrofitCallback);
			}

			@Override
			public void onError(Throwable e) {
				if (!isAdded()) return;
				binding.jimdu.setVisibility(View.GONE);
				new MessageDialog("上传失败！").show(getChildFragmentManager(), MessageDialog.class.getName());
			}
		}).launch();
	}

	@Override
	protected void message(Message message) {
		// Id 4 carries the current coordinates and starts a server check on whether they are
		// within range for this delivery and mode.
		if (message.id==4){
			longitude = message.bundle.getString("Longitude");
			latitude = message.bundle.getString("Latitude");
			call = App.getApp().httpNetaddress.checkPositioningAlign(App.getApp()
					.HeaderMap, new PositioningAlignBody(checkType,deliveryId,latitude, longitude));
			call.enqueue(new MyCallback<PositioningAlign>(getChildFragmentManager(),TAG) {
				@Override
				public void succeed(Response<BaseData<PositioningAlign>> response) {
					// A true result enables submit and marks the location as valid; false disables
					// submit again and shows the rejected coordinates.
					if (response.body().getData().isCheckBool()){
						if (isAdded()){
							binding.dingWei.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.bg_y_lanse));
							binding.dingWei.setText("可签到/拍照上传");
							binding.dingWei.setTextColor(Color.parseColor("#ffffff"));
							binding.login.setClickable(true);
							binding.login.setEnabled(true);
							binding.login.setBackgroundResource(R.drawable.hongse_yj_25);
						}
					}else {
						if (isAdded()){
							binding.dingWei.setBackgroundDrawable(requireActivity().getDrawable(R.drawable.bg_y_huise));
							binding.dingWei.setText("不在区域内/校准\nlatitude:"+latitude+"\nlongitude:"+longitude);
							binding.dingWei.setTextColor(Color.parseColor("#8A000000"));
							binding.login.setClickable(false);
							binding.login.setEnabled(false);
							binding.login.setBackgroundResource(R.drawable.bg_bk_huise_25);
						}
					}


				}
			});
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels a pending positioning check so its result is not handled after the view is gone.
		if (call!=null){
			call.cancel();
		}

	}
}
