/*
 * Builds a row from a nested layout and applies the CommonRow XML attributes in init: title,
 * content text and color, an optional icon, and whether the divider, arrow and optional label are
 * visible. setValue replaces the content text later.
 */
package com.quadevik.mitevel.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.fenmero.framework.frame.utils.extensions.ViewVisibilityExtensions
import com.quadevik.mitevel.base.R
import app.binding.LayoutCommonRowBinding

class CommonRow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    var binding: LayoutCommonRowBinding

    init {
        // Because attachToRoot is false, the inflated layout is added as a single child by addView
        // and bound from that child rather than from this.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_common_row, this, false)
        this.addView(view)
        binding = LayoutCommonRowBinding.bind(view)
        context.obtainStyledAttributes(attributeSet, R.styleable.CommonRow).apply {
            // Absent string or drawable attributes leave the layout's own values in place; the
            // icon is made visible only when a drawable is given.
            getString(R.styleable.CommonRow_title)?.let {
                binding.tvTitle.text = it
            }
            getString(R.styleable.CommonRow_content)?.let {
                binding.tvContent.text = it
            }
            getDrawable(R.styleable.CommonRow_icon)?.let {
                binding.tvIcon.setImageDrawable(it)
                binding.tvIcon.isVisible = true
            }
            binding.tvContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    getResourceId(R.styleable.CommonRow_content_color, R.color.color_666666)
                )
            )
            // By default the divider and arrow are shown and the optional label is hidden, unless
            // the attributes say otherwise.
            val showLarkDivider = getBoolean(R.styleable.CommonRow_showLarkDivider, true)
            ViewVisibilityExtensions.setVisible(binding.viewDivider, showLarkDivider)
            val showArrow = getBoolean(R.styleable.CommonRow_showArrow, true)
            ViewVisibilityExtensions.setVisible(binding.ivArrow, showArrow)
            val showOptional = getBoolean(R.styleable.CommonRow_showOptional, false)
            ViewVisibilityExtensions.setVisible(binding.tvOptional, showOptional)
            // recycle must come after all reads from the TypedArray.
            recycle()
        }
    }

    /** Shows [value] on the row's right, where the content attribute goes. */
    fun setValue(value: String) {
        binding.tvContent.text = value
    }
}
