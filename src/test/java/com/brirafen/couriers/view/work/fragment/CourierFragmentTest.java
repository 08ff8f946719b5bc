/*
 * Exercises the home tab of CourierMainActivity against the test platform's server and store: the
 * counters, advert banner, function grid by role, pull-to-refresh, the dialogs raised at start
 * (coupon notices, balance warning, profile gate) and the scan-to-search path, including after a
 * recreation. Each test signs in through TestPlatform, builds a fresh main activity with home()
 * and polls with TestPlatform.until for answers that arrive asynchronously. Robolectric's lists of
 * shown dialogs and started intents span tests, so dialogs(), balanceDialog() and started() narrow
 * them to this test's main activity or to one target screen.
 */
package com.brirafen.couriers.view.work.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.courier.db.bean.DeliveryPackageBean;
import com.brirafen.courier.db.bean.IconItem;
import com.brirafen.couriers.view.CourierMainActivity;
import com.brirafen.couriers.view.mine.activity.ChargeActivity;
import com.brirafen.couriers.view.mine.coupon.CouponActivity;
import com.brirafen.couriers.view.search.activity.OrderSearchActivity;
import com.brirafen.couriers.view.search.activity.OrderSearchScanActivity;
import com.brirafen.couriers.view.user.AccountDetailActicity;
import com.brirafen.couriers.view.work.activity.DispatchPagerActivity;
import com.brirafen.couriers.widget.dialog.BalanceDialog;
import com.brirafen.couriers.widget.dialog.MessageDialog;
import com.brirafen.entrance.login.LoginActivityTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import platform.Store;

