/*
 * Lists offline-saved news for one category and lets the user open or delete items. The category
 * arrives as a fragment argument. initView sets the title and wires the multi-type adapter.
 * onVisibilityChanged asks the view model to load that category. invalidate rebuilds the list from
 * view-model state and submits it to the adapter. A click opens the detail activity through the
 * result launcher. A long click shows a confirm dialog whose positive action sends a delete action
 * to the view model.
 */
package com.quadevik.mitevel.news.offline.category

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.fenmero.framework.frame.mvi.LarkBaseFragment
import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.quadevik.mitevel.base.BaseFragment
import com.quadevik.mitevel.base.dialog.CommonDialog
import com.quadevik.mitevel.news.R
import com.quadevik.mitevel.news.offline.detail.OfflineNewsDetailActivity
import com.quadevik.mitevel.news.offline.list.OfflineItemDiffCallback
import com.quadevik.mitevel.news.offline.list.OfflineReadingEntityWrap
import com.quadevik.mitevel.news.offline.list.OfflineListItem
import bindings.FragmentOfflineCategoryListBinding
import app.newsfeed.NewsActionCallback
import app.newsfeed.NewsItemViewBinder
import app.newsfeed.NewsSummaryViewBinder
import com.quadevik.mitevel.base.R as BaseR

/**
 * Extra 参数：extra_category
 */
class OfflineCategoryListFragment : BaseFragment<ViewBinding>(), NewsActionCallback {
    @Autowired(name = "extra_category")
    @JvmField
    var category: String? = null

    /**
     * This is assigned in onCreate, so calling onNewsClick before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var startActivityLauncher: ActivityResultLauncher<Intent>

    private val viewModel: OfflineCategoryViewModel by fragmentViewModel()
    private val adapter: MultiTypeListAdapter<OfflineListItem> =
        MultiTypeListAdapter(OfflineItemDiffCallback())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result callback is empty. Registration happens in onCreate because AndroidX requires
        // it before the fragment is started.
        startActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_offline_category_list,
            container,
            false
        ) as ConstraintLayout
        val binding = FragmentOfflineCategoryListBinding.bind(root)
        return binding
    }

    override fun initView() {
        val window = requireActivity().window
        LarkBaseFragment.applyImmerseLayout(this, window, (binding!! as FragmentOfflineCategoryListBinding).topBar)

        // A null category leaves the title unchanged. For example, "Sports" gives the
        // offline_reading text followed by " Sports". An empty string gets the news_for_you text
        // in place of a name.
        category?.let {
            (binding!! as FragmentOfflineCategoryListBinding).topBar.setTitle(when {
                it.isNotEmpty() -> "${getString(BaseR.string.offline_reading)} $it"
                else -> "${getString(BaseR.string.offline_reading)} ${getString(BaseR.string.news_for_you)}"
            })
        }

        adapter.register(OfflineReadingEntityWrap::class)
            .to(NewsItemViewBinder(this), NewsSummaryViewBinder(this))
            .withKotlinClassLinker {_, item->
                if(item.offlineReadingEntity.cover.isEmpty()) {
                    NewsSummaryViewBinder::class
                } else {
                    NewsItemViewBinder::class
                }
            }

        val recyclerView = (binding!! as FragmentOfflineCategoryListBinding).recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // This fires on both show and hide, so each change reloads the list. Nothing is requested
        // when category is null.
        category?.let { viewModel.processAction(OfflineCategoryAction.GetOfflineCategoryNews(category = it)) }
    }

    override fun invalidate() = withState(viewModel) { state ->
        val list = ArrayList<OfflineListItem>()
        state.offlineNewsList.forEach {
            // Each wrapper takes the entity's own category, not this fragment's category field.
            list.add(OfflineReadingEntityWrap(offlineReadingEntity = it, category = it.category))
        }
        adapter.submitList(list)
    }

    override fun onNewsClick(newsId: String?) {
        startActivityLauncher.launch(Intent(requireContext(), OfflineNewsDetailActivity::class.java).apply {
            putExtra("extra_news_id", newsId)
        })
    }

    override fun onNewsLongClick(newsId: String?) {
        val dialog = CommonDialog.Builder().apply {
            showCancel = true
            title = getString(BaseR.string.news_task_tips_title)
            content = getString(BaseR.string.offline_delete_tip)
            cancelText = getString(BaseR.string.common_cancel)
            confirmText = getString(BaseR.string.common_confirm)
            onPositive = {
                viewModel.processAction(OfflineCategoryAction.DeleteOfflineNews(newsId = newsId ?: ""))
            }
            onNegative { }
        }.build()
        dialog.show(childFragmentManager, "CommonDialog")
    }
}
