/*
 * Lists the intents the news category screen sends. Each intent loads or refreshes categories,
 * headlines, ForYou items, or news lists; others set the country or end a refresh.
 */
package com.quadevik.mitevel.news.category

import com.quadevik.mitevel.base.local.data.CountryLangEntity

sealed class NewsCategoryAction {
    data object RefreshAction : NewsCategoryAction()//获取新闻分类

    data object SetRefreshComplete : NewsCategoryAction()

    /**
     * With force left false, a caller gets the default request behavior.
     */
    data class GetNewsCategoryTopList(
        public val category: String, val force: Boolean = false
    ) : NewsCategoryAction() //获取新闻分类tab

    data class GetHeadlineList(
        val recId: String, val page: Int, val isRefresh: Boolean, val isForce: Boolean
    ) : NewsCategoryAction()//获取头条

    data class GetForYouTopList(val useCache: Boolean = false) : NewsCategoryAction()//获取新闻ForYou推荐（ForYou—tab）

    data class GetNewsList(
        val recId: String, val category: String, val page: Int, val isRefresh: Boolean
    ) :
        NewsCategoryAction()//获取新闻列表

    data class GetForYouList(val recId: String, val page: Int, val isRefresh: Boolean) :
        NewsCategoryAction()//获取新闻列表

    data class SetCountryAction(val item: CountryLangEntity) : NewsCategoryAction()
    /**
     * By default this asks for page 1 as a refresh.
     */
    data class GetLoadForYouList(
        val recId: String = "",
        val page: Int = 1,
        val isRefresh: Boolean = true
    ) : NewsCategoryAction()
    /**
     * Unlike GetLoadForYouList, this action has no refresh flag; only page defaults to 1.
     */
    data class GetLoadNewsList(
        val recId: String = "",
        public val category: String,
        val page: Int = 1
    ) : NewsCategoryAction()
}
