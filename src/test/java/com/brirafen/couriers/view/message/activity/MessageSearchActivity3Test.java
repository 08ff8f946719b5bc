/*
 * Tests the message search screen. A phone tail search finds matching orders, and selecting all
 * and resending changes only those orders. Loading more after the last result keeps the rows
 * already found. A waybill read by the scanner is searched and saved in the history, and a later
 * screen's history row repeats the search.
 */
package com.brirafen.couriers.view.message.activity;

import static com.brirafen.courier.TestPlatform.signInNew;
import static com.brirafen.courier.TestPlatform.until;
import static com.brirafen.couriers.view.message.activity.CourierMessageActivityTest.message;
import static com.brirafen.couriers.view.message.activity.CourierMessageActivityTest.row;
import static com.brirafen.couriers.view.message.activity.CourierMessageActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.brirafen.couriers.view.work.activity.BarCodeScanActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import platform.Store;

/** Messages searched by phone tail, scanned waybill or history, and resent. */
@RunWith(RobolectricTestRunner.class)
public class MessageSearchActivity3Test {
    @Test
    public void resendingAllFoundByPhoneTailChangesJustTheirOrders() throws Exception {
        Store.Account courier = signInNew("13900000732", "0");
        Store.Order a = message(courier, "SF7320000000001", "13932320001", "4");
        Store.Order b = message(courier, "SF7320000000002", "13932320001", "3");
        Store.Order c = message(courier, "SF7320000000003", "13932329999", "3");
        MessageSearchActivity3 activity = Robolectric.buildActivity(MessageSearchActivity3.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.order_search_recy);
        ((EditText) activity.findViewById(R.id.order_search_et)).setText("0001");
        activity.findViewById(R.id.order_search_search).performClick();
        // "0001" matches the last digits of a's and b's phone but not c's, which ends 9999. They
        // are listed newest first, b then a.
        until(() -> texts(list, R.id.tv_express_no).equals(List.of(b.expressNumber, a.expressNumber)));

        activity.findViewById(R.id.ll_all_check).performClick();
        activity.findViewById(R.id.btn_send_again).performClick();
        // The confirmation dialog's btn_search_again carries out the resend.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_search_again).performClick();
        String resending = activity.getString(R.string.resending);
        until(() -> texts(list, R.id.tv_sms_state).equals(List.of(resending, resending)));
        // a and b moved to "5", and c, which was not found, keeps "3".
        assertEquals(List.of("5", "5", "3"), List.of(a.notifyStatus, b.notifyStatus, c.notifyStatus));
    }

    @Test
    public void loadingMorePastTheLastResultKeepsTheRowsFound() throws Exception {
        // A search by full waybill finds exactly this one order.
        Store.Order e = message(signInNew("13900000737", "0"), "SF7370000000001", "13937370001", "4");
        MessageSearchActivity3 activity = Robolectric.buildActivity(MessageSearchActivity3.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.order_search_recy);
        ((EditText) activity.findViewById(R.id.order_search_et)).setText(e.expressNumber);
        activity.findViewById(R.id.order_search_search).performClick();
        until(() -> texts(list, R.id.tv_express_no).equals(List.of(e.expressNumber)));

        ((SmartRefreshLayout) activity.findViewById(R.id.rl_refresh)).autoLoadmore();
        // With no further page, loading more shows the no_data toast.
        until(() -> activity.getString(R.string.no_data).equals(ShadowToast.getTextOfLatestToast()));
        // The row already found is still listed after the empty page.
        assertEquals(List.of(e.expressNumber), texts(list, R.id.tv_express_no));
    }

    @Test
    public void aScannedWaybillIsSearchedAndThenRepeatedFromTheHistory() throws Exception {
        Store.Order d = message(signInNew("13900000734", "0"), "YT7340000000004", "13934344444", "3");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MessageSearchActivity3> first = Robolectric.buildActivity(MessageSearchActivity3.class).setup();
        // The order_search_cancel view starts the barcode scanner for a result.
        first.get().findViewById(R.id.order_search_cancel).performClick();
        Intent scan = shadowOf(first.get()).getNextStartedActivityForResult().intent;
        BarCodeScanActivity scanner = Robolectric.buildActivity(BarCodeScanActivity.class, scan).setup().get();
        // The waybill is handed to the scanner as if decoded. True is required, and the scanner
        // then finishes.
        assertTrue(CaptureFragment.deliverResult(d.expressNumber));
        assertTrue(scanner.isFinishing());
        // The scanner's result is fed back by hand, which runs the search.
        shadowOf(first.get()).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        RecyclerView list = first.get().findViewById(R.id.order_search_recy);
        until(() -> texts(list, R.id.tv_express_no).equals(List.of(d.expressNumber)));
        // The first screen is destroyed before a new one is built, so the second screen's history
        // comes from what the first one left behind.
        first.pause().stop().destroy();

        MessageSearchActivity3 second = Robolectric.buildActivity(MessageSearchActivity3.class).setup().get();
        RecyclerView history = second.findViewById(R.id.order_search_his);
        // The history lists the scanned waybill as its only entry.
        assertEquals(List.of(d.expressNumber), texts(history, R.id.tv_me_name));
        // Clicking a history row repeats that search in the result list.
        row(history, 0).performClick();
        RecyclerView found = second.findViewById(R.id.order_search_recy);
        until(() -> texts(found, R.id.tv_express_no).equals(List.of(d.expressNumber)));
    }
}
