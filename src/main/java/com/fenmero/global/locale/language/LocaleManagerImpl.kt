/*
 * Resolves the app locale from stored LanguageSettings, then the system locale list, then the JVM
 * default. Every read of the locale getter writes the result back to LanguageSettings.
 * ensureProcessName caches the process name in ProcessUtil once, first by pid lookup and then from
 * ActivityManager. It reads the locale only for a name without ':'. The language property also
 * goes through the getter, so it persists too.
 */
package com.fenmero.global.locale.language

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Process
import android.text.TextUtils

import androidx.core.os.LocaleListCompat

import app.locale.LanguageSettings

import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.ProcessUtil

import java.util.Locale
import java.util.Objects

class LocaleManagerImpl : LocaleManager {
    
    override fun ensureProcessName() {
        // Double-checked locking: the outer test skips the lock once a name exists, and the inner
        // test stops a waiting thread from repeating the lookup.
        if (TextUtils.isEmpty(ProcessUtil.processName)) {
            synchronized(ProcessUtil::class.java) {
                if (TextUtils.isEmpty(ProcessUtil.processName)) {
                    val pid = Process.myPid()
                    var processName: String? = ProcessUtil.getProcessNameByPid(pid)
                    if (TextUtils.isEmpty(processName)) {
                        processName = null
                        val appProcesses: List<ActivityManager.RunningAppProcessInfo>? = try {
                            val activityManager = ContextUtils.getSystemServiceOrNull(Context.ACTIVITY_SERVICE) as ActivityManager?
                            activityManager?.runningAppProcesses
                        } catch (e: Throwable) {
                            // Any failure fetching the service or its list leaves no list, so the
                            // name stays null.
                            null
                        }
                        if (appProcesses != null) {
                            for (info in appProcesses) {
                                if (info.pid == pid) {
                                    processName = info.processName
                                    break
                                }
                            }
                        }
                    }
                    // Null is stored as well, so after a failed lookup the next call searches
                    // again.
                    ProcessUtil.processName = processName
                }
            }
        }

        val processName = ProcessUtil.processName
        // A null name also returns here.
        if (processName == null || processName.contains(":")) {
            return
        }
        // only the main process resolves and stores the locale
        Objects.toString(locale)
    }

    override val language: String
        get() {
            val locale  = locale
            Objects.toString(locale)
            return locale.language ?: ""
        }

    override val locale: Locale
        get() {
            // A null languageCode makes !! throw; country and variant must be non-null only when
            // the code is non-empty.
            val code = LanguageSettings().languageCode!!
            var locale: Locale? = if (code.isEmpty()) {
                null
            } else {
                Locale(code, LanguageSettings().languageCountry!!, LanguageSettings().languageVariant!!)
            }
            if (locale == null) {
                try {
                    val systemConfiguration = Resources.getSystem().configuration
                    // API 24 and later read the full list; older versions wrap the single
                    // configuration locale.
                    val locales: LocaleListCompat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        LocaleListCompat.wrap(systemConfiguration.locales)
                    } else {
                        LocaleListCompat.create(systemConfiguration.locale)
                    }

                    // highest-priority system locale first, then the next one
                    locale = locales.get(0)
                    if (locale == null) {
                        locale = locales.get(1)
                    }
                } catch (e: Throwable) {
                    // ignore
                }
            }

            if (locale == null) {
                locale = Locale.getDefault()
            }

            if (locale == null) {
                locale = LocaleManager.Defaults.EMPTY_LOCALE
            }

            // The chosen locale is stored, so if LanguageSettings keeps it, later reads take the
            // first branch and ignore system locale changes.
            if (locale != null) {
                LanguageSettings().languageCode = locale.language ?: ""
                LanguageSettings().languageCountry = locale.country ?: ""
                LanguageSettings().languageVariant = locale.variant ?: ""
            }
            return locale
        }
}
