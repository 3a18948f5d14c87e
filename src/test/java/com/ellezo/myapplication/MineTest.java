/*
 * Drives the buyer's My page and its order screens under Robolectric against the stub server,
 * whose JSON db the tests both seed-edit and read back. Each test opens the My tab or an order
 * list through the MineRun helpers, clicks real views, then waits until the screen or the db shows
 * the outcome. Dialogs are found by their class-name tag in the hosting page's child fragment
 * manager, after its pending transactions run. Started activities are read from the shadow's queue
 * without launching them. Where a result must come back, the test builds that activity itself and
 * hands its result back with receiveResult.
 */
package com.ellezo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Chronometer;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.ellezo.myapplication.dialog.DateSelectionDialog;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.PhotoAlbumDialog;
import com.ellezo.myapplication.dialog.RefundReasonDialog;
import com.ellezo.myapplication.fragment.mine.ApplicationDrawbackFragment;
import com.ellezo.myapplication.fragment.mine.PersonalDataFragment;
import com.ellezo.myapplication.fragment.mine.RefundFragment;
import com.ellezo.myapplication.dialog.TelephoneSelectionDialog;
import com.ellezo.myapplication.fragment.mine.WaitForReceivingFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ellezo.myapplication.fragment.classify.CommodityDetailsFragment;
import com.ellezo.myapplication.fragment.mine.MineFragment;
import com.ellezo.myapplication.fragment.mine.OrderFormFragment;
import com.ellezo.myapplication.fragment.mine.OrderStatusFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;


