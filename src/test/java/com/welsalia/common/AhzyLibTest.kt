package com.welsalia.common

import android.os.Looper
import com.mellavel.stub.StubServer
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.net.AhzyNetConfig
import com.welsalia.statistics.StatisticsLib
import com.welsalia.statistics.db.StatisticsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** AhzyLib as the app's Application sets it up, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AhzyLibTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        if (!StubServer.isRunning()) StubServer.start()
        StubServer.reset()
        AhzyLib.clearUserInfo(app)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aWeChatLoginStoresTheUserAndSendsItsTokenOnLaterRequests() {
        val token = StubServer.issueWeChatToken("code-1")
        var ok: Boolean? = null
        WeChatLoginCallback({ success, _, _, _ -> ok = success }, app).invoke(
            true,
            WxTokenBean(token["access_token"] as String?, token["openid"] as String?, token["unionid"] as String?) to WxUserInfoBean(nickname = "nick"),
            null, null
        )
        val deadline = System.currentTimeMillis() + 10_000
        while (ok == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(ok!!)
        assertEquals(AhzyLib.getUserInfo(app)!!.token, AhzyNetConfig.COMMON_HEADERS[AhzyNetConfig.HEADER_AUTHORIZATION])
        assertEquals("nick", runBlocking { AhzyLib.queryUserInfo(app) }!!.nickName)
        assertFalse(AhzyLib.userIsVip(app))
    }

    @Test
    fun goodsOnSaleOnlyAndInTheirOrder() {
        val goods = runBlocking { AhzyLib.getVipGoodList("1694966066410803201", needLogin = false) }
        assertTrue(goods.isNotEmpty())
        assertTrue(goods.all { it.displaySwitch == true })
        assertEquals(goods.sortedBy { it.sort }, goods)
    }

    @Test
    fun recordedStatisticsAreUploadedAndThenDeleted() = runBlocking {
        addStatisticsCoroutine("wepay", "error", null, null)
        val db = StatisticsDatabase.getDatabase(app)
        assertEquals(1, db.getStatisticsCount())
        StatisticsLib.upload()
        assertEquals(0, db.getStatisticsCount())
        assertEquals("wepay", StubServer.statistics().single()["action"])
    }
}
