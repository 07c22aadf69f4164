/*
 * Robolectric tests that check base-library pieces one by one: fragment hosting through an Intent,
 * throttled clicks, image placeholders, a state view that outlives its fragment's view, the disk
 * and memory caches, and finding a view model type by reflection. Each test builds its own
 * activity with Robolectric and holds no state shared with the others. The one exception is the
 * global Koin context. Koin stays started within the JVM, so it is stopped after every test.
 */
package com.welsalia.base

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.mellavel.ework.R
import com.rainy.databinding.imageView.ImageViewBindingAdapter
import com.rainy.databinding.view.ViewBindingAdapter
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch.stateview.StateView
import com.welsalia.base.coroutine.cache.DiskCache
import com.welsalia.base.coroutine.cache.RequestCacheManager
import com.welsalia.base.ktx.getViewModelKClass
import com.welsalia.base.util.IntentStarter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Has no view of its own; it only shows whether the host handed the Intent's data to it as
 * arguments.
 */
class ProbeFragment : Fragment()

/**
 * Returns a new, empty FrameLayout for each view creation, so a detach and attach gives the
 * fragment a different root view.
 */
class FrameFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FrameLayout(inflater.context)
}

abstract class ProbeViewModel(app: Application) : BaseViewModel(app)
/**
 * ProbeTextPage reaches ProbeViewModel only as a type argument two superclasses up, where
 * ProbeListPage passes it on to ProbePage's VM parameter.
 */
open class ProbePage<T, VM>
abstract class ProbeListPage<T> : ProbePage<T, ProbeViewModel>()
class ProbeTextPage : ProbeListPage<String>()

@RunWith(RobolectricTestRunner::class)
class BaseLibraryTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun intentStarterHostsTheFragmentWithItsArguments() {
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // startFragment starts an activity instead of adding the fragment. The test therefore
        // takes the recorded Intent and builds FragmentContainerActivity from it alone, so id 7
        // and type "w" must travel in that Intent.
        IntentStarter.create(from).withData("id", 7).withData("type", "w").startFragment(ProbeFragment::class.java)

        val intent = shadowOf(from).nextStartedActivity
        val host = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
        // single() also fails the test unless exactly one fragment is hosted.
        val fragment = host.supportFragmentManager.fragments.single() as ProbeFragment
        assertEquals(7, fragment.requireArguments().getInt("id"))
        assertEquals("w", fragment.requireArguments().getString("type"))
    }

    @Test
    fun throttledClickFiresOncePerInterval() {
        val view = View(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        var clicks = 0
        ViewBindingAdapter.throttleClick(view, { clicks++ }, 1000L)
        // Moves the clock 2 s ahead before any click, so the first click lies more than one 1000
        // ms interval after the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // Both clicks happen at the same instant. The second falls inside the 1000 ms interval and
        // is dropped, leaving clicks at 1.
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        // After exactly 1000 ms the third click counts, so a gap equal to the interval is
        // accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun circleImageShowsItsPlaceholder() {
        val view = ImageView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        // No image arrives from the URL during the test. The drawable shown must therefore be the
        // one built from the placeholder resource, and createdFromResId identifies that resource.
        with(ImageViewBindingAdapter) { view.loadCircleImage("https://example.com/a.png", R.drawable.member_ic_select) }
        assertEquals(R.drawable.member_ic_select, shadowOf(view.drawable).createdFromResId)
    }

    @Test
    fun roundedImageWithoutARadiusShowsItsPlaceholder() {
        val view = ImageView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        // A radius of 0 is the edge case here: the placeholder must still be set.
        with(ImageViewBindingAdapter) { view.loadRoundedCorners("https://example.com/a.png", 0, R.drawable.member_ic_select) }
        assertEquals(R.drawable.member_ic_select, shadowOf(view.drawable).createdFromResId)
    }

    @Test
    fun aStateShownAgainAfterTheFragmentsViewWasRecreatedShowsInTheNewView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FrameFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val stateView = StateView.Builder(component = fragment, onRetryClickListener = {}).build()
        // The first LOADING state goes into the fragment's first FrameLayout. The detach and
        // attach below then replace that view with a new one.
        stateView.handlePageState(PageState(PageStateType.LOADING))
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()

        // Showing the state again must put R.id.state_view into the current view rather than into
        // the discarded one.
        stateView.handlePageState(PageState(PageStateType.LOADING))
        assertNotNull(fragment.requireView().findViewById(R.id.state_view))
    }

    @Test
    fun theDiskCacheCountsWhatItSavedAndStillSavesAfterAClear() {
        val cache = DiskCache()
        cache.set("k", "value")
        // For the five-character "value" the counted size is 5.
        assertEquals(5, cache.size)
        cache.clear()
        // A clear must leave the cache usable: the next set is stored and read back.
        cache.set("k", "again")
        assertEquals("again", cache.get("k"))
    }

    @Test
    fun theMemoryCacheKeepsToTheMemoryLimit() {
        // A memory limit of 4 is below the 5 that "value" counts for, so the entry is not kept and
        // get returns null.
        val manager = RequestCacheManager().apply { cacheConfig(memoryCacheMaxSize = 4, diskCacheMaxSize = 1024) }
        manager.memoryCache.set("k", "value")
        assertNull(manager.memoryCache.get("k"))
    }

    @Test
    fun theViewModelIsFoundPastABaseClassThatPassesATypeVariable() {
        @Suppress("UNCHECKED_CAST")
        assertEquals(ProbeViewModel::class, getViewModelKClass<ProbeViewModel>(ProbeTextPage::class.java as Class<Any>))
    }
}
