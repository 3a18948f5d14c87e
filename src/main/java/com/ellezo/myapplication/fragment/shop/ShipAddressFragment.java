/*
 * Lets the user pick a shipping location on an AMap map and save it together with a typed address.
 * On creation it loads the previously saved positioning from the server and marks it on the map.
 * Each location update and each search-key press runs a POI keyword search using the text field
 * and the current city name. Results fill a LocationDialog, and the item the user picks becomes
 * poi and the map marker. The confirm button needs a picked poi and a text that adds something
 * after the poi title; it then saves the positioning and returns the address to the calling
 * activity.
 */
package com.ellezo.myapplication.fragment.shop;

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
import com.ellezo.myapplication.App;
import com.ellezo.myapplication.BaseFragment;
import com.ellezo.myapplication.GotoActivity;
import com.ellezo.myapplication.R;
import com.ellezo.myapplication.data.BaseData;
import com.ellezo.myapplication.data.FindBusPositioning;
import com.ellezo.myapplication.databinding.FragmentLocationBinding;
import com.ellezo.myapplication.dialog.LocationDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.http.MyCallback;
import com.ellezo.myapplication.statusbar.StatusBarTool;
import com.ellezo.myapplication.uitls.KeyboardsUtils;

import java.util.List;

import retrofit2.Response;

public class ShipAddressFragment extends BaseFragment implements Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {
    private static final String TAG = "发货地址";
    private FragmentLocationBinding binding;
    private LocationDialog locationDialog;
    private Intent intent;
    private Bundle bundle;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    /**
     * Set only when an item is picked in the LocationDialog; while it is null the confirm button
     * just asks the user to choose a location.
     */
    private PoiItem poi;
    private AMap.OnMarkerClickListener markerClickListener;
    private AMap aMap;
    /**
     * Empty until a location update yields a city, so searches made before that carry an empty
     * city.
     */
    private String cityName = "";
    private String content = "";
    /**
     * Holds the server-loaded record if one came back; otherwise confirm creates a new one. Its
     * own id is copied into the positioning id before saving.
     */
    private FindBusPositioning positioning;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLocationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Top padding equals the status bar height, so the bar content is not drawn under the
        // status bar.
        binding.getRoot().setPadding(0, StatusBarTool.getStatusBarHeight(requireActivity()), 0, 0);
        binding.layoutBar.back.setOnClickListener(view1 -> requireActivity().finish());
        binding.layoutBar.title.setText(TAG);
        binding.layoutBar.preserve.setText("确定");
        binding.layoutBar.preserve.setVisibility(View.VISIBLE);
        binding.layoutBar.preserve.setOnClickListener(view1 -> {
            if (poi != null) {
                // The text must contain the title plus a space and be strictly longer than it. For
                // title "Park": "Park " has 5 characters against 5, so it is reset with a prompt,
                // while "Park 12" passes.
                if (!binding.et.getText().toString().contains(new String(poi.getTitle() + " ")) || binding.et.getText().toString().length() <= new String(poi.getTitle() + " ").length()) {
                    binding.et.setText(poi.getTitle() + " ");
                    binding.et.setSelection(binding.et.getText().toString().length());
                    new MessageDialog("请在末尾加上门牌号").show(getChildFragmentManager(), MessageDialog.class.getName());
                    return;
                }
                Log.e(TAG, binding.et.getText().toString());
                if (positioning == null) positioning = new FindBusPositioning();
                // bundle is assigned later in onViewCreated, but a click can only come after that,
                // so it is set by then.
                positioning.setBusinessId(bundle.getInt("BusinessID"));
                positioning.setPositioningId(positioning.getId());

                positioning.setAddress(binding.et.getText().toString());
                positioning.setLatitude(poi.getLatLonPoint().getLatitude() + "");
                positioning.setLongitude(poi.getLatLonPoint().getLongitude() + "");
                // Only succeed is overridden here; it returns the edited text as the "address"
                // extra with RESULT_OK and closes the activity.
                App.getApp().httpNetaddress.savePositioning(App.HeaderMap, positioning).enqueue(new MyCallback<Integer>(getChildFragmentManager(), TAG) {
                    @Override
                    public void succeed(Response<BaseData<Integer>> response) {
                        Intent intent = new Intent();
                        intent.putExtra("address", binding.et.getText().toString());
                        requireActivity().setResult(Activity.RESULT_OK, intent);
                        requireActivity().finish();
                    }
                });

            } else {
                new MessageDialog("请选择位置或最近驿站").show(getChildFragmentManager(), MessageDialog.class.getName());

            }
        });
        intent = new Intent(requireActivity(), GotoActivity.class);
        bundle = getArguments();
        // The prefilled text also serves as the keyword for the first location-triggered search.
        content = bundle.getString("content");
        binding.et.setText(content);

