// Platform stand-in: sites, sign-in, registration, password reset and the account's user info.
package platform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SignInApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(PlatformServer server) {
        Store store = server.store;
        server.route("GET", "agent/resource/account-city-list", call -> {
            Store.Account account = store.account(call.query.getOrDefault("mobile", ""));
            List<Map<String, Object>> sites = new ArrayList<>();
            if (account == null) return sites;
            sites.add(site(store, account.cityId));
            for (int cityId : account.otherCityIds) sites.add(site(store, cityId, false));
            return sites;
        });
        server.route("GET", "agent/resource/city-list", call -> {
            List<Map<String, Object>> sites = new ArrayList<>();
            for (int cityId : store.cities.keySet()) sites.add(site(store, cityId, false));
            return sites;
        });
        server.route("POST", "user-service/functions/v2/login", call -> {
            JsonObject body = call.json().getAsJsonObject();
            Store.Account account = store.account(text(body, "mobile"));
            if (account == null || !account.password.equals(text(body, "password"))) {
                throw new PlatformServer.Reply(600, "账号或密码错误");
            }
            return store.newToken(account);
        });
        server.route("POST", "user-service/functions/v2/login-verification-code", call -> {
            JsonObject body = call.json().getAsJsonObject();
            Store.Account account = registered(store, text(body, "mobile"));
            useCode(store, account.mobile, text(body, "verificationCode"));
            return store.newToken(account);
        });
        server.route("POST", "user-service/functions/v2/register", call -> {
            JsonObject body = call.json().getAsJsonObject();
            String mobile = text(body, "mobile");
            if (store.account(mobile) != null) throw new PlatformServer.Reply(400, "该手机号已注册");
            Store.Named role = null;
            for (Store.Named r : store.roles) if (r.id.equals(text(body, "roleId"))) role = r;
            int cityId = body.has("cityId") ? body.get("cityId").getAsInt() : 0;
            if (role == null || !store.cities.containsKey(cityId) || text(body, "password").length() < 6) {
                throw new PlatformServer.Reply(400, "注册信息不完整");
            }
            useCode(store, mobile, text(body, "verificationCode"));
            Store.Account account = new Store.Account(mobile, text(body, "password"));
            account.roleId = role.id;
            account.roleName = role.name;
            account.expressId = body.has("expressId") ? text(body, "expressId") : null;
            account.areaName = text(body, "area");
            account.cityId = cityId;
            synchronized (store) {
                store.accounts.add(account);
            }
            return "注册成功";
        });
        server.route("PUT", "user-service/functions/v2/forget-password/{mobile}", call -> {
            JsonObject body = call.json().getAsJsonObject();
            Store.Account account = registered(store, call.path.get("mobile"));
            if (text(body, "newPassword").length() < 6) throw new PlatformServer.Reply(400, "新密码不合要求");
            useCode(store, account.mobile, text(body, "verificationCode"));
            account.password = text(body, "newPassword");
            return "密码已重置";
        });
        server.route("GET", "user-service/resource/user-info", PlatformServer.Call::account);
        // type 1 register (mobile not yet registered), 2 reset password, 3 login (mobile registered)
        server.route("POST", "common-service/functions/send-verification-code/{mobile}/type/{type}", call -> {
            String mobile = call.path.get("mobile");
            if ("1".equals(call.path.get("type"))) {
                if (store.account(mobile) != null) throw new PlatformServer.Reply(400, "该手机号已注册");
            } else {
                registered(store, mobile);
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            synchronized (store) {
                store.codes.put(mobile, code);
            }
            System.out.println("SMS to " + mobile + ": verification code " + code);
            return "验证码已发送";
        });
        server.route("GET", "common-service/resource/role-list", call -> store.roles);
        server.route("GET", "common-service/resource/express-list", call -> {
            boolean excludeMail = "true".equals(call.query.get("excludeMail"));
            List<Store.Company> companies = new ArrayList<>();
            for (Store.Company company : store.companies) if (!(excludeMail && company.mail)) companies.add(company);
            return companies;
        });
        server.route("GET", "common-service/resource/area-list", call -> store.areas);
    }

    public static Map<String, Object> site(Store store, int cityId) {
        return site(store, cityId, true);
    }

    private static Map<String, Object> site(Store store, int cityId, boolean lastBind) {
        return Map.of("id", cityId, "name", store.cities.get(cityId), "domainUrl", store.siteUrl, "isLastBind", lastBind);
    }

    private static Store.Account registered(Store store, String mobile) throws PlatformServer.Reply {
        Store.Account account = store.account(mobile);
        if (account == null) throw new PlatformServer.Reply(400, "该手机号未注册");
        return account;
    }

    /** Checks the code last sent to this mobile; a code serves once. */
    private static void useCode(Store store, String mobile, String code) throws PlatformServer.Reply {
        synchronized (store) {
            if (code.isEmpty() || !code.equals(store.codes.get(mobile))) throw new PlatformServer.Reply(400, "验证码错误");
            store.codes.remove(mobile);
        }
    }

    /** The body's field as text, "" when it is missing or null. */
    static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
