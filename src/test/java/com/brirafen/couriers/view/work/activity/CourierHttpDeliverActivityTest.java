/*
 * Tests delivery into a locker through CourierHttpDeliverActivity against the test platform, and
 * provides static helpers other tests reuse. courier signs in an account for company 1; locker
 * adds a device with boxes of given types and binds the signed-in courier; parcel puts a stored
 * order into a box; waybill registers a number for lookup; order reads a stored order back. start
 * opens the screen for a locker and waits for the first box size's free count, and type enters a
 * number, then moves focus so the lookup runs. The tests cover a confirmed parcel taking a box and
 * charging the courier, cancel freeing it, leaving with the parcel kept, and refusals for an
 * intercepted waybill, a full size and a locker without boxes.
 */
package com.brirafen.couriers.view.work.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.couriers.utils.SoundPlayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import platform.Store;

/** Deliver a parcel into a slot, end the locker session, and the delivery's refusals. */
@RunWith(RobolectricTestRunner.class)
public class CourierHttpDeliverActivityTest {

    @Test
    public void aParcelTakesAFreeBoxOnceConfirmedAndCancelFreesIt() throws Exception {
        Store.Account courier = courier("13900005020");
        // Boxes of types 1, 1 and 2, so the first size shows two free boxes, the count start waits
        // for.
        Store.Device locker = locker("DELIVERY-LOCKER", 1, 1, 2);
        // canInBound true with force false makes an ordinary waybill that passes the lookup.
        waybill("SF5020000001", true, false);
        waybill("SF5020000002", true, false);
        CourierHttpDeliverActivity activity = start(locker, "2");
        type(activity, "SF5020000001");
        TextView box = activity.findViewById(R.id.tv_gekou_number);
        // The box number fills in once the lookup and the box assignment have both answered.
        TestPlatform.until(() -> box.length() > 0);
        Store.Order order = order("SF5020000001");
        // Before confirming, the order already exists with status 0 for the waybill's phone, and
        // box B01 is assigned.
        assertEquals("B01 0 13700000000", box.getText() + " " + order.status + " " + order.mobile);
        activity.findViewById(R.id.bt_confirm_filish).performClick();
        // One of the two type-1 boxes is now taken, so the free count drops from 2 to 1.
        TestPlatform.until(() -> "1".equals(freeCount(activity)));
        // Confirming moves the order to status 300 and leaves the courier's funds at -0.30.
        assertEquals("投递成功 300 -0.30", ShadowToast.getTextOfLatestToast() + " " + order.status + " " + courier.funds);
        assertEquals(6, order.pickUpCode.length());

        // Runs main-looper work scheduled within the next second, so anything the success path
        // posted with a delay is done before the second parcel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The box label is cleared so the wait below sees the new assignment instead of the old
        // B01.
        box.setText("");
        type(activity, "SF5020000002");
        TestPlatform.until(() -> box.length() > 0);
        // The second parcel takes the next free box, index 1, which is B02.
        assertEquals(order("SF5020000002").orderId, locker.boxes.get(1).orderId);
        activity.findViewById(R.id.open_box_cancel).performClick();
        TestPlatform.until(() -> activity.findViewById(R.id.ll_deliver_main).getVisibility() == View.VISIBLE);
        // Cancelling releases the box and deletes the pending order rather than keeping it.
        assertNull(locker.boxes.get(1).orderId);
        assertNull(order("SF5020000002"));
    }

