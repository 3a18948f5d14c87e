/*
 * Robolectric tests of the app's start-up, built on AppRun's helpers: start() to reach
 * MainActivity, saveUser to store a logged-in user, waitFor to poll, and the server's request
 * counts and JSON data. Between them they cover the agreement gate, tab switching and back
 * handling, the promotion pop-up, the area-list cache, reloading the user by token, and dialogs
 * rebuilt after process death. State lives in two places: objects stored through ReadTheObject
 * under "DuoMa" and "User", and fields of the App.getApp() singleton. Each test clears or sets
 * these before its own start() calls, and several tests depend on the order of those calls.
 */
package com.ellezo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import org.robolectric.RuntimeEnvironment;

import com.ellezo.myapplication.data.AreaList;
import com.ellezo.myapplication.data.BusinessById;
import com.ellezo.myapplication.data.DUOMA;
import com.ellezo.myapplication.data.GoodType;
import com.ellezo.myapplication.dialog.AppointmentTimeDialog;
import com.ellezo.myapplication.dialog.CheckTowerDialog;
import com.ellezo.myapplication.dialog.CommercialSpecificationDialog;
import com.ellezo.myapplication.dialog.CommodityPromotionActivitiesDialog;
import com.ellezo.myapplication.dialog.DateSelectionDialog;
import com.ellezo.myapplication.dialog.KindDialog;
import com.ellezo.myapplication.dialog.LocationDialog;
import com.ellezo.myapplication.dialog.MerchantInformationDialog;
import com.ellezo.myapplication.dialog.PhotoAlbumDialog;
import com.ellezo.myapplication.dialog.RefundReasonDialog;
import com.ellezo.myapplication.dialog.TelephoneSelectionDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.ClassifyFragment;
import com.ellezo.myapplication.fragment.HomeFragment;
import com.ellezo.myapplication.fragment.InvitationCodeFragment;
import com.ellezo.myapplication.fragment.LoginFragment;
import com.ellezo.myapplication.fragment.home.CommodityPromotionActivitiesFragment;
import com.ellezo.myapplication.uitls.ReadTheObject;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Jobs A1-A3: the start, the promotion pop-up, the area list and the user reload; dialogs on a rebuilt screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppRun {

    @Test
    public void startPassesTheAgreementGateAndSwitchesTabs() {
        // The first start's gate says what the user consents to.
        track(Robolectric.buildActivity(LoadingActivity.class));
        // This relies on the gate having been shown as a plain Dialog by the time track returns;
        // getLatestDialog returns whichever dialog was shown last.
        TextView consent = ShadowDialog.getLatestDialog().findViewById(R.id.agreement);
        assertTrue(consent.getText().toString().endsWith("我已阅读并同意《注册服务协议》和《用户隐私协议》"));

        // After start() the stored "DuoMa" object reports agreement, so passing the gate is
        // recorded, not only dismissed.
        MainActivity main = start();
        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag(HomeFragment.class.getName()).isVisible());
        assertTrue(((DUOMA) ReadTheObject.readObject("DuoMa", main)).isAgree());

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_classify);
        // The navigation listener commits a fragment transaction; running it here lets the
        // visibility checks see the result at once. Home is hidden, not removed.
        fm.executePendingTransactions();
        assertTrue(fm.findFragmentByTag(ClassifyFragment.class.getName()).isVisible());
        assertTrue(fm.findFragmentByTag(HomeFragment.class.getName()).isHidden());

        // From the classify tab the first back press leaves the activity running and only the
        // second finishes it; any change to back handling breaks both asserts.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void promotionOpensForALoggedInUserOnly() {
        // User type 1 with a token counts as logged in, so clicking the pop-up opens a page
        // instead of a message.
        saveUser("token-user", 1);
        MainActivity main = start();
        waitFor(() -> promotion(main) != null);
        promotion(main).getView().performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityPromotionActivitiesFragment.class.getName(), opened.getBundleExtra("Bundle").getString("fragment"));
        // The 7 has to be the id of the promotion the server answers with.
        assertEquals(7, opened.getBundleExtra("Bundle").getInt("id"));

        // Both the stored "User" and the in-memory App user are cleared; otherwise the second
        // start would still find a logged-in user.
        ReadTheObject.remove("User", main);
        App.getApp().user = null;
        MainActivity anonymous = start();
        waitFor(() -> promotion(anonymous) != null);
        promotion(anonymous).getView().performClick();
        // The message dialog is added by a pending transaction, so it is run before the lookup by
        // class-name tag.
        anonymous.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(anonymous.getSupportFragmentManager().findFragmentByTag(MessageDialog.class.getName()));
        assertNull(shadowOf(anonymous).getNextStartedActivity());
    }

    @Test
    public void anEndedPromotionPopsUpNoMore() {
        // An end time one minute in the past makes the server's reply carry no promotion.
        server.db.getAsJsonObject("promotion").addProperty("endTime", time(-60 * 1000L));
        MainActivity main = start();
        waitFor(() -> server.hits("promotionalEvent/getAppPromotionByDate") == 1);
        // Its reply (no data) comes at once; for half a second nothing pops up.
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> promotion(main) != null || System.currentTimeMillis() > until);
        // waitFor stops early if a pop-up appears, so one that shows within the half second fails
        // here.
        assertNull(promotion(main));
    }

    @Test
    public void areaListIsFetchedOnceAndTheUserIsReloadedByToken() {
        saveUser("token-shop", 1);
        start();
        // The stored user has type 1, so seeing type 2 proves the user was replaced by the
        // server's reply to the token.
        waitFor(() -> App.getApp().user.getUserType() == 2 && App.getApp().getAreaList() != null);
        assertEquals("李记小店", App.getApp().user.getUsername());
        // The reloaded user keeps the stored token.
        assertEquals("token-shop", App.getApp().user.getToken());
        DUOMA saved = ReadTheObject.readObject("DuoMa", RuntimeEnvironment.getApplication());
        assertEquals("广东省", saved.getAreaList().get(0).getName());

        start();
        // The second start reads the area list cached in "DuoMa", so the request count stays at 1.
        assertEquals(1, server.hits("area/getList"));
    }

    @Test
    public void anExpiredTokenOpensTheLoginPage() {
        saveUser("expired", 1);
        MainActivity main = start();
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity below
        // still returns it.
        waitFor(() -> server.hits("user/getUserByToken") == 1 && shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginFragment.class.getName(), opened.getBundleExtra("Bundle").getString("fragment"));
    }

    @Test
    public void aDialogOpenWhenItsScreenIsRebuiltClosesInsteadOfCrashing() {
        saveUser("token-user", 1);
        start();
        Gson gson = new Gson();
        // The App's good-type and area lists are filled from the same JSON the server serves,
        // before any dialog is shown.
        App.getApp().setGoodTypeList(gson.fromJson(server.db.get("goodTypes"), new TypeToken<List<GoodType>>() {}.getType()));
        App.getApp().setAreaList(gson.fromJson(server.db.get("areas"), new TypeToken<List<AreaList>>() {}.getType()));
        // The second list is a separate copy, so the two slot lists are distinct objects.
        List<AppointmentTimeDialog.Data> slots = new ArrayList<>(List.of(new AppointmentTimeDialog.Data("09:00 -- 10:00", "1", false)));
        DialogFragment[] dialogs = {
                new CommercialSpecificationDialog((ids, labels, labelPrice, quantity, cost) -> {}),
                new LocationDialog(poi -> {}),
                new KindDialog((type, child) -> {}),
                new AppointmentTimeDialog((title, id) -> {}, (title, id) -> {}, slots, new ArrayList<>(slots)),
                new CheckTowerDialog((name, id) -> {}),
                new PhotoAlbumDialog(() -> {}, () -> {}),
                new TelephoneSelectionDialog(new ArrayList<>(), (name, phone) -> {}),
                new RefundReasonDialog(new ArrayList<>(), reasons -> {}),
                new MerchantInformationDialog(new Gson().fromJson("{}", BusinessById.class)),
                new DateSelectionDialog((text, ids) -> {}),
        };
        Bundle args = new Bundle();
        args.putString("HeiSe", "1");
        args.putString("fragment", InvitationCodeFragment.class.getName());
        // The "Bundle" extra has the same shape as the intents checked above; its "fragment" key
        // names the page the screen hosts.
        Intent invitation = new Intent(RuntimeEnvironment.getApplication(), GotoActivity.class).putExtra("Bundle", args);
        // Each dialog gets a fresh screen and is shown in that screen's InvitationCodeFragment's
        // child manager, the same place it is looked for afterwards.
        for (DialogFragment dialog : dialogs) {
            ActivityController<GotoActivity> screen = track(Robolectric.buildActivity(GotoActivity.class, invitation));
            dialog.show(fragment(screen.get(), InvitationCodeFragment.class).getChildFragmentManager(), "dialog");
            // show only commits a transaction, so the main looper must run before the dialog
            // exists and can be saved.
            shadowOf(Looper.getMainLooper()).idle();
            // As after the process was ended in the background: the system rebuilds the screen and
            // its dialog from their saved state, without the data and listeners handed in.
            screen.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            // An empty child list means the rebuilt dialog dismissed itself. The class name is the
            // failure message, so it names the dialog that stayed.
            assertEquals(dialog.getClass().getName(), List.of(), fragment(screen.get(), InvitationCodeFragment.class).getChildFragmentManager().getFragments());
        }
        // A message needs nothing handed in: it stays, with its text.
        ActivityController<GotoActivity> screen = track(Robolectric.buildActivity(GotoActivity.class, invitation));
        new MessageDialog("网络错误").show(fragment(screen.get(), InvitationCodeFragment.class).getChildFragmentManager(), "msg");
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        // The text is read back through HomeTest's helper from the dialog tagged "msg" on the
        // rebuilt screen.
        assertEquals("网络错误", HomeTest.dialogText(fragment(screen.get(), InvitationCodeFragment.class), "msg"));
    }

    /**
     * The dialog counts only once its view exists; before that this returns null, so waitFor keeps
     * polling.
     */
    private static Fragment promotion(MainActivity main) {
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(CommodityPromotionActivitiesDialog.class.getName());
        return dialog != null && dialog.getView() != null ? dialog : null;
    }
}
