/*
 * Checks the utility rules the screens rely on. AESUitls encryption is checked by decrypting with
 * the stub server's Aes. DeliveryTimeUtils decides opening hours, and DeliveryTimeUtils with
 * DateUtil builds delivery slots. The at() helper pins a fixed day so only the clock time varies
 * between cases.
 */
package com.ellezo.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ellezo.myapplication.uitls.AESUitls;
import com.ellezo.myapplication.uitls.DateUtil;
import com.ellezo.myapplication.uitls.DeliveryTimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.Aes;

/** The rules the jobs rest on: request encryption, opening hours and delivery time slots. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void encryptedBodiesDecryptOnTheServerWhateverTheKeyLength() {
        String json = "{\"goodId\":1001,\"page\":1}";
        // The two key and IV pairs differ in length, and both round-trip to the same JSON.
        assertEquals(json, Aes.decrypt(AESUitls.encrypt(json, "YOUR_AES_KEY", "YOUR_AES_IV"), "YOUR_AES_KEY", "YOUR_AES_IV"));
        assertEquals(json, Aes.decrypt(AESUitls.encrypt(json, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"), "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER"));
    }

    @Test
    public void openingHoursIncludeTheStartAndExcludeTheEnd() throws Exception {
        // The window opens at 09:00 itself and is closed at 18:30 and at 08:59.
        assertTrue(DeliveryTimeUtils.atTheCurrentTime(9, 0, 18, 30, at("09:00")));
        assertFalse(DeliveryTimeUtils.atTheCurrentTime(9, 0, 18, 30, at("18:30")));
        assertFalse(DeliveryTimeUtils.atTheCurrentTime(9, 0, 18, 30, at("08:59")));
        // Hours that run past midnight.
        assertTrue(DeliveryTimeUtils.atTheCurrentTime(20, 0, 2, 0, at("01:00")));
        // Noon falls outside the 20:00 to 02:00 window.
        assertFalse(DeliveryTimeUtils.atTheCurrentTime(20, 0, 2, 0, at("12:00")));
    }

    @Test
    public void deliverySlotsStepFromTheStartAndEachEndsAnHourLater() throws Exception {
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        List<String> slots = new ArrayList<>();
        // 09:00 to 10:00 in 15-minute steps gives four starts. 10:00 itself is not a start.
        for (DeliveryTimeUtils.DateSplit split : DeliveryTimeUtils.splitByMinute(hm.parse("09:00"), hm.parse("10:00"), 15)) {
            slots.add(split.getStartDateTimeStr() + " -- " + DateUtil.afterOneHourToNowDate(split.getStartDateTime()));
        }
        assertEquals(List.of("09:00 -- 10:00", "09:15 -- 10:15", "09:30 -- 10:30", "09:45 -- 10:45"), slots);
        // An end an hour after 23:30 wraps to 00:30.
        assertEquals("00:30", DateUtil.afterOneHourToNowDate(hm.parse("23:30")));
        // An empty range yields null, not an empty list.
        assertNull(DeliveryTimeUtils.splitByMinute(hm.parse("10:00"), hm.parse("10:00"), 15));
    }

    private static long at(String time) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-17 " + time).getTime();
    }
}
