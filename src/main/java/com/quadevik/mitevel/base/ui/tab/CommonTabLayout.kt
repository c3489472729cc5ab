/*
 * A ConstraintLayout wrapping a Material TabLayout whose custom tab views get text size, weight,
 * color and a line view restyled by selection state. The constructor inflates the layout, reads
 * tab mode, tab type and text sizes from attributes, and sizes the root by tab type.
 * setupWithViewPager links a ViewPager2 through TabLayoutMediator with a TabConfigStrategy and
 * adds a TabSelectedListener, each given this view, while updateTabView restyles a single tab.
 * Type 0 uses different colors for selected and normal tabs and shows the line only with a red
 * point, while other types keep one color and show the line whenever a tab is selected.
 */
package com.quadevik.mitevel.base.ui.tab

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.e0_2
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.R
import tabs.BaseFragmentStateAdapter
import tabs.TabConfigStrategy
import tabs.TabSelectedListener

/**
 * 通用Tab布局
 */
class CommonTabLayout : ConstraintLayout {

    /**
     * Built by hand in the constructor from the inflated content view and its tab layout.
     */
    lateinit var binding: TabsBinding

    lateinit var tabLayout: TabLayout

    /**
     * Both sizes start at StatusBarUtils' default size in pixels until the attributes override
     * them.
     */
    var normalTabTextSize = StatusBarUtils.getDefaultTextSizePx().toFloat()

    var selectedTabTextSize = StatusBarUtils.getDefaultTextSizePx().toFloat()

    /**
     * Read only from the tab_type attribute; 0 is DEFAULT_TAB_TYPE, and any other value takes the
     * alternate styling and full width.
     */
    private var tabType = DEFAULT_TAB_TYPE

    /**
     * Reset to 0 by setupWithViewPager; no other code here reads or changes it.
     */
    var cacheCurrentItem: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Inflated with attachToRoot false and then added, so contentView is the layout's own root
        // rather than this view.
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_common_tab_layout, this, false)
        addView(contentView)
        val tabLayout = contentView.findViewById<TabLayout>(R.id.common_tab_layout)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.common_tab_layout))
        // The layout root must be a ConstraintLayout, or this cast throws.
        binding = TabsBinding(contentView as ConstraintLayout, tabLayout)
        // Must be assigned before setTabMode below, which reads this lateinit property.
        this.tabLayout = tabLayout
        normalTabTextSize = StatusBarUtils.getDefaultTextSizePx().toFloat()
        selectedTabTextSize = StatusBarUtils.getDefaultTextSizePx().toFloat()
        // attrs may be null; then the defaults apply: scrollable mode, type 0 and the default text
        // size.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout)
        setTabMode(typedArray.getInt(R.styleable.CommonTabLayout_tab_mode, 0))
        tabType = typedArray.getInt(R.styleable.CommonTabLayout_tab_type, 0)
        // getDimension gives pixels, which updateTabView applies with COMPLEX_UNIT_PX.
        normalTabTextSize = typedArray.getDimension(
            R.styleable.CommonTabLayout_normal_text_size,
            StatusBarUtils.getDefaultTextSizePx().toFloat()
        )
        selectedTabTextSize = typedArray.getDimension(
            R.styleable.CommonTabLayout_selected_text_size,
            StatusBarUtils.getDefaultTextSizePx().toFloat()
        )
        // Runs after tabType is read, so the root width follows the attribute.
        setRootWidthWithTabType(tabType)
        typedArray.recycle()
    }

    /**
     * DEFAULT_TAB_TYPE wraps the content width, and any other type fills the parent.
     */
    private fun setRootWidthWithTabType(tabType: Int) {
        val layoutParams = binding.rootLayout.layoutParams
        if (tabType == DEFAULT_TAB_TYPE) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.rootLayout.layoutParams = layoutParams
    }

    /**
     * Does nothing when the tab or its custom view is null, and throws if the custom view lacks
     * tab_title or v_line. A null title keeps the current text, so a call can change the style
     * alone.
     */
    fun updateTabView(
        tab: TabLayout.Tab?,
        selected: Boolean,
        title: String?,
        hasRedPoint: Boolean,
    ) {
        if (tabType == DEFAULT_TAB_TYPE) {
            tab?.customView?.let { tabView ->
                val tabTitle = tabView.findViewById<AppCompatTextView>(R.id.tab_title)
                    ?: throw NullPointerException("Missing required view with ID: " + tabView.resources.getResourceName(R.id.tab_title))
                val vLine = tabView.findViewById<View>(R.id.v_line)
                    ?: throw NullPointerException("Missing required view with ID: " + tabView.resources.getResourceName(R.id.v_line))
                // 更新文字
                if (title != null) {
                    tabTitle.text = title
                }
                if (selected) {
                    // 选中后变大，加粗
                    tabTitle.run {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTabTextSize)
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        setTextColor(e0_2.l(R.color.color_tab_selected))
                        // In type 0 a selected tab without a red point leaves the line as it was,
                        // and only the unselected branch hides it.
                        if (hasRedPoint) {
                            vLine.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // 恢复正常
                    tabTitle.run {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTabTextSize)
                        setTextColor(e0_2.l(R.color.color_tab_normal))
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        vLine.visibility = View.GONE
                    }
                }
            }
        } else {
            tab?.customView?.let { tabView ->
                val tabTitle = tabView.findViewById<AppCompatTextView>(R.id.tab_title)
                    ?: throw NullPointerException("Missing required view with ID: " + tabView.resources.getResourceName(R.id.tab_title))
                val vLine = tabView.findViewById<View>(R.id.v_line)
                    ?: throw NullPointerException("Missing required view with ID: " + tabView.resources.getResourceName(R.id.v_line))
                // 更新文字
                if (title != null) {
                    tabTitle.text = title
                }
                if (selected) {
                    // 选中后变大，加粗
                    tabTitle.run {
                        setTextColor(e0_2.l(R.color.color_top_bar_text))
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        vLine.visibility = View.VISIBLE
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTabTextSize)
                    }
                } else {
                    // 恢复正常
                    tabTitle.run {
                        setTextColor(e0_2.l(R.color.color_top_bar_text))
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        vLine.visibility = View.GONE
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTabTextSize)
                    }
                }
            }

        }
    }

    /**
     * 0 is scrollable, 1 fixed and 2 auto; any other value leaves the current mode unchanged.
     */
    fun setTabMode(tabMode: Int) {
        when (tabMode) {
            0 -> {
                tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            }

            1 -> {
                tabLayout.tabMode = TabLayout.MODE_FIXED
            }

            2 -> {
                tabLayout.tabMode = TabLayout.MODE_AUTO
            }
        }
    }


    /**
     * With a null ViewPager2 no mediator is attached, but the selection listener is still added,
     * and each call adds one more listener.
     */
    fun setupWithViewPager(
        tabAndViewPager2: ViewPager2?,
        baseFragmentStateAdapter: BaseFragmentStateAdapter
    ) {
        val commonTabLayout = this
        commonTabLayout.apply {
            cacheCurrentItem = 0
            tabAndViewPager2?.let {
                // The true argument is TabLayoutMediator's autoRefresh, which rebuilds the tabs
                // when the adapter's data changes.
                TabLayoutMediator(
                    tabLayout, it, true, TabConfigStrategy(
                        commonTabLayout, baseFragmentStateAdapter, true
                    )
                ).attach()
            }
            tabLayout.addOnTabSelectedListener(TabSelectedListener(commonTabLayout, true))
        }
    }

    companion object {

        const val DEFAULT_TAB_TYPE = 0

    }

}
