/*
 * Describes an ad statistics event named "ads". The action is fixed at construction, and each
 * property setter writes one named field, such as the ad's source format, unit key, network or
 * install day.
 */
package com.fenmero.ads.stat

import com.fenmero.global.statistics.BaseStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.fenmero.global.statistics.EventValue
import com.fenmero.global.statistics.NamedStatEvent

class AdStatEvent(
    action: CommonEventValue.Action
) : NamedStatEvent("ads") {
    override val action: EventValue = action
    val from: BaseStatEvent.PropertySetter = PropertySetter("from")
    val adKey = PropertySetter("ad_key")
    val network = PropertySetter("network")
    val value = PropertySetter("value")
    val currencyType = PropertySetter("currency_type")
    val installDay = PropertySetter("install_day")
    val precision = PropertySetter("precision")
    val conversionValue = PropertySetter("conversion_value")

    /**
     * value is the string reported for the from property, and desc is a Chinese label meant for
     * people.
     */
    enum class From(override val value: String, val desc: String) : EventValue {
        INTERSTITIAL_AD("interstitial_ad", "插页广告"),
        INTERSTITIAL_REWARD_AD("interstitial_reward_ad", "插页激励广告"),
        REWARD_AD("reward_ad", "激励广告"),
        NATIVE_AD("native_ad", "原生广告"),
        OPEN_AD("open_ad", "开屏广告")
    }
}
