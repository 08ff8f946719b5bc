/*
 * Adds four coupons to the account that differ only in type and expiry, then opens the coupon
 * screen, whose three tabs must count them as 2, 1 and 1. The lists sit in fragments of a view
 * pager, and list reaches a page's list through the pager's adapter. The used page is checked only
 * after the pager moves to it. coupon builds each entry with a total of ten and one rest count of
 * 4 for the box type shown on the card.
 */
package com.brirafen.couriers.view.mine.coupon;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import platform.Store;

/** The account's coupons counted in the tab titles and listed by tab. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Test
    public void tabsCountAndListTheCouponsByState() throws Exception {
        Store.Account account = TestPlatform.signInNew("13900003801", "0");
        coupon(account, 1, "2051-12-30T15:45:44.710");
        coupon(account, 1, "2051-12-31T00:00:00.000");
        coupon(account, 1, "2020-01-01T00:00:00.000");
        coupon(account, 3, "2051-12-30T15:45:44.710");
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        SlidingTabLayout tabs = activity.findViewById(R.id.stl_send_thing);
        // The tab titles carry counts only after the coupons load, so a tab count of 3 is the
        // signal to read them.
        TestPlatform.until(() -> tabs.getTabCount() == 3);
        assertEquals(activity.getString(R.string.available) + "(2)", tabs.getTitleView(0).getText().toString());
        assertEquals(activity.getString(R.string.have_been_used) + "(1)", tabs.getTitleView(1).getText().toString());
        assertEquals(activity.getString(R.string.have_expired) + "(1)", tabs.getTitleView(2).getText().toString());
        // The first page lists the two available coupons.
        TestPlatform.until(() -> list(activity, 0, R.id.rv_coupon_use).getChildCount() == 2);

        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(1);
        // A one-slot array keeps the list found by the last poll for the asserts that follow.
        RecyclerView[] used = new RecyclerView[1];
        TestPlatform.until(() -> (used[0] = list(activity, 1, R.id.rv_coupon_useless)).getChildCount() == 1);
        assertEquals(View.VISIBLE, used[0].getVisibility());
        View card = used[0].getChildAt(0);
        assertEquals(activity.getString(R.string.have_been_used), ((TextView) card.findViewById(R.id.tv_coupon_state)).getText().toString());
        // The card joins the rest count's boxType and restCount, here the box name and 4, into one
        // line.
        assertEquals("小格口 剩余4次", ((TextView) card.findViewById(R.id.tv_coupon_rest)).getText().toString());
    }

    private static void coupon(Store.Account account, int type, String expireTime) {
        Store.Coupon coupon = new Store.Coupon();
        coupon.description = "投递优惠";
        coupon.expireTime = expireTime;
        coupon.totalCount = 10;
        coupon.type = type;
        coupon.restCountList.add(Map.of("boxType", "小格口", "restCount", 4));
        account.coupons.add(coupon);
    }

    /**
     * Gets the fragment of the given page through the adapter's getItem and looks up the list id
     * in its view. That view must already exist, or getView returns null and the lookup throws.
     */
    private static RecyclerView list(CouponActivity activity, int page, int id) {
        ViewPager pager = activity.findViewById(R.id.vp);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(id);
    }
}
