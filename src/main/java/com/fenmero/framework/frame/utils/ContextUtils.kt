/*
 * Keeps process-wide handles to the Application, its context and live activities, and answers
 * lookups for strings, system services, directories and process state. init must run first: it
 * fills the lateinit fields that every context getter reads, registers lifecycle callbacks that
 * keep the activity list and the last resumed activity, and starts a background job that fills the
 * directory overrides. Until that job finishes, the directory getters ask the application
 * directly.
 */
package com.fenmero.framework.frame.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import support.Container

/**
 * Holds an Activity and the Application statically; lastActivity is the most recently resumed
 * activity and is cleared only when that same instance is destroyed.
 */
@SuppressLint("StaticFieldLeak")
object ContextUtils {
    var lastActivity: Activity? = null
    private lateinit var appContext: Context

    /**
     * Weak copy of the last resumed activity, the final fallback in getTopActivity; destroy never
     * clears it.
     */
    private var activityRef: WeakReference<Activity>? = null

    private lateinit var application: Application

    /**
     * When non-null this replaces application.filesDir; init fills it from a background coroutine,
     * and the overrides below follow the same rule.
     */
    @JvmField
    var filesDirOverride: File? = null

    @JvmField
    var cacheDirOverride: File? = null

    @JvmField
    var externalCacheDirOverride: File? = null

    @JvmField
    var extraFiles: Array<File>? = null
    private var extraDirs: Array<File>? = null
    /**
     * Scaled from milliseconds, so it has only millisecond precision: 1,500 ms gives
     * 1,500,000,000. Its clock read is separate from startTimeMillis, so the two need not match
     * exactly.
     */
    val startTimeNanos = System.currentTimeMillis() * 1000000L
    val startTimeMillis = System.currentTimeMillis()

    fun describeActivity(activity: Activity?): String {
        return if (activity == null) "" else ("${activity.javaClass.name}@${
            Integer.toHexString(
                activity.hashCode()
            )
        }")
    }

    @JvmStatic
    fun getFilesDirectory(): File {
        return filesDirOverride ?: application.filesDir
    }

    @JvmStatic
    fun getCacheDirectory(): File {
        return cacheDirOverride ?: application.cacheDir
    }

    @JvmStatic
    fun getExternalCacheDirectory(): File? {
        return externalCacheDirOverride ?: application.externalCacheDir
    }

    /**
     * Throws if init has not run, since appContext is lateinit; isReady tells whether it is set.
     */
    @JvmStatic
    fun getAppContext(): Context {
        return appContext
    }

    /** The application context, as the views and delegates name it. */
    @JvmStatic
    fun getContext(): Context = appContext

    /** The application context (not an activity), for drawables and strings. */
    val currentContext: Context
        get() = appContext

    @JvmStatic
    fun getString(id: Int, vararg formatArgs: Any): String {
        // Without arguments the string is returned as written (a format string stays unformatted).
        if (formatArgs.isEmpty()) return getAppContext().getString(id)
        return getAppContext().getString(id, *formatArgs)
    }

    /** The system service of that name, or null when it is missing or of another type. */
    inline fun <reified T> getSystemService(name: String): T? {
        return getSystemServiceOrNull(name) as? T
    }

    /**
     * True once init has run, so the context getters can be used.
     */
    @JvmStatic
    fun isReady(): Boolean = ::appContext.isInitialized

    @JvmStatic
    fun getApplication(): Application {
        return application
    }

    /**
     * Prefers the newest entry in the created list, which need not be resumed; an empty list falls
     * back to lastActivity, then the weak reference.
     */
    @JvmStatic
    fun getTopActivity(): Activity? {
        var result: Activity? = null
        synchronized(activityStack) {
            if (activityStack.isNotEmpty()) {
                result = activityStack[activityStack.size - 1]
            }
        }
        return result ?: lastActivity ?: activityRef?.get()
    }

    /**
     * Activities in creation order, guarded by their own monitor because lifecycle callbacks
     * change the list while getTopActivity reads it.
     */
    private val activityStack = ArrayList<Activity>()

    private val tagSet = HashSet<String>()

    var enabled = true

    val container = Container(4)

    /**
     * On API 28 and above the framework answers directly; below that the code scans running
     * processes for this pid, and an empty string means none matched.
     */
    @JvmStatic
    fun getProcessName2(context: Context): String {
        if (Build.VERSION.SDK_INT >= 28)
            return Application.getProcessName()

        val myPid = android.os.Process.myPid()

        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        var processName = ""
        if (am.runningAppProcesses != null && am.runningAppProcesses.size > 0) {
            for (process in am.runningAppProcesses) {
                if (process.pid == myPid) {
                    processName = process.processName
                }
            }
        }

        return processName
    }

    @JvmStatic
    fun getResString(id: Int): String {
        return getAppContext().getString(id)
    }

    /**
     * Always formats, unlike getString, so a lone % in the resource is read as a format specifier
     * even with no arguments.
     */
    @JvmStatic
    fun getFormattedString(id: Int, vararg formatArgs: Any): String {
        return getAppContext().getString(id, *formatArgs)
    }

    @JvmStatic
    fun getSystemServiceOrNull(name: String): Any? {
        return getAppContext().getSystemService(name)
    }

    /**
     * A secondary process named with a suffix such as :push gives false, and so does an empty name
     * from getProcessName2.
     */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        // 通过上下文获取到App的包名
        val app = context.packageName
        // 通过上下文获取到当前进程的name
        val process = getProcessName2(context)
        // 如果app和process进程name一致就是主进程
        return app == process
    }

    /**
     * A locked screen counts as background before any process lookup. Otherwise the result is
     * whether this pid's entry is IMPORTANCE_FOREGROUND, and false when the list is null or lacks
     * the pid.
     */
    @JvmStatic
    fun isAppForeground(): Boolean {
        val keyguardManager = getSystemServiceOrNull(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (keyguardManager.inKeyguardRestrictedInputMode()) {
            return false  // 锁屏状态，认为是后台
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            SystemClock.sleep(10)
        }

        val myPid = android.os.Process.myPid()
        val am = getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // 遍历运行中的进程列表
        val processes = am.runningAppProcesses ?: return false
        for (info in processes) {
            if (info.pid == myPid) {
                // 检查是否为前台进程
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
        return false
    }

    @JvmStatic
    fun init(app: Application) {
        // Calling init again replaces the context and registers a second set of callbacks, so each
        // activity would then be added to the list twice.
        appContext = app
        this.application = app

        // 在IO线程中缓存应用目录
        CoroutineScope(Dispatchers.IO).launch {
            // Written on the IO dispatcher, so these fields appear some time after init returns;
            // the getters use the application's directories until then.
            filesDirOverride = app.filesDir
            cacheDirOverride = app.cacheDir
            externalCacheDirOverride = app.externalCacheDir
            extraFiles = app.getExternalFilesDirs(null)
            extraDirs = app.externalCacheDirs
        }
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                synchronized(activityStack) {
                    activityStack.add(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                lastActivity = activity
                activityRef = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                synchronized(activityStack) {
                    activityStack.remove(activity)
                }
                // An identity check, so destroying an older activity keeps the pointer to a newer
                // resumed one.
                if (lastActivity === activity) {
                    lastActivity = null
                }
            }
        })
    }
}
