/*
 * Lists the share targets, each with the app package it hands off to and a request code; SYSTEM
 * and COPY_LINK have an empty package.
 */
package com.quadevik.mitevel.base.share.data

enum class ShareChannel(val packageName: String, val requestCode: Int) {

    /**
     * Facebook
     */
    FB("com.facebook.katana", 0),

    /**
     * WhatsApp
     */
    WHATSAPP("com.whatsapp", 3001),

    /**
     * 系统分享
     */
    SYSTEM("", 3002),

    /**
     * Messenger
     */
    MESSENGER("com.facebook.orca", 3003),

    /**
     * 复制链接
     */
    COPY_LINK("", 3004)
}
