/*
 * Deletes a signed-in account from the account deletion screen. The screen moves on to the login
 * screen and shows a success toast. The platform no longer has the account, the local user table
 * is empty and the stored token is blank. A later login with the same phone is refused, and no
 * activity is started.
 */
package com.brirafen.couriers.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.courier.db.control.UserInfoController;
import com.brirafen.couriers.utils.SharedprefUtil;
import com.brirafen.entrance.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Deleting the account (after consent) clears this device, and the account can no longer sign in. */
@RunWith(RobolectricTestRunner.class)
public class AccountLogoutActivityTest {

    @Test
    public void aDeletedAccountCannotSignInAgain() throws Exception {
        String mobile = TestPlatform.signInNew("13900004501", "1").mobile;
        AccountLogoutActivity activity = Robolectric.buildActivity(AccountLogoutActivity.class).setup().get();
        // Deletion stays disabled until the consent box is checked.
        assertFalse(activity.findViewById(R.id.logoutAccount).isEnabled());
        ((CheckBox) activity.findViewById(R.id.tv_read)).setChecked(true);
        activity.findViewById(R.id.logoutAccount).performClick();
        // A lambda cannot assign a local variable, so the started intent is captured through this
        // one-element array.
        Intent[] next = new Intent[1];
        TestPlatform.until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // The platform store no longer holds an account for this phone.
        assertNull(TestPlatform.server().store.account(mobile));
        assertEquals(0, UserInfoController.INSTANCE.queryAllSize());
        // A blank token is what SharedprefUtil.get returns here with "" as the default, so an
        // absent token also passes.
        assertEquals("", SharedprefUtil.get(activity, "token", ""));

        // The login screen is built from the intent the deletion started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next[0]).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText("abc123");
        ((CheckBox) login.findViewById(R.id.tv_read)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        // Refused at the site lookup or, with the site still known in memory, at the password check.
        TestPlatform.until(() -> List.of("当前账号不存在", "账号或密码错误").contains(ShadowToast.getTextOfLatestToast()));
        // No activity is started, so a refused login opens no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
