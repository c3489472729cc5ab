/*
 * Source strings that a share link is requested with; BottomShareDialog compares against them.
 */
package com.quadevik.mitevel.base.share.data

enum class ShareLinkSource(val source: String) {

    VideoShare("video_share"),

    NewsShare("news_share"),

    InviteShare("invite_share")
}
