package com.quadevik.mitevel.task.welfare.featured

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.setThrottledClickListener
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.BaseActivity
import com.quadevik.mitevel.task.export.stat.TaskStatEvent
import databinding.FragmentWelfareChoiceBinding
import newstask.ChoiceArticle

class WelfareChoiceFragment : BaseFragment<ViewBinding>() {
  private val viewModel: WelfareChoiceViewModel by fragmentViewModel()
  private val viewBinding
    get() = binding!! as FragmentWelfareChoiceBinding
  private val adapter = MultiTypeListAdapter<ChoiceArticle>(ChoiceArticleDiffCallback(), 2)

  override fun onViewsReady() {
    (requireActivity() as BaseActivity<*>).initStatusBar()
    applyImmerseLayout(requireActivity().window, viewBinding.titleCl)

    viewBinding.backIv.setThrottledClickListener {
      requireActivity().finish()
    }

    // A row click opens the news detail with the item's id, source and rec id, then reports a
    // featured-news click event.
    adapter.register(ChoiceArticle::class.java, WelfareChoiceDelegate { item ->
      ARouter.getInstance().build("/news/detail")
        .withString("extra_news_id", item.newsId)
        .withString("extra_from", RecommendFeedbackStatEvent.From.TASK_FEATURED.value)
        .withString("extra_rec_id", item.recId)
        .navigation()
      // 打点
      val event = TaskStatEvent(CommonEventValue.Action.CLICK)
      event.btn.set(TaskStatEvent.Btn.FEATURED_NEWS)
      event.state.set(1)
      event.reportEvent()
    })
    with(viewBinding.recyclerView) {
      // The qualifier is required: inside with(recyclerView) a bare adapter refers to the
      // RecyclerView's own property.
      adapter = this@WelfareChoiceFragment.adapter
      layoutManager = LinearLayoutManager(requireContext())
      // Stops the list from passing nested scroll events to its parent.
      isNestedScrollingEnabled = false
    }
  }

  override fun onVisibilityChanged(visible: Boolean) {
    // Fetches on every visibility change, hidden as well as shown, because visible is not checked.
    viewModel.dispatch(WelfareChoiceAction.GetChoiceArticles)
  }

  /**
   * Mavericks calls this after state changes, and the list is replaced with the current
   * choiceArticles.
   */
  override fun invalidate() {
    withState(viewModel) {
      adapter.updateItems(
        it.choiceArticles
      )
    }
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
    return FragmentWelfareChoiceBinding.inflate(inflater, container, false)
  }

  override fun onPostViewCreated() {}
}
