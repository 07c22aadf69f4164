package com.welsalia.common

import com.mellavel.ework.App
import com.mellavel.ework.AppJobsTestBase
import com.mellavel.stub.StubServer
import com.squareup.moshi.Types
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.net.AhzyNetConfig
import com.welsalia.common.net.AhzyRetrofitServiceProvider
import com.welsalia.statistics.StatisticsLib
import com.welsalia.statistics.db.StatisticsDatabase
import com.welsalia.statistics.db.entity.StatisticsEntity
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Type

/** AhzyLib as the app's Application sets it up, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AhzyLibTest : AppJobsTestBase() {

    @Before
    fun noStatisticsStoredByEarlierTests() = runBlocking {
        StatisticsDatabase.getDatabase(app).statisticsDao().deleteAll()
    }

    @Test
    fun aLoggedInUsersTokenIsSentOnLaterRequestsAlsoAfterARestart() {
        login()
        assertEquals(AhzyLib.getUserInfo(app)!!.token, AhzyNetConfig.COMMON_HEADERS[AhzyNetConfig.HEADER_AUTHORIZATION])
        assertFalse(AhzyLib.userIsVip(app))

        AhzyNetConfig.COMMON_HEADERS.remove(AhzyNetConfig.HEADER_AUTHORIZATION)
        stopKoin()
        (app as App).onCreate()
        assertEquals("nick", runBlocking { AhzyLib.queryUserInfo(app) }!!.nickName)
    }

    @Test
    fun goodsOnSaleOnlyAndInTheirOrder() {
        val goods = runBlocking { AhzyLib.getVipGoodList("1694966066410803201", needLogin = false) }
        assertTrue(goods.isNotEmpty())
        assertTrue(goods.all { it.displaySwitch == true })
        assertEquals(goods.sortedBy { it.sort }, goods)
    }

    @Test
    fun anAnswerWithoutDataGivesNoObjectButAnEmptyList() {
        val retrofit = AhzyRetrofitServiceProvider().genRetrofitClient()
        fun read(type: Type) = retrofit.responseBodyConverter<Any?>(type, emptyArray())
            .convert("""{"code":200,"msg":"ok","data":null}""".toResponseBody())
        assertNull(read(UpdateInfo::class.java))
        assertEquals(emptyList<GoodInfo>(), read(Types.newParameterizedType(List::class.java, GoodInfo::class.java)))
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

    @Test
    fun anEarlierCrashsExceptionIsUploadedAtTheNextStart() = runBlocking {
        StatisticsLib.addStatistics(StatisticsEntity().apply { name = "exception"; extra = "{}" })
        stopKoin()
        (app as App).onCreate()
        settle { StubServer.statistics().isNotEmpty() }
        assertEquals("exception", StubServer.statistics().single()["name"])
        assertEquals(0, StatisticsDatabase.getDatabase(app).getStatisticsCount())
    }
}
