/*
 * Searches a courier's delivered orders through the search screen: by a receiver's phone tail, by
 * the Enter key, and by the keyboard's search action. search fills in the key, taps the search
 * button and runs the main looper's queued work before handing back the result list. Checks after
 * it therefore see what that tap posted. A five-character key is refused with a toast whose text
 * names the accepted lengths.
 */
package com.brirafen.couriers.view.search.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.couriers.view.work.activity.DispatchInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;

import platform.Store;

/** Searching the courier's orders on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderSearchActivityTest {

    @Test
    public void aPhoneTailListsOnlyThatReceiversOrderWhichOpensItsDetail() throws Exception {
        Store.Account courier = TestPlatform.signInNew("13900001201", "0");
        // The two orders differ only in the last four digits of the receiver's phone, so the tail
        // picks out one of them.
        Store.Order wanted = TestPlatform.deliver(courier, "SF1201000000001", "13912121234", 300, LocalDateTime.now());
        TestPlatform.deliver(courier, "SF1201000000002", "13912125678", 300, LocalDateTime.now());
        OrderSearchActivity activity = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        RecyclerView list = search(activity, "1234");
        TestPlatform.until(() -> list.getChildCount() == 1);
        // The row shows the waybill number of the matching order after its prefix.
        assertEquals("快递单号：SF1201000000001", ((TextView) list.getChildAt(0).findViewById(R.id.item_dispatch_one)).getText().toString());

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DispatchInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the order id under the "SendOrderId" extra.
        assertEquals(wanted.orderId, detail.getStringExtra("SendOrderId"));
    }

    @Test
    public void aKeyOfTheWrongLengthIsRefusedAndAnUnknownOneFromTheKeyboardFindsNothing() throws Exception {
        TestPlatform.signInNew("13900001202", "0");
        OrderSearchActivity activity = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        // Five characters fit none of the accepted lengths, so the search is refused.
        RecyclerView list = search(activity, "12345");
        assertEquals("请输入手机尾号后4位，6位验证码或10-30位运单号搜索", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.order_search_et)).setText("9999");
        // A key-down of Enter on the field also searches; "9999" matches no order, so the no-data
        // toast appears and the list stays empty.
        activity.findViewById(R.id.order_search_et).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestPlatform.until(() -> "无此订单数据".equals(ShadowToast.getTextOfLatestToast()));
        // The test checks the adapter count rather than child views, since an empty list has no
        // rows to lay out.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theKeyboardsSearchKeySearches() throws Exception {
        Store.Account courier = TestPlatform.signInNew("13900001203", "0");
        TestPlatform.deliver(courier, "SF1203000000001", "13912124321", 300, LocalDateTime.now());
        OrderSearchActivity activity = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.order_search_et)).setText("4321");
        ((EditText) activity.findViewById(R.id.order_search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.rv_search);
        // An item count of 1 shows that the search action sent through onEditorAction ran the
        // search for the tail 4321 without the button.
        TestPlatform.until(() -> list.getAdapter().getItemCount() == 1);
    }

    private static RecyclerView search(OrderSearchActivity activity, String key) {
        ((EditText) activity.findViewById(R.id.order_search_et)).setText(key);
        activity.findViewById(R.id.tv_search).performClick();
        // Idling runs the work the tap posted on the main looper, such as the refusal toast,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.rv_search);
    }
}
