/*
 * Checks DataCenterActivity's counters and its ten-day LineChart against orders and bookings
 * written straight into the platform's Store before the screen opens. The test builds five orders
 * with chosen statuses, in-times and notify statuses, plus two bookings. It then waits until both
 * the total count and the chart's ten labels are filled in, and only after that reads every
 * figure. A final click on tv_date_before checks that the chart window moves back one day.
 */
package com.brirafen.couriers.view.work.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import platform.Store;

/** The data centre's counts and ten-day chart, computed by the platform from the courier's orders. */
@RunWith(RobolectricTestRunner.class)
public class DataCenterActivityTest {
    /**
     * Timestamp pattern used for order out-times and booking times.
     */
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Test
    public void countsAndChartComeFromTheOrders() throws Exception {
        Store.Account account = TestPlatform.signInNew("13900003901", "0");
        Store store = TestPlatform.server().store;
        LocalDateTime now = LocalDateTime.now();
        // Five orders in all give tv_out_all "5"; two have an in-time of now, giving today's input
        // "2"; three are at status 300, matching tv_out_loading "3".
        order(store, account, 300, now, "4");
        order(store, account, 300, now, "3");
        order(store, account, 300, now.minusDays(3), "3");
        order(store, account, 301, now.minusDays(2), "3");
        // Fifteen days back falls outside the ten labelled days of the chart.
        order(store, account, 310, now.minusDays(15), "3");
        // The two bookings of -1 and -2 add up to the ￥3.00 shown as today's consumption.
        store.book(account, 2, "-1", now.format(FORMAT));
        store.book(account, 2, "-2", now.format(FORMAT));
        DataCenterActivity activity = Robolectric.buildActivity(DataCenterActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        LineChart chart = activity.findViewById(R.id.lineChart);
        // Both conditions are awaited, because the counters and the chart may be filled by
        // separate replies.
        TestPlatform.until(() -> text(screen, R.id.tv_out_all).equals("5") && chart.getXAxis().getLabelCount() == 10);
        assertEquals("2", text(screen, R.id.tv_today_input));
        assertEquals("3", text(screen, R.id.tv_out_loading));
        assertEquals("1", text(screen, R.id.tv_out_outdate));
        assertEquals("1", text(screen, R.id.tv_out_box));
        assertEquals("1", text(screen, R.id.tv_msg_error));
        assertEquals("￥3.00", text(screen, R.id.tv_today_consumption));
        // Label 9 is today and label 0 is nine days back, so the chart covers ten days counting
        // today.
        assertEquals(String.valueOf(now.getDayOfMonth()), chart.getXAxis().getFormattedLabel(9));
        assertEquals(String.valueOf(now.minusDays(9).getDayOfMonth()), chart.getXAxis().getFormattedLabel(0));
        // The y axis tops the highest day's count (today's 2) by 30.
        assertEquals(32f, chart.getAxisLeft().getAxisMaximum(0), 0f);

        // One step back shifts the window a day, so its last label becomes the day ten days before
        // now.
        activity.findViewById(R.id.tv_date_before).performClick();
        String dayBefore = String.valueOf(now.minusDays(10).getDayOfMonth());
        TestPlatform.until(() -> chart.getXAxis().getFormattedLabel(9).equals(dayBefore));
    }

    /** An order as a locker delivery leaves it; one no longer waiting (300) was taken out an hour after. */
    private static void order(Store store, Store.Account account, int status, LocalDateTime inTime, String notifyStatus) throws IOException {
        // The nanoTime suffix gives each call a different waybill number within the run.
        Store.Order order = TestPlatform.deliver(account, "SF39" + System.nanoTime(), "13700000000", status, inTime);
        // The fields are changed under the store's monitor, the same lock the other tests take
        // when they change platform data.
        synchronized (store) {
            order.outTime = status == 300 ? null : inTime.plusHours(1).format(FORMAT);
            order.notifyStatus = notifyStatus;
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
