/*
 * Drives the account detail screen against the test platform. Each test signs a new account in
 * through TestPlatform, builds the activity with Robolectric, and reads or clicks rows of its
 * R.id.rv list, found by their label text through row, value and text. One test checks that the
 * screen shows what the platform holds when it loads. Another checks that choosing a second city
 * in the location dialog rebinds the account and starts LoginActivity. The last checks that
 * logging out clears the user info but leaves the token in place.
 */
package com.brirafen.couriers.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.courier.db.control.UserInfoController;
import com.brirafen.couriers.utils.SharedprefUtil;
import com.brirafen.couriers.weight.dialog.SelectLocationDialog;
import com.brirafen.entrance.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import platform.Store;

/** Account details, site switch, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailActicityTest {

    @Test
    public void showsTheAccountAsThePlatformHasItNow() throws Exception {
        Store.Account account = TestPlatform.signInNew("13900004001", "1");
        // The area is changed on the platform's record after sign-in, so the wait below passes
        // only if the screen asks the platform again instead of showing what sign-in returned.
        account.areaName = "吴中区";
        AccountDetailActicity activity = Robolectric.buildActivity(AccountDetailActicity.class).setup().get();
        // The rows fill in asynchronously, so the test polls until the area row shows the new
        // value before reading any other row.
        TestPlatform.until(() -> "吴中区".equals(value(activity, R.string.belongArea)));
        assertEquals(account.realName, text(activity, R.id.tv_user_name));
        assertEquals(activity.getString(R.string.already_certification), value(activity, R.string.identity_information));
        assertEquals("苏州市", value(activity, R.string.mine_select_location));
        assertEquals("快递投递员", value(activity, R.string.user_type));
        // The fetched account must also have been written to the local user store, which is where
        // this value is read.
        assertEquals("吴中区", UserInfoController.INSTANCE.getLastData().getAreaName());
    }

    @Test
    public void switchingTheSiteRebindsTheAccountAndSignsOut() throws Exception {
        Store.Account account = TestPlatform.signInNew("13900004301", "1");
        // Adding city 2 gives the account a second site, so the location dialog is expected to
        // list exactly two entries, as the wait below counts.
        account.otherCityIds.add(2);
        AccountDetailActicity activity = Robolectric.buildActivity(AccountDetailActicity.class).setup().get();
        TestPlatform.until(() -> row(activity, R.string.mine_select_location) != null);
        row(activity, R.string.mine_select_location).performClick();
        // Waits until the latest dialog is the location picker and its list holds both entries;
        // clicking earlier could find no second child.
        TestPlatform.until(() -> ShadowDialog.getLatestDialog() instanceof SelectLocationDialog
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rv_location)).getChildCount() == 2);
        // The unnumbered line below picks the second entry, city 2, before the dialog's enter
        // button confirms the choice.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.rv_location)).getChildAt(1).performClick();
        dialog.findViewById(R.id.dialog_msg_enter).performClick();
        TestPlatform.until(() -> loginStarted(activity));
        assertEquals(2, account.cityId);
        // The saved area address for the newly chosen site must contain that city's name.
        assertTrue(SharedprefUtil.get(activity, "ACCOUNT_AREA_HTTP_URL", "").contains("无锡市"));
    }

    @Test
    public void loggingOutForgetsTheUserButKeepsTheToken() throws Exception {
        TestPlatform.signInNew("13900004401", "1");
        // The token is read before the screen exists, so the final assertion compares against the
        // token issued by this sign-in.
        String token = MyApplication.getApplication().getToken();
        AccountDetailActicity activity = Robolectric.buildActivity(AccountDetailActicity.class).setup().get();
        activity.findViewById(R.id.cancel_login).performClick();
        // The check runs right after the click without polling, so starting login and clearing the
        // user must both happen while the click is handled.
        assertTrue(loginStarted(activity));
        assertNull(MyApplication.getApplication().getUserInfo());
        assertEquals(token, MyApplication.getApplication().getToken());
    }

    private static boolean loginStarted(Activity activity) {
        // getNextStartedActivity consumes the intent it returns, so each poll sees the next one,
        // and an unrelated intent is dropped before a LoginActivity intent can match.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
    }

    /** The row of the account list whose label is this string, or null. */
    private static View row(Activity activity, int label) {
        // Only the children currently attached to the list are searched, and the label is compared
        // with the resolved string resource, so the text must match exactly.
        ViewGroup rows = activity.findViewById(R.id.rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i), R.id.tv_key).equals(activity.getString(label))) return rows.getChildAt(i);
        }
        return null;
    }

    private static String value(Activity activity, int label) {
        View row = row(activity, label);
        // Null passes through when the row is not there yet, which lets a caller's until keep
        // polling instead of throwing.
        return row == null ? null : text(row, R.id.tv_value);
    }

    private static String text(Activity activity, int id) {
        // Searches from the decor view, so ids anywhere in the window are found, not only those in
        // the content view.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // The cast assumes the id exists under root and is a TextView; otherwise this throws
        // instead of returning null.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
