package com.ellezo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.TelephoneSelectionDialog;
import com.ellezo.myapplication.fragment.MyFragment;
import com.ellezo.myapplication.fragment.mine.WaitForReceivingFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ellezo.myapplication.fragment.classify.CommodityDetailsFragment;
import com.ellezo.myapplication.fragment.mine.MineFragment;
import com.ellezo.myapplication.fragment.mine.OrderFormFragment;
import com.ellezo.myapplication.fragment.mine.OrderStatusFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Jobs M1-M9: the buyer's "My" page, orders, payment, refunds and profile. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppRun {

    @Test
    public void profileCardRefreshesAndRecommendsGoods() {
        MainActivity main = myTab();
        MineFragment mine = mine(main);
        waitFor(() -> "张三".contentEquals(text(mine.getView(), R.id.tv_name)));
        assertEquals("13800000001", text(mine.getView(), R.id.phone));

        server.db.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("username", "张三丰");
        ((SmartRefreshLayout) mine.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> {
            idle(100);
            return "张三丰".contentEquals(text(mine.getView(), R.id.tv_name));
        });
        assertEquals("token-user", App.getApp().user.getToken());

        RecyclerView rv = mine.getView().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        View first = row(rv, 0);
        assertEquals("坚果礼盒", text(first, R.id.title));
        assertEquals("仅剩100单", text(first, R.id.inventory));
        first.performClick();
        Bundle opened = shadowOf(main).getNextStartedActivity().getBundleExtra("Bundle");
        assertEquals(CommodityDetailsFragment.class.getName(), opened.getString("fragment"));
        assertEquals(1001, opened.getInt("id"));
    }

    @Test
    public void ordersAreListedByStatusTabAndSearchedByProductName() {
        MainActivity main = myTab();
        mine(main).getView().findViewById(R.id.unpaid).performClick();
        GotoActivity orders = next(main, GotoActivity.class);
        assertEquals(OrderFormFragment.class.getName(), orders.getIntent().getBundleExtra("Bundle").getString("fragment"));
        idle(600);
        RecyclerView unpaid = page(orders, 1);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 1);
        assertEquals("¥ 74.0", text(row(unpaid, 0), R.id.money));
        assertEquals("共2件", text(row(unpaid, 0), R.id.number));

        EditText search = orders.findViewById(R.id.search);
        search.setText("柠檬");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(600);
        RecyclerView all = page(orders, 0);
        waitFor(() -> all.getAdapter().getItemCount() == 4);
    }


    @Test
    public void anUnpaidOrderIsCancelled() {
        GotoActivity orders = orders(R.id.unpaid);
        RecyclerView unpaid = page(orders, 1);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 1);
        row(unpaid, 0).findViewById(R.id.close).performClick();
        Fragment status = orders.getSupportFragmentManager().findFragmentByTag("f1");
        status.getChildFragmentManager().executePendingTransactions();
        Fragment hint = status.getChildFragmentManager().findFragmentByTag(HintDialog.class.getName());
        hint.getView().findViewById(R.id.confirm).performClick();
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
        waitFor(() -> text(pay.getWindow().getDecorView(), R.id.order_number).equals("M501"));
        // Robolectric leaves this activity's window marked GONE, so the Chronometer would never tick.
        Chronometer countdown = pay.findViewById(R.id.countdown);
        countdown.dispatchWindowVisibilityChanged(View.VISIBLE);
        idle(1100);
        View total = pay.findViewById(R.id.ll_1);
        assertEquals("74.", text(total, R.id.whole_number));
        assertEquals("0", text(total, R.id.decimals_number));
        assertTrue(text(pay.findViewById(R.id.ll_msg), R.id.time).matches("1[23]分\\d+秒"));
        assertEquals("支付宝", text(pay.getWindow().getDecorView(), R.id.payment));

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        alipay.applicationInfo = new ApplicationInfo();
        alipay.applicationInfo.packageName = alipay.packageName;
        shadowOf(pay.getPackageManager()).installPackage(alipay);
        pay.findViewById(R.id.confirm).performClick();
        waitFor(() -> UnifyPayPlugin.getInstance(pay).getLastRequest() != null);
        assertEquals("mergeId=M501&payType=1&amount=74.00", UnifyPayPlugin.getInstance(pay).getLastRequest().payData);
        assertEquals(1, order("O501").get("state").getAsInt());
    }

    @Test
    public void anOrderAwaitingPickUpCallsTheMerchantOrTheRider() {
        GotoActivity orders = orders(R.id.wait_receiving);
        RecyclerView waiting = page(orders, 3);
        waitFor(() -> waiting.getAdapter().getItemCount() == 1);
        assertEquals("1.2km", text(row(waiting, 0), R.id.distance));
        row(waiting, 0).performClick();
        GotoActivity detail = next(orders, GotoActivity.class);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.order_number).equals("O502"));
        assertEquals("待收货", text(root.findViewById(R.id.layout_bar), R.id.title));
        assertEquals("广州市天河区体育西路5号 3栋502", text(root, R.id.address));

        detail.findViewById(R.id.confirm).performClick();
        assertEquals("tel:13800000003", shadowOf(detail).getNextStartedActivity().getData().toString());
        detail.findViewById(R.id.close).performClick();
        Fragment page = detail.getSupportFragmentManager().findFragmentByTag(WaitForReceivingFragment.class.getName());
        page.getChildFragmentManager().executePendingTransactions();
        Fragment phones = page.getChildFragmentManager().findFragmentByTag(TelephoneSelectionDialog.class.getName());
        assertEquals("李记小店", text(row(phones.getView().findViewById(R.id.rv), 0), R.id.tv));
        phones.getView().findViewById(R.id.login).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getData().toString());
    }

    @Test
    public void otherOrdersOpenReadOnlyDetails() {
        GotoActivity orders = orders(R.id.def);
        RecyclerView all = page(orders, 0);
        waitFor(() -> all.getAdapter().getItemCount() == 8);
        View accepted = row(all, 7);
        assertEquals("商家已接单", text(accepted, R.id.msg));
        assertEquals(View.GONE, accepted.findViewById(R.id.ll_but).getVisibility());
        accepted.performClick();
        GotoActivity detail = next(orders, GotoActivity.class);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.order_number).equals("O508"));
        assertEquals("商家已接单", text(root.findViewById(R.id.layout_bar), R.id.title));
        assertEquals("¥ 3.0", text(root, R.id.delivery_cost));
        assertEquals(View.GONE, root.findViewById(R.id.ll).getVisibility());
    }

    // --- helpers ---

    /** Opens the order list from one of the My page's order buttons, after its tab switch. */
    private GotoActivity orders(int button) {
        MainActivity main = myTab();
        mine(main).getView().findViewById(button).performClick();
        GotoActivity orders = next(main, GotoActivity.class);
        idle(600);
        return orders;
    }

    private JsonObject order(String orderId) {
        for (JsonElement e : server.db.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) return e.getAsJsonObject();
        }
        throw new AssertionError(orderId);
    }

    private MainActivity myTab() {
        saveUser("token-user", 1);
        MainActivity main = start();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_mine);
        main.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> mine(main) != null && mine(main).getView() != null);
        return main;
    }

    private static MineFragment mine(MainActivity main) {
        Fragment my = main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName());
        if (my == null || !my.isAdded()) return null;
        my.getChildFragmentManager().executePendingTransactions();
        return (MineFragment) my.getChildFragmentManager().findFragmentByTag(MineFragment.class.getName());
    }

    /** The list of the order page at a tab position, once its view exists. */
    private static RecyclerView page(GotoActivity activity, int position) {
        FragmentManager fm = activity.getSupportFragmentManager();
        waitFor(() -> fm.findFragmentByTag("f" + position) != null && fm.findFragmentByTag("f" + position).getView() != null);
        return fm.findFragmentByTag("f" + position).getView().findViewById(R.id.rv);
    }

    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
