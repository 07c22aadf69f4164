/*
 * Starts the app from its launcher activity under Robolectric with native graphics, agrees to the
 * privacy dialog when one is showing, builds the screen the splash started, saves its drawing as a
 * PNG and prints its visible texts; it waits fixed times rather than for conditions.
 */
package com.mellavel.ework

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mellavel.ework.module.splash.SplashActivity
import com.mellavel.stub.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The app's start in its host (README): the backend replacement on this machine, then the launcher
 * activity run to the home tabs, a screenshot under target/ and the texts the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        if (!StubServer.isRunning()) StubServer.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("privacy policy: agreed")
            it.findViewById<View>(R.id.btn_submit).performClick()
        }
        settle()
        // Fails with this message if the splash started nothing within the wait.
        val home = shadowOf(splash).nextStartedActivity ?: error("the splash opened no screen")
        @Suppress("UNCHECKED_CAST")
        val hostClass = Class.forName(home.component!!.className) as Class<android.app.Activity>
        // Built with the started intent, so its extras, such as the fragment to host, reach the
        // new activity.
        val activity = Robolectric.buildActivity(hostClass, home).setup().get()
        settle()
        val root = activity.window.decorView
        // Before layout a size can be 0; coerceAtLeast(1) keeps createBitmap from throwing.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
        println("screen texts:")
        texts(root).forEach { println("  $it") }
        // Stops Koin so a later test's application can start it again.
        stopKoin()
    }

    private fun settle() {
        // 30 rounds of 100 ms looper idling plus 100 ms sleep: about 6 s of wall time.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view drops its whole subtree; blank texts and non-text leaves give nothing.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
