/*
 * Robolectric tests that drive the merchant's shop screens from the dashboard down to the saved
 * server records. Each test opens MainActivity through openShop with a token and taps through to
 * GotoActivity screens. It follows each screen change by taking the next started intent from the
 * shadow activity, then either builds that intent into a new GotoActivity or feeds a result back
 * with receiveResult. Replies arrive asynchronously, so state is awaited with waitFor, and dialogs
 * are found among a fragment's child fragments. The private helpers at the end open the shop
 * profile, answer text-entry rows, and find the location dialog and how many places it lists.
 */
package com.ellezo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.ellezo.myapplication.dialog.CheckTowerDialog;
import com.ellezo.myapplication.dialog.LocationDialog;
import com.ellezo.myapplication.fragment.shop.BankCardFragment;
import com.ellezo.myapplication.fragment.shop.CorporateIdentityCardFragment;
import com.ellezo.myapplication.fragment.shop.FragmentMerchantLabel;
import com.ellezo.myapplication.fragment.shop.FragmentUnderway;
import com.ellezo.myapplication.fragment.shop.ProductsIntroductionEditFragment;
import com.ellezo.myapplication.fragment.shop.ProductsIntroductionFragment;
import com.ellezo.myapplication.fragment.shop.RecruitmentFragment;
import com.ellezo.myapplication.fragment.shop.ShipAddressFragment;
import com.ellezo.myapplication.fragment.shop.ShopEditDataFragment;
import com.ellezo.myapplication.fragment.shop.ShopFragment;
import com.ellezo.myapplication.fragment.shop.ShopSettingFragment;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** Jobs S5 (custom labels), S6 (shop labels), S8 (ship-from location), S9 (application, ID and bank cards), S12 (underway), and S1's refresh. */
@RunWith(RobolectricTestRunner.class)
public class ShopMoreTest extends ShopRun {

    // --- S1 ---

