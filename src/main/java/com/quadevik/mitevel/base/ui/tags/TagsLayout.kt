/*
 * Arranges child views in wrapping rows, left to right or mirrored under right-to-left layout,
 * with fixed horizontal and vertical gaps between items. onMeasure walks the children once,
 * wrapping whenever a row would pass the width inside the padding, and sums row heights and the
 * widest row. onLayout repeats the same wrap decisions and places each child, so it relies on the
 * measured sizes from the measure pass. setTags replaces the stored Tag list and inflates one item
 * view per tag in the same order, and allSelectTags reads back from that list. When singleLine is
 * set, both passes stop at the first child that would wrap.
 */
package com.quadevik.mitevel.base.ui.tags

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.R

/**
 *
 * 自适应布局
 */
class TagsLayout : ViewGroup {
    /**
     * Held in pixels after dp conversion. It is read on every measure and layout pass, but setting
     * it does not itself trigger a new pass.
     */
    var horizontalInterval = StatusBarUtils.dpToPx(10f)//item 之间的水平间隔
    var verticalInterval =
        StatusBarUtils.dpToPx(10f)//item 之间的垂直间隔
    /**
     * When true, children that do not fit on the first row are neither counted in the measured
     * size nor positioned.
     */
    var singleLine: Boolean = false
    private var itemHeight = StatusBarUtils.dpToPx(32f)
    private var itemBackground = R.drawable.common_tags_layout_item_bg
    private var itemTextColor = ContextCompat.getColor(context, R.color.color_f0f0f0)
    /**
     * Kept in the same order as the child views, so child i was inflated for tags[i].
     */
    private val tags = ArrayList<Tag>()
    var canSelect = true

    /**
     * Passes 0 as defStyleAttr. There is no Context-only constructor, so this class is built with
     * an AttributeSet, as when inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        // Without attrs, the dp defaults above stay in place.
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.TagsLayout)
            // Each read falls back to the current field value when the attribute is absent in XML.
            itemHeight = typedArray.getDimensionPixelSize(R.styleable.TagsLayout_item_height, itemHeight)

            horizontalInterval = typedArray.getDimensionPixelSize(
                R.styleable.TagsLayout_item_h_interval,
                horizontalInterval,
            )
            verticalInterval = typedArray.getDimensionPixelSize(
                R.styleable.TagsLayout_item_v_interval,
                verticalInterval,
            )
            itemBackground = typedArray.getResourceId(
                R.styleable.TagsLayout_item_background,
                itemBackground,
            )
            itemTextColor = typedArray.getColor(
                R.styleable.TagsLayout_item_text_color,
                itemTextColor,
            )
            typedArray.getInt(R.styleable.TagsLayout_choice_type, 1)
            // Placed after every read, because a recycled TypedArray must not be read again.
            typedArray.recycle()
        }
    }


    /**
     * 获取改布局中选下新的tag集合
     */
    val allSelectTags: List<Tag>
        get() {
            // Builds a new list on each access, holding the tags whose isSelect is true. It is
            // empty before setTags or when none is selected.
            return tags.filterTo(ArrayList()) {
                return@filterTo it.isSelect
            }
        }