/** The home tab of CourierMainActivity against the platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourierFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by home() or directly by a test; the dialog filters compare each dialog's base context
     * with it, so it must hold the activity this test built.
     */
    private CourierMainActivity main;

    @Test
    public void homeShowsTheCountersBannerAndGridAndRefreshes() throws Exception {
        Store.Account courier = TestPlatform.signInNew("13900000801", "0");
        Store store = TestPlatform.server().store;
        LocalDateTime now = LocalDateTime.now();
        // Three orders of ages 0, 2 and 3 days, two with status 300 and one with 301; the counters
        // must show 2, 1 and 1.
        TestPlatform.deliver(courier, "SF0801000000001", "13908010001", 300, now);
        TestPlatform.deliver(courier, "SF0801000000002", "13908010002", 300, now.minusDays(2));
        TestPlatform.deliver(courier, "SF0801000000003", "13908010003", 301, now.minusDays(3));
        View home = home();
        // Only the first counter is polled; the other two are then read once, which relies on all
        // three being filled by the same answer.
        TestPlatform.until(() -> text(home, R.id.tv_daiqujian).equals("2"));
        assertEquals("1", text(home, R.id.tv_zhiliujian));
        assertEquals("1", text(home, R.id.tv_tuiguijian));
        Banner banner = home.findViewById(R.id.banner);
        // The banner counts as ready once it holds one child per advert in the store.
        TestPlatform.until(() -> banner.getChildCount() == store.adverts.size());
        // Role 0 gets these eight entries in this order; grid() returns the IconItem keys, and
        // they are compared with the localized labels.
        assertEquals(List.of(app.getString(R.string.delivery_record), app.getString(R.string.smart_delivery),
                app.getString(R.string.ordinaryDeliver), app.getString(R.string.resend_message), app.getString(R.string.recharge),
                app.getString(R.string.pressRecord), app.getString(R.string.myArea), app.getString(R.string.feedback)), grid(home));

        // A fourth order, with status 300 and made now, is added before the refresh, so the first
        // counter must go from 2 to 3 and the third from 1 to 2.
        TestPlatform.deliver(courier, "SF0801000000004", "13908010004", 300, now);
        ((SmartRefreshLayout) home.findViewById(R.id.lv_refresh)).autoRefresh();
        TestPlatform.until(() -> text(home, R.id.tv_daiqujian).equals("3"));
        assertEquals("2", text(home, R.id.tv_tuiguijian));
    }

    @Test
    public void roleTwoGetsItsThreeItemsAndNoSearch() throws Exception {
        TestPlatform.signInNew("13900000802", "2");
        View home = home();
        assertEquals(List.of(app.getString(R.string.gusuMailDeliver), app.getString(R.string.pressRecord),
                app.getString(R.string.feedback)), grid(home));
        // Besides its three grid entries, role 2 has the search row hidden.
        assertEquals(View.GONE, home.findViewById(R.id.rl_search).getVisibility());
    }

    @Test
    public void registrationCouponsAreClaimedAndTheirNoticeLeadsToCoupons() throws Exception {
        Store.Account courier = TestPlatform.signInNew("13900000901", "0");
        home();
        // A new courier gets two coupon notices, and the store's account must then hold two
        // coupons.
        TestPlatform.until(() -> dialogs(app.getString(R.string.coupon_notify)).size() == 2);
        assertEquals(2, courier.coupons.size());
        // Confirming the first notice must start CouponActivity; started() passes over any other
        // screens started in the meantime.
        dialogs(app.getString(R.string.coupon_notify)).get(0).findViewById(R.id.dialog_msg_enter).performClick();
        assertEquals(CouponActivity.class.getName(), started(CouponActivity.class).getComponent().getClassName());
    }

    @Test
    public void aBalanceOfZeroBringsTheBalanceDialogWhichLeadsToRecharge() throws Exception {
        TestPlatform.signInNew("13900001001", "0");
        home();
        // A new account with a zero balance must bring the insufficient-funds dialog, whose
        // confirm button leads to ChargeActivity.
        TestPlatform.until(() -> balanceDialog() != null);
        assertEquals(app.getString(R.string.not_sufficient_funds), ((TextView) balanceDialog().findViewById(R.id.dialog_title)).getText().toString());
        balanceDialog().findViewById(R.id.dialog_enter).performClick();
        assertTrue(started(ChargeActivity.class) != null);
    }

    @Test
    public void aPositiveBalanceBringsNoDialog() throws Exception {
        Store.Account courier = TestPlatform.signInNew("13900001002", "0");
        // This store booking of 0.01 for the courier is what makes the balance positive before the
        // home screen starts.
        TestPlatform.server().store.book(courier, 1, "0.01", "2024-05-01 10:00:00");
        home();
        // The coupon notices come with the same start, so the balance answer has had its time too.
        TestPlatform.until(() -> dialogs(app.getString(R.string.coupon_notify)).size() == 2);
        // Half a second more of polling lets a late balance dialog appear before the assertion
        // that none is shown.
        long end = System.currentTimeMillis() + 500;
        TestPlatform.until(() -> System.currentTimeMillis() > end);
        assertNull(balanceDialog());
    }

    @Test
    public void anUnverifiedCourierIsSentToCompleteTheProfile() throws Exception {
        Store.Account courier = LoginActivityTest.courier("13900001101");
        // An account made by LoginActivityTest.courier, given role 0 and signed in, is what this
        // test treats as unverified.
        courier.roleId = "0";
        TestPlatform.signIn(courier.mobile);
        View home = home();
        // Tapping the pending counter must show exactly one personal-information gate and must not
        // start DispatchPagerActivity.
        home.findViewById(R.id.ll_daiqujian).performClick();
        List<Dialog> gates = dialogs(app.getString(R.string.personal_information));
        assertEquals(1, gates.size());
        // started() drains every started intent while it searches, so this check also empties the
        // queue before the gate's button is pressed.
        assertNull(started(DispatchPagerActivity.class));
        gates.get(0).findViewById(R.id.dialog_msg_enter).performClick();
        assertTrue(started(AccountDetailActicity.class) != null);
    }

    @Test
    public void aScannedWaybillOpensTheSearchWithIt() throws Exception {
        Store.Account courier = TestPlatform.signInNew("13900001301", "0");
        Store.Order order = TestPlatform.deliver(courier, "SF1301000000001", "13913010001", 300, LocalDateTime.now());
        // Camera permission is granted in advance, so the scan icon can start the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        View home = home();
        home.findViewById(R.id.iv_function_scan).performClick();
        // The scanner is started for a result from main, so its intent comes from main's shadow
        // rather than from the application's.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(OrderSearchScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner is built by hand from that intent, and the main looper is idled so that its
        // capture fragment is in place before a result is delivered.
        Activity scanner = Robolectric.buildActivity(OrderSearchScanActivity.class, scan.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The scanned string is the waybill with four leading characters; the search extra
        // asserted below must be the waybill alone.
        assertTrue(CaptureFragment.deliverResult("R02TSF1301000000001"));
        assertTrue(scanner.isFinishing());
        // The scanner's result code and intent are passed back to main by hand, because
        // Robolectric does not route results between activities built separately.
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Intent search = started(OrderSearchActivity.class);
        assertEquals("SF1301000000001", search.getStringExtra("result"));
        RecyclerView list = Robolectric.buildActivity(OrderSearchActivity.class, search).setup().get().findViewById(R.id.rv_search);
        // The search runs against the store, and the one delivered order must be its only row,
        // matched by order id.
        TestPlatform.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(order.orderId, ((DeliveryPackageBean) ((BaseRecycleAdapter<?>) list.getAdapter()).getData().get(0)).getOrderId());
    }

    @Test
    public void afterARecreationAScannedWaybillStillOpensTheSearch() throws Exception {
        TestPlatform.signInNew("13900001302", "0");
        // recreate() runs before the scan result, so the handler is checked on the rebuilt
        // activity.
        main = Robolectric.buildActivity(CourierMainActivity.class).setup().recreate().get();
        // The handler is called directly with the waybill and 0, so no scanner is involved.
        main.onScanResultSuccess("SF1302000000001", 0);
        Intent search = started(OrderSearchActivity.class);
        // Written so that a missing intent fails as an assertion mismatch rather than a
        // NullPointerException.
        assertEquals("SF1302000000001", search == null ? null : search.getStringExtra("result"));
    }

    /**
     * Builds and sets up a new main activity and keeps it in main. It idles the main looper so
     * posted work runs before the home fragment's view is looked up by CourierFragment.TAG.
     */
    private View home() {
        main = Robolectric.buildActivity(CourierMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(CourierFragment.TAG).getView();
    }

    @SuppressWarnings("unchecked")
    private static List<String> grid(View home) {
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        List<String> labels = new ArrayList<>();
        for (IconItem item : ((BaseRecycleAdapter<IconItem>) grid.getAdapter()).getData()) labels.add(item.getKey());
        return labels;
    }

    /** This test's dialogs with this title: late answers to an earlier test's requests may show theirs too. */
    private List<Dialog> dialogs(String title) {
        List<Dialog> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Keeps only MessageDialogs that are still showing, were created on this test's main
            // activity after one ContextWrapper is unwrapped, and whose title view holds the given
            // text.
            if (dialog instanceof MessageDialog && dialog.isShowing() && ((ContextWrapper) dialog.getContext()).getBaseContext() == main
                    && title.equals(text(dialog.getWindow().getDecorView(), R.id.dialog_msg_title))) {
                found.add(dialog);
            }
        }
        return found;
    }

    /** This test's BalanceDialog: a late answer to an earlier test's request may show one on its screen. */
    private Dialog balanceDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Returns the first showing BalanceDialog on main, or null when there is none.
            if (dialog instanceof BalanceDialog && dialog.isShowing() && ((ContextWrapper) dialog.getContext()).getBaseContext() == main) return dialog;
        }
        return null;
    }

    /** The started activity of this class, or null; the other started ones are passed over. */
    private Intent started(Class<? extends Activity> screen) {
        // Each call consumes started intents up to and including the match; the intents it passes
        // over are lost to later calls.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
        }
        return null;
    }

    /**
     * Assumes that the id names a TextView inside root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
