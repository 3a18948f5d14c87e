package com.ellezo.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.MyFragment;
import com.ellezo.myapplication.fragment.mine.MineFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

/** Helpers shared by MineTest and MineMoreTest: the buyer's "My" page and its order screens. */
public abstract class MineRun extends AppRun {

    /** The text of the MessageDialog a screen shows, or null. */
    static String shown(Fragment page) {
        page.getChildFragmentManager().executePendingTransactions();
        Fragment dialog = page.getChildFragmentManager().findFragmentByTag(MessageDialog.class.getName());
        return dialog == null || dialog.getView() == null ? null : text(dialog.getView(), R.id.msg);
    }

    /** Opens the order list from one of the My page's order buttons, after its tab switch. */
    static GotoActivity orders(int button) {
        MainActivity main = myTab();
        mine(main).getView().findViewById(button).performClick();
        GotoActivity orders = next(main, GotoActivity.class);
        idle(600);
        return orders;
    }

    JsonObject order(String orderId) {
        for (JsonElement e : server.db.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) return e.getAsJsonObject();
        }
        throw new AssertionError(orderId);
    }

    static MainActivity myTab() {
        saveUser("token-user", 1);
        MainActivity main = start();
        // The start reloads the user by its token (MainActivity message 1); the My page shows the user it finds
        // when its view is made, so the tab is opened once that reply is in, as a person would.
        waitFor(() -> App.getApp().user.getUsername() != null);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_mine);
        main.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> mine(main) != null && mine(main).getView() != null);
        return main;
    }

    static MineFragment mine(MainActivity main) {
        Fragment my = main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName());
        if (my == null || !my.isAdded()) return null;
        my.getChildFragmentManager().executePendingTransactions();
        return (MineFragment) my.getChildFragmentManager().findFragmentByTag(MineFragment.class.getName());
    }

    /** The list of the order page at a tab position, once its view exists. */
    static RecyclerView page(GotoActivity activity, int position) {
        waitFor(() -> pagerPage(activity, position) != null && pagerPage(activity, position).getView() != null);
        return pagerPage(activity, position).getView().findViewById(R.id.rv);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
