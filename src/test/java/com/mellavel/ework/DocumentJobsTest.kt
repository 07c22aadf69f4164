/*
 * Drives the documents tab end to end under Robolectric: each test reaches the tab as a user does,
 * from the splash to the home tabs to the second tab, then checks the list, the add dialog, the
 * editor, sharing, renaming and deleting both on screen and on the server through MainApi. The
 * base class resets the server and logs out before each test and supplies login and makeVip.
 * Helpers settle the looper until a condition holds, because server replies arrive off the main
 * thread, and taps first wait out the click throttle. documents() sets host, which activity and
 * started() read.
 */
package com.mellavel.ework

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TabHost
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mellavel.ework.data.bean.DocumentInfoWrap
import com.mellavel.ework.data.net.MainApi
import com.mellavel.ework.module.document.DocumentFragment
import com.mellavel.ework.module.home.HomeTabFragment
import com.mellavel.ework.module.home_page.check_file.CheckFileFragment
import com.mellavel.ework.module.home_page.qq_course.QQCourseFragment
import com.mellavel.ework.module.home_page.wechat_course.WechatCourseFragment
import com.mellavel.ework.module.mine.member.MemberFragment
import com.mellavel.ework.module.splash.SplashActivity
import com.welsalia.base.FragmentContainerActivity
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.io.File

