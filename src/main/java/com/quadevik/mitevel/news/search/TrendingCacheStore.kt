/*
 * Keeps the last trending news list and discover topic list under the store id. Each is a nullable
 * property backed by a NewsViewAction delegate typed with its class, and LoadLocalDataReducer
 * reads both.
 */
package com.quadevik.mitevel.news.search

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner as CountryLangDaoContract
import com.fenmero.framework.frame.storage.mmkv.MmkvObjectProperty as NewsViewAction
import com.quadevik.mitevel.news.export.data.DiscoverTopicList
import com.quadevik.mitevel.news.export.data.TrendingNewsList

object TrendingCacheStore : CountryLangDaoContract {

    override val id: String = "mitevel.app"

    var trendingNewsList by NewsViewAction(TrendingNewsList::class.java)

    var discoverTopicList by NewsViewAction(DiscoverTopicList::class.java)
}
