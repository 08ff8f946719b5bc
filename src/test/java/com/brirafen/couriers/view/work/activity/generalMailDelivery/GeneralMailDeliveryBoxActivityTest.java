/*
 * Drives the door-delivery box screen through one batch for a courier already bound to the locker
 * device, then checks both the screen and the store. Helpers from GeneralMailDeliveryActivityTest
 * create the courier, start the activity with the device serial and answer the type choices. The
 * test polls until the view model holds a batch and the opened counter reads 6, and only then
 * counts that courier's mails in the store.
 */
package com.brirafen.couriers.view.work.activity.generalMailDelivery;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.Store;

/** A batch opens every door's mailbox; the screen polls until every box reports opened. */
@RunWith(RobolectricTestRunner.class)
public class GeneralMailDeliveryBoxActivityTest {

    @Test
    public void aBatchEndsWhenEveryBoxReportsOpened() throws Exception {
        Store.Account courier = GeneralMailDeliveryActivityTest.courier("13900006004");
        Store store = TestPlatform.server().store;
        // The device record must name this courier before the screen starts, since the final count
        // filters mails by this same mobile.
        store.device(GeneralMailDeliveryActivityTest.SN).courierMobile = courier.mobile;
        GeneralMailDeliveryBoxActivity activity = GeneralMailDeliveryActivityTest.start(
                GeneralMailDeliveryBoxActivity.class, GeneralMailDeliveryActivityTest.SN);
        activity.findViewById(R.id.confirmDelivery).performClick();
        GeneralMailDeliveryActivityTest.chooseTypes("报纸", "小格口");
        TextView opened = activity.findViewById(R.id.generalMailNum);
        TestPlatform.until(() -> activity.viewModel.getMailBatchInDelivery().getValue() != null
                && opened.getText().toString().equals("6"));
        assertEquals(6, store.mails.stream().filter(mail -> mail.courierMobile.equals(courier.mobile)).count());
    }
}
