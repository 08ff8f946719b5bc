/*
 * Sends every ApiService call to a delegate that is built once, in the initializer, against the
 * base URL passed to the constructor. This lets the same interface be pointed at whichever host
 * the caller names. Each override passes its own arguments through unchanged and in the same
 * order. It returns the delegate's Observable, suspend result or ResponseBody as it comes back,
 * with no checks, retries or mapping. The only state is the private delegate. Observable methods
 * and suspend methods sit side by side: the suspend ones must be called from a coroutine, and the
 * Observable ones leave subscribing and threading to the caller.
 */
package com.brirafen.courier.net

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
import com.brirafen.courier.net.api.ApiService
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
import com.brirafen.dynetlib.http.DyRequestApi

import io.reactivex.Observable

import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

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
 * Holds nothing but the delegate, so an instance stays bound to the one base URL it was built
 * with; reaching another host means constructing a new instance.
 */
class DynamicHttpApiHelper(url: String) : ApiService {

    private val delegate: ApiService = DyRequestApi.INSTANCE.create(
            ApiService::class.java, "$url/", arrayOf<Interceptor>(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)),
            true
    )

    @GET("api/order-service/resource/express-number/{expressNumber}/device/{deviceSn}/operator/{operatorMobile}")
    override fun queryExpressCompanyByExpressNo(@Path("expressNumber") expressNumber: String, @Path("deviceSn") stationId: String, @Path("operatorMobile") operatorMobile: String): Observable<HttpResponse<ExpressAndPhoneBean>> {
        return delegate.queryExpressCompanyByExpressNo(expressNumber,stationId,operatorMobile)
    }

    @GET("api/order-service/resource/wait-pickup-order-list/{deviceSn}")
    override fun recoveryList(@Path("deviceSn") deviceSn: String): Observable<HttpResponse<List<RetentionRecoveryBean>>> {
        return delegate.recoveryList(deviceSn)
    }

    /**
     * Same argument and result type as recoveryList, with only the endpoint differing, so swapping
     * the two at a call site compiles and quietly fetches the other list.
     */
    @GET("api/order-service/resource/linger-order-list/{deviceSn}")
    override fun retentionList(@Path("deviceSn") deviceSn: String): Observable<HttpResponse<List<RetentionRecoveryBean>>> {
        return delegate.retentionList(deviceSn)
    }

    @GET("api/order-service/resource/send-order-history/{orderId}")
    override fun getLoopLog(@Path("orderId") orderId: String): Observable<HttpResponse<List<DelayBean>>> {
        return delegate.getLoopLog(orderId)
    }

    /**
     * This, confirmSend and cancelSend all take expressNumber, deviceSn and a RequestBody. The
     * body is forwarded exactly as the caller built it, so its content type and fields are decided
     * before this call.
     */
    @POST("api/order-service/functions/send-order-back/courier/{expressNumber}/device/{deviceSn}")
    override fun retentionAndRecovery(@Path("expressNumber") expressNumber: String, @Path("deviceSn") deviceSn: String, @Body body: RequestBody): Observable<HttpResponse<String>> {
        return delegate.retentionAndRecovery(expressNumber, deviceSn,body)
    }

    @POST("api/user-service/functions/account-city-relation/change")
    override fun changeAccountArea(@Body body: RequestBody): Observable<HttpResponse<String>> {
        return delegate.changeAccountArea(body)
    }

    @GET("api/system-service/resource/app/lateset-version")
    override fun getAppVersion(): Observable<HttpResponse<VersionBean>> {
        return delegate.getAppVersion()
    }

    @GET("api/system-service/resource/app/version-history")
    override fun getAppVersionHistory(): Observable<HttpResponse<List<VersionBean>>> {
        return delegate.getAppVersionHistory()
    }

    @HTTP(hasBody = true, method = "DELETE", path = "api/user-service/functions/courier-express/delete")
    override fun deleteCompany(@Body body: RequestBody): Observable<HttpResponse<String>> {
        return delegate.deleteCompany(body)
    }

    @GET("api/user-service/resource/courier-express-list")
    override fun getConfigCompany(): Observable<HttpResponse<List<ExpressCompany>>> {
        return delegate.getConfigCompany()
    }

    @POST("api/user-service/functions/courier-express/add")
    override fun addConfigCompany(@Body body: RequestBody): Observable<HttpResponse<String>> {
        return delegate.addConfigCompany(body)
    }

    @GET("api/user-service/resource/user-info")
    override fun getUserInfo(): Observable<HttpResponse<UserInfo>> {
        return delegate.getUserInfo()
    }

    @GET("api/user-service/resource/transaction")
    override fun getTransaction(@QueryMap map: Map<String, String>): Observable<HttpResponse<WalletTradeMoneyBean>> {
        return delegate.getTransaction(map)
    }

    @GET("api/user-service/resource/balance")
    override fun getWalletTradeInfo(): Observable<HttpResponse<String>> {
        return delegate.getWalletTradeInfo()
    }

    @GET("api/user-service/resource/coupon-list")
    override fun getCouponList(): Observable<HttpResponse<CouponCuntBean>> {
        return delegate.getCouponList()
    }

    @GET("api/user-service/resource/realname-authenticate-status")
    override fun realNameAuthenticateStatus(): Observable<HttpResponse<RealNameAuthenticateStatusBean>> {
        return delegate.realNameAuthenticateStatus()
    }

    @GET("api/user-service/resource/top-up-coupon-list")
    override fun getChargeCoupon(): Observable<HttpResponse<List<ChargeCouponBean>>> {
        return delegate.getChargeCoupon()
    }

    /**
     * The amount travels as a path segment, so "10.00" yields .../pay/10.00. This,
     * createDCEPRechargeAddress and wxCreateRechargeOrder differ only in the pay, epay or wxpay
     * segment and all return the server's answer as a String.
     */
    @POST("api/common-service/functions/pay/{amount}")
    override fun createRechargeOrder(@Path("amount") amount: String): Observable<HttpResponse<String>> {
        return delegate.createRechargeOrder(amount)
    }

    @POST("api/common-service/functions/epay/{amount}")
    override fun createDCEPRechargeAddress(@Path("amount") amount: String): Observable<HttpResponse<String>> {
        return delegate.createDCEPRechargeAddress(amount)
    }

    @POST("api/common-service/functions/wxpay/{amount}")
    override fun wxCreateRechargeOrder(@Path("amount") amount: String): Observable<HttpResponse<String>> {
        return delegate.wxCreateRechargeOrder(amount)
    }

    @GET("api/order-service/resource/send-order-list")
    override fun getCourierOrder(@QueryMap map: Map<String, String>): Observable<HttpResponse<List<DeliveryPackageBean>>> {
        return delegate.getCourierOrder(map)
    }

    @POST("api/order-service/functions/send-order-in/{expressNumber}/device/{deviceSn}")
    override fun confirmSend(@Path("expressNumber") expressNumber: String, @Path("deviceSn") deviceSn: String, @Body body: RequestBody): Observable<HttpResponse<String>> {
        return delegate.confirmSend(expressNumber, deviceSn,body)
    }

    @POST("api/order-service/functions/send-order-cancel/courier/{expressNumber}/device/{deviceSn}")
    override fun cancelSend(@Path("expressNumber") expressNumber: String, @Path("deviceSn") deviceSn: String, @Body body: RequestBody): Observable<HttpResponse<String>> {
        return delegate.cancelSend(expressNumber, deviceSn,body)
    }

    /**
     * Names a single expressNumber, while reDeliveryAll uses the device/{deviceSn} form of the
     * same send-order-backandexpressin endpoint.
     */
    @POST("api/order-service/functions/send-order-backandexpressin/{expressNumber}")
    override fun reDelivery(@Path("expressNumber") expressNumber: String): Observable<HttpResponse<String>> {
        return delegate.reDelivery(expressNumber)
    }

    @GET("api/device-service/resource/device-box-available-count/{deviceSn}")
    override fun getGridInfo(@Path("deviceSn") deviceSn: String): Observable<HttpResponse<List<GridInfoBean>>> {
        return delegate.getGridInfo(deviceSn)
    }

    @GET("api/statistic-service/resource/order-count/ten-days")
    override fun getTenDaysOrder(@QueryMap map: Map<String, String>): Observable<HttpResponse<List<TenDayOrderBean>>> {
        return delegate.getTenDaysOrder(map)
    }

    /**
     * items fills one encoded path segment, so any '/' inside it is escaped rather than splitting
     * the path.
     */
    @GET("api/statistic-service/resource/item-data/{items}")
    override fun getCourierReportHome(@Path("items") items: String): Observable<HttpResponse<CourierReportBean>> {
        return delegate.getCourierReportHome(items)
    }

    @GET("api/common-service/resource/suggestion-type-list")
    override fun getSuggestTypeList(): Observable<HttpResponse<List<ComplaintSelectTypeBean>>> {
        return delegate.getSuggestTypeList()
    }

    @POST("api/system-service/functions/suggestion/submit")
    override fun uploadSuggest(@Body body: RequestBody): Observable<HttpResponse<String>> {
        return delegate.uploadSuggest(body)
    }

    /**
     * deviceList, getAreaDeviceList, areaQuarter and getComplaintAreaList all parse into
     * List<ComplaintSelectTypeBean>, so the compiler cannot tell their results apart even though
     * the endpoints differ.
     */
    @GET("api/device-service/resource/area-quarter/device-list")
    override fun deviceList(@QueryMap map: Map<String, String>): Observable<HttpResponse<List<ComplaintSelectTypeBean>>> {
        return delegate.deviceList(map)
    }

    @GET("api/device-service/resource/area-device-list")
    override fun getAreaDeviceList(@QueryMap map: Map<String, String>): Observable<HttpResponse<List<ComplaintSelectTypeBean>>> {
        return delegate.getAreaDeviceList(map)
    }

    @GET("api/device-service/resource/area-quarter")
    override fun areaQuarter(@QueryMap map: Map<String, String>): Observable<HttpResponse<List<ComplaintSelectTypeBean>>> {
        return delegate.areaQuarter(map)
    }

    @GET("api/common-service/resource/area-list")
    override fun getComplaintAreaList(): Observable<HttpResponse<List<ComplaintSelectTypeBean>>> {
        return delegate.getComplaintAreaList()
    }

    /**
     * smartLogin, smartLoginOut and smartScanLogin are POSTs whose only input is the deviceSn in
     * the path; no body is sent.
     */
    @POST("api/user-service/functions/login-device/{deviceSn}")
    override fun smartLogin(@Path("deviceSn") deviceSn: String): Observable<HttpResponse<String>> {
        return delegate.smartLogin(deviceSn)
    }

    @POST("api/user-service/functions/logout-device/{deviceSn}")
    override fun smartLoginOut(@Path("deviceSn") deviceSn: String): Observable<HttpResponse<String>> {
        return delegate.smartLoginOut(deviceSn)
    }

    /**
     * Shares its path with the suspend getCompanyList further down, which also takes a query map;
     * this one sends no query parameters.
     */
    @GET("api/common-service/resource/express-list")
    override fun getCompanyListObservable(): Observable<HttpResponse<List<ExpressCompany>>> {
        return delegate.getCompanyListObservable()
    }

    @GET("api/order-service/resource/send-order/{orderId}")
    override fun getCourierSendOrderDetail(@Path("orderId") orderId: String): Observable<HttpResponse<DispatchOrderBean>> {
        return delegate.getCourierSendOrderDetail(orderId)
    }

    /**
     * The first of the suspend methods: it returns HttpResponse directly instead of an Observable
     * and can only be called from a coroutine or another suspend function.
     */
    @PATCH("api/order-service/functions/order/receiver-mobile/{orderId}")
    override suspend fun modifyPhone(@Path("orderId") orderId: String, @Body body: RequestBody): HttpResponse<String> {
        return delegate.modifyPhone(orderId, body)
    }

    @PATCH("api/order-service/functions/send-order-in/confirm/{expressNumber}")
    override fun confirmDeliver(@Path("expressNumber") expressNumber: String): Observable<HttpResponse<String>> {
        return delegate.confirmDeliver(expressNumber)
    }

    /**
     * Same endpoint as the suspend accountCityList below; both take Map<String, Any>, whose values
     * are turned into query strings by their string form.
     */
    @GET("api/agent/resource/account-city-list")
    override fun accountCityAreaList(@QueryMap map: Map<String, Any>): Observable<HttpResponse<List<AccountCityListBean>>> {
        return delegate.accountCityAreaList(map)
    }

    @POST("api/user-service/functions/scan-login/{deviceSn}")
    override fun smartScanLogin(@Path("deviceSn") deviceSn: String): Observable<HttpResponse<String>> {
        return delegate.smartScanLogin(deviceSn)
    }

    /**
     * Works at device level through the device/{deviceSn} path, where reDelivery takes one
     * expressNumber.
     */
    @POST("api/order-service/functions/send-order-backandexpressin/device/{deviceSn}")
    override fun reDeliveryAll(@Path("deviceSn") deviceSn: String): Observable<HttpResponse<String>> {
        return delegate.reDeliveryAll(deviceSn)
    }

    @GET("api/common-service/resource/advertisement")
    override fun getAppAdverList(): Observable<HttpResponse<List<String>>> {
        return delegate.getAppAdverList()
    }

    @POST("api/system-service/functions/app-log/upload")
    override suspend fun uploadLog(@Body body: RequestBody): HttpResponse<String> {
        return delegate.uploadLog(body)
    }

    @GET("api/order-service/resource/mail-order-list")
    override suspend fun getRewspaperRecord(@QueryMap map: Map<String, Any>): HttpResponse<List<RewsPaperRecordBean>> {
        return delegate.getRewspaperRecord(map)
    }

    @GET("api/common-service/resource/box-type-list")
    override suspend fun boxTypeList(): HttpResponse<List<BaseResponseBean>> {
        return delegate.boxTypeList()
    }

    @GET("api/common-service/resource/mail-category-list")
    override suspend fun mailCategoryList(): HttpResponse<List<BaseResponseBean>> {
        return delegate.mailCategoryList()
    }

    @POST("api/device-service/functions/mail-back-box/open/{deviceSn}")
    override suspend fun openExitLetterBox(@Path("deviceSn") deviceSn: String): HttpResponse<String> {
        return delegate.openExitLetterBox(deviceSn)
    }

    @GET("api/device-service/resource/mail-open-status/{deviceSn}")
    override suspend fun getGeneralMailBoxStatus(@Path("deviceSn") deviceSn: String): HttpResponse<GeneralMailBoxStatus> {
        return delegate.getGeneralMailBoxStatus(deviceSn)
    }

    @GET("api/device-service/resource/house-number-list/{deviceSn}")
    override suspend fun getGeneralMailDoorNoInfo(@Path("deviceSn") deviceSn: String): HttpResponse<List<GeneralMailDoorNoInfoBean>> {
        return delegate.getGeneralMailDoorNoInfo(deviceSn)
    }

    @GET("api/device-service/resource/device-box-list/{deviceSn}")
    override suspend fun getGeneralMailBoxInfo(@Path("deviceSn") deviceSn: String): HttpResponse<List<GeneralMailBoxDeliveryBean>> {
        return delegate.getGeneralMailBoxInfo(deviceSn)
    }

    @FormUrlEncoded
    @POST("api/order-service/functions/mail-in/device/{deviceSn}/room/{roomNumber}")
    override suspend fun generalMailDoorNoDelivery(@Path("deviceSn") deviceSn: String, @Path("roomNumber") roomNumber: String, @Field("mailCategoryId") mailCategoryId: String, @Field("boxType") boxType: String): HttpResponse<String> {
        return delegate.generalMailDoorNoDelivery(deviceSn, roomNumber, mailCategoryId, boxType)
    }

    /**
     * Same two form fields as generalMailDoorNoDelivery but with no room segment, so only the
     * device is named in the URL.
     */
    @FormUrlEncoded
    @POST("api/order-service/functions/mail-batch-in/device/{deviceSn}")
    override suspend fun mailBatchIn(@Path("deviceSn") deviceSn: String, @Field("mailCategoryId") mailCategoryId: String, @Field("boxType") boxType: String): HttpResponse<String> {
        return delegate.mailBatchIn(deviceSn, mailCategoryId, boxType)
    }

    /**
     * A DELETE that sends no body; hasBody is left at its default of false, unlike deleteCompany.
     */
    @HTTP(method = "DELETE", path = "api/user-service/functions/v2/delete")
    override suspend fun accountLogout(): HttpResponse<String> {
        return delegate.accountLogout()
    }

    /**
     * Overloads the no-argument getCouponList, which is a GET returning CouponCuntBean. This one
     * is a POST with a type segment and a body and returns HttpResponse<String>, so Kotlin picks
     * between them by the arguments given.
     */
    @POST("api/user-service/functions/coupon/receive/{type}")
    override fun getCouponList(@Path("type") type: String, @Body body: RequestBody): Observable<HttpResponse<String>> {
        return delegate.getCouponList(type, body)
    }

    @GET("api/order-service/resource/send-order/need-notify-again-list")
    override suspend fun getMessageRestList(@QueryMap map: Map<String, String>): HttpResponse<List<MessageBean>> {
        return delegate.getMessageRestList(map)
    }

    @POST("api/order-service/functions/send-order/notify-again")
    override suspend fun messageRest(@Body body: RequestBody): HttpResponse<String> {
        return delegate.messageRest(body)
    }

    @GET("api/device-service/resource/v2/area-device")
    override suspend fun getAreaDevice(@QueryMap map: Map<String, Any>): HttpResponse<List<AreaDeviceBean>> {
        return delegate.getAreaDevice(map)
    }

    @GET("api/common-service/resource/notify-status-list")
    override suspend fun getMessageStatusList(): HttpResponse<List<MessageStatusBean>> {
        return delegate.getMessageStatusList()
    }

    @GET
    @Streaming
    override fun downLoadFile(@Url url: String): Observable<ResponseBody> {
        return delegate.downLoadFile(url)
    }

    @POST("api/user-service/functions/v2/realname-authenticate/{userId}")
    override fun uploadInfoImageRecognition(@Path("userId") userId: String, @Body body: RequestBody): Observable<HttpResponse<String>> {
        return delegate.uploadInfoImageRecognition(userId, body)
    }

    /**
     * subFolder and fileKey are each encoded as a single segment, so a '/' in either does not
     * create extra levels.
     */
    @GET("api/common-service/resource/qiniu-token/{subFolder}/{fileKey}")
    override fun getQiniuToken(@Path("subFolder") subFolder: String, @Path("fileKey") fileKey: String): Observable<HttpResponse<QiniuBean>> {
        return delegate.getQiniuToken(subFolder, fileKey)
    }

    @GET("api/common-service/resource/express-list")
    override suspend fun getCompanyList(@QueryMap map: Map<String, Any>): HttpResponse<List<ExpressCompany>> {
        return delegate.getCompanyList(map)
    }

    @GET("api/common-service/resource/express-logo")
    override suspend fun getCompanyLogo(): HttpResponse<List<ExpressLogoBean>> {
        return delegate.getCompanyLogo()
    }

    @POST("api/common-service/functions/send-verification-code/{mobile}/type/{type}")
    override suspend fun sendVerificationCode(@Path("type") type: String, @Path("mobile") mobile: String, @Body body: RequestBody): HttpResponse<String> {
        return delegate.sendVerificationCode(type, mobile, body)
    }

    /**
     * Credentials go only in the body; the path carries nothing that identifies the user.
     */
    @POST("api/user-service/functions/v2/login")
    override suspend fun loginByPwd(@Body body: RequestBody): HttpResponse<String> {
        return delegate.loginByPwd(body)

    }

    @POST("api/user-service/functions/v2/login-verification-code")
    override suspend fun loginByVerificationCode(@Body body: RequestBody): HttpResponse<String> {
        return delegate.loginByVerificationCode(body)
    }

    /**
     * A PUT that carries the mobile in the path and the rest of the reset data in the caller's
     * body.
     */
    @PUT("api/user-service/functions/v2/forget-password/{mobile}")
    override suspend fun forgetPassword(@Path("mobile") mobile: String, @Body body: RequestBody): HttpResponse<String> {
        return delegate.forgetPassword(mobile, body)
    }

    @POST("api/user-service/functions/v2/register")
    override suspend fun register(@Body body: RequestBody): HttpResponse<String> {
        return delegate.register(body)
    }

    @GET("api/agent/resource/account-city-list")
    override suspend fun accountCityList(@QueryMap map: Map<String, Any>): HttpResponse<List<AccountCityListBean>> {
        return delegate.accountCityList(map)
    }

    @GET("api/agent/resource/city-list")
    override suspend fun agentCityList(): HttpResponse<List<AccountCityListBean>> {
        return delegate.agentCityList()
    }

    @GET("api/system-service/resource/suggestion-list")
    override suspend fun getSuggestionList(@QueryMap map: Map<String, Any>): HttpResponse<List<ComplaintListBean>> {
        return delegate.getSuggestionList(map)
    }

    /**
     * Same endpoint as getComplaintAreaList, but it is a suspend method and parses the response as
     * List<Areas> instead of List<ComplaintSelectTypeBean>.
     */
    @GET("api/common-service/resource/area-list")
    override suspend fun getAreaList(): HttpResponse<List<Areas>> {
        return delegate.getAreaList()
    }

    @GET("api/common-service/resource/role-list")
    override suspend fun getRoleList(): HttpResponse<List<RoleBean>> {
        return delegate.getRoleList()
    }

    /**
     * Only the id path segment is sent; the resubmission has no body.
     */
    @POST("api/system-service/functions/suggestion/submit-again/{id}")
    override suspend fun againSubmit(@Path("id") id: String): HttpResponse<String> {
        return delegate.againSubmit(id)
    }

    /**
     * Takes no arguments and returns the token as a String inside HttpResponse; unlike
     * getQiniuToken, it names no folder or key.
     */
    @GET("api/common-service/resource/sjt-token")
    override suspend fun getImageFileToken(): HttpResponse<String> {
        return delegate.getImageFileToken()
    }
}
