/*
 * Opens ExitMailBoxActivity with a locker serial in the "result_string" extra, and returns the
 * text of the box label together with the text of the continueDelivery button. A locker already
 * held by the platform answers with its box and a button for going back. A locker added without
 * boxes gets a refusal naming the locker, with a retry button.
 */
package com.brirafen.couriers.view.work.activity.generalMailDelivery;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platform.Store;

/** The locker opens its return-letter box; a locker without one is refused with a retry. */
@RunWith(RobolectricTestRunner.class)
public class ExitMailBoxActivityTest {

    @Test
    public void theReturnLetterBoxOpensOnlyWhereThereIsOne() throws Exception {
        // Signs in a fresh courier; the locker with serial SN is already held by the platform,
        // while the second locker is added here with no boxes.
        GeneralMailDeliveryActivityTest.courier("13900006005");
        TestPlatform.server().store.devices.add(new Store.Device("MAIL-NO-RETURN", "无退信柜", "人民路3号"));
        assertEquals("T01 返回", open(GeneralMailDeliveryActivityTest.SN));
        assertEquals("无退信柜没有退信格口 重试", open("MAIL-NO-RETURN"));
    }

    private static String open(String deviceSn) throws Exception {
        ExitMailBoxActivity activity = Robolectric.buildActivity(ExitMailBoxActivity.class,
                new Intent().putExtra("result_string", deviceSn)).setup().get();
        TextView info = activity.findViewById(R.id.boxInfo);
        // Waits until the box label has text, whether it holds a box code or a refusal.
        TestPlatform.until(() -> info.length() > 0);
        return info.getText() + " " + ((TextView) activity.findViewById(R.id.continueDelivery)).getText();
    }
}
