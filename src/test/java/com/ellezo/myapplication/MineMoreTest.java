/*
 * Runs the order screens against the fake server held by MineRun. Its server.db JsonObject holds
 * the users, orders and refunds, and tests change that data mid-flow to act out changes made
 * elsewhere. Each test opens an order list page, waits for its row count, and clicks into a
 * follow-up GotoActivity taken with next(...). It then checks the message a page showed through
 * shown(...) together with the stored records. The cases are a refund filed again after a refusal,
 * an unpaid order that expired or was paid meanwhile, a refund quantity bounded by the bought
 * count, a refund answer from a non-owner, and a replaced session token.
 */
package com.ellezo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Chronometer;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.fragment.mine.ApplicationDrawbackFragment;
import com.ellezo.myapplication.fragment.mine.PendingPaymentDetailsFragment;
import com.ellezo.myapplication.fragment.mine.RefundFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** M7 applied again after a refusal, and the rules and error paths M3, M4, M7 and M8 rest on. */
@RunWith(RobolectricTestRunner.class)
public class MineMoreTest extends MineRun {

    @Test
    public void aRefusedRefundIsAskedForAgain() {
        // Page 4 is the after-sales list; three rows are expected, with the refused request first.
        GotoActivity orders = orders(R.id.after_sales);
        RecyclerView afterSales = page(orders, 4);
        waitFor(() -> afterSales.getAdapter().getItemCount() == 3);
        View refused = row(afterSales, 0);
        assertEquals("商家已拒绝", text(refused, R.id.msg));
        refused.performClick();
        GotoActivity refund = next(orders, GotoActivity.class);
        View root = refund.getWindow().getDecorView();
        // The form is filled from the refused request.
        waitFor(() -> "洗洁精".equals(text(refund.findViewById(R.id.ll_tab), R.id.tab)));
        assertEquals("质量问题", text(root, R.id.refund_reason));
        assertEquals("瓶子漏了", text(root, R.id.notes));
        assertEquals("明天 10:00-11:00", text(root, R.id.todoor_time));
        assertEquals("1", text(root, R.id.number));
        assertEquals(2, ((RecyclerView) refund.findViewById(R.id.rv)).getAdapter().getItemCount());

        refund.findViewById(R.id.login).performClick();
        waitFor(refund::isFinishing);
        JsonArray refunds = server.db.getAsJsonArray("refunds");
        // The new request is the last entry appended to refunds; the image URL is carried over
        // from the earlier request.
        JsonObject again = refunds.get(refunds.size() - 1).getAsJsonObject();
        assertEquals("O505", again.get("orderId").getAsString());
        // Only requires an id above 507, so the test does not depend on how the server numbers new
        // entries.
        assertTrue(again.get("refundId").getAsInt() > 507);
        assertEquals(1003, again.get("goodId").getAsInt());
        assertEquals(1, again.get("goodNum").getAsInt());
        assertEquals("http://127.0.0.1:18080/files/seed_refund.png", again.getAsJsonArray("imageList").get(0).getAsString());
        // State 13 is the same value the pending O507 request keeps in
        // onlyTheShopsOwnerAnswersARefund.
        assertEquals(13, order("O505").get("state").getAsInt());
    }

    /** M4 once the 15-minute pay window has ended while the list shows the order, then M3 on an order paid meanwhile. */
    @Test
    public void anUnpaidOrderPastItsPayWindowOrPaidMeanwhileIsRefused() {
        GotoActivity orders = orders(R.id.unpaid);
        RecyclerView unpaid = page(orders, 1);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 1);
        // Moves createTime back 16 minutes (16 × 60 × 1000 = 960000 ms) after the list has loaded,
        // so only the pay screen's own check can notice the 15-minute window is over.
        order("O501").addProperty("createTime", time(-16 * 60 * 1000L));
        row(unpaid, 0).findViewById(R.id.confirm).performClick();
        GotoActivity pay = next(orders, GotoActivity.class);
        waitFor(() -> text(pay.getWindow().getDecorView(), R.id.order_number).equals("M501"));
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        alipay.applicationInfo = new ApplicationInfo();
        alipay.applicationInfo.packageName = alipay.packageName;
        // With the package installed, a missing app cannot be why no payment is sent;
        // getLastRequest staying null then shows the timeout stopped it.
        shadowOf(pay.getPackageManager()).installPackage(alipay);
        pay.findViewById(R.id.confirm).performClick();
        Fragment payPage = pay.getSupportFragmentManager().findFragmentByTag(PendingPaymentDetailsFragment.class.getName());
        waitFor(() -> "订单已超时".equals(shown(payPage)));
        assertNull(UnifyPayPlugin.getInstance(pay).getLastRequest());
        // At its first tick the countdown finds the window over and the screen closes.
        // (Robolectric leaves this activity's window marked GONE, so the Chronometer would never tick.)
        ((Chronometer) pay.findViewById(R.id.countdown)).dispatchWindowVisibilityChanged(View.VISIBLE);
        // Advances a little over one second, enough for one Chronometer tick.
        idle(1100);
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // Expiry leaves the server order in state 12.
        assertEquals(12, order("O501").get("state").getAsInt());

