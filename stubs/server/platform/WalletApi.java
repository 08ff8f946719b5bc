// Platform stand-in: the wallet (balance, entries, coupons, top-up offers, recharge orders) and the
// courier's statistics computed from the orders it holds.
package platform;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletApi {
    static void register(PlatformServer server) {
        Store store = server.store;
        server.route("GET", "user-service/resource/balance", call -> call.account().funds);
        server.route("GET", "user-service/resource/transaction", call -> transactions(store, call));
        server.route("GET", "user-service/resource/coupon-list", call -> coupons(store, call.account()));
        server.route("GET", "user-service/resource/top-up-coupon-list", call -> {
            call.account();
            return store.topUps;
        });
        server.route("POST", "common-service/functions/epay/{amount}", call ->
                store.siteUrl + "/epay/pay?orderId=" + recharge(store, call, "epay").orderId);
        server.route("POST", "common-service/functions/pay/{amount}", call -> payParams(recharge(store, call, "pay")));
        server.route("POST", "common-service/functions/wxpay/{amount}", call -> payParams(recharge(store, call, "wxpay")));
        server.route("GET", "statistic-service/resource/item-data/{items}", call -> {
            Map<String, Object> all = report(store, call.account());
            Map<String, Object> data = new LinkedHashMap<>();
            for (String item : call.path.get("items").split(",")) {
                String key = item.isEmpty() ? item : Character.toLowerCase(item.charAt(0)) + item.substring(1);
                if (all.containsKey(key)) data.put(key, all.get(key));
            }
            return data;
        });
        server.route("GET", "statistic-service/resource/order-count/ten-days", call -> tenDays(store, call));
    }

    private static Object transactions(Store store, PlatformServer.Call call) throws PlatformServer.Reply {
        Store.Account account = call.account();
        String type = call.query.getOrDefault("type", "2");
        String start = day(call.query.get("startDate"), "-01");
        String end = day(call.query.get("endDate"), "-31");
        if (start.compareTo(end) > 0) {
            String swap = start;
            start = end;
            end = swap;
        }
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expenditure = BigDecimal.ZERO;
        List<Store.Entry> found = new ArrayList<>();
        synchronized (store) {
            for (Store.Entry entry : account.entries) {
                String date = entry.createTime.substring(0, 10);
                if (date.compareTo(start) < 0 || date.compareTo(end) > 0) continue;
                if (entry.type == 1) income = income.add(new BigDecimal(entry.amount));
                else expenditure = expenditure.add(new BigDecimal(entry.amount).abs());
                if (type.equals("-1") || type.equals(String.valueOf(entry.type))) found.add(0, entry);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("income", income.toPlainString());
        data.put("expenditure", expenditure.toPlainString());
        data.put("transactionList", call.page(found, "pageSize", 20));
        return data;
    }

    /** "yyyy-MM" (completed with the given day) or a date/time, as "yyyy-MM-dd". */
    private static String day(String text, String dayOfMonth) throws PlatformServer.Reply {
        if (text == null || text.length() < 7) throw new PlatformServer.Reply(400, "日期格式错误");
        return text.length() < 10 ? text.substring(0, 7) + dayOfMonth : text.substring(0, 10);
    }

    private static Map<String, Object> coupons(Store store, Store.Account account) {
        Map<String, List<Store.Coupon>> lists = new LinkedHashMap<>();
        for (String name : new String[]{"available", "used", "expired"}) lists.put(name, new ArrayList<>());
        String now = LocalDateTime.now().toString();
        synchronized (store) {
            for (Store.Coupon coupon : account.coupons) {
                if (coupon.type == 3) lists.get("used").add(coupon);
                else if (coupon.type == 2 || coupon.expireTime.compareTo(now) < 0) lists.get("expired").add(coupon);
                else lists.get("available").add(coupon);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map.Entry<String, List<Store.Coupon>> list : lists.entrySet()) {
            data.put(list.getKey() + "Count", list.getValue().size());
            data.put(list.getKey() + "CouponList", list.getValue());
        }
        return data;
    }

    /** Records a recharge order of the path's amount in fen; the order stays unpaid until the bank pays it. */
    private static Store.Recharge recharge(Store store, PlatformServer.Call call, String payType) throws PlatformServer.Reply {
        Store.Account account = call.account();
        int amount;
        try {
            amount = Integer.parseInt(call.path.get("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) throw new PlatformServer.Reply(400, "充值金额错误");
        Store.Recharge recharge = new Store.Recharge(account.mobile, amount, payType);
        synchronized (store) {
            store.recharges.add(recharge);
        }
        return recharge;
    }

    /** The order parameters the bank pay SDK takes. */
    private static String payParams(Store.Recharge recharge) {
        return "ORDERID=" + recharge.orderId + "&PAYMENT=" + BigDecimal.valueOf(recharge.amount, 2).toPlainString() + "&CURCODE=01";
    }

    /** More than a day in the box (until taken out, or until now). */
    private static boolean overTime(Store.Order order) {
        LocalDateTime in = time(order.inTime);
        LocalDateTime out = LockerApi.forPickup(order) || order.outTime == null ? LocalDateTime.now() : time(order.outTime);
        return in != null && out != null && in.plusDays(1).isBefore(out);
    }

    private static LocalDateTime time(String text) {
        return text == null || text.length() < 19 ? null : LocalDateTime.parse(text.substring(0, 19).replace(' ', 'T'));
    }

    private static Map<String, Object> report(Store store, Store.Account account) {
        String today = LocalDate.now().toString();
        int todayOrders = 0, waiting = 0, linger = 0, total = 0, notifyFail = 0, overTime = 0, back = 0;
        BigDecimal spent = BigDecimal.ZERO;
        synchronized (store) {
            for (Store.Order order : store.orders) {
                if (!account.mobile.equals(order.courierMobile)) continue;
                total++;
                if (order.inTime != null && order.inTime.startsWith(today)) todayOrders++;
                if (LockerApi.forPickup(order)) waiting++;
                if (LockerApi.forPickup(order) && overTime(order)) linger++;
                if (overTime(order)) overTime++;
                if (order.status == LockerApi.RETURNED || order.status == LockerApi.RECYCLED) back++;
                if ("4".equals(order.notifyStatus) || "7".equals(order.notifyStatus)) notifyFail++;
            }
            for (Store.Entry entry : account.entries) {
                if (entry.type == 2 && entry.createTime.startsWith(today)) spent = spent.add(new BigDecimal(entry.amount).abs());
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("todayOrderCount", todayOrders);
        data.put("waitToTakeCount", waiting);
        data.put("lingerCount", linger);
        data.put("orderCount", total);
        data.put("notifyFailCount", notifyFail);
        data.put("overTimeCount", overTime);
        data.put("backCount", back);
        data.put("todayExpenditure", "￥" + spent.toPlainString());
        return data;
    }

    /** Orders put in per day after startDate up to endDate: [{count, day of month}]. */
    private static List<Map<String, Integer>> tenDays(Store store, PlatformServer.Call call) throws PlatformServer.Reply {
        Store.Account account = call.account();
        LocalDate start = LocalDate.parse(day(call.query.get("startDate"), "-01"));
        LocalDate end = LocalDate.parse(day(call.query.get("endDate"), "-01"));
        List<Map<String, Integer>> days = new ArrayList<>();
        for (LocalDate date = start.plusDays(1); !date.isAfter(end); date = date.plusDays(1)) {
            int count = 0;
            synchronized (store) {
                for (Store.Order order : store.orders) {
                    if (account.mobile.equals(order.courierMobile) && order.inTime != null && order.inTime.startsWith(date.toString())) count++;
                }
            }
            days.add(Map.of("count", count, "day", date.getDayOfMonth()));
        }
        return days;
    }
}
