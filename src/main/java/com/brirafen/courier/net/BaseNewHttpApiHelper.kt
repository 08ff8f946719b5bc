/*
 * Makes one shared ApiService instance that hands every call to a delegate built once by
 * DyRequestApi from the ApiService interface, a base URL and an interceptor list. Each override
 * passes its arguments to the delegate of the same name in the same order and returns the result
 * unchanged, with no caching, retry, mapping or error handling of its own. Callers pick a style
 * per endpoint: some methods return an RxJava Observable and others are suspend functions
 * returning HttpResponse directly. The only shared state is the delegate, which is set during
 * object initialization before any method can run.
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
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * A Kotlin object is created lazily on first access, and JVM class initialization makes that
 * creation happen once even when several threads touch it at the same moment.
 */
object BaseNewHttpApiHelper : ApiService {

    /**
     * Assigned exactly once in init and never reassigned, so every forwarding method sees the same
     * delegate instance.
     */
    private val delegate: ApiService

    init {

        // The system property is read only here, at first access to the object, so
        // courier.agent.url must be set before anything touches BaseNewHttpApiHelper; setting it
        // later has no effect, and when it is absent the default base URL is used. The logging
        // interceptor is at Level.NONE, so it logs nothing. If create throws, object
        // initialization fails and later accesses to the object fail as well.
        delegate = DyRequestApi.INSTANCE.create(
            ApiService::class.java,
            System.getProperty("courier.agent.url", "https://api.example/agent/"),
            arrayOf<Interceptor>(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)),
            true
        )


    }

    /**
     * 获取账户所有的城市列表
     */
    override fun accountCityAreaList(@QueryMap map: Map<String, Any>): Observable<HttpResponse<List<AccountCityListBean>>> {
        // Same result type as the suspend accountCityList below; query values here are typed Any,
        // so the map's value type must keep matching the interface declaration.
        return delegate.accountCityAreaList(map)
    }

    /**
     * Suspends until the delegate returns; any failure from the delegate surfaces as an exception
     * in the calling coroutine rather than as an error event.
     */
    override suspend fun accountCityList(@QueryMap map: Map<String, Any>): HttpResponse<List<AccountCityListBean>> {
        return delegate.accountCityList(map)
    }

    override suspend fun accountLogout(): HttpResponse<String> {
        return delegate.accountLogout()
    }

    // 添加配置快递
    override fun addConfigCompany(@Body body: RequestBody): Observable<HttpResponse<String>> {
        // The RequestBody is forwarded as built by the caller, so its content and media type are
        // entirely the caller's responsibility.
        return delegate.addConfigCompany(body)
    }

    /**
     * The id parameter carries no annotation here; how it is sent is decided solely by the
     * delegate's declaration.
     */
    override suspend fun againSubmit(id: String): HttpResponse<String> {
        return delegate.againSubmit(id)
    }

    override suspend fun agentCityList(): HttpResponse<List<AccountCityListBean>> {
        return delegate.agentCityList()
    }

    /**
     * Unlike the Any-valued maps elsewhere, this query map takes String values only, so callers
     * must convert numbers to strings before calling.
     */
    override fun areaQuarter(@QueryMap map: Map<String, String>): Observable<HttpResponse<List<ComplaintSelectTypeBean>>> {
        return delegate.areaQuarter(map)
    }

    override suspend fun boxTypeList(): HttpResponse<List<BaseResponseBean>> {
        return delegate.boxTypeList()
    }

    override fun cancelSend(
        @Path("expressNumber") expressNumber: String, @Path("deviceSn") deviceSn: String, @Body body: RequestBody
    ): Observable<HttpResponse<String>> {
        // Argument order matters: expressNumber then deviceSn then body, matching the delegate's
        // signature; swapping the two strings would still compile.
        return delegate.cancelSend(expressNumber, deviceSn, body)

    }

    override fun changeAccountArea(@Body body: RequestBody): Observable<HttpResponse<String>> {
        return delegate.changeAccountArea(body)
    }

    override fun confirmDeliver(@Path("expressNumber") expressNumber: String): Observable<HttpResponse<String>> {
        // Returns the delegate's Observable as is; when the request is issued and on which thread
        // is decided by the delegate and the subscriber.
        return delegate.confirmDeliver(expressNumber)

    }

    override fun confirmSend(
        @Path("expressNumber") expressNumber: String,
        @Path("deviceSn") deviceSn: String,
        @Body body: RequestBody
    ): Observable<HttpResponse<String>> {
        return delegate.confirmSend(expressNumber, deviceSn, body)


    }

    override fun createDCEPRechargeAddress(amount: String): Observable<HttpResponse<String>> {
        // The amount is passed as a String, so formatting and validation of the value happen
        // before this call, not here.
        return delegate.createDCEPRechargeAddress(amount)

    }

    override fun createRechargeOrder(amount: String): Observable<HttpResponse<String>> {
        return delegate.createRechargeOrder(amount)

    }

    override fun deleteCompany(@Body body: RequestBody): Observable<HttpResponse<String>> {
        return delegate.deleteCompany(body)
    }

    override fun deviceList(@QueryMap map: Map<String, String>): Observable<HttpResponse<List<ComplaintSelectTypeBean>>> {
        return delegate.deviceList(map)

    }

    override fun downLoadFile(@Url url: String): Observable<ResponseBody> {
        // Returns a raw OkHttp ResponseBody, not wrapped in HttpResponse, so the caller gets no
        // envelope and must consume or close the body to release the connection.
        return delegate.downLoadFile(url)

    }

    override suspend fun forgetPassword(
        @Path("mobile") mobile: String, @Body body: RequestBody
    ): HttpResponse<String> {
        // The mobile number and the request body travel separately; the number goes into the path
        // position declared by the delegate.
        return delegate.forgetPassword(mobile, body)
    }

    /**
     * 投递邮件柜
     */
    override suspend fun generalMailDoorNoDelivery(
        @Path("deviceSn") deviceSn: String,
        @Path("roomNumber") roomNumber: String,
        @Field("mailCategoryId") mailCategoryId: String,
        @Field("boxType") boxType: String
    ): HttpResponse<String> {
        // Four plain strings forwarded in order: deviceSn, roomNumber, mailCategoryId, boxType;
        // passing them in a different order still compiles.
        return delegate.generalMailDoorNoDelivery(deviceSn, roomNumber, mailCategoryId, boxType)
    }

    override fun getAppAdverList(): Observable<HttpResponse<List<String>>> {
        return delegate.getAppAdverList()

    }

    override fun getAppVersion(): Observable<HttpResponse<VersionBean>> {

        return delegate.getAppVersion()
    }

    override fun getAppVersionHistory(): Observable<HttpResponse<List<VersionBean>>> {
        return delegate.getAppVersionHistory()

    }

    override suspend fun getAreaDevice(@QueryMap map: Map<String, Any>): HttpResponse<List<AreaDeviceBean>> {
        return delegate.getAreaDevice(map)
    }

    override fun getAreaDeviceList(@QueryMap map: Map<String, String>): Observable<HttpResponse<List<ComplaintSelectTypeBean>>> {
        return delegate.getAreaDeviceList(map)
    }

    override suspend fun getAreaList(): HttpResponse<List<Areas>> {
        return delegate.getAreaList()
    }

    /**
     * 用户优惠券列表
     */
    override fun getChargeCoupon(): Observable<HttpResponse<List<ChargeCouponBean>>> {
        return delegate.getChargeCoupon()
    }

    /**
     * Suspend variant taking a query map; getCompanyListObservable below takes no arguments, so
     * the two are not interchangeable when filtering is needed.
     */
    override suspend fun getCompanyList(@QueryMap map: Map<String, Any>): HttpResponse<List<ExpressCompany>> {
        return delegate.getCompanyList(map)
    }

    override fun getCompanyListObservable(): Observable<HttpResponse<List<ExpressCompany>>> {
        return delegate.getCompanyListObservable()

    }

    override suspend fun getCompanyLogo(): HttpResponse<List<ExpressLogoBean>> {
        return delegate.getCompanyLogo()
    }

    override fun getComplaintAreaList(): Observable<HttpResponse<List<ComplaintSelectTypeBean>>> {
        return delegate.getComplaintAreaList()

    }

    override fun getConfigCompany(): Observable<HttpResponse<List<ExpressCompany>>> {
        return delegate.getConfigCompany()
    }

    override fun getCouponList(): Observable<HttpResponse<CouponCuntBean>> {
        // The overload without arguments returns a CouponCuntBean, while the two-argument overload
        // below returns a String; Kotlin selects between them by argument count.
        return delegate.getCouponList()
    }

    override fun getCouponList(
        @Path("type") type: String, @Body body: RequestBody
    ): Observable<HttpResponse<String>> {
        // Forwarded with type first and body second, exactly as received.
        return delegate.getCouponList(type, body)
    }

    override fun getCourierOrder(@QueryMap map: Map<String, String>): Observable<HttpResponse<List<DeliveryPackageBean>>> {
        return delegate.getCourierOrder(map)
    }

    override fun getCourierReportHome(@Path("items") items: String): Observable<HttpResponse<CourierReportBean>> {
        return delegate.getCourierReportHome(items)
    }

    override fun getCourierSendOrderDetail(@Path("orderId") orderId: String): Observable<HttpResponse<DispatchOrderBean>> {
        return delegate.getCourierSendOrderDetail(orderId)
    }

    override suspend fun getGeneralMailBoxInfo(@Path("deviceSn") deviceSn: String): HttpResponse<List<GeneralMailBoxDeliveryBean>> {
        // Info, status and door-number lookups for one deviceSn are three separate suspend calls;
        // none of them caches, so repeated calls repeat the request.
        return delegate.getGeneralMailBoxInfo(deviceSn);
    }

    override suspend fun getGeneralMailBoxStatus(@Path("deviceSn") deviceSn: String): HttpResponse<GeneralMailBoxStatus> {
        return delegate.getGeneralMailBoxStatus(deviceSn);
    }

    override suspend fun getGeneralMailDoorNoInfo(@Path("deviceSn") deviceSn: String): HttpResponse<List<GeneralMailDoorNoInfoBean>> {
        return delegate.getGeneralMailDoorNoInfo(deviceSn)
    }

    override fun getGridInfo(@Path("deviceSn") deviceSn: String): Observable<HttpResponse<List<GridInfoBean>>> {
        return delegate.getGridInfo(deviceSn)
    }

    override suspend fun getImageFileToken(): HttpResponse<String> {
        // Returns the token as a plain String inside HttpResponse; getQiniuToken below instead
        // returns a QiniuBean keyed by subFolder and fileKey.
        return delegate.getImageFileToken()
    }

    override fun getLoopLog(@Path("orderId") orderId: String): Observable<HttpResponse<List<DelayBean>>> {
        return delegate.getLoopLog(orderId)
    }

    override suspend fun getMessageRestList(@QueryMap map: Map<String, String>): HttpResponse<List<MessageBean>> {
        return delegate.getMessageRestList(map)
    }

    override suspend fun getMessageStatusList(): HttpResponse<List<MessageStatusBean>> {
        return delegate.getMessageStatusList()
    }

    override fun getQiniuToken(
        @Path("subFolder") subFolder: String, @Path("fileKey") fileKey: String
    ): Observable<HttpResponse<QiniuBean>> {
        // subFolder comes first and fileKey second, in that order.
        return delegate.getQiniuToken(subFolder, fileKey)
    }

    override suspend fun getRewspaperRecord(@QueryMap map: Map<String, Any>): HttpResponse<List<RewsPaperRecordBean>> {
        return delegate.getRewspaperRecord(map)
    }

    override suspend fun getRoleList(): HttpResponse<List<RoleBean>> {
        return delegate.getRoleList()
    }

    override fun getSuggestTypeList(): Observable<HttpResponse<List<ComplaintSelectTypeBean>>> {
        return delegate.getSuggestTypeList()

    }

    override suspend fun getSuggestionList(@QueryMap map: Map<String, Any>): HttpResponse<List<ComplaintListBean>> {
        return delegate.getSuggestionList(map)
    }

    override fun getTenDaysOrder(@QueryMap map: Map<String, String>): Observable<HttpResponse<List<TenDayOrderBean>>> {
        return delegate.getTenDaysOrder(map)
    }

    override fun getTransaction(@QueryMap map: Map<String, String>): Observable<HttpResponse<WalletTradeMoneyBean>> {
        return delegate.getTransaction(map)
    }

    override fun getUserInfo(): Observable<HttpResponse<UserInfo>> {
        return delegate.getUserInfo()
    }

    override fun getWalletTradeInfo(): Observable<HttpResponse<String>> {
        return delegate.getWalletTradeInfo()
    }

    /**
     * 登录
     */
    override suspend fun loginByPwd(@Body body: RequestBody): HttpResponse<String> {
        // Both login variants return HttpResponse of String; neither stores the result, so keeping
        // any returned value is up to the caller.
        return delegate.loginByPwd(body)
    }

    override suspend fun loginByVerificationCode(@Body body: RequestBody): HttpResponse<String> {
        return delegate.loginByVerificationCode(body)
    }

    override suspend fun mailBatchIn(
        @Path("deviceSn") deviceSn: String,
        @Field("mailCategoryId") mailCategoryId: String,
        @Field("boxType") boxType: String
    ): HttpResponse<String> {
        // Same form parameters as generalMailDoorNoDelivery but without roomNumber.
        return delegate.mailBatchIn(deviceSn, mailCategoryId, boxType)
    }

    override suspend fun mailCategoryList(): HttpResponse<List<BaseResponseBean>> {
        return delegate.mailCategoryList()
    }

    override suspend fun messageRest(@Body body: RequestBody): HttpResponse<String> {
        return delegate.messageRest(body)
    }

    override suspend fun modifyPhone(
        @Path("orderId") orderId: String, @Body body: RequestBody
    ): HttpResponse<String> {
        // The first argument is an orderId, so this call is tied to an order, not to the account.
        return delegate.modifyPhone(orderId, body)
    }

    /**
     * 打开退信箱
     */
    override suspend fun openExitLetterBox(deviceSn: String): HttpResponse<String> {
        return delegate.openExitLetterBox(deviceSn)
    }

    override fun queryExpressCompanyByExpressNo(
        @Path("expressNumber") expressNumber: String,
        @Path("deviceSn") stationId: String,
        @Path("operatorMobile") operatorMobile: String
    ): Observable<HttpResponse<ExpressAndPhoneBean>> {
        // The second argument is named stationId but is annotated as the deviceSn path value; it
        // is forwarded positionally, so the delegate receives it in that slot.
        return delegate.queryExpressCompanyByExpressNo(expressNumber, stationId, operatorMobile)

    }

    override fun reDelivery(expressNumber: String): Observable<HttpResponse<String>> {
        // reDelivery acts on a single expressNumber, while reDeliveryAll below takes only a
        // deviceSn.
        return delegate.reDelivery(expressNumber)

    }

    override fun reDeliveryAll(deviceSn: String): Observable<HttpResponse<String>> {
        return delegate.reDeliveryAll(deviceSn)
    }

    /**
     * 用户实名认证状态
     */
    override fun realNameAuthenticateStatus(): Observable<HttpResponse<RealNameAuthenticateStatusBean>> {
        return delegate.realNameAuthenticateStatus()

    }

    override fun recoveryList(@Path("deviceSn") deviceSn: String): Observable<HttpResponse<List<RetentionRecoveryBean>>> {
        // recoveryList and retentionList below both take a deviceSn and return the same
        // RetentionRecoveryBean list type.
        return delegate.recoveryList(deviceSn)
    }

    override suspend fun register(@Body body: RequestBody): HttpResponse<String> {
        return delegate.register(body)
    }

    override fun retentionAndRecovery(
        @Path("expressNumber") expressNumber: String,
        @Path("deviceSn") deviceSn: String,
        @Body body: RequestBody
    ): Observable<HttpResponse<String>> {
        // Argument order is expressNumber, deviceSn, body, the same as cancelSend and confirmSend.
        return delegate.retentionAndRecovery(expressNumber, deviceSn, body)

    }

    override fun retentionList(
        @Path("deviceSn") deviceSn: String
    ): Observable<HttpResponse<List<RetentionRecoveryBean>>> {
        return delegate.retentionList(deviceSn)

    }

    /**
     * 获取验证码
     */
    override suspend fun sendVerificationCode(
        @Path("type") type: String, @Path("mobile") mobile: String, @Body body: RequestBody
    ): HttpResponse<String> {
        // Both type and mobile are path values, forwarded in that order together with the body.
        return delegate.sendVerificationCode(type, mobile, body);
    }

    override fun smartLogin(deviceSn: String): Observable<HttpResponse<String>> {
        // smartLogin, smartLoginOut and smartScanLogin each take only a deviceSn and return
        // HttpResponse of String.
        return delegate.smartLogin(deviceSn)

    }

    override fun smartLoginOut(deviceSn: String): Observable<HttpResponse<String>> {

        return delegate.smartLoginOut(deviceSn)
    }

    override fun smartScanLogin(deviceSn: String): Observable<HttpResponse<String>> {
        return delegate.smartScanLogin(deviceSn)
    }

    override fun uploadInfoImageRecognition(
        @Path("userId") userId: String, @Body body: RequestBody
    ): Observable<HttpResponse<String>> {
        // userId comes first and body second, both forwarded untouched.
        return delegate.uploadInfoImageRecognition(userId, body)
    }

    override suspend fun uploadLog(@Body body: RequestBody): HttpResponse<String> {
        // Suspend call; the log payload is whatever RequestBody the caller built.
        return delegate.uploadLog(body)
    }

    override fun uploadSuggest(@Body body: RequestBody): Observable<HttpResponse<String>> {
        return delegate.uploadSuggest(body)

    }

    override fun wxCreateRechargeOrder(amount: String): Observable<HttpResponse<String>> {
        // Like the other two recharge calls above, takes the amount as a String and returns the
        // delegate's Observable unchanged.
        return delegate.wxCreateRechargeOrder(amount)
    }


}
