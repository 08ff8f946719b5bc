/*
 * Hosts the mine fragment in a bare FragmentActivity for two sign-ins, one with second argument
 * "0" and one with "2", and reads its header and menu rows. The first test books 12.5 for the
 * account and expects "12.50" both on screen and in UserInfoController, with a five-row menu. The
 * second test expects the wallet to be hidden and three rows. host always waits until the menu has
 * rows, so both tests read a filled menu.
 */
package com.brirafen.couriers.view.mine.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.courier.db.control.UserInfoController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import platform.Store;

/** The mine tab shows name, role and the balance from the platform, and its menu by role. */
@RunWith(RobolectricTestRunner.class)
public class MineCourierFragmentTest {

    @Test
    public void showsNameRoleBalanceAndTheCourierMenu() throws Exception {
        Store.Account account = TestPlatform.signInNew("13900003401", "0");
        TestPlatform.server().store.book(account, 1, "12.5", "2024-05-01 10:00:00");
        View root = host();
        // The balance appears as "12.50" once the platform answers, with two decimals from the
        // booked 12.5.
        TestPlatform.until(() -> text(root, R.id.money).equals("12.50"));
        assertEquals(account.realName, text(root, R.id.mine_frag_name));
        assertEquals("快递投递员", text(root, R.id.tv_station_mannager));
        // The fetched funds are also kept in UserInfoController's last data, not only shown.
        assertEquals("12.50", UserInfoController.INSTANCE.getLastData().getFunds());
        assertEquals(List.of(root.getContext().getString(R.string.discount_coupon), root.getContext().getString(R.string.data_center),
                root.getContext().getString(R.string.system_set), root.getContext().getString(R.string.feedback),
                root.getContext().getString(R.string.about_version)), rows(root));
    }

    @Test
    public void roleTwoHasNoWalletCouponOrDataCenter() throws Exception {
        TestPlatform.signInNew("13900003402", "2");
        View root = host();
        assertEquals(View.GONE, root.findViewById(R.id.relativeMyWallet).getVisibility());
        // Three rows here, against five for the first sign-in.
        assertEquals(3, rows(root).size());
    }

    private static View host() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineCourierFragment fragment = new MineCourierFragment();
        // commitNow adds the fragment at once, so its view exists when the poll below reads it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestPlatform.until(() -> ((RecyclerView) fragment.getView().findViewById(R.id.tv_my_recy)).getChildCount() > 0);
        return fragment.getView();
    }

    /**
     * Lists the tv_me_name text of each laid-out row, in order.
     */
    private static List<String> rows(View root) {
        RecyclerView menu = root.findViewById(R.id.tv_my_recy);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) rows.add(text(menu.getChildAt(i), R.id.tv_me_name));
        return rows;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
