/*
 * Exercises the courier's company list, ExpressCompanyActivity, and the pick-from-all list,
 * AllExpressCompanyActivity, against the platform's account record. The first test adds a company
 * through the search box and the right-hand save button, then resumes the first screen so it
 * reloads. It then switches to delete mode, selects the new row and confirms the TipsDialog,
 * checking the account's expressIds after each step. The second test selects one company, filters
 * the list so that row is hidden, selects another, and expects both saved. names and row read the
 * attached rows by their tv_name text.
 */
package com.brirafen.couriers.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.couriers.widget.dialog.TipsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import platform.Store;

/** The courier adds a delivery company from all companies, then deletes it; its own company stays. */
@RunWith(RobolectricTestRunner.class)
public class ExpressCompanyActivityTest {

    @Test
    public void addsAndDeletesACompany() throws Exception {
        Store.Account account = TestPlatform.signInNew("13900004201", "1");
        account.expressId = "1";
        // The company is set on the platform record and the account signed in again, so the app's
        // own copy of the user carries it too.
        TestPlatform.signIn(account.mobile);
        ActivityController<ExpressCompanyActivity> mine = Robolectric.buildActivity(ExpressCompanyActivity.class).setup();
        TestPlatform.until(() -> names(mine.get(), R.id.recyclerView).equals(List.of("顺丰速运")));

        mine.get().findViewById(R.id.btn_add).performClick();
        // The add click's intent is replayed into a new activity, because Robolectric records
        // started activities without launching them.
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AllExpressCompanyActivity all = Robolectric.buildActivity(AllExpressCompanyActivity.class, add).setup().get();
        TestPlatform.until(() -> names(all, R.id.rv).contains("中通快递"));
        // In the full list, the company the courier already has shows with its select mark hidden.
        assertEquals(View.GONE, row(all, R.id.rv, "顺丰速运").findViewById(R.id.iv_select).getVisibility());
        ((TextView) all.findViewById(R.id.et)).setText("中通");
        // Waiting until only the matching row is left makes sure the click below lands on the
        // filtered list.
        TestPlatform.until(() -> names(all, R.id.rv).equals(List.of("中通快递")));
        row(all, R.id.rv, "中通快递").performClick();
        all.findViewById(R.id.tv_right).performClick();
        TestPlatform.until(all::isFinishing);
        // Saving appends the picked company's id 2 after the courier's own id 1, and the screen
        // closes.
        assertEquals(List.of("1", "2"), account.expressIds());

        // The first screen has to reload its list, and the pause-resume cycle is how the test
        // returns to it from the add screen.
        mine.pause().resume();
        TestPlatform.until(() -> names(mine.get(), R.id.recyclerView).equals(List.of("顺丰速运", "中通快递")));
        // The right-hand button switches the list into delete mode, in which each row's select
        // mark becomes visible.
        mine.get().findViewById(R.id.tv_right).performClick();
        TestPlatform.until(() -> row(mine.get(), R.id.recyclerView, "中通快递").findViewById(R.id.iv_select).isShown());
        row(mine.get(), R.id.recyclerView, "中通快递").findViewById(R.id.iv_select).performClick();
        // In delete mode the add button acts as delete and asks for confirmation in a TipsDialog
        // before anything is removed.
        mine.get().findViewById(R.id.btn_add).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipsDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        TestPlatform.until(() -> names(mine.get(), R.id.recyclerView).equals(List.of("顺丰速运")));
        // Only the added company is removed; the courier's own company 1 stays.
        assertEquals(List.of("1"), account.expressIds());
    }

    @Test
    public void aSelectedCompanyHiddenBySearchTextIsSavedToo() throws Exception {
        Store.Account account = TestPlatform.signInNew("13900004202", "1");
        AllExpressCompanyActivity all = Robolectric.buildActivity(AllExpressCompanyActivity.class).setup().get();
        TestPlatform.until(() -> names(all, R.id.rv).contains("中通快递"));
        row(all, R.id.rv, "中通快递").performClick();
        ((TextView) all.findViewById(R.id.et)).setText("邮政");
        TestPlatform.until(() -> names(all, R.id.rv).equals(List.of("中国邮政")));
        row(all, R.id.rv, "中国邮政").performClick();
        all.findViewById(R.id.tv_right).performClick();
        TestPlatform.until(all::isFinishing);
        // With no own company set, only the two picked ids are saved, 2 and 3, even though the
        // filter hid the first pick's row at save time.
        assertEquals(List.of("2", "3"), account.expressIds());
    }

    private static List<String> names(Activity activity, int list) {
        ViewGroup rows = activity.findViewById(list);
        List<String> names = new ArrayList<>();
        // Only children currently laid out are read, so the list is what the screen is showing at
        // that moment.
        for (int i = 0; i < rows.getChildCount(); i++) names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        return names;
    }

    private static View row(Activity activity, int list, String name) {
        ViewGroup rows = activity.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().equals(name)) return rows.getChildAt(i);
        }
        // Fails at once with the missing name instead of returning null, so a wrong name cannot
        // surface later as a NullPointerException.
        throw new AssertionError("no row " + name);
    }
}
