/*
 * Lets the user pick an address on a map and hands it back to the calling activity. The map
 * follows the device location. The first fix centres the map and runs a POI search with the
 * address passed in the arguments and the parsed city. After that, the search box or dragging the
 * marker starts new searches. Each non-empty result list goes to LocationDialog, and picking an
 * entry there moves the map, redraws a draggable marker and sets poi. The confirm button returns
 * the current text and poi as the activity result, and the map view is driven by the lifecycle
 * calls that the overrides forward.
 */
package com.ellezo.myapplication.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.databinding.FragmentLocationBinding;
import com.ellezo.myapplication.dialog.LocationDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.KeyboardsUtils;

import java.util.List;

/**
 * Implements the POI search callbacks itself, so each PoiSearch built below reports its results to
 * onPoiSearched of this instance.
 */
public class LocationFragment extends BaseFragment implements Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {
    private FragmentLocationBinding binding;
    private Intent intent;
    private Bundle bundle;
    private static final String TAG = "定位";

    private AMap aMap;  // 地图控制器对象
    private AMap.OnMarkerClickListener markerClickListener;  // 标记物点击事件的监听器
    private LocationDialog locationDialog;  // 位置对话框对象
    /**
     * Place returned on confirm: set to the first hit of each non-empty search in onPoiSearched
     * and replaced by the entry chosen in the dialog, so it stays null until one of those happens.
     */
    private PoiItem poi;  // 兴趣点信息
    /**
     * Rebuilt for every search. The dialog callback narrows the bound of whichever instance is
     * current at that moment.
     */
    private PoiSearch poiSearch;  // 兴趣点搜索对象
    /**
     * Starts empty and is filled from location updates. It is passed as the search area of every
     * query, so a search made before any city is known uses an empty area.
     */
    private String cityName = "";  // 城市名称
    private boolean located;  // 是否已按定位结果移动地图并搜索

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Last query built. Each search path replaces it before creating the matching PoiSearch.
     */
    private PoiSearch.Query query;  // 搜索查询条件

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 沉浸式状态栏
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);

        // 监听返回按钮点击事件，关闭当前界面
        binding.layoutBar.back.setOnClickListener(v -> requireActivity().finish());

        // 设置标题和按钮文本
        binding.layoutBar.title.setText("选择地址");
        binding.layoutBar.preserve.setText("确定");
        binding.layoutBar.preserve.setVisibility(View.VISIBLE);

        // 确定按钮的点击监听器
        binding.layoutBar.preserve.setOnClickListener(v -> {
            // 当选择不为空时，构造返回的意图对象
            if (poi != null) {
                // The result carries the edited search text, not the POI title, together with the
                // PoiItem itself under "PoiItem".
                Intent intent = new Intent();
                intent.putExtra("address", binding.et.getText().toString());
                intent.putExtra("PoiItem", poi);
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
            } else {
                // Reached while no search has returned results yet and no dialog entry has been
                // picked.
                new MessageDialog("请选择位置或最近驿站").show(getChildFragmentManager(), MessageDialog.class.getName());
            }
        });

        // 初始化相关组件
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        // The MapView gets onCreate with the saved state before getMap is used. The other
        // lifecycle events are forwarded in the overrides further down.
        binding.map.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = binding.map.getMap();
        }

        // 地图相关信息
        ServiceSettings.updatePrivacyShow(requireActivity(), true, true); // 高德地图隐私政策声明
        ServiceSettings.updatePrivacyAgree(requireActivity(), true);

        // 初始化位置对话框
        locationDialog = new LocationDialog(new LocationDialog.LocationDialogListener() {
            @Override
            public void call(PoiItem data) {
                // 更新当前选择的地址信息
                poi = data;
                // Clearing first means only the newly chosen marker is left on the map.
                aMap.clear();

                // 清除地图上的所有标记点，创建新的标记点
                MarkerOptions markerOptions = new MarkerOptions();
                LatLonPoint latLonPoint = data.getLatLonPoint();
                LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                // Zoom level 19 is used for every camera move in this class, here centred on the
                // picked place.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));

                // 设置搜索范围
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLonPoint.getLatitude(), latLonPoint.getLongitude()), 1000));

                // 设置标记点的位置、图标、可拖动属性、标题和描述
                markerOptions.position(latLng);
                markerOptions.title(data.getTitle()).snippet(data.getSnippet());
                // Draggable so the user can fine-tune the spot; the drag-end handler below
                // searches around where it is dropped.
                markerOptions.draggable(true); // 标记物可拖动
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location));

                // 将标记点添加到地图
                aMap.addMarker(markerOptions);
                // Replaced on every pick; only the end of a drag does any work.
                AMap.OnMarkerDragListener markerDragListener = new AMap.OnMarkerDragListener() {

                    @Override
                    public void onMarkerDragStart(Marker marker) {

                    }

                    @Override
                    public void onMarkerDrag(Marker marker) {

                    }

                    @Override
                    public void onMarkerDragEnd(Marker marker) {
                        LatLng latLng = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19));
                        // Empty keyword and type with the current city, so the results are simply
                        // the places near the dropped point within the bound set below. They
                        // arrive in onPoiSearched, which refills and reopens the dialog.
                        query = new PoiSearch.Query("", "", cityName);
                        query.setPageSize(100);// 设置每页最多返回多少条poiitem
                        query.setPageNum(1);// 设置查第一页
                        try {
                            poiSearch = new PoiSearch(requireActivity(), query);
                        } catch (AMapException e) {
                            // A failed construction is rethrown unchecked, so the callback ends
                            // with that exception.
                            throw new RuntimeException(e);
                        }
                        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 1000));
                        // LocationFragment.this is needed because inside the anonymous listener a
                        // plain this would be the drag listener.
                        poiSearch.setOnPoiSearchListener(LocationFragment.this);
                        poiSearch.searchPOIAsyn();
                    }
                };
                aMap.setOnMarkerDragListener(markerDragListener);
                // 设置标记点的点击监听器
                aMap.setOnMarkerClickListener(markerClickListener);
            }
        });

        // 初始化标记点点击监听器
        markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // 标记点被点击的逻辑，显示消息对话框
                new MessageDialog(marker.getTitle()).show(getChildFragmentManager(), MessageDialog.class.getName());
                // Returning true consumes the click, so the map skips its own marker-click
                // handling and only the message dialog appears.
                return true;
            }
        };

        // 配置地图样式和定位图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000); // 设置连续定位模式下的定位间隔
        // Alpha 00 makes both the ring and the fill of the accuracy circle invisible, leaving only
        // the custom icon.
        myLocationStyle.strokeColor(Color.parseColor("#00000000"));// 设置定位蓝点精度圆圈的边框颜色的方法
        myLocationStyle.radiusFillColor(Color.parseColor("#00000000"));// 设置定位蓝点精度圆圈的填充颜色的方法
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location));// 设置自定义定位蓝点图标

        // 设置地图的定位样式
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并且可以触发定位,false表示隐藏定位层并且不可以触发定位,默认是false

        // 当地图的定位发生变化时，更新地图
        aMap.setOnMyLocationChangeListener(location -> {
            Log.e(TAG, location.toString());
            // This relies on the string form of the location having at least four '#'-separated
            // parts. The fourth part is read as key=value, and the text after the first '='
            // becomes the city name ("" for a failed fix, whose part is "city=").
            String locationString = location.toString();
            String[] strings = locationString.split("#");
            if (strings[3].contains("city")) {
                cityName = strings[3].split("=", -1)[1];
                Log.e(TAG, cityName);
                // The city label and cityName update on every location change, even after located
                // is set.
                binding.cityName.setText(cityName);
            }
            // Later updates stop here, so the camera jumps to the user only once and never undoes
            // a pick.
            if (located) {
                return;
            }
            located = true;
            LatLng myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 19));
            // Runs only for the first location change the map reports. It replaces query and
            // poiSearch and starts a new search with the current search text. If no city was
            // parsed, cityName is still "".
            query = new PoiSearch.Query(binding.et.getText().toString(), "", cityName);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
            query.setPageSize(100);// 设置每页最多返回多少条poiitem
            query.setPageNum(1);// 设置查第一页
            try {
                poiSearch = new PoiSearch(requireActivity(), query);
            } catch (AMapException e) {
                throw new RuntimeException(e);
            }
            // This is a lambda, so this is the fragment itself.
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();  // 异步搜索
        });
        // 监听键盘搜索事件
        binding.et.setOnEditorActionListener((v, i, event) -> {
            // 搜索框中的确认逻辑
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardsUtils.hintKeyBoards(binding.et);
                // The new instance gets no bound, so this keyword search is not limited to the
                // neighbourhood of an earlier pick.
                query = new PoiSearch.Query(binding.et.getText().toString(), "", cityName);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
                query.setPageSize(100);// 设置每页最多返回多少条poiitem
                query.setPageNum(1);// 设置查第一页
                try {
                    poiSearch = new PoiSearch(requireActivity(), query);
                } catch (AMapException e) {
                    throw new RuntimeException(e);
                }
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIAsyn();  // 异步搜索
                return true;  // 返回true表示事件已处理
            }
            return false; // 返回false表示事件未处理
        });
        // Prefills the address from the arguments. Setting the text does not fire the editor
        // action, so no search starts until the first location fix or a press of search.
        binding.et.setText(bundle.getString("address"));
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map state with the fragment so binding.map.onCreate can restore it from
        // savedInstanceState.
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is destroyed in onDestroy, through the binding of the last view created.
        binding.map.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }


    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        int y = 0;
        // 获取View在屏幕上的坐标
        int[] location = new int[2];
        binding.xian.getLocationOnScreen(location);
        y = location[1];
        int statusBarHeight = StatusBarTool.getStatusBarHeight(requireActivity());
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // 没有搜索结果时不做处理
        if (poiResult == null || poiResult.getPois() == null || poiResult.getPois().isEmpty()) {
            return;
        }
        // Each non-empty result replaces the dialog's list and preselects the first hit as poi, so
        // confirm also works if the dialog is dismissed without a choice.
        locationDialog.setList(poiResult.getPois());
        poiResult.getPois().get(0).getCityName();
        poi = poiResult.getPois().get(0);
        locationDialog.show(getChildFragmentManager(), LocationDialog.class.getName());
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        // 当地图上的 POI 项搜索完成时调用的回调函数
        // poiItem 参数表示搜索结果中的 POI 项
        // i 参数表示搜索结果的错误码
        Log.e(TAG, poiItem.toString());
    }

}
