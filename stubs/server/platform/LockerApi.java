// Platform stand-in: parcel delivery into smart lockers. A courier logs in to a locker; a parcel goes
// into a free box of the chosen size and waits for the courier's confirm (or logout), which puts it
// up for pickup (pickup code sent, delivery charged); cancel frees the box. Parcels waiting in a
// locker are taken back, retained ones (over a day in the box) recycled or re-delivered.
package platform;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

public class LockerApi {
    /** Order states: in a box until the courier confirms; waiting for pickup; retained; taken back by outType 312 / 313. */
    static final int OPENED = 0, WAITING = 300, RETAINED = 309, RETURNED = 310, RECYCLED = 311;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern WAYBILL = Pattern.compile("[a-zA-Z0-9-]{10,30}");
    private static final Random RANDOM = new Random();

    static void register(PlatformServer server) {
        Store store = server.store;
        server.route("POST", "user-service/functions/scan-login/{deviceSn}", call -> login(store, call));
        server.route("POST", "user-service/functions/login-device/{deviceSn}", call -> login(store, call));
        server.route("POST", "user-service/functions/logout-device/{deviceSn}", call -> {
            Store.Account account = call.account();
            Store.Device device = device(store, call);
            synchronized (store) {
                if (account.mobile.equals(device.courierMobile)) device.courierMobile = null;
                for (Store.Order order : store.orders) {
                    if (order.status == OPENED && order.deviceSn.equals(device.deviceSn) && account.mobile.equals(order.courierMobile)) confirm(store, order, account);
                }
            }
            return device.name;
        });
        server.route("GET", "device-service/resource/device-box-available-count/{deviceSn}", call -> {
            call.account();
            Store.Device device = device(store, call);
            Map<Integer, Map<String, Object>> types = new LinkedHashMap<>();
            synchronized (store) {
                for (Store.Box box : device.boxes) {
                    Map<String, Object> type = types.computeIfAbsent(box.boxType, id -> new LinkedHashMap<>(Map.of(
                            "boxType", id, "boxTypeName", box.boxTypeName, "count", 0, "price", store.prices.getOrDefault(id, "0.00"))));
                    if (free(store, device, box)) type.put("count", (int) type.get("count") + 1);
                }
            }
            types.values().forEach(type -> type.put("count", String.valueOf(type.get("count"))));
            return new ArrayList<>(types.values());
        });
        server.route("GET", "order-service/resource/express-number/{expressNumber}/device/{deviceSn}/operator/{operatorMobile}", call -> {
            call.account();
            device(store, call);
            String number = waybill(call);
            synchronized (store) {
                if (inLocker(store, number) != null) throw new PlatformServer.Reply(400, "运单" + number + "已在柜中");
                Store.Waybill waybill = store.waybills.get(number);
                return waybill != null ? waybill : new Store.Waybill(number, null, null, null);
            }
        });
        server.route("POST", "order-service/functions/send-order-in/{expressNumber}/device/{deviceSn}", call -> {
            Store.Account account = call.account();
            Store.Device device = device(store, call);
            String number = waybill(call);
            JsonObject body = call.json().getAsJsonObject();
            int boxType = body.has("boxType") ? body.get("boxType").getAsInt() : 0;
            synchronized (store) {
                if (!account.mobile.equals(device.courierMobile)) throw new PlatformServer.Reply(400, "请先登录设备");
                Store.Company company = company(store, text(body, "expressId"));
                if (inLocker(store, number) != null) throw new PlatformServer.Reply(400, "运单" + number + "已在柜中");
                Store.Waybill waybill = store.waybills.get(number);
                if (waybill != null && !waybill.canInBound && waybill.force) {
                    throw new PlatformServer.Reply(400, "拦截件不能入柜：" + waybill.cannotInBoundReason);
                }
                String mobile = text(body, "receiverMobile");
                if (waybill != null && mobile != null && mobile.contains("*") && mobile.equals(waybill.receiverMobile)) mobile = waybill.mobile;
                if (!MessageApi.validMobile(mobile)) throw new PlatformServer.Reply(400, "收件人手机号不正确");
                Store.Box box = freeBox(store, device, boxType);
                String now = now();
                Store.Order order = new Store.Order();
                order.expressNumber = number;
                order.expressId = company.expressId;
                order.expressName = company.expressName;
                order.expressLogoUrl = company.expressLogoUrl;
                order.mobile = mobile;
                order.courierMobile = account.mobile;
                order.deviceSn = device.deviceSn;
                order.deviceName = device.name;
                order.boxCode = box.boxCode;
                order.boxType = box.boxType;
                order.status = OPENED;
                order.statusStr = "投递中";
                order.notifyStatus = "1";
                order.inTime = now;
                String photo = text(body, "expressInPhoto");
                order.expressInPhoto = "null".equals(photo) ? null : photo;
                order.history.add(new Store.History(now, account.mobile, "快递员投入" + device.name + box.boxCode + "格口"));
                box.orderId = order.orderId;
                store.orders.add(order);
                return box.boxCode;
            }
        });
        server.route("PATCH", "order-service/functions/send-order-in/confirm/{expressNumber}", call -> {
            Store.Account account = call.account();
            synchronized (store) {
                Store.Order order = opened(store, call, account);
                confirm(store, order, account);
                return order.boxCode;
            }
        });
        server.route("POST", "order-service/functions/send-order-cancel/courier/{expressNumber}/device/{deviceSn}", call -> {
            Store.Account account = call.account();
            Store.Device device = device(store, call);
            synchronized (store) {
                Store.Order order = opened(store, call, account);
                if (!order.deviceSn.equals(device.deviceSn)) throw new PlatformServer.Reply(400, "运单" + order.expressNumber + "不在" + device.name);
                release(device, order);
                store.orders.remove(order);
                return order.boxCode;
            }
        });
        server.route("GET", "order-service/resource/wait-pickup-order-list/{deviceSn}", call -> parcels(store, call, false));
        server.route("GET", "order-service/resource/linger-order-list/{deviceSn}", call -> parcels(store, call, true));
        server.route("POST", "order-service/functions/send-order-back/courier/{expressNumber}/device/{deviceSn}", call -> {
            Store.Account account = call.account();
            Store.Device device = device(store, call);
            JsonObject body = call.json().getAsJsonObject();
            int outType = body.has("outType") ? body.get("outType").getAsInt() : 0;
            if (outType != 312 && outType != 313) throw new PlatformServer.Reply(400, "取件类型不正确");
            synchronized (store) {
                Store.Order order = inLocker(store, call.path.get("expressNumber"));
                if (order == null || order.status == OPENED || !order.deviceSn.equals(device.deviceSn) || !account.mobile.equals(order.courierMobile)) {
                    throw new PlatformServer.Reply(400, "运单" + call.path.get("expressNumber") + "不在" + device.name);
                }
                order.status = outType == 312 ? RETURNED : RECYCLED;
                order.statusStr = outType == 312 ? "已退回" : "滞留回收";
                order.outTime = now();
                order.history.add(new Store.History(order.outTime, account.mobile, "快递员从" + order.boxCode + "格口取回包裹（" + order.statusStr + "）"));
                release(device, order);
                return order.boxCode;
            }
        });
        server.route("POST", "order-service/functions/send-order-backandexpressin/{expressNumber}", call -> {
            Store.Account account = call.account();
            synchronized (store) {
                Store.Order order = inLocker(store, call.path.get("expressNumber"));
                if (order == null || !retained(order) || !account.mobile.equals(order.courierMobile)) {
                    throw new PlatformServer.Reply(400, "运单" + call.path.get("expressNumber") + "不是滞留件");
                }
                reDeliver(store, order, account);
                return order.boxCode;
            }
        });
        server.route("POST", "order-service/functions/send-order-backandexpressin/device/{deviceSn}", call -> {
            Store.Account account = call.account();
            Store.Device device = device(store, call);
            int count = 0;
            synchronized (store) {
                for (Store.Order order : store.orders) {
                    if (order.deviceSn.equals(device.deviceSn) && account.mobile.equals(order.courierMobile) && retained(order)) {
                        reDeliver(store, order, account);
                        count++;
                    }
                }
            }
            if (count == 0) throw new PlatformServer.Reply(400, device.name + "没有滞留件");
            return String.valueOf(count);
        });
    }

