/*
 * A started service that checks the server for a newer app version, downloads the APK into a cache
 * folder and launches its install. Each command picks a step by its "type" extra. TYPE_CHECK
 * fetches version info and posts the VersionBean on EventBus when the server's versionCode is
 * higher. TYPE_DOWNLOAD fetches it again and starts the download. TYPE_INSTALL installs the file
 * kept by a verified download. Progress and outcome go to a notification and to EventBus as
 * UpdateBean, tagged with the command's "page" extra. isCheck and isDownload stop a second check
 * or download from starting while one runs. A downloaded APK is kept only if its package name and
 * signer set match the installed app.
 */
package com.brirafen.couriers.service.impl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.brirafen.courier.R;
import com.brirafen.courier.db.bean.VersionBean;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.bean.UpdateBean;
import com.brirafen.couriers.utils.CLog;
import com.brirafen.couriers.utils.SharedprefUtil;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.dynetlib.http.download.DownLoadListener;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.google.gson.Gson;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 自动更新下载apk与安装服务
 */
public class UpdateService extends Service {
    /**
     * Set in onCreate to the service itself. It supplies the package manager, system services and
     * toasts.
     */
    private Context mContext;

    /**
     * 广播类型
     */
    public final static int TYPE_CHECK = 0X0A;//检测新版本
    public final static int TYPE_DOWNLOAD = 0X0C;//接口获取返回下载地址，开始下载
    public final static int TYPE_INSTALL = 0X0E;//安装
    /**
     * 更新状态 此状态用于 下载进度通知
     */
    public static final int STATE_SUCCESS = 100;
    /**
     * These share UpdateBean's first field with percent values from 0 to 100. STATE_SUCCESS equals
     * 100, the top percent value.
     */
    public static final int STATE_ERROR = 101;

    /**
     * 更新状态
     */
    public static final int UPDATE_FAIL = -1;
    public static final int UPDATE_HAND = 0;
    public static final int UPDATE_SUCCESS = 1;

    /**
     * 更新广播
     */
    public static final String BRO_CHECK = "com.brirafen.courier.update_service";

    /**
     * 通知栏notification ID
     */
    static final int notificationID = 3956;
    /**
     * 类型
     */
    private int type;

    /**
     * APP更新级别设置
     * 2APP需要强制更新，3APP不需要强制更新
     */
    public static final int APP_FORCE = 2;
    public static final int APP_NO_FORCE = 3;

    /**
     * 版本号对应的更新文件
     */
    private File file;

    //检测更新广播信息
    private Intent intent;

    /*-------检测更新----------*/

    /**
     * 检测更新状态，true 正在检测，避免重复
     */
    private boolean isCheck = false;
    /**
     * 下载状态，true 正在下载，避免重复
     */
    private boolean isDownload = false;
    /**
     * 当前通知栏更显的进度
     */
    private int download_pro = 0;


    /**
     * Returning null means the service can only be started with intents, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        mContext = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can receive a null intent. With no command to act on, it stops
        // itself.
        if (intent == null) stopSelf();//未知原因，尝试销毁服务
        else {
            if (intent.hasExtra("type")) {
                // page is stored for every later sendBroPro, so progress posts carry the page of
                // the most recent command.
                type = intent.getIntExtra("type", TYPE_CHECK);
                page = intent.getIntExtra("page", 0);
                if (type == TYPE_CHECK) {//检测更新
                    // A repeated check is dropped while one is in flight. The flag is cleared in
                    // onError and after every result.
                    if (!isCheck) {
                        isCheck = true;
                        checkUpdate();
                    }
                } else if (type == TYPE_DOWNLOAD) {//下载
                    // The duplicate-download guard is applied later, inside startDownload.
                    getAppUpdateLink();
                } else if (type == TYPE_INSTALL) {//安装

                    // notificationManager stays null until createNotification has run in this
                    // service instance.
                    if (notificationManager != null)
                        notificationManager.cancel(notificationID);
                    // installApk returns at once while file is null, i.e. before any download has
                    // passed checkApkFile.
                    installApk(file);
                }
            }
            //是否显示提示消息
            if (intent.hasExtra("show")) {
                // checkUpdate reads showMessage only in its response callback, so setting it here
                // still applies to the check just started.
                showMessage = intent.getBooleanExtra("show", true);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 版本信息
     */
    private VersionBean downLoadInfoBean;

