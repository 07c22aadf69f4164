/*
 * Drives the splash screen and the home page through Robolectric against StubServer, then checks
 * what the app starts, shows and records. homePage builds SplashActivity, takes the intent it
 * starts, launches that intent, and returns the host with the HomePageFragment nested inside its
 * HomeTabFragment. Most tests begin there, calling login and makeVip first when they need a
 * signed-in or VIP user. Started intents are read from the shadow's queue, and each
 * nextStartedActivity call consumes one, so the order of reads matters. editorArguments and pick
 * are shared steps for the hand-off to the editor and for answering the document picker.
 */
package com.mellavel.ework

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.dfqin.grantor.PermissionActivity
import com.mellavel.ework.data.net.MainApi
import com.mellavel.ework.module.home.HomeTabFragment
import com.mellavel.ework.module.home_page.HomePageFragment
import com.mellavel.ework.module.home_page.check_file.CheckFileFragment
import com.mellavel.ework.module.home_page.qq_course.QQCourseFragment
import com.mellavel.ework.module.home_page.wechat_course.WechatCourseFragment
import com.mellavel.ework.module.mine.MineFragment
import com.mellavel.ework.module.mine.member.MemberFragment
import com.mellavel.ework.module.splash.SplashActivity
import com.mellavel.stub.StubServer
import com.welsalia.base.FragmentContainerActivity
import com.welsalia.common.AhzyLib
import com.welsalia.common.common.AhzySpHelper
import com.welsalia.common.module.update.UpdateDialog
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile

