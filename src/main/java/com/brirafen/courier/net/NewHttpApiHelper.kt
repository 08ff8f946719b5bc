/*
 * Exposes the app's HTTP API as a single shared object whose every override forwards unchanged to
 * a client generated from the ApiService interface. The client is built once, when the object is
 * first accessed, from the application's base URL. Each method returns either an RxJava Observable
 * or, as a suspend function, the HttpResponse directly. No threading, retries, error mapping or
 * caching is added here: the caller handles scheduling, coroutine context and failures. Adding an
 * endpoint means declaring it in ApiService and adding a matching one-line forward here.
 */
package com.brirafen.courier.net

import com.brirafen.courier.MyApplication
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

/**
 * Being a Kotlin object, this is created lazily and exactly once, on first use of any member. So
 * MyApplication.getApplication() and its httpUrl must already be set up by then. Because it
 * implements ApiService, every signature here must match the interface exactly; changing a
 * parameter or return type means changing ApiService too.
 */
object NewHttpApiHelper : ApiService {
    /**
     * The delegate is built during object initialisation, so httpUrl is read only once; changing
     * the application's URL later does not affect this client. The slash is always appended, so an
     * httpUrl that already ends in "/" produces a double slash. The logging interceptor is
     * registered at Level.NONE, so it sits in the chain but logs nothing until the level is
     * raised.
     */
    private val delegate =
        DyRequestApi.INSTANCE.create(
            ApiService::class.java,
            MyApplication.getApplication().httpUrl + "/",
            arrayOf<Interceptor>(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)),
            true
        )

    /**
     * Observable-returning methods only hand back the delegate's Observable; no subscribeOn or
     * observeOn is applied here. Whether the request runs, and on which thread, is decided where
     * it is subscribed.
     */
    override fun getAppVersion(): Observable<HttpResponse<VersionBean>> =
        delegate.getAppVersion()

    override fun getAppVersionHistory(): Observable<HttpResponse<List<VersionBean>>> =
        delegate.getAppVersionHistory()

    override fun getSuggestTypeList(): Observable<HttpResponse<List<ComplaintSelectTypeBean>>> =
        delegate.getSuggestTypeList()

    override fun uploadSuggest(body: RequestBody): Observable<HttpResponse<String>> =
        delegate.uploadSuggest(body)

    /**
     * Arguments are passed through in the same order as declared; swapping expressNumber and
     * deviceSn here would compile but send the wrong values.
     */
    override fun retentionAndRecovery(
        expressNumber: String,
        deviceSn: String,
        body: RequestBody
    ): Observable<HttpResponse<String>> =
        delegate.retentionAndRecovery(expressNumber, deviceSn, body)

    override suspend fun getSuggestionList(map: Map<String, @JvmSuppressWildcards Any>): HttpResponse<List<ComplaintListBean>> =
        delegate.getSuggestionList(map)

    /**
     * This is the suspend variant; getCompanyListObservable and getConfigCompany provide the same
     * element type as Observables without taking a map.
     */
    override suspend fun getCompanyList(map: Map<String, @JvmSuppressWildcards Any>): HttpResponse<List<ExpressCompany>> =
        delegate.getCompanyList(map)

    /**
     * Map<String, String> needs no wildcard annotation because String is final, so Kotlin
     * generates no wildcard for it anyway.
     */
    override fun getCourierOrder(map: Map<String, String>): Observable<HttpResponse<List<DeliveryPackageBean>>> =
        delegate.getCourierOrder(map)

    /**
     * The three strings are forwarded positionally, so callers must supply them in exactly this
     * order.
     */
    override fun queryExpressCompanyByExpressNo(
        expressNumber: String,
        stationId: String,
        operatorMobile: String
    ): Observable<HttpResponse<ExpressAndPhoneBean>> =
        delegate.queryExpressCompanyByExpressNo(expressNumber, stationId, operatorMobile)

    override fun cancelSend(
        expressNumber: String,
        deviceSn: String,
        body: RequestBody
    ): Observable<HttpResponse<String>> =
        delegate.cancelSend(expressNumber, deviceSn, body)

    override fun confirmDeliver(expressNumber: String): Observable<HttpResponse<String>> =
        delegate.confirmDeliver(expressNumber)

    override fun getLoopLog(orderId: String): Observable<HttpResponse<List<DelayBean>>> =
        delegate.getLoopLog(orderId)

    override fun reDelivery(expressNumber: String): Observable<HttpResponse<String>> =
        delegate.reDelivery(expressNumber)

    override fun reDeliveryAll(deviceSn: String): Observable<HttpResponse<String>> =
        delegate.reDeliveryAll(deviceSn)

    override fun confirmSend(
        expressNumber: String,
        deviceSn: String,
        body: RequestBody
    ): Observable<HttpResponse<String>> =
        delegate.confirmSend(expressNumber, deviceSn, body)

    override fun addConfigCompany(body: RequestBody): Observable<HttpResponse<String>> =
        delegate.addConfigCompany(body)

    override fun deleteCompany(body: RequestBody): Observable<HttpResponse<String>> =
        delegate.deleteCompany(body)

    override fun getConfigCompany(): Observable<HttpResponse<List<ExpressCompany>>> =
        delegate.getConfigCompany()

    override fun getComplaintAreaList(): Observable<HttpResponse<List<ComplaintSelectTypeBean>>> =
        delegate.getComplaintAreaList()

    /**
     * The annotation on a String value type has no effect, because String is final; it is kept to
     * match the interface declaration.
     */
    override fun areaQuarter(map: Map<String, @JvmSuppressWildcards String>): Observable<HttpResponse<List<ComplaintSelectTypeBean>>> =
        delegate.areaQuarter(map)

    override fun deviceList(map: Map<String, @JvmSuppressWildcards String>): Observable<HttpResponse<List<ComplaintSelectTypeBean>>> =
        delegate.deviceList(map)

    override suspend fun getCompanyLogo(): HttpResponse<List<ExpressLogoBean>> =
        delegate.getCompanyLogo()

    override fun changeAccountArea(body: RequestBody): Observable<HttpResponse<String>> =
        delegate.changeAccountArea(body)

    override fun accountCityAreaList(map: Map<String, @JvmSuppressWildcards Any>): Observable<HttpResponse<List<AccountCityListBean>>> =
        delegate.accountCityAreaList(map)

    override fun getUserInfo(): Observable<HttpResponse<UserInfo>> =
        delegate.getUserInfo()

    override fun getCourierSendOrderDetail(orderId: String): Observable<HttpResponse<DispatchOrderBean>> =
        delegate.getCourierSendOrderDetail(orderId)

    override fun getGridInfo(deviceSn: String): Observable<HttpResponse<List<GridInfoBean>>> =
        delegate.getGridInfo(deviceSn)

    /**
     * The wallet info comes back as a raw String inside HttpResponse, so any parsing into a
     * structured type is up to the caller.
     */
    override fun getWalletTradeInfo(): Observable<HttpResponse<String>> =
        delegate.getWalletTradeInfo()

    override fun getTransaction(map: Map<String, String>): Observable<HttpResponse<WalletTradeMoneyBean>> =
        delegate.getTransaction(map)

    /**
     * The amount travels as a String, so its format is whatever the caller produces; nothing is
     * validated or converted here.
     */
    override fun createRechargeOrder(amount: String): Observable<HttpResponse<String>> =
        delegate.createRechargeOrder(amount)

    override fun wxCreateRechargeOrder(amount: String): Observable<HttpResponse<String>> =
        delegate.wxCreateRechargeOrder(amount)

    /**
     * This no-argument overload returns a CouponCuntBean. The overload further down with (type,
     * body) returns a String, and Kotlin picks between them purely by argument list.
     */
    override fun getCouponList(): Observable<HttpResponse<CouponCuntBean>> =
        delegate.getCouponList()

    override fun getChargeCoupon(): Observable<HttpResponse<List<ChargeCouponBean>>> =
        delegate.getChargeCoupon()

    override fun createDCEPRechargeAddress(amount: String): Observable<HttpResponse<String>> =
        delegate.createDCEPRechargeAddress(amount)

    /**
     * This paged or filtered query takes an untyped map; the keys and values are passed through
     * untouched.
     */
    override suspend fun getRewspaperRecord(map: Map<String, @JvmSuppressWildcards Any>): HttpResponse<List<RewsPaperRecordBean>> =
        delegate.getRewspaperRecord(map)

    /**
     * This is the only method here that returns a bare OkHttp ResponseBody instead of an
     * HttpResponse wrapper. The subscriber must read and close the body, or the underlying
     * connection is not released.
     */
    override fun downLoadFile(url: String): Observable<ResponseBody> =
        delegate.downLoadFile(url)

    override suspend fun getRoleList(): HttpResponse<List<RoleBean>> =
        delegate.getRoleList()

    override fun getTenDaysOrder(map: Map<String, String>): Observable<HttpResponse<List<TenDayOrderBean>>> =
        delegate.getTenDaysOrder(map)

    override fun getCourierReportHome(items: String): Observable<HttpResponse<CourierReportBean>> =
        delegate.getCourierReportHome(items)

    override fun getAppAdverList(): Observable<HttpResponse<List<String>>> =
        delegate.getAppAdverList()

    /**
     * This overload shares its name with the no-argument getCouponList above but posts a body and
     * yields a String.
     */
    override fun getCouponList(
        type: String,
        body: RequestBody
    ): Observable<HttpResponse<String>> =
        delegate.getCouponList(type, body)

    override fun recoveryList(deviceSn: String): Observable<HttpResponse<List<RetentionRecoveryBean>>> =
        delegate.recoveryList(deviceSn)

    override fun retentionList(deviceSn: String): Observable<HttpResponse<List<RetentionRecoveryBean>>> =
        delegate.retentionList(deviceSn)

    override fun realNameAuthenticateStatus(): Observable<HttpResponse<RealNameAuthenticateStatusBean>> =
        delegate.realNameAuthenticateStatus()

    /**
     * This is the Observable counterpart of the suspend getCompanyList, and it takes no query map.
     */
    override fun getCompanyListObservable(): Observable<HttpResponse<List<ExpressCompany>>> =
        delegate.getCompanyListObservable()

    override fun uploadInfoImageRecognition(
        userId: String,
        body: RequestBody
    ): Observable<HttpResponse<String>> =
        delegate.uploadInfoImageRecognition(userId, body)

    /**
     * This is a suspend call with no parameters; it can only be invoked from a coroutine or
     * another suspend function.
     */
    override suspend fun getAreaList(): HttpResponse<List<Areas>> =
        delegate.getAreaList()

    override fun getAreaDeviceList(map: Map<String, @JvmSuppressWildcards String>): Observable<HttpResponse<List<ComplaintSelectTypeBean>>> =
        delegate.getAreaDeviceList(map)

    override fun smartLogin(deviceSn: String): Observable<HttpResponse<String>> =
        delegate.smartLogin(deviceSn)

    override fun smartLoginOut(deviceSn: String): Observable<HttpResponse<String>> =
        delegate.smartLoginOut(deviceSn)

    override suspend fun getAreaDevice(map: Map<String, @JvmSuppressWildcards Any>): HttpResponse<List<AreaDeviceBean>> =
        delegate.getAreaDevice(map)

    /**
     * This is written as a single-line expression body, but it behaves exactly like the multi-line
     * forwards.
     */
    override suspend fun boxTypeList(): HttpResponse<List<BaseResponseBean>> = delegate.boxTypeList()

    override suspend fun mailCategoryList(): HttpResponse<List<BaseResponseBean>> =
        delegate.mailCategoryList()

    override suspend fun getGeneralMailDoorNoInfo(deviceSn: String): HttpResponse<List<GeneralMailDoorNoInfoBean>> =
        delegate.getGeneralMailDoorNoInfo(deviceSn)

    /**
     * The four strings are forwarded positionally to the delegate in the same order; all are plain
     * Strings, so the compiler cannot catch a swapped roomNumber and boxType.
     */
    override suspend fun generalMailDoorNoDelivery(
        deviceSn: String,
        roomNumber: String,
        mailCategoryId: String,
        boxType: String
    ): HttpResponse<String> =
        delegate.generalMailDoorNoDelivery(deviceSn, roomNumber, mailCategoryId, boxType)

    /**
     * This is the same parameter set as generalMailDoorNoDelivery minus roomNumber, again
     * forwarded positionally.
     */
    override suspend fun mailBatchIn(
        deviceSn: String,
        mailCategoryId: String,
        boxType: String
    ): HttpResponse<String> =
        delegate.mailBatchIn(deviceSn, mailCategoryId, boxType)

    override suspend fun getMessageStatusList(): HttpResponse<List<MessageStatusBean>> =
        delegate.getMessageStatusList()

    override suspend fun getMessageRestList(map: Map<String, String>): HttpResponse<List<MessageBean>> =
        delegate.getMessageRestList(map)

    /**
     * Any local session cleanup after logout has to happen in the caller.
     */
    override suspend fun accountLogout(): HttpResponse<String> = delegate.accountLogout()

    override suspend fun forgetPassword(
        mobile: String,
        body: RequestBody
    ): HttpResponse<String> =
        delegate.forgetPassword(mobile, body)

    override suspend fun agentCityList(): HttpResponse<List<AccountCityListBean>> =
        delegate.agentCityList()

    /**
     * type and mobile are forwarded separately from the body; the delegate decides how each is
     * placed in the request.
     */
    override suspend fun sendVerificationCode(
        type: String,
        mobile: String,
        body: RequestBody
    ): HttpResponse<String> =
        delegate.sendVerificationCode(type, mobile, body)

    override suspend fun register(body: RequestBody): HttpResponse<String> =
        delegate.register(body)

    override suspend fun loginByPwd(body: RequestBody): HttpResponse<String> =
        delegate.loginByPwd(body)

    override suspend fun loginByVerificationCode(body: RequestBody): HttpResponse<String> =
        delegate.loginByVerificationCode(body)

    /**
     * This block body returns the delegate's Observable just as the expression-bodied forwards do;
     * the form differs but the behaviour does not.
     */
    override fun smartScanLogin(deviceSn: String): Observable<HttpResponse<String>> {
        return delegate.smartScanLogin(deviceSn)
    }

    override suspend fun modifyPhone(
        orderId: String,
        body: RequestBody
    ): HttpResponse<String> =
        delegate.modifyPhone(orderId, body)

    override suspend fun getImageFileToken(): HttpResponse<String> =
        delegate.getImageFileToken()

    /**
     * Both arguments go straight through to the delegate, and the QiniuBean result is returned
     * inside HttpResponse without inspection.
     */
    override fun getQiniuToken(subFolder: String, fileKey: String): Observable<HttpResponse<QiniuBean>> {
        return delegate.getQiniuToken(subFolder, fileKey)
    }

    override suspend fun getGeneralMailBoxInfo(deviceSn: String): HttpResponse<List<GeneralMailBoxDeliveryBean>> =
        delegate.getGeneralMailBoxInfo(deviceSn)

    override suspend fun openExitLetterBox(deviceSn: String): HttpResponse<String> =
        delegate.openExitLetterBox(deviceSn)

    /**
     * Unlike getGeneralMailBoxInfo, which returns a list, this returns a single
     * GeneralMailBoxStatus for the device.
     */
    override suspend fun getGeneralMailBoxStatus(deviceSn: String): HttpResponse<GeneralMailBoxStatus> =
        delegate.getGeneralMailBoxStatus(deviceSn)

    override suspend fun againSubmit(id: String): HttpResponse<String> =
        delegate.againSubmit(id)

    override suspend fun messageRest(body: RequestBody): HttpResponse<String> =
        delegate.messageRest(body)

    override suspend fun accountCityList(map: Map<String, @JvmSuppressWildcards Any>): HttpResponse<List<AccountCityListBean>> =
        delegate.accountCityList(map)

    /**
     * The log upload is forwarded as an opaque RequestBody; building and compressing its content
     * is the caller's job.
     */
    override suspend fun uploadLog(body: RequestBody): HttpResponse<String> = delegate.uploadLog(body)

}
