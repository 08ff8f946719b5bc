// Platform stand-in: the home tab (banner adverts and their images, registration coupon gifts) and
// the courier's delivery orders: the lists by status, the search, an order's detail and history.
package platform;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class HomeApi {
    static void register(PlatformServer server) {
        Store store = server.store;
        for (int i = 1; i <= 2; i++) store.adverts.add(server.url() + "/api/common-service/resource/advertisement/" + i + ".png");
        server.route("GET", "common-service/resource/advertisement", call -> {
            synchronized (store) {
                return new ArrayList<>(store.adverts);
            }
        });
        server.route("GET", "common-service/resource/advertisement/{image}", call -> banner(call.path.get("image")));
        server.route("POST", "user-service/functions/coupon/receive/{type}", call -> receive(store, call.account(), call.path.get("type")));
        server.route("GET", "order-service/resource/send-order-list", call -> orders(store, call));
        server.route("GET", "order-service/resource/send-order/{orderId}", call -> detail(store, own(store, call)));
        server.route("GET", "order-service/resource/send-order-history/{orderId}", call -> {
            Store.Order order = own(store, call);
            List<Store.History> history = new ArrayList<>();
            synchronized (store) {
                for (Store.History entry : order.history) history.add(0, entry);
            }
            return history;
        });
    }

    /** A plain PNG slide, its colour taken from the name. */
    private static byte[] banner(String name) {
        BufferedImage image = new BufferedImage(64, 24, BufferedImage.TYPE_INT_RGB);
        int colour = Color.HSBtoRGB((name.hashCode() % 360) / 360f, 0.4f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 24; y++) image.setRGB(x, y, colour);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Gives the registration gift of this type once per courier: a coupon of free deliveries. */
    private static String receive(Store store, Store.Account account, String type) throws PlatformServer.Reply {
        synchronized (store) {
            Store.FreeCount gift = store.couponGifts.get(type);
            if (gift == null) throw new PlatformServer.Reply(400, "没有可领取的优惠券");
            if (account.giftsReceived.contains(type)) throw new PlatformServer.Reply(400, "优惠券已领取");
            Store.Coupon coupon = new Store.Coupon();
            coupon.description = "注册赠送" + gift.boxTypeName + "免费投递" + gift.freeCount + "次";
            coupon.expireTime = LocalDateTime.now().plusDays(30).toString();
            coupon.totalCount = gift.freeCount;
            coupon.restCountList.add(Map.of("boxType", gift.boxTypeName, "restCount", gift.freeCount));
            account.coupons.add(coupon);
            account.giftsReceived.add(type);
        }
        return "领取成功";
    }

    /** The courier's orders, latest put in first, by status (-1/0 all, 1 waiting pickup, 2 retained, 3 taken back) and search key. */
    private static List<Store.Order> orders(Store store, PlatformServer.Call call) throws PlatformServer.Reply {
        Store.Account account = call.account();
        String status = call.query.getOrDefault("searchOrderStatus", "-1");
        String key = call.query.getOrDefault("searchKey", "");
        if (!key.isEmpty() && key.length() != 4 && key.length() != 6 && (key.length() < 10 || key.length() > 30)) {
            throw new PlatformServer.Reply(400, "请输入手机尾号后4位，6位验证码或10-30位运单号搜索");
        }
        List<Store.Order> found = new ArrayList<>();
        synchronized (store) {
            for (int i = store.orders.size() - 1; i >= 0; i--) {
                Store.Order order = store.orders.get(i);
                if (account.mobile.equals(order.courierMobile) && hasStatus(order, status) && matches(order, key)) found.add(order);
            }
        }
        found.sort(Comparator.comparing((Store.Order order) -> order.inTime == null ? "" : order.inTime).reversed());
        return call.page(found, "pageSize", 20);
    }

    private static boolean hasStatus(Store.Order order, String status) {
        switch (status) {
            case "1":
                return LockerApi.forPickup(order);
            case "2":
                return LockerApi.retained(order);
            case "3":
                return out(order) && order.status != 301;
            default:
                return true;
        }
    }

    /** 4 characters: the receiver's phone tail; 6: the pickup code; otherwise part of the waybill. */
    private static boolean matches(Store.Order order, String key) {
        if (key.isEmpty()) return true;
        if (key.length() == 4) return order.mobile != null && order.mobile.endsWith(key);
        if (key.length() == 6) return key.equals(order.pickUpCode);
        return order.expressNumber != null && order.expressNumber.contains(key);
    }

    /** Taken out of the locker: signed for (301), returned or recycled by the courier. */
    private static boolean out(Store.Order order) {
        return order.status == 301 || order.status == LockerApi.RETURNED || order.status == LockerApi.RECYCLED;
    }

    /** The path's order when it is one of the signed-in courier's, else an error answer. */
    private static Store.Order own(Store store, PlatformServer.Call call) throws PlatformServer.Reply {
        Store.Account account = call.account();
        Store.Order order = store.order(call.path.get("orderId"));
        if (order == null || !account.mobile.equals(order.courierMobile)) throw new PlatformServer.Reply(400, "订单不存在");
        return order;
    }

    private static Map<String, Object> detail(Store store, Store.Order order) {
        Store.Device device = store.device(order.deviceSn);
        Map<String, Object> map = new LinkedHashMap<>();
        synchronized (store) {
            map.put("orderId", order.orderId);
            map.put("expressId", order.expressId);
            map.put("expressNumber", order.expressNumber);
            map.put("expressName", order.expressName);
            map.put("expressLogoUrl", order.expressLogoUrl);
            map.put("boxCode", order.boxCode);
            map.put("deviceAddress", device == null ? null : device.address);
            map.put("stationName", device == null ? order.deviceName : device.name);
            map.put("pickUpCode", order.pickUpCode);
            map.put("orderStatus", order.status);
            map.put("orderStatusStr", order.statusStr);
            map.put("inTime", order.inTime);
            map.put("outTime", order.outTime);
            map.put("isExpressOut", out(order));
            map.put("receiverMobile", order.mobile);
            map.put("inOperatorMobile", order.courierMobile);
            map.put("outOperatorMobile", order.status == 301 ? order.mobile : out(order) ? order.courierMobile : "");
            map.put("expressInPhoto", order.expressInPhoto);
            map.put("notifyStatus", Integer.parseInt(order.notifyStatus));
            map.put("notifyType", 1);
        }
        return map;
    }
}
