/*
 * Tests the app update flow against the test platform server. UpdateApi.release publishes a
 * version. Opening the home screen queues UpdateService, and the test starts that service itself.
 * A newer version shows a TipsDialog, while an older one only stores its download URL. A download
 * that is not an APK is kept on disk, refused with a toast and never installed. installApk hands
 * the installer a FileProvider content URI under the update path.
 */
package com.brirafen.couriers.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.couriers.service.impl.UpdateService;
import com.brirafen.couriers.utils.SharedprefUtil;
import com.brirafen.couriers.view.CourierMainActivity;
import com.brirafen.couriers.widget.dialog.TipsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import platform.PlatformServer;
import platform.UpdateApi;

/** The home screen checks the stand-in's latest version; the APK is downloaded and checked before install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PlatformServer server;

    @Before
    public void signIn() throws Exception {
        // Each test gets the server before signing in, because release() below publishes to it.
        server = TestPlatform.server();
        TestPlatform.signIn("13800000001");
        // Storage permissions let the service write the download under the external cache without
        // a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** FileProvider keeps the folders it first read for the whole JVM, and each test has folders of its own. */
    @Before
    @After
    public void forgetProviderPaths() throws ReflectiveOperationException {
        // If this private field is renamed in the androidx library, getDeclaredField throws and
        // every test fails in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aNewerVersionBringsTheUpdateDialogAnOlderOneDoesNot() throws Exception {
        // Version code 23 is above the build's own code, so the check offers this release.
        UpdateApi.release(server, "1.3.11", 23, "修复已知问题", null);
        openHome();
        TestPlatform.until(() -> tipsShown() != null);
        assertEquals("发现新版本：1.3.11", ((TextView) tipsShown().findViewById(R.id.dialog_msg_title)).getText().toString());

        // Version code 21 is older, so no dialog should follow.
        UpdateApi.release(server, "1.3.9", 21, "旧版本", null);
        openHome();
        // The stored download URL naming 1.3.9 shows the second check has finished. Without this
        // wait, the null below could mean only that the check had not run yet.
        TestPlatform.until(() -> SharedprefUtil.get(app, "download_url", "").contains("1.3.9"));
        assertNull(tipsShown());
    }

    @Test
    public void aDownloadedFileThatIsNotTheAppsApkIsRefused() throws Exception {
        // Ten plain text bytes become the release file, so the download cannot pass the APK check.
        byte[] notAnApk = "not an apk".getBytes();
        UpdateApi.release(server, "1.3.12", 24, "修复已知问题", notAnApk);
        ServiceController<UpdateService> service = openHome();
        TestPlatform.until(() -> tipsShown() != null);
        // Confirming the dialog queues another UpdateService start with the download request.
        tipsShown().findViewById(R.id.dialog_msg_enter).performClick();
        // The queued download intent is run as start id 2 on the same service instance.
        service.withIntent(nextService()).startCommand(0, 2);
        TestPlatform.until(() -> "安装文件不完整，请重新下载".equals(ShadowToast.getTextOfLatestToast()));
        // The file name carries the version code, so release 24 is saved as update/dgj_kdy_24.apk,
        // byte for byte as served.
        assertArrayEquals(notAnApk, Files.readAllBytes(new File(app.getExternalCacheDir(), "update/dgj_kdy_24.apk").toPath()));

        // An install request for the refused file is sent directly as start id 3.
        service.withIntent(new Intent().putExtra("type", UpdateService.TYPE_INSTALL)).startCommand(0, 3);
        // No activity is started, so the installer is never reached for the refused file.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theApkIsHandedToTheInstallerAfterAPhotoWasShared() {
        // A photo's URI made first (feedback camera, avatar) reads the provider's paths with the app's own cache.
        FileProvider.getUriForFile(app, "com.brirafen.kdl.courier.fileprovider", new File(app.getCacheDir(), "photo.jpg"));
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        // The APK path is in the service's internal cache dir.
        service.installApk(new File(service.getCacheDir(), "dgj_kdy_25.apk"));
        // The URI must use the provider's update path, even though the photo call already made the
        // provider read its paths.
        assertEquals("content://com.brirafen.kdl.courier.fileprovider/update/dgj_kdy_25.apk", shadowOf(app).getNextStartedActivity().getData().toString());
    }

    /** Opens the home screen and runs the update check it starts. */
    private ServiceController<UpdateService> openHome() {
        // setup takes the home screen to resumed, which is where it queues the update service.
        Robolectric.buildActivity(CourierMainActivity.class).setup();
        // Robolectric only records started services, so the queued intent is run here as start id
        // 1.
        return Robolectric.buildService(UpdateService.class, nextService()).create().startCommand(0, 1);
    }

    /**
     * Pops started services off the queue until an UpdateService intent appears, dropping any
     * others. When the queue runs out, getNextStartedService gives null and the loop throws
     * NullPointerException.
     */
    private Intent nextService() {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (!intent.getComponent().getClassName().equals(UpdateService.class.getName()));
        return intent;
    }

    /**
     * Dismissed dialogs stay in ShadowDialog's list, so only a TipsDialog that is still showing
     * counts. The result is null when none is showing.
     */
    private static Dialog tipsShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof TipsDialog && dialog.isShowing()) return dialog;
        }
        return null;
    }
}
