package com.quadevik.mitevel.base.share.dialog

import com.quadevik.mitevel.base.share.data.ShareChannel

/**
 * ShareItemData
 *
 * This data class represents a single item in the share list.
 *
 * @property shareChannel The target [ShareChannel] through which content is shared.
 * @property isCopyLink Need to copy link.
 */
data class ShareItemData(
    val shareChannel: ShareChannel?,val isCopyLink: Boolean
)
