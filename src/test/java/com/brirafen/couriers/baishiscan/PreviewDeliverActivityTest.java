/*
 * Drives a locker delivery through the OCR screen when that screen's SDK fails to start. The
 * delivery screen's scan button launches the preview screen for a result. The test keys in waybill
 * and phone by hand and confirms a company in the picker popup. It then hands the result back to
 * the delivery screen. Finally it checks that a box number appears and that the platform's order
 * holds the keyed-in phone and company id with no photo. Courier, locker and order lookup come
 * from CourierHttpDeliverActivityTest helpers.
 */
package com.brirafen.couriers.baishiscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.couriers.view.work.activity.CourierHttpDeliverActivity;
import com.brirafen.couriers.view.work.activity.CourierHttpDeliverActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import platform.Store;

/** The OCR screen's licence is refused, so the courier keys in waybill and phone there; delivery then goes on with them. */
@RunWith(RobolectricTestRunner.class)
public class PreviewDeliverActivityTest {

    @Test
    public void behindTheRefusedOcrLicenceTheKeyedInParcelIsDelivered() throws Exception {
        CourierHttpDeliverActivityTest.courier("13900005021");
        Store.Device locker = CourierHttpDeliverActivityTest.locker("OCR-LOCKER", 1, 2);
        // Camera permission is granted up front, so the scan button has no permission request to
        // stop at before it launches the OCR screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CourierHttpDeliverActivity deliver = CourierHttpDeliverActivityTest.start(locker, "1");
        ShadowActivity shadow = shadowOf(deliver);
        // Each pass idles the main looper a second and clicks scan again, until one click has
        // started an activity for result.
        TestPlatform.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            deliver.findViewById(R.id.open_box_input_scan).performClick();
            return shadow.peekNextStartedActivityForResult() != null;
        });
        ShadowActivity.IntentForResult ocr = shadow.getNextStartedActivityForResult();
        // The same 400 comes back below as the preview's result code and is used again when the
        // result is handed back.
        assertEquals(400, ocr.requestCode);

        // Built from the launch intent, so the preview gets the extras the delivery screen put in
        // it.
        PreviewDeliverActivity preview = Robolectric.buildActivity(PreviewDeliverActivity.class, ocr.intent).setup().get();
        // Manual entry is used only after this toast shows that the SDK did not start.
        TestPlatform.until(() -> "sdk初始化失败".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) preview.findViewById(R.id.et_express_number)).setText("SF5021000001");
        ((EditText) preview.findViewById(R.id.et_phone_number)).setText("13700005021");
        // The latest popup in the app at this point is the company picker the preview opened.
        PopupWindow companies = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View picker = companies.getContentView();
        // Confirming before the wheel has an adapter would have no company to return.
        TestPlatform.until(() -> ((WheelView) picker.findViewById(R.id.wv_product)).getAdapter() != null);
        picker.findViewById(R.id.dialog_transaction_query).performClick();
        assertEquals(400, shadowOf(preview).getResultCode());
        Intent result = shadowOf(preview).getResultIntent();
        // The five extras are joined with spaces. photoUrl is absent, so getStringExtra gives null
        // and the concatenation writes "null".
        assertEquals("SF5021000001 13700005021 1 顺丰速运 null", result.getStringExtra("ExpressNo") + " " + result.getStringExtra("ReceiverMobile")
                + " " + result.getStringExtra("ExpressId") + " " + result.getStringExtra("company") + " " + result.getStringExtra("photoUrl"));

        // Robolectric does not route results itself, so the preview's result is fed back under the
        // original intent and code 400.
        shadow.receiveResult(ocr.intent, 400, result);
        TextView box = deliver.findViewById(R.id.tv_gekou_number);
        // The box label is filled only once the delivery has gone through.
        TestPlatform.until(() -> box.length() > 0);
        Store.Order order = CourierHttpDeliverActivityTest.order("SF5021000001");
        assertEquals("B01 13700005021 1", box.getText() + " " + order.mobile + " " + order.expressId);
        // The keyed-in delivery stores no photo, matching the null photoUrl above.
        assertNull(order.expressInPhoto);
    }
}