/** Jobs M1-M9: the buyer's "My" page, orders, payment, refunds and profile. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends MineRun {

    /**
     * Checks three things in turn: the card shows the seeded user, a pull-to-refresh reloads that
     * user from the server, and the recommendation list holds every good on sale, whose rows open
     * the detail page.
     */
    @Test
    public void profileCardRefreshesAndRecommendsGoods() throws Exception {
        MainActivity main = myTab();
        MineFragment mine = mine(main);
        waitFor(() -> "张三".contentEquals(text(mine.getView(), R.id.tv_name)));
        assertEquals("13800000001", text(mine.getView(), R.id.phone));

        // Only the server db is changed, so the new name can reach the card only through the
        // refresh's reload, which is what the wait below proves.
        server.db.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("username", "张三丰");
        ((SmartRefreshLayout) mine.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // Each poll gives the main looper 100 ms, so the refresh's delayed work and the reply's
        // handling can run between checks.
        waitFor(() -> {
            idle(100);
            return "张三丰".contentEquals(text(mine.getView(), R.id.tv_name));
        });
        // The token is still the one myTab saved, so the refresh reloaded the same account rather
        // than a new login.
        assertEquals("token-user", App.getApp().user.getToken());

        RecyclerView rv = mine.getView().findViewById(R.id.rv);
        // Every good on sale is recommended (other areas' seeds add theirs).
        int onSale = 0;
        // A good counts only when isEnable is 1 and isStop is 0. For example, three goods with one
        // stopped give two expected rows.
        for (JsonElement e : server.db.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            onSale += g.get("isEnable").getAsInt() == 1 && g.get("isStop").getAsInt() == 0 ? 1 : 0;
        }
        // Copied into a local that is never reassigned, because the lambda below cannot read
        // onSale, which the loop changes.
        int recommended = onSale;
        waitFor(() -> rv.getAdapter().getItemCount() == recommended);
        View first = row(rv, 0);
        assertEquals("坚果礼盒", text(first, R.id.title));
        assertEquals("仅剩100单", text(first, R.id.inventory));
        // ll_cover stays GONE on this good, which is on sale with stock left.
        assertEquals(View.GONE, first.findViewById(R.id.ll_cover).getVisibility());
        first.performClick();
        // The click starts an activity whose "Bundle" extra names the fragment to host and the
        // good's id. The shadow hands over the intent without running it.
        Bundle opened = shadowOf(main).getNextStartedActivity().getBundleExtra("Bundle");
        assertEquals(CommodityDetailsFragment.class.getName(), opened.getString("fragment"));
        assertEquals(1001, opened.getInt("id"));
        aFailedPullEnds(mine, false);
    }

    @Test
    public void ordersAreListedByStatusTabAndSearchedByProductName() {
        MainActivity main = myTab();
        // The unpaid button opens GotoActivity hosting OrderFormFragment with pager item 1
        // selected. The later idle(600) lets that tab switch settle before the page is read.
        mine(main).getView().findViewById(R.id.unpaid).performClick();
        GotoActivity orders = next(main, GotoActivity.class);
        assertEquals(OrderFormFragment.class.getName(), orders.getIntent().getBundleExtra("Bundle").getString("fragment"));
        idle(600);
        RecyclerView unpaid = page(orders, 1);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 1);
        assertEquals("¥ 74.0", text(row(unpaid, 0), R.id.money));
        // The one unpaid order totals 74.0 over two items.
        assertEquals("共2件", text(row(unpaid, 0), R.id.number));
        Chronometer tick = row(unpaid, 0).findViewById(R.id.countdown);
        // Marks the row's window visible so the Chronometer starts ticking under Robolectric. One
        // second of looper time then updates the time text.
        tick.dispatchWindowVisibilityChanged(View.VISIBLE);
        idle(1100);
        assertTrue(text(row(unpaid, 0), R.id.time).matches("\\d+分\\d+秒"));
        // The Chronometer itself is never laid out. The countdown the buyer reads is the separate
        // time view matched above.
        assertEquals(0, tick.getWidth());

        // The search is made on the shown "all orders" page: its first load (appended when it comes) is in first.
        RecyclerView all = page(orders, 0);
        waitFor(() -> all.getAdapter().getItemCount() > 0);
        EditText search = orders.findViewById(R.id.search);
        search.setText("柠檬");
        // Fires the search the way the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(600);
        // Four seeded orders contain the product name searched for.
        waitFor(() -> all.getAdapter().getItemCount() == 4);

        // Started on the 售后 tab, whose page the first page is furthest from, the search switches to 全部订单.
        GotoActivity afterSales = orders(R.id.after_sales);
        ViewPager2 tabs = afterSales.findViewById(R.id.vp);
        // The after-sales button selects pager item 4, the last page.
        assertEquals(4, tabs.getCurrentItem());
        // Waits for that page's view so the search starts from a built page. The returned list is
        // not needed.
        page(afterSales, 4);
        EditText query = afterSales.findViewById(R.id.search);
        query.setText("柠檬");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(600);
        // The search moved the pager back to item 0.
        assertEquals(0, tabs.getCurrentItem());
        RecyclerView found = page(afterSales, 0);
        waitFor(() -> found.getAdapter().getItemCount() == 4);
    }


    /**
     * Cancelling asks first in a HintDialog. Confirming sets the order's state to 16 in the db,
     * after which the list empties and the no-data layout shows.
     */
    @Test
    public void anUnpaidOrderIsCancelled() {
        GotoActivity orders = orders(R.id.unpaid);
        RecyclerView unpaid = page(orders, 1);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 1);
        row(unpaid, 0).findViewById(R.id.close).performClick();
        Fragment status = pagerPage(orders, 1);
        // Runs the dialog's pending commit so findFragmentByTag can see it.
        status.getChildFragmentManager().executePendingTransactions();
        Fragment hint = status.getChildFragmentManager().findFragmentByTag(HintDialog.class.getName());
        hint.getView().findViewById(R.id.confirm).performClick();
        // The db change is awaited first, then the page's reload.
        waitFor(() -> order("O501").get("state").getAsInt() == 16);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 0
                && status.getView().findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPendingOrderIsPaidWithinItsTimeLimit() {
        GotoActivity orders = orders(R.id.unpaid);
        RecyclerView unpaid = page(orders, 1);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 1);
        row(unpaid, 0).findViewById(R.id.confirm).performClick();
        GotoActivity pay = next(orders, GotoActivity.class);
        // The pay screen is ready once the server's merge number M501 is shown.
        waitFor(() -> text(pay.getWindow().getDecorView(), R.id.order_number).equals("M501"));
        // Robolectric leaves this activity's window marked GONE, so the Chronometer would never tick.
        Chronometer countdown = pay.findViewById(R.id.countdown);
        // Same visibility workaround as for the list row: without it no tick would happen within
        // the 1100 ms below.
        countdown.dispatchWindowVisibilityChanged(View.VISIBLE);
        idle(1100);
        View total = pay.findViewById(R.id.ll_1);
        // The total 74.0 is split into "74." and "0" across two views.
        assertEquals("74.", text(total, R.id.whole_number));
        assertEquals("0", text(total, R.id.decimals_number));
        assertTrue(text(pay.findViewById(R.id.ll_msg), R.id.time).matches("1[23]分\\d+秒"));
        assertEquals("支付宝", text(pay.getWindow().getDecorView(), R.id.payment));

        // Registers a package under the payment app's name in the shadow PackageManager, so the
        // pay screen finds the app installed and passes the request on to the payment plugin.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        alipay.applicationInfo = new ApplicationInfo();
        alipay.applicationInfo.packageName = alipay.packageName;
        shadowOf(pay.getPackageManager()).installPackage(alipay);
        pay.findViewById(R.id.confirm).performClick();
        waitFor(() -> UnifyPayPlugin.getInstance(pay).getLastRequest() != null);
        // The request carries the merge id, payType 1 and the amount with two decimals.
        assertEquals("mergeId=M501&payType=1&amount=74.00", UnifyPayPlugin.getInstance(pay).getLastRequest().payData);
        // Handing the request to the plugin leaves the order's state at 1 in the db.
        assertEquals(1, order("O501").get("state").getAsInt());
    }

    @Test
    public void anOrderAwaitingPickUpCallsTheMerchantOrTheRider() {
        GotoActivity orders = orders(R.id.wait_receiving);
        RecyclerView waiting = page(orders, 3);
        waitFor(() -> waiting.getAdapter().getItemCount() == 1);
        assertEquals("1.2km", text(row(waiting, 0), R.id.distance));
        assertEquals("联系商家/联系骑手", text(row(waiting, 0), R.id.close) + "/" + text(row(waiting, 0), R.id.confirm));
        // A row click opens the order's detail screen, which shows the same two contact buttons.
        row(waiting, 0).performClick();
        GotoActivity detail = next(orders, GotoActivity.class);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.order_number).equals("O502"));
        assertEquals("待收货", text(root.findViewById(R.id.layout_bar), R.id.title));
        assertEquals("广州市天河区体育西路5号 3栋502", text(root, R.id.address));
        assertEquals("联系商家/联系骑手", text(root, R.id.close) + "/" + text(root, R.id.confirm));

        detail.findViewById(R.id.confirm).performClick();
        // The rider button starts a call intent straight away with the tel URI. The merchant
        // button instead opens a TelephoneSelectionDialog.
        assertEquals("tel:13800000003", shadowOf(detail).getNextStartedActivity().getData().toString());
        detail.findViewById(R.id.close).performClick();
        // The phone dialog is hosted by WaitForReceivingFragment's child fragment manager.
        Fragment page = detail.getSupportFragmentManager().findFragmentByTag(WaitForReceivingFragment.class.getName());
        page.getChildFragmentManager().executePendingTransactions();
        Fragment phones = page.getChildFragmentManager().findFragmentByTag(TelephoneSelectionDialog.class.getName());
        assertEquals("李记小店", text(row(phones.getView().findViewById(R.id.rv), 0), R.id.tv));
        // The dialog's login button dials the listed number with ACTION_DIAL.
        phones.getView().findViewById(R.id.login).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getData().toString());
    }

    @Test
    public void otherOrdersOpenReadOnlyDetails() {
        // Moves O501's creation 16 minutes back before the list loads, one minute past its
        // 15-minute window, so row 0 shows as timed out.
        order("O501").addProperty("createTime", time(-16 * 60 * 1000L));
        GotoActivity orders = orders(R.id.def);
        RecyclerView all = page(orders, 0);
        // The all-orders tab lists all eight seeded orders.
        waitFor(() -> all.getAdapter().getItemCount() == 8);
        // Unpaid past its 15-minute pay window: timed out, no longer to be paid or cancelled.
        assertEquals("系统已超时", text(row(all, 0), R.id.msg));
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.ll_but).getVisibility());
        // Row 7 is O508, an order the merchant has accepted.
        View accepted = row(all, 7);
        assertEquals("商家已接单", text(accepted, R.id.msg));
        assertEquals(View.GONE, accepted.findViewById(R.id.ll_but).getVisibility());
        accepted.performClick();
        GotoActivity detail = next(orders, GotoActivity.class);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.order_number).equals("O508"));
        assertEquals("商家已接单", text(root.findViewById(R.id.layout_bar), R.id.title));
        assertEquals("¥ 3.0", text(root, R.id.delivery_cost));
        // In the accepted state the detail hides the ll block and both action buttons.
        assertEquals(View.GONE, root.findViewById(R.id.ll).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.close).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.confirm).getVisibility());
    }


    @Test
    public void aRefundIsAskedForWithReasonTimeAndPhotos() throws Exception {
        GotoActivity orders = orders(R.id.def);
        RecyclerView all = page(orders, 0);
        waitFor(() -> all.getAdapter().getItemCount() == 8);
        // Row 3 is O504. Its after-sale screen nests a goods list inside each shop row, and a
        // good's refund button opens the refund form.
        row(all, 3).performClick();
        GotoActivity afterSale = next(orders, GotoActivity.class);
        waitFor(() -> text(afterSale.getWindow().getDecorView(), R.id.order_number).equals("O504"));
        RecyclerView shops = afterSale.findViewById(R.id.rv);
        RecyclerView goods = row(shops, 0).findViewById(R.id.rv);
        row(goods, 0).findViewById(R.id.refund).performClick();
        GotoActivity refund = next(afterSale, GotoActivity.class);
        // Waits for exactly one refund-info request. The idle then lets its reply fill the form.
        waitFor(() -> server.hits("order/getUserRefundInfo") == 1);
        idle(100);
        assertEquals("坚果礼盒", text(refund.findViewById(R.id.ll_tab), R.id.tab));

        // Granted up front so the photo path runs without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        RecyclerView photos = refund.findViewById(R.id.rv);
        // After one photo the list holds two items, where before it held only the item clicked
        // here.
        row(photos, 0).performClick();
        Fragment page = refund.getSupportFragmentManager().findFragmentByTag(RefundFragment.class.getName());
        photo(refund, page);
        waitFor(() -> photos.getAdapter().getItemCount() == 2);

        refund.findViewById(R.id.ll_refund_reason).performClick();
        page.getChildFragmentManager().executePendingTransactions();
        Fragment reasons = page.getChildFragmentManager().findFragmentByTag(RefundReasonDialog.class.getName());
        ((ViewGroup) reasons.getView().findViewById(R.id.search_find)).getChildAt(0).performClick();
        reasons.getView().findViewById(R.id.login).performClick();
        assertEquals("质量问题", text(refund.getWindow().getDecorView(), R.id.refund_reason));
        ((EditText) refund.findViewById(R.id.notes)).setText("盒子里少了一包");

        // A submit with no door time chosen sends nothing, so the submit hit count stays 0.
        refund.findViewById(R.id.login).performClick();
        assertEquals(0, server.hits("order/userRefundSubmit"));
        refund.findViewById(R.id.todoor_time).performClick();
        page.getChildFragmentManager().executePendingTransactions();
        // Gives the date dialog time to build before its confirm button is used.
        idle(3000);
        Fragment time = page.getChildFragmentManager().findFragmentByTag(DateSelectionDialog.class.getName());
        time.getView().findViewById(R.id.login).performClick();
        idle(100);
        refund.findViewById(R.id.login).performClick();
        // A successful submit finishes the form's activity.
        waitFor(() -> refund.isFinishing());
        // Index 3 is the fourth refund record, the one this submit added.
        JsonObject asked = server.db.getAsJsonArray("refunds").get(3).getAsJsonObject();
        assertEquals("O504", asked.get("orderId").getAsString());
        assertEquals(1001, asked.get("goodId").getAsInt());
        assertEquals("质量问题", asked.get("refundReason").getAsString());
        assertTrue(asked.getAsJsonArray("imageList").get(0).getAsString().startsWith("http://127.0.0.1:18080/files/"));
        // The order's state is now 13.
        assertEquals(13, order("O504").get("state").getAsInt());
    }

    @Test
    public void refundProgressIsFollowedByTheBuyerAndAnsweredByTheMerchant() {
        GotoActivity orders = orders(R.id.after_sales);
        RecyclerView afterSales = page(orders, 4);
        // Three orders are in after-sales. Row 2 is O507, whose request the merchant has not yet
        // answered.
        waitFor(() -> afterSales.getAdapter().getItemCount() == 3);
        assertEquals("商家退款申请中", text(row(afterSales, 2), R.id.msg));
        row(afterSales, 2).performClick();
        GotoActivity progress = next(orders, GotoActivity.class);
        waitFor(() -> text(progress.getWindow().getDecorView(), R.id.id_card).equals("507"));
        assertEquals("¥ 13.00", text(progress.getWindow().getDecorView(), R.id.price));
        // The buyer sees no action buttons, while the merchant's view below shows them.
        assertEquals(View.GONE, progress.findViewById(R.id.ll_but).getVisibility());

        // The merchant opens the same request from its own order list and agrees to it.
        App.getApp().user = null;
        // Saves and starts as the shop account, so the app's user is reloaded as the merchant
        // before the page opens.
        saveUser("token-shop", 2);
        start();
        // The bundle is built by hand with the extras the merchant page reads. isShop "1" is what
        // shows the buttons.
        Bundle bundle = new Bundle();
        bundle.putString("HeiSe", "1");
        bundle.putString("isShop", "1");
        bundle.putString("orderId", "O507");
        bundle.putString("title", "商家退款申请中");
        bundle.putString("expressFee", "3.0");
        bundle.putString("fragment", ApplicationDrawbackFragment.class.getName());
        GotoActivity merchant = track(Robolectric.buildActivity(GotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GotoActivity.class).putExtra("Bundle", bundle))).get();
        waitFor(() -> text(merchant.getWindow().getDecorView(), R.id.id_card).equals("507"));
        assertEquals(View.VISIBLE, merchant.findViewById(R.id.ll_but).getVisibility());
        merchant.findViewById(R.id.confirm).performClick();
        waitFor(merchant::isFinishing);
        // The merchant's agreement sets the order's state to 3.
        assertEquals(3, order("O507").get("state").getAsInt());
    }

    @Test
    public void theProfileIsEditedWithAvatarNicknameAndIntro() throws Exception {
        MainActivity main = myTab();
        MineFragment mine = mine(main);
        waitFor(() -> "张三".contentEquals(text(mine.getView(), R.id.tv_name)));
        mine.getView().findViewById(R.id.cl_head).performClick();
        GotoActivity profile = next(main, GotoActivity.class);
        Fragment page = profile.getSupportFragmentManager().findFragmentByTag(PersonalDataFragment.class.getName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // Tapping the avatar opens the PhotoAlbumDialog that photo() drives.
        profile.findViewById(R.id.icon).performClick();
        photo(profile, page);
        // The server keeps the upload before its reply reaches the screen, which then says so.
        waitFor(() -> server.db.has("uploads") && server.db.getAsJsonArray("uploads").size() == 1 && "上传成功！".equals(shown(page)));

        // The name field starts an activity for a result. The test builds that activity from the
        // captured intent, types a name, and hands its result back.
        profile.findViewById(R.id.name).performClick();
        Intent asked = shadowOf(profile).getNextStartedActivityForResult().intent;
        GotoActivity nickname = track(Robolectric.buildActivity(GotoActivity.class, asked)).get();
        ((EditText) nickname.findViewById(R.id.name_tv)).setText("  小张  ");
        nickname.findViewById(R.id.login).performClick();
        assertTrue(nickname.isFinishing());
        shadowOf(profile).receiveResult(asked, Activity.RESULT_OK, shadowOf(nickname).getResultIntent());
        // The padding spaces are trimmed from the name before it is shown.
        assertEquals("小张", text(profile.getWindow().getDecorView(), R.id.name_tv));

        // Saving sends the new name and the uploaded picture's address to the server.
        profile.findViewById(R.id.login).performClick();
        waitFor(() -> "小张".equals(server.db.getAsJsonArray("users").get(0).getAsJsonObject().get("username").getAsString()));
        JsonObject user = server.db.getAsJsonArray("users").get(0).getAsJsonObject();
        assertTrue(user.get("image").getAsString().startsWith("http://127.0.0.1:18080/files/"));
        // The address serves the picture taken.
        URLConnection avatar = new URL(user.get("image").getAsString()).openConnection();
        assertEquals("image/png", avatar.getContentType());
        // The bytes served are exactly those photo() wrote into the camera's file.
        assertEquals("PNG-BYTES", new String(avatar.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        // The intro stays as seeded.
        assertEquals("买家", user.get("note").getAsString());
        // The My page picks up the saved name.
        waitFor(() -> "小张".contentEquals(text(mine.getView(), R.id.tv_name)));
    }

    /** Takes a photo through the open PhotoAlbumDialog: the camera writes the picture, then returns. */
    private void photo(GotoActivity activity, Fragment page) throws Exception {
        page.getChildFragmentManager().executePendingTransactions();
        // A phone with its storage mounted, as the camera's FileProvider path expects.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Fragment album = page.getChildFragmentManager().findFragmentByTag(PhotoAlbumDialog.class.getName());
        album.getView().findViewById(R.id.open_camera).performClick();
        // The camera intent is only captured, never run, so the test plays the camera's part.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Picks the newest file in the external files dir, which the screen created as the
        // camera's output. The >= comparison lets a file with an equal time replace the one kept
        // earlier.
        File shot = null;
        for (File f : activity.getExternalFilesDir(null).listFiles()) {
            if (shot == null || f.lastModified() >= shot.lastModified()) shot = f;
        }
        Files.write(shot.toPath(), "PNG-BYTES".getBytes(StandardCharsets.UTF_8));
        // The result needs no data, because the picture is already in the file the request named.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }
}
