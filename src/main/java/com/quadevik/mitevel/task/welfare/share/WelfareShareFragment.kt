/*
 * Shows the articles a user can share for coins and opens a share dialog for the chosen one.
 * loadData asks the view model to load the articles, and invalidate pushes each new state's
 * article list into the adapter. Tapping a row asks the view model to start sharing. Only when
 * that returns true is the dialog opened and the click reported. The dialog reports back through
 * shareListener; every callback there calls cancelJob, and a successful share also calls
 * viewModel.shareComplete.
 */
package com.quadevik.mitevel.task.welfare.share

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.ColorClickableSpan
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener as onClick
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.share.data.ShareChannel
import com.quadevik.mitevel.base.share.news.BaseShareNewsDialog
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.task.export.stat.TaskStatEvent
import android.text.Spanned
import databinding.FragmentWelfareShareBinding
import newstask.ShareArticle
import app.share.ShareListener
import income.IncomeStore
import toast.showToast

class WelfareShareFragment : BaseFragment<FragmentWelfareShareBinding>() {

    private val viewModel: WelfareShareViewModel by fragmentViewModel()

    override fun invalidate() {
        // MvRx calls this after state changes; the whole list is resubmitted, and
        // WelfareShareDiffCallback decides which rows actually change.
        withState(viewModel) { state -> adapter.submitList(state.shareArticles) }
    }

    private val adapter = MultiTypeListAdapter<ShareArticle>(WelfareShareDiffCallback())

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) = FragmentWelfareShareBinding.inflate(inflater, parent, false)

    override fun initView() {
        (requireActivity() as BaseActivity).initStatusBar()
        applyImmerseLayout(this, requireActivity().window, binding.titleCl)
        binding.backIv.onClick {
            requireActivity().finish()
        }

        // When no income for today is stored, the reward text keeps whatever the layout set.
        IncomeStore.todayIncome?.also {
            binding.readRewardTv.text = it.shareIncome.toString()
        }

        val builder = SpannableStringBuilder(getString(R.string.welfare_share_articles_get_coins_desc))
        // The receive string must occur inside the description, or start becomes -1 and setSpan
        // rejects the range. For example, if it starts at index 8 and is 10 characters long, the
        // span colors 8 to 18.
        val start = getString(R.string.welfare_share_articles_get_coins_desc).indexOf(getString(R.string.welfare_share_articles_receive_10))
        builder.setSpan(
            object : ColorClickableSpan(requireContext(), R.color.color_c80102) {},
            start,
            getString(R.string.welfare_share_articles_receive_10).length + start,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.shareArticlesGetCoinsDescTv.text = builder

        adapter.register(ShareArticle::class.java, WelfareShareDelegate { model: ShareArticle, position: Int ->
            viewModel.shareArticles(model, position).observe(this@WelfareShareFragment) {
                if (it!!) {
                    // Current state is read only for shareId. The News passed to the dialog takes
                    // the article's id, title, image and layout plus the current time, and its
                    // other fields are zero or empty.
                    withState(viewModel) { state ->
                        val newsArgs = News(
                            0L,
                            model.newsId,
                            "",
                            "",
                            model.title,
                            model.imageUrl,
                            System.currentTimeMillis(),
                            0L,
                            "",
                            "",
                            layout = model.layout,
                        )
                        BaseShareNewsDialog.show(
                            model.sharedTimes,
                            newsArgs,
                            model.status,
                            model.allRevenue,
                            state.shareId,
                            childFragmentManager,
                            shareListener,
                        )
                    }
                    // The share click is counted only after the view model accepted the share,
                    // with state value 1.
                    TaskStatEvent(CommonEventValue.Action.CLICK).apply {
                        btnKey.set(TaskStatEvent.Btn.SHARE_NEWS)
                        stateKey.set(1)
                    }.report()
                }
            }
        })
        binding.recyclerView.apply {
            adapter = this@WelfareShareFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
        }
    }

    override fun loadData(refresh: Boolean) {
        // The refresh flag is ignored, so initial and refresh loads dispatch the same action.
        viewModel.dispatch(WelfareShareAction.LoadShareArticles)
    }

    override fun observeViewEvents() {
        // View events are subscribed to but handled with an empty block.
        observeEvents(viewModel) { }
    }

    /**
     * Passed to the share dialog along with shareId; each callback starts by calling cancelJob.
     */
    private val shareListener = object : ShareListener{
        override fun onDismiss() {
            cancelJob()
        }

        override fun onChannelClicked(channel: ShareChannel, code: Int) {
            cancelJob()
            // 1: the target app is not installed
            if (code == 1) {
                showToast(getString(R.string.share_no_install, when(channel){
                    ShareChannel.FB -> "FaceBook"
                    ShareChannel.WHATSAPP -> "WhatsApp"
                    ShareChannel.MESSENGER -> "Messenger"
                    else -> getString(R.string.share_more)
                }))
            }
            viewModel.dispatch(WelfareShareAction.ResetShareState)
        }

        override fun onShareSucceeded(channel: ShareChannel) {
            cancelJob()
            // The view model is told the share finished before the thanks toast is shown.
            viewModel.shareComplete()
            showToast(getString(R.string.share_thanks_share))
        }

        override fun onShareFailed(channel: ShareChannel) {
            // A failed share only cancels the job and, unlike a channel click, does not dispatch
            // ResetShareState.
            cancelJob()
        }

    }
}
