/*
 * Robolectric tests for the merchant's shop dashboard and the screens reached from it: goods
 * pages, the product editor, spec groups, the profile, settings, sub-accounts and product labels.
 * Each test opens the shop with openShop, follows started intents into GotoActivity screens, and
 * answers sub-screens through receiveResult. Results are checked both on screen and in the
 * server's JSON store, which the find and count helpers search. Reloads after a change arrive
 * asynchronously, so tests wait on the view to change rather than asserting at once.
 */
package com.ellezo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.KindDialog;
import com.ellezo.myapplication.fragment.BypassAccountFragment;
import com.ellezo.myapplication.fragment.shop.BusinessHoursFragment;
import com.ellezo.myapplication.fragment.shop.BypassAccountListFragment;
import com.ellezo.myapplication.fragment.shop.DetailedLabelFragment;
import com.ellezo.myapplication.fragment.shop.MarketingDataFragment;
import com.ellezo.myapplication.fragment.shop.NewStockFragment;
import com.ellezo.myapplication.fragment.shop.SellCommodityFragment;
import com.ellezo.myapplication.fragment.shop.ShopCounterFragment;
import com.ellezo.myapplication.fragment.shop.ShopEditDataFragment;
import com.ellezo.myapplication.fragment.shop.ShopFragment;
import com.ellezo.myapplication.fragment.shop.SpecificationFragment;
import com.ellezo.myapplication.fragment.shop.TextRevisionFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;


