/*
 * Checks AreaDeviceActivity, which lists the lockers in the signed-in courier's area. The first
 * test adds a locker with house numbers, boxes, one occupied box and one stored mail, then reads
 * one row's address, station and mailbox counts and the free-box counts in the row's nested list.
 * The second test adds a locker with no boxes or house numbers at all and checks that it still
 * gets a row showing its address.
 */
package com.brirafen.couriers.view.work.activity.areaDevice;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.courier.R;
import com.brirafen.courier.TestPlatform;
import com.brirafen.courier.db.bean.AreaDeviceBean;
import com.brirafen.entrance.login.LoginActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platform.Store;

/** The lockers of the courier's area, with empty mailboxes and free boxes by size. */
@RunWith(RobolectricTestRunner.class)
public class AreaDeviceActivityTest {

    @Test
    public void showsTheAreasLockersWithTheirFreeBoxes() throws Exception {
        Store store = TestPlatform.server().store;
        Store.Account courier = LoginActivityTest.courier("13900006007");
        // The courier and the locker are given the same area name.
        courier.areaName = "吴中区";
        TestPlatform.signIn(courier.mobile);
        Store.Device locker = new Store.Device("MAIL-AREA", "东吴1号柜", "吴中区东吴路1号");
        locker.areaName = "吴中区";
        locker.quarterId = "1";
        // Two house numbers give the mailbox total of 2.
        locker.houseNumbers.add(new Store.Named("1", "301室"));
        locker.houseNumbers.add(new Store.Named("2", "302室"));
        locker.boxes.add(new Store.Box("B01", 1, "小格口"));
        locker.boxes.add(new Store.Box("B02", 1, "小格口"));
        locker.boxes.add(new Store.Box("B03", 2, "中格口"));
        // With B01 taken, the free boxes are B02 (small) and B03 (medium), giving one of each in
        // the nested list.
        locker.boxes.get(0).orderId = "parcel";
        store.devices.add(locker);
        Store.Mail mail = new Store.Mail();
        mail.deviceSn = locker.deviceSn;
        mail.boxCode = "1";
        mail.courierMobile = courier.mobile;
        // One mail in box code 1 out of two mailboxes leaves 1 empty, the last figure in the
        // expected string.
        store.mails.add(mail);

        AreaDeviceActivity activity = Robolectric.buildActivity(AreaDeviceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestPlatform.until(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("人民路小区 吴中区东吴路1号 2 1", text(row, R.id.tvAddress) + " " + text(row, R.id.tvStation)
                + " " + text(row, R.id.mailBoxTotalCount) + " " + text(row, R.id.mailBoxEmptyCount));
        StringBuilder free = new StringBuilder();
        // Walks the nested adapter's data in order, appending each box-type name followed by its
        // count.
        for (AreaDeviceBean.ExpressBoxAvailableCount count : ((AreaDeviceBoxTypeNumAdapter)
                ((RecyclerView) row.findViewById(R.id.mRecyclerView)).getAdapter()).getData()) {
            free.append(count.getBoxTypeName()).append(count.getCount());
        }
        assertEquals("小格口1中格口1", free.toString());
    }

    @Test
    public void showsALockerWithoutParcelBoxes() throws Exception {
        Store.Account courier = LoginActivityTest.courier("13900006009");
        courier.areaName = "相城区";
        TestPlatform.signIn(courier.mobile);
        Store.Device locker = new Store.Device("MAIL-NO-BOXES", "相城1号柜", "相城区元和路1号");
        locker.areaName = "相城区";
        // This locker has only an area and an address: no house numbers, no boxes and no quarter.
        TestPlatform.server().store.devices.add(locker);

        AreaDeviceActivity activity = Robolectric.buildActivity(AreaDeviceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestPlatform.until(() -> list.getChildCount() == 1);
        assertEquals("相城区元和路1号", text(list.getChildAt(0), R.id.tvStation));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
