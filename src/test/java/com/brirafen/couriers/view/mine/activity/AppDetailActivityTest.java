/*
 * Tests the About screen. After a newer release is published, it shows the release's version
 * beside this build's own version name. Clicking complaint opens ComplaintActivity, and clicking
 * the update log opens AppUpdateLogsActivity, whose first row is the newest release with its
 * notes.
 */
package com.brirafen.couriers.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.couriers.view.mine.complaint.ComplaintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.PlatformServer;
import platform.UpdateApi;

/** About shows this version and a newer release; the update log lists the releases, newest first. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest {

    @Test
    public void showsTheNewReleaseAndTheUpdateLog() throws Exception {
        PlatformServer server = TestPlatform.server();
        TestPlatform.signInNew("13900004701", "1");
        // Version code 30 is above this build's 22, so the screen reports 1.3.20 as new.
        UpdateApi.release(server, "1.3.20", 30, "反馈可附照片", null);
        AppDetailActivity activity = Robolectric.buildActivity(AppDetailActivity.class).setup().get();
        TestPlatform.until(() -> text(activity.findViewById(R.id.app_detail_update)).equals(activity.getString(R.string.find_new_version) + "1.3.20"));
        // The build's version name 1.3.10 and code 22 make up the shown text, after the app name
        // and "_Formal_".
        assertEquals(activity.getString(R.string.app_name) + "_Formal_1.3.10_c22", text(activity.findViewById(R.id.app_detail_version)));

        activity.findViewById(R.id.app_detail_complaint).performClick();
        assertEquals(ComplaintActivity.class.getName(), next().getComponent().getClassName());
        activity.findViewById(R.id.app_detail_update_log).performClick();
        // The log screen is built from the intent the About screen started.
        AppUpdateLogsActivity logs = Robolectric.buildActivity(AppUpdateLogsActivity.class, next()).setup().get();
        ViewGroup rows = logs.findViewById(R.id.rv);
        // At least two rows must be shown before the first row is checked.
        TestPlatform.until(() -> rows.getChildCount() > 1);
        // Row 0 is the newest release, with "V" before its version name.
        assertEquals("V1.3.20", text(rows.getChildAt(0).findViewById(R.id.item_version_name)));
        assertEquals("反馈可附照片", text(rows.getChildAt(0).findViewById(R.id.item_version_content)));
        // This build becomes the latest again, so other screens see no update.
        UpdateApi.release(server, "1.3.10", 22, "当前版本", null);
    }

    /**
     * Pops the next activity started anywhere in the app, or gives null when none is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Any view passed here must be a TextView, or the cast throws.
     */
    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}
