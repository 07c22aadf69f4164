/*
 * Provides one process-wide entry point for login, payment, sharing, update checks, in-app
 * interactive ad views and analytics reporting. Configuration, cached update info and plugin
 * instances live in mutable fields of the object. Each register method stores its plugin, and most
 * also initialize it. Later calls go through those fields and either report ERROR_CODE_UNREGISTER
 * or quietly do nothing while a field is null. Most methods resolve the Application and AhzyApi
 * through Koin's inject when they are called, so Koin must be started first and the Application
 * must implement IAhzyParamsProvider and be an AhzyApplication where those casts appear. Pay, sign
 * and share calls first go through pauseBgSplashAd, which cancels any pending auto-resume job and
 * starts a new one.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.GravityInt
import androidx.appcompat.widget.ContentFrameLayout
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.binding.bindSrcToImage
import com.welsalia.base.coroutine.cache.RequestCacheManager
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.SendPhoneCodeReq
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.UserGoodTokenInfo
import com.welsalia.common.data.constants.AhzyAdConstants
import com.welsalia.common.data.constants.AhzyEventConstants
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.net.AhzyNetConfig
import com.welsalia.common.plugin.IAliPayPlugin
import com.welsalia.common.plugin.IGravityEnginePlugin
import com.welsalia.common.plugin.IPhoneAutoLoginPlugin
import com.welsalia.common.plugin.IQqLoginPlugin
import com.welsalia.common.plugin.ISharePlugin
import com.welsalia.common.plugin.IStoreAdvertisingPlugin
import com.welsalia.common.plugin.IWeChatCustomerServicePlugin
import com.welsalia.common.plugin.IWeChatLoginPayPlugin
import com.welsalia.common.util.AdOptionUtil
import com.welsalia.common.util.ChannelUtil
import com.welsalia.common.util.CheckInputUtil
import com.welsalia.common.util.DragViewUtil
import com.welsalia.common.util.EncryptUtils
import com.welsalia.common.util.UpdateUtil
import com.welsalia.common.widget.FixedWidthImageView
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.common.PageStateProvider
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import com.anythink.core.api.ATAdInfo
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.umeng.analytics.MobclickAgent
import java.security.InvalidParameterException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

/**
 * As a Kotlin object, every field below is a single shared instance for the process, so a plugin
 * or config set from one screen is seen by all callers.
 */
object AhzyLib {
    // 以下是action的常量
    const val CV_TYPE_API_PAY = "API_PAY"
    /**
     * Each action string is passed by one storeAdvertising wrapper below: API_PAY after a
     * confirmed sign payment, REGISTER with a login_type extra, and ACTIVATION and AD_UP with no
     * extras.
     */
    const val CV_TYPE_REGISTER = "REGISTER"
    const val CV_TYPE_ACTIVATION = "ACTIVATION"
    const val CV_TYPE_AD_UP = "AD_UP"

    // 以下是回调返回的errorCode的常量
    const val ERROR_CODE_UNKNOWN = 10000
    /**
     * Within this object only two codes are produced: ERROR_CODE_UNREGISTER when a login plugin
     * field is null, and ERROR_CODE_USER_UNLOGIN when wePay or aliPay find no stored user.
     */
    const val ERROR_CODE_UNREGISTER = 10001
    const val ERROR_CODE_NOT_INSTALL = 10002
    const val ERROR_CODE_USER_CANCEL = 10003
    const val ERROR_CODE_USER_UNLOGIN = 10004

    /**
     * Holds the timer job started by pauseBgSplashAd. That method cancels the old job before
     * assigning a new one, so each pause restarts the countdown instead of piling up resumes.
     */
    @JvmField
    var mAutoResumeBgSplashAdJob: Job? = null

    /**
     * The public var can be reassigned directly or through init. Its userProxy is read by
     * queryUserInfo and logout at each call.
     */
    @JvmField
    var mAhzyConfig = AhzyConfig()

    /**
     * The getter reads the field on every access, so code using ahzyConfig sees a config swapped
     * in later by init.
     */
    internal val ahzyConfig get() = mAhzyConfig

    /**
     * queryUpdateInfo writes this only while it is null. Once it is set, checkAppUpdate and
     * isNeedTipUpdate reuse it and make no network request.
     */
    @JvmField
    var mUpdateInfo: UpdateInfo? = null

    /**
     * 初始化配置，传null时保留原有配置
     */
    fun init(ahzyConfig: AhzyConfig?) {
        // A null argument skips the assignment, so init(null) keeps whatever config is already in
        // place.
        ahzyConfig?.run {
            mAhzyConfig = ahzyConfig
        }
    }

    /**
     * 配置缓存
     * @param memoryCacheMaxSize 内存缓存的大小
     * @param diskCacheMaxSize 磁盘缓存的大小
     * @param cacheVersion 缓存版本
     * @param valueCount 缓存单个key对应的值的个数
     */
    fun cacheConfig(
        memoryCacheMaxSize: Int,
        diskCacheMaxSize: Long,
        cacheVersion: Int = 1,
        valueCount: Int = 1
    ) {
        // Forwards the sizes unchanged. The defaults of 1 for cacheVersion and valueCount apply
        // only when the caller omits them.
        RequestCacheManager.INSTANCE.cacheConfig(
            memoryCacheMaxSize,
            diskCacheMaxSize,
            cacheVersion,
            valueCount
        )
    }


    /**
     * 获取当前apk的推广渠道
     */
    fun getUmengChannel(context: Context): String {
        return ChannelUtil.getUmengChannel(context)
    }

    @JvmField
    var mWeChatLoginPayPlugin: IWeChatLoginPayPlugin? = null

    /**
     * 注册微信登录支付
     */
    fun registerWeChatLoginPayPlugin(iWeChatLoginPayPlugin: IWeChatLoginPayPlugin, appId: String, appSecret: String) {
        // The field is set before init runs, so isSupportLogin reports WECHAT as supported even if
        // the plugin's init throws.
        mWeChatLoginPayPlugin = iWeChatLoginPayPlugin

        // The delegate is lazy: Koin resolves the Application only when context is first read on
        // the next line.
        val context by inject<Application>(Application::class.java)
        iWeChatLoginPayPlugin.init(context, appId, appSecret)
    }

    @JvmField
    var mAlipayPlugin: IAliPayPlugin? = null

