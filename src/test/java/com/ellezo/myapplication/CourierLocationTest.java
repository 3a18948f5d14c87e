/*
 * Checks with Robolectric that the courier's live-location switch on the logistics screen starts
 * and stops the positions the app posts on the event bus. A Posted subscriber records each Message
 * 4 as text, the shadowed LocationManager supplies a last-known fix and later simulated fixes
 * built by fix, and the test reads the switch text, the recorded positions and the bundle the
 * grab-order tile starts an activity with. The subscriber is registered only after the screen is
 * open, and it is removed in finally because the default EventBus outlives the test.
 */
package com.ellezo.myapplication;

import static com.ellezo.myapplication.DeliveryTest.mine;
import static com.ellezo.myapplication.DeliveryTest.shown;
import static com.ellezo.myapplication.DeliveryTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ellezo.myapplication.fragment.logistics.LogisticsFragment;
import com.ellezo.myapplication.fragment.logistics.WordSnatchFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job D1: the courier's live location on and off. */
@RunWith(RobolectricTestRunner.class)
public class CourierLocationTest extends AppRun {

    /** The positions the app posts as Message 4, as "latitude,longitude". */
    public static class Posted {
        /**
         * Filled on whatever thread the bus delivers on; the test only reads it inside waitFor or
         * after idling the main looper.
         */
        final List<String> fixes = new ArrayList<>();

        @Subscribe
        public void on(Message message) {
            // Message ids other than 4 are ignored, so only position messages are counted.
            if (message.id == 4) {
                fixes.add(message.bundle.getString("Latitude") + "," + message.bundle.getString("Longitude"));
            }
        }
    }

    @Test
    public void courierSwitchesLiveLocationOnAndOff() {
        // Without the fine-location grant the client would not read the last-known fix set next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix the location client finds when it starts.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(23.1381, 1));
        // User 3 with the rider token, so the My tab shows LogisticsFragment.
        saveUser("token-rider", 3);
        MainActivity main = start();
        Fragment me = mine(main, LogisticsFragment.class);
        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        try {
            tap(me.getView().findViewById(R.id.tv_location));
            assertEquals("实时定位已开启！", text(me, R.id.tv_location));
            // The first post comes from the last-known fix, not a simulated move.
            waitFor(() -> posted.fixes.size() == 1);
            // 23.1381 comes back as 23.138100 and 113.3240 as 113.324000, six decimals each.
            assertEquals("23.138100,113.324000", posted.fixes.get(0));

            // The grab-order tile now opens the order lists at the courier's position.
            me.getView().findViewById(R.id.new_orders).performClick();
            // The tile starts an activity carrying a Bundle extra; the position in it is the one
            // just posted.
            Bundle opened = shadowOf(main).getNextStartedActivity().getBundleExtra("Bundle");
            assertEquals(WordSnatchFragment.class.getName(), opened.getString("fragment"));
            assertEquals("23.138100", opened.getString("Latitude"));
            assertEquals("113.324000", opened.getString("Longitude"));

            // Moving on posts the new position.
            shadowOf(lm).simulateLocation(fix(23.1471, 4));
            // The second fix is 3 s after the first (4 − 1), so it is kept and posted.
            waitFor(() -> posted.fixes.size() == 2);
            assertEquals("23.147100,113.324000", posted.fixes.get(1));

            // Switched off: the tiles refuse again and no position is posted any more.
            tap(me.getView().findViewById(R.id.tv_location));
            assertEquals("点击开启实时点位", text(me, R.id.tv_location));
            // This fix is also 3 s after the previous one, so only the switch being off can keep
            // it from being posted.
            shadowOf(lm).simulateLocation(fix(23.1561, 7));
            // Three seconds of main-looper time pass so a late post would have arrived before the
            // count is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(2, posted.fixes.size());
            me.getView().findViewById(R.id.new_orders).performClick();
            assertEquals("请点击实时定位，开启抢单！", shown(me));
        } finally {
            EventBus.getDefault().unregister(posted);
        }
    }

    /** A network fix at longitude 113.3240, taken at the given second (fixes under 2 s apart are dropped). */
    private static Location fix(double latitude, int second) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(113.3240);
        fix.setTime(System.currentTimeMillis());
        // The long literal keeps the product in long: as int, 3 × 1,000,000,000 would pass
        // 2,147,483,647 and wrap negative.
        fix.setElapsedRealtimeNanos(second * 1_000_000_000L);
        return fix;
    }
}
