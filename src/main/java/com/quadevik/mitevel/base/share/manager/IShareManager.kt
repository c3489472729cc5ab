package com.quadevik.mitevel.base.share.manager

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.quadevik.mitevel.base.share.data.ShareChannel
import network.ApiResult
import app.share.ShareListener

/**
 * Sharing to a ShareChannel; the non-suspending calls report outcomes through the given
 * ShareListener.
 */
interface IShareManager {

    fun shareLink(
        activity: FragmentActivity,
        channel: ShareChannel,
        imageUrl: String,
        text: String,
        link: String,
        shareCallback: ShareListener
    )

    fun shareLinkWithImage(
        activity: Activity,
        channel: ShareChannel,
        text: String,
        link: String,
        shareCallback: ShareListener
    )

    /**
     * Results come wrapped in ApiResult, so callers branch on Success or Failure.
     */
    suspend fun downloadImage(imageUrl: String, localPath: String, title: String, summary: String): ApiResult<Uri>

    /**
     * A short link that opens link in the app, with title and description for its preview;
     * source marks where it was shared from.
     */
    suspend fun generalShareLink(source: String, link: String, title: String, description: String): ApiResult<String>

    fun shareText(
        activity: FragmentActivity,
        channel: ShareChannel,
        text: String,
        shareCallback: ShareListener
    )
}
