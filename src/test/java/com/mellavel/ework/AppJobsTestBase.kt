package com.mellavel.ework

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import androidx.fragment.app.FragmentActivity
import com.mellavel.stub.StubServer
import com.welsalia.base.FragmentContainerActivity
import com.welsalia.common.AhzyLib
import com.welsalia.common.WeChatLoginCallback
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * What the job tests share: the app as Robolectric starts it, the backend replacement reset for
 * each test, an agreed privacy policy and no stored user.
 */
abstract class AppJobsTestBase {

    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startFromANewUser() {
        if (!StubServer.isRunning()) StubServer.start()
        StubServer.reset()
        StubServer.setLatestVersionCode(StubServer.DEFAULT_LATEST_VERSION_CODE)
        AhzyLib.mUpdateInfo = null
        AhzySpHelper.setAgreement(app)
        AhzyLib.clearUserInfo(app)
    }

    @After
    fun stopTheApp() {
        stopKoin()
    }

    /** Runs the main looper and waits for the server until [until] holds, [millis] at the most. */
    protected fun settle(millis: Long = 10_000, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(50)
        }
    }

    /** Logs in through the library's WeChat login callback with a token the sign-in stand-in issued. */
    protected fun login() {
        val token = StubServer.issueWeChatToken("code-" + javaClass.simpleName)
        var done = false
        WeChatLoginCallback({ ok, _, _, _ -> done = ok }, app).invoke(
            true,
            WxTokenBean(token["access_token"] as String?, token["openid"] as String?, token["unionid"] as String?) to WxUserInfoBean(nickname = "nick"),
            null, null
        )
        settle { done }
        assertTrue(AhzyLib.userIsLogin(app))
    }

    /** The logged-in user buys VIP through a real order that test code marks paid. */
    protected fun makeVip() {
        val good = runBlocking { AhzyLib.getVipGoodList("1694966066410803201").first() }
        runBlocking {
            KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
                .weChatOrder(PayOrderReq("test", "device", goodId = good.id, realPrice = good.realPrice, packetSha = "YOUR_PACKET_SHA"))
        }
        StubServer.markPaid(StubServer.lastOrderNo())
        runBlocking { AhzyLib.queryUserInfo(app) }
        assertTrue(AhzyLib.userIsVip(app))
    }

    /** Hosts the fragment that [intent] starts, as the app's fragment host activity does. */
    protected fun start(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()

    protected fun fragmentOf(intent: Intent?) = intent?.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT_CLASS)

    /** The content:// address a device's picker answers with for [file] in the cache folder. */
    protected fun picked(file: File): Uri {
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        return Uri.parse("content://${PickedFiles.AUTHORITY}/${file.name}")
    }

    /** A picker's documents provider: the file's display name and its content through a descriptor. */
    class PickedFiles : ContentProvider() {
        companion object {
            const val AUTHORITY = "com.mellavel.ework.test.picked"
        }

        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(file(uri).name)) }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

        override fun getType(uri: Uri): String? = null

        override fun insert(uri: Uri, values: ContentValues?): Uri? = null

        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
