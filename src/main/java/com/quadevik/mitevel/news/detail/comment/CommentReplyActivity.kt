/*
 * Activity reached at route "/comment/reply" that hosts a CommentReplyFragment in its container.
 * Its comment and news fields are filled by the ARouter injector before initViews runs. initViews
 * copies them into the fragment's arguments under the same keys.
 */
package com.quadevik.mitevel.news.detail.comment

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsComment
import databinding.ActivityCommentReplyBinding
import androidx.viewbinding.ViewBinding

@Route(path = "/comment/reply", name = "更多评论")
class CommentReplyActivity: BaseActivity() {
	@Autowired(name = "extra_comment")
	@JvmField
	var comment: NewsComment? = null

	@Autowired(name = "extra_news")
	@JvmField
	var news: News? = null

	override fun createBinding(): ViewBinding = ActivityCommentReplyBinding.inflate(layoutInflater)

	override fun initViews() {
		val fm = supportFragmentManager
		val binding = this.binding as ActivityCommentReplyBinding
		val containerViewId = binding.container.id
		// The fragment is tagged with its simple class name so it can be found later by that tag.
		val commentFragmentTag = CommentReplyFragment::class.simpleName

		val args = Bundle()
		// Values are forwarded as received, so a missing extra reaches the fragment as a null
		// argument.
		args.putParcelable("extra_comment", comment)
		args.putParcelable("extra_news", news)

		val transaction = fm.beginTransaction()
		// replace removes any fragment already in the container, so the container holds only this
		// one.
		transaction.replace(
			containerViewId,
			CommentReplyFragment::class.java,
			args,
			commentFragmentTag
		)
		transaction.commit()
	}
}
