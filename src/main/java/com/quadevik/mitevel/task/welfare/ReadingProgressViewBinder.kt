/*
 * Renders each ReadingTaskBean as a row in a MultiType list: onCreateViewHolder inflates the
 * layout and wraps its view binding in a holder, which onBindViewHolder then fills with the task's
 * time and reward.
 */
package com.quadevik.mitevel.task.welfare

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.task.R
import com.quadevik.mitevel.task.data.ReadingTaskBean
import databinding.ReadingProgressBinding

class ReadingProgressViewBinder : ItemViewDelegate<ReadingTaskBean, BindingViewHolder<ReadingProgressBinding>>() {
    // binds the task's time and reward
    override fun onBindViewHolder(holder: BindingViewHolder<ReadingProgressBinding>, item: ReadingTaskBean) {
        val binding = holder.binding
        binding.timeTv.text = item.time
        // A plus sign comes before the reward, so a reward of 50 reads "+50".
        binding.rewardTv.text = "+${item.reward}"
    }

    // inflates the reading progress item
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ReadingProgressBinding> {
        // The parent is passed so the row's layout params resolve, but attachToRoot is false
        // because the list adds the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_read_news_progress, parent, false)
        val binding =  ReadingProgressBinding.bind(view)
        return BindingViewHolder(binding)
    }
}
