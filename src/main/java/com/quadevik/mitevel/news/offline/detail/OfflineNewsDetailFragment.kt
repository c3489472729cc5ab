/*
 * Shows a news article saved for offline reading: the title comes from a JSON-serialized News in
 * the view model state, and the body is an HTML file on disk shown in a pooled ReaderWebView. When
 * the fragment's visibility changes and a news id is set, it asks the view model to load the
 * record; each state change then runs invalidate, which sets the title and, until rendering has
 * succeeded, reads and rewrites the HTML file. The share button builds a deeplink from the same
 * stored News and opens a bottom share dialog. Image and link taps in the web view open the photo
 * viewer or an in-app web page.
 */
package com.quadevik.mitevel.news.offline.detail

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmero.framework.frame.utils.dp
import com.fenmero.framework.frame.utils.getGson
import com.fenmero.framework.frame.utils.runOnUiThread
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.R as BaseR
import com.quadevik.mitevel.base.reader.ReaderPostData
import com.quadevik.mitevel.base.reader.ReaderPostRenderer
import com.quadevik.mitevel.base.reader.ReaderWebView
import com.quadevik.mitevel.base.share.data.ShareChannel
import com.quadevik.mitevel.base.share.data.ShareLinkSource
import com.quadevik.mitevel.base.share.dialog.BottomShareDialog
import com.quadevik.mitevel.news.R
import com.quadevik.mitevel.news.export.data.News
import app.html.parse
import app.share.ShareListener
import bindings.OfflineNewsDetailBinding
import toast.ToastUtils
import reader.WebViewPool
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

