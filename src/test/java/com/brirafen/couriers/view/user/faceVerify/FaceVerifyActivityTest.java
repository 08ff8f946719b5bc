/*
 * Covers real-name verification on FaceVerifyActivity using two Robolectric shadows. FrontCamera,
 * active for the whole class, makes ImageCapture.takePicture write a JPEG to the requested file
 * and report it saved on the given executor. FrontCameraBinding, active only in the first test,
 * lets camera binding return without error. A valid name and ID number open the camera frame; the
 * photo is uploaded, and the platform marks the account verified before AuthResultActivity shows
 * success. A malformed ID number is refused with a toast before the camera opens, and without the
 * binding shadow the camera fails to start and the form stays.
 */
package com.brirafen.couriers.view.user.faceVerify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.courier.db.control.UserInfoController;
import com.brirafen.couriers.view.user.AccountDetailActicity;
import com.brirafen.couriers.view.user.AuthResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

import platform.Store;

/** Real-name verification from the account screen: name, ID number, the front camera's photo, the platform's verdict. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FaceVerifyActivityTest.FrontCamera.class)
public class FaceVerifyActivityTest {

    @Test
    @Config(shadows = FaceVerifyActivityTest.FrontCameraBinding.class)
    public void aPhotoWithAValidIdNumberIsVerified() throws Exception {
        Store.Account account = unverified("13900004101");
        // The detail screen is the way in: the first row of its list opens verification, which
        // next then checks.
        AccountDetailActicity detail = Robolectric.buildActivity(AccountDetailActicity.class).setup().get();
        TestPlatform.until(() -> ((ViewGroup) detail.findViewById(R.id.rv)).getChildCount() > 0);
        ((ViewGroup) detail.findViewById(R.id.rv)).getChildAt(0).performClick();
        // The intent started by the detail click is replayed into a new activity, since
        // Robolectric records starts without launching them.
        FaceVerifyActivity activity = Robolectric.buildActivity(FaceVerifyActivity.class, next(FaceVerifyActivity.class)).setup().get();
        fill(activity, "王五", "11010519491231002X");
        activity.findViewById(R.id.authentication_next).performClick();
        // The frame holding the camera preview becomes visible only once the form passes and the
        // camera binds.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frameLayout).getVisibility());
        activity.findViewById(R.id.take_photo).performClick();

        // The upload and verdict follow the capture asynchronously, so next polls until the result
        // screen's intent appears.
        AuthResultActivity result = Robolectric.buildActivity(AuthResultActivity.class, next(AuthResultActivity.class)).setup().get();
        assertTrue(account.isAuthenticate);
        assertEquals("11010519491231002X", account.idCardNo);
        // The verified ID number must also land in the local user store.
        assertEquals("11010519491231002X", UserInfoController.INSTANCE.getLastData().getIdCardNo());
        // The uploaded photo is stored on the platform under a key that starts with
        // realname_authenticate/ and ends with the user id followed by hold.jpg.
        assertTrue(TestPlatform.server().store.files.keySet().stream()
                .anyMatch(key -> key.startsWith("realname_authenticate/") && key.endsWith(account.userId + "hold.jpg")));
        TestPlatform.until(() -> result.findViewById(R.id.auth_result_page_success).getVisibility() == View.VISIBLE);
        assertEquals("王五", ((TextView) result.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anIdNumberOfTheWrongFormIsRefusedBeforeThePhoto() throws Exception {
        Store.Account account = unverified("13900004102");
        FaceVerifyActivity activity = Robolectric.buildActivity(FaceVerifyActivity.class).setup().get();
        // This number has eighteen characters yet is refused, so the form check goes beyond
        // length.
        fill(activity, "王五", "320506199001011234");
        activity.findViewById(R.id.authentication_next).performClick();
        assertEquals(activity.getString(R.string.id_card_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.frameLayout).getVisibility());
        // A refused number must not reach the platform record.
        assertEquals(null, account.idCardNo);
    }

    @Test
    public void withoutAUsableFrontCameraTheFormComesBack() throws Exception {
        unverified("13900004103");
        FaceVerifyActivity activity = Robolectric.buildActivity(FaceVerifyActivity.class).setup().get();
        fill(activity, "王五", "11010519491231002X");
        // Without FrontCameraBinding, the camera binding is not faked, so starting the camera
        // fails, a toast shows, and page one returns.
        activity.findViewById(R.id.authentication_next).performClick();
        assertEquals("相机启动失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.frameLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.authentication_page_one).getVisibility());
    }

    private static Store.Account unverified(String mobile) throws Exception {
        Store.Account account = TestPlatform.signInNew(mobile, "1");
        account.isAuthenticate = false;
        // The flag is cleared on the platform record and the account signed in again, so the app
        // starts with an unverified user.
        TestPlatform.signIn(mobile);
        // With permission granted, only the camera binding decides whether the camera starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return account;
    }

    private static void fill(Activity activity, String name, String idCard) {
        ((TextView) activity.findViewById(R.id.authentication_name)).setText(name);
        ((TextView) activity.findViewById(R.id.authentication_idcard)).setText(idCard);
    }

    private static Intent next(Class<? extends Activity> screen) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it found, because a lambda can
        // capture only effectively final locals.
        Intent[] next = new Intent[1];
        // Each poll consumes one started intent, and the check afterwards demands the expected
        // screen, so any other intent arriving first fails the test.
        TestPlatform.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The front camera's stand-in (the camera is a device): a capture saves a plain photo to the file asked for. */
    @Implements(ImageCapture.class)
    public static class FrontCamera {
        @Implementation
        protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) throws IOException {
            // A 480 by 640 image in one flat colour, saved as JPEG at quality 90, gives the screen
            // a real image file to upload.
            Bitmap photo = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.rgb(224, 190, 160));
            try (FileOutputStream out = new FileOutputStream(options.getFile())) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The saved callback runs on the executor the screen supplied, which is where CameraX
            // delivers it too.
            executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(options.getFile()))));
        }
    }

    /** The front camera is there: binding the preview and the capture to the screen succeeds. */
    @Implements(ProcessCameraProvider.class)
    public static class FrontCameraBinding {
        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            // Returns no Camera object; returning without an exception is what this test treats as
            // a successful bind.
            return null;
        }
    }
}
