/*
 * Robolectric tests of the base list page, driven through the app's document list against
 * StubServer after a login before each test. newDocument creates documents on the server through
 * the MainApi taken from Koin. documents() opens DocumentFragment the way the app does, by an
 * Intent, and returns the host activity and the fragment. The tests switch the server off and on
 * to move the page between its error, empty and filled states. They use settle to wait for each
 * state before asserting it.
 */
package com.welsalia.base

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mellavel.ework.AppJobsTestBase
import com.mellavel.ework.R
import com.mellavel.ework.data.net.MainApi
import com.mellavel.ework.module.document.DocumentFragment
import com.mellavel.stub.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The base library's list page (BaseListFragment, BaseListViewModel, CommonAdapter from
 * createPageAdapter), through the app's document list against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class BaseListTest : AppJobsTestBase() {

    @Before
    fun setUp() {
        login()
    }

    private fun newDocument(type: String) {
        // The call runs inside runBlocking, so the document exists on the server before the page
        // loads or refreshes.
        runBlocking { KoinJavaComponent.get<MainApi>(MainApi::class.java).postBlank(mapOf("type" to type)) }
    }

    private fun documents(): Pair<FragmentActivity, DocumentFragment> {
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        DocumentFragment.start(from)
        // start builds the host activity from the Intent that DocumentFragment.start recorded;
        // single() asserts one fragment.
        val host = start(shadowOf(from).nextStartedActivity)
        return host to host.supportFragmentManager.fragments.single() as DocumentFragment
    }

    private fun DocumentFragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Returns null once the page has removed its state view, which is what the test expects after
     * items arrive.
     */
    private fun DocumentFragment.stateView(): View? = requireView().findViewById(R.id.state_view)

    /**
     * Collects texts depth-first in child order; views that are neither TextView nor ViewGroup add
     * nothing. A group holding TextView "a" and a group with TextView "b" gives ["a", "b"].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aFailedLoadShowsTheErrorStateRetryShowsTheEmptyStateAndItemsReplaceIt() {
        // With the server down before the page opens, the first load fails and the error state
        // with its retry button appears.
        StubServer.stop()
        val (_, page) = documents()
        settle { page.stateView()?.findViewById<View>(R.id.state_view_bt_retry) != null }
        assertTrue(texts(page.stateView()!!).contains(app.getString(R.string.base_state_retry)))

        // The server is back but holds no documents, so retry leads to a state view whose only
        // text is the empty-document string.
        StubServer.start()
        page.stateView()!!.findViewById<View>(R.id.state_view_bt_retry).performClick()
        val empty = listOf(app.getString(R.string.empty_document))
        settle { page.stateView()?.let(::texts) == empty }
        assertEquals(empty, texts(page.stateView()!!))

        // Two new documents and a refresh must fill the adapter with 2 items and remove the state
        // view entirely.
        newDocument("w")
        newDocument("s")
        page.mViewModel.onRefresh()
        settle { page.list().adapter!!.itemCount == 2 }
        assertEquals(2, page.list().adapter!!.itemCount)
        assertNull(page.stateView())
    }

    @Test
    fun aTapOnAnItemsButtonReachesOnItemClickWithThatItem() {
        makeVip()
        newDocument("w")
        newDocument("p")
        val (_, page) = documents()
        val list = page.list()
        settle { list.adapter!!.itemCount == 2 }
        // A RecyclerView binds no view holders until it is measured and laid out. Without this
        // step findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // These are the view model's own items, whose select flags the taps below change.
        val items = page.mViewModel.oList.value!!

        // Tapping item 1's button selects item 1 only. Tapping item 0's button then moves the
        // selection, so one item at a time is selected.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.document_id_more).performClick()
        assertTrue(items[1].select.get())
        assertFalse(items[0].select.get())
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.document_id_more).performClick()
        assertTrue(items[0].select.get())
        assertFalse(items[1].select.get())
    }
}
