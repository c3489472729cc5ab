/*
 * Builds a "video_list" statistics event and reports it for only a sample of calls. The vid,
 * position, btn and from values are kept in PropertySetter holders. The Btn and From enums supply
 * typed values for the btn and from fields.
 */
package com.quadevik.mitevel.video.stat

import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.CommonEventValue.Action
import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.NamedStatEvent
import adconfig.RemoteConfigImpl

class VideoListStatEvent(action: Action) : NamedStatEvent("video_list") {

    override val action: EventValue = action

    @JvmField
    val vidKey = PropertySetter("vid")

    @JvmField
    val positionKey = PropertySetter("position")

    @JvmField
    val btnKey = PropertySetter("btn")

    @JvmField
    val fromKey = PropertySetter("from")

    /**
     * Each of these properties reads and writes straight through its PropertySetter, so setting
     * vid and setting vidKey.value are the same change.
     */
    var vid: Any?
        get() = vidKey.value
        set(value) { vidKey.value = value }

    var pos: Any?
        get() = positionKey.value
        set(value) { positionKey.value = value }

    var btn: Any?
        get() = btnKey.value
        set(value) { btnKey.value = value }

    var from: Any?
        get() = fromKey.value
        set(value) { fromKey.value = value }

    override fun reportAll() {
        //采样率，如果生成的数字<=采样率，则上报，否则，不上报。
        val sample = if (RemoteConfigImpl.reportEventSample2 > 0) RemoteConfigImpl.reportEventSample2 else 10000
        // The draw is from 0 to 999 inclusive. A sample of 1000 or more reports every event, and
        // that includes the 10000 fallback used when the remote value is zero or negative. A
        // sample of 100 reports draws 0 to 100, about 101 in 1000.
        val randomNumber = (0..999).random()
        if (randomNumber > sample) {
            return
        }
        reportEvent()
    }

    enum class Btn(override val value: String, val desc: String) : EventValue {
        SHARE("share", "分享"),
        REPORT("report", "举报"),
        LIKE("like", "点赞"),
        TOOL_BAR("toolbar", "工具栏"),
        START("start", "开始视频"),
        DOWNLOAD("download", "下载视频")
    }

    enum class From(override val value: String, val desc: String) : EventValue {
        List("video_list", "视频列表")
    }
}
