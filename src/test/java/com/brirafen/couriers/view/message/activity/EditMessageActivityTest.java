/*
 * Tests correcting a receiver's phone from the message list. The row's edit icon starts the edit
 * screen for a result. Saving a valid phone updates the order, sets its notify status to "5" and
 * finishes the screen. The returned result updates that row's phone and status. A phone that is
 * too short is refused with a toast, the screen stays open and the order keeps its phone.
 */
package com.brirafen.couriers.view.message.activity;

import static com.brirafen.courier.TestPlatform.signInNew;
import static com.brirafen.courier.TestPlatform.until;
import static com.brirafen.couriers.view.message.activity.CourierMessageActivityTest.message;
import static com.brirafen.couriers.view.message.activity.CourierMessageActivityTest.row;
import static com.brirafen.couriers.view.message.activity.CourierMessageActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import platform.Store;

/** The receiver's phone corrected and the message resent. */
@RunWith(RobolectricTestRunner.class)
public class EditMessageActivityTest {
    @Test
    public void aCorrectedPhoneIsTheOneTheOrderHoldsAndItsMessageIsResent() throws Exception {
        // One order in status "4" gives a list with a single row, at position 0.
        Store.Order order = message(signInNew("13900000733", "0"), "SF7330000000001", "13933330000", "4");
        CourierMessageActivity messages = Robolectric.buildActivity(CourierMessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.message_state_recy);
        until(() -> texts(list, R.id.tv_express_no).equals(List.of(order.expressNumber)));
        row(list, 0).findViewById(R.id.iv_edit).performClick();

        // The edit icon starts the edit screen for a result, and that intent is what the screen is
        // built from.
        Intent edit = shadowOf(messages).getNextStartedActivityForResult().intent;
        EditMessageActivity screen = Robolectric.buildActivity(EditMessageActivity.class, edit).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText("13933337333");
        screen.findViewById(R.id.btn_send_again_2).performClick();
        // The screen finishes only after the save went through, so the order checks below follow
        // it.
        until(screen::isFinishing);
        assertEquals("13933337333", order.mobile);
        assertEquals("5", order.notifyStatus);

        // Results are not routed automatically, so the edit screen's code and intent are passed
        // back to the list by hand.
        shadowOf(messages).receiveResult(edit, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(List.of("13933337333"), texts(list, R.id.tv_phone));
        assertEquals(List.of(messages.getString(R.string.resending)), texts(list, R.id.tv_sms_state));
    }

    @Test
    public void aPhoneTooShortIsRefusedAndNothingIsSent() throws Exception {
        Store.Order order = message(signInNew("13900000735", "0"), "SF7350000000002", "13935350000", "4");
        // The intent is built by hand with the phone and order id extras, skipping the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMessageActivity.class)
                .putExtra("phoneNumber", order.mobile).putExtra("sendOrderId", order.orderId);
        EditMessageActivity screen = Robolectric.buildActivity(EditMessageActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText("1393333");
        // "1393333" has seven digits and is refused before anything is sent.
        screen.findViewById(R.id.btn_send_again_2).performClick();

        assertEquals(screen.getString(R.string.phone_number_is_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The order keeps the phone it was delivered with.
        assertEquals("13935350000", order.mobile);
    }
}
