package com.ellezo.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.ellezo.myapplication.data.User;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.uitls.ReadTheObject;
import com.ellezo.myapplication.view.UrAgreementTextView;
import com.ellezo.myapplication.voice.SpeechUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Runs the app from its start against the stand-in server in stubs/server. */
public abstract class AppRun {

    static {
        // Android's runtime: Retrofit then hands its callbacks to the main looper, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected StubServer server;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Each test is a new process: the app's singletons that would outlive it are dropped.
        Field speech = SpeechUtils.class.getDeclaredField("singleton");
        speech.setAccessible(true);
        speech.set(null, null);
        Field pay = com.chinaums.pppay.unify.UnifyPayPlugin.class.getDeclaredField("instance");
        pay.setAccessible(true);
        pay.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = new StubServer("stubs/server/seed.json").start();
        // The seed's promotion is the one on now (it pops up at the start), whatever the day the tests run.
        server.db.getAsJsonObject("promotion").addProperty("startTime", time(-24 * 3600 * 1000L));
        server.db.getAsJsonObject("promotion").addProperty("endTime", time(30 * 24 * 3600 * 1000L));
    }

    /** The local time that many milliseconds from now, as the server's records write it. */
    protected static String time(long fromNow) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(System.currentTimeMillis() + fromNow));
    }

    @After
    public void stopServer() {
        try {
            destroyStarted();
        } finally {
            server.stop();
        }
    }

    /**
     * Ends every activity built so far, as leaving the app does: they leave EventBus (which outlives a test),
     * and replies still on their way to them are dropped (MyCallback skips a destroyed FragmentManager).
     * What is already due on the main looper runs first, while they are still alive.
     */
    protected static void destroyStarted() {
        List<ActivityController<?>> all = new ArrayList<>(started);
        started.clear();
        shadowOf(Looper.getMainLooper()).idle();
        RuntimeException failed = null;
        for (ActivityController<?> controller : all) {
            try {
                if (!controller.get().isDestroyed()) {
                    controller.destroy();
                }
            } catch (RuntimeException e) {
                // The others are still ended; the first failure is reported.
                failed = failed == null ? e : failed;
            }
        }
        if (failed != null) {
            throw failed;
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Saves a logged-in user as the login screens do. */
    protected static void saveUser(String token, int userType) {
        User user = new com.google.gson.Gson().fromJson("{\"userType\":" + userType + "}", User.class);
        user.setToken(token);
        ReadTheObject.saveObject("User", user, RuntimeEnvironment.getApplication());
    }

    /** Starts LoadingActivity, consents to the agreement when asked, and returns the MainActivity it opens. */
    protected static MainActivity start() {
        LoadingActivity loading = track(Robolectric.buildActivity(LoadingActivity.class)).get();
        if (!App.getApp().duoma.isAgree()) {
            Dialog gate = ShadowDialog.getLatestDialog();
            UrAgreementTextView agreement = gate.findViewById(R.id.agreement);
            Spanned text = (Spanned) agreement.getText();
            text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agreement);
            gate.findViewById(R.id.login).performClick();
        }
        return next(loading, MainActivity.class);
    }

    /** Builds the activity that the given one started, checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return track(Robolectric.buildActivity(type, intent)).get();
    }

    /** The fragment the activity shows under its class name, once its pending transactions have run. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /** A ViewPager2 page: FragmentStateAdapter tags it "f" + position in its screen's child fragment manager. */
    static Fragment pagerPage(FragmentActivity activity, int position) {
        for (Fragment screen : activity.getSupportFragmentManager().getFragments()) {
            Fragment page = screen.getChildFragmentManager().findFragmentByTag("f" + position);
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    /** A list's row, after the list is laid out on a 1080-pixel-wide screen. */
    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * With the server out of reach, a pull on the page's list (a refresh, or a load-more) shows the page's
     * message and ends. The server is then started again from its seed.
     */
    protected void aFailedPullEnds(Fragment page, boolean loadMore) throws Exception {
        RefreshLayout pull = page.getView().findViewById(R.id.refreshLayout);
        // A pull starts only once the one before has wound down.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pull.getState() == RefreshState.None;
        });
        server.stop();
        if (loadMore) {
            pull.autoLoadMore();
        } else {
            pull.autoRefresh();
        }
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return page.getChildFragmentManager().findFragmentByTag(MessageDialog.class.getName()) != null
                    && pull.getState() == RefreshState.None;
        });
        ((DialogFragment) page.getChildFragmentManager().findFragmentByTag(MessageDialog.class.getName())).dismiss();
        page.getChildFragmentManager().executePendingTransactions();
        server = new StubServer("stubs/server/seed.json").start();
    }

    /** A scroll up the list that comes to rest at its end, as the list's scroll listeners are told of it. */
    @SuppressWarnings("unchecked")
    static void scrollToTheEnd(RecyclerView rv) throws Exception {
        row(rv, rv.getAdapter().getItemCount() - 1);
        Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        for (RecyclerView.OnScrollListener listener : (List<RecyclerView.OnScrollListener>) listeners.get(rv)) {
            listener.onScrolled(rv, 0, 10);
            listener.onScrollStateChanged(rv, RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Fragment fragment, int id) {
        return text(fragment.getView(), id);
    }

    /** Grants the location permission and gives the phone a network fix at that place. */
    static void locationFix(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    protected static <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        started.add(controller);
        return controller.setup();
    }
}