    /**
     * 注册支付宝支付
     */
    fun registerAlipayPlugin(iAliPayPlugin: IAliPayPlugin) {
        // Unlike the other register methods, the Alipay plugin is stored without an init call and
        // receives no app ids here.
        mAlipayPlugin = iAliPayPlugin
    }

    @JvmField
    var mQqLoginPlugin: IQqLoginPlugin? = null

    /**
     * 注册qq登录
     */
    fun registerQqLoginPlugin(iQqLoginPlugin: IQqLoginPlugin, appId: String) {
        mQqLoginPlugin = iQqLoginPlugin

        // Only the app id reaches the QQ plugin. No Application context is passed to it.
        iQqLoginPlugin.init(appId)
    }

    @JvmField
    var mSharePlugin: ISharePlugin? = null

    /**
     * 注册分享
     */
    fun registerSharePlugin(
        iSharePlugin: ISharePlugin,
        wechatAppId: String,
        wechatAppSecret: String,
        qqAppId: String,
        qqAppSecret: String
    ) {
        mSharePlugin = iSharePlugin

        val context by inject<Application>(Application::class.java)
        // Both the WeChat and QQ credentials go to the single share plugin, in that order.
        iSharePlugin.init(context, wechatAppId, wechatAppSecret, qqAppId, qqAppSecret)
    }

    @JvmField
    var mStoreAdvertisingPlugin: IStoreAdvertisingPlugin? = null

    /**
     * 注册应用商店推广通，必须在同意隐私政策之后调用
     */
    fun registerStoreAdvertisingPlugin(iStoreAdvertisingPlugin: IStoreAdvertisingPlugin) {
        val context by inject<Application>(Application::class.java)
        // A missing agreement throws a plain Throwable, not an Exception, so catch blocks that
        // catch Exception miss it. The plugin field keeps its previous value in that case.
        if (!AhzySpHelper.isAgreement(context)) {
            throw Throwable("please register storeAdvertisingPlugin after privacy policy agreed")
        }
        mStoreAdvertisingPlugin = iStoreAdvertisingPlugin

        iStoreAdvertisingPlugin.init(context, "https://advertise.sample-store.example")
    }

    @JvmField
    var mPhoneAutoLoginPlugin: IPhoneAutoLoginPlugin? = null

    /**
     * 注册一键登录，必须在同意隐私政策之后调用
     * @param umengAutoPhoneLoginAppKey 友盟一键登录的APP_KEY
     * @param umengAutoPhoneLoginSecret 友盟一键登录的MESSAGE_SECRET
     */
    @Throws(Throwable::class)
    fun registerPhoneAutoLoginPlugin(
        phoneAutoLoginPlugin: IPhoneAutoLoginPlugin,
        umengAutoPhoneLoginAppKey: String? = null,
        umengAutoPhoneLoginSecret: String? = null
    ) {
        val context by inject<Application>(Application::class.java)
        // Same agreement gate as the store plugin. @Throws exposes the Throwable to Java callers
        // as a checked exception.
        if (!AhzySpHelper.isAgreement(context)) {
            throw Throwable("please register phoneLoginPlugin after privacy policy agreed")
        }
        mPhoneAutoLoginPlugin = phoneAutoLoginPlugin

        // The two umeng keys may be null, and they are passed through unchecked.
        phoneAutoLoginPlugin.init(umengAutoPhoneLoginAppKey, umengAutoPhoneLoginSecret)
    }

    /**
     * 尝试自动登录，本地没有token时返回null
     */
    internal suspend fun autoLogin(): User? {
        val context by inject<Application>(Application::class.java)
        // Only a stored token matters here. If there is no user, or the user has a null token, the
        // method returns null with no network call. Otherwise queryUserInfo runs and may throw,
        // for example when no userProxy is configured.
        val user = AhzySpHelper.getUser(context)
        return if (user?.token == null) {
            null
        } else {
            queryUserInfo(context)
        }
    }

    /**
     * 登录，只有在没登录的时候会传入该接口进行登录
     */
    fun login(activity: Activity, loginChannel: LoginChannel, callback: (Boolean, User?, Int?, String?) -> Unit) {
        // Dispatches on the channel only. It does not check isSupportLogin, because each branch
        // reports ERROR_CODE_UNREGISTER itself.
        when (loginChannel) {
            LoginChannel.WECHAT -> {
                weChatLogin(callback)
            }

            LoginChannel.QQ -> {
                qqLogin(activity, callback)
            }
        }
    }

    fun isSupportLogin(loginChannel: LoginChannel): Boolean {
        // Used as an expression over LoginChannel, this when must cover every constant, so a new
        // channel has to be added here as well as in login.
        return when (loginChannel) {
            LoginChannel.WECHAT -> mWeChatLoginPayPlugin != null
            LoginChannel.QQ -> mQqLoginPlugin != null
        }
    }

    /**
     * 微信登录，只有在没登录的时候会传入该接口进行登录
     */
    fun weChatLogin(callback: (Boolean, User?, Int?, String?) -> Unit) {
        val context by inject<Application>(Application::class.java)
        // With a registered plugin, the caller's callback is wrapped with the Application context.
        // Without one, the elvis branch calls the callback at once on the calling thread with
        // ERROR_CODE_UNREGISTER.
        mWeChatLoginPayPlugin?.run {
            weChatLogin(WeChatLoginCallback(callback, context))
        }
            ?: kotlin.run {
                callback(false, null, ERROR_CODE_UNREGISTER, "please register wechat plugin first!!!")
            }
    }

    /**
     * qq登录，只有在没登录的时候会传入该接口进行登录
     */
    fun qqLogin(activity: Activity, callback: (Boolean, User?, Int?, String?) -> Unit) {
        val context by inject<Application>(Application::class.java)
        // Same shape as weChatLogin, but it needs the Activity because the plugin's login is
        // started from it.
        mQqLoginPlugin?.run {
            qQLogin(activity, QqLoginCallback(callback, context))
        }
            ?: kotlin.run {
                callback(false, null, ERROR_CODE_UNREGISTER, "please register qq plugin first!!!")
            }
    }

