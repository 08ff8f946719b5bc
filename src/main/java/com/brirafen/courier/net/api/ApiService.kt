/*
 * Declares the Retrofit client for the courier app's backend, one abstract method per HTTP
 * endpoint, grouped by path prefix into user, common, order, device, statistic, system and agent
 * services. Every relative path resolves against the base URL of the Retrofit instance that
 * creates the implementation. Older methods return an RxJava Observable that emits one
 * HttpResponse wrapper per subscription, while suspend methods return the HttpResponse directly
 * and must be called from a coroutine. Callers fill path segments and query maps and build each
 * RequestBody themselves. The download method alone bypasses the wrapper and streams the raw
 * ResponseBody.
 */
package com.brirafen.courier.net.api

import com.brirafen.courier.db.bean.AreaDeviceBean
import com.brirafen.courier.db.bean.ChargeCouponBean
import com.brirafen.courier.db.bean.DeliveryPackageBean
import com.brirafen.courier.db.bean.ExpressAndPhoneBean
import com.brirafen.courier.db.bean.ExpressLogoBean
import com.brirafen.courier.db.bean.GridInfoBean
import com.brirafen.courier.db.bean.MessageBean
import com.brirafen.courier.db.bean.MessageStatusBean
import com.brirafen.courier.db.bean.QiniuBean
import com.brirafen.courier.db.bean.RealNameAuthenticateStatusBean
import com.brirafen.courier.db.bean.RetentionRecoveryBean
import com.brirafen.courier.db.bean.TenDayOrderBean
import com.brirafen.courier.db.bean.VersionBean
import com.brirafen.courier.db.bean.WalletTradeMoneyBean
import com.brirafen.courier.db.entity.Areas
import com.brirafen.courier.db.entity.ExpressCompany
import com.brirafen.courier.db.entity.RoleBean
import com.brirafen.courier.db.entity.UserInfo
import com.brirafen.couriers.bean.AccountCityListBean
import com.brirafen.couriers.bean.BaseResponseBean
import com.brirafen.couriers.bean.ComplaintListBean
import com.brirafen.couriers.bean.ComplaintSelectTypeBean
import com.brirafen.couriers.bean.CouponCuntBean
import com.brirafen.couriers.bean.CourierReportBean
import com.brirafen.couriers.bean.DelayBean
import com.brirafen.couriers.bean.DispatchOrderBean
import com.brirafen.couriers.bean.GeneralMailBoxDeliveryBean
import com.brirafen.couriers.bean.GeneralMailBoxStatus
import com.brirafen.couriers.bean.GeneralMailDoorNoInfoBean
import com.brirafen.couriers.bean.RewsPaperRecordBean
import com.brirafen.dynetlib.bean.HttpResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Stops Kotlin from writing wildcard types such as Map<String, ? extends Object> into the JVM
 * signatures, so Retrofit's reflection sees the type arguments exactly as declared when it picks
 * converters for query maps, bodies and results.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * 获取七牛token
     */
    @GET("api/common-service/resource/qiniu-token/{subFolder}/{fileKey}")
    fun getQiniuToken(
        @Path("subFolder") subFolder: String,
        @Path("fileKey") fileKey: String
    ): Observable<HttpResponse<QiniuBean>>

    /**
     * 获取实名认证状态
     */
    @GET("api/user-service/resource/realname-authenticate-status")
    fun realNameAuthenticateStatus(): Observable<HttpResponse<RealNameAuthenticateStatusBean>>

    /**
     * 获得用户信息
     */
    @GET("api/user-service/resource/user-info")
    fun getUserInfo(): Observable<HttpResponse<UserInfo>>

    /**
     * 获得余额信息
     */
    @GET("api/user-service/resource/balance")
    fun getWalletTradeInfo(): Observable<HttpResponse<String>>

    /**
     * 获得账户的交易记录
     */
    @GET("api/user-service/resource/transaction")
    fun getTransaction(@QueryMap map: Map<String, String>): Observable<HttpResponse<WalletTradeMoneyBean>>

    /**
     * 获取优惠券数量
     */
    @GET("api/user-service/resource/coupon-list")
    fun getCouponList(): Observable<HttpResponse<CouponCuntBean>>


    /**
     * 获取优惠券列表
     */
    @GET("api/user-service/resource/top-up-coupon-list")
    fun getChargeCoupon(): Observable<HttpResponse<List<ChargeCouponBean>>>

    /**
     * 首页快递公司查询的快递列表
     */
    @GET("api/common-service/resource/express-list")
    fun getCompanyListObservable(): Observable<HttpResponse<List<ExpressCompany>>>

    /**
     * 领取优惠券
     */
    @POST("api/user-service/functions/coupon/receive/{type}")
    fun getCouponList(
        @Path("type") type: String,
        @Body body: RequestBody
    ): Observable<HttpResponse<String>>

    /**
     * 柜机上传凭证手机号识别
     */
    @POST("api/user-service/functions/v2/realname-authenticate/{userId}")
    fun uploadInfoImageRecognition(
        @Path("userId") userId: String,
        @Body body: RequestBody
    ): Observable<HttpResponse<String>>


    /**
     * 快递员配置的快递公司
     */
    @GET("api/user-service/resource/courier-express-list")
    fun getConfigCompany(): Observable<HttpResponse<List<ExpressCompany>>>

    /**
     * 快递员添加快递公司配置
     */
    @POST("api/user-service/functions/courier-express/add")
    fun addConfigCompany(
        @Body body: RequestBody
    ): Observable<HttpResponse<String>>


    /**
     * 删除快递员配置的快递公司
     */
    @HTTP(
        path = "api/user-service/functions/courier-express/delete",
        hasBody = true, method = "DELETE"
    )
    fun deleteCompany(@Body body: RequestBody): Observable<HttpResponse<String>>

    /**
     * 快递员扫码登录柜机
     */
    @POST("api/user-service/functions/scan-login/{deviceSn}")
    fun smartScanLogin(@Path("deviceSn") deviceSn: String): Observable<HttpResponse<String>>

    /**
     * 快递员登录智能柜
     */
    @POST("api/user-service/functions/login-device/{deviceSn}")
    fun smartLogin(@Path("deviceSn") deviceSn: String): Observable<HttpResponse<String>>

    @POST("api/user-service/functions/logout-device/{deviceSn}")
    fun smartLoginOut(@Path("deviceSn") deviceSn: String): Observable<HttpResponse<String>>
    /**
     * 获取最新的版本信息
     */
    @GET("api/system-service/resource/app/lateset-version")
    fun getAppVersion(): Observable<HttpResponse<VersionBean>>

    /**
     * 获取历史版本信息
     */
    @GET("api/system-service/resource/app/version-history")
    fun getAppVersionHistory(): Observable<HttpResponse<List<VersionBean>>>

    /**
     * Takes no parameters. The data field is decoded as a plain list of strings, so any meaning of
     * each entry is left to the caller.
     */
    @GET("api/common-service/resource/advertisement")
    fun getAppAdverList(): Observable<HttpResponse<List<String>>>

    /**
     * 近十天订单统计
     */
    @GET("api/statistic-service/resource/order-count/ten-days")
    fun getTenDaysOrder(@QueryMap map: Map<String, String>): Observable<HttpResponse<List<TenDayOrderBean>>>

    /**
     * 快递员报表
     */
    @GET("api/statistic-service/resource/item-data/{items}")
    fun getCourierReportHome(@Path("items") items: String): Observable<HttpResponse<CourierReportBean>>

    /**
     * 查询柜机剩余格口
     */
    @GET("api/device-service/resource/device-box-available-count/{deviceSn}")
    fun getGridInfo(
        @Path("deviceSn") deviceSn: String
    ): Observable<HttpResponse<List<GridInfoBean>>>

    /**
     * 快递员派件列表
     */
    @GET("api/order-service/resource/send-order-list")
    fun getCourierOrder(@QueryMap map: Map<String, String>): Observable<HttpResponse<List<DeliveryPackageBean>>>

    /**
     * 快递员查看派件单详情
     */
    @GET("api/order-service/resource/send-order/{orderId}")
    fun getCourierSendOrderDetail(@Path("orderId") orderId: String): Observable<HttpResponse<DispatchOrderBean>>

    /**
     * 查询区域设备
     */
    @GET("api/device-service/resource/v2/area-device")
    suspend fun getAreaDevice(
        @QueryMap map: Map<String, Any>
    ): HttpResponse<List<AreaDeviceBean>>

    /**
     * 确认寄件
     */
    @POST("api/order-service/functions/send-order-in/{expressNumber}/device/{deviceSn}")
    fun confirmSend(
        @Path("expressNumber") expressNumber: String,
        @Path("deviceSn") deviceSn: String,
        @Body body: RequestBody
    ): Observable<HttpResponse<String>>


    /**
     * 寄件订单确认派送
     */
    @PATCH("api/order-service/functions/send-order-in/confirm/{expressNumber}")
    fun confirmDeliver(
        @Path("expressNumber") expressNumber: String
    ): Observable<HttpResponse<String>>

    /**
     * 寄件订单取消
     */
    @POST("api/order-service/functions/send-order-cancel/courier/{expressNumber}/device/{deviceSn}")
    fun cancelSend(
        @Path("expressNumber") expressNumber: String,
        @Path("deviceSn") deviceSn: String,
        @Body body: RequestBody
    ): Observable<HttpResponse<String>>

    /**
     * 滞留回收列表
     */
    @GET("api/order-service/resource/wait-pickup-order-list/{deviceSn}")
    fun recoveryList(@Path("deviceSn") deviceSn: String): Observable<HttpResponse<List<RetentionRecoveryBean>>>

    /**
     * 滞留回收
     */
    @POST("api/order-service/functions/send-order-back/courier/{expressNumber}/device/{deviceSn}")
    fun retentionAndRecovery(
        @Path("expressNumber") expressNumber: String,
        @Path("deviceSn") deviceSn: String,
        @Body body: RequestBody
    ): Observable<HttpResponse<String>>

    /**
     * 根据快递单号查询快递公司
     */
    @GET("api/order-service/resource/express-number/{expressNumber}/device/{deviceSn}/operator/{operatorMobile}")
    fun queryExpressCompanyByExpressNo(
        @Path("expressNumber") expressNumber: String,
        @Path("deviceSn") stationId: String, @Path("operatorMobile") operatorMobile: String
    ): Observable<HttpResponse<ExpressAndPhoneBean>>

    /**
     * 获取app消息状态列表
     */
    @GET("api/common-service/resource/notify-status-list")
    suspend fun getMessageStatusList(): HttpResponse<List<MessageStatusBean>>

    /**
     * 消息重发列表
     */
    @GET("api/order-service/resource/send-order/need-notify-again-list")
    suspend fun getMessageRestList(@QueryMap map: Map<String, String>): HttpResponse<List<MessageBean>>

    /**
     * 滞留订单列表
     */
    @GET("api/order-service/resource/linger-order-list/{deviceSn}")
    fun retentionList(@Path("deviceSn") deviceSn: String): Observable<HttpResponse<List<RetentionRecoveryBean>>>

    /**
     * 快递重新派送
     */
    @POST("api/order-service/functions/send-order-backandexpressin/{expressNumber}")
    fun reDelivery(
        @Path("expressNumber") expressNumber: String
    ): Observable<HttpResponse<String>>

    /**
     * 快递重新派送全部
     */
    @POST("api/order-service/functions/send-order-backandexpressin/device/{deviceSn}")
    fun reDeliveryAll(@Path("deviceSn") deviceSn: String): Observable<HttpResponse<String>>

    /**
     * 后台获取投诉建议类型
     */
    @GET("api/common-service/resource/suggestion-type-list")
    fun getSuggestTypeList(): Observable<HttpResponse<List<ComplaintSelectTypeBean>>>

    /**
     * 投诉建议列表
     */
    @GET("api/system-service/resource/suggestion-list")
    suspend fun getSuggestionList(
        @QueryMap map: Map<String, Any>
    ): HttpResponse<List<ComplaintListBean>>

    /**
     * 快递员提交投诉建议
     */
    @POST("api/system-service/functions/suggestion/submit")
    fun uploadSuggest(@Body body: RequestBody): Observable<HttpResponse<String>>

    /**
     * 投诉建议再次提交
     */
    @POST("api/system-service/functions/suggestion/submit-again/{id}")
    suspend fun againSubmit(@Path("id") id: String): HttpResponse<String>

    /**
     * 建议反馈时查询区域名字（列表）
     */
    @GET("api/common-service/resource/area-list")
    fun getComplaintAreaList(): Observable<HttpResponse<List<ComplaintSelectTypeBean>>>

    /**
     * 建议反馈时查询设备名字(列表)
     */
    @GET("api/device-service/resource/area-device-list")
    fun getAreaDeviceList(
        @QueryMap map: Map<String, String>
    ): Observable<HttpResponse<List<ComplaintSelectTypeBean>>>

    /**
     * 建议反馈时查询区域名字(条件查询)
     */
    @GET("api/device-service/resource/area-quarter")
    fun areaQuarter(
        @QueryMap map: Map<String, String>
    ): Observable<HttpResponse<List<ComplaintSelectTypeBean>>>

    /**
     * 查询片区设备名字(条件查询)
     */
    @GET("api/device-service/resource/area-quarter/device-list")
    fun deviceList(@QueryMap map: Map<String, String>): Observable<HttpResponse<List<ComplaintSelectTypeBean>>>

    /**
     * 下载文件
     */
    @GET
    @Streaming
    fun downLoadFile(@Url url: String): Observable<ResponseBody>

    /**
     * 上传日志
     */
    @POST("api/system-service/functions/app-log/upload")
    suspend fun uploadLog(@Body body: RequestBody): HttpResponse<String>

    /**
     * 派件单历史记录
     */
    @GET("api/order-service/resource/send-order-history/{orderId}")
    fun getLoopLog(
        @Path("orderId") orderId: String
    ): Observable<HttpResponse<List<DelayBean>>>

    /**
     * 拼音获取快递图标列表
     */
    @GET("api/common-service/resource/express-logo")
    suspend fun getCompanyLogo(): HttpResponse<List<ExpressLogoBean>>

    /**
     * 微信创建充值
     */
    @POST("api/common-service/functions/wxpay/{amount}")
    fun wxCreateRechargeOrder(
        @Path("amount") amount: String
    ): Observable<HttpResponse<String>>

    /**
     * 创建充值订单
     */

    @POST("api/common-service/functions/pay/{amount}")
    fun createRechargeOrder(
        @Path("amount") amount: String
    ): Observable<HttpResponse<String>>


    /**
     * 数字人民币充值
     */

    @POST("api/common-service/functions/epay/{amount}")
    fun createDCEPRechargeAddress(
        @Path("amount") amount: String
    ): Observable<HttpResponse<String>>


    /**
     * 短信再次发送短信
     */
    @POST("api/order-service/functions/send-order/notify-again")
    suspend fun messageRest(
        @Body body: RequestBody
    ): HttpResponse<String>

    /**
     * 账号注销
     */
    @HTTP(path = "api/user-service/functions/v2/delete", method = "DELETE")
    suspend fun accountLogout(): HttpResponse<String>

    /**
     * 订单修改手机号
     */
    @PATCH("api/order-service/functions/order/receiver-mobile/{orderId}")
    suspend fun modifyPhone(
        @Path("orderId") orderId: String,
        @Body body: RequestBody
    ): HttpResponse<String>

    /***
     * 修改账号所在的城市
     */
    @POST("api/user-service/functions/account-city-relation/change")
    fun changeAccountArea(@Body body: RequestBody): Observable<HttpResponse<String>>

    /**
     * 账号所在的城市
     */
    @GET("api/agent/resource/account-city-list")
    fun accountCityAreaList(@QueryMap map: Map<String, Any>): Observable<HttpResponse<List<AccountCityListBean>>>

    /**
     * Hits the same endpoint as accountCityAreaList but as a suspend function. A non-2xx status
     * therefore surfaces as a thrown HttpException in the coroutine instead of an onError event on
     * an Observable.
     */
    @GET("api/agent/resource/account-city-list")
    suspend fun accountCityList(@QueryMap map: Map<String, Any>): HttpResponse<List<AccountCityListBean>>

    /**
     * 已有城市列表
     */
    @GET("api/agent/resource/city-list")
    suspend fun agentCityList(): HttpResponse<List<AccountCityListBean>>

    /**
     * 业务包裹列表
     */
    @GET("api/order-service/resource/mail-order-list")
    suspend fun getRewspaperRecord(@QueryMap map: Map<String, Any>): HttpResponse<List<RewsPaperRecordBean>>

    /**
     * 开启出信口
     */
    @POST("api/device-service/functions/mail-back-box/open/{deviceSn}")
    suspend fun openExitLetterBox(@Path("deviceSn") deviceSn: String): HttpResponse<String>

    /***
     * 业务类型
     */
    @GET("api/common-service/resource/mail-category-list")
    suspend fun mailCategoryList(): HttpResponse<List<BaseResponseBean>>

    /***
     * 箱格类型
     */
    @GET("api/common-service/resource/box-type-list")
    suspend fun boxTypeList(): HttpResponse<List<BaseResponseBean>>

    /**
     * Fetches the role list with no parameters. The result maps onto the RoleBean entity type.
     */
    @GET("api/common-service/resource/role-list")
    suspend fun getRoleList(): HttpResponse<List<RoleBean>>

    /**
     * Password login. The caller builds the entire credential body, and the server's result comes
     * back as the String data of the HttpResponse.
     */
    @POST("api/user-service/functions/v2/login")
    suspend fun loginByPwd(@Body body: RequestBody): HttpResponse<String>

    /**
     * Login path that uses a code, usually obtained first through sendVerificationCode. The caller
     * supplies the body contents.
     */
    @POST("api/user-service/functions/v2/login-verification-code")
    suspend fun loginByVerificationCode(@Body body: RequestBody): HttpResponse<String>

    /**
     * Uses PUT with the mobile number as a path segment. Retrofit percent-encodes that segment, so
     * characters such as "+" or "/" cannot change the route.
     */
    @PUT("api/user-service/functions/v2/forget-password/{mobile}")
    suspend fun forgetPassword(
        @Path("mobile") mobile: String,
        @Body body: RequestBody
    ): HttpResponse<String>

    /**
     * Retrofit binds path values by name, not by position. Calling sendVerificationCode(t, m,
     * body) requests send-verification-code/m/type/t, so positional callers must pass the type
     * first even though the URL lists the mobile first.
     */
    @POST("api/common-service/functions/send-verification-code/{mobile}/type/{type}")
    suspend fun sendVerificationCode(
        @Path("type") type: String,
        @Path("mobile") mobile: String,
        @Body body: RequestBody
    ): HttpResponse<String>

    @FormUrlEncoded
    @POST("api/order-service/functions/mail-batch-in/device/{deviceSn}")
    suspend fun mailBatchIn(
        @Path("deviceSn") deviceSn: String,
        @Field("mailCategoryId") mailCategoryId: String,
        @Field("boxType") boxType: String,
    ): HttpResponse<String>

    /**
     * Registration. As with the login calls, the request body is built entirely by the caller.
     */
    @POST("api/user-service/functions/v2/register")
    suspend fun register(@Body body: RequestBody): HttpResponse<String>

    /**
     * Takes no parameters and returns the token as the String data of the response.
     */
    @GET("api/common-service/resource/sjt-token")
    suspend fun getImageFileToken(): HttpResponse<String>

    /**
     * Requests the same path as getComplaintAreaList, but the converter decodes the payload into
     * Areas entities instead of ComplaintSelectTypeBean. Changes to either type must still match
     * that one response shape.
     */
    @GET("api/common-service/resource/area-list")
    suspend fun getAreaList(): HttpResponse<List<Areas>>

    /**
     * Same path as getCompanyListObservable, with filters added. Each map entry becomes a query
     * parameter through its string form, so mapOf("page" to 1) appends ?page=1. A null key or
     * value makes Retrofit throw before sending.
     */
    @GET("api/common-service/resource/express-list")
    suspend fun getCompanyList(@QueryMap map: Map<String, Any>): HttpResponse<List<ExpressCompany>>

    /**
     * Same form fields as mailBatchIn, plus a roomNumber path segment that targets one door. The
     * room value is percent-encoded, so "1/2" is sent as 1%2F2 and does not add a path level.
     */
    @FormUrlEncoded
    @POST("api/order-service/functions/mail-in/device/{deviceSn}/room/{roomNumber}")
    suspend fun generalMailDoorNoDelivery(
        @Path("deviceSn") deviceSn: String,
        @Path("roomNumber") roomNumber: String,
        @Field("mailCategoryId") mailCategoryId: String,
        @Field("boxType") boxType: String,
    ): HttpResponse<String>

    /**
     * Lists the door-number records configured for the given device.
     */
    @GET("api/device-service/resource/house-number-list/{deviceSn}")
    suspend fun getGeneralMailDoorNoInfo(@Path("deviceSn") deviceSn: String): HttpResponse<List<GeneralMailDoorNoInfoBean>>

    /**
     * Lists the boxes of the given device as delivery beans.
     */
    @GET("api/device-service/resource/device-box-list/{deviceSn}")
    suspend fun getGeneralMailBoxInfo(@Path("deviceSn") deviceSn: String): HttpResponse<List<GeneralMailBoxDeliveryBean>>

    /**
     * Returns a single status object rather than a list, describing the mail opening state of the
     * given device.
     */
    @GET("api/device-service/resource/mail-open-status/{deviceSn}")
    suspend fun getGeneralMailBoxStatus(@Path("deviceSn") deviceSn: String): HttpResponse<GeneralMailBoxStatus>

}
