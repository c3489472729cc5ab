/*
 * Turns each NewsDetailState into view changes and remembers what it last drew, so unchanged parts
 * are left alone. It keeps a key list for the article, the loaded HTML for browser mode, and the
 * related and comment lists by reference. The article and related containers are made on first use
 * and reused, and removeAllViews empties them before each rebuild. Taps come back as
 * NewsDetailAction dispatches to the fragment's view model, as calls into the fragment, or as
 * router navigations.
 */
package com.quadevik.mitevel.news.detail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.quadevik.mitevel.R
import com.quadevik.mitevel.news.export.data.LikeStatus
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsComment
import router.RouterHelper

/**
 * Shows the state of the article screen in its views: the article (title, source, text and
 * images) in the native content, the like count, like and favourite marks of the comment bar, and
 * under the article the related news and the comments. The fragment calls [render] on every state
 * change; each part is rebuilt only when its data changed.
 */
class NewsDetailRender(private val fragment: RenderDetailFragment) {

    private val binding get() = fragment.binding
    private val context get() = fragment.requireContext()

    /**
     * Made once by the first rebuild and kept, so later rebuilds refill the same container.
     */
    private var article: LinearLayout? = null
    private var related: LinearLayout? = null
    /**
     * The last key drawn by renderArticle. It is a List compared with ==, so a new but equal key
     * skips the rebuild.
     */
    private var shownContent: Any? = null
    /**
     * These two are compared with !== in render. A new list instance with the same items rebuilds
     * the section, while the same instance never does.
     */
    private var shownRelated: List<News>? = null
    private var shownComments: List<NewsComment>? = null
    /**
     * Reset to null whenever reading mode is shown, so going back to browser mode loads the page
     * again.
     */
    private var shownOriginal: String? = null

    fun render(state: NewsDetailState) {
        val news = state.newsItem?.news
        // The error view needs both a failure sign and no news. A network error or a content of
        // "-1" while a news item is loaded keeps it hidden.
        val failed = (state.isNetworkError || state.content == "-1") && news == null
        binding.networkView.root.visibility = if (failed) View.VISIBLE else View.GONE
        renderArticle(state, news)
        val browser = state.readMode == ReadMode.BROWSER_MODE.mode
        article?.visibility = if (browser) View.GONE else View.VISIBLE
        if (browser) {
            renderOriginal(state)
        } else {
            fragment.readerWebView.visibility = View.GONE
            shownOriginal = null
        }
        val bar = fragment.commentBarBinding
        if (news != null) {
            // Negative counts show as 0, so -3 reads "0". With no news, the like text and icon
            // keep their previous values.
            bar.likeText.text = news.likeCount.coerceAtLeast(0).toString()
            bar.likeIcon.isSelected = news.likeStatus == LikeStatus.LIKED.status
        }
        bar.collectIcon.isSelected = state.isCollected
        bar.commentText.text = state.newsCommentNum.toString()
        if (shownRelated !== state.relatedNews) {
            shownRelated = state.relatedNews
            renderRelated(state.relatedNews)
        }
        if (shownComments !== state.comments) {
            shownComments = state.comments
            renderComments(state)
        }
    }

