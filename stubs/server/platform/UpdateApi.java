// Platform stand-in: app releases (latest version, history, APK file) and uploaded operation logs.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UpdateApi {
    static void register(PlatformServer server) {
        Store store = server.store;
        release(server, "1.3.10", 22, "当前版本", null);
        server.route("GET", "system-service/resource/app/lateset-version", call -> store.versions.get(store.versions.size() - 1));
        server.route("GET", "system-service/resource/app/version-history", call -> {
            List<Store.Version> history = new ArrayList<>(store.versions);
            Collections.reverse(history);
            return history;
        });
        server.route("GET", "system-service/resource/app/apk/{versionCode}", call -> {
            for (Store.Version version : store.versions) {
                if (String.valueOf(version.versionCode).equals(call.path.get("versionCode")) && version.apk != null) return version.apk;
            }
            throw new PlatformServer.Reply(404, "安装包不存在", 404);
        });
        server.route("POST", "system-service/functions/app-log/upload", call -> {
            call.account();
            JsonArray rows = call.json().getAsJsonArray();
            for (JsonElement row : rows) store.appLogs.add(row.getAsJsonObject());
            return String.valueOf(rows.size());
        });
    }

    /** Publishes a release, which becomes the latest version; its APK is served at its apkUrl. */
    public static Store.Version release(PlatformServer server, String version, int versionCode, String description, byte[] apk) {
        Store.Version release = new Store.Version(version, versionCode, description,
                server.url() + "/api/system-service/resource/app/apk/" + versionCode,
                LockerApi.now(), apk);
        server.store.versions.add(release);
        return release;
    }
}
