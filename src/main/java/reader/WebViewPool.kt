/*
 * Keeps ReaderWebView instances reachable through soft references in a process-wide singleton so
 * they can be handed out again. obtainView creates views until five entries are tracked and then
 * resets and reuses an existing one, while releaseAll destroys every view still reachable and
 * empties both lists; both methods are synchronized on the object.
 */
package reader

import android.annotation.SuppressLint
import android.content.MutableContextWrapper
import androidx.fragment.app.FragmentActivity
import com.quadevik.mitevel.base.reader.ReaderWebView
import java.lang.ref.SoftReference

/**
 * 不在页面关闭的时候销毁，而是缓存起来，用的时候再复用
 */
@SuppressLint("StaticFieldLeak")
object WebViewPool {
    /**
     * The garbage collector may clear these referents under memory pressure, but cleared entries
     * stay in the list and still count toward the limit of five.
     */
    val inUseViews = mutableListOf<SoftReference<ReaderWebView>>()

    val idleViews = mutableListOf<SoftReference<ReaderWebView>>()

    fun destroyView(web: ReaderWebView?)
    {
        //终止响应
        web?.apply {
            stopLoading()
            loadUrl("about:blank")
            destroy()
        }
    }

    @Synchronized
    fun releaseAll()
    {
        inUseViews.forEach {
            destroyView(it.get())
        }
        idleViews.forEach {
            destroyView(it.get())
        }
        inUseViews.clear()
        idleViews.clear()
    }

    @Synchronized
    fun obtainView(activity: FragmentActivity) : ReaderWebView
    {
        val inUseCount = inUseViews.size
        val idleCount = idleViews.size
        // Example: three in-use and two idle entries make five, so no view is created; the last
        // in-use view is reused and both list sizes stay the same.
        return if (inUseCount+idleCount>=5)
        {
            //web view用完，进行回收操作
            var webView : ReaderWebView? = null
            // The last in-use view is reset to a blank page and returned.
            if (inUseCount>0)
            {
                webView = inUseViews.last().get()
                webView?.apply {
                    stopLoading()
                    loadUrl("about:blank")
                }

            }
            // Reached when nothing is in use or the last in-use referent was cleared; the idle
            // entry is removed even if its referent is gone.
            if (webView == null && idleCount>0)
            {
                webView = idleViews.removeAt(idleViews.lastIndex).get()
                webView?.apply {
                    stopLoading()
                    loadUrl("about:blank")
                    inUseViews.add(SoftReference(this))
                }
            }
            if (webView != null)
            {
                webView
            }else
            {
                // Both lookups can come back empty, so a fresh view is tracked and the lists can
                // grow past five.
                val newView =  ReaderWebView(MutableContextWrapper(activity))
                inUseViews.add(SoftReference(newView))
                newView
            }
        }else
        {
            //还有view可用
            val newView =  ReaderWebView(MutableContextWrapper(activity))
            inUseViews.add(SoftReference(newView))
            newView
        }
    }

}
