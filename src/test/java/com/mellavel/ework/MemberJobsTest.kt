/*
 * Opens MemberFragment the way the app's gates do, from a plain AppCompatActivity, and waits for
 * the stub's goods to fill the list. The user then picks a good and a channel by tapping labels.
 * views and texts walk the view tree, and tap clicks the parent of the single TextView that shows
 * a given string resource. WeChat is simulated on both ends: installWeChat adds a package carrying
 * the pay-entry metadata, and weChatAnswers sends a PayResp back through the SDK's MMessageActV2
 * into WXPayEntryActivity. Each test then checks the stub's order, the stored VIP state and
 * whether the page closed.
 */
package com.mellavel.ework

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.mellavel.ework.module.mine.member.MemberFragment
import com.mellavel.ework.wxapi.WXPayEntryActivity
import com.mellavel.stub.StubServer
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.welsalia.common.AhzyLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The VIP screen (J15) as the app opens it: goods from the server, choice of good and channel, pay. */
@RunWith(RobolectricTestRunner::class)
class MemberJobsTest : AppJobsTestBase() {

    /** Opens the member page the way the gates do (MemberFragment.start → host activity). */
    private fun memberPage(): Pair<FragmentActivity, MemberFragment> {
        // A bare activity is used as the caller, so its only started intent is the member page's
        // host.
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MemberFragment.start(from)
        val host = start(shadowOf(from).nextStartedActivity)
        val page = host.supportFragmentManager.fragments.single() as MemberFragment
        // Goods arrive asynchronously from the stub, so the test waits until the adapter has rows.
        settle { (page.vipGoodRecyclerView.adapter?.itemCount ?: 0) > 0 }
        // Clicks are throttled from the page's start, and the Alipay SDK refuses a pay within 3 s of
        // device uptime: Robolectric's clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return host to page
    }

    /**
     * Walks the tree depth-first, listing each view before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the row or button that holds the text, as the user would. */
    private fun tap(host: FragmentActivity, text: Int) {
        // single() fails on zero matches or several, which keeps a tap from landing on the wrong
        // label.
        val label = views(host.window.decorView).single { it is TextView && it.text == host.getString(text) }
        (label.parent as View).performClick()
    }

    private fun pay(host: FragmentActivity) {
        tap(host, R.string.member_pay_now)
        // A pay attempt either starts an outside app (read from the application's queue, not the
        // host's) or ends with a toast, so the wait accepts either.
        settle { shadowOf(app).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null }
    }

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** WeChat as installed on the device (the plug-in asks for its package, the SDK for its pay entry). */
    private fun installWeChat() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.tencent.mm"
                // The metadata is placed in the application info, where the test expects the SDK
                // to read the pay entry class from.
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI") }
            }
        })
    }

    /** WeChat's answer to the pay request, sent back to the app's WXPayEntryActivity as WeChat sends it. */
    private fun weChatAnswers(prepayId: String?, errCode: Int) {
        val bundle = Bundle()
        // toBundle writes the PayResp fields into the Bundle in the SDK's own format.
        PayResp().apply { this.prepayId = prepayId; this.errCode = errCode }.toBundle(bundle)
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            this.bundle = bundle
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
        })
        // MMessageActV2.send starts the entry activity through the application context. The test
        // consumes that intent and creates the activity from it, so the app receives exactly what
        // the SDK sent.
        val answer = shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).create()
    }

    @Test
    fun theServersGoodsAreListedTheFirstSelectedAndATapSelectsAnother() {
        login()
        val (host, page) = memberPage()
        val list = page.vipGoodRecyclerView
        // Measuring and laying out the list at 1080 by 1920 creates the view holders that
        // findViewHolderForAdapterPosition reads.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Each of the first four rows is mapped to its first text ending in the membership suffix,
        // which checks the names and the stub's order of the goods.
        assertEquals(listOf("永久会员", "年度会员", "季度会员", "月度会员"), (0 until 4).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView).first { t -> t.endsWith("会员") } })
        // The first good is preselected, and its price and name appear on the page.
        assertTrue(texts(host.window.decorView).containsAll(listOf("168.0", "已选永久会员")))

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        settle()
        val goods = page.mViewModel.oGoodList.value!!
        // After the tap only the good at position 2 is selected, so selection is exclusive.
        assertEquals(listOf(false, false, true, false), goods.map { it.select.get() })
        assertTrue(texts(host.window.decorView).containsAll(listOf("58.0", "已选季度会员")))
        fun priceColour(position: Int) = views(list.findViewHolderForAdapterPosition(position)!!.itemView)
            .filterIsInstance<TextView>().single { it.text == goods[position].goodInfo.realPrice.toString() }.currentTextColor
        // The selected row's price is drawn in a different colour from an unselected one.
        assertTrue(priceColour(2) != priceColour(0))
    }

    @Test
    fun weChatPayMakesAnOrderThatStaysUnpaid() {
        login()
        installWeChat()
        val (host, _) = memberPage()
        tap(host, R.string.pay_alipay)
        // The two channel taps in a row check that the last tap decides the channel.
        tap(host, R.string.pay_wechat)
        pay(host)
        val toWeChat = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", toWeChat.component?.packageName)
        // fromBundle rebuilds the PayReq from the intent sent to WeChat, which gives the prepay id
        // the order must carry.
        val request = PayReq().apply { fromBundle(toWeChat.extras) }
        val order = StubServer.orders().single()
        assertEquals(listOf("WECHAT", request.prepayId, 1004L), listOf(order["channel"], order["prepayId"], order["goodId"]))

        // WeChat reports ERR_OK, but the stub still holds the order as unpaid. The toast and VIP
        // checks show that the outcome follows the stub's order, not the errCode.
        weChatAnswers(request.prepayId, BaseResp.ErrCode.ERR_OK)
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        assertFalse(AhzyLib.userIsVip(app))
        assertFalse(host.isFinishing)
    }

    @Test
    fun alipayMakesAnOrderThatStaysUnpaid() {
        login()
        val (host, _) = memberPage()
        tap(host, R.string.pay_alipay)
        pay(host)
        val order = StubServer.orders().single()
        assertEquals(listOf("ALIPAY", false, 1004L), listOf(order["channel"], order["paid"], order["goodId"]))
        // Alipay sends no answer here, so the checks are only that no success toast appeared and
        // the order stayed unpaid.
        assertFalse(ShadowToast.getTextOfLatestToast() == "支付成功")
        assertFalse(AhzyLib.userIsVip(app))
        assertFalse(host.isFinishing)
    }

    @Test
    fun aPaidOrderMakesTheUserVipAndClosesThePageWithItsResult() {
        login()
        installWeChat()
        val (host, _) = memberPage()
        // No channel is tapped, and the next start still carries a WeChat PayReq.
        pay(host)
        val request = PayReq().apply { fromBundle(shadowOf(app).nextStartedActivity.extras) }
        // markPaid returns true when the stub finds the order number and marks it paid.
        assertTrue(StubServer.markPaid(StubServer.lastOrderNo()))

        weChatAnswers(request.prepayId, BaseResp.ErrCode.ERR_OK)
        settle { host.isFinishing }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        // The page closes with RESULT_OK, so the screen that opened it can act on the purchase.
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        assertTrue(AhzyLib.userIsVip(app))
        assertNotNull(AhzyLib.getUserInfo(app)!!.expireTime)
    }
}
