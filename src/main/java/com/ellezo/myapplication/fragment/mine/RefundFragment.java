/*
 * Shows an after-sales refund form and submits it as a refund request. The form is filled from two
 * sources: a server fetch of the refund record for the orderId argument, and, when the goodId
 * argument is not -1, a PaymentDetails object passed in the arguments. Both sources set the same
 * fields, and the server callback runs later, so its values win where both apply. The user picks
 * reasons, a visit date, notes, a quantity and photos. Each photo is compressed with Luban,
 * uploaded, and its returned path is stored in the shared list at the slot held in pos. The submit
 * button checks the form and posts a UserRefundSubmitBody built from these fields.
 */
package com.ellezo.myapplication.fragment.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.ellezo.myapplication.data.GoodByTypeId;
import com.ellezo.myapplication.data.MessageListBody;
import com.ellezo.myapplication.data.PaymentDetails;
import com.ellezo.myapplication.data.UserRefundInfo;
import com.ellezo.myapplication.data.UserRefundSubmitBody;
import com.ellezo.myapplication.databinding.FragmentRefundBinding;
import com.ellezo.myapplication.databinding.ItemRefundBinding;
import com.ellezo.myapplication.dialog.DateSelectionDialog;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.dialog.PhotoAlbumDialog;
import com.ellezo.myapplication.dialog.RefundReasonDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.http.NetWorkFormat;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.AESUitls;
import com.ellezo.myapplication.uitls.FileRequestBody;
import com.ellezo.myapplication.uitls.RetrofitCallback;
import com.ellezo.myapplication.uitls.TextWrapTool;
import com.ellezo.myapplication.uitls.UploadingUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * State shared across callbacks: list holds uploaded image paths, pos marks the grid tile last
 * tapped, and goodId, money, orderId and positiVoDTO are the values copied into the submit body.
 */
