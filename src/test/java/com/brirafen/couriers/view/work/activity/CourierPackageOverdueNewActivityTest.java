/*
 * Drives CourierPackageOverdueNewActivity against the in-process platform, opening it with a
 * locker serial and a list type in the Intent and acting on the first row of its RecyclerView.
 * Parcels are seeded through the static helpers of CourierHttpDeliverActivityTest. Each button
 * click is checked twice: on screen, by waiting for the adapter's item count to drop, and in the
 * Store objects that the platform changed. The two tests share no state, because each one creates
 * its own courier and its own locker.
 */
package com.brirafen.couriers.view.work.activity;

import static com.brirafen.couriers.view.work.activity.CourierHttpDeliverActivityTest.courier;
import static com.brirafen.couriers.view.work.activity.CourierHttpDeliverActivityTest.locker;
import static com.brirafen.couriers.view.work.activity.CourierHttpDeliverActivityTest.parcel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import platform.Store;

/** Take parcels waiting in the locker back (type 1), recycle or re-deliver retained ones (type 2). */
@RunWith(RobolectricTestRunner.class)
public class CourierPackageOverdueNewActivityTest {

    @Test
    public void aReturnedParcelLeavesTheLockersList() throws Exception {
        Store.Account courier = courier("13900005123");
        Store.Device locker = locker("TAKE-BACK-LOCKER", 1, 1);
        // Of the two parcels only this one, seeded with last argument 0, is expected in the type 1
        // list, which is why the wait below is for a count of one.
        Store.Order waiting = parcel(locker, courier.mobile, "SF5023100001", 0);
        parcel(locker, courier.mobile, "SF5023100002", 2);
        // The type extra is the String "1" here but an int in the other test, so the screen has to
        // accept both forms for both tests to pass.
        CourierPackageOverdueNewActivity activity = Robolectric.buildActivity(CourierPackageOverdueNewActivity.class,
                new Intent().putExtra("type", "1").putExtra("deviceNo", locker.deviceSn)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestPlatform.until(() -> list.getAdapter().getItemCount() == 1);
        // text() reads from child 0, so this checks the button label of the first listed parcel.
        assertEquals("退柜", text(list, R.id.btn_back));
        list.getChildAt(0).findViewById(R.id.btn_back).performClick();
        TestPlatform.until(() -> list.getAdapter().getItemCount() == 0);
        // The click must reach the platform: the stored order now carries status 310 with its
        // text, and the box it sat in is freed.
        assertEquals("310 已退回", waiting.status + " " + waiting.statusStr);
        assertNull(locker.boxes.get(0).orderId);
    }

    @Test
    public void retainedParcelsAreRecycledOrDeliveredAgain() throws Exception {
        Store.Account courier = courier("13900005024");
        // Three boxes, one for each seeded parcel; box 2 holds rest, which the last assertion
        // checks is still there.
        Store.Device locker = locker("RETAINED-LOCKER", 1, 1, 1);
        Store.Order recycled = parcel(locker, courier.mobile, "SF5024000001", 2);
        Store.Order again = parcel(locker, courier.mobile, "SF5024000002", 3);
        Store.Order rest = parcel(locker, courier.mobile, "SF5024000003", 4);
        CourierPackageOverdueNewActivity activity = Robolectric.buildActivity(CourierPackageOverdueNewActivity.class,
                new Intent().putExtra("type", 2).putExtra("deviceNo", locker.deviceSn)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // All three parcels, seeded with last arguments 2, 3 and 4, are listed for type 2.
        TestPlatform.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("回收包裹", text(list, R.id.btn_back));
        list.getChildAt(0).findViewById(R.id.btn_back).performClick();
        TestPlatform.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("311 滞留回收", recycled.status + " " + recycled.statusStr);
        // The one-second sleep lets the wall clock move on, so the re-delivered parcel's new
        // inTime compares strictly greater than rest's; idleFor then runs the main-looper work
        // queued in the meantime.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // With recycled gone from the list, child 0 is now the parcel again.
        list.getChildAt(0).findViewById(R.id.btn_reDeliver).performClick();
        TestPlatform.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(300, again.status);
        assertTrue(again.inTime.compareTo(rest.inTime) > 0);
        // After tv_right the list shows its empty view; rest's inTime then has the same date part
        // (the first ten characters) as the re-delivered parcel, and rest still sits in box 2.
        activity.findViewById(R.id.tv_right).performClick();
        TestPlatform.until(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(again.inTime.substring(0, 10), rest.inTime.substring(0, 10));
        assertEquals(locker.boxes.get(2).orderId, rest.orderId);
    }

    /**
     * Always reads from the first child row, and the view must be a TextView or the cast fails.
     */
    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
