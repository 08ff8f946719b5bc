package com.brirafen.couriers.service.task;

import static org.junit.Assert.assertEquals;

import com.brirafen.courier.TestPlatform;
import com.brirafen.courier.db.control.LogController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.stream.Collectors;

import platform.Store;

/** The background service uploads the operation logs LogController wrote, once. */
@RunWith(RobolectricTestRunner.class)
public class TimeTaskJobServiceTest {

    @Test
    public void loggedOperationsArriveAtThePlatformOnce() throws Exception {
        Store store = TestPlatform.server().store;
        // Earlier tests' operations left their logs in the app's database.
        LogController.INSTANCE.deleteAll();
        TestPlatform.signInNew("13800001051", "0");
        LogController.INSTANCE.createOperateLog("LOG-1", "投递", "A01 投递成功");
        LogController.INSTANCE.createOperateLog("LOG-2", "取回", "A02 取回成功");

        ServiceController<TimeTaskJobService> service = Robolectric.buildService(TimeTaskJobService.class).create().startCommand(0, 1);
        TestPlatform.until(() -> mine(store).size() >= 2 && LogController.INSTANCE.getSize(0) == 0);
        service.destroy();
        // Sent once: the sent rows are deleted (the loop waits for it), so later ticks send nothing.
        assertEquals(List.of("LOG-1 投递 A01 投递成功", "LOG-2 取回 A02 取回成功"), mine(store));
    }

    @Test
    public void aRetentionCutoffDeletesOnlyTheLogsWrittenBeforeIt() {
        LogController.INSTANCE.deleteAll();
        LogController.INSTANCE.createOperateLog("LOG-3", "投递", "A03 投递成功");
        // Seven days kept: a log written just now stays; a cutoff a minute ahead takes it.
        LogController.INSTANCE.deleteByTime(System.currentTimeMillis() - 7 * 24 * 3600 * 1000L);
        int kept = LogController.INSTANCE.getSize(0);
        LogController.INSTANCE.deleteByTime(System.currentTimeMillis() + 60_000);
        assertEquals("1 0", kept + " " + LogController.INSTANCE.getSize(0));
    }

    private static List<String> mine(Store store) {
        return store.appLogs.stream().filter(r -> r.get("mobile").getAsString().equals("13800001051"))
                .map(r -> r.get("module").getAsString() + " " + r.get("summary").getAsString() + " " + r.get("content").getAsString())
                .sorted().collect(Collectors.toList());
    }
}
