// Platform stand-in: real-name verification, the courier's companies, site switch, account
// deletion, feedback (areas, quarters, lockers, types, submit, list), and the photo storage
// (upload token, the form upload at <server>/api/upload, the stored files).
package platform;

import static platform.SignInApi.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountApi {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    static void register(PlatformServer server) {
        Store store = server.store;
        server.route("GET", "user-service/resource/realname-authenticate-status", call -> {
            Store.Account account = call.account();
            return Map.of("status", account.isAuthenticate ? 1 : account.remark != null ? 2 : 0,
                    "remark", account.remark == null ? "" : account.remark);
        });
        server.route("POST", "user-service/functions/v2/realname-authenticate/{userId}", call -> {
            Store.Account account = call.account();
            JsonObject body = call.json().getAsJsonObject();
            String name = text(body, "realName").trim();
            String idCardNo = text(body, "idCardNo");
            String photo = text(body, "photoImageUrl");
            String prefix = store.siteUrl + "/api/files/";
            String reason = !account.userId.equals(call.path.get("userId")) ? "用户不一致"
                    : name.isEmpty() ? "姓名为空"
                    : !validIdCard(idCardNo) ? "身份证号码格式错误"
                    : !photo.startsWith(prefix) || !store.files.containsKey(photo.substring(prefix.length())) ? "照片不存在"
                    : text(body, "photoImageBase64").isEmpty() ? "照片为空" : null;
            synchronized (store) {
                account.isAuthenticate = reason == null;
                account.auditStatus = reason == null ? 2 : 3;
                account.remark = reason;
                if (reason == null) {
                    account.realName = name;
                    account.idCardNo = idCardNo;
                }
            }
            if (reason != null) throw new PlatformServer.Reply(400, reason);
            return "实名认证成功";
        });
        server.route("GET", "user-service/resource/courier-express-list", call -> {
            Store.Account account = call.account();
            List<Store.Company> companies = new ArrayList<>();
            synchronized (store) {
                for (String id : account.expressIds()) companies.add(company(store, id));
            }
            return companies;
        });
        server.route("POST", "user-service/functions/courier-express/add", call -> {
            Store.Account account = call.account();
            List<String> ids = expressIdList(store, call);
            synchronized (store) {
                for (String id : ids) if (!account.expressIds().contains(id)) account.expressIds().add(id);
            }
            return "添加成功";
        });
        server.route("DELETE", "user-service/functions/courier-express/delete", call -> {
            Store.Account account = call.account();
            List<String> ids = expressIdList(store, call);
            if (ids.contains(account.expressId)) throw new PlatformServer.Reply(400, "所属快递公司不能删除");
            synchronized (store) {
                account.expressIds().removeAll(ids);
            }
            return "删除成功";
        });
        server.route("POST", "user-service/functions/account-city-relation/change", call -> {
            Store.Account account = call.account();
            JsonObject body = call.json().getAsJsonObject();
            int cityId = body.has("cityId") ? body.get("cityId").getAsInt() : 0;
            synchronized (store) {
                if (!account.mobile.equals(text(body, "mobile")) || !account.otherCityIds.contains(cityId)) {
                    throw new PlatformServer.Reply(400, "该账号在此城市没有账户");
                }
                account.otherCityIds.remove(Integer.valueOf(cityId));
                account.otherCityIds.add(account.cityId);
                account.cityId = cityId;
            }
            return "切换成功";
        });
        server.route("DELETE", "user-service/functions/v2/delete", call -> {
            Store.Account account = call.account();
            synchronized (store) {
                store.accounts.remove(account);
            }
            return "注销成功";
        });
        server.route("GET", "common-service/resource/suggestion-type-list", call -> store.suggestionTypes);
        server.route("GET", "device-service/resource/area-quarter", call -> {
            List<Store.Named> quarters = new ArrayList<>();
            for (Store.Quarter quarter : store.quarters) {
                if (quarter.areaId.equals(call.query.get("area"))) quarters.add(quarter);
            }
            return quarters;
        });
        server.route("GET", "device-service/resource/area-quarter/device-list", call -> {
            List<Store.Named> devices = new ArrayList<>();
            synchronized (store) {
                for (Store.Device device : store.devices) {
                    if (device.quarterId != null && device.quarterId.equals(call.query.get("quarterId"))) devices.add(new Store.Named(device.deviceSn, device.name));
                }
            }
            return devices;
        });
        server.route("GET", "device-service/resource/area-device-list", call -> {
            String area = null;
            for (Store.Named named : store.areas) if (named.id.equals(call.query.get("area"))) area = named.name;
            List<Store.Named> devices = new ArrayList<>();
            synchronized (store) {
                for (Store.Device device : store.devices) {
                    if (area != null && area.equals(device.areaName)) devices.add(new Store.Named(device.deviceSn, device.name));
                }
            }
            return devices;
        });
        server.route("GET", "system-service/resource/suggestion-list", call -> {
            Store.Account account = call.account();
            String status = call.query.getOrDefault("status", "");
            List<Store.Suggestion> mine = new ArrayList<>();
            synchronized (store) {
                for (int i = store.suggestions.size() - 1; i >= 0; i--) {
                    Store.Suggestion suggestion = store.suggestions.get(i);
                    if (suggestion.mobile.equals(account.mobile) && (status.isEmpty() || status.equals(suggestion.status))) mine.add(suggestion);
                }
            }
            return call.page(mine, "pageSize", 10);
        });
        server.route("POST", "system-service/functions/suggestion/submit", call -> {
            Store.Account account = call.account();
            JsonObject body = call.json().getAsJsonObject();
            Store.Suggestion suggestion = new Store.Suggestion();
            suggestion.mobile = account.mobile;
            suggestion.area = text(body, "area");
            suggestion.quarterId = body.has("quarterId") ? text(body, "quarterId") : null;
            suggestion.quarterName = text(body, "quarterName");
            suggestion.deviceSn = text(body, "deviceSn");
            suggestion.deviceName = text(body, "deviceName");
            suggestion.expressNumber = text(body, "expressNumber");
            suggestion.type = text(body, "type");
            suggestion.suggestion = text(body, "suggestion");
            suggestion.images = new ArrayList<>();
            if (body.has("images")) for (JsonElement image : body.getAsJsonArray("images")) suggestion.images.add(image.getAsString());
            boolean typeKnown = false;
            for (Store.Named type : store.suggestionTypes) typeKnown |= type.name.equals(suggestion.type);
            if (suggestion.area.isEmpty() || suggestion.quarterName.isEmpty() || suggestion.deviceName.isEmpty()
                    || suggestion.suggestion.trim().isEmpty() || !typeKnown) {
                throw new PlatformServer.Reply(400, "反馈信息不完整");
            }
            for (String image : suggestion.images) {
                if (!store.files.containsKey("suggestion/" + image)) throw new PlatformServer.Reply(400, "图片未上传: " + image);
            }
            synchronized (store) {
                suggestion.id = String.valueOf(store.suggestions.size() + 1);
                store.suggestions.add(suggestion);
            }
            return "提交成功";
        });
        server.route("POST", "system-service/functions/suggestion/submit-again/{id}", call -> {
            Store.Account account = call.account();
            synchronized (store) {
                for (Store.Suggestion suggestion : store.suggestions) {
                    if (suggestion.id.equals(call.path.get("id")) && suggestion.mobile.equals(account.mobile)) {
                        suggestion.status = "待处理";
                        suggestion.submitCount++;
                        return "已再次提交";
                    }
                }
            }
            throw new PlatformServer.Reply(404, "反馈不存在");
        });
        server.route("GET", "common-service/resource/qiniu-token/{subFolder}/{fileKey}", call -> {
            call.account();
            String token = UUID.randomUUID().toString();
            String file = call.path.get("subFolder") + "/" + call.path.get("fileKey");
            store.uploadTokens.put(token, file);
            return Map.of("token", token, "filePath", store.siteUrl + "/api/files/" + file);
        });
        // The storage's form upload (setting courier.qiniu.upload.url = <server>/api/upload).
        server.route("POST", "upload", call -> {
            Map<String, byte[]> parts = multipart(call.bytes);
            String token = new String(parts.getOrDefault("token", new byte[0]), StandardCharsets.UTF_8);
            String key = new String(parts.getOrDefault("key", new byte[0]), StandardCharsets.UTF_8);
            String file = store.uploadTokens.remove(token);
            if (file == null || !file.endsWith("/" + key) || !parts.containsKey("file")) {
                throw new PlatformServer.Reply(401, "上传凭证无效", 401);
            }
            store.files.put(file, parts.get("file"));
            // The reply carries the key alone, unlike Qiniu's form upload, whose default reply
            // also holds the stored file's hash.
            return Map.of("key", key);
        });
        server.route("GET", "files/{subFolder}/{fileKey}", call -> {
            byte[] file = store.files.get(call.path.get("subFolder") + "/" + call.path.get("fileKey"));
            if (file == null) throw new PlatformServer.Reply(404, "文件不存在", 404);
            return file;
        });
    }

    /** 18 characters: 17 digits and the check character of the national standard. */
    private static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[0-9Xx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static Store.Company company(Store store, String id) {
        for (Store.Company company : store.companies) if (company.expressId.equals(id)) return company;
        return null;
    }

    private static List<String> expressIdList(Store store, PlatformServer.Call call) throws PlatformServer.Reply {
        List<String> ids = new ArrayList<>();
        JsonObject body = call.json().getAsJsonObject();
        if (body.has("expressIdList")) for (JsonElement id : body.getAsJsonArray("expressIdList")) ids.add(id.getAsString());
        for (String id : ids) if (company(store, id) == null) throw new PlatformServer.Reply(400, "快递公司不存在: " + id);
        if (ids.isEmpty()) throw new PlatformServer.Reply(400, "请选择快递公司");
        return ids;
    }

    /** The fields of a multipart/form-data body by name (ISO-8859-1 keeps every byte). */
    private static Map<String, byte[]> multipart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        int eol = text.indexOf("\r\n");
        if (eol < 0) return parts;
        for (String part : text.split(Pattern.quote(text.substring(0, eol)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head || part.length() < head + 6) continue;
            parts.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
