/*
 * Does one-shot work when the main thread goes idle after the main fragment resumes. While the
 * fragment is added, visible and logged in, it binds a pending invite referrer and shows daily
 * sign-in at most once per formatted date. Separately, it pushes analytics people properties in
 * three groups, each guarded by its own preference flag so that it is sent only once.
 */
package com.quadevik.mitevel.main

import android.os.MessageQueue
import com.fenmero.framework.frame.utils.DateUtil
import com.fenmero.global.statistics.MixpanelReporter
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import mitevel.store.AppPrefs
import mitevel.store.ReferrerPrefs
import java.util.TimeZone

class ResumeIdleHandler(private val fragment: MainFragment) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        with(fragment) {
            if (isAdded && isVisible && loginService.isLoggedIn(requireActivity())) {
                // Binding happens only for a referrer whose source is "invite", with non-empty
                // content, while the token result is not yet reported.
                ReferrerPrefs().gpReferrerSource?.takeIf { it == "invite" }?.also {
                    val referrer = ReferrerPrefs().gpReferrerContent
                    if (!referrer.isNullOrEmpty()) {
                        if (!AppPrefs().reportTokenResult) {
                            bindInvite(referrer)
                        }
                    }
                }
                val today = DateUtil.formatDate(System.currentTimeMillis())
                // The stored value is a formatted date string, so a second resume on the same day
                // finds a match and shows nothing.
                if (today != AppPrefs().lastMainShowDailySignInTimestamp) {
                    AppPrefs().lastMainShowDailySignInTimestamp = today
                    showDailySignIn()
                }
            }
            // Runs only for a non-empty referrer URL that has not yet been reported; setting the
            // flag first keeps later idle passes from sending it again.
            ReferrerPrefs().gpReferrerUrl?.takeIf { it.isNotEmpty() && !AppPrefs().updateProfileReferer }?.run {
                AppPrefs().updateProfileReferer = true
                MixpanelReporter.setPeopleProperties(
                    mapOf(
                        "\$initial_referrer" to ReferrerPrefs().gpReferrerUrl!!
                    )
                )
            }
            if (!AppPrefs().updateProfileCommon) {
                AppPrefs().updateProfileCommon = true
                MixpanelReporter.setPeopleProperties(
                    mapOf(
                        "\$timezone" to TimeZone.getDefault().displayName,
                        "country_code" to AppLocalConfigManager.currentCountryLang.country,
                        "language_code" to AppLocalConfigManager.currentCountryLang.lang,
                        "uid" to "${loginService.getUserId()}"
                    )
                )
            }
            if (!AppPrefs().updateProfileUser) {
                AppPrefs().updateProfileUser = true
                MixpanelReporter.setPeopleProperties(
                    mapOf(
                        "uid" to "${loginService.getUserId()}"
                    )
                )
            }
        }

        return false
    }
}
