/*
 * Drives GeneralMailDeliveryActivity. The courier picks a door row, confirms, and chooses a mail
 * category and box size in the popup, after which the platform stores a Mail and the screen shows
 * its box code. The second test removes the chosen door from the locker between picking it and
 * confirming, so the delivery is refused and no mail is stored. The third test checks that a door
 * list that fails at first is requested again. The static helpers start, chooseTypes and click are
 * also used by other mail screen tests.
 */
package com.brirafen.couriers.view.work.activity.generalMailDelivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.entrance.login.LoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import platform.Store;

/** Mail for a door goes into a free box of the chosen size; the box's name comes back. */
@RunWith(RobolectricTestRunner.class)
public class GeneralMailDeliveryActivityTest {
    /**
     * A locker serial the platform's store already holds: it is used through store.device(SN) and
     * in ExitMailBoxActivityTest without being added.
     */
    static final String SN = "565256441515";

    @Test
    public void mailForADoorGoesIntoAFreeBoxOfTheChosenSize() throws Exception {
        Store.Account courier = courier("13900006002");
        Store store = TestPlatform.server().store;
        // The locker is assigned to this courier before the screen opens.
        store.device(SN).courierMobile = courier.mobile;
        GeneralMailDeliveryActivity activity = start(GeneralMailDeliveryActivity.class, SN);
        click(activity.findViewById(R.id.recyclerView), "103室");
        activity.findViewById(R.id.confirmDelivery).performClick();
        chooseTypes("报纸", "大格口");
        TextView box = activity.findViewById(R.id.tvBoxNo);
        TestPlatform.until(() -> box.length() > 0);
        // The mail just made is the last one in the store's list.
        Store.Mail mail = store.mails.get(store.mails.size() - 1);
        assertEquals(courier.mobile + " 103室 3 0", mail.courierMobile + " " + mail.houseNumber + " " + mail.boxType + " " + mail.orderStatus);
        assertEquals(mail.boxCode, box.getText().toString());
        assertEquals("103室", ((TextView) activity.findViewById(R.id.tvDoorNo)).getText().toString());
    }

    @Test
    public void aDoorTheLockerDoesNotHaveIsRefused() throws Exception {
        Store.Account courier = courier("13900006003");
        Store.Device locker = new Store.Device("MAIL-DOORS", "测试信报柜", "人民路2号");
        locker.houseNumbers.add(new Store.Named("1", "201室"));
        locker.houseNumbers.add(new Store.Named("2", "202室"));
        locker.boxes.add(new Store.Box("B01", 1, "小格口"));
        locker.courierMobile = courier.mobile;
        TestPlatform.server().store.devices.add(locker);
        GeneralMailDeliveryActivity activity = start(GeneralMailDeliveryActivity.class, locker.deviceSn);
        click(activity.findViewById(R.id.recyclerView), "202室");
        // The door is removed after the row was picked but before confirming, so the platform
        // finds it missing at delivery time.
        locker.houseNumbers.remove(1);
        activity.findViewById(R.id.confirmDelivery).performClick();
        chooseTypes("平信", "小格口");
        TextView box = activity.findViewById(R.id.tvBoxNo);
        TestPlatform.until(() -> box.length() > 0);
        assertEquals("测试信报柜没有门牌号202室", box.getText().toString());
        // No mail at all may have been stored for this courier.
        assertTrue(TestPlatform.server().store.mails.stream().noneMatch(mail -> mail.courierMobile.equals(courier.mobile)));
    }

    @Test
    public void aDoorListThatFailedIsAskedForAgain() throws Exception {
        courier("13900006008");
        Store store = TestPlatform.server().store;
        Store.Device locker = new Store.Device("MAIL-DOORS-RETRY", "测试信报柜", "人民路3号");
        locker.houseNumbers.add(new Store.Named("1", "301室"));
        // Only create() runs at this point, so the observer is attached before start and resume
        // trigger the first request for the door list.
        ActivityController<GeneralMailDeliveryActivity> screen = Robolectric.buildActivity(GeneralMailDeliveryActivity.class,
                new Intent().putExtra("result_string", locker.deviceSn)).create();
        // The locker is unknown to the platform at the first answer and known when the screen asks again.
        screen.get().viewModel.getGeneralMailDoorNoInfo().observeForever(doors -> {
            // The lock matches other changes to platform data, and the contains check adds the
            // locker only once even if the observer fires several times.
            synchronized (store) {
                if (!store.devices.contains(locker)) store.devices.add(locker);
            }
        });
        screen.start().resume().visible();
        click(screen.get().findViewById(R.id.recyclerView), "301室");
        // showedToast checks every toast shown so far, not just the latest, so the failure from
        // the first answer is still found.
        assertTrue(ShadowToast.showedToast("设备不存在"));
    }

    /**
     * Creates the account through LoginActivityTest, signs it in and returns the account that
     * sign-in gives back.
     */
    static Store.Account courier(String mobile) throws Exception {
        return TestPlatform.signIn(LoginActivityTest.courier(mobile).mobile);
    }

    /** Starts a mail screen for a locker and waits until its mail categories and box sizes are in. */
    static <T extends Activity> T start(Class<T> screen, String deviceSn) throws Exception {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("result_string", deviceSn)).setup().get();
        // Any screen class other than the two mail screens would fail the cast to
        // GeneralMailDeliveryBoxActivity.
        GeneralMailDeliveryViewModel model = screen == GeneralMailDeliveryActivity.class
                ? ((GeneralMailDeliveryActivity) activity).viewModel : ((GeneralMailDeliveryBoxActivity) activity).viewModel;
        TestPlatform.until(() -> model.getGoodsTypeListLiveData().getValue() != null && model.getBoxTypeListLiveData().getValue() != null);
        return activity;
    }

    /** Picks the mail category and box size in the open MailSelectTypePopWindow and confirms. */
    static void chooseTypes(String category, String size) throws Exception {
        // Acts on the most recent popup window, so the type popup must be the latest one shown.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.goodsTypeRecyclerView), category);
        click(pop.findViewById(R.id.boxTypeRecyclerView), size);
        pop.findViewById(R.id.confirm).performClick();
    }

    static void click(RecyclerView list, String text) throws Exception {
        // until only reports success, so the row is looked up again before it is clicked.
        TestPlatform.until(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    /**
     * Scans only the laid-out children, and matches only children that are themselves TextViews
     * with exactly this text; returns null when none match.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(text)) return child;
        }
        return null;
    }
}