    @Test
    public void aDashboardRefreshThatFailsEnds() throws Exception {
        // The later lookups find this shop as business 11 in the server data, so every record
        // check in these tests keys on that id.
        MainActivity main = openShop("token-shop");
        ShopFragment shop = shop(main);
        // The refresh is tried only after the loading cover is gone, so the failing pull is not
        // mixed up with the dashboard's first load.
        waitFor(() -> shop.getView().findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        aFailedPullEnds(shop, false);
    }

    // --- S8 ---

    @Test
    public void theShipFromLocationIsPickedOnTheMapAndSaved() {
        // The fix is set before the activity starts, so the map screen's first fix is this point;
        // the saved latitude is later checked as "23.1291".
        locationFix(23.1291, 113.3240);
        MainActivity main = openShop("token-shop");
        GotoActivity edit = openEdit(main);
        // With a fix set, this tap starts the map screen; the next test, which has none, shows
        // that the same tap starts nothing.
        edit.findViewById(R.id.location).performClick();
        // getNextStartedActivity consumes the intent, so it is kept in toMap to deliver the map's
        // result back to the profile at the end.
        Intent toMap = shadowOf(edit).getNextStartedActivity();
        // Robolectric does not create the started activity by itself, so the intent is built into
        // a real GotoActivity here.
        GotoActivity map = track(Robolectric.buildActivity(GotoActivity.class, toMap)).get();
        ShipAddressFragment ship = fragment(map, ShipAddressFragment.class);

        // The shop's address is filled in (it used to be blanked) and its saved location is marked.
        assertEquals("广州市天河区天河路1号", text(map.findViewById(android.R.id.content), R.id.et));
        AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();
        // Markers are drawn once the saved positioning has come back; exactly one marker means the
        // stored location was marked and no second one was added.
        waitFor(() -> aMap.getMapScreenMarkers().size() == 1);
        assertEquals("收货地址", aMap.getMapScreenMarkers().get(0).getTitle());
        // The fix gives the city and searches the address, which names no place (an empty result used to crash).
        waitFor(() -> places(ship) == 0);
        assertEquals("广州市", text(map.findViewById(android.R.id.content), R.id.city_name));

        EditText et = map.findViewById(R.id.et);
        et.setText("天河路");
        // The search is triggered the way the keyboard's search key would trigger it, not by a
        // button.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // In the server data this query matches five places, all listed in the dialog's
        // RecyclerView.
        waitFor(() -> places(ship) == 5);
        RecyclerView rows = dialog(ship).getView().findViewById(R.id.rv);
        assertEquals("李记小店", text(row(rows, 0), R.id.name));
        // Picking a row moves the single marker to that place rather than adding one, so the first
        // marker's title now names the place.
        row(rows, 0).performClick();
        assertEquals("李记小店", aMap.getMapScreenMarkers().get(0).getTitle());

        // The address must be the place's name, a space and a house number.
        map.findViewById(R.id.preserve).performClick();
        // Picking a place fills the field with its name and one trailing space; saving that alone
        // shows the house-number hint, and zero hits on savePositioning show nothing was sent.
        assertTrue(shows(ship, "请在末尾加上门牌号"));
        assertEquals("李记小店 ", et.getText().toString());
        assertEquals(0, server.hits("business/savePositioning"));
        // Appending keeps the "name plus space" prefix, so the field becomes "李记小店 B铺", which
        // passes the rule.
        et.append("B铺");
        map.findViewById(R.id.preserve).performClick();
        // The screen finishes only after a successful save, so waiting for it orders the record
        // checks after the reply.
        waitFor(map::isFinishing);
        JsonObject saved = find("shopPositionings", "businessId", 11);
        // Id 660 shows that the shop's existing positioning was updated in place, not added as a
        // second record.
        assertEquals(660, saved.get("id").getAsInt());
        assertEquals("李记小店 B铺", saved.get("address").getAsString());
        assertEquals("23.1291", saved.get("latitude").getAsString());
        // The save also copies the address onto the business record itself.
        assertEquals("李记小店 B铺", find("businesses", "id", 11).get("address").getAsString());

        // The map's result code and intent are passed back to the profile screen as its activity
        // result, and that result fills the address row.
        shadowOf(edit).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("李记小店 B铺", text(edit.findViewById(android.R.id.content), R.id.address));
    }

    /**
     * Removing the only positioning record before the shop opens means there is neither a fix nor
     * a saved location.
     */
    @Test
    public void withoutAFixOrASavedLocationThePlaceIsSearchedAndSavedFirstTime() {
        // No location permission: the map's fix fails with an empty "city=" (it used to crash).
        server.db.getAsJsonArray("shopPositionings").remove(0);
        MainActivity main = openShop("token-shop");
        GotoActivity edit = openEdit(main);
        edit.findViewById(R.id.location).performClick();
        // Without a fix the tap starts nothing, so the test builds the map screen itself with the
        // bundle the profile would pass.
        assertNull(shadowOf(edit).getNextStartedActivity());
        // The screen as ShopEditDataFragment opens it once the permission is granted.
        Bundle args = new Bundle();
        args.putString("HeiSe", "1");
        args.putInt("BusinessID", 11);
        args.putString("content", "广州市天河区天河路1号");
        // GotoActivity hosts the fragment whose class name is under "fragment"; the other keys are
        // read by ShipAddressFragment.
        args.putString("fragment", ShipAddressFragment.class.getName());
        GotoActivity map = track(Robolectric.buildActivity(GotoActivity.class,
                new Intent(edit, GotoActivity.class).putExtra("Bundle", args))).get();
        ShipAddressFragment ship = fragment(map, ShipAddressFragment.class);
        // Waits for the saved-location lookup, then drains the main looper so its reply has been
        // applied before the checks below.
        waitFor(() -> server.hits("business/findBusPositioning") == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // With no fix the city stays empty, and with no saved positioning no marker is drawn.
        assertEquals("", text(map.findViewById(android.R.id.content), R.id.city_name));
        AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();
        assertEquals(0, aMap.getMapScreenMarkers().size());

        map.findViewById(R.id.preserve).performClick();
        // Saving before anything is picked shows this hint instead of sending.
        assertTrue(shows(ship, "请选择位置或最近驿站"));

        EditText et = map.findViewById(R.id.et);
        et.setText("体育");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // This query matches a single place in the server data.
        waitFor(() -> places(ship) == 1);
        row(dialog(ship).getView().findViewById(R.id.rv), 0).performClick();
        // Overwriting the field with the place name, a space and a house number satisfies the
        // address rule.
        et.setText("天河体育中心 东门");
        map.findViewById(R.id.preserve).performClick();
        waitFor(map::isFinishing);
        JsonObject saved = find("shopPositionings", "businessId", 11);
        // A new record is created for business 11; its latitude 23.1377 and longitude 113.324 come
        // from the picked place, not from any device fix.
        assertEquals(600, saved.get("id").getAsInt());
        assertEquals("天河体育中心 东门", saved.get("address").getAsString());
        assertEquals("23.1377", saved.get("latitude").getAsString());
        assertEquals("113.324", saved.get("longitude").getAsString());
    }

    // --- S9 ---

    @Test
    public void aMerchantWithoutAShopAppliesWithItsLicence() {
        // This token's merchant has no shop, which sends the settings flow to the application
        // form.
        MainActivity main = openShop("token-apply");
        // The gear opens the settings once the (empty) shop has come back.
        waitFor(() -> {
            // The click is repeated inside the wait because the gear starts nothing until the
            // empty shop reply has come; peek leaves the intent for next() to consume.
            shop(main).getView().findViewById(R.id.shop_setting).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        GotoActivity settings = next(main, GotoActivity.class);
        assertNotNull(fragment(settings, ShopSettingFragment.class));
        settings.findViewById(R.id.merchant_information).performClick();
        GotoActivity go = next(settings, GotoActivity.class);
        RecruitmentFragment form = fragment(go, RecruitmentFragment.class);
        View v = form.getView();
        assertEquals("商户资料", text(go.findViewById(R.id.layout_bar), R.id.title));

        // Each text row is filled through a TextRevisionFragment result, as answer shows.
        answer(go, v, R.id.name, "王记水果");
        answer(go, v, R.id.phone_number, "13800000600");
        answer(go, v, R.id.street, "天河路9号");
        // The district picker is built from the area list held by App, so it must be loaded before
        // the tap.
        waitFor(() -> App.getApp().getAreaList() != null);
        v.findViewById(R.id.district).performClick();
        // Pending transactions run first so the picker dialog is attached before it is looked up
        // by its tag.
        form.getChildFragmentManager().executePendingTransactions();
        CheckTowerDialog tower = (CheckTowerDialog) form.getChildFragmentManager().findFragmentByTag(CheckTowerDialog.class.getName());
        // Confirming keeps the picker's preselected entries; the same choice is saved below as
        // region code "44,4401,440106".
        tower.getView().findViewById(R.id.login).performClick();
        assertEquals("广东省-广州市-天河区", text(v, R.id.district_tv));

        // Without the licence photo nothing is sent.
        v.findViewById(R.id.login).performClick();
        // Without a licence photo the form is refused, and zero hits on saveOrUpdateBusiness
        // confirm nothing was sent.
        assertTrue(shows(form, "请上传营业执照"));
        assertEquals(0, server.hits("business/saveOrUpdateBusiness"));
        // photo returns the uploaded file's address, which must come back as imagelicenseUrl.
        String url = photo(go, form, v.findViewById(R.id.icon_bj));
        v.findViewById(R.id.login).performClick();
        waitFor(() -> shows(form, "提交成功，请等待审核"));
        // After the submission the button shows the pending-review state and is disabled, so it
        // cannot be sent twice.
        assertEquals("待审核", text(v, R.id.login));
        assertFalse(v.findViewById(R.id.login).isEnabled());
        JsonObject shop = find("businesses", "userId", 600);
        assertEquals("王记水果", shop.get("businessName").getAsString());
        assertEquals("44,4401,440106", shop.get("regionCode").getAsString());
        assertEquals("天河路9号", shop.get("address").getAsString());
        assertEquals(url, shop.get("imagelicenseUrl").getAsString());
        // The application is stored with licenseState "1".
        assertEquals("1", shop.get("licenseState").getAsString());
    }

    @Test
    public void theLegalPersonsIdCardAndTheBankCardAreSaved() {
        MainActivity main = openShop("token-shop");
        GotoActivity edit = openEdit(main);
        edit.findViewById(R.id.corporate_identity_card).performClick();
        GotoActivity go = next(edit, GotoActivity.class);
        CorporateIdentityCardFragment card = fragment(go, CorporateIdentityCardFragment.class);
        View c = card.getView();
        assertEquals("法人身份证", text(go.findViewById(R.id.layout_bar), R.id.title));
        // Waits for the stored card info and drains the looper so its reply is applied before any
        // photo is taken.
        waitFor(() -> server.hits("business/findBusCardInfo") == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The first cell holds the front of the card; icon_2 below holds the back.
        String front = photo(go, card, c.findViewById(R.id.icon));
        // Both sides are needed.
        c.findViewById(R.id.login).performClick();
        waitFor(() -> shows(card, "信息不能为空！"));
        // With one side only, nothing reaches shopIdCards.
        assertEquals(0, server.db.getAsJsonArray("shopIdCards").size());
        String back = photo(go, card, c.findViewById(R.id.icon_2));
        c.findViewById(R.id.login).performClick();
        waitFor(go::isFinishing);
        JsonObject id = find("shopIdCards", "businessId", 11);
        assertEquals(front, id.get("frontCard").getAsString());
        assertEquals(back, id.get("oppositeCard").getAsString());

        // The profile was paused when the card screen started; pausing and resuming it again lets
        // the next tap start an activity.
        resume(edit);
        edit.findViewById(R.id.bank_card).performClick();
        GotoActivity bank = next(edit, GotoActivity.class);
        View b = fragment(bank, BankCardFragment.class).getView();
        answer(bank, b, R.id.bank_card_number, "6222020000000000011");
        answer(bank, b, R.id.bank_branch, "工行天河支行");
        answer(bank, b, R.id.name, "李四");
        answer(bank, b, R.id.id_card_number, "440106199001010011");
        b.findViewById(R.id.login).performClick();
        // Every field is required: with the phone still empty the same refusal is shown.
        assertTrue(shows(fragment(bank, BankCardFragment.class), "信息不能为空！"));
        answer(bank, b, R.id.phone_number, "13800000002");
        b.findViewById(R.id.login).performClick();
        waitFor(bank::isFinishing);
        JsonObject saved = find("shopBankCards", "businessId", 11);
        // The card number is saved exactly as typed.
        assertEquals("6222020000000000011", saved.get("bankNumber").getAsString());
        // No field sets the card type: it goes empty, not as the row's label.
        assertEquals("", saved.get("cardType").getAsString());

        // Opened again, the card is read back.
        resume(edit);
        edit.findViewById(R.id.bank_card).performClick();
        GotoActivity again = next(edit, GotoActivity.class);
        View a = fragment(again, BankCardFragment.class).getView();
        // The fields are read back from the server after opening, so the test waits for the branch
        // text rather than asserting at once.
        waitFor(() -> "工行天河支行".equals(text(a, R.id.bank_branch_tv)));
        assertEquals("440106199001010011", text(a, R.id.id_card_number_tv));
    }

    // --- S12 ---

    @Test
    public void anUnderwayOrderShowsItsDetailsAndShipsOnce() {
        // O705 is a courier-taken order the shop has not yet shipped.
        MainActivity main = openShop("token-shop");
        // O705: a courier has taken it, the shop has not shipped yet. The screen as the underway tab's row opens it
        // (the list itself cannot be loaded: see the report, RoutesDelivery and mine.json's orders).
        Bundle args = new Bundle();
        args.putString("HeiSe", "1");
        args.putInt("CurrentItem", 1);
        // The order id is put as a Serializable, not with putString.
        args.putSerializable("orderId", "O705");
        args.putString("expressFee", "4.0");
        args.putBoolean("operable", true);
        args.putString("fragment", FragmentUnderway.class.getName());
        GotoActivity go = track(Robolectric.buildActivity(GotoActivity.class,
                new Intent(main, GotoActivity.class).putExtra("Bundle", args))).get();
        FragmentUnderway screen = fragment(go, FragmentUnderway.class);
        View v = screen.getView();
        // The details have loaded once the order number is shown.
        waitFor(() -> "O705".equals(text(v, R.id.order_number)));
        // The buyer and address are the ones the server holds for this order.
        JsonObject to = find("orders", "orderId", "O705").getAsJsonObject("positioning");
        // The expected text is built from the server's record of this order, so the check follows
        // the data rather than a fixed string.
        assertEquals(to.get("address").getAsString() + " " + to.get("houseNumber").getAsString(), text(v, R.id.address));
        assertEquals(to.get("name").getAsString() + " " + to.get("iphone").getAsString(), text(v, R.id.name_iphone));
        assertEquals("支付宝", text(v, R.id.payment));
        // The cost shown is the expressFee argument "4.0" with the "¥ " prefix.
        assertEquals("¥ 4.0", text(v, R.id.delivery_cost));
        RecyclerView shops = v.findViewById(R.id.rv);
        assertEquals("¥ 6.50", text(row(shops, 0), R.id.subtotal));

        v.findViewById(R.id.confirm).performClick();
        waitFor(() -> shows(screen, "出单成功！等待骑手配送"));
        // Confirming moves the order to state 6.
        assertEquals(6, find("orders", "orderId", "O705").get("state").getAsInt());
        // A second tap is refused: the order has moved on.
        v.findViewById(R.id.confirm).performClick();
        // The second tap is refused by the server, and the state stays 6.
        waitFor(() -> shows(screen, "订单状态已变更"));
        assertEquals(6, find("orders", "orderId", "O705").get("state").getAsInt());
    }

    // --- S5 ---

    @Test
    public void customFeatureLabelsAreEditedAndAdded() {
        MainActivity main = openShop("token-shop");
        // Passing true pauses and resumes the dashboard before the gear is tapped.
        GotoActivity settings = openSettings(main, true);
        settings.findViewById(R.id.products_introduction).performClick();
        GotoActivity go = next(settings, GotoActivity.class);
        ProductsIntroductionFragment intro = fragment(go, ProductsIntroductionFragment.class);
        TagFlowLayout tags = intro.getView().findViewById(R.id.tag);
        // The shop has four feature labels; index 0 is a system label and index 2 is the shop's
        // own.
        waitFor(() -> tags.getChildCount() == 4);

        // A system label cannot be changed.
        tags.getChildAt(0).findViewById(R.id.tv).performClick();
        // Tapping a system label only shows this refusal, and no edit screen is started.
        assertTrue(shows(intro, "当前标签为系统标签，不可更改！"));
        assertNull(shadowOf(go).getNextStartedActivity());

        // The shop's own label: rename it and pick its font and border colours.
        tags.getChildAt(2).findViewById(R.id.tv).performClick();
        // The intent is kept so the edit result can be delivered back to the list screen.
        Intent open = shadowOf(go).getNextStartedActivity();
        GotoActivity edit = track(Robolectric.buildActivity(GotoActivity.class, open)).get();
        View e = fragment(edit, ProductsIntroductionEditFragment.class).getView();
        assertEquals("店长推荐", text(e, R.id.name_tv));
        ((TextView) e.findViewById(R.id.name_tv)).setText("招牌");
        // The preview follows the name field as it changes.
        assertEquals("招牌", text(e, R.id.tv_style));
        TagFlowLayout colours = e.findViewById(R.id.tag_color);
        // Palette entry 1 sets the font colour; once the border option is checked, entry 6 sets
        // the frame colour, as the saved values below show.
        colours.getChildAt(1).performClick();
        ((android.widget.RadioButton) e.findViewById(R.id.rg_border_color)).setChecked(true);
        colours.getChildAt(6).performClick();
        e.findViewById(R.id.login).performClick();
        waitFor(edit::isFinishing);
        JsonObject label = find("shopProfileLabels", "id", 622);
        assertEquals("招牌", label.get("name").getAsString());
        assertEquals("#FF2D6F", label.get("fontColor").getAsString());
        assertEquals("#4D73FF", label.get("frameColor").getAsString());
        // The result is passed back without data, and the list reloads and shows the new name.
        shadowOf(go).receiveResult(open, shadowOf(edit).getResultCode(), null);
        waitFor(() -> "招牌".equals(text(tags.getChildAt(2), R.id.tv)));

        // 添加 opens a blank form (it used to keep the last label and overwrite it).
        intro.getView().findViewById(R.id.login).performClick();
        Intent add = shadowOf(go).getNextStartedActivity();
        GotoActivity blank = track(Robolectric.buildActivity(GotoActivity.class, add)).get();
        View n = fragment(blank, ProductsIntroductionEditFragment.class).getView();
        // The add form opens with an empty name.
        assertEquals("", text(n, R.id.name_tv));
        // An empty name is not sent.
        n.findViewById(R.id.login).performClick();
        // An empty name is not sent, so the screen stays open.
        assertFalse(blank.isFinishing());
        ((TextView) n.findViewById(R.id.name_tv)).setText("手工现做");
        n.findViewById(R.id.login).performClick();
        waitFor(blank::isFinishing);
        // Label 622 still has its edited name, so the add created a record instead of overwriting
        // the last one edited.
        assertEquals("招牌", find("shopProfileLabels", "id", 622).get("name").getAsString());
        JsonObject added = find("shopProfileLabels", "name", "手工现做");
        // A new label is stored with type 2, this shop's id and the default font colour.
        assertEquals(2, added.get("type").getAsInt());
        assertEquals(11, added.get("businessId").getAsInt());
        assertEquals("#B3B3B3", added.get("fontColor").getAsString());
        shadowOf(go).receiveResult(add, shadowOf(blank).getResultCode(), null);
        // After the result the list grows from four labels to five.
        waitFor(() -> tags.getChildCount() == 5);
    }

    // --- S6 ---

    @Test
    public void shopLabelsAreBoundFromTheProfileAndOnlyShownFromSettings() {
        MainActivity main = openShop("token-shop");
        GotoActivity edit = openEdit(main);
        TagFlowLayout shown = edit.findViewById(R.id.tab_merchant_label);
        // The profile shows the shop's single bound label.
        waitFor(() -> shown.getChildCount() == 1 && "老字号".equals(text(shown.getChildAt(0), R.id.tv)));
        shown.getChildAt(0).findViewById(R.id.tv).performClick();
        GotoActivity go = next(edit, GotoActivity.class);
        FragmentMerchantLabel labels = fragment(go, FragmentMerchantLabel.class);
        TagFlowLayout tags = labels.getView().findViewById(R.id.tag);
        // The picker lists three shop labels, and the third, already bound, starts checked.
        waitFor(() -> tags.getChildCount() == 3);
        assertTrue(((android.widget.CheckBox) tags.getChildAt(2).findViewById(R.id.cb)).isChecked());

        ((android.widget.CheckBox) tags.getChildAt(0).findViewById(R.id.cb)).setChecked(true);
        // Checking a box binds at once, taking the binds from 1 to 2 without any save tap.
        waitFor(() -> server.db.getAsJsonArray("shopBusinessLabelBinds").size() == 2);
        // Message 10 reloads the profile's labels.
        waitFor(() -> shown.getChildCount() == 2);
        // The newly bound label appears second on the profile.
        assertEquals("新鲜", text(shown.getChildAt(1), R.id.tv));
        // Unbinding both leaves the profile with its blank placeholder.
        waitFor(() -> ((android.widget.CheckBox) tags.getChildAt(0).findViewById(R.id.cb)).isChecked());
        ((android.widget.CheckBox) tags.getChildAt(0).findViewById(R.id.cb)).setChecked(false);
        // Unchecking unbinds at once; the next wait lets the list reload before the last bound
        // label is unchecked.
        waitFor(() -> server.db.getAsJsonArray("shopBusinessLabelBinds").size() == 1);
        waitFor(() -> tags.getChildCount() == 3 && !((android.widget.CheckBox) tags.getChildAt(0).findViewById(R.id.cb)).isChecked());
        ((android.widget.CheckBox) tags.getChildAt(2).findViewById(R.id.cb)).setChecked(false);
        waitFor(() -> server.db.getAsJsonArray("shopBusinessLabelBinds").size() == 0);
        // With no binds, the profile shows one empty placeholder tag and the business's label list
        // is empty.
        waitFor(() -> shown.getChildCount() == 1 && "".equals(text(shown.getChildAt(0), R.id.tv)));
        assertEquals(0, find("businesses", "id", 11).getAsJsonArray("businessLabelList").size());

        // From the settings the list is read-only: no check boxes.
        GotoActivity settings = openSettings(main, true);
        // Opened from settings the same fragment lists the labels, but the check boxes are hidden.
        settings.findViewById(R.id.merchant_label).performClick();
        GotoActivity view = next(settings, GotoActivity.class);
        TagFlowLayout readOnly = fragment(view, FragmentMerchantLabel.class).getView().findViewById(R.id.tag);
        waitFor(() -> readOnly.getChildCount() == 3);
        assertEquals(View.GONE, readOnly.getChildAt(0).findViewById(R.id.cb).getVisibility());
    }

    // --- helpers (the shared ones are in ShopRun) ---

    /** The dashboard header opens the shop profile. */
    private static GotoActivity openEdit(MainActivity main) {
        // The header is tapped only after the shop name has loaded.
        waitFor(() -> loaded(main));
        shop(main).getView().findViewById(R.id.cl_head).performClick();
        GotoActivity edit = next(main, GotoActivity.class);
        assertNotNull(fragment(edit, ShopEditDataFragment.class));
        return edit;
    }

    /** Taps a row that opens TextRevisionFragment for a result and answers it. */
    private static void answer(GotoActivity go, View screen, int row, String content) {
        screen.findViewById(row).performClick();
        Intent ask = shadowOf(go).getNextStartedActivity();
        // Hands back RESULT_OK with a "content" extra, the reply TextRevisionFragment gives, so
        // the row takes the text without the edit screen being built.
        shadowOf(go).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("content", content));
    }

    /** The shown LocationDialog (its show() re-adds it, which can drop its tag). */
    private static LocationDialog dialog(Fragment screen) {
        // The dialog is found by type among all child fragments, since its tag may not survive
        // show().
        for (Fragment child : screen.getChildFragmentManager().getFragments()) {
            if (child instanceof LocationDialog) {
                return (LocationDialog) child;
            }
        }
        // Null when no LocationDialog is shown yet.
        return null;
    }

    /**
     * Gives -1 while the dialog or its view is absent, otherwise the number of places it lists, so
     * a wait for 0 or more always means a search has answered.
     */
    private static int places(Fragment screen) {
        LocationDialog dialog = dialog(screen);
        return dialog != null && dialog.getView() != null ? dialog.getList().size() : -1;
    }
}
