/*
 * Puts one replied feedback straight into the platform store, then follows it from the list to its
 * detail screen and submits it again. Both the list and the detail show the staff reply as the
 * handling suggestion. Resubmitting puts the feedback back to pending. The last tap checks that
 * the list's submit button opens the form screen.
 */
package com.brirafen.couriers.view.mine.complaint;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import platform.Store;

/** The courier's feedback with the platform's reply, its detail, and submitting it again. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintListActivityTest {

    @Test
    public void aRepliedFeedbackIsShownAndSubmittedAgain() throws Exception {
        Store.Account account = TestPlatform.signInNew("13900004801", "1");
        Store store = TestPlatform.server().store;
        Store.Suggestion feedback = new Store.Suggestion();
        feedback.mobile = account.mobile;
        feedback.area = "姑苏区";
        feedback.quarterName = "人民路小区";
        feedback.deviceName = "姑苏区1号柜";
        feedback.type = "柜机故障";
        feedback.suggestion = "A05 格口门打不开";
        feedback.status = "已处理";
        // The platform's staff reply.
        feedback.replyInfoList.add(Map.of("replyMessage", "已更换门锁", "replyTime", "2026-12-01 10:00:00", "replyAttachments", List.of()));
        // The id is taken from the list size and the entry is added under the store's lock.
        // Another writer locking the same store therefore cannot add an entry between the two
        // steps and reuse the id.
        synchronized (store) {
            feedback.id = String.valueOf(store.suggestions.size() + 1);
            store.suggestions.add(feedback);
        }

        ComplaintListActivity list = Robolectric.buildActivity(ComplaintListActivity.class).setup().get();
        ViewGroup rows = list.findViewById(R.id.mRecyclerView);
        TestPlatform.until(() -> rows.getChildCount() == 1);
        // Once the feedback has a reply, the row shows the reply message under the handling label.
        assertEquals(list.getString(R.string.handling_suggestion) + "已更换门锁", text(rows.getChildAt(0), R.id.handling_suggestion));
        rows.getChildAt(0).performClick();
        // Tapping the row starts the detail screen, and that same intent is used to build it, so
        // the detail screen gets exactly the extras the list put in.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ComplaintDetailedActivity activity = Robolectric.buildActivity(ComplaintDetailedActivity.class, detail).setup().get();
        assertEquals(activity.getString(R.string.ideaNo) + feedback.id, text(activity.getWindow().getDecorView(), R.id.id));
        ViewGroup replies = activity.findViewById(R.id.mRecyclerView);
        TestPlatform.until(() -> replies.getChildCount() == 1);
        assertEquals(activity.getString(R.string.handling_suggestion) + "已更换门锁", text(replies.getChildAt(0), R.id.handling_suggestion));

        activity.findViewById(R.id.againSubmitFeedBack).performClick();
        // The resubmit is seen through the entry's submitCount reaching 2 and its status returning
        // to pending. The test holds the same object the store lists, so it sees these changes
        // directly.
        TestPlatform.until(() -> feedback.submitCount == 2);
        assertEquals("待处理", feedback.status);
        list.findViewById(R.id.submitFeedBack).performClick();
        assertEquals(ComplaintActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
