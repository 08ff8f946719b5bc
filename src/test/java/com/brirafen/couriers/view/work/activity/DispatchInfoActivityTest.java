/*
 * Opens DispatchInfoActivity for an order that the signed-in courier delivered three hours earlier
 * at status 301, and compares each field on screen with the stored order. Clicking rl_detail_info
 * must start DelayDetailActivity with the same SendOrderId extra. This is checked through the
 * record Robolectric keeps of started activities, without opening the history screen itself.
 */
package com.brirafen.couriers.view.work.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;

import platform.Store;

/** An order's detail from the stand-in, and its way on to the order's history. */
@RunWith(RobolectricTestRunner.class)
public class DispatchInfoActivityTest {

    @Test
    public void showsTheStoredOrderAndOpensItsHistory() throws Exception {
        Store.Account courier = TestPlatform.signInNew("13900001501", "0");
        Store.Order order = TestPlatform.deliver(courier, "SF1501000000001", "13915010001", 301, LocalDateTime.now().minusHours(3));
        Activity activity = Robolectric.buildActivity(DispatchInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DispatchInfoActivity.class).putExtra("SendOrderId", order.orderId)).setup().get();
        // The fields fill in once the reply arrives, so the test waits on the waybill label and
        // reads the other fields afterwards.
        TestPlatform.until(() -> text(activity, R.id.tv_no).equals("快递单号：SF1501000000001"));
        assertEquals("联系方式：13915010001", text(activity, R.id.tv_phone));
        assertEquals("取件码：" + order.pickUpCode, text(activity, R.id.tv_huohao));
        // A01 is the box in which the deliver helper placed the order.
        assertEquals("A01", text(activity, R.id.tv_package_in));
        assertEquals("已签收", text(activity, R.id.tv_state));
        assertEquals("成功", text(activity, R.id.tv_message));
        // The in-time is shown exactly as the string the store holds.
        assertEquals(order.inTime, text(activity, R.id.tv_in_time));
        // Only the end of the address is fixed by the test data, so it is compared with endsWith.
        assertTrue(text(activity, R.id.tv_address).endsWith("姑苏区人民路1号"));

        activity.findViewById(R.id.rl_detail_info).performClick();
        // getNextStartedActivity returns the Intent that the click started, without running that
        // screen.
        Intent history = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DelayDetailActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(order.orderId, history.getStringExtra("SendOrderId"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
