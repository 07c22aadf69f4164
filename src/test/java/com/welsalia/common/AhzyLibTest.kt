/*
 * Tests of AhzyLib, its Retrofit setup and the statistics library as the App Application
 * configures them, run against StubServer. Before each test the statistics table is emptied,
 * because the row counts asserted below start from zero. To test what survives a restart, the
 * tests stop Koin and call App.onCreate again. uploadsEndingIn swaps the upload result of the
 * statistics helper into the global statistics config and delegates every other member to the
 * previous helper.
 */
package com.welsalia.common

import com.mellavel.ework.App
import com.mellavel.ework.AppJobsTestBase
import com.mellavel.stub.StubServer
import com.squareup.moshi.Types
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.net.AhzyNetConfig
import com.welsalia.common.net.AhzyRetrofitServiceProvider
import com.welsalia.statistics.IStatisticsHelper
import com.welsalia.statistics.StatisticsLib
import com.welsalia.statistics.db.StatisticsDatabase
import com.welsalia.statistics.db.entity.StatisticsEntity
import com.welsalia.statistics.exception.ExceptionHandler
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
import java.io.IOException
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
        // After login the user's token is stored in the common headers under HEADER_AUTHORIZATION,
        // and a freshly logged-in user is not VIP.
        assertEquals(AhzyLib.getUserInfo(app)!!.token, AhzyNetConfig.COMMON_HEADERS[AhzyNetConfig.HEADER_AUTHORIZATION])
        assertFalse(AhzyLib.userIsVip(app))

        // The header is removed and Koin stopped, so onCreate runs as at a fresh start. The query
        // returning "nick" shows the token was restored from stored user info and sent again.
        AhzyNetConfig.COMMON_HEADERS.remove(AhzyNetConfig.HEADER_AUTHORIZATION)
        stopKoin()
        (app as App).onCreate()
        assertEquals("nick", runBlocking { AhzyLib.queryUserInfo(app) }!!.nickName)
    }

    @Test
    fun goodsOnSaleOnlyAndInTheirOrder() {
        // needLogin = false lets the goods be fetched without a login.
        val goods = runBlocking { AhzyLib.getVipGoodList("1694966066410803201", needLogin = false) }
        assertTrue(goods.isNotEmpty())
        // Only goods with displaySwitch true may come back, and the list must already be in
        // ascending sort order.
        assertTrue(goods.all { it.displaySwitch == true })
        assertEquals(goods.sortedBy { it.sort }, goods)
    }

    @Test
    fun anAnswerWithoutDataGivesNoObjectButAnEmptyList() {
        val retrofit = AhzyRetrofitServiceProvider().genRetrofitClient()
        // Converts a body through the same converter chain the provider's Retrofit client uses for
        // real responses.
        fun read(type: Type) = retrofit.responseBodyConverter<Any?>(type, emptyArray())
            .convert("""{"code":200,"msg":"ok","data":null}""".toResponseBody())
        assertNull(read(UpdateInfo::class.java))
        // The same body with null data gives null for an object type but an empty list for a list
        // type. newParameterizedType supplies the List<GoodInfo> type that erasure would otherwise
        // lose.
        assertEquals(emptyList<GoodInfo>(), read(Types.newParameterizedType(List::class.java, GoodInfo::class.java)))
    }

    @Test
    fun recordedStatisticsAreUploadedAndThenDeleted() = runBlocking {
        addStatisticsCoroutine("wepay", "error", null, null)
        val db = StatisticsDatabase.getDatabase(app)
        assertEquals(1, db.getStatisticsCount())
        // One upload must send the row to the server and then delete it locally, leaving a count
        // of 0.
        StatisticsLib.upload()
        assertEquals(0, db.getStatisticsCount())
        assertEquals("wepay", StubServer.statistics().single()["action"])
    }

    /** Batches of one, uploads that end as [result] gives, and at most [maxCountOfLive] rows. */
    private fun uploadsEndingIn(maxCountOfLive: Int = 1000, result: () -> Boolean) {
        // The previous helper is kept so that the replacement forwards every member except upload
        // to it.
        val helper = StatisticsLib.mStatisticsConfig.statisticsHelper
        StatisticsLib.mStatisticsConfig = StatisticsLib.mStatisticsConfig.copy(
            maxCountOfUpload = 1, maxCountOfLive = maxCountOfLive,
            statisticsHelper = object : IStatisticsHelper by helper {
                // result decides each upload's outcome: true, false, or a thrown exception.
                override suspend fun upload(statisticsEntityList: List<StatisticsEntity>) = result()
            })
    }

    @Test
    fun anEntityIsStoredAlsoWhenTheUploadBeforeItThrows() = runBlocking {
        // Every upload throws IOException. The upload started around "open" fails, yet "share"
        // must still end up stored, exactly once.
        uploadsEndingIn { throw IOException("offline") }
        StatisticsLib.addStatistics(StatisticsEntity().apply { name = "open" })
        StatisticsLib.addStatistics(StatisticsEntity().apply { name = "share" })
        assertEquals(1, StatisticsDatabase.getDatabase(app).getStatisticsByName("share").size)
    }

    @Test
    fun whileUploadsFailTheStoreKeepsAtMostMaxCountOfLiveRows() = runBlocking {
        // Uploads always return false, so rows pile up. Three adds with a limit of 2 must leave 2
        // rows.
        uploadsEndingIn(maxCountOfLive = 2) { false }
        repeat(3) { StatisticsLib.addStatistics(StatisticsEntity().apply { name = "open" }) }
        assertEquals(2, StatisticsDatabase.getDatabase(app).getStatisticsCount())
    }

    @Test
    fun aCrashReachesTheEarlierHandlerAlsoWhenTheCallbackThrows() {
        // The default handler is JVM-wide. The earlier one is saved here and restored in finally,
        // so later tests keep their handler.
        val earlier = Thread.getDefaultUncaughtExceptionHandler()
        val reached = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> reached += e }
        val crash = IllegalStateException("crash")
        try {
            // init installs ExceptionHandler's own default handler on top of the recording one,
            // with a callback that throws.
            ExceptionHandler().init { throw IllegalArgumentException("callback") }
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(earlier)
        }
        // Although the callback threw, the crash must reach the recording handler exactly once and
        // unchanged.
        assertEquals(listOf<Throwable>(crash), reached)
    }

    @Test
    fun anEarlierCrashsExceptionIsUploadedAtTheNextStart() = runBlocking {
        // An exception row left from an earlier run must be uploaded when onCreate runs again.
        // settle waits for it to reach the server, and the local table must then be empty.
        StatisticsLib.addStatistics(StatisticsEntity().apply { name = "exception"; extra = "{}" })
        stopKoin()
        (app as App).onCreate()
        settle { StubServer.statistics().isNotEmpty() }
        assertEquals("exception", StubServer.statistics().single()["name"])
        assertEquals(0, StatisticsDatabase.getDatabase(app).getStatisticsCount())
    }
}
