/*
 * Robolectric tests that drive the app's buying screens through taps and check both what the
 * screens show and what lands in the stub server's JSON store, `server.db`. Each test seeds or
 * edits that store first, calls saveUser and then start() to open MainActivity, and reaches each
 * later screen as a GotoActivity built from the intent the previous screen asked to start. When a
 * screen is started for a result, the test finishes the child itself and passes its result back to
 * the parent with answer(). The helpers row(), fragment() and find() force layout or flush pending
 * fragment transactions before looking anything up, so views and fragments exist when the
 * assertions read them.
 */
package com.ellezo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.alipay.sdk.app.EnvUtils;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.ellezo.myapplication.dialog.AppointmentTimeDialog;
import com.ellezo.myapplication.dialog.CommercialSpecificationDialog;
import com.ellezo.myapplication.dialog.HintDialog;
import com.ellezo.myapplication.dialog.MessageDialog;
import com.ellezo.myapplication.dialog.TelephoneSelectionDialog;
import com.ellezo.myapplication.fragment.AddShippingAddressFragment;
import com.ellezo.myapplication.fragment.ClassifyFragment;
import com.ellezo.myapplication.fragment.CreateOrderFragment;
import com.ellezo.myapplication.fragment.MultiLineTextFragment;
import com.ellezo.myapplication.fragment.ShippingAddressFragment;
import com.ellezo.myapplication.fragment.ShoppingCartFragment;
import com.ellezo.myapplication.fragment.classify.CommodityDetailsFragment;
import com.ellezo.myapplication.fragment.mine.MineFragment;
import com.ellezo.myapplication.fragment.mine.PaymentResultFragment;
import com.ellezo.myapplication.wxapi.WXEntryActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/** Jobs B7-B11: cart, order, payment and shipping addresses. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest extends AppRun {

    // --- jobs ---

    @Test
    public void addGoodsToTheCartFromTheDetailsPage() throws Exception {
        // Saved before start() so the launched MainActivity sees it; the 1 is the userId that
        // cartLine, orders and addressCount filter the store on.
        saveUser("token-user", 1);
        MainActivity main = start();
        // As ClassifyFragment's goods row opens the details page.
        Bundle bundle = new Bundle();
        bundle.putString("HeiSe", "1");
        bundle.putInt("id", 1003);
        // GotoActivity shows the page named here, and fragment() later finds it by that same class
        // name used as its tag.
        bundle.putString("fragment", CommodityDetailsFragment.class.getName());
        bundle.putBoolean("indicator", true);
        bundle.putInt("type", 1);
        GotoActivity details = open(main, bundle);
        Fragment page = fragment(details, CommodityDetailsFragment.class);
        TextView add = page.getView().findViewById(R.id.tv_shopping_cart);
        // Polls until the details have loaded from the stub server; the button label is only
        // checked after that.
        waitFor(() -> "洗洁精".contentEquals(((TextView) page.getView().findViewById(R.id.title)).getText()));
        assertEquals("加入购物车", add.getText().toString());

        add.performClick();
        // The spec sheet is shown in the page's child manager, and find() searches it and the
        // managers below it.
        DialogFragment spec = find(page.getChildFragmentManager(), CommercialSpecificationDialog.class);
        spec.getView().findViewById(R.id.confirm).performClick();

        // A confirm that changes nothing on the sheet adds a quantity of 1, which is stored on the
        // server's cart line as preQuantity.
        waitFor(() -> cartLine(1, 1003) != null);
        assertEquals(1, cartLine(1, 1003).get("preQuantity").getAsInt());
        // The label switches only after the add request completes, so this waits instead of
        // asserting at once.
        waitFor(() -> "已加入购物车".contentEquals(add.getText()));
    }

    /**
     * Runs with the lemon tea's spec applied, so its row is priced at 6.5 + 2.0 - 0.5 = 8.0.
     */
    @Test
    public void manageTheCart() {
        // Must run before start() so the cart loads the line with its labels already in place.
        specTheLemonTea();
        saveUser("token-user", 1);
        MainActivity main = start();
        Fragment cart = openCart(main);
        RecyclerView shops = cart.getView().findViewById(R.id.rv);
        // All goods belong to one shop, and each shop row holds its own nested list of goods.
        waitFor(() -> shops.getAdapter().getItemCount() == 1);
        RecyclerView items = row(shops, 0).findViewById(R.id.rv);
        assertEquals(2, items.getAdapter().getItemCount());
        // The row title is the goods name followed by the cart line's labelString.
        assertEquals("柠檬茶特辣,少冰", text(row(items, 1), R.id.title));
        // Prices are split across two views: "8." in whole_number and the fraction digits in
        // decimals_number.
        assertEquals("8.", text(row(items, 1), R.id.whole_number));

        cart.getView().findViewById(R.id.check_all).performClick();
        // Checking everything totals 2 x 58 = 116 for the nuts plus 8 for the tea, giving 124
        // ("124." and "0").
        assertEquals("124.", text(cart.getView().findViewById(R.id.pay), R.id.whole_number));
        assertEquals("0", text(cart.getView().findViewById(R.id.pay), R.id.decimals_number));

        // Each row shows its price and its quantity controls; "+" on the nuts (2 x 58) raises the count,
        // the row's price and the total.
        View nuts = row(items, 0);
        assertTrue(nuts.findViewById(R.id.whole_number).isShown());
        assertTrue(nuts.findViewById(R.id.jia).isShown() && nuts.findViewById(R.id.jian).isShown());
        nuts.findViewById(R.id.jia).performClick();
        // After one "+" the nuts count is 3, so the row shows 3 x 58 = 174 and the total becomes
        // 174 + 8 = 182.
        assertEquals("3", text(nuts, R.id.number));
        assertEquals("174.", text(nuts, R.id.whole_number));
        assertEquals("182.", text(cart.getView().findViewById(R.id.pay), R.id.whole_number));

        // Minus on the lemon tea (quantity 1) offers to delete it.
        row(items, 1).findViewById(R.id.jian).performClick();
        // Confirming the hint deletes the line on the server, so the wait covers both the store
        // and the list.
        confirm(find(cart.getChildFragmentManager(), HintDialog.class));
        waitFor(() -> cartLine(1, 1002) == null && rowsOf(cart) == 1);
        // Only the tea was deleted; the nuts line stays on the server.
        assertNotNull(cartLine(1, 1001));

        // "清空" empties the cart on the server and on the screen.
        cart.getView().findViewById(R.id.preserve).performClick();
        confirm(find(cart.getChildFragmentManager(), HintDialog.class));
        // Clearing removes the server line and the last shop row together.
        waitFor(() -> cartLine(1, 1001) == null && shops.getAdapter().getItemCount() == 0);
        // With nothing left, the empty-cart view replaces the pay bar.
        assertEquals(View.VISIBLE, cart.getView().findViewById(R.id.layout_no_data).getVisibility());
        assertEquals(View.GONE, cart.getView().findViewById(R.id.pay).getVisibility());
    }

    /**
     * Guards against totals that break when numbers are formatted with a decimal comma.
     */
    @Test
    public void theCartAndTheOrderAreTotalledInALanguageWithADecimalComma() {
        // Locale.setDefault is global to the JVM, so the original is restored in finally for the
        // tests that follow.
        Locale given = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            specTheLemonTea();
            saveUser("token-user", 1);
            Fragment order = fragment(checkOutTheWholeCart(start()), CreateOrderFragment.class);
            // Goods 124 plus delivery 3.0 must still show "127." under German formatting, where
            // 127.0 would be written 127,0.
            waitFor(() -> "127.".equals(text(order.getView().findViewById(R.id.ll_1), R.id.whole_number)));
        } finally {
            Locale.setDefault(given);
        }
    }

    @Test
    public void placeAnOrderWithANoteAndADeliveryTime() {
        specTheLemonTea();
        saveUser("token-user", 1);
        MainActivity main = start();
        // The store already holds orders for user 1, so the check below compares against this
        // count plus one.
        int seededOrders = orders(1);
        GotoActivity ordering = checkOutTheWholeCart(main);
        Fragment order = fragment(ordering, CreateOrderFragment.class);
        // A release build (not debuggable) pays through the payment SDK's live service.
        assertFalse(EnvUtils.isSandBox());
        // The delivery cost comes from the server, so every later total includes it: 124 + 3.0 =
        // 127.
        waitFor(() -> "¥ 3.0".equals(text(order.getView(), R.id.delivery_cost)));
        waitFor(() -> "127.".equals(text(order.getView().findViewById(R.id.ll_1), R.id.whole_number)));
        assertEquals("0", text(order.getView().findViewById(R.id.ll_1), R.id.decimals_number));
        // An order line shows its quantity and no "+"/"-", which the order screen does not use.
        View line = row(row(order.getView().findViewById(R.id.rv), 0).findViewById(R.id.rv), 0);
        assertTrue(line.findViewById(R.id.number).isShown());
        assertFalse(line.findViewById(R.id.jia).isShown() || line.findViewById(R.id.jian).isShown());

        // The note, written on MultiLineTextFragment and handed back.
        order.getView().findViewById(R.id.ll_notes).performClick();
        // Robolectric records the request instead of launching it; the notes screen is built from
        // the recorded intent so it gets the same extras.
        ShadowActivity.IntentForResult asked = shadowOf(ordering).getNextStartedActivityForResult();
        GotoActivity notes = track(Robolectric.buildActivity(GotoActivity.class, asked.intent)).get();
        Fragment note = fragment(notes, MultiLineTextFragment.class);
        ((EditText) note.getView().findViewById(R.id.product_profile)).setText("不要辣");
        note.getView().findViewById(R.id.login).performClick();
        // Confirming the note finishes the screen with its result set.
        assertTrue(notes.isFinishing());
        // The result is handed back by hand, using the request code the order screen used.
        answer(ordering, asked, shadowOf(notes).getResultCode(), shadowOf(notes).getResultIntent());
        assertEquals("不要辣", text(order.getView(), R.id.notes));

        chooseDeliveryTime(order);
        // Installed before confirm; the Alipay test below shows that no order is placed while the
        // chosen payment's app is missing.
        installApp("com.tencent.mm");
        order.getView().findViewById(R.id.confirm).performClick();

        // Order creation is asynchronous, so the test polls the store's order count.
        waitFor(() -> orders(1) == seededOrders + 1);
        JsonObject placed = lastOrder();
        assertEquals("不要辣", placed.get("notes").getAsString());
        assertEquals(2, placed.get("payType").getAsInt());
        assertEquals(1, placed.get("state").getAsInt());
        assertEquals(2, placed.getAsJsonArray("cartList").size());
        // The order money is the goods total of 124, without the 3.0 delivery cost.
        assertEquals(124.0, placed.get("money").getAsDouble(), 0.001);
        // cartList keeps the cart's order: the nuts at index 0, the tea at index 1.
        JsonObject tea = placed.getAsJsonArray("cartList").get(1).getAsJsonObject();
        assertEquals("特辣,少冰", tea.get("labelString").getAsString());
        assertEquals(8.0, tea.get("money").getAsDouble(), 0.001);
        assertFalse(placed.get("delivery").getAsString().isEmpty());
        // Placing the order removes the ordered lines from the server cart.
        assertNull(cartLine(1, 1001));
    }

    @Test
    public void payByAlipayAndSeeWeChatsPaymentResult() {
        saveUser("token-user", 1);
        MainActivity main = start();
        int seededOrders = orders(1);
        GotoActivity ordering = checkOutTheWholeCart(main);
        Fragment order = fragment(ordering, CreateOrderFragment.class);
        waitFor(() -> "¥ 3.0".equals(text(order.getView(), R.id.delivery_cost)));
        chooseDeliveryTime(order);
        order.getView().findViewById(R.id.zhi_fu_bao).performClick();

        // Without the Alipay app the order is not placed.
        order.getView().findViewById(R.id.confirm).performClick();
        // No create request is counted: the order is refused before any call to the server.
        assertEquals(0, server.hits("order/create"));
        assertNotNull(find(order.getChildFragmentManager(), MessageDialog.class));

        // With the package present the same confirm goes through, and the store gains the order.
        installApp("com.eg.android.AlipayGphone");
        order.getView().findViewById(R.id.confirm).performClick();
        // The pay request's payData must carry the new order's mergeId, which ties the plugin call
        // to the order just stored.
        waitFor(() -> orders(1) == seededOrders + 1 && UnifyPayPlugin.getInstance(ordering).getLastRequest() != null
                && UnifyPayPlugin.getInstance(ordering).getLastRequest().payData.contains("mergeId=" + lastOrder().get("mergeId").getAsString()));
        assertEquals("04", UnifyPayPlugin.getInstance(ordering).getLastRequest().payChannel);
        assertEquals(1, lastOrder().get("payType").getAsInt());

        // WeChat's mini-program answers; the result screen shows it.
        assertEquals("支付成功", paymentResult(weChatAnswers(launchResp("success"))));
        // Each call builds a new entry activity, so the two answers do not affect each other.
        assertEquals("支付失败", paymentResult(weChatAnswers(launchResp("failure"))));
    }

    @Test
    public void addEditAndDeleteShippingAddresses() {
        saveUser("token-user", 1);
        MainActivity main = start();
        // Granted before navigating, so the address screens opened below run with the location
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_mine);
        // The tab switch is a pending transaction; flushing it lets MineFragment be found at once.
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment mine = find(main.getSupportFragmentManager(), MineFragment.class);
        mine.getView().findViewById(R.id.location).performClick();
        GotoActivity list = next(main, GotoActivity.class);
        Fragment addresses = fragment(list, ShippingAddressFragment.class);
        RecyclerView rows = addresses.getView().findViewById(R.id.rv);
        // The seeded store holds one address for user 1.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);

        // Add: the place comes back from the map page, the rest is typed.
        addresses.getView().findViewById(R.id.login).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        GotoActivity adding = track(Robolectric.buildActivity(GotoActivity.class, asked.intent)).get();
        Fragment form = fragment(adding, AddShippingAddressFragment.class);
        // One title shows checked from the start, and it is the one saved.
        assertTrue(((CheckBox) form.getView().findViewById(R.id.ms)).isChecked());
        assertFalse(((CheckBox) form.getView().findViewById(R.id.sir)).isChecked());
        // A map result with province, city and district set, handed to the form as the map page
        // would return it.
        PoiItem place = new PoiItem("B0", new LatLonPoint(23.1321, 113.3244), "正佳广场", "天河路228号");
        place.setProvinceName("广东省");
        place.setCityName("广州市");
        place.setAdName("天河区");
        form.getView().findViewById(R.id.stickup).performClick();
        ShadowActivity.IntentForResult map = shadowOf(adding).getNextStartedActivityForResult();
        // The form reads the place from the "PoiItem" extra.
        answer(adding, map, Activity.RESULT_OK, new Intent().putExtra("PoiItem", place));
        ((EditText) form.getView().findViewById(R.id.house_number)).setText("5楼");
        ((EditText) form.getView().findViewById(R.id.contact)).setText("李");
        ((EditText) form.getView().findViewById(R.id.tel)).setText("13800000009");
        form.getView().findViewById(R.id.login).performClick();
        waitFor(adding::isFinishing);
        JsonObject added = address("13800000009");
        // The saved name is the contact followed by the checked title: 李 + 女士.
        assertEquals("李女士", added.get("name").getAsString());
        // The position string is built as province + city + district + <title> + (snippet).
        assertEquals("广东省广州市天河区<正佳广场>(天河路228号)", added.get("addressPositioning").getAsString());
        assertEquals("23.1321", added.get("latitude").getAsString());
        // A newly added address is not made the default.
        assertEquals(0, added.get("isDefault").getAsInt());
        // Replaying the add result makes the list reload, so it grows to two rows.
        answer(list, asked, shadowOf(adding).getResultCode(), shadowOf(adding).getResultIntent());
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        // Edit the new one.
        row(rows, 1).performClick();
        asked = shadowOf(list).getNextStartedActivityForResult();
        GotoActivity editing = track(Robolectric.buildActivity(GotoActivity.class, asked.intent)).get();
        form = fragment(editing, AddShippingAddressFragment.class);
        // The edit form is filled from the stored address, and the site field shows the snippet.
        assertEquals("天河路228号", text(form.getView(), R.id.site));
        ((EditText) form.getView().findViewById(R.id.house_number)).setText("6楼");
        form.getView().findViewById(R.id.login).performClick();
        waitFor(editing::isFinishing);
        assertEquals("6楼", address("13800000009").get("houseNumber").getAsString());
        // The edit updates the row in place; user 1 still has two addresses.
        assertEquals(2, addressCount(1));

        // Delete it.
        answer(list, asked, Activity.RESULT_OK, null);
        row(rows, 1).performClick();
        asked = shadowOf(list).getNextStartedActivityForResult();
        GotoActivity deleting = track(Robolectric.buildActivity(GotoActivity.class, asked.intent)).get();
        // On this form the preserve button deletes the address being edited.
        fragment(deleting, AddShippingAddressFragment.class).getView().findViewById(R.id.preserve).performClick();
        waitFor(deleting::isFinishing);
        assertNull(address("13800000009"));
        answer(list, asked, Activity.RESULT_OK, null);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);

        // 管理 shows each row's default box; its address, name and phone keep their width.
        addresses.getView().findViewById(R.id.preserve).performClick();
        View first = row(rows, 0);
        assertTrue(first.findViewById(R.id.checkbox).isShown());
        // The widths are only non-zero because row() laid the list out at 1080 pixels wide.
        assertTrue(first.findViewById(R.id.title).getWidth() > 0 && first.findViewById(R.id.phone).getWidth() > 0);
    }

    // --- rules and faults ---

    @Test
    public void weChatAnswersWithoutAPayResultOnlyClose() {
        // Every answer in the loop must finish the entry screen without starting any other screen.
        saveUser("token-user", 1);
        start();
        // An answer of another kind (a pay answer) and a mini-program answer without extMsg.
        PayResp pay = new PayResp();
        pay.errCode = 0;
        // launchResp(null) sends a mini-program answer with no extMsg.
        for (BaseResp answer : new BaseResp[]{pay, launchResp(null)}) {
            WXEntryActivity entry = weChatAnswers(answer);
            assertTrue(entry.isFinishing());
            assertNull(shadowOf(entry).getNextStartedActivity());
        }
    }

    @Test
    public void checkoutFromACartOpenedOnADetailPageKeepsTheCartsItems() {
        saveUser("token-user", 1);
        MainActivity main = start();
        // The details page's bundle after a single buy (type "1" and the spec keys), reused for its
        // cart icon.
        Bundle bundle = new Bundle();
        bundle.putString("HeiSe", "1");
        bundle.putInt("id", 1003);
        bundle.putBoolean("indicator", true);
        bundle.putString("type", "1");
        bundle.putSerializable("labelIds", new ArrayList<Integer>());
        bundle.putString("labelString", "");
        bundle.putDouble("labelPrice", 0);
        bundle.putInt("preQuantity", 5);
        bundle.putDouble("productPrice", 12.9);
        bundle.putString("fragment", ShoppingCartFragment.class.getName());
        GotoActivity cartActivity = open(main, bundle);
        Fragment cart = fragment(cartActivity, ShoppingCartFragment.class);
        // The cart opened from the details page still lists the two server lines.
        waitFor(() -> rowsOf(cart) == 2);

        // Nothing checked: no checkout.
        cart.getView().findViewById(R.id.confirm).performClick();
        assertNotNull(find(cart.getChildFragmentManager(), MessageDialog.class));
        // With nothing checked, the cart shows a message and asks the server nothing.
        assertEquals(0, server.hits("order/orderDefPositioning"));

        cart.getView().findViewById(R.id.check_all).performClick();
        cart.getView().findViewById(R.id.confirm).performClick();
        GotoActivity ordering = waitForNext(cartActivity);
        Fragment order = fragment(ordering, CreateOrderFragment.class);
        // Without the tea's spec the goods come to 116 + 6.5 = 122.5; with the 3.0 delivery that
        // is 125.5, shown as "125.".
        waitFor(() -> "125.".equals(text(order.getView().findViewById(R.id.ll_1), R.id.whole_number)));
        RecyclerView shops = order.getView().findViewById(R.id.rv);
        List<String> shown = texts(row(shops, 0));
        // The nuts' 116.00 is listed, and the bundle's 5 x 12.9 = 64.50 is not.
        assertTrue(shown.toString(), shown.contains("¥ 116.00"));
        assertFalse(shown.toString(), shown.contains("¥ 64.50"));
    }

    @Test
    public void checkoutNeedsADefaultAddress() {
        // The first seeded address is removed before start(), which leaves this checkout without a
        // default address.
        server.db.getAsJsonArray("addresses").remove(0);
        saveUser("token-user", 1);
        MainActivity main = start();
        Fragment cart = openCart(main);
        waitFor(() -> rowsOf(cart) == 2);
        cart.getView().findViewById(R.id.check_all).performClick();
        cart.getView().findViewById(R.id.confirm).performClick();
        // The cart asks the server for the default address once and then shows a message instead
        // of moving on.
        waitFor(() -> server.hits("order/orderDefPositioning") == 1 && find(cart.getChildFragmentManager(), MessageDialog.class) != null);
        // Running the main looper to idle first means any start queued after the dialog would be
        // recorded before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No order screen was started.
        assertNull(shadowOf(cart.requireActivity()).getNextStartedActivity());
    }

    // --- helpers ---

    /** The cart's lemon tea (6.5) as chosen on its spec sheet: 特辣 (operate 1, +2.0) and 少冰 (operate 2, -0.5). */
    private void specTheLemonTea() {
        // Only label type 601 (少冰) is added here; the binds and the labelIds also name type 600
        // and label 611, which must already be in the seeded store, as must the cart line for good
        // 1002.
        server.db.getAsJsonArray("shopLabelTypes").add(JsonParser.parseString("{labelTypeId: 601, businessId: 11, typeName: '冰量',"
                + " labelList: [{labelId: 612, name: '少冰', operate: 2, price: '0.5'}]}"));
        server.db.getAsJsonArray("shopLabelTypeBinds").add(JsonParser.parseString("{goodId: 1002, labelTypeId: 600}"));
        server.db.getAsJsonArray("shopLabelTypeBinds").add(JsonParser.parseString("{goodId: 1002, labelTypeId: 601}"));
        // labelIds is a comma-separated string of label ids.
        cartLine(1, 1002).addProperty("labelIds", "611,612");
    }

    /** The classify tab's cart icon opens the cart. */
    private Fragment openCart(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_classify);
        // Flushed so ClassifyFragment is attached and can be found by its class-name tag.
        main.getSupportFragmentManager().executePendingTransactions();
        main.getSupportFragmentManager().findFragmentByTag(ClassifyFragment.class.getName()).getView()
                .findViewById(R.id.shopping_cart).performClick();
        // The cart opens in its own GotoActivity.
        return fragment(next(main, GotoActivity.class), ShoppingCartFragment.class);
    }

    private GotoActivity checkOutTheWholeCart(MainActivity main) {
        Fragment cart = openCart(main);
        // Two goods rows, the nuts and the lemon tea, must be shown before check-all covers both.
        waitFor(() -> rowsOf(cart) == 2);
        cart.getView().findViewById(R.id.check_all).performClick();
        cart.getView().findViewById(R.id.confirm).performClick();
        // The order screen starts only after the server answers, so its start is polled for.
        return waitForNext(cart.requireActivity());
    }

    private static GotoActivity waitForNext(Activity from) {
        // peekNextStartedActivity leaves the intent in place, so next() can still take it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, GotoActivity.class);
    }

    private static void chooseDeliveryTime(Fragment order) {
        RecyclerView shops = order.getView().findViewById(R.id.rv);
        View shop = row(shops, 0);
        // The time dialog is shown in the order fragment's child manager.
        shop.findViewById(R.id.ll_time).performClick();
        order.getChildFragmentManager().executePendingTransactions();
        // The dialog is stored under TelephoneSelectionDialog's name as its tag, so the next line
        // checks its real type.
        DialogFragment time = (DialogFragment) order.getChildFragmentManager().findFragmentByTag(TelephoneSelectionDialog.class.getName());
        assertTrue(time instanceof AppointmentTimeDialog);
        time.getView().findViewById(R.id.login).performClick();
        // Confirming the preset time writes a line containing 预计 into the shop's time view; the
        // text is also the failure message.
        assertTrue(text(shop, R.id.time), text(shop, R.id.time).contains("预计"));
    }

    /**
     * Hands the activity the answer to its request. (receiveResult finds the request by the intent's
     * filter, which every GotoActivity intent shares, so it can pick another screen's request.)
     */
    private static void answer(Activity activity, ShadowActivity.IntentForResult asked, int resultCode, Intent data) {
        // The recorded requestCode is passed back unchanged, so the parent routes the result to
        // the request it made.
        shadowOf(activity).callOnActivityResult(asked.requestCode, resultCode, data);
    }

    /** Installs an app by package name, signed with a key of its own (not its maker's). */
    private static void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Robolectric's package manager only needs some signature set; the bytes carry no meaning
        // for these tests.
        info.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("0102")};
        // After this, package lookups by this name find the app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static WXLaunchMiniProgram.Resp launchResp(String extMsg) {
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        // A null extMsg is the case that only closes the entry screen; a value such as "success"
        // leads to a result screen.
        resp.extMsg = extMsg;
        return resp;
    }

    /** Starts WXEntryActivity with the intent WeChat sends back to the app. */
    private static WXEntryActivity weChatAnswers(BaseResp resp) {
        Bundle extras = new Bundle();
        // toBundle writes the answer's fields into the extras that WXEntryActivity will read back.
        resp.toBundle(extras);
        int sdkVersion = 0x28000000;
        String from = "com.tencent.mm";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", from)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, sdkVersion, from));
        // Building the activity runs its creation, so it has handled the intent when it is
        // returned.
        return track(Robolectric.buildActivity(WXEntryActivity.class, intent)).get();
    }

    private static String paymentResult(WXEntryActivity entry) {
        // The entry screen finishes right after it hands the result to a GotoActivity.
        assertTrue(entry.isFinishing());
        GotoActivity result = next(entry, GotoActivity.class);
        // The result text is read from PaymentResultFragment's tv view.
        return text(fragment(result, PaymentResultFragment.class).getView(), R.id.tv);
    }

    private static GotoActivity open(Activity from, Bundle bundle) {
        // GotoActivity reads its page settings from the "Bundle" extra.
        Intent intent = new Intent(from, GotoActivity.class).putExtra("Bundle", bundle);
        return track(Robolectric.buildActivity(GotoActivity.class, intent)).get();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Pending transactions are flushed first, or a fragment added during creation might not be
        // found yet.
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(type.getName());
        // A missing fragment fails with its simple name as the message.
        assertNotNull(type.getSimpleName(), fragment);
        return type.cast(fragment);
    }

    /** The first fragment of the type in the manager or below it. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // The search is depth-first: the manager's own fragments in order, descending into each
        // one before moving to the next; it returns null when nothing matches.
        manager.executePendingTransactions();
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            // Only added fragments are descended into, since a fragment that is not attached has
            // no usable child manager.
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private static void confirm(DialogFragment dialog) {
        // Every dialog used here has its confirm button under the same id.
        dialog.getView().findViewById(R.id.confirm).performClick();
    }

    static View row(RecyclerView list, int position) {
        // Nothing lays these lists out in the test, so a 1080 x up-to-5000 pass is forced here;
        // without it findViewHolderForAdapterPosition finds no holder, and rows below 5000 pixels
        // get none either.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // A row's own nested list is laid out as well, so its goods rows can be reached.
        RecyclerView inner = row.findViewById(R.id.rv);
        if (inner != null) {
            inner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
            inner.layout(0, 0, 1080, 5000);
        }
        return row;
    }

    /** How many goods rows the cart shows. */
    private static int rowsOf(Fragment cart) {
        RecyclerView shops = cart.getView().findViewById(R.id.rv);
        int rows = 0;
        // Goods rows are summed over all shops; a shop whose inner list has no adapter yet adds 0.
        for (int i = 0; i < shops.getAdapter().getItemCount(); i++) {
            RecyclerView items = row(shops, i).findViewById(R.id.rv);
            rows += items.getAdapter() == null ? 0 : items.getAdapter().getItemCount();
        }
        return rows;
    }

    /**
     * Collects every TextView text under the view in depth-first order.
     */
    private static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        if (view instanceof TextView) {
            all.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Nested lists are read through row() so that their rows' views exist before their
                // texts are collected.
                if (((ViewGroup) view).getChildAt(i) instanceof RecyclerView) {
                    RecyclerView inner = (RecyclerView) ((ViewGroup) view).getChildAt(i);
                    for (int j = 0; j < inner.getAdapter().getItemCount(); j++) {
                        all.addAll(texts(row(inner, j)));
                    }
                } else {
                    all.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return all;
    }

    private JsonObject cartLine(int userId, int goodId) {
        // Returns the first line for that user and good, or null, which the tests use to mean "not
        // in the cart".
        for (JsonElement e : server.db.getAsJsonArray("cartItems")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("userId").getAsInt() == userId && line.get("goodId").getAsInt() == goodId) {
                return line;
            }
        }
        return null;
    }

    private int orders(int userId) {
        return count("orders", userId);
    }

    private int addressCount(int userId) {
        return count("addresses", userId);
    }

    private int count(String collection, int userId) {
        int n = 0;
        // A store without this collection counts as 0 rows, not as an error.
        if (server.db.has(collection)) {
            for (JsonElement e : server.db.getAsJsonArray(collection)) {
                n += e.getAsJsonObject().get("userId").getAsInt() == userId ? 1 : 0;
            }
        }
        return n;
    }

    private JsonObject lastOrder() {
        com.google.gson.JsonArray orders = server.db.getAsJsonArray("orders");
        // The last entry is the most recently stored order; the store must hold at least one
        // order.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    private JsonObject address(String phone) {
        for (JsonElement e : server.db.getAsJsonArray("addresses")) {
            // Addresses are matched on their "iphone" field; the first match wins.
            if (phone.equals(e.getAsJsonObject().get("iphone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

}
