/*
 * Drives WeChat login and the mine tab's rows through Robolectric against StubServer. mineTab
 * builds the splash, launches its next intent through an ActivityController (kept so tests can
 * pause and resume the host), and switches to the mine tab by posting ChangeTabEvent(2) on the
 * default EventBus. click finds a TextView by its text and climbs to the first ancestor with a
 * click listener. answerFromWeChat builds the intent the WeChat app would send to WXEntryActivity.
 * Server state is set through StubServer or direct API calls, then read back from the stored user,
 * the started intents, toasts and dialogs.
 */
package com.mellavel.ework

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.mellavel.ework.data.event.ChangeTabEvent
import com.mellavel.ework.module.home.HomeTabFragment
import com.mellavel.ework.module.mine.MineFragment
import com.mellavel.ework.module.mine.member.MemberFragment
import com.mellavel.ework.module.splash.SplashActivity
import com.mellavel.ework.wxapi.WXEntryActivity
import com.mellavel.stub.StubServer
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.welsalia.base.FragmentContainerActivity
import com.welsalia.common.AhzyLib
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.constants.AhzyIntentConstants
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.update.UpdateDialog
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.ChannelUtil
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

/** Login and the mine tab's jobs through the app as it joins itself, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest : AppJobsTestBase() {

    /**
     * The reified type lets the cast check the single fragment in the started host.
     */
    private inline fun <reified F : Fragment> fragmentIn(intent: Intent): Pair<FragmentActivity, F> =
        start(intent).let { it to it.supportFragmentManager.fragments.single() as F }

    /** The home tabs from the launcher, switched to the mine tab. */
    private fun mineTab(): Pair<ActivityController<FragmentContainerActivity>, MineFragment> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        // The controller is returned instead of the activity so tests can drive pause and resume
        // to trigger the mine tab's refresh.
        val host = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        val tabs = host.get().supportFragmentManager.fragments.single() as HomeTabFragment
        settle { tabs.childFragmentManager.fragments.isNotEmpty() }
        // Index 2 is the mine tab. The event is posted only after the tabs have children to switch
        // between.
        EventBus.getDefault().post(ChangeTabEvent(2))
        // The test waits for isResumed, not only for the fragment to be present, because some of
        // the mine tab's work runs on resume.
        settle { tabs.childFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        return host to tabs.childFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /**
     * The lazy sequence yields each view before its children.
     */
    private fun views(v: View): Sequence<View> =
        sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())

    /**
     * Only shown TextViews count, so hidden header states, such as the login prompt once logged
     * in, do not match.
     */
    private fun texts(f: Fragment) = views(f.requireView()).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()

    /** Taps the row or button that shows this text, a second after the last tap (some buttons drop quicker taps). */
    private fun click(f: Fragment, text: String) {
        // Idles the main looper for a second before each tap, so rows that ignore quick repeat
        // taps still respond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var v: View? = views(f.requireView()).first { it is TextView && it.text.toString() == text }
        while (!v!!.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** WeChat hands its answer to the app's wxapi.WXEntryActivity, as the WeChat app does. */
    private fun answerFromWeChat(errCode: Int, code: String? = null) {
        val resp = Bundle()
        // Fills errCode, code and state on the SendAuth response and writes them into the Bundle
        // in the SDK's format.
        SendAuth.Resp().also { it.errCode = errCode; it.code = code; it.state = "ahzy_wechat_login" }.toBundle(resp)
        val content = "weixin://sendresp"
        val intent = Intent(app, WXEntryActivity::class.java).putExtras(resp)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, "com.tencent.mm"))
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
    }

    /**
     * Only the package name is installed, which is enough for the login's installed check; no pay
     * metadata is needed here.
     */
    private fun installWeChat() = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    /** A logged-out user taps the mine tab's VIP button: the login page opens for a result; the user agrees and taps WeChat. */
    private fun loginFromTheVipButton(): Triple<ActivityController<FragmentContainerActivity>, Intent, WeChatLoginActivity> {
        val (host, mine) = mineTab()
        // A logged-out user's VIP button leads to login first.
        click(mine, "立即开通")
        val request = shadowOf(host.get()).nextStartedActivity
        assertEquals(WeChatLoginActivity::class.java.name, request.component?.className)
        val login = Robolectric.buildActivity(WeChatLoginActivity::class.java, request).setup().get()
        // The agreement box must be checked before the WeChat button will start WeChat.
        login.mViewBinding.cbAgreement.isChecked = true
        login.mViewBinding.tvWechatLogin.performClick()
        return Triple(host, request, login)
    }

    @Test
    fun weChatLoginFromTheMineTabStoresTheUserAndRunsTheWaitingStep() {
        installWeChat()
        val (host, request, login) = loginFromTheVipButton()
        assertEquals("com.tencent.mm", shadowOf(host.get()).nextStartedActivity.component?.packageName)
        answerFromWeChat(BaseResp.ErrCode.ERR_OK, "wx-code-1")
        settle { login.isFinishing }

        val user = AhzyLib.getUserInfo(app)!!
        assertTrue(user.token!!.isNotEmpty())
        assertTrue(user.nickName!!.startsWith("微信用户"))
        // Passing the login page's result code to the host's pending request makes it run the step
        // that was waiting on login, which here opens MemberFragment.
        shadowOf(host.get()).receiveResult(request, shadowOf(login).resultCode, null)
        settle { shadowOf(host.get()).peekNextStartedActivity() != null }
        assertEquals(MemberFragment::class.java.name, fragmentOf(shadowOf(host.get()).nextStartedActivity))
    }

    @Test
    fun aLoginWeChatDoesNotCompleteStoresNoUserAndRunsNoWaitingStep() {
        val (host, request, login) = loginFromTheVipButton()
        // On the first tap WeChat is not yet installed, so only a toast appears.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())

        installWeChat()
        login.mViewBinding.tvWechatLogin.performClick()
        assertEquals("com.tencent.mm", shadowOf(host.get()).nextStartedActivity.component?.packageName)
        answerFromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL)
        settle { ShadowToast.getTextOfLatestToast() == "已取消登录" }
        assertEquals("已取消登录", ShadowToast.getTextOfLatestToast())
        assertFalse(AhzyLib.userIsLogin(app))
        // A cancelled login leaves the page open for another try.
        assertFalse(login.isFinishing)

        login.mViewBinding.ivClose.performClick()
        shadowOf(host.get()).receiveResult(request, shadowOf(login).resultCode, null)
        settle(1_000)
        assertNull(shadowOf(host.get()).nextStartedActivity)
    }

    @Test
    fun theMineHeaderShowsTheServersUserAndVipExpiryOnResume() {
        val (host, mine) = mineTab()
        assertTrue(texts(mine).contains("立即登录"))

        login()
        // The first of the goods returned for that list id is used to place an order.
        val good = runBlocking { AhzyLib.getVipGoodList("1694966066410803201").first() }
        runBlocking { KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).weChatOrder(PayOrderReq("test", "device", goodId = good.id, realPrice = good.realPrice, packetSha = "YOUR_PACKET_SHA")) }
        StubServer.markPaid(StubServer.lastOrderNo())
        // Pausing and resuming the host triggers the header's refresh from the server.
        host.pause().resume()
        settle { texts(mine).any { it.startsWith("会员到期时间：") } }

        val user = AhzyLib.getUserInfo(app)!!
        assertTrue(user.mStatus)
        // The expiry line is built from the stored user's expireTime, so the header and the saved
        // user must agree.
        assertTrue(texts(mine).containsAll(listOf("nick", "会员到期时间：" + user.expireTime)))
        assertFalse(texts(mine).contains("立即登录"))
    }

    @Test
    fun versionCheckFromMineSaysLatestWhenTheServerIsNotNewer() {
        StubServer.setLatestVersionCode(1)
        val (_, mine) = mineTab()
        click(mine, "版本信息")
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog() is UpdateDialog)
    }

    @Test
    fun versionCheckFromMineOffersTheNewerVersion() {
        StubServer.setLatestVersionCode(2)
        val (_, mine) = mineTab()
        // The view model decides whether an update is needed before the row is tapped.
        settle { mine.mViewModel.oIsNeedUpdate.value == true }
        val before = ShadowDialog.getLatestDialog()
        click(mine, "版本信息")
        settle { ShadowDialog.getLatestDialog().let { it is UpdateDialog && it !== before } }
        assertTrue(ShadowDialog.getLatestDialog().let { it is UpdateDialog && it !== before && it.isShowing })
    }

    @Test
    fun feedbackSendsTheTextWithTheAppDetailsAndRefusesAnEmptyOne() {
        val (host, mine) = mineTab()
        click(mine, "意见反馈")
        val (page, feedback) = fragmentIn<FeedbackFragment>(shadowOf(host.get()).nextStartedActivity)
        // With empty content the submit is refused with a toast, and the page stays open.
        feedback.mViewBinding.tvSubmit.performClick()
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("您的心思我猜不到哦，请直接吩咐吧~", ShadowToast.getTextOfLatestToast())

        feedback.mViewBinding.etContent.setText("导出的表格打不开")
        feedback.mViewBinding.etPhone.setText("13800000000")
        feedback.mViewBinding.tvSubmit.performClick()
        // A successful send closes the feedback page.
        settle { page.isFinishing }
        val sent = StubServer.feedbacks().single()
        assertEquals("导出的表格打不开", sent["content"])
        assertEquals("13800000000", sent["phone"])
        // Besides the typed text and phone number, the stub must receive the packet SHA, the
        // version code and a non-empty device id.
        assertEquals("YOUR_PACKET_SHA", sent["packetSha"])
        assertEquals(1L, (sent["versionCode"] as Number).toLong())
        assertTrue((sent["deviceId"] as String).isNotEmpty())
    }

    @Test
    fun agreementAndPrivacyOpenTheWebPageWithTheirTitles() {
        val (host, mine) = mineTab()
        click(mine, "用户协议")
        click(mine, "隐私政策")
        // Drains all queued starts into a set of [fragment, title, url] entries, so the order of
        // the two taps does not matter.
        val opened = generateSequence { shadowOf(host.get()).nextStartedActivity }.map {
            val args = it.getBundleExtra(FragmentContainerActivity.EXTRA_FRAGMENT_ARGUMENTS)!!
            listOf(fragmentOf(it), args.getString(AhzyIntentConstants.INTENT_TITLE), args.getString(AhzyIntentConstants.INTENT_URL))
        }.toSet()
        val web = WebPageFragment::class.java.name
        assertEquals(setOf(listOf(web, "用户协议", ChannelUtil.getUserUrl(app)), listOf(web, "隐私政策", ChannelUtil.getPrivacyUrl(app))), opened)
        // Each URL's page must contain an HTML title element equal to the title passed to the web
        // page.
        opened.forEach { (_, title, url) -> assertTrue(URL(url).readText().contains("<title>$title</title>")) }
    }

    @Test
    fun contactCopiesTheSupportAddressWithAToast() {
        val (_, mine) = mineTab()
        click(mine, "联系我们")
        // The !! fails the test if the tap put nothing on the clipboard.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("support@mail.example", clip.getItemAt(0).text.toString())
        assertEquals("已复制邮箱地址", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun accountManagementLogsOutAfterTheConfirmAndTheMineTabShowsLoggedOut() {
        val (host, mine) = mineTab()
        click(mine, "账号管理")
        // While logged out, account management only shows a toast and starts nothing.
        assertEquals("未登录", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(host.get()).nextStartedActivity)

        login()
        host.pause().resume()
        settle { texts(mine).contains("nick") }
        click(mine, "账号管理")
        val (page, account) = fragmentIn<AccountSettingFragment>(shadowOf(host.get()).nextStartedActivity)
        assertEquals("nick", account.mViewBinding.tvNickname.text.toString())
        account.mViewBinding.tvLogout.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { page.isFinishing }
        assertFalse(AhzyLib.userIsLogin(app))

        // Resuming the host makes the mine tab re-read the now logged-out user and show the login
        // prompt again.
        host.pause().resume()
        settle { texts(mine).contains("立即登录") }
        assertTrue(texts(mine).contains("立即登录"))
    }
}
