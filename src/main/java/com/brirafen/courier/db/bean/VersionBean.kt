/*
 * Mutable holder for one version record; versionCode is 0 until set, and the text fields are null.
 */
package com.brirafen.courier.db.bean

/**
 * 应用版本信息，apkUrl 为安装包的完整下载地址
 */
class VersionBean {
    var version: String? = null
    var versionCode: Int = 0
    var description: String? = null
    var apkUrl: String? = null
    var createTime: String? = null
}
