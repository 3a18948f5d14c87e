/*
 * Drives the merchant's and courier's order screens end to end under Robolectric, reading and
 * changing the orders in the inherited server's db to set up cases and check outcomes. Each test
 * saves a user with saveUser, starts MainActivity, reaches a page through the My tab, then follows
 * started activities with next and polls fragments, lists and dialogs with waitFor instead of
 * asserting at once. Order states are checked as numbers in the server data; the printer tests
 * read back the bytes the port received and count and measure labels in them. The static helpers
 * mine, shown and tap are also used by CourierLocationTest.
 */
package com.ellezo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.widget.ListView;

import com.ellezo.myapplication.dialog.PhotoAlbumDialog;
import com.ellezo.myapplication.dialog.TelephoneSelectionDialog;
import com.ellezo.myapplication.fragment.OrderPrintFragment;
import com.ellezo.myapplication.fragment.logistics.BlueToothDeviceActivity;
import com.ellezo.myapplication.fragment.logistics.LogisticsFragment;
import com.ellezo.myapplication.fragment.logistics.PositioningPhotoFragment;
import com.ellezo.myapplication.fragment.logistics.Printer;
import com.ellezo.myapplication.fragment.logistics.StationAgentFragment;
import com.ellezo.myapplication.fragment.logistics.TakeCargoFragment;
import com.ellezo.myapplication.fragment.logistics.WordSnatchFragment;
import com.gprinter.io.PortManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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
    public void merchantSeesOrdersByTabAndSearchesThem() throws Exception {
        // Opened on the 售后 tab; the search below switches to the first page and lists there.
        GotoActivity receipt = openShopOrders(R.id.after_sale);
        RecyclerView all = page(receipt, 0);
        // The shop's orders include those other areas' seeds place with it; the list shows pages of 10.
        waitFor(() -> all.getAdapter().getItemCount() == Math.min(10, shopOrders(o -> true)));

        EditText search = receipt.findViewById(R.id.search);
        search.setText("柠檬茶");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for at least three calls to the order endpoint and for the list to hold exactly
        // the shop's orders with a product whose name contains the searched text.
        waitFor(() -> server.hits("order/getOrderByBusiness") >= 3 && all.getAdapter().getItemCount() == shopOrders(o -> sells(o, "柠檬茶")));
        // The first matching row's money is checked as the app formats it, with a space after the
        // sign and one decimal.
        assertEquals("¥ 71.0", ((TextView) row(all, 0).findViewById(R.id.money)).getText().toString());
        aFailedPullEnds(pagerPage(receipt, 0), false);
        aFailedPullEnds(pagerPage(receipt, 0), true);
    }

    @Test
    public void merchantAcceptsANewOrder() {
        GotoActivity receipt = openShopOrders(R.id.new_orders);
        // Page 2 lists the shop's orders in state 2, the new ones.
        RecyclerView fresh = page(receipt, 2);
        waitFor(() -> fresh.getAdapter().getItemCount() == shopOrders(o -> state(o) == 2));
        // Confirm on a row opens the order's details in a new GotoActivity instead of accepting it
        // at once.
        row(fresh, 0).findViewById(R.id.confirm).performClick();

        GotoActivity details = next(receipt, GotoActivity.class);
        Fragment screen = fragment(details, NewOrdersFragment.class);
        waitFor(() -> "O701".equals(text(screen, R.id.order_number)));
        // 拒单 opens the phone picker with the customer's number, which it dials.
        screen.getView().findViewById(R.id.close).performClick();
        // Runs the pending transaction so the dialog the tap committed can be found by its
        // class-name tag.
        screen.getChildFragmentManager().executePendingTransactions();
        Fragment phones = screen.getChildFragmentManager().findFragmentByTag(TelephoneSelectionDialog.class.getName());
        assertEquals("13800000701", ((TextView) row(phones.getView().findViewById(R.id.rv), 0).findViewById(R.id.view)).getText().toString());
        phones.getView().findViewById(R.id.login).performClick();
        // The picker's login button starts a dial intent whose data is the picked number as a tel
        // URI.
        assertEquals("tel:13800000701", shadowOf(details).getNextStartedActivity().getData().toString());

        screen.getView().findViewById(R.id.confirm).performClick();
        waitFor(() -> shown(screen) != null);
        assertEquals("接单成功！", shown(screen));
        // Accepting moves O701 from state 2 to 5 in the server data, the state the underway tab
        // lists.
        assertEquals(5, order("O701").get("state").getAsInt());
    }

    @Test
    public void merchantShipsAnAcceptedOrderAndSeesItShipped() {
        GotoActivity receipt = openShopOrders(R.id.underway);
        RecyclerView underway = page(receipt, 1);
        // The underway tab lists states 5, 14 and 7.
        waitFor(() -> underway.getAdapter().getItemCount() == shopOrders(o -> state(o) == 5 || state(o) == 14 || state(o) == 7));
        // O702 (state 5) comes first; O704 (7) and O705 (14) are in progress too.
        row(underway, 0).findViewById(R.id.confirm).performClick();

        GotoActivity details = next(receipt, GotoActivity.class);
        Fragment screen = fragment(details, FragmentUnderway.class);
        waitFor(() -> "O702".equals(text(screen, R.id.order_number)));
        screen.getView().findViewById(R.id.confirm).performClick();
        waitFor(() -> shown(screen) != null);
        assertEquals("出单成功！等待骑手配送", shown(screen));
        // Shipping moves O702 from 5 to 6, the state the waiting-delivery tab lists.
        assertEquals(6, order("O702").get("state").getAsInt());

        // The shipped order is now listed on the "awaiting pick-up" tab, and opens read-only.
        GotoActivity shipped = openShopOrders(R.id.waiting_delivery);
        RecyclerView waiting = page(shipped, 3);
        waitFor(() -> waiting.getAdapter().getItemCount() == shopOrders(o -> state(o) == 6));
        // On that tab the row's button is relabelled 查看详情 and opens WaitingForDeliveryFragment.
        assertEquals("查看详情", ((TextView) row(waiting, 0).findViewById(R.id.confirm)).getText().toString());
        row(waiting, 0).findViewById(R.id.confirm).performClick();
        Fragment view = fragment(next(shipped, GotoActivity.class), WaitingForDeliveryFragment.class);
        waitFor(() -> "O702".equals(text(view, R.id.order_number)));
    }

    // --- D: courier ---

    @Test
    public void courierGrabsADeliveryOrder() {
        saveUser("token-rider", 3);
        MainActivity main = start();
        Fragment me = mine(main, LogisticsFragment.class);
        // Without live location the order tiles only ask to turn it on.
        me.getView().findViewById(R.id.new_orders).performClick();
        assertEquals("请点击实时定位，开启抢单！", shown(me));
        // Null means the tile started no activity, so the message is its only effect.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The order screen is built with the tile's bundle, because the tile itself refuses while
        // location is off.
        GotoActivity orders = courierOrders(main, 0);
        RecyclerView fresh = page(orders, 0);
        // Every order a shop has accepted and no courier has taken yet is open (other areas' seeds hold some too).
        int open = orders(o -> rider(o) == 0 && (state(o) == 5 || state(o) == 6));
        waitFor(() -> fresh.getAdapter().getItemCount() == open);
        View row = row(fresh, 0);
        assertEquals("李记小店", ((TextView) row.findViewById(R.id.business_name)).getText().toString());
        row.findViewById(R.id.confirm).performClick();
        // The grab writes riderId 3, and the open list shrinks by exactly one.
        waitFor(() -> order("O702").get("riderId").getAsInt() == 3 && fresh.getAdapter().getItemCount() == open - 1);
        assertEquals(14, order("O702").get("state").getAsInt());
        // It moves to the courier's "awaiting pick-up" tab.
        RecyclerView pickup = page(orders, 1);
        // Two orders already wait for pick-up for rider 3 (the other tests find 2 there), so O702
        // makes 3.
        waitFor(() -> pickup.getAdapter().getItemCount() == 3);
    }

    @Test
    public void anOrderAnotherCourierGrabbedFirstIsRefused() {
        saveUser("token-rider", 3);
        MainActivity main = start();
        mine(main, LogisticsFragment.class);
        GotoActivity orders = courierOrders(main, 0);
        RecyclerView fresh = page(orders, 0);
        // The row is fetched first, so the list still shows O702 when its data is changed behind
        // the app.
        View row = row(fresh, 0);
        // order returns the stored object, so this riderId is what the server sees when the grab
        // arrives.
        order("O702").addProperty("riderId", 9);
        row.findViewById(R.id.confirm).performClick();
        Fragment list = pagerPage(orders, 0);
        waitFor(() -> shown(list) != null);
        assertEquals("订单已被抢", shown(list));
        // The refused grab leaves the other courier's riderId in place.
        assertEquals(9, order("O702").get("riderId").getAsInt());
    }

    @Test
    public void courierRefreshesAnOrderListThatHasEmptied() throws Exception {
        saveUser("token-rider", 3);
        MainActivity main = start();
        mine(main, LogisticsFragment.class);
        GotoActivity orders = courierOrders(main, 1);
        RecyclerView pickup = page(orders, 1);
        waitFor(() -> pickup.getAdapter().getItemCount() == 2);
        Fragment list = pagerPage(orders, 1);
        aFailedPullEnds(list, false);
        // Another courier has taken both orders: the refreshed list is empty and says so.
        for (JsonElement o : server.db.getAsJsonArray("orders")) {
            if (rider(o.getAsJsonObject()) == 3) {
                o.getAsJsonObject().addProperty("riderId", 9);
            }
        }
        ((RefreshLayout) list.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // Each poll also advances the main-looper clock 100 ms, so work the refresh posts with a
        // delay runs.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pickup.getAdapter().getItemCount() == 0;
        });
        // An empty result shows the no-data view, not just an empty list.
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.layout_no_data).getVisibility());
    }

    @Test
    public void courierPicksUpAtTheShopWithLocationAndPhoto() {
        saveUser("token-rider", 3);
        MainActivity main = start();
        mine(main, LogisticsFragment.class);
        GotoActivity orders = courierOrders(main, 1);
        RecyclerView pickup = page(orders, 1);
        waitFor(() -> pickup.getAdapter().getItemCount() == 2);
        // take_cargo on row 0 opens O703's pickup screen.
        row(pickup, 0).findViewById(R.id.take_cargo).performClick();

        GotoActivity cargo = next(orders, GotoActivity.class);
        Fragment take = fragment(cargo, TakeCargoFragment.class);
        // Both the order number and the formatted create time are awaited, so the details have
        // finished binding.
        waitFor(() -> "O703".equals(text(take, R.id.order_number)) && "10:10:00".equals(text(take, R.id.create_time)));
        assertEquals("到店取货", text(take, R.id.take_cargo));
        take.getView().findViewById(R.id.take_cargo).performClick();

        GotoActivity check = next(cargo, GotoActivity.class);
        Fragment photo = fragment(check, PositioningPhotoFragment.class);
        View submit = photo.getView().findViewById(R.id.login);
        // A fix far from the shop keeps the submit button off; one at the shop turns it on.
        locate("23.1500", "113.3500");
        waitFor(() -> text(photo, R.id.ding_wei).startsWith("不在区域内"));
        assertFalse(submit.isEnabled());
        // 23.1291, 113.3240 is the point courierOrders opens the lists at.
        locate("23.1291", "113.3240");
        waitFor(submit::isEnabled);
        // No photo yet.
        submit.performClick();
        photo.getChildFragmentManager().executePendingTransactions();
        // This dialog uses the tag 配送签到, not the class-name tag shown looks up, so it is found
        // directly.
        MessageDialog noPhoto = (MessageDialog) photo.getChildFragmentManager().findFragmentByTag("配送签到");
        assertEquals("图片上传失败！重新上传", ((TextView) noPhoto.getView().findViewById(R.id.msg)).getText().toString());

        takePhoto(check, photo);
        submit.performClick();
        // The check-in activity finishing marks a successful submit.
        waitFor(check::isFinishing);
        assertEquals(7, order("O703").get("state").getAsInt());
        // The order's first pickup image must equal the first upload the server stored, tying the
        // photo to the order.
        assertEquals(server.db.getAsJsonArray("uploads").get(0), order("O703").getAsJsonArray("pickupImages").get(0));
    }

    @Test
    public void courierDeliversAndSignsOff() {
        saveUser("token-rider", 3);
        MainActivity main = start();
        mine(main, LogisticsFragment.class);
        GotoActivity orders = courierOrders(main, 2);
        RecyclerView delivering = page(orders, 2);
        // No wait is needed here: row waits until the list has the position.
        row(delivering, 0).findViewById(R.id.take_cargo).performClick();

        GotoActivity cargo = next(orders, GotoActivity.class);
        Fragment take = fragment(cargo, TakeCargoFragment.class);
        // The same TakeCargoFragment shows another action text for an order already picked up.
        assertEquals("签到送达", text(take, R.id.take_cargo));
        take.getView().findViewById(R.id.take_cargo).performClick();

        GotoActivity check = next(cargo, GotoActivity.class);
        Fragment photo = fragment(check, PositioningPhotoFragment.class);
        // The delivery check is made against the customer's address, not the shop.
        locate("23.1291", "113.3240");
        waitFor(() -> text(photo, R.id.ding_wei).startsWith("不在区域内"));
        // 23.1360, 113.3310 is O704's delivery address.
        locate("23.1360", "113.3310");
        View submit = photo.getView().findViewById(R.id.login);
        waitFor(submit::isEnabled);
        takePhoto(check, photo);
        submit.performClick();
        waitFor(check::isFinishing);
        // Delivering moves O704 from 7 to 10.
        assertEquals(10, order("O704").get("state").getAsInt());
        // The list behind reloads (Message 11): nothing left in delivery.
        waitFor(() -> delivering.getAdapter().getItemCount() == 0);
    }

    @Test
    public void courierClosesAnOrderNotYetPickedUpOnly() {
        saveUser("token-rider", 3);
        MainActivity main = start();
        mine(main, LogisticsFragment.class);
        GotoActivity orders = courierOrders(main, 1);
        RecyclerView pickup = page(orders, 1);
        waitFor(() -> pickup.getAdapter().getItemCount() == 2);
        // Row 1 is O705, in state 14, not yet picked up.
        row(pickup, 1).findViewById(R.id.take_cargo).performClick();
        Fragment take = fragment(next(orders, GotoActivity.class), TakeCargoFragment.class);
        waitFor(() -> "O705".equals(text(take, R.id.order_number)));
        take.getView().findViewById(R.id.close).performClick();
        waitFor(() -> shown(take) != null);
        assertEquals("订单关闭！", shown(take));
        // Closing moves O705 from 14 to 15.
        assertEquals(15, order("O705").get("state").getAsInt());

        // A second order screen opens on the delivery tab, where O704 is in state 7.
        GotoActivity moving = courierOrders(main, 2);
        RecyclerView delivering = page(moving, 2);
        row(delivering, 0).findViewById(R.id.take_cargo).performClick();
        Fragment inDelivery = fragment(next(moving, GotoActivity.class), TakeCargoFragment.class);
        inDelivery.getView().findViewById(R.id.close).performClick();
        waitFor(() -> shown(inDelivery) != null);
        assertEquals("订单已取货，不能关闭", shown(inDelivery));
        // The refused close leaves O704 at 7.
        assertEquals(7, order("O704").get("state").getAsInt());
    }

    // --- D: printer ---

    @Test
    public void courierConnectsABluetoothPrinter() {
        saveUser("token-rider", 3);
        MainActivity main = start();
        Fragment me = mine(main, LogisticsFragment.class);
        connectPrinter(main, me);
        assertEquals("打印机已连接", text(me, R.id.printer_ble));
        // The port is kept statically in Printer; the print tests read back what it received.
        assertNotNull(Printer.getPortManager());
        // The connection is also spoken through text-to-speech.
        assertEquals("打印机已连接", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void courierPrintsAllReceiptsThenOne() {
        saveUser("token-rider", 3);
        MainActivity main = start();
        Fragment me = mine(main, LogisticsFragment.class);
        me.getView().findViewById(R.id.station_agent).performClick();
        GotoActivity agentScreen = next(main, GotoActivity.class);
        Fragment agent = fragment(agentScreen, StationAgentFragment.class);
        RecyclerView receipts = agent.getView().findViewById(R.id.rv);
        // All the courier's orders, other areas' seeds' ones too.
        int mine = orders(o -> rider(o) == 3);
        waitFor(() -> receipts.getAdapter().getItemCount() == mine);
        // Without a printer nothing is written and the button says so.
        agent.getView().findViewById(R.id.preserve).performClick();
        // The button's own text changes, so no dialog is read.
        waitFor(() -> "请先连接打印机".equals(text(agent, R.id.preserve)));

        connectPrinter(main, me);
        PortManager port = Printer.getPortManager();
        agent.getView().findViewById(R.id.preserve).performClick();
        // One PRINT 1,1 per receipt: the count must equal the number of the courier's orders.
        waitFor(() -> printed(port) == mine);
        // Decoded as ISO-8859-1, the received bytes begin with the SIZE command of the first
        // label.
        assertTrue(new String(port.getWritten(), StandardCharsets.ISO_8859_1).startsWith("SIZE 72 mm,"));

        // Row 1 of this list is O704; its details screen prints one more label.
        row(receipts, 1).findViewById(R.id.confirm).performClick();
        Fragment one = fragment(next(agentScreen, GotoActivity.class), OrderPrintFragment.class);
        waitFor(() -> "O704".equals(text(one, R.id.order_id)));
        // O704's amount is shown with two decimals.
        assertEquals("13.00", text(one, R.id.money));
        one.getView().findViewById(R.id.preserve).performClick();
        waitFor(() -> printed(port) == mine + 1);
        assertEquals(LABEL_HEIGHT, labelHeight(port));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void courierListsTheReceiptsPaidInAChosenHourAndPrintsOneAsOnAnyScreen() {
        // today uses the yyyy-MM-dd form that createTime strings start with, so the text
        // comparisons below sort by time.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // O704 is moved into today's first hour so the chosen window always holds a receipt,
        // whatever the clock says.
        order("O704").addProperty("createTime", today + " 00:30:00");
        saveUser("token-rider", 3);
        MainActivity main = start();
        Fragment me = mine(main, LogisticsFragment.class);
        connectPrinter(main, me);
        me.getView().findViewById(R.id.station_agent).performClick();
        GotoActivity agentScreen = next(main, GotoActivity.class);
        Fragment agent = fragment(agentScreen, StationAgentFragment.class);
        RecyclerView receipts = agent.getView().findViewById(R.id.rv);
        waitFor(() -> receipts.getAdapter().getItemCount() == orders(o -> rider(o) == 3));

        // The time dialog starts on today's first hour: the list is asked for again with it.
        agent.getView().findViewById(R.id.title).performClick();
        agent.getChildFragmentManager().executePendingTransactions();
        // The time dialog is a TelephoneSelectionDialog, so it is found under that class's tag.
        Fragment time = agent.getChildFragmentManager().findFragmentByTag(TelephoneSelectionDialog.class.getName());
        time.getView().findViewById(R.id.login).performClick();
        // O704, and O502 (paid an hour before the run) when the test runs between 01:00 and 02:00.
        int paid = orders(o -> rider(o) == 3 && o.get("createTime").getAsString().compareTo(today + " 00:00:00") >= 0
                && o.get("createTime").getAsString().compareTo(today + " 01:00:00") <= 0);
        // Two calls: one when the screen opened and one with the chosen hour.
        waitFor(() -> server.hits("orderPrint/getOrderPrintList") == 2 && receipts.getAdapter().getItemCount() == paid);
        // O704 is row 0 or row 1 depending on whether O502 is also listed, so its row is looked
        // up.
        int at = "O704".equals(((TextView) row(receipts, 0).findViewById(R.id.orderId)).getText().toString()) ? 0 : 1;

        row(receipts, at).findViewById(R.id.confirm).performClick();
        Fragment one = fragment(next(agentScreen, GotoActivity.class), OrderPrintFragment.class);
        waitFor(() -> "O704".equals(text(one, R.id.order_id)));
        one.getView().findViewById(R.id.preserve).performClick();
        PortManager port = Printer.getPortManager();
        // Nothing was printed earlier in this test, so this label is the first.
        waitFor(() -> printed(port) == 1);
        // The same label as at the default density (courierPrintsAllReceiptsThenOne).
        assertEquals(LABEL_HEIGHT, labelHeight(port));
    }

    /** GotoActivity as LogisticsFragment opens it once live location is on (tile = tab). */
    private static GotoActivity courierOrders(MainActivity main, int tab) {
        // Rebuilds the bundle the logistics tile passes once live location is on
        // (CourierLocationTest checks fragment, Latitude and Longitude in it), plus HeiSe and the
        // tab in CurrentItem.
        Bundle bundle = new Bundle();
        bundle.putString("HeiSe", "1");
        bundle.putString("Longitude", "113.324000");
        bundle.putString("Latitude", "23.129100");
        bundle.putInt("CurrentItem", tab);
        bundle.putString("fragment", WordSnatchFragment.class.getName());
        GotoActivity orders = track(Robolectric.buildActivity(GotoActivity.class,
                new Intent(main, GotoActivity.class).putExtra("Bundle", bundle))).get();
        // 600 ms of main-looper time pass so work the screen posts with a delay has run before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return orders;
    }

    /** A location fix as the courier's live location posts it (Message 4). */
    private static void locate(String latitude, String longitude) {
        Bundle fix = new Bundle();
        fix.putString("Latitude", latitude);
        fix.putString("Longitude", longitude);
        // Receivers of Message 4, such as the check-in screen, get this as a live fix, so no
        // location provider is involved; coordinates travel as strings.
        EventBus.getDefault().post(new Message(4, fix));
    }

    /** Picks a photo from the gallery on the check-in screen and waits for its upload. */
    private void takePhoto(GotoActivity check, Fragment photo) {
        // Granted before the tap so the photo screen can go on to the album dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        photo.getView().findViewById(R.id.icon).performClick();
        photo.getChildFragmentManager().executePendingTransactions();
        Fragment album = photo.getChildFragmentManager().findFragmentByTag(PhotoAlbumDialog.class.getName());
        album.getView().findViewById(R.id.open_photo).performClick();
        // The gallery button starts a pick intent on the check-in activity.
        Intent pick = shadowOf(check).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A four-byte file in the app's cache stands as the picked image.
        File image = new File(check.getCacheDir(), "parcel.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The pick's result is delivered to the activity that started it, carrying the file's URI
        // as a gallery would.
        shadowOf(check).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Waits until the screen reports the upload done.
        waitFor(() -> "上传成功！".equals(shown(photo)));
    }

    /** Taps the printer tile, picks the paired printer in BlueToothDeviceActivity and waits for the connection. */
    private static void connectPrinter(MainActivity main, Fragment logistics) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        // The default adapter is enabled with exactly one bonded device, so the chooser lists one
        // entry.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("DC:0D:30:11:22:33");
        shadowOf(printer).setName("GP-1324D");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(printer)));

        // tap asserts that the tile is visible, sized and has text before touching it.
        tap(logistics.getView().findViewById(R.id.printer_ble));
        Intent choose = shadowOf(main).getNextStartedActivity();
        // The chooser is built from the very intent the tile started, so it gets the same extras.
        BlueToothDeviceActivity devices = track(Robolectric.buildActivity(BlueToothDeviceActivity.class, choose)).get();
        ListView list = devices.findViewById(R.id.lv_devices);
        assertEquals(1, list.getAdapter().getCount());
        // getView with a null convertView builds the row view that performItemClick needs for
        // position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(devices.isFinishing());
        // Robolectric does not pass results between activities, so the chooser's result code and
        // intent are fed back to MainActivity against the starting intent.
        shadowOf(main).receiveResult(choose, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        waitFor(() -> "打印机已连接".equals(text(logistics, R.id.printer_ble)));
    }

    /** The height of O704's label in printer dots (8 a mm): its 13 lines of 28 px text. */
    private static final int LABEL_HEIGHT = 518;

    /** The height of the last label the printer got, in dots, after checking that it prints something. */
    private static int labelHeight(PortManager port) {
        // ISO-8859-1 maps each byte to one char of equal value, so string offsets are byte offsets
        // and the binary data survives.
        String all = new String(port.getWritten(), StandardCharsets.ISO_8859_1);
        // BITMAP x,y,width in bytes,height,mode,data; a 0 bit prints a dot.
        String[] bitmap = all.substring(all.lastIndexOf("BITMAP ")).split(",", 6);
        int height = Integer.parseInt(bitmap[3]);
        // Only width × height bytes are bitmap: with 3 bytes a row and 2 rows the first 6 are kept
        // and the commands after them are cut off.
        String data = bitmap[5].substring(0, Integer.parseInt(bitmap[2]) * height);
        // Any byte other than 0xFF has a 0 bit, so at least one dot prints.
        assertTrue(data.chars().anyMatch(b -> b != 0xFF));
        return height;
    }

    /** How many receipts (TSC labels) the printer got. */
    private static int printed(PortManager port) {
        // The -1 limit keeps trailing empty parts: "A PRINT 1,1 B PRINT 1,1" splits into 3 parts,
        // giving 2; without it the empty last part is dropped and only 1 is counted.
        return new String(port.getWritten(), StandardCharsets.ISO_8859_1).split("PRINT 1,1", -1).length - 1;
    }

    // --- helpers ---

    /** Logs in as the merchant, opens "My" and taps one of ShopFragment's order tiles. */
    private GotoActivity openShopOrders(int tile) {
        // User 2 with the shop token, saved before start, as every test here saves its user before
        // starting MainActivity.
        saveUser("token-shop", 2);
        MainActivity main = start();
        Fragment shop = mine(main, ShopFragment.class);
        shop.getView().findViewById(tile).performClick();
        GotoActivity receipt = next(main, GotoActivity.class);
        // Called only to wait until ShopReceiptFragment has its view.
        fragment(receipt, ShopReceiptFragment.class);
        // The screen turns to the tile's tab after 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return receipt;
    }

    /** Opens the "My" tab and returns the page MyFragment shows there. */
    static Fragment mine(MainActivity main, Class<? extends Fragment> page) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_mine);
        // Runs the tab switch's transaction at once so MyFragment can be found by its class-name
        // tag; its child page may still come later, hence the wait.
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment my = main.getSupportFragmentManager().findFragmentByTag(MyFragment.class.getName());
        waitFor(() -> my.getChildFragmentManager().findFragmentByTag(page.getName()) != null
                && my.getChildFragmentManager().findFragmentByTag(page.getName()).getView() != null);
        return my.getChildFragmentManager().findFragmentByTag(page.getName());
    }

    /**
     * Waits for a fragment tagged with the class's name that has a view, then casts it to the
     * asked type.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(type.getName()) != null
                && activity.getSupportFragmentManager().findFragmentByTag(type.getName()).getView() != null);
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /** The list of a ViewPager2 page (FragmentStateAdapter tags its pages "f" + position). */
    static RecyclerView page(FragmentActivity activity, int position) {
        waitFor(() -> pagerPage(activity, position) != null && pagerPage(activity, position).getView() != null);
        View root = pagerPage(activity, position).getView();
        View rv = root.findViewById(R.id.rv);
        // Pages without an R.id.rv list use rv_kind; if neither exists the cast of null returns
        // null.
        return (RecyclerView) (rv != null ? rv : root.findViewById(R.id.rv_kind));
    }

    static View row(RecyclerView list, int position) {
        // Waits until the adapter holds the position; then the list is measured and laid out at a
        // fixed 1080 × 4000 px so it binds rows.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Only rows that layout created have a view holder, so a position beyond the 4000 px
        // height gives null here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a control where it shows on screen, as a user would: it must be shown, have a size and say something. */
    static void tap(TextView control) {
        // A frame passes, so the screen is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Fails at once on a hidden, zero-sized or empty control rather than tapping nothing.
        assertTrue(control.isShown() && control.getWidth() > 0 && control.getHeight() > 0 && control.length() > 0);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // The touch point is the control's centre in window coordinates, which the root view's
        // hit-testing uses.
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching to the root view, not the control, sends the touch through the parents as a
        // real touch would.
        control.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        control.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the touch posted to the main looper, such as the click, before the caller
        // checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the MessageDialog a fragment shows, or null. */
    static String shown(Fragment fragment) {
        // Runs pending transactions so a dialog committed just before is found.
        fragment.getChildFragmentManager().executePendingTransactions();
        MessageDialog dialog = (MessageDialog) fragment.getChildFragmentManager().findFragmentByTag(MessageDialog.class.getName());
        // Null also when the dialog is added but has no view yet.
        if (dialog == null || dialog.getView() == null) return null;
        return ((TextView) dialog.getView().findViewById(R.id.msg)).getText().toString();
    }

    /** How many orders the server holds that match. */
    int orders(java.util.function.Predicate<JsonObject> match) {
        int n = 0;
        // Counts every order in the server data, whatever its shop, rider or state.
        for (JsonElement e : server.db.getAsJsonArray("orders")) n += match.test(e.getAsJsonObject()) ? 1 : 0;
        return n;
    }

    /** How many orders of the merchant's shop (business 11) match. */
    int shopOrders(java.util.function.Predicate<JsonObject> match) {
        return orders(o -> o.get("businessId").getAsInt() == 11 && match.test(o));
    }

    /**
     * A name counts if it contains the text anywhere, so one search term can match several
     * products.
     */
    static boolean sells(JsonObject o, String productName) {
        for (JsonElement c : o.getAsJsonArray("cartList")) {
            if (c.getAsJsonObject().get("productName").getAsString().contains(productName)) return true;
        }
        return false;
    }

    static int state(JsonObject o) {
        return o.get("state").getAsInt();
    }

    static int rider(JsonObject o) {
        // An order without riderId reads as 0, the value the tests use for "no courier".
        return o.has("riderId") ? o.get("riderId").getAsInt() : 0;
    }

    /**
     * Returns the object held in the server data, not a copy, so addProperty on it changes what
     * the server answers; an unknown id fails the test with AssertionError.
     */
    JsonObject order(String orderId) {
        for (JsonElement e : server.db.getAsJsonArray("orders")) {
            if (orderId.equals(e.getAsJsonObject().get("orderId").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + orderId);
    }
}
