/*
 * Runs view-model network work in coroutines or RxJava and turns failures into numeric codes and
 * messages. launch wraps a suspend block in viewModelScope and can post loading and dismiss states
 * through statusData around it. Any exception other than cancellation goes to onHandelError, and
 * complete runs last. Each send method changes one shared StatusInfo and posts it again on
 * statusData, so observers see the latest code and message. Subscriptions passed to addSubscribe
 * are disposed when the view model is cleared, and a top-level onHandelError gives the same code
 * mapping for callers outside a coroutine.
 */
package com.brirafen.couriers.view.base.mvvm

import android.net.ParseException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirafen.dynetlib.http.DyRequestApi
import com.brirafen.dynetlib.http.execption.ApiException
import com.google.gson.JsonParseException
import retrofit2.HttpException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.EOFException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * Subclasses start requests with launch or addSubscribe, and the view observes statusData.
 */
open class BaseViewModel : ViewModel() {

    /**
     * One instance is reused for every status post, so LiveData observers receive the same object
     * each time with its fields overwritten.
     */
    private val statusInfo: StatusInfo by lazy { StatusInfo() }
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * 启动协程方式网络访问，不显示加载的Dialog
     */
    fun launch(
        block: suspend () -> Unit,
        error: (suspend (code: Int, msg: String) -> Unit)? = null,
        complete: (suspend () -> Unit)? = null
    ): Job = launch(block, error, complete, false)

    /**
     * 启动协程方式网络访问
     *
     * @param block  请求方法
     * @param error  请求出现异常的回调返回
     * @param complete  请求完成的回调
     * @param isShowLoadingDialog 是否显示加载的Dialog
     */
    fun launch(
        block: suspend () -> Unit,
        error: (suspend (code: Int, msg: String) -> Unit)? = null,
        complete: (suspend () -> Unit)? = null,
        isShowLoadingDialog: Boolean
    ): Job = viewModelScope.launch {
        try {
            if (isShowLoadingDialog) {
                sendShowLoadingDialogMessage()
            }
            block.invoke()
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation, for example when the view model is cleared,
            // propagates instead of being reported through error as code 5004.
            throw e
        } catch (e: Exception) {
            onHandelError(e, error)
        } finally {
            // The finally block runs on success, failure and cancellation, so a shown dialog is
            // always dismissed and complete runs after error.
            if (isShowLoadingDialog) {
                sendDismissDialogMessage()
            }
            complete?.invoke()
        }
    }

    /**
     * The same disposable is returned, so the caller keeps a handle while it is also tracked for
     * disposal in onCleared.
     */
    protected fun addSubscribe(disposable: Disposable): Disposable {
        mCompositeDisposable.add(disposable)
        return disposable
    }

    private fun unSubscribe() {
        // clear disposes all tracked subscriptions but leaves the container usable for later adds.
        mCompositeDisposable.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unSubscribe()
    }


    val statusData: MutableLiveData<StatusInfo> = MutableLiveData()

    /**
     * 显示一个Loading效果的加载框
     */
    fun sendShowLoadingDialogMessage(message: String? = null) {
        statusInfo.code = "TYPE_ACTION_LOADING_DIALOG"
        statusInfo.message = message ?: ""
        // Setting value must happen on the main thread; launch calls this inside viewModelScope,
        // which uses the main dispatcher.
        statusData.value = statusInfo
    }

    /**
     * 消失Loading加载框
     */
    fun sendDismissDialogMessage() {
        // Only code changes here; message keeps whatever the previous send call left in it.
        statusInfo.code = "TYPE_ACTION_LOADED"
        statusData.value = statusInfo
    }

    /**
     * 显示内容区域
     */
    fun sendShowContentMessage() {
        statusInfo.code = "TYPE_ACTION_CONTENT_VIEW"
        statusData.value = statusInfo
    }

    /**
     * 显示加载中界面
     */
    fun sendShowLoadingViewMessage() {
        statusInfo.code = "TYPE_ACTION_LOADING_VIEW"
        statusData.value = statusInfo
    }

    /**
     * 显示无网络界面
     */
    fun sendShowNetErrorViewMessage() {
        statusInfo.code = "TYPE_NETWORK_ERROR"
        statusData.value = statusInfo
    }

    /**
     * 显示加载出错的界面
     */
    fun sendShowServerErrorViewMessage() {
        statusInfo.code = "TYPE_UNKNOWN_ERROR"
        statusData.value = statusInfo
    }

    /**
     * 显示加载列表的空的界面
     */
    fun sendShowEmptyViewMessage() {
        statusInfo.code = "TYPE_EMPTY_DATA"
        statusData.value = statusInfo
    }

