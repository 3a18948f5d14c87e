/*
 * Drives the place-picking flow under Robolectric. locationFix gives a position, and the
 * add-address form fills from it. The form's button starts a second GotoActivity that hosts
 * LocationFragment, and a typed search lists places in its LocationDialog child fragment. The
 * picked row comes back as the activity result and is fed into the form. Both screens are built
 * from an Intent whose "Bundle" extra names the fragment to host, and asynchronous steps are
 * awaited with waitFor on texts or row counts.
 */
package com.ellezo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.core.PoiItem;
import com.ellezo.myapplication.dialog.LocationDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.AddShippingAddressFragment;
import com.ellezo.myapplication.fragment.LocationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** Job B12: pick a place on the map (LocationFragment, LocationDialog, POI search) for a new address. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest extends AppRun {

    @Test
    public void aPlacePickedOnTheMapFillsTheNewAddress() {
        // Called before start() and before either screen is built, so both the form and the map
        // have a position when they are created.
        locationFix(23.1321, 113.3229);
        saveUser("token-user", 1);
        start();

        // The address list's add button opens the form so; the location fix fills it.
        Bundle form = new Bundle();
        form.putString("HeiSe", "1");
        form.putString("title", "添加收货地址");
        form.putString("fragment", AddShippingAddressFragment.class.getName());
        GotoActivity add = track(Robolectric.buildActivity(GotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GotoActivity.class).putExtra("Bundle", form))).get();
        // Waits because the form fills asynchronously after the fix; the site field is checked
        // only once the name has arrived.
        waitFor(() -> "天河城".equals(text(add, R.id.et)));
        assertEquals("天河路208号", text(add, R.id.site));

        add.findViewById(R.id.stickup).performClick();
        // getNextStartedActivity pops the Intent the click recorded; the same Intent builds the
        // map screen and is later passed to receiveResult, so it is kept.
        Intent toMap = shadowOf(add).getNextStartedActivity();
        assertEquals(LocationFragment.class.getName(), toMap.getBundleExtra("Bundle").getString("fragment"));
        GotoActivity map = track(Robolectric.buildActivity(GotoActivity.class, toMap)).get();
        // The hosted fragment is found with its class name as the tag.
        Fragment location = map.getSupportFragmentManager().findFragmentByTag(LocationFragment.class.getName());

        // The map's own location fix gives the city and searches the form's text.
        waitFor(() -> rows(location) == 1);
        assertEquals("广州市", text(map, R.id.city_name));

        EditText search = map.findViewById(R.id.et);
        search.setText("天河路");
        // The IME search action starts a new search, and five rows mark its completion.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(location) == 5);
        RecyclerView rows = dialog(location).getView().findViewById(R.id.rv);
        // The RecyclerView has no real window here, so it is measured and laid out at 1000 by 2000
        // pixels by hand; without this no view holders exist and
        // findViewHolderForAdapterPosition(2) returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        View row = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("正佳广场", ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.performClick();

        AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();
        List<Marker> markers = aMap.getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals("正佳广场", markers.get(0).getTitle());
        // The camera centre moves to the picked place, compared within 1e-9.
        assertEquals(23.1318, aMap.getCameraPosition().target.latitude, 1e-9);
        // A later fix of the map's own location keeps the picked place.
        Location later = new Location(LocationManager.NETWORK_PROVIDER);
        later.setLatitude(23.1330);
        later.setLongitude(113.3240);
        later.setTime(System.currentTimeMillis());
        // simulateLocation pushes a newer network fix through the shadow LocationManager, and
        // idling the main looper for 3 seconds lets listeners react; the unchanged latitude shows
        // the pick is not overwritten.
        shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(later);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(23.1318, aMap.getCameraPosition().target.latitude, 1e-9);

        // Confirm finishes with RESULT_OK; the address extra carries the typed query, not the
        // place name, and the PoiItem carries the chosen place.
        map.findViewById(R.id.preserve).performClick();
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent picked = shadowOf(map).getResultIntent();
        assertEquals("天河路", picked.getStringExtra("address"));
        assertEquals("正佳广场", ((PoiItem) picked.getParcelableExtra("PoiItem")).getTitle());

        // receiveResult replays the map's result into the form with the original request Intent;
        // the form then shows the place name, its street address and a combined
        // province-city-district line.
        shadowOf(add).receiveResult(toMap, Activity.RESULT_OK, picked);
        assertEquals("正佳广场", text(add, R.id.et));
        assertEquals("天河路228号", text(add, R.id.site));
        assertEquals("广东省广州市天河区<正佳广场>(天河路228号)", text(add, R.id.address_association));
    }

    @Test
    public void withoutALocationOrAMatchingPlaceConfirmAsksForOne() {
        // No location permission: the map's fix fails (AMap error 12, no city).
        saveUser("token-user", 1);
        start();
        Bundle args = new Bundle();
        args.putString("HeiSe", "1");
        args.putString("title", "添加收货地址");
        // An address the search cannot match is passed in, so no place is selected before confirm.
        args.putString("address", "火星基地");
        args.putString("fragment", LocationFragment.class.getName());
        GotoActivity map = track(Robolectric.buildActivity(GotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GotoActivity.class).putExtra("Bundle", args))).get();
        Fragment location = map.getSupportFragmentManager().findFragmentByTag(LocationFragment.class.getName());
        // Runs queued main-looper work, including the failed fix, before the empty city and the
        // absent dialog are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(map, R.id.city_name));
        assertNull(dialog(location));

        map.findViewById(R.id.preserve).performClick();
        // The dialog is added by a pending transaction, so it is executed before the tag lookup.
        location.getChildFragmentManager().executePendingTransactions();
        assertNotNull(location.getChildFragmentManager().findFragmentByTag(MessageDialog.class.getName()));
        assertFalse(map.isFinishing());
    }

    private static String text(Activity activity, int id) {
        // A missing id gives null and a NullPointerException, not an empty string.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown LocationDialog; its show() removes and re-adds it, which drops its tag on a second show. */
    private static LocationDialog dialog(Fragment location) {
        // Matches by type rather than by tag; the first LocationDialog found is returned, and null
        // means none is attached.
        for (Fragment child : location.getChildFragmentManager().getFragments()) {
            if (child instanceof LocationDialog) {
                return (LocationDialog) child;
            }
        }
        return null;
    }

    private static int rows(Fragment location) {
        LocationDialog dialog = dialog(location);
        // Returns -1 while the dialog or its view is missing, otherwise the list size, so a wait
        // for 0 or more rows cannot match a dialog still being set up.
        return dialog != null && dialog.getView() != null ? dialog.getList().size() : -1;
    }
}