/** The start and the home page's jobs through the app as it joins itself, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : AppJobsTestBase() {

    private fun homePage(): Pair<FragmentActivity, HomePageFragment> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        val host = start(shadowOf(splash).nextStartedActivity)
        // single() fails the test unless the host holds exactly one fragment. The home page is a
        // child of the tabs fragment, not of the host.
        val tabs = host.supportFragmentManager.fragments.single() as HomeTabFragment
        // The home page is added to the tabs' child manager after the host is set up, so it has to
        // be waited for separately.
        settle { tabs.childFragmentManager.fragments.any { it is HomePageFragment } }
        return host to tabs.childFragmentManager.fragments.filterIsInstance<HomePageFragment>().single()
    }

    @Test
    fun aNewUserReachesTheHomeTabsOnlyAfterAgreeingToThePrivacyPolicy() {
        // Removing the agreement flag makes this a first start. commit writes synchronously, so
        // the flag is gone before the splash is built on the next line.
        AhzySpHelper.getSp(app).edit().remove(AhzySpHelper.SP_IS_AGREEMENT).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Nothing should start here, so the test settles for a fixed span instead of on a
        // condition. The check that follows proves the splash is still waiting on its dialog.
        settle(1_000)
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
        // btn_submit on the latest dialog is the agree button; only after it is clicked may the
        // splash move on.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_submit).performClick()
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(HomeTabFragment::class.java.name, fragmentOf(shadowOf(splash).nextStartedActivity))
        assertTrue(AhzySpHelper.isAgreement(app))
    }

    @Test
    fun startOpensTheHomeTabsWithTheServersTemplatesOfTheChosenType() {
        val (host, page) = homePage()
        // In this setup the app shows an UpdateDialog when it starts. Waiting for it keeps that
        // dialog from arriving in the middle of the later steps.
        settle { ShadowDialog.getLatestDialog() is UpdateDialog }
        assertTrue(ShadowDialog.getLatestDialog() is UpdateDialog)
        val tabs = host.supportFragmentManager.fragments.single() as HomeTabFragment
        val tabWidget = tabs.mViewBinding.tabhost.tabWidget
        // The tab widget has three tabs: index 2 is the mine tab and index 0 is the home page.
        assertEquals(3, tabWidget.tabCount)
        tabWidget.getChildTabViewAt(2).performClick()
        settle()
        assertTrue(tabs.childFragmentManager.fragments.any { it is MineFragment && it.isVisible })
        tabWidget.getChildTabViewAt(0).performClick()
        settle()
        assertTrue(page.isVisible)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        // The stub serves six templates for the default type.
        assertEquals(6, list.adapter!!.itemCount)
        page.onClickChange("p")
        settle { page.mAdapter.currentList.all { it.type == "p" } }
        assertTrue(page.mAdapter.currentList.isNotEmpty())
    }

    @Test
    fun aBlankDocumentAsksALoggedOutUserToLogIn() {
        val (host, page) = homePage()
        page.onClickBlank("w")
        settle()
        // generateSequence drains every queued start until the shadow returns null and maps each
        // to "class:fragment". The resulting list doubles as the assertion message.
        val started = generateSequence { shadowOf(host).nextStartedActivity }.map { it.component?.className + ":" + fragmentOf(it) }.toList()
        // any() is used because other starts may be queued ahead of the login page.
        assertTrue(started.toString(), started.any { it.startsWith(WeChatLoginActivity::class.java.name) })
    }

    @Test
    fun aBlankDocumentSendsAUserWhoIsNotVipToMembershipAndMakesNoDocument() {
        login()
        val (host, page) = homePage()
        page.onClickBlank("w")
        settle()
        assertEquals(MemberFragment::class.java.name, fragmentOf(shadowOf(host).nextStartedActivity))
        // A logged-in user without VIP is turned away before anything reaches the stub, so the
        // stub's order list stays empty.
        assertTrue(StubServer.orders().isEmpty())
    }

    /**
     * Waits for the next start, consumes it, checks that it opens CheckFileFragment and returns
     * its fragment arguments. The !! fails the test if no arguments were sent.
     */
    private fun editorArguments(host: Activity): Bundle {
        settle { shadowOf(host).peekNextStartedActivity() != null }
        val editor = shadowOf(host).nextStartedActivity
        assertEquals(CheckFileFragment::class.java.name, fragmentOf(editor))
        return editor.getBundleExtra(FragmentContainerActivity.EXTRA_FRAGMENT_ARGUMENTS)!!
    }

    @Test
    fun aVipUserGetsATemplateOrABlankDocumentOpenedInTheEditor() {
        login()
        makeVip()
        val (host, page) = homePage()
        settle { page.mAdapter.currentList.isNotEmpty() }
        val template = page.mAdapter.currentList.first()
        // Position 0 matches first(), so the clicked item is the template the assertions compare
        // against.
        page.onItemClick(page.requireView(), template, 0)
        val opened = editorArguments(host)
        assertEquals(template.type, opened.getString("officeType"))
        // The editor receives the stored user's token along with the document type.
        assertEquals(AhzyLib.getUserInfo(app)!!.token, opened.getString("token"))

        // The first editor intent was already consumed by editorArguments, so the second call
        // reads the start caused by this blank-document click.
        page.onClickBlank("s")
        val blank = editorArguments(host)
        assertEquals("s", blank.getString("officeType"))
        // The blank document must get its own fileId, different from the template's.
        assertTrue(blank.getString("fileId") != opened.getString("fileId"))
    }

    /**
     * setLength makes a file of exactly the given size without writing any content. The page must
     * already have queued its picker for result before pick is called.
     */
    private fun pick(host: Activity, name: String, bytes: Long) {
        val file = File(app.cacheDir, name)
        RandomAccessFile(file, "rw").use { it.setLength(bytes) }
        // Consuming the for-result start gives both the picker intent and the request that
        // receiveResult answers.
        val picker = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        // The picked file is returned as the result's data, just as a document picker returns a
        // chosen item.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked(file)))
        settle()
    }

    @Test
    fun anImportAsksForStorageUploadsThePickedFileAndTheDocumentsTabShowsIt() {
        login()
        val (host, page) = homePage()
        val tabs = host.supportFragmentManager.fragments.single() as HomeTabFragment
        page.performFileSearch()
        // The grantor library's PermissionActivity is built from the intent the page started, so
        // the request it makes is the app's own.
        val asking = Robolectric.buildActivity(PermissionActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val request = shadowOf(asking).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // IntArray(n) is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every requested
        // permission comes back granted.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        pick(host, "report.pdf", 2048)
        // After a successful upload the tabs switch to index 1, the documents tab.
        assertEquals(1, tabs.mViewBinding.tabhost.currentTab)
        // Queries the stub through the Koin-provided MainApi with type "f". single() asserts that
        // exactly one document was stored.
        val docs = runBlocking { KoinJavaComponent.get<MainApi>(MainApi::class.java).getDocumentList("f") }!!.data
        assertEquals("report.pdf", docs.single()!!.name)
    }

    @Test
    fun anImportRefusesAnUnknownTypeAndAFileOver100Mb() {
        login()
        // Permissions are granted before the page opens, so performFileSearch goes straight to the
        // picker that pick reads.
        shadowOf(app).grantPermissions(*HomePageFragment().PERMISSIONS)
        val (host, page) = homePage()
        page.performFileSearch()
        pick(host, "notes.txt", 10)
        assertEquals("文件打开失败!", ShadowToast.getTextOfLatestToast())
        // The reset keeps the second check from passing on the first toast.
        ShadowToast.reset()
        page.performFileSearch()
        pick(host, "notes.unknownext", 10)
        assertEquals("文件打开失败!", ShadowToast.getTextOfLatestToast())
        page.performFileSearch()
        // 100 × 1024 × 1024 + 1 = 104,857,601 bytes, one byte past the 100 MB limit.
        pick(host, "huge.pdf", 100L * 1024 * 1024 + 1)
        assertEquals("文件不可大于100M!", ShadowToast.getTextOfLatestToast())
        // An empty document list shows that none of the three picks was uploaded.
        val docs = runBlocking { KoinJavaComponent.get<MainApi>(MainApi::class.java).getDocumentList("") }!!.data
        assertTrue(docs.isEmpty())
    }

    @Test
    fun theCoursePagesSayWhenQqOrWeChatIsMissing() {
        login()
        val (host, page) = homePage()
        page.onClickQQCourse()
        // Robolectric's package manager has neither QQ nor WeChat installed by default, so both
        // course pages should only show a toast.
        val qq = start(shadowOf(host).nextStartedActivity)
        (qq.supportFragmentManager.fragments.single() as QQCourseFragment).onClickGoToQQ()
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast())
        page.onClickWechatCourse()
        val weChat = start(shadowOf(host).nextStartedActivity)
        (weChat.supportFragmentManager.fragments.single() as WechatCourseFragment).onClickGoToWechat()
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(null, null), listOf(shadowOf(qq).nextStartedActivity, shadowOf(weChat).nextStartedActivity))
        assertEquals(listOf(false, false), listOf(qq.isFinishing, weChat.isFinishing))
    }

    @Test
    fun theQqCoursePageLaunchesQqAndCloses() {
        login()
        // Registering a launcher activity under the QQ package lets the course page resolve a
        // launch intent for it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.Main"))
        shadowOf(app.packageManager).addIntentFilterForActivity(
            ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.Main"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
        val (host, page) = homePage()
        page.onClickQQCourse()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(QQCourseFragment::class.java.name, fragmentOf(intent))
        val course = start(intent)
        (course.supportFragmentManager.fragments.single() as QQCourseFragment).onClickGoToQQ()
        assertEquals("com.tencent.mobileqq", shadowOf(course).nextStartedActivity.component?.packageName)
        // Once QQ is launched, the course page finishes itself.
        assertTrue(course.isFinishing)
    }
}
