/*
 * Wraps each screen's own data-binding layout inside a shared title-bar layout and runs screen
 * setup in a fixed order. startInvoke sets the status bar, registers the activity with
 * AppManagerUtils and builds both bindings, then calls the subclass hooks initData, initView and
 * initListener. Last, it starts observing the view model's statusData. The screen's binding class
 * is found by reflection from the second generic argument. Because of that, baseBinding and
 * dataBinding exist only after initContentView, and every title-bar helper that uses baseBinding!!
 * throws if called before it. The loading dialog is driven by statusData codes and closed again in
 * onDestroy.
 */
package com.brirafen.couriers.view.base.mvvm

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.brirafen.courier.R
import com.brirafen.courier.databinding.LayoutBaseTitleActivityBinding
import com.brirafen.couriers.utils.ToastUtil
import com.brirafen.couriers.utils.app.AppManagerUtils
import com.brirafen.couriers.widget.dialog.LoadingDialog
import com.solbelix.framelibrary.utils.StatusBarUtil
import java.lang.reflect.ParameterizedType

abstract class BaseManyMVVMActivity<VM : BaseViewModel, VB : ViewDataBinding> :
    BaseMVVMActivity<VM>() {

    var baseBinding: LayoutBaseTitleActivityBinding? = null
    lateinit var dataBinding: VB
    /**
     * initContentView must run before initView so subclasses can use dataBinding there, and the
     * observer is attached last, after all hooks have run.
     */
    override fun startInvoke(savedInstanceState: Bundle?) {
        defaultResetStatusBarBack()
        AppManagerUtils.getInstance().addActivity(this)
        initContentView()
        initData()
        initView()
        initListener()
        initViewModelAction()
    }

    /**
     * 重置状态栏背景色为白色和颜色变为黑色
     */
    protected fun defaultResetStatusBarBack() {
        // An #AARRGGBB string with alpha 00, so the status bar background is fully transparent.
        resetStatusBarBack("#00ffffff")
        //设置状态栏字体颜色
        StatusBarUtil.StatusBarLightMode(this)
        // The window pans to keep the focused field visible instead of resizing when the keyboard
        // opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    private fun initViewModelAction() {
        // Only the two codes below are handled and any other code is ignored; with this activity
        // as owner, updates arrive only while it is at least started.
        viewModel.statusData.observe(this, Observer {
            when (it.code) {
                //显示加载框
                "TYPE_ACTION_LOADING_DIALOG" -> {
                    showProgress(it.message)
                }
                //加载完成，隐藏加载框
                "TYPE_ACTION_LOADED" -> {
                    dismissProgress()
                }
            }
        })

    }


    /**
     * 重置状态栏背景色和字体颜色暗色（关闭掉全透明状态栏）
     * @param color
     */
    protected fun resetStatusBarBack(color: String) {
        StatusBarUtil.immersive(this, Color.parseColor(color))
    }

    /**
     * 重置TitleBar背景色
     * @param barBackColor TitleBar背景色
     */
    protected fun resetTitleBar(barBackColor: String) {
        baseBinding!!.rlTitleLayout.setBackgroundColor(Color.parseColor(barBackColor))

    }


    /**
     * 重置TitleBar背景色，字体颜色为白色时同时设置标题、右侧文字颜色和白色返回图标
     * @param barBackColor TitleBar背景色
     * @param textColor 字体颜色
     */
    protected fun resetTitleBar(barBackColor: String, textColor: String) {
        baseBinding!!.rlTitleLayout.setBackgroundColor(Color.parseColor(barBackColor))
        // Only the exact string "#FFFFFF" switches the text and back icon, so "#ffffff" or any
        // other colour changes the background alone.
        if (textColor == "#FFFFFF") {
            baseBinding!!.tvTitle.setTextColor(Color.parseColor(textColor))
            baseBinding!!.tvRight.setTextColor(Color.parseColor(textColor))
            baseBinding!!.ivBack.setImageResource(R.drawable.back_white)
        }
    }

    /**
     * 隐藏标题横线
     */
    fun viewLineGone() {
        baseBinding!!.viewLine.visibility = View.GONE
    }

    /**
     * 初始化布局容器
     * 反射是关键
     */
    protected fun initContentView() {
        baseBinding = LayoutBaseTitleActivityBinding.inflate(layoutInflater)
        setContentView(baseBinding!!.root)
        // Reads the generic arguments of the runtime class's direct superclass, where index 1 is
        // VB. This requires that superclass to be declared with a concrete binding class, not a
        // type variable.
        val type =
            (javaClass.genericSuperclass as ParameterizedType?)!!.actualTypeArguments[1]
        // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) that data binding
        // generates for each binding class.
        val method = (type as Class<VB>).getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // The null receiver works because inflate is static. The container is passed so layout
        // params resolve, but with attach false, so the view is added explicitly below.
        dataBinding = method.invoke(
            null,
            LayoutInflater.from(this),
            baseBinding!!.fullBaseContent,
            false
        ) as VB
        // Lets LiveData expressions in the screen's layout update automatically for this activity.
        dataBinding.lifecycleOwner = this
        baseBinding!!.fullBaseContent.addView(dataBinding.root)
        // A null or empty title hides the whole title bar, not just the text.
        if (!TextUtils.isEmpty(getTitleName())) {
            baseBinding!!.tvTitle.text = getTitleName()
        } else {
            baseBinding!!.rlTitleLayout.visibility = View.GONE
        }
        // One shared listener serves all four title-bar buttons and dispatches by view id.
        baseBinding!!.ivBack.setOnClickListener(baseOnclickListener)
        baseBinding!!.ivRight.setOnClickListener(baseOnclickListener)
        baseBinding!!.tvRight.setOnClickListener(baseOnclickListener)
        baseBinding!!.ivRight1.setOnClickListener(baseOnclickListener)
    }

    protected abstract fun getTitleName(): String?

    /**
     * 重置标题栏标题
     */
    fun resetTitleText(text: String?) {
        // A null or empty text leaves the current title unchanged.
        if (!TextUtils.isEmpty(text)) {
            baseBinding!!.tvTitle.text = text
        }
    }

    /**
     * 重置背景色
     * @param color 颜色 color.xx
     */
    fun resetFullBaseBackground(color: Int) {
        baseBinding!!.fullBaseContent.setBackgroundColor(color)
    }

    protected open fun initData() {}
    protected abstract fun initView()
    protected open fun initListener() {}
    protected fun onEvent(event: Any?) {}
    override fun onPause() {
        super.onPause()
    }

    /**
     * 显示副标题
     */
    protected fun setSubTitle(subtile: String?) {
        baseBinding!!.tvSubtitle.visibility = View.VISIBLE
        baseBinding!!.tvSubtitle.text = subtile
    }

    /**
     * 标题栏右侧图片按钮
     * @param visiable 是否显示此按钮
     * @param drawableRes 标题栏右侧图片
     */
    protected fun setTopRightImageAvailable(visiable: Boolean, drawableRes: Int) {
        if (visiable) {
            baseBinding!!.ivRight.visibility = View.VISIBLE
            baseBinding!!.ivRight.setImageResource(drawableRes)
        } else {
            baseBinding!!.ivRight.visibility = View.GONE
        }
    }

    /**
     * 标题栏右侧第二个图片按钮
     * @param visiable 是否显示此按钮
     * @param drawableRes 标题栏右侧图片
     */
    protected fun setTopRightImageAvailable1(visiable: Boolean, drawableRes: Int) {
        if (visiable) {
            baseBinding!!.ivRight1.visibility = View.VISIBLE
            baseBinding!!.ivRight1.setImageResource(drawableRes)
        } else {
            baseBinding!!.ivRight1.visibility = View.GONE
        }
    }

    /**
     * 标题栏右侧文字功能
     * @param visiable 是否可见
     * @param text 文字
     */
    protected fun setTopRightTextAvailable(visiable: Boolean, text: String?) {
        if (visiable) {
            baseBinding!!.tvRight.visibility = View.VISIBLE
            baseBinding!!.tvRight.text = text
        } else {
            baseBinding!!.tvRight.visibility = View.GONE
        }
    }

    /**
     * 标题栏右侧文字颜色
     * @param color Color.xxx
     */
    protected fun setTopRightTextColor(color: Int) {
        baseBinding!!.tvRight.setTextColor(color)
    }

    protected open fun rightImgClick() {}
    protected open fun rightTextClick() {}
    protected open fun rightImgClick1() {}
    /**
     * Routes back to finish and the right-hand buttons to the overridable no-op hooks above.
     */
    private val baseOnclickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.iv_right -> rightImgClick()
            R.id.tv_right -> rightTextClick()
            R.id.iv_right1 -> rightImgClick1()
        }
    }

    override fun showToast(type: Int, msg: String) {
        // Only type 0 shows a centred toast; every other type is ignored.
        if (type == 0) {
            ToastUtil.showCenterToast(mContext, msg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a dialog that is still showing together with the activity, then removes the
        // activity from AppManagerUtils, pairing with addActivity in startInvoke.
        dismissProgress()
        AppManagerUtils.getInstance().finishActivity(this)
    }

    /**
     * 键盘收起
     */
    protected fun hideInputMethod() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, currentFocus!! throws and the empty catch turns the call into a
        // no-op.
        try {
            //强制隐藏键盘
            if (currentFocus!!.windowToken != null) {
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 键盘收起
     * @param view 输入控件
     */
    protected fun hideSoftInput(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0) // 强制隐藏键盘
    }

    /**
     * Created lazily on the first showProgress and reused afterwards.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun showProgress(message: String?) {
        super.showProgress(message)
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog(this)
        }
        // Set on every show so back presses and outside touches cannot close the dialog; only
        // dismissProgress hides it.
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)
        if (loadingDialog != null) {
            // Repeated loading events while the dialog is visible do not call show again.
            if (!loadingDialog!!.isShowing) {
                loadingDialog!!.show()
            }
        }
    }

    override fun dismissProgress() {
        super.dismissProgress()
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

}
