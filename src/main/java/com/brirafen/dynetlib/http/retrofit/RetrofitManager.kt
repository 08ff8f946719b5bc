/*
 * Builds a Retrofit instance on a newly configured OkHttpClient on every call to getRetrofit.
 * getRetrofitBuilder applies one timeout to connect, read and write, and installs the
 * interceptors. Depending on Constants flags, it also adds an HTTPS socket factory and a disk
 * cache. For HTTPS, the shared trustManager checks every certificate in the server chain against
 * the public key of the certificate parsed from Constants.PUB_KEY.
 */
package com.brirafen.dynetlib.http.retrofit

import com.brirafen.courier.MyApplication
import com.brirafen.dynetlib.http.constants.Constants
import com.brirafen.dynetlib.http.converter.StringConverterFactory
import com.brirafen.dynetlib.http.interceptor.CustomInterceptor
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.ByteArrayInputStream
import java.io.File
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 自定义的网络请求管理类
 */
object RetrofitManager {
    /**
     * 获取Retrofit对象
     * @param baseUrl 请求的基础路径
     */
    fun getRetrofit(baseUrl: String, defaultTime: Long,  list: List<Interceptor?>?, useCoroutines: Boolean = false): Retrofit {
        // Each call builds a separate OkHttpClient, so callers wanting one shared client should
        // keep and reuse the returned Retrofit.
        val client = getRetrofitBuilder(defaultTime, list).build()
        // Converter order matters: Retrofit asks factories in the order added, so
        // StringConverterFactory gets the first chance at each type and Gson handles whatever it
        // declines.
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(StringConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
        // With useCoroutines true, no RxJava2 adapter is added, so service methods must return
        // types that Retrofit's built-in adapters handle, such as Call.
        if (!useCoroutines) {
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }
        return retrofitBuilder.build()
    }

    /**
     * 获取OkHttpClient的Builder对象
     */
    private fun getRetrofitBuilder(defaultTime: Long, list: List<Interceptor?>?): OkHttpClient.Builder {
        val retrofitBuilder = OkHttpClient.Builder()
        // OkHttp does not silently retry failed connections here; the error reaches the caller at
        // once.
        retrofitBuilder.retryOnConnectionFailure(false)
        // defaultTime is in milliseconds and is used for all three timeouts, e.g. 15000 gives 15 s
        // each.
        retrofitBuilder.connectTimeout(defaultTime, TimeUnit.MILLISECONDS)
        retrofitBuilder.readTimeout(defaultTime, TimeUnit.MILLISECONDS)
        retrofitBuilder.writeTimeout(defaultTime, TimeUnit.MILLISECONDS)
        // CustomInterceptor is added first, so it runs before the interceptors from list, which
        // follow in list order.
        retrofitBuilder.addInterceptor(CustomInterceptor())
        list?.forEach {
            // Null entries are skipped, and a null list adds nothing.
            if (null==it){ return@forEach }
            retrofitBuilder.addInterceptor(it)
        }
        //是否是Https
        if (Constants.isHttpsRequest) {
            // Stays null if the TLS context cannot be created or initialised, in which case the
            // client keeps OkHttp's default socket factory and trust checks.
            var sslFactory: SSLSocketFactory? = null
            try {
                //取得SSL的SSLContext实例
                val sslContext = SSLContext.getInstance("TLS")
                //初始化SSLContext
                sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                //取得SSLSocketFactory实例
                sslFactory = sslContext.socketFactory
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: KeyManagementException) {
                e.printStackTrace()
            }
            if (null != sslFactory) {
                retrofitBuilder.sslSocketFactory(sslFactory, trustManager)
            }
        }
        if (Constants.isCache) {
            // The cache lives in a "cache" subfolder of the app cache directory, capped at 100 ×
            // 1024 × 1024 = 104,857,600 bytes.
            val cacheDirectory = File(MyApplication.getApplication().cacheDir, "cache")
            val cacheSize = 100 * 1024 * 1024L // 100 MiB
            val cache = Cache(cacheDirectory, cacheSize)
            retrofitBuilder.cache(cache)
        }
        return retrofitBuilder
    }

    /********************************** HTTPS 认证相关  */
    private val trustManager: X509TrustManager = object : X509TrustManager {
        // Empty body, so no client chain is ever rejected.
        @Throws(CertificateException::class)
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        }

        // Runs on each TLS handshake: it parses Constants.PUB_KEY as an X.509 certificate and
        // requires every certificate in the server chain, leaf and intermediates alike, to be
        // currently valid and signed by that certificate's key.
        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            // 获得证书工厂
            val cfT = CertificateFactory.getInstance("X.509")
            // 获得证书对象，常用的证书的一般为.cer , .crt , .rsa , 这样的证书判断又分为：der编码 和 pem 编码
            val ca = cfT.generateCertificate(ByteArrayInputStream(Constants.PUB_KEY.toByteArray()))
            // 遍历并校验证书
            for (certificate in chain) {
                // Expired or not-yet-valid certificates throw from checkValidity, and that
                // exception propagates unchanged.
                certificate.checkValidity()
                try {
                    certificate.verify(ca.publicKey)
                } catch (e: Exception) {
                    // Signature failures surface as SecurityException rather than
                    // CertificateException, which ends the handshake.
                    throw SecurityException("证书错误！")
                }
            }
        }

        // An empty array means no accepted issuer list is offered.
        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }
}
