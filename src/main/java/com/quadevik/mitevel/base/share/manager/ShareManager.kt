/*
 * Shares text, links and images to chat apps, Facebook or the system share sheet, and creates and
 * resolves Firebase short dynamic links. Each share entry point stores the listener weakly in
 * pendingCallback, refreshes the share timestamp in AdPreferences and checks that a matching app
 * is installed before taking a per-channel path. Intent channels start an activity for a result
 * with the channel's request code. The Facebook dialog reports through callbackManager, so the
 * host activity must pass its results to handleActivityResult before facebookCallback can fire.
 * Image downloads and short-link creation are suspend calls, and shareLink launches its download
 * paths in this class's own coroutine scope on Dispatcher.SINGLE_BG.
 */
package com.quadevik.mitevel.base.share.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.description
import com.google.firebase.dynamiclinks.ktx.domainUriPrefix
import com.google.firebase.dynamiclinks.ktx.imageUrl
import com.google.firebase.dynamiclinks.ktx.link
import com.google.firebase.dynamiclinks.ktx.minimumVersion
import com.google.firebase.dynamiclinks.ktx.source
import com.google.firebase.dynamiclinks.ktx.title
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.googleAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.fenmero.framework.frame.coroutine.dispatcher.Dispatcher
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.ShareBitmapTarget
import com.quadevik.mitevel.base.share.data.ShareChannel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import prefs.AdPreferences
import network.ApiResult
import app.share.ShareListener
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.Locale

/**
 * 分享功能实现
 */
