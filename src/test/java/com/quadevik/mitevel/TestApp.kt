package com.quadevik.mitevel

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.tabs.TabLayout
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.news.export.data.ReadInfo
import com.tencent.android.tpush.XGPushBaseReceiver
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Starts the app as Android does and drives its screens for the tests. */
object TestApp {
    /**
     * Android creates the manifest's content providers when the process starts, before the app's
     * onCreate; Robolectric only when asked, so the tests' application ([com.quadevik.mitevel.base.TestBaseApp]) asks.
     */
    fun createProviders(app: Application) {
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            runCatching {
                val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
                provider.attachInfo(app, info)
                info.authority.split(';').forEach { ShadowContentResolver.registerProviderInternal(it, provider) }
            }
        }
    }

    /**
     * Android's job scheduler runs the work the app hands to WorkManager; here work-testing's scheduler
     * does (work without constraints or delay as soon as it is enqueued), in place of the one the
     * app's WorkManager initializer made.
     */
    fun runWork() = WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())

    /** The launcher activity, started the way the launcher starts it. */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): ActivityController<out Activity> {
        val launcher = Class.forName("com.quadevik.mitevel.main.MainActivity").asSubclass(Activity::class.java)
        return Robolectric.buildActivity(launcher, intent).setup()
    }

    /** Lets the main looper and the app's background threads run for about [millis] ms. */
    fun idle(millis: Long) {
        repeat((millis / 100).toInt().coerceAtLeast(1)) {
            Thread.sleep(60)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** Idles until [done] holds, for at most [millis] ms. */
    fun idleUntil(millis: Long = 20000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            idle(100)
        }
        return done()
    }

    /** How many times an ad of slot [from] (the stat event's from, e.g. open_ad) was reported shown. */
    fun adShows(from: String): Int = ShadowLog.getLogsForTag("FirebaseAnalytics")
        .count { it.msg.startsWith("event ads") && "from=$from" in it.msg && "action=show" in it.msg }

    /** The shown views whose text is [text]. */
    fun findText(root: View, text: String): List<TextView> = when {
        !root.isShown -> emptyList()
        root is TextView && root.text?.toString() == text -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { findText(root.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Types [text] into the screen's comment field and taps Send. */
    fun sendComment(root: View, text: String) {
        root.findViewById<EditText>(R.id.edit).setText(text)
        root.findViewById<View>(R.id.send_tv).performClick()
    }

    /** The texts [root] shows, for failure messages. */
    fun texts(root: View): String = when {
        !root.isShown -> ""
        root is TextView -> root.text.toString() + "; "
        root is ViewGroup -> (0 until root.childCount).joinToString("") { texts(root.getChildAt(it)) }
        else -> ""
    }

    /** Clicks the shown view with [text], or the nearest clickable view around it. */
    fun clickText(root: View, text: String) {
        var view: View = findText(root, text).firstOrNull() ?: error("no shown view with text \"$text\"")
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
    }

    /** The main screen; on the first start (the app's state outlives one test) [region] is chosen from the list. */
    fun mainScreen(region: String = "India - English"): FragmentActivity {
        val main = launch().get() as FragmentActivity
        val root = main.window.decorView
        val regions = root.findViewById<View>(R.id.fragment_region_view)
        idleUntil { findText(root, region).isNotEmpty() || (!regions.isShown && findText(root, "Me").isNotEmpty()) }
        if (regions.isShown) clickText(regions, region)
        idle(500)
        return main
    }

    /** Taps the tab named [name] (the last one shown, so a page's own tabs win over the main screen's). */
    fun tab(root: View, name: String) {
        var view: View = findText(root, name).last()
        while (view !is TabLayout.TabView) view = view.parent as View
        view.performClick()
        idle(300)
    }

    /** The activity the app asked to start last (the main screen's permission request left aside), created as Android would. */
    fun nextActivity(): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent = app.nextStartedActivity ?: error("no activity started")
        while (intent.component == null) intent = app.nextStartedActivity ?: error("no activity started")
        return start(intent).get()
    }

    /** The start of the activity [name] the app asked for (waits for the router, which starts it from the main looper). */
    fun started(name: String): Intent = startedWithin(name, 20000) ?: error("$name not started")

    /** The start of the activity [name] the app asked for within [millis] ms, or null. */
    fun startedWithin(name: String, millis: Long): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        idleUntil(millis) { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className?.endsWith(".$name") == true }?.let { found = it }; found != null }
        return found
    }

    /** Waits until [root] shows every one of [texts]; fails with what it shows instead. */
    fun assertShows(root: () -> View, vararg texts: String) {
        if (!idleUntil { shows(root(), *texts) }) throw AssertionError("${texts.toList()} not in: ${texts(root())}")
    }

    /** Whether [root] shows every one of [texts] (text typed into a field aside). */
    fun shows(root: View, vararg texts: String) = texts.all { text -> findText(root, text).any { it !is EditText } }

    /** The Home tab's view in the main screen [main]. */
    fun home(main: FragmentActivity): View = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .first { it.javaClass.simpleName == "NewsListFragment" }.requireView()

    fun start(intent: Intent): ActivityController<out Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()

    /** The text the app put on the clipboard last. */
    fun copied(): String = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)
        .primaryClip!!.getItemAt(0).text.toString()

    /** The window of the dialog shown last, once one shows. */
    fun shownDialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    /** The window of the dialog shown last. */
    fun dialog(): View = ShadowDialog.getLatestDialog()?.window?.decorView ?: error("no dialog")

    /** The reading records the app keeps for the reading reward (Room refuses the main thread). */
    fun readRecords(): List<ReadInfo> =
        Executors.newSingleThreadExecutor().submit<List<ReadInfo>> { DBManager.getDatabase().getReadInfoDao().getAll() }.get()

    /** The list [id] of [activity] once it shows at least [count] rows (a screen's fragment may add it after the start). */
    fun list(activity: Activity, id: Int, count: Int = 2): RecyclerView {
        check(idleUntil { (activity.findViewById<RecyclerView>(id)?.childCount ?: 0) >= count }) { "fewer than $count rows" }
        return activity.findViewById(id)
    }

    /** Hands a push message to the app's TPNS receiver as the push host delivers it (its custom content, all values strings). */
    fun push(vararg fields: Pair<String, String>) {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app.packageName)
            .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, JSONObject(fields.toMap()).toString()))
    }

    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

    /** The shown notification with this title that opens something (not its group's summary). */
    fun notification(title: String): Notification? = notifications().allNotifications
        .firstOrNull { it.contentIntent != null && it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title }

    /** The notification shown under this id. */
    fun notification(id: Int): Notification? = notifications().getNotification(id)

    /** A notification's collapsed view as the system draws it. */
    fun drawn(notification: Notification): View =
        notification.contentView.apply(RuntimeEnvironment.getApplication(), FrameLayout(RuntimeEnvironment.getApplication()))
}