    /**
     * 显示一个短暂的提示消息
     */
    fun sendShowToastMessage(message: String? = null) {
        statusInfo.code = "TYPE_ACTION_MESSAGE"
        // A null message falls back to the default retry text, but an empty string is posted
        // unchanged.
        statusInfo.message = message ?: "请求失败，请重试"
        statusData.value = statusInfo
    }

    /**
     * 将异常转换成错误码和提示信息回调给 error
     *
     * @param e 错误内容
     * @param error 错误回调
     */
    internal suspend fun onHandelError(
        e: Exception,
        error: (suspend (code: Int, msg: String) -> Unit)? = null
    ) {
        e.printStackTrace()
        // The first matching branch wins. ApiException passes the server result code straight
        // through, and every other exception maps to a local code: 5002 for network, 5003 for
        // timeout, 5004 for data or unknown errors.
        when (e) {
            is ApiException -> {
                error?.invoke(e.resultCode, e.message ?: "请求失败，请重试")
                // Result code 4001 also starts the global token-expired handling, after error has
                // run.
                if (e.resultCode == 4001) {
                    DyRequestApi.INSTANCE.jwtTokenExpired()
                }
            }
            is HttpException -> {
                // HTTP 401 becomes code 4001 to match the ApiException path, and token-expired
                // handling runs whether or not error was given.
                if (e.code() == 401) {
                    if (error == null) {
                        DyRequestApi.INSTANCE.jwtTokenExpired()
                    } else {
                        error(4001, "登录状态过期,请重新登录")
                        DyRequestApi.INSTANCE.jwtTokenExpired()
                    }
                } else {
                    // Any other HTTP status, such as 500, is reported as a network failure, code
                    // 5002.
                    error?.invoke(5002, "请求失败,请检查您的网络状态")
                }
            }
            is ConnectException, is UnknownHostException -> {
                error?.invoke(5002, "请求失败,请检查您的网络状态")
            }
            is InterruptedIOException -> {
                // Interrupted or timed-out I/O is reported as code 5003.
                error?.invoke(5003, "请求超时,请稍后重试")
            }
            is SocketTimeoutException -> {
                error?.invoke(5003, "请求超时,请稍后重试")
            }
            is JsonParseException, is JSONException, is ParseException -> {
                error?.invoke(5004, "请求数据出错,请稍后重试")
            }
            is EOFException -> {
                error?.invoke(5004, "请求异常,请稍后重试")
            }
            is java.lang.IllegalStateException -> {
                // An IllegalStateException is treated as bad response data and shares the 5004
                // code and message of the parse-error branch.
                error?.invoke(
                    5004,
                    "请求数据出错,请稍后重试"
                )
            }
            else -> {
                // Any other exception thrown by the block, such as a NullPointerException, ends
                // here as code 5004.
                error?.invoke(
                    5004,
                    "请求异常,请稍后重试"
                )
            }
        }
    }
}

/**
 * Follows the same mapping as the member version but takes a plain, non-suspending callback, so it
 * can be called from RxJava error handlers or other non-coroutine code.
 */
fun onHandelError(e: Exception, error: ((code: Int, msg: String) -> Unit)? = null) {
    e.printStackTrace()
    when (e) {
        is ApiException -> {
            error?.invoke(e.resultCode, e.message ?: "请求失败，请重试")
            if (e.resultCode == 4001) {
                DyRequestApi.INSTANCE.jwtTokenExpired()
            }
        }
        is HttpException -> {
            if (e.code() == 401) {
                // When error is null only the token-expired handling runs, just as in the member
                // version.
                error?.invoke(4001, "登录状态过期,请重新登录")
                DyRequestApi.INSTANCE.jwtTokenExpired()
            } else {
                error?.invoke(5002, "请求失败,请检查您的网络状态")
            }
        }
        is ConnectException, is UnknownHostException -> {
            error?.invoke(5002, "请求失败,请检查您的网络状态")
        }
        is InterruptedIOException -> {
            error?.invoke(5003, "请求超时,请稍后重试")
        }
        is SocketTimeoutException -> {
            error?.invoke(5003, "请求超时,请稍后重试")
        }
        is JsonParseException, is JSONException, is ParseException -> {
            error?.invoke(5004, "请求数据出错,请稍后重试")
        }
        is EOFException -> {
            error?.invoke(5004, "请求异常,请稍后重试")
        }
        is IllegalStateException -> {
            error?.invoke(5004, "请求数据出错,请稍后重试")
        }
        else -> {
            error?.invoke(5004, "请求异常,请稍后重试")
        }
    }
}
