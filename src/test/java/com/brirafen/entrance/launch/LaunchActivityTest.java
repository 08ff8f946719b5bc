/*
 * Starts LaunchActivity under Robolectric in two flows. In the first, the agreement dialog shows
 * on first start, and accepting it goes to login. In the second, automatic login uses credentials
 * stored in shared preferences: it seeds a known courier's mobile and password, empties the saved
 * token, waits for a new token and then checks the started screen and the token's owner in the
 * store.
 */
package com.brirafen.entrance.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.couriers.utils.SharedprefUtil;
import com.brirafen.couriers.view.CourierMainActivity;
import com.brirafen.couriers.weight.dialog.AgreementDialog;
import com.brirafen.entrance.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import platform.Store;

/** The agreement on a first start; accepting opens login and is remembered. Automatic login. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void acceptingTheAgreementOpensLoginAndLaterStartsSkipIt() {
        LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());

        // Accepting must both start LoginActivity and finish this launch screen.
        dialog.findViewById(R.id.dialog_msg_enter).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertTrue(first.isFinishing());

        Robolectric.buildActivity(LaunchActivity.class).setup();
        // The count of shown dialogs stays at one, the first start's agreement dialog, so the
        // second start shows no new agreement.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Moving the main looper on by 1300 ms lets the launch's delayed step run before the
        // started screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        // No stored user: the automatic login fails and leads to the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void aStoredCourierSignsInAtStartAndARefusedOneGoesToLogin() throws Exception {
        Store.Account courier = TestPlatform.signInNew("13700000201", "0");
        MyApplication app = MyApplication.getApplication();
        // The flag, the account and the password are the stored values the automatic login relies
        // on; abc123 is the password the test accounts use.
        SharedprefUtil.putBoolean(app, "NewLoginActivity", true);
        SharedprefUtil.put(app, "USER_ACCOUNT", courier.mobile);
        SharedprefUtil.put(app, "USER_PASS", "abc123");
        // The token is emptied so the poll below can only pass once the automatic login has saved
        // a new one.
        app.saveLoginToken("");
        Robolectric.buildActivity(LaunchActivity.class).setup();
        TestPlatform.until(() -> !app.getToken().isEmpty());
        assertEquals(CourierMainActivity.class.getName(), nextStarted());
        assertEquals(courier, TestPlatform.server().store.byToken(app.getToken()));

        // With a wrong stored password the login is refused and the launch must go to
        // LoginActivity; the poll peeks, so the intent is left for nextStarted().
        SharedprefUtil.put(app, "USER_PASS", "abc999");
        Robolectric.buildActivity(LaunchActivity.class).setup();
        TestPlatform.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    /**
     * Consumes the next started intent and returns its class name, and it throws if no intent was
     * started.
     */
    private static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
