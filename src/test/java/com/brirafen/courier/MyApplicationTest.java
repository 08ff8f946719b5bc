/*
 * Checks that an expired token sends the app back to LoginActivity from two screens: loading the
 * account detail screen and pressing account deletion. Each round signs in a new courier, swaps in
 * a token the server rejects, opens the screen, then waits for the login start and checks the
 * expiry toast and an empty user table.
 */
package com.brirafen.courier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.brirafen.courier.db.control.UserInfoController;
import com.brirafen.couriers.view.mine.activity.AccountLogoutActivity;
import com.brirafen.couriers.view.user.AccountDetailActicity;
import com.brirafen.entrance.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A token the platform no longer accepts (HTTP 401) brings login back and deletes the stored users. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void anExpiredTokenLeadsBackToLogin() throws Exception {
        // Through the Rx helpers (the account screen's user info) and through the suspend ones (account deletion).
        expire("13700005201");
        Robolectric.buildActivity(AccountDetailActicity.class).setup();
        backToLogin();
        expire("13700005202");
        AccountLogoutActivity logout = Robolectric.buildActivity(AccountLogoutActivity.class).setup().get();
        ((CheckBox) logout.findViewById(R.id.tv_read)).setChecked(true);
        logout.findViewById(R.id.logoutAccount).performClick();
        backToLogin();
    }

    private static void expire(String mobile) throws Exception {
        TestPlatform.signInNew(mobile, "0");
        // Overwrites the token signIn saved, so later requests carry the rejected one.
        MyApplication.getApplication().saveLoginToken("expired");
    }

    private static void backToLogin() throws Exception {
        MyApplication app = MyApplication.getApplication();
        // Replies arrive off the main thread, so the looper is pumped until a start is recorded,
        // failing after 10 s.
        TestPlatform.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes that start, so the second round waits for a fresh one.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录状态过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, UserInfoController.INSTANCE.queryAllSize());
    }
}
