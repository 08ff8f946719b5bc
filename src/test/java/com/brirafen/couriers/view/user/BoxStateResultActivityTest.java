/*
 * Chains the scan screen to the state result screen for the smartLogin delivery type. result
 * builds a fresh code with BoxLoginActivityTest's helpers and waits for the scan screen to finish.
 * It then builds BoxStateResultActivity from the intent that screen started and joins its state
 * and message texts with one space. A known locker yields success and binds the courier's mobile;
 * an unknown serial yields the failure text for a missing device.
 */
package com.brirafen.couriers.view.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.couriers.view.work.activity.CourierHttpDeliverActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platform.Store;

/** A locker's QR scanned for smart delivery logs the courier in to the locker's own terminal. */
@RunWith(RobolectricTestRunner.class)
public class BoxStateResultActivityTest {

    @Test
    public void smartLoginLogsInToTheLockerTerminal() throws Exception {
        Store.Account courier = CourierHttpDeliverActivityTest.courier("13900005018");
        Store.Device locker = CourierHttpDeliverActivityTest.locker("TERMINAL-LOCKER", 1);
        // Cleared so that the equality below proves this login set it.
        locker.courierMobile = null;
        assertEquals("登录成功 登录成功", result(locker.deviceSn));
        assertEquals(courier.mobile, locker.courierMobile);
        // No device with this serial is ever added to the store, so the platform finds none.
        assertEquals("登录失败 设备不存在", result("UNKNOWN-LOCKER"));
    }

    /** Scans the locker's code and shows the result screen the scan leads to: state and message. */
    private static String result(String deviceSn) throws Exception {
        BoxLoginActivity scan = BoxLoginActivityTest.scan("smartLogin", BoxLoginActivityTest.qr(deviceSn, System.currentTimeMillis(), BoxLoginActivityTest.KEY));
        // Reading the started intent before the scan screen finishes could find none yet.
        TestPlatform.until(scan::isFinishing);
        Intent next = shadowOf(scan).getNextStartedActivity();
        BoxStateResultActivity activity = Robolectric.buildActivity(BoxStateResultActivity.class, next).setup().get();
        return ((TextView) activity.findViewById(R.id.box_state_state)).getText() + " " + ((TextView) activity.findViewById(R.id.box_state_msg)).getText();
    }
}
