/*
 * Coordinates app-update prompts across activities from one shared instance. It keeps the live
 * activities newest-first, starts UpdateService with an integer "type" extra, and receives
 * VersionBean and UpdateBean events from EventBus on the main thread. A VersionBean shows a
 * TipsDialog and stores the version, and later UpdateBean progress events fill an UpdateDialog
 * from it. observerOwner must run before anything that dereferences mContext with !!. A lifecycle
 * observer removes each destroyed activity, and removing the last one unregisters from EventBus
 * and stops the service.
 */
package com.brirafen.couriers.manager

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.brirafen.courier.db.bean.VersionBean
import com.brirafen.couriers.bean.UpdateBean
import com.brirafen.couriers.service.impl.UpdateService
import com.brirafen.couriers.widget.dialog.TipsDialog
import com.brirafen.couriers.widget.dialog.UpdateDialog
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpdateManager {

    private var mContext: AppCompatActivity? = null
    private var tipDialog: TipsDialog? = null

    /**
     * Index 0 is the most recently observed activity, and remove falls back to it when the current
     * context goes away.
     */
    private val activitys: ArrayList<AppCompatActivity> = ArrayList()

    /**
     * Gates ordinary progress events; pressing cancel on the update dialog sets it false, and
     * startService may overwrite it.
     */
    private var isShowUpdateDialog = true
    /**
     * Set only when a VersionBean arrives; until then, UpdateBean events other than 100 and 101
     * are ignored.
     */
    private var versionBean: VersionBean? = null
    private var updateDialog: UpdateDialog? = null

    companion object {

        /**
         * Request code passed to startActivityForResult when the unknown-sources settings screen
         * is opened.
         */
        const val INSTALL_PERMISS_CODE = 8765

        /**
         * A single shared instance. Its init and observerOwner register it with EventBus when it
         * is not registered, and removeAll unregisters it.
         */
        val manager: UpdateManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UpdateManager()
        }
    }

    init {
        mInit()
    }

    /**
     * The isRegistered check matters because EventBus throws if the same subscriber is registered
     * twice, and this runs from init and from every observerOwner call.
     */
    private fun mInit() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * A new activity closes dialogs bound to the previous one and becomes the current context; the
     * update check runs on every call, even for an activity already tracked.
     */
    fun observerOwner(activity: AppCompatActivity) {
        mInit()
        if (!activitys.contains(activity)) {
            dimissAllDialog()
            activitys.add(0, activity)
            mContext = activity
            activity.lifecycle.addObserver(MyObserver(activity))
        }
        checkUpdate()
    }

    fun setIsShowProDialog(isShowUpdateDialog: Boolean) {
        this.isShowUpdateDialog = isShowUpdateDialog
    }

    fun remove(activity: AppCompatActivity) {
        activitys.remove(activity)
        // mContext still points at the removed activity while removeAll runs, so stopService is
        // called on it before the field becomes null.
        if (mContext == activity) {
            mContext = if (activitys.size > 0) {
                activitys[0]
            } else {
                removeAll()
                null
            }
        }
    }

    fun removeAll() {
        // Unregisters without checking, unlike mInit.
        EventBus.getDefault().unregister(this)
        mContext?.stopService(Intent(mContext, UpdateService::class.java))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getVersion(version: VersionBean) {
        showUpdateDialog(version)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getVersionPro(version: UpdateBean) {
        showUpdateDialog(version)
    }

    /**
     * On destroy it closes the dialogs and removes its activity; the pause handler does nothing.
     */
    inner class MyObserver(var mA: AppCompatActivity) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        private fun onDestory() {
            dimissAllDialog()
            remove(mA)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        private fun onPause() {
        }
    }

    private fun checkUpdate() {
        startService(10, isShowUpdateDialog)
    }

    /**
     * Nothing is shown for a destroyed activity. A fresh TipsDialog is built for every event, and
     * its upgrade button starts the service with type 12.
     */
    private fun showUpdateDialog(version: VersionBean) {
        mContext?.let {
            if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            this.versionBean = version
            tipDialog = TipsDialog(it)
            tipDialog?.let { dialog ->
                dialog.show()
                dialog.setTitle("发现新版本：" + version.version)
                dialog.setContent(version.description)
                dialog.setPositiveButton("升级")
                dialog.setOnBtnClick(object : TipsDialog.OnBtnClick {
                    override fun onNegativeClick() {
                        dialog.dismiss()
                    }

                    override fun OnEnterClick() {
                        startService(12, isShowUpdateDialog)
                    }
                })
            }
        }
    }

    /**
     * Stops when there is no current context or it is destroyed.
     */
    private fun showUpdateDialog(version: UpdateBean) {
        mContext?.let {
            if (it.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        } ?: return

        // 100: download finished, 101: download failed
        if (version.updatePro != 100 && version.updatePro != 101) {
            // For example, updatePro 45 with the flag false returns here, while 101 with the flag
            // false still shows the dialog.
            if (!isShowUpdateDialog || versionBean == null) return
        }

        // The dialog is reused across progress events so the bar updates in place; dimissAllDialog
        // resets it to null.
        if (updateDialog == null) {
            updateDialog = UpdateDialog(mContext)
        }
        updateDialog?.let { dialog ->
            with(dialog) {
                show()
                setTitle("发现新版本:" + versionBean!!.version)
                if (version.page == 0) setProgressBar(version.updatePro)
                when (version.updatePro) {
                    100 -> {
                        setProTitleStr("新版本已下载完成，点击安装")
                        setEnterString("安装")
                    }
                    101 -> {
                        setProTitleStr("下载失败，请检查网络状态")
                        setEnterString("重新下载")
                    }
                    else -> {
                        setContent(versionBean!!.description)
                    }
                }
                // The listener is replaced on each event, so the buttons act on the latest status.
                setOnBtnClickLinstener(object : UpdateDialog.OnBtnClickLinstener {
                    override fun onCancelClick() {
                        isShowUpdateDialog = false
                        dialog.dismiss()
                    }

                    override fun onEnterClick() {
                        // On page 0, status 100 starts type 14 only if install permission is
                        // granted (otherwise the tip dialog appears), 101 retries with type 12,
                        // and other values do nothing.
                        if (version.page == 0) {
                            when (version.updatePro) {
                                100 -> if (setInstallPermission()) {
                                    startService(14, false)
                                }
                                101 -> {
                                    startService(12, false)
                                }
                            }
                        } else {
                            startService(12, isShowUpdateDialog)
                        }
                    }
                })
            }
        }
    }

    internal fun startService(type: Int, isShow: Boolean) {
        mContext!!.startService(Intent(mContext, UpdateService::class.java).putExtra("type", type))
        // With a stored version, the flag is overwritten and the update dialog closed; passing
        // false hides later progress events until a 100 or 101 status arrives.
        if (versionBean != null) {
            isShowUpdateDialog = isShow
            updateDialog?.dismiss()
        }
    }

    internal fun setInstallPermission(): Boolean {
        var result = true
        // Below Android O this returns true without checking; from O on, it reads
        // canRequestPackageInstalls and shows the tip when that is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = mContext!!.packageManager.canRequestPackageInstalls()
            if (!result) {
                showTip()
            }
        }
        return result
    }

    private fun showTip() {
        mContext!!.let {
            val dialog = TipsDialog(it)
            with(dialog) {
                show()
                setNegativeButton("取消")
                setPositiveButton("确定")
                setContent("需要打开允许来自此来源，请去设置中开启此权限")
                setOnBtnClick(object : TipsDialog.OnBtnClick {
                    override fun onNegativeClick() {}
                    override fun OnEnterClick() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            toInstallPermissionSettingIntent()
                        }
                    }
                })
            }
        }
    }

    private fun toInstallPermissionSettingIntent() {
        mContext!!.let {
            val packageURI = Uri.parse("package:" + it.packageName)
            // Opens the system unknown-sources screen for this app's own package.
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
            it.startActivityForResult(intent, INSTALL_PERMISS_CODE)
        }
    }


    private fun dimissAllDialog() {
        if (tipDialog?.isShowing == true) tipDialog?.dismiss()
        // Nulling the fields makes later events build new dialogs on the current activity rather
        // than reusing ones bound to an old one.
        tipDialog = null
        if (updateDialog?.isShowing == true) updateDialog?.dismiss()
        updateDialog = null
    }
}
