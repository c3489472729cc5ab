/*
 * Sends Facebook standard app events through an AppEventsLogger bound to the application context.
 * logContentView records a content view of type product for the given content id.
 */
package com.fenmero.global.stat.standard

import android.os.Bundle
import androidx.activity.t_2
import com.facebook.appevents.AppEventsLogger
import com.quadevik.mitevel.login.export.LoginService

/**
 * <pre>
 * desc   : Facebook 标准化事件上报
</pre> *
 */
object FacebookStandardStatEvent {
    private val mLoginService by lazy {
        t_2.g(LoginService::class.java)
    }

    /**
     * Created on the first logEvent call, so the app context must be available by then.
     */
    private val logger: Lazy<AppEventsLogger> = lazy {
        AppEventsLogger.newLogger(
            com.fenmero.framework.frame.utils.ContextUtils.getAppContext()
        )
    }


    fun logContentView(
        contentId: String
    ) {
        // The content type and id travel together in this Bundle with the event name.
        val parameters = Bundle()
        parameters.putString(
            "fb_content_type",
            "product"
        )
        parameters.putString("fb_content_id", contentId)
        logger.value.logEvent(
            "fb_mobile_content_view",
            parameters
        )
    }
}
