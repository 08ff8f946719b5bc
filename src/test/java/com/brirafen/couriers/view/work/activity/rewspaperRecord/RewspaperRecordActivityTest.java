/*
 * Seeds two mails with different statuses for a signed-in courier on one device, then opens the
 * records screen. It polls until each of its four ViewPager tabs shows the expected row count.
 * rows() finds each tab's fragment by the "android:switcher:" tag that FragmentPagerAdapter gives
 * its pages, and reads either the list or the empty view.
 */
package com.brirafen.couriers.view.work.activity.rewspaperRecord;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.entrance.login.LoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platform.Store;

/** The records list the courier's mail, each tab by its status. */
@RunWith(RobolectricTestRunner.class)
public class RewspaperRecordActivityTest {

    @Test
    public void eachTabListsTheMailOfItsStatus() throws Exception {
        Store store = TestPlatform.server().store;
        TestPlatform.signIn(LoginActivityTest.courier("13900006006").mobile);
        store.mails.add(mail("105室", 0, "待取件"));
        store.mails.add(mail("106室", 1, "已取件"));
        RewspaperRecordActivity activity = Robolectric.buildActivity(RewspaperRecordActivity.class).setup().get();
        // Expected rows for each tab, index for index: both mails on tab 0, one on tabs 1 and 3,
        // none on tab 2.
        int[] expected = {2, 1, 0, 1};
        TestPlatform.until(() -> {
            for (int tab = 0; tab < 4; tab++) {
                if (rows(activity, tab) != expected[tab]) return false;
            }
            return true;
        });
    }

    private static int rows(RewspaperRecordActivity activity, int tab) {
        RewspaperRecordFragment page = (RewspaperRecordFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
        // A tab that is not created yet, or has no view, returns -1, which never matches an
        // expected count, so the poll keeps waiting.
        if (page == null || page.getView() == null) return -1;
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // A shown empty view counts as zero rows, whatever the adapter still holds.
        return page.getView().findViewById(R.id.tv_empty).isShown() ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Builds a mail on a fixed device for the same mobile that the test signed in, using the door
     * as both house number and box code.
     */
    private static Store.Mail mail(String door, int status, String statusStr) {
        Store.Mail mail = new Store.Mail();
        mail.houseNumber = door;
        mail.boxCode = door;
        mail.deviceSn = "565256441515";
        mail.courierMobile = "13900006006";
        mail.orderStatus = status;
        mail.statusStr = statusStr;
        return mail;
    }
}
