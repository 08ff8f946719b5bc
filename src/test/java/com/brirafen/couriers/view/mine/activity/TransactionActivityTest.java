/*
 * Books three entries for one account: two of type 1, one of them a year back, and one of type 2
 * now. It then filters the transaction list through its two popup dialogs. Each step changes one
 * filter and polls until the list rows match. The filters add up, so the type chosen first still
 * holds when the year is changed. The second test checks the month query when the end field was
 * selected before the year changed. popup returns the content of the popup that opened last, so it
 * points at the dialog just opened.
 */
package com.brirafen.couriers.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import platform.Store;

/** The platform's entries filtered by type (type dialog) and month (time dialog), with totals. */
@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest {

    @Test
    public void filtersEntriesByTypeAndMonth() throws Exception {
        Store.Account account = TestPlatform.signInNew("13900003701", "0");
        Store store = TestPlatform.server().store;
        LocalDateTime now = LocalDateTime.now();
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        store.book(account, 1, "20", now.minusYears(1).format(format));
        store.book(account, 1, "30", now.format(format));
        store.book(account, 2, "-1.5", now.format(format));
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // On open, only the type 2 row of the current month shows. The totals count both
        // current-month entries regardless of type: 30.00 in and 1.50 out.
        TestPlatform.until(() -> amounts(activity).equals(List.of("-1.50")));
        assertEquals(activity.getString(R.string.income_label) + "30.00", text(screen, R.id.activity_transaction_in));
        assertEquals(activity.getString(R.string.pay_out_label) + "1.50", text(screen, R.id.activity_transaction_out));

        activity.findViewById(R.id.activity_transaction_type).performClick();
        // The dialog's list must be laid out before getChildAt can return its rows, so the test
        // waits on its height first.
        TestPlatform.until(() -> popup().findViewById(R.id.dialog_transaction_recy).getHeight() > 0);
        ((RecyclerView) popup().findViewById(R.id.dialog_transaction_recy)).getChildAt(1).performClick();
        // Row 1 of the type dialog narrows the list to this month's type 1 entry, shown with a
        // plus sign and two decimals.
        TestPlatform.until(() -> amounts(activity).equals(List.of("+30.00")));
        assertEquals("充值入账", text(screen, R.id.activity_transaction_type));

        activity.findViewById(R.id.activity_transaction_date).performClick();
        TestPlatform.until(() -> popup().findViewById(R.id.dialog_transaction_year).getHeight() > 0);
        // dialog_transaction_right is tapped before the year wheel is touched.
        popup().findViewById(R.id.dialog_transaction_right).performClick();
        View year = popup().findViewById(R.id.dialog_transaction_year);
        // A tap on the row above the centre picks the year before.
        year.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, year.getHeight() / 3f, 0));
        // After the query, only last year's type 1 entry of 20 remains, because the type choice is
        // kept.
        popup().findViewById(R.id.dialog_transaction_query).performClick();
        TestPlatform.until(() -> amounts(activity).equals(List.of("+20.00")));
        // The expected label is last year's number, the year word, the current month as two digits
        // and the month word; for month 3 the middle reads "03".
        assertEquals(now.getYear() - 1 + activity.getString(R.string.year) + now.format(DateTimeFormatter.ofPattern("MM"))
                + activity.getString(R.string.mouth), text(screen, R.id.activity_transaction_datetime));
        // The pay-out total falls to 0.00 because no type 2 entry was booked in the queried month.
        assertEquals(activity.getString(R.string.pay_out_label) + "0.00", text(screen, R.id.activity_transaction_out));
    }

    @Test
    public void monthQueryAfterTheEndFieldWasPickedStartsAtTheChosenMonth() throws Exception {
        Store.Account account = TestPlatform.signInNew("13900003702", "0");
        LocalDateTime now = LocalDateTime.now();
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // Both entries here are type 2, so the default view and the queried month each hold
        // exactly one.
        TestPlatform.server().store.book(account, 2, "-2", now.minusYears(1).format(format));
        TestPlatform.server().store.book(account, 2, "-1.5", now.format(format));
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        TestPlatform.until(() -> amounts(activity).equals(List.of("-1.50")));

        activity.findViewById(R.id.activity_transaction_date).performClick();
        TestPlatform.until(() -> popup().findViewById(R.id.dialog_transaction_year).getHeight() > 0);
        // The end field is selected first, so the year change below applies while that field is
        // the one being set.
        popup().findViewById(R.id.dialog_transaction_end).performClick();
        popup().findViewById(R.id.dialog_transaction_right).performClick();
        View year = popup().findViewById(R.id.dialog_transaction_year);
        year.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, year.getHeight() / 3f, 0));
        popup().findViewById(R.id.dialog_transaction_query).performClick();
        // The row of -2.00, booked a year back, shows that the query uses the chosen month rather
        // than starting from the current one.
        TestPlatform.until(() -> amounts(activity).equals(List.of("-2.00")));
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Counts only laid-out child rows, not adapter items, so it lists what is on screen.
     */
    private static List<String> amounts(TransactionActivity activity) {
        RecyclerView list = activity.findViewById(R.id.activity_transaction_recy);
        List<String> amounts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) amounts.add(text(list.getChildAt(i), R.id.item_transaction_money));
        return amounts;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