    /**
     * 下载
     */
    private void startDownload() {
        CLog.d("update", "开始下载新版本:" + CLog.toString(downLoadInfoBean));
        // A second download request while one is running is ignored here.
        if (isDownload) {
            CLog.d("update", "已经在下载:" + CLog.toString(downLoadInfoBean));
            return;
        }
        isDownload = true;
        createNotification();
        // For example, versionCode 25 gives "dgj_kdy_25.apk" inside the "update" folder that the
        // overridden getCacheDir returns.
        File mFile = new File(getCacheDir().getAbsolutePath(), "dgj_kdy_" + downLoadInfoBean.getVersionCode() + ".apk");
        // A file already there that passes the package and signer check is reused. The
        // notification and UI go straight to the success state with no network request.
        if (mFile.exists() && checkApkFile(mFile.getAbsolutePath())) {
            //存在在安装
            file = mFile;
            notifyBuilder.setContentTitle("下载已完成，点击安装");
            notificationManager.notify(notificationID, notifyBuilder.build());
            //发送通知到界面
            sendBroPro(STATE_SUCCESS, 0);
            // No download runs in this branch, so the flag is released at once.
            isDownload = false;
        } else {
            String downloadAPkUrl = downLoadInfoBean.getApkUrl();
            HttpApiHelper.Companion.commitDownloadRequest(HttpApiHelper.Companion.getInstance().getProgressApi((read, count, done) -> {
                // Multiplying before dividing keeps integer precision: read 512 of count 2048
                // gives 51200 / 2048 = 25.
                final int pro = (int) ((100 * read) / count);
                CLog.d("update", "收到下载进度:" + pro + "->" + download_pro);
                // The notification and the EventBus post happen only when the whole percent
                // changes, which limits updates to about 101 per download.
                if (pro != download_pro) {
                    download_pro = pro;//更新进度
                    notifyBuilder.setContentText(pro + "%").setProgress(100, pro, false);
                    notificationManager.notify(notificationID, notifyBuilder.build());
                    //发送通知到界面
                    sendBroPro(pro, 0);
                }
            }).downLoadFile(downloadAPkUrl), getCacheDir().getAbsolutePath(), mFile.getName(), new DownLoadListener<File>() {
                @Override
                public int onDownLoadSuccess(File file) {
                    CLog.d("update", "下载完成:" + file.getAbsolutePath());
                    // The file is stored for installing only after it passes the package and
                    // signer check. A file that fails is not kept, so a later TYPE_INSTALL does
                    // nothing.
                    if (checkApkFile(file.getAbsolutePath())) {//安装文件是否正确
                        UpdateService.this.file = file;
                        notifyBuilder.setContentTitle("下载已完成，点击安装");
                        notificationManager.notify(notificationID, notifyBuilder.build());
                        //发送通知到界面
                        sendBroPro(STATE_SUCCESS, 0);
                    } else {//文件不正确，提示重新下载
                        Toast.makeText(mContext, "安装文件不完整，请重新下载", Toast.LENGTH_SHORT).show();
                    }
                    // Cleared in both branches so a new download request can start.
                    isDownload = false;//标记下载结束
                    return 0;
                }

                @Override
                public void onDownLoadFail(Throwable throwable) {
                    // The failure goes to a toast, the notification title and an EventBus
                    // STATE_ERROR post, and the flag is cleared so the user can retry.
                    Toast.makeText(mContext, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    notifyBuilder.setContentTitle("下载失败，请检查网络");
                    notificationManager.notify(notificationID, notifyBuilder.build());
                    sendBroPro(STATE_ERROR, 0);
                    isDownload = false;
                }

            });
        }
    }

    /**
     * Every call here passes 0 for error, and page comes from the most recent command.
     */
    private void sendBroPro(int Pro, int error) {//发送通知到界面
        UpdateBean bean = new UpdateBean(Pro, error, page);
        EventBus.getDefault().post(bean);
    }
    private int page;
    //发送通知到界面
    private void sendBroCheck(VersionBean updateBean) {
        // Receivers get the server's VersionBean only when it is newer than the installed version.
        EventBus.getDefault().post(updateBean);
    }

    //通知notification
    private NotificationManager notificationManager;
    private android.app.Notification.Builder notifyBuilder;

    /**
     * 创建通知，用来显示进度
     */
    private void createNotification() {
        // Runs at the start of each download and replaces the builder, so the title and progress
        // reset to 0%.
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Android 8.0 and later require a channel. Creating one whose id already exists does
            // not add a second channel.
            NotificationChannel channel = new NotificationChannel("update", "updateAPk", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            notifyBuilder = new Notification.Builder(mContext, "update");
        } else {
            notifyBuilder = new Notification.Builder(mContext);
        }

        notifyBuilder.setSmallIcon(R.mipmap.logo)
                .setOnlyAlertOnce(true)//first alert
                .setContentTitle("安装包正在下载...")
                .setContentText("0%")
                .setProgress(100, 0, false);
        // Tapping the notification sends TYPE_INSTALL back to this service, which installs the
        // verified file. FLAG_UPDATE_CURRENT refreshes the extras, and FLAG_IMMUTABLE is required
        // for PendingIntents on Android 12 and later.
        Intent intent1 = new Intent(mContext, UpdateService.class).putExtra("type", TYPE_INSTALL);
        notifyBuilder.setContentIntent(PendingIntent.getService(mContext, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        notificationManager.notify(notificationID, notifyBuilder.build());
    }

    /**
     * 检测下载文件是否完整，且包名与签名和当前应用一致
     *
     * @param path
     * @return
     */
    public boolean checkApkFile(String path) {
        try {
            PackageManager pm = mContext.getPackageManager();
            // getPackageArchiveInfo returns null for a file it cannot parse, such as a truncated
            // download, so that case and any exception both count as invalid.
            PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                return isSameSigner(pm, packageInfo);
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean isSameSigner(PackageManager pm, PackageInfo archiveInfo) throws PackageManager.NameNotFoundException {
        // The archive must belong to this app's own package.
        if (!mContext.getPackageName().equals(archiveInfo.packageName)) return false;
        PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
        // Empty or missing signature arrays are rejected, so two empty sets are never treated as
        // matching.
        if (archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || installed.signatures == null || installed.signatures.length == 0) return false;
        // Comparing sets ignores order and duplicates. Signature equality compares the encoded
        // signature bytes.
        return new HashSet<>(Arrays.asList(archiveInfo.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
    }

    /**
     * 安装应用
     *
     * @param file
     */
    public void installApk(File file) {
        // file is null until a download passes checkApkFile.
        if (file == null) return;
        // On devices matched by model name, the APK path is sent in an "extra.mdm.request"
        // broadcast and the system installer screen is not opened.
        if (isSupportPdaByIData()) {
            Intent intent = new Intent("extra.mdm.request");
            intent.putExtra("Timestamp", System.currentTimeMillis());
            intent.putExtra("Cmd", 22);
            intent.putExtra("Mode", 0);
            intent.putExtra("Option", 1);
            intent.putExtra("Path", file.getPath());
            sendBroadcast(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //Android 7.0 安装适配
                // setFlags replaces the flags added above. The grant flag is added after it so it
                // is not lost.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri contentUri = FileProvider.getUriForFile(mContext, "com.brirafen.kdl.courier.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            // A service context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is required to
            // start the installer.
            mContext.startActivity(intent);
        }
    }

    /**
     * 判断是否纯粹是IData的PDA
     *
     * @return
     */
    private boolean isSupportPdaByIData() {
        // Substring match on the device model name.
        return Build.MODEL.contains("ES226-CI");
    }

    /**
     * 返回本地缓存作用域
     *
     * @return
     */
    @Override
    public File getCacheDir() {
        // External cache is null when shared storage is unavailable, and the internal cache is
        // used instead. The same "update" subfolder serves both for downloading and for the
        // existing-file check.
        File cache = mContext.getExternalCacheDir();
        if (cache == null) {
            cache = super.getCacheDir();
        }
        return new File(cache, "update");
    }

    /**
     * Reset to false after each checked result, so the "already latest" toast appears only for
     * checks whose command carried show=true.
     */
    private boolean showMessage = false;

    //检测更新
    private void checkUpdate() {
        // The whole VersionBean is saved as JSON under "download_url" before any version
        // comparison.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getAppVersion())
                .subscribe(new BaseHttpSubscriber<VersionBean>() {
            @Override
            public void onSuccess(VersionBean versionBean) {
                if (versionBean != null) {
                    SharedprefUtil.put(mContext, "download_url", new Gson().toJson(versionBean));
                    try {
                        boolean isUpdate = false;
                        if (versionBean != null) {
                            // Only a server versionCode above the installed one counts as an
                            // update.
                            int curVersionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
                            // For example, installed 20 and server 21 posts the bean, while
                            // installed 21 and server 21 does not.
                            if (curVersionCode < versionBean.getVersionCode()) {//需要更新
                                isUpdate = true;
                            } else {
                                isUpdate = false;
                            }
                            if (isUpdate) {
                                sendBroCheck(versionBean);
                            } else {
                                if (showMessage) {
                                    ToastUtil.showMessage(mContext, "当前已是最新版本");
                                }
                            }
                        } else {
                            ToastUtil.showMessage(mContext, "后台未配置更新版本信息");
                        }
                    } catch (Exception e) {
                    } finally {
                        // The finally block frees the check guard even if reading the installed
                        // package info throws.
                        isCheck = false;
                        showMessage = false;
                    }
                } else {
                    // A null result frees the check guard but leaves showMessage as it was.
                    isCheck = false;
                }
            }

            @Override
            public void onError(int i, String s) {
                // Errors free the guard so the next TYPE_CHECK can run, but leave showMessage
                // unchanged.
                isCheck = false;
                Log.e("TGA", i + "-checkUpdate-" + s);
            }
        });
    }

    /**
     * 开始下载新版本
     */
    private void getAppUpdateLink() {
        // Fetches version info again instead of reading what checkUpdate stored.
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getAppVersion())
                .subscribe(new BaseHttpSubscriber<VersionBean>() {
            @Override
            public void onSuccess(VersionBean versionBean) {
                // Requires a server versionCode above 22. Otherwise nothing is downloaded or
                // posted.
                if (versionBean != null && versionBean.getVersionCode() > 22) {
                    // startDownload reads versionCode for the file name and apkUrl for the request
                    // from this field.
                    downLoadInfoBean = versionBean;
                    SharedprefUtil.put(mContext, "download_url", new Gson().toJson(downLoadInfoBean));
                    startDownload();
                }
            }

            @Override
            public void onError(int i, String s) {
                // Errors are only logged. No notification exists yet, because createNotification
                // runs only once the download starts.
                Log.e("TGA", i + "---getAppUpdateLink-->" + s);
            }
        });
    }
}
