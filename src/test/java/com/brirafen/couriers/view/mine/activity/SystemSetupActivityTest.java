/*
 * Works through the settings screen against stored preferences. It clears sp_company_select before
 * launch, changes the OCR phone model through its dialog, and follows the notification dialog to
 * the system settings page. It then pauses and stops the screen, checks the flag, and opens a
 * fresh screen to read the kept model back.
 */
package com.brirafen.couriers.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.couriers.utils.SharedprefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The phone model for OCR is kept; notification settings open the system page; both switches come back on. */
@RunWith(RobolectricTestRunner.class)
public class SystemSetupActivityTest {

    @Test
    public void settingsAreKeptAndTheSwitchesComeBackOn() {
        // Starting from false means the later true assertion shows that the screen turned the flag
        // back on, rather than finding an old value.
        SharedprefUtil.putBoolean(RuntimeEnvironment.getApplication(), "sp_company_select", false);
        ActivityController<SystemSetupActivity> screen = Robolectric.buildActivity(SystemSetupActivity.class).setup();
        SystemSetupActivity activity = screen.get();
        assertEquals(activity.getString(R.string.high_configuration_phone), ocrModel(activity));
        activity.findViewById(R.id.rl_tel_model).performClick();
        // The second model row stores "ocr_phone_model_middle", which a new screen shows as the
        // middle configuration label.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_scanModel2).performClick();
        assertEquals("ocr_phone_model_middle", SharedprefUtil.get(activity, "ocr_phone_model", ""));

        activity.findViewById(R.id.rl_notification_setting).performClick();
        // Confirming the dialog starts the app details settings page with a "package:" URI for
        // this app's package.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // Only pause and stop are run here; the screen built below reads the model from
        // preferences, not from this instance.
        screen.pause().stop();
        assertTrue(SharedprefUtil.getBoolean(activity, "sp_company_select", false));
        SystemSetupActivity again = Robolectric.buildActivity(SystemSetupActivity.class).setup().get();
        assertEquals(activity.getString(R.string.middle_configuration_phone), ocrModel(again));
    }

    /**
     * Reads the OCR model label of the given screen, so the first and the rebuilt screen are
     * checked the same way.
     */
    private static String ocrModel(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_ocrModel)).getText().toString();
    }
}