        // The MapView needs onCreate with the saved state before getMap; the lifecycle methods
        // below forward its other calls.
        binding.map.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = binding.map.getMap();
        }
        // The privacy flags are set here, before any PoiSearch is built below.
        ServiceSettings.updatePrivacyShow(requireActivity(), true, true);
        ServiceSettings.updatePrivacyAgree(requireActivity(), true);
        // Shared by the saved-record marker and the picked-POI marker; it shows the marker's
        // snippet and returns true to consume the click.
        markerClickListener = (marker) -> {
            new MessageDialog(marker.getSnippet()).show(getChildFragmentManager(), MessageDialog.class.getName());
            return true;
        };
        App.getApp().httpNetaddress.findBusPositioning(App.HeaderMap).enqueue(new MyCallback<FindBusPositioning>(getChildFragmentManager(), TAG) {
            @Override
            public void succeed(Response<BaseData<FindBusPositioning>> response) {
                if (response.body().getData() != null) {
                    positioning = response.body().getData();
                    // A record with no id means nothing was saved yet, so no marker is drawn. Its
                    // coordinates are strings parsed into doubles.
                    if (positioning.getId() == null) return;
                    MarkerOptions markerOptions = new MarkerOptions();
                    LatLng position = new LatLng(Double.parseDouble(positioning.getLatitude()), Double.parseDouble(positioning.getLongitude()));
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 19.0f));
                    markerOptions.position(position);
                    markerOptions.title("收货地址").snippet(positioning.getAddress());
                    markerOptions.draggable(false);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location));
                    aMap.addMarker(markerOptions);
                    aMap.setOnMarkerClickListener(markerClickListener);
                }
            }
        });


        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // A location update arrives every 2000 ms, and each one reruns the POI search and shows
        // the result dialog unless it is already showing.
        myLocationStyle.interval(2000);
        // A fully transparent stroke and fill hide the accuracy circle around the location icon.
        myLocationStyle.strokeColor(Color.parseColor("#00000000"));
        myLocationStyle.radiusFillColor(Color.parseColor("#00000000"));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_yuandian));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener((location) -> {
            Log.e(TAG, location.toString());
            // the city name is read from the location's "#"-separated string form
            String[] str = location.toString().split("#");

            // This needs at least four "#" fields, and it keeps the text after the first "=". For
            // example, "city=X" gives "X", and a failed fix's "city=" gives "".
            if (str[3].contains("city")) {
                cityName = str[3].split("=", -1)[1];
                Log.e(TAG, cityName);
                binding.cityName.setText(cityName);
            }
            LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
            // Every update recenters the camera on the current location, so the view moves away
            // from any marker the user was looking at.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 19.0f));
            query = new PoiSearch.Query(binding.et.getText().toString(), "", cityName);
            // Only the first page of ten results is requested.
            query.setPageSize(10);
            query.setPageNum(1);
            try {
                poiSearch = new PoiSearch(requireActivity(), query);
            } catch (AMapException e) {
                // A construction failure is rethrown unchecked, so it ends the listener call with
                // an exception.
                throw new RuntimeException(e);
            }
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        });
        // Picking an item replaces poi and clears every marker, including the saved-record one,
        // before adding a draggable marker for the pick.
        locationDialog = new LocationDialog((tip -> {
            poi = tip;
            aMap.clear();
            MarkerOptions markerOptions = new MarkerOptions();
            LatLonPoint latLonPoint = poi.getLatLonPoint();
            LatLng position = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 19.0f));
            markerOptions.position(position);
            markerOptions.title(poi.getTitle()).snippet(poi.getSnippet());
            markerOptions.draggable(true);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location));
            aMap.addMarker(markerOptions);
            aMap.setOnMarkerClickListener(markerClickListener);
        }));
        // Only the search action is handled; other actions return false so the default editor
        // handling still runs.
        binding.et.setOnEditorActionListener((view1, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardsUtils.hintKeyBoards(binding.et);
                query = new PoiSearch.Query(binding.et.getText().toString(), "", cityName);
                query.setPageSize(10);
                query.setPageNum(1);
                try {
                    poiSearch = new PoiSearch(requireActivity(), query);
                } catch (AMapException e) {
                    throw new RuntimeException(e);
                }
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIAsyn();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded so the MapView can save its own state with the fragment's.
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
        binding.map.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        int[] location = new int[2];
        binding.xian.getLocationOnScreen(location);
        int xianTop = location[1];
        int heightTop = StatusBarTool.getStatusBarHeight(requireActivity());

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Null results are ignored. The list is updated in place and the dialog is shown only if
        // not already added, so repeated location updates refresh it instead of stacking copies.
        if (poiResult != null && poiResult.getPois() != null) {
            locationDialog.setList(poiResult.getPois());
            if (!locationDialog.isAdded()) {
                locationDialog.show(getChildFragmentManager(), LocationDialog.class.getName());
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        // Single-item search results are only logged.
        Log.e(TAG, poiItem.toString());
    }
}
