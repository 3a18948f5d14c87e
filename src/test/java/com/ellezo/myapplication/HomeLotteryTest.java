package com.ellezo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.classify.CommodityDetailsFragment;
import com.ellezo.myapplication.fragment.home.CommodityPromotionActivitiesFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Job H3: joining a promotion's lottery with a location fix, and the one-item-per-promotion rule. */
@RunWith(RobolectricTestRunner.class)
public class HomeLotteryTest extends AppRun {

    @Test
    public void joiningALotteryWithALocationFix() {
        ActivityController<GotoActivity> promotion = openPromotionWithAFix();
        RecyclerView rv = goods(promotion);

        Fragment lottery = join(promotion, rv, 0);
        assertEquals("已参与抽签！", dialogText(lottery, MessageDialog.class.getName()));
        List<JsonObject> entrants = entrants(7);
        assertEquals(1, entrants.size());
        assertEquals(1, entrants.get(0).get("userId").getAsInt());
        assertEquals(201, entrants.get(0).get("tid").getAsInt());
        assertEquals("23.129100", entrants.get(0).get("latitude").getAsString());
        assertEquals("113.324000", entrants.get(0).get("longitude").getAsString());
    }

    @Test
    public void aUserJoinsOneItemPerPromotion() {
        ActivityController<GotoActivity> promotion = openPromotionWithAFix();
        RecyclerView rv = goods(promotion);
        join(promotion, rv, 0);

        // Back on the goods page, a refresh marks the joined item.
        promotion.pause().resume();
        ((RefreshLayout) fragment(promotion.get(), CommodityPromotionActivitiesFragment.class).getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // The request reaching the server is not yet its reply on screen: wait for the refreshed rows
        // (only the refresh's reply can mark row 0; the first load had it unmarked).
        waitFor(() -> server.hits("promotionalEvent/getAppPromotionalDetailList") == 2 && rv.getAdapter().getItemCount() == 3
                && "已参与".equals(text(row(rv, 0), R.id.tv_js)));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.tv_js).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.tv_js).getVisibility());

        // Another item of the same promotion, and the same item again, are both turned down.
        for (int i : new int[]{1, 0}) {
            promotion.pause().resume();
            Fragment other = join(promotion, rv, i);
            assertEquals("本次活动每个用户只能参与一个商品", dialogText(other, "商品详情"));
        }
        assertEquals(1, entrants(7).size());
        assertEquals(201, entrants(7).get(0).get("tid").getAsInt());
    }

    /** Logged in with a location permission and a network fix, from the start-up pop-up to the promotion page. */
    private ActivityController<GotoActivity> openPromotionWithAFix() {
        locationFix(23.1291, 113.3240);
        return HomeTest.openPromotion();
    }

    private static RecyclerView goods(ActivityController<GotoActivity> promotion) {
        RecyclerView rv = fragment(promotion.get(), CommodityPromotionActivitiesFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        return rv;
    }

    /** Opens the lottery item of row i, waits for the fix, presses the draw button and waits for the reply. */
    private Fragment join(ActivityController<GotoActivity> promotion, RecyclerView rv, int i) {
        int before = server.hits("promotionalEvent/savePromotionalUser");
        row(rv, i).performClick();
        GotoActivity details = next(promotion.get(), GotoActivity.class);
        Fragment lottery = fragment(details, CommodityDetailsFragment.class);
        waitFor(() -> lottery.getArguments().getString("Latitude") != null);
        lottery.getView().findViewById(R.id.flb).performClick();
        waitFor(() -> server.hits("promotionalEvent/savePromotionalUser") == before + 1
                && lottery.getView().findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        return lottery;
    }

    private List<JsonObject> entrants(int promoId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.db.getAsJsonArray("promotionUsers")) {
            if (e.getAsJsonObject().get("promoId").getAsInt() == promoId) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static String dialogText(Fragment host, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        host.getChildFragmentManager().executePendingTransactions();
        return text(((DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag)).getView(), R.id.msg);
    }
}
