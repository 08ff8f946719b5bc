// Platform stand-in: mailbox lockers. Mail by door number goes into a free box of the chosen size,
// a batch into every door's mailbox (opened one after the other); return-letter box, newspaper
// records and the lockers of the courier's area.
package platform;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class MailApi {
    /** How long the locker takes to open one door's mailbox during a batch. */
    private static final long OPEN_MILLIS = 400;
    /** Record status by searchOrderStatus: 1 waiting, 2 timed out, 3 taken (0 all). */
    private static final int[] SEARCH_STATUS = {-1, 0, 10, 1};

    static void register(PlatformServer server) {
        Store store = server.store;
        server.route("GET", "common-service/resource/mail-category-list", call -> {
            call.account();
            return store.mailCategories;
        });
        server.route("GET", "common-service/resource/box-type-list", call -> {
            call.account();
            return new ArrayList<>(boxTypes(store).values());
        });
        server.route("GET", "device-service/resource/house-number-list/{deviceSn}", call -> {
            call.account();
            return LockerApi.device(store, call).houseNumbers;
        });
        server.route("GET", "device-service/resource/device-box-list/{deviceSn}", call -> {
            call.account();
            return mailBoxes(store, LockerApi.device(store, call));
        });
        server.route("GET", "device-service/resource/mail-open-status/{deviceSn}", call -> {
            call.account();
            Store.Device device = LockerApi.device(store, call);
            synchronized (store) {
                return Map.of("isFinish", device.mailBoxesOpened == device.houseNumbers.size(), "boxList", mailBoxes(store, device));
            }
        });
        server.route("POST", "order-service/functions/mail-in/device/{deviceSn}/room/{roomNumber}", call -> {
            Store.Account account = call.account();
            Store.Device device = loggedIn(store, call, account);
            category(store, call);
            int boxType = boxType(store, call);
            String room = call.path.get("roomNumber");
            synchronized (store) {
                if (device.houseNumbers.stream().noneMatch(door -> door.name.equals(room))) {
                    throw new PlatformServer.Reply(400, device.name + "没有门牌号" + room);
                }
                for (Store.Box box : device.boxes) {
                    if (box.boxType == boxType && LockerApi.free(store, device, box)) {
                        store.mails.add(mail(account, device, room, box.boxCode, boxType));
                        return box.boxCode;
                    }
                }
            }
            throw new PlatformServer.Reply(400, "没有空闲的" + boxTypes(store).get(boxType).name);
        });
        server.route("POST", "order-service/functions/mail-batch-in/device/{deviceSn}", call -> {
            Store.Account account = call.account();
            Store.Device device = loggedIn(store, call, account);
            category(store, call);
            int boxType = boxType(store, call);
            List<Store.Named> doors;
            synchronized (store) {
                device.mailBoxesOpened = 0;
                doors = new ArrayList<>(device.houseNumbers);
            }
            for (Store.Named door : doors) {
                try {
                    Thread.sleep(OPEN_MILLIS);
                } catch (InterruptedException e) {
                    throw new PlatformServer.Reply(500, "投递中断");
                }
                synchronized (store) {
                    store.mails.add(mail(account, device, door.name, door.id, boxType));
                    device.mailBoxesOpened++;
                }
            }
            return String.valueOf(doors.size());
        });
        server.route("POST", "device-service/functions/mail-back-box/open/{deviceSn}", call -> {
            call.account();
            Store.Device device = LockerApi.device(store, call);
            if (device.mailBackBox == null) throw new PlatformServer.Reply(400, device.name + "没有退信格口");
            return device.mailBackBox;
        });
        server.route("GET", "order-service/resource/mail-order-list", call -> {
            Store.Account account = call.account();
            int status = SEARCH_STATUS[Integer.parseInt(call.query.getOrDefault("searchOrderStatus", "0"))];
            List<Store.Mail> found = new ArrayList<>();
            synchronized (store) {
                for (int i = store.mails.size() - 1; i >= 0; i--) {
                    Store.Mail mail = store.mails.get(i);
                    if (mail.courierMobile.equals(account.mobile) && (status < 0 || mail.orderStatus == status)) found.add(mail);
                }
            }
            return call.page(found, "pageSize", 20);
        });
        server.route("GET", "device-service/resource/v2/area-device", call -> {
            Store.Account account = call.account();
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (store) {
                for (Store.Device device : store.devices) {
                    if (Objects.equals(device.areaName, account.areaName)) found.add(areaDevice(store, device));
                }
            }
            return call.page(found, "size", 20);
        });
    }

    /** The locker opens boxes only for the courier logged in to it (login-device). */
    private static Store.Device loggedIn(Store store, PlatformServer.Call call, Store.Account account) throws PlatformServer.Reply {
        Store.Device device = LockerApi.device(store, call);
        if (!account.mobile.equals(device.courierMobile)) throw new PlatformServer.Reply(400, "请先登录设备");
        return device;
    }

    /** Refuses a form whose mailCategoryId is no mail category. */
    private static void category(Store store, PlatformServer.Call call) throws PlatformServer.Reply {
        String id = call.form().get("mailCategoryId");
        if (store.mailCategories.stream().noneMatch(category -> category.id.equals(id))) {
            throw new PlatformServer.Reply(400, "邮件类型不存在");
        }
    }

    private static int boxType(Store store, PlatformServer.Call call) throws PlatformServer.Reply {
        String id = call.form().get("boxType");
        for (Store.Named type : boxTypes(store).values()) {
            if (type.id.equals(id)) return Integer.parseInt(id);
        }
        throw new PlatformServer.Reply(400, "格口类型不存在");
    }

    /** The box sizes the lockers have, by type. */
    private static Map<Integer, Store.Named> boxTypes(Store store) {
        Map<Integer, Store.Named> types = new TreeMap<>();
        synchronized (store) {
            for (Store.Device device : store.devices) {
                for (Store.Box box : device.boxes) {
                    types.putIfAbsent(box.boxType, new Store.Named(String.valueOf(box.boxType), box.boxTypeName));
                }
            }
        }
        return types;
    }

    static boolean holdsMail(Store store, Store.Device device, String boxCode) {
        for (Store.Mail mail : store.mails) {
            if (mail.orderStatus == 0 && mail.deviceSn.equals(device.deviceSn) && mail.boxCode.equals(boxCode)) return true;
        }
        return false;
    }

    /** One mailbox a door: houseNumber, boxCode (the door's id), status 1 once the batch opened it, isUsing. */
    private static List<Map<String, Object>> mailBoxes(Store store, Store.Device device) {
        List<Map<String, Object>> boxes = new ArrayList<>();
        synchronized (store) {
            for (int i = 0; i < device.houseNumbers.size(); i++) {
                Store.Named door = device.houseNumbers.get(i);
                Map<String, Object> box = new LinkedHashMap<>();
                box.put("houseNumber", door.name);
                box.put("boxCode", door.id);
                box.put("status", i < device.mailBoxesOpened ? 1 : 0);
                box.put("isUsing", holdsMail(store, device, door.id));
                boxes.add(box);
            }
        }
        return boxes;
    }

    private static Store.Mail mail(Store.Account account, Store.Device device, String door, String boxCode, int boxType) {
        Store.Mail mail = new Store.Mail();
        mail.houseNumber = door;
        mail.boxCode = boxCode;
        mail.deviceSn = device.deviceSn;
        mail.deviceName = device.name;
        mail.courierMobile = account.mobile;
        mail.boxType = boxType;
        mail.inTime = LockerApi.now();
        return mail;
    }

    private static Map<String, Object> areaDevice(Store store, Store.Device device) {
        int empty = 0;
        for (Store.Named door : device.houseNumbers) {
            if (!holdsMail(store, device, door.id)) empty++;
        }
        Map<Integer, Map<String, Object>> free = new TreeMap<>();
        for (Store.Box box : device.boxes) {
            Map<String, Object> count = free.computeIfAbsent(box.boxType, type -> new LinkedHashMap<>(
                    Map.of("boxType", type, "boxTypeName", box.boxTypeName, "count", 0)));
            if (LockerApi.free(store, device, box)) count.put("count", (int) count.get("count") + 1);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("residentialQuartersName", store.quarters.stream().filter(quarter -> quarter.id.equals(device.quarterId)).map(quarter -> quarter.name).findFirst().orElse(null));
        row.put("stationAddress", device.address);
        row.put("mailBoxEmptyCount", empty);
        row.put("mailBoxTotalCount", device.houseNumbers.size());
        row.put("expressBoxAvailableCount", new ArrayList<>(free.values()));
        return row;
    }
}
