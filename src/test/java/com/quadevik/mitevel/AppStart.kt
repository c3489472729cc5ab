package com.quadevik.mitevel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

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

    }

    @Test
    fun start() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        System.getProperty("link")?.takeIf { it.isNotEmpty() }?.let { intent.putExtra("deeplink_uri", it) }
        val launcher = Class.forName("com.quadevik.mitevel.main.MainActivity").asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(launcher, intent).create()
        snap(controller.get(), "1-splash")
        val activity = controller.start().postCreate(null).resume().visible().get()
        // the splash waits up to three seconds; the startup's background steps run meanwhile
        val region = activity.findViewById<View>(R.id.fragment_region_view)
        val choice = System.getProperty("region")?.takeIf { it.isNotEmpty() } ?: "United States - English"
        if (TestApp.idleUntil(Integer.getInteger("seconds", 6) * 1000L) { TestApp.findText(region, choice).isNotEmpty() }) {
            snap(activity, "2-region")
            TestApp.clickText(region, choice)
        }
        TestApp.idle(3000)
        // the first started screen of the app; a first start's location-permission request names none
        val next = (generateSequence { Shadows.shadowOf(activity).nextStartedActivity } +
            generateSequence { Shadows.shadowOf(activity.application).nextStartedActivity })
            .firstOrNull { it.component?.packageName == activity.packageName }
        println("next activity: $next")
        val shown = next?.let { TestApp.start(it).get() }?.also { TestApp.idle(2000) } ?: activity
        snap(shown, "3-" + shown.javaClass.simpleName)
        texts(shown.window.decorView).forEach { println("  text: $it") }
    }

    private fun snap(activity: Activity, name: String) {
        val root = activity.window.decorView
        if (root.width == 0) { // not on screen yet: lay it out at the screen's size
            val metrics = activity.resources.displayMetrics
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val png = File(File("target/screens").apply { mkdirs() }, "$name.png")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${activity.javaClass.name} -> ${png.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
