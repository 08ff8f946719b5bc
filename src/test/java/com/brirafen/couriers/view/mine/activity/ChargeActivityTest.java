/*
 * Drives the recharge screen against the test platform and reads back the recharge records the
 * platform's store keeps for the signed-in account. The first test walks through the offers and
 * the three pay rows, and each tap on charge_enter adds one record. It ends by checking that no
 * record is paid and that the balance booked before the screen opened is unchanged. The second
 * test covers a custom amount of zero. Both tests set the static store before calling recharges,
 * which locks and filters it.
 */
package com.brirafen.couriers.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.couriers.view.user.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import platform.Store;

/** Recharge with the platform's top-up offers; the bank pay stand-in never pays. */
@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {
    /**
     * Assigned at the start of each test, before recharges reads it; recharges locks on this same
     * object.
     */
    private static Store store;

    @Test
    public void offersShowAndRechargeOrdersStayUnpaid() throws Exception {
        Store.Account account = TestPlatform.signInNew("13900003601", "0");
        store = TestPlatform.server().store;
        store.book(account, 1, "5", "2024-05-01 10:00:00");
        ChargeActivity activity = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        TextView offer = activity.findViewById(R.id.chargeActivity);
        String prefix = activity.getString(R.string.CouponActivity);
        // The offer text fills in only after the offers arrive, so a non-empty text is the signal
        // that the default offer is shown.
        TestPlatform.until(() -> offer.getText().length() > 0);
        assertEquals(prefix + "充值10元赠送2次小格口免费投递", offer.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.coupon_two).getVisibility());

        // Choosing the charge_money_four amount swaps the offer line to the one naming 50, and
        // that becomes the amount of the next order.
        activity.findViewById(R.id.charge_money_four).performClick();
        assertEquals(prefix + "充值50元赠送5次中格口免费投递", offer.getText().toString());
        activity.findViewById(R.id.rl_charge_alipay).performClick();
        activity.findViewById(R.id.charge_enter).performClick();
        // The toast is part of the condition so that the assert below never reads a null toast
        // when the record already exists.
        TestPlatform.until(() -> recharges(account).size() == 1 && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Payment is not available: the order stays unpaid", ShadowToast.getTextOfLatestToast());
        // The stored amount is 5000 for the offer naming 50, a hundred times the figure shown; the
        // second test gets 1000 for the default offer naming 10.
        assertEquals(5000, recharges(account).get(0).amount);
        assertEquals("pay", recharges(account).get(0).payType);

        activity.findViewById(R.id.rl_charge_wechat).performClick();
        activity.findViewById(R.id.charge_enter).performClick();
        TestPlatform.until(() -> recharges(account).size() == 2);
        assertEquals("wxpay", recharges(account).get(1).payType);

        activity.findViewById(R.id.rl_charge_num_money).performClick();
        activity.findViewById(R.id.charge_enter).performClick();
        // A one-slot array lets the lambda keep the intent it took. Robolectric's
        // getNextStartedActivity removes the intent from its queue, so it must be read once and
        // held.
        Intent[] page = new Intent[1];
        TestPlatform.until(() -> (page[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals(6, page[0].getIntExtra("web_type", 0));
        // The page link ends with the third record's order id, which ties the opened page to the
        // order just created.
        assertTrue(page[0].getStringExtra("link").endsWith(recharges(account).get(2).orderId));
        assertEquals("epay", recharges(account).get(2).payType);
        WebView web = Robolectric.buildActivity(WebViewActivity.class, page[0]).setup().get().findViewById(R.id.webview_policy);
        assertEquals(page[0].getStringExtra("link"), shadowOf(web).getLastLoadedUrl());
        // Every record stays unpaid, and the funds still read "5.00" from the single booking of 5
        // made before the screen opened.
        for (Store.Recharge recharge : recharges(account)) assertFalse(recharge.paid);
        assertEquals("5.00", account.funds);
    }

    @Test
    public void aCustomAmountOfZeroIsRefusedOrFallsBackToTen() throws Exception {
        Store.Account account = TestPlatform.signInNew("13900003602", "0");
        store = TestPlatform.server().store;
        ChargeActivity activity = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        EditText custom = activity.findViewById(R.id.charge_money_six);
        custom.performClick();
        custom.setText("0.0");
        activity.findViewById(R.id.charge_enter).performClick();
        // "0.0" is refused with a toast before any order is made, so no record appears at this
        // point.
        assertEquals(activity.getString(R.string.recharge_amount_must_be_greater_than_0), ShadowToast.getTextOfLatestToast());

        custom.setText("0");
        // Typing a bare "0" leaves the field empty rather than holding the zero.
        assertEquals("", custom.getText().toString());
        activity.findViewById(R.id.charge_enter).performClick();
        TestPlatform.until(() -> recharges(account).size() == 1);
        // With the field empty, the order falls back to 1000, the same value as the default offer.
        assertEquals(1000, recharges(account).get(0).amount);
    }

    /**
     * Returns a fresh list of this account's records in store order, taken under the store's lock
     * so that a writer holding the same lock cannot change the list mid-stream. Callers index it
     * as 0, 1, 2 in order of creation.
     */
    private static List<Store.Recharge> recharges(Store.Account account) {
        synchronized (store) {
            return store.recharges.stream().filter(r -> r.mobile.equals(account.mobile)).collect(Collectors.toList());
        }
    }
}