class ShareManager(
) : IShareManager, CoroutineScope {
    /**
     * The SupervisorJob keeps one failed launched share from cancelling the scope or its other
     * children, and bare launch calls in this class run in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatcher.SINGLE_BG)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val tag = "tag_share"
    /**
     * One instance, created on first use, is shared by dialog registration and
     * handleActivityResult, and both need it for Facebook results to reach facebookCallback.
     */
    internal val callbackManager: CallbackManager by lazy {
        CallbackManager.Factory.create()
    }

    // 当前待回调的分享监听器（使用弱引用防止内存泄漏）
    internal var pendingCallback: WeakReference<ShareListener>? = null

    companion object {
        /**
         * 判断目标 App 是否已经安装
         */
        @SuppressLint("QueryPermissionsNeeded")
        fun isChannelAvailable(channel: ShareChannel, mimeType: String): Boolean {
            // deviceShare always available
            if (channel.packageName.isEmpty()) return true
            // Lists every activity that accepts ACTION_SEND for this MIME type and matches if any
            // lowercased package name contains the channel package as a substring. For example, a
            // channel package of com.example matches com.example.app, but the channel value itself
            // is not lowercased, so an uppercase letter in it can never match.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = mimeType
            val pm = ContextUtils.getAppContext().packageManager
            val resInfos = pm.queryIntentActivities(intent, 0)
            if (resInfos.isEmpty()) {
                return false
            }
            for (info in resInfos) {
                if (info.activityInfo.packageName
                    .lowercase(Locale.ENGLISH)
                    .contains(channel.packageName)
                )
                    return true
            }
            return false
        }

    }

    /**
     * Targets the channel's package when it has one and leaves the intent untargeted otherwise.
     * Only a launch exception reports back from here.
     */
    internal fun sendImageIntent(
            activity: Activity,
            channel: ShareChannel,
            intro: String,
            uri: Uri
        ) {
            var textToShare = intro
            // 构建分享意图
            val shareIntent = Intent()
            with(shareIntent) {
                action = Intent.ACTION_SEND
                if (channel.packageName.isNotEmpty()) {
                    setPackage(channel.packageName)
                }
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, uri) // 仅当由 ContentProvider 托管内容时才有效
                putExtra(Intent.EXTRA_TEXT, textToShare)
            }

            // A launch failure, such as no activity matching the package, ends here and the
            // pending listener is told the share failed.
            try {
                activity.startActivityForResult(
                    shareIntent, channel.requestCode
                )
            } catch (e: Exception) {
                pendingCallback?.get()?.onShareFailed(channel)
                pendingCallback = null
            }
        }

    // 下载图片，结果由 ImageDownloadCallback 回传
    internal suspend fun downloadImage(url: String, fileName: String): ApiResult<Uri> {
        // Stays suspended until ImageDownloadCallback resumes the continuation with the result,
        // and a new OkHttpClient is built for each call.
        return suspendCancellableCoroutine { continuation ->
            val client = OkHttpClient()
            val request = Request.Builder()
                .get()
                .url(url)
                .build()
            client.newCall(request).enqueue(ImageDownloadCallback(continuation, fileName))
        }
    }

    override fun shareText(
        activity: FragmentActivity,
        channel: ShareChannel,
        text: String,
        shareCallback: ShareListener
    ) {
        // The timestamp and listener are recorded before the availability check. A missing app
        // therefore still updates the share time, and it is reported as onChannelClicked with code
        // 1.
        AdPreferences().runLastShareTimeMillis = System.currentTimeMillis()
        pendingCallback = WeakReference(shareCallback)
        if (!isChannelAvailable(channel, "text/plain")) {
            return shareCallback.onChannelClicked(channel, 1)
        }

        // Only these three channels act. Any other channel, FB included, returns without starting
        // anything and without calling the listener.
        when (channel) {
            // 系统分享 / WhatsApp / Messenger
            ShareChannel.WHATSAPP,
            ShareChannel.SYSTEM,
            ShareChannel.MESSENGER -> {
                val shareIntent = Intent()
                with(shareIntent) {
                    action = Intent.ACTION_SEND
                    if (channel.packageName.isNotEmpty()) {
                        setPackage(channel.packageName)
                    }
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                // 通知上层分享面板关闭
                shareCallback.onDismiss()

                // No success callback is made for this path from this class. The outcome returns
                // to the activity under channel.requestCode.
                activity.startActivityForResult(
                    shareIntent,
                    channel.requestCode
                )
            }

            else -> {
            }
        }
    }

    override fun shareLink(
        activity: FragmentActivity,
        channel: ShareChannel,
        imageUrl: String,
        text: String,
        link: String,
        shareCallback: ShareListener
    ) {
        // A URL that does not start with http returns before any timestamp, listener or callback.
        // An https URL passes because it also starts with http.
        if (!imageUrl.startsWith("http"))
            return
        AdPreferences().runLastShareTimeMillis = System.currentTimeMillis()
        pendingCallback = WeakReference(shareCallback)
        if (!isChannelAvailable(channel, "image/*")) {
            return shareCallback.onChannelClicked(channel, 1)
        }

        // The chat channels and the system channel both download the image first inside launched
        // coroutines, and only the system path also receives the link.
        when (channel) {
            ShareChannel.WHATSAPP,
            ShareChannel.MESSENGER
            -> {
                launch {
                    shareImageTextDownload(imageUrl, shareCallback, activity, channel, text)
                }
            }

            // 系统分享
            ShareChannel.SYSTEM -> {
                launch {
                    shareImageLinkDownload(
                        imageUrl, shareCallback, activity, channel, text, link
                    )
                }
            }

            // FB
            ShareChannel.FB -> {
                // 获取当前图片
                val context = ContextUtils.getAppContext()
                // The bitmap is decoded as RGB_565 at 200 by 200 pixels, which is 200 × 200 × 2 =
                // 80,000 bytes instead of 160,000 at four bytes per pixel. It then goes to
                // SharePhotoListener, which receives this manager and the listener.
                val options: RequestOptions = RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .override(200, 200)
                Glide.with(context).asBitmap()
                    .apply(options)
                    .load(imageUrl)
                    .into(
                        ShareBitmapTarget(
                            SharePhotoListener(
                                text, activity, this@ShareManager, shareCallback, channel
                            )
                        )
                    )
            }

            else -> {}
        }
    }

    /**
     * 生成一个短动态链接，携带 title / description 及 logo 图，并通过 GA 的 utm_source 标记来源。
     *
     * @param source 写入 utm_source 的来源
     */
    override suspend fun generalShareLink(
        source: String,
        link: String,
        title: String, description: String
    ): ApiResult<String> {
        // The link is encoded by URLEncoder and again by appendQueryParameter. A ? in it therefore
        // becomes %3F and then %253F in the wrapper URL.
        return suspendCancellableCoroutine { continuation ->
            val realLink = Uri.parse("https://www.links.example").buildUpon()
                .appendQueryParameter("link", URLEncoder.encode(link, "UTF-8"))
                .build()
            // A minimum version of 1 accepts any installed version of this app, whose own package
            // name is used for the Android parameters.
            val minVersion = 1
            val metaImageUrl = "https://cdn.portal.example/logo.png"
            ///DynamicLink
            Firebase.dynamicLinks.shortLinkAsync {
                this.link = realLink
                domainUriPrefix = "https://share.portal.example"

                ///AndroidParameters
                val packageName = ContextUtils.getAppContext().packageName
                androidParameters(packageName) {
                    minimumVersion = minVersion
                }

                ///SocialMetaTagParameters
                socialMetaTagParameters {
                    this.title = title
                    this.description = description
                    imageUrl = Uri.parse(metaImageUrl)
                }

                // 用 utm_source 标记渠道
                googleAnalyticsParameters {
                    this.source = source
                }
            }
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                    // Success runs on the main thread and resumes only a coroutine that is still
                    // active. Failures go to ImageLoadCallback with the same continuation.
                    if (continuation.isActive) {
                        continuation.resume(ApiResult.Success(it.shortLink.toString()))
                    }
                }.addOnFailureListener(ImageLoadCallback(continuation))
        }
    }

    /**
     * Every outcome notifies the listener if it still exists, clears pendingCallback so no later
     * result reaches it, and refreshes the share timestamp. Cancel maps to onShareFailed, an error
     * to onChannelClicked with code 0 (availability failures use 1), and success to
     * onShareSucceeded.
     */
    internal val facebookCallback = object : FacebookCallback<Sharer.Result> {
        override fun onCancel() {
            pendingCallback?.get()?.onShareFailed(ShareChannel.FB)
            pendingCallback = null
            AdPreferences().runLastShareTimeMillis = System.currentTimeMillis()
        }

        override fun onError(error: FacebookException) {
            pendingCallback?.get()?.onChannelClicked(ShareChannel.FB, 0)
            pendingCallback = null
            AdPreferences().runLastShareTimeMillis = System.currentTimeMillis()
        }

        override fun onSuccess(result: Sharer.Result) {
            pendingCallback?.get()?.onShareSucceeded(ShareChannel.FB)
            pendingCallback = null
            AdPreferences().runLastShareTimeMillis = System.currentTimeMillis()
        }
    }

    override fun shareLinkWithImage(
        activity: Activity,
        channel: ShareChannel,
        text: String,
        link: String,
        shareCallback: ShareListener
    ) {

        AdPreferences().runLastShareTimeMillis = System.currentTimeMillis()
        pendingCallback = WeakReference(shareCallback)
        if (!isChannelAvailable(channel, "text/plain")) {
            return shareCallback.onChannelClicked(channel, 1)
        }

        // The intent channels send only the link as plain text. The text argument is used only by
        // the FB branch, where it becomes the quote.
        when (channel) {
            // 系统 SEND intent（仅分享链接文本）
            ShareChannel.WHATSAPP,
            ShareChannel.SYSTEM,
            ShareChannel.MESSENGER -> {
                val shareIntent = Intent()
                with(shareIntent) {
                    action = Intent.ACTION_SEND
                    if (channel.packageName.isNotEmpty()) {
                        setPackage(channel.packageName)
                    }
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, link)
                }
                shareCallback.onDismiss()
                activity.startActivityForResult(shareIntent, channel.requestCode)
            }

            ShareChannel.FB -> {
                // 使用分享当前链接
                val content = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(link))
                    .setQuote(text)
                    .build()
                val shareDialog = ShareDialog(activity)
                // The dialog result reaches facebookCallback only once handleActivityResult
                // forwards it, and onDismiss runs before the dialog shows.
                shareDialog.registerCallback(callbackManager, facebookCallback)
                shareCallback.onDismiss()
                shareDialog.show(content)
            }
            else -> {}
        }
    }


    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is passed on, and the CallbackManager acts only on request codes it has
        // callbacks for. Intent-channel results produce no listener call here.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * This overload ignores title and summary and passes localPath as the file name.
     */
    override suspend fun downloadImage(imageUrl: String, localPath: String, title: String, summary: String): ApiResult<Uri> =
        downloadImage(imageUrl, localPath)

    /**
     * 处理动态链接意图
     */
    fun handleDynamicLinkIntent(intent: Intent, callback: DeepLinkCallback) {
        // Only success is handled, so a failed lookup never calls the callback.
        // DynamicLinkIntentCallback then chooses between the resolved link and the intent's data.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(DynamicLinkIntentCallback(this@ShareManager, callback, intent)::invoke)
    }

}
