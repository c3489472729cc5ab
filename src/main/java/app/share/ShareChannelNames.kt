/*
 * Maps a share channel to its display label, using a string resource for any channel other than
 * the three named ones.
 */
package app.share

import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.share.data.ShareChannel

fun channelName(channel: ShareChannel): String = when (channel) {
    ShareChannel.WHATSAPP -> "WhatsApp"
    ShareChannel.FB -> "FaceBook"
    ShareChannel.MESSENGER -> "Messenger"
    else -> ContextUtils.getResString(R.string.share_more)
}