public class RefundFragment extends BaseFragment {
    private static final String TAG = "售后";
    private FragmentRefundBinding binding;
    private RefundReasonDialog refundReasonDialog;
    private ArrayList<RefundReasonDialog.Data> mData;
    private DateSelectionDialog selectionDialog;
    private Intent intent;
    private Bundle bundle;
    private RefundAdapter refundAdapter;
    /**
     * Image paths shown in the grid; grid position p shows list[p - 1] because position 0 is the
     * add tile.
     */
    private List<String> list;
    private PhotoAlbumDialog photoAlbumDialog;
    private UserRefundSubmitBody userRefundSubmitBody;
    private UserRefundInfo userRefundInfo;
    /**
     * Starts as the goodId argument and is replaced by the refund id when the server record
     * arrives; it is sent as goodId on submit.
     */
    private int goodId;
    /**
     * Unit price sent on submit; the displayed total is this price times the chosen quantity.
     */
    private double money;
    private String orderId;
    private PaymentDetails paymentDetails;
    private PaymentDetails.OrderListDTO.CartListDTO dTO;
    private UserRefundSubmitBody.PositiVoDTO positiVoDTO;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRefundBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        // Top padding equal to the status bar height keeps the title bar from sitting under the
        // status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(view1 -> requireActivity().finish());
        binding.layoutBar.title.setText("售后详情");
        // The loading overlay stays hidden until a submit is in flight.
        binding.layoutLoading.getRoot().setVisibility(View.GONE);
        list = new ArrayList<>();
        refundAdapter = new RefundAdapter();
        binding.rv.setAdapter(refundAdapter);
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // The three callbacks take a camera shot, pick from the gallery, or delete the tapped
        // image; results come back through onActivityResult under request codes 10001 and 10002.
        photoAlbumDialog = new PhotoAlbumDialog(() -> {
            openCamera(10001);
        }, () -> {
            openPhoto(10002);
        }, () -> {
            // Position 0 is the add tile and has no image, so deletion only applies to tiles from
            // 1 up, which map to list index pos - 1.
            if (pos != 0) {
                list.remove(pos - 1);
                refundAdapter.notifyDataSetChanged();
            }
        });
        bundle = getArguments();
        userRefundSubmitBody = new UserRefundSubmitBody();
        mData = new ArrayList<>();
        mData.add(new RefundReasonDialog.Data("质量问题", false));
        mData.add(new RefundReasonDialog.Data("包装问题", false));
        mData.add(new RefundReasonDialog.Data("错拍", false));
        mData.add(new RefundReasonDialog.Data("太贵了", false));
        mData.add(new RefundReasonDialog.Data("配送慢", false));
        mData.add(new RefundReasonDialog.Data("不想要了", false));
        // The dialog callback joins the titles of checked reasons with commas, shows them, and
        // stores a copy of the dialog's list as the new selection.
        refundReasonDialog = new RefundReasonDialog(mData, list -> {
            String s = "";
            for (RefundReasonDialog.Data data : list) {
                if (data.isChecked())
                    s += data.getTitle() + ",";
            }
            // Drops the trailing comma, so "A," and "B," become "A,B"; with nothing checked the
            // field is cleared.
            binding.refundReason.setText(s.isEmpty() ? "" : s.substring(0, s.length() - 1));
            String json = new Gson().toJson(list);
            // The Gson round trip makes a separate copy of the Data objects, so later edits in the
            // dialog do not change mData.
            mData = new Gson().fromJson(json, new TypeToken<ArrayList<RefundReasonDialog.Data>>() {
            }.getType());
            refundReasonDialog.dismiss();
        });
        orderId = bundle.getString("orderId");
        // Fetches the existing refund record for the order; every field is filled only when the
        // response carries data.
        App.getApp().httpNetaddress.getUserRefundInfo(App.HeaderMap, new GoodByTypeId(orderId)).enqueue(new MyCallback<UserRefundInfo>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<UserRefundInfo>> response) {
                if (response.body().getData() != null) {
                    userRefundInfo = response.body().getData();
                    // The refund id replaces goodId, so the later submit sends this id even when
                    // the arguments supplied a goodId.
                    goodId = userRefundInfo.getRefundId();
                    money = userRefundInfo.getMoney();
                    binding.address.setText(userRefundInfo.getPositiVo().getAddress() + " " + userRefundInfo.getPositiVo().getHouseNumber());
                    binding.nameIphone.setText(userRefundInfo.getPositiVo().getName() + " " + userRefundInfo.getPositiVo().getIphone());
                    Glide.with(requireActivity()).load(userRefundInfo.getProductImg()).error(R.mipmap.icon_touxiang).into(binding.cover);
                    binding.tab.setText(userRefundInfo.getProductName());
                    // The line count is only known after layout, so the check is posted; a name
                    // longer than one line is split between tab and tab2 with TextWrapTool.
                    binding.tab.post(() -> {
                        if (binding.tab.getLineCount() > 1) {
                            binding.tab2.setVisibility(View.VISIBLE);
                            binding.tab2.setText(TextWrapTool.getMultipleLines(binding.tab, binding.tab.getLineCount()));
                            binding.tab.setText(TextWrapTool.getFirstLine(binding.tab));
                        }
                    });
                    // Total is unit price times quantity, for example 12.5 × 2 shows "¥ 25.00".
                    binding.price.setText("¥ " + String.format("%.2f", userRefundInfo.getMoney() * userRefundInfo.getGoodNum()));
                    binding.salesOrderNum.setText(userRefundInfo.getSpecs());
                    binding.refundReason.setText(userRefundInfo.getRefundReason());
                    binding.notes.setText(userRefundInfo.getRefundDescribe());
                    binding.todoorTime.setText(userRefundInfo.getTodoorTime());
                    binding.productPrice.setText(userRefundInfo.getMoney() + "");
                    binding.number.setText(userRefundInfo.getGoodNum() + "");

                    // AtomicInteger acts as a mutable holder the click lambdas can change; its
                    // start value is overwritten on every click from the number field.
                    AtomicInteger count = new AtomicInteger(userRefundInfo.getGoodNum());
                    binding.jia.setOnClickListener(view12 -> {
                        // Re-reading the shown number keeps the counter in step with the field;
                        // the purchased quantity is the upper limit, so at 3 of 3 the plus button
                        // only shows a message.
                        count.set(Integer.parseInt(binding.number.getText().toString()));
                        if (count.get() >= userRefundInfo.getGoodNum()) {
                            new MessageDialog("退款商品不能超过已购商品").show(getChildFragmentManager(), MessageDialog.class.getName());
                            return;
                        }
                        count.getAndIncrement();
                        binding.number.setText(count + "");
                        double total = userRefundInfo.getMoney() * count.get();
                        binding.price.setText("¥ " + String.format("%.2f", total));
                    });
                    binding.jian.setOnClickListener(view13 -> {
                        count.set(Integer.parseInt(binding.number.getText().toString()));
                        // One is the lower limit; from 3 a minus click gives 2 and, at 12.5 each,
                        // a total of "¥ 25.00".
                        if (count.get() == 1) {
                            new MessageDialog("必须选择一个商品！").show(getChildFragmentManager(), MessageDialog.class.getName());
                            return;
                        }
                        count.getAndDecrement();
                        binding.number.setText(count + "");
                        double total = userRefundInfo.getMoney() * count.get();
                        binding.price.setText("¥ " + String.format("%.2f", total));
                    });
                    // Images already stored on the server go into the grid list, so they count
                    // toward the rule that the image list must not be empty.
                    list.addAll(userRefundInfo.getImageList());
                    refundAdapter.notifyDataSetChanged();
                    // Copies the pickup address from the server record into the object sent with
                    // the submit.
                    positiVoDTO = new UserRefundSubmitBody.PositiVoDTO();
                    positiVoDTO.setAddress(userRefundInfo.getPositiVo().getAddress());
                    positiVoDTO.setHouseNumber(userRefundInfo.getPositiVo().getHouseNumber());
                    positiVoDTO.setIphone(userRefundInfo.getPositiVo().getIphone());
                    positiVoDTO.setLatitude(userRefundInfo.getPositiVo().getLatitude());
                    positiVoDTO.setLongitude(userRefundInfo.getPositiVo().getLongitude());
                    positiVoDTO.setName(userRefundInfo.getPositiVo().getName());
                }
            }
        });
        // getInt returns 0 when the key is missing, and 0 also enters the branch below; only an
        // explicit -1 skips the PaymentDetails path.
        goodId = bundle.getInt("goodId");
        if (goodId != -1) {
            paymentDetails = (PaymentDetails) bundle.getSerializable("data");
            binding.address.setText(paymentDetails.getPositioning().getAddress() + " " + paymentDetails.getPositioning().getHouseNumber());
            binding.nameIphone.setText(paymentDetails.getPositioning().getName() + " " + paymentDetails.getPositioning().getIphone());

            // Searches only the first order's cart; if several items share the goodId, the last
            // match is kept.
            for (PaymentDetails.OrderListDTO.CartListDTO cartListDTO : paymentDetails.getOrderList().get(0).getCartList()) {
                if (goodId == cartListDTO.getGoodId()) dTO = cartListDTO;
            }

            Glide.with(requireActivity()).load(dTO.getProductImg()).error(R.mipmap.icon_touxiang).into(binding.cover);
            binding.tab.setText(dTO.getProductName());
            binding.tab.post(() -> {
                if (binding.tab.getLineCount() > 1) {
                    binding.tab2.setVisibility(View.VISIBLE);
                    binding.tab2.setText(TextWrapTool.getMultipleLines(binding.tab, binding.tab.getLineCount()));
                    binding.tab.setText(TextWrapTool.getFirstLine(binding.tab));
                }
            });
            money = dTO.getMoney();
            // Uses the first order's id, which replaces the orderId argument for the submit unless
            // the server callback sets goodId and money later.
            orderId = paymentDetails.getOrderList().get(0).getOrderId();
            binding.price.setText("¥ " + String.format("%.2f", dTO.getMoney() * dTO.getGoodNum()));
            // Prefers the label string and falls back to the spec text when the label is null.
            binding.salesOrderNum.setText(dTO.getLabelString() == null ? dTO.getSpecs() : dTO.getLabelString());
            binding.productPrice.setText(dTO.getMoney() + "");
            binding.number.setText(dTO.getGoodNum() + "");

            // Same quantity rules as the server path, but bounded by the cart item's goodNum and
            // priced with its money.
            AtomicInteger count = new AtomicInteger(dTO.getGoodNum());
            binding.jia.setOnClickListener(view12 -> {
                count.set(Integer.parseInt(binding.number.getText().toString()));
                if (count.get() >= dTO.getGoodNum()) {
                    new MessageDialog("退款商品不能超过已购商品").show(getChildFragmentManager(), MessageDialog.class.getName());
                    return;
                }
                count.getAndIncrement();
                binding.number.setText(count + "");
                double total = dTO.getMoney() * count.get();
                binding.price.setText("¥ " + String.format("%.2f", total));
            });
            binding.jian.setOnClickListener(view13 -> {
                count.set(Integer.parseInt(binding.number.getText().toString()));
                if (count.get() == 1) {
                    new MessageDialog("必须选择一个商品！").show(getChildFragmentManager(), MessageDialog.class.getName());
                    return;
                }
                count.getAndDecrement();
                binding.number.setText(count + "");
                double total = dTO.getMoney() * count.get();
                binding.price.setText("¥ " + String.format("%.2f", total));
            });
            positiVoDTO = new UserRefundSubmitBody.PositiVoDTO();
            positiVoDTO.setAddress(paymentDetails.getPositioning().getAddress());
            positiVoDTO.setHouseNumber(paymentDetails.getPositioning().getHouseNumber());
            positiVoDTO.setIphone(paymentDetails.getPositioning().getIphone());
            positiVoDTO.setLatitude(paymentDetails.getPositioning().getLatitude());
            positiVoDTO.setLongitude(paymentDetails.getPositioning().getLongitude());
            positiVoDTO.setName(paymentDetails.getPositioning().getName());
        }
        // A non-zero msgID marks that message as clicked on the server; on success an EventBus
        // Message(5) is posted for other screens to react to.
        int msgID = bundle.getInt("msgID");
        if (msgID != 0) {
            App.getApp().httpNetaddress.onClickMessage(App.HeaderMap, new MessageListBody(bundle.getInt("msgID"),  App.getApp().user.getUserType())).enqueue(new MyCallback<Integer>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<Integer>> response) {
                    EventBus.getDefault().post(new Message(5));
                }
            });
        }

        binding.llRefundReason.setOnClickListener(view1 -> {
            // The dialog gets a fresh copy of the saved selection, so ticks it shows change only
            // that copy until its callback stores them back into mData.
            String json = new Gson().toJson(mData);
            ArrayList<RefundReasonDialog.Data> mData1 = new Gson().fromJson(json, new TypeToken<ArrayList<RefundReasonDialog.Data>>() {
            }.getType());
            refundReasonDialog.setmData(mData1);
            refundReasonDialog.show(getChildFragmentManager(), RefundReasonDialog.class.getName());
        });

        // Only the date part of the selection is shown and later submitted; the time argument is
        // not used.
        selectionDialog = new DateSelectionDialog((Date, Time) -> {
            binding.todoorTime.setText(Date);
        });
        binding.notes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length over 200 and changes only while the text
                // has 200 characters or fewer, so a longer text leaves the last shown count.
                if (!TextUtils.isEmpty(s)) {
                    if (s.toString().length() <= 200)
                        binding.etNumber.setText((TextUtils.isEmpty(s) ? 0 : s.toString().length()) + "/200");
                } else {
                    binding.etNumber.setText("0/200");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sets the counter once for any text present before the watcher fires, using the same rule
        // as the watcher.
        if (!TextUtils.isEmpty(binding.notes.getText())) {
            if (binding.notes.getText().toString().length() <= 200)
                binding.etNumber.setText((!TextUtils.isEmpty(binding.notes.getText()) ? binding.notes.getText().toString().length() : 0) + "/200");
        } else {
            binding.etNumber.setText("0/200");
        }
        binding.login.setOnClickListener(view1 -> {
            // Checks run in a fixed order (images, notes, reason, visit time) and stop at the
            // first empty field with a message.
            if (list.isEmpty()) {
                new MessageDialog("退款图片不能为空").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.notes.getText())) {
                new MessageDialog("退款说明不能为空").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.refundReason.getText())) {
                new MessageDialog("退款原因不能为空").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.todoorTime.getText())) {
                new MessageDialog("上门时间不能为空").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            // Builds the body from the shared fields and the current text of the form fields;
            // quantity is parsed from the number field the buttons keep updated.
            userRefundSubmitBody.setGoodId(goodId);
            userRefundSubmitBody.setGoodNum(Integer.parseInt(binding.number.getText().toString()));
            userRefundSubmitBody.setImageList(list);
            userRefundSubmitBody.setMoney(money);
            userRefundSubmitBody.setOrderId(orderId);
            userRefundSubmitBody.setPositiVo(positiVoDTO);
            userRefundSubmitBody.setRefundDescribe(binding.notes.getText().toString());
            userRefundSubmitBody.setRefundReason(binding.refundReason.getText().toString());
            userRefundSubmitBody.setTodoorTime(binding.todoorTime.getText().toString());
            userRefundSubmitBody.setType(1);
            String s = new Gson().toJson(userRefundSubmitBody);
            AESUitls.encrypt(s, "AES_KEY_16_BYTES", "AES_IV_16_BYTES_");
            // The request is built from the body object itself.
            Call<BaseData<String>> userRefundSubmit = App.getApp().httpNetaddress.userRefundSubmit(App.HeaderMap, userRefundSubmitBody);
            // The overlay stays visible until success or error hides it.
            binding.layoutLoading.getRoot().setVisibility(View.VISIBLE);
            userRefundSubmit.enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<String>> response) {
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                    // On success the host activity closes, which ends the screen.
                    requireActivity().finish();
                }

                @Override
                public void error(String s, @Nullable String msg, NetWorkFormat netWorkFormat) {
                    super.error(s, msg, netWorkFormat);
                    binding.layoutLoading.getRoot().setVisibility(View.GONE);
                }
            });
        });
        binding.todoorTime.setOnClickListener(view1 -> {
            selectionDialog.show(getChildFragmentManager(), DateSelectionDialog.class.getName());
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Shows the chooser for camera, gallery or delete; called directly when permissions are held,
     * or by the activity after they are granted.
     */
    private void open() {
        photoAlbumDialog.show(getChildFragmentManager(), PhotoAlbumDialog.class.getName());
    }

    /**
     * Gallery pick of any image type; the chosen content Uri comes back in onActivityResult under
     * the given request code.
     */
    private void openPhoto(int request) {
        Intent intentPhoto = new Intent(Intent.ACTION_PICK);
        intentPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentPhoto, request);
    }

    /**
     * Holds the camera output file path before capture; after an upload it holds the server's
     * returned path.
     */
    String imgPath = "";

    /**
     * Creates an empty, timestamp-named .png in the app files directory so the camera app has a
     * target to write to.
     */
    private void openCamera(int request) {
        File file1 = new File(getFilePath(null));
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(file1, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, "choosePictureTypeDialog: 创建图片失败", e);
            }
        }
        imgPath = file.getAbsolutePath();
        // A FileProvider Uri lets the camera app write into the app's private file; the authority
        // string must match the provider declared for the app.
        Uri uri = FileProvider.getUriForFile(requireActivity(), "com.ellezo.myapplication.fileprovider", file);
        Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intentCapture, request);
    }

    /**
     * Uses the app's external files directory when external storage is mounted, else the internal
     * files directory, and creates the directory if it does not exist.
     */
    public String getFilePath(String direct) {

        String path = "";
        //判断SD卡是否可用
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = requireActivity().getExternalFilesDir(direct).getAbsolutePath();
        } else {
            //如果SD卡不可用，使用手机机身内存
            path = requireActivity().getFilesDir() + File.separator + direct;
        }

        File filePath = new File(path);
        //判断路径是否存在
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        return path;
    }

    /**
     * Grid position of the last tapped tile: 0 means add a new image, any other value means
     * replace or delete list[pos - 1].
     */
    int pos;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is a camera capture, 10002 a gallery pick and 10003 returns note text in the
        // "content" extra; cancelled results are ignored.
        switch (requestCode) {
            case 10001:
                if (imgPath != null && resultCode == Activity.RESULT_OK) {
                    Log.e(TAG, imgPath);
                    up(new File(imgPath));
                }
                break;
            case 10002:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    Log.e(TAG, data.getData().toString());
                    // The gallery returns a content Uri, which UploadingUtil turns into a file
                    // path before upload.
                    up(new File(new UploadingUtil().getpicPath(requireActivity(), data.getData())));
                }
                break;
            case 10003:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    binding.notes.setText(data.getStringExtra("content"));
                }
                break;
        }
    }

    /**
     * Compresses the image and uploads it; the path the server returns is added or placed at the
     * slot chosen by pos.
     */
    void up(File f1) {
        RetrofitCallback<String> retrofitCallback = new RetrofitCallback<String>() {
            @Override
            public void succeed(Response<BaseData<String>> response) {
                // The response data is the uploaded image's path; with pos 0 it is appended, with
                // pos 2 it replaces list[1].
                imgPath = response.body().getData();
                if (pos == 0)
                    list.add(imgPath);
                else
                    list.set(pos - 1, imgPath);
                refundAdapter.notifyDataSetChanged();
                new MessageDialog("上传成功！").show(getChildFragmentManager(), MessageDialog.class.getName());
            }

            @Override
            public void error(String msg, NetWorkFormat netWorkFormat) {
                new MessageDialog("上传失败！").show(getChildFragmentManager(), MessageDialog.class.getName());
            }

            @Override
            public void onLoading(long total, long progress) {
                super.onLoading(total, progress);
                // 上传百分比
                int intRate = (int) (progress * 100.0F / total);
                Log.e(TAG, "progress" + progress + "------total" + total + "百分比：" + intRate);
            }
        };
        // Luban leaves files under 100 KB as they are, and the filter keeps empty paths and GIFs
        // out of compression.
        Luban.with(requireActivity())
                .load(f1.getPath())
                .ignoreBy(100) //不压缩的阈值，单位为K
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))) //空路径和gif图不压缩
                .setCompressListener(new OnCompressListener() { //设置回调

                    //压缩开始前调用
                    @Override
                    public void onStart() {
                    }

                    //压缩成功后调用，返回压缩后的图片文件
                    @Override
                    public void onSuccess(File file) {
                        // Wraps the compressed file so upload progress is reported to
                        // retrofitCallback, then sends it as the multipart field "file".
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                        FileRequestBody fileRequestBody = new FileRequestBody(requestBody, retrofitCallback);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody);
                        App.getApp().httpNetaddress.upload(App.HeaderMap, part).enqueue(retrofitCallback);
                    }

                    //当压缩过程出现问题时调用
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "compress error", e);
                        new MessageDialog("上传失败！").show(getChildFragmentManager(), MessageDialog.class.getName());
                    }
                }).launch();    //启动压缩



    }

    /**
     * Grid adapter with one more item than list: position 0 is the add tile and each later
     * position shows one uploaded image.
     */
    private class RefundAdapter extends RecyclerView.Adapter<RefundAdapter.ViewHolder> {

        @NonNull
        @Override
        public RefundAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_refund, parent, false);
            return new RefundAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RefundAdapter.ViewHolder holder, int position) {
            // Image tiles hide the add-tile overlays, which the add tile shows over its dashed
            // background.
            if (position != 0) {
                Glide.with(requireActivity()).load(list.get(position - 1)).error(R.mipmap.icon_id_zhengmian).into(holder.binding.icon);
                holder.binding.iconBj.setVisibility(View.GONE);
                holder.binding.jimdu.setVisibility(View.GONE);
            } else {
                holder.binding.iconBj.setVisibility(View.VISIBLE);
                holder.binding.jimdu.setVisibility(View.VISIBLE);
                Glide.with(requireActivity()).load(R.drawable.bg_bk_xuxian_6).error(R.mipmap.icon_id_zhengmian).into(holder.binding.icon);
            }
            // The tap stores its position in pos, which is later read by the delete callback and
            // by the upload result.
            holder.binding.getRoot().setOnClickListener(view -> {
                pos = position;
                // Casts the host to GotoActivity, so this fragment must be hosted there; the
                // permission helper and its callback live on that activity.
                BaseActivity activity = (GotoActivity) requireActivity();
                activity.myAppPermission = new MyAppPermission(activity);
                activity.myAppPermission.PERMS = new String[]{Manifest.permission.CAMERA, MyAppPermission.READ_IMAGES};
                activity.myAppPermission.PERMISSION_STORAGE_MSG = "请授予相机权限，用于图片上传，否则影响部分使用功能";
                // Registers open() to run when the activity reports the permissions granted, so
                // the chooser appears after the user agrees.
                activity.setMonitorPermissions(() -> open());
                // With camera and image-read permission already held the chooser opens at once;
                // otherwise an explanation dialog asks first and then requests them.
                if (EasyPermissions.hasPermissions(activity, activity.myAppPermission.PERMS)) {//判断是否有相机权限
                    open();
                } else {
                    new HintDialog("相机权限申请", "是否允许示例平台APP,相机权限用于”上传用户/商铺资料“", new Monitor() {
                        @Override
                        public void call() {
                            EasyPermissions.requestPermissions(
                                    activity,
                                    activity.myAppPermission.PERMISSION_STORAGE_MSG,
                                    activity.myAppPermission.PERMISSION_STORAGE_CODE,
                                    activity.myAppPermission.PERMS);
                        }
                    }).show(getChildFragmentManager(), "售后");
                }
            });
        }

        @Override
        public int getItemCount() {
            // The extra item is the add tile, so an empty list still shows one tile.
            return list.size() + 1;
        }

        /**
         * Holds the view binding of one grid tile so onBindViewHolder can reach its views.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ItemRefundBinding binding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemRefundBinding.bind(itemView);
            }
        }
    }
}
