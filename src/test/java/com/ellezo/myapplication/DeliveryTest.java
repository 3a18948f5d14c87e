package com.ellezo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.MyFragment;
import com.ellezo.myapplication.fragment.shop.FragmentUnderway;
import com.ellezo.myapplication.fragment.shop.NewOrdersFragment;
import com.ellezo.myapplication.fragment.shop.ShopFragment;
import com.ellezo.myapplication.fragment.shop.ShopReceiptFragment;
import com.ellezo.myapplication.fragment.shop.WaitingForDeliveryFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Jobs O1-O3 (merchant orders) and D1-D6 (courier and printing). */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest extends AppRun {

    // --- O: merchant orders ---

    @Test
    public void merchantSeesOrdersByTabAndSearchesThem() {
        GotoActivity receipt = openShopOrders(R.id.all);
        RecyclerView all = page(receipt, 0);
        waitFor(() -> all.getAdapter().getItemCount() == 5);

        EditText search = receipt.findViewById(R.id.search);
        search.setText("柠檬茶");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> server.hits("order/getOrderByBusiness") >= 3 && all.getAdapter().getItemCount() == 3);
        assertEquals("¥ 71.0", ((TextView) row(all, 0).findViewById(R.id.money)).getText().toString());
    }

    @Test
    public void merchantAcceptsANewOrder() {
        GotoActivity receipt = openShopOrders(R.id.new_orders);
        RecyclerView fresh = page(receipt, 2);
        waitFor(() -> fresh.getAdapter().getItemCount() == 1);
        row(fresh, 0).findViewById(R.id.confirm).performClick();

        GotoActivity details = next(receipt, GotoActivity.class);
        Fragment screen = fragment(details, NewOrdersFragment.class);
        waitFor(() -> "O701".equals(text(screen, R.id.order_number)));
        screen.getView().findViewById(R.id.confirm).performClick();
        waitFor(() -> shown(screen) != null);
        assertEquals("接单成功！", shown(screen));
        assertEquals(5, order("O701").get("state").getAsInt());
    }

    @Test
    public void merchantShipsAnAcceptedOrderAndSeesItShipped() {
        GotoActivity receipt = openShopOrders(R.id.underway);
        RecyclerView underway = page(receipt, 1);
        waitFor(() -> underway.getAdapter().getItemCount() == 3);
        // O702 (state 5) comes first; O704 (7) and O705 (14) are in progress too.
        row(underway, 0).findViewById(R.id.confirm).performClick();

        GotoActivity details = next(receipt, GotoActivity.class);
        Fragment screen = fragment(details, FragmentUnderway.class);
        waitFor(() -> "O702".equals(text(screen, R.id.order_number)));
        screen.getView().findViewById(R.id.confirm).performClick();
        waitFor(() -> shown(screen) != null);
        assertEquals("出单成功！等待骑手配送", shown(screen));
        assertEquals(6, order("O702").get("state").getAsInt());

        // The shipped order is now listed on the "awaiting pick-up" tab, and opens read-only.
        GotoActivity shipped = openShopOrders(R.id.waiting_delivery);
        RecyclerView waiting = page(shipped, 3);
        waitFor(() -> waiting.getAdapter().getItemCount() == 2);
        row(waiting, 0).findViewById(R.id.confirm).performClick();
        Fragment view = fragment(next(shipped, GotoActivity.class), WaitingForDeliveryFragment.class);
        waitFor(() -> "O702".equals(text(view, R.id.order_number)));
    }

    // --- helpers ---

    /** Logs in as the merchant, opens "My" and taps one of ShopFragment's order tiles. */
    private GotoActivity openShopOrders(int tile) {
        saveUser("token-shop", 2);
        MainActivity main = start();
        Fragment shop = mine(main, ShopFragment.class);
        shop.getView().findViewById(tile).performClick();
        GotoActivity receipt = next(main, GotoActivity.class);
        fragment(receipt, ShopReceiptFragment.class);
        // The screen turns to the tile's tab after 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return receipt;
    }

    /** Opens the "My" tab and returns the page MyFragment shows there. */
    static Fragment mine(MainActivity main, Class<? extends Fragment> page) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_mine);
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment my = main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName());
        waitFor(() -> my.getChildFragmentManager().findFragmentByTag(page.getName()) != null
                && my.getChildFragmentManager().findFragmentByTag(page.getName()).getView() != null);
        return my.getChildFragmentManager().findFragmentByTag(page.getName());
    }

    static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(type.getName()) != null
                && activity.getSupportFragmentManager().findFragmentByTag(type.getName()).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /** The list of a ViewPager2 page (FragmentStateAdapter tags its pages "f" + position). */
    static RecyclerView page(FragmentActivity activity, int position) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + position) != null
                && activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView() != null);
        View root = activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
        View rv = root.findViewById(R.id.rv);
        return (RecyclerView) (rv != null ? rv : root.findViewById(R.id.rv_kind));
    }

    static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** The text of the MessageDialog a fragment shows, or null. */
    static String shown(Fragment fragment) {
        fragment.getChildFragmentManager().executePendingTransactions();
        MessageDialog dialog = (MessageDialog) fragment.getChildFragmentManager().findFragmentByTag(MessageDialog.class.getName());
        if (dialog == null || dialog.getView() == null) return null;
        return ((TextView) dialog.getView().findViewById(R.id.msg)).getText().toString();
    }

    JsonObject order(String orderId) {
        for (JsonElement e : server.db.getAsJsonArray("orders")) {
            if (orderId.equals(e.getAsJsonObject().get("orderId").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + orderId);
    }
}
