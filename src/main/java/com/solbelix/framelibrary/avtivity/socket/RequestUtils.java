/*
 * Builds the protobuf Request messages sent over the long socket, plus the JSON content strings
 * that carry a device's identity. Every request is stamped with the current time in milliseconds
 * and a lowercase MD5 signature computed from that time, appId and tenantId.
 */
package com.solbelix.framelibrary.avtivity.socket;

import com.solbelix.protobufmodule.RequestOuterClass;

import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUtils {
    public static RequestOuterClass.Request createRequest(String domain, String method, String appId, String tenantId, String content) {
        long time = System.currentTimeMillis();
        // Example: time 1000, appId "a" and tenantId "t" give "1000at" before hashing; the same
        // time value goes into TimeStamp, so the signature and timestamp agree.
        String sign = time + appId + tenantId;
        // The bytes come from the default charset; toMD5 already yields lowercase hex.
        sign = toMD5(sign.getBytes()).toLowerCase();
        RequestOuterClass.Request.Builder builder = RequestOuterClass.Request.newBuilder()
                .setDomain(domain)
                .setMethod(method)
                .setTimeStamp(String.valueOf(time))
                .setSign(sign)
                .setContent(content);
        RequestOuterClass.Request request = builder.build();
        return request;
    }

    public static String createConnectRequestContent(String deviceSn, String deviceID,String mac) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DeviceSn",deviceSn);
            // The deviceID argument is stored under the StationId key.
            jsonObject.put("StationId",deviceID);
            jsonObject.put("Mac",mac);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String createHartRequestContent(String deviceSn, String deviceID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DeviceSn",deviceSn);
            jsonObject.put("StationId",deviceID);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Returns 32 lowercase hex characters, two per digest byte, or null if hashing throws.
     */
    public static String toMD5(byte[] paramArrayOfByte) {
        try {
            MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
            localMessageDigest.update(paramArrayOfByte);
            StringBuffer sb = new StringBuffer();
            for (byte b : localMessageDigest.digest()) {
                // Masking with 0xff maps negative bytes to 0-255, so byte -1 prints as "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return null;
    }


}
