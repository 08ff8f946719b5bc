/*
 * Runs BoxLoginResultActivity in its BOX_HTTP mode against a locker built with
 * CourierHttpDeliverActivityTest's helpers, then presses its first button. With nothing to
 * collect, the courier's mobile is bound to the locker and CourierHttpDeliverActivity starts for
 * the locker's serial. When a parcel has waited long enough to count as retained, a dialog asks to
 * recycle it, and confirming opens CourierPackageOverdueNewActivity with the locker still unbound.
 * Both tests clear courierMobile after locker(), which binds the signed-in courier, so any binding
 * seen later comes from this screen.
 */
package com.brirafen.couriers.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.couriers.view.work.activity.CourierHttpDeliverActivity;
import com.brirafen.couriers.view.work.activity.CourierHttpDeliverActivityTest;
import com.brirafen.couriers.view.work.activity.CourierPackageOverdueNewActivity;
import com.brirafen.couriers.weight.dialog.CourierDeliverDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import platform.Store;

/** Entering a locker for phone delivery logs in to it, unless retained parcels must be recycled first. */
@RunWith(RobolectricTestRunner.class)
public class BoxLoginResultActivityTest {

    @Test
    public void anEmptyLockerLogsInAndOpensDelivery() throws Exception {
        Store.Account courier = CourierHttpDeliverActivityTest.courier("13900005019");
        Store.Device locker = CourierHttpDeliverActivityTest.locker("PHONE-LOCKER", 1);
        locker.courierMobile = null;
        BoxLoginResultActivity activity = start(locker);
        activity.findViewById(R.id.btn_one).performClick();
        // The screen finishes only after the login round trip answers, so the started intent is
        // read after this wait.
        TestPlatform.until(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourierHttpDeliverActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(locker.deviceSn, next.getStringExtra("result_string"));
        assertEquals(courier.mobile, locker.courierMobile);
    }

    @Test
    public void retainedParcelsAreRecycledBeforeDelivering() throws Exception {
        Store.Account courier = CourierHttpDeliverActivityTest.courier("13900005119");
        // Two type-1 boxes, so each parcel below takes one of them.
        Store.Device locker = CourierHttpDeliverActivityTest.locker("RECYCLE-FIRST-LOCKER", 1, 1);
        locker.courierMobile = null;
        // The two-day parcel counts as retained and the same-day one does not, which is why the
        // prompt below counts a single parcel.
        CourierHttpDeliverActivityTest.parcel(locker, courier.mobile, "SF5119000001", 2);
        CourierHttpDeliverActivityTest.parcel(locker, courier.mobile, "SF5119000002", 0);
        BoxLoginResultActivity activity = start(locker);
        activity.findViewById(R.id.btn_one).performClick();
        TestPlatform.until(() -> ShadowDialog.getLatestDialog() instanceof CourierDeliverDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您有1个滞留包裹待回收，是否立即回收？", ((TextView) dialog.findViewById(R.id.dialog_msg_content)).getText().toString());
        dialog.findViewById(R.id.dialog_msg_enter).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourierPackageOverdueNewActivity.class.getName(), next.getComponent().getClassName());
        // The default of 1 applies only when the extra is missing, so the assertion also proves
        // the extra was sent.
        assertEquals(2, next.getIntExtra("type", 1));
        // Confirming the recycle prompt must leave the courier logged out of the locker.
        assertNull(locker.courierMobile);
    }

    private static BoxLoginResultActivity start(Store.Device locker) {
        // The locker serial travels in result_string, the same extra the scan screen fills when it
        // starts this screen.
        return Robolectric.buildActivity(BoxLoginResultActivity.class, new Intent().putExtra("result_string", locker.deviceSn)
                .putExtra(BoxLoginResultActivity.EXTRA_PAGE_TYPE, BoxLoginResultActivity.BOX_HTTP)).setup().get();
    }
}
