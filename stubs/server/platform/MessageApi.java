// Platform stand-in: the pickup messages of the courier's parcels in lockers, resending them and
// correcting a receiver's mobile. A resent message is "5" (resending) until the SMS gateway
// answers half a minute later: "6" to a valid mobile, "7" otherwise.
package platform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class MessageApi {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final long GATEWAY_MILLIS = 30_000;

    static void register(PlatformServer server) {
        Store store = server.store;
        Map<String, Long> resentAt = new ConcurrentHashMap<>();
        server.route("GET", "order-service/resource/send-order/need-notify-again-list", call -> {
            Store.Account account = call.account();
            String status = call.query.getOrDefault("searchStatus", "0");
            String key = call.query.getOrDefault("searchKey", "");
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (store) {
                for (int i = store.orders.size() - 1; i >= 0; i--) {
                    Store.Order order = store.orders.get(i);
                    if (!account.mobile.equals(order.courierMobile) || !LockerApi.forPickup(order)) continue;
                    Long sent = resentAt.get(order.orderId);
                    if ("5".equals(order.notifyStatus) && sent != null && System.currentTimeMillis() - sent >= GATEWAY_MILLIS) {
                        order.notifyStatus = validMobile(order.mobile) ? "6" : "7";
                    }
                    if (!"0".equals(status) && !status.equals(order.notifyStatus)) continue;
                    if (!key.isEmpty() && !String.valueOf(order.expressNumber).contains(key) && !String.valueOf(order.mobile).endsWith(key)) continue;
                    found.add(message(order));
                }
            }
            return call.page(found, "pageSize", 20);
        });
        server.route("POST", "order-service/functions/send-order/notify-again", call -> {
            Store.Account account = call.account();
            List<Store.Order> orders = new ArrayList<>();
            for (JsonElement id : call.json().getAsJsonObject().getAsJsonArray("orderIdArr")) {
                orders.add(own(store, account, id.getAsString()));
            }
            if (orders.isEmpty()) throw new PlatformServer.Reply(400, "请选择要重发的短信");
            synchronized (store) {
                for (Store.Order order : orders) {
                    order.notifyStatus = "5";
                    resentAt.put(order.orderId, System.currentTimeMillis());
                }
            }
            return "";
        });
        server.route("PATCH", "order-service/functions/order/receiver-mobile/{orderId}", call -> {
            Store.Order order = own(store, call.account(), call.path.get("orderId"));
            JsonObject body = call.json().getAsJsonObject();
            String mobile = body.has("mobile") ? body.get("mobile").getAsString() : "";
            if (!validMobile(mobile)) throw new PlatformServer.Reply(400, "手机号格式不正确");
            synchronized (store) {
                order.mobile = mobile;
            }
            return "";
        });
    }

    static boolean validMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** The account's order still in a locker, or an error answer. */
    private static Store.Order own(Store store, Store.Account account, String orderId) throws PlatformServer.Reply {
        Store.Order order = store.order(orderId);
        if (order == null || !account.mobile.equals(order.courierMobile) || !LockerApi.forPickup(order)) {
            throw new PlatformServer.Reply(400, "订单不存在或已取件: " + orderId);
        }
        return order;
    }

    private static Map<String, Object> message(Store.Order order) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("orderId", order.orderId);
        map.put("mobile", order.mobile);
        map.put("status", order.notifyStatus);
        map.put("expressName", order.expressName);
        map.put("expressNumber", order.expressNumber);
        map.put("pickUpCode", order.pickUpCode);
        map.put("expressLogoUrl", order.expressLogoUrl);
        map.put("inTime", order.inTime);
        return map;
    }
}
