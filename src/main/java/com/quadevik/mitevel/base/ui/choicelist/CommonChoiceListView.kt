/*
 * A ConstraintLayout that lists ChoiceModel rows in a vertical RecyclerView and keeps their
 * checked flags in single or multi choice mode. Clicks reach itemClickCallback through
 * ChoiceItemBinder with the model id, and the callback changes flags in place and then refreshes
 * the whole adapter. Rows come only from setChoiceModelList, which shares one list object with the
 * adapter, so getCheckedItemIdList reads the same flags the callback writes.
 */
package com.quadevik.mitevel.base.ui.choicelist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.quadevik.mitevel.base.R

/**
 * 通用勾选列表
 */
class CommonChoiceListView : ConstraintLayout {

    /**
     * Set from the choice_type attribute in the constructor; only MULTI_CHOICE toggles, and any
     * other value acts as single choice.
     */
    var choiceType = DEFAULT_CHOICE_TYPE

    private var choiceModelList = ArrayList<ChoiceModel>()

    /**
     * Finds the first model with the clicked id, and an unknown id does nothing. In single mode
     * with ids [1 checked, 3], clicking 3 leaves 1 unchecked and 3 checked, while clicking 1 again
     * changes nothing, so one item cannot be unchecked this way.
     */
    private val itemClickCallback: (Int) -> Unit = {
        val choiceModel = choiceModelList.firstOrNull { model -> model.id == it }
        if (choiceModel != null) {
            val isCheck = choiceModel.isCheck
            if (choiceType == MULTI_CHOICE) {
                choiceModel.isCheck = !isCheck
                choiceAdapter.notifyDataSetChanged()
                collectCheckedItems(this@CommonChoiceListView)
            } else {
                //单选状态下如果当前已经是选中状态，则不再进行操作
                if (!isCheck) {
                    choiceModelList.forEach { itemData ->
                        itemData.isCheck = itemData.id == it
                    }
                    choiceAdapter.notifyDataSetChanged()
                    collectCheckedItems(this@CommonChoiceListView)
                }
            }
        }
    }

    /**
     * Assigned in the constructor, so it exists before any row can be clicked.
     */
    private lateinit var choiceAdapter: MultiTypeAdapter

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_common_choice_list, this)
        val rvChoice = findViewById<RecyclerView>(R.id.rv_choice)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rv_choice))
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonChoiceListView)
            // Any nonzero value maps to MULTI_CHOICE, so 2 also gives multi choice; without attrs,
            // choiceType keeps DEFAULT_CHOICE_TYPE.
            choiceType = if (typedArray.getInt(R.styleable.CommonChoiceListView_choice_type, 0) != 0) MULTI_CHOICE else SINGLE_CHOICE
            typedArray.recycle()
        }
        choiceAdapter = MultiTypeAdapter()
        // itemClickCallback is a property initializer, so it is already set when the constructor
        // body runs.
        choiceAdapter.register(ChoiceModel::class.java, ChoiceItemBinder(itemClickCallback))
        rvChoice.adapter = choiceAdapter
        rvChoice.layoutManager = LinearLayoutManager(rvChoice.context, LinearLayoutManager.VERTICAL, false)
    }

    // 收集已勾选的选项
    private fun collectCheckedItems(view: CommonChoiceListView) {
        view.choiceModelList.filterTo(ArrayList()) { it.isCheck }
    }

    fun setOnCheckChangeListener(listener: OnCheckChangeListener?) {

    }

    /**
     * 获取已经勾选的item的id列表
     */
    fun getCheckedItemIdList(): ArrayList<Int> {
        // Ids come back in list order, and the result is empty when nothing is checked or no list
        // was set.
        val selectedIdList = ArrayList<Int>()
        choiceModelList.forEach {
            if (it.isCheck) {
                selectedIdList.add(it.id)
            }
        }
        return selectedIdList
    }

    /**
     * 重新设置列表选项
     */
    fun setChoiceModelList(list: ArrayList<ChoiceModel>) {
        // The caller's list is kept by reference, so the callback's flag changes are visible to
        // the caller too.
        choiceModelList = list
        choiceAdapter.items = list
        choiceAdapter.notifyDataSetChanged()
    }

    /**
     * 获取勾选变化监听
     */
    fun getOnCheckChangeListener(): OnCheckChangeListener? {
        return null
    }

    companion object {
        //单选
        const val SINGLE_CHOICE = 0

        const val DEFAULT_CHOICE_TYPE = SINGLE_CHOICE

        //多选
        const val MULTI_CHOICE = 1
    }

}
