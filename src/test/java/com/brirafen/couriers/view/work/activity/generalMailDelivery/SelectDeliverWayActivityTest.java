/*
 * Checks the door-number branch of the delivery-way chooser. Started with a locker serial under
 * result_string, a click on doorNoDeliver must finish the screen and start
 * GeneralMailDeliveryActivity with the same serial, and the store's record of that device must
 * then name the new courier.
 */
package com.brirafen.couriers.view.work.activity.generalMailDelivery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platform.Store;

/** After a mailbox locker's QR, door delivery logs in to the locker, then opens door delivery. */
@RunWith(RobolectricTestRunner.class)
public class SelectDeliverWayActivityTest {

    @Test
    public void doorDeliveryLogsInToTheLockerAndOpensDoorDelivery() throws Exception {
        Store.Account courier = GeneralMailDeliveryActivityTest.courier("13900006001");
        SelectDeliverWayActivity activity = Robolectric.buildActivity(SelectDeliverWayActivity.class,
                new Intent().putExtra("result_string", GeneralMailDeliveryActivityTest.SN)).setup().get();
        activity.findViewById(R.id.doorNoDeliver).performClick();
        // The next screen is started only after the locker login is answered, so the test polls
        // until this one finishes instead of asserting at once.
        TestPlatform.until(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GeneralMailDeliveryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(GeneralMailDeliveryActivityTest.SN, next.getStringExtra("result_string"));
        // The login's effect is read from the store: the device's courierMobile must now be this
        // courier's mobile.
        assertEquals(courier.mobile, TestPlatform.server().store.device(GeneralMailDeliveryActivityTest.SN).courierMobile);
    }
}
