package com.quadevik.mitevel.task.welfare.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenmero.framework.frame.mvi.LarkBaseFragment
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener as onClick
import com.quadevik.mitevel.base.BaseFragment
import databinding.ReadNotificationFragmentBinding
import income.IncomeStore
import newstask.NotificationNews

class ReadNotificationFragment : BaseFragment<ReadNotificationFragmentBinding>() {
    private val viewModel: ReadNotificationViewModel by fragmentViewModel()
    /**
     * DiffUtil keys rows by newsId so that submitList only rebinds changed items.
     */
    private val adapter = MultiTypeListAdapter<NotificationNews>(NotificationDiffCallback(),2)

    /**
     * Every state change resubmits the whole list, and the diff keeps redraws to changed rows.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            adapter.submitList(state.notifications)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ReadNotificationFragmentBinding {
        return ReadNotificationFragmentBinding.inflate(inflater, container, false)
    }


    override fun initView() {
        val window = requireActivity().window
        LarkBaseFragment.fitStatusBar(this, window, binding.titleCl)
        binding.backIv.onClick {
            requireActivity().finish()
        }
        // With no today income cached, the reward text keeps the layout default rather than
        // showing a blank value.
        val todayIncome = IncomeStore.todayIncome
        if (todayIncome != null) {
            binding.readRewardTv.text = todayIncome.notifyIncome.toString()
        }
        //列表
        with (binding) {
            // The binder must be registered before the adapter is attached, or NotificationNews
            // rows have no view to bind to.
            adapter.u(NotificationNews::class.java,NotificationItemBinder())
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }

    }

    /**
     * The refresh flag is ignored, so every load sends the same Refresh action.
     */
    override fun loadData(refresh: Boolean) {
        viewModel.handleAction(NotificationAction.Refresh)
    }

}
