/*
 * Shows the country and language entries from a view model shared with the parent fragment and
 * records the one the user picks. The countryCountryLangConfigs list reaches the adapter in two
 * ways, through an onEach subscription and through invalidate. The result value hides the loading
 * view, and when it is false it also reveals the refresh view. A pick resets the CountryPrefs
 * timestamps, saves the entry, dispatches CountrySelected and closes the dialog.
 */
package com.quadevik.mitevel.base.local.location

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.fenmero.framework.frame.utils.extensions.gone
import com.fenmero.framework.frame.utils.extensions.visible
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.databinding.DialogChooseRegionLanguagesBinding
import com.quadevik.mitevel.base.dialog.BaseDialog
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.local.data.CountryLangEntity
import prefs.CountryPrefs

class ChooseLanguagesDialog: BaseDialog(R.layout.dialog_choose_region_languages), CountryLangView {
    /**
     * The view model is scoped to the parent fragment, so an event dispatched here reaches the
     * same view model instance the parent holds.
     */
    internal val viewModel by parentFragmentViewModel(CountryLanguagesViewModel::class)
    private val binding: DialogChooseRegionLanguagesBinding
        get() = viewBinding(DialogChooseRegionLanguagesBinding::bind)

    /**
     * Lists submitted to this adapter are compared using CountryLangDiffCallback.
     */
    private val adapter : MultiTypeListAdapter<CountryLangEntity> = MultiTypeListAdapter(CountryLangDiffCallback())

    override fun onViewReady() {
        viewModel.dispatch(LocationEvent.LoadingChanged(false))
        
    }

    override fun setupViews(view: View) {
        // The delegate receives this dialog as its CountryLangView.
        adapter.register(CountryLangEntity::class.java, LanguagesDelegate(this, false, null))
        binding.recyclerView.apply {
            this.adapter = this@ChooseLanguagesDialog.adapter
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
        }
        // Clicking the refresh view only closes the dialog.
        binding.refresh.setOnClickListener {
            closeDialog()
        }
    }

    override fun onViewPrepared() {
        viewModel.onEach(CountryLanguagesState::countryCountryLangConfigs) {
            adapter.submitInternal(it)
        }

        viewModel.onEach(CountryLanguagesState::result) {
            // The loading view is hidden for either result value, while the refresh view appears
            // only on false.
            if (!it) binding.refresh.visible()
            binding.loading.gone()
        }
    }

    override fun onCountryLangSelected(data: CountryLangEntity) {
        // All four timestamps are set to 0 before the chosen entry is saved and dispatched.
        CountryPrefs().countryUpdateTime = 0L
        CountryPrefs().languageUpdateTime = 0L
        CountryPrefs().lastUpdateTime = 0L
        CountryPrefs().lastRequestTime = 0L
        AppLocalConfigManager.saveCurrentCountryLang(data)

        viewModel.dispatch(LocationEvent.CountrySelected(data))
        closeDialog()
    }

    override fun invalidate() {
        withState(viewModel) {
            // This submits the same list as the onEach subscription, so an invalidation also
            // refreshes the rows.
            adapter.submitInternal( it.countryCountryLangConfigs)

        }
    }

    companion object

    @SuppressWarnings("MagicNumber")
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // On a 1080×2400 screen the window becomes 810×1440 pixels.
        window?.setLayout((StatusBarUtils.getScreenWidth(requireContext()) * .75).toInt(), (StatusBarUtils.getScreenHeight(requireContext()) * .6).toInt())
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }
}
