/*
 * Books a balance of 8.8 on the platform for a new account, opens the wallet and checks that the
 * balance is shown with two decimals as "8.80". Each of the two taps then starts one screen.
 * nextStarted reads the class of the started intent right after its tap, so the two starts are
 * matched in order.
 */
package com.brirafen.couriers.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.Store;

/** My wallet shows the platform's balance and leads to the details and to recharge. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Test
    public void showsTheBalanceAndOpensDetailsAndRecharge() throws Exception {
        Store.Account account = TestPlatform.signInNew("13900003501", "0");
        TestPlatform.server().store.book(account, 1, "8.8", "2024-05-01 10:00:00");
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.tv_remain_sum);
        TestPlatform.until(() -> balance.getText().toString().equals("8.80"));

        activity.findViewById(R.id.tv_detailed).performClick();
        assertEquals(TransactionActivity.class.getName(), nextStarted());
        activity.findViewById(R.id.my_wallet_recharge).performClick();
        assertEquals(ChargeActivity.class.getName(), nextStarted());
    }

    /**
     * Takes the next started intent off Robolectric's queue, so each call consumes one start; if
     * nothing was started, this throws a null pointer exception.
     */
    private static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