class OfflineNewsDetailFragment : BaseFragment<OfflineNewsDetailBinding>(), ReaderWebView.OnImageClickListener,
    ReaderWebView.OnPageListener, ReaderWebView.OnUrlClickListener {

    /**
     * Filled from the route extra "extra_news_id" when ARouter injection runs; while it is null,
     * onVisibilityChanged loads nothing.
     */
    @Autowired(name = "extra_news_id")
    @JvmField
    var newsId: String? = null

    private val viewModel: OfflineNewsDetailViewModel by fragmentViewModel()

    /**
     * Assigned in onViewsReady, which must run before invalidate renders into it.
     */
    private lateinit var readerWebView: ReaderWebView
    /**
     * Keeps later state changes from re-reading and re-rendering the file; it is set on the UI
     * thread only after render returns, so a failed or skipped read is retried on the next
     * invalidate.
     */
    private var rendered=false
    /**
     * Every dialog outcome calls cancelJob first; only a single selection, or success, shows a
     * toast.
     */
    private val shareCallback= object : ShareListener{
        override fun onDismiss() {
            cancelJob()
        }

        override fun onChannelClicked(channel: ShareChannel, selectCount: Int) {
            cancelJob()
            // With one selection the share_no_install message gets a display name, e.g. WHATSAPP
            // gives "WhatsApp"; unlisted channels use the share_more string.
            if (selectCount==1){
                val channelName=when(channel){
                    ShareChannel.FB->"FaceBook"
                    ShareChannel.WHATSAPP->"WhatsApp"
                    ShareChannel.MESSENGER->"Messenger"
                    else->getString(BaseR.string.share_more)
                }
                ToastUtils.show(getString(BaseR.string.share_no_install,channelName))
            }
        }
        override fun onShareSucceeded(channel: ShareChannel) {
            cancelJob()
            ToastUtils.show(getString(BaseR.string.share_thanks_share))
        }

        override fun onShareFailed(channel: ShareChannel) {
            cancelJob()
        }

    }
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OfflineNewsDetailBinding {
        return  OfflineNewsDetailBinding.bind(
            inflater.inflate(
                R.layout.fragment_offline_news_detail,
                container,
                false
            )
        )
    }

    override fun onViewsReady() {
        applyImmerseLayout(this, requireActivity().window, binding.topBar)
        binding.topBar
            .setRightDrawable(BaseR.mipmap.ic_share_white)
        binding.topBar
            .getRightView().setOnClickListener { doShare() }

         // A pooled view can still be attached to an earlier parent, and addView throws for a view
         // that has a parent, so every child of that old parent is removed first.
         readerWebView=WebViewPool.obtainView(requireActivity())
        if (readerWebView.parent!=null&&readerWebView.parent is ViewGroup){
            (readerWebView.parent as ViewGroup).removeAllViews()
        }
        binding.webViewContainer.removeAllViews()
        binding.webViewContainer.addView(readerWebView)

        readerWebView.setCustomViewListener(this)
        readerWebView.setUrlClickListener(this)
        readerWebView.setPageFinishedListener(this)
        readerWebView.settings.setAllowFileAccess(true)
        readerWebView.settings.setAllowUniversalAccessFromFileURLs(false)
        readerWebView.settings.setAllowFileAccessFromFileURLs(false)

        // -1 is MATCH_PARENT width and -2 WRAP_CONTENT height; margins are 15dp on each side and
        // 50dp at the bottom, keeping the existing top margin.
        val layoutParams= FrameLayout.LayoutParams(-1,-2)
        layoutParams.setMargins(15f.dp,layoutParams.topMargin,15f.dp,50f.dp)
        readerWebView.layoutParams=layoutParams
    }
    override fun onImageClick(url: String?) {
        openImageViewer(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) { }
    /**
     * Returns false only for type 7 after opening the web page; empty URLs, types 5 and 8, and
     * other types return true.
     */
    override fun onUrlClick(urlType: Int, url: String?):Boolean {
        if (url.isNullOrEmpty()) return true
        // Types 5 and 8 open the photo viewer, type 7 opens the web page
        if (urlType==5||urlType==8){
            openImageViewer(url)
            return true
        }else if(urlType==7){
            ARouter.getInstance().build("/webview/h5page").withString("extra_url", url).navigation()
            return false
        }
        return true
    }

    override fun shouldOverrideUrl(url: String?): Boolean {
        if (url?.startsWith("file://") == true) {
            openImageViewer(url)
            return true
        }
        return false
    }

    override fun onCustomView(value: String?) {}

    /**
     * No check on isVisibleToUser, so the record is requested again on every change, shown or
     * hidden.
     */
    override fun onVisibilityChanged(isVisibleToUser: Boolean) {
        newsId?.apply {
            viewModel.loadOfflineNewsFromDB(OfflineNewsIntent.LoadOfflineNewsFromDB(this))
        }
    }

    /**
     * Does nothing until a record has loaded.
     */
    internal fun doShare() = withState(viewModel) { state ->
        val offlineNews = state.offlineNews ?: return@withState
        val news = getGson().fromJson(offlineNews.news, News::class.java)
        val builder = Uri.parse("lvns://mitevel" + "/news/detail").buildUpon()
        val deeplink = "$builder?extra_news_id=${news.newsId}&extra_rec_id=${news.recId}"
        var imageUrl = news.firstNewsImage
        if (imageUrl.isNullOrEmpty()) {
            imageUrl = "https://cdn.example/logo.png"
        }
        val bundle = Bundle()
        bundle.putString("extra_share_text", news.title)
        bundle.putString("extra_share_deeplink", deeplink)
        bundle.putString("extra_share_source", ShareLinkSource.NewsShare.source)
        bundle.putString("extra_share_image_url", imageUrl)
        bundle.putString("extra_share_common_link", null)
        bundle.putBoolean("extra_share_is_deeplink", true)
        val dialog = BottomShareDialog()
        dialog.arguments = bundle
        dialog.listener = shareCallback
        dialog.show(childFragmentManager, "BottomShareDialog")
    }

    /**
     * The viewer gets a one-item list opened at index 0.
     */
    private fun openImageViewer(imageUrl: String?) {
        if (imageUrl == null || imageUrl.isEmpty()) return
        val photo=ArrayList<String>()
        photo.add(imageUrl)
        ARouter.getInstance()
            .build("/news/photo/viewer")
            .withStringArrayList("extra_urls", photo)
            .withInt("extra_index", 0)
            .navigation()
    }

    override fun invalidate() =withState(viewModel){
        val offlineNews = it.offlineNews ?: return@withState
        val news = getGson().fromJson(offlineNews.news, News::class.java)
        binding
            .newsTitleTv.text = news.title
        // The title above is refreshed on every state change; the file work below is not.
        if (rendered)return@withState
        var fileInputStream: FileInputStream? = null
        var inputStreamReader: InputStreamReader? = null
        var bufferedReader: BufferedReader? = null
        try {
            val originContent = StringBuilder()
            val file=offlineNews.contentPath?.let { path -> File(path) }
            // A missing path or file returns without setting rendered, so a later invalidate tries
            // again.
            if (file==null|| !file.exists())return@withState
            fileInputStream = FileInputStream(file)
            inputStreamReader = InputStreamReader(fileInputStream)
            bufferedReader = BufferedReader(inputStreamReader)
            while (true){
                // readLine drops line terminators, so a newline is appended after each line to
                // keep the line breaks from the file.
                val line = bufferedReader.readLine()
                if (line == null) {
                    // A null line means end of file, so the whole text is parsed here and the loop
                    // ends.
                    val doc = parse(originContent.toString())
                    // Point image sources at the local files
                    val elements = doc.select("img")
                    elements.forEach { element->
                        element.attr("src", "file:///${element.attr("src")}")
                    }
                    // The render touches the WebView, so it runs on the UI thread and is skipped
                    // if the fragment has been detached or removed by then.
                    runOnUiThread{
                        if (!isAdded||isDetached)return@runOnUiThread
                        val postData = ReaderPostData().apply { content=doc.html()?:"" }
                        ReaderPostRenderer(
                            readerWebView,
                            postData
                        ).render()
                        rendered=true
                    }
                    break
                }
                originContent.append(line).append('\n')
            }
        }catch (e:Throwable){
            e.printStackTrace()
        } finally {
            // Each stream is closed if it was opened, whether reading finished or failed.
            fileInputStream?.close()
            inputStreamReader?.close()
            bufferedReader?.close()
        }
    }

}
