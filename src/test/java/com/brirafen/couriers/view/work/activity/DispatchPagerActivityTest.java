/*
 * Opens DispatchPagerActivity on page 1 and checks the four DispatchPagerFragment tabs, keyed by
 * their "page_type" argument, against three orders delivered with different statuses and ages.
 * Each tab's list is read from its adapter's data, through the orders helper. The test then clicks
 * the first row of the all-orders tab, and that click must start a detail screen for the same
 * order.
 */
package com.brirafen.couriers.view.work.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.courier.db.bean.DeliveryPackageBean;
import com.brirafen.couriers.view.work.fragment.DispatchPagerFragment;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import platform.Store;

/** The delivery records by status, each tab asking the stand-in for its own orders. */
@RunWith(RobolectricTestRunner.class)
public class DispatchPagerActivityTest {

    @Test
    public void eachTabListsTheOrdersOfItsStatus() throws Exception {
        Store.Account courier = TestPlatform.signInNew("13900001401", "0");
        LocalDateTime now = LocalDateTime.now();
        // Two orders at status 300 (today and two days old) and one at 301 (three days old): tab
        // -1 lists all three, tab 1 the two at 300, tab 2 only the two-day-old one, and tab 3
        // none.
        Store.Order waiting = TestPlatform.deliver(courier, "SF1401000000001", "13914010001", 300, now);
        Store.Order lingering = TestPlatform.deliver(courier, "SF1401000000002", "13914010002", 300, now.minusDays(2));
        Store.Order signed = TestPlatform.deliver(courier, "SF1401000000003", "13914010003", 301, now.minusDays(3));
        // The position extra selects the pager page, which is checked right after.
        DispatchPagerActivity activity = Robolectric.buildActivity(DispatchPagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DispatchPagerActivity.class).putExtra("position", 1)).setup().get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        Map<Integer, View> tabs = new HashMap<>();
        // Not every fragment or its view need exist at first, so the map is filled again on each
        // poll until four tabs are present and tab -1 holds its three orders.
        TestPlatform.until(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DispatchPagerFragment && fragment.getView() != null) tabs.put(fragment.getArguments().getInt("page_type"), fragment.getView());
            }
            return tabs.size() == 4 && orders(tabs.get(-1)).size() == 3;
        });
        // The expected order is by in-time, newest first: now, then two days ago, then three.
        assertEquals(List.of(waiting.orderId, lingering.orderId, signed.orderId), orders(tabs.get(-1)));
        TestPlatform.until(() -> orders(tabs.get(1)).size() == 2 && orders(tabs.get(2)).size() == 1);
        assertEquals(List.of(waiting.orderId, lingering.orderId), orders(tabs.get(1)));
        assertEquals(List.of(lingering.orderId), orders(tabs.get(2)));
        // A count of zero is also what an empty tab shows before its reply arrives, so the test
        // first waits for tv_empty to become visible.
        TestPlatform.until(() -> tabs.get(3).findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, orders(tabs.get(3)).size());

        RecyclerView all = tabs.get(-1).findViewById(R.id.lv_listView);
        TestPlatform.until(() -> all.getChildCount() > 0);
        // Child 0 of the all-orders tab is the newest order, waiting, so the started Intent must
        // carry its id.
        all.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(waiting.orderId, detail.getStringExtra("SendOrderId"));
    }

    /**
     * Reads the adapter's data rather than the laid-out rows, so items that are off screen are
     * counted too; each item must be a DeliveryPackageBean.
     */
    private static List<String> orders(View tab) {
        RecyclerView list = tab.findViewById(R.id.lv_listView);
        List<String> ids = new ArrayList<>();
        for (Object bean : ((BaseRecycleAdapter<?>) list.getAdapter()).getData()) ids.add(((DeliveryPackageBean) bean).getOrderId());
        return ids;
    }
}
