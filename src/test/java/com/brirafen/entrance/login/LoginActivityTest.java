/*
 * Drives LoginActivity against the test platform's server for password login with one or several
 * sites, SMS-code login and refused attempts. form() builds a filled-in screen, and logIn() clicks
 * login and waits for either a started main screen or a cleared password. courier() adds an
 * account the store knows; it and logIn() are public and are used by other test classes. Results
 * are read from started intents, toasts, the application's saved token and user info, and shared
 * preferences.
 */
package com.brirafen.entrance.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.courier.db.control.UserInfoController;
import com.brirafen.couriers.utils.SharedprefUtil;
import com.brirafen.couriers.view.CourierMainActivity;
import com.brirafen.couriers.weight.dialog.SelectLocationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import platform.Store;

/** Password login (one site, several sites), SMS-code login, and the refusals they check. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void passwordLoginWithOneSiteReachesTheMainScreen() throws Exception {
        // Another courier's row and profile are still on the phone: the one who logs in is the user after it.
        TestPlatform.signInNew("13700000300", "0");
        MyApplication app = MyApplication.getApplication();
        // The earlier courier's user info is loaded into the application first, so the assertions
        // below show that the login replaces it.
        app.getUserInfo();
        Store.Account courier = courier("13700000301");
        assertTrue(logIn(courier.mobile, "abc123"));
        // After login the token belongs to the new courier, the application's and the database's
        // user records carry its mobile, the HTTP base URL is the test server's, and the mobile is
        // saved under USER_ACCOUNT.
        assertEquals(courier, TestPlatform.server().store.byToken(app.getToken()));
        assertEquals(courier.mobile, app.getUserInfo().getMobile());
        assertEquals(courier.mobile, UserInfoController.INSTANCE.getLastData().getMobile());
        assertEquals(TestPlatform.server().url(), app.getHttpUrl());
        assertEquals(courier.mobile, SharedprefUtil.get(app, "USER_ACCOUNT", ""));
    }

    @Test
    public void severalSitesAreChosenInTheDialog() throws Exception {
        Store.Account courier = courier("13700000302");
        // A second city id gives the account two sites, so a location dialog must appear instead
        // of the main screen starting at once.
        courier.otherCityIds.add(2);
        form(courier.mobile, "abc123").findViewById(R.id.login).performClick();
        TestPlatform.until(() -> ShadowDialog.getLatestDialog() instanceof SelectLocationDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView sites = dialog.findViewById(R.id.rv_location);
        // Both sites must be laid out as children before one can be clicked; index 1 picks the
        // second.
        TestPlatform.until(() -> sites.getChildCount() == 2);
        sites.getChildAt(1).performClick();
        dialog.findViewById(R.id.dialog_msg_enter).performClick();
        TestPlatform.until(() -> started() != null);
        assertEquals(CourierMainActivity.class.getName(), started().getComponent().getClassName());
        // The chosen second site decides the location the application keeps.
        assertEquals("无锡市", MyApplication.getApplication().getLocation());
    }

    @Test
    public void smsCodeLoginReachesTheMainScreen() throws Exception {
        Store.Account courier = courier("13700000401");
        LoginActivity activity = form(courier.mobile, "");
        // Switches the form to code login before a code is requested.
        activity.findViewById(R.id.tips_code).performClick();
        activity.findViewById(R.id.btnVerifyCode).performClick();
        // The code button is disabled once the code request has gone through; only then does the
        // store hold a code for this mobile to type in.
        TestPlatform.until(() -> !activity.findViewById(R.id.btnVerifyCode).isEnabled());
        ((EditText) activity.findViewById(R.id.verifyCode)).setText(TestPlatform.server().store.codes.get(courier.mobile));
        activity.findViewById(R.id.login).performClick();
        TestPlatform.until(() -> started() != null);
        assertEquals(CourierMainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(courier, TestPlatform.server().store.byToken(MyApplication.getApplication().getToken()));
        // Unlike password login, code login leaves USER_ACCOUNT empty in shared preferences.
        assertEquals("", SharedprefUtil.get(RuntimeEnvironment.getApplication(), "USER_ACCOUNT", ""));
    }

    @Test
    public void refusalsShowTheirMessageAndStayOnLogin() throws Exception {
        // With the agreement box unticked, the click must stop at the privacy toast.
        LoginActivity activity = form("13700000303", "abc123");
        ((CheckBox) activity.findViewById(R.id.tv_read)).setChecked(false);
        activity.findViewById(R.id.login).performClick();
        assertEquals(activity.getString(R.string.tip_privacy), ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.tv_read)).setChecked(true);
        activity.findViewById(R.id.login).performClick();
        // With the box ticked, a mobile the store does not know gets the platform's not-found
        // message as a toast.
        TestPlatform.until(() -> "当前账号不存在".equals(ShadowToast.getTextOfLatestToast()));

        // Now the account exists, so the next refusal comes from the wrong password alone.
        courier("13700000304");
        // A wrong password (code 600) is told and clears the password field.
        assertFalse(logIn("13700000304", "abc999"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    /** A courier the platform knows, not signed in on this device; password abc123. */
    public static Store.Account courier(String mobile) throws IOException {
        Store store = TestPlatform.server().store;
        Store.Account account = new Store.Account(mobile, "abc123");
        // The account is added while holding the store's lock, so the write is ordered with any
        // other code that synchronizes on the store.
        synchronized (store) {
            store.accounts.add(account);
        }
        return account;
    }

    /**
     * Logs in on a new login screen with this password: true when CourierMainActivity is started,
     * false when the refusal cleared the password field.
     */
    public static boolean logIn(String mobile, String password) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The queue of started screens was drained just before, so started() below can only see
        // what this login starts.
        LoginActivity activity = form(mobile, password);
        EditText field = activity.findViewById(R.id.password);
        activity.findViewById(R.id.login).performClick();
        // Polls until one of the two outcomes occurs: a started screen, or the refusal emptying
        // the password field.
        TestPlatform.until(() -> started() != null || field.length() == 0);
        // A started screen that is not CourierMainActivity also gives false.
        return started() != null && CourierMainActivity.class.getName().equals(started().getComponent().getClassName());
    }

    private static LoginActivity form(String mobile, String password) throws IOException {
        // The server is obtained before the screen is built, so it exists when the screen sends
        // its requests.
        TestPlatform.server();
        // Fills account and password and ticks the agreement box; tests that need the box unticked
        // change it afterwards.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.account)).setText(mobile);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.tv_read)).setChecked(true);
        return activity;
    }

    /**
     * Peeks without consuming, so repeated calls in a poll and the assertion after it see the same
     * intent.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }
}
