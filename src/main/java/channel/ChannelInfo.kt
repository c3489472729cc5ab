package channel

import mitevel.store.ReferrerPrefs

/**
 * The install channel read from the Play install referrer (utm_source, utm_medium, utm_campaign,
 * utm_content). GoogleService sets it once the referrer is read; until then it holds what an
 * earlier launch saved in ReferrerPrefs. The stat events send it as their channel properties.
 */
object ChannelInfo {
    var source: String = ReferrerPrefs().gpReferrerSource
    var medium: String = ReferrerPrefs().gpReferrerMedium
    var campaign: String = ReferrerPrefs().gpReferrerCampaign
    var content: String = ReferrerPrefs().gpReferrerContent
}
