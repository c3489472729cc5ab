package com.quadevik.mitevel.news.detail.comment

/** The headline card's click: CommentClickListener's headline form (delegate, news, holder). */
typealias HeadlineClickListener = CommentClickListener
