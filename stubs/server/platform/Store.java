// State of the platform stand-in, seeded at its start: a site, roles, companies, areas, one
// locker and one courier; requests add accounts, codes, tokens and everything else.
package platform;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Store {
    /** The site's domainUrl: this server's own address, set when it starts. */
    public String siteUrl;
    /** The sites (cities) by id; each site's domainUrl is siteUrl. */
    public final Map<Integer, String> cities = new LinkedHashMap<>();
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
    /** Waybills the express companies have announced, by number: what the waybill lookup answers. */
    public final Map<String, Waybill> waybills = new LinkedHashMap<>();
    /** Price in yuan of one delivery, by box type. */
    public final Map<Integer, String> prices = new LinkedHashMap<>();
    /** Mail put into mailbox lockers, newest last: the newspaper/mail records. */
    public final List<Mail> mails = new ArrayList<>();
    public final List<Named> mailCategories = new ArrayList<>();
    /** App releases, oldest first: the last is the latest version. */
    public final List<Version> versions = new CopyOnWriteArrayList<>();
    /** Operation-log rows the app uploaded, as received. */
    public final List<JsonObject> appLogs = new CopyOnWriteArrayList<>();
    /** Top-up offers: free deliveries given with a recharge of topUpAmount yuan. */
    public final List<TopUp> topUps = new ArrayList<>();
    /** Recharge orders created for the bank's pay page or SDK; paid only when the bank says so. */
    public final List<Recharge> recharges = new ArrayList<>();
    /** Image URLs of the home banner. */
    public final List<String> adverts = new ArrayList<>();
    /** Registration gifts by coupon/receive type: free deliveries for one box type, given once a courier. */
    public final Map<String, FreeCount> couponGifts = new LinkedHashMap<>();
    /** Feedback the couriers submitted, oldest first. */
    public final List<Suggestion> suggestions = new ArrayList<>();
    public final List<Named> suggestionTypes = new ArrayList<>();
    /** Residential quarters of the areas; a locker's quarterId names its quarter. */
    public final List<Quarter> quarters = new ArrayList<>();
    /** Files uploaded to the photo storage stand-in, by "<subFolder>/<fileKey>". */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Upload tokens issued, each for one "<subFolder>/<fileKey>". */
    public final Map<String, String> uploadTokens = new ConcurrentHashMap<>();

    Store() {
        cities.put(1, "苏州市");
        cities.put(2, "无锡市");
        roles.add(new Named("1", "快递投递员"));
        roles.add(new Named("2", "姑苏邮件投递员"));
        roles.add(new Named("3", "普邮投递员"));
        companies.add(new Company("1", "顺丰速运"));
        companies.add(new Company("2", "中通快递"));
        companies.add(new Company("3", "中国邮政"));
        Company letters = new Company("4", "平信邮件");
        letters.mail = true;
        companies.add(letters);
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
        locker.areaName = "姑苏区";
        locker.mailBackBox = "T01";
        locker.quarterId = "1";
        devices.add(locker);
        prices.put(1, "0.30");
        prices.put(2, "0.50");
        prices.put(3, "0.80");
        Waybill waybill = new Waybill("SF1234567890", companies.get(0), "139****5678", "13912345678");
        waybill.smsType = "1";
        waybills.put(waybill.expressNumber, waybill);
        waybill = new Waybill("ZT9876543210", companies.get(1), "13687654321", "13687654321");
        waybill.canInBound = false;
        waybill.cannotInBoundReason = "收件人已拒收";
        waybills.put(waybill.expressNumber, waybill);
        for (String category : new String[]{"平信", "挂号信", "报纸", "杂志"}) {
            mailCategories.add(new Named(String.valueOf(mailCategories.size() + 1), category));
        }
        quarters.add(new Quarter("1", "人民路小区", "1"));
        quarters.add(new Quarter("2", "石湖小区", "2"));
        for (String type : new String[]{"柜机故障", "投递问题", "调阅监控", "其他"}) {
            suggestionTypes.add(new Named(String.valueOf(suggestionTypes.size() + 1), type));
        }
        topUps.add(new TopUp("10", new FreeCount(1, "小格口", 2)));
        topUps.add(new TopUp("50", new FreeCount(1, "小格口", 10), new FreeCount(2, "中格口", 5)));
        topUps.add(new TopUp("100", new FreeCount(1, "小格口", 25), new FreeCount(3, "大格口", 10)));
        couponGifts.put("1", new FreeCount(1, "小格口", 5));
        couponGifts.put("3", new FreeCount(3, "大格口", 2));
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

    /** Books a wallet entry (1 recharge credited, 2 delivery debited with a negative amount) and moves the funds. */
    public synchronized Entry book(Account account, int type, String amount, String createTime) {
        Entry entry = new Entry(type, createTime, new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        account.entries.add(entry);
        account.funds = new BigDecimal(account.funds).add(new BigDecimal(entry.amount)).toPlainString();
        return entry;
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
        /** Further sites this mobile also has an account at, besides cityId (its last bound one). */
        public final transient List<Integer> otherCityIds = new ArrayList<>();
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
        /** Wallet entries, oldest first. */
        public final transient List<Entry> entries = new ArrayList<>();
        public final transient List<Coupon> coupons = new ArrayList<>();
        /** The coupon gift types this courier has received. */
        public final transient List<String> giftsReceived = new ArrayList<>();
        private transient List<String> expressIds;

        public Account(String mobile, String password) {
            this.mobile = mobile;
            this.password = password;
            this.userCode = mobile;
        }

        /** Ids of the delivery companies this courier works for; at first the one registered with. */
        public synchronized List<String> expressIds() {
            if (expressIds == null) {
                expressIds = new ArrayList<>();
                if (expressId != null) expressIds.add(expressId);
            }
            return expressIds;
        }
    }

    /** A wallet entry as the transaction list shows it; createTime "yyyy-MM-dd HH:mm:ss". */
    public static class Entry {
        public final int type;
        public final String createTime;
        public final String amount;

        public Entry(int type, String createTime, String amount) {
            this.type = type;
            this.createTime = createTime;
            this.amount = amount;
        }
    }

    /** A coupon: type 1 available, 2 expired, 3 used; free deliveries left per box type. */
    public static class Coupon {
        public final String couponId = UUID.randomUUID().toString();
        public String description;
        /** ISO time, e.g. "2051-12-30T15:45:44.710". */
        public String expireTime;
        public int totalCount;
        public int type = 1;
        public final List<Map<String, Object>> restCountList = new ArrayList<>();
    }

    public static class TopUp {
        public final String topUpAmount;
        public final List<FreeCount> freeCountList;

        public TopUp(String topUpAmount, FreeCount... freeCounts) {
            this.topUpAmount = topUpAmount;
            this.freeCountList = List.of(freeCounts);
        }
    }

    public static class FreeCount {
        public final int boxType;
        public final String boxTypeName;
        public final int freeCount;

        public FreeCount(int boxType, String boxTypeName, int freeCount) {
            this.boxType = boxType;
            this.boxTypeName = boxTypeName;
            this.freeCount = freeCount;
        }
    }

    /** A recharge order: amount in fen, payType "epay", "pay" or "wxpay". */
    public static class Recharge {
        public final String orderId = UUID.randomUUID().toString().replace("-", "");
        public final String mobile;
        public final int amount;
        public final String payType;
        public boolean paid;

        public Recharge(String mobile, int amount, String payType) {
            this.mobile = mobile;
            this.amount = amount;
            this.payType = payType;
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
        /** A mail company, left out of the express list asked for with excludeMail=true. */
        public transient boolean mail;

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
        public String areaName;
        public transient String quarterId;
        /** The return-letter box, null when the locker has none. */
        public transient String mailBackBox;
        /** Door mailboxes (in list order) the running or last batch delivery has opened. */
        public transient int mailBoxesOpened;

        public Device(String deviceSn, String name, String address) {
            this.deviceSn = deviceSn;
            this.name = name;
            this.address = address;
        }
    }

    /** Mail in a locker box, or in a door's mailbox (boxCode = the door's id); fields = a record. */
    public static class Mail {
        public String houseNumber;
        public String boxCode;
        public String deviceName;
        public String iconUrl = "";
        public String inTime;
        /** 0 waiting for pickup, 1 taken, 10 timed out. */
        public int orderStatus;
        public String statusStr = "待取件";
        public transient String deviceSn;
        public transient String courierMobile;
        public transient int boxType;
    }

    /** A waybill as the lookup answers it; receiverMobile may be masked, mobile is the full one. */
    public static class Waybill {
        public final transient String expressNumber;
        public final transient String mobile;
        public String expressId;
        public String expressName;
        public String receiverMobile;
        public String smsType = "0";
        public boolean canInBound = true;
        public String cannotInBoundReason;
        /** An intercepted parcel that must not go in at all. */
        public boolean force;

        public Waybill(String expressNumber, Company company, String receiverMobile, String mobile) {
            this.expressNumber = expressNumber;
            this.expressId = company == null ? null : company.expressId;
            this.expressName = company == null ? null : company.expressName;
            this.receiverMobile = receiverMobile;
            this.mobile = mobile;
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

    public static class Quarter extends Named {
        public final transient String areaId;

        public Quarter(String id, String name, String areaId) {
            super(id, name);
            this.areaId = areaId;
        }
    }

    /** Feedback: the ComplaintListBean fields; status stays "待处理" until a reply is added. */
    public static class Suggestion {
        public String id;
        public String area;
        public String quarterName;
        public String deviceName;
        public String expressNumber;
        public String type;
        public String suggestion;
        public String status = "待处理";
        /** Replies: replyMessage, replyTime, replyAttachments. */
        public final List<Map<String, Object>> replyInfoList = new ArrayList<>();
        public transient String mobile;
        public transient String quarterId;
        public transient String deviceSn;
        public transient List<String> images;
        public transient int submitCount = 1;
    }

    /** An app release: the VersionBean fields, and the APK file served at apkUrl. */
    public static class Version {
        public final String version;
        public final int versionCode;
        public final String description;
        public final String apkUrl;
        public final String createTime;
        public final transient byte[] apk;

        public Version(String version, int versionCode, String description, String apkUrl, String createTime, byte[] apk) {
            this.version = version;
            this.versionCode = versionCode;
            this.description = description;
            this.apkUrl = apkUrl;
            this.createTime = createTime;
            this.apk = apk;
        }
    }
}
