/*
 * Drives the home tab, the promotion goods and lottery pages, past promotions, the message centre,
 * customer service and new-message alerts under Robolectric, against a stub server whose JSON db
 * tests seed before starting the app and read afterwards to check what was saved. Each test clicks
 * through from MainActivity, follows each started intent into a GotoActivity, and waits on server
 * hit counts, adapter sizes or view states, because replies are handled asynchronously on the main
 * looper. The static helpers openPromotion, dialogText, fitScreen and idle are package-visible so
 * the lottery tests reach the promotion page by the same path. The one test that changes the
 * JVM-wide default time zone restores it in a finally block.
 */
package com.ellezo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.Context;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.myapplication.dialog.CommodityPromotionActivitiesDialog;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.dialog.NoteDialog;
import com.ellezo.myapplication.fragment.MessageFragment;
import com.ellezo.myapplication.fragment.MyFragment;
import com.ellezo.myapplication.fragment.NewsFragment;
import com.ellezo.myapplication.fragment.NewsListFragment;
import com.ellezo.myapplication.fragment.mine.ApplicationDrawbackFragment;
import com.ellezo.myapplication.fragment.mine.AssessmentCenterFragment;
import com.ellezo.myapplication.fragment.mine.CommonProblemFragment;
import com.ellezo.myapplication.fragment.mine.MineFragment;
import com.ellezo.myapplication.fragment.mine.NotExecutableFragment;
import com.ellezo.myapplication.fragment.mine.PastActivitiesFragment;
import com.ellezo.myapplication.fragment.mine.RefundFragment;
import com.ellezo.myapplication.voice.SpeechUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ellezo.myapplication.fragment.HomeFragment;
import com.ellezo.myapplication.fragment.classify.CommodityDetailsFragment;
import com.ellezo.myapplication.fragment.home.CommodityPromotionActivitiesFragment;
import com.ellezo.myapplication.uitls.AndroidToJs;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import stubserver.StubServer;

