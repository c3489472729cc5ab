/*
 * Hosts the main screen: a ViewPager2 whose pages come from a tab list held in tabHolder, with a
 * TabLayout tied to it by a TabLayoutMediator that draws each tab's icon and title. The fragment
 * is itself the TabContainer the pager adapter reads, so refreshTabs refills the list and notifies
 * the adapter when the country/language config changes. currentPage, updated by
 * pageChangeCallback, drives tab statistics, the offscreen page limit and reselection after
 * resume. The mediator is detached in onPause and reattached in onResume via tabsNeedRebind, and
 * invalidate swaps the home tab for a spinning refresh indicator while news refreshes.
 */
package com.quadevik.mitevel.main

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.android.material.tabs.TabLayoutMediator
import com.quadevik.mitevel.R
import com.quadevik.mitevel.base.BaseContentFragment
import com.quadevik.mitevel.base.CoroutineLauncher
import com.quadevik.mitevel.base.local.data.CountryLangEntity
import com.quadevik.mitevel.base.local.location.CountryLanguagesState
import com.quadevik.mitevel.base.local.location.CountryLanguagesViewModel
import com.quadevik.mitevel.base.push.manager.pushManager
import com.quadevik.mitevel.base.update.UpdateManager
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.main.stat.MainTabStatEvent
import com.quadevik.mitevel.main.tab.TabList as TabContainer
import com.quadevik.mitevel.main.tab.ArrayTabList as TabHolder
import com.quadevik.mitevel.main.tab.TabItem
import com.quadevik.mitevel.main.tab.benefitsTab
import com.quadevik.mitevel.main.tab.homeTab
import com.quadevik.mitevel.main.tab.myTab
import com.quadevik.mitevel.main.tab.position
import com.quadevik.mitevel.main.tab.tabList
import com.quadevik.mitevel.main.tab.videoTab
import databinding.TabBinding
import databinding.TabItemBinding
import com.airbnb.mvrx.withState
import androidx.viewbinding.ViewBinding

class MainFragment : BaseContentFragment(), TabContainer {

    /**
     * Created in setupViews; refreshTabs calls notifyDataSetChanged on it, so refreshTabs must not
     * run before setupViews.
     */
    private lateinit var mainPageAdapter: MainPagerAdapter
    /**
     * Index of the last page reported by pageChangeCallback; it is read before being overwritten
     * so the previous page can be reset, and onResume reselects it.
     */
    private var currentPage = 0
    private var tabLayoutMediator: TabLayoutMediator? = null

    @Autowired(name = "/login/service")
    lateinit var loginService: LoginService
    /**
     * Spins the home tab icon while news refreshes; invalidate cancels and replaces it on each
     * refreshing state, and onDestroyView clears it.
     */
    private var refreshAnimator: ObjectAnimator? = null
    /**
     * Set in onPause after the mediator is detached, so onResume knows to reattach it and restore
     * the selected tab.
     */
    private var tabsNeedRebind = false

    private val countryLanguageViewModel: CountryLanguagesViewModel by fragmentViewModel()

