/*
 * Fills the feedback form through its popup choice lists and text fields. It attaches an album
 * photo by granting storage permissions and answering the album request with a generated JPEG,
 * then submits. It checks what the platform store received and what the list screen shows. The
 * second test submits with fields left out and with the monitoring type, whose checkbox gates the
 * submit button. pick and choice together open a field's list, poll until a row with the exact
 * name appears, tap it, and confirm that the field now shows that name.
 */
package com.brirafen.couriers.view.mine.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import platform.Store;

/** Feedback on a locker with a photo is uploaded and submitted, then listed; the fields it requires. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {

    @Test
    public void feedbackWithAPhotoIsSubmittedAndListed() throws Exception {
        Store.Account account = TestPlatform.signInNew("13900004901", "1");
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        pick(activity, R.id.selectArea, "姑苏区");
        pick(activity, R.id.selectQuarter, "人民路小区");
        pick(activity, R.id.deviceName, "姑苏区1号柜");
        pick(activity, R.id.SelectFeedbackType, "柜机故障");
        ((TextView) activity.findViewById(R.id.et_content)).setText("A03 格口门打不开");
        ((TextView) activity.findViewById(R.id.inputExpressNo)).setText("SF1234567890");
        // The photo comes from the album; the gallery is another app, so the test answers for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ViewGroup) activity.findViewById(R.id.rl_picture_success)).getChildAt(0).findViewById(R.id.ll_main).performClick();
        // Item 1 of the source dialog is the album choice, which starts a request for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The recorded intent is handed back to receiveResult so that Robolectric can match it to
        // the request code the activity used.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(activity))));
        // With every field filled and a photo added, the submit button is enabled.
        assertTrue(activity.findViewById(R.id.btn_submit).isEnabled());
        activity.findViewById(R.id.btn_submit).performClick();
        // The screen finishes after a successful upload and submit, so isFinishing is the signal
        // that both have completed.
        TestPlatform.until(activity::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // The store is searched by mobile to find this account's feedback among other accounts'
        // entries.
        Store.Suggestion sent = TestPlatform.server().store.suggestions.stream().filter(s -> s.mobile.equals(account.mobile)).findFirst().get();
        assertEquals("1", sent.quarterId);
        // The quarter id and device serial come from the platform's data for the picked names; the
        // test only picks names on the form.
        assertEquals("565256441515", sent.deviceSn);
        assertEquals("柜机故障", sent.type);
        // The uploaded image is kept under the "suggestion/" prefix plus the name stored in the
        // feedback's image list.
        assertNotNull(TestPlatform.server().store.files.get("suggestion/" + sent.images.get(0)));

        ComplaintListActivity list = Robolectric.buildActivity(ComplaintListActivity.class).setup().get();
        ViewGroup rows = list.findViewById(R.id.mRecyclerView);
        TestPlatform.until(() -> rows.getChildCount() == 1);
        assertEquals(list.getString(R.string.questionDesc) + "A03 格口门打不开", text(rows.getChildAt(0), R.id.questionDesc));
        // A new feedback is listed with the pending status, and its description is prefixed by the
        // questionDesc label.
        assertEquals(list.getString(R.string.handling_suggestion) + "待处理", text(rows.getChildAt(0), R.id.handling_suggestion));
    }

    @Test
    public void missingFieldsAndTheMonitoringCommitmentHoldTheSubmit() throws Exception {
        Store.Account account = TestPlatform.signInNew("13900004902", "1");
        Store store = TestPlatform.server().store;
        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        View submit = activity.findViewById(R.id.btn_submit);
        submit.performClick();
        // With nothing picked, the area is the first field reported as missing.
        assertEquals("请先选择您所在区域", ShadowToast.getTextOfLatestToast());

        pick(activity, R.id.selectArea, "姑苏区");
        pick(activity, R.id.selectQuarter, "其他");
        // Choosing "其他" as the quarter shows a free-text quarter field, which is filled in next.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llOtherQuarter).getVisibility());
        ((TextView) activity.findViewById(R.id.inputOtherQuarter)).setText("新建小区");
        pick(activity, R.id.deviceName, "姑苏区1号柜");
        pick(activity, R.id.SelectFeedbackType, "调阅监控");
        ((TextView) activity.findViewById(R.id.et_content)).setText("请调阅昨天 18 点的监控");
        // The monitoring type keeps the button disabled until the commitment box is checked.
        assertFalse(submit.isEnabled());
        // performClick calls the listener even on a disabled view, which is how the commitment
        // toast is reached; no feedback is stored.
        submit.performClick();
        assertEquals("请阅读并同意《调阅监控承诺书》", ShadowToast.getTextOfLatestToast());
        assertTrue(store.suggestions.stream().noneMatch(s -> s.mobile.equals(account.mobile)));

        ((CheckBox) activity.findViewById(R.id.tv_read)).setChecked(true);
        assertTrue(submit.isEnabled());
        submit.performClick();
        TestPlatform.until(() -> store.suggestions.stream().anyMatch(s -> s.mobile.equals(account.mobile)));
        Store.Suggestion sent = store.suggestions.stream().filter(s -> s.mobile.equals(account.mobile)).findFirst().get();
        // A typed quarter is sent by name, with no quarter id.
        assertEquals("新建小区", sent.quarterName);
        assertNull(sent.quarterId);
    }

    /** Opens the choice list of this field and taps the choice with this name. */
    private static void pick(Activity activity, int field, String name) throws InterruptedException {
        activity.findViewById(field).performClick();
        View[] choice = new View[1];
        // The one-slot array keeps the row found by choice, which returns null until the popup
        // exists and holds a matching row.
        TestPlatform.until(() -> (choice[0] = choice(name)) != null);
        choice[0].performClick();
        // The field must then show the chosen name, which catches a tap that missed.
        assertEquals(name, text(activity.getWindow().getDecorView(), field));
    }

    private static View choice(String name) {
        // Returns null when no popup has opened yet, so the poll in pick keeps going instead of
        // failing.
        if (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null) return null;
        ViewGroup rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mRecyclerView);
        // Matches the row's tv text exactly, and only laid-out rows are searched.
        for (int i = 0; i < rows.getChildCount(); i++) if (text(rows.getChildAt(i), R.id.tv).equals(name)) return rows.getChildAt(i);
        return null;
    }

    /**
     * Writes a 640 by 480 JPEG at quality 90 into the cache directory under one fixed name, so a
     * second call overwrites the first file.
     */
    private static File photo(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "locker.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
