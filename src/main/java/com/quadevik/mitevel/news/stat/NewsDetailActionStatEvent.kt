/*
 * Defines the news-detail button action event, carrying btn and news_id property keys, and reports
 * it only when a random draw passes the remote sample threshold.
 */
package com.quadevik.mitevel.news.stat

import adconfig.RemoteConfigImpl
import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.CommonEventValue.Action
import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.NamedStatEvent
import kotlin.random.Random
import kotlin.random.nextInt

class NewsDetailActionStatEvent(override val action: Action) : NamedStatEvent("news_detail_action") {
    // btn 参数配置
    enum class Btn(override val value: String, val desc: String) : EventValue {
        FAV("fav", "收藏"),
        SHARE("share", "分享"),
        MORE("more", "更多"),
        REPORT("report", "举报"),
        LIKE("like", "点赞")
    }

    val btnKey = PropertySetter("btn")
    val newsIdKey = PropertySetter("news_id")


    override fun reportAll() {
        // A non-positive remote value becomes 10000, above any draw, so every event reports; a
        // value of 50 passes draws 0 to 50, 51 in 1000.
        val percent = if (RemoteConfigImpl.reportEventSample2 > 0) RemoteConfigImpl.reportEventSample2 else 10000
        if (Random.nextInt(0..999) <= percent) {
            reportEvent()
        }
    }
}
