/*
 * Handles a region change: for "key_news_region" it reads the CountryLangEntity under "item",
 * marks the region as changed and updates the nation flag. With an entity present, it also
 * rebuilds the category pager and sends SetCountryAction to the view model. It then refreshes the
 * title right button.
 */
package com.quadevik.mitevel.news.main

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.quadevik.mitevel.base.local.data.CountryLangEntity
import com.quadevik.mitevel.news.category.NewsCategoryAction

class RegionResultListener(val fragment: NewsListFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        (("change current country " + requestKey))
        if (requestKey == "key_news_region") {
            bundle.toString()
            // The typed getParcelable overload is only available from API 33, so older versions
            // use the untyped form.
            val entity = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("item", CountryLangEntity::class.java)
            } else {
                bundle.getParcelable<CountryLangEntity>("item")
            }
            // These two steps and the title button update run even when no entity was sent; only
            // the pager rebuild and the dispatch need a non-null entity.
            fragment.markRegionChanged()
            fragment.updateNationFlag()
            entity?.let {
                fragment.setupCategoryViewPager()
                with(fragment.viewModel) {
                    dispatch(NewsCategoryAction.SetCountryAction(entity))
                }
            }
            fragment.updateTitleRightButton()
        }
    }

}
