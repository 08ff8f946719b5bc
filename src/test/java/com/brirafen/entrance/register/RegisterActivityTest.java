/*
 * Runs the registration screen against the test platform's store. A site is chosen in
 * SelectLocationDialog, the roles load, an SMS code is fetched, and company and area are picked
 * through SelectListActivity; the new account is then logged in with LoginActivityTest.logIn. A
 * second test checks the company-list cache of LoginViewModel: a list fetched without the mail
 * company must not be served later as the full list.
 */
package com.brirafen.entrance.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.courier.db.control.ExpressCompanyDaoManager;
import com.brirafen.couriers.weight.dialog.SelectLocationDialog;
import com.brirafen.entrance.login.LoginActivityTest;
import com.brirafen.entrance.login.LoginViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import platform.Store;

/** Register on a chosen site with role, company and area picked from the platform's lists; the account then signs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void aRegisteredAccountCanSignIn() throws Exception {
        Store store = TestPlatform.server().store;
        String mobile = "13700000501";
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.findViewById(R.id.select_location).performClick();
        TestPlatform.until(() -> ShadowDialog.getLatestDialog() instanceof SelectLocationDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView sites = dialog.findViewById(R.id.rv_location);
        // The site dialog is ready once it shows one row per city in the store; the first row is
        // chosen.
        TestPlatform.until(() -> sites.getChildCount() == store.cities.size());
        sites.getChildAt(0).performClick();
        dialog.findViewById(R.id.dialog_msg_enter).performClick();
        RecyclerView roles = activity.findViewById(R.id.register_user_type);
        // Choosing the site loads the roles, and the poll waits for one adapter item per role in
        // the store.
        TestPlatform.until(() -> roles.getAdapter().getItemCount() == store.roles.size());

        ((EditText) activity.findViewById(R.id.register_phone)).setText(mobile);
        activity.findViewById(R.id.get_code).performClick();
        // The code button is disabled after the request, and the store then holds the code for
        // this mobile.
        TestPlatform.until(() -> !activity.findViewById(R.id.get_code).isEnabled());
        ((EditText) activity.findViewById(R.id.register_code)).setText(store.codes.get(mobile));
        // The mail company is left out of the company list (excludeMail=true).
        pick(activity, R.id.register_express_company_name, (int) store.companies.stream().filter(c -> !c.mail).count());
        // The company list must hold only the store companies whose mail flag is false, and the
        // area list must hold every store area; pick() takes the first entry of each.
        pick(activity, R.id.register_area_name, store.areas.size());
        ((EditText) activity.findViewById(R.id.register_password_one)).setText("abc123");
        ((EditText) activity.findViewById(R.id.register_password_two)).setText("abc123");
        ((CheckBox) activity.findViewById(R.id.cb_accept_condition)).setChecked(true);
        activity.findViewById(R.id.btn_next).performClick();
        // The screen finishing is the sign that registration was accepted.
        TestPlatform.until(activity::isFinishing);

        Store.Account account = store.account(mobile);
        // In this store the first company without mail has express id 1, and the first area's name
        // is saved with the account.
        assertEquals("1", account.expressId);
        assertEquals(store.areas.get(0).name, account.areaName);
        // logIn drains old started intents and is true only if CourierMainActivity opens for the
        // new account.
        assertTrue(LoginActivityTest.logIn(mobile, "abc123"));
    }

    @Test
    public void theCompanyListWithoutMailIsNotKeptAsTheWholeList() throws Exception {
        Store store = TestPlatform.server().store;
        // Both fetches start from an empty company table.
        ExpressCompanyDaoManager.INSTANCE.deleteAll();
        LoginViewModel forRegister = new LoginViewModel();
        forRegister.getCompanyList(true, store.siteUrl);
        TestPlatform.until(() -> forRegister.getGetCompanyListResult().getValue() != null);
        LoginViewModel later = new LoginViewModel();
        // A later fetch for the whole list must return every company in the store, not the
        // filtered list kept from the first call.
        later.getCompanyList(false, store.siteUrl);
        TestPlatform.until(() -> later.getGetCompanyListResult().getValue() != null);
        assertEquals(store.companies.size(), later.getGetCompanyListResult().getValue().size());
    }

    /** Opens SelectListActivity from this row, waits for its list and picks the first entry. */
    private static void pick(RegisterActivity activity, int row, int entries) throws Exception {
        // The row click starts SelectListActivity, and that activity is then built by hand from
        // its intent.
        activity.findViewById(row).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SelectListActivity list = Robolectric.buildActivity(SelectListActivity.class, intent).setup().get();
        RecyclerView items = list.findViewById(R.id.recyclerView);
        // Waits until the adapter holds the expected count and at least one row is laid out, so
        // that getChildAt(0) exists.
        TestPlatform.until(() -> items.getAdapter().getItemCount() == entries && items.getChildCount() > 0);
        items.getChildAt(0).performClick();
        // The list's result intent is passed back to the register screen as RESULT_OK, because
        // Robolectric does not do this between activities built separately.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }
}