        // Paid from elsewhere while the list still shows it unpaid: cancelling is refused.
        order("O501").addProperty("state", 2);
        // Close asks for confirmation in a HintDialog on the status page; its confirm sends the
        // cancel, which the server refuses for state 2.
        row(unpaid, 0).findViewById(R.id.close).performClick();
        Fragment status = pagerPage(orders, 1);
        // The dialog is committed asynchronously, so pending transactions run before the tag
        // lookup.
        status.getChildFragmentManager().executePendingTransactions();
        Fragment hint = status.getChildFragmentManager().findFragmentByTag(HintDialog.class.getName());
        hint.getView().findViewById(R.id.confirm).performClick();
        waitFor(() -> "订单已不能取消".equals(shown(status)));
        assertEquals(2, order("O501").get("state").getAsInt());
    }

    @Test
    public void aRefundCannotAskForMoreThanWasBought() {
        GotoActivity orders = orders(R.id.def);
        RecyclerView all = page(orders, 0);
        // All eight seeded orders load on page 0; index 3 is O504.
        waitFor(() -> all.getAdapter().getItemCount() == 8);
        row(all, 3).performClick();
        GotoActivity afterSale = next(orders, GotoActivity.class);
        waitFor(() -> text(afterSale.getWindow().getDecorView(), R.id.order_number).equals("O504"));
        RecyclerView goods = row(afterSale.findViewById(R.id.rv), 0).findViewById(R.id.rv);
        // Two lemon teas were bought.
        row(goods, 1).findViewById(R.id.refund).performClick();
        GotoActivity refund = next(afterSale, GotoActivity.class);
        // Waits for exactly one refund-info request, then idles 100 ms so the response reaches the
        // views.
        waitFor(() -> server.hits("order/getUserRefundInfo") == 1);
        idle(100);
        View root = refund.getWindow().getDecorView();
        Fragment page = refund.getSupportFragmentManager().findFragmentByTag(RefundFragment.class.getName());
        assertEquals("柠檬茶", text(refund.findViewById(R.id.ll_tab), R.id.tab));
        assertEquals("2", text(root, R.id.number));
        // The price covers the full bought count, 2 × 6.50 = 13.00.
        assertEquals("¥ 13.00", text(root, R.id.price));

        // Raising above the bought count of 2 is refused with a message and the count stays 2.
        refund.findViewById(R.id.jia).performClick();
        assertEquals("退款商品不能超过已购商品", shown(page));
        assertEquals("2", text(root, R.id.number));
        // One step down gives 1 and a price of 6.50; a second step is refused at the floor of 1.
        refund.findViewById(R.id.jian).performClick();
        assertEquals("1", text(root, R.id.number));
        assertEquals("¥ 6.50", text(root, R.id.price));
        refund.findViewById(R.id.jian).performClick();
        assertEquals("必须选择一个商品！", shown(page));
        assertEquals("1", text(root, R.id.number));
    }

    @Test
    public void onlyTheShopsOwnerAnswersARefund() {
        saveUser("token-user", 1);
        start();
        // The buyer opens a refund-request message: NewsListFragment's bundle for "<orderId>_13",
        // which shows the answer buttons (the screen does not read msgID).
        Bundle bundle = new Bundle();
        bundle.putString("HeiSe", "1");
        // isShop "1" is what makes the answer buttons visible, as the ll_but check confirms.
        bundle.putString("isShop", "1");
        bundle.putString("orderId", "O507");
        bundle.putInt("msgID", 209);
        bundle.putString("title", "消息详细");
        bundle.putString("expressFee", "--");
        bundle.putString("fragment", ApplicationDrawbackFragment.class.getName());
        GotoActivity screen = track(Robolectric.buildActivity(GotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GotoActivity.class).putExtra("Bundle", bundle))).get();
        waitFor(() -> text(screen.getWindow().getDecorView(), R.id.id_card).equals("507"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_but).getVisibility());
        screen.findViewById(R.id.confirm).performClick();
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag(ApplicationDrawbackFragment.class.getName());
        // The server rejects the answer from user 1; the screen stays open, the order keeps state
        // 13 and the refund's busRefundTime stays empty.
        waitFor(() -> "无权处理该订单".equals(shown(page)));
        assertFalse(screen.isFinishing());
        assertEquals(13, order("O507").get("state").getAsInt());
        assertEquals("", lastRefund("O507").get("busRefundTime").getAsString());
    }

    @Test
    public void anEndedSessionIsToldOnTheOrderScreens() {
        GotoActivity orders = orders(R.id.unpaid);
        RecyclerView unpaid = page(orders, 1);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 1);
        // The server ends the session: the saved token is no longer known.
        server.db.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("token", "token-renewed");

        // Cancelling with the stale token ends in a re-login message, and O501 keeps state 1.
        row(unpaid, 0).findViewById(R.id.close).performClick();
        Fragment status = pagerPage(orders, 1);
        status.getChildFragmentManager().executePendingTransactions();
        status.getChildFragmentManager().findFragmentByTag(HintDialog.class.getName()).getView().findViewById(R.id.confirm).performClick();
        waitFor(() -> "请重新登录".equals(shown(status)));
        assertEquals(1, order("O501").get("state").getAsInt());

        row(unpaid, 0).findViewById(R.id.confirm).performClick();
        GotoActivity pay = next(orders, GotoActivity.class);
        Fragment payPage = pay.getSupportFragmentManager().findFragmentByTag(PendingPaymentDetailsFragment.class.getName());
        waitFor(() -> "请重新登录".equals(shown(payPage)));
        // The pay screen cannot load its details, so the order number stays empty.
        assertEquals("", text(pay.getWindow().getDecorView(), R.id.order_number));
    }

    // --- helpers (the shared ones are in MineRun) ---

    private JsonObject lastRefund(String orderId) {
        // Scans all refunds and keeps the last one with a matching orderId, so the newest entry
        // wins; returns null when none match.
        JsonObject last = null;
        for (JsonElement e : server.db.getAsJsonArray("refunds")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) last = e.getAsJsonObject();
        }
        return last;
    }
}
