/*
 * Callbacks reporting a share flow: channel clicks with their position, success or failure per
 * channel, and dismissal.
 */
package app.share

import com.quadevik.mitevel.base.share.data.ShareChannel

interface ShareListener {
    fun onChannelClicked(channel: ShareChannel, position: Int)
    fun onShareSucceeded(channel: ShareChannel)
    fun onShareFailed(channel: ShareChannel)
    fun onDismiss()
}
