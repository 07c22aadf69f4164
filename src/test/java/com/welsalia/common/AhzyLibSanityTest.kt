package com.welsalia.common

import android.app.Application
import android.os.Looper
import com.mellavel.stub.StubServer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.net.AhzyNetConfig
import com.welsalia.common.net.AhzyRetrofitServiceProvider
import com.welsalia.statistics.StatisticsConfig
import com.welsalia.statistics.StatisticsLib
import com.welsalia.statistics.db.StatisticsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class TestAhzyApp : AhzyApplication(), IAhzyParamsProvider {
    override fun getTopOnAppId() = "a"
    override val packetSha = "sha"
    override val isDebug = false
    override val versionCode = 1
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestAhzyApp::class)
class AhzyLibSanityTest {

    @Before
    fun setUp() {
        StubServer.start(8787)
        StubServer.reset()
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            modules(module {
                single<Application> { app }
                single { Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build() }
                single { AhzyRetrofitServiceProvider().mainApi }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        StubServer.stop()
    }

    @Test
    fun loginGoodsUpdateStatistics() {
        val app = RuntimeEnvironment.getApplication()
        val token = StubServer.issueWeChatToken("code-1")
        var result: Triple<Boolean, User?, String?>? = null
        WeChatLoginCallback({ ok, user, _, msg -> result = Triple(ok, user, msg) }, app).invoke(
            true,
            WxTokenBean(token["access_token"] as String?, token["openid"] as String?, token["unionid"] as String?) to WxUserInfoBean(nickname = "nick"),
            null, null
        )
        val deadline = System.currentTimeMillis() + 10000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        println("login result: $result")
        assertTrue(result!!.first)
        assertTrue(AhzyLib.userIsLogin(app))
        assertFalse(AhzyLib.userIsVip(app))
        assertNotNull(AhzyNetConfig.COMMON_HEADERS["Authorization"])

        val goods = runBlocking { AhzyLib.getVipGoodList("1694966066410803201") }
        println("goods: ${goods.map { it.id to it.sort }}")
        assertTrue(goods.all { it.displaySwitch == true })
        assertEquals(goods.sortedBy { it.sort }, goods)

        val user = runBlocking { AhzyLib.queryUserInfo(app) }
        println("user: $user")

        println("need update: ${runBlocking { AhzyLib.isNeedTipUpdate() }} ${AhzyLib.mUpdateInfo}")

        StatisticsLib.init(app, StatisticsConfig(statisticsHelper = AhzyStatisticsHelper(app)))
        runBlocking {
            addStatisticsCoroutine("wepay", "error", null, null)
            val db = StatisticsDatabase.getDatabase(app)
            assertEquals(1, db.getStatisticsCount())
            StatisticsLib.upload()
            assertEquals(0, db.getStatisticsCount())
        }
        println("server statistics: ${StubServer.statistics()}")
        assertEquals(1, StubServer.statistics().size)
    }
}