    @Test
    public void leavingWithTheBoxOpenLogsOutAndTheParcelStays() throws Exception {
        courier("13900005022");
        // A single type-1 box, so start waits for a free count of 1.
        Store.Device locker = locker("SESSION-LOCKER", 1);
        waybill("SF5022000001", true, false);
        CourierHttpDeliverActivity activity = start(locker, "1");
        type(activity, "SF5022000001");
        TestPlatform.until(() -> ((TextView) activity.findViewById(R.id.tv_gekou_number)).length() > 0);
        // Going back with a box open asks the courier to confirm that the parcel is inside.
        activity.findViewById(R.id.iv_back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请确认包裹已放入格口", ((TextView) dialog.findViewById(R.id.dialog_msg_content)).getText().toString());
        dialog.findViewById(R.id.dialog_msg_enter).performClick();
        TestPlatform.until(activity::isFinishing);
        // Confirming logs the courier out of the locker, but the order keeps status 300 and its
        // box.
        assertNull(locker.courierMobile);
        Store.Order order = order("SF5022000001");
        assertEquals(300, order.status);
        assertEquals(order.orderId, locker.boxes.get(0).orderId);
    }

    @Test
    public void anInterceptedWaybillOrAFullBoxSizeOpensNoBox() throws Exception {
        courier("13900005023");
        // Types 1 and 2; the parcel below fills the type-1 box, so the first size shows 0 free.
        Store.Device locker = locker("FULL-LOCKER", 1, 2);
        parcel(locker, "13900005023", "SF5023000000", 0);
        // canInBound false with force true gives the intercept dialog with its reason and no
        // cancel button.
        waybill("SF5023000001", false, true);
        waybill("SF5023000002", true, false);
        CourierHttpDeliverActivity activity = start(locker, "0");
        type(activity, "SF5023000001");
        TestPlatform.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content_jd)).getText().toString().contains("（具体原因：收件人已拒收）"));
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_msg_cancel).getVisibility());
        dialog.findViewById(R.id.dialog_msg_enter).performClick();
        // Runs the work the dismissal posted, so the cleared number field can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) activity.findViewById(R.id.open_box_input_no)).getText().toString());

        type(activity, "SF5023000002");
        // The second waybill passes the lookup, but the only type-1 box is taken, so a toast
        // refuses and neither waybill becomes an order.
        TestPlatform.until(() -> "超大格口暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(order("SF5023000001"));
        assertNull(order("SF5023000002"));
    }

    @Test
    public void aLockerWithoutBoxesSaysSoAndOpensNone() throws Exception {
        courier("13900005025");
        // No box types are given, so the platform reports an empty list of sizes.
        Store.Device locker = locker("EMPTY-LOCKER");
        waybill("SF5025000001", true, false);
        // An exception thrown in an answer's handler reaches RxJava's error handler: on a phone, a crash.
        List<Throwable> crashes = new ArrayList<>();
        // The handler is global; the finally below restores the default so later tests do not
        // collect into this list.
        RxJavaPlugins.setErrorHandler(crashes::add);
        CourierHttpDeliverActivity activity;
        try {
            activity = Robolectric.buildActivity(CourierHttpDeliverActivity.class,
                    new Intent().putExtra("result_string", locker.deviceSn)).setup().get();
            // The (empty) list of box sizes has had its time to arrive.
            long end = System.currentTimeMillis() + 500;
            // A fixed half-second wait, because nothing appears on screen to poll for.
            TestPlatform.until(() -> System.currentTimeMillis() > end);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        // Comparing with an empty list makes a failure print the collected errors.
        assertEquals(List.of(), crashes);
        type(activity, "SF5025000001");
        TestPlatform.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // With no sizes at all, typing a number brings up a dialog instead of opening a box, and
        // no order is stored.
        assertEquals("大格口已用完，请选择其他格口", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_content)).getText().toString());
        assertNull(order("SF5025000001"));
    }

    /** The box-open tip and the intercept prompt load on first use; each plays once its own sound has loaded. */
    @Test
    public void twoPromptsLoadingAtOnceEachPlayTheirOwnSound() {
        SoundPlayUtil sounds = SoundPlayUtil.getInstance();
        // A fresh pool, as at the app's start: only the digits are loaded.
        sounds.release();
        sounds.loadAllSoundRes(MyApplication.getApplication());
        sounds.playSound(17);
        sounds.playBySourceId(R.raw.express_number_intercepted, false);
        // Only the box-open tip's load is reported complete; the intercept prompt's load stays
        // pending.
        shadowOf(SoundPlayUtil.soundPool).notifyResourceLoaded(R.raw.deliver_tip, true);
        // The tip has played while the intercept prompt has not, so a finished load plays only its
        // own sound.
        assertEquals("true false", shadowOf(SoundPlayUtil.soundPool).wasResourcePlayed(R.raw.deliver_tip) + " "
                + shadowOf(SoundPlayUtil.soundPool).wasResourcePlayed(R.raw.express_number_intercepted));
    }

    /** A signed-in courier delivering for 顺丰速运 (company "1"). */
    public static Store.Account courier(String mobile) throws Exception {
        Store.Account courier = TestPlatform.signInNew(mobile, "1");
        // Company 1 is set on the platform record only; callers that need the app to see it sign
        // in again.
        courier.expressId = "1";
        return courier;
    }

    /** A locker of boxes B01.. of these types, the signed-in courier logged in to it and its QR scanned. */
    public static Store.Device locker(String deviceSn, int... boxTypes) throws Exception {
        Store.Device locker = new Store.Device(deviceSn, "测试柜" + deviceSn, "人民路5号");
        // Box codes count up from B01 in two digits, so the third box added is B03, and each box's
        // name carries its type.
        for (int type : boxTypes) locker.boxes.add(new Store.Box(String.format("B%02d", locker.boxes.size() + 1), type, "格口" + type));
        // Binds whoever is signed in at this point, so courier() runs before locker() in each
        // test.
        locker.courierMobile = MyApplication.getApplication().getUserInfo().getMobile();
        // Recorded as the app's current locker, as a scan would record it.
        MyApplication.getApplication().smartBoxSn = deviceSn;
        Store store = TestPlatform.server().store;
        // Changes go through the store's monitor, as every store access in this file does.
        synchronized (store) {
            store.devices.add(locker);
        }
        return locker;
    }

    /** A parcel waiting in the locker's first free box since this many days. */
    public static Store.Order parcel(Store.Device locker, String courierMobile, String number, int days) throws Exception {
        Store.Order order = new Store.Order();
        order.expressNumber = number;
        order.expressId = "1";
        order.expressName = "顺丰速运";
        order.mobile = "13700000000";
        order.courierMobile = courierMobile;
        order.deviceSn = locker.deviceSn;
        order.deviceName = locker.name;
        order.status = 300;
        // inTime lies that many days back, so days 2 means 48 hours before now, formatted to the
        // second.
        order.inTime = LocalDateTime.now().minusDays(days).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // get() throws NoSuchElementException when every box is occupied, so callers must leave a
        // box free.
        Store.Box box = locker.boxes.stream().filter(b -> b.orderId == null).findFirst().get();
        order.boxCode = box.boxCode;
        box.orderId = order.orderId;
        Store store = TestPlatform.server().store;
        synchronized (store) {
            store.orders.add(order);
        }
        return order;
    }

    static void waybill(String number, boolean canInBound, boolean force) throws Exception {
        Store store = TestPlatform.server().store;
        // Uses the store's first company and the same number for both phones.
        Store.Waybill waybill = new Store.Waybill(number, store.companies.get(0), "13700000000", "13700000000");
        waybill.canInBound = canInBound;
        waybill.force = force;
        // The reason is set on every waybill, but only the intercept case shows it.
        waybill.cannotInBoundReason = "收件人已拒收";
        synchronized (store) {
            store.waybills.put(number, waybill);
        }
    }

    public static Store.Order order(String number) throws Exception {
        Store store = TestPlatform.server().store;
        synchronized (store) {
            // Returns the first stored order with this number, or null once it has been deleted or
            // was never made.
            return store.orders.stream().filter(order -> order.expressNumber.equals(number)).findFirst().orElse(null);
        }
    }

    /** Starts delivery into the locker and waits until its first box size shows this free count. */
    public static CourierHttpDeliverActivity start(Store.Device locker, String freeCount) throws Exception {
        CourierHttpDeliverActivity activity = Robolectric.buildActivity(CourierHttpDeliverActivity.class,
                new Intent().putExtra("result_string", locker.deviceSn)).setup().get();
        // Compares the first size's free-count text with the argument, so a wrong expected count
        // keeps this wait from succeeding.
        TestPlatform.until(() -> freeCount.equals(freeCount(activity)));
        return activity;
    }

    static String freeCount(CourierHttpDeliverActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Null while the size list has no rows, which keeps callers polling.
        return list.getChildCount() == 0 ? null : ((TextView) list.getChildAt(0).findViewById(R.id.tv_small_number)).getText().toString();
    }

    /** Types the waybill, then moves on to the phone field: the waybill is looked up when its field loses focus. */
    static void type(CourierHttpDeliverActivity activity, String number) {
        EditText field = activity.findViewById(R.id.open_box_input_no);
        field.requestFocus();
        field.setText(number);
        // The lookup runs when the number field loses focus, so setting the text alone would not
        // start it.
        activity.findViewById(R.id.open_box_input_phone).requestFocus();
    }
}
