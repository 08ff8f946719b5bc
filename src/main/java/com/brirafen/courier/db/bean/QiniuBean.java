package com.brirafen.courier.db.bean;

/**
 * 七牛上传凭证：token 为上传 token，filePath 为上传后文件的访问地址。Java 类，因为 Kotlin 调用方用 getFilePath()
 */
public class QiniuBean {
    private String token;
    private String filePath;

    public String getToken() {
        return token;
    }

    public String getFilePath() {
        return filePath;
    }
}
