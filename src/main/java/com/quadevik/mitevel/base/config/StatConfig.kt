/*
 * Supplies the statistics library with user, device and channel attributes. Each getter reads its
 * source anew on every call, so results follow the current prefs, locale and remote config. Only
 * the login service is resolved once and then kept.
 */
package com.quadevik.mitevel.base.config

import adconfig.RemoteConfigImpl
import androidx.activity.t_2
import com.google.android.gms.internal.measurement.a1_2
import com.fenmero.global.locale.language.getLocateManager
import com.fenmero.global.statistics.StatInfoProvider
import com.quadevik.mitevel.login.export.LoginService
import mitevel.store.ReferrerPrefs

class StatConfig : StatInfoProvider {
    /**
     * Resolved on the first getUserId call and cached for the life of this instance.
     */
    private val loginService: LoginService by lazy {
        t_2.g(LoginService::class.java)
    }

    override fun getCountryCode(): String {
        return a1_2.j()
    }

    override fun getLanguageCode(): String {
        return getLocateManager().language
    }

    /**
     * A fresh ReferrerPrefs is built per call, and source, medium and campaign are each read
     * separately.
     */
    override fun getChannelSource(): String {
        return ReferrerPrefs().gpReferrerSource
    }

    override fun getChannelMedium(): String {
        return ReferrerPrefs().gpReferrerMedium
    }

    override fun getChannelCampaign(): String {
        return ReferrerPrefs().gpReferrerCampaign
    }

    override fun getMixpanelToken(): String {
        return RemoteConfigImpl.mixpanelToken
    }

    /**
     * A null result becomes an empty string to fit the non-null return type.
     */
    override fun getDeviceId(): String {
        return com.google.android.play.core.appupdate.d_2.h.a() ?: ""
    }

    override fun getUserId(): Long {
        return loginService.getUserId()
    }

    override fun refresh() {
    }
}
