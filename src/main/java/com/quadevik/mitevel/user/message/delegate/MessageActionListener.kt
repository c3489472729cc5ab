/*
 * A callback through which message rows report a tapped link string.
 */
package com.quadevik.mitevel.user.message.delegate

interface MessageActionListener {
    fun onLinkClick(link: String)
}
