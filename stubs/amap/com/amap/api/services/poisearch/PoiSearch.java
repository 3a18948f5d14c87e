// Stand-in for com.amap.api.services.poisearch.PoiSearch (AMap search SDK 9.7.1, jar not used: under Robolectric its
// search fails with 1804, unknown host). Searches the place list of stubs/amap/places.json: keyword in the name,
// address, type, city or district (an empty keyword matches all); with a SearchBound only places within its radius,
// nearest first; then the requested page (pageNum from 1). The result comes on the main looper with code 1000. The
// query's city only ranks results at AMap (no city limit is set), so it filters nothing here.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import amapstub.Places;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        /**
         * This stub never calls this method, because it has no searchPOIIdAsyn, the AMap call that
         * leads to it.
         */
        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString, category, city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (!ServiceSettings.privacyAgreed()) {
            throw new AMapException("隐私合规校验失败");
        }
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // This stub never reads the query's category, while AMap limits results to that POI type.
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim();
        List<Places.Place> found = new ArrayList<>();
        for (Places.Place place : Places.all()) {
            boolean matches = keyword.isEmpty() || place.title.contains(keyword) || place.snippet.contains(keyword)
                    || place.type.contains(keyword) || place.city.contains(keyword) || place.district.contains(keyword);
            if (matches && (bound == null || distance(place) <= bound.getRange())) {
                found.add(place);
            }
        }
        if (bound != null) {
            found.sort(Comparator.comparingDouble(this::distance));
        }
        int size = Math.max(1, query.getPageSize());
        int from = Math.min(found.size(), (Math.max(1, query.getPageNum()) - 1) * size);
        ArrayList<PoiItem> page = new ArrayList<>();
        for (Places.Place place : found.subList(from, Math.min(found.size(), from + size))) {
            PoiItem item = new PoiItem(place.id, new LatLonPoint(place.latitude, place.longitude), place.title, place.snippet);
            item.setProvinceName(place.province);
            item.setCityName(place.city);
            item.setAdName(place.district);
            page.add(item);
        }
        PoiResult result = new PoiResult(query, bound, page, (found.size() + size - 1) / size);
        OnPoiSearchListener to = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (to != null) {
                to.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private double distance(Places.Place place) {
        return Places.distance(bound.getCenter().getLatitude(), bound.getCenter().getLongitude(), place.latitude, place.longitude);
    }
}