    var selectTagsListener:TagItem?
        get() {
            return null
        }
        set(value) {

        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        val width = right - left
        val childCount = childCount
        // Under RTL, the cursor is the right edge of the next child, starting at width minus
        // paddingStart, and it moves leftward.
        var childLeft = if (rtl) width - paddingStart else paddingStart
        var childTop = paddingTop
        var childBottomMax = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val hInterval = horizontalInterval
            val vInterval = verticalInterval
            if (rtl) {
                // Wraps when the child would pass the left padding. In that case the cursor
                // returns to the right side, and the row drops by the tallest child plus the
                // vertical gap.
                if (childLeft - child.measuredWidth - paddingEnd < 0) {
                    if (singleLine) return
                    childLeft = width - paddingStart
                    childTop += childBottomMax + vInterval
                    childBottomMax = 0
                }
                val tempLeft = childLeft - child.measuredWidth
                child.layout(
                    tempLeft,
                    childTop,
                    tempLeft + child.measuredWidth,
                    childTop + child.measuredHeight,
                )
                childLeft = tempLeft - hInterval
            } else {
                // Example with width 320, paddings 10, gap 10 and children 120 wide. The first
                // child is placed at 10..130, the second at 140..260, and the third gives
                // 270+120+10=400>320, so it wraps to x=10.
                val currentRight = childLeft + child.measuredWidth + paddingEnd
                if (currentRight > width) {
                    if (singleLine) return
                    childLeft = paddingStart
                    childTop += childBottomMax + vInterval
                    childBottomMax = 0
                }
                child.layout(
                    childLeft,
                    childTop,
                    childLeft + child.measuredWidth,
                    childTop + child.measuredHeight,
                )
                childLeft += child.measuredWidth + hInterval
            }
            // Tracks the tallest child in the current row, so the next row starts below it.
            if (childBottomMax < child.measuredHeight) {
                childBottomMax = child.measuredHeight
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        // The available row width excludes the horizontal padding. The children are measured
        // against the full spec by measureChild, which itself subtracts padding.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        var firstInLine = true
        var lineWidth = 0
        var lineWidthMax = 0
        var lineHeight = 0
        var measuredHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)

            // The gap goes before every child except the first, so a row's width is the children's
            // widths plus one gap between each pair.
            if (!firstInLine) {
                lineWidth += horizontalInterval
            } else {
                firstInLine = false
            }

            // The same wrap rule as onLayout. The finished row's height plus the vertical gap is
            // committed before the child starts the new row.
            if (lineWidth + child.measuredWidth > widthSize) {
                if (singleLine) break
                measuredHeight += lineHeight + verticalInterval
                if (lineWidthMax < lineWidth) {
                    lineWidthMax = lineWidth
                }
                lineHeight = 0
                lineWidth = 0
                firstInLine = false
            }

            if (lineHeight < child.measuredHeight) {
                lineHeight = child.measuredHeight
            }

            lineWidth += child.measuredWidth
        }
        // The last line's height is added here because the loop adds a line only when it wraps;
        // with no children only the padding is left.
        measuredHeight += lineHeight
        if (lineWidthMax < lineWidth) {
            lineWidthMax = lineWidth
        }
        // resolveSize uses the spec size for EXACTLY, caps the content size at the spec for
        // AT_MOST, and otherwise keeps the content size.
        setMeasuredDimension(
            resolveSize(lineWidthMax + paddingStart + paddingEnd, widthMeasureSpec),
            resolveSize(measuredHeight + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    fun setTags(newTags: List<Tag>) {
        tags.clear()
        tags.addAll(newTags)
        // Removes the old views, so the children match only the new list.
        removeAllViews()
        for (tag in tags) {
            // The item is inflated against this parent without attaching, so that its layout
            // params are built for this layout. addView then attaches it once.
            val child = LayoutInflater.from(context)
                .inflate(R.layout.layout_tag_item, this, false)

            val icon = child.findViewById<ImageView>(R.id.icon)
            // A tag without an icon shows an empty image.
            icon.setImageDrawable(tag.icon)
            addView(child)
        }
    }

    class Tag {
        val id = 0
        val icon: Drawable? = null
        val text: String? = null
        val isSelect = false

        /**
         * Equality uses id, icon and text only. isSelect is ignored, so a selected and an
         * unselected tag with the same fields are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tag) return false

            if (id != other.id) return false
            if (icon != other.icon) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the same fields as equals, so equal tags hash the same.
            var result = id
            // Both icon and text take part in the hash; a null one counts as 0.
            result = 31 * result + icon.hashCode()
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String {
            return "Tag(id=$id, icon=$icon, text=$text, select=$isSelect)"
        }
    }

}
