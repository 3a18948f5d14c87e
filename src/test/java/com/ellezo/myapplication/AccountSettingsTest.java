/*
 * Robolectric tests that log in with a stored token, open the settings screen from the My page,
 * and drive its rows: role switch, logout, account deletion, sharing, invitation code, app
 * settings and the about screen. Each test taps real views, then checks both the UI and the
 * records in server.db through helpers from AccountTest and AppRun. Asynchronous results are
 * awaited with waitFor polling a condition. Dialogs shown as child fragments are found by tag
 * after executePendingTransactions. The private helpers at the end open the settings screen or a
 * row's screen, check a logged-out restart, and find a shown update dialog.
 */
package com.ellezo.myapplication;

import static com.ellezo.myapplication.AccountTest.message;
import static com.ellezo.myapplication.AccountTest.myPage;
import static com.ellezo.myapplication.AccountTest.seen;
import static com.ellezo.myapplication.AccountTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ellezo.myapplication.data.DUOMA;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.UpdateDialog;
import com.ellezo.myapplication.fragment.AppSettingsFragment;
import com.ellezo.myapplication.fragment.AsRegardsAppFragment;
import com.ellezo.myapplication.fragment.InvitationCodeFragment;
import com.ellezo.myapplication.fragment.NotLogInFragment;
import com.ellezo.myapplication.fragment.SharingApplicationFragment;
import com.ellezo.myapplication.fragment.WebFragment;
import com.ellezo.myapplication.fragment.shop.ShopSettingFragment;
import com.ellezo.myapplication.uitls.ReadTheObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs L7-L11: the account rows of the settings screen (ShopSettingFragment), opened from the "My" page. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest extends AppRun {

    @Test
    public void switchingRoleAsksFirstThenRestartsLoggedOut() {
        GotoActivity settings = settings("token-user");
        Fragment page = fragment(settings, ShopSettingFragment.class);
        page.getView().findViewById(R.id.switchover).performClick();
        // The confirmation is shown as a child dialog; running the pending transactions makes it
        // findable by its "设置" tag right away.
        page.getChildFragmentManager().executePendingTransactions();
        DialogFragment ask = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("设置");
        // No switch request may reach the server before the dialog is confirmed.
        assertEquals(0, server.hits("user/switchUserRole"));
        ask.getView().findViewById(R.id.confirm).performClick();
        // The role change finishes asynchronously, so the test waits until settings starts its
        // next activity before reading the stored user.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        // After confirmation the stored user's userType must be 2, and both settings and the main
        // activity must be finishing.
        assertEquals(2, user(server, "13800000001").get("userType").getAsInt());
        assertTrue(settings.isFinishing());
        assertTrue(App.getApp().mainActivity.isFinishing());
        restartedLoggedOut(settings);
    }

    @Test
    public void logOutThenDeleteTheAccount() {
        GotoActivity settings = settings("token-buyer2");
        // Logging out has no confirmation: the tap alone finishes the screen, and the account must
        // still exist on the server.
        fragment(settings, ShopSettingFragment.class).getView().findViewById(R.id.login).performClick();
        assertTrue(settings.isFinishing());
        restartedLoggedOut(settings);
        assertNotNull(user(server, "13800000101"));

        // A second login with the same token reaches settings again. Deletion goes through a
        // HintDialog, tagged with its class name, and must remove the user record.
        GotoActivity again = settings("token-buyer2");
        Fragment page = fragment(again, ShopSettingFragment.class);
        page.getView().findViewById(R.id.write_off).performClick();
        page.getChildFragmentManager().executePendingTransactions();
        ((DialogFragment) page.getChildFragmentManager().findFragmentByTag(HintDialog.class.getName()))
                .getView().findViewById(R.id.confirm).performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertNull(user(server, "13800000101"));
        restartedLoggedOut(again);
    }

    @Test
    public void shareShowsTheQrCodeAndCopiesTheActivationCode() {
        GotoActivity share = open(settings("token-user"), R.id.sharing_application);
        Fragment page = fragment(share, SharingApplicationFragment.class);
        TextView code = page.getView().findViewById(R.id.activation_code);
        // Both conditions are needed: the code is read from the server record right after, and the
        // label must already show a code beginning with A.
        waitFor(() -> user(server, "13800000001").has("activationCode") && code.getText().toString().startsWith("激活码:A"));
        String made = user(server, "13800000001").get("activationCode").getAsString();
        assertEquals("激活码:" + made + "(点击复制)", code.getText().toString());
        // The QR image is set separately from the label text, so it is awaited on its own.
        waitFor(() -> ((ImageView) page.getView().findViewById(R.id.img)).getDrawable() != null);

        // Tapping the label must copy only the bare code, without the "激活码:" prefix or the tap
        // hint.
        code.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(made, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("文本已复制到剪切板~", message(page));
    }

    @Test
    public void invitationCodeIsCheckedAndTakenOnce() {
        GotoActivity invite = open(settings("token-user"), R.id.activation_code);
        Fragment page = fragment(invite, InvitationCodeFragment.class);
        EditText code = page.getView().findViewById(R.id.name_tv);
        // An empty field is rejected without waiting, so the message is checked at once.
        page.getView().findViewById(R.id.login).performClick();
        assertEquals("带输入项不能为空！", message(page));

        // Each rejected code must show its message and keep the screen open: P0001 as the user's
        // own code and X9999 as an unknown one.
        String[][] rejected = {{"P0001", "不能填写自己的邀请码"}, {"X9999", "邀请码不存在"}};
        for (String[] c : rejected) {
            code.setText(c[0]);
            page.getView().findViewById(R.id.login).performClick();
            waitFor(() -> c[1].equals(message(page)));
            assertFalse(invite.isFinishing());
        }

        // A valid code must close the screen with RESULT_OK and set the user's invitedBy to 2.
        code.setText("P0002");
        page.getView().findViewById(R.id.login).performClick();
        waitFor(invite::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(invite).getResultCode());
        assertEquals(2, user(server, "13800000001").get("invitedBy").getAsInt());
    }

    @Test
    public void appSettingsAreSavedAndTheAppRestarts() {
        GotoActivity settings = settings("token-user");
        GotoActivity app = open(settings, R.id.app_settings);
        Fragment page = fragment(app, AppSettingsFragment.class);
        // Each row is tapped once; the switch_has_cart check and the later asserts that all four
        // flags are false show that each tap turns an on switch off.
        int[] rows = {R.id.similar_recommendation, R.id.has_cart, R.id.voice_broadcast, R.id.message_shock};
        for (int row : rows) {
            page.getView().findViewById(row).performClick();
        }
        assertFalse(((android.widget.CompoundButton) page.getView().findViewById(R.id.switch_has_cart)).isChecked());
        page.getView().findViewById(R.id.login).performClick();
        assertTrue(app.isFinishing());
        assertTrue(App.getApp().mainActivity.isFinishing());

        // Clearing duoma makes the asserts below read the object set during the restart rather
        // than the one the settings screen changed.
        App.getApp().duoma = null;
        next(next(app, LoadingActivity.class), MainActivity.class);
        DUOMA duoma = App.getApp().duoma;
        assertFalse(duoma.isSimilarRecommendation() || duoma.isHasCart() || duoma.isVoiceBroadcast() || duoma.isMessageShock());
        // Saving the settings must keep the agreement flag and the login token.
        assertTrue(duoma.isAgree());
        assertEquals("token-user", App.getApp().user.getToken());
    }

    @Test
    public void aboutOffersTheNewVersionAndShowsTheAgreements() {
        GotoActivity about = open(settings("token-user"), R.id.as_regards_app);
        Fragment page = fragment(about, AsRegardsAppFragment.class);
        // The installed version shows as 1.0 while the server offers 1.1, so the check opens the
        // update dialog.
        assertEquals("1.0", ((TextView) page.getView().findViewById(R.id.banbenhao)).getText().toString());
        page.getView().findViewById(R.id.jiance).performClick();
        waitFor(() -> update(page) != null);
        DialogFragment update = update(page);
        assertEquals("立即更新", ((TextView) update.getView().findViewById(R.id.confirm)).getText().toString());
        seen(update.getView(), R.id.diss, "关闭");
        assertEquals("1.1", ((TextView) update.getView().findViewById(R.id.version_code)).getText().toString());
        assertEquals(server.db.getAsJsonObject("appVersion").get("notes").getAsString(),
                ((TextView) update.getView().findViewById(R.id.content)).getText().toString());
        // Confirming must enqueue exactly one download, of the 1.1 APK's URL; the close button
        // then dismisses the dialog.
        update.getView().findViewById(R.id.confirm).performClick();
        DownloadManager downloads = (DownloadManager) about.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("http://127.0.0.1:18080/app/download/duoma-1.1.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        update.getView().findViewById(R.id.diss).performClick();
        // update returns null once the dialog's view is gone, which shows that the close button
        // dismissed it.
        assertNull(update(page));

        // Each agreement row must open a WebFragment whose title equals the row's label.
        for (int row : new int[]{R.id.agreement, R.id.registration}) {
            String label = ((TextView) page.getView().findViewById(row)).getText().toString();
            Fragment agreement = fragment(open(about, row), WebFragment.class);
            assertEquals(label, ((TextView) agreement.getView().findViewById(R.id.title)).getText().toString());
        }
    }

    @Test
    public void updateCheckSaysWhenTheAppIsCurrent() {
        // With the server's version equal to the installed 1.0, the check must show a message and
        // no dialog.
        server.db.getAsJsonObject("appVersion").addProperty("versioncode", "1.0");
        GotoActivity about = open(settings("token-user"), R.id.as_regards_app);
        Fragment page = fragment(about, AsRegardsAppFragment.class);
        page.getView().findViewById(R.id.jiance).performClick();
        waitFor(() -> "当前已是最新版本！".equals(message(page)));
        assertNull(update(page));
    }

    // --- helpers ---

    /** Logged in with the token, the settings button of the "My" page (a buyer's MineFragment). */
    private GotoActivity settings(String token) {
        // The user with this token is saved before start, so MainActivity starts logged in; the
        // wait covers the lookup by token and the arrival of the username.
        saveUser(token, 1);
        MainActivity main = start();
        waitFor(() -> server.hits("user/getUserByToken") > 0 && App.getApp().user.getUsername() != null);
        myPage(main).getView().findViewById(R.id.shop_setting).performClick();
        return next(main, GotoActivity.class);
    }

    /** Taps a row of a screen that opens another GotoActivity screen. */
    private static GotoActivity open(GotoActivity from, int row) {
        // The row is looked up in the screen's first fragment; the GotoActivity it starts is
        // returned.
        from.getSupportFragmentManager().getFragments().get(0).getView().findViewById(row).performClick();
        return next(from, GotoActivity.class);
    }

    private static void restartedLoggedOut(Activity from) {
        // A logged-out restart goes from LoadingActivity to MainActivity. It must leave no user in
        // memory, none saved under "User", no token header, and the not-logged-in My page.
        MainActivity restarted = next(next(from, LoadingActivity.class), MainActivity.class);
        assertNull(App.getApp().user);
        assertNull(ReadTheObject.readObject("User", restarted));
        assertFalse(App.HeaderMap.containsKey("token"));
        assertEquals(NotLogInFragment.class, myPage(restarted).getClass());
    }

    private static DialogFragment update(Fragment page) {
        page.getChildFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(UpdateDialog.class.getName());
        // A dialog fragment without a view counts as not shown, so callers can wait for a non-null
        // result.
        return dialog != null && dialog.getView() != null ? dialog : null;
    }
}
