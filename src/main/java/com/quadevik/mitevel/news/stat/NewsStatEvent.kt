/*
 * Defines the news-list event with its actions and news_id and position property keys, sampling
 * each report against the remote threshold.
 */
package com.quadevik.mitevel.news.stat

import adconfig.RemoteConfigImpl
import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.StatEvent
import kotlin.random.Random
import kotlin.random.nextInt

class NewsStatEvent(override val action: EventValue) : StatEvent("news") {

    enum class Action(override val value: String, val desc: String) : EventValue {
        // 刷新新闻列表
        REFRESH("load_refresh", "刷新新闻"),

        // 加在更多下页新闻列表
        LOAD_MORE("load_more", "加载更多新闻"),

        // 第一次展示新闻列表
        FIRST_SHOW_LIST("list_first_show", "第一次展示新闻列表"),

        // 点击 Top stories 更多
        BTN_TOP_STORIES("btn_top_stories", "点击top stories更多")
    }

    val newsIdKey = PropertySetter("news_id")
    val positionKey = PropertySetter("position")


    override fun report() {
        // The draw spans 0 to 999 inclusive with no fallback, so 0 passes 1 in 1000, a negative
        // never reports, and 999 or more always does.
        val percent = RemoteConfigImpl.reportEventSample2
        if (Random.nextInt(0..999) <= percent) {
            reportEvent()
        }
    }
}
