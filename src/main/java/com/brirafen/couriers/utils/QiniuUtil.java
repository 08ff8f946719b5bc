/*
 * Uploads an image or file to Qiniu as a multipart form and reports the outcome through
 * QiniuUploadResult on the main thread. Both updateQiniu overloads only build the file's request
 * body and pass it to upload. upload checks the token, builds the form and enqueues the call on
 * one shared OkHttpClient. Callers get success with the key they passed in, or error with a
 * message.
 */
package com.brirafen.couriers.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.brirafen.courier.db.bean.QiniuBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 七牛表单上传：向上传地址 POST multipart（token、key、file），结果回调在主线程。
 * 上传地址取自系统属性 {@value #UPLOAD_URL_PROPERTY}，未设置时为七牛默认上传域名。
 */
public class QiniuUtil {
    private static final String UPLOAD_URL_PROPERTY = "courier.qiniu.upload.url";
    private static final String DEFAULT_UPLOAD_URL = "https://upload.qiniup.com";
    private static final MediaType JPEG = MediaType.parse("image/jpeg");
    /**
     * volatile lets the unlocked first check in getInstanse see a fully built instance; the second
     * check inside the lock stops two threads from each creating one.
     */
    private static volatile QiniuUtil instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static QiniuUtil getInstanse() {
        if (instance == null) {
            synchronized (QiniuUtil.class) {
                if (instance == null) {
                    instance = new QiniuUtil();
                }
            }
        }
        return instance;
    }

    /** 上传图片（JPEG），key 为存储文件名 */
    public void updateQiniu(Bitmap bitmap, QiniuBean qiniuBean, String key, QiniuUploadResult result) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps the whole JPEG in the byte array before upload, so memory use grows
        // with the bitmap size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        upload(RequestBody.create(JPEG, baos.toByteArray()), qiniuBean, key, result);
    }

    /** 上传文件，key 为存储文件名 */
    public void updateQiniu(File file, QiniuBean qiniuBean, String key, QiniuUploadResult result) {
        upload(RequestBody.create(JPEG, file), qiniuBean, key, result);
    }

    private void upload(RequestBody fileBody, QiniuBean qiniuBean, String key, QiniuUploadResult result) {
        // A null bean or an empty token fails at once and sends no request, but error is still
        // posted to the main thread like any other failure.
        String token = qiniuBean == null ? null : qiniuBean.getToken();
        if (StringUtils.isNull(token)) {
            handler.post(() -> result.error("上传凭证为空"));
            return;
        }
        // The key is sent twice: as the stored name field and as the filename of the file part.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("key", key)
                .addFormDataPart("file", key, fileBody)
                .build();
        Request request = new Request.Builder()
                .url(System.getProperty(UPLOAD_URL_PROPERTY, DEFAULT_UPLOAD_URL))
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> result.error("上传失败：" + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                int code = response.code();
                // Status and code are read before closing, so the connection is released on the
                // OkHttp thread and only these two values reach the main thread.
                response.close();
                handler.post(() -> {
                    if (ok) {
                        result.success(key);
                    } else {
                        // A non-2xx response reports only its HTTP status, for example 401, not
                        // the body.
                        result.error("上传失败：" + code);
                    }
                });
            }
        });
    }

    public interface QiniuUploadResult {
        void success(String key);

        void error(String msg);
    }
}