    private fun renderArticle(state: NewsDetailState, news: News?) {
        // Lists compare by contents, so the page is rebuilt only when the id, title, content or
        // image URLs actually differ. The same URLs in a new list skip the rebuild; one changed
        // URL redraws everything.
        val key = listOf(news?.newsId, news?.title, state.content, state.imageUrls)
        if (key == shownContent) return
        shownContent = key
        val page = article ?: LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            (binding.i as ViewGroup).addView(this)
            article = this
        }
        // Cleared before the news check, so a state without news leaves the page empty.
        page.removeAllViews()
        if (news == null) return
        // Empty or "-1" content falls back to the title and source lines. Otherwise the HTML body
        // alone is shown, trimmed of surrounding whitespace.
        if (state.content.isNotEmpty() && state.content != "-1") {
            // The page from the feed host carries the title and the source itself.
            page.addView(text(HtmlCompat.fromHtml(state.content, HtmlCompat.FROM_HTML_MODE_COMPACT).trim(), R.style.ArticleBody))
        } else {
            page.addView(text(news.title, R.style.ArticleTitle))
            page.addView(text(news.from, R.style.ArticleSource))
        }
        // Each image keeps its index, so a tap opens the viewer at that picture; the third image
        // opens at index 2.
        state.imageUrls.forEachIndexed { index, url ->
            val image = ImageView(context).apply {
                id = R.id.article_image
                adjustViewBounds = true
                contentDescription = url
                setOnClickListener { openPhotos(state.imageUrls, index) }
            }
            page.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            Glide.with(image).load(url).into(image)
        }
        // The original-article link appears only when originUrl is non-empty.
        if (!news.originUrl.isNullOrEmpty()) {
            page.addView(text(fragment.getString(R.string.article_original), R.style.ArticleAction).apply {
                setOnClickListener(OriginJumpClickListener(fragment))
            })
        }
        page.addView(text(fragment.getString(R.string.article_report), R.style.ArticleAction).apply {
            setOnClickListener { fragment.viewModel.dispatch(NewsDetailAction.ReportNews(news)) }
        })
    }

    /** Browser mode: the source page, as the view model fetched it, in the reader WebView. */
    private fun renderOriginal(state: NewsDetailState) {
        val html = state.originalHtml
        // Skips empty HTML, "-1" and the HTML already loaded, so repeated renders in browser mode
        // do not reload the WebView.
        if (html.isEmpty() || html == "-1" || html == shownOriginal) return
        shownOriginal = html
        val web = fragment.readerWebView
        if (web.parent == null) binding.u.addView(web)
        web.visibility = View.VISIBLE
        // The source URL serves as the base, so relative links and images in the HTML resolve
        // against it.
        web.loadDataWithBaseURL(state.newsItem?.news?.originUrl, html, "text/html", "utf-8", null)
    }

    /** The photo viewer with all the article's images, starting at the one tapped. */
    private fun openPhotos(urls: List<String>, index: Int) {
        RouterHelper.getInstance().build("/news/photo/viewer")
            .withStringArrayList("extra_urls", ArrayList(urls))
            .withInt("extra_index", index)
            .navigation(context)
    }

    private fun renderRelated(items: List<News>) {
        val list = related ?: LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            binding.h.layHeadline.addView(this, 0)
            related = this
        }
        list.removeAllViews()
        // With no items, the emptied container stays in place but shows no header.
        if (items.isEmpty()) return
        list.addView(text(fragment.getString(R.string.article_related), R.style.ArticleSection))
        items.forEachIndexed { position, item ->
            val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            // Zero width with weight 1 lets the title take whatever space the like label leaves.
            row.addView(text(item.title, R.style.ArticleBody).apply {
                setOnClickListener {
                    RouterHelper.getInstance().build("/news/detail")
                        .withString("extra_news_id", item.newsId)
                        .withString("extra_rec_id", item.recId)
                        .withParcelable("extra_news", item)
                        .navigation(context)
                }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(text(likeLabel(item.likeCount.toLong(), item.likeStatus == LikeStatus.LIKED.status), R.style.ArticleAction).apply {
                setOnClickListener { fragment.likeMoreNews(position, item) }
            })
            list.addView(row)
        }
    }

    private fun renderComments(state: NewsDetailState) {
        val list = binding.h.lvComment
        list.removeAllViews()
        if (state.comments.isEmpty()) return
        list.addView(text(fragment.getString(R.string.article_comments), R.style.ArticleSection))
        val newsId = fragment.newsId.orEmpty()
        state.comments.forEachIndexed { position, comment ->
            list.addView(commentRow(comment, 0,
                like = { fragment.viewModel.dispatch(NewsDetailAction.LikeComment(position, comment, newsId)) }))
            // Replies follow their parent at depth 1, and their like carries both indices. The
            // second reply under the third comment dispatches LikeReplyComment with positions 2
            // and 1.
            comment.replyComments.orEmpty().forEachIndexed { replyPos, reply ->
                list.addView(commentRow(reply, 1,
                    like = { fragment.viewModel.dispatch(NewsDetailAction.LikeReplyComment(position, replyPos, reply, newsId)) }))
            }
        }
    }

    /** A comment: a tap answers it, a long press reports it, its heart likes it. */
    private fun commentRow(comment: NewsComment, depth: Int, like: () -> Unit): View {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Start padding grows by 48 pixels per depth level, so replies are indented 48.
            setPaddingRelative(depth * 48, 8, 0, 8)
            setOnClickListener { fragment.showCommentEdit(comment) }
            setOnLongClickListener {
                fragment.viewModel.dispatch(NewsDetailAction.ReportComment(comment.commentId))
                // Returning true consumes the long press, so the tap handler does not also run.
                true
            }
        }
        row.addView(text(comment.user.name, R.style.ArticleSource))
        row.addView(text(comment.content, R.style.ArticleBody))
        row.addView(text(likeLabel(comment.likeNum, comment.isLike), R.style.ArticleAction).apply {
            setOnClickListener { like() }
        })
        return row
    }

    /**
     * Liked with 5 gives "♥ 5"; not liked with -2 gives "♡ 0".
     */
    private fun likeLabel(count: Long, liked: Boolean) = (if (liked) "♥ " else "♡ ") + count.coerceAtLeast(0)

    private fun text(value: CharSequence, style: Int) = TextView(context).apply {
        setTextAppearance(style)
        text = value
    }
}
