/*
 * Edits one delivery address. If the title argument equals the add-address title, it starts device
 * location to prefill the form; any other title fills the form from the ItemsDTO argument and
 * shows a delete action. Tapping the map row or submitting a search opens LocationFragment through
 * GotoActivity with request code 1, and onActivityResult copies the chosen PoiItem back into the
 * form. Saving validates the inputs, fills the shared SaveUserPositioning object and posts it; for
 * userType 2 a second request stores the coordinates before the activity finishes. The latitude
 * and longitude fields are written by the edit prefill, the location callback and the map result,
 * and they are read by the save.
 */
package com.ellezo.myapplication.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.Positioning;
import com.ellezo.myapplication.data.SaveUserPositioning;
import com.ellezo.myapplication.data.UserPositioning;
import com.ellezo.myapplication.databinding.FragmentAddShippingAddressBinding;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.KeyboardsUtils;
import com.ellezo.myapplication.uitls.TrimNumberTest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Response;

/**
 * 添加收货地址
 *
 */
public class AddShippingAddressFragment extends BaseFragment {

    private static final String TAG = "添加收货地址";
    private FragmentAddShippingAddressBinding binding;
    /**
     * This is the arguments Bundle itself, not a copy made here. Keys written into it later
     * (HeiSe, address, fragment, Longitude, Latitude) stay in it and travel with every later
     * launch of the picker.
     */
    private Bundle bundle;
    private Intent intent;
    /**
     * Request body for both save and delete. In edit mode it carries the record id set from
     * itemsDTO; in add mode no id is set.
     */
    private SaveUserPositioning saveUserPositioning;
    private String addressPositioning = "";
    /**
     * Text of the selected label view. It starts as the house label's text, so a save with no
     * label tapped sends that text.
     */
    private String label;
    private UserPositioning.ItemsDTO itemsDTO;
    /**
     * Taken from the "is" argument in edit mode. When true, the default checkbox cannot be
     * unchecked.
     */
    private boolean is = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddShippingAddressBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        saveUserPositioning = new SaveUserPositioning();
        label = binding.labelHouse.getText().toString();
        // Arguments with a non-null title are required here. Any title other than the add-address
        // title means edit mode, which also requires an itemsDTO entry.
        if (bundle.getString("title").equals("添加收货地址")) {
            binding.layoutBar.preserve.setVisibility(View.GONE);
            location();
        } else {
            itemsDTO = (UserPositioning.ItemsDTO) bundle.getSerializable("itemsDTO");
            binding.layoutBar.preserve.setText("删除");
            binding.layoutBar.preserve.setVisibility(View.VISIBLE);
            binding.layoutBar.preserve.setTextColor(Color.parseColor("#FF5700"));
            // The delete request reuses saveUserPositioning. At this point its id is filled from
            // itemsDTO, and if a save was attempted first, the fields that save filled are sent
            // too. On success the activity finishes with RESULT_OK.
            binding.layoutBar.preserve.setOnClickListener(v -> {
                App.getApp().httpNetaddress.delUserPositioning(App.getApp().HeaderMap, saveUserPositioning).enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<String>> response) {
                        requireActivity().setResult(Activity.RESULT_OK);
                        requireActivity().finish();
                    }
                });
            });
            String addressPositioning = itemsDTO.getAddressPositioning();
            // Takes the text between the first "(" and the last character. For example,
            // "省市区<标题>(街道1号)" gives "街道1号", matching the format built in onActivityResult.
            // Without a "(" the whole text is kept.
            int start = addressPositioning.indexOf("(");
            String s = start < 0 ? addressPositioning : addressPositioning.substring(start + 1, addressPositioning.length() - 1);
            binding.et.setText(itemsDTO.getAddress());
            binding.site.setText(s);
            binding.addressAssociation.setText(itemsDTO.getAddressPositioning());
            binding.houseNumber.setText(itemsDTO.getHouseNumber());
            // The record's label picks one of the three label views to highlight and sets label to
            // that view's text. Any other value leaves label at the house text read above and
            // leaves the views' styling unchanged.
            switch (itemsDTO.getLabel()) {
                case "家":
                    label = binding.labelHouse.getText().toString();
                    binding.labelHouse.setBackgroundResource(R.drawable.bg_bk_label_4);
                    binding.labelHouse.setTextColor(Color.parseColor("#FF5700"));
                    binding.labelCompany.setBackgroundResource(R.drawable.bg_bk_label_hui);
                    binding.labelCompany.setTextColor(Color.parseColor("#333333"));
                    binding.labelSchool.setBackgroundResource(R.drawable.bg_bk_label_hui);
                    binding.labelSchool.setTextColor(Color.parseColor("#333333"));
                    break;
                case "公司":
                    label = binding.labelCompany.getText().toString();
                    binding.labelHouse.setBackgroundResource(R.drawable.bg_bk_label_hui);
                    binding.labelHouse.setTextColor(Color.parseColor("#333333"));
                    binding.labelCompany.setBackgroundResource(R.drawable.bg_bk_label_4);
                    binding.labelCompany.setTextColor(Color.parseColor("#FF5700"));
                    binding.labelSchool.setBackgroundResource(R.drawable.bg_bk_label_hui);
                    binding.labelSchool.setTextColor(Color.parseColor("#333333"));
                    break;
                case "学校":
                    label = binding.labelSchool.getText().toString();
                    binding.labelHouse.setBackgroundResource(R.drawable.bg_bk_label_hui);
                    binding.labelHouse.setTextColor(Color.parseColor("#333333"));
                    binding.labelCompany.setBackgroundResource(R.drawable.bg_bk_label_hui);
                    binding.labelCompany.setTextColor(Color.parseColor("#333333"));
                    binding.labelSchool.setBackgroundResource(R.drawable.bg_bk_label_4);
                    binding.labelSchool.setTextColor(Color.parseColor("#FF5700"));
                    break;
                default:

                    break;
            }
            binding.contact.setText(itemsDTO.getName());
            // Gender is inferred from the stored name: any name containing the "先生" suffix checks
            // sir, and every other name checks ms.
            if (itemsDTO.getName().contains("先生")) {
                binding.sir.setChecked(true);
                binding.ms.setChecked(false);
            } else {
                binding.sir.setChecked(false);
                binding.ms.setChecked(true);
            }
            binding.tel.setText(itemsDTO.getIphone());
            // The record's coordinates are reused as they are, so saving without reopening the map
            // sends the original position.
            latitude = itemsDTO.getLatitude();
            longitude = itemsDTO.getLongitude();
            saveUserPositioning.setId(itemsDTO.getId() + "");
            // Only an isDefault of 1 checks the box.
            binding.none.setChecked(itemsDTO.getIsDefault() == 1);
            is = bundle.getBoolean("is");
        }

        binding.layoutBar.title.setText(bundle.getString("title"));
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());
        //选择地图定位位置页面
        binding.stickup.setOnClickListener(v -> {

            // These keys go into the shared arguments Bundle, which is then passed whole to
            // GotoActivity. The result comes back in onActivityResult under request code 1.
            bundle.putString("HeiSe", "1");
            bundle.putString("address", binding.et.getText().toString());
            bundle.putString("fragment", LocationFragment.class.getName());
            intent.putExtra("Bundle", bundle);
            startActivityForResult(intent, 1);
        });
        //门牌标签
        binding.labelHouse.setOnClickListener(v -> {
            label = binding.labelHouse.getText().toString();
            binding.labelHouse.setBackgroundResource(R.drawable.bg_bk_label_4);
            binding.labelHouse.setTextColor(Color.parseColor("#FF5700"));
            binding.labelCompany.setBackgroundResource(R.drawable.bg_bk_label_hui);
            binding.labelCompany.setTextColor(Color.parseColor("#333333"));
            binding.labelSchool.setBackgroundResource(R.drawable.bg_bk_label_hui);
            binding.labelSchool.setTextColor(Color.parseColor("#333333"));
        });
        binding.labelCompany.setOnClickListener(v -> {
            label = binding.labelCompany.getText().toString();
            binding.labelHouse.setBackgroundResource(R.drawable.bg_bk_label_hui);
            binding.labelHouse.setTextColor(Color.parseColor("#333333"));
            binding.labelCompany.setBackgroundResource(R.drawable.bg_bk_label_4);
            binding.labelCompany.setTextColor(Color.parseColor("#FF5700"));
            binding.labelSchool.setBackgroundResource(R.drawable.bg_bk_label_hui);
            binding.labelSchool.setTextColor(Color.parseColor("#333333"));
        });
        binding.labelSchool.setOnClickListener(v -> {
            label = binding.labelSchool.getText().toString();
            binding.labelHouse.setBackgroundResource(R.drawable.bg_bk_label_hui);
            binding.labelHouse.setTextColor(Color.parseColor("#333333"));
            binding.labelCompany.setBackgroundResource(R.drawable.bg_bk_label_hui);
            binding.labelCompany.setTextColor(Color.parseColor("#333333"));
            binding.labelSchool.setBackgroundResource(R.drawable.bg_bk_label_4);
            binding.labelSchool.setTextColor(Color.parseColor("#FF5700"));
        });
        //性别选择
        binding.sir.setOnClickListener(v -> {
            // Keeps exactly one of the two gender boxes checked and rewrites the name as its first
            // character plus the honorific. For example, "王女士" becomes "王先生".
            binding.ms.setChecked(false);
            binding.sir.setChecked(true);
            if (!TextUtils.isEmpty(binding.contact.getText())) {
                String s = binding.contact.getText().subSequence(0, 1).toString() + "先生";
                binding.contact.setText(s);
            }
        });
        binding.ms.setOnClickListener(v -> {
            binding.sir.setChecked(false);
            binding.ms.setChecked(true);
            if (!TextUtils.isEmpty(binding.contact.getText())) {
                String s = binding.contact.getText().subSequence(0, 1).toString() + "女士";
                binding.contact.setText(s);
            }
        });
        //当前默认地址不可取消默认
        binding.none.setOnClickListener(v -> {
            // For the current default address, a click that would uncheck the box is undone and a
            // message is shown. Otherwise the checkbox toggles normally.
            if (is) {
                binding.none.setChecked(true);
                new MessageDialog("当前默认地址无法更换").show(getChildFragmentManager(), MessageDialog.class.getName());
            }
        });
        //保存地址
        binding.login.setOnClickListener(v -> {
            // The checks run in this order, and only the first failing one shows its message
            // before the save stops.
            if (TextUtils.isEmpty(binding.site.getText())) {
                new MessageDialog("请先在地图找到位置！").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.houseNumber.getText())) {
                new MessageDialog("请填写门牌号").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.contact.getText())) {
                new MessageDialog("请填联系人").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (TextUtils.isEmpty(binding.tel.getText())) {
                new MessageDialog("请填写手机号码").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }
            if (!TrimNumberTest.isValidPhoneNumber(binding.tel.getText().toString())) {
                new MessageDialog("请输入正确手机号码").show(getChildFragmentManager(), MessageDialog.class.getName());
                return;
            }

            saveUserPositioning.setAddress(binding.et.getText().toString());//地址
            saveUserPositioning.setAddressPositioning(binding.addressAssociation.getText().toString());//地址关联
            saveUserPositioning.setHouseNumber(binding.houseNumber.getText().toString());//门牌号
            saveUserPositioning.setLabel(label);//标签
            // The contact field is rewritten to its first character plus the honorific for the
            // checked gender, so the saved name always has that form. For example, "王五" with ms
            // checked is saved as "王女士".
            if (!binding.sir.isChecked()) {
                String s = binding.contact.getText().subSequence(0, 1).toString() + "女士";
                binding.contact.setText(s);
            } else {
                String s = binding.contact.getText().subSequence(0, 1).toString() + "先生";
                binding.contact.setText(s);
            }
            saveUserPositioning.setName(binding.contact.getText().toString());//名称
            saveUserPositioning.setIphone(binding.tel.getText().toString());//手机号
            saveUserPositioning.setLatitude(latitude);//纬度
            saveUserPositioning.setLongitude(longitude);//经度
            // The checkbox maps to 1 when checked and 0 otherwise.
            saveUserPositioning.setIsDefault(binding.none.isChecked() ? 1 : 0);//默认地址
            App.getApp().httpNetaddress.saveUserPositioning(App.getApp().HeaderMap, saveUserPositioning).enqueue(new MyCallback<SaveUserPositioning>(getChildFragmentManager(), TAG) {
                @Override
                public void succeed(Response<BaseData<SaveUserPositioning>> response) {
                    requireActivity().setResult(Activity.RESULT_OK);
                    // For userType 2, the activity finishes only inside the second request's
                    // succeed callback. The result is set to RESULT_OK before that second request
                    // starts.
                    if (App.getApp().user.getUserType() == 2) {
                        // The business id comes from the int argument "BusinessID", which
                        // Bundle.getInt reads as 0 when the key is absent.
                        App.getApp().httpNetaddress.savePositioning(App.getApp().HeaderMap, new Positioning(bundle.getInt("BusinessID")+"", latitude, longitude, "")).enqueue(new MyCallback<String>(getChildFragmentManager(), TAG) {
                            @Override
                            public void succeed(Response<BaseData<String>> response) {
                                requireActivity().finish();
                            }
                        });
                    } else {
                        requireActivity().finish();
                    }
                }
            });
        });
        //搜索地址
        binding.et.setOnEditorActionListener((v, actionId, event) -> {
            // An empty field consumes every editor action and only shows a message. With text
            // present, only the search action opens the picker, and other actions return false so
            // the default handling runs.
            if (TextUtils.isEmpty(binding.et.getText())) {
                new MessageDialog("搜索不能为空").show(getChildFragmentManager(), TAG);
                return true;
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardsUtils.hintKeyBoards(binding.et);
                bundle.putString("HeiSe", "1");
                bundle.putString("address", binding.et.getText().toString());
                bundle.putString("fragment", LocationFragment.class.getName());
                intent.putExtra("Bundle", bundle);
                startActivityForResult(intent, 1);
                return true;
            }
            return false;
        });
    }

    /**
     * Coordinates as strings. They stay null until the edit prefill, the location callback or the
     * map result sets them.
     */
    String latitude, longitude;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 1 is handled. The coordinates are turned into
        // strings with plain double concatenation, not the six-decimal format used by the location
        // callback.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                PoiItem poiItem = data.getParcelableExtra("PoiItem");
                data.getStringExtra("address");
                latitude = poiItem.getLatLonPoint().getLatitude() + "";
                longitude = poiItem.getLatLonPoint().getLongitude() + "";
                binding.et.setText(poiItem.getTitle());
                binding.site.setText(poiItem.getSnippet());
                // Builds province+city+district+"<"+title+">"+"("+snippet+")". This is the same
                // shape the edit-mode prefill parses to recover the snippet for the site field.
                binding.addressAssociation.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + "<" + poiItem.getTitle() + ">" + "(" + poiItem.getSnippet() + ")");
            }
        }
    }

    //地图
    public AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    void location() {
        // The AMap SDK requires these privacy consent calls before an AMapLocationClient is
        // created, because the constructor throws otherwise. That checked exception is rethrown
        // below as unchecked.
        ServiceSettings.updatePrivacyShow(requireActivity(), true, true);
        ServiceSettings.updatePrivacyAgree(requireActivity(), true);
        //初始化定位
        try {
            mlocationClient = new AMapLocationClient(requireActivity());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        //设置定位回调监听
        mlocationClient.setLocationListener(aMapLocation -> {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    aMapLocation.getLocationType();//获取当前定位结果来源
                    aMapLocation.getLatitude();//获取纬度
                    aMapLocation.getLongitude();//获取经度
                    aMapLocation.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aMapLocation.getTime());
                    df.format(date);//定位时间

                    // Locale.US keeps a dot as the decimal separator, so 116.3974 is formatted as
                    // "116.397400". The values are also put into the arguments Bundle, so the next
                    // picker launch receives them.
                    longitude = String.format(Locale.US, "%.6f", aMapLocation.getLongitude());//经度
                    latitude = String.format(Locale.US, "%.6f", aMapLocation.getLatitude());//纬度
                    bundle.putString("Longitude", longitude);
                    bundle.putString("Latitude", latitude);
                    binding.et.setText(aMapLocation.getAoiName());
                    binding.site.setText(aMapLocation.getStreet() + aMapLocation.getStreetNum());
                    binding.addressAssociation.setText(aMapLocation.getAddress());
                    Log.e("amapLocation", aMapLocation.toString());
                } else {
                    //定位失败时，记录错误码和错误信息
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        });
        //设置定位参数
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000000000L);
        mlocationClient.setLocationOption(mLocationOption);


        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client exists only in add mode, so the null check covers edit mode. Setting it to
        // null means a destroyed client is never stopped twice.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
