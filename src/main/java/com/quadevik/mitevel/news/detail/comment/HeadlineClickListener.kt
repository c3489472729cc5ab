package com.quadevik.mitevel.news.detail.comment

import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.delegate.HeadlineImageTitleDelegate
import newsclick.NewsOpenClickListener

/** A tap on a headline row opens the news, reported as from the home list. */
class HeadlineClickListener(delegate: HeadlineImageTitleDelegate, news: News, holder: BindingViewHolder<*>) :
    NewsOpenClickListener(delegate.listener, news, holder)
