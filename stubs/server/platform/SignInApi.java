// Platform stand-in: sites, sign-in, registration, password reset and the account's user info.
package platform;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class SignInApi {
    static void register(PlatformServer server) {
        Store store = server.store;
        server.route("GET", "agent/resource/account-city-list", call -> {
            Store.Account account = store.account(call.query.getOrDefault("mobile", ""));
            return account == null ? List.of() : List.of(site(store, account.cityId));
        });
        server.route("POST", "user-service/functions/v2/login", call -> {
            JsonObject body = call.json().getAsJsonObject();
            Store.Account account = store.account(body.get("mobile").getAsString());
            if (account == null || !account.password.equals(body.get("password").getAsString())) {
                throw new PlatformServer.Reply(600, "账号或密码错误");
            }
            return store.newToken(account);
        });
        server.route("GET", "user-service/resource/user-info", PlatformServer.Call::account);
    }

    public static Map<String, Object> site(Store store, int cityId) {
        return Map.of("id", cityId, "name", "苏州市", "domainUrl", store.siteUrl, "isLastBind", true);
    }
}