    /** Logs the courier in to the locker (by its QR or in the app): the locker's session is now theirs. */
    private static Object login(Store store, PlatformServer.Call call) throws PlatformServer.Reply {
        Store.Account account = call.account();
        Store.Device device = device(store, call);
        synchronized (store) {
            device.courierMobile = account.mobile;
        }
        return device.name;
    }

    static Store.Device device(Store store, PlatformServer.Call call) throws PlatformServer.Reply {
        Store.Device device = store.device(call.path.get("deviceSn"));
        if (device == null) throw new PlatformServer.Reply(400, "设备不存在");
        return device;
    }

    private static String waybill(PlatformServer.Call call) throws PlatformServer.Reply {
        String number = call.path.get("expressNumber");
        if (!WAYBILL.matcher(number).matches()) throw new PlatformServer.Reply(400, "运单号不合法");
        return number;
    }

    private static Store.Company company(Store store, String expressId) throws PlatformServer.Reply {
        for (Store.Company company : store.companies) {
            if (company.expressId.equals(expressId)) return company;
        }
        throw new PlatformServer.Reply(400, "请选择快递公司");
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The parcel with this waybill that is in a locker box now, or null. */
    private static Store.Order inLocker(Store store, String number) {
        for (Store.Order order : store.orders) {
            if (order.expressNumber.equals(number) && (order.status == OPENED || forPickup(order))) return order;
        }
        return null;
    }

    /** The courier's parcel put in but not yet confirmed, by the path's waybill. */
    private static Store.Order opened(Store store, PlatformServer.Call call, Store.Account account) throws PlatformServer.Reply {
        Store.Order order = inLocker(store, call.path.get("expressNumber"));
        if (order == null || order.status != OPENED || !account.mobile.equals(order.courierMobile)) {
            throw new PlatformServer.Reply(400, "运单" + call.path.get("expressNumber") + "没有待确认的投递");
        }
        return order;
    }

    /** In its box for the receiver to pick up (retained ones included). */
    static boolean forPickup(Store.Order order) {
        return order.status == WAITING || order.status == RETAINED;
    }

    /** Retained: marked so, or waiting for pickup more than a day. */
    static boolean retained(Store.Order order) {
        return order.status == RETAINED || order.status == WAITING && order.inTime != null
                && LocalDateTime.parse(order.inTime, TIME).plusDays(1).isBefore(LocalDateTime.now());
    }

    /** Neither a parcel nor waiting mail in the box. */
    static boolean free(Store store, Store.Device device, Store.Box box) {
        return box.orderId == null && !MailApi.holdsMail(store, device, box.boxCode);
    }

    private static Store.Box freeBox(Store store, Store.Device device, int boxType) throws PlatformServer.Reply {
        String name = null;
        for (Store.Box box : device.boxes) {
            if (box.boxType != boxType) continue;
            if (free(store, device, box)) return box;
            name = box.boxTypeName;
        }
        throw new PlatformServer.Reply(400, name == null ? device.name + "没有这种格口" : name + "已用完");
    }

    private static void release(Store.Device device, Store.Order order) {
        for (Store.Box box : device.boxes) {
            if (order.orderId.equals(box.orderId)) box.orderId = null;
        }
    }

    /** A six-digit code no other parcel waiting in the locker has. */
    private static String pickUpCode(Store store, String deviceSn) {
        while (true) {
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            if (store.orders.stream().noneMatch(order -> deviceSn.equals(order.deviceSn) && code.equals(order.pickUpCode) && forPickup(order))) return code;
        }
    }

    /** The parcel is in its box: up for pickup, the receiver notified of the code, the delivery charged. */
    private static void confirm(Store store, Store.Order order, Store.Account account) {
        String now = now();
        order.status = WAITING;
        order.statusStr = "待取件";
        order.pickUpCode = pickUpCode(store, order.deviceSn);
        order.notifyStatus = "3";
        order.history.add(new Store.History(now, account.mobile, "快递员确认投递，取件码" + order.pickUpCode + "已通知收件人"));
        store.book(account, 2, "-" + store.prices.getOrDefault(order.boxType, "0.00"), now);
    }

    /** Takes a retained parcel out and puts it in again: a new in-time and pickup code. */
    private static void reDeliver(Store store, Store.Order order, Store.Account account) {
        order.status = WAITING;
        order.statusStr = "待取件";
        order.inTime = now();
        order.pickUpCode = pickUpCode(store, order.deviceSn);
        order.notifyStatus = "3";
        order.history.add(new Store.History(order.inTime, account.mobile, "滞留件重新投递，取件码" + order.pickUpCode + "已通知收件人"));
    }

    /** The courier's parcels in the locker: retained ones, or those waiting for pickup. */
    private static List<Map<String, Object>> parcels(Store store, PlatformServer.Call call, boolean retained) throws PlatformServer.Reply {
        Store.Account account = call.account();
        Store.Device device = device(store, call);
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (store) {
            for (Store.Order order : store.orders) {
                if (!order.deviceSn.equals(device.deviceSn) || !account.mobile.equals(order.courierMobile)) continue;
                if (!forPickup(order) || retained(order) != retained) continue;
                Map<String, Object> parcel = new LinkedHashMap<>();
                parcel.put("expressNumber", order.expressNumber);
                parcel.put("expressName", order.expressName);
                parcel.put("receiverMobile", order.mobile);
                parcel.put("inTime", order.inTime);
                parcel.put("stationName", device.name);
                parcel.put("expressId", order.expressId);
                parcel.put("expressLogoUrl", order.expressLogoUrl);
                found.add(parcel);
            }
        }
        return found;
    }
}
