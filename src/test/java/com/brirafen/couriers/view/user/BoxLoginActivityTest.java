/*
 * Checks how the locker scan screen handles a scanned code. qr builds the code a locker would
 * show: AES/ECB with PKCS5 padding over a small JSON of device serial and millisecond timestamp,
 * Base64-encoded. scan opens BoxLoginActivity with a delivery type and feeds it text through
 * CaptureHelper. A fresh code leads to BoxLoginResultActivity carrying the serial and stores it as
 * the app's current locker. An expired code, a code whose JSON breaks, or one encrypted under
 * another key gets a dialog and leaves the stored serial alone. BoxStateResultActivityTest reuses
 * scan, qr and KEY.
 */
package com.brirafen.couriers.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.couriers.utils.AesUtils;
import com.brirafen.couriers.utils.lib.CaptureHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** A locker's QR code, AES-encrypted {deviceSn, timeStamp}, opens that locker's flow; old or foreign codes are refused. */
@RunWith(RobolectricTestRunner.class)
public class BoxLoginActivityTest {
    /**
     * Its 16 UTF-8 bytes make an AES-128 key, and scan installs it as the app's key, so codes
     * built with it decrypt.
     */
    static final String KEY = "locker-qr-key-16";

    @Test
    public void aFreshLockerCodeOpensTheLocker() throws Exception {
        BoxLoginActivity activity = scan("packageDelivery", qr("QR-LOCKER", System.currentTimeMillis(), KEY));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoxLoginResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("QR-LOCKER", next.getStringExtra("result_string"));
        assertEquals("QR-LOCKER", MyApplication.getApplication().smartBoxSn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anHourOldOrForeignCodeIsRefused() throws Exception {
        // Each case pairs a code with the dialog text expected. The first is 61 minutes old, past
        // one hour. The second holds a quote that qr splices raw into the JSON, so the text no
        // longer parses. The third is encrypted under a different key.
        String[][] codes = {
                {qr("QR-LOCKER", System.currentTimeMillis() - 61 * 60_000, KEY), "二维码已过期，请刷新后重新扫描"},
                {qr("QR\"LOCKER", System.currentTimeMillis(), KEY), "解析失败，请扫描正确的二维码"},
                {qr("QR-LOCKER", 1_700_000_000_000L, "another-key-16by"), "解析失败，请扫描正确的二维码"}};
        for (String[] code : codes) {
            BoxLoginActivity activity = scan("packageDelivery", code[0]);
            assertEquals(code[1], ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_content)).getText().toString());
            assertNull(shadowOf(activity).getNextStartedActivity());
            // After every refusal, the app's stored locker serial must still hold its starting
            // value, so a refused code never overwrites it.
            assertEquals("565256441515", MyApplication.getApplication().smartBoxSn);
        }
    }

    /** Opens the scan screen (camera allowed) and hands the camera's decoded text to it. */
    static BoxLoginActivity scan(String deliverType, String text) {
        // The key is set on every call, before the activity is built, so codes made with KEY
        // decrypt whichever test runs first.
        System.setProperty(AesUtils.KEY_PROPERTY, KEY);
        // Permission is granted before setup, so the screen is built with the camera already
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BoxLoginActivity activity = Robolectric.buildActivity(BoxLoginActivity.class, new Intent().putExtra("deliverType", deliverType)).setup().get();
        // The assertion requires onScanned to report the text as handled by the screen just built.
        assertTrue(CaptureHelper.onScanned(text));
        return activity;
    }

    /** The locker's QR payload as the locker shows it, encrypted with this key. */
    static String qr(String deviceSn, long timeStamp, String key) throws Exception {
        // ECB takes no IV, so the code consists only of ciphertext; PKCS5 pads the JSON up to a
        // multiple of 16 bytes.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // The serial is inserted without escaping, which the malformed case of the refusal test
        // depends on.
        String json = "{\"deviceSn\":\"" + deviceSn + "\",\"timeStamp\":" + timeStamp + "}";
        return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
    }
}
