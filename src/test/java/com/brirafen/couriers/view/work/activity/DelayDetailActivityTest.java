/*
 * Opens DelayDetailActivity with an order id in the "SendOrderId" extra and checks the rows the
 * platform returns. For the signed-in courier's own order the history appears as two rows, the
 * later entry in child 0. For an order that belongs to another courier, the screen shows a toast
 * and its adapter stays empty. The open helper builds the Intent in the same way for both tests.
 */
package com.brirafen.couriers.view.work.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;

import platform.Store;

/** An order's history from the stand-in, latest entry first. */
@RunWith(RobolectricTestRunner.class)
public class DelayDetailActivityTest {

    @Test
    public void listsTheOrdersHistory() throws Exception {
        Store.Account courier = TestPlatform.signInNew("13900001601", "0");
        // Delivering at status 301 gives the order two history entries: the pickup, shown first,
        // and the placing in box A01, shown second.
        Store.Order order = TestPlatform.deliver(courier, "SF1601000000001", "13916010001", 301, LocalDateTime.now());
        RecyclerView list = open(order.orderId).findViewById(R.id.rl_delay);
        // Waits on laid-out children rather than the adapter count, because the rows are read
        // next.
        TestPlatform.until(() -> list.getChildCount() == 2);
        assertEquals("收件人已取件", text(list.getChildAt(0), R.id.tv_delay_content));
        assertEquals("13916010001", text(list.getChildAt(0), R.id.tv_delay_mobile));
        assertEquals("快递员投递入柜，格口A01", text(list.getChildAt(1), R.id.tv_delay_content));
    }

    @Test
    public void anotherCouriersOrderIsRefused() throws Exception {
        // The order is made under one courier, and then a second courier signs in, so the request
        // for it goes out as that second courier.
        Store.Order other = TestPlatform.deliver(TestPlatform.signInNew("13900001602", "0"), "SF1602000000001", "13916020001", 300, LocalDateTime.now());
        TestPlatform.signInNew("13900001603", "0");
        RecyclerView list = open(other.orderId).findViewById(R.id.rl_delay);
        TestPlatform.until(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal shows only as a toast; no row is added.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static DelayDetailActivity open(String orderId) {
        return Robolectric.buildActivity(DelayDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DelayDetailActivity.class).putExtra("SendOrderId", orderId)).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
