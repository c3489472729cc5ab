/*
 * Screen for favourite news, reached through the router path. It inflates its binding, then places
 * the favourites list fragment into the container during initViews.
 */
package com.quadevik.mitevel.news.favorites

import androidx.viewbinding.ViewBinding
import bindings.ActivityFavoritesBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.BaseActivity

/**
 * 功能：收藏
 */
@Route(path = "/news/favorites", name = "新闻收藏页面")
class FavoritesActivity : BaseActivity() {

    override fun createBinding(): ViewBinding {
        return ActivityFavoritesBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The tag lookup avoids adding a second copy when the fragment manager has already
        // restored the fragment, for example after the activity is recreated.
        if (supportFragmentManager.findFragmentByTag(FavoritesListFragment::class.simpleName) == null)
        supportFragmentManager.beginTransaction()
            .add(
                (binding as ActivityFavoritesBinding).fragmentContainer.id,
                FavoritesListFragment::class.java, null,
                FavoritesListFragment::class.simpleName
            )
            .commit()
    }
}