/** Jobs S1-S12: the merchant's shop, goods, labels, profile, settings and sub-accounts. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends ShopRun {

    /**
     * The goods counts and the shop data come back in separate replies, so the wait below covers
     * both.
     */
    @Test
    public void dashboardShowsTheShopAndItsGoodsCounts() {
        MainActivity main = openShop("token-shop");
        ShopFragment shop = shop(main);
        // The counts and the shop come in separate replies: wait for both (the loading cover goes with the shop's).
        waitFor(() -> "5".equals(tabCount(shop, 0))
                && shop.getView().findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        // The header shows the shop's name and its open state.
        assertEquals("李记小店", text(shop.getView(), R.id.tv_name));
        assertEquals("已开店", text(shop.getView(), R.id.tv_vip));
        // Tabs 0, 1 and 2 read 5, 1 and 1.
        assertEquals("1", tabCount(shop, 1));
        assertEquals("1", tabCount(shop, 2));

        // The shop counter screen: nothing in the app starts it (registered in GotoActivity only).
        Bundle bundle = new Bundle();
        // The screen is built with the bundle GotoActivity reads, since no tap in the app opens
        // it.
        bundle.putString("HeiSe", "1");
        bundle.putString("fragment", ShopCounterFragment.class.getName());
        GotoActivity counter = track(org.robolectric.Robolectric.buildActivity(GotoActivity.class,
                new Intent(main, GotoActivity.class).putExtra("Bundle", bundle))).get();
        assertEquals("商铺货柜设置", text(counter.findViewById(R.id.layout_bar), R.id.title));
    }

    @Test
    public void goodsAreListedByCategoryAndTakenOffSale() throws Exception {
        // Page 0 is the first goods tab of the dashboard's ViewPager2.
        MainActivity main = openShop("token-shop");
        SellCommodityFragment all = page(main, 0);
        RecyclerView products = all.getView().findViewById(R.id.rv_product);
        waitFor(() -> rows(products) == 2);
        assertEquals("坚果礼盒", text(row(products, 0), R.id.name));
        // The second product carries a sold-out cover.
        assertEquals("已售罄", text(row(products, 1), R.id.cover_tv));
        RecyclerView kinds = all.getView().findViewById(R.id.rv_kind);
        // The category list has three rows.
        waitFor(() -> rows(kinds) == 3);

        // Tapping the third category replaces the product list with that category's two goods.
        row(kinds, 2).performClick();
        waitFor(() -> rows(products) == 2 && "洗洁精".equals(text(row(products, 0), R.id.name)));
        assertEquals("已下架", text(row(products, 1), R.id.cover_tv));
        // Here the failing pull is tried with true, after a category is selected.
        aFailedPullEnds(all, true);

        // The first row is now good 1003; its sold-out control asks for confirmation in a
        // HintDialog before anything is sent.
        row(products, 0).findViewById(R.id.sold_out).performClick();
        all.getChildFragmentManager().executePendingTransactions();
        HintDialog hint = (HintDialog) all.getChildFragmentManager().findFragmentByTag(HintDialog.class.getName());
        hint.getView().findViewById(R.id.confirm).performClick();
        // Confirming stops the good on the server.
        waitFor(() -> good(1003).get("isStop").getAsInt() == 1);
        // Message 2 reloads the lists: the removed-from-sale page now holds both stopped goods.
        ((androidx.viewpager2.widget.ViewPager2) shop(main).getView().findViewById(R.id.vp)).setCurrentItem(2, false);
        // Page 2 exists only after the pager has moved to it, so page waits for it to be attached.
        SellCommodityFragment removed = page(main, 2);
        RecyclerView stopped = removed.getView().findViewById(R.id.rv_product);
        // The removed-from-sale page now lists two stopped goods.
        waitFor(() -> rows(stopped) == 2);
    }

    @Test
    public void aNewProductIsListedWithCategoryPhotoPriceAndStock() {
        MainActivity main = openShop("token-shop");
        // The category picker is built from App's category list, and the button is used after the
        // shop has loaded.
        waitFor(() -> App.getApp().getGoodTypeList() != null && loaded(main));
        shop(main).getView().findViewById(R.id.new_stock).performClick();
        GotoActivity go = next(main, GotoActivity.class);
        NewStockFragment stock = fragment(go, NewStockFragment.class);
        View v = stock.getView();

        // Tapping the category row opens a KindDialog; confirming it as it opens gives "零食",
        // stored below as typeDetailId 101.
        v.findViewById(R.id.ll_1).performClick();
        stock.getChildFragmentManager().executePendingTransactions();
        KindDialog kinds = (KindDialog) stock.getChildFragmentManager().findFragmentByTag(KindDialog.class.getName());
        kinds.getView().findViewById(R.id.login).performClick();
        assertEquals("零食", text(v, R.id.subclass));

        ((TextView) v.findViewById(R.id.product_name)).setText("开心果");
        ((TextView) v.findViewById(R.id.product_profile)).setText("原味");
        ((TextView) v.findViewById(R.id.commodity_prices)).setText("32.5");
        ((TextView) v.findViewById(R.id.origin_of_goods)).setText("新疆");
        ((TextView) v.findViewById(R.id.commodity_weight)).setText("250g");
        ((TextView) v.findViewById(R.id.number)).setText("1");
        // The stock starts at 1 and each of the two taps on jia adds one, so 3 is saved.
        v.findViewById(R.id.jia).performClick();
        v.findViewById(R.id.jia).performClick();

        // The photo is taken in the first cell of the image grid.
        String url = photo(go, stock, row(v.findViewById(R.id.rv), 0));
        // The save control in the bar can be seen, says what it does and takes a tap.
        DeliveryTest.tap(v.findViewById(R.id.preserve));
        // The screen finishes after the save, so the new good, id 6003 in the server data, exists
        // when it is read.
        waitFor(go::isFinishing);
        JsonObject saved = good(6003);
        assertEquals("开心果", saved.get("productName").getAsString());
        // The price text "32.5" is saved as the number 32.5.
        assertEquals(32.5, saved.get("productPrice").getAsDouble(), 0);
        assertEquals(3, saved.get("inventory").getAsInt());
        assertEquals(101, saved.get("typeDetailId").getAsInt());
        assertEquals(url, saved.get("productImg").getAsString());
        assertEquals(11, saved.get("businessId").getAsInt());
    }

    @Test
    public void anExistingProductIsEditedAndShowsTheServiceFee() {
        // The product list and the category list must both be loaded before a row opens the
        // editor.
        MainActivity main = openShop("token-shop");
        RecyclerView products = page(main, 0).getView().findViewById(R.id.rv_product);
        // The edit screen's category picker is built from the categories the shop screen loads.
        waitFor(() -> rows(products) == 2 && App.getApp().getGoodTypeList() != null);
        row(products, 0).performClick();
        GotoActivity go = next(main, GotoActivity.class);
        View v = fragment(go, NewStockFragment.class).getView();
        waitFor(() -> "坚果礼盒".equals(text(v, R.id.product_name)));
        // The shown income is the price less the 5% service fee: the stored price 58.0 times 0.95
        // gives 55.10.
        assertEquals("55.10", text(v, R.id.profit));
        assertEquals("按商品单价5.0% 收取服务费", text(v, R.id.profit_describe));
        assertEquals("零食", text(v, R.id.subclass));

        ((TextView) v.findViewById(R.id.commodity_prices)).setText("60");
        ((TextView) v.findViewById(R.id.product_profile)).setText("礼盒装");
        // A product needs at least one photo.
        v.findViewById(R.id.preserve).performClick();
        // Saving without a photo sends nothing, so the stored price is still 58.0.
        assertEquals(58.0, good(1001).get("productPrice").getAsDouble(), 0);
        String url = photo(go, fragment(go, NewStockFragment.class), row(v.findViewById(R.id.rv), 0));
        v.findViewById(R.id.preserve).performClick();
        waitFor(go::isFinishing);
        // With a photo the save goes through and the new price 60 is stored.
        assertEquals(60.0, good(1001).get("productPrice").getAsDouble(), 0);
        assertEquals(101, good(1001).get("typeDetailId").getAsInt());
        // The uploaded address becomes the first entry of imageList.
        assertEquals(url, good(1001).getAsJsonArray("imageList").get(0).getAsString());
        // Business 11 still has five goods, so the edit did not add one.
        assertEquals(5, count("goods", "businessId", 11));
    }

    @Test
    public void specGroupsAndItemsAreKeptShopWideAndBoundToAProduct() throws Exception {
        MainActivity main = openShop("token-shop");
        // Passing false opens settings without pausing the dashboard first.
        GotoActivity settings = openSettings(main, false);
        settings.findViewById(R.id.specification).performClick();
        GotoActivity go = next(settings, GotoActivity.class);
        SpecificationFragment spec = fragment(go, SpecificationFragment.class);
        RecyclerView groups = spec.getView().findViewById(R.id.rv);
        waitFor(() -> rows(groups) == 1);
        // The failing pull is tried both ways on the spec list.
        aFailedPullEnds(spec, false);
        aFailedPullEnds(spec, true);

        spec.getView().findViewById(R.id.login).performClick();
        Intent ask = shadowOf(go).getNextStartedActivity();
        // The add button asks for the group name through TextRevisionFragment.
        assertEquals(TextRevisionFragment.class.getName(), ask.getBundleExtra("Bundle").getString("fragment"));
        // Answering with a name creates the group, and the list goes from one to two.
        shadowOf(go).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("content", "份量"));
        waitFor(() -> rows(groups) == 2);
        assertEquals("份量", text(row(groups, 1), R.id.tv));

        // Each group row has its own add button for items.
        row(groups, 1).findViewById(R.id.add).performClick();
        Intent addItem = shadowOf(go).getNextStartedActivity();
        // The item form is built from the started intent, since Robolectric does not start it.
        GotoActivity item = track(org.robolectric.Robolectric.buildActivity(GotoActivity.class, addItem)).get();
        View d = fragment(item, DetailedLabelFragment.class).getView();
        ((TextView) d.findViewById(R.id.name_tv)).setText("大份");
        ((android.widget.RadioButton) d.findViewById(R.id.rg_jia)).setChecked(true);
        ((TextView) d.findViewById(R.id.commodity_prices)).setText("3");
        d.findViewById(R.id.login).performClick();
        waitFor(item::isFinishing);
        JsonObject group = find("shopLabelTypes", "typeName", "份量");
        JsonObject label = group.getAsJsonArray("labelList").get(0).getAsJsonObject();
        assertEquals("大份", label.get("name").getAsString());
        // The price text "3" is stored as "3.0", and with rg_jia checked the item gets operate 1.
        assertEquals("3.0", label.get("price").getAsString());
        assertEquals(1, label.get("operate").getAsInt());

        // Bind the group "辣度" to product 1001 from its edit screen.
        RecyclerView products = page(main, 0).getView().findViewById(R.id.rv_product);
        waitFor(() -> rows(products) == 2 && App.getApp().getGoodTypeList() != null);
        row(products, 0).performClick();
        GotoActivity edit = next(main, GotoActivity.class);
        View e = fragment(edit, NewStockFragment.class).getView();
        com.zhy.view.flowlayout.TagFlowLayout tags = e.findViewById(R.id.label);
        // The product editor shows one spec tag; tapping it opens the spec list in a mode that
        // binds groups to this product.
        waitFor(() -> tags.getChildCount() == 1);
        tags.getChildAt(0).performClick();
        GotoActivity bind = next(edit, GotoActivity.class);
        RecyclerView bindGroups = fragment(bind, SpecificationFragment.class).getView().findViewById(R.id.rv);
        // The bind list holds both groups, including the one just added.
        waitFor(() -> rows(bindGroups) == 2);
        // Checking group 0 binds it to product 1001 and sets its isLabel to 1.
        row(bindGroups, 0).findViewById(R.id.checkbox).performClick();
        waitFor(() -> good(1001).get("isLabel").getAsInt() == 1);
        // Message 7 reloads the edit screen's spec tags.
        waitFor(() -> tags.getChildCount() == 1 && "辣度".equals(((TextView) tags.getChildAt(0).findViewById(R.id.tv)).getText().toString()));
    }

    @Test
    public void theShopProfileIsEditedWithLogoNameIntroAndPhone() {
        MainActivity main = openShop("token-shop");
        // The header is tapped only after the shop name is shown.
        waitFor(() -> loaded(main));
        shop(main).getView().findViewById(R.id.cl_head).performClick();
        GotoActivity go = next(main, GotoActivity.class);
        ShopEditDataFragment edit = fragment(go, ShopEditDataFragment.class);
        View v = edit.getView();
        assertEquals("李记小店", text(v, R.id.name_tv));

        // Saving without a logo is refused.
        v.findViewById(R.id.login).performClick();
        // Saving without a logo is refused, and no update is sent.
        assertEquals(0, server.hits("business/updateBusinessInfo"));
        String url = photo(go, edit, v.findViewById(R.id.icon));

        v.findViewById(R.id.name).performClick();
        // Each row opens TextRevisionFragment, and its result fills the field.
        shadowOf(go).receiveResult(shadowOf(go).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("content", "李记新店"));
        v.findViewById(R.id.introduction).performClick();
        shadowOf(go).receiveResult(shadowOf(go).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("content", "新装修"));
        v.findViewById(R.id.phone).performClick();
        shadowOf(go).receiveResult(shadowOf(go).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("content", "13900000011"));
        v.findViewById(R.id.login).performClick();
        // One update request carries the name, the introduction, the phone and the logo address.
        waitFor(() -> server.hits("business/updateBusinessInfo") == 1);
        JsonObject b = business(11);
        // The name is awaited before the other fields are checked.
        waitFor(() -> "李记新店".equals(b.get("businessName").getAsString()));
        assertEquals("新装修", b.get("businessNotes").getAsString());
        assertEquals("13900000011", b.get("phone").getAsString());
        assertEquals(url, b.get("image").getAsString());
        // Message 3 reloads the dashboard's header.
        waitFor(() -> "李记新店".equals(text(shop(main).getView(), R.id.tv_name)));
    }

    @Test
    public void theShopIsClosedAndItsHoursAreSet() {
        MainActivity main = openShop("token-shop");
        GotoActivity settings = openSettings(main, false);
        ((android.widget.CompoundButton) settings.findViewById(R.id.switch_up)).performClick();
        // Toggling the switch saves and closes the settings screen.
        waitFor(settings::isFinishing);
        assertEquals(0, business(11).get("isEnable").getAsInt());
        // The dashboard header then shows the closed state.
        waitFor(() -> "已关店".equals(text(shop(main).getView(), R.id.tv_vip)));

        // Settings are opened again so the hours screen can be reached.
        GotoActivity again = openSettings(main, false);
        again.findViewById(R.id.business_hours).performClick();
        GotoActivity go = next(again, GotoActivity.class);
        // Saving the hours as they open sends one request and stores a start time of "08:00".
        fragment(go, BusinessHoursFragment.class).getView().findViewById(R.id.login).performClick();
        waitFor(go::isFinishing);
        assertEquals(1, server.hits("business/setting/updateBusJobTime"));
        assertEquals("08:00", business(11).get("startJobTime").getAsString());
    }

    @Test
    public void subAccountsAreAddedAndDeleted() {
        MainActivity main = openShop("token-shop");
        GotoActivity settings = openSettings(main, false);
        settings.findViewById(R.id.bypass_account).performClick();
        GotoActivity go = next(settings, GotoActivity.class);
        BypassAccountListFragment list = fragment(go, BypassAccountListFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv);
        // The shop starts with one sub-account.
        waitFor(() -> rows(rv) == 1);

        list.getView().findViewById(R.id.login).performClick();
        Intent add = shadowOf(go).getNextStartedActivity();
        GotoActivity form = track(org.robolectric.Robolectric.buildActivity(GotoActivity.class, add)).get();
        View f = fragment(form, BypassAccountFragment.class).getView();
        ((TextView) f.findViewById(R.id.name_tv)).setText("13900000641");
        // The form finishes after the server has accepted the new account.
        f.findViewById(R.id.login).performClick();
        waitFor(form::isFinishing);
        // The list reloads only after the form's result is passed back.
        shadowOf(go).receiveResult(add, Activity.RESULT_OK, new Intent());
        waitFor(() -> rows(rv) == 2);
        assertEquals("13900000641", text(row(rv, 1), R.id.text));

        // Deleting both leaves an empty list on screen; the last row does not stay.
        for (int k = 0; k < 2; k++) {
            // Row 0 is used each time because every deletion shifts the list up.
            row(rv, 0).performClick();
            Intent open = shadowOf(go).getNextStartedActivity();
            GotoActivity del = track(org.robolectric.Robolectric.buildActivity(GotoActivity.class, open)).get();
            fragment(del, BypassAccountFragment.class).getView().findViewById(R.id.preserve).performClick();
            waitFor(del::isFinishing);
            shadowOf(go).receiveResult(open, Activity.RESULT_OK, new Intent());
            // left is 1 after the first deletion and 0 after the second; it is copied into a local
            // so the lambda can use it.
            int left = 1 - k;
            waitFor(() -> rows(rv) == left);
        }
        // No sub-accounts remain for business 11 on the server.
        assertEquals(0, count("shopSubaccounts", "businessId", 11));
    }

    @Test
    public void marketingTilesOpenTheirTitledScreen() {
        MainActivity main = openShop("token-shop");
        // The evaluation tile opens MarketingDataFragment with its own title.
        shop(main).getView().findViewById(R.id.user_evaluation).performClick();
        GotoActivity go = next(main, GotoActivity.class);
        assertNotNull(fragment(go, MarketingDataFragment.class));
        assertEquals("用户评价", text(go.findViewById(R.id.layout_bar), R.id.title));
    }


    @Test
    public void featureTitleAndShopLabelsAreBound() {
        MainActivity main = openShop("token-shop");
        // The product list and the category list must both be loaded before a row opens the
        // editor.
        RecyclerView products = page(main, 0).getView().findViewById(R.id.rv_product);
        waitFor(() -> rows(products) == 2 && App.getApp().getGoodTypeList() != null);
        row(products, 0).performClick();
        GotoActivity edit = next(main, GotoActivity.class);
        View e = fragment(edit, NewStockFragment.class).getView();
        com.zhy.view.flowlayout.TagFlowLayout features = e.findViewById(R.id.label_introduce);
        // The feature tags start with one entry; tapping it opens the feature-label picker for
        // this product.
        waitFor(() -> features.getChildCount() == 1);
        features.getChildAt(0).findViewById(R.id.tv).performClick();
        GotoActivity intro = next(edit, GotoActivity.class);
        com.zhy.view.flowlayout.TagFlowLayout tags = fragment(intro, com.ellezo.myapplication.fragment.shop.ProductsIntroductionFragment.class).getView().findViewById(R.id.tag);
        waitFor(() -> tags.getChildCount() == 4);
        ((CheckBox) tags.getChildAt(0).findViewById(R.id.cb)).setChecked(true);
        // Checking the first label binds it to product 1001 at once.
        waitFor(() -> good(1001).getAsJsonArray("profileLabel").size() == 1);
        // Message 8 reloads the edit screen's feature tags.
        waitFor(() -> "新鲜".equals(((TextView) features.getChildAt(0).findViewById(R.id.tv)).getText().toString()));

        // Back on the edit screen (one start per resume).
        resume(edit);
        // The editor was paused when the picker started; resuming it lets this tap start an
        // activity.
        e.findViewById(R.id.tab_title).performClick();
        GotoActivity title = next(edit, GotoActivity.class);
        com.zhy.view.flowlayout.TagFlowLayout titles = fragment(title, com.ellezo.myapplication.fragment.shop.FragmentCommodityTitle.class).getView().findViewById(R.id.tag);
        // The title picker lists two titles; checking the second binds it, and both the tab and
        // the server record show it.
        waitFor(() -> titles.getChildCount() == 2);
        ((CheckBox) titles.getChildAt(1).findViewById(R.id.cb)).setChecked(true);
        waitFor(() -> "新品".equals(text(e, R.id.tab_title)));
        assertEquals("新品", good(1001).getAsJsonArray("titleLabel").get(0).getAsJsonObject().get("name").getAsString());
    }
    // --- helpers ---

    private static String tabCount(ShopFragment shop, int i) {
        // Each tab has a custom view whose number field holds the count.
        TabLayout tab = shop.getView().findViewById(R.id.tab);
        return ((TextView) tab.getTabAt(i).getCustomView().findViewById(R.id.number)).getText().toString();
    }

    private static SellCommodityFragment page(MainActivity main, int i) {
        // Waits until the page fragment exists and has a view.
        waitFor(() -> pageOf(main, i) != null && pageOf(main, i).getView() != null);
        return pageOf(main, i);
    }

    private static SellCommodityFragment pageOf(MainActivity main, int i) {
        ShopFragment shop = shop(main);
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which by default
        // equals its position, so page i is found by tag; null while the shop is absent.
        return shop == null ? null : (SellCommodityFragment) shop.getChildFragmentManager().findFragmentByTag("f" + i);
    }

    private JsonObject good(int id) {
        // Ids are compared as strings by find.
        return find("goods", "id", id);
    }

    private JsonObject business(int id) {
        return find("businesses", "id", id);
    }

    /**
     * Unlike find, this compares each record's value as an int.
     */
    private int count(String list, String key, int value) {
        int n = 0;
        for (JsonElement e : server.db.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsInt() == value) {
                n++;
            }
        }
        return n;
    }
}
