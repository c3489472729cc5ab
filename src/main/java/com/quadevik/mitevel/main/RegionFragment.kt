/*
 * Region picker screen that lists country/language entries from a fragment-scoped location view
 * model, marks the current one, and closes by setting the activity-scoped regionClosed flag to
 * true. initView wires the adapter, back handling and clicks, then requests the settings load;
 * invalidate rebuilds the whole list on each state change. Picking an entry resets stored
 * timestamps, reports a stat, saves and dispatches the choice, then closes the same way as the
 * back paths.
 */
package com.quadevik.mitevel.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.mvi.LarkBaseFragment
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.local.data.CountryLangEntity
import com.quadevik.mitevel.base.local.location.CountryLangDiffCallback
import com.quadevik.mitevel.base.local.location.CountryLangView
import com.quadevik.mitevel.base.local.location.CountryLanguagesViewModel
import com.quadevik.mitevel.base.local.location.LanguagesDelegate
import com.quadevik.mitevel.base.local.location.LocationEvent
import com.quadevik.mitevel.main.stat.ChooseRegionStatEvent
import databinding.FragmentChooseCountryBinding
import prefs.CountryPrefs
import stat.PageStat

class RegionFragment : BaseFragment<FragmentChooseCountryBinding>(), CountryLangView {

    private val adapter = MultiTypeListAdapter<CountryLangEntity>(
        CountryLangDiffCallback()
    )

    private val viewModel: CountryLanguagesViewModel by fragmentViewModel()
    private val mainViewModel: MainViewModel by activityViewModel()

    /**
     * Enabled from creation; every close path calls remove() so later back presses no longer reach
     * this callback and set regionClosed again.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mainViewModel.regionClosed.setValue(true)
            remove()
        }
    }

    /**
     * Resets the stored home-news expose time and last refresh time to 0 before saving the new
     * selection; the stat key joins country and lang with an underscore, e.g. country "in" and
     * lang "hi" give "in_hi".
     */
    override fun onCountryLangSelected(entity: CountryLangEntity) {
        CountryPrefs().resetHomeNewsExposeTime(0L)
        CountryPrefs().apply { lastRefreshTime = 0L }
        ChooseRegionStatEvent(ChooseRegionStatEvent.Action.HOME).apply {
            contentKey.set("${entity.country}_${entity.lang}")
        }.reportEvent()
        AppLocalConfigManager.saveCurrentCountryLang(entity)
        viewModel.dispatch(LocationEvent.CountrySelected(entity))
        mainViewModel.regionClosed.setValue(true)
        backPressCallback.remove()
    }

    /**
     * Rebuilds the rows in order: slot 0 holds the recommended entry or a blank placeholder, then
     * every configured entry follows. An entry counts as chosen only when both country and lang
     * match the current config.
     */
    override fun invalidate() {
        withState(viewModel) { stateData ->
            val countryList = mutableListOf<CountryLangEntity>()
            val list = stateData.countryCountryLangConfigs
            val newChooseCountryLang = stateData.currentCountryLangConfig
            val recommendCountry = stateData.myCountryLangEntity
            var recommendSameAsCurrent = false
            if (recommendCountry != null) {
                recommendSameAsCurrent =
                    list.any { it.country == recommendCountry.country && it.lang == recommendCountry.lang }
                // The recommended row is marked chosen only when it matches the current config and
                // its country is non-empty, so a blank recommendation is never chosen.
                countryList.add(
                    0,
                    recommendCountry.copy(isChoose = (newChooseCountryLang?.country == recommendCountry.country && newChooseCountryLang?.lang == recommendCountry.lang) && recommendCountry.country.isNotEmpty())
                )
            } else {
                // Empty entry keeps the first (recommended) slot occupied
                countryList.add(0, CountryLangEntity("", "", "", false))
            }
            // Skips the configured entry equal to the recommendation so it is not listed twice;
            // e.g. configs [A, B], recommended B, current A gives rows [B unchosen, A chosen].
            for (item in list) {
                if (recommendSameAsCurrent && (recommendCountry!!.country == item.country && recommendCountry.lang == item.lang)) {
                    continue
                }
                countryList.add(
                    item.copy(
                        isChoose = newChooseCountryLang?.country == item.country && newChooseCountryLang?.lang == item.lang
                    )
                )
            }
            adapter.submitInternal(countryList)
            // The refresh button shows only when no configs are loaded; clicking it dispatches
            // ShowSettings again.
            binding!!.refresh.visibility = if (list.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Hidden after every render, whether or not the list is empty.
            binding!!.loading.hide()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChooseCountryBinding {
        return FragmentChooseCountryBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        val window = requireActivity().window
        LarkBaseFragment.applyImmerseLayout(this, window, binding!!.topBar)

        // Added without a lifecycle owner, so it stays registered until one of the close paths
        // removes it.
        requireActivity().onBackPressedDispatcher.addCallback(backPressCallback)

        // The lambda passed to the delegate dispatches ShowSettings with the host activity, the
        // same request as the refresh button.
        adapter.register(
            CountryLangEntity::class.java,
            LanguagesDelegate(this, true) { viewModel.dispatch(LocationEvent.ShowSettings(requireActivity())) }
        )

        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.isNestedScrollingEnabled = false
        binding!!.recyclerView.layoutManager = LinearLayoutManager(binding!!.recyclerView.context)

        // Closes exactly like a back press: sets regionClosed and unregisters the back callback.
        binding!!.backIv.setThrottledClickListener {
            mainViewModel.regionClosed.setValue(true)
            backPressCallback.remove()
        }
        binding!!.refresh.setOnClickListener {
            viewModel.dispatch(LocationEvent.ShowSettings(requireActivity()))
        }
        // Requests the initial settings load as soon as the views are wired.
        viewModel.dispatch(LocationEvent.ShowSettings(requireActivity()))
        PageStat.report(0L, "choose_region")
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Only becoming visible dispatches a loading change; hiding dispatches nothing.
        if (visible) {
            viewModel.dispatch(LocationEvent.LoadingChanged(true))
        }
    }
}