    /**
     * 绑定qq登录返回的result，在activity的onActivityResult调用
     */
    fun bindQqResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Silently ignored while mQqLoginPlugin is null.
        mQqLoginPlugin?.bindActivityResult(requestCode, resultCode, data)
    }

    /**
     * 获取本地用户信息
     */
    fun getUserInfo(context: Context): User? {
        return AhzySpHelper.getUser(context)
    }

    /**
     * 清除用户信息，同时清空请求头里的Authorization，清空之后需要重新登录
     */
    fun clearUserInfo(context: Context) {
        // Clears the stored user first. userIsLogin turns false right after, because it only
        // checks for a stored user.
        AhzySpHelper.logout(context)

        // Sets the Authorization entry in the shared header map to null, so the old token is no
        // longer the value used for that header.
        AhzyNetConfig.COMMON_HEADERS[AhzyNetConfig.HEADER_AUTHORIZATION] = null
    }

    /**
     * 判断用户是否处于登录状态
     */
    fun userIsLogin(context: Context): Boolean {
        // Login state comes only from whether a User object is stored. The token's presence or
        // validity is not checked.
        return getUserInfo(context) != null
    }

    fun userIsVip(context: Context): Boolean {
        // A missing user or a null mStatus both count as not VIP, because only an explicit true
        // passes.
        return getUserInfo(context)?.mStatus == true
    }

    /**
     * 访问网络获取用户信息，保留本地的token后保存到本地
     */
    suspend fun queryUserInfo(context: Context): User {
        // Throws a plain Exception when no userProxy is configured. Whatever token the server
        // result carries is replaced by the locally stored one before saving. For example, with no
        // stored user the fresh user is saved with a null token, and autoLogin will then skip it.
        val result = mAhzyConfig.userProxy?.getUserInfo() ?: throw Exception("no user manage proxy")
        result.token = getUserInfo(context)?.token
        AhzySpHelper.setUser(context, result)
        return result
    }

    suspend fun logout() {
        // The server logout runs first. If it throws, or userProxy is null and the !! throws a
        // NullPointerException, the local user and header are left untouched.
        mAhzyConfig.userProxy!!.logout()

        val context by inject<Application>(Application::class.java)
        AhzySpHelper.logout(context)

        AhzyNetConfig.COMMON_HEADERS[AhzyNetConfig.HEADER_AUTHORIZATION] = null

        // The gravity engine logout is reported only after local state is cleared, and it is
        // flushed right away.
        gravityEngineUserLogout()
    }

    suspend fun getGoodList(goodGroupId: String, goodType: String = "BUY_DURATION"): List<GoodInfo> {
        val api by inject<AhzyApi>(AhzyApi::class.java)
        // Goods whose displaySwitch is false or null are dropped, and the rest are ordered by
        // GoodListSortComparator. An empty server list gives an empty result.
        return api.getGoodList(goodGroupId, goodType)
            .filter { it.displaySwitch == true }
            .sortedWith(GoodListSortComparator())
    }

    suspend fun getGoodListWithOutToken(
        goodGroupId: String,
        goodType: String = "BUY_DURATION"
    ): List<GoodInfo> {
        val api by inject<AhzyApi>(AhzyApi::class.java)
        // Same filtering as getGoodList, but it calls the endpoint without a token and sorts with
        // its own comparator.
        return api.getGoodListWithOutToken(goodGroupId, goodType)
            .filter { it.displaySwitch == true }
            .sortedWith(GoodListWithOutTokenSortComparator())
    }

    suspend fun getGoodInfoById(id: Long): GoodInfo? {
        val api by inject<AhzyApi>(AhzyApi::class.java)
        // Unlike the list calls, this applies no displaySwitch filter, so hidden goods are still
        // returned.
        return api.getGoodInfoWithOutToken(id)
    }

    suspend fun getVipGoodList(
        goodGroupId: String,
        needLogin: Boolean = true
    ): List<GoodInfo> {
        // needLogin chooses between the token endpoint and the token-less one. The three list
        // wrappers differ only in goodType: BUY_DURATION here, BUY_COUNT and SINGLE_USE below.
        val result = if (needLogin) {
            getGoodList(goodGroupId, "BUY_DURATION")
        } else {
            getGoodListWithOutToken(goodGroupId, "BUY_DURATION")
        }

        return result
    }

    suspend fun getTokenGoodList(
        goodGroupId: String,
        needLogin: Boolean = true
    ): List<GoodInfo> {
        val result = if (needLogin) {
            getGoodList(goodGroupId, "BUY_COUNT")
        } else {
            getGoodListWithOutToken(goodGroupId, "BUY_COUNT")
        }

        return result
    }

    suspend fun getSingleUseGoodList(
        goodGroupId: String,
        needLogin: Boolean = true
    ): List<GoodInfo> {
        val result = if (needLogin) {
            getGoodList(goodGroupId, "SINGLE_USE")
        } else {
            getGoodListWithOutToken(goodGroupId, "SINGLE_USE")
        }

        return result
    }

    fun pay(activity: Activity, payChannel: PayChannel, goodId: Long, price: Double, callback: (Boolean, Int?, String?) -> Unit) {
        // Only the channel is checked here. The user check happens inside wePay and aliPay.
        when (payChannel) {
            PayChannel.WEPAY -> {
                wePay(goodId, price, callback)
            }

            PayChannel.ALIPAY -> {
                aliPay(activity, goodId, price, callback)
            }
        }
    }

    fun payWithOutToken(
        activity: Activity,
        payChannel: PayChannel,
        goodName: String,
        price: Double,
        callback: (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit
    ) {
        // Token-less payment takes a goodName instead of a good id, and its callback also receives
        // the order status response.
        when (payChannel) {
            PayChannel.WEPAY -> {
                wePayWithOutToken(goodName, price, callback)
            }

            PayChannel.ALIPAY -> {
                aliPayWithOutToken(activity, goodName, price, callback)
            }
        }
    }

    fun wePay(goodId: Long, price: Double, callback: (Boolean, Int?, String?) -> Unit) {
        val context by inject<Application>(Application::class.java)
        // With a stored user, this@run is that User and is passed to the pay coroutine. The ad is
        // paused and the coroutine starts on a new MainScope. Without a user, the callback gets
        // ERROR_CODE_USER_UNLOGIN at once and the ad is not paused.
        getUserInfo(context)?.run {
            pauseBgSplashAd()

            MainScope().launch {
                weChatPayCoroutine(context, goodId, this@run, price, callback)
            }
        }
            ?: kotlin.run {
                callback(false, ERROR_CODE_USER_UNLOGIN, "please login first!!!")
            }
    }

    fun wePayWithOutToken(
        goodName: String,
        price: Double,
        callback: (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit
    ) {
        // No stored user is required, so the ad is paused every time before launching.
        pauseBgSplashAd()

        val context by inject<Application>(Application::class.java)
        MainScope().launch {
            // This resolves to a different overload that takes a context first. Note that price
            // comes before goodName there, the reverse of this method.
            wePayWithOutToken(context, price, goodName, callback)
        }
    }

    fun aliPay(activity: Activity, goodId: Long, price: Double, callback: (Boolean, Int?, String?) -> Unit) {
        val context by inject<Application>(Application::class.java)
        // Same user gate and pause order as wePay. The activity is passed last to the coroutine so
        // the Alipay flow can start from it.
        getUserInfo(context)?.run {
            pauseBgSplashAd()

            MainScope().launch {
                aliPayCoroutine(context, goodId, this@run, price, callback, activity)
            }
        }
            ?: kotlin.run {
                callback(false, ERROR_CODE_USER_UNLOGIN, "please login first!!!")
            }
    }

    fun aliPayWithOutToken(
        activity: Activity,
        goodName: String,
        price: Double,
        callback: (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit
    ) {
        // Pauses unconditionally, like wePayWithOutToken. The overload called below also takes
        // price before goodName.
        pauseBgSplashAd()

        val context by inject<Application>(Application::class.java)
        MainScope().launch {
            aliPayWithOutToken(context, price, goodName, callback, activity)
        }
    }

    /**
     * 申请支付宝免密代扣签约
     * @param callback 回调函数，失败时返回错误码和错误描述
     */
    fun applyAlipaySign(
        activity: Activity,
        goodId: Long,
        price: Double,
        discountPrice: Double,
        callback: (Boolean, Long?, Int?, String?) -> Unit
    ) {
        // The ad is paused before anything about the user or good is known. The sign request runs
        // as an extension on the Application on the main dispatcher.
        pauseBgSplashAd()

        val context by inject<Application>(Application::class.java)
        MainScope().launch {
            context.applyAlipaySign(goodId, price, discountPrice, activity, callback)
        }
    }

    /**
     * 申请支付宝免密代扣签约
     * @param callback 回调函数，失败时返回错误码和错误描述
     */
    fun applyAlipayPaySign(
        activity: Activity,
        goodInfo: GoodInfo,
        callback: (Boolean, Int?, String?) -> Unit
    ) {
        pauseBgSplashAd()

        val context by inject<Application>(Application::class.java)
        MainScope().launch {
            // The callback carries only success and an error code with its message, unlike
            // applyAlipaySign whose callback also has a Long.
            context.applyAlipayPaySign(goodInfo, callback, activity)
        }
    }

    /**
     * 查询接口是否已申请支付宝免密代扣签约
     * @param goodInfo 签约的商品
     * @param recordId 申请签约后返回的recordId
     * @return 签约的状态，只有成功的时候是true
     */
    suspend fun queryAlipaySign(goodInfo: GoodInfo, recordId: Long): Boolean {
        val api by inject<AhzyApi>(AhzyApi::class.java)

        // Any status other than NORMAL, including null, returns false straight away without
        // waiting.
        val result = api.queryAlipaySign(recordId)
        if (result.status != "NORMAL") {
            // 状态不是NORMAL时直接返回false
            return false
        }

        val context by inject<Application>(Application::class.java)
        // A missing local user or a null outTradeNo also returns false, before the two-second
        // wait.
        val user = getUserInfo(context) ?: return false
        val outTradeNo = result.outTradeNo ?: return false

        // 延迟2秒再去查询订单
        delay(2000)
        // The order is looked up by the user's packetId as a string plus outTradeNo. Only a true
        // result lets the reporting steps run.
        if (!api.queryAlipayOrderStatus(user.packetId.toString(), outTradeNo)) {
            // 订单查询失败直接返回false
            return false
        }

        // Reports run in a fixed order: store pay upload, gravity engine pay, then the user
        // refresh. An exception in any of them propagates and true is never returned.
        storeAdvertisingUserPayUpload()

        // The price is sent in hundredths as an Int. For example, realPrice 19.9 gives 19.9*100 =
        // 1989.9999…, which rounds to 1990. recordId becomes the order id and the good id becomes
        // the reason.
        gravityEngineUserPay(
            Math.round(goodInfo.realPrice * 100).toInt(),
            recordId.toString(),
            goodInfo.id.toString(),
            "支付宝"
        )

        // The refreshed user, with the local token kept, replaces the stored one, so later
        // userIsVip calls read the server's new status. The returned value itself is not used.
        queryUserInfo(context)

        return true
    }

    /**
     * 查询更新信息，已查询过的不再查询
     */
    private suspend fun queryUpdateInfo(app: Application, ahzyParamsProvider: IAhzyParamsProvider) {
        // A failure is logged and swallowed, which leaves mUpdateInfo null so the next check tries
        // the request again.
        try {
            // The empty block does nothing when info already exists. The elvis branch runs only
            // while mUpdateInfo is null.
            mUpdateInfo?.run {

            }
                ?: run {
                    val api by inject<AhzyApi>(AhzyApi::class.java)
                    mUpdateInfo = api.queryUpdateInfo(
                        ahzyParamsProvider.packetSha,
                        getUmengChannel(app)
                    )
                }
        } catch (e: Exception) {
            Timber.d("isNeedTipUpdate, e: ${e.message}")
            return
        }
    }

    /**
     * 检测app是否有更新
     * @param alwaysShowDialog 有没有更新都弹出对话框提示用户
     */
    suspend fun checkAppUpdate(activity: Activity, alwaysShowDialog: Boolean = false): Boolean {
        val app by inject<Application>(Application::class.java)
        // The Application must implement IAhzyParamsProvider. Otherwise this cast throws
        // ClassCastException, which is not caught here.
        val ahzyParamsProvider = app as IAhzyParamsProvider

        queryUpdateInfo(app, ahzyParamsProvider)
        // If the query failed, this returns false and shows nothing, even when alwaysShowDialog is
        // true.
        if (mUpdateInfo == null) {
            return false
        }

        // The Application extension runs on the main dispatcher, so any dialog it builds is
        // created on the main thread. Its Boolean becomes the result.
        return withContext(Dispatchers.Main) {
            app.checkAppUpdate(alwaysShowDialog, activity)
        }
    }

    /**
     * 判断app有没有需要更新的地方
     */
    suspend fun isNeedTipUpdate(): Boolean {
        val app by inject<Application>(Application::class.java)
        val ahzyParamsProvider = app as IAhzyParamsProvider

        queryUpdateInfo(app, ahzyParamsProvider)

        // True only when the server versionCode is strictly greater than the local one and
        // tipsStatus is true. Missing info counts as version 0. For example, local 5 with server 6
        // and tips on gives true, while server 5 gives false.
        return (mUpdateInfo?.versionCode ?: 0) > ahzyParamsProvider.versionCode && mUpdateInfo?.tipsStatus == true
    }

    /**
     * 去应用商店
     * @param gotoOtherAppStore 是否跳转到其他应用商店
     * @return 是否成功跳转到应用商店
     */
    fun gotoAppStore(context: Context, gotoOtherAppStore: Boolean = false): Boolean {
        // The || short-circuits, so the generic store attempt runs only when opening the phone
        // brand's store returned false.
        return UpdateUtil.gotoPhoneBrandStore(context)
                || UpdateUtil.gotoAppStore(context, gotoOtherAppStore)
    }

    fun shareH5(
        activity: Activity,
        url: String,
        title: String,
        desc: String,
        thumbImage: Any? = null,
        sharePlatform: ISharePlugin.SharePlatform? = null,
        shareListener: ISharePlugin.ShareListener? = null
    ) {
        // The ad is paused even when no share plugin is registered. In that case nothing else
        // happens and shareListener is never called. The boolean argument is true exactly when no
        // sharePlatform was given.
        pauseBgSplashAd()

        mSharePlugin?.let {
            it.shareH5(
                activity,
                url,
                title,
                desc,
                thumbImage,
                sharePlatform == null,
                sharePlatform,
                shareListener
            )
        }
    }

    fun shareImage(
        activity: Activity,
        image: Any,
        title: String? = null,
        thumbImage: Any? = null,
        sharePlatform: ISharePlugin.SharePlatform? = null,
        shareListener: ISharePlugin.ShareListener? = null
    ) {
        // Same order as shareH5: pause first, then a silent no-op if the share plugin is missing.
        pauseBgSplashAd()

        mSharePlugin?.let {
            it.shareImage(
                activity,
                image,
                title,
                thumbImage,
                sharePlatform == null,
                sharePlatform,
                shareListener
            )
        }
    }

    fun shareMusic(
        activity: Activity,
        musicUrl: String,
        musicJumpUrl: String,
        title: String? = null,
        desc: String? = null,
        thumbImage: Any? = null,
        sharePlatform: ISharePlugin.SharePlatform? = null,
        shareListener: ISharePlugin.ShareListener? = null
    ) {
        // Same pause-then-delegate pattern. Both the music URL and the jump URL are required.
        pauseBgSplashAd()

        mSharePlugin?.let {
            it.shareMusic(
                activity,
                musicUrl,
                musicJumpUrl,
                title,
                desc,
                thumbImage,
                sharePlatform == null,
                sharePlatform,
                shareListener
            )
        }
    }

    fun shareVideo(
        activity: Activity,
        videoUrl: String,
        title: String? = null,
        desc: String? = null,
        thumbImage: Any? = null,
        sharePlatform: ISharePlugin.SharePlatform? = null,
        shareListener: ISharePlugin.ShareListener? = null
    ) {
        // Same pause-then-delegate pattern as the other share calls.
        pauseBgSplashAd()

        mSharePlugin?.let {
            it.shareVideo(
                activity,
                videoUrl,
                title,
                desc,
                thumbImage,
                sharePlatform == null,
                sharePlatform,
                shareListener
            )
        }
    }

    /**
     * 退出页面的时候调用此方法释放分享
     */
    fun releaseShare(activity: Activity) {
        // Releases only what the registered plugin holds for this activity, and does nothing
        // without a plugin.
        mSharePlugin?.release(activity)
    }

    /**
     * 用户激活状态上报
     */
    internal suspend fun storeAdvertisingUserActiveUpload() {
        storeAdvertisingUserActionUpload(CV_TYPE_ACTIVATION)
    }

    /**
     * 用户付费行为上报
     */
    suspend fun storeAdvertisingUserPayUpload() {
        storeAdvertisingUserActionUpload(CV_TYPE_API_PAY)
    }

    /**
     * 用户注册行为上报
     */
    suspend fun storeAdvertisingUserRegisterUpload(loginType: String) {
        // Only the register action carries an extra map, which has the single key login_type.
        storeAdvertisingUserActionUpload(CV_TYPE_REGISTER, mapOf("login_type" to loginType))
    }

    /**
     * 用户广告行为上报
     */
    internal suspend fun storeAdvertisingUserAdUpUpload() {
        storeAdvertisingUserActionUpload(CV_TYPE_AD_UP)
    }

    /**
     * 用户行为上报
     * @param action 行为
     * @param extra 附加信息
     */
    suspend fun storeAdvertisingUserActionUpload(action: String, extra: Map<String, Any>? = null) {
        // Does nothing while the store plugin is missing, for example before the privacy agreement
        // allowed its registration.
        mStoreAdvertisingPlugin?.storeAdvertisingUserActionUpload(action, extra)
    }

    /**
     * 尝试自动一键登录
     */
    fun phoneAutoLogin(context: Context, callback: (Boolean, User?, Int?, String?) -> Unit, customUi: ((Any) -> Unit)? = null) {
        // Unlike weChatLogin, no callback fires at all when the one-key plugin is not registered.
        mPhoneAutoLoginPlugin?.getAutoPhoneLoginToken(context, PhoneAutoLoginCallback(callback), customUi)
    }

    /**
     * 向服务器申请，发验证码到手机
     * @return 返回传递给验证码登录接口之用的uuid
     * @throws InvalidParameterException 手机号格式不正确
     */
    @Throws(InvalidParameterException::class)
    suspend fun sendLoginPhoneCode(phone: String): String {
        // The phone format is checked before any Koin lookup or network call, so a bad number
        // costs no request.
        if (!CheckInputUtil.checkPhoneNum(phone)) {
            throw InvalidParameterException("手机号格式不正确")
        }

        val app by inject<Application>(Application::class.java)
        // packetSha comes from the Application, which must implement IAhzyParamsProvider. It is
        // sent in the form returned by EncryptUtils.desEncrypt.
        val packetSha = (app as IAhzyParamsProvider).packetSha

        val api by inject<AhzyApi>(AhzyApi::class.java)
        val reqData = SendPhoneCodeReq(
            phone,
            EncryptUtils.desEncrypt(packetSha),
        )
        val response = api.sendPhoneCode(reqData)

        // The returned uuid is the phoneCodeUuid that phoneCodeLogin expects.
        return response.uuid
    }

    /**
     * 使用手机号，验证码，和发送验证码返回的uuid请求服务器登录
     */
    fun phoneCodeLogin(
        phone: String,
        phoneCodeUuid: String,
        phoneCode: String,
        callback: (Boolean, User?, String?) -> Unit
    ) {
        val context by inject<Application>(Application::class.java)
        MainScope().launch {
            // phoneCodeLoginBody takes phoneCode before phoneCodeUuid, the reverse of this
            // method's parameter order.
            phoneCodeLoginBody(context, phone, phoneCode, phoneCodeUuid, callback)
        }
    }

    /**
     * 初始化互动广告悬浮按钮，根据广告配置决定是否显示
     */
    fun initInteractiveAdFloatImage(
        activity: Activity? = null,
        container: FrameLayout? = null,
        @GravityInt floatBtnGravity: Int? = null,
        floatBtnSize: Int? = null,
        marginRight: Int? = null,
        marginBottom: Int? = null
    ) {
        try {
            // Both the operation switch and a non-empty image URL are required. Otherwise the
            // method returns before touching any view.
            if (!AdOptionUtil.adIsShow(AhzyAdConstants.OPERATION_INTERACTIVE_AD_FLOAT)) {
                return
            }
            val imageUrl = AdOptionUtil.extraValue(AhzyAdConstants.EXTRA_INTERACTIVE_AD_FLOAT_IMAGE)
            if (imageUrl.isNullOrEmpty()) {
                return
            }

            // The default size is 50 dp converted with the activity or container context, about
            // 150 px at density 3.
            val size = floatBtnSize ?: QMUIDisplayHelper.dp2px(activity ?: container?.context, 50)

            // The activity's content frame takes priority over container. If neither resolves,
            // containerView is null and nothing is added or removed.
            val containerView = activity?.window?.decorView?.rootView?.findViewById<ContentFrameLayout>(android.R.id.content)
                ?: container

            val viewTag = "interactiveAdFloatImage"

            // A previous button with the same tag is removed first, so repeated calls leave a
            // single button.
            val oldView = containerView?.findViewWithTag<ImageView>(viewTag)
            oldView?.run {
                containerView.removeView(oldView)
            }

            containerView?.apply {
                // This block runs only when containerView is non-null. With a null activity that
                // means container was given, so container!! has a value here.
                val newView = ImageView(activity ?: container!!.context).apply {
                    tag = viewTag

                    layoutParams = FrameLayout.LayoutParams(size, size).apply {
                        // The defaults are bottom-end gravity and margins of half the size, for
                        // example 75 px each for a 150 px button.
                        gravity = floatBtnGravity ?: (Gravity.END or Gravity.BOTTOM)
                        rightMargin = marginRight ?: (size / 2)
                        bottomMargin = marginBottom ?: (size / 2)
                    }
                    bindSrcToImage(imageUrl, null, null)

                    // The click URL is read once and shared by the show event, the click event and
                    // the page opened on click. A null URL opens the web page with an empty
                    // string.
                    val eventParams = mapOf(AhzyEventConstants.PARAMS_URL to AdOptionUtil.extraValue(AhzyAdConstants.EXTRA_INTERACTIVE_AD_FLOAT_URL))
                    // The show event is logged while the view is being built, before it is added
                    // to the container.
                    MobclickAgent.onEvent(activity ?: container?.context, AhzyEventConstants.EVENT_INTERACTIVE_AD_FLOAT_SHOW, eventParams)

                    setOnClickListener {
                        MobclickAgent.onEvent(activity ?: container?.context, AhzyEventConstants.EVENT_INTERACTIVE_AD_FLOAT_CLICK, eventParams)

                        WebPageFragment.start(activity ?: container!!.context, eventParams[AhzyEventConstants.PARAMS_URL] ?: "")
                    }
                }

                DragViewUtil.registerDragAction(newView, 100)
                // After 300 ms the saved drag position is applied as translation. A stored (0,0)
                // counts as no saved position and keeps the gravity-based placement.
                newView.postDelayed({
                    val position = DragViewUtil.getPositionSp(newView.context)
                    if (position.x != 0f || position.y != 0f) {
                        newView.translationX = position.x
                        newView.translationY = position.y
                    }
                }, 300)

                addView(newView)
            }
        } catch (e: Exception) {
            // Exceptions are logged and dropped, so a failure here leaves the screen without the
            // button instead of crashing the caller.
            Timber.d("initInteractiveAdFloatImage error: ${e.message}")
        }
    }

    /**
     * 初始化互动广告横幅图片，根据广告配置决定是否显示
     */
    fun initInteractiveAdBanner(container: FrameLayout) {
        try {
            if (!AdOptionUtil.adIsShow(AhzyAdConstants.OPERATION_INTERACTIVE_AD_BANNER)) {
                return
            }
            val imageUrl = AdOptionUtil.extraValue(AhzyAdConstants.EXTRA_INTERACTIVE_AD_BANNER_IMAGE)
            if (imageUrl.isNullOrEmpty()) {
                return
            }

            // Existing children are cleared only after both checks pass, so a disabled banner
            // leaves earlier content in place.
            container.removeAllViews()

            val newView = FixedWidthImageView(container.context).apply {
                // The view fills the container's width and wraps its height.
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                bindSrcToImage(imageUrl, null, null)

                val eventParams = mapOf(AhzyEventConstants.PARAMS_URL to AdOptionUtil.extraValue(AhzyAdConstants.EXTRA_INTERACTIVE_AD_BANNER_URL))
                MobclickAgent.onEvent(container.context, AhzyEventConstants.EVENT_INTERACTIVE_AD_BANNER_SHOW, eventParams)

                setOnClickListener {
                    MobclickAgent.onEvent(container.context, AhzyEventConstants.EVENT_INTERACTIVE_AD_BANNER_CLICK, eventParams)

                    WebPageFragment.start(container.context, eventParams[AhzyEventConstants.PARAMS_URL] ?: "")
                }
            }

            container.addView(newView)
        } catch (e: Exception) {
            Timber.d("initInteractiveAdBanner error: ${e.message}")
        }
    }

    fun initInteractiveAdInterstitial(activity: FragmentActivity, pageStateProvider: PageStateProvider, interstitialAdPosition: String? = null) {
        try {
            // hasInteractive is set when the image load starts, not when it succeeds, so a failed
            // load still suppresses the regular interstitial.
            var hasInteractive = false
            if (AdOptionUtil.adIsShow(AhzyAdConstants.OPERATION_INTERACTIVE_AD_INTERSTITIAL)) {
                val imageUrl = AdOptionUtil.extraValue(AhzyAdConstants.EXTRA_INTERACTIVE_AD_INTERSTITIAL_IMAGE)
                if (!imageUrl.isNullOrEmpty()) {
                    hasInteractive = true
                    // Glide.with(activity) ties the bitmap request to the activity's lifecycle.
                    // InteractiveAdInterstitialTarget receives the bitmap along with the URL.
                    Glide.with(activity)
                        .asBitmap()
                        .load(imageUrl)
                        .into(InteractiveAdInterstitialTarget(activity, imageUrl))
                }
            }

            // The fallback interstitial also needs a non-empty position. If neither source is
            // available, nothing is shown.
            if (!hasInteractive && !interstitialAdPosition.isNullOrEmpty()) {
                // 调用自动弹广告的函数
                InterstitialAdHelper(activity, pageStateProvider).run {
                    autoShow(interstitialAdPosition)
                }
            }
        } catch (e: Exception) {
            Timber.d("initInteractiveAdInterstitial error: ${e.message}")
        }
    }

    fun addStatistics(name: String, action: String? = null, obj: String? = null, extra: JSONObject? = null) {
        // This runs fire-and-forget on GlobalScope, so the caller gets no result or error.
        // addStatisticsCoroutine takes action before name.
        GlobalScope.launch {
            addStatisticsCoroutine(action, name, obj, extra)
        }
    }

    fun addFailStatistics(action: String, throwable: Throwable?) {
        // Reported under the name error with the full stack trace text. With a null throwable,
        // JSONObject.put removes the key, so extra is empty.
        addStatistics("error", action, extra = JSONObject().apply {
            put("exception", throwable?.stackTraceToString())
        })
    }

    /**
     * 跳转任意页面的时候使用，暂停背景闪屏广告
     * */
    fun pauseBgSplashAd() {
        Timber.d("pauseBgSplashAd")

        // Cancelling the old timer first means each pause restarts the full three minutes instead
        // of adding a second resume.
        mAutoResumeBgSplashAdJob?.cancel()

        // The Application must be an AhzyApplication, or the cast on the next line throws.
        val context by inject<Application>(Application::class.java)
        (context as AhzyApplication).pauseBgSplashAd()

        // 一段时间后自动恢复背景闪屏广告
        mAutoResumeBgSplashAdJob = GlobalScope.launch {
            // 60 * 1000 * 3 ms is 180000 ms, or three minutes. A cancel during this delay stops
            // the resume. When the delay ends, resumeBgSplashAd runs on GlobalScope's default
            // dispatcher, not the main thread.
            delay(60 * 1000 * 3)

            Timber.d("auto resume bg splash ad")

            resumeBgSplashAd()
        }
    }

    /**
     * 背景闪屏广告暂停之后，调用该函数可恢复
     * */
    fun resumeBgSplashAd() {
        // This does not cancel mAutoResumeBgSplashAdJob, so a pending timer still calls this again
        // when it fires.
        Timber.d("resumeBgSplashAd")

        val context by inject<Application>(Application::class.java)
        (context as AhzyApplication).resumeBgSplashAd()
    }

    /**
     * 使用服务器token接口时，获取剩余可用次数
     * */
    suspend fun getUserGoodTokenInfo(): UserGoodTokenInfo? {
        val api by inject<AhzyApi>(AhzyApi::class.java)
        // Goes straight to the API. A null result is passed back to the caller unchanged.
        return api.getUserGoodTokenInfo()
    }

    /**
     * 使用服务器token接口时，消耗一次可用次数
     * */
    suspend fun consumeUserOneGoodToken() {
        val api by inject<AhzyApi>(AhzyApi::class.java)
        api.consumeUserOneGoodToken()
    }

    @JvmField
    var mWeChatCustomerServicePlugin: IWeChatCustomerServicePlugin? = null

    /**
     * 注册微信客服插件
     */
    fun registerWeChatCustomerServicePlugin(
        weChatCustomerServicePlugin: IWeChatCustomerServicePlugin,
        wechatAppId: String,
        wechatCorpId: String,
        wechatScopeIdSecret: String
    ) {
        mWeChatCustomerServicePlugin = weChatCustomerServicePlugin

        // The field is set before init, so the plugin counts as registered even if its init
        // throws.
        weChatCustomerServicePlugin.init(wechatAppId, wechatCorpId, wechatScopeIdSecret)
    }

    /**
     * 开启微信客服
     */
    suspend fun startCustomerService(context: Context, successCallback: () -> Unit, failCallback: (Throwable) -> Unit) {
        // Neither callback is called when the customer-service plugin is missing.
        mWeChatCustomerServicePlugin?.startCustomerService(context, successCallback, failCallback)
    }

    fun startCustomerService(activity: Activity, customerServiceUrl: String, successCallback: () -> Unit, failCallback: (Throwable) -> Unit) {
        // This overload bypasses the plugin and opens the given URL through the hidden WebView in
        // openOtherApp.
        openOtherApp(activity, customerServiceUrl, successCallback, failCallback)
    }

    /**
     * 开启其他app，会用不可见的webView开启，成功后会通知successCallback
     */
    fun openOtherApp(activity: Activity, schemaUrl: String, successCallback: () -> Unit, failCallback: (Throwable) -> Unit) {
        // The content view is looked up outside the try, but a missing one becomes a Throwable
        // inside it, so failCallback receives it.
        val contentView = activity.window?.decorView?.rootView?.findViewById<ContentFrameLayout>(android.R.id.content)
        try {
            contentView ?: throw Throwable("未找到根布局")
            val webView = WebView(activity).apply {
                // A 1x1 size keeps the WebView practically invisible while it stays attached long
                // enough to load.
                layoutParams = ViewGroup.LayoutParams(1, 1)

                settings.javaScriptEnabled = true
                settings.allowFileAccess = true
                settings.domStorageEnabled = true
                settings.databaseEnabled = true
                settings.allowFileAccessFromFileURLs = true
                webViewClient = object : WebViewClient() {
                    var cleared = false

                    fun clearWebView() {
                        cleared = true
                        contentView.removeView(this@apply)
                        this@apply.destroy()
                    }

                    // A finished load is taken as success and an error as failure; whichever comes
                    // first removes and destroys the view, so only one callback fires per view.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        if (cleared) return
                        successCallback()

                        clearWebView()
                    }

                    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                        if (cleared) return
                        // The error description becomes the Throwable message. A null error gives
                        // a Throwable whose message is null.
                        failCallback(Throwable(error?.description?.toString()))

                        clearWebView()
                    }
                }
            }
            // Exceptions from loadUrl or addView reach failCallback through the catch below.
            webView.loadUrl(schemaUrl)

            contentView.addView(webView)
        } catch (e: Throwable) {
            failCallback(e)
        }
    }

    @JvmField
    var mGravityEnginePlugin: IGravityEnginePlugin? = null

    /**
     * 注册引力引擎插件
     */
    fun registerGravityEnginePlugin(gravityEnginePlugin: IGravityEnginePlugin, accessToken: String, aesKey: String) {
        mGravityEnginePlugin = gravityEnginePlugin

        val context by inject<Application>(Application::class.java)
        // Takes the Application from Koin, like the WeChat and share registrations.
        gravityEnginePlugin.init(context, accessToken, aesKey)
    }

    fun getGravityEngineSDKInstance(): Any? {
        // Typed as Any?, so callers must cast it. The result is null while no plugin is
        // registered.
        return mGravityEnginePlugin?.getGravityEngineSDKInstance()
    }

    /**
     * 用户注册上报到引力引擎
     */
    internal fun gravityEngineUserRegister() {
        // Each gravity engine report below is followed by flush so it is sent right away. All of
        // them do nothing without a registered plugin.
        mGravityEnginePlugin?.register()

        mGravityEnginePlugin?.flush()
    }

    internal fun gravityEngineUserLogin() {
        mGravityEnginePlugin?.login()

        mGravityEnginePlugin?.flush()
    }

    internal fun gravityEngineUserLogout() {
        mGravityEnginePlugin?.logout()

        mGravityEnginePlugin?.flush()
    }

    internal fun gravityEngineUserPay(payAmount: Int, orderId: String, payReason: String, payMethod: String) {
        mGravityEnginePlugin?.pay(payAmount, orderId, payReason, payMethod)

        mGravityEnginePlugin?.flush()
    }

    /**
     * Maps numeric firm ids to plugin platforms, with 15 and 46 sharing one entry. Any other id
     * gives null, which makes gravityEngineTopOnAd drop the event.
     */
    fun topOnNetWorkFirmIdToGravityEngineAdPlatform(topOnNetWorkFirmId: Int): IGravityEnginePlugin.AdPlatform? {
        return when (topOnNetWorkFirmId) {
            15, 46 -> {
                IGravityEnginePlugin.AdPlatform.Csj
            }

            8 -> {
                IGravityEnginePlugin.AdPlatform.Gdt
            }

            28 -> {
                IGravityEnginePlugin.AdPlatform.Ks
            }

            6 -> {
                IGravityEnginePlugin.AdPlatform.Mint
            }

            22 -> {
                IGravityEnginePlugin.AdPlatform.Baidu
            }

            else -> {
                null
            }
        }
    }

    fun topOnAdTypeToGravityEngineAdType(topOnAdType: TopOnGlobalCallBack.AdType): IGravityEnginePlugin.AdType? {
        // Ad types without a counterpart reach else and return null, so their events are not
        // reported.
        return when (topOnAdType) {
            TopOnGlobalCallBack.AdType.SPLASH -> {
                IGravityEnginePlugin.AdType.Splash
            }

            TopOnGlobalCallBack.AdType.INTERSTITIAL -> {
                IGravityEnginePlugin.AdType.Interstitial
            }

            TopOnGlobalCallBack.AdType.REWARD -> {
                IGravityEnginePlugin.AdType.Reward
            }

            TopOnGlobalCallBack.AdType.BANNER -> {
                IGravityEnginePlugin.AdType.Banner
            }

            TopOnGlobalCallBack.AdType.NATIVE -> {
                IGravityEnginePlugin.AdType.Native
            }

            else -> {
                null
            }
        }
    }

    internal fun gravityEngineTopOnAd(
        adInfo: ATAdInfo?,
        adType: TopOnGlobalCallBack.AdType,
        adEvent: IGravityEnginePlugin.AdEvent,
        duration: Int? = null,
        isPlayOver: Boolean? = null
    ) {
        // Returns early so no mapping work is done when there is no plugin to receive the event.
        if (mGravityEnginePlugin == null) {
            return
        }

        // A null adInfo, an unknown firm id or an unmapped ad type each drop the event silently.
        // Otherwise the mapped values and ecpm as a Float go to the overload below.
        adInfo?.run {
            topOnNetWorkFirmIdToGravityEngineAdPlatform(networkFirmId)?.let { gravityAdPlatform ->
                topOnAdTypeToGravityEngineAdType(adType)?.let { gravityAdType ->
                    gravityEngineTopOnAd(
                        topOnPlacementId,
                        adsourceId,
                        gravityAdPlatform,
                        gravityAdType,
                        adEvent,
                        ecpm.toFloat(),
                        duration,
                        isPlayOver
                    )
                }
            }
        }
    }

    /**
     * 上报广告事件到引力引擎
     */
    internal fun gravityEngineTopOnAd(
        adPlacementId: String,
        adSourceId: String,
        adnType: IGravityEnginePlugin.AdPlatform,
        adType: IGravityEnginePlugin.AdType,
        adEvent: IGravityEnginePlugin.AdEvent,
        ecpm: Float? = null,
        duration: Int? = null,
        isPlayOver: Boolean? = null
    ) {
        // Logs every argument before reporting, including nulls for the optional ecpm, duration
        // and isPlayOver.
        Timber.d("gravityEngineTopOnAd, adPlacementId: $adPlacementId, adSourceId: $adSourceId, adnType: ${adnType.name}, adType: ${adType.name}, adEvent: ${adEvent.name}, ecpm:$ecpm, duration: $duration, isPlayOver: $isPlayOver")

        // The first argument is always the literal string topon, and the other values pass through
        // as given.
        mGravityEnginePlugin?.gravityEngineTrackAd("topon", adPlacementId, adSourceId, adnType, adType, adEvent, ecpm, duration, isPlayOver)

        mGravityEnginePlugin?.flush()
    }
}
