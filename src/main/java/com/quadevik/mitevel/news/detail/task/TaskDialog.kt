/*
 * Shows a popup summarising reading tasks. The caller sets tasks first; initViews then counts
 * completed tasks and their coins into the reward text and progress bar, and fills a five-column
 * grid whose cells TaskProgressBinder draws. onStart sizes the window and clears its background.
 * Tapping the reward figure or the get-more area dismisses the dialog before routing to another
 * screen.
 */
package com.quadevik.mitevel.news.detail.task

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.impl.model.ViewBindingUtils

import app.news.ReadingTaskItem

import com.fenmero.framework.frame.mvi.adapter.MultiTypeListAdapter
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.fenmero.framework.frame.utils.clicks
import com.quadevik.mitevel.base.dialog.BaseDialog
import com.quadevik.mitevel.news.R

import databinding.DialogTaskBinding
import router.RouterHelper

class TaskDialog : BaseDialog(R.layout.dialog_task) {
    private val tag = "TaskDialog"

    // Resolved from the dialog's view on every access
    private val binding: DialogTaskBinding
        get() = ViewBindingUtils.viewBinding(DialogTaskBinding::bind, this)
    private val listAdapter by lazy { MultiTypeListAdapter<ReadingTaskItem>(TaskItemDiffCallback()) }
    /**
     * Read only once, in initViews, so it must be assigned before the view is built; later
     * assignments do not refresh the screen.
     */
    var tasks: List<ReadingTaskItem> = mutableListOf()

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // Width is the 350 figure scaled by 720/700 (350 × 720 / 700 = 360), multiplied before
        // dividing; the height stays at the 450 figure.
        window.setLayout(StatusBarUtils.dpToPx(350f) * 720 / 700, StatusBarUtils.dpToPx(450f))
        // Transparent, so the layout's own background shows instead of the default window frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun isCancelableDialog() = true

    override fun getDialogTag() = tag

    override fun initViews(view: View) {
        binding.closeIv.setOnClickListener { dismiss() }

        // gradient colors
        val progressHeight = binding.rewardTv.lineHeight.toFloat()
        val firstColor = Color.parseColor("#FFE082")
        val secondColor = Color.parseColor("#FFB300")
        // The gradient runs from the top of a line to one line height down, and REPEAT restarts it
        // on each further line of text.
        val myShader = LinearGradient(
            0f,
            0f,
            0f,
            progressHeight,
            firstColor,
            secondColor,
            Shader.TileMode.REPEAT
        )
        binding.rewardTv.paint.shader = myShader

        val progressHeight1 = binding.coinTv.lineHeight.toFloat()
        val firstColor1 = Color.parseColor("#FFE082")
        val secondColor1 = Color.parseColor("#FFB300")
        val myShader1 = LinearGradient(
            0f,
            0f,
            0f,
            progressHeight1,
            firstColor1,
            secondColor1,
            Shader.TileMode.REPEAT
        )
        binding.coinTv.paint.shader = myShader1

        binding.rewardTv.setOnClickListener {
            startNewUserReward()
        }

        binding.getMoreCl.setOnClickListener {
            showOnNewsTimeout()
        }

        // INVISIBLE, not GONE, so this view keeps its space in the layout.
        binding.watchAdTv.visibility = View.INVISIBLE

        // 读取任务
        val totalTaskCount = tasks.size
        var completed = 0
        var totalCoins = 0
        // Example: three tasks, two of them complete with 10 and 20 coins, give reward text 30 and
        // progress 2 of 3; an empty list gives 0 and a bar with max 0.
        tasks.forEach {
            if (it.hasComplete) {
                completed++
                totalCoins += it.rewardCoins
            }
        }
        binding.rewardTv.text = "$totalCoins"
        // 任务进度
        binding.taskProgressBar.max = totalTaskCount
        binding.taskProgressBar.progress = completed
        // The binder is registered before the list is submitted, so ReadingTaskItem rows have a
        // view type.
        listAdapter.register(ReadingTaskItem::class.java, TaskProgressBinder())
        binding.readNewsRv.adapter = listAdapter
        // Five tasks per row.
        binding.readNewsRv.layoutManager = GridLayoutManager(requireContext(), 5)
        listAdapter.submitList(tasks)
    }

    /** The reward figure leads to the reading task, where the coins of this dialog are earned. */
    private fun startNewUserReward() {
        dismiss()
        RouterHelper.navigation("/task/readNews")
    }

    /** "Get more" leads to the tips on earning more coins. */
    private fun showOnNewsTimeout() {
        dismiss()
        RouterHelper.navigation("/task/earnCoinTips")
    }

    companion object {
        const val ZERO = 0
    }
}
