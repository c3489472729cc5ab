/*
 * Chooses the item delegate class for each news entry from two fields: its layout code and whether
 * it has an image URL. It is a two-argument function of position and item, and the result depends
 * only on the item.
 */
package com.quadevik.mitevel.news.rank

import com.drakeet.multitype.ItemViewDelegate
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsLayout
import com.quadevik.mitevel.news.main.delegate.HeadlineImageTitleDelegate
import com.quadevik.mitevel.news.main.delegate.NewsBigImageDelegate
import com.quadevik.mitevel.news.main.delegate.NewsCardDelegate
import com.quadevik.mitevel.news.main.delegate.OnlyTitleDelegate
import com.quadevik.mitevel.news.main.delegate.RightSmallImageDelegate
import kotlin.reflect.KClass

/**
 * Picks the item delegate for a news entry by its layout; image layouts without an image fall back to title only.
 */
internal object TopStoriesCategoryListFragmentInitViewClosure2 : Function2<Int, News, KClass<out ItemViewDelegate<News, *>>> {
    /**
     * The branches are checked from top to bottom. Each image layout also needs a non-null,
     * non-empty imageUrl. For example, BIG_IMAGE_TITLE_LAYOUT with a null URL fails its branch and
     * falls through to title only.
     */
    override fun invoke(position: Int, data: News): KClass<out ItemViewDelegate<News, *>> {
        return when {
            data.layout == NewsLayout.RIGHT_SMALL_IMAGE_TITLE_LAYOUT.type && !data.imageUrl.isNullOrEmpty() -> {
                RightSmallImageDelegate::class
            }
            data.layout == NewsLayout.LEFT_SMALL_IMAGE_TITLE_LAYOUT.type && !data.imageUrl.isNullOrEmpty() -> {
                NewsCardDelegate::class
            }
            data.layout == NewsLayout.BIG_IMAGE_TITLE_LAYOUT.type && !data.imageUrl.isNullOrEmpty() -> {
                NewsBigImageDelegate::class
            }
            data.layout == NewsLayout.HEADLINE_IMAGE_TITLE_LAYOUT.type && !data.imageUrl.isNullOrEmpty() -> {
                HeadlineImageTitleDelegate::class
            }
            // Title-only layouts need no image, so this branch does not check imageUrl.
            data.layout == NewsLayout.ONLY_TITLE_LAYOUT.type -> {
                OnlyTitleDelegate::class
            }
            else -> {
                // This branch catches every other layout code, including codes that no NewsLayout
                // entry matches, and image layouts that lack an image.
                OnlyTitleDelegate::class
            }
        }
    }
}
