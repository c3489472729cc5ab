/*
 * Chooses which item delegate draws a News entry by matching its layout code. Image layouts fall
 * back to the title-only delegate when the item has no image URL, and unknown layouts do the same.
 */
package com.quadevik.mitevel.news.category

import com.drakeet.multitype.ItemViewDelegate
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsLayout
import com.quadevik.mitevel.news.main.delegate.HeadlineImageTitleDelegate
import com.quadevik.mitevel.news.main.delegate.NewsBigImageDelegate
import com.quadevik.mitevel.news.main.delegate.NewsCardDelegate
import com.quadevik.mitevel.news.main.delegate.OnlyTitleDelegate
import com.quadevik.mitevel.news.main.delegate.RightSmallImageDelegate
import kotlin.reflect.KClass

internal object NewsCategoryListFragmentInitRecyclerViewClosure : (Int, News) -> KClass<out ItemViewDelegate<News, *>> {
    override fun invoke(position: Int, data: News): KClass<out ItemViewDelegate<News, *>> {
        // Each image layout also needs a non-empty imageUrl. For example, a big-image item with an
        // empty URL fails every check and ends at OnlyTitleDelegate.
        if (data.layout == NewsLayout.RIGHT_SMALL_IMAGE_TITLE_LAYOUT.type &&
            !data.imageUrl.isNullOrEmpty()
        ) {
            return RightSmallImageDelegate::class
        }

        if (data.layout == NewsLayout.LEFT_SMALL_IMAGE_TITLE_LAYOUT.type){
            if (!data.imageUrl.isNullOrEmpty()){
                return NewsCardDelegate::class
            }
        }
        if (data.layout == NewsLayout.BIG_IMAGE_TITLE_LAYOUT.type){
            if (!data.imageUrl.isNullOrEmpty()){
                return NewsBigImageDelegate::class
            }
        }
        if (data.layout == NewsLayout.HEADLINE_IMAGE_TITLE_LAYOUT.type){
            if (!data.imageUrl.isNullOrEmpty()){
                return HeadlineImageTitleDelegate::class
            }
        }
        if (data.layout == NewsLayout.ONLY_TITLE_LAYOUT.type) {
            return OnlyTitleDelegate::class
        }

        // This branch catches unknown layout codes and image layouts that have no image. The
        // position argument is never used.
        return OnlyTitleDelegate::class
    }
}
