package com.ellezo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.myapplication.fragment.MyFragment;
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

    // --- helpers ---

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
