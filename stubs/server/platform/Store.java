// State of the platform stand-in, seeded at its start: a site, roles, companies, areas, one
// locker and one courier; requests add accounts, codes, tokens and everything else.
package platform;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    /** The site's domainUrl: this server's own address, set when it starts. */
    public String siteUrl;
    public final List<Account> accounts = new ArrayList<>();
    public final List<Named> roles = new ArrayList<>();
    public final List<Company> companies = new ArrayList<>();
    public final List<Named> areas = new ArrayList<>();
    /** Verification codes sent, by mobile. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new LinkedHashMap<>();
    /** Parcels delivered into lockers, newest last: the orders every list, search and count reads. */
    public final List<Order> orders = new ArrayList<>();
    public final List<Device> devices = new ArrayList<>();

    Store() {
        roles.add(new Named("1", "快递投递员"));
        roles.add(new Named("2", "姑苏邮件投递员"));
        roles.add(new Named("3", "普邮投递员"));
        companies.add(new Company("1", "顺丰速运"));
        companies.add(new Company("2", "中通快递"));
        companies.add(new Company("3", "中国邮政"));
        areas.add(new Named("1", "姑苏区"));
        areas.add(new Named("2", "吴中区"));
        Account courier = new Account("13800000001", "abc123");
        courier.realName = "张三";
        courier.roleId = "0";
        courier.roleName = "快递投递员";
        courier.expressId = "1";
        courier.areaName = "姑苏区";
        courier.isAuthenticate = true;
        courier.auditStatus = 1;
        accounts.add(courier);
        Device locker = new Device("565256441515", "姑苏区1号柜", "姑苏区人民路1号");
        String[] sizes = {"小格口", "中格口", "大格口"};
        for (int i = 0; i < 9; i++) locker.boxes.add(new Box(String.format("A%02d", i + 1), i % 3 + 1, sizes[i % 3]));
        for (int i = 1; i <= 6; i++) locker.houseNumbers.add(new Named(String.valueOf(i), (100 + i) + "室"));
        devices.add(locker);
    }

    public synchronized Device device(String deviceSn) {
        for (Device device : devices) {
            if (device.deviceSn.equals(deviceSn)) return device;
        }
        return null;
    }

    public synchronized Order order(String orderId) {
        for (Order order : orders) {
            if (order.orderId.equals(orderId)) return order;
        }
        return null;
    }

    public synchronized Account account(String mobile) {
        for (Account account : accounts) {
            if (account.mobile.equals(mobile)) return account;
        }
        return null;
    }

    public synchronized String newToken(Account account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return token;
    }

    public synchronized Account byToken(String token) {
        Account account = tokens.get(token);
        return account != null && accounts.contains(account) ? account : null;
    }

    /** A courier account; its non-transient fields are the app's user-info JSON. */
    public static class Account {
        public final String mobile;
        public transient String password;
        public transient int cityId = 1;
        public String userId = UUID.randomUUID().toString();
        public String accountId = userId;
        public String realName;
        public String idCardNo;
        public String areaName;
        public String expressId;
        public String roleId;
        public String roleName;
        public String stationId = "1";
        public String tenantId = "1";
        public String userCode;
        public String remark;
        public String funds = "0.00";
        public int auditStatus;
        public boolean isAuthenticate;

        public Account(String mobile, String password) {
            this.mobile = mobile;
            this.password = password;
            this.userCode = mobile;
        }
    }

    /** An {id, name} record: roles, areas. */
    public static class Named {
        public final String id;
        public final String name;

        public Named(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class Company {
        public final String expressId;
        public final String expressName;
        public final String expressLogoUrl;

        public Company(String expressId, String expressName) {
            this.expressId = expressId;
            this.expressName = expressName;
            this.expressLogoUrl = "";
        }
    }

    /** A parcel: what the order lists, the detail and the pickup messages read. */
    public static class Order {
        public final String orderId = UUID.randomUUID().toString();
        public String expressNumber;
        public String expressId;
        public String expressName;
        public String expressLogoUrl = "";
        /** The receiver's mobile. */
        public String mobile;
        public transient String courierMobile;
        public String deviceSn;
        public String deviceName;
        public String boxCode;
        public int boxType;
        public String pickUpCode;
        /** 301 signed, 309 saved, 310/311 refunded, otherwise in the box (e.g. 300). */
        public int status;
        public String statusStr;
        public String inTime;
        public String outTime;
        /** Pickup message state "0".."7" as the message screens use it. */
        public String notifyStatus = "3";
        public String expressInPhoto;
        public final transient List<History> history = new ArrayList<>();
    }

    public static class History {
        public final String operateTime;
        public final String operatorMobile;
        public final String content;

        public History(String operateTime, String operatorMobile, String content) {
            this.operateTime = operateTime;
            this.operatorMobile = operatorMobile;
            this.content = content;
        }
    }

    /** A locker: its boxes, the door numbers of its mailboxes, and the courier logged in to it. */
    public static class Device {
        public final String deviceSn;
        public final String name;
        public final String address;
        public final List<Box> boxes = new ArrayList<>();
        public final List<Named> houseNumbers = new ArrayList<>();
        public String courierMobile;

        public Device(String deviceSn, String name, String address) {
            this.deviceSn = deviceSn;
            this.name = name;
            this.address = address;
        }
    }

    public static class Box {
        public final String boxCode;
        public final int boxType;
        public final String boxTypeName;
        /** The order in the box, or null when it is free. */
        public String orderId;

        public Box(String boxCode, int boxType, String boxTypeName) {
            this.boxCode = boxCode;
            this.boxType = boxType;
            this.boxTypeName = boxTypeName;
        }
    }
}
