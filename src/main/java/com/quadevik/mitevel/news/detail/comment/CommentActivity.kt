/*
 * Shows the comment list for one news item. The screen is opened through the /comment/list route
 * with the item under extra_news, and the item is handed on to a CommentFragment.
 */
package com.quadevik.mitevel.news.detail.comment

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import bindings.CommentActivityBinding
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.news.export.data.News

@Route(path = "/comment/list", name = "浏览器模式评论列表")
class CommentActivity : BaseActivity() {

    @Autowired(name = "extra_news")
    @JvmField
    var news: News? = null

    override fun createBinding(): ViewBinding {
        return CommentActivityBinding.inflate(this.layoutInflater)
    }

    /**
     * replace keeps a single CommentFragment in the container, tagged by its class name. A missing
     * extra leaves news null, and that null is passed on under the same extra_news key.
     */
    override fun initViews() {
        val containerId = (binding as CommentActivityBinding).fragmentContainer.id
        val tag = CommentFragment::class.simpleName
        supportFragmentManager.commit {
            replace(
                containerId, CommentFragment::class.java,
                Bundle().apply {
                    putParcelable("extra_news", news)
                }, tag
            )
        }
    }
}
