/*
 * Tests the courier's pickup message list. Messages are seeded through the platform with a chosen
 * notify status. Rows are selected and resent, then filtered by status, and the test checks both
 * the store's orders and what each row shows. The helpers message, row and texts are shared with
 * the other message screen tests in this package.
 */
package com.brirafen.couriers.view.message.activity;

import static com.brirafen.courier.TestPlatform.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import platform.Store;

/** The pickup messages by status; the chosen ones are resent. */
@RunWith(RobolectricTestRunner.class)
public class CourierMessageActivityTest {

    @Test
    public void resendingTwoChosenMessagesChangesJustTheirStatus() throws Exception {
        Store.Account courier = TestPlatform.signInNew("13900000731", "0");
        // Four orders are delivered in the order a, b, c, d, each with its own receiver number and
        // notify status.
        Store.Order a = message(courier, "SF7310000000001", "13931310001", "3");
        Store.Order b = message(courier, "SF7310000000002", "13931310002", "4");
        Store.Order c = message(courier, "SF7310000000003", "13931310003", "3");
        Store.Order d = message(courier, "SF7310000000004", "13931310004", "6");
        CourierMessageActivity activity = Robolectric.buildActivity(CourierMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.message_state_recy);
        // All four rows must be shown before any selection starts.
        until(() -> texts(list, R.id.tv_express_no).size() == 4);

        // Newest first: d (already resent, cannot be chosen), c, b.
        for (int i = 0; i < 3; i++) row(list, i).findViewById(R.id.card_view).performClick();
        // The resend button opens a confirmation dialog. btn_search_again in that dialog confirms
        // the resend.
        activity.findViewById(R.id.btn_send_again).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_search_again).performClick();
        String resending = activity.getString(R.string.resending);
        // Traced top to bottom as d, c, b, a: d keeps "6" and shows resend_success, c and b show
        // resending, and a keeps "3" and shows success.
        until(() -> texts(list, R.id.tv_sms_state).equals(List.of(activity.getString(R.string.resend_success), resending, resending, activity.getString(R.string.success))));
        // Only the two chosen rows b and c moved to "5". a was not clicked, and d could not be
        // chosen.
        assertEquals(List.of("3", "5", "5", "6"), List.of(a.notifyStatus, b.notifyStatus, c.notifyStatus, d.notifyStatus));

        activity.findViewById(R.id.ll_select_state).performClick();
        // The fifth filter item leaves just c and b, the two orders now in "5", newest first.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(4);
        until(() -> texts(list, R.id.tv_express_no).equals(List.of(c.expressNumber, b.expressNumber)));
    }

    @Test
    public void aStatusChosenAfterLoadingMoreStartsFromItsFirstPage() throws Exception {
        Store.Account courier = TestPlatform.signInNew("13900000736", "0");
        // i runs 10 to 30, giving 21 orders, all in "4". Because i always has two digits, every
        // waybill and phone has the same length.
        for (int i = 10; i <= 30; i++) message(courier, "SF73600000000" + i, "139363600" + i, "4");
        CourierMessageActivity activity = Robolectric.buildActivity(CourierMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.message_state_recy);
        // The first page holds 20 rows. The 21st arrives only with the next page.
        until(() -> list.getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) activity.findViewById(R.id.sml_refresh)).autoLoadmore();
        until(() -> list.getAdapter().getItemCount() == 21);

        activity.findViewById(R.id.ll_select_state).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        // The status filter item returns to 20 rows rather than keeping all 21, so it reloads from
        // the first page.
        until(() -> list.getAdapter().getItemCount() == 20);
    }

    /** A parcel delivered by the courier whose pickup message is in this state. */
    static Store.Order message(Store.Account courier, String waybill, String receiver, String notifyStatus) throws Exception {
        // The order is delivered with the current time, so the newest delivery is listed first.
        Store.Order order = TestPlatform.deliver(courier, waybill, receiver, 300, LocalDateTime.now());
        // The status is set after delivery while holding the shared store's monitor, so the list
        // later loads the order in this state.
        synchronized (TestPlatform.server().store) {
            order.notifyStatus = notifyStatus;
        }
        return order;
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080 by 4000 pixels creates view holders for the rows that
        // fit. A position outside that height has no holder, so itemView would throw
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view with this id in each row, top to bottom. */
    static List<String> texts(RecyclerView list, int viewId) {
        // Each row lookup re-lays out the list, so every row in the adapter is read, including
        // ones added since the last call.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(viewId)).getText().toString());
        }
        return texts;
    }
}