/** Jobs H1-H6 and A4: home tab, promotions and lottery, past promotions, messages, service, new-message alert. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppRun {

    @Test
    public void homeListsVipShopsAndOpensAShopInTheThreeDPageThroughTheBridge() {
        // Not logged in here: the home list and the 3D page need no user.
        MainActivity main = start();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        RecyclerView rv = home.getView().findViewById(R.id.rv);
        // Every enabled VIP shop, in the server's order (other areas' seeds add theirs), then the footer row.
        java.util.List<String> vip = new java.util.ArrayList<>();
        // Builds the expected list from the db itself, in array order, so the assertion holds
        // whatever shops other seeds add, as long as they keep the isVip and isEnable flags.
        for (JsonElement e : server.db.getAsJsonArray("businesses")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("isVip").getAsInt() == 1 && b.get("isEnable").getAsInt() == 1) vip.add(b.get("businessName").getAsString());
        }
        // The extra item is the footer row, so three VIP shops give four adapter items.
        waitFor(() -> rv.getAdapter().getItemCount() == vip.size() + 1);
        assertEquals("李记小店", text(row(rv, 0), R.id.title));
        // The row index is looked up rather than fixed, because seeds added earlier in the array
        // push this shop down.
        int chen = vip.indexOf("陈家果园");
        assertEquals("陈家果园", text(row(rv, chen), R.id.title));

        WebView web = home.getView().findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        // The hall page is loaded with webview=0 in its query string; the bridge below is the
        // object registered under the name DuoMa.
        assertEquals("http://203.0.113.10:8888/shop3D_dev/home.html?webview=0", page.getLastLoadedUrl());
        AndroidToJs bridge = (AndroidToJs) page.getJavascriptInterface("DuoMa");

        // Before the page has loaded, a shop cannot be opened.
        row(rv, chen).performClick();
        // The click is refused while the page is still loading, and the refusal arrives as a
        // MessageDialog in the home fragment's child manager.
        assertEquals("页面还未加载完成！", dialogText(home, MessageDialog.class.getName()));

        // Robolectric's WebView loads nothing, so the test replays the three page-load callbacks
        // by hand in the order a real load fires them, started, progress at 100, finished, which
        // is what lifts the loading cover.
        String url = page.getLastLoadedUrl();
        page.getWebViewClient().onPageStarted(web, url, null);
        page.getWebChromeClient().onProgressChanged(web, 100);
        page.getWebViewClient().onPageFinished(web, url);
        idle();
        assertEquals(View.GONE, home.getView().findViewById(R.id.layout_loading).getVisibility());
        // A second click on the same row, now that the page counts as loaded.
        row(rv, chen).performClick();
        idle();
        // The page answers the app's scripts as the 3D page does: "0" = ready.
        assertEquals("suma_GetReadData_Status();", page.getLastEvaluatedJavascript());
        // Answering the status script with "0" lets the app go on; the next script is only
        // evaluated after a delay, hence the 200 ms of looper time before checking it.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("0");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("pageIn();", page.getLastEvaluatedJavascript());
        // Answering pageIn() with "0" makes the app send the shop's exhibition code, and the cover
        // view over the page is hidden.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("0");
        assertEquals("goExhibition(\"ZT201\");", page.getLastEvaluatedJavascript());
        assertEquals(View.GONE, home.getView().findViewById(R.id.view).getVisibility());
        // getDpi reports width and height as digits joined by "*", for example 1080*1920.
        assertTrue(bridge.getDpi().matches("\\d+\\*\\d+"));

        // The page's own buttons: a product, a message, and leaving full screen.
        bridge.goodsDetails("1001");
        // goodsDetails takes the id as a string, and the detail screen receives it as an int in
        // the "Bundle" extra alongside the fragment class name.
        idle();
        Bundle opened = shadowOf(main).getNextStartedActivity().getBundleExtra("Bundle");
        assertEquals(CommodityDetailsFragment.class.getName(), opened.getString("fragment"));
        assertEquals(1001, opened.getInt("id"));
        bridge.showMessage("展馆已关闭");
        idle();
        assertEquals("展馆已关闭", dialogText(home, MessageDialog.class.getName()));
        // exit restores the cover and sends pageOut() only after a delay, so 400 ms of looper time
        // is run before both are checked.
        bridge.exit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.view).getVisibility());
        assertEquals("pageOut();", page.getLastEvaluatedJavascript());
    }

    @Test
    public void promotionPageShowsGoodsWithCountdownsAndTheRules() throws Exception {
        // The nuts' draw ends ten days from now, whatever the day the tests run.
        String end = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() + 10 * 86400000L));
        // Rewrites the end time of the first promotion item in the db before the page loads, so
        // the countdown is always about ten days.
        server.db.getAsJsonArray("promotionGoods").get(0).getAsJsonObject().addProperty("endTime", end);
        Fragment page = fragment(openPromotion().get(), CommodityPromotionActivitiesFragment.class);
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("年货节抽签", text(page.getView(), R.id.title));

        View nuts = row(rv, 0);
        assertEquals("坚果礼盒", text(nuts, R.id.name));
        // The price is split into two views: the whole part with its dot, and the decimal digits.
        assertEquals("58.", text(nuts, R.id.whole_number));
        assertEquals("0", text(nuts, R.id.decimals_number));
        // Robolectric's windows are not shown, so the Chronometer does not tick by itself: one tick.
        Chronometer countdown = nuts.findViewById(R.id.countdown);
        countdown.getOnChronometerTickListener().onChronometerTick(countdown);
        // The formatted end time drops the milliseconds and time passes before this line, so left
        // is a little under ten days and the integer day count is 9; intF is given that number and
        // 1.
        long left = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(end).getTime() - System.currentTimeMillis();
        assertEquals(CommodityPromotionActivitiesFragment.intF((int) (left / 1000 / 86400), 1), text(nuts, R.id.t));
        // The Chronometer is only a tick source: shown, so it ticks, but its own text takes no room.
        assertTrue(countdown.isShown() && countdown.getWidth() == 0);
        assertEquals(View.VISIBLE, nuts.findViewById(R.id.ll_msg).getVisibility());
        // The third row is the item whose result is out: its label reads as published and its
        // countdown block is hidden.
        View drawn = row(rv, 2);
        assertEquals("已公布", text(drawn, R.id.tv_js));
        assertEquals(View.GONE, drawn.findViewById(R.id.ll_msg).getVisibility());

        // The preserve button opens the rules as a HintDialog tagged with the page's title string,
        // not with its class name.
        page.getView().findViewById(R.id.preserve).performClick();
        idle();
        DialogFragment rules = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("活动页");
        assertTrue(rules instanceof HintDialog);
        assertTrue(text(rules.getView(), R.id.msg).startsWith("本次活动，每个用户只能参与预约一个商品"));
    }

    @Test
    public void aPromotionPageThatCannotLoadSaysSoAndTakesItsCoverAway() {
        saveUser("token-user", 1);
        MainActivity main = start();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(CommodityPromotionActivitiesDialog.class.getName()) != null);
        // Stopping the server after the pop-up is shown but before it is clicked makes the goods
        // request on the next page fail.
        server.stop();
        main.getSupportFragmentManager().findFragmentByTag(CommodityPromotionActivitiesDialog.class.getName()).getView().performClick();
        Fragment page = fragment(nextController(main).get(), CommodityPromotionActivitiesFragment.class);
        // The loading cover is removed on failure too, and only then is the error dialog checked.
        waitFor(() -> page.getView().findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        assertEquals("网络错误", dialogText(page, MessageDialog.class.getName()));
    }

    @Test
    public void joiningALotteryAndSeeingTheWinners() {
        ActivityController<GotoActivity> promotion = openPromotion();
        // Only the permission is granted; no location fix is set, unlike the lottery tests that
        // call locationFix first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RecyclerView rv = fragment(promotion.get(), CommodityPromotionActivitiesFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);

        row(rv, 0).performClick();
        GotoActivity details = next(promotion.get(), GotoActivity.class);
        Bundle args = details.getIntent().getBundleExtra("Bundle");
        // The goods row passes type 2, the promotion item id as tid and the product id as id to
        // the detail screen.
        assertEquals(2, args.getInt("type"));
        assertEquals(201, args.getInt("tid"));
        assertEquals(1001, args.getInt("id"));
        Fragment lottery = fragment(details, CommodityDetailsFragment.class);
        assertEquals(View.VISIBLE, lottery.getView().findViewById(R.id.flb).getVisibility());
        lottery.getView().findViewById(R.id.flb).performClick();
        // Waits for both the save request and the reply's dialog, since the request count rises
        // before the reply is handled.
        waitFor(() -> server.hits("promotionalEvent/savePromotionalUser") == 1 && lottery.getChildFragmentManager().findFragmentByTag("商品详情") != null);
        // The AMap location client gives no fix here, so the server turns the join down and the
        // page says why (a location stand-in would let the join through).
        assertEquals("未获取到定位，无法参与抽签", text(((DialogFragment) lottery.getChildFragmentManager().findFragmentByTag("商品详情")).getView(), R.id.msg));
        // The db still holds one join, the seeded one, so the refused join saved nothing.
        assertEquals(1, server.db.getAsJsonArray("promotionUsers").size()); // only the seeded past join

        // A published item shows its winners.
        promotion.pause().resume();
        row(rv, 2).performClick();
        GotoActivity published = next(promotion.get(), GotoActivity.class);
        Fragment winners = fragment(published, CommodityDetailsFragment.class);
        RecyclerView list = winners.getView().findViewById(R.id.rv);
        // The published item's detail page lists the winners instead of offering the draw button.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("中签名单", text(winners.getView(), R.id.tui_title));
        assertEquals(View.GONE, winners.getView().findViewById(R.id.flb).getVisibility());
        assertEquals("王五", text(row(list, 0), R.id.name));
        // Phone numbers are shown masked, with the middle four digits replaced by asterisks.
        assertEquals("138****0003", text(row(list, 0), R.id.iphone));
    }

    @Test
    public void pastPromotionsListTheOnesTheUserJoinedAndReopenThem() {
        MainActivity main = loggedIn();
        mineView(main).findViewById(R.id.past_activities).performClick();
        GotoActivity past = next(main, GotoActivity.class);
        Fragment page = fragment(past, PastActivitiesFragment.class);
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        // Only the promotions the seeded user joined appear, one in the seed.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View row = row(rv, 0);
        assertEquals("中秋抽签", text(row, R.id.name));
        assertEquals("预计中奖人数：10", text(row, R.id.inventory));
        // Both the cover and the checkbox of the row are hidden in this list.
        assertTrue(row.findViewById(R.id.ll_cover).getVisibility() == View.GONE && row.findViewById(R.id.checkbox).getVisibility() == View.GONE);

        row.performClick();
        // The row click queues a promotion pop-up in the page's child manager; running pending
        // transactions makes it findable before its view is clicked.
        page.getChildFragmentManager().executePendingTransactions();
        ((DialogFragment) page.getChildFragmentManager().findFragmentByTag(CommodityPromotionActivitiesDialog.class.getName())).getView().performClick();
        GotoActivity reopened = next(past, GotoActivity.class);
        Fragment goods = fragment(reopened, CommodityPromotionActivitiesFragment.class);
        RecyclerView items = goods.getView().findViewById(R.id.rv);
        // The reopened page lists the past promotion's single item.
        waitFor(() -> items.getAdapter().getItemCount() == 1);
        assertEquals("中秋抽签", text(goods.getView(), R.id.title));
        assertEquals("已公布", text(row(items, 0), R.id.tv_js));
    }

    @Test
    public void aPullOnPastPromotionsThatFailsEndsAndAFailedPageIsAskedForAgain() throws Exception {
        // Adds ten joined promotions before the app starts, so with the seeded one the first page
        // of ten rows is full and there is more to load.
        joinTenMorePromotions();
        MainActivity main = loggedIn();
        mineView(main).findViewById(R.id.past_activities).performClick();
        Fragment page = fragment(next(main, GotoActivity.class), PastActivitiesFragment.class);
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // aFailedPullEnds is run for both pull directions before the server's data changes again.
        aFailedPullEnds(page, false);
        aFailedPullEnds(page, true);
        // Adds ten more rows to the db before asking for the next page.
        joinTenMorePromotions();
        ((RefreshLayout) page.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> {
            // Each poll also runs 100 ms of looper time, so delayed load-more work is carried out
            // while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rv.getAdapter().getItemCount() == 11;
        });
        // The seeded promotion is the last row, after the ten copies on the first page.
        assertEquals("中秋抽签", text(row(rv, 10), R.id.name));
    }

    /** Ten older past promotions that the user has joined, before the seeded one. */
    private void joinTenMorePromotions() {
        for (int i = 0; i < 10; i++) {
            // Deep copies of the first seeded past promotion and join keep every other field, so
            // only id, name and start time differ between copies.
            JsonObject promotion = server.db.getAsJsonArray("pastPromotions").get(0).getAsJsonObject().deepCopy();
            // Ids 300 to 309; the matching join below points at the same id, which is what makes
            // the user count as having joined it.
            promotion.addProperty("id", 300 + i);
            promotion.addProperty("name", "往期" + i);
            // The last digit of the start time is i, so each copy gets its own start time.
            promotion.addProperty("startTime", "2026-10-1" + i + " 00:00:00");
            server.db.getAsJsonArray("pastPromotions").add(promotion);
            JsonObject joined = server.db.getAsJsonArray("promotionUsers").get(0).getAsJsonObject().deepCopy();
            joined.addProperty("promoId", 300 + i);
            server.db.getAsJsonArray("promotionUsers").add(joined);
        }
    }

    @Test
    public void messageCentreCountsUnreadAndALotteryMessageOpensTheWinners() {
        MainActivity main = loggedIn();
        mineView(main).findViewById(R.id.msg).performClick();
        GotoActivity centre = next(main, GotoActivity.class);
        Fragment news = fragment(centre, NewsFragment.class);
        RecyclerView kinds = news.getView().findViewById(R.id.rv);
        // Three message kinds in the seed: order, after-sale and promotion messages, in that
        // order.
        waitFor(() -> kinds.getAdapter().getItemCount() == 3);
        assertEquals("订单消息", text(row(kinds, 0), R.id.tv_name));
        assertEquals("售后消息", text(row(kinds, 1), R.id.tv_name));
        assertEquals("1", text(row(kinds, 1), R.id.news_number));
        assertEquals("活动消息", text(row(kinds, 2), R.id.tv_name));
        assertEquals(View.VISIBLE, row(kinds, 2).findViewById(R.id.news_number).getVisibility());
        // On the phone's screen every kind's row is in view once Glide has drawn the round icons.
        waitFor(() -> {
            // The layout is redone on each poll, because the round icons are set asynchronously
            // and a row can change size once its drawable arrives.
            fitScreen(centre);
            return ((ImageView) kinds.getChildAt(0).findViewById(R.id.icon)).getDrawable() != null;
        });
        idle();
        fitScreen(centre);
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder kind = kinds.findViewHolderForAdapterPosition(i);
            // Checks that each of the three rows lies fully inside the list's height once laid out
            // at the display size.
            assertTrue("row " + i, kind != null && kind.itemView.getBottom() <= kinds.getHeight());
        }

        row(kinds, 2).performClick();
        GotoActivity listScreen = next(centre, GotoActivity.class);
        RecyclerView messages = fragment(listScreen, NewsListFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals("抽签结果已公布", text(row(messages, 0), R.id.tv_name));
        row(messages, 0).performClick();
        GotoActivity details = next(listScreen, GotoActivity.class);
        Bundle args = details.getIntent().getBundleExtra("Bundle");
        // The lottery message carries the promotion item id as tid, the promotion id as pid and
        // the message's own id as msgID.
        assertEquals(203, args.getInt("tid"));
        assertEquals(7, args.getInt("pid"));
        assertEquals(203, args.getInt("msgID"));
        RecyclerView winners = fragment(details, CommodityDetailsFragment.class).getView().findViewById(R.id.rv);
        // Two unread-count requests: one when the centre first loaded and one after the message
        // was opened.
        waitFor(() -> winners.getAdapter().getItemCount() == 2 && server.hits("message/getUnReadCount") == 2);
        // Opening the message marks it read in the db, not only on screen.
        assertEquals(1, message(203).get("isRead").getAsInt());
        // Message(5) reloads the centre: the lottery kind has no unread left.
        waitFor(() -> kinds.getAdapter().getItemCount() == 3 && row(kinds, 2).findViewById(R.id.news_number).getVisibility() == View.GONE);
    }

    @Test
    public void orderAndRefundMessagesRouteToTheirScreens() {
        MainActivity main = loggedIn();
        mineView(main).findViewById(R.id.msg).performClick();
        // A controller is kept, not just the activity, so the centre can be paused and resumed
        // after the refund screen has been opened.
        ActivityController<GotoActivity> centre = nextController(main);
        RecyclerView kinds = fragment(centre.get(), NewsFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> kinds.getAdapter().getItemCount() == 3);

        row(kinds, 1).performClick();
        ActivityController<GotoActivity> refunds = nextController(centre.get());
        RecyclerView list = fragment(refunds.get(), NewsListFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).performClick();
        // Rows here start activities without being followed; only the started intent's Bundle is
        // checked.
        Bundle drawback = shadowOf(refunds.get()).getNextStartedActivity().getBundleExtra("Bundle");
        assertEquals(ApplicationDrawbackFragment.class.getName(), drawback.getString("fragment"));
        assertEquals("202612150002", drawback.getString("orderId"));
        // The drawback screen gets an empty isShop string and the message id as msgID.
        assertEquals("", drawback.getString("isShop"));
        assertEquals(202, drawback.getInt("msgID"));
        row(list, 1).performClick();
        Bundle refund = shadowOf(refunds.get()).getNextStartedActivity().getBundleExtra("Bundle");
        assertEquals(RefundFragment.class.getName(), refund.getString("fragment"));
        assertEquals("202612120003", refund.getString("orderId"));
        // The refund screen is opened with goodId -1.
        assertEquals(-1, refund.getInt("goodId"));

        // Brings the centre back to the front before clicking the order kind.
        centre.pause().resume();
        row(kinds, 0).performClick();
        GotoActivity orders = next(centre.get(), GotoActivity.class);
        RecyclerView orderList = fragment(orders, NewsListFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> orderList.getAdapter().getItemCount() == 1);
        row(orderList, 0).performClick();
        Bundle order = shadowOf(orders).getNextStartedActivity().getBundleExtra("Bundle");
        // An order message opens NotExecutableFragment with the order's id.
        assertEquals(NotExecutableFragment.class.getName(), order.getString("fragment"));
        assertEquals("202612160001", order.getString("orderId"));
    }

    @Test
    public void customerServiceDialsOnlyInOfficeHours() {
        MainActivity main = loggedIn();
        View mine = mineView(main);
        // The default time zone is JVM-wide, so it is saved here and restored in finally;
        // otherwise the changed zone would leak into later tests.
        TimeZone zone = TimeZone.getDefault();
        try {
            // With the local hour set to 12 the confirm button starts a dial intent.
            TimeZone.setDefault(zoneWhereItIs(12));
            mine.findViewById(R.id.common_problem).performClick();
            DialogFragment service = hint(main);
            assertEquals("拨打客服电话", text(service.getView(), R.id.title));
            service.getView().findViewById(R.id.confirm).performClick();
            Intent dial = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:12345678901", dial.getDataString());

            TimeZone.setDefault(zoneWhereItIs(22));
            mine.findViewById(R.id.common_problem).performClick();
            hint(main).getView().findViewById(R.id.confirm).performClick();
            // At 22 no activity is started; a toast is shown instead.
            assertNull(shadowOf(main).getNextStartedActivity());
            assertEquals("营业时间早上八点至晚上7点!", ShadowToast.getTextOfLatestToast());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void memberCentreNoticeAndCommonProblemScreens() {
        MainActivity main = loggedIn();
        mineView(main).findViewById(R.id.vip).performClick();
        GotoActivity member = next(main, GotoActivity.class);
        assertEquals("会员中心", text(fragment(member, AssessmentCenterFragment.class).getView(), R.id.title));

        // No screen of the app opens these two yet: the Bundle is the one each screen reads.
        Bundle notice = new Bundle();
        // The key HeiSe is set to "1" in both bundles, next to the fragment class that
        // GotoActivity shows.
        notice.putString("HeiSe", "1");
        notice.putString("fragment", MessageFragment.class.getName());
        notice.putString("title", "系统公告");
        notice.putString("msg", "春节期间配送时间调整");
        GotoActivity noticeScreen = track(Robolectric.buildActivity(GotoActivity.class, new Intent(main, GotoActivity.class).putExtra("Bundle", notice))).get();
        View shown = fragment(noticeScreen, MessageFragment.class).getView();
        assertEquals("系统公告", text(shown, R.id.title));
        assertEquals("春节期间配送时间调整", text(shown, R.id.msg));

        Bundle problems = new Bundle();
        problems.putString("HeiSe", "1");
        problems.putString("fragment", CommonProblemFragment.class.getName());
        GotoActivity problemScreen = track(Robolectric.buildActivity(GotoActivity.class, new Intent(main, GotoActivity.class).putExtra("Bundle", problems))).get();
        Fragment problem = fragment(problemScreen, CommonProblemFragment.class);
        assertEquals("常见问题", text(problem.getView(), R.id.title));
        problem.getView().findViewById(R.id.back).performClick();
        // The back button finishes the hosting activity.
        assertTrue(problemScreen.isFinishing());
    }

    @Test
    public void aNewMessageVibratesSpeaksAndOffersTheMessageCentre() throws Exception {
        MainActivity main = loggedIn();
        // Posted as the push client would on a new message.
        EventBus.getDefault().post(new Message(6));
        idle();
        // The vibrator's shadow reports a 1000 ms vibration.
        assertEquals(1000, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // The spoken text is read from the app's own TextToSpeech, reached through reflection.
        assertEquals("您有新的消息", shadowOf(speech()).getLastSpokenText());
        main.getSupportFragmentManager().executePendingTransactions();
        DialogFragment note = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(NoteDialog.class.getName());
        assertEquals("您有新的消息", text(note.getView(), R.id.msg));
        note.getView().performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsFragment.class.getName(), opened.getBundleExtra("Bundle").getString("fragment"));
    }

    @Test
    public void aPageOfShopsThatFailedToLoadIsAskedForAgain() throws Exception {
        // Ten extra VIP shops before start make thirteen, so the first page is full: ten shops
        // plus the footer give 11 items.
        addVipShops();
        MainActivity main = start();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        RecyclerView rv = home.getView().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        // With the server stopped, scrolling to the end asks for page 2 and that request fails.
        server.stop();
        scrollToTheEnd(rv);
        waitFor(() -> home.getChildFragmentManager().findFragmentByTag(MessageDialog.class.getName()) != null);
        assertEquals("网络错误", dialogText(home, MessageDialog.class.getName()));
        // A new server starts from the seed file, so its db lacks the ten added shops and they are
        // added again before retrying.
        server = new StubServer("stubs/server/seed.json").start();
        addVipShops();
        // Scrolling to the end again asks for the failed page once more.
        scrollToTheEnd(rv);
        // Page 2: the three seeded VIP shops and ten more make thirteen, then the footer row.
        waitFor(() -> rv.getAdapter().getItemCount() == 14);
    }

    /** Ten more enabled VIP shops, copies of the first seeded one. */
    private void addVipShops() {
        JsonArray shops = server.db.getAsJsonArray("businesses");
        for (int i = 0; i < 10; i++) {
            // Each copy keeps the first shop's flags, so it counts as enabled and VIP; only id and
            // name change.
            JsonObject copy = shops.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", 900 + i);
            copy.addProperty("businessName", "分店" + i);
            shops.add(copy);
        }
    }

    @Test
    public void theVipPageGivesItsOwnBridgeTheFullScreenSize() {
        MainActivity main = start();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        AndroidToJs vipBridge = (AndroidToJs) shadowOf((WebView) home.getView().findViewById(R.id.webView_2)).getJavascriptInterface("DuoMa");
        AndroidToJs hallBridge = (AndroidToJs) shadowOf((WebView) home.getView().findViewById(R.id.webView)).getJavascriptInterface("DuoMa");
        // Opening the VIP page sets the size on its own bridge while the hall bridge keeps an
        // empty string.
        home.getView().findViewById(R.id.view_2).performClick();
        idle();
        assertTrue(vipBridge.getDpi().matches("\\d+\\*\\d+"));
        assertEquals("", hallBridge.getDpi());
    }

    @Test
    public void refreshingAMessageListShowsTheFirstPageAgain() throws Exception {
        // Twelve unread notices for user 1 make a fourth message kind, listed first, with 12
        // unread.
        for (int i = 1; i <= 12; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("id", 250 + i);
            notice.addProperty("userId", 1);
            notice.addProperty("userType", 1);
            notice.addProperty("jpushType", 1);
            notice.addProperty("title", "系统通知" + i);
            notice.addProperty("alert", "通知" + i);
            notice.addProperty("content", "");
            notice.addProperty("isRead", 0);
            // Zero-padded days give sortable times; the notice with i = 12 is the newest.
            notice.addProperty("createTime", String.format("2026-12-%02d 08:00:00", i));
            server.db.getAsJsonArray("messages").add(notice);
        }
        MainActivity main = loggedIn();
        mineView(main).findViewById(R.id.msg).performClick();
        GotoActivity centre = next(main, GotoActivity.class);
        RecyclerView kinds = fragment(centre, NewsFragment.class).getView().findViewById(R.id.rv);
        waitFor(() -> kinds.getAdapter().getItemCount() == 4);
        assertEquals("系统通知", text(row(kinds, 0), R.id.tv_name));
        assertEquals("12", text(row(kinds, 0), R.id.news_number));
        row(kinds, 0).performClick();
        Fragment list = fragment(next(centre, GotoActivity.class), NewsListFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv);
        RefreshLayout refresh = list.getView().findViewById(R.id.refreshLayout);
        // The first page holds ten notices; load more brings the other two.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        refresh.autoLoadMore();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rv.getAdapter().getItemCount() == 12;
        });
        // Ends the load-more state at once, and a second of looper time lets that settle before
        // the refresh starts.
        refresh.finishLoadMore(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoRefresh();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The request is counted when it arrives; the list changes when its reply is handled.
            return server.hits("message/getList") == 3 && refresh.getState() != RefreshState.Refreshing;
        });
        assertEquals(10, rv.getAdapter().getItemCount());
        // After the refresh the list is back to one page of ten, newest first.
        assertEquals("系统通知12", text(row(rv, 0), R.id.tv_name));
        aFailedPullEnds(list, false);
        aFailedPullEnds(list, true);
    }

    @Test
    public void aNewMessageAlertFollowsTheSettingsOfTheScreenInFront() {
        MainActivity main = loggedIn();
        mineView(main).findViewById(R.id.msg).performClick();
        GotoActivity centre = next(main, GotoActivity.class);
        Vibrator vibrator = (Vibrator) centre.getSystemService(Context.VIBRATOR_SERVICE);
        // Voice broadcast off: the alert still vibrates, but no note dialog is shown on the screen
        // in front.
        App.getApp().duoma.setVoiceBroadcast(false);
        EventBus.getDefault().post(new Message(6));
        idle();
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());
        centre.getSupportFragmentManager().executePendingTransactions();
        assertNull(centre.getSupportFragmentManager().findFragmentByTag(NoteDialog.class.getName()));

        // Voice broadcast on: the note dialog is shown on the message centre, and clicking it
        // opens the centre again.
        App.getApp().duoma.setVoiceBroadcast(true);
        EventBus.getDefault().post(new Message(6));
        idle();
        centre.getSupportFragmentManager().executePendingTransactions();
        DialogFragment note = (DialogFragment) centre.getSupportFragmentManager().findFragmentByTag(NoteDialog.class.getName());
        note.getView().performClick();
        assertEquals(NewsFragment.class.getName(), shadowOf(centre).getNextStartedActivity().getBundleExtra("Bundle").getString("fragment"));
    }

    // --- helpers ---

    /** Logged in as the buyer; the user is reloaded by token. */
    private MainActivity loggedIn() {
        saveUser("token-user", 1);
        MainActivity main = start();
        // The saved token alone is not a loaded user; the username is only filled once the reload
        // by token has come back.
        waitFor(() -> App.getApp().user.getUsername() != null);
        return main;
    }

    /** The "My" tab of a buyer: MineFragment's view. */
    private static View mineView(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_mine);
        Fragment my = fragment(main, MyFragment.class);
        // Switching tabs queues MyFragment's child transaction; running it attaches MineFragment
        // before it is looked up.
        my.getChildFragmentManager().executePendingTransactions();
        return my.getChildFragmentManager().findFragmentByTag(MineFragment.class.getName()).getView();
    }

    private static DialogFragment hint(MainActivity main) {
        Fragment my = fragment(main, MyFragment.class);
        Fragment mine = my.getChildFragmentManager().findFragmentByTag(MineFragment.class.getName());
        // The hint dialog is a child of MineFragment, so its pending transactions are run before
        // the lookup.
        mine.getChildFragmentManager().executePendingTransactions();
        return (DialogFragment) mine.getChildFragmentManager().findFragmentByTag(HintDialog.class.getName());
    }

    /** A time zone in which the local hour is now the given one. */
    private static TimeZone zoneWhereItIs(int hour) {
        long day = 24 * 3600 * 1000L;
        // The offset is the chosen hour minus the time of day now, brought into the range from
        // minus to under plus twelve hours. Example: at 10:00 UTC, hour 12 gives 2h, plus 36h is
        // 38h, mod 24h is 14h, minus 12h is +2h; hour 22 gives 12h, plus 36h is 48h, mod 24h is 0,
        // minus 12h is -12h. Adding a full day first keeps a negative difference from giving a
        // negative remainder.
        long offset = ((hour * 3600 * 1000L - System.currentTimeMillis() % day) % day + day + day / 2) % day - day / 2;
        // Because the offset includes the minutes and seconds of now, local time is exactly
        // hour:00 at the moment it is computed; twelve hours in milliseconds still fits an int.
        return new SimpleTimeZone((int) offset, "test");
    }

    private static ActivityController<GotoActivity> nextController(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the click started anything other than GotoActivity.
        assertEquals(GotoActivity.class.getName(), intent.getComponent().getClassName());
        return track(Robolectric.buildActivity(GotoActivity.class, intent));
    }

    private JsonObject message(int id) {
        for (JsonElement e : server.db.getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        // Returns null when no message has the id.
        return null;
    }

    /** The app's one speech engine (SpeechUtils keeps a single TextToSpeech for the process). */
    private static TextToSpeech speech() throws Exception {
        // singleton is a static field, so it is read with a null target; mTextToSpeech is then
        // read from that instance.
        Field single = SpeechUtils.class.getDeclaredField("singleton");
        single.setAccessible(true);
        Field engine = SpeechUtils.class.getDeclaredField("mTextToSpeech");
        engine.setAccessible(true);
        return (TextToSpeech) engine.get(single.get(null));
    }

    /** Logged in, from the start-up promotion pop-up to the promotion goods page. */
    static ActivityController<GotoActivity> openPromotion() {
        saveUser("token-user", 1);
        MainActivity main = start();
        waitFor(() -> {
            Fragment d = main.getSupportFragmentManager().findFragmentByTag(CommodityPromotionActivitiesDialog.class.getName());
            // Both the pop-up and its view must exist, because the click goes to the view.
            return d != null && d.getView() != null;
        });
        main.getSupportFragmentManager().findFragmentByTag(CommodityPromotionActivitiesDialog.class.getName()).getView().performClick();
        // Returned as a controller so callers can pause and resume the goods page.
        return nextController(main);
    }

    static String dialogText(Fragment host, String tag) {
        // Runs queued transactions so a dialog shown just before is already in the manager.
        host.getChildFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
        // A missing dialog fails here with an assertion instead of a null pointer on getView.
        assertNotNull(dialog);
        return text(dialog.getView(), R.id.msg);
    }

    /** Lays the activity out on its display, as the phone shows it. */
    static void fitScreen(android.app.Activity activity) {
        android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        View root = activity.getWindow().getDecorView();
        // Measures the whole window exactly at the display's size and lays it out from the
        // top-left corner, so view bounds match what the screen would show.
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
    }

    static void idle() {
        // Runs every main-looper task that is due now, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
