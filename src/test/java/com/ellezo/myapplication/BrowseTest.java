/*
 * Exercises browsing under Robolectric against the seeded StubServer: MainActivity's classify and
 * shop tabs, search and its kept history, a good's details with its spec sheet and favourite
 * button, reviews, shop pages, and the My tab's history and followed shops. Pages are reached by
 * tapping from a start(), or by building GotoActivity directly with a "Bundle" extra that names
 * the fragment class, as the app's lists do. Assertions mostly read texts(), which lays a view out
 * 1080 pixels wide so list rows are bound, then joins every visible TextView's text with '|'.
 * Server effects are read from the server's db arrays and hit counts after waitFor has let replies
 * land.
 */
package com.ellezo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.myapplication.data.DUOMA;
import com.ellezo.myapplication.dialog.CommercialSpecificationDialog;
import com.ellezo.myapplication.dialog.DaClassifyDialog;
import com.ellezo.myapplication.dialog.MerchantInformationDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.fragment.ClassifyFragment;
import com.ellezo.myapplication.fragment.MyFragment;
import com.ellezo.myapplication.fragment.StoreFragment;
import com.ellezo.myapplication.fragment.classify.CommentFragment;
import com.ellezo.myapplication.fragment.classify.CommentOnCommodityFragment;
import com.ellezo.myapplication.fragment.mine.BrowsingHistoryFragment;
import com.ellezo.myapplication.fragment.mine.CollectorFragment;
import com.ellezo.myapplication.fragment.mine.MineFragment;
import com.ellezo.myapplication.fragment.mine.ProductBrowsingHistoryFragment;
import com.ellezo.myapplication.fragment.mine.ShopAttentionFragment;
import com.ellezo.myapplication.fragment.mine.ShopBrowsingHistoryFragment;
import com.ellezo.myapplication.fragment.store.ShopDetailsFragment;
import com.ellezo.myapplication.fragment.classify.CommodityDetailsFragment;
import com.ellezo.myapplication.fragment.classify.SearchEngineResultsFragment;
import com.ellezo.myapplication.fragment.classify.SearchFragment;
import com.ellezo.myapplication.uitls.ReadTheObject;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** Jobs B1-B6 and B13: browsing goods by category and by search, a good's details, favourites, reviews, shops, history. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends AppRun {

    /**
     * The first category's goods load on their own when the tab opens, so 坚果礼盒 appears without any
     * choice, and the subcategory list already holds 零食.
     */
    @Test
    public void classifyTabListsTheGoodsOfTheChosenCategory() {
        MainActivity main = start();
        ClassifyFragment classify = tab(main, R.id.tab_classify, ClassifyFragment.class);
        View view = classify.requireView();
        RecyclerView goods = view.findViewById(R.id.commodity_rv);
        waitFor(() -> texts(goods).contains("坚果礼盒"));
        assertTrue(texts(view.findViewById(R.id.xiao_rv)).contains("零食"));
        // Goods in stock: no sold-out cover, no made-up label.
        assertFalse(texts(goods), texts(goods).contains("已售罄") || texts(goods).contains("标签"));

        // complete opens DaClassifyDialog. Row 2 of its list picks another first-level category,
        // whose goods (红富士苹果, 香蕉) replace the earlier ones entirely.
        view.findViewById(R.id.complete).performClick();
        row(dialog(classify, DaClassifyDialog.class).requireView().findViewById(R.id.da_classify), 2).performClick();
        waitFor(() -> texts(goods).contains("红富士苹果"));
        String shown = texts(goods);
        assertTrue(shown, shown.contains("水果") && shown.contains("香蕉"));
        assertFalse(shown, shown.contains("坚果礼盒") || shown.contains("脐橙"));

        // The details page is not built: only the started intent's bundle is read, to check the
        // fragment name and good id 3001.
        row(goods, 1).performClick();
        Bundle opened = shadowOf(main).getNextStartedActivity().getBundleExtra("Bundle");
        assertEquals(CommodityDetailsFragment.class.getName(), opened.getString("fragment"));
        assertEquals(3001, opened.getInt("id"));
    }

    @Test
    public void aRefreshOnTopLeavesTheNextPageOfTheSubcategoryBelow() throws Exception {
        // 饮料 gets eleven more goods: more than one page.
        JsonArray goods = server.db.getAsJsonArray("goods");
        for (int i = 0; i < 11; i++) {
            // Each copy keeps every other field of the first seeded good. Only id (5000 to 5010),
            // subcategory 102 and name (饮料0 to 饮料10) change.
            JsonObject drink = goods.get(0).getAsJsonObject().deepCopy();
            drink.addProperty("id", 5000 + i);
            drink.addProperty("typeDetailId", 102);
            drink.addProperty("productName", "饮料" + i);
            goods.add(drink);
        }
        MainActivity main = start();
        View view = tab(main, R.id.tab_classify, ClassifyFragment.class).requireView();
        RecyclerView list = view.findViewById(R.id.commodity_rv);
        RefreshLayout refresh = view.findViewById(R.id.refreshLayout);
        waitFor(() -> texts(list).contains("坚果礼盒"));
        // Row 1 of the subcategory list is 饮料, as the wait shows: its goods replace 坚果礼盒.
        row(view.findViewById(R.id.xiao_rv), 1).performClick();
        waitFor(() -> texts(list).contains("饮料0") && !texts(list).contains("坚果礼盒"));
        // A pull on top puts 零食 above; a load at the bottom then gives 饮料's second page.
        refresh.autoRefresh();
        // idleFor moves the looper clock 100 ms each round, so the refresh layout's timed steps
        // finish and its state comes back to None.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(list).contains("坚果礼盒") && refresh.getState() == RefreshState.None;
        });
        // The count after the refresh is kept. The wait passes only when a load at the end adds
        // rows beyond it, which here means 饮料's second page.
        int shown = list.getAdapter().getItemCount();
        scrollToTheEnd(list);
        refresh.autoLoadMore();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() > shown;
        });
    }

    @Test
    public void searchShowsMatchingGoodsAndKeepsTheWord() {
        MainActivity main = start();
        ClassifyFragment classify = tab(main, R.id.tab_classify, ClassifyFragment.class);
        // The search button opens SearchFragment in a GotoActivity. Submitting a word there starts
        // a second GotoActivity with the results.
        classify.requireView().findViewById(R.id.search).performClick();
        GotoActivity searchPage = next(main, GotoActivity.class);
        SearchFragment search = fragment(searchPage, SearchFragment.class);
        search(search.requireView(), "苹果");

        GotoActivity resultsPage = next(searchPage, GotoActivity.class);
        SearchEngineResultsFragment results = fragment(resultsPage, SearchEngineResultsFragment.class);
        RecyclerView list = results.requireView().findViewById(R.id.store_rv);
        waitFor(() -> texts(list).contains("红富士苹果"));
        // Only goods whose names match the word are listed, so 香蕉 is absent.
        assertFalse(texts(list).contains("香蕉"));

        // The word is kept: a later start of the search page lists it.
        MainActivity again = start();
        // The second start builds a new SearchFragment, which must list the word from what the
        // first search saved.
        tab(again, R.id.tab_classify, ClassifyFragment.class).requireView().findViewById(R.id.search).performClick();
        SearchFragment search2 = fragment(next(again, GotoActivity.class), SearchFragment.class);
        assertTrue(texts(search2.requireView().findViewById(R.id.history_search)).contains("苹果"));
    }

    @Test
    public void detailsShowTheGoodItsSpecsAndSimilarGoods() {
        saveUser("token-user", 1);
        GotoActivity page = details(3001);
        View view = fragment(page, CommodityDetailsFragment.class).requireView();
        waitFor(() -> "红富士苹果".equals(text(view, R.id.title)) && texts(view.findViewById(R.id.rv)).contains("香蕉"));
        // The price shows as an integer part with its point (9.) and a separate decimal part (9).
        assertEquals("9.", text(view, R.id.whole_number));
        assertEquals("9", text(view, R.id.decimals_number));
        assertEquals("水果", text(view, R.id.type_detail_name));
        assertEquals("王记果蔬", text(view, R.id.indicator_name));
        // An ordinary good has no lottery countdown, and its buy and cart buttons can be seen.
        assertEquals(View.GONE, view.findViewById(R.id.ll_msg).getVisibility());
        // The decor view is laid out so the buttons get real widths. A width above zero means they
        // were laid out visible.
        layout(page.getWindow().getDecorView());
        assertTrue(view.findViewById(R.id.buy).getWidth() > 0 && view.findViewById(R.id.tv_shopping_cart).getWidth() > 0);
        assertFalse(texts(view.findViewById(R.id.rv)).contains("脐橙"));

        // The spec groups reach the sheet in a reply of their own.
        waitFor(() -> !specGroups(fragment(page, CommodityDetailsFragment.class)).isEmpty());
        // The cart button opens CommercialSpecificationDialog. Picking label 1 of the first group
        // (重量) reprices the sheet: 18. and 9 after the looper runs the update.
        view.findViewById(R.id.tv_shopping_cart).performClick();
        CommercialSpecificationDialog specs = dialog(fragment(page, CommodityDetailsFragment.class), CommercialSpecificationDialog.class);
        View sheet = specs.requireView();
        RecyclerView groups = sheet.findViewById(R.id.rv);
        assertTrue(texts(groups).contains("重量"));
        ViewGroup labels = row(groups, 0).findViewById(R.id.label);
        labels.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("18.", text(sheet, R.id.whole_number));
        assertEquals("9", text(sheet, R.id.decimals_number));

        // Tapping the shop indicator opens ShopDetailsFragment for BusinessId 300.
        view.findViewById(R.id.indicator).performClick();
        Bundle shop = shadowOf(page).getNextStartedActivity().getBundleExtra("Bundle");
        assertEquals(ShopDetailsFragment.class.getName(), shop.getString("fragment"));
        assertEquals(300, shop.getInt("BusinessId"));
    }

    @Test
    public void favouriteAGoodThenFindItInTheListAndRemoveIt() {
        saveUser("token-user", 1);
        GotoActivity page = details(3001);
        CommodityDetailsFragment detail = fragment(page, CommodityDetailsFragment.class);
        View view = detail.requireView();
        waitFor(() -> "红富士苹果".equals(text(view, R.id.title)));
        view.findViewById(R.id.shou_chang).performClick();
        // The server stores one favourite before the page shows 收藏成功！ and swaps the icon.
        // getCreatedFromResId tells which mipmap the ImageView was set from.
        waitFor(() -> server.db.getAsJsonArray("goodFavorites").size() == 1);
        waitFor(() -> shown(detail).contains("收藏成功！"));
        assertEquals(R.mipmap.icon_shoucang_true, shadowOf(((ImageView) view.findViewById(R.id.img_favorite)).getDrawable()).getCreatedFromResId());

        // A second start opens the collector list from the My tab. The details page stays alive,
        // so it can be tapped again afterwards.
        MainActivity main = start();
        MineFragment mine = mine(main);
        mine.requireView().findViewById(R.id.collector).performClick();
        CollectorFragment collector = fragment(next(main, GotoActivity.class), CollectorFragment.class);
        RecyclerView list = collector.requireView().findViewById(R.id.rv);
        waitFor(() -> texts(list).contains("红富士苹果"));
        assertTrue(texts(list).contains("王记果蔬"));

        // A second tap on the same button removes the favourite from the server and restores the
        // empty icon.
        view.findViewById(R.id.shou_chang).performClick();
        waitFor(() -> server.db.getAsJsonArray("goodFavorites").size() == 0);
        waitFor(() -> shown(detail).contains("取消收藏！"));
        assertEquals(R.mipmap.icon_shouchang, shadowOf(((ImageView) view.findViewById(R.id.img_favorite)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reviewsOpenFromTheDetailsWithFourTabs() {
        GotoActivity page = details(3002);
        View view = fragment(page, CommodityDetailsFragment.class).requireView();
        // The comment button opens CommentOnCommodityFragment, whose tab bar must hold all four
        // titles.
        view.findViewById(R.id.comment).performClick();
        GotoActivity reviews = next(page, GotoActivity.class);
        View screen = fragment(reviews, CommentOnCommodityFragment.class).requireView();
        String tabs = texts(screen.findViewById(R.id.tab));
        for (String t : new String[]{"全部", "最新", "好评", "带图"}) {
            assertTrue(tabs, tabs.contains(t));
        }
        // The ViewPager2 creates its first page only after layout; that page's rv_kind list is
        // expected to have 17 rows.
        layout(reviews.getWindow().getDecorView());
        CommentFragment first = (CommentFragment) pagerPage(reviews, 0);
        assertEquals(17, ((RecyclerView) first.requireView().findViewById(R.id.rv_kind)).getAdapter().getItemCount());
    }

    @Test
    public void shopTabListsVipShopsAndOpensAShopsPage() {
        MainActivity main = start();
        StoreFragment store = tab(main, R.id.tab_shop, StoreFragment.class);
        RecyclerView shops = store.requireView().findViewById(R.id.store_rv);
        // Only some shops are listed: 街角杂货 from the seed is absent.
        waitFor(() -> texts(shops).contains("王记果蔬"));
        assertTrue(texts(shops).contains("李记小店"));
        assertFalse(texts(shops).contains("街角杂货"));
        // A shop row shows no made-up sales or labels and no check box.
        View first = row(shops, 0);
        assertFalse(texts(first), texts(first).contains("已售") || texts(first).contains("标签"));
        assertEquals(View.GONE, first.findViewById(R.id.checkbox).getVisibility());
        // Searching the shop tab narrows the list to shops whose names match.
        search(store.requireView(), "王记");
        waitFor(() -> !texts(shops).contains("李记小店") && texts(shops).contains("王记果蔬"));

        row(shops, 0).performClick();
        GotoActivity page = next(main, GotoActivity.class);
        ShopDetailsFragment shop = fragment(page, ShopDetailsFragment.class);
        View view = shop.requireView();
        waitFor(() -> "王记果蔬".equals(text(view, R.id.tv_name)));
        assertEquals("每日新鲜到店", text(view, R.id.brief_introduction));
        // The shop's head and its information sheet show only what the server sent.
        String head = texts(view.findViewById(R.id.my_head));
        // The shop head must show none of these words.
        assertFalse(head, head.matches(".*(评分|月售|时长|标签).*"));
        view.findViewById(R.id.cl_head).performClick();
        // texts ends each visible text with '|', so this expects the sheet to show exactly one
        // text, the shop's name.
        assertEquals("王记果蔬|", texts(dialog(shop, MerchantInformationDialog.class).requireView()));

        // Layout lets the ViewPager2 create page 0 (all goods) and page 1 (popular goods).
        layout(page.getWindow().getDecorView());
        View all = pagerPage(page, 0).requireView();
        View popular = pagerPage(page, 1).requireView();
        waitFor(() -> texts(all.findViewById(R.id.rv_product)).contains("香蕉") && texts(popular.findViewById(R.id.rv_product)).contains("香蕉"));
        // Stripping every other character keeps these letters and the '|' separators. The result
        // therefore also needs rv_kind to show exactly two visible texts, 水果 then 蔬菜.
        assertEquals("水果|蔬菜|", texts(all.findViewById(R.id.rv_kind)).replaceAll("[^水果蔬菜|]", ""));
        String allGoods = texts(all.findViewById(R.id.rv_product));
        // Page 0 lists 红富士苹果 before 香蕉 and leaves 脐橙 out, while page 1 orders them the other way.
        assertTrue(allGoods, allGoods.indexOf("红富士苹果") < allGoods.indexOf("香蕉") && !allGoods.contains("脐橙"));
        String hot = texts(popular.findViewById(R.id.rv_product));
        assertTrue(hot, hot.indexOf("香蕉") < hot.indexOf("红富士苹果"));

        // Rebuilt by the system, the page brings back its popular-goods page.
        ActivityController<GotoActivity> rebuilt = track(Robolectric.buildActivity(GotoActivity.class, page.getIntent()));
        // recreate destroys the activity and builds it again from saved state. The controller is
        // tracked, so the @After step destroys it too.
        rebuilt.recreate();
        View again = pagerPage(rebuilt.get(), 1).requireView();
        waitFor(() -> texts(again.findViewById(R.id.rv_product)).contains("香蕉"));
        hot = texts(again.findViewById(R.id.rv_product));
        assertTrue(hot, hot.indexOf("香蕉") < hot.indexOf("红富士苹果"));
    }

    @Test
    public void browsingHistoryAndFollowedShopsOpenFromTheMineTab() {
        saveUser("token-user", 1);
        MainActivity main = start();
        // A saved type 1 user reaches MineFragment, whose browsing_history entry opens
        // BrowsingHistoryFragment.
        mine(main).requireView().findViewById(R.id.browsing_history).performClick();
        GotoActivity history = next(main, GotoActivity.class);
        View view = fragment(history, BrowsingHistoryFragment.class).requireView();
        String tabs = texts(view.findViewById(R.id.tab));
        assertTrue(tabs, tabs.contains("店铺") && tabs.contains("商品"));
        // After layout the pager holds the shop history at position 0 and the goods history at
        // position 1.
        layout(history.getWindow().getDecorView());
        assertTrue(pagerPage(history, 0) instanceof ShopBrowsingHistoryFragment);
        assertTrue(pagerPage(history, 1) instanceof ProductBrowsingHistoryFragment);

        MainActivity again = start();
        mine(again).requireView().findViewById(R.id.shop_attention).performClick();
        View followed = fragment(next(again, GotoActivity.class), ShopAttentionFragment.class).requireView();
        assertTrue(texts(followed).contains("关注店铺"));
        // The followed-shops list is expected to hold 10 rows.
        assertEquals(10, ((RecyclerView) followed.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void searchHistoryKeepsTheTenNewestWordsOnceEach() {
        MainActivity main = start();
        tab(main, R.id.tab_classify, ClassifyFragment.class).requireView().findViewById(R.id.search).performClick();
        View page = fragment(next(main, GotoActivity.class), SearchFragment.class).requireView();
        // After 词1 to 词11 the ten newest are kept, newest first: 词11 down to 词2, and 词1 is
        // dropped. Searching 词5 again moves it to the front without a second copy, giving the list
        // asserted below.
        for (int i = 1; i <= 11; i++) {
            search(page, "词" + i);
        }
        search(page, "词5");
        // The history is read from the saved "DuoMa" object, not from the page, so the assertion
        // checks what is stored.
        java.util.List<String> kept = ((DUOMA) ReadTheObject.readObject("DuoMa", main)).getSearchList();
        assertEquals(java.util.Arrays.asList("词5", "词11", "词10", "词9", "词8", "词7", "词6", "词4", "词3", "词2"), kept);

        // A full history from an earlier start takes one more word the same way.
        MainActivity again = start();
        // A new start reads the stored full list. 新词 goes in front and pushes out the oldest word,
        // 词2, keeping 10.
        tab(again, R.id.tab_classify, ClassifyFragment.class).requireView().findViewById(R.id.search).performClick();
        View page2 = fragment(next(again, GotoActivity.class), SearchFragment.class).requireView();
        search(page2, "新词");
        kept = ((DUOMA) ReadTheObject.readObject("DuoMa", again)).getSearchList();
        assertEquals(10, kept.size());
        assertEquals("新词", kept.get(0));
        assertFalse(kept.contains("词2"));
    }

    @Test
    public void aFirstCategoryWithoutSubcategoriesShowsNoGoodsUntilAnotherIsChosen() {
        // Puts category 303, with an empty children list, ahead of the seeded categories, so the
        // tab opens on a category without subcategories.
        com.google.gson.JsonArray types = new com.google.gson.JsonArray();
        types.add(com.google.gson.JsonParser.parseString("{\"id\":303,\"name\":\"待上新\",\"image\":\"\",\"children\":[]}"));
        types.addAll(server.db.getAsJsonArray("goodTypes"));
        server.db.add("goodTypes", types);
        MainActivity main = start();
        ClassifyFragment classify = tab(main, R.id.tab_classify, ClassifyFragment.class);
        View view = classify.requireView();
        // One category request has finished and the loading cover is gone. The empty view shows,
        // and no goods-by-type request was made.
        waitFor(() -> server.hits("good/type/getlistSort") == 1 && view.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_no_data).getVisibility());
        assertEquals(0, server.hits("business/getBusinessGoodAllByTypeId"));

        view.findViewById(R.id.complete).performClick();
        // Row 1 of the dialog is now the category that came first in the seed, moved down by the
        // one inserted. Its goods bring 坚果礼盒 back and hide the empty view.
        row(dialog(classify, DaClassifyDialog.class).requireView().findViewById(R.id.da_classify), 1).performClick();
        RecyclerView goods = view.findViewById(R.id.commodity_rv);
        waitFor(() -> texts(goods).contains("坚果礼盒"));
        assertEquals(View.GONE, view.findViewById(R.id.layout_no_data).getVisibility());
    }

    @Test
    public void favouritesNeedALoginAndAnUnknownGoodIsReported() {
        // No user is saved, so the favourite tap gets 请重新登录, the server stores nothing and the
        // icon stays empty.
        GotoActivity page = details(3001);
        CommodityDetailsFragment detail = fragment(page, CommodityDetailsFragment.class);
        View view = detail.requireView();
        waitFor(() -> "红富士苹果".equals(text(view, R.id.title)));
        view.findViewById(R.id.shou_chang).performClick();
        waitFor(() -> shown(detail).contains("请重新登录"));
        assertEquals(0, server.db.getAsJsonArray("goodFavorites").size());
        assertEquals(R.mipmap.icon_shouchang, shadowOf(((ImageView) view.findViewById(R.id.img_favorite)).getDrawable()).getCreatedFromResId());

        // Good 3999 is not in the server's data, so the page reports 商品不存在.
        GotoActivity gone = details(3999);
        CommodityDetailsFragment missing = fragment(gone, CommodityDetailsFragment.class);
        waitFor(() -> shown(missing).contains("商品不存在"));
    }

    @Test
    public void aNewSearchWithoutMatchesLeavesNoOldResults() {
        MainActivity main = start();
        // The results page is built directly with 苹果 as its search word, the way the search page
        // starts it.
        Bundle bundle = new Bundle();
        bundle.putString("HeiSe", "1");
        bundle.putString("search", "苹果");
        bundle.putString("fragment", SearchEngineResultsFragment.class.getName());
        GotoActivity page = track(org.robolectric.Robolectric.buildActivity(GotoActivity.class,
                new Intent(main, GotoActivity.class).putExtra("Bundle", bundle))).get();
        View view = fragment(page, SearchEngineResultsFragment.class).requireView();
        RecyclerView list = view.findViewById(R.id.store_rv);
        waitFor(() -> texts(list).contains("红富士苹果"));

        search(view, "榴莲");
        // The second findGoodListByName request is the 榴莲 search. Once its loading cover is gone,
        // the empty view shows and the earlier rows are cleared.
        waitFor(() -> server.hits("good/findGoodListByName") == 2 && view.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_no_data).getVisibility());
        assertFalse(texts(list).contains("红富士苹果"));
    }

    // --- helpers ---

    /** Goes to the details of a good the way the classify list does (id, indicator, type 1). */
    private GotoActivity details(int id) {
        // start() runs first so the agreement gate is passed. The MainActivity it returns only
        // serves as the intent's context.
        MainActivity main = start();
        Bundle bundle = new Bundle();
        bundle.putString("HeiSe", "1");
        bundle.putInt("id", id);
        bundle.putString("fragment", CommodityDetailsFragment.class.getName());
        bundle.putBoolean("indicator", true);
        bundle.putInt("type", 1);
        return track(org.robolectric.Robolectric.buildActivity(GotoActivity.class,
                new Intent(main, GotoActivity.class).putExtra("Bundle", bundle))).get();
    }

    /** The "My" tab's page of a user (type 1), with the user reloaded. */
    private static MineFragment mine(MainActivity main) {
        // Waiting for a username shows the user's details reply has arrived before the My tab is
        // opened and its page looked up.
        waitFor(() -> App.getApp().user != null && App.getApp().user.getUsername() != null);
        MyFragment my = tab(main, R.id.tab_mine, MyFragment.class);
        my.getChildFragmentManager().executePendingTransactions();
        Fragment page = my.getChildFragmentManager().findFragmentByTag(MineFragment.class.getName());
        assertNotNull("MineFragment", page);
        return (MineFragment) page;
    }

    /** The texts of the dialogs a fragment shows. */
    private static String shown(Fragment host) {
        // Joins the msg text of every MessageDialog in the host's child manager, each followed by
        // '|'. A dialog without a view yet is skipped.
        host.getChildFragmentManager().executePendingTransactions();
        StringBuilder out = new StringBuilder();
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof MessageDialog && f.getView() != null) {
                out.append(text(f.requireView(), R.id.msg)).append('|');
            }
        }
        return out.toString();
    }

    /** Types a word into a search box and presses the keyboard's search key. */
    private static void search(View page, String word) {
        EditText box = page.findViewById(R.id.search);
        box.setText(word);
        // onEditorAction runs the box's editor-action handling as the keyboard's search key would,
        // with no key event.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Selecting the tab queues a transaction; running it before the lookup lets the tab's fragment
     * be found by its class-name tag.
     */
    private static <T extends Fragment> T tab(MainActivity main, int tab, Class<T> type) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(tab);
        main.getSupportFragmentManager().executePendingTransactions();
        return fragment(main, type);
    }

    /**
     * The same lookup as AppRun's fragment, but a missing fragment fails here with the class name
     * and not with a later null.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.executePendingTransactions();
        Fragment f = fm.findFragmentByTag(type.getName());
        assertNotNull(type.getSimpleName(), f);
        return type.cast(f);
    }

    private static <T extends Fragment> T dialog(Fragment host, Class<T> type) {
        host.getChildFragmentManager().executePendingTransactions();
        // The looper is idled as well, so dialogs shown from posted work are attached. The dialog
        // is then found by type, not by tag, and the first one wins.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The item view of a list row, after laying the list out. */
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows not bound in the 1080 by 4000
        // pixel layout. The assertion then names the row.
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static void layout(View view) {
        // Idling first lets pending updates reach the view. The width is fixed at 1080, the height
        // is capped at 4000, and Math.max keeps a zero-height view at 1 pixel.
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 1));
    }

    /** The spec groups that the details page has handed to its spec sheet so far. */
    private static List<?> specGroups(Fragment details) {
        try {
            // Reads the details fragment's private spec sheet, then that sheet's private items
            // list. Reflection failures become assertion errors.
            Field sheet = CommodityDetailsFragment.class.getDeclaredField("commercialSpecificationDialog");
            sheet.setAccessible(true);
            Field items = CommercialSpecificationDialog.class.getDeclaredField("items");
            items.setAccessible(true);
            return (List<?>) items.get(sheet.get(details));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** All texts shown under a view, after laying it out. */
    private static String texts(View root) {
        layout(root);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all its children. TextView
        // subclasses such as buttons and edit boxes add their text too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
