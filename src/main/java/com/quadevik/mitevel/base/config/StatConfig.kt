package com.quadevik.mitevel.base.config

import adconfig.RemoteConfigImpl
import androidx.activity.t_2
import channel.ChannelInfo
import com.google.android.gms.internal.measurement.a1_2
import com.fenmero.global.locale.language.getLocateManager
import com.fenmero.global.statistics.StatInfoProvider
import com.quadevik.mitevel.login.export.LoginService

class StatConfig : StatInfoProvider {
    /**
     * LoginService is looked up on the first getUserId call, not at construction.
     */
    private val loginService: LoginService by lazy {
        t_2.g(LoginService::class.java)
    }

    override fun getCountryCode(): String {
        return a1_2.j()
    }

    override fun getLanguageCode(): String {
        return getLocateManager().getLanguageCode()
    }

    override fun getChannelSource(): String {
        return ChannelInfo.source
    }

    override fun getChannelMedium(): String {
        return ChannelInfo.medium
    }

    override fun getChannelCampaign(): String {
        return ChannelInfo.campaign
    }

    override fun getMixpanelToken(): String {
        return RemoteConfigImpl.mixpanelToken
    }

    override fun getDeviceId(): String {
        // A null id becomes an empty string to satisfy the non-null return type.
        return com.google.android.play.core.appupdate.d_2.h.a() ?: ""
    }

    override fun getUserId(): Long {
        return loginService.getUserId()
    }

    /**
     * Nothing is cached here except loginService; every other getter reads its source on each
     * call.
     */
    override fun refresh() {
    }
}