/** The documents tab's jobs through the app as it joins itself, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class DocumentJobsTest : AppJobsTestBase() {

    /**
     * Looked up in Koin at each use, so it belongs to the app instance of the current test.
     */
    private val mainApi get() = KoinJavaComponent.get<MainApi>(MainApi::class.java)

    /** Clicks a view whose click is throttled (500 ms) after letting the throttle pass. */
    private fun tap(view: View) {
        // 600 ms of looper time outlasts the 500 ms throttle; the assert fails when the view has
        // no click listener, since performClick then returns false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(view.performClick())
    }

    /**
     * Set by documents(); activity and started() throw if read before it.
     */
    private lateinit var host: ActivityController<FragmentContainerActivity>
    private val activity: FragmentActivity get() = host.get()

    /** The home tabs as the splash opens them, switched to the documents tab by its tab button. */
    private fun documents(): DocumentFragment {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // peek leaves the intent in place, so nextStartedActivity on the next line still gets it.
        settle { shadowOf(splash).peekNextStartedActivity() != null }
        host = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        // single() fails unless the home tabs are the host's only fragment.
        val tabs = activity.supportFragmentManager.fragments.single() as HomeTabFragment
        // Tab index 1 is the documents tab, clicked through its tab view as a user would.
        tabs.requireView().findViewById<TabHost>(android.R.id.tabhost).tabWidget.getChildTabViewAt(1).performClick()
        // Waits for resumed, not just present, since a fragment can exist before it resumes.
        settle { tabs.childFragmentManager.fragments.any { it is DocumentFragment && it.isResumed } }
        return tabs.childFragmentManager.fragments.filterIsInstance<DocumentFragment>().single()
    }

    private fun loginVip() {
        login()
        makeVip()
    }

    /**
     * Creates an empty document of a type on the server and returns the data field; the tests pair
     * w, s and p with the default names of a text document, a spreadsheet and a presentation.
     */
    private fun blank(type: String): Int = runBlocking { mainApi.postBlank(mapOf("type" to type)) }!!.data!!

    /**
     * An empty type returns every document of the user; the tests rely on the newest coming first.
     */
    private fun serverDocs() = runBlocking { mainApi.getDocumentList("") }!!.data.map { it!! }

    private fun list(page: Fragment) = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    private fun firstText(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }

    /** The names the list shows, top to bottom. */
    private fun names(page: Fragment): List<String?> {
        val list = list(page)
        // RecyclerView binds only rows that fit, so a 1080 by 5000 px layout gives each row in
        // these tests a holder; otherwise findViewHolderForAdapterPosition returns null and the !!
        // fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        // The first TextView found depth first is read as the row's name.
        return (0 until list.adapter!!.itemCount).map { firstText(list.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    private fun item(page: Fragment, position: Int): View {
        // Run for its layout, so the row's view holder exists before it is looked up.
        names(page)
        return list(page).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The empty state is recognised by its message text; a missing message view gives null, which
     * compares false.
     */
    private fun showsEmpty(page: Fragment) =
        page.requireView().findViewById<View>(R.id.appPageStateContainer).findViewById<TextView>(R.id.state_view_msg)
            ?.text == app.getString(R.string.empty_document)

    private fun dialog(page: Fragment): View? {
        // Dialog fragments are added in transactions that commit later; running them first lets
        // the lookup see a dialog just shown or just dismissed.
        page.childFragmentManager.executePendingTransactions()
        // Null when there is no dialog, and also when there are two.
        return page.childFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()?.view
    }

    private fun addDialog(page: DocumentFragment): View {
        // The add button is matched by its content description, not by its text.
        tap(page.requireView().findWith(R.string.document_add, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION))
        return dialog(page)!!
    }

    private fun View.findWith(text: Int, flags: Int): View {
        val found = ArrayList<View>()
        findViewsWithText(found, context.getString(text), flags)
        // Fails unless exactly one view matches.
        return found.single()
    }

    /** A VIP user's documents tab showing one new document of this type. */
    private fun vipPageWith(type: String): DocumentFragment {
        loginVip()
        blank(type)
        // One row is expected because for the fresh user the server holds just this document.
        return documents().also { page -> settle { list(page).adapter!!.itemCount == 1 } }
    }

    /** Opens the first item's menu and taps one of its rows; the dialog it shows. */
    private fun menuDialog(page: DocumentFragment, row: Int): View {
        // The menu rows sit in the item view itself, so both taps look inside item 0.
        tap(item(page, 0).findViewById(R.id.document_id_more))
        tap(item(page, 0).findViewById(row))
        return dialog(page)!!
    }

    /**
     * Consumes the intent: each call returns the next started one, or null.
     */
    private fun started(): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * Fails when the intent carries no fragment arguments.
     */
    private fun argumentsOf(intent: Intent) = intent.getBundleExtra(FragmentContainerActivity.EXTRA_FRAGMENT_ARGUMENTS)!!

    @Test
    fun theListIsTheUsersDocumentsNewestFirstFilteredByTypeAndReloadedOnResume() {
        val page = documents()
        // Logged out, the tab shows the empty layout.
        settle { showsEmpty(page) }
        assertTrue("logged out: empty layout", showsEmpty(page))

        login()
        blank("w"); blank("s"); blank("p")
        // Over a second between the blanks and the upload makes report.pdf strictly the newest, so
        // only its first place is asserted and the rest are compared as a set, as the three blanks
        // may tie.
        Thread.sleep(1100)
        // A short PDF header as the file body, uploaded with type f.
        val pdf = "%PDF-1.4".toByteArray().toRequestBody("application/pdf".toMediaType())
        runBlocking {
            mainApi.postUpload(MultipartBody.Part.createFormData("file", "report.pdf", pdf), MultipartBody.Part.createFormData("type", "f"))
        }
        // Pause and resume alone must bring in the new documents; nothing else triggers a reload
        // here.
        host.pause().resume()
        settle { list(page).adapter!!.itemCount == 4 }
        val all = names(page)
        assertEquals("report.pdf", all.first())
        assertEquals(setOf("新建文字文档", "新建表格", "新建演示文稿", "report.pdf"), all.toSet())

        // The type tabs are the second child of the state container's parent, so the test depends
        // on that layout order.
        val tabRow = (page.requireView().findViewById<View>(R.id.appPageStateContainer).parent as ViewGroup).getChildAt(1)
        // The parent of the matched label is tapped; tap asserts that it is the view holding the
        // click listener.
        fun filter(text: Int) = tap(tabRow.findWith(text, View.FIND_VIEWS_WITH_TEXT).parent as View)
        // Each filter must leave exactly the one document of its type.
        for ((tab, name) in listOf(R.string.type_word to "新建文字文档", R.string.type_excel to "新建表格",
                R.string.type_ppt to "新建演示文稿", R.string.type_pdf to "report.pdf")) {
            filter(tab)
            settle { names(page) == listOf(name) }
            assertEquals(listOf(name), names(page))
        }
        filter(R.string.type_all)
        settle { names(page).size == 4 }
        // The all tab brings back the same names in the same order.
        assertEquals(all, names(page))
    }

    @Test
    fun theAddDialogAsksForLoginThenSendsAUserWhoIsNotVipToMembershipStartsTheCoursePagesAndImportsAFile() {
        val page = documents()
        val add = addDialog(page)
        // Logged out, the text-document row opens the WeChat login screen.
        add.findViewById<View>(R.id.document_dialog_w_add).performClick()
        val loginIntent = started()!!
        assertEquals(WeChatLoginActivity::class.java.name, loginIntent.component!!.className)
        login()
        // Returning RESULT_OK from login lets the dialog go on, and a logged-in user who is not
        // VIP is sent to membership.
        shadowOf(activity).receiveResult(loginIntent, Activity.RESULT_OK, Intent())
        assertEquals(MemberFragment::class.java.name, fragmentOf(started()))
        add.findViewById<View>(R.id.document_dialog_cancel).performClick()
        settle { dialog(page) == null }

        blank("w")
        host.pause().resume()
        settle { list(page).adapter!!.itemCount == 1 }
        // Opening an existing document also needs VIP.
        tap(item(page, 0))
        assertEquals(MemberFragment::class.java.name, fragmentOf(started()))
        // The server still holds only the blank, so neither the add row nor the tap created a
        // document.
        assertEquals(1, serverDocs().size)

        // The course rows open their pages without VIP.
        addDialog(page).findViewById<View>(R.id.document_dialog_wechat_add).performClick()
        assertEquals(WechatCourseFragment::class.java.name, fragmentOf(started()))
        addDialog(page).findViewById<View>(R.id.document_dialog_qq_add).performClick()
        assertEquals(QQCourseFragment::class.java.name, fragmentOf(started()))

        // With storage already granted, the local row goes straight to the system document picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        addDialog(page).findViewById<View>(R.id.document_dialog_local_add).performClick()
        val picker = started()!!
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        settle { dialog(page) == null }
        assertNull(dialog(page))
        val file = File(app.cacheDir, "plan.pdf").apply { writeText("%PDF") }
        // The result arrives while paused and the host then resumes, in the order of coming back
        // from the picker.
        host.pause()
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked(file)))
        host.resume()
        // The import uploads in the background; the page lists it only after the next resume.
        settle { serverDocs().size == 2 }
        host.pause().resume()
        settle { list(page).adapter!!.itemCount == 2 }
        assertTrue(names(page).contains("plan.pdf"))
    }

    @Test
    fun aVipUsersNewDocumentRowsMakeTheirTypesOnTheServerAndOpenThemInTheEditor() {
        loginVip()
        val page = documents()
        // Row ids paired with the type each must create on the server.
        for ((row, type) in listOf(R.id.document_dialog_w_add to "w", R.id.document_dialog_x_add to "s", R.id.document_dialog_p_add to "p")) {
            addDialog(page).findViewById<View>(row).performClick()
            // The editor starts only after the server has created the document, so the test waits
            // for it.
            settle { shadowOf(activity).peekNextStartedActivity() != null }
            val editor = started()!!
            assertEquals(CheckFileFragment::class.java.name, fragmentOf(editor))
            // The newest document comes first, so this is the one just made.
            val doc = serverDocs().first()
            assertEquals(type, doc.type)
            assertEquals(type, argumentsOf(editor).getString("officeType"))
            assertEquals(doc.id.toString(), argumentsOf(editor).getString("fileId"))
            settle { dialog(page) == null }
        }
        // One document per row, three in all.
        assertEquals(3, serverDocs().size)
    }

    @Test
    fun tappingADocumentOpensTheEditorPageWhichGetsTokenTypeAndId() {
        val page = vipPageWith("w")
        val id = serverDocs().single().id
        tap(item(page, 0))
        val intent = started()!!
        assertEquals(CheckFileFragment::class.java.name, fragmentOf(intent))
        val token = AhzyLib.getUserInfo(app)!!.token!!
        // The editor arguments carry the user's token, the type and the id, all as strings.
        assertEquals(listOf(token, "w", id.toString()), argumentsOf(intent).let { a -> listOf("token", "officeType", "fileId").map { a.getString(it) } })

        val editor = start(intent)
        val webView = editor.supportFragmentManager.fragments.filterIsInstance<CheckFileFragment>().single().requireView().findViewById<WebView>(R.id.webview)
        val shadow = shadowOf(webView)
        assertEquals("https://docs.example:36667/share/sjwd.html", shadow.lastLoadedUrl)
        // Robolectric's WebView renders no page, so onPageFinished is called by hand; the fragment
        // then answers with a javascript: call carrying the three values.
        shadow.webViewClient.onPageFinished(webView, shadow.lastLoadedUrl)
        assertEquals("javascript:getParams(\"$token\",\"w\",\"$id\")", shadow.lastLoadedUrl)
    }

    @Test
    fun shareCopiesTheLinkAndHandsItToQqOrWeChat() {
        val page = vipPageWith("p")
        val url = serverDocs().single().url!!
        for ((row, pkg) in listOf(R.id.share_qq to "com.tencent.mobileqq", R.id.share_wechat to "com.tencent.mm")) {
            (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).clearPrimaryClip()
            // The share tap copies the link and shows a toast before the dialog appears; the clip
            // was cleared just before, so this copy is fresh.
            tap(item(page, 0).findViewById(R.id.document_id_share))
            val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
            assertEquals(url, clip.getItemAt(0).text)
            assertEquals("已复制文件下载链接", ShadowToast.getTextOfLatestToast())
            dialog(page)!!.findViewById<View>(row).performClick()
            val share = started()!!
            assertEquals(Intent.ACTION_SEND, share.action)
            // The send intent is aimed at the chosen app's package.
            assertEquals(pkg, share.`package`)
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(url))
            settle { dialog(page) == null }
        }
        // A copy of the document with url null, handed straight to onItemClick, must open no share
        // dialog.
        val noUrl = DocumentInfoWrap(serverDocs().single().copy(url = null))
        page.onItemClick(item(page, 0).findViewById(R.id.document_id_share), noUrl, 0)
        assertNull(dialog(page))
    }

    @Test
    fun renameRefusesANameWithOtherCharactersAndSendsAGoodOneToTheServerAndTheList() {
        val page = vipPageWith("w")
        // The first name is refused with an illegal-character toast and leaves the server
        // unchanged; the second, made only of Chinese characters and digits, is accepted.
        for (name in listOf("a.doc", "季度报告2024")) {
            val rename = menuDialog(page, R.id.document_id_rename)
            rename.findViewById<EditText>(R.id.simulator_name_et).setText(name)
            rename.findViewById<View>(R.id.dialog_notarize).performClick()
            settle { dialog(page) == null }
            if (name == "a.doc") assertEquals(listOf("新建文字文档"), serverDocs().map { it.name })
        }
        settle { names(page) == listOf("季度报告2024") }
        // The latest toast is the success; the refusal toast was shown earlier.
        assertEquals("重命名成功", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowToast.showedToast("不能输入非法字符！"))
        assertEquals(listOf("季度报告2024"), serverDocs().map { it.name })
        assertEquals(listOf("季度报告2024"), names(page))
    }

    @Test
    fun deleteAsksFirstThenTheServerRemovesTheDocumentAndTheListLosesIt() {
        val page = vipPageWith("w")
        // Close comes first and must keep the document; then confirm deletes it.
        for (button in listOf(R.id.dialog_close, R.id.dialog_notarize)) {
            menuDialog(page, R.id.document_id_delete).findViewById<View>(button).performClick()
            settle { dialog(page) == null }
            if (button == R.id.dialog_close) assertEquals(1, serverDocs().size)
        }
        settle { list(page).adapter!!.itemCount == 0 }
        assertTrue(serverDocs().isEmpty())
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // An emptied list falls back to the empty layout.
        assertTrue(showsEmpty(page))
    }
}
