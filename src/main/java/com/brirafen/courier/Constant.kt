/*
 * Holds app-wide keys and file paths built from the app's external files directories.
 */
package com.brirafen.courier

/**
 * 描述: 常量的定义
 */
object Constant {

    val database = "database"

    val expressLogo = "expressLogo"

    /**
     * This is null when getExternalFilesDir returns null, and the paths built from it would then
     * begin with the text null.
     */
    val ProjectRootPath = MyApplication.getApplication().getExternalFilesDir(database)?.path

    val ProjectImagePath = MyApplication.getApplication().getExternalFilesDir(expressLogo)?.path

    //图片存放路径
    val expressImgLogo = "$ProjectImagePath/downLoad/"

    val bannerImage = "$ProjectImagePath/downLoad/banner"

    //下载apk存放路径
    val downApkPath = "$ProjectRootPath/apkfile"

    val TOKEN = "token"

}
