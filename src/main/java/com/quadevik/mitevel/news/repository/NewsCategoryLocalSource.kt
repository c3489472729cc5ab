/*
 * Keeps news category settings in an MMKV namespace named by the caller: a step counter, update
 * and top-story timestamps, ad IDs, a scroll flag and the category list as one string. Each starts
 * at zero, false or empty.
 */
package com.quadevik.mitevel.news.repository

import com.fenmero.framework.frame.storage.mmkv.MMKVNamespace
import com.fenmero.framework.frame.storage.mmkv.mmkvBool
import com.fenmero.framework.frame.storage.mmkv.mmkvInt
import com.fenmero.framework.frame.storage.mmkv.mmkvLong
import com.fenmero.framework.frame.storage.mmkv.mmkvString
import com.fenmero.framework.frame.storage.mmkv.mmkvStringSet

class NewsCategoryLocalSource(namespace: String) : MMKVNamespace(namespace) {
    var actionCategoryStep by mmkvInt(0)
    var latestCategoryUpdateTime by mmkvLong(0)
    var featuredNewsWatchAdIds by mmkvStringSet()

    var knownTopNewsLeftScroll by mmkvBool(false)

    var latestForyouTopTimestamp by mmkvLong(0)

    var latestCategoryTopTimestamp by mmkvLong(0)

    var newsCategories by mmkvString("")

}
