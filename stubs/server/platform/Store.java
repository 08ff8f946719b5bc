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
}
