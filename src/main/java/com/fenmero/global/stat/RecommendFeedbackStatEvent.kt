/*
 * Defines the "feedback_recommend" stat event, built on BaseStatEvent rather than NamedStatEvent.
 * Its action is a CommonEventValue.Feedback value supplied by the caller. Setters carry item and
 * rec ids, duration, portion, type, from and gender. The From and Type enums supply values whose
 * names match the from and type properties.
 */
package com.fenmero.global.stat

import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.fenmero.global.statistics.EventValue

/**
 * The parameter type limits the action to CommonEventValue.Feedback, unlike events here that
 * accept any EventValue.
 */
class RecommendFeedbackStatEvent(action: CommonEventValue.Feedback) : BaseStatEvent("feedback_recommend") {
    final override val action: EventValue = action

    val itemIdKey = PropertySetter("item_id")
    val recIdKey = PropertySetter("rec_id")
    val durationKey = PropertySetter("duration")
    val portionKey = PropertySetter("portion")

    val typeKey = PropertySetter("type")
    val fromKey = PropertySetter("from")
    val genderKey = PropertySetter("gender")

    /**
     * In each entry, value is the reported string and desc a readable label. Entries cover list
     * screens, push and notification routes, favourites, search, sharing and tasks.
     */
    enum class From(override val value: String, val desc: String) : EventValue {
        DEFAULT("default", "默认"),
        HOME_LIST("home_list", "首页列表"),
        COMMENT_LIST("comment_list", "评论列表"),
        COMMON_PUSH("common_push", "push通知"),
        NEWSBAR_PUSH("newsbar_push", "news bar push"),
        NEWSBAR_NOTIFY_COMMON("newsbar_notify_common", "news bar notify common"),
        NEWSBAR_NOTIFY("newsbar_notify", "news bar notify"),
        FAV("fav", "收藏"),
        SEARCH("search", "搜索"),
        TOP_STORIES("top_stories", "top stories"),
        HEADLINES("headlines", "headlines"),
        RELATED("related", "相关新闻"),
        TRENDING("trending", "Trending"),
        MESSAGE("message", "消息"),
        SHARE("share", "分享"),
        TASK_FEATURED("task_featured", "任务-精选"),
        TASK_SHARE("task_share", "任务-分享"),
    }

    /**
     * Separates news items from video items.
     */
    enum class Type(override val value: String, val desc: String) : EventValue {
        NEWS("news", "新闻"),
        VIDEO("video", "视频")
    }
}