    private val viewModel: MainViewModel by existingViewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_content
    }

    override fun createBinding(rootView: View): ViewBinding {
        return TabBinding.bind(rootView)
    }

    override fun setupViews() {
        UpdateManager.appId = "com.quadevik.mitevel"
        UpdateManager.currentVersionCode = 255
        // Fills tabHolder before the adapter is created, since the adapter reads the count and
        // tabs through this fragment.
        val originTabs = tabList()
        tabHolder.getTabs().clear()
        tabHolder.getTabs().addAll(originTabs)
        (binding as TabBinding?)?.viewPager?.registerOnPageChangeCallback(pageChangeCallback)
        mainPageAdapter = MainPagerAdapter(this, this)
        (binding as TabBinding?)?.viewPager?.adapter = mainPageAdapter
        (binding as TabBinding?)?.viewPager?.isSaveEnabled = false
        (binding as TabBinding?)?.viewPager?.isUserInputEnabled = false
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; caching as
        // many item views as there are tabs keeps pages from being rebound on switches.
        val pagerRecycler: View? = (binding as TabBinding?)?.viewPager?.getChildAt(0)
        if (pagerRecycler is RecyclerView) {
            pagerRecycler.setItemViewCacheSize(getCount())
        }
        val intent = requireActivity().intent
        val extras = intent.extras
        if (extras != null) {
            // getInt yields 0 when tab_index is absent, so any launch intent carrying extras
            // selects the first tab unless the key is set.
            val index = extras.getInt("tab_index")
            selectTab(index)
        }

        (binding as TabBinding?)?.let {
            // autoRefresh is false, so adapter changes such as refreshTabs' notifyDataSetChanged
            // do not rebuild the tabs by themselves; tabs are repopulated when the mediator is
            // attached again.
            tabLayoutMediator = TabLayoutMediator(
                it.tabLayout,
                it.viewPager,
                false,
                // Each tab shows the icon and title of its TabItem.
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    val tabView = layoutInflater.inflate(R.layout.tab_item, it.tabLayout, false)
                    val tabItemBinding = TabItemBinding.bind(tabView)
                    getTab(position)?.let { item ->
                        tabItemBinding.icon.setImageResource(item.icon ?: 0)
                        tabItemBinding.title.setText(item.displayName)
                    }
                    tab.customView = tabView
                }
            )
        }
        // Attaching populates the tabs from the adapter and keeps tab and page selection in sync
        // until onPause detaches it.
        tabLayoutMediator?.attach()
        tabsNeedRebind = false

        // Region changes arrive through the parent's fragment manager and local config changes
        // from child fragments; both listeners are bound to this fragment's lifecycle.
        parentFragmentManager.setFragmentResultListener(
            "key_region_changed",
            this,
            RegionChangedListener(this)
        )

        childFragmentManager.setFragmentResultListener(
            "key_local_config_changed",
            this,
            LocalConfigListener(this)
        )
    }


    override fun onFirstVisibilityChanged(visible: Boolean) {
        if (isAdded && isVisible) {
            // ResumeIdleHandler runs only once the main thread's message queue is idle, and only
            // while the fragment is added and visible.
            Looper.myQueue().addIdleHandler(ResumeIdleHandler(this))
        }
    }

    /**
     * Indexes outside tabList() are ignored; the TabLayout selection is applied at once, then
     * TabSelectRunnable is posted 300 ms later with the same index.
     */
    fun selectTab(index: Int) {
        val originTabs = tabList()
        if (index in originTabs.indices) {
            (binding as TabBinding?)?.let { binding ->
                binding.tabLayout.apply {
                    selectTab(
                        getTabAt(index),
                        true
                    )
                    postDelayed(TabSelectRunnable(binding, index), 300)
                }
            }
        }
    }

    override fun observeViewEvents() {
        // UniqueOnly with an id tied to this instance keeps an already delivered value from
        // reaching this subscription again; a null config is skipped, otherwise tabs are rebuilt
        // and the region is sent to the child pages.
        countryLanguageViewModel.onEach(
            CountryLanguagesState::currentCountryLangConfig,
            UniqueOnly("current_country_lang_$this")
        ) {
            if (it != null) {
                refreshTabs()
                broadcastRegion(it)
            }
        }
        // An int from toastResEvent is used as a tab index and selected.
        viewModel.toastResEvent.observe(this) {
            it!!.let {
                selectTab(it)
            }
        }
        // A string from toastTextEvent is handed to child fragments as the news category, then the
        // home tab is selected 300 ms later.
        viewModel.toastTextEvent.observe(this) {
            it!!.let {
                childFragmentManager.setFragmentResult(
                    "key_news_category",
                    Bundle().apply { putString("key_news_category", it) }
                )
                (binding as TabBinding?)?.let { binding ->
                    binding.tabLayout.postDelayed(TabSelectRunnable(binding, homeTab.position), 300)
                }
            }
        }
    }

    /**
     * Only the home tab is touched, and only while it is selected; a missing binding, tab or
     * custom view ends the call quietly.
     */
    override fun invalidate() {
        withState(viewModel) {
            val tabLayout = (binding as TabBinding?)?.tabLayout ?: return@withState
            if (tabLayout.selectedTabPosition != homeTab.position) {
                return@withState
            }

            val tabConfig = getTab(homeTab.position)
            val tab = tabLayout.getTabAt(homeTab.position) ?: return@withState
            val customView = tab.customView ?: return@withState
            val tabBinding = TabItemBinding.bind(customView)
            val isRefreshing: Boolean = it.isNewsRefreshing
            val tabIcon = tabBinding.icon
            val tabTitle = tabBinding.title
            // Either a scroll refresh or a running news refresh shows the refresh title and icon;
            // otherwise the tab's own title and icon are restored.
            if (it.isScrollRefreshNews || isRefreshing) {
                tabTitle.text = getString(com.quadevik.mitevel.base.R.string.tab_item_refresh)
                tabIcon.setImageResource(R.mipmap.home_tab_main_refresh_v2)
            } else {
                tabTitle.text = getString(tabConfig?.displayName ?: 0)
                tabIcon.setImageResource(tabConfig?.icon ?: 0)
            }

            // Only isNewsRefreshing spins the icon: one turn per 1000 ms, linear, repeating until
            // cancelled. The old animator is cancelled first so repeated invalidate calls do not
            // stack animations.
            if (isRefreshing) {
                refreshAnimator?.cancel()
                refreshAnimator = ObjectAnimator.ofFloat(tabIcon, "rotation", 0f, 359f)
                refreshAnimator?.duration = 1000
                refreshAnimator?.interpolator = LinearInterpolator()
                refreshAnimator?.repeatCount = ObjectAnimator.INFINITE
                refreshAnimator?.start()
            } else {
                // 结束动画
                refreshAnimator?.cancel()
                tabIcon.clearAnimation()
                // Cancelling leaves the icon at whatever angle it reached, so rotation is reset to
                // 0 explicitly.
                tabIcon.rotation = 0f
            }
        }
    }

    /**
     * Unregisters the callback registered in setupViews and drops the animator, which still points
     * at the old icon view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (binding as TabBinding?)?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        refreshAnimator?.cancel()
        refreshAnimator = null
    }

    override fun onPause() {
        super.onPause()
        // The detached mediator stops syncing tabs and pages until onResume attaches it again.
        tabLayoutMediator?.detach()
        tabsNeedRebind = true
    }

    override fun onResume() {
        super.onResume()
        // After a pause, reattaching repopulates the tabs, and currentPage is reselected 100 ms
        // later.
        if (tabsNeedRebind) {
            tabLayoutMediator?.attach()
            tabsNeedRebind = false
            (binding as TabBinding?)?.let {
                val tabLayout = it.tabLayout
                tabLayout.postDelayed(TabSelectRunnable(it, currentPage), 100)
            }
        }
        Looper.myQueue().addIdleHandler(ResumeIdleHandler(this))

        // On each resume while visible, MainFragmentOnResumeClosure3 is launched and both push
        // tokens are fetched and reported.
        if (isVisible) {
            CoroutineLauncher.launch(this, MainFragmentOnResumeClosure3())
            pushManager.getFCMPushTokenAndReport()
            pushManager.getXgPushTokenAndReport()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /** Binds the invite code the install referrer brought, once the user is logged in. */
    fun bindInvite(inviteCode: String) {
        CoroutineLauncher.launch(this, MainFragmentBindInviteClosure(inviteCode))
    }

    /** Once a day, when logged in: asks for the daily sign-in offer to be shown. */
    fun showDailySignIn() {
        // dailySignInEvent stays true while the check-in dialog is up; onDailySignInClose and
        // onDailySignInFinished both set it back to false.
        viewModel.dailySignInEvent.setValue(true)
        com.quadevik.mitevel.main.tab.taskService.showCheckInDialog(
            requireActivity(),
            MainFragmentShowDailySignInClosure(this),
            MainFragmentShowDailySignInClosure2(this),
            MainFragmentShowDailySignInClosure3(this),
            childFragmentManager
        )
    }

    fun onDailySignInClose() {
        viewModel.dailySignInEvent.setValue(false)
    }

    fun onDailySignInFinished() {
        viewModel.dailySignInEvent.setValue(false)
    }

    /**
     * Kept as a field so the same instance can be unregistered in onDestroyView.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            val lastPage = currentPage
            val homePosition = homeTab.position
            // When the previous page was home, its refresh animation is stopped and rotation reset
            // before MainFragmentStopNewsRefreshAnimationClosure1x1x1 is run with the current
            // view-model state.
            if (lastPage == homePosition) {
                (binding as TabBinding?)?.let { binding ->
                    val tabConfig = getTab(homePosition)
                    val tab = binding.tabLayout.getTabAt(homePosition)
                    if (tab != null) {
                        val customView = tab.customView
                        if (customView != null) {
                            val tabBinding = TabItemBinding.bind(customView)
                            refreshAnimator?.cancel()
                            tabBinding.icon.clearAnimation()
                            tabBinding.icon.rotation = 0f
                            withState(
                                viewModel,
                                MainFragmentStopNewsRefreshAnimationClosure1x1x1(
                                    tabBinding,
                                    tabConfig,
                                    this@MainFragment
                                )
                            )
                        }
                    }
                }
            }
            currentPage = position
            // Each tab position reports its own stat event; a position matching no tab reports
            // nothing.
            when (position) {
                homePosition -> {
                    MainTabStatEvent(MainTabStatEvent.Action.TAB_HOME).reportEvent()
                }
                videoTab.position -> {
                    MainTabStatEvent(MainTabStatEvent.Action.TAB_VIDEO).reportEvent()

                }
                benefitsTab.position -> {
                    MainTabStatEvent(MainTabStatEvent.Action.TAB_BENEFITS).reportEvent()

                }
                myTab.position -> {
                    MainTabStatEvent(MainTabStatEvent.Action.TAB_MY).reportEvent()

                }
            }


            (binding as TabBinding?)?.apply {
                // The offscreen limit only grows so pages up to the current one stay alive:
                // selecting page 2 with a limit below 3 sets it to 3, while page 0 sets the
                // default.
                if (viewPager.offscreenPageLimit < currentPage + 1) {
                    viewPager.offscreenPageLimit =
                        if (currentPage > 0) currentPage + 1 else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                }
            }
        }
    }

    /**
     * Backs the TabContainer methods; setupViews and refreshTabs clear and refill its list in
     * place.
     */
    private val tabHolder = TabHolder()

    override fun getCount(): Int {
        return tabHolder.getCount()
    }

    override fun getTab(position: Int): TabItem? {
        return tabHolder.getTab(position)
    }

    override fun getTabs(): ArrayList<TabItem> {
        return tabHolder.getTabs()
    }

    /**
     * Refills the same list object and notifies the adapter; the TabLayout is not rebuilt here
     * because the mediator does not auto-refresh.
     */
    internal fun refreshTabs() {
        val originTabs = tabList()
        tabHolder.getTabs().clear()
        tabHolder.getTabs().addAll(originTabs)
        mainPageAdapter.notifyDataSetChanged()
    }

    /**
     * Sends the same entity under two keys so both the news and the video child fragments receive
     * it.
     */
    internal fun broadcastRegion(it: CountryLangEntity) {
        childFragmentManager.setFragmentResult(
            "key_news_region",
            Bundle().apply { putParcelable("item", it) }
        )
        childFragmentManager.setFragmentResult(
            "key_video_region",
            Bundle().apply { putParcelable("item", it) }
        )
    }

}
