package com.quadevik.mitevel.main.tab

import adconfig.RemoteConfigImpl
import androidx.work.impl.model.TabUtils
import com.quadevik.mitevel.R
import com.quadevik.mitevel.news.export.NewsService
import com.quadevik.mitevel.task.export.TaskService
import com.quadevik.mitevel.user.export.UserService
import com.quadevik.mitevel.video.export.VideoService
import router.RouterHelper

/**
 * Resolved once, when this file's top-level values are first used.
 */
val userService = RouterHelper.getInstance().navigation(UserService::class.java)!!
val newsService = RouterHelper.getInstance().navigation(NewsService::class.java)!!
val videoService = RouterHelper.getInstance().navigation(VideoService::class.java)!!
val taskService = RouterHelper.getInstance().navigation(TaskService::class.java)!!

/**
 * The lambda defers building the fragment until a tab asks for it.
 */
private val MAIN_TAB = TabItem(
    ETab.MAIN,
    R.drawable.tab_main_selector,
    "Home",
    com.quadevik.mitevel.base.R.string.tab_item_home,
    { newsService.newsListFragment },
    index = 0
)

private val VIDEO_TAB = TabItem(
    ETab.VIDEO,
    R.drawable.tab_video_selector,
    "Video",
    com.quadevik.mitevel.base.R.string.tab_item_video,
    { videoService.vFragment },
    index = 1
)

private val BENEFITS_TAB = TabItem(
    ETab.BENEFITS,
    R.drawable.tab_benefits_selector,
    "Benefits",
    com.quadevik.mitevel.base.R.string.tab_item_benefits,
    { taskService.getWelfareFragment() },
    index = 2
)

private val ME_TAB = TabItem(
    ETab.ME,
    R.drawable.tab_me_selector,
    "Me",
    com.quadevik.mitevel.base.R.string.tab_item_me,
    { userService.getMeFragment() },
    index = 3
)

/**
 * MAIN_TAB and ME_TAB are in every list, so at least two tabs always show.
 */
private val allTabs: List<TabItem> = listOf(MAIN_TAB, VIDEO_TAB, BENEFITS_TAB, ME_TAB)
/**
 * index is fixed per tab, not its place in the list: in tabsWithoutVideo, BENEFITS_TAB sits at
 * position 1 but keeps index 2.
 */
private val tabsWithoutBenefits: List<TabItem> = listOf(MAIN_TAB, VIDEO_TAB, ME_TAB)
private val tabsWithoutVideo: List<TabItem> = listOf(MAIN_TAB, BENEFITS_TAB, ME_TAB)
private val mainAndMeTabs: List<TabItem> = listOf(MAIN_TAB, ME_TAB)


/**
 * Recomputed on every read, so a config change is picked up next time it is read.
 */
val visibleTabs: List<TabItem>
    get() {
        val videoVisible = TabUtils.isVideoVisible()
        // Benefits shows only when remote config doesn't disable it and TabUtils also allows it.
        val rewardPageVisible = !RemoteConfigImpl.disableRewardPage && TabUtils.isRewardPageVisible()
        return when {
            videoVisible -> if (rewardPageVisible) allTabs else tabsWithoutBenefits
            else -> if (rewardPageVisible) tabsWithoutVideo else mainAndMeTabs
        }
    }

val homeTab: TabItem get() = MAIN_TAB
val videoTab: TabItem get() = VIDEO_TAB
val benefitsTab: TabItem get() = BENEFITS_TAB
val myTab: TabItem get() = ME_TAB

/** The tab's place in the pager, or -1 while it isn't shown. */
val TabItem.position: Int get() = tabList().indexOf(this)

/**
 * Decides which tabs show. The choice depends on remote config, so it is made once the app has
 * started and made again on [refresh]; until then the tabs are not ready.
 */
class TabLoader {
    @Volatile
    private var tabs: List<TabItem>? = null

    fun isReady(): Boolean = tabs != null

    fun refresh() {
        tabs = visibleTabs
    }

    /** Decides the tabs now if nothing has yet. */
    fun loadDeferred() {
        if (!isReady()) refresh()
    }

    fun tabs(): List<TabItem> = tabs ?: visibleTabs
}

val tabLoader = TabLoader()

val tabConfig: TabLoader get() = tabLoader

/** The tabs the main screen shows, in pager order. */
fun tabList(): List<TabItem> = tabLoader.tabs()
