/*
 * Resets a courier's password through ResetPswWithPhoneActivity. The test enters the phone and
 * requests a code, then types the code the test platform recorded for that phone. It enters the
 * same new password twice and submits. LoginActivityTest.logIn then checks that the new password
 * signs in and the old one no longer does.
 */
package com.brirafen.couriers.view.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.entrance.login.LoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platform.Store;

/** A password reset with the SMS code; the new password signs in, the old one no longer. */
@RunWith(RobolectricTestRunner.class)
public class ResetPswWithPhoneActivityTest {

    @Test
    public void theNewPasswordWorksAndTheOldOneNot() throws Exception {
        Store.Account courier = LoginActivityTest.courier("13700000601");
        ResetPswWithPhoneActivity activity = Robolectric.buildActivity(ResetPswWithPhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.reset_psw_phone)).setText(courier.mobile);
        activity.findViewById(R.id.get_code).performClick();
        // The code button disables once the request has gone out, so waiting on it keeps the store
        // lookup below from running before a code exists.
        TestPlatform.until(() -> !activity.findViewById(R.id.get_code).isEnabled());
        ((EditText) activity.findViewById(R.id.reset_psw_code)).setText(TestPlatform.server().store.codes.get(courier.mobile));
        ((EditText) activity.findViewById(R.id.reset_psw_password_one)).setText("xyz789");
        ((EditText) activity.findViewById(R.id.reset_psw_password_two)).setText("xyz789");
        activity.findViewById(R.id.btn_reset_password).performClick();
        // The screen finishes after the platform accepts the reset, so the logins below run
        // against the changed password.
        TestPlatform.until(activity::isFinishing);

        assertTrue(LoginActivityTest.logIn(courier.mobile, "xyz789"));
        assertFalse(LoginActivityTest.logIn(courier.mobile, "abc123"));
    }
}
