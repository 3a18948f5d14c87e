/*
 * Drives the app's login and account screens end to end under Robolectric, against a StubServer
 * seeded from stubs/server/seed.json that AppRun starts for each test. A test reaches a login page
 * either from a logged-out start, through the My tab's login button and the one-click dialog, or
 * from a saved expired user whom MainActivity sends to LoginFragment. It then fills the page's
 * views and ticks the agreement through its clickable spans. Checks cover the app's side
 * (App.getApp().user, the saved "User" object, the next started activity) and the server's (its db
 * and hit counts). Replies come on other threads, so each check that follows a request goes
 * through waitFor, which idles the main looper until the condition holds.
 */
package com.ellezo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ellezo.myapplication.data.User;
import com.ellezo.myapplication.dialog.AgreementDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.FdentityFragment;
import com.ellezo.myapplication.fragment.LoginFragment;
import com.ellezo.myapplication.fragment.MyFragment;
import com.ellezo.myapplication.fragment.NotLogInFragment;
import com.ellezo.myapplication.fragment.OfficialLoginFragment;
import com.ellezo.myapplication.uitls.ReadTheObject;
import com.ellezo.myapplication.view.UrAgreementTextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Jobs L1-L6: one-click, SMS-code and phone login, registering by identity, the "My" tab, consent. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppRun {

    /**
     * The one-click token is seeded to a registered number, so LoadingActivity goes straight to
     * MainActivity. The single isPhoneExistByToken hit shows the number was checked exactly once.
     */
    @Test
    public void oneClickLoginWithARegisteredNumberLogsIn() {
        LoadingActivity loading = oneClickPage();
        onPage("本机号码一键登录");
        // The next activity starts only after the server's reply has been handled on the main
        // looper, so the test polls for it instead of reading it at once.
        waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        MainActivity main = next(loading, MainActivity.class);
        assertEquals("token-user", App.getApp().user.getToken());
        // Reading the user back from storage, and not only from App, shows the login both keeps
        // the user in memory and saves it.
        assertEquals("张三", ((User) ReadTheObject.readObject("User", main)).getUsername());
        assertEquals(1, server.hits("user/isPhoneExistByToken"));
    }

    @Test
    public void oneClickLoginWithANewNumberRegistersByTheChosenIdentity() {
        // Points the one-click token at 13900000150, which has no user yet, so the login takes the
        // registration path through FdentityFragment.
        server.db.getAsJsonObject("oneClickTokens").addProperty("umverify-token", "13900000150");
        LoadingActivity loading = oneClickPage();
        onPage("本机号码一键登录");
        waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        GotoActivity identity = next(loading, GotoActivity.class);
        Fragment fdentity = fragment(identity, FdentityFragment.class);
        View login = fdentity.getView().findViewById(R.id.login);
        // Login stays disabled until an identity is picked. Tapping ll_shop picks the one the
        // server then records as userType 2.
        assertFalse(login.isEnabled());
        fdentity.getView().findViewById(R.id.ll_shop).performClick();
        login.performClick();
        waitFor(() -> shadowOf(identity).peekNextStartedActivity() != null);
        next(identity, MainActivity.class);
        JsonObject created = user(server, "13900000150");
        assertEquals(2, created.get("userType").getAsInt());
        // The token the app holds must be the one the server created for the new user, so the app
        // used the registration reply.
        assertEquals(created.get("token").getAsString(), App.getApp().user.getToken());
        assertEquals(2, App.getApp().user.getUserType());
    }

    @Test
    public void smsCodeLoginFromTheOtherLoginButton() {
        LoadingActivity loading = oneClickPage();
        onPage("其他方式登录");
        GotoActivity page = next(loading, GotoActivity.class);
        View view = fragment(page, OfficialLoginFragment.class).getView();
        // The close control has no text of its own, so seen checks that it is measured and that
        // the word 关闭 next to it shows.
        seen(view, R.id.close, "关闭");
        ((EditText) view.findViewById(R.id.phone)).setText("13800000002");
        view.findViewById(R.id.send_code).performClick();
        // The code is in the server's db once the send request has been handled. The button is
        // disabled after a successful send, so the second wait tells the reply reached the page.
        waitFor(() -> server.db.getAsJsonObject("smsCodes").has("13800000002"));
        waitFor(() -> !view.findViewById(R.id.send_code).isEnabled());
        ((EditText) view.findViewById(R.id.auth_code_tv)).setText(server.db.getAsJsonObject("smsCodes").get("13800000002").getAsString());
        consent(view);
        view.findViewById(R.id.login).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        next(page, MainActivity.class);
        assertEquals("token-shop", App.getApp().user.getToken());
        // A code that has been used is removed from the server, so it cannot log in twice.
        assertFalse(server.db.getAsJsonObject("smsCodes").has("13800000002"));
    }

    @Test
    public void smsCodeLoginRejectsABadNumberAndAWrongCodeAndSendsANewNumberToRegister() {
        LoadingActivity loading = oneClickPage();
        onPage("其他方式登录");
        GotoActivity page = next(loading, GotoActivity.class);
        Fragment official = fragment(page, OfficialLoginFragment.class);
        View view = official.getView();
        EditText phone = view.findViewById(R.id.phone);
        // A seven-digit number is refused on the device: the message shows and no sendMessage
        // request reaches the server.
        phone.setText("1380000");
        view.findViewById(R.id.send_code).performClick();
        assertEquals("请输入正确手机号码", message(official));
        assertEquals(0, server.hits("area/sendMessage"));

        phone.setText("13900000160");
        view.findViewById(R.id.send_code).performClick();
        waitFor(() -> server.db.getAsJsonObject("smsCodes").has("13900000160"));
        String code = server.db.getAsJsonObject("smsCodes").get("13900000160").getAsString();
        ((EditText) view.findViewById(R.id.auth_code_tv)).setText(code.equals("000000") ? "111111" : "000000");
        consent(view);
        view.findViewById(R.id.login).performClick();
        // A wrong code costs one goClickCodeLogin request and shows 验证码错误. No isUserPhoneExist
        // request follows, so the existence check comes only after a correct code.
        waitFor(() -> server.hits("user/goClickCodeLogin") == 1 && "验证码错误".equals(message(official)));
        assertEquals(0, server.hits("user/isUserPhoneExist"));

        ((EditText) view.findViewById(R.id.auth_code_tv)).setText(code);
        view.findViewById(R.id.login).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent opened = shadowOf(page).getNextStartedActivity();
        // A number with no user is sent to FdentityFragment with the number in the "Bundle" extra.
        // No user exists yet, because creation waits for the chosen identity.
        assertEquals(FdentityFragment.class.getName(), opened.getBundleExtra("Bundle").getString("fragment"));
        assertEquals("13900000160", opened.getBundleExtra("Bundle").getString("iphone"));
        assertNull(user(server, "13900000160"));
    }

    @Test
    public void phoneLoginAfterAnExpiredToken() throws Exception {
        // The saved token is one the server does not accept, so the start ends on LoginFragment
        // and not on a logged-in My tab.
        saveUser("expired", 1);
        MainActivity main = start();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        GotoActivity page = next(main, GotoActivity.class);
        View view = fragment(page, LoginFragment.class).getView();
        ((EditText) view.findViewById(R.id.phone)).setText("13800000003");
        consent(view);
        // With the server out of reach the login says so and takes its loading cover away.
        server.stop();
        view.findViewById(R.id.login).performClick();
        waitFor(() -> "网络错误".equals(message(fragment(page, LoginFragment.class))));
        assertEquals(View.GONE, view.findViewById(R.id.layout_loading).getVisibility());
        // The field is reassigned, so the @After stop reaches the new server, whose db starts
        // again from the seed.
        server = new StubServer("stubs/server/seed.json").start();
        view.findViewById(R.id.login).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        next(page, MainActivity.class);
        assertEquals("token-rider", App.getApp().user.getToken());
        // The rider login saves userType 3; it is read back through the page's context.
        assertEquals(3, ((User) ReadTheObject.readObject("User", page)).getUserType());
    }

    @Test
    public void loginNeedsConsentAndShowsTheAgreements() {
        saveUser("expired", 1);
        MainActivity main = start();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        GotoActivity page = next(main, GotoActivity.class);
        Fragment login = fragment(page, LoginFragment.class);
        View view = login.getView();
        ((EditText) view.findViewById(R.id.phone)).setText("13800000003");
        // A typed phone number is not enough: login stays disabled until the agreement box is
        // ticked.
        assertFalse(view.findViewById(R.id.login).isEnabled());

        // Tapping an agreement's name opens AgreementDialog in the fragment's child manager.
        // Pending transactions must run before the lookup. This tap leaves the box unticked.
        span(view, "《用户隐私协议》").onClick(view.findViewById(R.id.agreement));
        login.getChildFragmentManager().executePendingTransactions();
        assertNotNull(login.getChildFragmentManager().findFragmentByTag(AgreementDialog.class.getName()));
        assertFalse(view.findViewById(R.id.login).isEnabled());

        // The box toggles: the first tick enables login, and a second one disables it again.
        consent(view);
        assertTrue(view.findViewById(R.id.login).isEnabled());
        consent(view);
        assertFalse(view.findViewById(R.id.login).isEnabled());

        seen(view, R.id.close, "关闭");
        // Closing finishes the page, leaves no logged-in user, and returns to LoadingActivity.
        view.findViewById(R.id.close).performClick();
        assertTrue(page.isFinishing());
        assertNull(App.getApp().user);
        assertEquals(LoadingActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myTabFollowsTheRole() {
        // With no saved user, the My tab shows NotLogInFragment.
        assertEquals(NotLogInFragment.class, myPage(start()).getClass());
        String[] tokens = {"token-user", "token-shop", "token-rider"};
        String[] pages = {"MineFragment", "ShopFragment", "LogisticsFragment"};
        // userType i + 1 maps to the page at index i. For example, i = 1 saves token-shop with
        // type 2 and expects ShopFragment.
        for (int i = 0; i < 3; i++) {
            // The earlier start ends first, so its late replies (MainActivity message 1) cannot change App.user.
            destroyStarted();
            saveUser(tokens[i], i + 1);
            // Clearing the in-memory user makes the new start show the page for the saved user,
            // not the one left by the previous start.
            App.getApp().user = null;
            assertEquals(pages[i], myPage(start()).getClass().getSimpleName());
        }
    }

    // --- helpers ---

    /** From a logged-out start, the "My" tab's login button: the one-click login page. */
    private LoadingActivity oneClickPage() {
        // Tapping login on the logged-out My page finishes MainActivity and starts
        // LoadingActivity. That activity shows the one-click page as a dialog, which onPage then
        // taps.
        MainActivity main = start();
        Fragment notLogIn = myPage(main);
        notLogIn.getView().findViewById(R.id.login).performClick();
        assertTrue(main.isFinishing());
        return next(main, LoadingActivity.class);
    }

    /**
     * MyFragment sits in the activity's manager and holds its role page in its own child manager.
     * Both managers need their pending transactions run before the page exists, and the first
     * child is that page.
     */
    static Fragment myPage(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_mine);
        main.getSupportFragmentManager().executePendingTransactions();
        MyFragment my = (MyFragment) main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName());
        my.getChildFragmentManager().executePendingTransactions();
        return my.getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Scans the server's users array linearly for a matching "iphone" and returns null when none
     * matches.
     */
    static JsonObject user(StubServer server, String iphone) {
        for (JsonElement e : server.db.getAsJsonArray("users")) {
            if (iphone.equals(e.getAsJsonObject().get("iphone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A control with no text of its own can be seen: its picture has a size and the word on it shows. */
    static void seen(View root, int id, String word) {
        View control = root.findViewById(id);
        // measure(0, 0) measures with an UNSPECIFIED spec, so a width above zero comes from the
        // control's own picture even before any layout.
        control.measure(0, 0);
        // find must locate the word; otherwise this line fails with a NullPointerException and not
        // with an assertion message.
        assertTrue(control.isShown() && control.getMeasuredWidth() > 0 && find(root, word).isShown());
    }

    /** Ticks the agreement box of a login screen. */
    private static void consent(View view) {
        // The empty name selects the span at offset 0, the check box.
        span(view, "").onClick(view.findViewById(R.id.agreement));
    }

    /** The agreement view's link: "" is the check box with its hint, otherwise an agreement's name. */
    private static ClickableSpan span(View view, String name) {
        UrAgreementTextView agreement = view.findViewById(R.id.agreement);
        Spanned text = (Spanned) agreement.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            String covered = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            // An empty name matches the span that starts the text; any other name must equal the
            // whole text the span covers.
            if (name.isEmpty() ? text.getSpanStart(span) == 0 : covered.equals(name)) {
                return span;
            }
        }
        throw new AssertionError("no link " + name);
    }

    /** The text of the MessageDialog a fragment shows, or null. */
    static String message(Fragment fragment) {
        // Running pending transactions first lets a just-shown dialog be found. Returning null
        // while the dialog or its view is missing lets waitFor keep polling.
        FragmentManager fm = fragment.getChildFragmentManager();
        fm.executePendingTransactions();
        MessageDialog dialog = (MessageDialog) fm.findFragmentByTag(MessageDialog.class.getName());
        if (dialog == null || dialog.getView() == null) {
            return null;
        }
        return texts(dialog.getView());
    }

    private static String texts(View view) {
        // Returns the text of the first R.id.msg TextView found depth-first, or null when there is
        // none.
        if (view instanceof TextView && view.getId() == R.id.msg) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = texts(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a button of the one-click login page (a dialog; MainActivity's promotion may come later). */
    static void onPage(String text) {
        // Dismissed dialogs stay in the shown list, so only one still showing counts. The first
        // showing dialog that holds the text gets the click.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View found = find(dialog.getWindow().getDecorView(), text);
            if (dialog.isShowing() && found != null) {
                found.performClick();
                return;
            }
        }
        throw new AssertionError("no view " + text);
    }

    static void click(View root, String text) {
        View found = find(root, text);
        // A missing text fails here with the text in the message.
        assertNotNull("no view " + text, found);
        found.performClick();
    }

    private static View find(View view, String text) {
        // Matches a TextView's whole text exactly, searching depth-first and returning the first
        // match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
