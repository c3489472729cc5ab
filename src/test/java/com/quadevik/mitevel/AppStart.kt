package com.quadevik.mitevel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command, not a test (surefire runs it only when named):
 * `mvn -q test -Dtest=AppStart [-Dlink=lvns://mitevel/<route>?…]`.
 * Starts the stand-in server, then the app as Android would: the manifest's Application, then the
 * launcher activity; a link of the app's scheme is handed to it the way its deep-link code reads
 * it ("deeplink_uri"). Writes a PNG of each screen to target/screens and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = TestBackend.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            TestBackend.stop(server)
        }
    }

    @Test
    fun start() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        TestApp.createProviders()
        val launcher = Class.forName("com.quadevik.mitevel.main.MainActivity").asSubclass(Activity::class.java)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        System.getProperty("link")?.takeIf { it.isNotEmpty() }?.let { intent.putExtra("deeplink_uri", it) }
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        val dir = File("target/screens").apply { mkdirs() }
        // the splash waits up to three seconds; the startup's background steps run meanwhile
        repeat(Integer.getInteger("seconds", 6)) {
            Thread.sleep(200)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        val next = Shadows.shadowOf(activity).nextStartedActivity ?: Shadows.shadowOf(activity.application).nextStartedActivity
        println("next activity: $next")
        val shown = next?.takeIf { it.component != null }?.let {
            Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get()
        } ?: activity
        val root = shown.window.decorView
        val png = File(dir, "start.png")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${shown.javaClass.name} -> ${png.absolutePath}")
        texts(root).forEach { println("  text: $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
